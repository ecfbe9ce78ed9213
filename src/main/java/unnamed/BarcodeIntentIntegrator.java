package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts a barcode scan and reads its result, in the way of the ZXing scan intent: the scan screen
 * (captureActivity, or any app answering ACTION_SCAN) is started for REQUEST_CODE with the given
 * extras and answers with SCAN_RESULT and SCAN_RESULT_FORMAT.
 */
public class BarcodeIntentIntegrator {
    public static final int REQUEST_CODE = 0x0000c0de;
    public static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";

    public final Activity activity;
    public Class<?> captureActivity;
    public final Map<String, Object> extras = new HashMap<>();

    public BarcodeIntentIntegrator(Activity activity) {
        this.activity = activity;
    }

    public Intent createScanIntent() {
        Intent intent = new Intent(ACTION_SCAN);
        if (captureActivity != null) {
            intent.setClass(activity, captureActivity);
        } else {
            intent.setPackage(activity.getPackageName());
        }
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        for (Map.Entry<String, Object> extra : extras.entrySet()) {
            Object value = extra.getValue();
            if (value instanceof Integer) {
                intent.putExtra(extra.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(extra.getKey(), (Long) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(extra.getKey(), (Boolean) value);
            } else if (value instanceof Double) {
                intent.putExtra(extra.getKey(), (Double) value);
            } else if (value instanceof Float) {
                intent.putExtra(extra.getKey(), (Float) value);
            } else if (value != null) {
                intent.putExtra(extra.getKey(), value.toString());
            }
        }
        return intent;
    }

    public void initiateScan() {
        activity.startActivityForResult(createScanIntent(), REQUEST_CODE);
    }

    /**
     * The scan result for REQUEST_CODE (with null contents when cancelled), or null for any other
     * request.
     */
    public static ScanResult parseActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return null;
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            return new ScanResult(data.getStringExtra("SCAN_RESULT"), data.getStringExtra("SCAN_RESULT_FORMAT"));
        }
        return new ScanResult(null, null);
    }

    public static ScanResult parseResult(int requestCode, int resultCode, Intent data) {
        return parseActivityResult(requestCode, resultCode, data);
    }
}
