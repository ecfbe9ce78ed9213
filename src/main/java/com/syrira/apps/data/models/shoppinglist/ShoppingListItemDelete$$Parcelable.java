/*
 * Parcels a ShoppingListItemDelete, which holds an email and a list of Integer item ids that may
 * contain nulls, through the Parceler runtime. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and call the static write or read. Both must walk the values in the same
 * order: identity index, id list, then email.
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

public class ShoppingListItemDelete$$Parcelable
    implements Parcelable, ParcelWrapper<ShoppingListItemDelete>
{

    /**
     * Android calls this to rebuild the wrapper, and each call reads with a new
     * IdentityCollection.
     */
    public static final Parcelable.Creator<ShoppingListItemDelete$$Parcelable> CREATOR = new Parcelable.Creator<ShoppingListItemDelete$$Parcelable>() {

        @Override
        public ShoppingListItemDelete$$Parcelable createFromParcel(Parcel parcel) {
            return new ShoppingListItemDelete$$Parcelable(ShoppingListItemDelete$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ShoppingListItemDelete$$Parcelable[] newArray(int size) {
            return new ShoppingListItemDelete$$Parcelable[size] ;
        }

    };
    public ShoppingListItemDelete shoppingListItemDelete;

    public ShoppingListItemDelete$$Parcelable(ShoppingListItemDelete delete) {
        shoppingListItemDelete = delete;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(shoppingListItemDelete, parcel, flags, new IdentityCollection());
    }

    /**
     * For a list [5, null], the parcel receives the identity index, then 2, then 1 and 5, then -1,
     * then the email string.
     */
    public static void write(ShoppingListItemDelete delete, Parcel parcel, int flags, IdentityCollection identities) {
        int identity = identities .getKey(delete);
        if ( identity != -1) {
            // Already written: only its index goes into the parcel.
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identities.put(delete));
            // A null list is sent as size -1 and read back as null, unlike an empty list, which is
            // sent as 0 and read back empty.
            if ( delete .getItemId() == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt( delete .getItemId() .size());
                Iterator<Integer> iterator =  delete .getItemId() .iterator();
                for (; iterator .hasNext(); ) {
                    Integer value = iterator .next();
                    // -1 marks a null entry, 1 is followed by the value
                    if ( value == null) {
                        parcel .writeInt(-1);
                    } else {
                        parcel .writeInt(1);
                        parcel .writeInt( value );
                    }
                }
            }
            parcel .writeString(delete .getEmail());
        }
    }

    @Override
    public ShoppingListItemDelete getParcel() {
        return shoppingListItemDelete;
    }

    /**
     * Restores the object in write's order. An index that is already finished returns the earlier
     * instance, and a reserved one throws.
     */
    public static ShoppingListItemDelete read(Parcel parcel, IdentityCollection identities) {
        int identity = parcel .readInt();
        if ( identities .containsKey(identity)) {
            if ( identities .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((ShoppingListItemDelete) identities .get(identity));
            }
        } else {
            // Registering the empty object before reading its values lets a loop back to it be
            // detected rather than rebuilt.
            int reservedId = identities .reserve();
            ShoppingListItemDelete delete = new ShoppingListItemDelete();
            identities .put(reservedId, delete);
            int size = parcel .readInt();
            List<Integer> list;
            if ( size < 0) {
                list = null;
            } else {
                list = new ArrayList<Integer>( size);
                int i = 0;
                for (; i < size; i += 1 ) {
                    Integer value;
                    // Any negative marker gives a null entry. Otherwise the next int is the value,
                    // so the pair 1, 5 yields 5.
                    if ( parcel .readInt() < 0) {
                        value = null;
                    } else {
                        value =  parcel .readInt();
                    }
                    list .add(value);
                }
            }
            delete .setItemId(list);
            delete .setEmail(parcel .readString());
            // Keys the finished object by the index read from the parcel, so later back-references
            // return it.
            identities .put(identity, delete);
            return delete;
        }
    }

}
