/*
 * Spinner listener for an attribute row: it copies the chosen String item into the row's value
 * text, clears that text for position 0, and resets the row's selected value id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final AttributeAdapter.AttributeViewHolder viewHolder;


    public SpinnerSelectionListener(AttributeAdapter.AttributeViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (position == 0) {
            viewHolder.valueText.setText("");
        } else {
            Spinner spinner = viewHolder.spinner;

            // The item is read only when the spinner and its adapter exist and the position is
            // within the adapter's count; a non-String item leaves the text unchanged.
            if (spinner != null && spinner.getAdapter() != null &&
                    spinner.getAdapter().getCount() > position) {

                Object spinnerItemObject = viewHolder.spinner.getItemAtPosition(position);

                if (spinnerItemObject != null && spinnerItemObject instanceof String) {
                    String str = String.valueOf(spinnerItemObject);
                    viewHolder.valueText.setText(str);
                }
            }
        }

        AttributeSelection selection = viewHolder.selection;
        // The outer adapter's attributes list is read at the same position, and a null entry
        // throws before the value id is reset.
        ProductAttribute attribute =
                (ProductAttribute) viewHolder.outer.attributes.get(position);

        if (attribute == null) {
            throw new NullPointerException();
        }
        selection.valueId = 0;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        /* no-op */
    }
}
