/*
 * Holds the views of one menu cell and the listener that cell clicks are meant to reach.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrira.apps.R;

public class MenuItemViewHolder extends BaseViewHolder {
    public MenuItemViewHolder.OnCellClickListener listener;

    public LinearLayout cellLayout;
    public TextView quantityText;
    public TextView lowestPriceText;

    public MenuItemViewHolder(View view, MenuItemViewHolder.OnCellClickListener listener) {
        super(view);
        cellLayout = view.findViewById(R.id.llCell);
        quantityText = view.findViewById(R.id.tv_quantity);
        lowestPriceText = view.findViewById(R.id.tv_lowest_price);
        // The click handler is given this holder, whose fields include the listener that is set on
        // the next line.
        cellLayout.setOnClickListener(new MenuCellClickListener(this));
        this.listener = listener;
    }

    public interface OnCellClickListener{
    }
}
