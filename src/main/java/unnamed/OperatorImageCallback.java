package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import com.syrira.apps.ui.syriraService.SyriraServiceConfirmationActivity;

/**
 * Operator icon of the e-service confirmation; a failed load hides the icon.
 */
public class OperatorImageCallback implements ImageCallback {

    public final SyriraServiceConfirmationActivity activity;

    public OperatorImageCallback(SyriraServiceConfirmationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        activity.operatorIcon.setImageBitmap(bitmap);
        activity.operatorIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailed() {
        activity.operatorIcon.setVisibility(View.GONE);
    }
}
