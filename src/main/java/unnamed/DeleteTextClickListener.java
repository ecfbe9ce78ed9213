package unnamed;

import android.view.View;

/**
 * Address row delete text: the row's id and label go to the list (code 2), which asks to
 * confirm the delete (see PopupDialog.AddressViewHolder.editAddress).
 */
public class DeleteTextClickListener implements View.OnClickListener {
    public final PopupDialog.AddressViewHolder holder;

    public DeleteTextClickListener(PopupDialog.AddressViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.editAddress();
    }
}
