package unnamed;

import android.view.View;

/** Address row radio (tagged with the address id): picks that address. */
public class AddressRadioClickListener implements View.OnClickListener {
    public final PopupDialog.AddressViewHolder holder;

    public AddressRadioClickListener(PopupDialog.AddressViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.selectAddress(view);
    }
}
