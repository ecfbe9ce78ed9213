package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v5.local.LogisticInfoItem;
import com.syrira.apps.data.models.v5.remote.GetSellerInfoResponse;

import java.util.Locale;

/**
 * The "Informasi Toko" tab of a seller's store: description, location, products and sales
 * counts, the couriers the seller ships with, and the closing notice of a closed store. With no
 * seller information yet the tab stays empty.
 */
public class StoreInfoFragment extends Fragment {

    public GetSellerInfoResponse sellerInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_info, container, false);
        TextView description = (TextView) view.findViewById(R.id.store_info_description_tv);
        TextView location = (TextView) view.findViewById(R.id.store_info_location_tv);
        TextView counts = (TextView) view.findViewById(R.id.store_info_counts_tv);
        TextView logistics = (TextView) view.findViewById(R.id.store_info_logistics_tv);
        TextView closed = (TextView) view.findViewById(R.id.store_info_closed_tv);
        if (sellerInfo == null) return view;

        description.setText(sellerInfo.getDescription() == null ? "" : sellerInfo.getDescription());
        location.setText(sellerInfo.getSellerLocation() == null ? "" : sellerInfo.getSellerLocation());
        counts.setText(String.format(Locale.getDefault(), "%d produk, %d terjual",
                sellerInfo.getProductCount(), sellerInfo.getSoldCount()));
        StringBuilder couriers = new StringBuilder();
        if (sellerInfo.getLogisticInfos() != null) {
            for (LogisticInfoItem item : sellerInfo.getLogisticInfos()) {
                if (item.getLogisticName() == null) continue;
                if (couriers.length() > 0) couriers.append(", ");
                couriers.append(item.getLogisticName());
            }
        }
        logistics.setText(couriers.toString());
        if (sellerInfo.isClosed()) {
            closed.setVisibility(View.VISIBLE);
            closed.setText(sellerInfo.getClosedMessage() == null ? "" : sellerInfo.getClosedMessage());
        } else {
            closed.setVisibility(View.GONE);
        }
        return view;
    }
}
