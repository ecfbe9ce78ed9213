/*
 * Holds a product from search results, filled from JSON by Gson through the serialized names and
 * passed between Android components as a Parcelable. writeToParcel writes all nineteen fields in
 * declaration order, and ProductCreator reads them back by position in that same order. The two
 * lists must stay aligned, since a field added to one but not the other shifts every later read.
 */
package com.syrira.apps.models.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("id")
    var id: Long = 0,

    @SerializedName("sku")
    var sku: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("price")
    var price: Double = 0.0,

    @SerializedName("special_price")
    var specialPrice: Double = 0.0,

    @SerializedName("image")
    var image: String? = null,

    @SerializedName("desc")
    var desc: String? = null,

    @SerializedName("special_date_start")
    var specialDateStart: String? = null,

    @SerializedName("special_date_end")
    var specialDateEnd: String? = null,

    @SerializedName("created_at")
    var createdAt: String? = null,

    @SerializedName("url")
    var url: String? = null,

    @SerializedName("rating")
    var rating: Float = 0f,

    @SerializedName("discount_percent")
    var discountPercent: Float = 0f,

    @SerializedName("is_new")
    var isNew: Boolean = false,

    @SerializedName("show_price_flag")
    var showPrice: Boolean = false,

    @SerializedName("strike_through_flag")
    var strikeThrough: Boolean = false,

    @SerializedName("discount_percent_flag")
    var discountPercentFlag: Boolean = false,

    @SerializedName("brand")
    var brand: String? = null,

    @SerializedName("category")
    var category: String? = null
): Parcelable {

    class ProductCreator : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            // Arguments reach the constructor by position, so each read must match both the
            // constructor's parameter order and the write order in writeToParcel. The sequence is
            // a long, two doubles, six strings, two floats, four flag ints and two strings.
            return Product(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = ProductCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(sku)
        dest.writeString(name)
        dest.writeDouble(price)
        dest.writeDouble(specialPrice)
        dest.writeString(image)
        dest.writeString(desc)
        dest.writeString(specialDateStart)
        dest.writeString(specialDateEnd)
        dest.writeString(createdAt)
        dest.writeString(url)
        dest.writeFloat(rating)
        dest.writeFloat(discountPercent)
        // The four flags are written as 1 for true and 0 for false, matching the != 0 checks in
        // ProductCreator.
        dest.writeInt(if (isNew == true) 1 else 0)
        dest.writeInt(if (showPrice == true) 1 else 0)
        dest.writeInt(if (strikeThrough == true) 1 else 0)
        dest.writeInt(if (discountPercentFlag == true) 1 else 0)
        dest.writeString(brand)
        dest.writeString(category)
    }

}
