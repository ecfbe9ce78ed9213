/*
 * Provides a ToggleButton that installs tinting on itself at construction and lets a
 * TextViewHelper load text attributes from the same attrs and default style attribute.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public class AppCompatToggleButton extends ToggleButton {
    public final TextViewHelper mTextHelper;

    public AppCompatToggleButton(Context context) {
        this(context, null);
    }

    public AppCompatToggleButton(Context context, AttributeSet attrs) {
        // Falls back to the platform toggle-button style attribute, so a button inflated without
        // its own style looks like a standard ToggleButton.
        this(context, attrs, android.R.attr.buttonStyleToggle);
    }

    public AppCompatToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TintInstaller.install(this, getContext());

        mTextHelper = new TextViewHelper(this);
        mTextHelper.loadFromAttributes(attrs, defStyleAttr);
    }
}
