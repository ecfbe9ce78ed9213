/*
 * Converts GetProductChildParams to and from an Android Parcel through the Parceler library,
 * wrapping one instance so it can travel as a Parcelable. write and read are static so parent
 * wrappers can call them with a shared IdentityCollection. They must handle the fields in exactly
 * the same order, because the parcel holds values with no names. The IdentityCollection lets an
 * instance seen twice be written once and then referred to by its id.
 */
package com.syrira.apps.data.models.productdetail;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class GetProductChildParams$$Parcelable implements Parcelable, ParcelWrapper<GetProductChildParams> {

    /**
     * Instance wrapped by this Parcelable; writeToParcel serializes it and getParcel hands it
     * back.
     */
    public GetProductChildParams getProductChildParams$$0;

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<GetProductChildParams$$Parcelable> CREATOR = new Parcelable.Creator<GetProductChildParams$$Parcelable>() {
        @Override
        public GetProductChildParams$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts a new identity map, so ids from one parcel are never
            // matched against another.
            return new GetProductChildParams$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public GetProductChildParams$$Parcelable[] newArray(int size) {
            return new GetProductChildParams$$Parcelable[size];
        }
    };

    public GetProductChildParams$$Parcelable(GetProductChildParams productChildParams$$2) {
        this.getProductChildParams$$0 = productChildParams$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(getProductChildParams$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(GetProductChildParams productChildParams$$2, Parcel parcel, int flags, IdentityCollection identityTracker) {
        // A key other than -1 means this instance was already written in this pass, so only its id
        // goes out and the reader returns the same object.
        int id = identityTracker.getKey(productChildParams$$2);
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        // A new instance gets a fresh id written ahead of its fields.
        parcel.writeInt(identityTracker.put(productChildParams$$2));

        parcel.writeLong(productChildParams$$2.getSelectedOptionValueId());
        // A null list is written as size -1 and an empty list as 0, so read can tell them apart;
        // ["a", "b"] is written as 2, "a", "b".
        if (productChildParams$$2.getOptions() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(productChildParams$$2.getOptions().size());
            for (java.lang.String string : productChildParams$$2.getOptions()) {
                parcel.writeString(string);
            }
        }
        parcel.writeLong(productChildParams$$2.getSelectedOptionId());
        parcel.writeString(productChildParams$$2.getProductId());
        parcel.writeInt(productChildParams$$2.getQty());
        parcel.writeString(productChildParams$$2.getSource());
    }

    /**
     * Reads fields in the order write put them: selectedOptionValueId, options, selectedOptionId,
     * productId, qty, source. Reordering either side shifts every later value.
     */
    public static GetProductChildParams read(Parcel parcel, IdentityCollection identityTracker) {
        int id = parcel.readInt();
        // An id already known returns the earlier instance. A known id that is still only reserved
        // means the object refers back to itself while being built, which this path cannot
        // resolve.
        if (identityTracker.containsKey(id)) {
            if (identityTracker.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (GetProductChildParams) identityTracker.get(id);
        }
        int reservedId = identityTracker.reserve();
        GetProductChildParams productChildParams$$0 = new GetProductChildParams();
        // The empty instance is registered before its fields are read, so lookups made during the
        // read can find it.
        identityTracker.put(reservedId, productChildParams$$0);

        productChildParams$$0.setSelectedOptionValueId(parcel.readLong());
        int optionSize = parcel.readInt();
        java.util.ArrayList<java.lang.String> options;
        // Size -1 restores null; 0 gives an empty list.
        if (optionSize < 0) {
            options = null;
        } else {
            options = new java.util.ArrayList<java.lang.String>(optionSize);
            for (int i = 0; i < optionSize; i++) {
                options.add((java.lang.String) parcel.readString());
            }
        }
        productChildParams$$0.setOptions(options);
        productChildParams$$0.setSelectedOptionId(parcel.readLong());
        productChildParams$$0.setProductId(parcel.readString());
        productChildParams$$0.setQty(parcel.readInt());
        productChildParams$$0.setSource(parcel.readString());

        // Stores the finished object under the id read from the parcel, so later references to
        // that id return it.
        identityTracker.put(id, productChildParams$$0);

        return productChildParams$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public GetProductChildParams getParcel() {
        return getProductChildParams$$0;
    }
}
