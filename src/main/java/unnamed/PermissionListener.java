package unnamed;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dexter listener of a screen's start-up permission request (see PermissionHelper). The request
 * is always continued after a rationale, and onDone runs once the user has answered, granted or
 * not, so the screen's setup never waits on a refusal.
 */
public class PermissionListener implements MultiplePermissionsListener {
    public final PermissionHelper helper;
    public final Function0<Unit> onDone;

    public PermissionListener(PermissionHelper helper, Function0<Unit> onDone) {
        this.helper = helper;
        this.onDone = onDone;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (onDone != null) {
            onDone.invoke();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
