/*
 * On click, puts the signature canvas into ERASER mode. It hides the erase button and the draw
 * options and shows the draw button.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.ui.o2o.signature.CanvasView;
import com.syrira.apps.ui.o2o.signature.O2OSignatureActivity;

public class SignatureEraseListener implements View.OnClickListener {
    public final O2OSignatureActivity activity;

    public SignatureEraseListener(O2OSignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.eraseButton.setVisibility(View.GONE);
        activity.drawButton.setVisibility(View.VISIBLE);
        activity.drawOptionsView.setVisibility(View.GONE);
        activity.canvasView.setMode(CanvasView.Mode.ERASER);
    }
}
