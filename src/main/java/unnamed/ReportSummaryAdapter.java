package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.response.O2OTransactionSummariesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the O2O report: one month each, with the number of shipments handed over in it; a tap
 * opens the month's detail (ReportSummaryClickListener) from host.
 */
public class ReportSummaryAdapter extends RecyclerView.Adapter<ReportSummaryAdapter.SummaryViewHolder> {

    public final LayoutInflater inflater;
    public O2OReportListener host;
    public List<O2OTransactionSummariesModel> items = new ArrayList<>();

    public ReportSummaryAdapter(LayoutInflater inflater, O2OReportListener host) {
        this.inflater = inflater;
        this.host = host;
    }

    @Override
    public SummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SummaryViewHolder(this, inflater.inflate(R.layout.item_o2o_report_summary, parent, false));
    }

    @Override
    public void onBindViewHolder(SummaryViewHolder holder, int position) {
        O2OTransactionSummariesModel summary = items.get(position);
        holder.monthText.setText(summary.getMonth());
        holder.countText.setText(String.valueOf(summary.getCounts()));
        holder.itemView.setOnClickListener(new ReportSummaryClickListener(holder, summary));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class SummaryViewHolder extends RecyclerView.ViewHolder {
        /** The adapter the row belongs to. */
        public final ReportSummaryAdapter this$0;
        public final TextView monthText;
        public final TextView countText;

        public SummaryViewHolder(ReportSummaryAdapter adapter, View itemView) {
            super(itemView);
            this.this$0 = adapter;
            monthText = itemView.findViewById(R.id.item_o2o_summary_month_text);
            countText = itemView.findViewById(R.id.item_o2o_summary_count_text);
        }
    }
}
