package com.syrira.apps.data.models.categories;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for the top-level category list.
 */
public class CategoryResponse implements Parcelable {
    @SerializedName("categories")
    public List<Category> categories = null;

    public CategoryResponse() {
    }

    public static final Parcelable.Creator<CategoryResponse> CREATOR = new Parcelable.Creator<CategoryResponse>() {


        @Override
        public CategoryResponse createFromParcel(Parcel source) {
            // Reads the one list writeToParcel wrote into a new CategoryResponse's categories.
            CategoryResponse response = new CategoryResponse();
            if (response.categories == null) {
                response.categories = new ArrayList();
            }
            source.readList(response.categories, Category.class.getClassLoader());
            return response;
        }

        @Override
        public CategoryResponse[] newArray(int size) {
            return new CategoryResponse[size];
        }

    };

    public static Parcelable.Creator<CategoryResponse> getCREATOR() {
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
        // When categories is null a null list is written, which the reading side reads back as an
        // empty list.
        if (this.categories != null) {
            dest.writeList(this.categories);
        } else {
            dest.writeList(null);
        }
    }
}
