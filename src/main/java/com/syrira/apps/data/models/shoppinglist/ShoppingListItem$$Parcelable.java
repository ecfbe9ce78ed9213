/*
 * Converts a ShoppingListItem to and from an Android Parcel with the Parceler runtime, so it can
 * travel in Intents or Bundles. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and pass it to the static write or read. Those methods copy the fields one by
 * one in a single fixed order, and hand each tier to TierModel$$Parcelable with the same
 * collection. The shared collection lets an object already seen in the same parcel be written as
 * just its index and read back as the same instance. Any field that is added or moved must change
 * in write and read at the same position.
 */
package com.syrira.apps.data.models.shoppinglist;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrira.apps.data.models.v2.TierModel;
import com.syrira.apps.data.models.v2.TierModel$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;

public class ShoppingListItem$$Parcelable
    implements Parcelable, ParcelWrapper<ShoppingListItem>
{

    /**
     * Android calls this to rebuild the wrapper. Each top-level read gets its own
     * IdentityCollection, so indexes from one parcel never carry over to another.
     */
    public static final Parcelable.Creator<ShoppingListItem$$Parcelable> CREATOR = new Parcelable.Creator<ShoppingListItem$$Parcelable>() {

        @Override
        public ShoppingListItem$$Parcelable createFromParcel(Parcel parcel) {
            return new ShoppingListItem$$Parcelable(ShoppingListItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ShoppingListItem$$Parcelable[] newArray(int size) {
            return new ShoppingListItem$$Parcelable[size] ;
        }

    };
    public ShoppingListItem shoppingListItem;

    public ShoppingListItem$$Parcelable(ShoppingListItem item) {
        shoppingListItem = item;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection here means identity indexes start afresh for every top-level write.
        write(shoppingListItem, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the identity index first, and the fields only on the first sighting. Nested callers
     * such as ShoppingListUpdate$$Parcelable pass their own collection, so repeats are detected
     * across the whole parcel.
     */
    public static void write(ShoppingListItem item, Parcel parcel, int flags, IdentityCollection identities) {
        int identity = identities .getKey(item);
        if ( identity != -1) {
            // Already written: only its index goes into the parcel.
            parcel .writeInt(identity);
        } else {
            // put registers the item and returns its new index, which read later uses to recognise
            // repeated references.
            parcel .writeInt(identities.put(item));
            parcel .writeInt(item .getManageStock());
            parcel .writeInt(item .getQtyIncrement());
            parcel .writeInt(item .getDiscount());
            parcel .writeString(item .getSellerLocation());
            parcel .writeString(item .getType());
            parcel .writeString(item .getTitle());
            parcel .writeInt(item .getPriceSpecial());
            parcel .writeInt(item .getQtyMin());
            parcel .writeInt(item .getPrice());
            parcel .writeInt(item .getQtyMaxSale());
            // Booleans travel as 1 or 0, and read treats only 1 as true.
            parcel .writeInt(item .isInStock() ? 1 : 0);
            // A null list is written as size -1 so read can restore null, while an empty list
            // writes 0 and comes back empty. For example, two tiers write 2 followed by each
            // tier's own data.
            if ( item .getTierObject() == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(item .getTierObject().size());
                Iterator<TierModel> iterator = item .getTierObject().iterator();
                for (; iterator .hasNext(); ) {
                    TierModel$$Parcelable.write(iterator .next(), parcel , flags, identities );
                }
            }
            // The remaining fields keep the exact order read expects. Writing them in any other
            // order would shift every later value into the wrong setter.
            parcel .writeInt(item .getId());
            parcel .writeString(item .getImageThumb());
            parcel .writeString(item .getSku());
            parcel .writeString(item .getBrand());
            parcel .writeInt(item .getQtyMinSale());
            parcel .writeString(item .getImageSmallCache());
            parcel .writeInt(item .getProductId());
            parcel .writeInt(item .getQtyList());
            parcel .writeInt(item .getItemId());
            parcel .writeString(item .getImageThumbCache());
            parcel .writeInt(item .getQty());
            parcel .writeString(item .getImageSmall());
            parcel .writeString(item .getNamaToko());
            parcel .writeInt(item .getStatus());
        }
    }

    @Override
    public ShoppingListItem getParcel() {
        return shoppingListItem;
    }

    /**
     * Reads an identity index, then either returns the instance already built for it or builds a
     * new one, reading values in the same order write wrote them.
     */
    public static ShoppingListItem read(Parcel parcel, IdentityCollection identities) {
        int identity = parcel .readInt();
        if ( identities .containsKey(identity)) {
            // A slot that is reserved but unfinished means a nested value points back to this item
            // before it was completed, and this reader cannot resolve that.
            if ( identities .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((ShoppingListItem) identities .get(identity));
            }
        } else {
            // The empty item is registered under a reserved slot before its fields are read, so a
            // nested read that reaches this slot sees it as still in progress.
            int reservedId = identities .reserve();
            ShoppingListItem item = new ShoppingListItem();
            identities .put(reservedId, item);
            item .setManageStock(parcel .readInt());
            item .setQtyIncrement(parcel .readInt());
            item .setDiscount(parcel .readInt());
            item .setSellerLocation(parcel .readString());
            item .setType(parcel .readString());
            item .setTitle(parcel .readString());
            item .setPriceSpecial(parcel .readInt());
            item .setQtyMin(parcel .readInt());
            item .setPrice(parcel .readInt());
            item .setQtyMaxSale(parcel .readInt());
            item .setInStock(parcel .readInt() == 1);
            // Mirrors write's -1 marker for null. A size of 0 gives an empty ArrayList.
            int size = parcel .readInt();
            List<TierModel> list;
            if ( size < 0) {
                list = null;
            } else {
                list = new ArrayList<TierModel>( size);
                int i = 0;
                for (; i  < size; i  += 1 ) {
                    list .add(TierModel$$Parcelable.read(parcel , identities ));
                }
            }
            item .setTierObject( list);
            item .setId(parcel .readInt());
            item .setImageThumb(parcel .readString());
            item .setSku(parcel .readString());
            item .setBrand(parcel .readString());
            item .setQtyMinSale(parcel .readInt());
            item .setImageSmallCache(parcel .readString());
            item .setProductId(parcel .readInt());
            item .setQtyList(parcel .readInt());
            item .setItemId(parcel .readInt());
            item .setImageThumbCache(parcel .readString());
            item .setQty(parcel .readInt());
            item .setImageSmall(parcel .readString());
            item .setNamaToko(parcel .readString());
            item .setStatus(parcel .readInt());
            // Stores the finished item under the index read from the parcel, so later
            // back-references carrying that index return this same object.
            identities .put(identity, item);
            return item;
        }
    }

}
