/*
 * Wraps an AddressPickerItem so Android can carry it through a Parcel, using Parceler's
 * IdentityCollection to keep object identity within one parcel. write puts down an id, then the
 * address, then size, selectable, index and selected as ints. read takes them back in exactly that
 * order, so the two methods must always change together. An id already in the collection is a
 * back-reference, so an item written twice into one parcel comes back as one shared instance.
 */
package com.syrira.apps.data.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrira.apps.data.models.v4.Address$$Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AddressPickerItem$$Parcelable implements Parcelable, ParcelWrapper<AddressPickerItem> {
    public AddressPickerItem addressPickerItem;

    /**
     * createFromParcel starts a fresh IdentityCollection on each call, so ids only mean something
     * inside a single parcel.
     */
    public static final Creator<AddressPickerItem$$Parcelable> CREATOR = new Creator<AddressPickerItem$$Parcelable>() {
        @Override
        public AddressPickerItem$$Parcelable createFromParcel(Parcel parcel) {
            return new AddressPickerItem$$Parcelable(AddressPickerItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public AddressPickerItem$$Parcelable[] newArray(int size) {
            return new AddressPickerItem$$Parcelable[size];
        }
    };

    public AddressPickerItem$$Parcelable(AddressPickerItem addressPickerItem) {
        this.addressPickerItem = addressPickerItem;
    }

    public static AddressPickerItem read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            // The instance was already read earlier in this parcel
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AddressPickerItem) identityMap.get(id);
        }
        // The slot is reserved and filled with the new item before the address is read, so a
        // reference back to this item met while reading nested data finds this object.
        int reservedId = identityMap.reserve();
        AddressPickerItem addressPickerItem = new AddressPickerItem();
        identityMap.put(reservedId, addressPickerItem);
        addressPickerItem.setAddress(Address$$Parcelable.read(parcel, identityMap));
        addressPickerItem.setSize(parcel.readInt());
        // Booleans travel as ints: 1 reads as true and any other value reads as false.
        addressPickerItem.setSelectable(parcel.readInt() == 1);
        addressPickerItem.setIndex(parcel.readInt());
        addressPickerItem.setSelected(parcel.readInt() == 1);
        // The item is also stored under the id taken from the parcel, so later back-references
        // carrying that id return this same instance.
        identityMap.put(id, addressPickerItem);
        return addressPickerItem;
    }

    public static void write(AddressPickerItem addressPickerItem, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key of -1 is treated as "not yet written in this parcel".
        int id = identityMap.getKey(addressPickerItem);
        if (id != -1) {
            // Already written: only store a reference to it
            parcel.writeInt(id);
            return;
        }
        // put gives the item a new id, and that id goes first so read can match it.
        parcel.writeInt(identityMap.put(addressPickerItem));
        Address$$Parcelable.write(addressPickerItem.getAddress(), parcel, flags, identityMap);
        parcel.writeInt(addressPickerItem.getSize());
        parcel.writeInt(addressPickerItem.getSelectable() ? 1 : 0);
        parcel.writeInt(addressPickerItem.getIndex());
        parcel.writeInt(addressPickerItem.getSelected() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a new IdentityCollection, so identity is only shared within
        // this one parcel.
        write(this.addressPickerItem, parcel, flags, new IdentityCollection());
    }

    @Override
    public AddressPickerItem getParcel() {
        return this.addressPickerItem;
    }
}
