package com.syrira.apps.models.search

import android.os.Parcel
import android.os.Parcelable
import unnamed.ApiFieldName

data class Product(
    @ApiFieldName("id")
    var id: Long = 0,

    @ApiFieldName("sku")
    var sku: String? = null,

    @ApiFieldName("name")
    var name: String? = null,

    @ApiFieldName("price")
    var price: Double = 0.0,

    @ApiFieldName("special_price")
    var specialPrice: Double = 0.0,

    @ApiFieldName("image")
    var image: String? = null,

    @ApiFieldName("desc")
    var desc: String? = null,

    @ApiFieldName("special_date_start")
    var specialDateStart: String? = null,

    @ApiFieldName("special_date_end")
    var specialDateEnd: String? = null,

    @ApiFieldName("created_at")
    var createdAt: String? = null,

    @ApiFieldName("url")
    var url: String? = null,

    @ApiFieldName("rating")
    var rating: Float = 0f,

    @ApiFieldName("discount_percent")
    var discountPercent: Float = 0f,

    @ApiFieldName("is_new")
    var isNew: Boolean = false,

    @ApiFieldName("show_price_flag")
    var showPrice: Boolean = false,

    @ApiFieldName("strike_through_flag")
    var strikeThrough: Boolean = false,

    @ApiFieldName("discount_percent_flag")
    var discountPercentFlag: Boolean = false,

    @ApiFieldName("brand")
    var brand: String? = null,

    @ApiFieldName("category")
    var category: String? = null
): Parcelable {

    class ProductCreator : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            // Arguments are positional and must follow the exact write order in writeToParcel;
            // swapping two same-typed reads, such as price and specialPrice, would silently
            // exchange values.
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

    /**
     * Field order here is the wire format: long, two strings, two doubles, six strings, two
     * floats, four boolean ints, two strings. Adding a property means adding it at the same
     * position in createFromParcel.
     */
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
        // Non-null Boolean, so the comparison with true only maps it to 1 or 0.
        dest.writeInt(if (isNew == true) 1 else 0)
        dest.writeInt(if (showPrice == true) 1 else 0)
        dest.writeInt(if (strikeThrough == true) 1 else 0)
        dest.writeInt(if (discountPercentFlag == true) 1 else 0)
        // Null strings are written as null and read back as null, so optional text fields
        // round-trip unchanged.
        dest.writeString(brand)
        dest.writeString(category)
    }

}
