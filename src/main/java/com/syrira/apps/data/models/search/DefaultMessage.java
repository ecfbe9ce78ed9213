/*
 * Holds a message string and a Request, read by Gson from message and request, and makes them
 * Parcelable by hand. writeToParcel writes message then request with writeValue, and CREATOR reads
 * them back with readValue in that same order, so the two must change together. DefaultResult
 * nests this object in its own parcel through writeValue.
 */
package com.syrira.apps.data.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DefaultMessage implements Parcelable {

    @SerializedName("message")
    public String message;

    @SerializedName("request")
    public Request request;

    public static final Parcelable.Creator<DefaultMessage> CREATOR = new Creator<DefaultMessage>() {


        @Override
        @SuppressWarnings({
                "unchecked"
        })
        public DefaultMessage createFromParcel(Parcel in) {
            DefaultMessage instance = new DefaultMessage();
            // readValue returns Object, so each value is cast to its field type. Its position in
            // the parcel, not a name, decides which field it fills.
            instance.message = ((String) in.readValue((String.class.getClassLoader())));
            instance.request = ((Request) in.readValue((Request.class.getClassLoader())));
            return instance;
        }

        @Override
        public DefaultMessage[] newArray(int size) {
            return (new DefaultMessage[size]);
        }

    };

    public DefaultMessage() {
    }

    public DefaultMessage(String message, Request request) {
        super();
        this.message = message;
        this.request = request;
    }

    public String getMessage() {
        return message;
    }

    public Request getRequest() {
        return request;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public DefaultMessage withMessage(String message) {
        this.message = message;
        return this;
    }

    public DefaultMessage withRequest(Request request) {
        this.request = request;
        return this;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(message);
        dest.writeValue(request);
    }
}
