/*
 * Lets a DeleteRemoteProductCartRequest cross Android Parcel boundaries by wrapping it and writing
 * or reading its two values through Parceler's IdentityCollection. writeToParcel starts write with
 * a fresh collection, and CREATOR starts read with another, so each top-level parcel keeps its own
 * table of objects already seen. write and read must keep the same order, a long and then a
 * string, or read would load the wrong values.
 */
package com.syrira.apps.data.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class DeleteRemoteProductCartRequest$$Parcelable implements Parcelable, ParcelWrapper<DeleteRemoteProductCartRequest> {

    /**
     * The wrapped request; getParcel hands back this same reference.
     */
    public DeleteRemoteProductCartRequest deleteRemoteProductCartRequest$$0;

    public DeleteRemoteProductCartRequest$$Parcelable(DeleteRemoteProductCartRequest deleteRemoteProductCartRequest$$2) {
        deleteRemoteProductCartRequest$$0 = deleteRemoteProductCartRequest$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection per call means repeated references are folded only within this
        // one parcel write.
        com.syrira.apps.data.models.request.DeleteRemoteProductCartRequest$$Parcelable.write(deleteRemoteProductCartRequest$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(DeleteRemoteProductCartRequest deleteRemoteProductCartRequest$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
        // A key other than -1 means this object was already written into this collection, so only
        // its key is written and its fields are not repeated.
        int identity$$1 = identity$$0.getKey(deleteRemoteProductCartRequest$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            // Registers the object and writes the key that put returns ahead of the fields; read
            // depends on finding this key first.
            parcel$$1.writeInt(identity$$0.put(deleteRemoteProductCartRequest$$1));
            parcel$$1.writeLong(((DeleteRemoteProductCartRequest) deleteRemoteProductCartRequest$$1).getProductCartId());
            parcel$$1.writeString(((DeleteRemoteProductCartRequest) deleteRemoteProductCartRequest$$1).getVoucherCode());
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel contains no file descriptors.
        return 0;
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public DeleteRemoteProductCartRequest getParcel() {
        return deleteRemoteProductCartRequest$$0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild the wrapper from a Parcel, and it
     * passes a fresh IdentityCollection to read.
     */
    public static final Parcelable.Creator<DeleteRemoteProductCartRequest$$Parcelable> CREATOR = new Parcelable.Creator<DeleteRemoteProductCartRequest$$Parcelable>() {
        @SuppressWarnings({"unchecked"})
        @Override
        public DeleteRemoteProductCartRequest$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new DeleteRemoteProductCartRequest$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public DeleteRemoteProductCartRequest$$Parcelable[] newArray(int size) {
            return new DeleteRemoteProductCartRequest$$Parcelable[size];
        }
    };

    @SuppressWarnings({"unchecked"})
    public static DeleteRemoteProductCartRequest read(Parcel parcel$$3, IdentityCollection identity$$2) {
        DeleteRemoteProductCartRequest deleteRemoteProductCartRequest$$3;
        int identity$$3 = parcel$$3.readInt();
        // A key already in the collection means this object was met earlier in the same read.
        if (identity$$2.containsKey(identity$$3)) {
            // A reserved key with no finished object means read has come back to an object that is
            // still being built, which cannot be resolved, so it throws.
            if (identity$$2.isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DeleteRemoteProductCartRequest) identity$$2.get(identity$$3);
        }
        // Reserving a slot before any field is read marks the object as in progress for the loop
        // check above.
        int reservation$$0 = identity$$2.reserve();
        deleteRemoteProductCartRequest$$3 = new DeleteRemoteProductCartRequest();
        identity$$2.put(reservation$$0, deleteRemoteProductCartRequest$$3);
        // Reads in the same order that write used: the long first, then the string.
        deleteRemoteProductCartRequest$$3.setProductCartId(parcel$$3.readLong());
        deleteRemoteProductCartRequest$$3.setVoucherCode(parcel$$3.readString());
        // Also maps the key read from the parcel, so later references carrying that key resolve to
        // this same instance.
        identity$$2.put(identity$$3, deleteRemoteProductCartRequest$$3);
        return deleteRemoteProductCartRequest$$3;
    }

}
