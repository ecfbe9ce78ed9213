package unnamed;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;
import com.syrira.apps.data.models.eservice.Group;
import com.syrira.apps.data.models.eservice.Prefix;
import com.syrira.apps.data.models.v2.PulsaProviderModel;
import com.syrira.apps.ui.addAddress.AddAddressActivity;
import com.syrira.apps.ui.syriraService.SyriraServiceDetailActivity;

/**
 * Number field edits (on the profile page: the number goes into the profile request). E-service: a typed number drops the saved-number label and asks again whether to save it. Once four digits are in, the prefix picks the operator, whose image and nominal list are shown; where no prefix matches, the operator spinner lists the service's operators (types 250 and 376 choose the operator by radio instead).
 */
public class PhoneTextWatcher implements TextWatcher {

    public final SyriraServiceDetailActivity activity;
    /** Set instead of activity on the profile page, whose phone field only mirrors the request. */
    public final AccountProfileFragment fragment;

    /** Set instead of activity on the address form, where typing clears the field's error. */
    public final AddAddressActivity addressActivity;

    public PhoneTextWatcher(SyriraServiceDetailActivity activity) {
        this.activity = activity;
        this.fragment = null;
        this.addressActivity = null;
    }

    public PhoneTextWatcher(AccountProfileFragment fragment) {
        this.activity = null;
        this.fragment = fragment;
        this.addressActivity = null;
    }

    public PhoneTextWatcher(AddAddressActivity addressActivity) {
        this.activity = null;
        this.fragment = null;
        this.addressActivity = addressActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String number = s.toString().trim();
        if (fragment != null) {
            // Profile page: the shown number is the one the profile will be saved with.
            fragment.presenter.profileRequest.setPhone(number);
            return;
        }
        if (addressActivity != null) {
            addressActivity.phoneInput.setError(null);
            return;
        }
        activity.savedNumberText.setVisibility(View.GONE);
        activity.saveNumberLayout.setVisibility(number.length() > 0 && activity.refreshLoginState()
                ? View.VISIBLE : View.GONE);
        activity.customerDetail = null;
        activity.updateRefreshButton(false);
        activity.customerDetailLayout.setVisibility(View.GONE);
        activity.errorText.setVisibility(View.GONE);   // the last number's lookup error
        if (activity.serviceType == 250) activity.nominalSpinner.setSelection(0);   // the bill is picked again for this number's lookup

        if (activity.serviceDetail != null && activity.serviceType != 250 && activity.serviceType != 376) {
            long providerCode = number.length() >= 4 ? activity.findProviderCode(number.substring(0, 4)) : -1;
            if (providerCode != -1 && providerCode != activity.lastSelected) {
                activity.lastSelected = (int) providerCode;
                ArrayList<String> nominals = activity.buildNominalLabels(providerCode);
                activity.nominalSpinner.setAdapter(activity.createNominalAdapter(
                        activity.serviceDetail.getNominalInitialText(), nominals));
                activity.operatorFrame.setVisibility(View.VISIBLE);
                activity.operatorLayout.setVisibility(View.GONE);
                for (Prefix prefix : activity.serviceDetail.getPrefix()) {
                    if (prefix.getProviderCode() != providerCode) continue;
                    final String image = prefix.getImage();
                    ImageLoader.load(activity, image, new ImageCallback() {
                        @Override
                        public void onLoaded(Bitmap bitmap) {
                            activity.operatorImage.setImageBitmap(bitmap);
                            activity.imageUrl = image;
                        }

                        @Override
                        public void onFailed() {
                        }
                    });
                    break;
                }
            } else if (providerCode == -1 && activity.lastSelected != -1) {
                activity.lastSelected = -1;
                activity.nominalSpinner.setAdapter(activity.createNominalAdapter(
                        activity.serviceDetail.getNominalInitialText(), new ArrayList<>()));
                activity.paymentDetailLayout.setVisibility(View.GONE);
            }
            if (providerCode == -1 && number.length() >= 4
                    && (activity.operatorSpinner.getAdapter() == null || activity.operatorLayout.getVisibility() != View.VISIBLE)) {
                // No prefix names the operator (a meter number): the user picks it from the operator spinner, row 0 its label.
                ArrayList<PulsaProviderModel> operators = new ArrayList<>();
                operators.add(null);
                for (Group group : activity.serviceDetail.getGroup()) {
                    PulsaProviderModel operator = new PulsaProviderModel(group.getProviderCode(), 0);
                    operator.setImage(group.getImage());
                    operators.add(operator);
                }
                activity.operatorSpinner.setAdapter(new PulsaProviderAdapter(operators));
                activity.operatorSpinner.setEnabled(true);
                activity.operatorFrame.setVisibility(View.GONE);
                activity.operatorLayout.setVisibility(View.VISIBLE);
            }
        }
        activity.updateContinueButton();
    }
}
