/*
 * Builds and runs one seller's section of the checkout screen. It inflates a collapsible panel and
 * lists the seller's products. The user picks either a delivery method from the send spinner or a
 * store from the pickup spinner, which is fed by the seller data and a store search dialog. A pick
 * flags the chosen ShipmentMethodModel entries, asks the parent activity to refresh totals and,
 * for pickup or delivery with a store id, runs a stock inquiry through the checkout controller. A
 * successful inquiry fills date and time spinners whose choices, together with the typed name and
 * notes, land in one shared SchedulesInfosModel that additionalInfoValid later checks.
 */
package com.syrira.apps.data.models.v2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.syrira.apps.Syrira;
import com.syrira.apps.R;
import com.syrira.apps.customs.FixedListView;
import com.syrira.apps.data.models.response.QuotationErrorProducts;
import com.syrira.apps.data.models.response.SchedulesInfosModel;
import com.syrira.apps.data.models.response.SchedulesModel;
import com.syrira.apps.data.models.response.StoreInquiryErrorResponse;
import com.syrira.apps.data.models.response.StoreInquiryResponse;
import com.syrira.apps.data.models.response.checkout.CheckStockResponse;
import com.syrira.apps.data.models.response.checkout.StoreTimeSlotsResponse;
import com.syrira.apps.data.models.response.checkout.TimeSlotsResponse;
import com.syrira.apps.data.models.v4.StoreModelV4;
import com.syrira.apps.data.remote.controller.CheckoutController;
import com.syrira.apps.ui.activities.CheckoutActivity;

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
 * Each instance owns one inflated seller layout and all shipping state for that seller; the
 * constructor does the whole setup, and the hosting activity receives updateTotals calls while
 * reading results back through getV, getSelectedShipmentMethod, getAdditionalInfos and
 * additionalInfoValid.
 */
public class AsellerationModel
{
    public static final String LOG_TAG = "AsellerationModel";
    /**
     * Seller data rendered here; its ShipmentMethodModel list is also where selection state is
     * written (isSelected, selected store id, per-store flags), so the chosen shipping option
     * lives in this model rather than in the views.
     */
    public SellerModel model;
    /**
     * Hosting activity, used as context for inflation, strings, colours and dialogs, and told to
     * recompute totals through updateTotals after a method change.
     */
    public CheckoutActivity parent;
    /**
     * Root of the inflated seller layout; every view field is looked up inside it and getV returns
     * it.
     */
    public View v;
    /**
     * Zero-based seller position; the header shows it one-based against totalSeller.
     */
    public int indexSeller;
    public int totalSeller;

    /**
     * View fields from here on are bound once in bindingViews; the send handlers drive the
     * timeslot_d group and the pick handlers drive the timeslot_p group, which O2O also uses.
     */
    public LinearLayout aselleration_title_wrapper;
    public TextView aselleration_title_no;
    public TextView aselleration_title_seller;
    public TextView aselleration_title_sellerlocation;
    public ImageView aselleration_title_arrow;
    public LinearLayout aselleration_content_wrapper;

    public LinearLayout aselleration_products_list_wrapper;
    public TextView aselleration_products_title;
    public FixedListView aselleration_products_list;
    public QuotationProductAdapter adapter;
    public LinearLayout aselleration_shipment_method_loading_wrapper;
    public LinearLayout aselleration_shipment_method_error_wrapper;
    public LinearLayout aselleration_shipment_method_far_wrapper;
    public TextView aselleration_shipment_method_far;

    public LinearLayout aselleration_shipment_method_send;
    public LinearLayout aselleration_shipment_method_pick;
    public LinearLayout aselleration_shipment_method_send_spinner_wrapper;
    public Spinner aselleration_shipment_method_send_spinner;
    public TextView aselleration_shipment_method_send_description;

    public LinearLayout aselleration_shipment_method_pick_button_wrapper;
    public Spinner aselleration_shipment_method_pick_chooser;
    public TextView aselleration_shipment_method_pick_description;
    public Button aselleration_shipment_method_pick_button;
    /**
     * Store search dialog, recreated each time initializeShippingMethod runs with shipment methods
     * and opened from the pick button.
     */
    public StoreSearchDialog picker;

    public LinearLayout aselleration_shipment_method_timeslot_d_wrapper;
    public TextView aselleration_shipment_method_timeslot_d_status;
    public LinearLayout aselleration_shipment_method_timeslot_d_form;
    public TextView aselleration_shipment_method_timeslot_d_info;
    public EditText aselleration_shipment_method_timeslot_d_name;
    public EditText aselleration_shipment_method_timeslot_d_additionalinfo;
    public Spinner aselleration_shipment_method_timeslot_d_date_chooser;
    public Spinner aselleration_shipment_method_timeslot_d_time_chooser;

    public LinearLayout aselleration_shipment_method_timeslot_p_wrapper;
    public TextView aselleration_shipment_method_timeslot_p_status;
    public LinearLayout aselleration_shipment_method_timeslot_p_form;
    public TextView aselleration_shipment_method_timeslot_p_info;
    public EditText aselleration_shipment_method_timeslot_p_name;
    public EditText aselleration_shipment_method_timeslot_p_additionalinfo;
    public Spinner aselleration_shipment_method_timeslot_p_date_chooser;
    public Spinner aselleration_shipment_method_timeslot_p_time_chooser;

    public LinearLayout rootSeller;
    /**
     * Delivery options backing the send spinner, in the same order as its items, so a spinner
     * position indexes this list directly; each entry keeps its ShipmentMethodModel, compared by
     * identity when selecting.
     */
    public List<CheckoutShippingModel> methodLabels;
    /**
     * Stores backing the pickup spinner, aligned by position with its items; filled from the
     * pickup and O2O methods' stores and extended whenever a store is chosen in the search dialog.
     */
    public List<CheckoutStoreModel> storeLabels;
    /**
     * One recipient and slot record shared by both panels: both name watchers, both notes watchers
     * and every time-slot callback write into it, so the latest edit wins whichever panel it came
     * from.
     */
    public SchedulesInfosModel info;
    /**
     * Error labels shown by isValidDate and isValidTime and hidden again by the slot spinners once
     * a real date or time is chosen.
     */
    public TextView aselleration_shipment_method_timeslot_d_date_error;
    public TextView aselleration_shipment_method_timeslot_d_time_error;
    public TextView aselleration_shipment_method_timeslot_p_date_error;
    public TextView aselleration_shipment_method_timeslot_p_time_error;
    /**
     * Passed to the inquiry model and the store search dialog; the constructor overwrites these
     * defaults with whatever it receives.
     */
    public String orderNumber = "";
    public String email = "";
    /**
     * Indicator shown while a stock inquiry is pending.
     */
    public TextView aselleration_shipment_method_check_stock;
    /**
     * Stock inquiry request, created lazily by initializeSIM and then reused; each inquiry
     * rewrites its shipment type and store id just before sending.
     */
    public StockInquiryModel sim;
    /**
     * Pending flags for the pickup and delivery inquiries; the indicator stays visible while
     * either is true, so if a pickup inquiry finishes while a delivery one still runs, it remains
     * shown.
     */
    public boolean checkingStockOnPick = false;
    public boolean checkingStockOnSend = false;
    /**
     * Stay true until the send or store spinner reports its first selection; before that the send
     * and pick click handlers skip store resolution and inquiries, and only the spinner listeners
     * clear them.
     */
    public boolean firstKD = true;
    public boolean firstSP = true;
    /**
     * Outcome of the latest inquiry of either kind; searchInquiry clears it at the start and sets
     * it only on a successful response, and isValidStock reads it.
     */
    public boolean stockAvailable = false;
    /**
     * Error dialog currently on screen, kept so showErrorDialog can dismiss it before showing the
     * next.
     */
    public AlertDialog alertDialog;
    /**
     * Store id of the latest pickup or delivery choice, used as the inquiry target; shared by both
     * modes and overwritten by whichever handler ran last.
     */
    public String SELECTED_STORE_ID = "";

    /**
     * Carrier codes matched case-insensitively against getCarriers(); store pickup and O2O methods
     * feed the store spinner, every other carrier feeds the send spinner.
     */
    public static final String STORE_PICKUP_MODE = "SP";
    public static final String DELIVERY_MODE = "KD";
    public static final String O2O_MODE = "O2O";


    //declaration initiate view for spinnerView
    private ArrayAdapter<String> generateSpinnerAdapter(List<String> methodLabels)
    {
        // A null list becomes an empty one so the spinner still gets a valid adapter with no
        // items.
        if (methodLabels == null)
        {
            methodLabels = new ArrayList<>();
        }
        // Every spinner in this panel shares these item and dropdown layouts; callers pass freshly
        // built label lists, so after the label lists change a new adapter has to be set for the
        // spinner to show them.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(parent, R.layout.layout_product_detail_option_spinner, methodLabels);
        adapter.setDropDownViewResource(R.layout.layout_product_detail_option_spinner_dropdown);
        return adapter;
    }

    //Konstruktor, binding view, dan deklarasi aksi listener pada views
    public AsellerationModel(CheckoutActivity parent, int index, int sellerQty, boolean onFar, SellerModel model, String orderNumber, String email)
    {
        this.parent = parent;
        // Inflated with no parent and not attached; whoever uses getV places it on screen.
        v = parent.getLayoutInflater().inflate(R.layout.layout_checkout_aselleration, null, false);
        this.model = model;
        this.indexSeller = index;
        this.totalSeller = sellerQty;
        // Lists and info exist before any listener is installed, so the handlers always have
        // non-null targets.
        methodLabels = new ArrayList<>();
        storeLabels = new ArrayList<>();
        info = new SchedulesInfosModel();
        this.orderNumber = orderNumber;
        this.email = email;

        // Views are bound only when inflation produced a layout; the data steps below assume bound
        // views.
        if (v != null)
        {
            bindingViews();
        }

        // Without a seller model nothing is filled and no listeners are installed; with one, data
        // goes in first and shipping is set up with willProgress true, so every later selection
        // change also refreshes the parent's totals.
        if (model != null)
        {
            initializeData();
            initializeShippingMethod(onFar, true);
        }
    }

