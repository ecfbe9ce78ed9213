package unnamed;

import android.view.View;
import android.widget.Spinner;

import com.syrira.apps.R;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.AccountReturnBody;
import com.syrira.apps.data.models.v2.ActAddNewAddressBodyModel;
import com.syrira.apps.data.models.v2.ActAddressUpdateBodyModel;
import com.syrira.apps.ui.addAddress.AddAddressActivity;
import com.syrira.apps.ui.editAddress.EditAddressActivity;

/**
 * Address form save button: every field and all four region levels must be filled (postcode of
 * 5 digits, phone of 9 to 15 digits). A new address is added; on the edit screen the address is
 * updated (its stored map point is kept unless a new one was picked). The presenter hears the
 * answer.
 */
public class SaveButtonClickListener implements View.OnClickListener {
    public final AddAddressActivity activity;

    public SaveButtonClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String name = text(activity.nameInput);
        String street = text(activity.streetInput);
        String zip = text(activity.zipcodeInput);
        String phone = text(activity.phoneInput);
        String label = text(activity.saveAsInput);

        if (name.isEmpty() || street.isEmpty() || zip.isEmpty() || phone.isEmpty() || label.isEmpty()) {
            activity.showSaveError(activity.getString(R.string.error_invalid_all_field));
            return;
        }
        if ("none".equals(activity.provinceCode) || "none".equals(activity.cityCode)
                || "none".equals(activity.districtCode) || "none".equals(activity.villageCode)
                || activity.villageSpinner.getSelectedItemPosition() < 1) {
            activity.showSaveError(activity.getString(R.string.error_address_region_empty));
            return;
        }
        if (zip.length() != 5) {
            activity.zipcodeInput.setError(activity.getString(R.string.error_zipcode_invalid));
            AppUtils.focusAndMoveCursorToEnd(activity.zipcodeInput);
            return;
        }
        int digits = phone.replaceAll("\\D", "").length();
        if (digits < 9 || digits > 15) {
            activity.phoneInput.setError(activity.getString(R.string.error_phone_invalid));
            AppUtils.focusAndMoveCursorToEnd(activity.phoneInput);
            return;
        }

        int shipping = activity.shippingCheckbox.isChecked() ? 1 : 0;
        int billing = activity.billingCheckbox.isChecked() ? 1 : 0;
        String latitude = activity.selectedLatLng == null ? null : String.valueOf(activity.selectedLatLng.latitude);
        String longitude = activity.selectedLatLng == null ? null : String.valueOf(activity.selectedLatLng.longitude);
        String email = SessionManager.getEmail();

        activity.setLoading(true);
        if (activity instanceof EditAddressActivity) {
            EditAddressActivity editActivity = (EditAddressActivity) activity;
            if (latitude == null && editActivity.address != null && editActivity.address.isValidLatLng()) {
                latitude = editActivity.address.getLatitude();
                longitude = editActivity.address.getLongitude();
            }
            ActAddressUpdateBodyModel body = new ActAddressUpdateBodyModel(
                    editActivity.address == null ? 0 : editActivity.address.getAddressId(),
                    email, name,
                    selected(activity.citySpinner), "ID", selected(activity.provinceSpinner), zip, phone,
                    selected(activity.districtSpinner), selected(activity.villageSpinner), label, street,
                    number(activity.provinceCode), number(activity.cityCode),
                    number(activity.districtCode), number(activity.villageCode),
                    billing, shipping, latitude, longitude);
            Syrira.getInstance().getAddressController().updateAddress(body, new AddressUpdateCallback() {
                @Override
                public void onResponseSuccessful(AccountReturnBody response, String addressLabel) {
                    if (activity.presenter.isViewAttached()) {
                        activity.onAddressSaved();
                    }
                }

                @Override
                public void onResponseNotSuccessful(String errorBody) {
                    activity.presenter.onResponseNotSuccessful(errorBody);
                }

                @Override
                public void onDone() {
                    activity.presenter.onDone();
                }

                @Override
                public void onFailure(Throwable t) {
                    activity.presenter.onFailure(t);
                }

                @Override
                public void onNullResponse() {
                    activity.presenter.onNullResponse();
                }

                @Override
                public void onNetNotConnected() {
                    activity.presenter.onNetNotConnected();
                }
            });
        } else {
            ActAddNewAddressBodyModel body = new ActAddNewAddressBodyModel(email, name,
                    activity.cityCode, "ID", zip, phone, activity.districtCode, activity.villageCode,
                    label, street, activity.provinceCode, shipping, billing, latitude, longitude);
            Syrira.getInstance().getAddressController().addAddress(body, activity.presenter);
            activity.presenter.trackAddEvent(activity.selectedLatLng == null ? "Tanpa Lokasi" : "Dengan Lokasi");
        }
    }

    public static String text(android.widget.TextView view) {
        return view.getText() == null ? "" : view.getText().toString().trim();
    }

    public static String selected(Spinner spinner) {
        return spinner.getSelectedItem() == null ? "" : spinner.getSelectedItem().toString();
    }

    public static int number(String code) {
        try {
            return Integer.parseInt(code.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
