/*
 * Moves a NotificationProduct through an Android Parcel, using the same id-prefixed scheme as the
 * Address wrapper. The first write of an instance emits its id, product id and email, and later
 * writes emit only the id. read rebuilds each object, or reuses an earlier one, by that id.
 */
package com.syrira.apps.data.models.v4;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class NotificationProduct$$Parcelable implements Parcelable, ParcelWrapper<NotificationProduct> {
    public NotificationProduct notificationProduct$$0;
    public static final NotificationProduct$$Parcelable.Creator<NotificationProduct$$Parcelable> CREATOR = new NotificationProduct$$Parcelable.Creator<NotificationProduct$$Parcelable>() {
        public NotificationProduct$$Parcelable createFromParcel(Parcel parcel) {
            return new NotificationProduct$$Parcelable(NotificationProduct$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public NotificationProduct$$Parcelable[] newArray(int size) {
            return new NotificationProduct$$Parcelable[size];
        }
    };

    public NotificationProduct$$Parcelable(NotificationProduct notificationProduct) {
        this.notificationProduct$$0 = notificationProduct;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.notificationProduct$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(NotificationProduct notificationProduct, Parcel parcel, int flags, IdentityCollection identity) {
        int identityHash = identity.getKey(notificationProduct);
        // A key other than -1 means this instance was already written with this collection, so
        // only its id is written.
        if(identityHash != -1) {
            parcel.writeInt(identityHash);
        } else {
            parcel.writeInt(identity.put(notificationProduct));
            // read must take back the long and then the string, in this same order.
            parcel.writeLong(notificationProduct.getProductId());
            parcel.writeString(notificationProduct.getEmail());
        }
    }

    public static NotificationProduct read(Parcel parcel, IdentityCollection identity) {
        int id = parcel.readInt();
        if(identity.containsKey(id)) {
            // A reserved id means its object is still being built when the id shows up again. That
            // loop cannot be resolved, so reading stops.
            if(identity.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (NotificationProduct)identity.get(id);
            }
        } else {
            // Registers the empty object before reading its fields, then stores it under the
            // parcel's id so later back-references return it.
            int reservedId = identity.reserve();
            NotificationProduct notificationProduct = new NotificationProduct();
            identity.put(reservedId, notificationProduct);
            notificationProduct.setProductId(parcel.readLong());
            notificationProduct.setEmail(parcel.readString());
            identity.put(id, notificationProduct);
            return notificationProduct;
        }
    }

    public NotificationProduct getParcel() {
        return this.notificationProduct$$0;
    }
}
