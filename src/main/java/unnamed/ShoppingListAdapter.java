package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.shoppinglist.ShoppingList;
import com.syrira.apps.data.models.shoppinglist.ShoppingListItem;

import java.util.ArrayList;
import java.util.List;

/** The items of one shopping list (ShoppingListViewHolder rows). */
public class ShoppingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ShoppingListViewHolder.Actions {

    /** Told of what the rows do. */
    public interface Listener {
        /** An item's quantity was changed (to be saved). */
        void onQuantityChanged(ShoppingListItem item);

        default void onItemUpdated(ShoppingListItem item) {
            onQuantityChanged(item);
        }

        /** The line total of an item went from oldTotal to newTotal. */
        void onTotalChanged(int oldQty, int newQty, double oldTotal, double newTotal);

        default void onQuantityChanged(int oldQty, int newQty, double oldTotal, double newTotal) {
            onTotalChanged(oldQty, newQty, oldTotal, newTotal);
        }

        /** An item was tapped: show its product. */
        void showItemDetail(int itemId, boolean editable);

        /** An item's delete button was tapped. */
        void onDeleteItem(ShoppingListItem item);
    }

    public ShoppingList shoppingList = new ShoppingList();
    public Listener listener;

    public ShoppingListAdapter(Listener listener) {
        this.listener = listener;
    }

    public List getItems() {
        return shoppingList.getItems() != null ? shoppingList.getItems() : new ArrayList<ShoppingListItem>();
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShoppingListViewHolder(this, AppUtils2.inflate(parent, R.layout.layout_shopping_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ShoppingListViewHolder) holder).bind((ShoppingListItem) getItems().get(position), shoppingList.isEditable());
    }
}
