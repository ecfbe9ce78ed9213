/*
 * Converts a RelatedProductItem to and from an Android Parcel using the same field sequence as
 * ProductDetails$$Parcelable, since the item type adds no fields of its own. The static write
 * emits an identity key and then every inherited field. read creates a RelatedProductItem, not a
 * plain ProductDetails, and fills it in that same order. RelatedProduct$$Parcelable calls these
 * static methods for each list element with a shared identity table, while writeToParcel and
 * CREATOR serve a standalone item. Any field change on ProductDetails requires updating both this
 * file and ProductDetails$$Parcelable in step.
 */
package com.syrira.apps.data.models.productdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrira.apps.data.models.v5.remote.Promo;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcelable holder for a single item passed on its own rather than inside a group.
 */
public class RelatedProductItem$$Parcelable implements Parcelable, ParcelWrapper<com.syrira.apps.data.models.productdetail.RelatedProductItem> {

    /**
     * The instance given to the constructor, which getParcel returns unchanged.
     */
    public com.syrira.apps.data.models.productdetail.RelatedProductItem relatedProductItem$$0;

    /**
     * Static entry point that Android uses to turn parcel data back into this wrapper.
     */
    public static final Parcelable.Creator<RelatedProductItem$$Parcelable> CREATOR = new Parcelable.Creator<com.syrira.apps.data.models.productdetail.RelatedProductItem$$Parcelable>() {
        @Override
        public com.syrira.apps.data.models.productdetail.RelatedProductItem$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new com.syrira.apps.data.models.productdetail.RelatedProductItem$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public com.syrira.apps.data.models.productdetail.RelatedProductItem$$Parcelable[] newArray(int size) {
            // Provides empty slots of the requested length for reading arrays from a Parcel.
            return new com.syrira.apps.data.models.productdetail.RelatedProductItem$$Parcelable[size];
        }
    };

