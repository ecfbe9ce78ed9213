/*
 * Moves an Address through an Android Parcel for the Parceler library. writeToParcel and the
 * CREATOR each start a fresh IdentityCollection and hand off to the static write and read, which
 * can also be called with a shared collection. Every instance is preceded by an int id, so an
 * Address already written with the same collection is emitted only as its id and read back as the
 * same object. The fields go out as strings and ints in one fixed sequence, and read must consume
 * them in exactly that order.
 */
package com.syrira.apps.data.models.v4;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Address$$Parcelable implements Parcelable, ParcelWrapper<Address> {
    /**
     * The wrapped Address; writeToParcel serializes it and getParcel returns it.
     */
    public Address address$$0;
    public static final Address$$Parcelable.Creator<Address$$Parcelable> CREATOR = new Address$$Parcelable.Creator<Address$$Parcelable>() {
        public Address$$Parcelable createFromParcel(Parcel parcel) {
            return new Address$$Parcelable(Address$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Address$$Parcelable[] newArray(int size) {
            return new Address$$Parcelable[size];
        }
    };

    public Address$$Parcelable(Address address) {
        this.address$$0 = address;
    }

    /**
     * Returns 0, meaning the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.address$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Address address, Parcel parcel, int flags, IdentityCollection identity) {
        // getKey gives -1 when this Address has not yet been written with this collection; any
        // other value is its earlier id, which is written alone as a back-reference.
        int identityHash = identity.getKey(address);
        if(identityHash != -1) {
            parcel.writeInt(identityHash);
        } else {
            // put registers the Address and returns its new id, written ahead of the fields so
            // read can map it.
            parcel.writeInt(identity.put(address));
            // The write order must match the setter order in read: inserting or swapping one field
            // shifts every later value, so a string could be read where an int was written.
            // location, center and fences are not written.
            parcel.writeString(address.getCity());
            parcel.writeInt(address.getKecamatanId());
            parcel.writeString(address.getLatitude());
            parcel.writeString(address.getPostcode());
            parcel.writeString(address.getTelephone());
            parcel.writeString(address.getLabel());
            parcel.writeInt(address.getCityId());
            parcel.writeInt(address.getBillDefault());
            parcel.writeString(address.getKelurahan());
            parcel.writeString(address.getCountryId());
            parcel.writeInt(address.getGoSendEnable());
            parcel.writeInt(address.getAddressId());
            parcel.writeInt(address.getKelurahanId());
            parcel.writeInt(address.getRegionId());
            parcel.writeString(address.getPhone());
            parcel.writeString(address.getStreet());
            parcel.writeInt(address.getShipDefault());
            parcel.writeString(address.getKecamatan());
            parcel.writeString(address.getName());
            parcel.writeInt(address.getKelurahanIdX());
            parcel.writeString(address.getRegion());
            parcel.writeInt(address.getGoSendIsPicked());
            parcel.writeString(address.getLongitude());
        }
    }

    public static Address read(Parcel parcel, IdentityCollection identity) {
        int id = parcel.readInt();
        // A known id is either a finished Address, which is returned as is, or one still reserved
        // mid-construction, which means an instance loop and aborts the read.
        if(identity.containsKey(id)) {
            if(identity.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Address)identity.get(id);
            }
        } else {
            // Reserves a slot and stores the empty Address in it before any fields are read. After
            // filling, it is stored again under the parcel's id, so later back-references to that
            // id return this object.
            int reservedId = identity.reserve();
            // A fresh Address keeps its constructor defaults: location and center null and fences
            // empty, because the parcel does not carry them.
            Address address = new Address();
            identity.put(reservedId, address);
            address.setCity(parcel.readString());
            address.setKecamatanId(parcel.readInt());
            address.setLatitude(parcel.readString());
            address.setPostcode(parcel.readString());
            address.setTelephone(parcel.readString());
            address.setLabel(parcel.readString());
            address.setCityId(parcel.readInt());
            address.setBillDefault(parcel.readInt());
            address.setKelurahan(parcel.readString());
            address.setCountryId(parcel.readString());
            address.setGoSendEnable(parcel.readInt());
            address.setAddressId(parcel.readInt());
            address.setKelurahanId(parcel.readInt());
            address.setRegionId(parcel.readInt());
            address.setPhone(parcel.readString());
            address.setStreet(parcel.readString());
            address.setShipDefault(parcel.readInt());
            address.setKecamatan(parcel.readString());
            address.setName(parcel.readString());
            address.setKelurahanIdX(parcel.readInt());
            address.setRegion(parcel.readString());
            address.setGoSendIsPicked(parcel.readInt());
            address.setLongitude(parcel.readString());
            identity.put(id, address);
            return address;
        }
    }

    public Address getParcel() {
        return this.address$$0;
    }
}
