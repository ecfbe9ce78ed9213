/*
 * Parcels a ShoppingListUpdate through the Parceler runtime: list id, nullable id list, product
 * id, quantity, title, type, value, a nullable list of ShoppingListItem, email and status. Items
 * are written and read by ShoppingListItem$$Parcelable with the same IdentityCollection. An item
 * that appears twice is therefore stored once and read back as one shared instance. write and read
 * must keep the same field order, or every later value lands in the wrong setter.
 */
package com.syrira.apps.data.models.shoppinglist;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;

public class ShoppingListUpdate$$Parcelable
    implements Parcelable, ParcelWrapper<ShoppingListUpdate>
{

    /**
     * Android calls this to rebuild the wrapper, and each top-level read gets a fresh
     * IdentityCollection.
     */
    public static final Parcelable.Creator<ShoppingListUpdate$$Parcelable> CREATOR = new Parcelable.Creator<ShoppingListUpdate$$Parcelable>() {

        @Override
        public ShoppingListUpdate$$Parcelable createFromParcel(Parcel parcel) {
            return new ShoppingListUpdate$$Parcelable(ShoppingListUpdate$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ShoppingListUpdate$$Parcelable[] newArray(int size) {
            return new ShoppingListUpdate$$Parcelable[size] ;
        }

    };
    public ShoppingListUpdate shoppingListUpdate;

    public ShoppingListUpdate$$Parcelable(ShoppingListUpdate update) {
        shoppingListUpdate = update;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(shoppingListUpdate, parcel, flags, new IdentityCollection());
    }

    /**
     * For example, if items holds the same item A twice, write outputs 2, then A in full, then
     * only A's index for the second entry.
     */
    public static void write(ShoppingListUpdate update, Parcel parcel, int flags, IdentityCollection identities) {
        int identity = identities .getKey(update);
        if ( identity != -1) {
            // Already written: only its index goes into the parcel.
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identities.put(update));
            parcel .writeInt(update .getListId());
            // A size of -1 stands for a null id list. Otherwise each entry carries its own null
            // marker before its value.
            if ( update .getItemId() == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(update .getItemId().size());
                Iterator<Integer> idIterator = update .getItemId().iterator();
                for (; idIterator .hasNext(); ) {
                    Integer value = idIterator .next();
                    // -1 marks a null entry, 1 is followed by the value
                    if ( value == null) {
                        parcel .writeInt(-1);
                    } else {
                        parcel .writeInt(1);
                        parcel .writeInt( value );
                    }
                }
            }
            parcel .writeInt(update .getProductId());
            parcel .writeInt(update .getQtyList());
            parcel .writeString(update .getTitle());
            parcel .writeInt(update .getType());
            parcel .writeInt(update .getValue());
            // The same -1 convention marks a null items list, and a size of 0 round-trips as an
            // empty list.
            if ( update .getItems() == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(update .getItems().size());
                Iterator<ShoppingListItem> itemIterator = update .getItems().iterator();
                for (; itemIterator .hasNext(); ) {
                    // Passing identities along is what lets a repeated item collapse to its index.
                    ShoppingListItem$$Parcelable.write(itemIterator .next(), parcel , flags, identities );
                }
            }
            parcel .writeString(update .getEmail());
            // The boolean becomes 1 or 0, and read accepts only 1 as true.
            parcel .writeInt(update .getStatus() ? 1 : 0);
        }
    }

    @Override
    public ShoppingListUpdate getParcel() {
        return shoppingListUpdate;
    }

    /**
     * Reads the identity index first. It returns the finished instance for a known index, throws
     * for a reserved one, and otherwise rebuilds the object in write's order.
     */
    public static ShoppingListUpdate read(Parcel parcel, IdentityCollection identities) {
        int identity = parcel .readInt();
        if ( identities .containsKey(identity)) {
            if ( identities .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((ShoppingListUpdate) identities .get(identity));
            }
        } else {
            // The object is registered before its fields are read, so nested items that loop back
            // to it are caught as reserved.
            int reservedId = identities .reserve();
            ShoppingListUpdate update = new ShoppingListUpdate();
            identities .put(reservedId, update);
            update .setListId(parcel .readInt());
            int idCount = parcel .readInt();
            List<Integer> ids;
            if ( idCount < 0) {
                ids = null;
            } else {
                ids = new ArrayList<Integer>( idCount);
                int i = 0;
                for (; i  < idCount; i  += 1 ) {
                    Integer value;
                    // A negative marker means a null entry. Otherwise the following int is the id.
                    if ( parcel .readInt() < 0) {
                        value = null;
                    } else {
                        value =  parcel .readInt();
                    }
                    ids .add(value);
                }
            }
            update .setItemId(ids);
            update .setProductId(parcel .readInt());
            update .setQtyList(parcel .readInt());
            update .setTitle(parcel .readString());
            update .setType(parcel .readInt());
            update .setValue(parcel .readInt());
            int itemCount = parcel .readInt();
            List<ShoppingListItem> items;
            if ( itemCount < 0) {
                items = null;
            } else {
                items = new ArrayList<ShoppingListItem>( itemCount);
                int i = 0;
                for (; i  < itemCount; i  += 1 ) {
                    // Each element is either a new item or one already built earlier in this same
                    // parcel, in which case the same object is added again.
                    items .add(ShoppingListItem$$Parcelable.read(parcel , identities ));
                }
            }
            update .setItems(items);
            update .setEmail(parcel .readString());
            update .setStatus( parcel .readInt() == 1);
            // Keys the finished update by its parcel index for any later back-reference.
            identities .put(identity, update);
            return update;
        }
    }

}