    public RelatedProductItem$$Parcelable(RelatedProductItem relatedProductItem$$2) {
        relatedProductItem$$0 = relatedProductItem$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Identity keys start fresh for every standalone write of an item.
        write(relatedProductItem$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Encodes the item at the parcel's current position. When RelatedProduct$$Parcelable calls it,
     * the shared table lets a duplicate item collapse to its key.
     */
    public static void write(com.syrira.apps.data.models.productdetail.RelatedProductItem relatedProductItem, Parcel parcel, int flags, IdentityCollection identity) {
        // A result of -1 from getKey means the item is new to this table.
        int identity$$1 = identity.getKey(relatedProductItem);
        if (identity$$1 != -1) {
            parcel.writeInt(identity$$1);
        } else {
            // The key goes before the fields, so the reader can choose between a back-reference
            // and a full object from the first int alone.
            parcel.writeInt(identity.put(relatedProductItem));
            // isSelected, isVisible and the other flags use the 1 / 0 int form; for example,
            // isTaken false writes 0.
            parcel.writeInt(relatedProductItem.isManageStock() ? 1 : 0);
            // Rating is a float and needs readFloat on the other side; mixing value widths would
            // throw off every following value.
            parcel.writeFloat(relatedProductItem.getRating());
            parcel.writeInt(relatedProductItem.getDiscount());
            parcel.writeInt(relatedProductItem.getBuyQuantity());
            parcel.writeString(relatedProductItem.getImageCache());
            parcel.writeString(relatedProductItem.getType());
            // Seller data is encoded inline here through its own wrapper, sharing the flags and
            // the identity table.
            com.syrira.apps.data.models.productdetail.SellerData$$Parcelable.write(relatedProductItem.getSellerData(), parcel, flags, identity);
            parcel.writeInt(relatedProductItem.isShowPriceFlag() ? 1 : 0);
            parcel.writeDouble(relatedProductItem.getPrice());
            parcel.writeString(relatedProductItem.getSku());
            parcel.writeString(relatedProductItem.getBrand());
            parcel.writeInt(relatedProductItem.isSelected() ? 1 : 0);
            parcel.writeString(relatedProductItem.getImageSmallCache());
            parcel.writeString(relatedProductItem.getImage());
            // productId takes a long slot, not an int.
            parcel.writeLong(relatedProductItem.getProductId());
            parcel.writeInt(relatedProductItem.getWeight());
            parcel.writeInt(relatedProductItem.getMaxSaleQuantity());
            parcel.writeString(relatedProductItem.getFlashSaleEndTime());
            parcel.writeString(relatedProductItem.getShortDescription());
            parcel.writeInt(relatedProductItem.isVisible() ? 1 : 0);
            parcel.writeInt(relatedProductItem.isAlfaProduct() ? 1 : 0);
            // Image list: -1 for null, otherwise the count and then each ImageObject record. For
            // example, three images produce 3 followed by three records.
            if (relatedProductItem.getImageObject() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(relatedProductItem.getImageObject().size());
                for (com.syrira.apps.data.models.v2.ImageObject imageObject : relatedProductItem.getImageObject()) {
                    com.syrira.apps.data.models.v2.ImageObject$$Parcelable.write(imageObject, parcel, flags, identity);
                }
            }
            parcel.writeString(relatedProductItem.getImageThumbCache());
            parcel.writeInt(relatedProductItem.getInstallment());
            parcel.writeString(relatedProductItem.getName());
            parcel.writeString(relatedProductItem.getImageSmall());
            parcel.writeString(relatedProductItem.getFlashSaleStartTime());
            parcel.writeInt(relatedProductItem.getStatus());
            parcel.writeInt(relatedProductItem.getCurrentMaxLimit());
            parcel.writeString(relatedProductItem.getSpecialStartDate());
            parcel.writeString(relatedProductItem.getFlashStartDate());
            parcel.writeString(relatedProductItem.getDescription());
            parcel.writeInt(relatedProductItem.getMinSaleQuantity());
            parcel.writeInt(relatedProductItem.isCertainArea() ? 1 : 0);
            parcel.writeString(relatedProductItem.getCategoryName());
            parcel.writeString(relatedProductItem.getDiscountText());
            // Promo bypasses the identity table and uses Java serialization.
            parcel.writeSerializable(relatedProductItem.getPromo());
            parcel.writeInt(relatedProductItem.getMinQuantity());
            parcel.writeInt(relatedProductItem.isTaken() ? 1 : 0);
            parcel.writeString(relatedProductItem.getImageThumb());
            parcel.writeDouble(relatedProductItem.getSpecialPrice());
            parcel.writeString(relatedProductItem.getSpecialEndDate());
            parcel.writeInt(relatedProductItem.isPickupAvailability() ? 1 : 0);
            parcel.writeInt(relatedProductItem.isMultiFC() ? 1 : 0);
            parcel.writeInt(relatedProductItem.isBayarDiTempat() ? 1 : 0);
            parcel.writeInt(relatedProductItem.getQuantity());
            parcel.writeInt(relatedProductItem.isBayarDiToko() ? 1 : 0);
            parcel.writeInt(relatedProductItem.getQuantityIncrement());
            parcel.writeInt(relatedProductItem.isNew() ? 1 : 0);
            parcel.writeInt(relatedProductItem.getRatingCount());
            parcel.writeInt(relatedProductItem.isIsGroceries() ? 1 : 0);
            // Tier prices close the record, so the reader stops right after the last TierPrice.
            if (relatedProductItem.getTierPrices() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(relatedProductItem.getTierPrices().size());
                for (com.syrira.apps.data.models.v4.TierPrice tierPrice : relatedProductItem.getTierPrices()) {
                    com.syrira.apps.data.models.v4.TierPrice$$Parcelable.write(tierPrice, parcel, flags, identity);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special contents are reported.
        return 0;
    }

    @Override
    public com.syrira.apps.data.models.productdetail.RelatedProductItem getParcel() {
        return relatedProductItem$$0;
    }

    /**
     * Reads one item in the exact order write used and returns it, or returns the earlier instance
     * when the key repeats.
     */
    public static com.syrira.apps.data.models.productdetail.RelatedProductItem read(Parcel parcel$$1, IdentityCollection identity) {
        int identity$$0 = parcel$$1.readInt();
        if (identity.containsKey(identity$$0)) {
            // A reserved key signals an instance loop, and reading stops with
            // ParcelerRuntimeException.
            if (identity.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Repeated key: the earlier instance is returned without reading any more data, which
            // matches write sending only the key in that case.
            return (RelatedProductItem) identity.get(identity$$0);
        }
        // The new item is stored in a reserved slot before the nested seller, image and tier-price
        // reads use the same table.
        int identity$$1 = identity.reserve();
        com.syrira.apps.data.models.productdetail.RelatedProductItem relatedProductItem = new RelatedProductItem();
        identity.put(identity$$1, relatedProductItem);
        // Each int flag is decoded with == 1, so a stored 0 or any other value gives false.
        relatedProductItem.setManageStock(parcel$$1.readInt() == 1);
        relatedProductItem.setRating(parcel$$1.readFloat());
        relatedProductItem.setDiscount(parcel$$1.readInt());
        relatedProductItem.setBuyQuantity(parcel$$1.readInt());
        relatedProductItem.setImageCache(parcel$$1.readString());
        relatedProductItem.setType(parcel$$1.readString());
        relatedProductItem.setSellerData(com.syrira.apps.data.models.productdetail.SellerData$$Parcelable.read(parcel$$1, identity));
        relatedProductItem.setShowPriceFlag(parcel$$1.readInt() == 1);
        relatedProductItem.setPrice(parcel$$1.readDouble());
        relatedProductItem.setSku(parcel$$1.readString());
        relatedProductItem.setBrand(parcel$$1.readString());
        relatedProductItem.setSelected(parcel$$1.readInt() == 1);
        relatedProductItem.setImageSmallCache(parcel$$1.readString());
        relatedProductItem.setImage(parcel$$1.readString());
        relatedProductItem.setProductId(parcel$$1.readLong());
        relatedProductItem.setWeight(parcel$$1.readInt());
        relatedProductItem.setMaxSaleQuantity(parcel$$1.readInt());
        relatedProductItem.setFlashSaleEndTime(parcel$$1.readString());
        relatedProductItem.setShortDescription(parcel$$1.readString());
        relatedProductItem.setVisible(parcel$$1.readInt() == 1);
        relatedProductItem.setAlfaProduct(parcel$$1.readInt() == 1);
        // Any negative count restores a null image list; otherwise an ArrayList presized to the
        // count is built.
        int size$$1 = parcel$$1.readInt();
        java.util.ArrayList<com.syrira.apps.data.models.v2.ImageObject> list$$1;
        if (size$$1 < 0) {
            list$$1 = null;
        } else {
            list$$1 = new java.util.ArrayList<com.syrira.apps.data.models.v2.ImageObject>(size$$1);
            for (int i$$1 = 0;i$$1 < size$$1; i$$1++) {
                list$$1.add(com.syrira.apps.data.models.v2.ImageObject$$Parcelable.read(parcel$$1, identity));
            }
        }
        relatedProductItem.setImageObject(list$$1);
        relatedProductItem.setImageThumbCache(parcel$$1.readString());
        relatedProductItem.setInstallment(parcel$$1.readInt());
        relatedProductItem.setName(parcel$$1.readString());
        relatedProductItem.setImageSmall(parcel$$1.readString());
        relatedProductItem.setFlashSaleStartTime(parcel$$1.readString());
        relatedProductItem.setStatus(parcel$$1.readInt());
        relatedProductItem.setCurrentMaxLimit(parcel$$1.readInt());
        relatedProductItem.setSpecialStartDate(parcel$$1.readString());
        relatedProductItem.setFlashStartDate(parcel$$1.readString());
        relatedProductItem.setDescription(parcel$$1.readString());
        relatedProductItem.setMinSaleQuantity(parcel$$1.readInt());
        relatedProductItem.setCertainArea(parcel$$1.readInt() == 1);
        relatedProductItem.setCategoryName(parcel$$1.readString());
        relatedProductItem.setDiscountText(parcel$$1.readString());
        // readSerializable returns a Serializable, hence the Promo cast.
        relatedProductItem.setPromo((Promo) parcel$$1.readSerializable());
        relatedProductItem.setMinQuantity(parcel$$1.readInt());
        relatedProductItem.setTaken(parcel$$1.readInt() == 1);
        relatedProductItem.setImageThumb(parcel$$1.readString());
        relatedProductItem.setSpecialPrice(parcel$$1.readDouble());
        relatedProductItem.setSpecialEndDate(parcel$$1.readString());
        relatedProductItem.setPickupAvailability(parcel$$1.readInt() == 1);
        relatedProductItem.setMultiFC(parcel$$1.readInt() == 1);
        relatedProductItem.setBayarDiTempat(parcel$$1.readInt() == 1);
        relatedProductItem.setQuantity(parcel$$1.readInt());
        relatedProductItem.setBayarDiToko(parcel$$1.readInt() == 1);
        relatedProductItem.setQuantityIncrement(parcel$$1.readInt());
        relatedProductItem.setIsNew(parcel$$1.readInt() == 1);
        relatedProductItem.setRatingCount(parcel$$1.readInt());
        relatedProductItem.setIsGroceries(parcel$$1.readInt() == 1);
        // Tier prices, the final field, use the same null-or-list decoding.
        int size$$2 = parcel$$1.readInt();
        java.util.ArrayList<com.syrira.apps.data.models.v4.TierPrice> list$$2;
        if (size$$2 < 0) {
            list$$2 = null;
        } else {
            list$$2 = new java.util.ArrayList<com.syrira.apps.data.models.v4.TierPrice>(size$$2);
            for (int i$$2 = 0;i$$2 < size$$2; i$$2++) {
                list$$2.add(com.syrira.apps.data.models.v4.TierPrice$$Parcelable.read(parcel$$1, identity));
            }
        }
        relatedProductItem.setTierPrices(list$$2);
        // The item is registered under the key from the parcel, so later references to it in the
        // same read get this object.
        identity.put(identity$$0, relatedProductItem);
        return relatedProductItem;
    }
}
