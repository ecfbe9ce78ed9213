/*
 * Pairs a field code with a filter type, read by Gson from "code" and "type" and passed between
 * Android components as a Parcelable. Both fields go into the parcel through writeValue and come
 * back through readValue in the same order, code then type.
 */
package com.syrira.apps.data.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Filter implements Parcelable
{

    /**
     * field code
     */
    @SerializedName("code")
    public String code;

    /**
     * filter type
     */
    @SerializedName("type")
    public Type type;

    public final static Creator<Filter> CREATOR = new Creator<Filter>() {
        @SuppressWarnings({
            "unchecked"
        })
        public Filter createFromParcel(Parcel in) {
            Filter instance = new Filter();
            instance.code = ((String) in.readValue((String.class.getClassLoader())));
            // The cast must match whatever readValue rebuilds from the entry writeToParcel wrote
            // for type; if type was null, it comes back null.
            instance.type = ((Type) in.readValue((Type.class.getClassLoader())));
            return instance;
        }

        public Filter[] newArray(int size) {
            return (new Filter[size]);
        }

    }
    ;


    /**
     * Plain string constants; nothing in this class compares them with code or type.
     */
    public static final String CATEGORY = "category";
    public static final String PRICE = "price";
    public static final String FACET = "facet";


    public String getCode() {
        return code;
    }

    public Type getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Filter() {
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * Sets code and returns this instance, so withType can follow in the same expression.
     */
    public Filter withCode(final String code) {
        this.code = code;
        return this;
    }

    public Filter withType(final Type type) {
        this.type = type;
        return this;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(code);
        dest.writeValue(type);
    }

    /**
     * 
     * @param code
     *     field code
     * @param type
     *     filter type
     */
    public Filter(String code, Type type) {
        super();
        this.code = code;
        this.type = type;
    }

}
