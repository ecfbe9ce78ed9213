/*
 * Handles the minus button of a shopping-list row. It lowers the stored item's quantity by one and
 * reports the change through the adapter's listener. It then rewrites the row's quantity and total
 * text.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.syrira.apps.data.models.shoppinglist.ShoppingListItem;

public class DecrementClickListener implements View.OnClickListener {

    public final ShoppingListViewHolder holder;

    public DecrementClickListener(ShoppingListViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        ShoppingListViewHolder shoppingListViewHolder = holder;
        ImageView minusButton = (ImageView) v;
        // The displayed quantity text decides whether a decrement is allowed; non-numeric text
        // throws NumberFormatException here, before any change.
        int lastQty = Integer.parseInt(shoppingListViewHolder.quantityText.getText().toString());
        // A quantity of 1 is the floor, so clicks at 1 or on a disabled button do nothing.
        if (minusButton.isEnabled() && lastQty != 1) {
            ShoppingListAdapter adapter = (ShoppingListAdapter) shoppingListViewHolder.actions;
            int position = shoppingListViewHolder.getAdapterPosition();
            // The item is looked up by the holder's adapter position each time, and its quantity
            // is set to the old value minus one.
            int oldQty = ((ShoppingListItem) adapter.getItems().get(position)).getQtyList();
            int newQty = oldQty - 1;
            ((ShoppingListItem) adapter.getItems().get(position)).setQtyList(newQty);
            adapter.listener.onItemUpdated((ShoppingListItem) adapter.getItems().get(position));
            ShoppingListItem item = (ShoppingListItem) adapter.getItems().get(position);
            double oldPrice = AppUtils.chooseValue(item.getPriceSpecial(), item.getPrice());
            double newPrice = AppUtils.chooseValue(item.getPriceSpecial(), item.getPrice());
            // Both price values come from the same call on the same item. For example, qty 3 at
            // price 2.5 reports 3, 2, 7.5, 5.0.
            adapter.listener.onQuantityChanged(oldQty, newQty, oldQty * oldPrice, newQty * newPrice);
            int shownQty = 0;
            try {
                // The shown quantity is recomputed from the text, not taken from newQty; on a
                // parse failure it stays 0 and the text is cleared.
                shownQty = Integer.parseInt(shoppingListViewHolder.quantityText.getText().toString()) - 1;
                shoppingListViewHolder.quantityText.setText(String.valueOf(shownQty));
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
                shoppingListViewHolder.quantityText.setText("");
            }
            try {
                // The row total uses the holder's own price field, so it can differ from the item
                // prices reported above.
                double total = shoppingListViewHolder.price * shownQty;
                shoppingListViewHolder.totalText.setText(shoppingListViewHolder.currency + " " + AppUtils.formatDouble(total));
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
                shoppingListViewHolder.totalText.setText("");
            }
        }
    }
}
