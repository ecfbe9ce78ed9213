package com.syrira.apps.data.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A popup button of an html search promotion: the button shows the title and a tap opens the
 * HTML content in a dialog.
 */
public class Popup implements Parcelable
{

    @SerializedName("title")
    public String title;

    /**
     * html content shown in the popup dialog
     */
    @SerializedName("content")
    public String content;

    /**
     * Reads title then content, in the order writeToParcel writes them.
     */
    public final static Creator<Popup> CREATOR = new Creator<Popup>() {
        public Popup createFromParcel(Parcel in) {
            Popup instance = new Popup();
            instance.title = ((String) in.readValue((String.class.getClassLoader())));
            instance.content = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public Popup[] newArray(int size) {
            return (new Popup[size]);
        }

    }
    ;

    public Popup() {
    }

    public Popup(String title, String content) {
        super();
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(title);
        dest.writeValue(content);
    }

}
