package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;

import com.syrira.apps.R;
import com.syrira.apps.data.models.request.UpdateQTYRemoteCartRequest;
import com.syrira.apps.utils.DeviceHelper;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Sends the remote quantity update only after every requested permission is granted. The payload
 * includes IMEI, IMSI, MAC and serial values.
 */
public class CartPermissionListener implements MultiplePermissionsListener {

    public final Activity activity;
    public final TierPriceAdapter cartView;
    public final UpdateQTYRemoteCartRequest request;
    public final int quantity;

    public CartPermissionListener(TierPriceAdapter cartView, UpdateQTYRemoteCartRequest request, int quantity, Activity activity) {
        this.cartView = cartView;
        this.request = request;
        this.quantity = quantity;
        this.activity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Both dialog buttons hand the token on, so the pending permission request is either
        // continued or cancelled.
        new AlertDialog.Builder(activity).setMessage(R.string.text_permission_rationale)
                .setNegativeButton(android.R.string.cancel,
                        (dialog, which) -> TierPriceAdapter.cancelPermission(token, dialog, which))
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> TierPriceAdapter.continuePermission(token, dialog, which))
                .show();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // check if all permissions are granted
        if (report.areAllPermissionsGranted()) {
            // If any permission is denied, nothing is sent and nothing is reported back. Indices 0
            // and 1 request two separate IMEI readings.
            cartView.sendRemoteUpdate(request, quantity,
                    new CheckoutPayloadBuilder(activity).build(), AppSessionHelper.getSessionId(), DeviceHelper.getImei(activity, 0),
                    DeviceHelper.getImei(activity, 1), Build.MODEL, Build.SERIAL, DeviceHelper.getMacAddress(),
                    DeviceHelper.getImsi(activity), AppInfoHelper.getAppVersion());
        }

    }
}
