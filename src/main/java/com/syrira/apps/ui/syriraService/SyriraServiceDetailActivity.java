/*
 * Runs a purchase form for one service type passed in the launching intent. onResume requests the
 * service description once, and serviceDetailCallback hands it to bindServiceDetail, which stores
 * serviceDetail and fills the labels, the operator choices and the nominal spinner.
 * buildNominalLabels, findProviderCode, updateContinueButton and goToConfirmation all read that
 * stored serviceDetail. Saved numbers load on their own path through loadPhoneNumbers into the
 * phones list that backs the picker adapter. A customer lookup goes through fetchCustomerDetail
 * and customerDetailCallback. onActivityResult handles the return from login and confirmation: it
 * retries checkout, reopens the picker, or finishes with RESULT_OK.
 */
package com.syrira.apps.ui.syriraService;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.syrira.apps.Syrira;
import com.syrira.apps.R;
import com.syrira.apps.data.models.errors.ApiErrorResponse;
import com.syrira.apps.data.models.eservice.SyriraServiceDetail;
import com.syrira.apps.data.models.eservice.Prefix;
import com.syrira.apps.data.models.eservice.ResponseGetDetailPelanggan;
import com.syrira.apps.data.models.eservice.ServiceDetails;
import com.syrira.apps.data.models.response.PhoneNumberResponse;
import com.syrira.apps.data.models.v2.CheckoutModel;
import com.syrira.apps.data.models.v2.KeyLabelValue;
import com.syrira.apps.data.models.v2.KeyValuePairModel;
import com.syrira.apps.data.models.v2.NominalModel;
import com.syrira.apps.data.models.v2.PhoneModel;
import com.syrira.apps.data.models.v2.PulsaSingleton;
import com.syrira.apps.data.models.v2.QuotationProduct;
import com.syrira.apps.data.models.v3.BodyGetDetailPelanggan;
import com.syrira.apps.data.remote.controller.PulsaController;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.PhoneListClickListener;
import unnamed.PhonePickListener;
import unnamed.CheckoutNavigator;
import unnamed.ImageCallback;
import unnamed.ImageLoader;
import unnamed.ApiCallback;
import unnamed.GsonHelper;
import unnamed.PhoneTextWatcher;
import unnamed.LabelTextWatcher;
import unnamed.SaveSwitchListener;
import unnamed.ScreenTracker;
import unnamed.OperatorSelectedListener;
import unnamed.PhoneNumberAdapter;
import unnamed.AlertDialogBuilder;
import unnamed.NominalSelectedListener;
import unnamed.BaseActivity;
import unnamed.ConnectionErrorDialog;
import unnamed.RefreshClickListener;
import unnamed.ContinueClickListener;
import unnamed.TncClickListener;
import unnamed.PhoneListRunnable;
import unnamed.ServicePhoneListener;
import unnamed.NavigationClickListener;
import unnamed.OperatorCheckedListener;
import unnamed.PhoneFocusListener;
import unnamed.PhoneCloseListener;
import unnamed.AppUtils2;

public class SyriraServiceDetailActivity extends BaseActivity {
    public static final String TAG4 = SyriraServiceDetailActivity.class.getCanonicalName();
    /**
     * Request codes passed to the login and confirmation screens; onActivityResult branches on
     * them to decide whether to retry checkout, reload saved numbers or close this screen.
     */
    public static final int REQUEST_LOGIN_CHECKOUT = 1109;
    public static final int REQUEST_LOGIN_SAVED_PHONES = 1024;
    private static final int REQUEST_CONFIRMATION = 1025;

    public CoordinatorLayout rootLayout;

    public CardView serviceCard;
    public LinearLayout phoneListLayout;
    public View phonePickerView;
    public TextView phoneTitle;
    public ImageView closeButton;
    public ListView phoneList;
    public TextView pickButton;
    public TextView emptyText;
    public AlertDialog alertDialog;
    /**
     * Dialog that shows phonePickerView; it is assigned in loadPhoneNumbers only when the picker
     * is opened after numbers arrive.
     */
    public AlertDialog phoneDialog;

    public AppCompatTextView phoneNumberLabel;
    public AppCompatEditText phoneNumberInput;
    public TextView savedNumberText;
    public RadioGroup operatorRadioGroup;
    public LinearLayout noteLayout;
    public TextView noteText;

    public LinearLayout saveNumberLayout;
    public AppCompatTextView saveNumberLabel;

