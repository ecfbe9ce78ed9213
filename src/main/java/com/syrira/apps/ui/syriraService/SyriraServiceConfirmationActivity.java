/*
 * Confirmation screen for a virtual product purchase. It reads the order details from intent
 * extras and shows the number, nominal, optional customer name, price, admin fee and total as
 * rupiah amounts in the default locale's number format. The back, continue and toolbar-navigation
 * listener classes each receive this activity. placeOrder runs OrderStartRunnable on the UI thread
 * and sends the CheckoutModel through the app's PulsaController. On success it passes the
 * response, as JSON, to CheckoutNavigator and finishes with RESULT_OK. A non-successful response
 * shows an error dialog whose OK button closes the screen, and failures show a toast.
 */
package com.syrira.apps.ui.syriraService;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.syrira.apps.Syrira;
import com.syrira.apps.R;
import com.syrira.apps.data.models.response.PlaceOrderResponse;
import com.syrira.apps.data.models.v2.CheckoutModel;
import com.syrira.apps.data.remote.controller.PulsaController;

import java.text.DecimalFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AlertDialogBuilder;
import unnamed.AppUtils;
import unnamed.BackButtonClickListener;
import unnamed.CheckoutNavigator;
import unnamed.ContinueButtonClickListener;
import unnamed.GsonHelper;
import unnamed.ImageLoader;
import unnamed.OperatorImageCallback;
import unnamed.OrderDoneRunnable;
import unnamed.OrderStartRunnable;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ToolbarNavigationClickListener;

public class SyriraServiceConfirmationActivity extends AppCompatActivity {

    public String serviceName,
            nominalTitle,
            customerName,
            label,
            description,
            serviceType,
            phoneNumber,
            numberTitle,
            imageUrl;
    public boolean saveNumber;
    public double price, adminFee, total;
    public AppCompatTextView purchaseMessageText,
            numberText,
            priceTitleText,
            customerNameTitleText,
            customerNameText,
            priceText,
            adminFeeText,
            totalText,
            numberTitleText,
            descriptionText;
    public ImageView operatorIcon;
    public int deliveryType, nominalId, typeId;
    public DecimalFormat priceFormat;
    public String email;
    public AlertDialog loadingDialog, secondaryDialog;
    public Button backButton, continueButton;
    public LinearLayout loadingWrapper;
    public LinearLayout customerNameLayout,
            adminFeeLayout;
    public TextView loadingText;
    public static final String logTag =
            SyriraServiceDetailActivity.class.getCanonicalName();

    @Override
    public void onBackPressed() {
        // Finishes without setting a result, so the caller receives RESULT_CANCELED.
        finish();
    }

    private static void dismissLoading(final SyriraServiceConfirmationActivity activity) {
        // The null check is needed because this activity never assigns loadingDialog.
        if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
    }

    private String extractJsonField(final String value, final String key) {
        String result = null;
        try {
            // Returns null when the text is not a JSON object or lacks the key, since getString
            // throws JSONException. For example, {"message":"x"} with key "error" gives null.
            result = new JSONObject(value).getString(key);
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syrira_service_confirmation);

        Intent intent = getIntent();

        // Get Extra
        serviceName = intent.getStringExtra("name");
        // Missing int and double extras fall back to -1.
        nominalId = intent.getIntExtra("nominal_id", -1);
        int qty = intent.getIntExtra("qty", -1);
        email = intent.getStringExtra("email");
        phoneNumber = intent.getStringExtra("number");
        serviceType = intent.getStringExtra("type");
        imageUrl = intent.getStringExtra("url_image");

        price = intent.getDoubleExtra("harga", -1);
        adminFee = intent.getDoubleExtra("admin_fee", -1);
        // The total is taken as given, not recomputed from price plus admin fee.
        total = intent.getDoubleExtra("total", -1);

        nominalTitle = intent.getStringExtra("nominal_title");
        numberTitle = intent.getStringExtra("number_title");
        customerName = intent.getStringExtra("nama_pelanggan");
        saveNumber = intent.getBooleanExtra("save_number", false);
        label = intent.getStringExtra("label");
        typeId = intent.getIntExtra("type_id", -1);
        deliveryType = intent.getIntExtra("delivery_type", -1);
        description = intent.getStringExtra("description");

        // Amounts use the default locale's grouping, so 15000 prints as "15,000" in an English
        // locale and "15.000" in an Indonesian one.
        priceFormat = (DecimalFormat) DecimalFormat.getInstance(Locale.getDefault());
        purchaseMessageText = findViewById(R.id.tvPesanPembelian);
        numberText = findViewById(R.id.tvNomor);
        operatorIcon = findViewById(R.id.ivOperator);
        customerNameLayout = findViewById(R.id.llNamaPelanggan);
        priceTitleText = findViewById(R.id.tvTitleHarga);
        customerNameTitleText = findViewById(R.id.tvTitleNamaPelanggan);
        customerNameText = findViewById(R.id.tvNamaPelanggan);
        priceText = findViewById(R.id.tvHarga);
        adminFeeText = findViewById(R.id.tvAdminFee);
        adminFeeLayout = findViewById(R.id.llAdminFee);
        totalText = findViewById(R.id.tvTotalPembayaran);
        backButton = findViewById(R.id.btnKembali);
        continueButton = findViewById(R.id.btnLanjutkan);
        numberTitleText = findViewById(R.id.tvTitleNo);
        descriptionText = findViewById(R.id.tvDescription);

        // loading
        loadingWrapper = findViewById(R.id.loading_wrapper);
        loadingText = findViewById(R.id.loading_text);
        loadingText.setText("Mohon tunggu, sedang memproses..");

        // The customer name row stays hidden unless the gopay branch below shows it.
        customerNameLayout.setVisibility(View.GONE);

        backButton.setOnClickListener(new BackButtonClickListener(this));
        continueButton.setOnClickListener(new ContinueButtonClickListener(this));

        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(serviceName);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new ToolbarNavigationClickListener(this));

