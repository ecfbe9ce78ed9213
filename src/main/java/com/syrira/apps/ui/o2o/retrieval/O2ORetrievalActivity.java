/*
 * Runs the goods-receiving screen: it lists received transactions page by page, looks up a typed
 * or scanned shipment number, confirms it in a dialog, posts it and then reloads the list.
 * onCreate wires the views and listeners and loads page 1 through the presenter. Lookups go to the
 * O2O controller's getShipment with a GetShipmentCallback around the presenter. The presenter
 * answers through the view methods below: showTransactions replaces the list, appendTransactions
 * extends it, showShipmentConfirmation opens the dialog and onShipmentPosted reloads. Each request
 * shows progressBarWrapper, and each result or error callback hides it again and clears isLoading.
 */
package com.syrira.apps.ui.o2o.retrieval;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.Syrira;
import com.syrira.apps.R;
import com.syrira.apps.data.models.response.O2OTransactionsModel;

import java.util.Calendar;
import java.util.List;

import unnamed.AlertDialogBuilder;
import unnamed.ApplicationComponentImpl;
import unnamed.AppUtils;
import unnamed.BarcodeIntentIntegrator;
import unnamed.BaseActivity;
import unnamed.ConnectionErrorDialog;
import unnamed.GetShipmentCallback;
import unnamed.KeyboardUtils;
import unnamed.O2ORetrievalAdapter;
import unnamed.O2ORetrievalPresenter;
import unnamed.O2ORetrievalView;
import unnamed.PostShipmentCallback;
import unnamed.RetrievalClickListener;
import unnamed.ScanClickListener;
import unnamed.ScanResult;
import unnamed.SearchEditorActionListener;

public class O2ORetrievalActivity extends BaseActivity implements O2ORetrievalView {

    public Toolbar toolbar;

    public EditText shipmentNumberInput;

    public ImageView searchButton, scanButton;

    public LinearLayout shippingListWrapper;
    public TextView shippingListText;

    public FrameLayout progressBarWrapper;

    public O2ORetrievalAdapter adapter;

    public LinearLayoutManager layoutManager;
    public RecyclerView shippingListRecycler;

    public O2ORetrievalPresenter presenter;

    public TextView emptyText;
    public CoordinatorLayout rootLayout;

    /**
     * Every result and error callback resets this to false, and this class never sets it to true.
     */
    public boolean isLoading = false;
    /**
     * The page number sent to loadTransactions starts at 1 and is reset to 1 after a shipment is
     * posted.
     */
    public int page = 1;

    /**
     * The dialog currently shown for confirmation, read from the builder after show so the cancel
     * and confirm buttons can dismiss it.
     */
    public AlertDialog dialog;

    /**
     * The builder and its inflated view are created on the first confirmation and reused for every
     * later one.
     */
    public AlertDialogBuilder confirmationDialog;
    public View confirmationView;

