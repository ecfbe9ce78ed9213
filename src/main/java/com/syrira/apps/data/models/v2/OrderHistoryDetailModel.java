/*
 * Holds the detail of one order as Gson maps it from JSON: identifiers, state and status,
 * timestamps, totals, courier and tracking text, phone top-up data and three nested lists of
 * addresses, products and status steps. The date getters pass the stored timestamp strings through
 * the private formatter, which turns a leading yyyy-MM-dd into dd-MMMM-yyyy with an English month
 * name and gives "" when the field is null or does not parse. All other getters return the stored
 * values unchanged. Fields are public, so direct writes and setters change the same state.
 */
package com.syrira.apps.data.models.v2;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;
import com.syrira.apps.data.models.v3.OrderHistoryAddressModel;

public class OrderHistoryDetailModel implements Serializable {
    @SerializedName("incrementId")
    public String incrementId = "";
    @SerializedName("state")
    public String state = "";
    @SerializedName("status")
    public String status = "";
    /**
     * Stored raw, exactly as received; getOrderCreated returns the reformatted text, so read the
     * field itself when the original string is needed.
     */
    @SerializedName("orderCreated")
    public String orderCreated = "";
    @SerializedName("orderUpdated")
    public String orderUpdated = "";
    @SerializedName("invoiceCreated")
    public String invoiceCreated = "";
    @SerializedName("prepareCreated")
    public String prepareCreated = "";
    @SerializedName("shipmentCreated")
    public String shipmentCreated = "";
    /**
     * Starts at 0, so a response without this key reads as zero rather than null.
     */
    @SerializedName("totalQtyOrdered")
    public Integer totalQtyOrdered = 0;
    /**
     * No initializer, like the other Double amounts, so a missing key leaves null and unboxing it
     * to double throws NullPointerException.
     */
    @SerializedName("shippingAmount")
    public Double shippingAmount;
    @SerializedName("shippingDiscountAmount")
    public Double shippingDiscountAmount;
    @SerializedName("subTotal")
    public Double subTotal;
    /**
     * Gson matches JSON keys exactly, so "discountAmount" and "discount_amount" fill two separate
     * fields, each with its own getter and setter.
     */
    @SerializedName("discountAmount")
    public Double discountAmount;
    @SerializedName("discount_amount")
    public Double discount_amount;
    @SerializedName("shippingAddressId")
    public Integer shippingAddressId = 0;
    @SerializedName("billingAddressId")
    public Integer billingAddressId = 0;
    @SerializedName("kurir")
    public String kurir = "";
    @SerializedName("awb")
    public String awb = "";
    /**
     * Bound to "subtotal", separate from subTotal above because key matching is case-sensitive;
     * getSubTotal and getSubtotal read different fields.
     */
    @SerializedName("subtotal")
    public Double subtotal;
    /**
     * Typed as Object, so Gson picks the runtime type from the JSON value: a string stays a
     * String, a number becomes a Double, an object becomes a map. Its getter applies no date
     * formatting.
     */
    @SerializedName("finishCreated")
    public Object finishCreated;
    /**
     * Has no accessor, like expectedTime, so it is read only through the public field and is null
     * when the key is absent.
     */
    @SerializedName("constDateText")
    public String constDateText;
    /**
     * Held as a String, unlike the other amounts, so it must be parsed before any arithmetic.
     */
    @SerializedName("grandTotal")
    public String grandTotal = "";
    @SerializedName("expectedTime")
    public String expectedTime;
    @SerializedName("pulsaPhoneNumber")
    public String pulsaPhoneNumber = "";
    @SerializedName("pulsaProviderImagePath")
    public String pulsaProviderImagePath = "";
    @SerializedName("pulsaInfoObject")
    public OrderHistoryPulsaInfoObj pulsaInfoObject;
    @SerializedName("historyAddresses")
    public List<OrderHistoryAddressModel> historyAddresses;
    @SerializedName("historyProducts")
    public List<OrderHistoryDetailProductModel> historyProducts;
    @SerializedName("historyStatuses")
    public List<OrderHistoryDetailStatusModel> historyStatuses;

    /**
     * Gson calls this no-argument constructor, so a response without the list keys leaves empty
     * lists rather than null. An explicit JSON null still replaces a list with null.
     */
    public OrderHistoryDetailModel() {
        historyAddresses = new ArrayList<>();
        historyProducts = new ArrayList<>();
        historyStatuses = new ArrayList<>();
    }

    /**
     * Builds new formatters on each call because SimpleDateFormat keeps mutable state and cannot
     * be shared between threads. parse reads only the leading yyyy-MM-dd part, so any trailing
     * time text is ignored. The output is a two-digit day, the full English month name and a
     * four-digit year, joined by hyphens. A parse failure returns "". A null argument is not
     * caught, which is why every caller checks for null first.
     */
    private String getFormattedDate (String unformattedDate) {
        SimpleDateFormat unformattedDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat formattedDateFormat = new SimpleDateFormat("dd-MMMM-yyyy", Locale.US);
        try {
            return formattedDateFormat.format(unformattedDateFormat.parse(unformattedDate));
        } catch (IllegalArgumentException | ParseException ignored) {
        }
        return "";
    }

    public String getAwb() {
        return awb;
    }

