/*
 * Opens the add-address screen from the pick-address screen when the bound view is clicked, and
 * asks for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.syrira.apps.ui.addAddress.AddAddressActivity;
import com.syrira.apps.ui.pickAddress.PickAddressActivity;

public class PickAddressClickListener implements View.OnClickListener {
	public final PickAddressActivity activity;

	public PickAddressClickListener(PickAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AddAddressActivity.class);
		// Request code 10 identifies this launch when the result returns to the activity's
		// onActivityResult.
		activity.startActivityForResult(intent, 10);
	}
}
