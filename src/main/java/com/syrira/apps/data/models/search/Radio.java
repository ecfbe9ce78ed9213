/*
 * Wraps a single string that Gson reads from the "value" key. It travels through a Parcel as one
 * writeValue entry, which createFromParcel reads back with readValue.
 */
package com.syrira.apps.data.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Radio implements Parcelable
{

    @SerializedName("value")
    public String value;

    public final static Creator<Radio> CREATOR = new Creator<Radio>() {
        @SuppressWarnings({
            "unchecked"
        })
        public Radio createFromParcel(Parcel in) {
            Radio instance = new Radio();
            // A null value written by writeToParcel comes back as null.
            instance.value = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public Radio[] newArray(int size) {
            return (new Radio[size]);
        }

    }
    ;

    public Radio() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Sets value and returns this, so new Radio().withValue(v) ends up with the same content as
     * new Radio(v).
     */
    public Radio withValue(final String value) {
        this.value = value;
        return this;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(value);
    }

    public Radio(String value) {
        super();
        this.value = value;
    }

}
