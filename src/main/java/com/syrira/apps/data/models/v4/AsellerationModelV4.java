/*
 * Builds and drives one seller's section of the checkout screen: it inflates the layout, lists the
 * seller's items, and lets the user choose between delivery methods and store pickup, then a
 * store, a date and a time slot. Choosing a pickup store or a KD delivery method sends a stock
 * check through the app's checkout controller. The result marks out-of-stock items, sets
 * stockAvailable and fills the date and time spinners, whose choices are written into the shared
 * info object. Text watchers copy the name and note fields into both info and the ShipmentResponse
 * model. additionalInfoValid checks name, stock, date and time for the selected mode.
 */
package com.syrira.apps.data.models.v4;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.syrira.apps.Syrira;
import com.syrira.apps.R;
import com.syrira.apps.customs.FixedListView;
import com.syrira.apps.data.models.request.CheckStockRequest;
import com.syrira.apps.data.models.response.QuotationErrorProducts;
import com.syrira.apps.data.models.response.SchedulesInfosModel;
import com.syrira.apps.data.models.response.StoreInquiryResponse;
import com.syrira.apps.data.models.response.checkout.AddressResponse;
import com.syrira.apps.data.models.response.checkout.CheckStockResponse;
import com.syrira.apps.data.models.response.checkout.ItemResponse;
import com.syrira.apps.data.models.response.checkout.ShipmentMethodResponse;
import com.syrira.apps.data.models.response.checkout.ShipmentResponse;
import com.syrira.apps.data.models.response.checkout.StoreTimeSlotsResponse;
import com.syrira.apps.data.models.response.checkout.TimeSlotsResponse;
import com.syrira.apps.data.models.v2.CheckoutShippingModel;
import com.syrira.apps.data.models.v2.CheckoutStoreModel;
import com.syrira.apps.data.models.v2.QuotationProduct;
import com.syrira.apps.data.models.v2.ShipmentMethodModel;
import com.syrira.apps.data.models.v2.StockInquiryModel;
import com.syrira.apps.data.remote.controller.CheckoutController;
import com.syrira.apps.ui.activities.CheckoutActivity;
import com.syrira.apps.ui.pickAddress.PickAddressActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlertDialogBuilder;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.CheckoutTracker;
import unnamed.QuotationProductAdapter;
import unnamed.StockInquiryCallback;
import unnamed.StoreSearchDialog;
import unnamed.StoreSelectionListener;
import unnamed.TimeSlotCallback;

/**
 * One instance serves one seller section. index and totalSeller only feed the "n/total" title.
 * model is changed in place as the user picks methods, stores and names, so whoever passed in the
 * ShipmentResponse sees those choices through that same object.
 */
public class AsellerationModelV4  {
    public static final String LOG_TAG = "AsellerationModelV4";

    /**
     * Root of the layout, inflated with a null parent and attachToRoot false, so it has no
     * container layout params yet; the caller must add getV() to its own view tree.
     */
    public View v;
    public LinearLayout rootSeller;
    public LinearLayout aselleration_title_wrapper;
    public TextView aselleration_title_no;
    public TextView aselleration_title_seller;
    public TextView aselleration_title_sellerlocation;
    public ImageView aselleration_title_arrow;
    public LinearLayout aselleration_content_wrapper;

    public LinearLayout aselleration_shipment_method_send;
    public LinearLayout aselleration_shipment_method_pick;
    public LinearLayout aselleration_shipment_method_send_spinner_wrapper;
    public Spinner aselleration_shipment_method_send_spinner;
    public TextView aselleration_shipment_method_send_description;


    public LinearLayout aselleration_shipment_method_pick_button_wrapper;
    public Spinner aselleration_shipment_method_pick_chooser;
    public TextView aselleration_shipment_method_pick_description;
    public Button aselleration_shipment_method_pick_button;

    public LinearLayout aselleration_shipment_method_timeslot_d_wrapper;
    public TextView aselleration_shipment_method_timeslot_d_status;

    public LinearLayout aselleration_shipment_method_timeslot_d_form;
    public TextView aselleration_shipment_method_timeslot_d_info;
    public EditText aselleration_shipment_method_timeslot_d_name;
    public EditText aselleration_shipment_method_timeslot_d_additionalinfo;
    public Spinner aselleration_shipment_method_timeslot_d_date_chooser;
    public Spinner aselleration_shipment_method_timeslot_d_time_chooser;

    public TextView aselleration_shipment_method_timeslot_d_date_error;
    public TextView aselleration_shipment_method_timeslot_d_time_error;

    public LinearLayout aselleration_shipment_method_timeslot_p_wrapper;
    public TextView aselleration_shipment_method_timeslot_p_status;

    public LinearLayout aselleration_shipment_method_timeslot_p_form;
    public TextView aselleration_shipment_method_timeslot_p_info;
    public EditText aselleration_shipment_method_timeslot_p_name;
    public EditText aselleration_shipment_method_timeslot_p_additionalinfo;
    public Spinner aselleration_shipment_method_timeslot_p_date_chooser;
    public Spinner aselleration_shipment_method_timeslot_p_time_chooser;

    public TextView aselleration_shipment_method_timeslot_p_date_error;
    public TextView aselleration_shipment_method_timeslot_p_time_error;

    public LinearLayout aselleration_shipment_method_loading_wrapper;
    public LinearLayout aselleration_shipment_method_error_wrapper;

    public LinearLayout aselleration_shipment_method_far_wrapper;
    public TextView aselleration_shipment_method_far;

    public TextView aselleration_products_title;
    public LinearLayout aselleration_products_list_wrapper;
    public FixedListView aselleration_products_list;
    public TextView aselleration_shipment_method_check_stock;
    public ProgressBar aselleration_shipment_method_check_stock_pb;
    /**
     * Created only in initializeData, and only when the model has at least one item;
     * searchInquiryV4 changes its products' out-of-stock flags and calls notifyDataSetChanged on
     * it.
     */
    public QuotationProductAdapter adapter;
    /**
     * Store id used by the current pickup or delivery stock check. The pickup chooser writes the
     * chosen store's id, the delivery path writes the selected method's stored id (which may be
     * null), and validateStoreList trims store lists down to this id.
     */
    public String SELECTED_STORE_ID = "";
    /**
     * Last error dialog opened by showErrorDialog, kept so the next error can dismiss it first;
     * this keeps at most one error dialog from this section open.
     */
    public AlertDialog alertDialog;
    /**
     * Set just before a pickup stock request and cleared in each of its completion callbacks. The
     * shared check-stock label and progress bar stay visible while this flag or
     * checkingStockOnSend is true, so an overlapping delivery check keeps the indicator up.
     */
    public boolean checkingStockOnPick = false;
    public boolean checkingStockOnSend = false;
    /**
     * Stays true until the delivery spinner reports its first real selection. Until then a click
     * on the delivery tab only marks the method and refreshes totals, with no stock check.
     */
    public boolean firstKD = true;
    /**
     * Pickup counterpart of firstKD: the pickup tab click reads the store chooser and checks stock
     * only after the chooser has reported a real store once.
     */
    public boolean firstSP = true;
    /**
     * Result of the latest stock check. It is true only when a successful response lists no
     * problem products; the failure, offline, null and unsuccessful paths set it false, and
     * isValidStock returns it for SP and KD.
     */
    public boolean stockAvailable = false;
    public String orderNumber = "";
    public String email = "";

    public CheckoutActivity parent;
    public ShipmentResponse model;
    /**
     * Delivery (non SP/O2O) methods in the order the send spinner shows them, so a spinner
     * position indexes this list; each entry keeps the ShipmentMethodResponse it was built from,
     * for identity comparison.
     */
    public List<CheckoutShippingModel> methodLabels;
    /**
     * Pickup stores in the same order as the store chooser's entries, so chooser positions index
     * this list; getStoreLabel may remove one placeholder entry from it.
     */
    public List<CheckoutStoreModel> storeLabels;
    public int indexSeller;
    public int totalSeller;
    /**
     * Store search dialog created when the shipping area is wired; the pick button uses it to add
     * stores that the server's list does not contain.
     */
    public StoreSearchDialog picker;

    /**
     * Stock inquiry parameters, created once by initializeSIM and then reused. Each check
     * overwrites its shipment type ("P" or "D") and its store id before calling searchInquiryV4.
     */
    public StockInquiryModel sim;
    /**
     * Receiver name, note and chosen schedule for the active mode. Each tab switch and each store
     * or method change nulls the schedule fields, and the time-slot callbacks fill them again. The
     * constructor replaces this initial instance.
     */
    public SchedulesInfosModel info = new SchedulesInfosModel();

    /**
     * Carrier codes as they appear in logistic names. Comparisons elsewhere ignore case or
     * uppercase first, and the validators switch on these exact values.
     */
    public static final String STORE_PICKUP_MODE = "SP";
    public static final String DELIVERY_MODE = "KD";
    public static final String O2O_MODE = "O2O";

    /**
     * Address views: the title and detail lines are filled from the address whose id matches
     * model.getAddressId(), tvUbahAlamat opens the address picker, and tvDetailAlamatToko shows
     * the chosen store's address.
     */
    public TextView tvAlamatPenerima;
    public TextView tvUbahAlamat;
    public TextView tvDetailAlamat;
    public TextView tvDetailAlamatToko;

    /**
     * True while the constructor builds the UI. The pick and send click handlers skip
     * model.setAmbilDiTokoSelected while it is true, so the performClick calls made during setup
     * do not overwrite the mode already stored in the model.
     */
    public boolean isInitUI = true;

    /**
     * The order matters. Views are bound first, then initializeData fills the titles, address and
     * product adapter, and only then does initializeShippingMethod attach watchers and listeners.
     * With a null model the views are bound but nothing is filled or wired.
     */
    public AsellerationModelV4(CheckoutActivity parent, int index, int totalSeller, boolean isFirstLoaded, ShipmentResponse model,
                               String mOrderNumber, String mEmail){
        this.parent = parent;
        v = parent.getLayoutInflater().inflate(R.layout.layout_checkout_aselleration, null, false);
        this.model = model;
        this.indexSeller = index;
        this.totalSeller = totalSeller;
        methodLabels = new ArrayList<>();
        storeLabels = new ArrayList<>();
        info = new SchedulesInfosModel();

        orderNumber = mOrderNumber;
        email = mEmail;

        if(v != null){
            bindingViews();
        }

        if(model != null) {
            // Raised before setup so the programmatic tab clicks inside initializeShippingMethod
            // keep the model's stored pickup/delivery choice; lowered afterwards so later user
            // clicks record it.
            isInitUI = true;
            initializeData();
            // Passing autoCall as true makes each later tab click, and each selection on the
            // delivery spinner, call parent.updateTotals().
            initializeShippingMethod(isFirstLoaded,true);
            isInitUI = false;
        }
    }

