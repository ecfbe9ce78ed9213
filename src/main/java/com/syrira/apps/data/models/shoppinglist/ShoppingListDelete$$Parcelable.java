/*
 * Writes a ShoppingListDelete into an Android Parcel as a tracker index followed by listId and
 * email, and reads it back in that same order. The IdentityCollection passed to write and read
 * maps each object to an index, so an object met twice in one pass is stored once. writeToParcel
 * and CREATOR each start a new collection, so indexes never carry over between parcels.
 */
package com.syrira.apps.data.models.shoppinglist;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ShoppingListDelete$$Parcelable implements Parcelable, ParcelWrapper<ShoppingListDelete> {

    /**
     * Static factory that Android uses to rebuild the wrapper; it reads with a fresh tracker.
     */
    public static final ShoppingListDelete$$Parcelable.Creator<ShoppingListDelete$$Parcelable> CREATOR = new Creator<ShoppingListDelete$$Parcelable>() {
        @SuppressWarnings({
                "unchecked"
        })
        @Override
        public ShoppingListDelete$$Parcelable createFromParcel(Parcel parcel) {
            return new ShoppingListDelete$$Parcelable(ShoppingListDelete$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ShoppingListDelete$$Parcelable[] newArray(int size) {
            return new ShoppingListDelete$$Parcelable[size];
        }
    };

    public ShoppingListDelete shoppingListDelete$$0;

    public ShoppingListDelete$$Parcelable(ShoppingListDelete shoppingListDelete) {
        shoppingListDelete$$0 = shoppingListDelete;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(shoppingListDelete$$0, parcel, i, new IdentityCollection());
    }

    public static void write(ShoppingListDelete shoppingListDelete, Parcel parcel, int i, IdentityCollection identityTracker) {
        int identity = identityTracker.getKey(shoppingListDelete);
        // Any index other than -1 is a back-reference to an object already written, so no fields
        // follow it.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityTracker.put(shoppingListDelete));
            parcel.writeInt(shoppingListDelete.getListId());
            // listId must precede email here because read takes them in that order.
            parcel.writeString(shoppingListDelete.getEmail());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ShoppingListDelete getParcel() {
        return shoppingListDelete$$0;
    }

    @SuppressWarnings({
            "unchecked",
            "ConstantConditions"
    })
    public static ShoppingListDelete read(Parcel parcel, IdentityCollection identityTracker) {
        int id = parcel.readInt();
        // A known id returns the instance already rebuilt in this pass.
        if (identityTracker.containsKey(id)) {
            if (identityTracker.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ShoppingListDelete) identityTracker.get(id);
        } else {
            ShoppingListDelete shoppingListDelete;
            // The reserved slot is filled before fields are read, keeping reader indexes in step
            // with the writer's.
            int reservation = identityTracker.reserve();
            shoppingListDelete = new ShoppingListDelete();
            identityTracker.put(reservation, shoppingListDelete);
            shoppingListDelete.setListId(parcel.readInt());
            shoppingListDelete.setEmail(parcel.readString());
            // Files the finished object under the id from the parcel so repeated references
            // resolve to it.
            identityTracker.put(id, shoppingListDelete);
            return shoppingListDelete;
        }
    }

}
