package unnamed;

import com.syrira.apps.R;
import com.syrira.apps.data.models.response.ErrorReturnBody;
import com.syrira.apps.data.models.v2.PhoneModel;
import com.syrira.apps.data.remote.controller.PulsaController;
import com.syrira.apps.Syrira;
import com.syrira.apps.ui.syriraService.SyriraServiceDetailActivity;

/**
 * Saved-number list of the e-service detail screen: removing a row deletes the number on the
 * server and, once that succeeded, from the list.
 */
public class ServicePhoneListener implements PhoneRemoveListener {
    public final SyriraServiceDetailActivity activity;

    public ServicePhoneListener(SyriraServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRemovePhone(final PhoneModel phone, final int position) {
        Syrira.getInstance().getPulsaController().delPhoneNumberV3(activity, phone,
                new PulsaController.PhoneActionCallback() {
                    @Override
                    public void onResponseSuccessful(ErrorReturnBody response) {
                        activity.phones.remove(phone);
                        // The rows are drawn again for other numbers: the choice and its mark go.
                        activity.selectedPhone = null;
                        activity.selectedPhoneIndex = -1;
                        for (PhoneNumberAdapter.ViewHolder row : activity.phoneAdapter.holders) {
                            row.circleImage.setImageResource(R.drawable.circle_white_bordered);
                        }
                        activity.phoneAdapter.notifyDataSetChanged();
                        if (activity.phones.isEmpty()) {
                            activity.showNoPhones();
                        }
                    }

                    @Override
                    public void onResponseNotSuccessful(String error) {
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }

                    @Override
                    public void onNullResponse() {
                    }

                    @Override
                    public void onNetNotConnected() {
                    }

                    @Override
                    public void onDoneCalling() {
                    }
                });
    }
}