    public Integer getBillingAddressId() {
        return billingAddressId;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public Double getDiscount_amount() {
        return discount_amount;
    }

    public Object getFinishCreated() {
        return finishCreated;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    /**
     * Returns the list object held by the model, not a copy, so changes made by the caller are
     * seen by every other holder of this model.
     */
    public List<OrderHistoryAddressModel> getHistoryAddresses() {
        return historyAddresses;
    }

    public List<OrderHistoryDetailProductModel> getHistoryProducts() {
        return historyProducts;
    }

    public List<OrderHistoryDetailStatusModel> getHistoryStatuses() {
        return historyStatuses;
    }

    public String getIncrementId() {
        return incrementId;
    }

    /**
     * Gives "" both when the field is null and when its text does not parse, so callers cannot
     * tell a missing date from a malformed one. The other date getters below follow the same rule.
     */
    public String getInvoiceCreated() {
        if (invoiceCreated != null) {
            return getFormattedDate(invoiceCreated);
        } else {
            return "";
        }
    }

    public String getKurir() {
        return kurir;
    }

    public String getOrderCreated() {
        if (orderCreated != null) {
            return getFormattedDate(orderCreated);
        } else {
            return "";
        }
    }

    public String getOrderUpdated() {
        if (orderUpdated != null) {
            return getFormattedDate(orderUpdated);
        } else {
            return "";
        }
    }

    public String getPrepareCreated() {
        if (prepareCreated != null) {
            return getFormattedDate(prepareCreated);
        } else {
            return "";
        }
    }

    public OrderHistoryPulsaInfoObj getPulsaInfoObject() {
        return pulsaInfoObject;
    }

    public String getPulsaPhoneNumber() {
        return pulsaPhoneNumber;
    }

    public String getPulsaProviderImagePath() {
        return pulsaProviderImagePath;
    }

    public String getShipmentCreated() {
        if (shipmentCreated != null) {
            return getFormattedDate(shipmentCreated);
        } else {
            return "";
        }
    }

    public Integer getShippingAddressId() {
        return shippingAddressId;
    }

    public Double getShippingAmount() {
        return shippingAmount;
    }

    public Double getShippingDiscountAmount() {
        return shippingDiscountAmount;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Reads the field bound to "subTotal"; getSubtotal below reads the one bound to "subtotal".
     */
    public Double getSubTotal() {
        return subTotal;
    }

    public Double getSubtotal() {
        return subtotal;
    }

    public Integer getTotalQtyOrdered() {
        return totalQtyOrdered;
    }

    public void setAwb(String awb) {
        this.awb = awb;
    }

    public void setBillingAddressId(Integer billingAddressId) {
        this.billingAddressId = billingAddressId;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscount_amount(Double discount_amount) {
        this.discount_amount = discount_amount;
    }

    public void setFinishCreated(Object finishCreated) {
        this.finishCreated = finishCreated;
    }

    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }

    /**
     * Stores the given reference as is; passing null makes getHistoryAddresses return null. The
     * same holds for the other two list setters.
     */
    public void setHistoryAddresses(List<OrderHistoryAddressModel> historyAddresses) {
        this.historyAddresses = historyAddresses;
    }

    public void setHistoryProducts(List<OrderHistoryDetailProductModel> historyProducts) {
        this.historyProducts = historyProducts;
    }

    public void setHistoryStatuses(List<OrderHistoryDetailStatusModel> historyStatuses) {
        this.historyStatuses = historyStatuses;
    }

    public void setIncrementId(String incrementId) {
        this.incrementId = incrementId;
    }

    public void setInvoiceCreated(String invoiceCreated) {
        this.invoiceCreated = invoiceCreated;
    }

    public void setKurir(String kurir) {
        this.kurir = kurir;
    }

    public void setOrderCreated(String orderCreated) {
        this.orderCreated = orderCreated;
    }

    public void setOrderUpdated(String orderUpdated) {
        this.orderUpdated = orderUpdated;
    }

    public void setPrepareCreated(String prepareCreated) {
        this.prepareCreated = prepareCreated;
    }

    public void setPulsaInfoObject(OrderHistoryPulsaInfoObj pulsaInfoObject) {
        this.pulsaInfoObject = pulsaInfoObject;
    }

    public void setPulsaPhoneNumber(String pulsaPhoneNumber) {
        this.pulsaPhoneNumber = pulsaPhoneNumber;
    }

    public void setPulsaProviderImagePath(String pulsaProviderImagePath) {
        this.pulsaProviderImagePath = pulsaProviderImagePath;
    }

    public void setShipmentCreated(String shipmentCreated) {
        this.shipmentCreated = shipmentCreated;
    }

    public void setShippingAddressId(Integer shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }

    public void setShippingAmount(Double shippingAmount) {
        this.shippingAmount = shippingAmount;
    }

    public void setShippingDiscountAmount(Double shippingDiscountAmount) {
        this.shippingDiscountAmount = shippingDiscountAmount;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubTotal(Double subTotal) {
        this.subTotal = subTotal;
    }

    public void setSubtotal(Double subtotal) {
        this.subtotal = subtotal;
    }

    public void setTotalQtyOrdered(Integer totalQtyOrdered) {
        this.totalQtyOrdered = totalQtyOrdered;
    }
}
