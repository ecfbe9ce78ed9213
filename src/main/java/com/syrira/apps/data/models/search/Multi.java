/*
 * Wraps a list of strings that Gson reads from the "value" key into the field values, and passes
 * the whole list through a Parcel as a single writeValue entry.
 */
package com.syrira.apps.data.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Multi implements Parcelable
{

    /**
     * Collection of values
     */
    @SerializedName("value")
    public List<String> values = null;

    public final static Creator<Multi> CREATOR = new Creator<Multi>() {
        @SuppressWarnings({
            "unchecked"
        })
        public Multi createFromParcel(Parcel in) {
            Multi instance = new Multi();
            // writeToParcel stored the list with writeValue, so readValue rebuilds it as a List;
            // the unchecked cast assumes every element is a String, and a null list comes back
            // null.
            instance.values = ((List<String> ) in.readValue((Object.class.getClassLoader())));
            return instance;
        }

        public Multi[] newArray(int size) {
            return (new Multi[size]);
        }

    }
    ;

    public Multi() {
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    /**
     * Replaces the whole list rather than adding one element, then returns this for chaining.
     */
    public Multi withValue(final List<String> values) {
        this.values = values;
        return this;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(values);
    }

    /**
     * 
     * @param values
     *     Collection of values
     */
    public Multi(List<String> values) {
        super();
        this.values = values;
    }

}
