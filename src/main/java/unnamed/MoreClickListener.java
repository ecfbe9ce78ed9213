package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The "more" link of the top seller row: opens the whole row through the page's listener.
 */
public class MoreClickListener implements View.OnClickListener {

    public final CategoryAdapter.SellerBoosterHolder holder;

    public MoreClickListener(CategoryAdapter.SellerBoosterHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        CategoryAdapter adapter = holder.adapter;
        adapter.listener.onViewAllClicked(adapter.categories.get(position));
    }
}