    //binding views
    private void bindingViews()
    {
        // Each view is looked up once here; initializeData and initializeShippingMethod use these
        // fields, so binding must come first.
        rootSeller = (LinearLayout) v.findViewById(R.id.aselleration);

        aselleration_title_wrapper = (LinearLayout) v.findViewById(R.id.aselleration_title_wrapper);
        aselleration_title_no = (TextView) v.findViewById(R.id.aselleration_title_no);
        aselleration_title_seller = (TextView) v.findViewById(R.id.aselleration_title_seller);
        aselleration_title_sellerlocation = (TextView) v.findViewById(R.id.aselleration_title_sellerlocation);
        aselleration_title_arrow = (ImageView) v.findViewById(R.id.aselleration_title_arrow);

        aselleration_content_wrapper = (LinearLayout) v.findViewById(R.id.aselleration_content_wrapper);

        aselleration_shipment_method_send = (LinearLayout) v.findViewById(R.id.aselleration_shipment_method_send);
        aselleration_shipment_method_pick = (LinearLayout) v.findViewById(R.id.aselleration_shipment_method_pick);

        aselleration_shipment_method_send_spinner_wrapper = (LinearLayout) v.findViewById(R.id.aselleration_shipment_method_send_spinner_wrapper);
        aselleration_shipment_method_send_spinner = (Spinner) v.findViewById(R.id.aselleration_shipment_method_send_spinner);
        aselleration_shipment_method_send_description = (TextView) v.findViewById(R.id.aselleration_shipment_method_send_description);

        aselleration_shipment_method_pick_button_wrapper = (LinearLayout) v.findViewById(R.id.aselleration_shipment_method_pick_button_wrapper);
        aselleration_shipment_method_pick_chooser = (Spinner) v.findViewById(R.id.aselleration_shipment_method_pick_chooser);
        aselleration_shipment_method_pick_description = (TextView) v.findViewById(R.id.aselleration_shipment_method_pick_description);
        aselleration_shipment_method_pick_button = (Button) v.findViewById(R.id.aselleration_shipment_method_pick_button);

        aselleration_shipment_method_timeslot_d_wrapper = (LinearLayout) v.findViewById(R.id.aselleration_shipment_method_timeslot_d_wrapper);
        aselleration_shipment_method_timeslot_d_status = (TextView) v.findViewById(R.id.aselleration_shipment_method_timeslot_d_status);
        aselleration_shipment_method_timeslot_d_form = (LinearLayout) v.findViewById(R.id.aselleration_shipment_method_timeslot_d_form);
        aselleration_shipment_method_timeslot_d_info = (TextView) v.findViewById(R.id.aselleration_shipment_method_timeslot_d_info);
        aselleration_shipment_method_timeslot_d_name = (EditText) v.findViewById(R.id.aselleration_shipment_method_timeslot_d_name);
        aselleration_shipment_method_timeslot_d_additionalinfo = (EditText) v.findViewById(R.id.aselleration_shipment_method_timeslot_d_additionalinfo);
        aselleration_shipment_method_timeslot_d_date_chooser = (Spinner) v.findViewById(R.id.aselleration_shipment_method_timeslot_d_date_chooser);
        aselleration_shipment_method_timeslot_d_time_chooser = (Spinner) v.findViewById(R.id.aselleration_shipment_method_timeslot_d_time_chooser);
        aselleration_shipment_method_timeslot_d_date_error = (TextView) v.findViewById(R.id.aselleration_shipment_method_timeslot_d_date_error);
        aselleration_shipment_method_timeslot_d_time_error = (TextView) v.findViewById(R.id.aselleration_shipment_method_timeslot_d_time_error);

        aselleration_shipment_method_timeslot_p_wrapper = (LinearLayout) v.findViewById(R.id.aselleration_shipment_method_timeslot_p_wrapper);
        aselleration_shipment_method_timeslot_p_status = (TextView) v.findViewById(R.id.aselleration_shipment_method_timeslot_p_status);
        aselleration_shipment_method_timeslot_p_form = (LinearLayout) v.findViewById(R.id.aselleration_shipment_method_timeslot_p_form);
        aselleration_shipment_method_timeslot_p_info = (TextView) v.findViewById(R.id.aselleration_shipment_method_timeslot_p_info);
        aselleration_shipment_method_timeslot_p_name = (EditText) v.findViewById(R.id.aselleration_shipment_method_timeslot_p_name);
        aselleration_shipment_method_timeslot_p_additionalinfo = (EditText) v.findViewById(R.id.aselleration_shipment_method_timeslot_p_additionalinfo);
        aselleration_shipment_method_timeslot_p_date_chooser = (Spinner) v.findViewById(R.id.aselleration_shipment_method_timeslot_p_date_chooser);
        aselleration_shipment_method_timeslot_p_time_chooser = (Spinner) v.findViewById(R.id.aselleration_shipment_method_timeslot_p_time_chooser);
        aselleration_shipment_method_timeslot_p_date_error = (TextView) v.findViewById(R.id.aselleration_shipment_method_timeslot_p_date_error);
        aselleration_shipment_method_timeslot_p_time_error = (TextView) v.findViewById(R.id.aselleration_shipment_method_timeslot_p_time_error);

        aselleration_shipment_method_loading_wrapper = (LinearLayout) v.findViewById(R.id.aselleration_shipment_method_loading_wrapper);
        aselleration_shipment_method_error_wrapper = (LinearLayout) v.findViewById(R.id.aselleration_shipment_method_error_wrapper);
        aselleration_shipment_method_far_wrapper = (LinearLayout) v.findViewById(R.id.aselleration_shipment_method_far_wrapper);
        aselleration_shipment_method_far = (TextView) v.findViewById(R.id.aselleration_shipment_method_far);

        aselleration_products_title = (TextView) v.findViewById(R.id.aselleration_products_title);
        aselleration_products_list_wrapper = (LinearLayout) v.findViewById(R.id.aselleration_products_list_wrapper);
        aselleration_products_list = (FixedListView) v.findViewById(R.id.aselleration_products_list);

        aselleration_shipment_method_check_stock = (TextView) v.findViewById(R.id.aselleration_shipment_method_check_stock);
    }

