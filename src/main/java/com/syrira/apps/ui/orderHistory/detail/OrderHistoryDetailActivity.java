/*
 * Shows one past order's detail screen and relays user actions to an injected presenter, which
 * calls back through the view interface methods implemented here. Each resume, and each tap on the
 * empty layer's refresh button, reloads the order from the launching intent, either from a
 * parcelled model plus status or from an order id. The presenter then drives the title, detail,
 * loading and error methods; showOrderDetail also inflates the status pop-up that
 * showOrderStatuses later fills and shows in a dialog. Reorder collects device identifiers after a
 * runtime permission check and hands them to the presenter, while continue-payment opens the
 * order's stored deep link and falls back to a store install prompt.
 */
package com.syrira.apps.ui.orderHistory.detail;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v3.OrderHistoryModel;
import com.syrira.apps.data.models.v3.OrderHistoryStatusModel;
import com.syrira.apps.ui.cart.CartActivity;
import com.syrira.apps.utils.DeviceHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import javax.inject.Inject;

import unnamed.AppInfoHelper;
import unnamed.AppSessionHelper;
import unnamed.AppUtils;
import unnamed.AlertDialogBuilder;
import unnamed.BaseActivity;
import unnamed.CheckoutNavigator;
import unnamed.CheckoutPayloadBuilder;
import unnamed.ConnectionErrorDialog;
import unnamed.DialogHelper;
import unnamed.JsonConverter;
import unnamed.OrderHistoryAdapter2;
import unnamed.OrderHistoryDetailPresenter;
import unnamed.OrderHistoryDetailView;

/**
 * Presenter and adapter arrive by injection in onCreate; every view field below stays null until
 * onCreate's lookups run, so none of the view callbacks may fire before that.
 */
public class OrderHistoryDetailActivity extends BaseActivity implements OrderHistoryDetailView {

    @Inject
    public OrderHistoryDetailPresenter presenter;

    public static final String logTag = OrderHistoryDetailActivity.class.getSimpleName();
    public TextView paymentMethodText;
    public TextView paymentInfoText;
    public TextView statusText;
    public TextView dateText;
    public TextView reorderButton;
    public TextView dueDateText;
    public TextView dueDateTitleText;

    public LinearLayout statusWrapper, loadingWrapper;
    public ImageView statusToggleButton;

    public RecyclerView historyList;
    @Inject
    public OrderHistoryAdapter2 historyAdapter;
    public TextView emptyRefreshButton;

    public FrameLayout emptyLayer;

    public FrameLayout continuePaymentWrapper;
    public Button continuePaymentButton;

    public Drawable arrowUpIcon, arrowDownIcon;

    public FrameLayout rootFrame;
    public Toolbar toolbar;

    /**
     * Resolved once in onCreate; errorMessage is the fallback text used when showErrorMessage
     * receives null.
     */
    public String errorMessage, noInternetMessage, okLabel;

    //alert dialog for show history
    public View popUpView;
    /**
     * popUpContainer, shipmentNumberText and popUpCloseButton belong to popUpView and are assigned
     * only in showOrderDetail, so showOrderStatuses needs that call to have happened first.
     */
    public LinearLayout popUpContainer;
    public TextView shipmentNumberText;
    public ImageView popUpCloseButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // provides the presenter and the adapter
        this.activityComponent.inject(this);

        // Must precede every findViewById below, which would otherwise find nothing and leave the
        // fields null.
        setContentView(R.layout.activity_order_history_detail);

        // Set after injection, because the presenter field is null before it; presenter callbacks
        // reach this activity through this field, and onContinuePaymentClicked and
        // openPaymentDeeplink also route through it.
        presenter.view = this;

