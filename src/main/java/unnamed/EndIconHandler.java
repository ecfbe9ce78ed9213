package unnamed;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Sets up the end icon of a text input layout.
 */
public abstract class EndIconHandler {
    public final TextInputLayout textInputLayout;

    public EndIconHandler(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    /** Takes back what this handler set on the layout's end icon. */
    public abstract void reset();
}
