package unnamed;

import android.view.View;

import com.syrira.apps.data.models.v2.PhoneModel;

/**
 * Remove action of one saved-number row; the adapter's listener removes the number.
 */
public class PhoneRemoveClickListener implements View.OnClickListener {
    public final PhoneNumberAdapter.ViewHolder holder;
    public final PhoneModel phone;
    public final int position;

    public PhoneRemoveClickListener(PhoneNumberAdapter.ViewHolder holder, PhoneModel phone, int position) {
        this.holder = holder;
        this.phone = phone;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (holder.phoneAdapter.listener != null) {
            holder.phoneAdapter.listener.onRemovePhone(phone, position);
        }
    }
}
