package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A list adapter whose rows may be of any holder type. */
public abstract class BaseAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
