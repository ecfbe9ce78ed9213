/*
 * RecyclerView adapter that lists ShipInfo entries as labels. An active entry shows a check icon
 * at full opacity, and an inactive one shows a cross icon at 30% opacity.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.productdetail.ShipInfo;

import java.util.ArrayList;
import java.util.List;

public class ShipInfoAdapter extends RecyclerView.Adapter {

    /**
     * Callers fill or replace this list, and getItemCount and binding read it directly.
     */
    public List<ShipInfo> shipInfos = new ArrayList<>();

    public ShipInfoAdapter() {
    }

    @Override
    public int getItemCount() {
        return shipInfos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        ShipInfoViewHolder holder = (ShipInfoViewHolder) viewHolder;
        // Each entry is given its position and the total count through withIndexSize, and the
        // ShipInfo it returns is what gets bound.
        ShipInfo shipInfo = shipInfos.get(position).withIndexSize(position, getItemCount());

        // Rows whose layout lacks the label text or the label container are left unbound.
        if (holder.labelText != null && holder.labelContainer != null) {
            holder.labelText.setText(shipInfo.getLabel());

            // Alpha and icon visibility are set in both branches because a recycled row keeps the
            // values from the row it showed before.
            if (shipInfo.isActive()) {
                holder.labelContainer.setAlpha(1f);
                holder.checkIcon.setVisibility(View.VISIBLE);
                holder.crossIcon.setVisibility(View.GONE);

            } else {
                holder.checkIcon.setVisibility(View.GONE);
                holder.crossIcon.setVisibility(View.VISIBLE);
                holder.labelContainer.setAlpha(.3f);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = AppUtils2.inflate(viewGroup, R.layout.sub_ship_info_item, null, false);
        return new ShipInfoViewHolder(itemView);
    }

    public class ShipInfoViewHolder extends RecyclerView.ViewHolder {
        public View labelContainer;
        public TextView labelText;
        public AppCompatImageView checkIcon;
        public AppCompatImageView crossIcon;

        public ShipInfoViewHolder(View view) {
            super(view);
            // findViewById returns null for any id missing from the inflated layout.
            this.labelContainer = view.findViewById(R.id.label_wp);
            this.labelText = (TextView) view.findViewById(R.id.label_tv);
            this.checkIcon = (AppCompatImageView) view.findViewById(R.id.check_iv);
            this.crossIcon = (AppCompatImageView) view.findViewById(R.id.cross_iv);
        }
    }
}
