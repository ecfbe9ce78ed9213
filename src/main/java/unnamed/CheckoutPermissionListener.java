package unnamed;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.syrira.apps.R;
import com.syrira.apps.ui.activities.CheckoutActivity;

import java.util.List;

/**
 * The phone and storage permissions the order is placed with (legacy checkout): once granted the
 * order is placed; a denial stops with a message. Before asking again the customer is told why.
 */
public class CheckoutPermissionListener implements MultiplePermissionsListener {
    public final CheckoutActivity activity;

    public CheckoutPermissionListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            CheckoutActivity.startPlaceOrder(activity);
        } else {
            CheckoutActivity.hideLoadingFor(activity);
            AppUtils.showShortToast(activity, activity.getString(R.string.warning_proses_belum_berhasil2));
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, final PermissionToken token) {
        AlertDialogBuilder dialog = AlertDialogBuilder.create(activity, false);
        dialog.setTitleAndMessage(null, activity.getString(R.string.permission_phone_state_rationale));
        dialog.builder.setPositiveButton(activity.getString(R.string.ok), (d, which) -> CheckoutActivity.onContinuePermissionClicked(token, d, which));
        dialog.builder.setNegativeButton(activity.getString(R.string.tidak), (d, which) -> {
            CheckoutActivity.onCancelPermissionClicked(token, d, which);
            CheckoutActivity.hideLoadingFor(activity);
        });
        dialog.show();
    }
}