        rootFrame = findViewById(R.id.frame);
        loadingWrapper = findViewById(R.id.loading_wrapper);
        statusWrapper = findViewById(R.id.order_history_detail_status_wrapper);
        LinearLayout statusWrapperTop = findViewById(R.id.order_history_detail_status_wrapper_top);
        LinearLayout statusWrapperBottom = findViewById(R.id.order_history_detail_status_wrapper_bottom);
        dateText = (TextView) findViewById(R.id.order_history_detail_date);
        statusText = (TextView) findViewById(R.id.order_history_detail_status);
        paymentMethodText = (TextView) findViewById(R.id.order_history_detail_pay_method);
        paymentInfoText = (TextView) findViewById(R.id.order_history_detail_pay_method_info);
        dueDateText = (TextView) findViewById(R.id.order_history_detail_due_date);
        dueDateTitleText = (TextView) findViewById(R.id.order_history_detail_due_date_title);
        historyList = (RecyclerView) findViewById(R.id.order_history_detail_container);
        reorderButton = (TextView) findViewById(R.id.aftvReOrder);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        emptyLayer = (FrameLayout) findViewById(R.id.empty_layer);
        emptyRefreshButton = (TextView) findViewById(R.id.empty_refresh_button);
        statusToggleButton = (ImageView) findViewById(R.id.order_history_detail_status_button);
        arrowUpIcon = (getResources().getDrawable(R.drawable.ic_arrow_up));
        arrowDownIcon = (getResources().getDrawable(R.drawable.ic_arrows_down));

        errorMessage        = getString(R.string.problem_with_server);
        noInternetMessage   = getString(R.string.no_inet_connection);
        okLabel             = getString(R.string.ok);

        // A tap only starts the permission check in submitDeviceInfo; the reorder request itself
        // is sent from there.
        reorderButton.setOnClickListener(view -> {
            submitDeviceInfo();
        });

        statusToggleButton.setOnClickListener(view -> {
            toggleStatusWrapper((ImageView) view);
        });

        continuePaymentWrapper = findViewById(R.id.continuePaymentWrapper);

        continuePaymentButton = findViewById(R.id.btnContinuePayment);

        continuePaymentButton.setOnClickListener(v -> {
            onContinuePaymentClicked();
        });


