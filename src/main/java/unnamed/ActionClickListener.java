/*
 * Forwards each click on the attached view to the address holder's deleteAddress, and does nothing
 * else.
 */
package unnamed;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {
    public final PopupDialog.AddressViewHolder action;

    public ActionClickListener(PopupDialog.AddressViewHolder action) {
        super();
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        action.deleteAddress();
    }
}
