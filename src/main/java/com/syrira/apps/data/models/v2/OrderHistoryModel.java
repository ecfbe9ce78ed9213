/*
 * One order-history entry: a set of payment totals, the payment method and payment text, a due
 * date, an order status and a list of OrderHistoryDetailModel records for the order's details. The
 * count fields start at 0.0 and the strings at "", so keys missing from the JSON read as zero or
 * empty instead of null. getCreatedDate reformats its date with slashes, unlike the hyphens used
 * by the detail and status models, while dueDate is returned raw. getExtraInfo and setExtraInfo
 * read and write the field bound to "paymentInfo".
 */
package com.syrira.apps.data.models.v2;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

public class OrderHistoryModel implements Serializable {
    @SerializedName("alfaOrder")
    public String alfaOrder = "";
    /**
     * Each count starts at 0.0 and is only stored. Nothing here checks that countTotal agrees with
     * the subtotal, shipping and discount counts.
     */
    @SerializedName("countSubtotal")
    public Double countSubtotal = 0.0d;
    @SerializedName("countShipping")
    public Double countShipping = 0.0d;
    @SerializedName("countDiscount")
    public Double countDiscount = 0.0d;
    @SerializedName("countDiscountShipping")
    public Double countDiscountShipping = 0.0d;
    @SerializedName("countTotal")
    public Double countTotal = 0.0d;
    @SerializedName("createdDate")
    public String createdDate = "";
    @SerializedName("methodPayment")
    public String methodPayment = "";
    @SerializedName("paymentInfo")
    public String paymentInfo = "";
    @SerializedName("dueDate")
    public String dueDate = "";
    /**
     * Bound to the JSON key "orderStatus". No field here is bound to a key named "status", so such
     * a key is not read by this class.
     */
    @SerializedName("orderStatus")
    public String status = "";
    @SerializedName("orderHistories")
    public List<OrderHistoryDetailModel> orderHistories;

    /**
     * Gson uses this constructor, so a response without "orderHistories" leaves an empty list,
     * while an explicit JSON null sets the field to null.
     */
    public OrderHistoryModel() {
        orderHistories = new ArrayList<>();
    }

    /**
     * Same parse as the detail model's formatter, but writes dd/MMMM/yyyy with slashes. It returns
     * "" when the text does not start with a valid yyyy-MM-dd.
     */
    private String getFormattedDate(String unformattedDate) {
        SimpleDateFormat unformattedDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat formattedDateFormat = new SimpleDateFormat("dd/MMMM/yyyy", Locale.US);
        try {
            return formattedDateFormat.format(unformattedDateFormat.parse(unformattedDate));
        } catch (IllegalArgumentException | ParseException ignored) {
        }
        return "";
    }

    public String getAlfaOrder() {
        return alfaOrder;
    }

    public Double getCountDiscount() {
        return countDiscount;
    }

    public Double getCountDiscountShipping() {
        return countDiscountShipping;
    }

    public Double getCountShipping() {
        return countShipping;
    }

    public Double getCountSubtotal() {
        return countSubtotal;
    }

    public Double getCountTotal() {
        return countTotal;
    }

    /**
     * A null field gives null, but text that does not parse gives "".
     */
    public String getCreatedDate() {
        if (createdDate != null) {
            return getFormattedDate(createdDate);
        } else {
            return null;
        }
    }

    /**
     * Returned exactly as received; unlike createdDate, it is not reformatted.
     */
    public String getDueDate() {
        return dueDate;
    }

    /**
     * Exposes the field bound to "paymentInfo" under a different accessor name.
     */
    public String getExtraInfo() {
        return paymentInfo;
    }

    public String getMethodPayment() {
        return methodPayment;
    }

    public List<OrderHistoryDetailModel> getOrderHistories() {
        return orderHistories;
    }

    public String getStatus() {
        return status;
    }

    public void setAlfaOrder(String alfaOrder) {
        this.alfaOrder = alfaOrder;
    }

    public void setCountDiscount(Double countDiscount) {
        this.countDiscount = countDiscount;
    }

    public void setCountDiscountShipping(Double countDiscountShipping) {
        this.countDiscountShipping = countDiscountShipping;
    }

    public void setCountShipping(Double countShipping) {
        this.countShipping = countShipping;
    }

    public void setCountSubtotal(Double countSubtotal) {
        this.countSubtotal = countSubtotal;
    }

    public void setCountTotal(Double countTotal) {
        this.countTotal = countTotal;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * Writes paymentInfo, so a value set here is serialized under the JSON key "paymentInfo".
     */
    public void setExtraInfo(String extraInfo) {
        this.paymentInfo = extraInfo;
    }

    public void setMethodPayment(String methodPayment) {
        this.methodPayment = methodPayment;
    }

    public void setOrderHistories(List<OrderHistoryDetailModel> orderHistories) {
        this.orderHistories = orderHistories;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
