/*
 * Related-product entry that inherits all ProductDetails state, adding nothing.
 */
package com.syrira.apps.data.models.productdetail;

public class RelatedProductItem extends com.syrira.apps.data.models.productdetail.ProductDetails {
}
