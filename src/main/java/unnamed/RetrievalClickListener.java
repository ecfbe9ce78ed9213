package unnamed;

import android.view.View;

import com.syrira.apps.ui.o2o.retrieval.O2ORetrievalActivity;

/**
 * Forwards any click on the bound view to the retrieval activity's action handler.
 */
public class RetrievalClickListener implements View.OnClickListener {

    public final O2ORetrievalActivity activity;

    public RetrievalClickListener(O2ORetrievalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onActionClick();
    }
}
