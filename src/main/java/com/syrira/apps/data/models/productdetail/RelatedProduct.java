/*
 * Plain data holder for one group of related products: a relation type, a display label and the
 * list of items. Each field is public and also reachable through its getter and setter.
 */
package com.syrira.apps.data.models.productdetail;

import java.util.List;

public class RelatedProduct {

    /**
     * Builds a debug string in which the products part relies on the list's own toString, and null
     * fields print as the word null.
     */
    @Override
    public String toString() {
        return new StringBuilder()
                .append("RelatedProductsItem{")
                .append("relationType = '").append(relationType).append('\'')
                .append(",relatedLabel = '").append(relatedLabel).append('\'')
                .append(",products = '").append(products).append('\'')
                .append("}")
                .toString();
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public String relationType;

    public String getRelatedLabel() {
        return relatedLabel;
    }

    public void setRelatedLabel(String relatedLabel) {
        this.relatedLabel = relatedLabel;
    }

    public String relatedLabel;

    public List<RelatedProductItem> getProducts() {
        return products;
    }

    public void setProducts(List<RelatedProductItem> products) {
        this.products = products;
    }

    public List<RelatedProductItem> products;
}
