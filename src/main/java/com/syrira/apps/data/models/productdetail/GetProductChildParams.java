/*
 * Request parameters for fetching a product child. They add the chosen option id, the option value
 * id and a list of option strings to GetProductParams. The parcel wrapper writes these together
 * with the product id, quantity and source taken from the superclass.
 */
package com.syrira.apps.data.models.productdetail;

import java.util.List;

public class GetProductChildParams extends GetProductParams {

    public static final String PARAM_OPTION = "option";

    public List<String> options;

    public long selectedOptionId;

    public long selectedOptionValueId;

    public List<String> getOptions() {
        return options;
    }

    public long getSelectedOptionId() {
        return selectedOptionId;
    }

    public long getSelectedOptionValueId() {
        return selectedOptionValueId;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setSelectedOptionId(long selectedOptionId) {
        this.selectedOptionId = selectedOptionId;
    }

    public void setSelectedOptionValueId(long selectedOptionValueId) {
        this.selectedOptionValueId = selectedOptionValueId;
    }
}
