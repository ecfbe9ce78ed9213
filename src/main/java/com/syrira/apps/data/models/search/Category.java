package com.syrira.apps.data.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A category of a search result: its id, its name and how many of the found products are in it.
 */
public class Category implements Parcelable
{

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    /**
     * product count
     */
    @SerializedName("count")
    public int count;

    /**
     * Reads id, name, count, in the order writeToParcel writes them.
     */
    public final static Creator<Category> CREATOR = new Creator<Category>() {
        public Category createFromParcel(Parcel in) {
            Category instance = new Category();
            instance.id = ((String) in.readValue((String.class.getClassLoader())));
            instance.name = ((String) in.readValue((String.class.getClassLoader())));
            instance.count = ((int) in.readValue((int.class.getClassLoader())));
            return instance;
        }

        public Category[] newArray(int size) {
            return (new Category[size]);
        }

    }
    ;

    public Category() {
    }

    public Category(String id, String name, int count) {
        super();
        this.id = id;
        this.name = name;
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(count);
    }

}
