/*
 * Runs the checkout screen for the order whose pre-checkout response sits in PCRSingleton;
 * rendering, totals and ordering all read it through getPreCheckout(), applyPreCheckoutResponse
 * replaces it and onBackPressed clears it. onCreate binds the views, shows the loader and fetches
 * remote configuration. Only the configuration listener sets isGoSendEnabled and makes the first
 * refreshCheckoutViews(true) call, which fills in the order number, one seller view per shipment,
 * the address spinner, the points panel and, through updateTotals, the price lines. Address and
 * map-location choices come back through onActivityResult and reload shipment methods or save
 * coordinates through the app's controllers. The payment button validates the sellers and then
 * reaches doPlaceOrder, which posts one order at a time, empties the Realm cart on success and
 * hands off to the payment screen.
 */
package com.syrira.apps.ui.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.syrira.apps.Syrira;
import com.syrira.apps.R;
import com.syrira.apps.data.models.request.GetAllShipmentMethodRequest;
import com.syrira.apps.data.models.request.RefreshAddressRequest;
import com.syrira.apps.data.models.response.AccountReturnBody;
import com.syrira.apps.data.models.response.ErrorReturnBody;
import com.syrira.apps.data.models.response.OauthAuthorizeResponse;
import com.syrira.apps.data.models.response.PlaceOrderResponse;
import com.syrira.apps.data.models.response.PrepareQuoteErrorResponse;
import com.syrira.apps.data.models.response.PrepareQuoteResponse;
import com.syrira.apps.data.models.response.checkout.AddressResponse;
import com.syrira.apps.data.models.response.checkout.PreCheckoutResponse;
import com.syrira.apps.data.models.response.checkout.ShipmentMethodResponse;
import com.syrira.apps.data.models.response.checkout.ShipmentResponse;
import com.syrira.apps.data.models.v2.PQRSingleton;
import com.syrira.apps.data.models.v2.PulsaSingleton;
import com.syrira.apps.data.models.v2.UpdateCoordinateAddressModel;
import com.syrira.apps.data.models.v2.WishlistSingleton;
import com.syrira.apps.data.models.v4.AsellerationModelV4;
import com.syrira.apps.data.models.v4.PCRSingleton;
import com.syrira.apps.data.models.v4.ProductCartModelRealm;
import com.syrira.apps.data.remote.controller.CheckoutController;
import com.syrira.apps.modules.createAddress.CreateAddressActivity;
import com.syrira.apps.ui.authentication.AuthActivity;
import com.syrira.apps.ui.cart.CartActivity;
import com.syrira.apps.ui.pickAddress.PickAddressActivity;
import com.syrira.apps.utils.DeviceHelper;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.KeyStatusConfigCallback;
import unnamed.AlertDialogBuilder;
import unnamed.AppInfoHelper;
import unnamed.AppSessionHelper;
import unnamed.AppUtils;
import unnamed.AddressUpdateCallback;
import unnamed.ApiCallback;
import unnamed.BaseActivity;
import unnamed.BannerTracker;
import unnamed.CheckoutNavigator;
import unnamed.CheckoutPayloadBuilder;
import unnamed.CheckoutPermissionListener;
import unnamed.CheckoutPontaListener;
import unnamed.CheckoutShipmentValidator;
import unnamed.CheckoutTracker;
import unnamed.ErrorTypeProvider;
import unnamed.GsonHelper;
import unnamed.PontaLoginDialog;
import unnamed.PreferencesStore;
import unnamed.RealmDatabase;
import unnamed.RealmQueryBuilder;
import unnamed.RealmResultList;
import unnamed.RefreshAddressCallback;
import unnamed.SessionManager;
import unnamed.StringConcatHelper;

public class CheckoutActivity extends BaseActivity {

    public final String logTag = CheckoutActivity.class.getSimpleName() + " ";
    public boolean isRefreshEnabled = true;
    public Spinner addressSpinner;
    /**
     * Passed to every seller model that refreshCheckoutViews builds, as its default-selection
     * flag; nothing in this class changes it.
     */
    public boolean isDefaultSelectedShipment = true;

    /**
     * Order number copied from the pre-checkout response in refreshCheckoutViews; it stays empty
     * when the response has none. The shipment validator receives it only at the moment the
     * validator is first created.
     */
    public String orderNumber = "";
    /**
     * Set only when the response's customer e-mail passes AppUtils.isValidEmail. It is sent with
     * map-picked coordinates in onActivityResult and given to the shipment validator when that
     * validator is created.
     */
    public String customerEmail = "";

    /**
     * Realm handle used to read and then delete the cart rows after an order succeeds; onDestroy
     * closes it if it is still open.
     */
    public RealmDatabase realmHelper = RealmDatabase.getInstance();
    /**
     * Guards doPlaceOrder against a second post while one is running; the success handler clears
     * it, and so does onDone.
     */
    public boolean isOrderInProgress = false;

    public GsonHelper jsonHelper;
    public LinearLayout orderIdRoot;
    public TextView orderIdText;
    public LinearLayout shipmentMethodWrapper;
    public TextView shipmentMethodError;
    public LinearLayout shippingAddressWrapper;
    public TextView shippingAddressError;
    public TextView selectedAddressText;
    public TextView changeAddressLink, addAddressLink;
    public TextView subtotalText ;
    public TextView shippingFeeText;
    public TextView voucherValueText;
    public TextView totalText;
    public LinearLayout loadingWrapper;
    public Button paymentButton;
    public View discountListView;

    /**
     * Created on the first refresh that has shipments and reused after that. Later refreshes
     * rebuild its seller list but keep the order number and e-mail it got at creation. It stays
     * null when no shipments ever arrived, in which case onPaymentButtonClick only hides the
     * loader.
     */
    public CheckoutShipmentValidator shipmentController;

    public CheckoutTracker analyticsTracker;

    public TextView diskonVoucherText;
    public TextView diskonOngkirText;

    /**
     * Last known delivery coordinates for the selected address, taken from the address data or
     * from a successful map pick. When set, the map picker opens with bounds around this point; it
     * is null when the address has no picked location.
     */
    public LatLng pickedLocation = null;

    /**
     * Built with the application instance; onCreate calls prepare() on it before asking its config
     * service for configurations.
     */
    public PreferencesStore remoteConfigManager = new PreferencesStore(Syrira.getInstance());
    public TextView goSendMessage, goSendChangeLocation;
    /**
     * Set from remote configuration in onCreate's listener. While it is false, address rendering
     * never touches goSendLayout, so the layout stays hidden as onCreate left it.
     */
    public boolean isGoSendEnabled = false;
    public AppCompatImageView goSendStateIcon;
    public LinearLayout goSendLayout;

    public LinearLayout pontaLayout;
    public TextView pontaPositiveText, pontaNegativeText;
    public ImageView pontaArrow;
    /**
     * Non-null once the points login dialog has been opened. While the dialog is visible,
     * showLoading and hideLoading drive its loading state instead of the screen overlay.
     * applyPontaId dismisses it and sets it back to null.
     */
    public PontaLoginDialog pontaDialog;

    /**
     * Forwarded to CheckoutNavigator.startPaymentActivity after a successful order. This class
     * never assigns it, so it keeps Java's default of false unless it is set through the public
     * field.
     */
    public boolean isPostPaid;