    /**
     * Every field lookup runs here, before any listener is attached. An id missing from the
     * inflated layout leaves its field null, and the first later call on that field throws.
     */
    private void bindingViews(){
        rootSeller = v.findViewById(R.id.aselleration);
        aselleration_title_wrapper = v.findViewById(R.id.aselleration_title_wrapper);
        aselleration_title_no = v.findViewById(R.id.aselleration_title_no);
        aselleration_title_seller = v.findViewById(R.id.aselleration_title_seller);
        aselleration_title_sellerlocation = v.findViewById(R.id.aselleration_title_sellerlocation);
        aselleration_title_arrow = v.findViewById(R.id.aselleration_title_arrow);
        aselleration_content_wrapper = v.findViewById(R.id.aselleration_content_wrapper);

        aselleration_shipment_method_send = v.findViewById(R.id.aselleration_shipment_method_send);
        aselleration_shipment_method_pick = v.findViewById(R.id.aselleration_shipment_method_pick);
        aselleration_shipment_method_send_spinner_wrapper = v.findViewById(R.id.aselleration_shipment_method_send_spinner_wrapper);
        aselleration_shipment_method_send_spinner = v.findViewById(R.id.aselleration_shipment_method_send_spinner);
        aselleration_shipment_method_send_description = v.findViewById(R.id.aselleration_shipment_method_send_description);

        aselleration_shipment_method_pick_button_wrapper = v.findViewById(R.id.aselleration_shipment_method_pick_button_wrapper);
        aselleration_shipment_method_pick_chooser = v.findViewById(R.id.aselleration_shipment_method_pick_chooser);
        aselleration_shipment_method_pick_description = v.findViewById(R.id.aselleration_shipment_method_pick_description);
        aselleration_shipment_method_pick_button = v.findViewById(R.id.aselleration_shipment_method_pick_button);

        aselleration_shipment_method_timeslot_d_wrapper = v.findViewById(R.id.aselleration_shipment_method_timeslot_d_wrapper);
        aselleration_shipment_method_timeslot_d_status = v.findViewById(R.id.aselleration_shipment_method_timeslot_d_status);

        aselleration_shipment_method_timeslot_d_form = v.findViewById(R.id.aselleration_shipment_method_timeslot_d_form);
        aselleration_shipment_method_timeslot_d_info = v.findViewById(R.id.aselleration_shipment_method_timeslot_d_info);
        aselleration_shipment_method_timeslot_d_name = v.findViewById(R.id.aselleration_shipment_method_timeslot_d_name);
        aselleration_shipment_method_timeslot_d_additionalinfo = v.findViewById(R.id.aselleration_shipment_method_timeslot_d_additionalinfo);
        aselleration_shipment_method_timeslot_d_date_chooser = v.findViewById(R.id.aselleration_shipment_method_timeslot_d_date_chooser);
        aselleration_shipment_method_timeslot_d_time_chooser = v.findViewById(R.id.aselleration_shipment_method_timeslot_d_time_chooser);

        aselleration_shipment_method_timeslot_d_date_error =v.findViewById(R.id.aselleration_shipment_method_timeslot_d_date_error);
        aselleration_shipment_method_timeslot_d_time_error = v.findViewById(R.id.aselleration_shipment_method_timeslot_d_time_error);

        aselleration_shipment_method_timeslot_p_wrapper = v.findViewById(R.id.aselleration_shipment_method_timeslot_p_wrapper);
        aselleration_shipment_method_timeslot_p_status = v.findViewById(R.id.aselleration_shipment_method_timeslot_p_status);

        aselleration_shipment_method_timeslot_p_form = v.findViewById(R.id.aselleration_shipment_method_timeslot_p_form);
        aselleration_shipment_method_timeslot_p_info = v.findViewById(R.id.aselleration_shipment_method_timeslot_p_info);
        aselleration_shipment_method_timeslot_p_name = v.findViewById(R.id.aselleration_shipment_method_timeslot_p_name);
        aselleration_shipment_method_timeslot_p_additionalinfo = v.findViewById(R.id.aselleration_shipment_method_timeslot_p_additionalinfo);
        aselleration_shipment_method_timeslot_p_date_chooser = v.findViewById(R.id.aselleration_shipment_method_timeslot_p_date_chooser);
        aselleration_shipment_method_timeslot_p_time_chooser = v.findViewById(R.id.aselleration_shipment_method_timeslot_p_time_chooser);

        aselleration_shipment_method_timeslot_p_date_error = v.findViewById(R.id.aselleration_shipment_method_timeslot_p_date_error);
        aselleration_shipment_method_timeslot_p_time_error = v.findViewById(R.id.aselleration_shipment_method_timeslot_p_time_error);

        aselleration_shipment_method_loading_wrapper = v.findViewById(R.id.aselleration_shipment_method_loading_wrapper);
        aselleration_shipment_method_error_wrapper = v.findViewById(R.id.aselleration_shipment_method_error_wrapper);

        aselleration_shipment_method_far_wrapper = v.findViewById(R.id.aselleration_shipment_method_far_wrapper);
        aselleration_shipment_method_far = v.findViewById(R.id.aselleration_shipment_method_far);


        aselleration_products_title = v.findViewById(R.id.aselleration_products_title);
        aselleration_products_list_wrapper = v.findViewById(R.id.aselleration_products_list_wrapper);
        aselleration_products_list = v.findViewById(R.id.aselleration_products_list);

        aselleration_shipment_method_check_stock = v.findViewById(R.id.aselleration_shipment_method_check_stock);
        aselleration_shipment_method_check_stock_pb = v.findViewById(R.id.aselleration_shipment_method_check_stock_pb);

        tvAlamatPenerima = v.findViewById(R.id.tvAlamatPenerima);
        tvUbahAlamat = v.findViewById(R.id.tvUbahAlamat);
        tvDetailAlamat = v.findViewById(R.id.tvDetailAlamat);
        tvDetailAlamatToko = v.findViewById(R.id.tvDetailAlamatToko);
    }
    /**
     * Lets the parent tell whether a pickup stock request is still running for this seller;
     * isCheckingStockOnSend does the same for delivery.
     */
    public boolean isCheckingStockOnPick() {
        return checkingStockOnPick;
    }

    public boolean isCheckingStockOnSend() {
        return checkingStockOnSend;
    }

    /**
     * Creates the stock inquiry model only once, seeded with the order number, the email and the
     * model's items. Callers test sim for null first, and this guard also makes repeated calls
     * keep the first instance.
     */
    private void initializeSIM() {
        if (sim == null) {
            sim = new StockInquiryModel();
            sim.setEmail(email);
            sim.setOrderNumber(orderNumber);
            sim.setProducts(model.getItems());
        }
    }

