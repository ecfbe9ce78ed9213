package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v5.local.VirtualProductBanner;

import java.util.ArrayList;

/**
 * The virtual products (phone credit, bills, ...) as icon tiles: on the home tab (layoutSource 1)
 * a compact grid entry, on the e-service screen a list entry where the one at selectedIndex is
 * marked selected. An entry shows its bundled icon (resId) when it has one, else its image; a
 * "new" badge when flagged; disabled entries are dimmed and not clickable. A tap reports the
 * entry and its position to the listener.
 */
public class VirtualProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<VirtualProductBanner> items = new ArrayList<>();
    public ProductClickListener<VirtualProductBanner> listener;
    /** 1: the home tab grid; any other value: the e-service screen list. */
    public int layoutSource = 0;
    /** The entry shown as selected; -1 for none. */
    public int selectedIndex = -1;

    public VirtualProductAdapter(ProductClickListener<VirtualProductBanner> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = layoutSource == 1 ? R.layout.neo_sub_virtual_product_item : R.layout.neo_virtual_product_item;
        return new VirtualProductHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VirtualProductHolder itemHolder = (VirtualProductHolder) holder;
        VirtualProductBanner item = items.get(position);
        itemHolder.item = item;
        item.setIndex(position);
        item.setSize(getItemCount());

        itemHolder.label.setText(item.getName() == null ? "" : item.getName());
        if (item.getResId() != null && item.getResId() != 0) {
            itemHolder.icon.setImageResource(item.getResId());
        } else if (item.getImage() != null && item.getImage().length() > 0) {
            ImageLoader.load(itemHolder.icon, item.getImage(), null);
        }
        if (itemHolder.newBadge != null) {
            itemHolder.newBadge.setVisibility(Boolean.TRUE.equals(item.getNewBanner()) ? View.VISIBLE : View.GONE);
        }
        boolean enabled = !Boolean.FALSE.equals(item.getEnabled());
        itemHolder.itemView.setAlpha(enabled ? 1f : 0.4f);
        itemHolder.itemView.setSelected(position == selectedIndex);
    }

    public class VirtualProductHolder extends RecyclerView.ViewHolder {
        public VirtualProductBanner item = null;
        public AppCompatImageView icon;
        public TextView label;
        public View newBadge;

        public VirtualProductHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon_iv);
            label = itemView.findViewById(R.id.label_tv);
            newBadge = itemView.findViewById(R.id.new_badge_tv);
            itemView.findViewById(R.id.landing_vw).setOnClickListener(view -> {
                // Taps before the first bind, and taps on disabled entries, are ignored.
                if (listener == null || item == null || Boolean.FALSE.equals(item.getEnabled())) return;
                listener.onClickItem(item.getIndex(), item);
            });
        }
    }
}
