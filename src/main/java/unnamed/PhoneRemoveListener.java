package unnamed;

import com.syrira.apps.data.models.v2.PhoneModel;

/**
 * Told when the remove action of a saved-number row is tapped.
 */
public interface PhoneRemoveListener {
    void onRemovePhone(PhoneModel phone, int position);
}
