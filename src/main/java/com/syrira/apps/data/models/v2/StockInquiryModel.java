/*
 * Builds the request body for a stock inquiry from an email, an order number, a shipment type, a
 * store id and a product list, serialized by Gson under the annotated keys. The products setter
 * takes checkout ItemResponse entries and turns each one into a QuotationProduct, so getProducts
 * returns a list of a different type from the one passed in.
 */
package com.syrira.apps.data.models.v2;

import com.syrira.apps.data.models.response.checkout.ItemResponse;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class StockInquiryModel {
    @SerializedName("email")
    public String email;
    @SerializedName("products")
    public List<QuotationProduct> products;
    @SerializedName("orderNumber")
    public String orderNumber;
    @SerializedName("shipmentType")
    public String shipmentType;
    @SerializedName("storeId")
    public String storeId;

    public String getEmail() {
        return email;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public List<QuotationProduct> getProducts() {
        return products;
    }

    public String getShipmentType() {
        return shipmentType;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * The input list must not be null, since the loop iterates it directly; each call replaces the
     * whole products list, so products set earlier are dropped.
     */
    public void setProducts(List<ItemResponse> products) {
        this.products = new ArrayList<>();
        for (ItemResponse itemResponse : products) {
            QuotationProduct product = new QuotationProduct();
            // The id is cast to int before it is stored; quantity, SKU, name, price, weight,
            // image, row amount, discount and seller SKU are copied as they are.
            product.setqProductId((int)itemResponse.getId());
            product.setqQty(itemResponse.getQty());
            product.setqSku(itemResponse.getSku());
            product.setqProductName(itemResponse.getName());
            product.setqPrice(itemResponse.getPrice());
            product.setqWeight(itemResponse.getWeight());
            // Every product is marked in stock with 1, whatever the item says, and the groceries
            // flag is turned into 1 or 0.
            product.setqInStock(1);
            product.setqImageThumb(itemResponse.getImage());
            product.setqIsGrocery(itemResponse.isGroceries() ? 1 : 0);
            product.setqRowTotal(itemResponse.getAmount());
            product.setqDiscountAmount(itemResponse.getDiscount());
            product.setqSkuSeller(itemResponse.getSkuSeller());
            this.products.add(product);
        }
    }

    public void setShipmentType(String shipmentType) {
        this.shipmentType = shipmentType;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
