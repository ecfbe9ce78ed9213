/*
 * Holds one facet value of a search result with its count and whether it is selected. Gson fills
 * it from the "value", "count" and "selected" keys, and it is passed between Android components
 * through a Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order (value, then count, then selected), because the parcel carries no field names.
 */
package com.syrira.apps.data.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class FacetResult implements Parcelable, Serializable
{

    /**
     * the label
     */
    @SerializedName("value")
    public String value;

    /**
     * product count
     */
    @SerializedName("count")
    public int count;

    /**
     * Stays false when a JSON reply has no "selected" key, and the two-argument constructor never
     * sets it.
     */
    @SerializedName("selected")
    public boolean selected;

    public final static Creator<FacetResult> CREATOR = new Creator<FacetResult>() {
        @SuppressWarnings({
            "unchecked"
        })
        public FacetResult createFromParcel(Parcel in) {
            FacetResult instance = new FacetResult();
            instance.value = ((String) in.readValue((String.class.getClassLoader())));
            // readValue returns a boxed Integer, which the cast unboxes; writeToParcel wrote it
            // from a primitive int, so the entry is never null here.
            instance.count = ((int) in.readValue((int.class.getClassLoader())));
            // Read as a single byte because writeToParcel stores the flag as 1 or 0 rather than
            // with writeValue; any non-zero byte counts as true.
            instance.selected = (in.readByte() != 0);
            return instance;
        }

        public FacetResult[] newArray(int size) {
            return (new FacetResult[size]);
        }

    }
    ;

    public int getCount() {
        return count;
    }
    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public FacetResult() {
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Each with-method sets its field on this instance and returns it, so calls can be chained,
     * e.g. new FacetResult().withValue(v).withCount(3).
     */
    public FacetResult withCount(final int count) {
        this.count = count;
        return this;
    }

    public FacetResult withSelected(final boolean selected) {
        this.selected = selected;
        return this;
    }


    public FacetResult withValue(final String value) {
        this.value = value;
        return this;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(value);
        dest.writeValue(count);
        dest.writeByte(((byte) ((selected) ? 1 : 0)));
    }

    /**
     * 
     * @param value
     *     the label
     * @param count
     *     product count
     */
    public FacetResult(String value, int count) {
        super();
        this.value = value;
        this.count = count;

    }

}
