/*
 * One popular search entry with its name and pos, filled by Gson from "name" and "pos" and passed
 * through a Parcel. writeToParcel writes name then pos, and createFromParcel reads them back in
 * that order.
 */
package com.syrira.apps.data.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PopularSearchResult implements Parcelable
{

    @SerializedName("name")
    public String name;

    /**
     * Stays 0 when the JSON has no "pos" key, since Gson leaves missing primitive fields at their
     * default.
     */
    @SerializedName("pos")
    public int pos;

    public final static Creator<PopularSearchResult> CREATOR = new Creator<PopularSearchResult>() {
        @SuppressWarnings({
            "unchecked"
        })
        public PopularSearchResult createFromParcel(Parcel in) {
            PopularSearchResult instance = new PopularSearchResult();
            instance.name = ((String) in.readValue((String.class.getClassLoader())));
            // Unboxes the Integer that readValue returns; a parcel holding null at this position
            // would fail here with a NullPointerException.
            instance.pos = ((int) in.readValue((int.class.getClassLoader())));
            return instance;
        }

        public PopularSearchResult[] newArray(int size) {
            return (new PopularSearchResult[size]);
        }

    }
    ;

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    public PopularSearchResult withName(final String name) {
        this.name = name;
        return this;
    }

    public PopularSearchResult() {
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(pos);
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * Sets both fields at once; withName and withPos set one field each and return this for
     * chaining.
     */
    public PopularSearchResult(String name, int pos) {
        super();
        this.name = name;
        this.pos = pos;
    }

    public PopularSearchResult withPos(final int pos) {
        this.pos = pos;
        return this;
    }

}