    /**
     * Wires the whole shipping area. The listeners capture autoCall, so when it is true every tab
     * click and every delivery spinner selection recomputes totals. When the model has an empty
     * method list and pickup is not allowed, the method returns before wiring any listener, which
     * leaves the tabs inert.
     */
    private void initializeShippingMethod(boolean isFirst, boolean autoCall) {
        // Pickup name watcher: clears the field's error once the user edits it, and copies the
        // text into info and the model's pickup name, storing null for empty text. It is attached
        // before the setText calls below, so those calls also fill the model.
        aselleration_shipment_method_timeslot_p_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (aselleration_shipment_method_timeslot_p_name.getError() != null && aselleration_shipment_method_timeslot_p_name.getError().length() > 0) {
                    aselleration_shipment_method_timeslot_p_name.setError(null);
                }

                if (s != null && s.length() > 0) {
                    info.setNama(s.toString());
                    model.setPengambilanNama(s.toString());
                } else {
                    info.setNama(null);
                    model.setPengambilanNama(null);
                }
            }
        });

        aselleration_shipment_method_timeslot_p_additionalinfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (aselleration_shipment_method_timeslot_p_additionalinfo.getError() != null && aselleration_shipment_method_timeslot_p_additionalinfo.getError().length() > 0) {
                    aselleration_shipment_method_timeslot_p_additionalinfo.setError(null);
                }

                if (s != null && s.length() > 0) {
                    info.setKeterangan(s.toString());
                    model.setPengambilanKeterangan(s.toString());
                } else {
                    info.setKeterangan(null);
                    model.setPengambilanKeterangan(null);
                }
            }
        });

        // Delivery name watcher. It writes the same info.nama as the pickup watcher, so info holds
        // the name from whichever field changed last, while the model keeps separate pickup and
        // delivery names.
        aselleration_shipment_method_timeslot_d_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (aselleration_shipment_method_timeslot_d_name.getError() != null && aselleration_shipment_method_timeslot_d_name.getError().length() > 0) {
                    aselleration_shipment_method_timeslot_d_name.setError(null);
                }

                if (s != null && s.length() > 0) {
                    info.setNama(s.toString());
                    model.setPengirimanNama(s.toString());
                } else {
                    info.setNama(null);
                    model.setPengirimanNama(null);
                }
            }
        });

        // Delivery note watcher. Like the pickup note watcher it writes the shared
        // info.keterangan, while the model stores the text in its delivery note field.
        aselleration_shipment_method_timeslot_d_additionalinfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (aselleration_shipment_method_timeslot_d_additionalinfo.getError() != null && aselleration_shipment_method_timeslot_d_additionalinfo.getError().length() > 0) {
                    aselleration_shipment_method_timeslot_d_additionalinfo.setError(null);
                }

                if (s != null && s.length() > 0) {
                    info.setKeterangan(s.toString());
                    model.setPengirimanKeterangan(s.toString());
                } else {
                    info.setKeterangan(null);
                    model.setPengirimanKeterangan(null);
                }
            }
        });


        aselleration_shipment_method_loading_wrapper.setVisibility(View.GONE);
        // These setText calls run after the watchers are attached, so each one fires
        // afterTextChanged. They run delivery first, then pickup, so info ends up with the pickup
        // name and note. A null model value becomes empty text, which the watcher turns back into
        // null.
        aselleration_shipment_method_timeslot_d_name.setText(model.getPengirimanNama());
        aselleration_shipment_method_timeslot_d_additionalinfo.setText(model.getPengirimanKeterangan());

        aselleration_shipment_method_timeslot_p_name.setText(model.getPengambilanNama());
        aselleration_shipment_method_timeslot_p_additionalinfo.setText(model.getPengambilanKeterangan());

        // An empty method list means there is no delivery option, so the send spinner gets the
        // single placeholder entry from getShippingMethodLabel. If pickup is not allowed either,
        // setup stops here.
        if (model.getShipmentMethods() != null && model.getShipmentMethods().size() == 0) {

            if(methodLabels != null)
                methodLabels.clear();
            else
                methodLabels = new ArrayList<CheckoutShippingModel>();

            aselleration_shipment_method_send_spinner.setAdapter(
                    generateSpinnerAdapter(
                            getShippingMethodLabel()
                    )
            );
            aselleration_shipment_method_loading_wrapper.setVisibility(View.GONE);

            // Lowered before returning, because the rest of setup, which would otherwise lower it,
            // is skipped.
            if (model.isCanPickup() == false) {
                isInitUI = false;
                return;
            }
        }

        // A null shipment method list skips this block. The rest of the code assumes
        // getShipmentMethods() is non-null here.
        if (model.getShipmentMethods() != null && (model.getShipmentMethods().size() > 0 || model.isCanPickup() == true)) {
            // Both label lists are emptied so they are rebuilt only from the current model's
            // methods, without entries left from earlier data.
            if(methodLabels != null)
                methodLabels.clear();
            else
                methodLabels = new ArrayList<CheckoutShippingModel>();

            if(storeLabels != null)
                storeLabels.clear();
            else
                storeLabels = new ArrayList<CheckoutStoreModel>();

            picker = new StoreSearchDialog(parent, email);
            // The search button opens the store search for each selected method, passing that
            // method's logistic name. A chosen store is appended to that method's store list and
            // to the chooser.
            aselleration_shipment_method_pick_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ShipmentResponse mdl = model;

                    for (final ShipmentMethodResponse mthd : mdl.getShipmentMethods()) {
                        if (mthd.isSelected()) {

                            picker.showStoreSearch(orderNumber,
                                    AppUtils2.startBuilder("")
                                            .append(mthd.getLogisticName()).toString(),
                                    new StoreSelectionListener() {
                                        @Override
                                        public void onClick(int id, StoreModelV4 storeModel) {
                                            if (storeModel != null) {
                                                // Added to the method's own list so the selection
                                                // loops, which look stores up by id in
                                                // getListStoreModelV4, can find the new store.
                                                mthd.getListStoreModelV4().add(storeModel);

                                                // Example: id T1, name Shop A, address Main St, post
                                                // code 12345 and branch 9 give "(T1) Shop A\n\nMain
                                                // St, 12345.\n(9)\n". This format differs from the
                                                // labels built from the server list further down.
                                                String strStore = "(" + storeModel.getId() + ") " + storeModel.getName() + "\n\n"
                                                        + storeModel.getAddress() + ", " + storeModel.getPostCode() + ".\n("
                                                        + storeModel.getBranchId() + ")\n";
                                                storeLabels.add(new CheckoutStoreModel(strStore, storeModel));

                                                // The adapter is rebuilt through getStoreLabel,
                                                // which drops the placeholder entry once a real
                                                // store exists. That shifts positions, so the new
                                                // store's position is searched for afterwards.
                                                aselleration_shipment_method_pick_chooser.setAdapter(generateSpinnerAdapter(getStoreLabel()));

                                                // There is no break, so with duplicate labels the
                                                // last matching position is selected. A changed
                                                // selection reaches the chooser listener, which
                                                // records the store and starts a stock check.
                                                for(int i=0;i<storeLabels.size();i++){
                                                    if(storeLabels.get(i).getLabel().equalsIgnoreCase(strStore)){
                                                        aselleration_shipment_method_pick_chooser.setSelection(i);
                                                    }
                                                }
                                            }
                                        }
                                    });

                            CheckoutTracker.trackMapSearch();
                        }
                    }
                }
            });

            // Splits the methods. SP and O2O contribute their stores to storeLabels, and every
            // other method becomes one entry in methodLabels. Only SP and KD create the stock
            // inquiry model here.
            for (int x = 0; x < model.getShipmentMethods().size(); x++) {
                ShipmentMethodResponse mthdModel = model.getShipmentMethods().get(x);
                if (mthdModel.getLogisticName().equalsIgnoreCase("SP") || mthdModel.getLogisticName().equalsIgnoreCase("O2O")) {
                    if (mthdModel.getLogisticName().equalsIgnoreCase("SP")) {
                        initializeSIM();
                    }

                    // Each label starts with the store id. The name, the address and the phone are
                    // then added after their separators, each only when it is non-null and
                    // non-empty, so a store with only an id shows just the id.
                    if (mthdModel.getListStoreModelV4().size() > 0) {
                        for (int y = 0; y < mthdModel.getListStoreModelV4().size(); y++) {

                            String strStore = mthdModel.getListStoreModelV4().get(y).getId();
                            if (mthdModel.getListStoreModelV4().get(y).getName() != null && mthdModel.getListStoreModelV4().get(y).getName().length() > 0) {
                                strStore = AppUtils2.appendBuilder(strStore, " ").append(mthdModel.getListStoreModelV4().get(y).getName()).toString();
                            }
                            if (mthdModel.getListStoreModelV4().get(y).getAddress() != null && mthdModel.getListStoreModelV4().get(y).getAddress().length() > 0) {
                                strStore = AppUtils2.appendBuilder(strStore, "\n\n").append(mthdModel.getListStoreModelV4().get(y).getAddress()).toString();
                            }
                            if (mthdModel.getListStoreModelV4().get(y).getPhoneNumber() != null && mthdModel.getListStoreModelV4().get(y).getPhoneNumber().length() > 0) {
                                strStore = AppUtils2.appendBuilder(strStore, ".\n(").append(mthdModel.getListStoreModelV4().get(y).getPhoneNumber()).append(")\n").toString();
                            }
                            storeLabels.add(new CheckoutStoreModel(strStore, mthdModel.getListStoreModelV4().get(y)));
                        }
                    }
                } else {
                    //not store pickup
                    if (mthdModel.getLogisticName().equalsIgnoreCase("KD")) {
                        initializeSIM();
                    }

                    // Example: label Regular, estimate 2-3 days and rate 15000 give "Regular (2-3
                    // days) Rp " followed by AppUtils.formatDouble(15000). A rate of 0 or less
                    // appends " Gratis" instead.
                    String lbl = mthdModel.getLabel();
                    if (mthdModel.getEstimated().length() > 0)
                        lbl = AppUtils2.appendBuilder(lbl, " (").append(mthdModel.getEstimated()).append(")").toString();

                    if (mthdModel.getTotalRate() > 0)
                        lbl = AppUtils2.appendBuilder(lbl, " Rp ").append(AppUtils.formatDouble(mthdModel.getTotalRate())).toString();
                    else
                        lbl = AppUtils2.concatString(lbl, " Gratis");

                    // Delivery methods start unselected, and the send tab or spinner selects one
                    // later. SP and O2O flags are left as they came from the model.
                    mthdModel.setSelected(false);
                    methodLabels.add(new CheckoutShippingModel(lbl, mthdModel));
                }
            }

            // Pickup tab: clears the schedule in info, records pickup in the model outside setup,
            // switches the tab colours and panels, and selects every SP and O2O method while
            // deselecting all the others. methodSelectedCount can therefore be 2 when a seller
            // offers both.
            aselleration_shipment_method_pick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    info.setAlfaStoreId(null);
                    info.setSlotCode(null);
                    info.setStoreCodeLocation(null);
                    info.setTanggal(null);
                    info.setWaktu(null);

                    if(!isInitUI)
                        model.setAmbilDiTokoSelected(true);

                    aselleration_shipment_method_timeslot_p_status.setVisibility(View.GONE);
                    aselleration_shipment_method_timeslot_d_status.setVisibility(View.GONE);
                    aselleration_shipment_method_pick.setBackgroundColor(parent.getResources().getColor(R.color.white));
                    aselleration_shipment_method_send.setBackgroundColor(parent.getResources().getColor(R.color.gray90));
                    aselleration_shipment_method_send_spinner_wrapper.setVisibility(View.GONE);

                    aselleration_shipment_method_pick_button_wrapper.setVisibility(View.VISIBLE);

                    aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.GONE);
                    aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.GONE);

                    final ShipmentResponse mdl = model;
                    boolean isO2O = false;
                    for (final ShipmentMethodResponse mthd : mdl.getShipmentMethods()) {
                        if (mthd.getLogisticName().equalsIgnoreCase("SP") || mthd.getLogisticName().equalsIgnoreCase("O2O")) {
                            mthd.setSelected(true);

                            if (mthd.getLogisticName().equalsIgnoreCase("O2O")) {
                                isO2O = true;
                            }

                            aselleration_shipment_method_pick_description.setVisibility(View.GONE);

                            // Before the chooser has reported a store, no store id is read here.
                            // Afterwards the chooser's current position picks the store.
                            if (firstSP == false) {
                                SELECTED_STORE_ID = storeLabels.get(aselleration_shipment_method_pick_chooser.getSelectedItemPosition()).getStoreModel().getId();
                                if (SELECTED_STORE_ID.length() > 0) {
                                    mthd.setSelectedStoreId(SELECTED_STORE_ID);

                                    // Only the store whose id matches ends up selected. A store
                                    // whose id is the literal "TOKO TIDAK TERSEDIA" stays
                                    // unselected even when it matches.
                                    for (StoreModelV4 store : mthd.getListStoreModelV4()) {
                                        if (store.getId().equalsIgnoreCase(SELECTED_STORE_ID)) {
                                            store.setSelected(true);
                                            if(store.getId().equalsIgnoreCase("TOKO TIDAK TERSEDIA")){
                                                store.setSelected(false);
                                            }
                                        } else {
                                            store.setSelected(false);
                                        }
                                    }
                                }
                            }
                        } else {
                            mthd.setSelected(false);
                        }
                    }

                    aselleration_shipment_method_pick_description.setVisibility(View.GONE);
                    // Hint shown when pickup is allowed but no store is listed yet. During setup
                    // with neither stores nor methods, the warning_tidak_ada_toko2 text replaces
                    // it.
                    if (mdl.isCanPickup() == true && storeLabels.size() == 0) {
                        aselleration_shipment_method_pick_description.setText("Silahkan cari toko lainnya");
                        aselleration_shipment_method_pick_description.setVisibility(View.VISIBLE);
                    }

                    if (autoCall == true) {
                        if(parent != null)
                            parent.updateTotals();
                    }

                    // A stock check needs a store that the chooser has already reported. O2O shows
                    // the pickup name form with date and time hidden and sends no request, while
                    // SP sends a "P" check for the chosen store. When both exist isO2O is true, so
                    // the O2O path is taken.
                    if (firstSP == false && SELECTED_STORE_ID.length() > 0) {
                        if (sim == null) {
                            initializeSIM();
                        }
                        sim.setShipmentType("P");
                        sim.setStoreId(SELECTED_STORE_ID);

                        aselleration_shipment_method_check_stock.setVisibility(View.VISIBLE);
                        aselleration_shipment_method_check_stock_pb.setVisibility(View.VISIBLE);

                        aselleration_shipment_method_timeslot_p_status.setVisibility(View.GONE);

                        if (isO2O) {
                            aselleration_shipment_method_check_stock.setVisibility(View.GONE);
                            aselleration_shipment_method_check_stock_pb.setVisibility(View.GONE);
                            aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.VISIBLE);
                            aselleration_shipment_method_timeslot_p_status.setVisibility(View.GONE);

                            aselleration_shipment_method_timeslot_p_date_chooser.setVisibility(View.GONE);
                            aselleration_shipment_method_timeslot_p_time_chooser.setVisibility(View.GONE);
                        } else {
                            // Set before the request so the indicator logic in the callbacks knows
                            // that a pickup check is in flight.
                            checkingStockOnPick = true;
                            searchInquiryV4(sim, new StockInquiryCallback() {
                                // Reached with a response that carries data. It stores the
                                // response's store location on each selected pickup method, then
                                // shows the blue stock_tersedia status and the date spinner when
                                // the response has store time slots, and the red
                                // stock_tidak_tersedia status otherwise.
                                @Override
                                public void onLoadingComplete(CheckStockResponse response) {
                                    checkingStockOnPick = false;
                                    aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.GONE);
                                    aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.GONE);
                                    aselleration_shipment_method_timeslot_p_status.setVisibility(View.GONE);

                                    // Hides the indicator unless a delivery check for this seller
                                    // is still running.
                                    aselleration_shipment_method_check_stock.setVisibility( (checkingStockOnPick || checkingStockOnSend) ? View.VISIBLE : View.GONE );
                                    aselleration_shipment_method_check_stock_pb.setVisibility( (checkingStockOnPick || checkingStockOnSend) ? View.VISIBLE : View.GONE );

                                    boolean isAItemSelected = false;
                                    for (final ShipmentMethodResponse mthd : mdl.getShipmentMethods()) {
                                        if ( (mthd.getLogisticName().equalsIgnoreCase("SP") || mthd.getLogisticName().equalsIgnoreCase("O2O")) && mthd.isSelected()) {
                                            isAItemSelected = true;
                                            mthd.setStoreLocation(response.getStoreLocation());
                                        }
                                    }

                                    // If the user left pickup while the request was running, no
                                    // SP/O2O method is selected, and the panels stay hidden.
                                    if (isAItemSelected) {
                                        if (response.getStoreTimeSlots() != null && response.getStoreTimeSlots().size() > 0) {
                                            //set okay
                                            aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.VISIBLE);
                                            aselleration_shipment_method_timeslot_p_status.setVisibility(View.VISIBLE);
                                            aselleration_shipment_method_timeslot_p_status.setText(parent.getString(R.string.stock_tersedia));
                                            aselleration_shipment_method_timeslot_p_status.setTextColor(parent.getResources().getColor(R.color.alfa_blue_dark));

                                            // Date and time choices made from this response are
                                            // written into info through the callback below.
                                            initiateDateSlotD(response,
                                                    aselleration_shipment_method_timeslot_p_date_chooser,
                                                    aselleration_shipment_method_timeslot_p_time_chooser,
                                                    new TimeSlotCallback() {
                                                        @Override
                                                        public void onSelected(SchedulesInfosModel dataset) {
                                                            info.setAlfaStoreId(dataset.getAlfaStoreId());
                                                            info.setStoreCodeLocation(dataset.getStoreCodeLocation());
                                                            info.setSlotCode(dataset.getSlotCode());
                                                            info.setTanggal(dataset.getTanggal());
                                                            info.setWaktu(dataset.getWaktu());
                                                        }
                                                        // Stores the slot id both as text in the store-id
                                                        // field and as timeSlotId, together with the slot
                                                        // code, the day's date, the slot description and the
                                                        // response's store location.
                                                        @Override
                                                        public void onSelected(TimeSlotsResponse timeslot, StoreTimeSlotsResponse tsr) {
                                                            info.setAlfaStoreId(AppUtils2.startBuilder("").append(timeslot.getId()).toString());
                                                            info.setStoreCodeLocation(response.getStoreLocation());
                                                            info.setSlotCode(timeslot.getCode());
                                                            info.setTanggal(tsr.getDate());
                                                            info.setWaktu(timeslot.getDesc());
                                                            info.setTimeSlotId(timeslot.getId());
                                                        }
                                                        // Clears the schedule fields when a spinner goes
                                                        // back to its prompt; timeSlotId keeps its last
                                                        // value.
                                                        @Override
                                                        public void onDeselected(){
                                                            info.setAlfaStoreId(null);
                                                            info.setSlotCode(null);
                                                            info.setStoreCodeLocation(null);
                                                            info.setTanggal(null);
                                                            info.setWaktu(null);
                                                        }
                                                    }
                                            );
                                        } else {
                                            //set no availability
                                            aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.GONE);
                                            aselleration_shipment_method_timeslot_p_status.setVisibility(View.VISIBLE);
                                            aselleration_shipment_method_timeslot_p_status.setText(parent.getString(R.string.stock_tidak_tersedia));
                                            aselleration_shipment_method_timeslot_p_status.setTextColor(parent.getResources().getColor(R.color.alfa_red));
                                        }
                                    }
                                }

                                // searchInquiryV4 calls this overload with a new
                                // StoreInquiryResponse on failure, with no connection, on a null
                                // response, or on an unsuccessful response without data, so this
                                // branch always shows the red stock_tidak_tersedia status.
                                @Override
                                public void onLoadingComplete(StoreInquiryResponse storeInquiryResponse) {
                                    checkingStockOnPick = false;
                                    aselleration_shipment_method_check_stock.setVisibility( (checkingStockOnPick || checkingStockOnSend) ? View.VISIBLE : View.GONE );
                                    aselleration_shipment_method_check_stock_pb.setVisibility( (checkingStockOnPick || checkingStockOnSend) ? View.VISIBLE : View.GONE );
                                    aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.GONE);
                                    aselleration_shipment_method_timeslot_p_status.setVisibility(View.VISIBLE);
                                    aselleration_shipment_method_timeslot_p_status.setText(parent.getString(R.string.stock_tidak_tersedia));
                                    aselleration_shipment_method_timeslot_p_status.setTextColor(parent.getResources().getColor(R.color.alfa_red));
                                }
                            });
                        }
                    }
                }
            });

            // Built from storeLabels through getStoreLabel, so with no stores the chooser holds
            // only the placeholder text.
            aselleration_shipment_method_pick_chooser.setAdapter(generateSpinnerAdapter(getStoreLabel()));
            aselleration_shipment_method_pick_chooser.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> av, View v, int pos, long id) {
                    // With no stores the only entry is the placeholder, which has no store model,
                    // so the selection is ignored and firstSP stays true.
                    if (storeLabels.size() == 0) return;

                    // Records that a real store has been chosen, which enables the stock check in
                    // the pickup tab click.
                    firstSP = false;
                    SELECTED_STORE_ID = storeLabels.get(pos).getStoreModel().getId();
                    info.setAlfaStoreId(null);
                    info.setSlotCode(null);
                    info.setStoreCodeLocation(null);
                    info.setTanggal(null);
                    info.setWaktu(null);

                    // Shows the chosen store's address, post code and branch id. Example: Main St,
                    // 12345 and branch 9 give "Main St, 12345.\n(9)\n".
                    tvDetailAlamatToko.setText(AppUtils2.startBuilder("")
                            .append(storeLabels.get(pos).getStoreModelV4().getAddress()).append(", ")
                            .append(storeLabels.get(pos).getStoreModelV4().getPostCode())
                            .append(".\n(")
                            .append(storeLabels.get(pos).getStoreModelV4().getBranchId())
                            .append(")\n")
                            .toString());

                    final ShipmentResponse mdl = model;
                    boolean isO2O = false;
                    // Same selection pass as the pickup tab click, always applied because a store
                    // is now known. Unlike the tab click, a store change does not call
                    // updateTotals.
                    for (final ShipmentMethodResponse mthd : mdl.getShipmentMethods()) {
                        if (mthd.getLogisticName().equalsIgnoreCase("SP") || mthd.getLogisticName().equalsIgnoreCase("O2O")) {
                            mthd.setSelected(true);

                            if (mthd.getLogisticName().equalsIgnoreCase("O2O")) {
                                isO2O = true;
                            }

                            aselleration_shipment_method_pick_description.setVisibility(View.GONE);

                            if (SELECTED_STORE_ID.length() > 0) {
                                mthd.setSelectedStoreId(SELECTED_STORE_ID);

                                for (StoreModelV4 store : mthd.getListStoreModelV4()) {
                                    if (store.getId().equalsIgnoreCase(SELECTED_STORE_ID)) {
                                        store.setSelected(true);
                                        if(store.getId().equalsIgnoreCase("TOKO TIDAK TERSEDIA")){
                                            store.setSelected(false);
                                        }
                                    } else {
                                        store.setSelected(false);
                                    }
                                }
                            }
                        } else {
                            mthd.setSelected(false);
                        }
                    }

                    // Same request flow as the pickup tab, except that the delivery panels and
                    // both statuses are hidden first.
                    if (SELECTED_STORE_ID.length() > 0) {
                        if (sim == null) {
                            initializeSIM();
                        }
                        sim.setShipmentType("P");
                        sim.setStoreId(SELECTED_STORE_ID);

                        aselleration_shipment_method_check_stock.setVisibility(View.VISIBLE);
                        aselleration_shipment_method_check_stock_pb.setVisibility(View.VISIBLE);

                        aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.GONE);
                        aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.GONE);
                        aselleration_shipment_method_timeslot_p_status.setVisibility(View.GONE);
                        aselleration_shipment_method_timeslot_d_status.setVisibility(View.GONE);

                        if (isO2O) {
                            aselleration_shipment_method_check_stock.setVisibility(View.GONE);
                            aselleration_shipment_method_check_stock_pb.setVisibility(View.GONE);
                            aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.VISIBLE);
                            aselleration_shipment_method_timeslot_p_status.setVisibility(View.GONE);

                            aselleration_shipment_method_timeslot_p_date_chooser.setVisibility(View.GONE);
                            aselleration_shipment_method_timeslot_p_time_chooser.setVisibility(View.GONE);
                        } else {
                            // Marks a pickup check as in flight; if the user picks another store
                            // before it returns, a second request starts and the later completion
                            // clears the flag again.
                            checkingStockOnPick = true;
                            searchInquiryV4(sim, new StockInquiryCallback() {
                                // Failure overload, reached with a new StoreInquiryResponse from
                                // the error paths of searchInquiryV4.
                                @Override
                                public void onLoadingComplete(StoreInquiryResponse response) {
                                    checkingStockOnPick = false;
                                    aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.GONE);
                                    aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.GONE);
                                    aselleration_shipment_method_timeslot_p_status.setVisibility(View.GONE);

                                    aselleration_shipment_method_check_stock.setVisibility( (checkingStockOnPick || checkingStockOnSend) ? View.VISIBLE : View.GONE );
                                    aselleration_shipment_method_check_stock_pb.setVisibility( (checkingStockOnPick || checkingStockOnSend) ? View.VISIBLE : View.GONE );

                                    boolean isAItemSelected = false;
                                    for (final ShipmentMethodResponse mthd : mdl.getShipmentMethods()) {
                                        if ( (mthd.getLogisticName().equalsIgnoreCase("SP") || mthd.getLogisticName().equalsIgnoreCase("O2O")) && mthd.isSelected()) {
                                            isAItemSelected = true;
                                        }
                                    }

                                    if (isAItemSelected) {
                                        if (response.getSchedules() != null && response.getSchedules().size() > 0) {
                                            //set okay
                                            aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.VISIBLE);
                                            aselleration_shipment_method_timeslot_p_status.setVisibility(View.VISIBLE);
                                            aselleration_shipment_method_timeslot_p_status.setText(parent.getString(R.string.stock_tersedia));
                                            aselleration_shipment_method_timeslot_p_status.setTextColor(parent.getResources().getColor(R.color.alfa_blue_dark));

                                            initiateDateSlotD(null,
                                                    aselleration_shipment_method_timeslot_p_date_chooser,
                                                    aselleration_shipment_method_timeslot_p_time_chooser,
                                                    new TimeSlotCallback() {
                                                        @Override
                                                        public void onSelected(SchedulesInfosModel dataset) {
                                                            info.setAlfaStoreId(dataset.getAlfaStoreId());
                                                            info.setStoreCodeLocation(dataset.getStoreCodeLocation());
                                                            info.setSlotCode(dataset.getSlotCode());
                                                            info.setTanggal(dataset.getTanggal());
                                                            info.setWaktu(dataset.getWaktu());
                                                        }
                                                        @Override
                                                        public void onSelected(TimeSlotsResponse timeslot, StoreTimeSlotsResponse tsr) { }
                                                        @Override
                                                        public void onDeselected(){
                                                            info.setAlfaStoreId(null);
                                                            info.setSlotCode(null);
                                                            info.setStoreCodeLocation(null);
                                                            info.setTanggal(null);
                                                            info.setWaktu(null);
                                                        }
                                                    }
                                            );
                                        } else {
                                            //set no availability
                                            aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.VISIBLE);
                                            aselleration_shipment_method_timeslot_p_status.setVisibility(View.VISIBLE);
                                            aselleration_shipment_method_timeslot_p_status.setText(parent.getString(R.string.stock_tidak_tersedia));
                                            aselleration_shipment_method_timeslot_p_status.setTextColor(parent.getResources().getColor(R.color.alfa_red));
                                        }
                                    }
                                }

                                // Response path with data: handled like the pickup tab's callback,
                                // including storing the store location and building the date and
                                // time spinners from the response.
                                @Override
                                public void onLoadingComplete(CheckStockResponse checkStockResponse) {
                                    checkingStockOnPick = false;
                                    aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.GONE);
                                    aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.GONE);
                                    aselleration_shipment_method_timeslot_p_status.setVisibility(View.GONE);

                                    aselleration_shipment_method_check_stock.setVisibility( (checkingStockOnPick || checkingStockOnSend) ? View.VISIBLE : View.GONE );
                                    aselleration_shipment_method_check_stock_pb.setVisibility( (checkingStockOnPick || checkingStockOnSend) ? View.VISIBLE : View.GONE );

                                    boolean isAItemSelected = false;
                                    for (final ShipmentMethodResponse mthd : mdl.getShipmentMethods()) {
                                        if ( (mthd.getLogisticName().equalsIgnoreCase("SP") || mthd.getLogisticName().equalsIgnoreCase("O2O")) && mthd.isSelected()) {
                                            isAItemSelected = true;
                                            mthd.setStoreLocation(checkStockResponse.getStoreLocation());
                                        }
                                    }

                                    if (isAItemSelected) {
                                        if (checkStockResponse.getStoreTimeSlots() != null && checkStockResponse.getStoreTimeSlots().size() > 0) {
                                            //set okay
                                            aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.VISIBLE);
                                            aselleration_shipment_method_timeslot_p_status.setVisibility(View.VISIBLE);
                                            aselleration_shipment_method_timeslot_p_status.setText(parent.getString(R.string.stock_tersedia));
                                            aselleration_shipment_method_timeslot_p_status.setTextColor(parent.getResources().getColor(R.color.alfa_blue_dark));

                                            initiateDateSlotD(checkStockResponse,
                                                    aselleration_shipment_method_timeslot_p_date_chooser,
                                                    aselleration_shipment_method_timeslot_p_time_chooser,
                                                    new TimeSlotCallback() {
                                                        @Override
                                                        public void onSelected(SchedulesInfosModel dataset) {
                                                            info.setAlfaStoreId(dataset.getAlfaStoreId());
                                                            info.setStoreCodeLocation(dataset.getStoreCodeLocation());
                                                            info.setSlotCode(dataset.getSlotCode());
                                                            info.setTanggal(dataset.getTanggal());
                                                            info.setWaktu(dataset.getWaktu());
                                                        }
                                                        @Override
                                                        public void onSelected(TimeSlotsResponse timeslot, StoreTimeSlotsResponse tsr) {
                                                            info.setAlfaStoreId(AppUtils2.startBuilder("").append(timeslot.getId()).toString());
                                                            info.setStoreCodeLocation(checkStockResponse.getStoreLocation());
                                                            info.setSlotCode(timeslot.getCode());
                                                            info.setTanggal(tsr.getDate());
                                                            info.setWaktu(timeslot.getDesc());
                                                            info.setTimeSlotId(timeslot.getId());
                                                        }
                                                        @Override
                                                        public void onDeselected(){
                                                            info.setAlfaStoreId(null);
                                                            info.setSlotCode(null);
                                                            info.setStoreCodeLocation(null);
                                                            info.setTanggal(null);
                                                            info.setWaktu(null);
                                                        }
                                                    }
                                            );
                                        } else {
                                            //set no availability
                                            aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.GONE);
                                            aselleration_shipment_method_timeslot_p_status.setVisibility(View.VISIBLE);
                                            aselleration_shipment_method_timeslot_p_status.setText(parent.getString(R.string.stock_tidak_tersedia));
                                            aselleration_shipment_method_timeslot_p_status.setTextColor(parent.getResources().getColor(R.color.alfa_red));
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> av) { }
            });

            // Delivery tab: clears the schedule, records delivery in the model outside setup, and
            // shows the delivery spinner. With no delivery method but some stores, it shows a
            // one-entry prompt and a timed warning. Otherwise it selects the method at the spinner
            // position and may start a delivery stock check.
            aselleration_shipment_method_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    info.setAlfaStoreId(null);
                    info.setSlotCode(null);
                    info.setStoreCodeLocation(null);
                    info.setTanggal(null);
                    info.setWaktu(null);

                    if(!isInitUI)
                        model.setAmbilDiTokoSelected(false);

                    aselleration_shipment_method_timeslot_p_status.setVisibility(View.GONE);
                    aselleration_shipment_method_timeslot_d_status.setVisibility(View.GONE);
                    // This case is reached when the address yields no delivery method but pickup
                    // stores exist.
                    if (methodLabels.size() < 1 && storeLabels.size() > 0) {
                        aselleration_shipment_method_pick.setBackgroundColor(parent.getResources().getColor(R.color.gray90));
                        aselleration_shipment_method_send.setBackgroundColor(parent.getResources().getColor(R.color.white));
                        aselleration_shipment_method_send_spinner_wrapper.setVisibility(View.VISIBLE);

                        List<String> dataset = new ArrayList<String>();
                        dataset.add("Silahkan ubah alamat");
                        aselleration_shipment_method_send_spinner.setAdapter(generateSpinnerAdapter(dataset));

                        aselleration_shipment_method_pick_button_wrapper.setVisibility(View.GONE);
                        aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.GONE);
                        aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.GONE);
                        aselleration_shipment_method_timeslot_d_status.setVisibility(View.GONE);

                        // The builder gets a message, and setDuration shows it for 2500 ms.
                        AlertDialogBuilder ab = AlertDialogBuilder.create(parent, true);
                        ab.setMessage(parent.getString(R.string.warning_tidak_ada_metode));
                        ab.setDuration(2500L);
                    } else {
                        aselleration_shipment_method_pick.setBackgroundColor(parent.getResources().getColor(R.color.gray90));
                        aselleration_shipment_method_send.setBackgroundColor(parent.getResources().getColor(R.color.white));
                        aselleration_shipment_method_send_spinner_wrapper.setVisibility(View.VISIBLE);

                        aselleration_shipment_method_pick_button_wrapper.setVisibility(View.GONE);
                        aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.GONE);
                        aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.GONE);

                        // Comparing each model method against the ShipmentMethodResponse kept in
                        // the label ties the spinner position to one method. The size guard skips
                        // marking when the spinner shows the placeholder and methodLabels is
                        // empty.
                        int selectedItem = aselleration_shipment_method_send_spinner.getSelectedItemPosition();
                        if (selectedItem >= 0){
                            for (final ShipmentMethodResponse mthd : model.getShipmentMethods()) {
                                if(selectedItem < methodLabels.size()) {
                                    if (methodLabels.get(selectedItem).getShipmentMethodResponse() == mthd) {
                                        mthd.setSelected(true);

                                        aselleration_shipment_method_send_description.setVisibility(View.GONE);
                                    } else {
                                        mthd.setSelected(false);
                                    }
                                }
                            }
                        }

                        if (autoCall == true) {
                            if(parent != null)
                                parent.updateTotals();
                        }

                        // Once the spinner has reported a selection, a KD method with a stored
                        // store id gets a "D" stock check for that store. Other carriers, or an
                        // empty id, send no request.
                        if(firstKD == false){
                            if(methodLabels.get(selectedItem).getShipmentMethodModel().getCarriers().equalsIgnoreCase(DELIVERY_MODE)){
                                SELECTED_STORE_ID = methodLabels.get(selectedItem).getShipmentMethodModel().getSelectedStoreId();

                                if (SELECTED_STORE_ID != null && SELECTED_STORE_ID.length() > 0) {
                                    if (sim == null) {
                                        initializeSIM();
                                    }
                                    sim.setShipmentType("D");
                                    sim.setStoreId(SELECTED_STORE_ID);

                                    aselleration_shipment_method_check_stock.setVisibility(View.VISIBLE);
                                    aselleration_shipment_method_check_stock_pb.setVisibility(View.VISIBLE);

                                    aselleration_shipment_method_timeslot_d_status.setVisibility(View.GONE);

                                    checkingStockOnSend = true;
                                    searchInquiryV4(sim, new StockInquiryCallback() {
                                        // Failure overload for the delivery check. It re-reads the
                                        // spinner position when called, so the method inspected is
                                        // the one selected at completion time.
                                        @Override
                                        public void onLoadingComplete(StoreInquiryResponse response) {
                                            checkingStockOnSend = false;
                                            aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.GONE);
                                            aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.GONE);
                                            aselleration_shipment_method_timeslot_d_status.setVisibility(View.GONE);

                                            aselleration_shipment_method_check_stock.setVisibility( (checkingStockOnPick || checkingStockOnSend) ? View.VISIBLE : View.GONE );
                                            aselleration_shipment_method_check_stock_pb.setVisibility( (checkingStockOnPick || checkingStockOnSend) ? View.VISIBLE : View.GONE );

                                            boolean isAItemSelected = false;
                                            // Read again here rather than captured, because the
                                            // user may change the spinner while the request is
                                            // running.
                                            int selectedItem = aselleration_shipment_method_send_spinner.getSelectedItemPosition();
                                            for (final ShipmentMethodResponse mthd : model.getShipmentMethods()) {
                                                if(methodLabels.get(selectedItem).getShipmentMethodResponse() == mthd){
                                                    if (mthd.isSelected()){
                                                        isAItemSelected = true;
                                                    }
                                                }
                                            }

                                            if (isAItemSelected) {
                                                if (response.getSchedules() != null && response.getSchedules().size() > 0) {
                                                    //set okay
                                                    aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.VISIBLE);
                                                    aselleration_shipment_method_timeslot_d_status.setVisibility(View.VISIBLE);
                                                    aselleration_shipment_method_timeslot_d_status.setTextColor(parent.getResources().getColor(R.color.alfa_blue_dark));
                                                    aselleration_shipment_method_timeslot_d_status.setText(parent.getString(R.string.stock_tersedia));

                                                    initiateDateSlotD(null,
                                                            aselleration_shipment_method_timeslot_d_date_chooser,
                                                            aselleration_shipment_method_timeslot_d_time_chooser,
                                                            new TimeSlotCallback() {
                                                                @Override
                                                                public void onSelected(SchedulesInfosModel dataset) {
                                                                    info.setAlfaStoreId(dataset.getAlfaStoreId());
                                                                    info.setStoreCodeLocation(dataset.getStoreCodeLocation());
                                                                    info.setSlotCode(dataset.getSlotCode());
                                                                    info.setTanggal(dataset.getTanggal());
                                                                    info.setWaktu(dataset.getWaktu());
                                                                }
                                                                @Override
                                                                public void onSelected(TimeSlotsResponse timeslot, StoreTimeSlotsResponse tsr) { }
                                                                @Override
                                                                public void onDeselected(){
                                                                    info.setAlfaStoreId(null);
                                                                    info.setSlotCode(null);
                                                                    info.setStoreCodeLocation(null);
                                                                    info.setTanggal(null);
                                                                    info.setWaktu(null);
                                                                }
                                                            }
                                                    );
                                                } else {
                                                    //set no availability
                                                    aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.GONE);
                                                    aselleration_shipment_method_timeslot_d_status.setVisibility(View.VISIBLE);
                                                    aselleration_shipment_method_timeslot_d_status.setText(parent.getString(R.string.stock_tidak_tersedia));
                                                    aselleration_shipment_method_timeslot_d_status.setTextColor(parent.getResources().getColor(R.color.alfa_red));
                                                }
                                            }
                                        }

                                        // Response path with data: stores the store location on
                                        // the selected method and fills the delivery date and time
                                        // spinners when time slots exist.
                                        @Override
                                        public void onLoadingComplete(CheckStockResponse checkStockResponse) {
                                            checkingStockOnSend = false;
                                            aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.GONE);
                                            aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.GONE);
                                            aselleration_shipment_method_timeslot_d_status.setVisibility(View.GONE);

                                            aselleration_shipment_method_check_stock.setVisibility( (checkingStockOnPick || checkingStockOnSend) ? View.VISIBLE : View.GONE );
                                            aselleration_shipment_method_check_stock_pb.setVisibility( (checkingStockOnPick || checkingStockOnSend) ? View.VISIBLE : View.GONE );

                                            boolean isAItemSelected = false;
                                            int selectedItem = aselleration_shipment_method_send_spinner.getSelectedItemPosition();
                                            for (final ShipmentMethodResponse mthd : model.getShipmentMethods()) {
                                                if(methodLabels.get(selectedItem).getShipmentMethodResponse() == mthd){
                                                    if (mthd.isSelected()){
                                                        isAItemSelected = true;
                                                        mthd.setStoreLocation(checkStockResponse.getStoreLocation());
                                                    }
                                                }
                                            }

                                            if (isAItemSelected) {
                                                if (checkStockResponse.getStoreTimeSlots() != null && checkStockResponse.getStoreTimeSlots().size() > 0) {
                                                    //set okay
                                                    aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.VISIBLE);
                                                    aselleration_shipment_method_timeslot_d_status.setVisibility(View.VISIBLE);
                                                    aselleration_shipment_method_timeslot_d_status.setTextColor(parent.getResources().getColor(R.color.alfa_blue_dark));
                                                    aselleration_shipment_method_timeslot_d_status.setText(parent.getString(R.string.stock_tersedia));

                                                    initiateDateSlotD(checkStockResponse,
                                                            aselleration_shipment_method_timeslot_d_date_chooser,
                                                            aselleration_shipment_method_timeslot_d_time_chooser,
                                                            new TimeSlotCallback() {
                                                                @Override
                                                                public void onSelected(SchedulesInfosModel dataset) {
                                                                    info.setAlfaStoreId(dataset.getAlfaStoreId());
                                                                    info.setStoreCodeLocation(dataset.getStoreCodeLocation());
                                                                    info.setSlotCode(dataset.getSlotCode());
                                                                    info.setTanggal(dataset.getTanggal());
                                                                    info.setWaktu(dataset.getWaktu());
                                                                }
                                                                @Override
                                                                public void onSelected(TimeSlotsResponse timeslot, StoreTimeSlotsResponse tsr) {
                                                                    info.setAlfaStoreId(AppUtils2.startBuilder("").append(timeslot.getId()).toString());
                                                                    info.setStoreCodeLocation(checkStockResponse.getStoreLocation());
                                                                    info.setSlotCode(timeslot.getCode());
                                                                    info.setTanggal(tsr.getDate());
                                                                    info.setWaktu(timeslot.getDesc());
                                                                    info.setTimeSlotId(timeslot.getId());
                                                                }
                                                                @Override
                                                                public void onDeselected(){
                                                                    info.setAlfaStoreId(null);
                                                                    info.setSlotCode(null);
                                                                    info.setStoreCodeLocation(null);
                                                                    info.setTanggal(null);
                                                                    info.setWaktu(null);
                                                                }
                                                            }
                                                    );
                                                } else {
                                                    //set no availability
                                                    aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.VISIBLE);
                                                    aselleration_shipment_method_timeslot_d_status.setVisibility(View.VISIBLE);
                                                    aselleration_shipment_method_timeslot_d_status.setText(parent.getString(R.string.stock_tidak_tersedia));
                                                    aselleration_shipment_method_timeslot_d_status.setTextColor(parent.getResources().getColor(R.color.alfa_red));
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            });

            // Built from methodLabels, so spinner positions match list indexes; with no methods it
            // holds the placeholder from getShippingMethodLabel.
            aselleration_shipment_method_send_spinner.setAdapter(generateSpinnerAdapter(getShippingMethodLabel()));
            aselleration_shipment_method_send_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> av, View v, int pos, long id) {
                    // With no methods the single entry is a placeholder, so nothing is selected
                    // and firstKD stays true.
                    if (methodLabels.size() == 0) return;

                    info.setAlfaStoreId(null);
                    info.setSlotCode(null);
                    info.setStoreCodeLocation(null);
                    info.setTanggal(null);
                    info.setWaktu(null);

                    // From now on a click on the delivery tab also runs stock checks.
                    firstKD = false;

                    int selectedItem = aselleration_shipment_method_send_spinner.getSelectedItemPosition();
                    for (final ShipmentMethodResponse mthd : model.getShipmentMethods()) {
                            // Exactly one method ends up selected: the one whose response object
                            // is stored in the selected label. SP and O2O methods are deselected
                            // as well.
                            if (methodLabels.get(selectedItem).getShipmentMethodResponse() == mthd) {
                                mthd.setSelected(true);

                                aselleration_shipment_method_send_description.setVisibility(View.GONE);
                            } else {
                                mthd.setSelected(false);
                            }
                    }

                    model.getSellerData().getShopName();
                    // Unlike the store chooser, a method change recomputes totals when autoCall is
                    // set.
                    if (autoCall == true) {
                        if(parent != null)
                            parent.updateTotals();
                    }

                    // Only KD methods take part in delivery stock checks. For them the method's
                    // stored store id becomes SELECTED_STORE_ID, and a null or empty id means no
                    // request is sent.
                    if(methodLabels.get(selectedItem).getShipmentMethodModel().getCarriers().equalsIgnoreCase(DELIVERY_MODE)){
                        SELECTED_STORE_ID = methodLabels.get(selectedItem).getShipmentMethodModel().getSelectedStoreId();

                        if (SELECTED_STORE_ID != null && SELECTED_STORE_ID.length() > 0) {
                            if (sim == null) {
                                initializeSIM();
                            }
                            sim.setShipmentType("D");
                            sim.setStoreId(SELECTED_STORE_ID);

                            aselleration_shipment_method_check_stock.setVisibility(View.VISIBLE);
                            aselleration_shipment_method_check_stock_pb.setVisibility(View.VISIBLE);

                            aselleration_shipment_method_timeslot_p_status.setVisibility(View.GONE);
                            aselleration_shipment_method_timeslot_d_status.setVisibility(View.GONE);

                            // Marks a delivery check as in flight; the shared indicator stays up
                            // until this flag and checkingStockOnPick are both false.
                            checkingStockOnSend = true;
                            searchInquiryV4(sim, new StockInquiryCallback() {
                                // A failed check clears checkingStockOnSend and shows the
                                // "stock not available" status.
                                @Override
                                public void onLoadingComplete(CheckStockResponse response) {
                                    checkingStockOnSend = false;
                                    aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.GONE);
                                    aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.GONE);
                                    aselleration_shipment_method_timeslot_d_status.setVisibility(View.GONE);

                                    aselleration_shipment_method_check_stock.setVisibility( (checkingStockOnPick || checkingStockOnSend) ? View.VISIBLE : View.GONE );
                                    aselleration_shipment_method_check_stock_pb.setVisibility( (checkingStockOnPick || checkingStockOnSend) ? View.VISIBLE : View.GONE );

                                    boolean isAItemSelected = false;
                                    int selectedItem = aselleration_shipment_method_send_spinner.getSelectedItemPosition();
                                    for (final ShipmentMethodResponse mthd : model.getShipmentMethods()) {
                                        if(methodLabels.get(selectedItem).getShipmentMethodResponse() == mthd) {
                                            if (mthd.isSelected()) {
                                                isAItemSelected = true;
                                                mthd.setStoreLocation(response.getStoreLocation());
                                            }
                                        }
                                    }

                                    if (isAItemSelected) {
                                        if (response.getStoreTimeSlots() != null && response.getStoreTimeSlots().size() > 0) {
                                            //set okay
                                            aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.VISIBLE);
                                            aselleration_shipment_method_timeslot_d_status.setVisibility(View.VISIBLE);
                                            aselleration_shipment_method_timeslot_d_status.setTextColor(parent.getResources().getColor(R.color.alfa_blue_dark));
                                            aselleration_shipment_method_timeslot_d_status.setText(parent.getString(R.string.stock_tersedia));

                                            initiateDateSlotD(response,
                                                    aselleration_shipment_method_timeslot_d_date_chooser,
                                                    aselleration_shipment_method_timeslot_d_time_chooser,
                                                    new TimeSlotCallback() {
                                                        @Override
                                                        public void onSelected(SchedulesInfosModel dataset) {
                                                            info.setAlfaStoreId(dataset.getAlfaStoreId());
                                                            info.setStoreCodeLocation(dataset.getStoreCodeLocation());
                                                            info.setSlotCode(dataset.getSlotCode());
                                                            info.setTanggal(dataset.getTanggal());
                                                            info.setWaktu(dataset.getWaktu());
                                                        }
                                                        @Override
                                                        public void onSelected(TimeSlotsResponse timeslot, StoreTimeSlotsResponse tsr) {
                                                            info.setAlfaStoreId(AppUtils2.startBuilder("").append(timeslot.getId()).toString());
                                                            info.setStoreCodeLocation(response.getStoreLocation());
                                                            info.setSlotCode(timeslot.getCode());
                                                            info.setTanggal(tsr.getDate());
                                                            info.setWaktu(timeslot.getDesc());
                                                            info.setTimeSlotId(timeslot.getId());
                                                        }
                                                        @Override
                                                        public void onDeselected(){
                                                            info.setAlfaStoreId(null);
                                                            info.setSlotCode(null);
                                                            info.setStoreCodeLocation(null);
                                                            info.setTanggal(null);
                                                            info.setWaktu(null);
                                                        }
                                                    }
                                            );
                                        } else {
                                            //set no availability
                                            aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.GONE);
                                            aselleration_shipment_method_timeslot_d_status.setVisibility(View.VISIBLE);
                                            aselleration_shipment_method_timeslot_d_status.setText(parent.getString(R.string.stock_tidak_tersedia));
                                            aselleration_shipment_method_timeslot_d_status.setTextColor(parent.getResources().getColor(R.color.alfa_red));
                                        }
                                    }
                                }

                                @Override
                                public void onLoadingComplete(StoreInquiryResponse storeInquiryResponse) {
                                    checkingStockOnSend = false;
                                    aselleration_shipment_method_check_stock.setVisibility( (checkingStockOnPick || checkingStockOnSend) ? View.VISIBLE : View.GONE );
                                    aselleration_shipment_method_check_stock_pb.setVisibility( (checkingStockOnPick || checkingStockOnSend) ? View.VISIBLE : View.GONE );
                                    aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.GONE);
                                    aselleration_shipment_method_timeslot_d_status.setVisibility(View.VISIBLE);
                                    aselleration_shipment_method_timeslot_d_status.setText(parent.getString(R.string.stock_tidak_tersedia));
                                    aselleration_shipment_method_timeslot_d_status.setTextColor(parent.getResources().getColor(R.color.alfa_red));
                                }
                            });
                        }
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> av) { }
            });

            // The pickup tab is shown whenever there are stores or pickup is allowed; the branches
            // below may hide it again.
            if (this.storeLabels.size() > 0 || model.isCanPickup() == true) {
                aselleration_shipment_method_pick.setVisibility(View.VISIBLE);
            }

            // Chooses the initial tab. With 0 delivery methods and 2 stores, pickup is clicked.
            // With 2 methods and 0 stores, delivery is clicked and pickup is hidden unless
            // allowed. With neither, pickup is clicked and the warning_tidak_ada_toko2 text is
            // shown. When both lists are non-empty, none of these branches runs.
            if (this.methodLabels.size() < 1 && this.storeLabels.size() > 0) {
                aselleration_shipment_method_pick.setVisibility(View.VISIBLE);
                aselleration_shipment_method_pick.performClick();
            } else if (this.storeLabels.size() < 1 && this.methodLabels.size() > 0) {
                if (model.isCanPickup() == true) {
                    aselleration_shipment_method_pick.setVisibility(View.VISIBLE);
                } else {
                    aselleration_shipment_method_pick.setVisibility(View.GONE);
                }
                aselleration_shipment_method_send.performClick();
            } else if (this.storeLabels.size() < 1 && this.methodLabels.size() < 1) {
                aselleration_shipment_method_pick.setVisibility(View.VISIBLE);
                aselleration_shipment_method_pick.performClick();

                aselleration_shipment_method_pick_description.setText(parent.getString(R.string.warning_tidak_ada_toko2));
                aselleration_shipment_method_pick_description.setVisibility(View.VISIBLE);
            }

            // Any delivery method makes delivery the default tab, so when both lists exist the
            // delivery click runs last. isInitUI is still true, so the model's stored mode is not
            // changed.
            if (this.methodLabels.size() > 0) {
                aselleration_shipment_method_send.performClick();
            }

            // Repaints the tabs from the model's stored mode after the clicks above, so a saved
            // pickup choice is shown even though the delivery click ran last. Only colours and
            // panel visibility change here; method selection flags stay as the clicks left them.
            if (model.isAmbilDiTokoSelected()) {
                aselleration_shipment_method_timeslot_p_status.setVisibility(View.GONE);
                aselleration_shipment_method_timeslot_d_status.setVisibility(View.GONE);
                aselleration_shipment_method_pick.setBackgroundColor(parent.getResources().getColor(R.color.white));
                aselleration_shipment_method_send.setBackgroundColor(parent.getResources().getColor(R.color.gray90));
                aselleration_shipment_method_send_spinner_wrapper.setVisibility(View.GONE);

                aselleration_shipment_method_pick_button_wrapper.setVisibility(View.VISIBLE);

                aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.GONE);
                aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.GONE);
            }else{
                aselleration_shipment_method_timeslot_p_status.setVisibility(View.GONE);
                aselleration_shipment_method_timeslot_d_status.setVisibility(View.GONE);
                aselleration_shipment_method_pick.setBackgroundColor(parent.getResources().getColor(R.color.gray90));
                aselleration_shipment_method_send.setBackgroundColor(parent.getResources().getColor(R.color.white));
                aselleration_shipment_method_send_spinner_wrapper.setVisibility(View.VISIBLE);

                aselleration_shipment_method_pick_button_wrapper.setVisibility(View.GONE);

                aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.GONE);
                aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.GONE);
            }

            // Lowered here as well; the constructor lowers it again after this method returns.
            isInitUI = false;
        }else{
            isInitUI = false;
        }
    }

    /**
     * Fills the date spinner with a prompt followed by one entry for each day that has at least
     * one slot, and gives the time spinner only the prompt, disabled. Choosing a date rebuilds the
     * time spinner from that day, and going back to the prompt calls onDeselected. Example: three
     * days where the second has no slots give [prompt, day1, day3].
     */
    private void initiateDateSlotD(final CheckStockResponse tsr, final Spinner dateSpinner, final Spinner timeSpinner, final TimeSlotCallback callback) {
        List<String> datasets = new ArrayList<String>();
        List<String> timeSet = new ArrayList<String>();

        // Without a time slot list nothing is set up, and both spinners keep their previous
        // adapters.
        if(tsr.getStoreTimeSlots() != null) {
            datasets.add(parent.getString(R.string.pilih_tanggal));
            timeSet.add(parent.getString(R.string.pilih_waktu));
            for (int x = 0; x < tsr.getStoreTimeSlots().size(); x++) {
                StoreTimeSlotsResponse ds = tsr.getStoreTimeSlots().get(x);
                if (ds.getTimeSlots() != null && ds.getTimeSlots().size() > 0)
                    datasets.add(StoreTimeSlotsResponse.convertToIndonesian(ds.getDate()));
            }

            dateSpinner.setAdapter(generateSpinnerAdapter(datasets));
            timeSpinner.setAdapter(generateSpinnerAdapter(timeSet));

            dateSpinner.setEnabled(true);
            // The time spinner stays disabled until a date is picked, so a time is never chosen
            // without a day.
            timeSpinner.setEnabled(false);
            dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> av, View v, int pos, long id) {
                    // Any date change first sends the time spinner back to its prompt.
                    timeSpinner.setSelection(0);
                    timeSpinner.setEnabled(false);
                    if (pos > 0) {
                        aselleration_shipment_method_timeslot_d_date_error.setVisibility(View.GONE);
                        aselleration_shipment_method_timeslot_p_date_error.setVisibility(View.GONE);
                        // Days are matched by their converted display text, so the first day whose
                        // text equals the selection is used. If none matches, the time spinner
                        // stays disabled.
                        for (StoreTimeSlotsResponse ds : tsr.getStoreTimeSlots()) {
                            if (dateSpinner.getSelectedItem().toString().equalsIgnoreCase(StoreTimeSlotsResponse.convertToIndonesian(ds.getDate()))) {
                                initiateTimeSlotD(ds, timeSpinner, callback);
                                return;
                            }
                        }
                    }else{
                        // Reporting a deselection here clears the schedule in info, so a
                        // previously chosen time does not survive when the date prompt is chosen
                        // again.
                        callback.onDeselected();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> av) {
                    timeSpinner.setSelection(0);
                    dateSpinner.setSelection(0);
                    timeSpinner.setEnabled(false);
                }
            });

            // Preselects the first real date when one exists. The time spinner is preselected here
            // only if it already holds more than the prompt.
            if(dateSpinner.getCount() > 1)
                dateSpinner.setSelection(1);

            if(timeSpinner.getCount() > 1)
                timeSpinner.setSelection(1);
        }
    }

    /**
     * Lists each slot's description after a prompt, enables the spinner and preselects the first
     * slot. The selection listener turns spinner positions into callback calls.
     */
    private void initiateTimeSlotD(final StoreTimeSlotsResponse ds, final Spinner timeSpinner, final TimeSlotCallback callback){
        List<String> timeSet = new ArrayList<String>();
        timeSet.add(parent.getString(R.string.pilih_waktu));
        for (TimeSlotsResponse ts:ds.getTimeSlots()) {
            timeSet.add(ts.getDesc());
        }

        timeSpinner.setEnabled(true);
        timeSpinner.setAdapter(generateSpinnerAdapter(timeSet));
        timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> av, View v, int pos, long id) {
                // Position 0 is the prompt, which reports a deselection. Any other position
                // reports the first slot whose description matches ignoring case, so with
                // duplicate descriptions the earlier slot is always reported.
                if (pos > 0) {
                    aselleration_shipment_method_timeslot_d_time_error.setVisibility(View.GONE);
                    aselleration_shipment_method_timeslot_p_time_error.setVisibility(View.GONE);
                    for (TimeSlotsResponse ts:ds.getTimeSlots()) {
                        if (timeSpinner.getSelectedItem().toString().equalsIgnoreCase(ts.getDesc())) {
                            callback.onSelected(ts,ds);
                            break;
                        }
                    }
                }else{
                    callback.onDeselected();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> av) {
                timeSpinner.setSelection(0);
            }
        });

        // Preselecting index 1 makes the first slot of the chosen day count as selected without
        // user input.
        if(timeSpinner.getCount() > 1)
            timeSpinner.setSelection(1);
    }

    /**
     * Returns false and shows a dialog when the date is null or blank. SP and KD also show their
     * inline date error and move focus to that mode's name field; any other mode gets only the
     * generic message.
     */
    private boolean isValidDate(String val, String method) {
        if (val == null || val.trim().isEmpty()) {
            String msg ="Silahkan pilih tanggal ";
            switch (method){
                case STORE_PICKUP_MODE:
                    aselleration_shipment_method_timeslot_p_date_error.setVisibility(View.VISIBLE);
                    aselleration_shipment_method_timeslot_p_name.requestFocus();
                    msg = "Silahkan pilih tanggal pengambilan ";
                    break;
                case DELIVERY_MODE:
                    aselleration_shipment_method_timeslot_d_date_error.setVisibility(View.VISIBLE);
                    aselleration_shipment_method_timeslot_d_name.requestFocus();
                    msg = "Silahkan pilih tanggal pengiriman ";
                    break;
            }

            // Writes the default shop name into the model itself when it is missing, so later
            // reads of getShopName also see it.
            if(model.getSellerData().getShopName() == null){
                model.getSellerData().setShopName("ALFAMART");
            }

            AlertDialogBuilder popUpBox = getPopUpBox();

            msg = AppUtils2.appendBuilder(msg,"untuk seller ").append(model.getSellerData().getShopName()).toString();
            popUpBox.setMessage(msg);
            showErrorDialog(popUpBox);

            return false;
        }
        return true;
    }

    /**
     * Accepts a note only if it has at least two characters after trimming and contains nothing
     * but ASCII letters and whitespace. Example: "ab" passes, while "a" or "a1" fails. On failure
     * the note field for the mode gets an error and the focus.
     */
    private boolean isValidKeterangan(String keterangan, String method) {
        if(keterangan == null || keterangan.trim().length() < 2 || !keterangan.matches("[a-zA-Z\\s]*")) {
            switch (method){
                case STORE_PICKUP_MODE:
                    aselleration_shipment_method_timeslot_p_additionalinfo.setError(parent.getString(R.string.checkout_additional_hint_err_nama));
                    aselleration_shipment_method_timeslot_p_additionalinfo.requestFocus();
                    break;
                case DELIVERY_MODE:
                    aselleration_shipment_method_timeslot_d_additionalinfo.setError(parent.getString(R.string.checkout_additional_hint_err_nama));
                    aselleration_shipment_method_timeslot_d_additionalinfo.requestFocus();
                    break;
                // O2O uses the pickup field like SP; any unmatched mode falls to the delivery
                // field.
                case O2O_MODE:
                    aselleration_shipment_method_timeslot_p_additionalinfo.setError(parent.getString(R.string.checkout_additional_hint_err_nama));
                    aselleration_shipment_method_timeslot_p_additionalinfo.requestFocus();
                    break;
                default:
                    aselleration_shipment_method_timeslot_d_additionalinfo.setError(parent.getString(R.string.checkout_additional_hint_err_nama));
                    aselleration_shipment_method_timeslot_d_additionalinfo.requestFocus();
                    break;
            }

            if(model.getSellerData().getShopName() == null){
                model.getSellerData().setShopName("ALFAMART");
            }

            AlertDialogBuilder popUpBox = getPopUpBox();

            String msg = AppUtils2.startBuilder("Masukan keterangan untuk seller ").append(model.getSellerData().getShopName()).toString();
            popUpBox.setMessage(msg);
            showErrorDialog(popUpBox);

            return false;
        }
        return true;
    }

    /**
     * Same rule as the note check, applied to the receiver name. "Ana Lee" passes; a name
     * containing a digit, an apostrophe or an accented letter fails, because the pattern allows
     * only a-z, A-Z and whitespace.
     */
    private boolean isValidName(String name, String method) {
        if(name == null || name.trim().length() < 2 || !name.matches("[a-zA-Z\\s]*")) {
            switch (method){
                case STORE_PICKUP_MODE:
                    aselleration_shipment_method_timeslot_p_name.setError(parent.getString(R.string.checkout_additional_hint_err_nama));
                    aselleration_shipment_method_timeslot_p_name.requestFocus();
                    break;
                case DELIVERY_MODE:
                    aselleration_shipment_method_timeslot_d_name.setError(parent.getString(R.string.checkout_additional_hint_err_nama));
                    aselleration_shipment_method_timeslot_d_name.requestFocus();
                    break;
                case O2O_MODE:
                    aselleration_shipment_method_timeslot_p_name.setError(parent.getString(R.string.checkout_additional_hint_err_nama));
                    aselleration_shipment_method_timeslot_p_name.requestFocus();
                    break;
                default:
                    aselleration_shipment_method_timeslot_d_name.setError(parent.getString(R.string.checkout_additional_hint_err_nama));
                    aselleration_shipment_method_timeslot_d_name.requestFocus();
                    break;
            }

            if(model.getSellerData().getShopName() == null){
                model.getSellerData().setShopName("ALFAMART");
            }

            AlertDialogBuilder popUpBox = getPopUpBox();

            String msg = AppUtils2.startBuilder("Masukan nama penerima untuk seller ").append(model.getSellerData().getShopName()).toString();
            popUpBox.setMessage(msg);
            showErrorDialog(popUpBox);

            return false;
        }
        return true;
    }

    /**
     * Applies only to SP and KD. For these it returns stockAvailable from the latest stock check
     * and shows an explanatory dialog when that is false; every other carrier passes.
     */
    private boolean isValidStock(){
        if(getSelectedShipmentMethod().getCarriers().toUpperCase().equals("SP") ||
                getSelectedShipmentMethod().getCarriers().toUpperCase().equals("KD")){
            if(!stockAvailable){
                String msg = "";

                if (getSelectedShipmentMethod().getCarriers().toUpperCase().equals("KD")) {
                    msg = AppUtils2.concatString(msg, "Mohon maaf, stok barang tidak mencukupi untuk area ini.");
                } else if (getSelectedShipmentMethod().getCarriers().toUpperCase().equals("SP")) {
                    String storeName = "yang anda pilih";
                    // Falls back to the generic store phrase when no store id matches the selected
                    // id; with several matches, the last one's name is used.
                    for (int x = 0; x < getSelectedShipmentMethod().getStores().size(); x++) {
                        StoreModelV4 store = getSelectedShipmentMethod().getStores().get(x);
                        if (store.getId().equals(getSelectedShipmentMethod().getSelectedStoreId())) {
                            storeName = store.getName();
                        }
                    }

                    // Example: a store named Shop A gives a message ending "di toko Shop A.
                    // Silahkan pilih toko lain."
                    msg = "Mohon maaf, stok barang tidak mencukupi untuk pengambilan barang di toko " + storeName + ". Silahkan pilih toko lain.";
                }

                AlertDialogBuilder popUpBox = getPopUpBox();
                popUpBox.setMessage(msg);
                showErrorDialog(popUpBox);
            }
        }else{
            return true;
        }

        return stockAvailable;
    }

    /**
     * Time counterpart of isValidDate, with the same modes, focus moves, default shop name and
     * single dialog.
     */
    private boolean isValidTime(String val, String method) {
        if (val == null || val.trim().isEmpty()) {
            String msg = "Silahkan pilih waktu ";
            switch (method){
                case STORE_PICKUP_MODE:
                    aselleration_shipment_method_timeslot_p_time_error.setVisibility(View.VISIBLE);
                    aselleration_shipment_method_timeslot_p_name.requestFocus();
                    msg = "Silahkan pilih waktu pengambilan ";
                    break;
                case DELIVERY_MODE:
                    aselleration_shipment_method_timeslot_d_time_error.setVisibility(View.VISIBLE);
                    aselleration_shipment_method_timeslot_d_name.requestFocus();
                    msg = "Silahkan pilih waktu pengiriman ";
                    break;
            }

            if(model.getSellerData().getShopName() == null){
                model.getSellerData().setShopName("ALFAMART");
            }

            AlertDialogBuilder popUpBox = getPopUpBox();

            msg = AppUtils2.appendBuilder(msg,"untuk seller ").append(model.getSellerData().getShopName()).toString();
            popUpBox.setMessage(msg);
            showErrorDialog(popUpBox);

            return false;
        }
        return true;
    }

    /**
     * Sends one stock check for sim's order, email and store plus the model's delivery number.
     * Each controller outcome is mapped onto one of the callback's two overloads: responses with
     * data go to the CheckStockResponse overload, and all other outcomes to the
     * StoreInquiryResponse overload with a new empty object.
     */
    private void searchInquiryV4(final StockInquiryModel sim, final StockInquiryCallback callback) {
        CheckStockRequest req = new CheckStockRequest();
        req.setOrderNo(sim.getOrderNumber());
        req.setEmail(sim.getEmail());
        req.setDeliveryNo(model.getDeliveryNo());
        req.setStoreId(sim.getStoreId());

        // The logistic code comes from the first selected method in list order; with no selected
        // method, the code is left unset.
        for(ShipmentMethodResponse mthd : model.getShipmentMethods()){
            if(mthd.isSelected()){
                req.setLogisticCode(mthd.getLogisticName());
                break;
            }
        }

        Syrira.getInstance().getCheckoutController().doCheckStock(req, new CheckoutController.CheckStockCallback() {
            @Override
            public void onDone() {
                // Refreshes the product list; the success and unsuccessful handlers refresh it as
                // well.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponseSuccessful(CheckStockResponse data) {
                // First clears the flags on each model item found in sim's product list and on
                // every adapter product, so flags from an earlier store check do not linger.
                for (ItemResponse oic : model.getItems()) {
                    for (QuotationProduct item : sim.getProducts()) {
                        // Ids are compared as numbers; the adapter product id is an int cast from
                        // the model item id in initializeData.
                        if (oic.getId() == item.getqProductId()) {
                            oic.oos.set(false);
                            oic.oosMessage.set("");
                        }
                    }
                }

                for (int x = 0; x < adapter.products.size(); x++) {
                    QuotationProduct product = adapter.products.get(x);
                    product.setOos(false);
                    product.setOosMessage("");
                }

                // Each product id listed in data marks the matching model item and adapter product
                // out of stock with the server's message, and expands the product list. Example:
                // data naming only product 42 flags only item 42, and stockAvailable becomes
                // false.
                if (data.getData() != null && data.getData().size() > 0) {
                    for (ItemResponse oic : model.getItems()) {
                        for (int y = 0; y < data.getData().size(); y++) {
                            QuotationErrorProducts eItem = data.getData().get(y);

                            // intValue() unboxes the product id, so the comparison is numeric
                            // rather than between boxed objects.
                            if (oic.getId() == eItem.getProductId().intValue()) {
                                oic.oos.set(true);
                                oic.oosMessage.set(eItem.getMessage());
                                expandProductList();
                            }
                        }
                    }

                    for (int x = 0; x < adapter.products.size(); x++) {
                        QuotationProduct product = adapter.products.get(x);

                        for (int y = 0; y < data.getData().size(); y++) {
                            QuotationErrorProducts errorItems = data.getData().get(y);
                            if (product.getqProductId() == errorItems.getProductId().intValue()) {
                                product.setOos(true);
                                product.setOosMessage(errorItems.getMessage());
                            }
                        }
                    }

                    stockAvailable = false;
                } else {
                    stockAvailable = true;
                }

                adapter.notifyDataSetChanged();

                // The callback runs after flags and adapter are updated, so the status it shows
                // matches the list.
                callback.onLoadingComplete(data);
            }

            @Override
            public void onFailure(Throwable e) {
                // A network failure counts as unavailable and is reported through the empty
                // StoreInquiryResponse overload.
                stockAvailable = false;
                callback.onLoadingComplete(new StoreInquiryResponse());
            }

            @Override
            public void onNetNotConnected() {
                // Also shows a short no-connection toast before reporting the check as
                // unavailable.
                AppUtils.showShortToast(parent,parent.getString(R.string.no_inet_connection));
                stockAvailable = false;
                callback.onLoadingComplete(new StoreInquiryResponse());
            }

            @Override
            public void onNullResponse() {
                stockAvailable = false;
                callback.onLoadingComplete(new StoreInquiryResponse());
            }

            @Override
            public void onResponseNotSuccessful(CheckStockResponse data) {
                // With no data, the callback fires here once and the method returns, so this path
                // never reaches the second callback.
                if(data.getData() == null){
                    stockAvailable = false;
                    callback.onLoadingComplete(new StoreInquiryResponse());
                    return;
                }

                // With data present, stock counts as unavailable whichever items are listed.
                stockAvailable = false;

                // isAvailable turns true when any listed product matches a model item; only then
                // are all item flags cleared before the listed items are flagged again.
                boolean isAvailable = false;

                for (ItemResponse oic : model.getItems()) {
                    if (data.getData() != null) {
                        for (int y = 0; y < data.getData().size(); y++) {
                            QuotationErrorProducts eItem = data.getData().get(y);
                            if (oic.getId() == eItem.getProductId().intValue()) {
                                isAvailable = true;
                            }
                        }
                    }
                }

                if (isAvailable) {
                    for (ItemResponse oic : model.getItems()) {
                        oic.oos.set(false);
                        oic.oosMessage.set("");
                    }
                }

                // Listed items are flagged out of stock here without a message, unlike on the
                // success path.
                for (ItemResponse oic : model.getItems()) {
                    for (int y = 0; y < data.getData().size(); y++) {
                        QuotationErrorProducts eItem = data.getData().get(y);

                        if (oic.getId() == eItem.getProductId().intValue()) {
                            oic.oos.set(true);
                            expandProductList();
                        }
                    }
                }

                // A CHECKSTOCK_EXCEPTION error flags every adapter product with the response
                // message, including products not listed in data.
                if (data.getError().toUpperCase().equals("CHECKSTOCK_EXCEPTION")) {
                    for (QuotationProduct product : adapter.products) {
                        product.setOos(true);
                        product.setOosMessage(data.getMessage());
                    }
                }

                // Goes to the CheckStockResponse overload, whose UI branch depends only on the
                // time slots in data, while stockAvailable stays false for isValidStock.
                callback.onLoadingComplete(data);

                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Dismisses the previous error dialog before showing the new one, then keeps the builder's
     * dialog so the next call can dismiss it. A null builder only closes the old dialog.
     */
    private void showErrorDialog(AlertDialogBuilder dlgBuilder) {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }

        if(dlgBuilder != null) {
            dlgBuilder.show();
            alertDialog = dlgBuilder.dialog;
        }
    }

    /**
     * For each selected method with a stored store id, shrinks its store list to the one store
     * matching SELECTED_STORE_ID. If nothing matches the list becomes empty, and the removed
     * stores are no longer available to later selections in this section.
     */
    private void validateStoreList(){
        for(ShipmentMethodResponse mthd : model.getShipmentMethods()){
            if(mthd.isSelected()){
                if(mthd.getSelectedStoreId() != null && mthd.getSelectedStoreId().length() > 0){
                    List<StoreModelV4> tempStores = new ArrayList<>();
                    for(StoreModelV4 store : mthd.getListStoreModelV4()){
                        if(store.getId().equalsIgnoreCase(SELECTED_STORE_ID)){
                            tempStores.add(store);
                            break;
                        }
                    }
                    mthd.getListStoreModelV4().clear();
                    mthd.getListStoreModelV4().addAll(tempStores);
                }
            }
        }
    }

    /**
     * Runs its checks in a fixed order and stops at the first failure, so at most one dialog
     * appears: the receiver name, then store list trimming, then stock for SP, KD and O2O, then
     * date and time for SP and KD. Example: O2O passes once the name is valid, since isValidStock
     * accepts it and no schedule is required.
     */
    public boolean additionalInfoValid() {
        // info.nama holds whichever name field was edited last, so the name is read from the
        // model field that belongs to the selected mode.
        String carriersUpper = getSelectedShipmentMethod().getCarriers().toUpperCase();
        String namaToCheck = (carriersUpper.equals(STORE_PICKUP_MODE) || carriersUpper.equals(O2O_MODE)) ? model.getPengambilanNama() : model.getPengirimanNama();
        if(!isValidName(namaToCheck,carriersUpper)){
            return false;
        }else{
            // Trimming happens only after the name passes and before the stock check, and it stays
            // in effect even if the stock check then fails.
            validateStoreList();
            if (getSelectedShipmentMethod().getCarriers().toUpperCase().equals("O2O") ||
                    getSelectedShipmentMethod().getCarriers().toUpperCase().equals("SP") ||
                    getSelectedShipmentMethod().getCarriers().toUpperCase().equals("KD")) {
                if (isValidStock()) {
                    if (getSelectedShipmentMethod().getCarriers().equalsIgnoreCase(STORE_PICKUP_MODE) ||
                            getSelectedShipmentMethod().getCarriers().equalsIgnoreCase(DELIVERY_MODE)) {
                        if(!isValidDate(info.getTanggal(),carriersUpper)){
                            return false;
                        }else{
                            return isValidTime(info.getWaktu(), carriersUpper);
                        }
                    } else {
                        return true;
                    }
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }
    }

    /**
     * Expands the product list only when it is collapsed, so repeated out-of-stock hits do not
     * animate it again.
     */
    public void expandProductList(){
        if(aselleration_products_list_wrapper.getVisibility() == View.GONE){
            AppUtils.expandView(aselleration_products_list_wrapper);
        }
    }

    /**
     * Falls back to the same default shop name as the validators but, unlike them, does not write
     * it into the model.
     */
    public String getSellerName(){
        if(model.getSellerData().getShopName() == null){
            return "ALFAMART";
        }else {
            return model.getSellerData().getShopName();
        }
    }

    public View getV() {
        return v;
    }

    /**
     * Counts selected methods. After the pickup tab this can be 2 when the seller has both SP and
     * O2O methods, and it is 0 before any tab has run.
     */
    public int methodSelectedCount(){
        int selectedCount = 0;

        for(ShipmentMethodResponse mthd : model.getShipmentMethods()){
            if(mthd.isSelected()){
                selectedCount++;
            }
        }

        return selectedCount;
    }

    /**
     * Clears focus from all four text fields, so an open keyboard or a pending edit no longer
     * targets this section.
     */
    public void releaseFocus(){
        aselleration_shipment_method_timeslot_d_name.clearFocus();
        aselleration_shipment_method_timeslot_p_name.clearFocus();
        aselleration_shipment_method_timeslot_d_additionalinfo.clearFocus();
        aselleration_shipment_method_timeslot_p_additionalinfo.clearFocus();
    }

    /**
     * Returns the live info object that listeners keep updating, not a snapshot.
     */
    public SchedulesInfosModel getAdditionalInfos(){
        return info;
    }

    /**
     * Builds a new ShipmentMethodModel from the first selected method on each call, so changes to
     * the result do not reach the model. Returns null when nothing is selected.
     */
    public ShipmentMethodModel getSelectedShipmentMethod() {
        for(ShipmentMethodResponse mthdModel : model.getShipmentMethods()) {
            if (mthdModel.isSelected()) {
                ShipmentMethodModel smm = new ShipmentMethodModel();
                smm.setCode(mthdModel.getCode());
                smm.setCarriers(mthdModel.getLogisticName());
                smm.setLabel(mthdModel.getLabel());
                smm.setEstimate(mthdModel.getEstimated());
                smm.setSelected(mthdModel.isSelected());
                return smm;
            }
        }

        return null;
    }

    /**
     * Spinner texts for methodLabels in the same order. An empty list yields one placeholder so
     * the spinner is never empty, and a null list yields an empty result.
     */
    public List<String> getShippingMethodLabel(){
        List<String> methodLabels = new ArrayList<>();

        if(this.methodLabels != null){
            if(this.methodLabels.size() > 0){
                for(CheckoutShippingModel csm : this.methodLabels) {
                    methodLabels.add(csm.getLabel());
                }
            }else{
                methodLabels.add("- Silahkan pilih alamat lain -");
            }
        }

        return methodLabels;
    }

    public void setTextViewAlamatPenerima(String deliveryLabel) {
        tvAlamatPenerima.setText(deliveryLabel == null ? "" : deliveryLabel);
    }

    /**
     * Spinner texts for storeLabels. With more than one entry it first removes the first label
     * that equals "TOKOTIDAKTERSEDIA" ignoring case once spaces are removed. Because it changes
     * storeLabels itself, chooser positions keep matching the list; a lone entry is kept.
     */
    public List<String> getStoreLabel(){
        List<String> storeLabels = new ArrayList<>();

        if(this.storeLabels != null){
            if(this.storeLabels.size() > 0){

                if(this.storeLabels.size() > 1){
                    for(int x=0;x<this.storeLabels.size();x++){
                        if(this.storeLabels.get(x).getLabel().replace(" ","").equalsIgnoreCase("TOKOTIDAKTERSEDIA")) {
                            this.storeLabels.remove(x);
                            break;
                        }
                    }
                }

                for(CheckoutStoreModel csm : this.storeLabels) {
                    storeLabels.add(csm.getLabel());
                }
            }else{
                // Placeholder shown when no store exists; the chooser listener ignores it because
                // storeLabels is empty.
                storeLabels.add("- Toko tidak tersedia -");
            }
        }

        return storeLabels;
    }

    /**
     * Shows the error panel; no method here hides it again.
     */
    public void setSellerViewsShowError() {
        aselleration_shipment_method_error_wrapper.setVisibility(View.VISIBLE);
    }

    public void setSellerViewsHideFacade(){
        aselleration_shipment_method_loading_wrapper.setVisibility(View.GONE);
    }

    /**
     * Shows the loading panel; setSellerViewsHideFacade and the start of initializeShippingMethod
     * hide it.
     */
    public void setSellerViewsOnLoading() {
        aselleration_shipment_method_loading_wrapper.setVisibility(View.VISIBLE);
    }

    /**
     * Each call makes a new dialog builder whose OK button only dismisses the dialog; callers set
     * the message and pass the builder to showErrorDialog.
     */
    public AlertDialogBuilder getPopUpBox() {
        AlertDialogBuilder alert = AlertDialogBuilder.create(parent,true);
        alert.builder.setPositiveButton(parent.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        return alert;
    }

    /**
     * A null list becomes an empty one so the adapter always has a data list; all spinners here
     * share the same item and dropdown layouts.
     */
    private ArrayAdapter<String> generateSpinnerAdapter(List<String> datasets){

        if(datasets == null){
            datasets = new ArrayList<String>();
        }

        final ArrayAdapter<String> lblAdapter = new ArrayAdapter<String>(parent, R.layout.layout_product_detail_option_spinner, datasets);
        lblAdapter.setDropDownViewResource(R.layout.layout_product_detail_option_spinner_dropdown);

        return lblAdapter;
    }

    /**
     * Fills the section's static content: the receiver address and name, the title and location,
     * the collapse toggles, the product adapter and the address change link. It runs before the
     * text watchers exist, so it writes receiver names into the model and info directly.
     */
    private void initializeData() {
        // Only a positive address id is looked up, and the first address with that id in the
        // shared singleton's list is used.
        if (model.getAddressId() > 0) {
            long addressId = model.getAddressId();

            for(int x=0;x<PCRSingleton.getInstance().pcr.getAddresses().size();x++) {
                AddressResponse checkoutAddress = PCRSingleton.getInstance().pcr.getAddresses().get(x);
                if(checkoutAddress.getId() == addressId) {
                    tvAlamatPenerima.setText(checkoutAddress.getDescription() != null ? checkoutAddress.getDescription() : "");

                    // Example: address1 Main St, kelurahan A, kecamatan B, kota C, provinsi D and
                    // post code 12345 give "Main St, A, B, C, D\n12345"; a null part appears as
                    // the text null.
                    String detailAlamat = checkoutAddress.getAddress1()+", "+checkoutAddress.getKelurahanNama()+", "+checkoutAddress.getKecamatanNama()+", "+checkoutAddress.getKotaNama()+", "+checkoutAddress.getProvinsiNama()+"\n"+checkoutAddress.getPostCode();
                    tvDetailAlamat.setText(detailAlamat);

                    // The same receiver name fills both name fields and both model names.
                    aselleration_shipment_method_timeslot_d_name.setText(checkoutAddress.getReceiverName());
                    aselleration_shipment_method_timeslot_p_name.setText(checkoutAddress.getReceiverName());
                    model.setPengambilanNama(checkoutAddress.getReceiverName());
                    model.setPengirimanNama(checkoutAddress.getReceiverName());
                    info.setNama(checkoutAddress.getReceiverName());

                    break;
                }
            }
        }

        // Example: index 0 of 3 sellers shows "1/3".
        aselleration_title_no.setText((indexSeller + 1) + "/" + totalSeller);

        if(model.getSellerData().getShopName() == null || model.getSellerData().getShopName().length() == 0) {
            aselleration_title_seller.setText(parent.getString(R.string.alfamart));
        }else{
            aselleration_title_seller.setText(model.getSellerData().getShopName());
        }

        // The location line is hidden if the city or the region is null; otherwise it shows "city,
        // region".
        if(model.getSellerData().getCity() == null || model.getSellerData().getRegionName() == null){
            aselleration_title_sellerlocation.setVisibility(View.GONE);
        }else {
            aselleration_title_sellerlocation.setText(model.getSellerData().getCity() + ", " + model.getSellerData().getRegionName());
        }

        // The arrow mirrors the content's current visibility before the toggle is attached, and
        // the toggle keeps the two in step afterwards.
        if(aselleration_content_wrapper.getVisibility() == View.GONE){
            aselleration_title_arrow.setImageResource(R.drawable.ic_frm_arrowdown);
        }else{
            aselleration_title_arrow.setImageResource(R.drawable.ic_frm_arrowup);
        }

        // Tapping the title collapses or expands the whole section and flips the arrow to match.
        aselleration_title_wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(aselleration_content_wrapper.getVisibility() == View.GONE) {
                    AppUtils.expandView(aselleration_content_wrapper);
                    aselleration_title_arrow.setImageResource(R.drawable.ic_frm_arrowup);
                }else{
                    AppUtils.collapseView(aselleration_content_wrapper);
                    aselleration_title_arrow.setImageResource(R.drawable.ic_frm_arrowdown);
                }
            }
        });

        if(aselleration_products_list_wrapper.getVisibility() == View.GONE){
            aselleration_products_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_frm_arrowdown, 0);
        }else{
            aselleration_products_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_frm_arrowup, 0);
        }

        aselleration_products_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(aselleration_products_list_wrapper.getVisibility() == View.GONE) {
                    AppUtils.expandView(aselleration_products_list_wrapper);
                    aselleration_products_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_frm_arrowup, 0);
                }else{
                    AppUtils.collapseView(aselleration_products_list_wrapper);
                    aselleration_products_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_frm_arrowdown, 0);
                }
            }
        });

        // Each model item is copied into a QuotationProduct for the list adapter; the id is cast
        // to int, and searchInquiryV4 later compares that int against model item ids.
        if(model.getItems() != null && model.getItems().size() > 0) {
            List<QuotationProduct> listItems = new ArrayList<>();
            for(int i=0;i<model.getItems().size();i++){
                ItemResponse itemResponse = model.getItems().get(i);

                QuotationProduct qp = new QuotationProduct();
                qp.setqProductId((int) itemResponse.getId());
                qp.setqQty(itemResponse.getQty());
                qp.setqSku(itemResponse.getSku());
                qp.setqProductName(itemResponse.getName());
                qp.setqPrice(itemResponse.getPrice());
                qp.setqWeight(itemResponse.getWeight());
                qp.setqImageThumb(itemResponse.getImage());
                qp.setqIsGrocery((itemResponse.isGroceries() ? 1 : 0));
                qp.setqRowTotal(itemResponse.getAmount());
                qp.setqDiscountAmount(itemResponse.getDiscount());
                qp.setqSkuSeller(itemResponse.getSkuSeller());
                qp.setqFinalPrice(itemResponse.getAmountFinal());
                listItems.add(qp);
            }
            // This adapter is the one searchInquiryV4 updates; when the model has no items it
            // stays null.
            adapter = new QuotationProductAdapter(listItems);
            aselleration_products_list.setAdapter(adapter);
        }

        // Opens the address picker with this seller's delivery number and current address id;
        // request code 1002 sends the result back to the parent activity's onActivityResult.
        tvUbahAlamat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(parent, PickAddressActivity.class);
                i.putExtra("ACCOUNT_SELECTED_PAGE", 1);
                i.putExtra("deliveryNo", model.getDeliveryNo());
                i.putExtra("activeAddressId", model.getAddressId());
                parent.startActivityForResult(i, 1002);
            }
        });
    }
}
