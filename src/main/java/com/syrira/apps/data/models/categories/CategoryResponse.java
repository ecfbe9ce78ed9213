package com.syrira.apps.data.models.categories;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for the top-level category list. Its CREATOR produces a Category, not a
 * CategoryResponse.
 */
public class CategoryResponse implements Parcelable {
    @SerializedName("categories")
    public List<Category> categories = null;

    public CategoryResponse() {
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {


        @Override
        public Category createFromParcel(Parcel source) {
            // Reads the parcel as one bare list into a new Category's subcategories. Every other
            // field keeps its default.
            Category category = new Category();
            if (category.categories == null) {
                category.categories = new ArrayList();
            }
            source.readList(category.categories, Category.class.getClassLoader());
            return category;
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }

    };

    public static Parcelable.Creator<Category> getCREATOR() {
        return CREATOR;
    }

    /**
     * @return The categories
     */
    public List<Category> getCategories() {
        return categories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When categories is null an empty list marker is written, so the reading side still
        // finds a list to read.
        if (this.categories != null) {
            dest.writeList(this.categories);
        } else {
            dest.writeList(null);
        }
    }
}
