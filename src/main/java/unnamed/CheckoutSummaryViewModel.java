/*
 * Builds the observable state for one seller group on the checkout summary from a
 * ProductGroupModel, all inside the constructor. It connects the binding's product RecyclerView to
 * a CheckoutProductAdapter. It then takes the delivery number, seller city, shipping rate or rate
 * note, section visibilities, per-item out-of-stock flags and an error message from the model's
 * shipment response. Two observers keep the rate-note text view and the error visibility in step
 * with their fields. No shown method recomputes these values after construction.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.listeners.ActionListener;
import com.syrira.apps.data.local.ProductGroupModel;
import com.syrira.apps.data.models.response.QuotationErrorProducts;
import com.syrira.apps.data.models.response.checkout.ItemResponse;
import com.syrira.apps.data.models.response.checkout.SellerDataResponse;
import com.syrira.apps.data.models.response.checkout.ShipmentMethodResponse;
import com.syrira.apps.data.models.response.checkout.ShipmentResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class CheckoutSummaryViewModel extends AddressPickerNavigator {
    public ProductGroupModel model;
    public final CheckoutProductAdapter itemAdapter;
    public final LinearLayoutManager itemLayoutManager;
    public final ObservableField<String> deliveryNoText;
    public final ObservableField<String> sellerCityText;
    public final ObservableField<String> rateText;
    /**
     * Starts visible; only the logistic-name rules below ever change it, and they only hide it.
     */
    public final ObservableInt pontaVisibility;
    public final ObservableField<String> rateNoteText;
    public final ObservableInt summaryVisibility;
    public final ObservableField<String> errorMessageText;
    /**
     * Set by the error observer: gone when errorMessageText is empty, visible otherwise.
     */
    public final ObservableInt errorVisibility;

    public CheckoutSummaryViewModel(Context context, final BaseDataBinding binding, ProductGroupModel model, ActionListener.CheckoutItemListener<? super ItemResponse> listener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.deliveryNoText = new ObservableField<>("");
        this.sellerCityText = new ObservableField<>("");
        this.rateText = new ObservableField<>("");
        this.rateNoteText = new ObservableField<>("");
        this.pontaVisibility = new ObservableInt(View.VISIBLE);
        this.summaryVisibility = new ObservableInt(View.VISIBLE);
        this.errorMessageText = new ObservableField<>("");
        this.errorVisibility = new ObservableInt(View.GONE);
        this.itemLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        this.itemAdapter = new CheckoutProductAdapter();
        this.model = model;
        this.itemAdapter.setListener(listener);
        // Auto-measure lets the inner list size itself to all of its rows; with nested scrolling
        // off, the outer container scrolls it as one block.
        this.itemLayoutManager.setAutoMeasureEnabled(true);
        RecyclerView productRv = binding.productRv;
        Intrinsics.checkNotNullExpressionValue(productRv, "binding.productRv");
        productRv.setNestedScrollingEnabled(false);
        RecyclerView productRv2 = binding.productRv;
        Intrinsics.checkNotNullExpressionValue(productRv2, "binding.productRv");
        productRv2.setLayoutManager(this.itemLayoutManager);
        RecyclerView recyclerView = binding.productRv;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.productRv");
        recyclerView.setAdapter(this.itemAdapter);
        // Clears the note view first so an emptied note leaves no old text, then, for a non-empty
        // note, shows it parsed as HTML so markup in the server text is rendered.
        final class RateNoteObserver extends Lambda<Unit> implements Function1<ObservableField<String>, Unit> {
            public RateNoteObserver() {
                super(1);
            }

            @Override 
            public Unit invoke(ObservableField<String> observable) {
                Intrinsics.checkNotNullParameter(observable, "it");
                TextView textView = binding.biayaKirimText2;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.biayaKirimText2");
                textView.setText("");
                if (String.valueOf(CheckoutSummaryViewModel.this.rateNoteText.get()).length() > 0) {
                    TextView textView2 = binding.biayaKirimText2;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.biayaKirimText2");
                    textView2.setText(Html.fromHtml(String.valueOf(CheckoutSummaryViewModel.this.rateNoteText.get())));
                }
                return Unit.INSTANCE;
            }
        }
        observeField(this.rateNoteText, new RateNoteObserver());
        final class ErrorMessageObserver extends Lambda<Unit> implements Function1<ObservableField<String>, Unit> {
            public ErrorMessageObserver() {
                super(1);
            }

            @Override 
            public Unit invoke(ObservableField<String> observable) {
                Intrinsics.checkNotNullParameter(observable, "it");
                CheckoutSummaryViewModel checkoutSummaryViewModel = CheckoutSummaryViewModel.this;
                checkoutSummaryViewModel.errorVisibility.set(String.valueOf(checkoutSummaryViewModel.errorMessageText.get()).length() == 0 ? View.GONE : View.VISIBLE);
                return Unit.INSTANCE;
            }
        }
        observeField(this.errorMessageText, new ErrorMessageObserver());
        // The delivery number stays empty unless the shipment response carries a non-empty one.
        ShipmentResponse shipmentResponse = model.getShipmentResponse();
        this.deliveryNoText.set("");
        if (shipmentResponse != null) {
            String deliveryNo = shipmentResponse.getDeliveryNo();
            if (deliveryNo != null && deliveryNo.length() != 0) {
                this.deliveryNoText.set(shipmentResponse.getDeliveryNo());
            }
        }
        // Like the delivery-number block above, a null shipment response leaves the city empty.
        SellerDataResponse sellerData = shipmentResponse != null ? shipmentResponse.getSellerData() : null;
        this.sellerCityText.set("");
        if (sellerData != null) {
            String city = sellerData.getCity();
            if (city != null && city.length() != 0) {
                this.sellerCityText.set(sellerData.getCity());
            }
        }
        ShipmentResponse sellerShipment = model.getShipmentResponse();
        String logisticName = this.model.getLogisticName();
        // Rate and visibility rules run only when a logistic name is set and the shipment lists at
        // least one method; otherwise rateText, rateNoteText and both visibilities keep their
        // starting values.
        if (logisticName != null && logisticName.length() != 0 && sellerShipment != null && sellerShipment.getShipmentMethods() != null && (!sellerShipment.getShipmentMethods().isEmpty())) {
            this.rateText.set("");
            this.rateNoteText.set("");
            Iterable shipmentMethods = sellerShipment.getShipmentMethods();
            Intrinsics.checkNotNullExpressionValue(shipmentMethods, "response.shipmentMethods");
            Iterator methodIterator = shipmentMethods.iterator();
            while (methodIterator.hasNext()) {
                ShipmentMethodResponse element = (ShipmentMethodResponse) methodIterator.next();
                Intrinsics.checkNotNullExpressionValue(element, "it");
                // Names match ignoring case. The loop does not stop at the first match, so when
                // several methods match, the last one decides the final values.
                if (StringsKt.equals(element.getLogisticName(), logisticName, true)) {
                    // A positive rate is shown as a formatted amount with the note cleared. A zero
                    // or negative rate shows the method's rate text as an HTML note, or leaves
                    // both fields empty when there is no such text.
                    if (element.getTotalRate() > 0) {
                        ObservableField<String> rateField = this.rateText;
                        double totalRate = element.getTotalRate();
                        String prefix;
                        if (totalRate < 0) {
                            totalRate *= -1;
                            prefix = "-Rp ";
                        } else {
                            prefix = "Rp ";
                        }
                        // The pattern groups digits in threes and has no decimal places, so
                        // 15000.4 is formatted as 15000 split into 15 and 000 by a grouping
                        // separator, with the prefix in front.
                        DecimalFormat df = new DecimalFormat("###,###,###");
                        String formatted = String.format(AppUtils2.applyFormatSymbols(df, "symbols", '.'), AppUtils2.concatString(prefix, "%s"), Arrays.copyOf(new Object[]{df.format(totalRate)}, 1));
                        Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(locale, format, *args)");
                        rateField.set(formatted);
                        this.rateNoteText.set("");
                    } else {
                        String totalRateText = element.getTotalRateText();
                        if (totalRateText != null && totalRateText.length() != 0) {
                            this.rateText.set("");
                            this.rateNoteText.set(element.getTotalRateText());
                        } else {
                            this.rateText.set("");
                            this.rateNoteText.set("");
                        }
                    }
                }
            }
            // ObservableField.set only notifies when the value changes, so notifyChange forces
            // callbacks even when the note ended up unchanged.
            this.rateNoteText.notifyChange();
            // For two logistic names, matched ignoring case, both summary and ponta sections are
            // hidden. For any other name the summary is shown, and ponta is hidden only for one
            // seller name, also matched ignoring case.
            if (StringsKt.equals(logisticName, "O2O", true) || StringsKt.equals(logisticName, "SP", true)) {
                this.summaryVisibility.set(View.GONE);
                this.pontaVisibility.set(View.GONE);
            } else {
                this.summaryVisibility.set(View.VISIBLE);
                if (StringsKt.equals(model.getSellerName(), "alfamart", true)) {
                    this.pontaVisibility.set(View.GONE);
                }
            }
        }
        ShipmentResponse response = model.getShipmentResponse();
        boolean stockAvailable = model.getStockAvailable();
        final ArrayList<QuotationErrorProducts> problemProducts = model.getProblemProducts();
        // The adapter list is cleared whenever a response exists, so a response without items
        // leaves the product list empty.
        if (response != null) {
            this.itemAdapter.getModels().clear();
            if (response.getItems() != null && (!response.getItems().isEmpty())) {
                Iterable items = response.getItems();
                Intrinsics.checkNotNullExpressionValue(items, "response.items");
                Iterator itemIterator = items.iterator();
                while (itemIterator.hasNext()) {
                    ItemResponse itemResponse = (ItemResponse) itemIterator.next();
                    // Each item starts in stock with the server's own message; the two rules below
                    // may then mark it out of stock.
                    itemResponse.oos.set(false);
                    itemResponse.oosMessage.set(itemResponse.getErrorMessage());
                    // With no problem products and stock unavailable, every item is marked out of
                    // stock. An empty message is replaced by the localized stock string, or by a
                    // fixed fallback text when there is no context.
                    if (problemProducts.isEmpty() && !stockAvailable) {
                        itemResponse.oos.set(true);
                        if (itemResponse.oos.get()) {
                            CharSequence charSequence = itemResponse.oosMessage.get();
                            if (charSequence == null || charSequence.length() == 0) {
                                Context holderContext = this.context;
                                String message;
                                if (holderContext == null || (message = holderContext.getString(R.string.stock_tidak_tersedia)) == null) {
                                    message = "Stok Tidak Tersedia";
                                }
                                itemResponse.oosMessage.set(message);
                            }
                        }
                    }
                    // With a problem list, only items whose id equals a problem productId take
                    // that product's message. oos becomes the inverse of stockAvailable, so when
                    // stock is available the item stays in stock but still shows the message.
                    if (!problemProducts.isEmpty()) {
                        for (QuotationErrorProducts problemProduct : problemProducts) {
                            int id = (int) itemResponse.getId();
                            Integer productId = problemProduct.getProductId();
                            if (productId != null && id == productId.intValue()) {
                                itemResponse.oos.set(!stockAvailable);
                                itemResponse.oosMessage.set(problemProduct.getMessage());
                                if (itemResponse.oos.get()) {
                                    CharSequence charSequence2 = itemResponse.oosMessage.get();
                                    if (charSequence2 == null || charSequence2.length() == 0) {
                                        Context holderContext = this.context;
                                        String message;
                                        if (holderContext == null || (message = holderContext.getString(R.string.stock_tidak_tersedia)) == null) {
                                            message = "Stok Tidak Tersedia";
                                        }
                                        itemResponse.oosMessage.set(message);
                                    }
                                }
                            }
                        }
                    }
                }
                // Items are added only after their flags are set; notifyDataSetChanged then
                // redraws the whole list.
                this.itemAdapter.getModels().addAll(response.getItems());
                this.itemAdapter.notifyDataSetChanged();
            }
        }
        ShipmentResponse shipmentResponse2 = model.getShipmentResponse();
        // A missing response or message yields an empty string, which the error observer turns
        // into a hidden error row.
        String errorMessage = shipmentResponse2 != null ? shipmentResponse2.getErrorMessage() : null;
        ObservableField<String> errorField = this.errorMessageText;
        if (errorMessage == null) {
            errorMessage = "";
        }
        errorField.set(errorMessage);
    }
}
