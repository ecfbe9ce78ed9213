/*
 * Opens the report detail screen when a summary row is clicked, putting the summary id under
 * "code" and its month under "month" in the Intent. Nothing happens while the adapter's host is
 * null.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syrira.apps.data.models.response.O2OTransactionSummariesModel;
import com.syrira.apps.ui.o2o.report.O2OReportActivity;
import com.syrira.apps.ui.o2o.reportDetail.O2OReportDetailActivity;

public class ReportSummaryClickListener implements View.OnClickListener {

    public final ReportSummaryAdapter.SummaryViewHolder viewHolder;
    public final O2OTransactionSummariesModel summary;

    public ReportSummaryClickListener(ReportSummaryAdapter.SummaryViewHolder viewHolder, O2OTransactionSummariesModel summary) {
        this.viewHolder = viewHolder;
        this.summary = summary;
    }

    @Override
    public void onClick(View v) {
        O2OReportListener host = viewHolder.this$0.host;
        if (host != null) {
            O2OTransactionSummariesModel summary = this.summary;
            // The host is cast to O2OReportActivity, so any other O2OReportListener implementation
            // throws ClassCastException here.
            Activity activity = (O2OReportActivity) host;
            Intent intent = new Intent(activity, O2OReportDetailActivity.class);
            intent.putExtra("code", summary.getId());
            intent.putExtra("month", summary.getMonth());
            activity.startActivity(intent);
        }
    }
}
