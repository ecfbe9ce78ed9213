/*
 * Holds one product from a search reply, filled by Gson from snake_case keys such as
 * "special_price" and "discount_percent_flag", and passed between Android components as a
 * Parcelable. writeToParcel writes all nineteen fields with writeValue, and
 * CREATOR.createFromParcel reads them back in exactly the same order, id first and category last.
 * Adding, removing or reordering a field means changing both lists together; otherwise every later
 * field is read into the wrong slot. Dates and the url are kept as the strings the reply sends and
 * are never parsed here.
 */
package com.syrira.apps.data.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Product implements Parcelable
{

    /**
     * product id
     */
    @SerializedName("id")
    public long id;

    /**
     * product sku
     */
    @SerializedName("sku")
    public String sku;

    /**
     * product name
     */
    @SerializedName("name")
    public String name;

    /**
     * product price
     */
    @SerializedName("price")
    public double price;

    /**
     * special product price
     */
    @SerializedName("special_price")
    public double specialPrice;

    /**
     * product image
     */
    @SerializedName("image")
    public String image;

    /**
     * product description
     */
    @SerializedName("desc")
    public String desc;

    /**
     * special date start
     */
    @SerializedName("special_date_start")
    public String specialDateStart;

    /**
     * special date end
     */
    @SerializedName("special_date_end")
    public String specialDateEnd;

    /**
     * date create
     */
    @SerializedName("created_at")
    public String createdAt;

    /**
     * Read from "url" and kept as an unparsed string; null when the key is missing.
     */
    @SerializedName("url")
    public String url;

    /**
     * product rating
     */
    @SerializedName("rating")
    public float rating;

    /**
     * discount percent
     */
    @SerializedName("discount_percent")
    public float discountPercent;

    /**
     * The getter for this field is getIsNew. Gson and the parcel use only the field, so renaming
     * the getter changes neither.
     */
    @SerializedName("is_new")
    public boolean isNew;

    @SerializedName("show_price_flag")
    public boolean showPrice;

    /**
     * Like the other flags, false when the key is absent, since Gson leaves unset primitive fields
     * at their default.
     */
    @SerializedName("strike_through_flag")
    public boolean strikeThrough;

    /**
     * Separate from discountPercent: this is the boolean from "discount_percent_flag", and the
     * other is the float from "discount_percent". Nothing here ties the two together.
     */
    @SerializedName("discount_percent_flag")
    public boolean discountPercentFlag;

    /**
     * brand and category have getters and setters but no with-methods, so they cannot be set
     * within a with-chain.
     */
    @SerializedName("brand")
    public String brand;

    /**
     * The last field in both parcel lists. A field appended after it must go at the end of
     * writeToParcel and of createFromParcel alike.
     */
    @SerializedName("category")
    public String category;

    /**
     * Parcelable requires this public static field under this exact name; Android looks it up to
     * rebuild a Product from a parcel.
     */
    public final static Creator<Product> CREATOR = new Creator<Product>() {
        @SuppressWarnings({
            "unchecked"
        })
        public Product createFromParcel(Parcel in) {
            // Starts from the no-argument constructor, then overwrites every field from the parcel
            // in write order.
            Product instance = new Product();
            // Each primitive cast unboxes the Long, Double, Float or Boolean that readValue
            // returns. The class-loader argument is null for primitive classes, which is fine
            // because these boxed types need no loader.
            instance.id = ((long) in.readValue((long.class.getClassLoader())));
            instance.sku = ((String) in.readValue((String.class.getClassLoader())));
            instance.name = ((String) in.readValue((String.class.getClassLoader())));
            // price and specialPrice are separate doubles read one after the other; nothing here
            // checks how the special price relates to the regular one.
            instance.price = ((double) in.readValue((double.class.getClassLoader())));
            instance.specialPrice = ((double) in.readValue((double.class.getClassLoader())));
            instance.image = ((String) in.readValue((String.class.getClassLoader())));
            instance.desc = ((String) in.readValue((String.class.getClassLoader())));
            instance.specialDateStart = ((String) in.readValue((String.class.getClassLoader())));
            instance.specialDateEnd = ((String) in.readValue((String.class.getClassLoader())));
            instance.createdAt = ((String) in.readValue((String.class.getClassLoader())));
            instance.url = ((String) in.readValue((String.class.getClassLoader())));
            // rating and discountPercent come back as Float because writeToParcel wrote float
            // fields; casting such an entry to double would throw ClassCastException.
            instance.rating = ((float) in.readValue((float.class.getClassLoader())));
            instance.discountPercent = ((float) in.readValue((float.class.getClassLoader())));
            // The four flags are stored as boxed Boolean values, unlike FacetResult, which writes
            // its flag as a byte; each class must read a flag the same way it writes it.
            instance.isNew = ((boolean) in.readValue((boolean.class.getClassLoader())));
            instance.showPrice = ((boolean) in.readValue((boolean.class.getClassLoader())));
            instance.strikeThrough = ((boolean) in.readValue((boolean.class.getClassLoader())));
            instance.discountPercentFlag = ((boolean) in.readValue((boolean.class.getClassLoader())));
            instance.brand = ((String) in.readValue((String.class.getClassLoader())));
            instance.category = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        // Lets the platform build a typed array when a parcel holds a Product[].
        public Product[] newArray(int size) {
            return (new Product[size]);
        }

    }
    ;

    /**
     * product desc
     * 
     * @return
     *     The desc
     */
    public String getDesc() {
        return desc;
    }

    /**
     * product desc
     * 
     * @param desc
     *     The desc
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Product withDesc(final String desc) {
        this.desc = desc;
        return this;
    }

    /**
     * date create
     * 
     * @return
     *     The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * date create
     * 
     * @param createdAt
     *     The createdAt
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Product withCreatedAt(final String createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    /**
     * 
     * @return
     *     The url
     */
    public String getUrl() {
        return url;
    }

    /**
     * 
     * @param url
     *     The url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public Product withUrl(final String url) {
        this.url = url;
        return this;
    }

    /**
     * 
     * @return
     *     The rating
     */
    public float getRating() {
        return rating;
    }

    /**
     * 
     * @param rating
     *     The rating
     */
    public void setRating(float rating) {
        this.rating = rating;
    }

    public Product withRating(final float rating) {
        this.rating = rating;
        return this;
    }

    /**
     * 
     * @return
     *     The discountPercent
     */
    public float getDiscountPercent() {
        return discountPercent;
    }

    /**
     * 
     * @param discountPercent
     *     The discountPercent
     */
    public void setDiscountPercent(float discountPercent) {
        this.discountPercent = discountPercent;
    }

    /**
     * Sets discountPercent, although it is named withPercentDiscount rather than after the field;
     * returns this for chaining.
     */
    public Product withPercentDiscount(final float discountPercent) {
        this.discountPercent = discountPercent;
        return this;
    }

    /**
     * 
     * @return
     *     The isNew
     */
    public boolean getIsNew() {
        // Returns the isNew field. Gson reads and writes the field directly, not through this
        // getter.
        return isNew;
    }

    /**
     * 
     * @param isNew
     *     The is_new
     */
    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public Product withIsNew(final boolean isNew) {
        this.isNew = isNew;
        return this;
    }

    /**
     * 
     * @return
     *     The showPrice
     */
    public boolean getShowPrice() {
        return showPrice;
    }

    /**
     * 
     * @param showPrice
     *     The show_price_flag
     */
    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public Product withShowPrice(final boolean showPrice) {
        this.showPrice = showPrice;
        return this;
    }

    /**
     * 
     * @return
     *     The strikeThrough
     */
    public boolean getStrikeThrough() {
        return strikeThrough;
    }

    /**
     * 
     * @param strikeThrough
     *     The strike_through_flag
     */
    public void setStrikeThrough(boolean strikeThrough) {
        this.strikeThrough = strikeThrough;
    }

    public Product withStrikeThrough(final boolean strikeThrough) {
        this.strikeThrough = strikeThrough;
        return this;
    }

    /**
     * 
     * @return
     *     The discountPercentFlag
     */
    public boolean getDiscountPercentFlag() {
        return discountPercentFlag;
    }

    /**
     * 
     * @param discountPercentFlag
     *     The discount_percent_flag
     */
    public void setDiscountPercentFlag(boolean discountPercentFlag) {
        this.discountPercentFlag = discountPercentFlag;
    }

    public Product withDiscountPercentFlag(final boolean discountPercentFlag) {
        this.discountPercentFlag = discountPercentFlag;
        return this;
    }

    /**
     * 
     * @return
     *     The brand
     */
    public String getBrand() {
        return brand;
    }

    /**
     * 
     * @param brand
     *     The brand
     */
    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * 
     * @return
     *     The category
     */
    public String getCategory() {
        return category;
    }

    /**
     * 
     * @param category
     *     The category
     */
    public void setCategory(String category) {
        this.category = category;
    }

    public Product() {
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * writeValue tags each entry with its type before the value, so createFromParcel can use
     * readValue. Null strings are written as null entries and read back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(sku);
        dest.writeValue(name);
        dest.writeValue(price);
        dest.writeValue(specialPrice);
        dest.writeValue(image);
        dest.writeValue(desc);
        dest.writeValue(specialDateStart);
        dest.writeValue(specialDateEnd);
        dest.writeValue(createdAt);
        dest.writeValue(url);
        dest.writeValue(rating);
        dest.writeValue(discountPercent);
        // Booleans go through writeValue as Boolean objects, which createFromParcel unboxes at the
        // matching read.
        dest.writeValue(isNew);
        dest.writeValue(showPrice);
        dest.writeValue(strikeThrough);
        dest.writeValue(discountPercentFlag);
        dest.writeValue(brand);
        dest.writeValue(category);
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    public Product withName(final String name) {
        this.name = name;
        return this;
    }

    /**
     * 
     * @return
     *     The price
     */
    public double getPrice() {
        return price;
    }

    /**
     * 
     * @param price
     *     The price
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public Product withPrice(final double price) {
        this.price = price;
        return this;
    }

    /**
     * 
     * @return
     *     The specialPrice
     */
    public double getSpecialPrice() {
        return specialPrice;
    }

    /**
     * 
     * @param specialPrice
     *     The special_price
     */
    public void setSpecialPrice(double specialPrice) {
        this.specialPrice = specialPrice;
    }

    public Product withSpecialPrice(final double specialPrice) {
        this.specialPrice = specialPrice;
        return this;
    }

    /**
     * 
     * @return
     *     The image
     */
    public String getImage() {
        return image;
    }

    /**
     * 
     * @param image
     *     The image
     */
    public void setImage(String image) {
        this.image = image;
    }

    public Product withImage(final String image) {
        this.image = image;
        return this;
    }

    /**
     * 
     * @return
     *     The specialDateStart
     */
    public String getSpecialDateStart() {
        return specialDateStart;
    }

    /**
     * 
     * @param specialDateStart
     *     The special_date_start
     */
    public void setSpecialDateStart(String specialDateStart) {
        this.specialDateStart = specialDateStart;
    }

    public Product withSpecialDateStart(final String specialDateStart) {
        this.specialDateStart = specialDateStart;
        return this;
    }

    /**
     * 
     * @return
     *     The specialDateEnd
     */
    public String getSpecialDateEnd() {
        return specialDateEnd;
    }

    /**
     * 
     * @param specialDateEnd
     *     The special_date_end
     */
    public void setSpecialDateEnd(String specialDateEnd) {
        this.specialDateEnd = specialDateEnd;
    }

    public Product withSpecialDateEnd(final String specialDateEnd) {
        this.specialDateEnd = specialDateEnd;
        return this;
    }

    /**
     * product id
     * 
     * @return
     *     The id
     */
    public long getId() {
        return id;
    }

    /**
     * product id
     * 
     * @param id
     *     The id
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Returns this after setting id, e.g. new Product().withId(42L).withSku(s) yields one Product
     * with both fields set.
     */
    public Product withId(final long id) {
        this.id = id;
        return this;
    }

    /**
     * product sku
     * 
     * @return
     *     The sku
     */
    public String getSku() {
        return sku;
    }

    /**
     * product sku
     * 
     * @param sku
     *     The sku
     */
    public void setSku(String sku) {
        this.sku = sku;
    }

    public Product withSku(final String sku) {
        this.sku = sku;
        return this;
    }

    /**
     * Takes all nineteen values in the order writeToParcel uses, from id through category.
     * Swapping two arguments of the same type, such as price and specialPrice, still compiles but
     * stores each value in the wrong field.
     */
    public Product(long id, String sku, String name, double price, double specialPrice, String image, String desc, String specialDateStart, String specialDateEnd, String createdAt, String url, float rating,
                   float discountPercent, boolean isNew, boolean showPrice, boolean strikeThrough, boolean discountPercentFlag, String brand, String category) {
        super();
        this.id = id;
        this.sku = sku;
        this.name = name;
        this.price = price;
        this.specialPrice = specialPrice;
        this.image = image;
        this.desc = desc;
        this.specialDateStart = specialDateStart;
        this.specialDateEnd = specialDateEnd;
        this.createdAt = createdAt;
        this.url = url;
        this.rating = rating;
        this.discountPercent = discountPercent;
        this.isNew = isNew;
        this.showPrice = showPrice;
        this.strikeThrough = strikeThrough;
        this.discountPercentFlag = discountPercentFlag;
        this.brand = brand;
        this.category = category;

    }

}
