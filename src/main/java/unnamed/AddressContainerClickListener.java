package unnamed;

import android.view.View;

/** Address row container (tagged with the address id): picks that address. */
public class AddressContainerClickListener implements View.OnClickListener {
    public final PopupDialog.AddressViewHolder holder;

    public AddressContainerClickListener(PopupDialog.AddressViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.selectAddress(view);
    }
}
