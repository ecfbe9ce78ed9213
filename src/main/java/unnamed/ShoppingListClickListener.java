/*
 * Opens a shopping list item's detail when its row is clicked, passing the item id and whether the
 * list may be edited.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.data.models.shoppinglist.ShoppingListItem;

public class ShoppingListClickListener implements View.OnClickListener {
    public final ShoppingListViewHolder holder;

    public ShoppingListClickListener(ShoppingListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ShoppingListViewHolder.Actions actions = holder.actions;
        int adapterPosition = holder.getAdapterPosition();
        // A negative position means the holder is no longer bound to a row, so the click is
        // ignored.
        if (adapterPosition < 0) {
            return;
        }
        ShoppingListAdapter adapter = (ShoppingListAdapter) actions;
        adapter.listener.showItemDetail(((ShoppingListItem) adapter.getItems().get(adapterPosition)).getItemId(), adapter.shoppingList.isEditable());
    }
}
