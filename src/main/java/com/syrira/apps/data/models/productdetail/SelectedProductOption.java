/*
 * Holds the product id, option id and option value id of one chosen option. The no-argument
 * constructor and setters let the parcel wrapper rebuild it field by field.
 */
package com.syrira.apps.data.models.productdetail;

public class SelectedProductOption {
    public long productId;

    public long optionId;

    public long optionValueId;

    /**
     * Used by the parcel reader, which creates an empty instance and then fills the three ids
     * through the setters.
     */
    public SelectedProductOption(){}

    public SelectedProductOption(long productId, long optionId, long optionValueId) {
        this.productId = productId;
        this.optionId = optionId;
        this.optionValueId = optionValueId;
    }

    public long getOptionId() {
        return optionId;
    }

    public long getOptionValueId() {
        return optionValueId;
    }

    public long getProductId() {
        return productId;
    }

    public void setOptionId(long optionId) {
        this.optionId = optionId;
    }

    public void setOptionValueId(long optionValueId) {
        this.optionValueId = optionValueId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    @Override
    public String toString(){
        // Prints the three ids, each in single quotes. For example, ids 5, 2, 9 give productId =
        // '5',optionId = '2',optionValueId = '9'.
        return 
                "OptioValuesItem{" + 
                        "productId = '" + productId + '\'' + 
                        ",optionId = '" + optionId + '\'' + 
                        ",optionValueId = '" + optionValueId + '\'' + 
                        "}";
    }
}