    //Mulai mengisi data secara lengkap ke dalam views
    private void initializeData()
    {
        // One-based counter, e.g. indexSeller 1 with totalSeller 4 shows 2/4.
        aselleration_title_no.setText((indexSeller + 1) + "/" + totalSeller);

        // An empty shop title falls back to a string resource; getShopTitle() must not return null
        // because its length is read directly.
        if (model.getShopTitle().length() > 0)
        {
            aselleration_title_seller.setText(model.getShopTitle());
        }
        else
        {
            aselleration_title_seller.setText(parent.getString(R.string.alfamart));
        }

        // The location line appears only when both city and province are present; otherwise it is
        // removed from the layout entirely.
        if (model.getCity() != null && model.getProvince() != null)
        {
            aselleration_title_sellerlocation.setText(model.getCity() + ", " + model.getProvince());
        }
        else
        {
            aselleration_title_sellerlocation.setVisibility(View.GONE);
        }


        // The arrow starts in step with the content's initial layout visibility: down when the
        // content starts collapsed, up when it starts expanded.
        if (aselleration_content_wrapper.getVisibility() == View.GONE)
        {
            aselleration_title_arrow.setImageResource(R.drawable.ic_frm_arrowdown);
        }
        else
        {
            aselleration_title_arrow.setImageResource(R.drawable.ic_frm_arrowup);
        }


        // Tapping the header toggles the seller content with the shared expand and collapse
        // animations and flips the arrow to match.
        aselleration_title_wrapper.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (aselleration_content_wrapper.getVisibility() == View.GONE)
                {
                    AppUtils.expandView(aselleration_content_wrapper);
                    aselleration_title_arrow.setImageResource(R.drawable.ic_frm_arrowup);
                }
                else
                {
                    AppUtils.collapseView(aselleration_content_wrapper);
                    aselleration_title_arrow.setImageResource(R.drawable.ic_frm_arrowdown);
                }
            }
        });

        // Same toggle for the product list, except the arrow is a right-hand compound drawable on
        // the title.
        if (aselleration_products_list_wrapper.getVisibility() == View.GONE)
        {
            aselleration_products_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_frm_arrowdown, 0);
        }
        else
        {
            aselleration_products_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_frm_arrowup, 0);
        }
        aselleration_products_title.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (aselleration_products_list_wrapper.getVisibility() == View.GONE)
                {
                    AppUtils.expandView(aselleration_products_list_wrapper);
                    aselleration_products_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_frm_arrowup, 0);
                }
                else
                {
                    AppUtils.collapseView(aselleration_products_list_wrapper);
                    aselleration_products_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_frm_arrowdown, 0);
                }
            }
        });

        // The product adapter is created only when there are products; changeModel and
        // searchInquiry later notify this adapter.
        if (model.getProductList() != null && model.getProductList().size() > 0)
        {
            adapter = new QuotationProductAdapter(model.getProductList());
            aselleration_products_list.setAdapter(adapter);
        }
    }

    //inisialisasi model untuk cek stock
    private void initializeSIM()
    {
        // The model is built once with the order number and email given at construction; later
        // calls leave the existing instance unchanged.
        if (sim == null)
        {
            sim = new StockInquiryModel();
            sim.setEmail(email);
            sim.setOrderNumber(orderNumber);
        }
    }

    //inisialisasi metode pengiriman
    private void initializeShippingMethod(final boolean onFar, final boolean willProgress)
    {
        // Everything in this branch needs at least one shipment method; otherwise only the far
        // notice at the end is considered.
        if (model.getShipmentMethodModels() != null && model.getShipmentMethodModels().size() > 0)
        {
            // Both label lists are emptied before refilling so spinner positions match just this
            // pass over the methods.
            if (methodLabels != null)
            {
                methodLabels.clear();
            }
            else
            {
                methodLabels = new ArrayList<>();
            }

            if (storeLabels != null)
            {
                storeLabels.clear();
            }
            else
            {
                storeLabels = new ArrayList<>();
            }

            // The pick button opens this dialog for the pickup-type method that is currently
            // selected.
            picker = new StoreSearchDialog(parent, email);
            aselleration_shipment_method_pick_button.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Opens the search for each selected method; the pick handlers flag every
                    // pickup and O2O method selected, so the search receives that method's
                    // carriers.
                    for (final ShipmentMethodModel modelSM : model.getShipmentMethodModels())
                    {
                        if (modelSM.isSelected())
                        {
                            picker.showStoreSearch(orderNumber, modelSM.getCarriers(), new StoreSelectionListener()
                            {
                                @Override
                                public void onClick(int position, StoreModelV4 storeModel)
                                {
                                    if (storeModel != null)
                                    {
                                        // Picker label example: id S01, name A, address ADDR,
                                        // postcode 10000 and branch B1 give (S01) A, a blank line,
                                        // then ADDR, 10000. followed by (B1) on its own line.
                                        String label = AppUtils2.newBuilder("(").append(storeModel.getId()).append(") ").append(storeModel.getName()).append("\n\n").append(storeModel.getAddress()).append(", ").append(storeModel.getPostCode()).append(".\n(").append(storeModel.getBranchId()).append(")\n").toString();
                                        // The store is appended and the adapter rebuilt from
                                        // getStoreLabel, which, once there are at least two
                                        // entries, can also drop a placeholder entry whose label
                                        // reads TOKO TIDAK TERSEDIA.
                                        storeLabels.add(new CheckoutStoreModel(label, storeModel));
                                        aselleration_shipment_method_pick_chooser.setAdapter(generateSpinnerAdapter(getStoreLabel()));

                                        // Finds the new label by case-insensitive text and selects
                                        // it; with no break, a duplicate label resolves to its
                                        // last occurrence, and a changed selection reaches the
                                        // store spinner listener and its inquiry.
                                        for (int i = 0; i < storeLabels.size(); i++)
                                        {
                                            if (storeLabels.get(i).getLabel().equalsIgnoreCase(label))
                                            {
                                                aselleration_shipment_method_pick_chooser.setSelection(i);
                                            }
                                        }
                                        // The store is also added to the method's own list so the
                                        // selection loops, which find stores by id in getStores(),
                                        // can flag it.
                                        modelSM.getStores().add(storeModel);
                                    }
                                }
                            });

                            // One map-search event is tracked for each selected method whose
                            // search was opened.
                            CheckoutTracker.trackMapSearch();
                        }
                    }
                }
            });

            // Pickup name watcher: typing clears any validation error, and the text is stored in
            // info, or null when empty, so isValidName treats an emptied field as missing.
            aselleration_shipment_method_timeslot_p_name.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    if (aselleration_shipment_method_timeslot_p_name.getError() != null && aselleration_shipment_method_timeslot_p_name.getError().length() > 0)
                    {
                    	aselleration_shipment_method_timeslot_p_name.setError(null);
                    }

                    if (s != null && s.length() > 0)
                    {
                        info.setNama(s.toString());
                    }
                    else
                    {
                        info.setNama(null);
                    }
                }
            });

            // Pickup notes write the same keterangan field of info that the delivery notes watcher
            // uses.
            aselleration_shipment_method_timeslot_p_additionalinfo.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    if (aselleration_shipment_method_timeslot_p_additionalinfo.getError() != null && aselleration_shipment_method_timeslot_p_additionalinfo.getError().length() > 0)
                    {
                    	aselleration_shipment_method_timeslot_p_additionalinfo.setError(null);
                    }

                    if (s != null && s.length() > 0)
                    {
                        info.setKeterangan(s.toString());
                    }
                    else
                    {
                        info.setKeterangan(null);
                    }
                }
            });

            // Delivery name writes the same info.nama as the pickup field, so typing in either
            // panel replaces the other's value.
            aselleration_shipment_method_timeslot_d_name.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    if (aselleration_shipment_method_timeslot_d_name.getError() != null && aselleration_shipment_method_timeslot_d_name.getError().length() > 0)
                    {
                    	aselleration_shipment_method_timeslot_d_name.setError(null);
                    }

                    if (s != null && s.length() > 0)
                    {
                        info.setNama(s.toString());
                    }
                    else
                    {
                        info.setNama(null);
                    }
                }
            });

            // Delivery notes mirror the pickup notes watcher; empty text resets keterangan to
            // null.
            aselleration_shipment_method_timeslot_d_additionalinfo.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    if (aselleration_shipment_method_timeslot_d_additionalinfo.getError() != null && aselleration_shipment_method_timeslot_d_additionalinfo.getError().length() > 0)
                    {
                    	aselleration_shipment_method_timeslot_d_additionalinfo.setError(null);
                    }

                    if (s != null && s.length() > 0)
                    {
                        info.setKeterangan(s.toString());
                    }
                    else
                    {
                        info.setKeterangan(null);
                    }
                }
            });

            // The loading facade is hidden as soon as shipment methods are known.
            aselleration_shipment_method_loading_wrapper.setVisibility(View.GONE);

            // Each method goes to exactly one list: pickup and O2O methods add their stores to
            // storeLabels, and any other carrier adds one labelled entry to methodLabels.
            for (int i = 0; i < model.getShipmentMethodModels().size(); i++)
            {
                final ShipmentMethodModel modelSM = model.getShipmentMethodModels().get(i);

                if (modelSM.getCarriers().equalsIgnoreCase(STORE_PICKUP_MODE) || modelSM.getCarriers().equalsIgnoreCase(O2O_MODE))
                {
                    // Only the store pickup carrier prepares an inquiry model here; O2O never
                    // sends an inquiry.
                    if (modelSM.getCarriers().equalsIgnoreCase(STORE_PICKUP_MODE))
                    {
                        initializeSIM();
                    }

                    if (modelSM.getStores().size() > 0)
                    {
                        for (int k = 0; k < modelSM.getStores().size(); k++)
                        {

                            // Store labels start from the id and add name, address, postcode and
                            // branch only when each is non-empty; id S01 with name A and nothing
                            // else gives S01 A, and with every part present the shape matches the
                            // picker label except the id has no brackets.
                            String label = modelSM.getStores().get(k).getId();
                            if (modelSM.getStores().get(k).getName() != null && modelSM.getStores().get(k).getName().length() > 0)
                            {
                                label = AppUtils2.join(label, " ").append(modelSM.getStores().get(k).getName()).toString();
                            }

                            if (modelSM.getStores().get(k).getAddress() != null && modelSM.getStores().get(k).getAddress().length() > 0)
                            {
                                label = AppUtils2.join(label, "\n\n").append(modelSM.getStores().get(k).getAddress()).toString();
                            }

                            if (modelSM.getStores().get(k).getPostCode() != null && modelSM.getStores().get(k).getPostCode().length() > 0)
                            {
                                label = AppUtils2.join(label, ", ").append(modelSM.getStores().get(k).getPostCode()).toString();
                            }

                            if (modelSM.getStores().get(k).getBranchId() != null && modelSM.getStores().get(k).getBranchId().length() > 0)
                            {
                                label = AppUtils2.join(label, ".\n(").append(modelSM.getStores().get(k).getBranchId()).append(")\n").toString();
                            }

                            storeLabels.add(new CheckoutStoreModel(label, modelSM.getStores().get(k)));
                        }
                    }
                }
                else
                {
                    // Delivery carriers also prepare the inquiry model; other send carriers only
                    // get a label.
                    if (modelSM.getCarriers().equalsIgnoreCase(DELIVERY_MODE))
                    {
                        initializeSIM();
                    }

                    // Label is the method label, then the estimate in brackets, then the price:
                    // estimate 2 hari and price 15000 give the label, (2 hari), then Rp and
                    // AppUtils.formatDouble(15000.0); a price of 0 appends Gratis, and a null or
                    // empty price adds nothing.
                    String label = modelSM.getLabel();

                    if (modelSM.getEstimate().length() > 0)
                    {
                        label = AppUtils2.join(label, " (").append(modelSM.getEstimate()).append(")").toString();
                    }

                    if (modelSM.getPrice() != null && modelSM.getPrice().length() > 0)
                    {
                        if (Double.parseDouble(modelSM.getPrice()) > 0)
                        {
                            label = AppUtils2.join(label, " Rp ").append(AppUtils.formatDouble(Double.parseDouble(modelSM.getPrice()))).toString();
                        }
                        else
                        {
                            label = AppUtils2.joinText(label, " Gratis");
                        }
                    }
                    // Every delivery method starts unselected; selection happens only through the
                    // send handlers or a default click further down.
                    modelSM.setSelected(false);
                    methodLabels.add(new CheckoutShippingModel(label, modelSM));
                }


            }

            // Switches to pickup: highlights the pick tab, shows the store chooser, hides both
            // slot panels, then flags every pickup and O2O method selected and every other method
            // unselected.
            aselleration_shipment_method_pick.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    aselleration_shipment_method_pick.setBackgroundColor(parent.getResources().getColor(R.color.white));
                    aselleration_shipment_method_send.setBackgroundColor(parent.getResources().getColor(R.color.gray90));
                    aselleration_shipment_method_send_spinner_wrapper.setVisibility(View.GONE);
                    aselleration_shipment_method_pick_button_wrapper.setVisibility(View.VISIBLE);

                    aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.GONE);
                    aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.GONE);

                    // Set when a selected method uses the O2O carrier, which skips the inquiry and
                    // shows only the name and notes form.
                    boolean isO2O = false;

                    for (ShipmentMethodModel modelSM : model.getShipmentMethodModels())
                    {
                        if (modelSM.getCarriers().equalsIgnoreCase(STORE_PICKUP_MODE) || modelSM.getCarriers().equalsIgnoreCase(O2O_MODE))
                        {
                            modelSM.setSelected(true);

                            if (modelSM.getCarriers().equalsIgnoreCase(O2O_MODE))
                            {
                                isO2O = true;
                            }

                            // The description is hidden first and shown again only if the method
                            // or its chosen store has text, so an earlier description never
                            // lingers.
                            aselleration_shipment_method_pick_description.setVisibility(View.GONE);

                            //shipment method store pick description
                            if (modelSM.getDescription() != null && modelSM.getDescription().length() > 0)
                            {
                                aselleration_shipment_method_pick_description.setText(modelSM.getDescription());
                                aselleration_shipment_method_pick_description.setVisibility(View.VISIBLE);
                            }

                            // Until the store spinner has reported a selection, the chooser
                            // position is not read, so the first pick click flags methods without
                            // resolving a store or sending an inquiry.
                            if (!firstSP)
                            {
                                //store.storeId, stock Inquiry
                                SELECTED_STORE_ID = storeLabels.get(aselleration_shipment_method_pick_chooser.getSelectedItemPosition()).getStoreModel().getId();

                                // With a non-empty store id the method remembers it, and only the
                                // store with that id is flagged selected; a store whose id is the
                                // literal TOKO TIDAK TERSEDIA is unflagged again at once.
                                if (SELECTED_STORE_ID.length() > 0)
                                {
                                    modelSM.setSelectedStoreId(SELECTED_STORE_ID);
                                    for (StoreModelV4 modelStore : modelSM.getStores())
                                    {
                                        if (modelStore.getId().equalsIgnoreCase(SELECTED_STORE_ID))
                                        {
                                            modelStore.setSelected(true);
                                            if (modelStore.getId().equalsIgnoreCase("TOKO TIDAK TERSEDIA"))
                                            {
                                                modelStore.setSelected(false);
                                            }

                                            // A store's own description overrides the method
                                            // description set above.
                                            if (modelStore.getDescription() != null && modelStore.getDescription().length() > 0)
                                            {
                                                aselleration_shipment_method_pick_description.setText(modelStore.getDescription());
                                                aselleration_shipment_method_pick_description.setVisibility(View.VISIBLE);
                                            }
                                        }
                                        else
                                        {
                                            modelStore.setSelected(false);
                                        }
                                    }
                                }
                            }
                        }
                        else
                        {
                            modelSM.setSelected(false);
                        }
                    }

                    // Totals are refreshed after the selection flags change because the parent
                    // reads those flags; willProgress gates this and is true from the constructor.
                    if (willProgress && parent != null)
                    {
                        parent.updateTotals();
                    }

                    // The inquiry needs a reported store selection and a non-empty store id;
                    // pickup inquiries use shipment type P.
                    if (!firstSP)
                    {
                        if (SELECTED_STORE_ID.length() > 0)
                        {
                            if (sim == null)
                            {
                                initializeSIM();
                            }

                            sim.setShipmentType("P");
                            sim.setStoreId(SELECTED_STORE_ID);
                            // While the request is pending, the indicator is shown and the pickup
                            // form and status are hidden.
                            aselleration_shipment_method_check_stock.setVisibility(View.VISIBLE);
                            aselleration_shipment_method_timeslot_p_form.setVisibility(View.GONE);
                            aselleration_shipment_method_timeslot_p_status.setVisibility(View.GONE);

                            // O2O goes straight to the form with its date and time spinners
                            // hidden, matching additionalInfoValid, which asks O2O only for a
                            // name.
                            if (isO2O)
                            {
                                aselleration_shipment_method_check_stock.setVisibility(View.GONE);
                                aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.VISIBLE);
                                aselleration_shipment_method_timeslot_p_form.setVisibility(View.VISIBLE);
                                aselleration_shipment_method_timeslot_p_status.setVisibility(View.GONE);

                                aselleration_shipment_method_timeslot_p_date_chooser.setVisibility(View.GONE);
                                aselleration_shipment_method_timeslot_p_time_chooser.setVisibility(View.GONE);
                            }
                            else
                            {
                                // The flag marks the pickup request as pending until its callback
                                // runs; searchInquiry calls back from every outcome path.
                                checkingStockOnPick = true;
                                searchInquiry(sim, new StockInquiryCallback()
                                {
                                    @Override
                                    public void onLoadingComplete(StoreInquiryResponse response)
                                    {
                                        // All slot panels are reset first; the indicator then
                                        // hides unless a delivery inquiry is still pending.
                                        checkingStockOnPick = false;

                                        aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.GONE);
                                        aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.GONE);
                                        aselleration_shipment_method_timeslot_p_form.setVisibility(View.GONE);
                                        aselleration_shipment_method_timeslot_p_status.setVisibility(View.GONE);
                                        aselleration_shipment_method_check_stock.setVisibility(checkingStockOnPick || checkingStockOnSend ? View.VISIBLE : View.GONE);

                                        // Checks that a pickup or O2O method is still selected,
                                        // since the user may have switched to delivery while the
                                        // request ran; if not, the panels stay hidden.
                                        boolean selected = false;

                                        for (ShipmentMethodModel modelSM : model.getShipmentMethodModels())
                                        {
                                            if (modelSM.getCarriers().equalsIgnoreCase(STORE_PICKUP_MODE) || modelSM.getCarriers().equalsIgnoreCase(O2O_MODE))
                                            {
                                                if (modelSM.isSelected())
                                                {
                                                    selected = true;
                                                }
                                            }
                                        }
                                        if (selected)
                                        {
                                            // A non-empty schedule list counts as stock available:
                                            // the status shows the available text in blue and the
                                            // date and time choosers are filled; otherwise the
                                            // unavailable text shows in red and the form stays
                                            // hidden.
                                            if (response.getSchedules() != null && response.getSchedules().size() > 0)
                                            {
                                                aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.VISIBLE);
                                                aselleration_shipment_method_timeslot_p_status.setVisibility(View.VISIBLE);
                                                aselleration_shipment_method_timeslot_p_status.setText(parent.getString(R.string.stock_tersedia));
                                                aselleration_shipment_method_timeslot_p_status.setTextColor(parent.getResources().getColor(R.color.alfa_blue_dark));
                                                aselleration_shipment_method_timeslot_p_form.setVisibility(View.VISIBLE);
                                                initiateDateSlotD(response, aselleration_shipment_method_timeslot_p_date_chooser, aselleration_shipment_method_timeslot_p_time_chooser, new TimeSlotCallback()
                                                {
                                                    // The chosen slot's store id, location, slot code,
                                                    // date and time are copied into the shared info;
                                                    // name and notes are left as typed.
                                                    @Override
                                                    public void onSelected(SchedulesInfosModel slot)
                                                    {
                                                        info.setAlfaStoreId(slot.getAlfaStoreId());
                                                        info.setStoreCodeLocation(slot.getStoreCodeLocation());
                                                        info.setSlotCode(slot.getSlotCode());
                                                        info.setTanggal(slot.getTanggal());
                                                        info.setWaktu(slot.getWaktu());
                                                    }

                                                    @Override
                                                    public void onSelected(TimeSlotsResponse time_slots, StoreTimeSlotsResponse store_time_slot)
                                                    {

                                                    }

                                                    // Going back to a prompt clears all five slot
                                                    // fields, so validation then reports a missing date
                                                    // or time.
                                                    @Override
                                                    public void onDeselected()
                                                    {
                                                        info.setAlfaStoreId(null);
                                                        info.setSlotCode(null);
                                                        info.setStoreCodeLocation(null);
                                                        info.setTanggal(null);
                                                        info.setWaktu(null);
                                                    }
                                                });

                                            }
                                            else
                                            {
                                                aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.VISIBLE);
                                                aselleration_shipment_method_timeslot_p_form.setVisibility(View.GONE);
                                                aselleration_shipment_method_timeslot_p_status.setVisibility(View.VISIBLE);
                                                aselleration_shipment_method_timeslot_p_status.setText(parent.getString(R.string.stock_tidak_tersedia));
                                                aselleration_shipment_method_timeslot_p_status.setTextColor(parent.getResources().getColor(R.color.alfa_red));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onLoadingComplete(CheckStockResponse response)
                                    {

                                    }
                                });
                            }
                        }
                    }

                }
            });

            aselleration_shipment_method_pick_chooser.setAdapter(generateSpinnerAdapter(getStoreLabel()));
            // Runs on every store selection, including the first one the spinner reports after its
            // adapter is set; that first report clears firstSP so later pick clicks can also start
            // inquiries.
            aselleration_shipment_method_pick_chooser.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
                {
                    firstSP = false;

                    // The position maps straight onto storeLabels because the adapter was built
                    // from that same list; the rest mirrors the pick click handler without the
                    // firstSP gate and without refreshing totals.
                    SELECTED_STORE_ID = storeLabels.get(position).getStoreModel().getId();
                    boolean isO2O = false;

                    for (ShipmentMethodModel modelSM : model.getShipmentMethodModels())
                    {
                        if (modelSM.getCarriers().equalsIgnoreCase(STORE_PICKUP_MODE) || modelSM.getCarriers().equalsIgnoreCase(O2O_MODE))
                        {
                            modelSM.setSelected(true);

                            if (modelSM.getCarriers().equalsIgnoreCase(O2O_MODE))
                            {
                                isO2O = true;
                            }

                            aselleration_shipment_method_pick_description.setVisibility(View.GONE);

                            //shipment method store pick description
                            if (modelSM.getDescription() != null && modelSM.getDescription().length() > 0)
                            {
                                aselleration_shipment_method_pick_description.setText(modelSM.getDescription());
                                aselleration_shipment_method_pick_description.setVisibility(View.VISIBLE);
                            }

                            //store.storeId, stock Inquiry

                            if (SELECTED_STORE_ID.length() > 0)
                            {
                                modelSM.setSelectedStoreId(SELECTED_STORE_ID);
                                for (StoreModelV4 modelStore : modelSM.getStores())
                                {
                                    if (modelStore.getId().equalsIgnoreCase(SELECTED_STORE_ID))
                                    {
                                        modelStore.setSelected(true);
                                        if (modelStore.getId().equalsIgnoreCase("TOKO TIDAK TERSEDIA"))
                                        {
                                            modelStore.setSelected(false);
                                        }

                                        if (modelStore.getDescription() != null && modelStore.getDescription().length() > 0)
                                        {
                                            aselleration_shipment_method_pick_description.setText(modelStore.getDescription());
                                            aselleration_shipment_method_pick_description.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    else
                                    {
                                        modelStore.setSelected(false);
                                    }
                                }
                            }
                        }
                        else
                        {
                            modelSM.setSelected(false);
                        }
                    }

                    // A non-empty store id starts a type P inquiry; unlike the pick click, both
                    // slot panels are hidden first.
                    if (SELECTED_STORE_ID.length() > 0)
                    {
                        if (sim == null)
                        {
                            initializeSIM();
                        }

                        sim.setShipmentType("P");
                        sim.setStoreId(SELECTED_STORE_ID);
                        aselleration_shipment_method_check_stock.setVisibility(View.VISIBLE);
                        aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.GONE);
                        aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.GONE);
                        aselleration_shipment_method_timeslot_p_form.setVisibility(View.GONE);
                        aselleration_shipment_method_timeslot_p_status.setVisibility(View.GONE);

                        // O2O skips the inquiry here too and shows only the name and notes form.
                        if (isO2O)
                        {
                            aselleration_shipment_method_check_stock.setVisibility(View.GONE);
                            aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.VISIBLE);
                            aselleration_shipment_method_timeslot_p_form.setVisibility(View.VISIBLE);
                            aselleration_shipment_method_timeslot_p_status.setVisibility(View.GONE);

                            aselleration_shipment_method_timeslot_p_date_chooser.setVisibility(View.GONE);
                            aselleration_shipment_method_timeslot_p_time_chooser.setVisibility(View.GONE);
                        }
                        else
                        {
                            // Pending until the callback below runs.
                            checkingStockOnPick = true;
                            searchInquiry(sim, new StockInquiryCallback()
                            {
                                @Override
                                public void onLoadingComplete(StoreInquiryResponse response)
                                {
                                    checkingStockOnPick = false;

                                    aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.GONE);
                                    aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.GONE);
                                    aselleration_shipment_method_timeslot_p_form.setVisibility(View.GONE);
                                    aselleration_shipment_method_timeslot_p_status.setVisibility(View.GONE);
                                    aselleration_shipment_method_check_stock.setVisibility(checkingStockOnPick || checkingStockOnSend ? View.VISIBLE : View.GONE);

                                    // As in the pick handler, the result is shown only while a
                                    // pickup or O2O method is still selected.
                                    boolean selected = false;

                                    for (ShipmentMethodModel modelSM : model.getShipmentMethodModels())
                                    {
                                        if (modelSM.getCarriers().equalsIgnoreCase(STORE_PICKUP_MODE) || modelSM.getCarriers().equalsIgnoreCase(O2O_MODE))
                                        {
                                            if (modelSM.isSelected())
                                            {
                                                selected = true;
                                            }
                                        }
                                    }

                                    if (selected)
                                    {
                                        // Same availability rule as the pick handler, applied to
                                        // the pickup status and form.
                                        if (response.getSchedules() != null && response.getSchedules().size() > 0)
                                        {
                                            aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.VISIBLE);
                                            aselleration_shipment_method_timeslot_p_status.setVisibility(View.VISIBLE);
                                            aselleration_shipment_method_timeslot_p_status.setText(parent.getString(R.string.stock_tersedia));
                                            aselleration_shipment_method_timeslot_p_status.setTextColor(parent.getResources().getColor(R.color.alfa_blue_dark));
                                            aselleration_shipment_method_timeslot_p_form.setVisibility(View.VISIBLE);
                                            initiateDateSlotD(response, aselleration_shipment_method_timeslot_p_date_chooser, aselleration_shipment_method_timeslot_p_time_chooser, new TimeSlotCallback()
                                            {
                                                @Override
                                                public void onSelected(SchedulesInfosModel slot)
                                                {
                                                    info.setAlfaStoreId(slot.getAlfaStoreId());
                                                    info.setStoreCodeLocation(slot.getStoreCodeLocation());
                                                    info.setSlotCode(slot.getSlotCode());
                                                    info.setTanggal(slot.getTanggal());
                                                    info.setWaktu(slot.getWaktu());
                                                }

                                                @Override
                                                public void onSelected(TimeSlotsResponse time_slots, StoreTimeSlotsResponse store_time_slot)
                                                {

                                                }

                                                @Override
                                                public void onDeselected()
                                                {
                                                    // Clearing the slot leaves name and notes untouched.
                                                    info.setAlfaStoreId(null);
                                                    info.setSlotCode(null);
                                                    info.setStoreCodeLocation(null);
                                                    info.setTanggal(null);
                                                    info.setWaktu(null);
                                                }
                                            });

                                        }
                                        else
                                        {
                                            aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.VISIBLE);
                                            aselleration_shipment_method_timeslot_p_form.setVisibility(View.GONE);
                                            aselleration_shipment_method_timeslot_p_status.setVisibility(View.VISIBLE);
                                            aselleration_shipment_method_timeslot_p_status.setText(parent.getString(R.string.stock_tidak_tersedia));
                                            aselleration_shipment_method_timeslot_p_status.setTextColor(parent.getResources().getColor(R.color.alfa_red));
                                        }
                                    }
                                }

                                @Override
                                public void onLoadingComplete(CheckStockResponse response)
                                {

                                }
                            });
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {
                }
            });

            // Switches to delivery: highlights the send tab, shows the method spinner, hides the
            // store chooser and both slot panels, and flags only the method at the spinner's
            // position.
            aselleration_shipment_method_send.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    aselleration_shipment_method_pick.setBackgroundColor(parent.getResources().getColor(R.color.gray90));
                    aselleration_shipment_method_send.setBackgroundColor(parent.getResources().getColor(R.color.white));
                    aselleration_shipment_method_send_spinner_wrapper.setVisibility(View.VISIBLE);
                    aselleration_shipment_method_pick_button_wrapper.setVisibility(View.GONE);

                    aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.GONE);
                    aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.GONE);

                    // The spinner position indexes methodLabels; the identity check selects the
                    // exact ShipmentMethodModel behind that label, so two methods with equal
                    // labels are still told apart.
                    int selectedIndex = aselleration_shipment_method_send_spinner.getSelectedItemPosition();

                    for (ShipmentMethodModel modelSM : model.getShipmentMethodModels())
                    {
                        if (methodLabels.get(selectedIndex).getShipmentMethodModel() == modelSM)
                        {
                            modelSM.setSelected(true);

                            aselleration_shipment_method_send_description.setVisibility(View.GONE);

                            //shipment method send description
                            if (modelSM.getDescription() != null && modelSM.getDescription().length() > 0)
                            {
                                aselleration_shipment_method_send_description.setText(modelSM.getDescription());
                                aselleration_shipment_method_send_description.setVisibility(View.VISIBLE);
                            }
                        }
                        else
                        {
                            modelSM.setSelected(false);
                        }
                    }

                    // Totals are refreshed before any inquiry, right after the flags change.
                    if (willProgress && parent != null)
                    {
                        parent.updateTotals();
                    }

                    // Inquiries from the send tab wait for the send spinner's first reported
                    // selection, and only the delivery carrier with a non-empty selected store id
                    // starts one, of shipment type D.
                    if (!firstKD)
                    {
                        //shipping.shipment_method, stock inquiry ke store.storeId
                        if (methodLabels.get(selectedIndex).getShipmentMethodModel().getCarriers().equalsIgnoreCase(DELIVERY_MODE))
                        {
                            // The delivery store id comes from the method itself, not from the
                            // store chooser, and replaces SELECTED_STORE_ID.
                            SELECTED_STORE_ID = methodLabels.get(selectedIndex).getShipmentMethodModel().getSelectedStoreId();
                            if (SELECTED_STORE_ID != null && SELECTED_STORE_ID.length() > 0)
                            {
                                if (sim == null)
                                {
                                    initializeSIM();
                                }
                                sim.setShipmentType("D");
                                sim.setStoreId(SELECTED_STORE_ID);
                                aselleration_shipment_method_check_stock.setVisibility(View.VISIBLE);
                                aselleration_shipment_method_timeslot_d_form.setVisibility(View.GONE);
                                aselleration_shipment_method_timeslot_d_status.setVisibility(View.GONE);

                                // Pending until the callback below runs, which keeps the indicator
                                // up if a pickup inquiry finishes first.
                                checkingStockOnSend = true;
                                searchInquiry(sim, new StockInquiryCallback()
                                {
                                    @Override
                                    public void onLoadingComplete(StoreInquiryResponse response)
                                    {
                                        checkingStockOnSend = false;

                                        aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.GONE);
                                        aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.GONE);
                                        aselleration_shipment_method_timeslot_d_form.setVisibility(View.GONE);
                                        aselleration_shipment_method_timeslot_d_status.setVisibility(View.GONE);
                                        aselleration_shipment_method_check_stock.setVisibility(checkingStockOnPick || checkingStockOnSend ? View.VISIBLE : View.GONE);

                                        boolean selected = false;

                                        // The spinner position is read again when the result
                                        // arrives, so a result for a method the user has since
                                        // left is not shown.
                                        int selectedIndex = aselleration_shipment_method_send_spinner.getSelectedItemPosition();
                                        for (ShipmentMethodModel modelSM : model.getShipmentMethodModels())
                                        {
                                            if (methodLabels.get(selectedIndex).getShipmentMethodModel() == modelSM && modelSM.isSelected())
                                            {
                                                selected = true;
                                            }
                                        }
                                        if (selected)
                                        {
                                            // A non-empty schedule list shows the available status
                                            // and fills the delivery date and time choosers;
                                            // otherwise the unavailable text shows in red.
                                            if (response.getSchedules() != null && response.getSchedules().size() > 0)
                                            {
                                                aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.VISIBLE);
                                                aselleration_shipment_method_timeslot_d_status.setVisibility(View.VISIBLE);
                                                aselleration_shipment_method_timeslot_d_status.setTextColor(parent.getResources().getColor(R.color.alfa_blue_dark));
                                                aselleration_shipment_method_timeslot_d_status.setText(parent.getString(R.string.stock_tersedia));
                                                aselleration_shipment_method_timeslot_d_form.setVisibility(View.VISIBLE);
                                                initiateDateSlotD(response, aselleration_shipment_method_timeslot_d_date_chooser, aselleration_shipment_method_timeslot_d_time_chooser, new TimeSlotCallback()
                                                {
                                                    @Override
                                                    public void onSelected(SchedulesInfosModel slot)
                                                    {
                                                        // The chosen slot goes into the same info object the
                                                        // pickup panel uses.
                                                        info.setAlfaStoreId(slot.getAlfaStoreId());
                                                        info.setStoreCodeLocation(slot.getStoreCodeLocation());
                                                        info.setSlotCode(slot.getSlotCode());
                                                        info.setTanggal(slot.getTanggal());
                                                        info.setWaktu(slot.getWaktu());
                                                    }

                                                    @Override
                                                    public void onSelected(TimeSlotsResponse time_slots, StoreTimeSlotsResponse store_time_slot)
                                                    {

                                                    }

                                                    @Override
                                                    public void onDeselected()
                                                    {
                                                        info.setAlfaStoreId(null);
                                                        info.setSlotCode(null);
                                                        info.setStoreCodeLocation(null);
                                                        info.setTanggal(null);
                                                        info.setWaktu(null);
                                                    }
                                                });
                                            }
                                            else
                                            {
                                                aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.VISIBLE);
                                                aselleration_shipment_method_timeslot_d_form.setVisibility(View.GONE);
                                                aselleration_shipment_method_timeslot_d_status.setVisibility(View.VISIBLE);
                                                aselleration_shipment_method_timeslot_d_status.setText(parent.getString(R.string.stock_tidak_tersedia));
                                                aselleration_shipment_method_timeslot_d_status.setTextColor(parent.getResources().getColor(R.color.alfa_red));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onLoadingComplete(CheckStockResponse response)
                                    {

                                    }
                                });
                            }

                        }
                    }


                }
            });

            aselleration_shipment_method_send_spinner.setAdapter(generateSpinnerAdapter(getShippingMethodLabel()));
            // Runs on every send selection, including the spinner's initial report, which clears
            // firstKD; unlike the click handler it always tries the inquiry for the delivery
            // carrier.
            aselleration_shipment_method_send_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
                {
                    firstKD = false;
                    int selectedIndex = aselleration_shipment_method_send_spinner.getSelectedItemPosition();

                    for (ShipmentMethodModel modelSM : model.getShipmentMethodModels())
                    {
                        if (methodLabels.get(selectedIndex).getShipmentMethodModel() == modelSM)
                        {
                            modelSM.setSelected(true);

                            aselleration_shipment_method_send_description.setVisibility(View.GONE);

                            //shipment method send description
                            if (modelSM.getDescription() != null && modelSM.getDescription().length() > 0)
                            {
                                aselleration_shipment_method_send_description.setText(modelSM.getDescription());
                                aselleration_shipment_method_send_description.setVisibility(View.VISIBLE);
                            }
                        }
                        else
                        {
                            modelSM.setSelected(false);
                        }
                    }

                    // Totals are refreshed on every method change, whatever the carrier.
                    if (willProgress && parent != null)
                    {
                        parent.updateTotals();
                    }

                    //shipping.shipment_method, stock inquiry ke store.storeId
                    if (methodLabels.get(selectedIndex).getShipmentMethodModel().getCarriers().equalsIgnoreCase(DELIVERY_MODE))
                    {
                        // Targets the method's own selected store id; a delivery method without
                        // one leaves the delivery panel hidden and sends no request.
                        SELECTED_STORE_ID = methodLabels.get(selectedIndex).getShipmentMethodModel().getSelectedStoreId();
                        if (SELECTED_STORE_ID != null && SELECTED_STORE_ID.length() > 0)
                        {
                            if (sim == null)
                            {
                                initializeSIM();
                            }
                            sim.setShipmentType("D");
                            sim.setStoreId(SELECTED_STORE_ID);
                            aselleration_shipment_method_check_stock.setVisibility(View.VISIBLE);
                            aselleration_shipment_method_timeslot_d_form.setVisibility(View.GONE);
                            aselleration_shipment_method_timeslot_d_status.setVisibility(View.GONE);

                            // Pending until the callback below runs.
                            checkingStockOnSend = true;
                            searchInquiry(sim, new StockInquiryCallback()
                            {
                                @Override
                                public void onLoadingComplete(StoreInquiryResponse response)
                                {
                                    checkingStockOnSend = false;

                                    aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.GONE);
                                    aselleration_shipment_method_timeslot_p_wrapper.setVisibility(View.GONE);
                                    aselleration_shipment_method_timeslot_d_form.setVisibility(View.GONE);
                                    aselleration_shipment_method_timeslot_d_status.setVisibility(View.GONE);
                                    aselleration_shipment_method_check_stock.setVisibility(checkingStockOnPick || checkingStockOnSend ? View.VISIBLE : View.GONE);

                                    boolean selected = false;

                                    // The position is read again on arrival so that only a result
                                    // for the still-selected method is shown.
                                    int selectedIndex = aselleration_shipment_method_send_spinner.getSelectedItemPosition();
                                    for (ShipmentMethodModel modelSM : model.getShipmentMethodModels())
                                    {
                                        if (methodLabels.get(selectedIndex).getShipmentMethodModel() == modelSM && modelSM.isSelected())
                                        {
                                            selected = true;
                                        }
                                    }
                                    if (selected)
                                    {
                                        // Same availability rule as the send click handler.
                                        if (response.getSchedules() != null && response.getSchedules().size() > 0)
                                        {
                                            aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.VISIBLE);
                                            aselleration_shipment_method_timeslot_d_status.setVisibility(View.VISIBLE);
                                            aselleration_shipment_method_timeslot_d_status.setTextColor(parent.getResources().getColor(R.color.alfa_blue_dark));
                                            aselleration_shipment_method_timeslot_d_status.setText(parent.getString(R.string.stock_tersedia));
                                            aselleration_shipment_method_timeslot_d_form.setVisibility(View.VISIBLE);
                                            initiateDateSlotD(response, aselleration_shipment_method_timeslot_d_date_chooser, aselleration_shipment_method_timeslot_d_time_chooser, new TimeSlotCallback()
                                            {
                                                @Override
                                                public void onSelected(SchedulesInfosModel slot)
                                                {
                                                    info.setAlfaStoreId(slot.getAlfaStoreId());
                                                    info.setStoreCodeLocation(slot.getStoreCodeLocation());
                                                    info.setSlotCode(slot.getSlotCode());
                                                    info.setTanggal(slot.getTanggal());
                                                    info.setWaktu(slot.getWaktu());
                                                }

                                                @Override
                                                public void onSelected(TimeSlotsResponse time_slots, StoreTimeSlotsResponse store_time_slot)
                                                {

                                                }

                                                @Override
                                                public void onDeselected()
                                                {
                                                    info.setAlfaStoreId(null);
                                                    info.setSlotCode(null);
                                                    info.setStoreCodeLocation(null);
                                                    info.setTanggal(null);
                                                    info.setWaktu(null);
                                                }
                                            });
                                        }
                                        else
                                        {
                                            aselleration_shipment_method_timeslot_d_wrapper.setVisibility(View.VISIBLE);
                                            aselleration_shipment_method_timeslot_d_form.setVisibility(View.GONE);
                                            aselleration_shipment_method_timeslot_d_status.setVisibility(View.VISIBLE);
                                            aselleration_shipment_method_timeslot_d_status.setText(parent.getString(R.string.stock_tidak_tersedia));
                                            aselleration_shipment_method_timeslot_d_status.setTextColor(parent.getResources().getColor(R.color.alfa_red));
                                        }
                                    }
                                }

                                @Override
                                public void onLoadingComplete(CheckStockResponse response)
                                {

                                }
                            });
                        }

                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {
                }
            });


            // The pickup tab shows whenever at least one store exists; when both lists have
            // entries none of the branches below runs, so neither tab is preselected.
            if (storeLabels.size() > 0)
            {
                aselleration_shipment_method_pick.setVisibility(View.VISIBLE);
            }


            // Only stores: pickup is clicked as the default, which runs the real pick handler
            // once, and only afterwards is the send listener replaced by one that shows a warning
            // with a 2500 ms duration, since a view keeps a single click listener.
            if (methodLabels.size() < 1 && storeLabels.size() > 0)
            {
                aselleration_shipment_method_pick.setVisibility(View.VISIBLE);
                aselleration_shipment_method_pick.performClick();

                aselleration_shipment_method_send.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        AlertDialogBuilder builder = AlertDialogBuilder.create(parent, true);
                        builder.setMessage(parent.getString(R.string.warning_tidak_ada_metode));
                        builder.setDuration(2500L);
                    }
                });
            }
            else if (storeLabels.size() < 1 && methodLabels.size() > 0)
            {
                // Only delivery methods: the pickup tab is hidden, send is clicked as the default,
                // and only then is the pickup listener swapped for a warning.
                aselleration_shipment_method_pick.setVisibility(View.GONE);
                aselleration_shipment_method_send.performClick();

                aselleration_shipment_method_pick.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        AlertDialogBuilder builder = AlertDialogBuilder.create(parent, true);
                        builder.setMessage(parent.getString(R.string.warning_tidak_ada_toko));
                        builder.setDuration(2500L);
                    }
                });
            }
            else if (storeLabels.size() < 1 && methodLabels.size() < 1)
            {
                // Neither list has entries: pickup is still clicked so the chooser area shows, a
                // no-store notice fills the pickup description, and send only warns.
                aselleration_shipment_method_pick.setVisibility(View.VISIBLE);
                aselleration_shipment_method_pick.performClick();

                aselleration_shipment_method_pick_description.setText(parent.getString(R.string.warning_tidak_ada_toko2));
                aselleration_shipment_method_pick_description.setVisibility(View.VISIBLE);
                aselleration_shipment_method_send.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        AlertDialogBuilder builder = AlertDialogBuilder.create(parent, true);
                        builder.setMessage(parent.getString(R.string.warning_tidak_ada_metode));
                        builder.setDuration(2500L);
                    }
                });
            }
        }
        else if (!onFar)
        {
            // No shipment methods and onFar false: the far notice is shown, and its text becomes
            // the no-method warning only when no product has a positive grocery flag; with onFar
            // true nothing is shown.
            aselleration_shipment_method_far_wrapper.setVisibility(View.VISIBLE);
            
            boolean containGrocery = false;
            // Any product with getqIsGrocery above zero keeps the layout's own text in the far
            // notice.
            for (QuotationProduct qProduct : model.getProductList())
            {
                if (qProduct.getqIsGrocery() > 0)
                {
                    containGrocery = true;
                }
            }

            if (!containGrocery)
            {
                aselleration_shipment_method_far.setText(parent.getString(R.string.warning_tidak_ada_metode));
            }
        }
    }

    /**
     * Replaces only the product list of the existing seller model, keeping every shipping
     * selection, and refreshes the list; a null argument is ignored. It needs adapter to exist,
     * which initializeData creates only when the first product list had items.
     */
    public void changeModel(SellerModel model)
    {
        if (model != null)
        {
            this.model.setProductList(model.getProductList());
            adapter.notifyDataSetChanged();
        }
    }

    public View getV()
    {
        return v;
    }

    /**
     * setSellerViewsHideFacade undoes this; initializeShippingMethod also hides the loading
     * wrapper once methods exist.
     */
    public void setSellerViewsOnLoading()
    {
        aselleration_shipment_method_loading_wrapper.setVisibility(View.VISIBLE);
    }

    public void setSellerViewsHideFacade()
    {
        aselleration_shipment_method_loading_wrapper.setVisibility(View.GONE);
    }

    /**
     * Only shows the error wrapper; nothing in this class hides it again.
     */
    public void setSellerViewsShowError()
    {
        aselleration_shipment_method_error_wrapper.setVisibility(View.VISIBLE);
    }

    /**
     * Expands only when collapsed, so repeated out-of-stock marks don't restart the animation; the
     * title arrow is not updated here.
     */
    public void expandProductList()
    {
        if (aselleration_products_list_wrapper.getVisibility() == View.GONE)
        {
            AppUtils.expandView(aselleration_products_list_wrapper);
        }
    }

    /**
     * Labels are copied in methodLabels order, keeping spinner positions aligned with that list; a
     * null or empty list gives an empty result.
     */
    public List<String> getShippingMethodLabel()
    {
        List<String> label = new ArrayList<>();

        if (methodLabels != null && methodLabels.size() > 0)
        {
            for (CheckoutShippingModel checkoutShippingModel : methodLabels)
            {
                label.add(checkoutShippingModel.getLabel());
            }
        }

        return label;
    }

    /**
     * Returns store labels in storeLabels order. With at least two entries it first removes the
     * first entry whose label, without spaces, equals TOKOTIDAKTERSEDIA ignoring case, editing
     * storeLabels itself so positions stay aligned: [placeholder, S01 A] becomes [S01 A], while a
     * lone placeholder stays.
     */
    public List<String> getStoreLabel()
    {
        List<String> label = new ArrayList<>();

        if (storeLabels != null && storeLabels.size() > 0)
        {
            if (storeLabels.size() > 1)
            {
                for (int i = 0; i < storeLabels.size(); i++)
                {
                    if (storeLabels.get(i).getLabel().replace(" ", "").equalsIgnoreCase("TOKOTIDAKTERSEDIA"))
                    {
                        storeLabels.remove(i);
                        break;
                    }
                }
            }

            for (CheckoutStoreModel model : storeLabels)
            {
                label.add(model.getLabel());
            }
        }

        return label;
    }

    /**
     * Counts every selected method; the pick handlers select all pickup and O2O methods together,
     * so a seller offering both yields 2 while pickup is active.
     */
    public int methodSelectedCount()
    {
        int counter = 0;

        for (ShipmentMethodModel shippingModel : model.getShipmentMethodModels())
        {
            if (shippingModel.isSelected())
            {
                counter++;
            }
        }

        return counter;
    }

    /**
     * Clears focus from the name and notes fields of both panels, whichever one is visible.
     */
    public void releaseFocus()
    {
        aselleration_shipment_method_timeslot_d_name.clearFocus();
        aselleration_shipment_method_timeslot_p_name.clearFocus();
        aselleration_shipment_method_timeslot_d_additionalinfo.clearFocus();
        aselleration_shipment_method_timeslot_p_additionalinfo.clearFocus();
    }

    /**
     * Returns the raw shop title, which may be empty even though the header then shows a fallback
     * string.
     */
    public String getSellerName()
    {
        return model.getShopTitle();
    }

    /**
     * Recreates info if it became null; otherwise returns the live shared object the watchers and
     * slot callbacks keep changing, not a snapshot.
     */
    public SchedulesInfosModel getAdditionalInfos()
    {
        if (info == null)
        {
            info = new SchedulesInfosModel();
        }

        return info;
    }

    /**
     * Checks stock, name, then date and time, stopping at the first failure, and each failing
     * check shows its own error dialog. Pickup and delivery need all four; O2O needs only the name
     * because isValidStock passes it; any other carrier is valid at once. A method must be
     * selected, and the first selected one in list order is used.
     */
    public boolean additionalInfoValid()
    {
        boolean valid = false;

        // Carriers are upper-cased before the equality checks, so a lowercase code still matches
        // the constants.
        if (getSelectedShipmentMethod().getCarriers().toUpperCase().equals(STORE_PICKUP_MODE) || getSelectedShipmentMethod().getCarriers().toUpperCase().equals(DELIVERY_MODE) || getSelectedShipmentMethod().getCarriers().toUpperCase().equals(O2O_MODE))
        {
            if (isValidStock())
            {
                if (isValidName(info.getNama(), getSelectedShipmentMethod().getCarriers().toUpperCase()))
                {
                    if (getSelectedShipmentMethod().getCarriers().equalsIgnoreCase(STORE_PICKUP_MODE) || getSelectedShipmentMethod().getCarriers().equalsIgnoreCase(DELIVERY_MODE))
                    {
                        if (isValidDate(info.getTanggal(), getSelectedShipmentMethod().getCarriers().toUpperCase()))
                        {
                            if (isValidTime(info.getWaktu(), getSelectedShipmentMethod().getCarriers().toUpperCase()))
                            {
                                valid = true;
                            }
                        }

                    }
                    else
                    {
                        valid = true;
                    }
                }
            }
        }
        else
        {
            valid = true;
        }

        return valid;
    }

    private boolean isValidName(String name, String carriers)
    {
        // Valid only when non-null, at least two characters after trimming, and made of ASCII
        // letters and whitespace alone: Al passes, A fails, and Ann 2 fails on the digit.
        if (name == null || name.trim().length() < 2 || (!name.matches("[a-zA-Z\\s]*")))
        {
            // The error and focus go to the name field of the panel for the carrier; O2O uses the
            // pickup form, so its error lands on the pickup name field.
            switch (carriers)
            {
                case DELIVERY_MODE:
                    aselleration_shipment_method_timeslot_d_name.setError(parent.getString(R.string.checkout_additional_hint_err_nama));
                    aselleration_shipment_method_timeslot_d_name.requestFocus();
                    break;
                case STORE_PICKUP_MODE:
                    aselleration_shipment_method_timeslot_p_name.setError(parent.getString(R.string.checkout_additional_hint_err_nama));
                    aselleration_shipment_method_timeslot_p_name.requestFocus();
                    break;
                case O2O_MODE:
                    aselleration_shipment_method_timeslot_p_name.setError(parent.getString(R.string.checkout_additional_hint_err_nama));
                    aselleration_shipment_method_timeslot_p_name.requestFocus();
                    break;
            }

            // A dialog also names the seller, so with several sellers the user can tell which
            // panel is incomplete.
            AlertDialogBuilder builder = getPopUpBox();
            builder.setMessage(AppUtils2.newBuilder("Masukan nama penerima untuk seller ").append(model.getShopTitle()).toString());
            showErrorDialog(builder);

            return false;
        }
        else
        {
            return true;
        }
    }

    private boolean isValidDate(String date, String carriers)
    {
        // A null or blank date shows the panel's date error label and moves focus to that panel's
        // name field; the dialog wording depends on the carrier and falls back to the generic text
        // for any other carrier.
        if (date == null || date.trim().isEmpty())
        {
            String message = "Silahkan pilih tanggal ";

            switch (carriers)
            {
                case DELIVERY_MODE:
                    aselleration_shipment_method_timeslot_d_date_error.setVisibility(View.VISIBLE);
                    aselleration_shipment_method_timeslot_d_name.requestFocus();

                    message = "Silahkan pilih tanggal pengiriman ";
                    break;
                case STORE_PICKUP_MODE:
                    aselleration_shipment_method_timeslot_p_date_error.setVisibility(View.VISIBLE);
                    aselleration_shipment_method_timeslot_p_name.requestFocus();

                    message = "Silahkan pilih tanggal pengambilan ";
                    break;
            }

            AlertDialogBuilder builder = getPopUpBox();
            builder.setMessage(AppUtils2.join(message, "untuk seller ").append(model.getShopTitle()).toString());
            showErrorDialog(builder);

            return false;
        }
        else
        {
            return true;
        }
    }

    private boolean isValidTime(String time, String carriers)
    {
        // Mirror of isValidDate for the time slot, using the time error labels and wording.
        if (time == null || time.trim().isEmpty())
        {
            String message = "Silahkan pilih waktu ";

            switch (carriers)
            {
                case DELIVERY_MODE:
                    aselleration_shipment_method_timeslot_d_time_error.setVisibility(View.VISIBLE);
                    aselleration_shipment_method_timeslot_d_name.requestFocus();

                    message = "Silahkan pilih waktu pengiriman ";
                    break;
                case STORE_PICKUP_MODE:
                    aselleration_shipment_method_timeslot_p_time_error.setVisibility(View.VISIBLE);
                    aselleration_shipment_method_timeslot_p_name.requestFocus();

                    message = "Silahkan pilih waktu pengambilan ";
                    break;
            }

            AlertDialogBuilder builder = getPopUpBox();
            builder.setMessage(AppUtils2.join(message, "untuk seller ").append(model.getShopTitle()).toString());
            showErrorDialog(builder);

            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Returns the first method flagged selected in list order, or null when none is; with both
     * pickup and O2O flagged, whichever comes first in the list wins.
     */
    public ShipmentMethodModel getSelectedShipmentMethod()
    {
        ShipmentMethodModel result = null;

        for (ShipmentMethodModel shippingModel : model.getShipmentMethodModels())
        {
            if (shippingModel.isSelected())
            {
                result = shippingModel;
                break;
            }
        }

        return result;
    }

    private void initiateDateSlotD(final StoreInquiryResponse sir, Spinner date_chooser, final Spinner time_chooser, final TimeSlotCallback listener)
    {
        List<String> date_labels = new ArrayList<>();
        List<String> time_labels = new ArrayList<>();
        // Nothing is set up when schedules are null; otherwise both spinners get a prompt at index
        // 0, so only positions above 0 are real choices.
        if (sir.getSchedules() != null)
        {
            date_labels.add(parent.getString(R.string.pilih_tanggal));
            time_labels.add(parent.getString(R.string.pilih_waktu));
            for (int i = 0; i < sir.getSchedules().size(); i++)
            {
                SchedulesModel sml = sir.getSchedules().get(i);

                // Dates without slots are skipped, which shifts positions: schedules D1 (2 slots),
                // D2 (none) and D3 (1 slot) give [prompt, D1, D3], so a selection is matched back
                // by date text rather than by index.
                if (sml.getInfos() != null && sml.getInfos().size() > 0)
                {
                    date_labels.add(sml.getDate());
                }
            }

            date_chooser.setAdapter(generateSpinnerAdapter(date_labels));
            time_chooser.setAdapter(generateSpinnerAdapter(time_labels));

            // The time spinner stays disabled on its prompt until a date is picked.
            date_chooser.setEnabled(true);
            time_chooser.setEnabled(false);

            date_chooser.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    // Any date change resets the time to its prompt and disables it, so a time
                    // from the previous date can't stay picked.
                    time_chooser.setSelection(0);
                    time_chooser.setEnabled(false);

                    if (position > 0)
                    {
                        // Both panels' date error labels are hidden because this helper serves
                        // either panel.
                        aselleration_shipment_method_timeslot_d_date_error.setVisibility(View.GONE);
                        aselleration_shipment_method_timeslot_p_date_error.setVisibility(View.GONE);
                        for (SchedulesModel sml : sir.getSchedules())
                        {
                            // The first schedule whose date equals the selected text, ignoring
                            // case, supplies the time slots.
                            if (date_chooser.getSelectedItem().toString().equalsIgnoreCase(sml.getDate()))
                            {
                                initiateTimeSlotD(sml, time_chooser, listener);
                                break;
                            }
                        }
                    }
                    else
                    {
                        // Choosing the date prompt clears the slot fields in info through
                        // onDeselected.
                        listener.onDeselected();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {
                    // With nothing selected both spinners return to their prompts and time is
                    // disabled.
                    time_chooser.setSelection(0);
                    date_chooser.setSelection(0);
                    time_chooser.setEnabled(false);
                }
            });
        }
    }

    private void initiateTimeSlotD(final SchedulesModel sml, final Spinner time_chooser, final TimeSlotCallback listener)
    {
        // Time items are a prompt followed by each slot's time text, in schedule order.
        List<String> time_labels = new ArrayList<>();
        time_labels.add(parent.getString(R.string.pilih_waktu));

        for (SchedulesInfosModel slot : sml.getInfos())
        {
            time_labels.add(slot.getWaktu());
        }

        time_chooser.setEnabled(true);
        time_chooser.setAdapter(generateSpinnerAdapter(time_labels));

        time_chooser.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // A real time is matched back to its slot by text, and the first match reaches the
                // listener, so two slots with the same time text resolve to the earlier one; the
                // prompt calls onDeselected instead.
                if (position > 0)
                {
                    aselleration_shipment_method_timeslot_d_time_error.setVisibility(View.GONE);
                    aselleration_shipment_method_timeslot_p_time_error.setVisibility(View.GONE);
                    for (SchedulesInfosModel slot : sml.getInfos())
                    {
                        if (time_chooser.getSelectedItem().toString().equalsIgnoreCase(slot.getWaktu()))
                        {
                            listener.onSelected(slot);
                            break;
                        }
                    }
                }
                else
                {
                    listener.onDeselected();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
                time_chooser.setSelection(0);
            }
        });
    }

    /**
     * True from the start of a pickup inquiry until its callback runs.
     */
    public boolean isCheckingStockOnPick()
    {
        return checkingStockOnPick;
    }

    /**
     * True from the start of a delivery inquiry until its callback runs.
     */
    public boolean isCheckingStockOnSend()
    {
        return checkingStockOnSend;
    }

    /**
     * Sends the inquiry for the model's store through the application singleton's checkout
     * controller; every outcome callback except onDone forwards to stockCheckCallback.
     * stockAvailable is cleared first, so until a success arrives validation treats stock as
     * missing.
     */
    private void searchInquiry(final StockInquiryModel sim, final StockInquiryCallback stockCheckCallback)
    {
        stockAvailable = false;
        Syrira.getInstance().getCheckoutController().storeInquiry(parent, sim.getStoreId(), sim, new CheckoutController.StoreInquiryCallback()
        {
            @Override
            public void onDone()
            {
                // Repaints the product list so the out-of-stock changes made by the other
                // callbacks become visible.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponseSuccessful(StoreInquiryResponse response)
            {
                // On success, products that appear in the request's product list, matched by
                // product id, lose any out-of-stock mark; other products keep theirs.
                for (QuotationProduct pModel : model.getProductList())
                {
                    for (QuotationProduct qModel : sim.getProducts())
                    {
                        if (pModel.getqProductId() == qModel.getqProductId())
                        {
                            pModel.setOos(false);
                            pModel.setOosMessage("");
                        }
                    }
                }
                stockAvailable = true;
                stockCheckCallback.onLoadingComplete(response);
            }

            @Override
            public void onNetNotConnected()
            {
                // Without a network connection a short toast appears, then a freshly constructed
                // response goes to the caller, which clears its pending flag and evaluates that
                // empty response.
                AppUtils.showShortToast(parent, parent.getString(R.string.no_inet_connection));
                stockAvailable = false;
                stockCheckCallback.onLoadingComplete(new StoreInquiryResponse());
            }

            @Override
            public void onResponseNotSuccessful(StoreInquiryErrorResponse response)
            {
                stockAvailable = false;
                // Out-of-stock marks are reset for all products only when the error lists at least
                // one of this seller's product ids; an error naming none of them leaves earlier
                // marks in place.
                boolean containPID = false;
                for (QuotationProduct pModel : model.getProductList())
                {
                    for (int j = 0; response.getData() != null && j < response.getData().size(); j++)
                    {
                        QuotationErrorProducts pErrorModel = response.getData().get(j);

                        if (pModel.getqProductId() == pErrorModel.getProductId())
                        {
                            containPID = true;
                        }
                    }
                }

                if (containPID)
                {
                    //resetting all oos first
                    for (QuotationProduct pModel : model.getProductList())
                    {
                        pModel.setOos(false);
                        pModel.setOosMessage("");
                    }
                }

                // Each product named in the error gets the server's message and the list is
                // expanded: products 11 and 12 with an error listing 12 end with 11 clear and 12
                // marked.
                for (QuotationProduct pModel : model.getProductList())
                {
                    for (int j = 0; response.getData() != null && j < response.getData().size(); j++)
                    {
                        QuotationErrorProducts pErrorModel = response.getData().get(j);
                        if (pModel.getqProductId() == pErrorModel.getProductId())
                        {
                            pModel.setOos(true);
                            pModel.setOosMessage(pErrorModel.getMessage());
                            expandProductList();
                        }
                    }
                }

                // Like the other failure paths, the caller gets a freshly constructed response
                // rather than the error payload.
                stockCheckCallback.onLoadingComplete(new StoreInquiryResponse());
            }

            @Override
            public void onFailure(String message)
            {
                // Message failures, throwable failures and null responses only clear
                // stockAvailable and release the caller.
                stockAvailable = false;
                stockCheckCallback.onLoadingComplete(new StoreInquiryResponse());
            }

            @Override
            public void onFailure(Throwable t)
            {
                stockAvailable = false;
                stockCheckCallback.onLoadingComplete(new StoreInquiryResponse());
            }

            @Override
            public void onNullResponse()
            {
                stockAvailable = false;
                stockCheckCallback.onLoadingComplete(new StoreInquiryResponse());
            }
        });
    }

    /**
     * Only pickup and delivery depend on the last inquiry; O2O and other carriers pass. When stock
     * is missing, delivery gets a fixed area message and pickup names the chosen store, found by
     * the method's selected store id.
     */
    private boolean isValidStock()
    {
        boolean valid = true;

        if (getSelectedShipmentMethod().getCarriers().toUpperCase().equals(STORE_PICKUP_MODE) || getSelectedShipmentMethod().getCarriers().toUpperCase().equals(DELIVERY_MODE))
        {
            if (stockAvailable)
            {
                valid = true;
            }
            else
            {
                valid = false;
                String message = "";

                if (getSelectedShipmentMethod().getCarriers().toUpperCase().equals(DELIVERY_MODE))
                {
                    message = AppUtils2.joinText("", "Mohon maaf, stok barang tidak mencukupi untuk area ini.");
                }
                else if (getSelectedShipmentMethod().getCarriers().toUpperCase().equals(STORE_PICKUP_MODE))
                {
                    // Fallback phrase for when no store id matches; with several matches the last
                    // one wins.
                    String nama_toko = "yang anda pilih";
                    for (int i = 0; i < getSelectedShipmentMethod().getStores().size(); i++)
                    {
                        if (getSelectedShipmentMethod().getStores().get(i).getId().equals(getSelectedShipmentMethod().getSelectedStoreId()))
                        {
                            nama_toko = getSelectedShipmentMethod().getStores().get(i).getName();
                        }
                    }
                    message = "Mohon maaf, stok barang tidak mencukupi untuk pengambilan barang di toko " + nama_toko + ". Silahkan pilih toko lain.";
                }

                AlertDialogBuilder builder = getPopUpBox();
                builder.setMessage(message);
                showErrorDialog(builder);
            }
        }

        return valid;
    }

    private void showErrorDialog(AlertDialogBuilder builder)
    {
        // Keeps at most one error dialog on screen: the previous one is dismissed before the new
        // one is shown.
        if (alertDialog != null)
        {
            alertDialog.dismiss();
        }

        if (builder != null)
        {
            builder.show();
            // The dialog is read from the builder only after show(), so alertDialog refers to the
            // instance now displayed.
            alertDialog = builder.dialog;
        }
    }

    public AlertDialogBuilder getPopUpBox()
    {
        // The OK button only dismisses; callers set the message and hand the builder to
        // showErrorDialog.
        AlertDialogBuilder builder = AlertDialogBuilder.create(parent, true);

        builder.builder.setPositiveButton(parent.getString(R.string.ok), new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });

        return builder;
    }
}