        // The type is trimmed and compared case-insensitively. pulsa, data and pln replace the
        // toolbar title. gopay keeps the service name and reveals the customer name row. Any other
        // type keeps the service name.
        if (serviceType.trim().equalsIgnoreCase("pulsa")) {
            getSupportActionBar().setTitle("Pulsa Elektronik");
        } else if (serviceType.trim().equalsIgnoreCase("data")) {
            getSupportActionBar().setTitle("Paket Data");
        } else if (serviceType.trim().equalsIgnoreCase("pln")) {
            getSupportActionBar().setTitle("Token PLN");
        } else if (serviceType.trim().equalsIgnoreCase("gopay")) {
            customerNameLayout.setVisibility(View.VISIBLE);
            customerNameTitleText.setText("Nama Pelanggan");
            customerNameText.setText(customerName);
        }

        // The operator image is requested only for a non-blank URL, and the callback receives this
        // activity.
        if (imageUrl != null && imageUrl.trim().length() > 0)
            ImageLoader.load(this, imageUrl, new OperatorImageCallback(this));

        purchaseMessageText.setText(nominalTitle);
        numberText.setText(phoneNumber);
        numberTitleText.setText(numberTitle);

        // These locals shadow the TextView fields of the same names, which is why the views are
        // reached through this.
        final String priceText = String.format("%s %s", getString(R.string.text_rupiah), priceFormat.format(price));
        final String adminFeeText = String.format("%s %s", getString(R.string.text_rupiah), priceFormat.format(adminFee));
        final String totalText = String.format("%s %s", getString(R.string.text_rupiah), priceFormat.format(total));

        this.priceText.setText(priceText);
        this.adminFeeText.setText(adminFeeText);
        this.totalText.setText(totalText);

        // hide
        if (typeId == 376) priceTitleText.setText("Saldo GO-PAY");
        if (typeId == 376 || typeId == 250) {
            // tampil
        } else adminFeeLayout.setVisibility(View.GONE);

        // A null or empty description leaves the description view as the layout defines it.
        if (description == null || description.isEmpty()) {
        } else {
            descriptionText.setText(description);
            descriptionText.setVisibility(View.VISIBLE);
        }
    }

    public void placeOrder(final CheckoutModel checkout) {
        // The start runnable is posted to the UI thread before the order request is made.
        runOnUiThread(new OrderStartRunnable(this));
        Syrira.getInstance().getPulsaController().getPulsaOrder(this, checkout, new PulsaController.OrderCallback() {
            @Override
            public void onDoneCalling() {
                // Only onDoneCalling dismisses the loading dialog and runs OrderDoneRunnable; the
                // outcome callbacks below handle just their own message or navigation.
                dismissLoading(SyriraServiceConfirmationActivity.this);
                runOnUiThread(new OrderDoneRunnable(SyriraServiceConfirmationActivity.this));
            }

            @Override
            public void onFailure(final Throwable t) {
                AppUtils.showShortToast(SyriraServiceConfirmationActivity.this, getString(R.string.warning_proses_belum_berhasil));
            }

            @Override
            public void onNetNotConnected() {
                AppUtils.showShortToast(SyriraServiceConfirmationActivity.this, getString(R.string.no_inet_connection));
            }

            @Override
            public void onNullResponse() {
                AppUtils.showShortToast(SyriraServiceConfirmationActivity.this, getString(R.string.warning_proses_belum_berhasil));
            }

            @Override
            public void onResponseNotSuccessful(final String rawResponse) {
                final String errorTitle = extractJsonField(rawResponse, "error");
                final String errorMessage = extractJsonField(rawResponse, "message");

                // A missing "error" or "message" field becomes a single space, so the dialog
                // always gets non-null text.
                final String finalErrorTitle = (errorTitle == null) ? " " : errorTitle;
                final String finalErrorMessage = (errorMessage == null) ? " " : errorMessage;

                final AlertDialogBuilder status = AlertDialogBuilder.create(SyriraServiceConfirmationActivity.this, true);
                status.setTitleMessageIcon(finalErrorTitle, finalErrorMessage, AppUtils.getDrawable(SyriraServiceConfirmationActivity.this, R.drawable.ic_recharge_failed));
                status.builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                        // Pressing OK closes the confirmation screen through onBackPressed, which
                        // finishes without a result.
                        onBackPressed();
                    }
                });
                status.show();
            }

            @Override
            public void onResponseSuccessful(final PlaceOrderResponse placeOrderResponse) {
                try {
                    // The response is serialized with GsonHelper and handed to CheckoutNavigator.
                    // RESULT_OK is set before finish so the caller sees success. Any exception in
                    // this block shows a toast instead, and the screen stays open.
                    final String jsonString = new GsonHelper().toJson(placeOrderResponse);
                    CheckoutNavigator.finishAndStartPayment(SyriraServiceConfirmationActivity.this, jsonString);
                    setResult(RESULT_OK);
                    finish();
                } catch (final Exception e) {
                    AppUtils.showShortToast(SyriraServiceConfirmationActivity.this, getString(R.string.warning_proses_belum_berhasil2));
                }
            }
        });
    }
}
