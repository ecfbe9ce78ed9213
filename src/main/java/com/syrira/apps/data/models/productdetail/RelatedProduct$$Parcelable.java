/*
 * Moves a RelatedProduct group through an Android Parcel: first the relation type and label as
 * strings, then its list of RelatedProductItem entries. writeToParcel and CREATOR each open a
 * fresh IdentityCollection and pass it down to every item. As a result, an item repeated in the
 * list is written in full once and comes back as one shared instance. read must consume fields in
 * the order write emits them.
 */
package com.syrira.apps.data.models.productdetail;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class RelatedProduct$$Parcelable implements Parcelable, ParcelWrapper<com.syrira.apps.data.models.productdetail.RelatedProduct> {

    /**
     * The wrapped group: written by writeToParcel and handed back by getParcel.
     */
    public com.syrira.apps.data.models.productdetail.RelatedProduct relatedProduct$$0;

    public static final Parcelable.Creator<RelatedProduct$$Parcelable> CREATOR = new Parcelable.Creator<com.syrira.apps.data.models.productdetail.RelatedProduct$$Parcelable>() {
        @Override
        public com.syrira.apps.data.models.productdetail.RelatedProduct$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each unparcel starts a new identity table, so sharing is preserved only inside this
            // payload.
            return new com.syrira.apps.data.models.productdetail.RelatedProduct$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public com.syrira.apps.data.models.productdetail.RelatedProduct$$Parcelable[] newArray(int size) {
            return new com.syrira.apps.data.models.productdetail.RelatedProduct$$Parcelable[size];
        }
    };

    public RelatedProduct$$Parcelable(RelatedProduct relatedProduct$$2) {
        relatedProduct$$0 = relatedProduct$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(relatedProduct$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.syrira.apps.data.models.productdetail.RelatedProduct relatedProduct, Parcel parcel, int flags, IdentityCollection identity) {
        // A group already in the table writes only its key; otherwise the new key from put
        // precedes its fields.
        int identity$$1 = identity.getKey(relatedProduct);
        if (identity$$1 != -1) {
            parcel.writeInt(identity$$1);
        } else {
            parcel.writeInt(identity.put(relatedProduct));
            parcel.writeString(relatedProduct.getRelationType());
            parcel.writeString(relatedProduct.getRelatedLabel());
            // A null products list writes -1; otherwise the size is written, then each item. For
            // example, a list [a, b, a] writes 3, then a in full, then b in full, then only a's
            // key, because the item wrapper already finds a in the table.
            if (relatedProduct.getProducts() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(relatedProduct.getProducts().size());
                for (com.syrira.apps.data.models.productdetail.RelatedProductItem relatedProductItem : relatedProduct.getProducts()) {
                    com.syrira.apps.data.models.productdetail.RelatedProductItem$$Parcelable.write(relatedProductItem, parcel, flags, identity);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.syrira.apps.data.models.productdetail.RelatedProduct getParcel() {
        return relatedProduct$$0;
    }

    public static com.syrira.apps.data.models.productdetail.RelatedProduct read(Parcel parcel$$1, IdentityCollection identity) {
        // The key comes first: a known key returns the existing group, and a reserved one aborts
        // as a loop.
        int identity$$0 = parcel$$1.readInt();
        if (identity.containsKey(identity$$0)) {
            if (identity.isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RelatedProduct) identity.get(identity$$0);
        }
        // The group is placed in the table before its items are read, so the item reads run with
        // the group already registered.
        int identity$$1 = identity.reserve();
        com.syrira.apps.data.models.productdetail.RelatedProduct relatedProduct = new RelatedProduct();
        identity.put(identity$$1, relatedProduct);
        relatedProduct.setRelationType(parcel$$1.readString());
        relatedProduct.setRelatedLabel(parcel$$1.readString());
        int size$$0 = parcel$$1.readInt();
        java.util.ArrayList<com.syrira.apps.data.models.productdetail.RelatedProductItem> list$$0;
        // A negative size gives null; otherwise an ArrayList is built. In the [a, b, a] example,
        // positions 0 and 2 receive the same RelatedProductItem object.
        if (size$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new java.util.ArrayList<com.syrira.apps.data.models.productdetail.RelatedProductItem>(size$$0);
            for (int i$$0 = 0;i$$0 < size$$0; i$$0++) {
                list$$0.add(com.syrira.apps.data.models.productdetail.RelatedProductItem$$Parcelable.read(parcel$$1, identity));
            }
        }
        relatedProduct.setProducts(list$$0);
        // Final registration under the parcel's key, for any later back-reference to this group.
        identity.put(identity$$0, relatedProduct);
        return relatedProduct;
    }
}
