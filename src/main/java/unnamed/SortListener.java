package unnamed;

import com.syrira.apps.data.models.search.Sort;
import com.syrira.apps.ui.o2o.report.O2OReportActivity;

/**
 * The sort picked on the O2O report ("desc" newest first, "asc" oldest first): it becomes the
 * report's filter and the report loads again.
 */
public class SortListener implements SortDialogFragment.SortDialogListener {
    public final O2OReportActivity activity;

    public SortListener(O2OReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSortChanged(Sort sort) {
        if (sort == null || sort.getDirection() == null) return;
        activity.filter = sort.getDirection();
        activity.reload();
    }
}
