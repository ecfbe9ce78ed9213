package com.syrira.apps.data.models.productdetail;

import org.parceler.Parcel;

/**
 * One value of a product option (for example a size or a colour): its id, the text shown and whether it is the chosen one.
 */
@Parcel
public class OptionValuesItem {

    public long optionValueId;
    public String value;
    public boolean selected;

    public long getOptionValueId() {
        return optionValueId;
    }

    public void setOptionValueId(long optionValueId) {
        this.optionValueId = optionValueId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
