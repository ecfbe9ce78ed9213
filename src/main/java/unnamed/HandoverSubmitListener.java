/*
 * Handles the submit button on the O2O handover screen. If the receiver-name or passcode field is
 * empty, it shows a message asking the user to complete both. With both filled, a selected
 * transaction and isReadyToSubmit() true, it shows the progress view and posts the handover
 * through the O2O controller. The request carries the shipment number, reference code and both
 * inputs, and a PostDoneCallback built on the activity's presenter gets the result.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.O2OTransactionsModel;
import com.syrira.apps.ui.o2o.handover.O2OHandoverActivity;

public class HandoverSubmitListener implements View.OnClickListener {

    public final O2OHandoverActivity activity;

    public HandoverSubmitListener(O2OHandoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean isValid = true;
        if (AppUtils2.textLength(activity.receiverNameInput) == 0 ||
                AppUtils2.textLength(activity.passcodeInput) == 0) {
            isValid = false;
        }
        if (isValid) {
            // Without a selected transaction, or when the activity is not ready, the click does
            // nothing visible.
            if (activity.selectedTransaction != null) {
                if (activity.isReadyToSubmit()) {
                    activity.progressWrapper.setVisibility(View.VISIBLE);
                    HandoverPresenter presenter = activity.presenter;
                    O2OTransactionsModel transaction = activity.selectedTransaction;
                    Syrira.getInstance().getO2OController().postDone(
                            activity,
                            transaction.getShipmentNumber(),
                            activity.referenceCode,
                            activity.receiverNameInput.getText().toString(),
                            activity.passcodeInput.getText().toString(),
                            new PostDoneCallback(presenter));
                }
            }
        } else {
            activity.showMessage("Lengkapi isian pada \"Nama Penerima\" dan \"Passcode\"");
        }
    }

}
