package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's simple recycler adapters that bind their own view holders.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