        // Repeats onResume's loading from the same intent extras; if both kinds of extra are
        // present, both loads are requested. The empty layer is hidden straight away, and
        // showNoInternetError shows it again if the retry also fails.
        emptyRefreshButton.setOnClickListener(v -> {
            if (getIntent().hasExtra("PARCEL_ORDER_HISTORY_MODEL") && getIntent().hasExtra("status")) {
                // The parcelled extra is unwrapped back into the model before being handed over
                // with its status string.
                OrderHistoryModel model = (OrderHistoryModel) JsonConverter.unwrap(getIntent().getParcelableExtra("PARCEL_ORDER_HISTORY_MODEL"));
                String status = getIntent().getStringExtra("status");
                presenter.loadOrderDetail(model, status);
            }

            if(getIntent().hasExtra("ORDER_ID")) {
                String idOrder = getIntent().getStringExtra("ORDER_ID");
                presenter.loadOrderDetailByNumber(idOrder);
            }

            emptyLayer.setVisibility(View.GONE);
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after the base teardown so the presenter can release what it holds once the screen
        // is being destroyed.
        presenter.releaseResources();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including a return from the cart or a payment app, so the order is
        // fetched again each time the screen comes back.
        if (getIntent().hasExtra("PARCEL_ORDER_HISTORY_MODEL") && getIntent().hasExtra("status")) {
            OrderHistoryModel model = (OrderHistoryModel) JsonConverter.unwrap(getIntent().getParcelableExtra("PARCEL_ORDER_HISTORY_MODEL"));
            String status = getIntent().getStringExtra("status");
            presenter.loadOrderDetail(model, status);
        }

        if(getIntent().hasExtra("ORDER_ID")) {
            String idOrder = getIntent().getStringExtra("ORDER_ID");
            presenter.loadOrderDetailByNumber(idOrder);
        }
    }

    public final void onContinuePaymentClicked() {
        if (presenter.orderHistory != null) {
            String deeplinkContinuePayment = Uri.decode(presenter.orderHistory.getDeeplinkContinuePayment());
            ((OrderHistoryDetailView) presenter.view).openPaymentDeeplink(deeplinkContinuePayment);
        }
    }


    @Override
    public void showErrorMessage(String errorMessage) {

        // A null message falls back to the generic server text; the button closes the screen
        // rather than retrying.
        ConnectionErrorDialog dialog = new ConnectionErrorDialog(this);
        dialog
            .setAnchorView(rootFrame)
            .setMessage(errorMessage != null ? errorMessage : this.errorMessage)
            .setButtonLabel(okLabel)
            .setDuration(ConnectionErrorDialog.SnackbarDuration.LONG)
            .setCancelable(true)
            .setOnClickListener(v -> finish())
            .show();

    }

    @Override
    public void showNoInternetError() {
        // The empty layer goes up first so that, if the message is dismissed without leaving, the
        // refresh button is there to retry.
        showEmptyLayer();
        ConnectionErrorDialog dialog = new ConnectionErrorDialog(this);
        dialog
            .setAnchorView(rootFrame)
            .setMessage(noInternetMessage)
            .setButtonLabel(okLabel)
            .setDuration(ConnectionErrorDialog.SnackbarDuration.LONG)
            .setCancelable(true)
            .setOnClickListener(v -> finish())
            .show();
    }

    @Override
    public void showEmptyLayer() {
        emptyLayer.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        loadingWrapper.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    @Override
    public void setReorderButtonHidden(boolean hidden) {

        reorderButton.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showTitle(Spanned title) {

        // The title is set on the toolbar before it becomes the action bar; the back arrow then
        // finishes this activity.
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void showOrderDetail(OrderHistoryModel model) {
        // A reload that succeeds after a failed one uncovers the order.
        emptyLayer.setVisibility(View.GONE);

        //init root view
        popUpView = LayoutInflater.from(this).inflate(R.layout.pop_up_order_history_item, rootFrame, false);

        //init status wrapper for alert dialog
        popUpContainer = (LinearLayout) popUpView.findViewById(R.id.pop_up_order_histories_container);

        //init shipment number for alert dialog
        shipmentNumberText = (TextView) popUpView.findViewById(R.id.pop_up_order_history_shippment_num);

        //init close button for alert dialog
        popUpCloseButton = (ImageView) popUpView.findViewById(R.id.pop_up_order_history_close_button);

        dateText.setText(model.getCreatedDate());
        paymentMethodText.setText(model.getMethodPayment());
        paymentInfoText.setVisibility(model.getMethodPayment() != null ? View.VISIBLE : View.GONE);
        paymentInfoText.setText(model.getPaymentInfo());
        // The due-date title is shown only when the model carries a due date.
        dueDateTitleText.setVisibility(model.getDueDate() != null ? View.VISIBLE : View.GONE);
        dueDateText.setVisibility(dueDateTitleText.isShown() ? View.VISIBLE : View.GONE);
        dueDateText.setText(model.getDueDate());

        statusText.setText(model.getOrderStatus());
        // A fresh vertical layout manager is set on each call, and the adapter gets the model and
        // context before it is attached, so it binds with the current data.
        historyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        historyAdapter.setModelAndContext(this, model);
        historyList.setAdapter(historyAdapter);

        // Continue-payment is offered only when the model's flag says so; its button leads to
        // onContinuePaymentClicked.
        continuePaymentWrapper.setVisibility(model.isShowContinuePayment() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showInstallAppDialog(String appName, String paymentName, String packageID) {
        // The message names the missing app and the payment method; the store link targets the
        // given package id through the market scheme.
        String text = "Aplikasi "+appName+" tidak ditemukan pada perangkat Anda, Anda perlu melanjutkan proses pembayaran dengan "+paymentName+ " menggunakan aplikasi "+appName+".";
        String playStore = "market://details?id="+packageID;
        Intent appIntent = new Intent(Intent.ACTION_VIEW);
        appIntent.setData(Uri.parse(playStore));

        DialogHelper dialogHelper = new DialogHelper(this);
        // The dialog can't be dismissed by tapping outside, so the user must choose a button. If
        // no app handles the market link, the install tap only logs the exception.
        dialogHelper.setCancelable(false)
                    .setMessage(text)
                    .setNegativeButton("Batal", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setPositiveButton("Install", (dialog, which) -> {
                        dialog.dismiss();
                        try{
                            startActivity(appIntent);
                        }catch (ActivityNotFoundException e){
                            e.printStackTrace();
                        }
                    });

        // Failures while showing are logged and swallowed instead of crashing the screen.
        try {
            dialogHelper.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openPaymentDeeplink(String deeplinkSchema) {

        // On success the method returns at once; any failure, including no app registered for the
        // scheme, falls through to the install prompt below.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(deeplinkSchema.trim()));
            startActivity(intent);
            return;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // the deeplink could not be opened: offer to install the matching payment app
        String appName;
        String paymentName;
        String packageID = "";
        // Maps the link prefix to a wallet app: three recognised schemes each set a display name,
        // payment label and store package id, and any other prefix leaves packageID empty.
        if (deeplinkSchema.startsWith("shopeeid://")) {
            appName = "Shopee";
            paymentName = "Shopee Pay";
            packageID = "com.shopee.id";
        } else if (deeplinkSchema.startsWith("gojek://")) {
            appName = "GOJEK";
            paymentName = "GOPAY";
            packageID = "com.gojek.app";
        } else if (deeplinkSchema.startsWith("https://linkaja.id/") || deeplinkSchema.startsWith("linkaja://")) {
            appName = "LinkAja";
            paymentName = "LinkAja";
            packageID = "com.telkom.mwallet";
        } else {
            appName = "";
            paymentName = "";
        }

        // An empty package id means the scheme was not recognised, so no dialog appears and the
        // failed open stays silent.
        if (packageID.length() > 0) {
            ((OrderHistoryDetailView) presenter.view).showInstallAppDialog(appName, paymentName, packageID);
        }
    }

    @Override
    public void showOrderStatuses(List<OrderHistoryStatusModel> orderHistoryStatusModels, String shipmentNumber) {

        // Uses the pop-up views made by the latest showOrderDetail call.
        shipmentNumberText.setText(shipmentNumber);

        // Clears rows from any earlier call so statuses are not appended twice when the pop-up is
        // reopened.
        popUpContainer.removeAllViewsInLayout();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (OrderHistoryStatusModel orderHistoryStatusModel : orderHistoryStatusModels) {
            View view = inflater.inflate(R.layout.item_order_history_pop_up, popUpContainer, false);
            AppCompatImageView indicator = view.findViewById(R.id.item_pop_indicator);
            TextView date = view.findViewById(R.id.item_pop_date);
            TextView status = view.findViewById(R.id.item_pop_status);
            Drawable greyIcon = ResourcesCompat.getDrawable(view.getResources(), R.drawable.circle_solid_disable, null);
            Drawable greenIcon = ResourcesCompat.getDrawable(view.getResources(), R.drawable.circle_solid_enable, null);

            status.setText(orderHistoryStatusModel.getName());

            // A status without a date is one not yet reached: it gets the grey dot and no date
            // line, while a dated status shows green with its date.
            if (orderHistoryStatusModel.getDate() == null) { // grey indicator
                indicator.setImageDrawable(greyIcon);
                date.setVisibility(View.GONE);
            } else { // green indicator
                indicator.setImageDrawable(greenIcon);
                date.setText(orderHistoryStatusModel.getDate());
            }

            popUpContainer.addView(view);
        }

        // popUpView becomes the dialog content; the dialog is read from the builder only after
        // show, and the close button dismisses that instance.
        AlertDialogBuilder builder = AlertDialogBuilder.create(this, true);
        builder.setView(popUpView);
        builder.show();

        AlertDialog dialog = builder.dialog;

        popUpCloseButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    @Override
    public void openCart() {

        Intent intent = new Intent(this, CartActivity.class);
        // Request code 1101 marks this launch; the cart's result comes back through
        // onActivityResult.
        intent.putExtra("RECAFL", true);

        startActivityForResult(intent, 1101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result, whatever its request code, is passed to CheckoutNavigator after the base
        // handling.
        CheckoutNavigator.handleActivityResult(this, requestCode, resultCode, data);
    }

    @SuppressLint("HardwareIds")
    public void submitDeviceInfo() {
        //check permission read phone state in api >= 23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Dexter requests the three permissions together; if a rationale is due, a dialog lets
            // the user continue or cancel the pending request.
            Dexter
                .withActivity(this)
                .withPermissions(
                        android.Manifest.permission.READ_PHONE_STATE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

                        new AlertDialog.Builder(OrderHistoryDetailActivity.this)
                                .setMessage(R.string.text_permission_rationale)
                                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                                    onRationaleCancelClicked(token, dialog, which);
                                })
                                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                                    onRationaleContinueClicked(token, dialog, which);
                                })
                                .show();
                    }

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                        // The reorder goes out only when all three are granted; any denial ends
                        // the flow without a message.
                        if (report.areAllPermissionsGranted()) {


                            // Arguments are the checkout payload, session token, identifiers from
                            // getImei for indices 0 and 1, device model, serial, MAC address, IMSI
                            // and app info, in the order the presenter's method expects.
                            presenter.reOrderItems(
                                    new CheckoutPayloadBuilder(OrderHistoryDetailActivity.this).build(),
                                    AppSessionHelper.getToken(),
                                    DeviceHelper.getImei(OrderHistoryDetailActivity.this, 0),
                                    DeviceHelper.getImei(OrderHistoryDetailActivity.this, 1),
                                    Build.MODEL,
                                    Build.SERIAL,
                                    DeviceHelper.getMacAddress(),
                                    DeviceHelper.getImsi(OrderHistoryDetailActivity.this),
                                    AppInfoHelper.getInfo()
                            );

                        }
                    }
                }).check();

        } else {

            // Below API 23 these permissions are granted at install, so the request is sent
            // without a check; the serial here comes from DeviceHelper rather than Build.SERIAL.
            presenter.reOrderItems(
                    new CheckoutPayloadBuilder(OrderHistoryDetailActivity.this).build(),
                    AppSessionHelper.getToken(),
                    DeviceHelper.getImei(OrderHistoryDetailActivity.this, 0),
                    DeviceHelper.getImei(OrderHistoryDetailActivity.this, 1),
                    Build.MODEL,
                    DeviceHelper.getSerial(),
                    DeviceHelper.getMacAddress(),
                    DeviceHelper.getImsi(OrderHistoryDetailActivity.this),
                    AppInfoHelper.getInfo()
            );

        }
    }

    /**
     * Static so the rationale dialog's lambdas can call it; dismisses the dialog and cancels the
     * pending request, which then reaches onPermissionsChecked without all permissions granted, so
     * no reorder is sent.
     */
    public static void onRationaleCancelClicked(PermissionToken token, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        token.cancelPermissionRequest();
    }

    /**
     * Dismisses the rationale and lets Dexter go on to the system permission prompt.
     */
    public static void onRationaleContinueClicked(PermissionToken token, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        token.continuePermissionRequest();
    }

    /**
     * Only GONE counts as hidden: from GONE the wrapper slides in and the arrow points up, and any
     * other state slides it out with the down arrow, passing the same value 300 both ways.
     */
    public void toggleStatusWrapper(ImageView imageView) {
        if (statusWrapper.getVisibility() == View.GONE) {
            AppUtils.slideInFromTop(statusWrapper, 300);
            imageView.setImageDrawable(arrowUpIcon);
        } else {
            AppUtils.slideOutToTop(statusWrapper, 300);
            imageView.setImageDrawable(arrowDownIcon);
        }
    }
}
