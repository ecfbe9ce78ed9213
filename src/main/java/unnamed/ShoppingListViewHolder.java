package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v2.TierModel;
import com.syrira.apps.data.models.shoppinglist.ShoppingListItem;

/**
 * One item of a shopping list: picture, name, unit price, quantity with plus and minus, the line
 * total and a delete button. actions is the adapter the row belongs to.
 */
public class ShoppingListViewHolder extends RecyclerView.ViewHolder {

    /** What the row's buttons act on (the ShoppingListAdapter). */
    public interface Actions {
    }

    public final Actions actions;
    public final ImageView image;
    public final TextView titleView;
    public final TextView priceView;
    public final ImageView incrementButton;
    public final ImageView decrementButton;
    /** The quantity shown (both names are used by the row's listeners). */
    public final TextView quantityView;
    public final TextView quantityText;
    /** The line total shown. */
    public final TextView totalView;
    public final TextView totalText;
    public final View deleteButton;
    /** The unit price the total is worked out from. */
    public double price;
    public String currencyPrefix = "Rp";
    public String currency = "Rp";

    public ShoppingListViewHolder(Actions actions, View itemView) {
        super(itemView);
        this.actions = actions;
        image = (ImageView) itemView.findViewById(R.id.shopping_list_item_image);
        titleView = (TextView) itemView.findViewById(R.id.shopping_list_item_title);
        priceView = (TextView) itemView.findViewById(R.id.shopping_list_item_price);
        incrementButton = (ImageView) itemView.findViewById(R.id.shopping_list_item_plus);
        decrementButton = (ImageView) itemView.findViewById(R.id.shopping_list_item_minus);
        quantityView = (TextView) itemView.findViewById(R.id.shopping_list_item_qty);
        quantityText = quantityView;
        totalView = (TextView) itemView.findViewById(R.id.shopping_list_item_total);
        totalText = totalView;
        deleteButton = itemView.findViewById(R.id.shopping_list_item_delete);
    }

    public void bind(ShoppingListItem item, boolean editable) {
        price = AppUtils.chooseValue(item.getPriceSpecial(), item.getPrice());
        // a tier the quantity reaches prices each unit, as the shop's subtotal does
        if (item.getTierObject() != null) for (TierModel t : item.getTierObject()) if (item.getQtyList() >= t.getTierQty() && t.getTierPrice() < price) price = t.getTierPrice();
        titleView.setText(item.getTitle());
        priceView.setText(currencyPrefix + " " + AppUtils.formatDouble(price));
        quantityView.setText(String.valueOf(item.getQtyList()));
        totalView.setText(currencyPrefix + " " + AppUtils.formatDouble(price * item.getQtyList()));
        if (item.getImageSmall() != null && item.getImageSmall().length() > 0) {
            ImageLoader.load(image, item.getImageSmall(), ImageOptions.DEFAULT);
        }
        // Only an editable list lets its quantities change.
        incrementButton.setEnabled(editable);
        decrementButton.setEnabled(editable);
        deleteButton.setEnabled(editable);
        deleteButton.setOnClickListener(v -> ((ShoppingListAdapter) actions).listener.onDeleteItem(item));
        incrementButton.setOnClickListener(new QuantityIncrementListener(this));
        decrementButton.setOnClickListener(new DecrementClickListener(this));
        titleView.setOnClickListener(new ShoppingListClickListener(this));
        itemView.setOnClickListener(new ClickDelegate2(this));
    }

    /** The row itself was tapped: its product is shown, as for the title. */
    public void onClickItem() {
        new ShoppingListClickListener(this).onClick(itemView);
    }
}