    /**
     * Dismisses the dialog before cancelling the pending Dexter permission request; the which
     * argument is there only to match a dialog click listener's signature.
     */
    public static void onCancelPermissionClicked(PermissionToken token, DialogInterface dialog, int which) {
        dialog.dismiss();
        token.cancelPermissionRequest();
    }

    /**
     * Counterpart of onCancelPermissionClicked: dismisses the dialog, then lets Dexter go on with
     * the pending permission request.
     */
    public static void onContinuePermissionClicked(PermissionToken token, DialogInterface dialog, int which) {
        dialog.dismiss();
        token.continuePermissionRequest();
    }

    /**
     * Goes through applyPontaId, which shows the points from the pre-checkout response rather than
     * pointValue.
     */
    public static void onPontaLoginSuccess(CheckoutActivity activity, String pontaId, double pointValue) {
        activity.applyPontaId(pontaId);
    }

    /**
     * A null message falls back to a generic string. The error goes into the dialog while it is on
     * screen; otherwise it goes into a long toast.
     */
    public static void onPontaLoginFailed(CheckoutActivity activity, String message) {
        if(message == null){
            message = activity.getString(R.string.warning_proses_belum_berhasil2);
        }

        if(activity.pontaDialog != null && activity.pontaDialog.isVisible()){
            activity.pontaDialog.showError(message);
        }else {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Static wrappers such as this one, hideLoadingFor and preCheckoutOf expose an instance method
     * as a function of an explicit activity argument.
     */
    public static void startPlaceOrder(CheckoutActivity activity) {
        activity.doPlaceOrder();
    }

    public static void hideLoadingFor(CheckoutActivity activity) {
        activity.hideLoading();
    }

    public static PreCheckoutResponse preCheckoutOf(CheckoutActivity activity) {
        return activity.getPreCheckout();
    }

    /** The application's checkout controller (the pre-checkout, shipment and place-order requests). */
    public CheckoutController getCheckoutController() {
        return Syrira.getInstance().getCheckoutController();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.old_activity_checkout);

        jsonHelper = new GsonHelper();

        // Without a PQRSingleton instance, a dialog whose button finishes the activity is shown,
        // and the method returns before any view field or the tracker is assigned.
        if (PQRSingleton.getInstance() == null) {
            AlertDialogBuilder dialogBuilder = AlertDialogBuilder.create(this, false);
            dialogBuilder.setTitleAndMessage(null, getString(R.string.warning_proses_belum_berhasil));
            dialogBuilder.builder.setPositiveButton(getString(R.string.ya), (dialog, which) -> {
                dialog.dismiss();
                finish();
            });
            dialogBuilder.show();
            return;
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.checkout_title);
        CheckoutActivity.this.setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_gen_arrow);
        toolbar.setNavigationOnClickListener(v -> finish());

        analyticsTracker = new CheckoutTracker();
        // Records the screen visit once per creation; onStop flushes the tracker.
        analyticsTracker.track("Checkout");

        ScrollView checkout_scrollview = findViewById(R.id.checkout_scrollview);
        LinearLayout checkout_order_id_root = (LinearLayout) findViewById(R.id.checkout_order_id_root);
        orderIdRoot = checkout_order_id_root;
        TextView checkout_order_id_label = (TextView) findViewById(R.id.checkout_order_id_label);
        TextView checkout_order_id = (TextView) findViewById(R.id.checkout_order_id);
        orderIdText = checkout_order_id;
        LinearLayout checkout_shipment_method_root = (LinearLayout) findViewById(R.id.checkout_shipment_method_root);
        TextView checkout_shipment_method_title = (TextView) findViewById(R.id.checkout_shipment_method_title);
        LinearLayout shipment_method_wrapper = (LinearLayout) findViewById(R.id.checkout_shipment_method_wrapper);
        shipmentMethodWrapper = shipment_method_wrapper;
        TextView checkout_shipment_method_error = (TextView) findViewById(R.id.checkout_shipment_method_error);
        shipmentMethodError = checkout_shipment_method_error;
        LinearLayout checkout_shipping_address_root = (LinearLayout) findViewById(R.id.checkout_shipping_address_root);
        TextView checkout_shipping_address_title = (TextView) findViewById(R.id.checkout_shipping_address_title);
        TextView checkout_shipping_address_error = (TextView) findViewById(R.id.checkout_shipping_address_error);
        shippingAddressError = checkout_shipping_address_error;
        LinearLayout checkout_shipping_address_wrapper = (LinearLayout) findViewById(R.id.checkout_shipping_address_wrapper);
        shippingAddressWrapper = checkout_shipping_address_wrapper;
        Spinner checkout_shipping_address_chooser = (Spinner) findViewById(R.id.checkout_shipping_address_chooser);
        addressSpinner = checkout_shipping_address_chooser;
        // The spinner stays disabled. The address therefore changes only through the
        // change-address link and the result that link gets back under request code 1001.
        checkout_shipping_address_chooser.setEnabled(false);
        TextView checkout_shipping_address_choosen = (TextView) findViewById(R.id.checkout_shipping_address_choosen);
        selectedAddressText = checkout_shipping_address_choosen;
        TextView checkout_shipping_address_add = (TextView) findViewById(R.id.checkout_shipping_address_add);
        addAddressLink = checkout_shipping_address_add;
        LinearLayout checkout_shopping_voucher_root = (LinearLayout) findViewById(R.id.checkout_shopping_voucher_root);
        TextView checkout_shopping_voucher_title = (TextView) findViewById(R.id.checkout_shopping_voucher_title);
        LinearLayout checkout_shopping_voucher_wrapper = (LinearLayout) findViewById(R.id.checkout_shopping_voucher_wrapper);
        LinearLayout checkout_shopping_voucher_subtotal_wrapper = (LinearLayout) findViewById(R.id.checkout_shopping_voucher_subtotal_wrapper);
        TextView checkout_shopping_voucher_subtotal = (TextView) findViewById(R.id.checkout_shopping_voucher_subtotal);
        subtotalText = checkout_shopping_voucher_subtotal;
        LinearLayout checkout_shopping_voucher_shipping_fee_wrapper = (LinearLayout) findViewById(R.id.checkout_shopping_voucher_shipping_fee_wrapper);
        TextView checkout_shopping_voucher_shipping_fee_discount = (TextView) findViewById(R.id.checkout_shopping_voucher_shipping_fee_discount);
        TextView checkout_shopping_voucher_shipping_fee = (TextView) findViewById(R.id.checkout_shopping_voucher_shipping_fee);
        shippingFeeText = checkout_shopping_voucher_shipping_fee;
        TextView checkout_shopping_voucher_submit = (TextView) findViewById(R.id.checkout_shopping_voucher_submit);
        TextView checkout_shopping_voucher_edit = (TextView) findViewById(R.id.checkout_shopping_voucher_edit);
        EditText checkout_shopping_voucher_voucher = findViewById(R.id.checkout_shopping_voucher_voucher);
        LinearLayout checkout_shopping_voucher_voucher_value_wrapper = findViewById(R.id.checkout_shopping_voucher_voucher_value_wrapper);
        TextView checkout_shopping_voucher_voucher_value_label = findViewById(R.id.checkout_shopping_voucher_voucher_value_label);
        TextView checkout_shopping_voucher_voucher_details = findViewById(R.id.checkout_shopping_voucher_voucher_details);
        TextView checkout_shopping_voucher_voucher_value = findViewById(R.id.checkout_shopping_voucher_voucher_value);
        voucherValueText = checkout_shopping_voucher_voucher_value;
        LinearLayout checkout_shopping_voucher_total_wrapper = (LinearLayout) findViewById(R.id.checkout_shopping_voucher_total_wrapper);
        TextView checkout_shopping_voucher_total = (TextView) findViewById(R.id.checkout_shopping_voucher_total);
        totalText = checkout_shopping_voucher_total;
        LinearLayout checkout_actionbutton_root = (LinearLayout) findViewById(R.id.checkout_actionbutton_root);
        Button checkout_actionbutton_paymentbutton = (Button) findViewById(R.id.checkout_actionbutton_paymentbutton);
        paymentButton = checkout_actionbutton_paymentbutton;
        LinearLayout loading_wrapper = (LinearLayout) findViewById(R.id.loading_wrapper);
        loadingWrapper = loading_wrapper;
        TextView loading_text = (TextView) findViewById(R.id.loading_text);
        if (loading_text != null) {
            loading_text.setText(getResources().getString(R.string.memproses));
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        discountListView = inflater.inflate(R.layout.layout_pub_discountlist, null, false);
        TextView title = (TextView) discountListView
                .findViewById(R.id.diskonTitle);
        ImageView closeButton = (ImageView) discountListView.findViewById(R.id.diskonClose);
        ListView list = (ListView) discountListView.findViewById(R.id.diskonList);

        LinearLayout llGoSend = (LinearLayout) findViewById(R.id.llGoSend);
        goSendLayout = llGoSend;
        /**
         * Don't forget to hide it at first place
         */
        llGoSend.setVisibility(View.GONE);
        AppCompatImageView ivGoSend = (AppCompatImageView) findViewById(R.id.ivStateGoSend);
        goSendStateIcon = ivGoSend;
        TextView tvMessageGoSend = (TextView) findViewById(R.id.tvMessageGoSend);
        goSendMessage = tvMessageGoSend;
        TextView tvUbahLokasiGoSend = (TextView) findViewById(R.id.tvUbahLokasiGoSend);
        goSendChangeLocation = tvUbahLokasiGoSend;

        RelativeLayout rlPromo = (RelativeLayout) findViewById(R.id.rlPromo);
        CheckBox cbPromo = (CheckBox) findViewById(R.id.cbPromo);
        TextView tvPromo = (TextView) findViewById(R.id.tvPromo);

        TextView tvUbahAlamat = (TextView) findViewById(R.id.tvUbahAlamat);
        changeAddressLink = tvUbahAlamat;

        TextView checkout_shopping_diskon_voucher = (TextView) findViewById(R.id.checkout_shopping_diskon_voucher);
        diskonVoucherText = checkout_shopping_diskon_voucher;
        TextView checkout_shopping_diskon_ongkir_value = (TextView) findViewById(R.id.checkout_shopping_diskon_ongkir);
        diskonOngkirText = checkout_shopping_diskon_ongkir_value;

        LinearLayout flPonta = (LinearLayout) findViewById(R.id.flPonta);
        pontaLayout = flPonta;
        TextView tvPontaPositive = (TextView) findViewById(R.id.tvPontaPositive);
        pontaPositiveText = tvPontaPositive;
        TextView tvPontaNegative = (TextView) findViewById(R.id.tvPontaNegative);
        pontaNegativeText = tvPontaNegative;
        ImageView imIcPontaArrow = (ImageView) findViewById(R.id.icPontaArrow);
        pontaArrow = imIcPontaArrow;

        // Nothing is rendered until configuration arrives, because the address section needs
        // isGoSendEnabled to decide whether goSendLayout appears.
        showLoading();
        PreferencesStore.ConfigListener configListener = isEnabled -> {
            hideLoading();

            isGoSendEnabled = isEnabled;
            // First render, with the address list rebuilt; later shipment reloads pass false
            // instead.
            refreshCheckoutViews(true);
        };
        // configListener is the only code here that ends this first loading state and renders the
        // screen, so the screen waits on KeyStatusConfigCallback invoking it.
        remoteConfigManager.prepare();
        remoteConfigManager.getConfigService().getConfigurations(new KeyStatusConfigCallback(remoteConfigManager, configListener));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // isClosed is checked first so that a handle that is already closed is not closed again.
        if(!realmHelper.isClosed()) {
            realmHelper.close();
        }

        // Asks the shared controller to cancel its outstanding calls, whose callbacks touch this
        // activity's views.
        getCheckoutController().cancelingAllCall();
    }

    @Override
    public void onStop() {
        // The tracker is null when onCreate returned early for a missing quote, hence the check.
        if(analyticsTracker != null) {
            analyticsTracker.flush();
        }

        super.onStop();
    }

    public void scrollToView(View view) {
        // ViewGroup passes requestChildFocus up the hierarchy, and a ScrollView along the way
        // scrolls the view into sight.
        view.getParent().requestChildFocus(view, view);
    }

    public void onAddAddressClick(View view) {
        // Request code 1919 has no branch of its own in onActivityResult. Its result reaches only
        // CheckoutNavigator.handleActivityResult, and only when the returned Intent is non-null.
        startActivityForResult(new Intent(this, CreateAddressActivity.class), 1919);
    }

    public void onPontaClick(View view) {
        // A new dialog is made on every click and replaces any earlier reference;
        // CheckoutPontaListener gets this activity so it can report login results.
        pontaDialog = new PontaLoginDialog();
        pontaDialog.listener = new CheckoutPontaListener(this);
        pontaDialog.show(getSupportFragmentManager(), "loginPontaDialog");
    }

    /**
     * prepareAdditionalInfos runs before the null check below. A missing shipmentController is
     * only logged here, and the loader is hidden again.
     */
    public void onPaymentButtonClick(View view) {
        try {
            shipmentController.prepareAdditionalInfos();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

        paymentButton.requestFocus();
        showLoading();
        if (shipmentController != null) {
            // Each seller model is told to release focus before its stock-check flags are read.
            for (AsellerationModelV4 model : shipmentController.sellers) {
                model.releaseFocus();
            }

            // Sellers whose stock check on pick or on send is still running block payment. With
            // one or more of them, the loader is hidden and a timed warning shows instead of the
            // order step.
            List<AsellerationModelV4> resultList = new ArrayList<>();
            for (AsellerationModelV4 model : shipmentController.sellers) {
                if (model.isCheckingStockOnPick() || model.isCheckingStockOnSend()) {
                    resultList.add(model);
                }
            }
            if (resultList.size() > 0) {

                hideLoading();
                AlertDialogBuilder dialogBuilder = AlertDialogBuilder.create(CheckoutActivity.this, true);
                dialogBuilder.setTitleAndMessage(null, getString(R.string.warning_checkstock));
                dialogBuilder.showForDuration(4500L);
            } else {
                // The order step runs one second after the click, on the button's message queue,
                // and begins by validating the shipment selection.
                paymentButton.postDelayed(() -> {
                    if (shipmentController.validateShipmentSelection()) {
                        showLoading();
                        try {
                            // Both trackers read the cart rows here, before the order is placed,
                            // because doPlaceOrder deletes those rows on success.
                            BannerTracker.trackCheckoutItems(realmHelper.where(ProductCartModelRealm.class).findAll());

                            analyticsTracker.trackCheckout(realmHelper.where(ProductCartModelRealm.class).findAll(), getPreCheckout());

                            // Before API 23, permissions are granted at install, so the order is
                            // posted directly. From 23 on, Dexter first requests phone-state and
                            // storage access, and the outcome goes to CheckoutPermissionListener.
                            if (Build.VERSION.SDK_INT < 23) {
                                doPlaceOrder();
                            } else {
                                Dexter.withActivity(CheckoutActivity.this)
                                        .withPermissions(
                                                android.Manifest.permission.READ_PHONE_STATE,
                                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        )
                                        .withListener(new CheckoutPermissionListener(CheckoutActivity.this)).check();
                            }
                        } catch (NullPointerException ex) {
                        }
                    } else {
                        // A failed validation only hides the loader, and the button becomes usable
                        // again.
                        hideLoading();
                    }

                    try {
                        // Runs after the validation branch, whether or not the order step started.
                        logQuoteInChunks();
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                    }
                }, 1000);
            }
        } else {
            // No validator means refreshCheckoutViews never saw shipments, so only the loader is
            // hidden.
            hideLoading();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data stop here, so neither CheckoutNavigator nor the superclass sees
        // them.
        if (null == data) {
            return;
        }

        // Every result with data goes to CheckoutNavigator first, including codes such as 1919
        // that have no branch below.
        CheckoutNavigator.handleActivityResult(this, requestCode, resultCode, data);

        try {
            // Code 104 is the PlacePicker launched from goSendLayout's click listener.
            if (requestCode == 104) {
                if (resultCode == RESULT_OK) {
                    final Place place = PlacePicker.getPlace(CheckoutActivity.this, data);
                    showLoading();
                    // The address id belongs to the address at the spinner's current position in
                    // the pre-checkout list and is narrowed from long to int.
                    int addressId = (int) getPreCheckout().getAddresses().get(addressSpinner.getSelectedItemPosition()).getId();

                    double latitude = place.getLatLng().latitude;
                    double longitude = place.getLatLng().longitude;

                    // Coordinates go out as decimal strings built by concatenation; for example, a
                    // latitude of -6.2 is sent as "-6.2".
                    Syrira.getInstance().getAddressController().updateCoordinateAddress(new UpdateCoordinateAddressModel(
                            addressId, customerEmail, latitude + "", longitude + ""
                    ), new AddressUpdateCallback() {
                        @Override
                        public void onResponseSuccessful(AccountReturnBody body, String responseBodyString) {

                            // Only a successful update stores the location and switches the panel
                            // to its picked state. The other outcomes change nothing, and onDone
                            // hides the loader.
                            pickedLocation = place.getLatLng();

                            goSendLayout.setBackgroundResource(R.drawable.border_green_content_white_rounded);
                            goSendStateIcon.setImageResource(R.drawable.ic_check_black_24dp);
                            goSendMessage.setText(getString(R.string.lokasi_sudah_terpilih));
                            goSendChangeLocation.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onResponseNotSuccessful(String responseBodyString) {

                        }

                        @Override
                        public void onNullResponse() {

                        }

                        @Override
                        public void onNetNotConnected() {

                        }

                        @Override
                        public void onFailure(Throwable t) {

                        }

                        @Override
                        public void onDone() {
                            hideLoading();
                        }
                    });
                }
                super.onActivityResult(requestCode, resultCode, data);
            }
            else if (requestCode == 1001) {
                // Code 1001 is the result of PickAddressActivity, which changeAddressLink starts.
                if (resultCode == RESULT_OK) {
                    // The id defaults to -1 when the extra is missing, and that skips the whole
                    // branch.
                    int newAddressId = (int) data.getLongExtra("selectedAddressId", -1L);
                    if (newAddressId != -1) {

                        int positionIndex = 0;
                        // Linear search for the returned id. positionIndex tracks the spinner row,
                        // and the loop breaks at the first match, so an id that is not in the list
                        // changes nothing.
                        for (AddressResponse addressResponse : getPreCheckout().getAddresses()) {
                            if (addressResponse.getId() == newAddressId) {
                                addressSpinner.setSelection(positionIndex);

                                // The label joins address1, kelurahan, kecamatan, kota and
                                // provinsi with commas, then adds the post code on a new line, the
                                // same format refreshCheckoutViews uses.
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append(addressResponse.getAddress1());
                                stringBuilder.append(", ");
                                stringBuilder.append(addressResponse.getKelurahanNama());
                                stringBuilder.append(", ");
                                stringBuilder.append(addressResponse.getKecamatanNama());
                                stringBuilder.append(", ");
                                stringBuilder.append(addressResponse.getKotaNama());
                                stringBuilder.append(", ");
                                stringBuilder.append(addressResponse.getProvinsiNama());
                                stringBuilder.append("\n");
                                stringBuilder.append(addressResponse.getPostCode());
                                selectedAddressText.setText(stringBuilder.toString());

                                // The map panel appears only when remote config enables it and
                                // getGoSendEnable() is 1. A picked address (getGoSendIsPicked() ==
                                // 1) gets the check icon and its stored coordinates; otherwise it
                                // gets the prompt and a null location.
                                if (isGoSendEnabled) {
                                    if (addressResponse.getGoSendEnable() == 1) {
                                        goSendLayout.setVisibility(View.VISIBLE);
                                        if (addressResponse.getGoSendIsPicked() == 1) {
                                            goSendLayout.setBackgroundResource(R.drawable.border_green_content_white_rounded);
                                            goSendStateIcon.setImageResource(R.drawable.ic_check_black_24dp);
                                            goSendMessage.setText(getString(R.string.lokasi_sudah_terpilih));
                                            goSendChangeLocation.setVisibility(View.VISIBLE);

                                            pickedLocation = new LatLng(addressResponse.getLatitude(), addressResponse.getLongitude());
                                        } else {
                                            goSendLayout.setBackgroundResource(R.drawable.border_green_content_green_rounded);
                                            goSendStateIcon.setImageResource(R.drawable.ic_location_on_black_24dp);
                                            goSendMessage.setText(getString(R.string.pilih_lokasi));
                                            goSendChangeLocation.setVisibility(View.GONE);

                                            pickedLocation = null;
                                        }
                                        // The listener reads pickedLocation when it is clicked,
                                        // not when it is set, so after a successful map pick the
                                        // next picker opens bounded around that point.
                                        goSendLayout.setOnClickListener(v -> {
                                            PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
                                            if (pickedLocation != null) {
                                                LatLngBounds bounds = new LatLngBounds.Builder().include(pickedLocation).build();
                                                builder.setLatLngBounds(bounds);
                                            }

                                            try {
                                                startActivityForResult(builder.build(CheckoutActivity.this), 104);
                                                analyticsTracker.trackGoSend("Open Map", "Checkout");
                                            } catch (GooglePlayServicesRepairableException e) {
                                                e.printStackTrace();
                                            } catch (GooglePlayServicesNotAvailableException e) {
                                                e.printStackTrace();
                                            }
                                        });
                                    } else {
                                        goSendLayout.setVisibility(View.GONE);
                                    }
                                }

                                // Shipment methods depend on the address, so they are fetched
                                // again for the new address id. The response replaces the shared
                                // pre-checkout through applyPreCheckoutResponse, which refreshes
                                // without rebuilding the spinner selection made just above.
                                GetAllShipmentMethodRequest requestModel = new GetAllShipmentMethodRequest();
                                requestModel.setOrderNo(getPreCheckout().getOrderNo());
                                requestModel.setAddressId((long) newAddressId);
                                requestModel.setEmail(SessionManager.getEmail());
                                showLoading();
                                Syrira.getInstance().getCheckoutController().doGetAllShipmentMethod(requestModel, new CheckoutController.PreCheckoutCallback() {
                                    @Override
                                    public void onResponseSuccessful(PreCheckoutResponse response) {
                                        applyPreCheckoutResponse(CheckoutActivity.this, response);
                                    }

                                    @Override
                                    public void onResponseNotSuccessful(String responseBodyString, int code) {

                                    }

                                    @Override
                                    public void onNullResponse() {

                                    }

                                    @Override
                                    public void onNetNotConnected() {

                                    }

                                    @Override
                                    public void onFailure(Throwable t) {
                                    }

                                    @Override
                                    public void onDone() {
                                        // The loader shown before this request is hidden in
                                        // onDone.
                                        hideLoading();
                                    }
                                });

                                break;
                            }
                            positionIndex++;
                        }
                    }
                }

                super.onActivityResult(requestCode, resultCode, data);
            }
            else if (requestCode == 1002) {
                // Code 1002 needs both a non-negative address id and a deliveryNo before the
                // order's addresses are refreshed; RefreshAddressCallback receives both values.
                if (resultCode == RESULT_OK) {
                    long newAddressId = data.getLongExtra("selectedAddressId", -1);
                    String newAddressCode = data.getStringExtra("deliveryNo");
                    if (newAddressId > -1 && newAddressCode != null) {

                        RefreshAddressRequest requestModel = new RefreshAddressRequest();
                        requestModel.setOrderNo(getPreCheckout().getOrderNo());
                        requestModel.setEmail(SessionManager.getEmail());
                        showLoading();
                        Syrira.getInstance().getCheckoutController().doRefreshAddress(requestModel,
                                new RefreshAddressCallback(this, newAddressCode, newAddressId));
                    }
                }

                super.onActivityResult(requestCode, resultCode, data);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed(){
        // The shared pre-checkout response is cleared before CheckoutNavigator handles the back
        // press, so getPreCheckout() returns null from here on until something assigns pcr again.
        PCRSingleton.getInstance().pcr = null;

        CheckoutNavigator.handleBackPressed(this);

        super.onBackPressed();
    }

    /**
     * Renders the screen from the current pre-checkout response. isRefreshAddress is true on the
     * first render and false after a shipment reload, when rebuilding the spinner would undo the
     * selection made through the address picker. The totals and the payment listener are still set
     * when the response is null.
     */
    public void refreshCheckoutViews(boolean isRefreshAddress){
        if(getPreCheckout() != null){
            // The order number is shown only when it is non-empty; otherwise orderIdRoot keeps its
            // layout visibility and orderNumber keeps its previous value.
            if(getPreCheckout().getOrderNo() != null && getPreCheckout().getOrderNo().length() > 0){
                orderIdRoot.setVisibility(View.VISIBLE);
                orderIdText.setText(getPreCheckout().getOrderNo());

                orderNumber = getPreCheckout().getOrderNo();
            }

            if(getPreCheckout().getCustomerInfo() != null && getPreCheckout().getCustomerInfo().getEmail() != null){
                if(AppUtils.isValidEmail(getPreCheckout().getCustomerInfo().getEmail())){
                    customerEmail = getPreCheckout().getCustomerInfo().getEmail();
                }
            }

            // With no shipments, the seller section is left as it is, including the error view and
            // any earlier seller views.
            if(getPreCheckout().getShipments() != null && getPreCheckout().getShipments().size() > 0){
                List<ShipmentResponse> shipments = getPreCheckout().getShipments();

                shipmentMethodError.setVisibility(View.GONE);

                if(shipmentController == null){
                    // the validator hands its code (the order number) and name (the e-mail) on to each seller
                    shipmentController = new CheckoutShipmentValidator(this, shipmentMethodWrapper,
                            orderNumber, customerEmail);
                }

                // rebuild one seller view per shipment
                CheckoutShipmentValidator validator = shipmentController;
                boolean isDefaultSelected = isDefaultSelectedShipment;
                // The list and the container are emptied first so that repeated refreshes don't
                // stack duplicate seller views. With three shipments, the models get indexes 0, 1
                // and 2, each with a count of 3.
                if (validator.activity != null && validator.container != null && shipments != null && shipments.size() > 0) {
                    if (validator.sellers == null) {
                        validator.sellers = new ArrayList<>();
                    } else {
                        validator.sellers.clear();
                    }
                    validator.container.removeAllViews();
                    for (int i = 0; i < shipments.size(); i++) {
                        validator.sellers.add(new AsellerationModelV4(validator.activity, i, shipments.size(),
                                isDefaultSelected, shipments.get(i), validator.codeText, validator.nameText));
                    }
                    for (AsellerationModelV4 model : validator.sellers) {
                        validator.container.addView(model.getV());
                    }
                }
            }

            // The address list is rebuilt only when isRefreshAddress is true, which is the first
            // render.
            if(isRefreshAddress && getPreCheckout().getAddresses() != null){
                shippingAddressError.setVisibility(View.GONE);
                shippingAddressWrapper.setVisibility(View.VISIBLE);

                List<String> addressNames = new ArrayList<>();
                for(AddressResponse model : getPreCheckout().getAddresses()){
                    addressNames.add(model.getDescription());
                }
                // Spinner rows show each address's description, in the order of the response list,
                // so row positions match list indexes.
                ArrayAdapter<String> chooser = new ArrayAdapter<String>(
                        CheckoutActivity.this, R.layout.layout_product_detail_option_spinner, addressNames);
                chooser.setDropDownViewResource(R.layout.layout_product_detail_option_spinner_dropdown);
                addressSpinner.setAdapter(chooser);

                for(int i = 0;i<getPreCheckout().getAddresses().size();i++){
                    AddressResponse address = getPreCheckout().getAddresses().get(i);
                    // Every address flagged selected calls setSelection, so when several are
                    // flagged, the last one decides the spinner row and the label; unflagged
                    // addresses are written back as unselected.
                    if(address.isSelected()){
                        addressSpinner.setSelection(i);
                        getPreCheckout().getAddresses().get(i).setSelected(true);

                        StringBuilder address_text = new StringBuilder();
                        address_text.append(address.getAddress1());
                        address_text.append(", ");
                        address_text.append(address.getKelurahanNama());
                        address_text.append(", ");
                        address_text.append(address.getKecamatanNama());
                        address_text.append(", ");
                        address_text.append(address.getKotaNama());
                        address_text.append(", ");
                        address_text.append(address.getProvinsiNama());
                        address_text.append("\n");
                        address_text.append(address.getPostCode());

                        selectedAddressText.setText(address_text.toString());

                        if (isGoSendEnabled) {
                            if (address.getGoSendEnable() == 1) {
                                goSendLayout.setVisibility(View.VISIBLE);
                                if (address.getGoSendIsPicked() == 1) {
                                    goSendLayout.setBackgroundResource(R.drawable.border_green_content_white_rounded);
                                    goSendStateIcon.setImageResource(R.drawable.ic_check_black_24dp);
                                    goSendMessage.setText(getString(R.string.lokasi_sudah_terpilih));
                                    goSendChangeLocation.setVisibility(View.VISIBLE);

                                    pickedLocation = new LatLng(address.getLatitude(), address.getLongitude());
                                } else {
                                    goSendLayout.setBackgroundResource(R.drawable.border_green_content_green_rounded);
                                    goSendStateIcon.setImageResource(R.drawable.ic_location_on_black_24dp);
                                    goSendMessage.setText(getString(R.string.pilih_lokasi));
                                    goSendChangeLocation.setVisibility(View.GONE);

                                    pickedLocation = null;
                                }

                                goSendLayout.setOnClickListener(v -> {
                                    PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
                                    if (pickedLocation != null) {
                                        LatLngBounds bounds = new LatLngBounds.Builder().include(pickedLocation).build();
                                        builder.setLatLngBounds(bounds);
                                    }

                                    try {
                                        startActivityForResult(builder.build(CheckoutActivity.this), 104);
                                        analyticsTracker.trackGoSend("Open Map", "Checkout");
                                    } catch (GooglePlayServicesRepairableException e) {
                                        e.printStackTrace();
                                    } catch (GooglePlayServicesNotAvailableException e) {
                                        e.printStackTrace();
                                    }
                                });
                            } else {
                                goSendLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        getPreCheckout().getAddresses().get(i).setSelected(false);
                    }
                }

                // The listener does nothing; with the spinner disabled, the selection moves only
                // in code.
                addressSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                addAddressLink.setOnClickListener(CheckoutActivity.this::onAddAddressClick);
                // Passes the id of the address at the spinner's position as activeAddressId; the
                // picker's answer comes back under request code 1001.
                changeAddressLink.setOnClickListener(v -> {
                    Intent intent = new Intent(CheckoutActivity.this, PickAddressActivity.class);
                    intent.putExtra("ACCOUNT_SELECTED_PAGE", 1);
                    intent.putExtra("activeAddressId", getPreCheckout().getAddresses().get(addressSpinner.getSelectedItemPosition()).getId());
                    startActivityForResult(intent, 1001);
                });

            }

            // The negative text opens the login dialog. It is wired on every render, whether or
            // not the address list is rebuilt.
            pontaNegativeText.setOnClickListener(this::onPontaClick);
            // The points panel appears only for a positive point balance, and then
            // getCustomerInfo() and its pontaId must be non-null. The point count is cast to int,
            // so 1250.7 shows as 1250.
            if(getPreCheckout().getPontaPoint() > 0){
                pontaLayout.setVisibility(View.VISIBLE);

                // Because of trim(), a pontaId made only of spaces counts as not linked.
                if(getPreCheckout().getCustomerInfo().getPontaId().trim().length() > 0){
                    pontaPositiveText.setVisibility(View.VISIBLE);
                    pontaNegativeText.setVisibility(View.GONE);
                    pontaArrow.setVisibility(View.GONE);

                    pontaPositiveText.setText(String.format(getString(R.string.msg_ponta_positive), (int) getPreCheckout().getPontaPoint()));
                }else{
                    pontaPositiveText.setVisibility(View.GONE);
                    pontaNegativeText.setVisibility(View.VISIBLE);
                    pontaArrow.setVisibility(View.VISIBLE);

                    pontaNegativeText.setText(String.format(getString(R.string.msg_ponta_negative), (int) getPreCheckout().getPontaPoint()));
                }
            }else{
                pontaLayout.setVisibility(View.GONE);
            }

        }

        updateTotals();

        paymentButton.setOnClickListener(CheckoutActivity.this::onPaymentButtonClick);
    }

    /**
     * Sums the shipping fee from the selected methods and derives the shown total. A null response
     * only shows a timed error dialog and leaves the text views as they were.
     */
    public void updateTotals(){

        if(getPreCheckout() == null){
            AlertDialogBuilder dialogBuilder = AlertDialogBuilder.create(this, true);
            dialogBuilder.setTitleAndMessage(null, "Terjadi Kesalahan Kalkulasi Data");
            dialogBuilder.builder.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
            dialogBuilder.showForDuration(2000L);
            return;
        }

        // totalAmount feeds the subtotal line, totalDiscount the voucher value line and
        // voucherAmount the voucher discount line; vOF starts as getTotalAmountFinal().
        double totalAmount = getPreCheckout().getTotalAmount();
        double totalDiscount = getPreCheckout().getTotalDiscount();
        double voucherAmount = getPreCheckout().getVoucherAmount();
        double mDD = getPreCheckout().getTotalMaxDeliveryDiscount();
        double vOF = getPreCheckout().getTotalAmountFinal();

        String iFormatted = StringConcatHelper.appendAndBuild(totalAmount, StringConcatHelper.newBuilder("Rp "));
        String eFormatFormatted = StringConcatHelper.appendAndBuild(totalDiscount, StringConcatHelper.newBuilder("-Rp "));
        String vOFormatted = StringConcatHelper.appendAndBuild(voucherAmount, StringConcatHelper.newBuilder("-Rp "));

        // For each shipment, dV adds the total rate of the first method flagged selected; a
        // shipment with no selected method adds nothing.
        double dV = 0;

        if(getPreCheckout() != null && getPreCheckout().getShipments() != null){
            for(int x=0;x<getPreCheckout().getShipments().size();x++){
                ShipmentResponse checkoutShipmentModel = getPreCheckout().getShipments().get(x);
                String sellerName = checkoutShipmentModel.getSellerData().getShopName();

                for(int y=0;y<checkoutShipmentModel.getShipmentMethods().size();y++){
                    ShipmentMethodResponse checkoutShipmentMethodModel = checkoutShipmentModel.getShipmentMethods().get(y);
                    if(checkoutShipmentMethodModel.isSelected()){
                        String methodName = checkoutShipmentMethodModel.getLogisticName();
                        double methodValue = checkoutShipmentMethodModel.getTotalRate();

                        dV += checkoutShipmentMethodModel.getTotalRate();
                        break;
                    }else{
                        String methodName = checkoutShipmentMethodModel.getLogisticName();
                        double methodValue = checkoutShipmentMethodModel.getTotalRate();
                    }
                }
            }
        }

        // the delivery discount never exceeds the delivery fee
        if(dV <= mDD) {
            mDD = dV;
        }

        // Worked example: selected rates of 20000 and 15000 give dV 35000. A maximum delivery
        // discount of 50000 is capped to 35000, so with a final amount of 200000 the total is
        // 35000 - 35000 + 200000 = 200000, while a discount of 10000 gives 225000.
        vOF = dV - mDD + vOF;

        String dVFormatted = StringConcatHelper.appendAndBuild(dV, StringConcatHelper.newBuilder("Rp "));
        String mDDFormatted = StringConcatHelper.appendAndBuild(mDD, StringConcatHelper.newBuilder("-Rp "));
        String vOFFormatted = StringConcatHelper.appendAndBuild(vOF, StringConcatHelper.newBuilder("Rp "));

        subtotalText.setText(iFormatted);
        shippingFeeText.setText(dVFormatted);
        voucherValueText.setText(eFormatFormatted);
        diskonVoucherText.setText(vOFormatted);
        diskonOngkirText.setText(mDDFormatted);
        totalText.setText(vOFFormatted);
    }

    /**
     * Reads the shared quote on every call and throws NullPointerException when
     * PQRSingleton.getInstance() returns null.
     */
    public final PrepareQuoteResponse getPrepareQuote(){
        return PQRSingleton.getInstance().pqr;
    }

    /**
     * Reads PCRSingleton on every call instead of caching, so changes from
     * applyPreCheckoutResponse and the clear in onBackPressed show up at once; returns null when
     * pcr is unset.
     */
    public final PreCheckoutResponse getPreCheckout(){
        return PCRSingleton.getInstance().pcr;
    }

    /**
     * Goes through runOnUiThread so that network callbacks can call it. While the login dialog is
     * visible, only the dialog's loader stops, and the overlay and payment button stay as they
     * are.
     */
    public final void hideLoading() {
        runOnUiThread(() -> {
            if(pontaDialog != null && pontaDialog.isVisible()){
                pontaDialog.setLoading(false);
            }else {
                loadingWrapper.setVisibility(View.GONE);
                paymentButton.setEnabled(true);
            }
        });
    }

    /**
     * Mirror of hideLoading; the payment button is disabled while the overlay shows, so a second
     * tap can't start the payment flow again.
     */
    public final void showLoading() {
        runOnUiThread(() -> {
            if(pontaDialog != null && pontaDialog.isVisible()){
                pontaDialog.setLoading(true);
            }else {
                loadingWrapper.setVisibility(View.VISIBLE);
                paymentButton.setEnabled(false);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            AppUtils.hideKeyboard(this);
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    @SuppressLint("HardwareIds")
    public void doPlaceOrder(){
        if(!isOrderInProgress){
            isOrderInProgress = true;
            getCheckoutController().doPostCheckout(getPreCheckout(),
                    new CheckoutPayloadBuilder(this).build(),
                    AppSessionHelper.getSessionId(),
                    DeviceHelper.getImei(this, 0),
                    DeviceHelper.getImei(this, 1),
                    Build.MODEL,
                    Build.SERIAL,
                    DeviceHelper.getMacAddress(),
                    DeviceHelper.getImsi(this),
                    AppInfoHelper.getAppInfo()
                    , new CheckoutController.PlaceOrderCallback() {
                @Override
                public void onResponseSuccessful(final PlaceOrderResponse response) {
                    try {
                        // The order number comes from the pre-checkout response and is set before
                        // serialisation, so the payment screen gets it inside the JSON.
                        response.setOrderNumber(getPreCheckout().getOrderNo());
                        String stringJsonBody = jsonHelper.toJson(response);

                        refreshLoginState();

                        // Cart rows are read and turned into the analytics bundle before
                        // deleteAll, while they still exist. An empty cart gives a null bundle and
                        // no transaction_id.
                        realmHelper.checkIfValid();
                        RealmResultList realmResultList = new RealmQueryBuilder<>(realmHelper, ProductCartModelRealm.class).findAll();

                        Bundle bundle = buildItemsBundle(CheckoutActivity.this, realmResultList);
                        if (bundle != null) {
                            bundle.putString("transaction_id", response.getOrderNumber());
                        }

                        // The cart rows are deleted inside a Realm transaction before the payment
                        // screen starts.
                        realmHelper.beginTransaction();
                        realmResultList.deleteAll();
                        realmHelper.commitTransaction();

                        CheckoutNavigator.startPaymentActivity(CheckoutActivity.this, bundle, stringJsonBody, isPostPaid);
                    }catch (Exception ex){
                        // A failure in any of these steps shows a toast instead of opening the
                        // payment screen; the guard is cleared either way.
                        AppUtils.showLongToast(CheckoutActivity.this, getString(R.string.warning_proses_belum_berhasil2));
                    }
                    isOrderInProgress = false;
                }

                @Override
                public void onResponseNotSuccessful(String responseBodyString, int code) {
                    try {
                        // The body is parsed as ErrorReturnBody, and error and message are joined
                        // without a separator. An error RELOGIN_REQUIRED with the message "Please
                        // log in" gives "RELOGIN_REQUIREDPlease log in", and showCheckoutError
                        // cuts the prefix from that.
                        String errorText = (new GsonHelper().fromJson(responseBodyString, ErrorReturnBody.class)).getError() +
                                (new GsonHelper().fromJson(responseBodyString, ErrorReturnBody.class)).getMessage();
                        // The check runs on the trimmed, upper-cased text, so a lower-case
                        // relogin_required error matches too.
                        if (errorText.trim().toUpperCase().startsWith("RELOGIN_REQUIRED")) {
                            showCheckoutError(CheckoutActivity.this, errorText);
                        } else {
                            String errorCode = (new GsonHelper().fromJson(responseBodyString, ErrorReturnBody.class)).getCode();
                            String errorMessage = (new GsonHelper().fromJson(responseBodyString, ErrorReturnBody.class)).getMessage();
                            // Error code "99" shows a dialog that sends the user back to the cart;
                            // other codes pass the raw body to showCheckoutError to be parsed
                            // again.
                            if (errorCode != null && errorCode.equals("99")) {
                                showOrderWarningDialog(CheckoutActivity.this, errorMessage);
                            } else {
                                showCheckoutError(CheckoutActivity.this, responseBodyString);
                            }
                        }
                    } catch (Exception e) {
                        // A body that can't be handled falls back to showCheckoutError with an
                        // empty string, whose catch path shows a toast for empty input.
                        e.printStackTrace();
                        showCheckoutError(CheckoutActivity.this, "");
                    }
                }

                @Override
                public void onNullResponse() {
                    AppUtils.showLongToast(CheckoutActivity.this, getString(R.string.warning_proses_belum_berhasil));
                }

                @Override
                public void onNetNotConnected() {
                    AppUtils.showLongToast(CheckoutActivity.this, getString(R.string.no_inet_connection));
                }

                @Override
                public void onFailure(Throwable t) {
                    AppUtils.showLongToast(CheckoutActivity.this, getString(R.string.warning_proses_belum_berhasil));
                }

                @Override
                public void onDone() {
                    // Hides the loader and clears the guard, which the error handlers above leave
                    // set.
                    hideLoading();
                    isOrderInProgress = false;
                }
            });
        }
    }

    /**
     * Returns null for an empty list. Otherwise it returns an items list with one BannerTracker
     * item bundle per cart row, each with its quantity added, plus the currency IDR; two cart rows
     * give an items list of two bundles.
     */
    public static Bundle buildItemsBundle(CheckoutActivity activity, List<ProductCartModelRealm> data) {
        if (data.isEmpty()) return null;
        ArrayList<Bundle> itemsBundleArray = new ArrayList<>();
        for (ProductCartModelRealm item : data) {
            Bundle itemBundle = BannerTracker.toItemBundle(item);
            itemBundle.putLong("quantity", item.getQty());
            itemsBundleArray.add(itemBundle);
        }
        Bundle itemsBundle = new Bundle();
        itemsBundle.putParcelableArrayList("items", itemsBundleArray);
        itemsBundle.putString("currency", "IDR");

        return itemsBundle;
    }

    /**
     * Once the user confirms, this screen finishes and the cart opens.
     */
    public static void showOrderWarningDialog(final CheckoutActivity context, String message){
        AlertDialogBuilder dialogBuilder = AlertDialogBuilder.create(context, false);
        dialogBuilder.setTitleAndMessage(null, message);
        dialogBuilder.builder.setPositiveButton(context.getString(R.string.ok), (dialog, which) -> {
            dialog.dismiss();
            context.finish();
            context.startActivity(new Intent(context, CartActivity.class));
        });
        dialogBuilder.show();
    }

    /**
     * A RELOGIN_REQUIRED text shows its remainder and, on OK, resets the token and opens the auth
     * screen. Any other string is parsed as a quote error, and its message, or the generic warning
     * when empty, is shown. If that parse throws, a non-empty string is read as ErrorReturnBody
     * for its message, and an empty one gives a toast.
     */
    public static void showCheckoutError(final CheckoutActivity context, String errorString){
        if (errorString.trim().toUpperCase().startsWith("RELOGIN_REQUIRED")) {
            // The prefix is cut by length from the untrimmed string; for "RELOGIN_REQUIREDSession
            // ended" the dialog shows "Session ended".
            String errorMessage = errorString.substring("RELOGIN_REQUIRED".length());

            AlertDialogBuilder dialogBuilder = AlertDialogBuilder.create(context, false);
            dialogBuilder.setTitleAndMessage(null, errorMessage);
            dialogBuilder.builder.setPositiveButton(context.getString(R.string.ok), (dialog, which) -> {
                // The token reset starts before the auth screen opens and this activity finishes.
                context.resetAuthToken();
                dialog.dismiss();
                Intent intent = new Intent(context, AuthActivity.class);
                intent.putExtra("AUTH_SELECTED_PAGE", 0);
                context.startActivity(intent);
                context.finish();
            });
            dialogBuilder.show();
        } else {
            try {
                Type pqerType = new ErrorTypeProvider(context).type;
                // The parse uses the Type from ErrorTypeProvider, and the result is cast to
                // PrepareQuoteErrorResponse; a parse or cast failure goes to the catch below.
                PrepareQuoteErrorResponse prepareQuoteErrorResponse = (PrepareQuoteErrorResponse) context.jsonHelper.parse(errorString, pqerType);
                String errorMessage = context.getString(R.string.warning_proses_belum_berhasil);
                if (prepareQuoteErrorResponse.getMessage() != null && prepareQuoteErrorResponse.getMessage().length() > 0) {
                    errorMessage = prepareQuoteErrorResponse.getMessage();
                }

                AlertDialogBuilder dialogBuilder = AlertDialogBuilder.create(context, true);
                dialogBuilder.setTitleAndMessage(null, errorMessage);
                dialogBuilder.builder.setPositiveButton(context.getString(R.string.ok), (dialog, which) -> dialog.dismiss());
                dialogBuilder.show();
            } catch (Exception ex) {
                if (errorString.length() > 0) {
                    AlertDialogBuilder dialogBuilder = AlertDialogBuilder.create(context, true);
                    dialogBuilder.setTitleAndMessage(null, new GsonHelper().fromJson(errorString, ErrorReturnBody.class).getMessage());
                    dialogBuilder.builder.setPositiveButton(context.getString(R.string.ok), (dialog, which) -> dialog.dismiss());
                    dialogBuilder.show();
                } else {
                    AppUtils.showLongToast(context, context.getString(R.string.warning_proses_belum_berhasil2));
                }
            }
        }
    }

    public final void logQuoteInChunks() {
        String content = jsonHelper.toJson(getPrepareQuote().getQuote());

        final int chunkSize = 1024;
        int i = 0;
        while (i < content.length()) {
            if (i + chunkSize < content.length()) {
                String toSplit = content.substring(i, i + chunkSize);
            } else {
                String toSplit = content.substring(i, content.length());
            }
            i += chunkSize;
        }
    }

    /**
     * Replaces the shared response and re-renders without rebuilding the address list, so the
     * spinner keeps the row chosen in the address picker while the seller views and totals follow
     * the new shipments.
     */
    public static void applyPreCheckoutResponse(CheckoutActivity activity, PreCheckoutResponse response) {
        PCRSingleton.getInstance().pcr = response;

        activity.refreshCheckoutViews(false);
    }

    /**
     * The dialog is dismissed and dropped first, so the hideLoading at the end hides the screen
     * overlay rather than the dialog's loader. A dismiss that throws is only logged.
     */
    public final void applyPontaId(String pontaId) {
        if(pontaDialog != null){
            try {
                pontaDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

            pontaDialog = null;
        }

        pontaPositiveText.setVisibility(View.VISIBLE);
        pontaNegativeText.setVisibility(View.GONE);
        // Uses the response's point total, cast to int as in refreshCheckoutViews.
        pontaPositiveText.setText(String.format(getString(R.string.msg_ponta_positive), (int) getPreCheckout().getPontaPoint()));
        // The id is written into the customer info, so later refreshes show the linked state.
        getPreCheckout().getCustomerInfo().setPontaId(pontaId);

        hideLoading();
    }

    /**
     * Clears the stored session, the GTM services' userId and the search token, then requests a
     * public token. Only on success are the token and user saved and the cached data reset; the
     * other outcomes leave the app with no saved session.
     */
    public final void resetAuthToken(){
        SessionManager.clearSession();
        Syrira.getInstance().getGtmServices().userId = null;
        Syrira.getInstance().setSearchToken(null);
        Syrira.getInstance().getAuthController().getPublicToken(AppUtils.getPublicTokenParam(CheckoutActivity.this), new ApiCallback() {
            @Override
            public void onResponseSuccessful(Object subclassOfResponseBody) {
                // The response is cast to OauthAuthorizeResponse, so this call has to deliver that
                // type here.
                OauthAuthorizeResponse oauthAuthorizeResponseModel = (OauthAuthorizeResponse)subclassOfResponseBody;

                SessionManager.saveToken(oauthAuthorizeResponseModel);
                SessionManager.saveUser(Syrira.getInstance().getGson(), oauthAuthorizeResponseModel.getUser());

                // The cached wishlist and pulsa data are cleared, each only when its singleton
                // exists.
                if(WishlistSingleton.getInstance() != null) {
                    WishlistSingleton.getInstance().wishlistModel = null;
                }

                if(PulsaSingleton.getInstance() != null) {
                    PulsaSingleton.getInstance().phoneNumberResponse = null;
                    PulsaSingleton.getInstance().pulsaResponse = null;
                }
            }

            @Override
            public void onNullResponse() {

            }

            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onResponseNotSuccessful(String responseBodyString) {

            }

            @Override
            public void onNetNotConnected() {

            }

            @Override
            public void onDone() {

            }
        });
    }
}
