/*
 * Collects one product's detail reply: the main ProductModel, option products and option groups, a
 * ProductReviewModel, related products, installments and installment descriptions. Gson builds it
 * through the empty constructor, so the five list fields start as empty ArrayLists and stay empty,
 * not null, when their keys are absent. productDetail and reviewProduct have no initializer and
 * stay null in that case. Each field has a plain getter and setter that pass the same reference
 * through without copying.
 */
package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v2.Installment;
import com.syrira.apps.data.models.v2.InstallmentDescription;
import com.syrira.apps.data.models.v2.OptionModelGroup;
import com.syrira.apps.data.models.v2.ProductModel;
import com.syrira.apps.data.models.v2.ProductRelatedModel;
import com.syrira.apps.data.models.v2.ProductReviewModel;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetProductDetailResponse {
    @SerializedName("productDetails")
    public ProductModel productDetail;
    /**
     * The initializer runs for each instance, so no two objects share a list; a key present as
     * JSON null still replaces the list with null.
     */
    @SerializedName("optionProducts")
    public List<ProductModel> optionProducts = new ArrayList<>();
    @SerializedName("reviewProduct")
    public ProductReviewModel reviewProduct;
    @SerializedName("relatedProducts")
    public List<ProductRelatedModel> relatedProducts = new ArrayList<>();
    @SerializedName("optionGroups")
    public List<OptionModelGroup> optionGroups = new ArrayList<>();
    @SerializedName("installments")
    public List<Installment> installments = new ArrayList<>();
    @SerializedName("installmentDescription")
    public List<InstallmentDescription> installmentDescription = new ArrayList<>();

    public GetProductDetailResponse(){

    }

    public List<InstallmentDescription> getInstallmentDescription() {
        return installmentDescription;
    }

    public List<Installment> getInstallments() {
        return installments;
    }

    public List<OptionModelGroup> getOptionGroups() {
        return optionGroups;
    }

    public List<ProductModel> getOptionProducts() {
        return optionProducts;
    }

    public ProductModel getProductDetail() {
        return productDetail;
    }

    public List<ProductRelatedModel> getRelatedProducts() {
        return relatedProducts;
    }

    public ProductReviewModel getReviewProduct() {
        return reviewProduct;
    }

    /**
     * Stores the caller's list as given, so passing null makes the getter return null and later
     * edits to the passed list show through.
     */
    public void setInstallmentDescription(List<InstallmentDescription> installmentDescription) {
        this.installmentDescription = installmentDescription;
    }

    public void setInstallments(List<Installment> installments) {
        this.installments = installments;
    }

    public void setOptionGroups(List<OptionModelGroup> optionGroups) {
        this.optionGroups = optionGroups;
    }

    public void setOptionProducts(List<ProductModel> optionProducts) {
        this.optionProducts = optionProducts;
    }

    public void setProductDetail(ProductModel productDetail) {
        this.productDetail = productDetail;
    }

    public void setRelatedProducts(List<ProductRelatedModel> relatedProducts) {
        this.relatedProducts = relatedProducts;
    }

    public void setReviewProduct(ProductReviewModel reviewProduct) {
        this.reviewProduct = reviewProduct;
    }
}
