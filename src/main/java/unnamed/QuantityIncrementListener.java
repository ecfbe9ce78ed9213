/*
 * Click handler for a shopping-list row's increment button. It raises the item's quantity in the
 * adapter's list by one, then tells the adapter's listener about the new quantity and about the
 * old and new line totals. Finally it refreshes the row's quantity and total text. The model and
 * the displayed text are updated separately, so the displayed quantity is parsed from the view
 * rather than read from the item.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.syrira.apps.data.models.shoppinglist.ShoppingListItem;

public class QuantityIncrementListener implements View.OnClickListener
{
    public final ShoppingListViewHolder viewHolder;

    public QuantityIncrementListener(ShoppingListViewHolder shoppingListViewHolder)
    {
        this.viewHolder = shoppingListViewHolder;
    }

    @Override
    public void onClick(View v)
    {
        ShoppingListViewHolder shoppingListViewHolder = this.viewHolder;
        ImageView button = (ImageView) v;
        shoppingListViewHolder.incrementButton.setEnabled(true);

        int adapterPosition = shoppingListViewHolder.getAdapterPosition();
        ShoppingListAdapter adapter = (ShoppingListAdapter) shoppingListViewHolder.actions;

        //update the real shopping list
        int oldQty = ((ShoppingListItem) adapter.getItems().get(adapterPosition)).getQtyList();
        int newQty = oldQty + 1;
        ((ShoppingListItem) adapter.getItems().get(adapterPosition)).setQtyList(newQty);

        adapter.listener.onQuantityChanged((ShoppingListItem) adapter.getItems().get(adapterPosition));

        ShoppingListItem item = (ShoppingListItem) adapter.getItems().get(adapterPosition);
        // Totals use the unit price AppUtils.chooseValue picks from the special and regular
        // prices; with a unit price of 5, going from 2 to 3 reports 10.0 and 15.0.
        adapter.listener.onTotalChanged(oldQty, newQty, (double) oldQty * (double)AppUtils.chooseValue(item.getPriceSpecial(), item.getPrice()),
                (double)newQty * (double) AppUtils.chooseValue(item.getPriceSpecial(), item.getPrice()));


        // Stays 0 when parsing fails, so the total below is then computed for a quantity of zero.
        int qty = 0;
        try
        {
            // Parses the shown quantity and adds one, so "4" becomes "5"; empty or non-numeric
            // text throws instead, and the field is cleared.
            qty = Integer.parseInt(shoppingListViewHolder.quantityView.getText().toString()) + 1;
            shoppingListViewHolder.quantityView.setText(String.valueOf(qty));
        }
        catch(NumberFormatException | NullPointerException e)
        {
            e.printStackTrace();
            shoppingListViewHolder.quantityView.setText("");
        }

        try
        {
            // Uses the holder's own price and the displayed quantity, not the model item's prices.
            double total = shoppingListViewHolder.price * qty;
            String totalText = shoppingListViewHolder.currencyPrefix + " " + AppUtils.formatDouble(total);
            shoppingListViewHolder.totalView.setText(totalText);
        }
        catch(NumberFormatException | NullPointerException e)
        {
            e.printStackTrace();
            shoppingListViewHolder.totalView.setText("");
        }
    }
}