    public SwitchCompat saveSwitch;
    public EditText labelInput;
    public LinearLayout saveLabelLayout;

    public FrameLayout operatorFrame;
    public ImageView operatorImage;
    public LinearLayout operatorLayout;
    public Spinner operatorSpinner;

    public AppCompatTextView nominalLabel;
    public Spinner nominalSpinner;

    public LinearLayout customerDetailLayout;
    public AppCompatTextView customerDetailText;
    public TextView refreshButton;
    public ProgressBar loadingBar;

    public LinearLayout paymentDetailLayout;
    public AppCompatTextView priceText;
    public LinearLayout adminFeeLayout;
    public AppCompatTextView adminFeeText;
    public AppCompatTextView totalText;
    public Button continueButton;
    public TextView errorText;

    public TextView tncText;
    public LinearLayout tncLayout;

    /**
     * Read from the "type" intent extra, and -1 when the extra is absent. Types 248 and 249 get a
     * 16-character input cap, 250 and 376 take the operator radio path, and 376 also hides the
     * terms row.
     */
    public int serviceType;

    /**
     * Stays null until serviceDetailCallback succeeds; while it is null, updateContinueButton
     * keeps the continue button disabled.
     */
    public SyriraServiceDetail serviceDetail;

    /**
     * German-locale format, so prices group thousands with dots; for example 25000 is shown as
     * "25.000".
     */
    public DecimalFormat priceFormat;
    /**
     * Set true in onCreate and cleared after the first request in onResume, so returning from
     * login or confirmation does not fetch the detail again.
     */
    public boolean detailPending;

    public int lastSelected = -1;
    /**
     * Index into serviceDetail.getData() for the chosen operator. It starts at 0, matching the
     * first radio button that bindServiceDetail checks.
     */
    public int selectedIndex = 0;

    /**
     * The same list object is handed to phoneAdapter in onCreate; applyPhoneNumbers clears and
     * refills it in place, so the adapter sees the new rows after notifyDataSetChanged.
     */
    public List<PhoneModel> phones;
    public PhoneNumberAdapter phoneAdapter;

    public PhoneModel selectedPhone;
    /** Row of selectedPhone in the saved-number picker, -1 for none. */
    public int selectedPhoneIndex = -1;
    public PhoneNumberResponse phoneNumberResponse;
    /**
     * For type 376, goToConfirmation sends this value as the product id instead of the one looked
     * up from the nominal spinner.
     */
    public long nominalId;
    public long nominalQuantity;
    /**
     * Set by fetchCustomerDetail. updateRefreshButton only offers a refresh when both this and
     * customerCode are non-empty.
     */
    public String customerNumber = null;
    public String customerCode = null;
    /**
     * Last lookup result from customerDetailCallback. For type 250, null keeps continue disabled,
     * and goToConfirmation reads the customer name from it.
     */
    public ResponseGetDetailPelanggan customerDetail;

    /**
     * Values forwarded as extras to the confirmation screen by goToConfirmation.
     */
    public String nominalTitle;
    public String numberTitle;
    public String imageUrl;
    public double price;
    public double adminFee;
    public double total;
    public String serviceName;
    public String description;

    public ScreenTracker tracker;

