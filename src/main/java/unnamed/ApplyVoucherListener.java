package unnamed;

import com.syrira.apps.ui.cart.CartActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Phone and storage permissions for the cart's voucher button: once every one is granted the cart
 * applies the typed voucher, sending the device headers.
 */
public final class ApplyVoucherListener implements MultiplePermissionsListener {

    public final CartActivity activity;

    public ApplyVoucherListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            CartActivity.requestCartAction(activity, 2);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        activity.showPermissionRationale(token);
    }
}
