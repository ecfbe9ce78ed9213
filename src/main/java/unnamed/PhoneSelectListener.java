/*
 * On click, resets every holder in the adapter's list to the white bordered circle, then stores
 * the clicked index and phone on the service detail activity and marks the clicked holder with the
 * solid red circle. The reset runs before the mark, so the clicked row keeps its red state.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v2.PhoneModel;
import com.syrira.apps.ui.syriraService.SyriraServiceDetailActivity;

/**
 * Phone selection listener for recycler view position of each item.
 */
public class PhoneSelectListener implements View.OnClickListener {
    public final PhoneNumberAdapter.ViewHolder holder;
    public final int index;
    public final PhoneModel phone;

    public PhoneSelectListener(
            PhoneNumberAdapter.ViewHolder holder, int index, PhoneModel phone) {
        this.holder = holder;
        this.index = index;
        this.phone = phone;
    }

    @Override
    public void onClick(View view) {
        for (PhoneNumberAdapter.ViewHolder otherHolder : this.holder.phoneAdapter.holders) {
            otherHolder.circleImage.setImageResource(R.drawable.circle_white_bordered);
        }

        // The adapter's listener must be a ServicePhoneListener, or this cast throws.
        SyriraServiceDetailActivity activity =
                ((ServicePhoneListener) this.holder.phoneAdapter.listener).activity;
        activity.selectedPhoneIndex = index;
        activity.selectedPhone = this.phone;
        this.holder.circleImage.setImageResource(R.drawable.circle_solid_enable_red);
    }
}
