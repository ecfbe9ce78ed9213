/*
 * Writes a ShoppingList into an Android Parcel and rebuilds it, passing its Reminder and each
 * ShoppingListItem to their own Parcelable helpers with the same IdentityCollection. The parcel
 * holds untagged values, so the static write and read must visit the fields in exactly the same
 * order. Each record opens with an index from the tracker. An object already met in the same pass
 * is stored as that index alone, so shared references come back shared. writeToParcel and CREATOR
 * each start a fresh tracker.
 */
package com.syrira.apps.data.models.shoppinglist;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ShoppingList$$Parcelable implements Parcelable, ParcelWrapper<ShoppingList> {

    /**
     * Android looks up this static CREATOR field to rebuild the wrapper, and each rebuild reads
     * with a new tracker.
     */
    public static final ShoppingList$$Parcelable.Creator<ShoppingList$$Parcelable> CREATOR = new Creator<ShoppingList$$Parcelable>() {
        @SuppressWarnings({
                "unchecked"
        })
        @Override
        public ShoppingList$$Parcelable createFromParcel(Parcel parcel) {
            return new ShoppingList$$Parcelable(ShoppingList$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ShoppingList$$Parcelable[] newArray(int size) {
            return new ShoppingList$$Parcelable[size];
        }
    };

    /**
     * The model that writeToParcel serializes and getParcel hands back.
     */
    public ShoppingList shoppingList$$0;

    public ShoppingList$$Parcelable(ShoppingList shoppingList) {
        shoppingList$$0 = shoppingList;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(shoppingList$$0, parcel, i, new IdentityCollection());
    }

    public static void write(ShoppingList shoppingList, Parcel parcel, int i, IdentityCollection identityTracker) {
        int identity = identityTracker.getKey(shoppingList);
        // -1 means this object has not been seen in this pass. Any other value is its earlier
        // index, which is written alone as a back-reference.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityTracker.put(shoppingList));
            parcel.writeInt(shoppingList.getListId());
            parcel.writeInt(shoppingList.getTotalItems());
            // The reminder is written inline through its own helper with the same tracker, so read
            // must call Reminder$$Parcelable.read at exactly this position.
            Reminder$$Parcelable.write(shoppingList.getReminder(), parcel, i, identityTracker);
            parcel.writeInt(shoppingList.getTotalQty());
            parcel.writeDouble(shoppingList.getSubtotal());
            // The boolean is stored as an int: 1 for true, 0 for false.
            parcel.writeInt(shoppingList.isEditable() ? 1 : 0);
            parcel.writeInt(shoppingList.getCustomerId());
            parcel.writeString(shoppingList.getTitle());
            // Size -1 marks a null list so read can tell it from an empty one. Null writes -1, an
            // empty list writes 0, and three items write 3 followed by three item records.
            if (shoppingList.getItems() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(shoppingList.getItems().size());
                for (ShoppingListItem shoppingListItem : shoppingList.getItems()) {
                    ShoppingListItem$$Parcelable.write(shoppingListItem, parcel, i, identityTracker);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public ShoppingList getParcel() {
        return shoppingList$$0;
    }

    @SuppressWarnings({
            "unchecked",
            "ConstantConditions"
    })
    public static ShoppingList read(Parcel parcel, IdentityCollection identityTracker) {
        int id = parcel.readInt();
        // A known id means this list was already read in this pass, so the existing instance is
        // returned instead of a new copy.
        if (identityTracker.containsKey(id)) {
            if (identityTracker.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ShoppingList) identityTracker.get(id);
        } else {
            ShoppingList shoppingList;
            // The object is created and put in the reserved slot before any field is read, so a
            // nested reminder or item that refers back to this id can be resolved from the
            // tracker.
            int reservation = identityTracker.reserve();
            shoppingList = new ShoppingList();
            identityTracker.put(reservation, shoppingList);
            shoppingList.setListId(parcel.readInt());
            shoppingList.setTotalItems(parcel.readInt());
            shoppingList.setReminder(Reminder$$Parcelable.read(parcel, identityTracker));
            shoppingList.setTotalQty(parcel.readInt());
            shoppingList.setSubtotal(parcel.readDouble());
            // Only exactly 1 reads as true; any other int gives false.
            shoppingList.setEditable(parcel.readInt() == 1);
            shoppingList.setCustomerId(parcel.readInt());
            shoppingList.setTitle(parcel.readString());
            int size = parcel.readInt();
            ArrayList<ShoppingListItem> items;
            // A negative size restores a null list, while 0 gives an empty ArrayList, not null.
            if (size < 0) {
                items = null;
            } else {
                items = new ArrayList<ShoppingListItem>(size);
                for (int index = 0; index < size; index++) {
                    ShoppingListItem shoppingListItem = ShoppingListItem$$Parcelable.read(parcel, identityTracker);
                    items.add(shoppingListItem);
                }
            }
            shoppingList.setItems(items);
            // Stores the finished object under the id read from the parcel, so later
            // back-references to that id return this same instance.
            identityTracker.put(id, shoppingList);
            return shoppingList;
        }
    }

}
