/*
 * Applies appcompat button styling to one CompoundButton. loadFromAttributes reads the button
 * drawable, tint list and tint mode from the styled attributes and pushes them straight to the
 * button. applyButtonTint instead reapplies the tint kept in this helper's public fields onto the
 * button's current drawable. It does nothing unless a caller has set hasButtonTint or
 * hasButtonTintMode.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.core.widget.TintableCompoundButton;

public class CompoundButtonHelper {
    public final CompoundButton button;
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    public boolean hasTint;

    public CompoundButtonHelper(CompoundButton button) {
        this.button = button;
    }

    public void applyButtonTint() {
        Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(this.button);

        if (buttonDrawable == null) return;
        if (this.hasButtonTint || this.hasButtonTintMode) {
            // Wrapping and then mutating gives a drawable whose tint can change without changing
            // other users of the same drawable resource.
            buttonDrawable = DrawableCompat.wrap(buttonDrawable).mutate();
            if (this.hasButtonTint) {
                DrawableCompat.setTintList(buttonDrawable, this.buttonTintList);
            }
            if (this.hasButtonTintMode) {
                DrawableCompat.setTintMode(buttonDrawable, this.buttonTintMode);
            }
            // A freshly wrapped drawable has not seen the button's state yet, so it gets the
            // current drawable state before it is installed.
            if (buttonDrawable.isStateful()) {
                buttonDrawable.setState(this.button.getDrawableState());
            }
            this.button.setButtonDrawable(buttonDrawable);
        }
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(this.button.getContext(), attrs, R.styleable.CompoundButton, defStyleAttr, 0);

        CompoundButton compoundButton = this.button;
        Context context = compoundButton.getContext();
        // Records the resolved attribute data on the view. It does not change how the button
        // draws.
        ViewCompat.saveAttributeDataForStyleable(compoundButton, context, R.styleable.CompoundButton, attrs, a.getWrappedTypeArray(), defStyleAttr, 0);

        try {
            boolean hasDrawable = false;
            int resourceId = 0;

            // A resource id of 0 means there is nothing to load, so the attribute is skipped. A
            // NotFoundException leaves hasDrawable false, so the framework attribute is tried
            // next.
            if (a.hasValue(R.styleable.CompoundButton_buttonCompat) && (resourceId = a.getResourceId(R.styleable.CompoundButton_buttonCompat, 0)) != 0) {
                try {
                    this.button.setButtonDrawable(AppCompatResources.getDrawable(this.button.getContext(), resourceId));
                    hasDrawable = true;
                } catch (Resources.NotFoundException unused) {
                }
            }

            // Fall back to the framework attribute when no compat drawable could be applied
            if (!hasDrawable && a.hasValue(R.styleable.CompoundButton_android_button) && (resourceId = a.getResourceId(R.styleable.CompoundButton_android_button, 0)) != 0) {
                this.button.setButtonDrawable(AppCompatResources.getDrawable(this.button.getContext(), resourceId));
            }

            if (a.hasValue(R.styleable.CompoundButton_buttonTint)) {
                CompoundButtonCompat.setButtonTintList(this.button, a.getColorStateList(R.styleable.CompoundButton_buttonTint));
            }

            if (a.hasValue(R.styleable.CompoundButton_buttonTintMode)) {

                // A missing or unrecognised mode value, such as -1, parses to the null default.
                PorterDuff.Mode mode = DrawableUtils.parseTintMode(a.getInt(
                                R.styleable.CompoundButton_buttonTintMode, -1), null);
                // API 21 and later have a framework setter. On older versions the mode is applied
                // only if the button implements the compat tinting interface; otherwise it is
                // dropped.
                if (Build.VERSION.SDK_INT >= 21) {
                    this.button.setButtonTintMode(mode);
                } else if (this.button instanceof TintableCompoundButton) {
                    ((TintableCompoundButton) this.button).setSupportButtonTintMode(mode);
                }
            }
        } finally {
            // Recycling happens in finally, so the typed array is returned even when drawable
            // loading throws.
            a.getWrappedTypeArray().recycle();
        }
    }
}
