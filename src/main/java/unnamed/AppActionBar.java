/*
 * Abstract action bar contract: subclasses must supply visibility, display options, themed
 * context, title and navigation settings, while optional features such as collapsing action views,
 * options-menu invalidation, key shortcuts and action modes default to doing nothing and reporting
 * false or null. Nested types give the layout params for views placed in the bar, a deprecated tab
 * contract and a menu-visibility listener.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.R;
import androidx.appcompat.view.ActionMode;

public abstract class AppActionBar {

    /**
     * False tells the caller nothing was collapsed; subclasses with expandable views override it.
     */
    public boolean collapseActionView() {
        return false;
    }

    public abstract boolean isShowing();

    public abstract void dispatchMenuVisibilityChanged(boolean isVisible);

    public abstract int getDisplayOptions();

    public abstract Context getThemedContext();

    public boolean invalidateOptionsMenu() {
        return false;
    }

    public abstract void onConfigurationChanged(Configuration config);

    public void onDestroy() {
    }

    public abstract boolean performKeyboardShortcut(int keyCode, KeyEvent event);

    public boolean onKeyShortcut(KeyEvent event) {
        return false;
    }

    public boolean isTitleTruncated() {
        return false;
    }

    public abstract void setDisplayHomeAsUpEnabled(boolean showHomeAsUp);

    public abstract void setDisplayShowHomeEnabled(boolean showHome);

    public abstract void setDisplayShowTitleEnabled(boolean showTitle);

    public abstract void setHomeButtonEnabled(boolean enabled);

    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public abstract void setNavigationMode(int mode);

    public abstract void setTitle(CharSequence title);

    public abstract void setWindowTitle(CharSequence title);

    /**
     * Null means no action mode was started.
     */
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return null;
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity = Gravity.NO_GRAVITY;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // Reads layout_gravity through the appcompat ActionBarLayout styleable, defaulting to
            // NO_GRAVITY when the attribute is absent; the TypedArray must be recycled once read.
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.ActionBarLayout);

            gravity = a.getInt(
                R.styleable.ActionBarLayout_android_layout_gravity,
                Gravity.NO_GRAVITY
            );
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
            // Params built in code default to vertically centered, start-aligned.
            this.gravity = Gravity.CENTER_VERTICAL | Gravity.START;
        }

        public LayoutParams(LayoutParams source) {
            super(source);
            this.gravity = source.gravity;
        }

        /**
         * The overload is chosen by static type, so a source declared as ViewGroup.LayoutParams
         * keeps gravity at NO_GRAVITY even when it is an instance of this class.
         */
        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    @Deprecated
    public abstract static class Tab {

        public abstract CharSequence getContentDescription();

        public abstract View getCustomView();

        public abstract Drawable getIcon();

        public abstract CharSequence getText();

        public abstract void select();
    }

    public interface OnMenuVisibilityListener {

        void onMenuVisibilityChanged(boolean isVisible);
    }
}
