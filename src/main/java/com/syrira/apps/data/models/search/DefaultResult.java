/*
 * Holds the fallback content of a search reply: a list of Product, a DefaultMessage and a count,
 * read by Gson from default_products, default_message and default_counts, and made Parcelable by
 * hand. writeToParcel writes the message, the count and the list in that order, and CREATOR reads
 * them back in the same order. The message is nested within this parcel through writeValue.
 */
package com.syrira.apps.data.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DefaultResult implements Parcelable {

    @SerializedName("default_products")
    public List<Product> defaultProducts = null;

    @SerializedName("default_message")
    public DefaultMessage defaultMessage;

    @SerializedName("default_counts")
    public int defaultCounts;

    public static final Parcelable.Creator<DefaultResult> CREATOR = new Creator<DefaultResult>() {

        @Override
        @SuppressWarnings({
                "unchecked"
        })
        public DefaultResult createFromParcel(Parcel in) {
            DefaultResult instance = new DefaultResult();
            instance.defaultMessage = ((DefaultMessage) in.readValue((DefaultMessage.class.getClassLoader())));
            // The count was written as a boxed Integer, so readValue returns an Integer that
            // unboxes into the int field.
            instance.defaultCounts = ((Integer) in.readValue((int.class.getClassLoader())));
            // readList adds into the given list, so it must exist first
            if (instance.defaultProducts == null) {
                instance.defaultProducts = new ArrayList<>();
            }
            // writeList of a null list records a negative size that adds no elements here, so a
            // null list comes back as an empty one.
            in.readList(instance.defaultProducts, (Product.class.getClassLoader()));
            return instance;
        }

        @Override
        public DefaultResult[] newArray(int size) {
            return (new DefaultResult[size]);
        }

    };

    public DefaultResult() {
    }

    public DefaultResult(DefaultMessage defaultMessage, int defaultCounts, List<Product> defaultProducts) {
        super();
        this.defaultMessage = defaultMessage;
        this.defaultCounts = defaultCounts;
        this.defaultProducts = defaultProducts;
    }

    public int getDefaultCounts() {
        return defaultCounts;
    }

    public DefaultMessage getDefaultMessage() {
        return defaultMessage;
    }

    public List<Product> getDefaultProducts() {
        return defaultProducts;
    }

    public void setDefaultCounts(int defaultCounts) {
        this.defaultCounts = defaultCounts;
    }

    public void setDefaultMessage(DefaultMessage defaultMessage) {
        this.defaultMessage = defaultMessage;
    }

    public void setDefaultProducts(List<Product> defaultProducts) {
        this.defaultProducts = defaultProducts;
    }

    public DefaultResult withDefaultCounts(int defaultCounts) {
        this.defaultCounts = defaultCounts;
        return this;
    }

    public DefaultResult withDefaultMessage(DefaultMessage defaultMessage) {
        this.defaultMessage = defaultMessage;
        return this;
    }

    public DefaultResult withDefaultProducts(List<Product> defaultProducts) {
        this.defaultProducts = defaultProducts;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(defaultMessage);
        dest.writeValue(Integer.valueOf(defaultCounts));
        // Elements go through writeValue one by one, so each Product must be a type Parcel can
        // write.
        dest.writeList(defaultProducts);
    }
}
