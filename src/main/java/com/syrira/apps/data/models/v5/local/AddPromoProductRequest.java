/*
 * Bundles a list of PromoProducts, each a promo id with its product quantities, into one request
 * object. The list passed in is stored by reference, not copied.
 */
package com.syrira.apps.data.models.v5.local;

import java.util.List;

public class AddPromoProductRequest {
    public List<PromoProducts> productPromoQuantities;

    public AddPromoProductRequest(List<PromoProducts> productPromoQuantities) {
        this.productPromoQuantities = productPromoQuantities;
    }

    public List<PromoProducts> getProductPromoQuantities() {
        return productPromoQuantities;
    }

    public void setProductPromoQuantities(List<PromoProducts> productPromoQuantities) {
        this.productPromoQuantities = productPromoQuantities;
    }
}
