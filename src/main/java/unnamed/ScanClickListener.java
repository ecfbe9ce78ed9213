package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Scan button of a search screen: starts a barcode scan whose result comes back to the
 * activity's onActivityResult.
 */
public class ScanClickListener implements View.OnClickListener {
    public final Activity activity;

    public ScanClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BarcodeIntentIntegrator integrator = new BarcodeIntentIntegrator(activity);
        integrator.extras.put("PROMPT_MESSAGE", "Pencarian melalui barcode");
        integrator.extras.put("BEEP_ENABLED", true);
        integrator.initiateScan();
    }
}
