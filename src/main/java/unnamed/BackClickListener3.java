/*
 * A click listener that calls the held activity's onBackPressed on any click, so its view acts
 * like the system back key.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.ui.o2o.handover.O2OHandoverActivity;

public class BackClickListener3 implements View.OnClickListener {
    public final O2OHandoverActivity activity;

    public BackClickListener3(O2OHandoverActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