    // Looks up the shipment number typed into the input field, if any.
    public static void searchShipment(O2ORetrievalActivity activity) {
        // An empty input does nothing at all, not even hiding the keyboard. The number sent is
        // trimmed, so "  AB12 " is looked up as "AB12".
        if (AppUtils.textLength(activity.shipmentNumberInput) > 0) {
            if (activity.refreshLoginState()) {
                activity.progressBarWrapper.setVisibility(View.VISIBLE);
                Syrira.getInstance().getO2OController().getShipment(activity, activity.shipmentNumberInput.getText().toString().trim(), activity.userToken, new GetShipmentCallback(activity.presenter));
            }
            // The keyboard is hidden even when the login check fails and no request is sent.
            KeyboardUtils.hideKeyboard(activity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = ((ApplicationComponentImpl.ScreenComponentImpl) activityComponent).this$0.o2oRetrievalPresenterProvider.get();

        setContentView(R.layout.activity_o2o_retrieval);
        presenter.view = this;

        toolbar = findViewById(R.id.toolbar);
        shipmentNumberInput = findViewById(R.id.shipment_number_input);
        scanButton = findViewById(R.id.scan_button);
        shippingListWrapper = findViewById(R.id.shipping_list_wrapper);
        shippingListText = findViewById(R.id.shipping_list_text);
        shippingListRecycler = findViewById(R.id.shipping_list_recycler);
        rootLayout = findViewById(R.id.rootLayout);
        progressBarWrapper = findViewById(R.id.progressBarWrapper);
        emptyText = findViewById(R.id.empty_text);
        searchButton = findViewById(R.id.shipment_number_search_button);

        toolbar.setNavigationIcon(R.drawable.ic_gen_arrow);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.terima_barang));
        toolbar.setNavigationIcon(R.drawable.ic_gen_arrow);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // The adapter starts with no items and is filled by showTransactions.
        adapter = new O2ORetrievalAdapter(getLayoutInflater(), null);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        searchButton.setOnClickListener(view -> searchShipment(this));

        shipmentNumberInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        scanButton.setOnClickListener(new ScanClickListener(this));

        shippingListRecycler.setAdapter(adapter);
        shippingListRecycler.setLayoutManager(layoutManager);
        shippingListRecycler.addOnScrollListener(new RetrievalClickListener(this));

        if (refreshLoginState()) {
            progressBarWrapper.setVisibility(View.VISIBLE);
            // The first load asks for page 1 with an empty string as the third argument.
            presenter.loadTransactions(this, userToken, "",page);
        }
    }

    /** The search action: looks up the typed shipment number. */
    public void onActionClick() {
        searchShipment(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.view = null;
    }

    /**
     * Left empty, so messages from the presenter are not shown on this screen.
     */
    @Override
    public void showMessage(String error) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ScanResult result = BarcodeIntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        // If the scanner returns no result or no contents, the input is left unchanged.
        if (result == null) {
            return;
        }

        String scanned = result.contents;

        if (scanned == null) {
            return;
        }

        // The scanned text goes into the input first, and the request then reads it back trimmed,
        // so it matches a typed search. Unlike searchShipment, an empty scan is still sent and the
        // keyboard is not touched.
        shipmentNumberInput.setText(scanned);
        if (refreshLoginState()) {
            progressBarWrapper.setVisibility(View.VISIBLE);
            Syrira.getInstance().getO2OController().getShipment(this, shipmentNumberInput.getText().toString().trim(), userToken, new GetShipmentCallback(presenter));
        }
    }

    @Override
    public void showError(String error) {
        progressBarWrapper.setVisibility(View.GONE);
        isLoading = false;
        ConnectionErrorDialog errorDialog = new ConnectionErrorDialog(this);
        errorDialog.parentView = rootLayout;
        errorDialog.message = error;
        errorDialog.actionText = "OK";
        errorDialog.show();
    }

    @Override
    public void onShipmentPosted() {
        // After a post, the input is cleared and page 1 is loaded again, which replaces the list
        // through showTransactions. The progress bar is not shown for this reload.
        shipmentNumberInput.setText("");
        if (refreshLoginState()) {
            page = 1;
            presenter.loadTransactions(this, userToken, "", page);
        }
    }

