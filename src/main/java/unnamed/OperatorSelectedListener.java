package unnamed;

import android.view.View;
import android.widget.AdapterView;
import com.syrira.apps.ui.syriraService.SyriraServiceDetailActivity;

/**
 * Operator spinner: position 0 is its hint; a real operator (group entry position - 1) fills the nominal list with its nominals
 * and gives the confirmation its picture.
 */
public class OperatorSelectedListener implements AdapterView.OnItemSelectedListener {

    public final SyriraServiceDetailActivity activity;

    public OperatorSelectedListener(SyriraServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (activity.serviceDetail == null || position <= 0
                || position - 1 >= activity.serviceDetail.getGroup().size()) {
            return;
        }
        long providerCode = activity.serviceDetail.getGroup().get(position - 1).getProviderCode();
        activity.imageUrl = activity.serviceDetail.getGroup().get(position - 1).getImage();   // the confirmation shows this operator
        activity.nominalSpinner.setAdapter(activity.createNominalAdapter(
                activity.serviceDetail.getNominalInitialText(), activity.buildNominalLabels(providerCode)));
        activity.updateContinueButton();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
