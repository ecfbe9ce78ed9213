package unnamed;

import android.view.View;

/**
 * Address row edit icon: the row's whole address goes to the list, which opens the edit
 * screen with it (see PopupDialog.AddressViewHolder.deleteAddress).
 */
public class EditIconClickListener implements View.OnClickListener {
    public final PopupDialog.AddressViewHolder holder;

    public EditIconClickListener(PopupDialog.AddressViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.deleteAddress();
    }
}
