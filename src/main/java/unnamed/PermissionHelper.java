package unnamed;

import android.Manifest;
import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The permissions a screen asks for when it opens (through Dexter, with a PermissionListener):
 * the login screen needs the phone state, whose device serial number goes with a login.
 */
public class PermissionHelper {
    public final Activity activity;
    public final List<String> permissions = new ArrayList<>();

    public PermissionHelper(Activity activity) {
        this.activity = activity;
        permissions.add(Manifest.permission.READ_PHONE_STATE);
    }
}
