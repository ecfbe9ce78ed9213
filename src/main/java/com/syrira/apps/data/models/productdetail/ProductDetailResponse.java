/*
 * Product detail payload holding installment data, variant options, related products, the product
 * details and the request params used to fetch it. Most members are plain accessors. getPromotions
 * derives a display-ready Promotions object from the promo data nested in productDetails and
 * builds new objects on each call.
 */
package com.syrira.apps.data.models.productdetail;

import com.syrira.apps.data.models.v2.Installment;
import com.syrira.apps.data.models.v2.InstallmentInfo;
import com.syrira.apps.data.models.v5.local.PromotionPackage;
import com.syrira.apps.data.models.v5.local.Promotions;
import com.syrira.apps.data.models.v5.remote.PromoPackage;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailResponse {

    public List<String> installmentConditions;

    public InstallmentInfo installmentInfo;

    public List<Installment> installments;

    public List<Option> options;

    public ProductDetails productDetails;

    public List<RelatedProduct> relatedProducts;

    public GetProductChildParams requestParams;

    public List<String> getInstallmentConditions() {
        return installmentConditions;
    }

    public InstallmentInfo getInstallmentInfo() {
        return installmentInfo;
    }

    public List<Installment> getInstallments() {
        return installments;
    }

    public List<Option> getOptions() {
        return options;
    }

    public ProductDetails getProductDetails() {
        return productDetails;
    }

    /**
     * Returns null when productDetails, its promo or the promo's data list is null, or when that
     * list is empty, so callers must handle null rather than an empty Promotions. Otherwise each
     * PromoPackage maps, in order, to one PromotionPackage with the same id, label, description
     * and products. Two promo packages, for example, give a Promotions of type 1 holding two
     * packages.
     */
    public Promotions getPromotions() {
        if (getProductDetails() == null) {
            return null;
        }
        if (getProductDetails().getPromo() == null) {
            return null;
        }
        if (getProductDetails().getPromo().getData() == null) {
            return null;
        }
        if (getProductDetails().getPromo().getData().size() < 1) {
            return null;
        }
        List<PromoPackage> temp = getProductDetails().getPromo().getData();
        ArrayList<PromotionPackage> pps = new ArrayList<PromotionPackage>();
        for (int i = 0; i < temp.size(); i++) {
            PromoPackage old = temp.get(i);
            PromotionPackage pp =
                    new PromotionPackage(old.getPromoId(), old.getLabel(), old.getDescription());
            // Every package gets the same fixed settings: hideable, collapsed, type 1, not
            // selectable, not added to cart, select limit 0.
            pp.setAllowHide(true);
            pp.setExpanded(false);
            pp.setProducts(old.getProducts());
            pp.setPromoType(1);
            pp.setSelectable(false);
            pp.setDontAddToCart(true);
            pp.setSelectLimit(0);
            pps.add(pp);
        }
        Promotions promotion = new Promotions();
        // Promo type 1 on the container matches the type set on each package.
        promotion.setPromoType(1);
        promotion.setPromotionPackages(pps);

        return promotion;
    }

    public List<RelatedProduct> getRelatedProducts() {
        return relatedProducts;
    }

    public GetProductChildParams getRequestParams() {
        return requestParams;
    }

    public void setInstallmentConditions(List<String> installmentConditions) {
        this.installmentConditions = installmentConditions;
    }

    public void setInstallmentInfo(InstallmentInfo installmentInfo) {
        this.installmentInfo = installmentInfo;
    }

    public void setInstallments(List<Installment> installments) {
        this.installments = installments;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public void setProductDetails(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }

    public void setRelatedProducts(List<RelatedProduct> relatedProducts) {
        this.relatedProducts = relatedProducts;
    }

    public void setRequestParams(GetProductChildParams requestParams) {
        this.requestParams = requestParams;
    }

    @Override
    public String toString() {
        // Prints only related products, options, product details and installment conditions; the
        // other fields do not appear.
        return "ProductDetailResponse{"
                + "relatedProducts = '"
                + relatedProducts
                + '\''
                + ",options = '"
                + options
                + '\''
                + ",productDetails = '"
                + productDetails
                + '\''
                + ",installmentConditions = '"
                + installmentConditions
                + '\''
                + "}";
    }
}