    @Override
    public void showTransactions(List<O2OTransactionsModel> results) {
        progressBarWrapper.setVisibility(View.GONE);
        isLoading = false;
        // The adapter keeps this list object, and appendTransactions adds to it in place, so it
        // must be a mutable list.
        adapter.items = results;
        adapter.notifyDataSetChanged();
        if (results.size()>0) {
            emptyText.setVisibility(View.GONE);
            shippingListWrapper.setVisibility(View.VISIBLE);

            // The label shows today's date as dd-MM-yyyy. Calendar.MONTH counts from zero, hence
            // the +1, so day 5 with MONTH 2 gives "05-03-" followed by the year.
            String day = String.valueOf(Calendar.getInstance().get(Calendar.DATE));
            String month = String.valueOf(AppUtils.newStringBuilder("").append(Calendar.getInstance().get(Calendar.MONTH)+1).toString());
            String year = String.valueOf(AppUtils.newStringBuilder("").append(Calendar.getInstance().get(Calendar.YEAR)).toString());

            if(day.length()==1){
                day = AppUtils.concat("0",day);
            }

            if(month.length()==1){
                month = AppUtils.concat("0",month);
            }

            String ymd = day + "-" + month + "-" + year;

            String label = getString(R.string.daftar_barang_yang_diterima);

            shippingListText.setText(label +" "+ ymd);
        }else{
            // With no results, the empty message replaces the list section.
            emptyText.setVisibility(View.VISIBLE);
            shippingListWrapper.setVisibility(View.GONE);
        }
    }

    @Override
    public void appendTransactions(List<O2OTransactionsModel> results) {
        progressBarWrapper.setVisibility(View.GONE);
        isLoading = false;
        // New items are added to the adapter's own list, and each insertion is announced at the
        // new last index. An empty page inserts nothing, and emptyText is left as it was.
        List items = adapter.items;
        for (int i = 0; i < results.size(); i++) {
            items.add(results.get(i));
            adapter.notifyItemInserted(items.size() - 1);
        }
        if (items.size()>0) {
            shippingListWrapper.setVisibility(View.VISIBLE);
        }else{
            shippingListWrapper.setVisibility(View.GONE);
        }
    }

    @Override
    public void showShipmentConfirmation(final O2OTransactionsModel model) {
        progressBarWrapper.setVisibility(View.GONE);
        isLoading = false;
        // The view is inflated once, but the texts and click listeners are set again on every call
        // so the buttons act on the latest model.
        if (confirmationView == null) {
            confirmationView = getLayoutInflater().inflate(R.layout.layout_o2o_retrieval_confirmation, null);
        }
        View confirmationView = this.confirmationView;

        TextView shipmentText = confirmationView.findViewById(R.id.shipment_text);
        TextView nameText = confirmationView.findViewById(R.id.name_text);
        TextView descriptionText = confirmationView.findViewById(R.id.description_text);
        TextView retrieveDateText = confirmationView.findViewById(R.id.retrieve_date_text);
        TextView airwaybillText = confirmationView.findViewById(R.id.airwaybill_text);
        ImageView cancelButton = confirmationView.findViewById(R.id.cancel_button);
        Button confirmButton = confirmationView.findViewById(R.id.confirm_button);

        shipmentText.setText(model.getShipmentNumber());
        nameText.setText(model.getCustomerName());
        descriptionText.setText(model.getKeterangan());
        retrieveDateText.setText(model.getTimeReceived().toString());
        airwaybillText.setText(model.getAwb());

        cancelButton.setOnClickListener(view -> {
            // Tapping before a dialog has been stored does nothing.
            if (dialog == null) return;
            dialog.dismiss();
        });

        confirmButton.setOnClickListener(view -> {
            // If the login check fails, the dialog stays open and nothing is posted. Otherwise the
            // dialog closes before the post, and the outcome returns through PostShipmentCallback
            // to the presenter.
            if (refreshLoginState()) {
                if (dialog == null) return;
                dialog.dismiss();
                progressBarWrapper.setVisibility(View.VISIBLE);
                Syrira.getInstance().getO2OController().postShipment(this, model.getShipmentNumber(), userToken, new PostShipmentCallback(presenter));
            }
        });

        if (confirmationDialog == null) {
            confirmationDialog = AlertDialogBuilder.create(this, false);
        }

        // The same view is set on the reused builder each time before it is shown.
        confirmationDialog.setView(confirmationView);
        confirmationDialog.show();

        // The dialog is read only after show, so the field refers to the dialog that is now open.
        dialog = confirmationDialog.dialog;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
