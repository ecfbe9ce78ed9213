/*
 * Groups one shipment's data for the checkout summary: the ShipmentResponse it was built from,
 * seller and logistic names, a seller item, products with quotation errors and a stock flag.
 * getShipmentNo reads the delivery number from the response. The constructor requires a response
 * and starts with stock available, no problem products and empty names. item and viewModel stay
 * null until they are set.
 */
package com.syrira.apps.data.local;

import com.syrira.apps.data.models.response.QuotationErrorProducts;
import com.syrira.apps.data.models.response.checkout.ShipmentResponse;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import unnamed.CheckoutSummaryViewModel;

public final class ProductGroupModel {
    public CheckoutSellerItem item;
    public String logisticName;
    public String sellerName;
    public boolean stockAvailable;
    /**
     * The setter stores the list it is given as is, so changes the caller makes to that list later
     * show up here.
     */
    public ArrayList<QuotationErrorProducts> problemProducts;
    public ShipmentResponse shipmentResponse;
    public CheckoutSummaryViewModel viewModel;

    /**
     * checkNotNullParameter throws if shipmentResponse is null, so every instance has a response.
     */
    public ProductGroupModel(ShipmentResponse shipmentResponse) {
        Intrinsics.checkNotNullParameter(shipmentResponse, "shipmentResponse");
        this.stockAvailable = true;
        this.problemProducts = new ArrayList<>();
        this.logisticName = "";
        this.sellerName = "";
        this.shipmentResponse = shipmentResponse;
    }

    public final CheckoutSellerItem getItem() {
        return this.item;
    }

    public final String getLogisticName() {
        return this.logisticName;
    }

    public final ArrayList<QuotationErrorProducts> getProblemProducts() {
        return this.problemProducts;
    }

    public final String getSellerName() {
        return this.sellerName;
    }

    /**
     * The shipment number is the response's deliveryNo; a null deliveryNo throws
     * NullPointerException instead of returning null.
     */
    public final String getShipmentNo() {
        String deliveryNo = this.shipmentResponse.getDeliveryNo();
        Intrinsics.checkNotNullExpressionValue(deliveryNo, "shipmentResponse.deliveryNo");
        return deliveryNo;
    }

    public final ShipmentResponse getShipmentResponse() {
        return this.shipmentResponse;
    }

    public final boolean getStockAvailable() {
        return this.stockAvailable;
    }

    public final CheckoutSummaryViewModel getViewModel() {
        return this.viewModel;
    }

    public final void setItem(CheckoutSellerItem checkoutSellerItem) {
        this.item = checkoutSellerItem;
    }

    public final void setLogisticName(String logisticName) {
        Intrinsics.checkNotNullParameter(logisticName, "<set-?>");
        this.logisticName = logisticName;
    }

    public final void setProblemProducts(ArrayList<QuotationErrorProducts> problemProducts) {
        Intrinsics.checkNotNullParameter(problemProducts, "<set-?>");
        this.problemProducts = problemProducts;
    }

    public final void setSellerName(String sellerName) {
        Intrinsics.checkNotNullParameter(sellerName, "<set-?>");
        this.sellerName = sellerName;
    }

    /**
     * A null response is rejected here too, so getShipmentNo always has a response to read.
     */
    public final void setShipmentResponse(ShipmentResponse shipmentResponse) {
        Intrinsics.checkNotNullParameter(shipmentResponse, "<set-?>");
        this.shipmentResponse = shipmentResponse;
    }

    /**
     * stockAvailable starts true and changes only through this setter.
     */
    public final void setStockAvailable(boolean stockAvailable) {
        this.stockAvailable = stockAvailable;
    }

    public final void setViewModel(CheckoutSummaryViewModel checkoutSummaryViewModel) {
        this.viewModel = checkoutSummaryViewModel;
    }
}