    /**
     * Only a successful response has any effect. Null fields or empty lists in the response are
     * caught here, so a partial bind leaves the screen open instead of crashing. Every other
     * outcome leaves serviceDetail null, so continue stays disabled.
     */
    public ApiCallback<SyriraServiceDetail> serviceDetailCallback = new ApiCallback<SyriraServiceDetail>() {
        @Override
        public void onSuccess(SyriraServiceDetail response) {
            try {
                bindServiceDetail(response);
            } catch (NullPointerException | IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Throwable t) {}

        @Override
        public void onNetNotConnected() {
        }

        @Override
        public void onResponseNotSuccessful(String errorMessage) {
        }

        @Override
        public void onNullResponse() {
        }

        @Override
        public void onDone() {
        }
    };

    public ApiCallback<ResponseGetDetailPelanggan> customerDetailCallback = new ApiCallback<ResponseGetDetailPelanggan>() {
        @Override
        public void onSuccess(ResponseGetDetailPelanggan response) {
            // The response is stored before the check below, so even a lookup that returns an
            // error message replaces customerDetail.
            errorText.setVisibility(View.GONE);
            customerDetail = response;
            // A non-blank message while a number is entered is treated as a lookup error. It is
            // shown in red, the refresh button is offered, and continue is disabled.
            if (response.getMessage().trim().length()>0 && phoneNumberInput.getText().toString().trim().length()>0) {
                customerDetailLayout.setVisibility(View.VISIBLE);
                customerDetailText.setText(response.getMessage());
                customerDetailText.setTextColor(Color.RED);
                updateRefreshButton(true);
                continueButton.setEnabled(false);
            } else {
                customerDetailLayout.setVisibility(View.VISIBLE);
                StringBuilder customerName = new StringBuilder();
                // For type 376, each additional-info entry becomes a "label: value" line. Every
                // other type lists only the values, one per line.
                if(serviceType == 376){
                    for (KeyLabelValue data: response.getAdditionalInfo()) {
                        customerName.append(data.getLabel()).append(": ").append(data.getValue()).append("\n");
                    }
                }else {
                    for (KeyValuePairModel data : response.getAdditionalInfo()) {
                        customerName.append(data.getValue()).append("\n");
                    }
                }
                customerDetailText.setText(customerName.toString());
                customerDetailText.setTextColor(Color.BLACK);
                // On success the refresh button is hidden and the continue state is recomputed
                // from the form as a whole.
                updateRefreshButton(false);
                updateContinueButton();
            }
        }

        @Override
        public void onFailure(Throwable t) {

        }

        @Override
        public void onNetNotConnected() {

        }

        @Override
        public void onResponseNotSuccessful(String errorMessage) {
            // Continue is disabled for any unsuccessful lookup, even when there is no message to
            // show.
            continueButton.setEnabled(false);
            errorText.setVisibility(View.GONE);
            // A null or empty error body leaves the error text hidden. Otherwise the body is
            // parsed as ApiErrorResponse JSON; if parsing fails, displayedMsg stays empty and an
            // empty error line is made visible.
            if(errorMessage!=null && !errorMessage.isEmpty()) {
                GsonHelper gsonHelper = new GsonHelper();
                String displayedMsg="";

                try {
                    ApiErrorResponse apiError = gsonHelper.fromJson(errorMessage,ApiErrorResponse.class);
                    displayedMsg = apiError.getMessage();
                } catch(Exception e) {
                    e.printStackTrace();
                }

                errorText.setText(displayedMsg);
                errorText.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onNullResponse() {

        }

        @Override
        public void onDone() {
            // Hides the loading bar that fetchCustomerDetail made visible before starting the
            // lookup.
            loadingBar.setVisibility(View.GONE);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the service detail as not yet requested, so the first onResume fetches it.
        detailPending = true;
        // The list must exist before the adapter is built, because the adapter is given this same
        // instance.
        phones = new ArrayList<>();
        setContentView(R.layout.activity_syrira_service_detail);

        Toolbar toolbar = findViewById(R.id.toolbar);
        serviceName = getIntent().getStringExtra("name");
        toolbar.setTitle(serviceName);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));

        rootLayout = findViewById(R.id.rootLayout);
        serviceCard = findViewById(R.id.card_service);
        operatorRadioGroup = findViewById(R.id.rg_operator);
        operatorRadioGroup.setOnCheckedChangeListener(new OperatorCheckedListener(this));

        noteLayout = findViewById(R.id.ll_keterangan);
        noteText = findViewById(R.id.tv_keterangan);

        phoneListLayout = findViewById(R.id.llDaftarNomor);
        phoneListLayout.setOnClickListener(new PhoneListClickListener(this));

        // The picker layout is inflated once without a parent and reused as the view of each
        // picker dialog that loadPhoneNumbers shows.
        phonePickerView = LayoutInflater.from(this).inflate(R.layout.layout_pub_savedphone, null, false);
        phoneTitle = phonePickerView.findViewById(R.id.ph_title);
        closeButton = phonePickerView.findViewById(R.id.ph_close);
        phoneList = phonePickerView.findViewById(R.id.ph_list);
        pickButton = phonePickerView.findViewById(R.id.ph_pick);
        emptyText = phonePickerView.findViewById(R.id.ph_empty);
        phoneList.setAdapter(phoneAdapter = new PhoneNumberAdapter(phones, new ServicePhoneListener(this)));
        closeButton.setOnClickListener(new PhoneCloseListener(this));
        pickButton.setOnClickListener(new PhonePickListener(this));

        phoneNumberLabel = findViewById(R.id.tvNomorHandphone);
        phoneNumberInput = findViewById(R.id.etNomorHandphone);
        phoneNumberInput.setOnFocusChangeListener(new PhoneFocusListener(this));
        phoneNumberInput.addTextChangedListener(new PhoneTextWatcher(this));

        savedNumberText = findViewById(R.id.tvSavedNumber);
        saveNumberLayout = findViewById(R.id.llSimpanNomor);
        saveNumberLabel = findViewById(R.id.tvSimpanNomor);

        saveSwitch = findViewById(R.id.swSimpanSebagai);
        labelInput = findViewById(R.id.etLabelSimpanSebagai);
        labelInput.addTextChangedListener(new LabelTextWatcher(this));
        saveLabelLayout = findViewById(R.id.llSimpanSebagai);
        saveSwitch.setOnCheckedChangeListener(new SaveSwitchListener(this));

        operatorFrame = findViewById(R.id.flOperator);
        operatorImage = findViewById(R.id.ivOperator);
        operatorLayout = findViewById(R.id.llOperator);
        operatorSpinner = findViewById(R.id.spOperator);
        // The operator spinner starts disabled; bindOperatorView later moves it to position 1 and
        // hides its layout.
        operatorSpinner.setEnabled(false);
        operatorSpinner.setOnItemSelectedListener(new OperatorSelectedListener(this));

        nominalLabel = findViewById(R.id.tvNominalPulsa);
        nominalSpinner = findViewById(R.id.spNominal);
        nominalSpinner.setOnItemSelectedListener(new NominalSelectedListener(this));

        customerDetailLayout = findViewById(R.id.llDetailPelangganPLN);
        customerDetailText = findViewById(R.id.tvDetailPelangganPLN);
        refreshButton = findViewById(R.id.buttonRefreshDetilPelangganPLN);
        loadingBar = findViewById(R.id.local_loading);
        refreshButton.setOnClickListener(new RefreshClickListener(this));

        paymentDetailLayout = findViewById(R.id.llDetailPembayaran);
        priceText = findViewById(R.id.tvHarga);
        adminFeeLayout = findViewById(R.id.llAdminFee);
        adminFeeText = findViewById(R.id.tvAdminFee);
        totalText = findViewById(R.id.tvTotalPembayaran);

        continueButton = findViewById(R.id.btnLanjutkan);
        errorText = findViewById(R.id.error_tv);
        continueButton.setOnClickListener(new ContinueClickListener(this));

        tncText = findViewById(R.id.tvTNC);
        tncLayout = findViewById(R.id.ll_tnc);
        tncLayout.setOnClickListener(new TncClickListener(this));
        LinearLayout rekeningLoading = findViewById(R.id.pulsa_loading_wrapper);
        // serviceDetail is still null here, so this call leaves the continue button disabled until
        // the detail is bound.
        updateContinueButton();

        tracker = new ScreenTracker();
        serviceType = getIntent().getIntExtra("type", -1);
        tracker.trackScreen("Pulsa");

        // NumberFormat.getInstance is cast to DecimalFormat; for this locale it yields the dotted
        // grouping used in the nominal labels.
        priceFormat = (DecimalFormat) NumberFormat.getInstance(Locale.GERMAN);
        serviceDetail = null;

        // Saved numbers are loaded only for a logged-in user. Passing false fills the list without
        // opening the picker.
        if (refreshLoginState()) loadPhoneNumbers(false);

        // Caps typed input at 16 characters, the same upper bound that isValidPhoneLength
        // enforces.
        if (serviceType==248 || serviceType==249) {
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(16);
            phoneNumberInput.setFilters(filterArray);
        }
        if(serviceType == 376)tncLayout.setVisibility(View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();

        if (detailPending) {
            // Starts the asynchronous request; the result comes back through serviceDetailCallback
            // and then bindServiceDetail.
            Syrira.getInstance().getSyriraServiceController().getSyriraServiceDetail(this, this.serviceType, serviceDetailCallback);

            detailPending = false;
        }
    }

    /**
     * Each title or hint from the response replaces the layout default only when it is non-null;
     * numberTitle is also kept for the picker title and the confirmation extras.
     */
    public void bindServiceDetail(SyriraServiceDetail response) {
        serviceDetail = response;

        if (response.getNumberTitle() != null) {
            numberTitle = response.getNumberTitle();
            phoneNumberLabel.setText(numberTitle);
        }

        if (response.getNumberHint() != null) {
            phoneNumberInput.setHint(response.getNumberHint());
        }

        if (response.getSaveSwitchTitle() != null) {
            saveNumberLabel.setText(response.getSaveSwitchTitle());
        }

        if (response.getNominalTitle() != null) {
            nominalLabel.setText(response.getNominalTitle());
        }

        // Types 250 and 376 pick the operator explicitly. Each data entry gets a radio button
        // whose id is its index, and the first is checked. For example, three entries give ids 0,
        // 1 and 2; with a single entry the group stays hidden and index 0 is used.
        if (this.serviceType==250 || this.serviceType==376) {
            operatorRadioGroup.setVisibility((this.serviceDetail.getData().size() > 1) ?
                    View.VISIBLE : View.GONE);

            customerDetailLayout.setVisibility(View.GONE);

            if (this.serviceDetail.getData().size() > 1) {
                List<RadioButton> checkedRadioButtons = new ArrayList<>();
                for (int i = 0; i < this.serviceDetail.getData().size(); i++) {
                    RadioButton rb = new RadioButton(this);
                    rb.setId(i);
                    rb.setText(this.serviceDetail.getData().get(i).getOperator());
                    operatorRadioGroup.addView(rb);
                    if (i==0) rb.setChecked(true);
                }
            }

            // Fills the operator image and nominal spinner for the entry at selectedIndex.
            bindOperatorView();
        } else {
            customerDetailLayout.setVisibility(View.GONE);
            // A number already in the field (typed before the data came, or kept through a turn of the
            // screen) gets its operator and nominals now.
            if (phoneNumberInput.length() > 0) new PhoneTextWatcher(this).afterTextChanged(phoneNumberInput.getText());
        }

        // The terms text is set for every type, including 376, where its row was already hidden in
        // onCreate.
        tncText.setText(serviceDetail.getTnc());
    }

    /**
     * Takes the provider code of the data entry at selectedIndex and uses the first Prefix with
     * the same code for the operator image; when none matches, the image URL stays empty. The
     * bitmap loads asynchronously, and the imageUrl field is updated only when it arrives, so the
     * confirmation extra reflects the last image that actually loaded.
     */
    public final void bindOperatorView() {
        long providerCode = serviceDetail.getData().get(selectedIndex).getProviderCode();

        String linkImage = "";
        for (int i=0; i < serviceDetail.getPrefix().size(); i++) {
            Prefix prefix = serviceDetail.getPrefix().get(i);
            if (prefix.getProviderCode()==providerCode) {
                linkImage = prefix.getImage();
                break;
            }
        }

        final String imageUrl = linkImage;

        ImageLoader.load(this, linkImage, new ImageCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                try {
                    operatorImage.setImageBitmap(bitmap);
                    SyriraServiceDetailActivity.this.imageUrl = imageUrl;
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed() {

            }
        });

        operatorFrame.setVisibility(View.VISIBLE);
        operatorImage.setVisibility(View.VISIBLE);
        operatorLayout.setVisibility(View.GONE);
        operatorSpinner.setSelection(1);

        // build adapter from nominals
        ArrayList<String> nominals = buildNominalLabels(providerCode);
        // The service's initial nominal text goes in at spinner position 0 ahead of the labels, so
        // real nominals start at position 1.
        nominalSpinner.setAdapter(createNominalAdapter(serviceDetail.getNominalInitialText(), nominals));
    }

    /**
     * Only the first data entry whose provider code matches is used; the break stops the search
     * there. If nothing matches, the list is empty and the spinner shows only its hint. Each label
     * is the nominal followed by "Rp." and the formatted price. For example, a price of 10500 with
     * an admin price of 2500 shows "Rp. 13.000" for types 250 and 376, which add the admin price,
     * and "Rp. 10.500" for all other types.
     */
    public final ArrayList<String> buildNominalLabels(long providerCode) {
        ArrayList<String> result = new ArrayList<>();
        for (int i=0; i < serviceDetail.getData().size(); i++) {
            ServiceDetails data = serviceDetail.getData().get(i);
            if (data.getProviderCode() != providerCode) continue;

            ArrayList<NominalModel> list = (ArrayList<NominalModel>) data.getNominal();

            for (int j=0; j < list.size(); j++) {
                NominalModel model = list.get(j);
                String label = model.getNominal() + " Rp. " + priceFormat.format(model.getPrice());
                if(serviceType == 250 || serviceType==376){
                    label = model.getNominal() + " Rp. " + priceFormat.format(model.getPrice() + model.getAdminPrice());}
                result.add(label);
            }
            break;
        }

        return result;
    }

    /**
     * pickFromDialog is true when the numbers are reloaded after a login started from the
     * saved-numbers action; the picker dialog then opens once the response arrives.
     */
    public final void loadPhoneNumbers(final boolean pickFromDialog) {
        PulsaController pc = Syrira.getInstance().getPulsaController();
        pc.getPhoneNumbersV4(userToken, serviceType, new PulsaController.PhoneCallback() {
            @Override
            public void onResponseSuccessful(PhoneNumberResponse response) {
                // The shared list is refreshed before the response is kept, so the dialog opened
                // below shows current rows.
                applyPhoneNumbers(response);

                phoneNumberResponse = response;

                // show phone chooser if pickFromDialog is true
                if (pickFromDialog) {
                    // The picker title combines the fixed word with numberTitle, which
                    // bindServiceDetail sets from the service detail.
                    phoneTitle.setText(String.format("Daftar %s", numberTitle));
                    AlertDialogBuilder dialog = AlertDialogBuilder.create(SyriraServiceDetailActivity.this, true);
                    dialog.setView(phonePickerView);
                    dialog.show();

                    // The dialog built by the helper is kept so it can be referenced after it is
                    // shown.
                    phoneDialog = dialog.dialog;
                }
            }

            @Override
            public void onNetNotConnected() {
                // Every failure path goes through applyPhoneNumbers(null), which switches the
                // picker to its empty state.
                applyPhoneNumbers(null);
            }

            @Override
            public void onResponseNotSuccessful(String errorMessage) {
                applyPhoneNumbers(null);
            }

            @Override
            public void onNullResponse() {
                applyPhoneNumbers(null);
            }

            @Override
            public void onFailure(Throwable t) {
                applyPhoneNumbers(null);
            }

            @Override
            public void onDone() {

            }
        });
    }

    /**
     * A null response, a null data list and an empty data list all end in showNoPhones. On a null
     * response the shared list is not cleared, so earlier rows stay in the adapter behind the
     * hidden list. A non-empty result is copied into the list and also stored in PulsaSingleton,
     * and the adapter is notified.
     */
    public void applyPhoneNumbers(PhoneNumberResponse response) {
        if (response != null) {
            phones.clear();

            if (response.getData() != null) {
                if (response.getData().size() > 0) {
                    for (PhoneModel d : response.getData()) {
                        phones.add(d);
                    }

                    runOnUiThread(new PhoneListRunnable(this));

                    PulsaSingleton.getInstance().phoneNumberResponse = response;
                    phoneAdapter.notifyDataSetChanged();
                } else {
                    showNoPhones();
                }
            } else {
                showNoPhones();
            }
        } else {
            showNoPhones();
        }
    }

    /**
     * Posts to the UI thread because it is called from the network callbacks.
     */
    public final void showNoPhones() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                phoneList.setVisibility(View.GONE);
                pickButton.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Always hides the button first. It is shown again only when asked and when
     * fetchCustomerDetail has stored both a non-empty number and a non-empty code to retry with.
     */
    public final void updateRefreshButton(boolean show) {
        refreshButton.setVisibility(View.GONE);
        if (!show || customerCode==null || customerCode.length()<1 || customerNumber==null || customerNumber.length()<1)
            return;
        refreshButton.setVisibility(View.VISIBLE);
    }

    /**
     * For type 250 the rules are a non-blank number, a label when saving is switched on, a nominal
     * past the hint at position 0, and a finished customer lookup. Every other type instead
     * requires a trimmed number of 10 to 16 characters and skips the lookup check; for example,
     * "08123" disables continue.
     */
    public final void updateContinueButton() {
        if (serviceDetail!=null) {
            if (serviceType==250) {
                if (phoneNumberInput.getText().toString().trim().trim().length()==0) {
                    continueButton.setEnabled(false);
                } else if (saveSwitch.isChecked() && AppUtils2.getLength(labelInput)==0) {
                    continueButton.setEnabled(false);
                } else if (nominalSpinner.getSelectedItemPosition()<=0) {
                    continueButton.setEnabled(false);
                } else if (customerDetail==null) {
                    continueButton.setEnabled(false);
                } else {
                    continueButton.setEnabled(true);
                }

                return;
            }

            String input = phoneNumberInput.getText().toString().trim();

            if (!isValidPhoneLength(input, false)) {
                continueButton.setEnabled(false);
                return;
            }

            if (saveSwitch.isChecked() && AppUtils2.getLength(labelInput)==0) {
                continueButton.setEnabled(false);
            } else if (nominalSpinner.getSelectedItemPosition()<=0) {
                continueButton.setEnabled(false);
            } else {
                continueButton.setEnabled(true);
            }
        } else {
            continueButton.setEnabled(false);
        }
    }

    /**
     * The uppercased hint occupies position 0, so spinner position p maps to nominal p-1.
     * goToConfirmation relies on this offset.
     */
    public ArrayAdapter<String> createNominalAdapter(String hint, List<String> nominals) {
        ArrayList<String> adapterList = new ArrayList<>();
        adapterList.add(hint.toUpperCase());
        adapterList.addAll(nominals);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                R.layout.layout_product_detail_option_spinner, adapterList);
        adapter.setDropDownViewResource(R.layout.layout_small_option_spinner);

        return adapter;
    }

    /**
     * A blank number returns before any state changes. Otherwise the number and code are kept for
     * the refresh button, the detail layout is hidden while the loading bar shows, and the result
     * arrives in customerDetailCallback.
     */
    public final void fetchCustomerDetail(String number, String code, long nominalId) {
        if (number.trim().length()==0) return;
        customerNumber = number;
        customerCode = code;
        customerDetailLayout.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);
        BodyGetDetailPelanggan bodyGetDetailPelanggan =
                new BodyGetDetailPelanggan(number,code,nominalId,serviceType);
        Syrira.getInstance().getSyriraServiceController().getDetailPelanggan(this, bodyGetDetailPelanggan, customerDetailCallback);
    }

    /**
     * For types 250 and 376, the code comes from the Prefix entry at selectedIndex, without
     * looking at the number. All other types search for a Prefix whose trimmed text equals the
     * given string, ignoring case; for example "0812" matches a prefix stored as "0812 ". The
     * result is -1 when nothing matches, when serviceDetail is null, or when a null is hit during
     * the search.
     */
    public final long findProviderCode(String number) {
        long providerCode = -1;

        if(serviceType==250 || serviceType==376){
            return serviceDetail.getPrefix().get(selectedIndex).getProviderCode();
        }
        try {
            if (serviceDetail != null) {
                for (int i = 0; i < serviceDetail.getPrefix().size(); i++) {
                    Prefix prefix = serviceDetail.getPrefix().get(i);
                    String prefixString = prefix.getPrefix().trim();
                    if (prefixString.equalsIgnoreCase(number)) {
                        providerCode = prefix.getProviderCode();
                        break;
                    }
                }
            }
        } catch (NullPointerException e) {
            return -1;
        }

        return providerCode;
    }

    /**
     * Accepts lengths from 10 to 16 inclusive. When show is true, a too-short or too-long number
     * also opens a message dialog attached to serviceCard; for example, 9 characters gives the
     * minimum-length message.
     */
    public final boolean isValidPhoneLength(String number, boolean show) {
        if (number.length() < 10) {
            if (show) {
                ConnectionErrorDialog dialog = new ConnectionErrorDialog(this);
                dialog.parentView = serviceCard;
                dialog.message = getString(R.string.error_phone_num_length_min);
                dialog.actionText = getString(R.string.ok);
                dialog.show();
            }
            return false;
        } else if (number.length() > 16) {
            if (show) {
                ConnectionErrorDialog dialog = new ConnectionErrorDialog(this);
                dialog.parentView = serviceCard;
                dialog.message = getString(R.string.error_phone_num_length_max);
                dialog.actionText = getString(R.string.ok);
                dialog.show();
            }
            return false;
        }
        return true;
    }

    public final void goToConfirmation() {
        // A logged-out user is sent to the auth page; a RESULT_OK there brings control back into
        // this method through onActivityResult.
        if (!refreshLoginState()) {
            CheckoutNavigator.openAuthPage(this, REQUEST_LOGIN_CHECKOUT,0);
            return;
        }

        // Subtracts the hint row. Position 0 gives -1, so nothing is sent until a real nominal is
        // chosen.
        int nominalIndex = nominalSpinner.getSelectedItemPosition()-1;

        if (nominalIndex<0) return;

        long providerCode;

        try {
            // The first four characters of the number serve as the operator prefix for
            // findProviderCode.
            providerCode = findProviderCode(phoneNumberInput.getText().toString().trim().substring(0,4));
        } catch (NullPointerException e) {
            e.printStackTrace();
            return;
        }

        // When no prefix matches, the operator spinner is used instead; its position minus one
        // indexes serviceDetail.getGroup(), and with no choice made the method stops.
        if (providerCode==-1) {
            if (operatorSpinner.getSelectedItemPosition()-1>=0)
                providerCode = serviceDetail.getGroup().get(operatorSpinner.getSelectedItemPosition()-1).getProviderCode();
            else
                return;
        }

        if (providerCode==-1) return;

        // Uses the first data entry with the matching provider, the same one buildNominalLabels
        // listed, so spinner position 3 gives nominalIndex 2 and the third nominal's id.
        int nominalId = -1;
        for (int i=0; i < serviceDetail.getData().size(); i++) {
            ServiceDetails data = serviceDetail.getData().get(i);
            if (data.getProviderCode() == providerCode) {
                nominalId = data.getNominal().get(nominalIndex).getId();
                break;
            }
        }

        boolean saveNumber = saveSwitch.isChecked();
        String number = AppUtils2.getNormalizedNumber(phoneNumberInput);
        String saveLabel = labelInput.getText().toString().trim();
        String nama_pelanggan = null;

        if (serviceType==376) {
            nominalId = (int) this.nominalId;
        }

        // The customer name is taken from the additional-info entry keyed "customerName"; if
        // several match, the last one wins, and it stays null when no lookup was done.
        if(customerDetail!=null){
            for (KeyValuePairModel data : customerDetail.getAdditionalInfo()) {
                if(data.getKey().equals("customerName")) {
                    nama_pelanggan = data.getValue();
                }
            }
        }

        // The checkout always carries a single product with quantity 1.
        ArrayList<QuotationProduct> dataList = new ArrayList<>();
        QuotationProduct productInfo = new QuotationProduct();
        productInfo.setqProductId(nominalId);
        productInfo.setqQty(1);
        dataList.add(productInfo);

        CheckoutModel checkoutModel = new CheckoutModel(
                dataList,
                userToken,
                number,
                serviceDetail.getType(),
                serviceDetail.getDeliveryType());

        Intent intent = new Intent(this, SyriraServiceConfirmationActivity.class);
        intent.putExtra("name", serviceName);
        intent.putExtra("nominal_id", nominalId);
        intent.putExtra("qty", 1);
        intent.putExtra("email", userToken);
        intent.putExtra("save_number", saveNumber);
        intent.putExtra("number", number);
        intent.putExtra("label", saveLabel);
        intent.putExtra("type", serviceDetail.getType());
        intent.putExtra("url_image", imageUrl);
        intent.putExtra("harga", price);
        intent.putExtra("admin_fee", adminFee);
        intent.putExtra("total", total);
        intent.putExtra("nominal_title", nominalTitle);
        intent.putExtra("number_title", numberTitle);
        intent.putExtra("nama_pelanggan", nama_pelanggan);
        intent.putExtra("type_id", serviceType);
        intent.putExtra("delivery_type", serviceDetail.getDeliveryType());
        intent.putExtra("description",description);

        // Started for a result so that a RESULT_OK from confirmation can close this screen too.
        startActivityForResult(intent, REQUEST_CONFIRMATION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A login started for checkout retries goToConfirmation on success; any other result
        // closes this screen.
        if (requestCode==REQUEST_LOGIN_CHECKOUT) {
            if (resultCode==RESULT_OK) {
                goToConfirmation();
            } else {
                finish();
            }
        } else if (requestCode==REQUEST_LOGIN_SAVED_PHONES) {
            if (resultCode==RESULT_OK) {
                // After a login started from the saved-numbers action, the numbers are reloaded
                // for the user now signed in and the picker dialog is opened.
                if (refreshLoginState()) loadPhoneNumbers(true);
            }
        } else if (requestCode==REQUEST_CONFIRMATION) {
            // A successful confirmation is passed back to this screen's caller before finishing;
            // other results keep the form open for another try.
            if (resultCode==RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
