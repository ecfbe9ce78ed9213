/*
 * Holds a minimum and a maximum as strings from "min_value" and "max_value", filled by Gson and
 * passed through a Parcel. writeToParcel writes minValue then maxValue, and createFromParcel reads
 * them in that order. The values are never parsed as numbers, and nothing here checks that the
 * minimum is at most the maximum, so a reply of "100" and "50" is stored as given.
 */
package com.syrira.apps.data.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Range implements Parcelable
{

    /**
     * minimum value
     */
    @SerializedName("min_value")
    public String minValue;

    /**
     * maximum value
     */
    @SerializedName("max_value")
    public String maxValue;

    public final static Creator<Range> CREATOR = new Creator<Range>() {
        @SuppressWarnings({
            "unchecked"
        })
        public Range createFromParcel(Parcel in) {
            Range instance = new Range();
            instance.minValue = ((String) in.readValue((String.class.getClassLoader())));
            // The second read matches the second writeValue; swapping the two reads would swap min
            // and max.
            instance.maxValue = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public Range[] newArray(int size) {
            return (new Range[size]);
        }

    }
    ;

    /**
     * maximum value
     * 
     * @return
     *     The maxValue
     */
    public String getMaxValue() {
        return maxValue;
    }

    /**
     * maximum value
     * 
     * @param maxValue
     *     The max_value
     */
    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public Range withMaxValue(final String maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    /**
     * minimum value
     * 
     * @return
     *     The minValue
     */
    public String getMinValue() {
        return minValue;
    }

    /**
     * minimum value
     * 
     * @param minValue
     *     The min_value
     */
    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    /**
     * Returns this for chaining, e.g. new Range().withMinValue("0").withMaxValue("500").
     */
    public Range withMinValue(final String minValue) {
        this.minValue = minValue;
        return this;
    }

    public Range() {
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(minValue);
        dest.writeValue(maxValue);
    }

    /**
     * 
     * @param minValue
     *     minimum value
     * @param maxValue
     *     maximum value
     */
    public Range(String minValue, String maxValue) {
        // The arguments are min then max, both Strings, so a call with them swapped compiles
        // without warning.
        super();
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

}
