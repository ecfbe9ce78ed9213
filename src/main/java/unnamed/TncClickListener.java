package unnamed;

import android.view.View;
import com.syrira.apps.ui.syriraService.SyriraServiceDetailActivity;

/**
 * Terms header: shows or hides the service's terms text.
 */
public class TncClickListener implements View.OnClickListener {

    public final SyriraServiceDetailActivity activity;

    public TncClickListener(SyriraServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.tncText.setVisibility(activity.tncText.getVisibility() == View.VISIBLE
                ? View.GONE : View.VISIBLE);
    }
}
