package com.syrira.apps.ui.o2o.handover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.response.O2OTransactionsModel;
import com.syrira.apps.ui.o2o.signature.O2OSignatureActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ApplicationComponentImpl;
import unnamed.AppUtils2;
import unnamed.BackClickListener3;
import unnamed.BaseActivity;
import unnamed.ConnectionErrorDialog;
import unnamed.HandoverPresenter;
import unnamed.HandoverSubmitListener;
import unnamed.HandoverView;
import unnamed.O2ORetrievalAdapter;
import unnamed.SearchSubmitListener;
import unnamed.TransactionsScrollListener;

/**
 * O2O hand-over ("Penyerahan Barang"): the store's received shipments that wait for their
 * customers, page by page (TransactionsScrollListener), or the one found by its number
 * (SearchSubmitListener). A picked shipment is handed over with the receiver's name and the
 * customer's passcode (HandoverSubmitListener); the receiver then signs (O2OSignatureActivity)
 * and the list loads again.
 */
public class O2OHandoverActivity extends BaseActivity implements HandoverView {

    public static final int PAGE_SIZE = 10;
    public static final int REQUEST_SIGNATURE = 2001;

    public HandoverPresenter presenter;

    public Toolbar toolbar;
    public CoordinatorLayout rootLayout;
    public EditText shipmentNumberInput;
    public ImageView searchButton;
    public RecyclerView transactionsRecycler;
    public O2ORetrievalAdapter adapter;
    public TextView emptyText;
    public View progressWrapper;

    // the hand-over form of the picked shipment
    public LinearLayout handoverForm;
    public TextView selectedShipmentText;
    public EditText receiverNameInput;
    public EditText passcodeInput;
    public Button submitButton;

    public O2OTransactionsModel selectedTransaction;
    /** The staff user the hand-over is made for (the logged-in user's id, see refreshLoginState). */
    public String referenceCode;

    public int page = 1;
    /** Set while a page is loading (and when no page is left), so scrolling asks only once. */
    public boolean busy = false;
    public int lastPageSize = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = ((ApplicationComponentImpl.ScreenComponentImpl) activityComponent).this$0.o2oHandoverPresenterProvider.get();
        setContentView(R.layout.activity_o2o_handover);
        presenter.view = this;

        toolbar = findViewById(R.id.toolbar);
        rootLayout = findViewById(R.id.rootLayout);
        shipmentNumberInput = findViewById(R.id.handover_shipment_number_input);
        searchButton = findViewById(R.id.handover_search_button);
        transactionsRecycler = findViewById(R.id.handover_transactions_recycler);
        emptyText = findViewById(R.id.empty_text);
        progressWrapper = findViewById(R.id.progressBarWrapper);
        handoverForm = findViewById(R.id.handover_form);
        selectedShipmentText = findViewById(R.id.handover_selected_shipment_text);
        receiverNameInput = findViewById(R.id.handover_receiver_name_input);
        passcodeInput = findViewById(R.id.handover_passcode_input);
        submitButton = findViewById(R.id.handover_submit_button);

        toolbar.setNavigationIcon(R.drawable.ic_gen_arrow);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.penyerahan_barang));
        toolbar.setNavigationOnClickListener(new BackClickListener3(this));

        adapter = new O2ORetrievalAdapter(getLayoutInflater(), this::selectTransaction);
        transactionsRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        transactionsRecycler.setAdapter(adapter);
        transactionsRecycler.addOnScrollListener(new TransactionsScrollListener(this));

        shipmentNumberInput.setOnEditorActionListener(new SearchSubmitListener(this));
        searchButton.setOnClickListener(view -> {
            if (AppUtils2.textLength(shipmentNumberInput) > 0) {
                presenter.searchShipment(shipmentNumberInput.getText().toString().trim());
                AppUtils.hideKeyboard(this);
            } else {
                reload();
            }
        });
        submitButton.setOnClickListener(new HandoverSubmitListener(this));
        handoverForm.setVisibility(View.GONE);

        reload();
    }

    /** Loads the waiting shipments again from page 1. */
    public void reload() {
        if (!refreshLoginState()) return;
        referenceCode = userToken;
        page = 1;
        busy = true;
        progressWrapper.setVisibility(View.VISIBLE);
        presenter.loadTransactions(this, userToken, page);
    }

    public boolean canLoadMore() {
        return lastPageSize >= PAGE_SIZE;
    }

    /** A hand-over needs a logged-in staff user, who is then the reference of the request. */
    public boolean isReadyToSubmit() {
        if (!refreshLoginState()) return false;
        referenceCode = userToken;
        return true;
    }

    public void selectTransaction(O2OTransactionsModel model) {
        selectedTransaction = model;
        selectedShipmentText.setText(model.getShipmentNumber() + " - " + model.getCustomerName());
        receiverNameInput.setText("");
        passcodeInput.setText("");
        handoverForm.setVisibility(View.VISIBLE);
        receiverNameInput.requestFocus();
    }

    public void showMessage(String message) {
        ConnectionErrorDialog dialog = new ConnectionErrorDialog(this);
        dialog.parentView = rootLayout;
        dialog.message = message;
        dialog.actionText = "OK";
        dialog.show();
    }

    @Override
    public void setLoading(boolean loading) {
        progressWrapper.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTransactions(List<O2OTransactionsModel> results) {
        lastPageSize = results.size();
        if (page <= 1) {
            adapter.items = new ArrayList<>(results);
            adapter.notifyDataSetChanged();
        } else {
            for (O2OTransactionsModel model : results) {
                adapter.items.add(model);
                adapter.notifyItemInserted(adapter.items.size() - 1);
            }
        }
        emptyText.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSearchResult(List<O2OTransactionsModel> results) {
        // A search shows only what was found; paging starts again with the next full load.
        lastPageSize = 0;
        busy = true;
        adapter.items = new ArrayList<>(results);
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(View.GONE);
        if (results.size() == 1) {
            selectTransaction(results.get(0));
        }
    }

    @Override
    public void onLoadFinished() {
        busy = false;
    }

    @Override
    public void showError(String message) {
        busy = false;
        showMessage(message);
    }

    @Override
    public void onHandedOver() {
        O2OTransactionsModel handedOver = selectedTransaction;
        selectedTransaction = null;
        handoverForm.setVisibility(View.GONE);
        shipmentNumberInput.setText("");
        Intent intent = new Intent(this, O2OSignatureActivity.class);
        intent.putExtra(O2OSignatureActivity.EXTRA_ORDER_ID, handedOver == null ? "" : handedOver.getShipmentNumber());
        startActivityForResult(intent, REQUEST_SIGNATURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SIGNATURE) {
            reload();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.view = null;
    }
}
