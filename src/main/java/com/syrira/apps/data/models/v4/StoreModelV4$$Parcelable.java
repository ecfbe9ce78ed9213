package com.syrira.apps.data.models.v4;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for StoreModelV4, in the form the Parceler annotation processor generates.
 */
public class StoreModelV4$$Parcelable implements Parcelable, ParcelWrapper<com.syrira.apps.data.models.v4.StoreModelV4> {

    private com.syrira.apps.data.models.v4.StoreModelV4 storeModelV4$$0;

    public StoreModelV4$$Parcelable(com.syrira.apps.data.models.v4.StoreModelV4 storeModelV4$$2) {
        storeModelV4$$0 = storeModelV4$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(storeModelV4$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.syrira.apps.data.models.v4.StoreModelV4 storeModelV4$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(storeModelV4$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(storeModelV4$$1));
            parcel$$1.writeString(storeModelV4$$1.getId());
            parcel$$1.writeString(storeModelV4$$1.getBranchId());
            parcel$$1.writeString(storeModelV4$$1.getName());
            parcel$$1.writeString(storeModelV4$$1.getAddress());
            parcel$$1.writeString(storeModelV4$$1.getPostCode());
            parcel$$1.writeString(storeModelV4$$1.getPhoneNumber());
            parcel$$1.writeString(storeModelV4$$1.getDescription());
            parcel$$1.writeInt(storeModelV4$$1.isFavorite() ? 1 : 0);
            parcel$$1.writeInt(storeModelV4$$1.isSelected() ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.syrira.apps.data.models.v4.StoreModelV4 getParcel() {
        return storeModelV4$$0;
    }

    public static final Creator<StoreModelV4$$Parcelable> CREATOR = new Creator<StoreModelV4$$Parcelable>() {

        @Override
        public StoreModelV4$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new StoreModelV4$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public StoreModelV4$$Parcelable[] newArray(int size) {
            return new StoreModelV4$$Parcelable[size];
        }
    };

    public static com.syrira.apps.data.models.v4.StoreModelV4 read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1.get(identity$$1);
        }
        int reservation$$0 = identityMap$$1.reserve();
        com.syrira.apps.data.models.v4.StoreModelV4 storeModelV4$$4 = new com.syrira.apps.data.models.v4.StoreModelV4();
        identityMap$$1.put(reservation$$0, storeModelV4$$4);
        storeModelV4$$4.setId(parcel$$3.readString());
        storeModelV4$$4.setBranchId(parcel$$3.readString());
        storeModelV4$$4.setName(parcel$$3.readString());
        storeModelV4$$4.setAddress(parcel$$3.readString());
        storeModelV4$$4.setPostCode(parcel$$3.readString());
        storeModelV4$$4.setPhoneNumber(parcel$$3.readString());
        storeModelV4$$4.setDescription(parcel$$3.readString());
        storeModelV4$$4.setFavorite(parcel$$3.readInt() == 1);
        storeModelV4$$4.setSelected(parcel$$3.readInt() == 1);
        identityMap$$1.put(identity$$1, storeModelV4$$4);
        return storeModelV4$$4;
    }
}
