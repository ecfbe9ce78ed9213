package unnamed;

import android.widget.EditText;

/**
 * Holds the view holder of an input field row.
 */
public class InputFieldAdapter {

    /** A row's input field and the item its text is stored in. */
    public static class ViewHolder {
        public EditText inputField;
        public InputFieldItem item;
    }
}
