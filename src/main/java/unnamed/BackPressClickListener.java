/*
 * Turns any click on its view into a back press on the retrieval activity, as if the user had
 * pressed back.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.ui.o2o.retrieval.O2ORetrievalActivity;

public class BackPressClickListener implements View.OnClickListener {

    public final O2ORetrievalActivity activity;

    public BackPressClickListener(O2ORetrievalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
