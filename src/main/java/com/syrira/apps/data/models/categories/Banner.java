/*
 * Holds one banner entry mapped from JSON by Gson, with each field bound to the key in its
 * SerializedName, and lets the object travel between Android components as a Parcelable.
 * writeToParcel writes the eight fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two must always be changed together.
 */
package com.syrira.apps.data.models.categories;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Banner implements Parcelable {
    @SerializedName("url")
    public String url;
    @SerializedName("urlMobileApp")
    public String urlMobileApp;
    @SerializedName("label")
    public String label;
    @SerializedName("position")
    public long position;
    @SerializedName("type")
    public String type;
    @SerializedName("target")
    public String target;
    @SerializedName("targetMobileApp")
    public String targetMobileApp;
    @SerializedName("id")
    public long id;

    public Banner() {
    }

    /**
     * Reads fields strictly in writeToParcel's order; the long fields come back boxed as Long and
     * are unboxed by the cast, which works because writeToParcel always writes them as non-null
     * boxed values.
     */
    protected Banner(Parcel in) {
        this.url = (String) in.readValue(String.class.getClassLoader());
        this.urlMobileApp = (String) in.readValue(String.class.getClassLoader());
        this.label = (String) in.readValue(String.class.getClassLoader());
        this.position = (Long) in.readValue(long.class.getClassLoader());
        this.type = (String) in.readValue(String.class.getClassLoader());
        this.target = (String) in.readValue(String.class.getClassLoader());
        this.targetMobileApp = (String) in.readValue(String.class.getClassLoader());
        this.id = (Long) in.readValue(long.class.getClassLoader());

    }

    /**
     * Factory the Android framework looks up by the name CREATOR to rebuild Banner instances and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<Banner> CREATOR = new Parcelable.Creator<Banner>() {


        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }

    };

    public static Parcelable.Creator<Banner> getCREATOR() {
        return CREATOR;
    }

    /**
     * @return The url
     */
    public String getUrl() {
        return url;
    }
    /**
     * @return The urlMobileApp
     */
    public String getUrlMobileApp() {
        return urlMobileApp;
    }
    /**
     * @return The label
     */
    public String getLabel() {
        return label;
    }
    /**
     * @return The position
     */
    public long getPosition() {
        return position;
    }
    /**
     * @return The type
     */
    public String getType() {
        return type;
    }
    /**
     * @return The target
     */
    public String getTarget() {
        return target;
    }
    /**
     * @return The targetMobileApp
     */
    public String getTargetMobileApp() {
        return targetMobileApp;
    }
    /**
     * @return The id
     */
    public long getId() {
        return id;
    }

    /**
     * Zero because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the contract: url, urlMobileApp, label, position, type, target,
     * targetMobileApp, id. A field inserted anywhere must take the same place in the Parcel
     * constructor, or every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.url);
        dest.writeValue(this.urlMobileApp);
        dest.writeValue(this.label);
        dest.writeValue(this.position);
        dest.writeValue(this.type);
        dest.writeValue(this.target);
        dest.writeValue(this.targetMobileApp);
        dest.writeValue(this.id);

    }
}
