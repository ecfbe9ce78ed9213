/*
 * Wraps a context in the theme overlay named by materialThemeOverlay, then lays the view's
 * android:theme or theme attribute over it; when no wrapping is needed, the context is returned as
 * it is.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeOverlayUtils {
    /**
     * Order matters: index 0 is read as android:theme and index 1 as the theme attribute.
     */
    public static final int[] themeAttrs =
            new int[] {android.R.attr.theme, R.attr.theme};

    public static final int[] overlayAttrs = new int[] {R.attr.materialThemeOverlay};

    public static Context applyThemeOverlay(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        TypedArray overlayAttributes =
                context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        // 0 means no overlay is set, which leaves the context unchanged.
        int themeOverlayId = overlayAttributes.getResourceId(0, 0);
        boolean isMaterialTheme = false;
        overlayAttributes.recycle();
        // A context that is already a ContextThemeWrapper for this overlay is returned unchanged,
        // so repeated calls do not stack the same overlay.
        isMaterialTheme =
                context instanceof ContextThemeWrapper
                        && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId;
        if (themeOverlayId != 0 && !isMaterialTheme) {
            Context themedContext = new ContextThemeWrapper(context, themeOverlayId);
            // Read from the original context, without a default style.
            TypedArray themAttributes = context.obtainStyledAttributes(attrs, themeAttrs);
            int themeId = themAttributes.getResourceId(0, 0);
            int customThemeOverlayId = themAttributes.getResourceId(1, 0);
            themAttributes.recycle();
            // android:theme takes precedence over R.attr.theme. It is applied on top of the overlay
            // with force set, so the view's own theme wins.
            themeId = themeId != 0 ? themeId : customThemeOverlayId;
            if (themeId != 0) {
                themedContext.getTheme().applyStyle(themeId, true);
            }
            context = themedContext;
        }
        return context;
    }
}
