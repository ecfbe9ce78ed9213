/*
 * Serializes a ShoppingListCreate into an Android Parcel and rebuilds it, passing each item to
 * ShoppingListItem$$Parcelable with the shared IdentityCollection. The wire order is title, type,
 * value, item list, email, status, and read follows it exactly, so a change on one side must be
 * mirrored on the other. Every record opens with a tracker index, so an object met earlier in the
 * same pass is stored once and later referenced by index alone.
 */
package com.syrira.apps.data.models.shoppinglist;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ShoppingListCreate$$Parcelable implements Parcelable, ParcelWrapper<ShoppingListCreate> {

    /**
     * Android uses this to rebuild the wrapper from a parcel, and each call starts a fresh
     * tracker.
     */
    public static final ShoppingListCreate$$Parcelable.Creator<ShoppingListCreate$$Parcelable> CREATOR = new Creator<ShoppingListCreate$$Parcelable>() {
        @SuppressWarnings({
                "unchecked"
        })
        @Override
        public ShoppingListCreate$$Parcelable createFromParcel(Parcel parcel) {
            return new ShoppingListCreate$$Parcelable(ShoppingListCreate$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ShoppingListCreate$$Parcelable[] newArray(int size) {
            return new ShoppingListCreate$$Parcelable[size];
        }
    };

    /**
     * The model written by writeToParcel and returned by getParcel.
     */
    public ShoppingListCreate shoppingListCreate$$0;

    public ShoppingListCreate$$Parcelable(ShoppingListCreate shoppingListCreate) {
        shoppingListCreate$$0 = shoppingListCreate;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(shoppingListCreate$$0, parcel, i, new IdentityCollection());
    }

    public static void write(ShoppingListCreate shoppingListCreate, Parcel parcel, int i, IdentityCollection identityTracker) {
        int identity = identityTracker.getKey(shoppingListCreate);
        // An index other than -1 means this object was already written in this pass, so only its
        // index goes out.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityTracker.put(shoppingListCreate));
            parcel.writeString(shoppingListCreate.getTitle());
            parcel.writeInt(shoppingListCreate.getType());
            parcel.writeInt(shoppingListCreate.getValue());
            // Items sit between value and email, so read must take the count prefix (-1 for null)
            // before it reads email. For two items the stream holds 2 and then both item records.
            if (shoppingListCreate.getItems() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(shoppingListCreate.getItems().size());
                for (ShoppingListItem shoppingListItem : shoppingListCreate.getItems()) {
                    ShoppingListItem$$Parcelable.write(shoppingListItem, parcel, i, identityTracker);
                }
            }
            parcel.writeString(shoppingListCreate.getEmail());
            // status is stored as 1 or 0.
            parcel.writeInt(shoppingListCreate.getStatus() ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ShoppingListCreate getParcel() {
        return shoppingListCreate$$0;
    }

    @SuppressWarnings({
            "unchecked",
            "ConstantConditions"
    })
    public static ShoppingListCreate read(Parcel parcel, IdentityCollection identityTracker) {
        int id = parcel.readInt();
        // A known id returns the instance already built in this pass rather than reading fields
        // again.
        if (identityTracker.containsKey(id)) {
            if (identityTracker.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ShoppingListCreate) identityTracker.get(id);
        } else {
            ShoppingListCreate shoppingListCreate;
            // The slot is filled before fields are read, so a nested item that points back at this
            // id finds the instance in the tracker.
            int reservation = identityTracker.reserve();
            shoppingListCreate = new ShoppingListCreate();
            identityTracker.put(reservation, shoppingListCreate);
            shoppingListCreate.setTitle(parcel.readString());
            shoppingListCreate.setType(parcel.readInt());
            shoppingListCreate.setValue(parcel.readInt());
            int size = parcel.readInt();
            ArrayList<ShoppingListItem> items;
            // A negative count restores a null list; 0 gives an empty ArrayList.
            if (size < 0) {
                items = null;
            } else {
                items = new ArrayList<ShoppingListItem>(size);
                for (int index = 0; index < size; index++) {
                    ShoppingListItem shoppingListItem = ShoppingListItem$$Parcelable.read(parcel, identityTracker);
                    items.add(shoppingListItem);
                }
            }
            shoppingListCreate.setItems(items);
            shoppingListCreate.setEmail(parcel.readString());
            // Only exactly 1 reads as true.
            shoppingListCreate.setStatus(parcel.readInt() == 1);
            // Registers the finished object under the parcel's id for any later back-reference.
            identityTracker.put(id, shoppingListCreate);
            return shoppingListCreate;
        }
    }

}
