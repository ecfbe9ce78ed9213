/*
 * Shows the detail rows of one report, chosen by the "code" extra, under a title built from the
 * "month" extra. onCreate takes the presenter from the screen component, registers this activity
 * as its view and builds the vertical list. If refreshLoginState succeeds, it shows the progress
 * bar and asks the O2O controller for the detail, passing the result handler
 * TransactionSummariesDetailPresenter wrapped around the presenter. Results come back through
 * showSummariesDetail, and failures come back through showError or showMessage; both paths hide
 * the progress bar.
 */
package com.syrira.apps.ui.o2o.reportDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.Syrira;
import com.syrira.apps.R;
import com.syrira.apps.data.models.response.O2OTransactionSummariesDetailModel;

import java.util.ArrayList;

import unnamed.ApplicationComponentImpl;
import unnamed.BaseActivity;
import unnamed.ConnectionErrorDialog;
import unnamed.O2OReportDetailAdapter;
import unnamed.SummariesDetailPresenter;
import unnamed.SummariesDetailView;
import unnamed.TransactionSummariesDetailPresenter;

public class O2OReportDetailActivity extends BaseActivity implements SummariesDetailView {

    public SummariesDetailPresenter presenter;

    public CoordinatorLayout rootLayout;

    public androidx.appcompat.widget.Toolbar toolbar;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public O2OReportDetailAdapter adapter;
    public TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = ((ApplicationComponentImpl.ScreenComponentImpl) activityComponent).this$0.o2oReportDetailPresenterProvider.get();

        setContentView(R.layout.activity_o2o_report_detail);
        // The presenter keeps this activity as its view until onDestroy clears it.
        presenter.view = this;

        rootLayout = findViewById(R.id.rootLayout);
        toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.tvReportDetailTitle);
        recyclerView = findViewById(R.id.rvReportDetail);
        progressBar = findViewById(R.id.progressbar);

        toolbar.setNavigationIcon(R.drawable.ic_gen_arrow);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.detail_laporan);
        }
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
        adapter = new O2OReportDetailAdapter(getLayoutInflater());

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // If the extra is absent, code is null and is passed to the request unchanged.
        String code = getIntent().getStringExtra("code");

        String month = getIntent().getStringExtra("month");

        if (month != null) {
            // The month gets a leading space, so "March" is shown as " March"; with no month
            // extra, the layout's own text stays.
            titleText.setText(String.format(" %s", month));
        }

        // The request is sent only when the login state refreshes; otherwise the progress bar
        // stays hidden and the list stays empty.
        if (refreshLoginState()) {
            progressBar.setVisibility(View.VISIBLE);
            Syrira.getInstance().getO2OController().getTransactionsSummariesDetail(this, userToken, code, new TransactionSummariesDetailPresenter(presenter));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The activity detaches itself so the presenter no longer holds a destroyed activity as
        // its view.
        presenter.view = null;
    }

    @Override
    public void showMessage(String error) {
        // Plain messages use the same error dialog as failures.
        showError(error);
    }

    @Override
    public void showSummariesDetail(ArrayList<O2OTransactionSummariesDetailModel> results) {
        progressBar.setVisibility(View.GONE);
        // The adapter takes the result list itself, not a copy, and every row is redrawn.
        adapter.items = results;
        adapter.notifyDataSetChanged();
    }

    /**
     * Left empty because onCreate shows the progress bar directly before the request.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String error) {
        progressBar.setVisibility(View.GONE);
        ConnectionErrorDialog errorDialog = new ConnectionErrorDialog(this);
        errorDialog.parentView = rootLayout;
        errorDialog.message = error;
        errorDialog.actionText = "OK";
        errorDialog.show();
    }
}
