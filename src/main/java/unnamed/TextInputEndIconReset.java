package unnamed;

import com.google.android.material.textfield.TextInputLayout;

/** End icon handler that removes the end icon listeners. */
public class TextInputEndIconReset extends EndIconHandler {
    public TextInputEndIconReset(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public void reset() {
        // There is no default behavior, so the listeners are just removed.
        textInputLayout.setEndIconOnClickListener(null);
        // The long-click listener is cleared too, so no earlier end-icon handler stays attached.
        textInputLayout.setEndIconOnLongClickListener(null);
    }
}
