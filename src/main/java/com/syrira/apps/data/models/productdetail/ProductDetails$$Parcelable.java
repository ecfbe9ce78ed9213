/*
 * Converts a ProductDetails to and from an Android Parcel by wrapping it in a Parcelable.
 * writeToParcel and CREATOR.createFromParcel are the entry points; each starts a fresh
 * IdentityCollection and hands off to the static write and read methods. write emits an identity
 * key and then every field in one fixed order, passing SellerData, ImageObject and TierPrice
 * values to their own wrappers. read consumes exactly that sequence. The two methods must stay in
 * lockstep, because adding, removing or reordering a field on one side only shifts every later
 * read.
 */
package com.syrira.apps.data.models.productdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrira.apps.data.models.v5.remote.Promo;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Holds one ProductDetails and exposes it through getParcel once a parcel has been unpacked.
 */
public class ProductDetails$$Parcelable implements Parcelable, ParcelWrapper<com.syrira.apps.data.models.productdetail.ProductDetails> {

    /**
     * The wrapped instance: what writeToParcel serializes and what getParcel returns; only the
     * constructor sets it.
     */
    public com.syrira.apps.data.models.productdetail.ProductDetails productDetails$$0;

    /**
     * Android looks up this static field by name to rebuild the wrapper on the receiving side, so
     * renaming or removing it breaks unparceling.
     */
    public static final Parcelable.Creator<ProductDetails$$Parcelable> CREATOR = new Parcelable.Creator<com.syrira.apps.data.models.productdetail.ProductDetails$$Parcelable>() {
        @Override
        public com.syrira.apps.data.models.productdetail.ProductDetails$$Parcelable createFromParcel(Parcel parcel$$2) {
            // A new IdentityCollection for each top-level read means repeated references are
            // resolved only within this one parcel payload.
            return new com.syrira.apps.data.models.productdetail.ProductDetails$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public com.syrira.apps.data.models.productdetail.ProductDetails$$Parcelable[] newArray(int size) {
            // Only allocates an array of the requested length; its elements stay null until
            // filled.
            return new com.syrira.apps.data.models.productdetail.ProductDetails$$Parcelable[size];
        }
    };

    /**
     * Keeps the reference as given, so later changes to that object show up in whatever is written
     * afterwards.
     */
    public ProductDetails$$Parcelable(ProductDetails productDetails$$2) {
        productDetails$$0 = productDetails$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Starts a fresh identity table for this write, matching the fresh one createFromParcel
        // uses on the read side.
        write(productDetails$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes an identity key and, the first time this instance is seen in the table, all of its
     * fields. Callers that pass the same IdentityCollection across several writes get
     * back-references instead of duplicate copies.
     */
    public static void write(com.syrira.apps.data.models.productdetail.ProductDetails productDetails, Parcel parcel, int flags, IdentityCollection identity) {
        // getKey gives -1 when the instance has not yet been written through this table; any other
        // value is its earlier key.
        int identity$$1 = identity.getKey(productDetails);
        if (identity$$1 != -1) {
            // Repeat occurrence: only the key goes out, and read maps it back to the instance it
            // already built.
            parcel.writeInt(identity$$1);
        } else {
            // put registers the instance and returns its new key. That key is written first so
            // read can tell a fresh object from a back-reference.
            parcel.writeInt(identity.put(productDetails));
            // Booleans travel as int 1 or 0, and read turns them back with == 1, so only a stored
            // 1 means true.
            parcel.writeInt(productDetails.isManageStock() ? 1 : 0);
            parcel.writeFloat(productDetails.getRating());
            parcel.writeInt(productDetails.getDiscount());
            parcel.writeInt(productDetails.getBuyQuantity());
            parcel.writeString(productDetails.getImageCache());
            parcel.writeString(productDetails.getType());
            // SellerData is written through its own wrapper with the same flags and identity
            // table, so its data sits inline at exactly this position in the sequence.
            com.syrira.apps.data.models.productdetail.SellerData$$Parcelable.write(productDetails.getSellerData(), parcel, flags, identity);
            parcel.writeInt(productDetails.isShowPriceFlag() ? 1 : 0);
            // Price and special price are doubles and productId is a long. read must call
            // readDouble and readLong at the matching spots, or every later field is misread.
            parcel.writeDouble(productDetails.getPrice());
            parcel.writeString(productDetails.getSku());
            parcel.writeString(productDetails.getBrand());
            parcel.writeInt(productDetails.isSelected() ? 1 : 0);
            parcel.writeString(productDetails.getImageSmallCache());
            parcel.writeString(productDetails.getImage());
            parcel.writeLong(productDetails.getProductId());
            parcel.writeInt(productDetails.getWeight());
            parcel.writeInt(productDetails.getMaxSaleQuantity());
            parcel.writeString(productDetails.getFlashSaleEndTime());
            parcel.writeString(productDetails.getShortDescription());
            parcel.writeInt(productDetails.isVisible() ? 1 : 0);
            parcel.writeInt(productDetails.isAlfaProduct() ? 1 : 0);
            // Lists are written as a length prefix followed by each element, with -1 marking a
            // null list. For example, two images write 2 and then two ImageObject records, an
            // empty list writes 0, and null writes -1.
            if (productDetails.getImageObject() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(productDetails.getImageObject().size());
                for (com.syrira.apps.data.models.v2.ImageObject imageObject : productDetails.getImageObject()) {
                    com.syrira.apps.data.models.v2.ImageObject$$Parcelable.write(imageObject, parcel, flags, identity);
                }
            }
            parcel.writeString(productDetails.getImageThumbCache());
            parcel.writeInt(productDetails.getInstallment());
            parcel.writeString(productDetails.getName());
            parcel.writeString(productDetails.getImageSmall());
            parcel.writeString(productDetails.getFlashSaleStartTime());
            parcel.writeInt(productDetails.getStatus());
            parcel.writeInt(productDetails.getCurrentMaxLimit());
            parcel.writeString(productDetails.getSpecialStartDate());
            parcel.writeString(productDetails.getFlashStartDate());
            parcel.writeString(productDetails.getDescription());
            parcel.writeInt(productDetails.getMinSaleQuantity());
            parcel.writeInt(productDetails.isCertainArea() ? 1 : 0);
            parcel.writeString(productDetails.getCategoryName());
            parcel.writeString(productDetails.getDiscountText());
            // Promo uses Java serialization instead of a wrapper, so it does not go through the
            // identity table, and read has to cast it back.
            parcel.writeSerializable(productDetails.getPromo());
            parcel.writeInt(productDetails.getMinQuantity());
            parcel.writeInt(productDetails.isTaken() ? 1 : 0);
            parcel.writeString(productDetails.getImageThumb());
            parcel.writeDouble(productDetails.getSpecialPrice());
            parcel.writeString(productDetails.getSpecialEndDate());
            parcel.writeInt(productDetails.isPickupAvailability() ? 1 : 0);
            parcel.writeInt(productDetails.isMultiFC() ? 1 : 0);
            parcel.writeInt(productDetails.isBayarDiTempat() ? 1 : 0);
            parcel.writeInt(productDetails.getQuantity());
            parcel.writeInt(productDetails.isBayarDiToko() ? 1 : 0);
            parcel.writeInt(productDetails.getQuantityIncrement());
            parcel.writeInt(productDetails.isNew() ? 1 : 0);
            parcel.writeInt(productDetails.getRatingCount());
            parcel.writeInt(productDetails.isIsGroceries() ? 1 : 0);
            // Tier prices use the same -1 / size / elements layout as the image list and are the
            // last field, so anything appended must go after this block on both sides.
            if (productDetails.getTierPrices() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(productDetails.getTierPrices().size());
                for (com.syrira.apps.data.models.v4.TierPrice tierPrice : productDetails.getTierPrices()) {
                    com.syrira.apps.data.models.v4.TierPrice$$Parcelable.write(tierPrice, parcel, flags, identity);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }

    @Override
    public com.syrira.apps.data.models.productdetail.ProductDetails getParcel() {
        // Returns the wrapped instance: either the one passed in before writing or the one rebuilt
        // by createFromParcel.
        return productDetails$$0;
    }

    /**
     * Rebuilds a ProductDetails from the current parcel position, reading values in the exact
     * order write produced them. It returns either a new instance or the one already built under
     * the same key.
     */
    public static com.syrira.apps.data.models.productdetail.ProductDetails read(Parcel parcel$$1, IdentityCollection identity) {
        // The first int is the identity key that write places in front in both of its branches.
        int identity$$0 = parcel$$1.readInt();
        if (identity.containsKey(identity$$0)) {
            // A key still marked reserved is treated as an instance loop and aborts with
            // ParcelerRuntimeException instead of returning a partly filled object.
            if (identity.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Back-reference: the object built earlier in this read is returned, so references
            // that were shared when written stay shared.
            return (ProductDetails) identity.get(identity$$0);
        }
        // A slot is reserved and the empty object is stored in it before any field is read, so the
        // nested reads below run with the object already in the table.
        int identity$$1 = identity.reserve();
        com.syrira.apps.data.models.productdetail.ProductDetails productDetails = new ProductDetails();
        identity.put(identity$$1, productDetails);
        // Reads mirror write one for one. For example, a stored 1 yields setManageStock(true), and
        // any other int yields false.
        productDetails.setManageStock(parcel$$1.readInt() == 1);
        productDetails.setRating(parcel$$1.readFloat());
        productDetails.setDiscount(parcel$$1.readInt());
        productDetails.setBuyQuantity(parcel$$1.readInt());
        productDetails.setImageCache(parcel$$1.readString());
        productDetails.setType(parcel$$1.readString());
        // SellerData is read through its wrapper at the same point where write placed it, sharing
        // this identity table.
        productDetails.setSellerData(com.syrira.apps.data.models.productdetail.SellerData$$Parcelable.read(parcel$$1, identity));
        productDetails.setShowPriceFlag(parcel$$1.readInt() == 1);
        productDetails.setPrice(parcel$$1.readDouble());
        productDetails.setSku(parcel$$1.readString());
        productDetails.setBrand(parcel$$1.readString());
        productDetails.setSelected(parcel$$1.readInt() == 1);
        productDetails.setImageSmallCache(parcel$$1.readString());
        productDetails.setImage(parcel$$1.readString());
        productDetails.setProductId(parcel$$1.readLong());
        productDetails.setWeight(parcel$$1.readInt());
        productDetails.setMaxSaleQuantity(parcel$$1.readInt());
        productDetails.setFlashSaleEndTime(parcel$$1.readString());
        productDetails.setShortDescription(parcel$$1.readString());
        productDetails.setVisible(parcel$$1.readInt() == 1);
        productDetails.setAlfaProduct(parcel$$1.readInt() == 1);
        // Any negative size restores null. A size of 0 or more builds a new ArrayList of that
        // capacity, so the list always comes back as an ArrayList whatever List type was written.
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
        productDetails.setImageObject(list$$1);
        productDetails.setImageThumbCache(parcel$$1.readString());
        productDetails.setInstallment(parcel$$1.readInt());
        productDetails.setName(parcel$$1.readString());
        productDetails.setImageSmall(parcel$$1.readString());
        productDetails.setFlashSaleStartTime(parcel$$1.readString());
        productDetails.setStatus(parcel$$1.readInt());
        productDetails.setCurrentMaxLimit(parcel$$1.readInt());
        productDetails.setSpecialStartDate(parcel$$1.readString());
        productDetails.setFlashStartDate(parcel$$1.readString());
        productDetails.setDescription(parcel$$1.readString());
        productDetails.setMinSaleQuantity(parcel$$1.readInt());
        productDetails.setCertainArea(parcel$$1.readInt() == 1);
        productDetails.setCategoryName(parcel$$1.readString());
        productDetails.setDiscountText(parcel$$1.readString());
        // readSerializable returns a Serializable, hence the cast to Promo.
        productDetails.setPromo((Promo) parcel$$1.readSerializable());
        productDetails.setMinQuantity(parcel$$1.readInt());
        productDetails.setTaken(parcel$$1.readInt() == 1);
        productDetails.setImageThumb(parcel$$1.readString());
        productDetails.setSpecialPrice(parcel$$1.readDouble());
        productDetails.setSpecialEndDate(parcel$$1.readString());
        productDetails.setPickupAvailability(parcel$$1.readInt() == 1);
        productDetails.setMultiFC(parcel$$1.readInt() == 1);
        productDetails.setBayarDiTempat(parcel$$1.readInt() == 1);
        productDetails.setQuantity(parcel$$1.readInt());
        productDetails.setBayarDiToko(parcel$$1.readInt() == 1);
        productDetails.setQuantityIncrement(parcel$$1.readInt());
        productDetails.setIsNew(parcel$$1.readInt() == 1);
        productDetails.setRatingCount(parcel$$1.readInt());
        productDetails.setIsGroceries(parcel$$1.readInt() == 1);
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
        productDetails.setTierPrices(list$$2);
        // Registers the finished object under the key read from the parcel, so later
        // back-references carrying that key resolve to this instance.
        identity.put(identity$$0, productDetails);
        return productDetails;
    }
}
