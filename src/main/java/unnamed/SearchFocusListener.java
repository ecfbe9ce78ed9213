/*
 * Copies an input field's text into its item's value when the field loses focus, so the row's
 * edits are saved to the item behind it.
 */
package unnamed;

import android.view.View;

public class SearchFocusListener implements View.OnFocusChangeListener {
    public final InputFieldAdapter.ViewHolder holder;

    public SearchFocusListener(InputFieldAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override // android.view.View.OnFocusChangeListener
    public void onFocusChange(View view, boolean hasFocus) {
        // Focus gain is ignored; only losing focus stores the text.
        if (!hasFocus) {
            try {
                // A missing field or null text is stored as an empty string rather than null.
                if (this.holder.inputField == null || this.holder.inputField.getText() == null) {
                    this.holder.item.value = "";
                } else {
                    this.holder.item.value = this.holder.inputField.getText().toString();
                }
            } catch (Exception e) {
                // Exceptions are printed and swallowed, so a failed copy leaves item.value
                // unchanged.
                e.printStackTrace();
            }
        }
    }
}
