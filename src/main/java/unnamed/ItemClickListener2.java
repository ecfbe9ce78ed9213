/*
 * A click handler that reports a position, fixed when the handler is built, to the click listener
 * of the adapter owning the given ProductAdapter3 holder.
 */
package unnamed;

import android.view.View;

public class ItemClickListener2 implements View.OnClickListener {

    public final ProductAdapter3.ProductViewHolder holder;
    public final int position;

    public ItemClickListener2(ProductAdapter3.ProductViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.clickListener.onItemClicked(position);
    }
}
