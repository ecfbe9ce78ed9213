/*
 * Opens a sort dialog for whichever screen built this listener. Each constructor sets exactly one
 * of the two activity fields and leaves the other null, and onClick branches on which one is set.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.syrira.apps.ui.activities.SearchActivity;
import com.syrira.apps.ui.o2o.report.O2OReportActivity;

public class SortClickListener implements View.OnClickListener {
    public final O2OReportActivity activity;
    /** Set instead of activity on the search screen, which has its own sort dialog. */
    public final SearchActivity searchActivity;

    public SortClickListener(O2OReportActivity activity) {
        this.activity = activity;
        this.searchActivity = null;
    }

    public SortClickListener(SearchActivity activity) {
        this.activity = null;
        this.searchActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (searchActivity != null) {
            // The search screen's current sort is preselected; the choice goes to onSortSelected.
            SortDialog.newInstance(searchActivity.sort, searchActivity)
                    .show(searchActivity.getSupportFragmentManager(), "SortDialog");
            return;
        }
        // On the report screen, the activity's current filter is passed to the dialog as the
        // "sortString" argument.
        String sortString = activity.filter;
        SortDialogFragment sortDialogFragment = new SortDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sortString", sortString);
        sortDialogFragment.setArguments(bundle);
        // The chosen sort goes back to the report activity through a SortListener wrapping it, set
        // before the dialog is shown.
        sortDialogFragment.listener = new SortListener(activity);
        sortDialogFragment.show(
                activity.getSupportFragmentManager(), "O2OSortDialog");
    }
}
