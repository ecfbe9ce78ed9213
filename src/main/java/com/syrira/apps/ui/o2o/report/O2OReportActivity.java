package com.syrira.apps.ui.o2o.report;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.response.O2OTransactionSummariesModel;
import com.syrira.apps.data.models.response.O2OTransactionsModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ApplicationComponentImpl;
import unnamed.BaseActivity;
import unnamed.ConnectionErrorDialog;
import unnamed.O2OReportListener;
import unnamed.O2ORetrievalAdapter;
import unnamed.O2OScrollListener;
import unnamed.ReportPresenter;
import unnamed.ReportSummaryAdapter;
import unnamed.ReportView;
import unnamed.SortClickListener;
import unnamed.SummariesView;
import unnamed.TransactionsRepository;

/**
 * O2O reports ("Laporan"): the store's monthly summaries of handed-over shipments (a tapped month
 * opens its detail, ReportSummaryClickListener) and the store's transaction list, page by page
 * (TransactionsRepository for the first page, O2OScrollListener for the next ones). The sort
 * (SortClickListener: newest or oldest first) orders the months and is sent with the list
 * requests.
 */
public class O2OReportActivity extends BaseActivity implements ReportView, SummariesView, O2OReportListener {

    public static final int PAGE_SIZE = 10;

    public ReportPresenter presenter;
    public TransactionsRepository transactionsRepository;

    public Toolbar toolbar;
    public CoordinatorLayout rootLayout;
    public View sortButton;
    public RecyclerView summariesRecycler;
    public ReportSummaryAdapter summaryAdapter;
    public RecyclerView transactionsRecycler;
    public O2ORetrievalAdapter transactionsAdapter;
    public TextView emptyText;
    public View progressWrapper;

    /** The sort sent with the list requests: "desc" newest first, "asc" oldest first. */
    public String filter = "desc";
    /** The staff user the report is asked for (the logged-in user's id, see refreshLoginState). */
    public String merchantCode;
    public int page = 1;
    /** Set while a further page is loading (and when none is left), so scrolling asks only once. */
    public boolean loading = false;
    public int lastPageSize = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = ((ApplicationComponentImpl.ScreenComponentImpl) activityComponent).this$0.o2oReportPresenterProvider.get();
        transactionsRepository = new TransactionsRepository();
        setContentView(R.layout.activity_o2o_report);
        presenter.view = this;
        transactionsRepository.view = this;

        toolbar = findViewById(R.id.toolbar);
        rootLayout = findViewById(R.id.rootLayout);
        sortButton = findViewById(R.id.report_sort_button);
        summariesRecycler = findViewById(R.id.report_summaries_recycler);
        transactionsRecycler = findViewById(R.id.report_transactions_recycler);
        emptyText = findViewById(R.id.empty_text);
        progressWrapper = findViewById(R.id.progressBarWrapper);

        toolbar.setNavigationIcon(R.drawable.ic_gen_arrow);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.laporan));
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        summaryAdapter = new ReportSummaryAdapter(getLayoutInflater(), this);
        summariesRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        summariesRecycler.setAdapter(summaryAdapter);

        transactionsAdapter = new O2ORetrievalAdapter(getLayoutInflater(), null);
        transactionsRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        transactionsRecycler.setAdapter(transactionsAdapter);
        transactionsRecycler.addOnScrollListener(new O2OScrollListener(this));

        sortButton.setOnClickListener(new SortClickListener(this));

        reload();
    }

    /** Loads the summaries and the first page of the list again. */
    public void reload() {
        if (!refreshLoginState()) return;
        merchantCode = userToken;
        page = 1;
        loading = true;
        presenter.loadSummaries(this, merchantCode);
        transactionsRepository.loadTransactions(this, merchantCode, filter, page);
    }

    public boolean canLoadMore() {
        return lastPageSize >= PAGE_SIZE;
    }

    @Override
    public void setLoading(boolean loading) {
        progressWrapper.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSummaries(List<O2OTransactionSummariesModel> summaries) {
        List<O2OTransactionSummariesModel> ordered = new ArrayList<>(summaries);
        // The month codes (yyyy-MM) order the months; the sort picks the direction.
        Collections.sort(ordered, (a, b) -> String.valueOf(a.getId()).compareTo(String.valueOf(b.getId())));
        if (!"asc".equalsIgnoreCase(filter)) {
            Collections.reverse(ordered);
        }
        summaryAdapter.items = ordered;
        summaryAdapter.notifyDataSetChanged();
        refreshView();   // the empty text reads both lists, whichever answer came first
    }

    @Override
    public void setTransactions(List<O2OTransactionsModel> transactions) {
        lastPageSize = transactions.size();
        transactionsAdapter.items = new ArrayList<>(transactions);
        loading = false;
    }

    @Override
    public void refreshView() {
        transactionsAdapter.notifyDataSetChanged();
        emptyText.setVisibility(transactionsAdapter.items.isEmpty() && summaryAdapter.items.isEmpty()
                ? View.VISIBLE : View.GONE);
    }

    @Override
    public void appendTransactions(List<O2OTransactionsModel> transactions) {
        lastPageSize = transactions.size();
        for (O2OTransactionsModel model : transactions) {
            transactionsAdapter.items.add(model);
            transactionsAdapter.notifyItemInserted(transactionsAdapter.items.size() - 1);
        }
    }

    @Override
    public void showTransactionHistory(List<O2OTransactionsModel> transactions) {
        setLoading(false);
        appendTransactions(transactions);
        onLoadMoreFinished();
    }

    @Override
    public void onLoadMoreFinished() {
        loading = false;
    }

    @Override
    public void showMessage(String message) {
        showError(message);
    }

    @Override
    public void showError(String message) {
        setLoading(false);
        loading = false;
        ConnectionErrorDialog dialog = new ConnectionErrorDialog(this);
        dialog.parentView = rootLayout;
        dialog.message = message;
        dialog.actionText = "OK";
        dialog.show();
    }
}
