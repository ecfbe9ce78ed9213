/*
 * Passes spinner selection changes to ShoppingListAddActivity as a position index.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.syrira.apps.ui.shoppingList.add.ShoppingListAddActivity;

public class SpinnerSelectionListener2 implements AdapterView.OnItemSelectedListener {

    public final ShoppingListAddActivity activity;

    public SpinnerSelectionListener2(ShoppingListAddActivity shoppingListAddActivity) {
        this.activity = shoppingListAddActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.onSpinnerItemSelected(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // An empty selection is reported as position 0, so the activity sees it the same way as
        // choosing the first item.
        this.activity.onSpinnerItemSelected(0);
    }
}
