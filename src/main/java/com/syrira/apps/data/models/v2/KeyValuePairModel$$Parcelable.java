package com.syrira.apps.data.models.v2;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for KeyValuePairModel, in the form the Parceler annotation processor generates.
 */
public class KeyValuePairModel$$Parcelable implements Parcelable, ParcelWrapper<com.syrira.apps.data.models.v2.KeyValuePairModel> {

    private com.syrira.apps.data.models.v2.KeyValuePairModel keyValuePairModel$$0;

    public KeyValuePairModel$$Parcelable(com.syrira.apps.data.models.v2.KeyValuePairModel keyValuePairModel$$2) {
        keyValuePairModel$$0 = keyValuePairModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(keyValuePairModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.syrira.apps.data.models.v2.KeyValuePairModel keyValuePairModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(keyValuePairModel$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(keyValuePairModel$$1));
            parcel$$1.writeString(keyValuePairModel$$1.getKey());
            parcel$$1.writeString(keyValuePairModel$$1.getValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.syrira.apps.data.models.v2.KeyValuePairModel getParcel() {
        return keyValuePairModel$$0;
    }

    public static final Creator<KeyValuePairModel$$Parcelable> CREATOR = new Creator<KeyValuePairModel$$Parcelable>() {

        @Override
        public KeyValuePairModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new KeyValuePairModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public KeyValuePairModel$$Parcelable[] newArray(int size) {
            return new KeyValuePairModel$$Parcelable[size];
        }
    };

    public static com.syrira.apps.data.models.v2.KeyValuePairModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1.get(identity$$1);
        }
        int reservation$$0 = identityMap$$1.reserve();
        com.syrira.apps.data.models.v2.KeyValuePairModel keyValuePairModel$$4 = new com.syrira.apps.data.models.v2.KeyValuePairModel();
        identityMap$$1.put(reservation$$0, keyValuePairModel$$4);
        keyValuePairModel$$4.setKey(parcel$$3.readString());
        keyValuePairModel$$4.setValue(parcel$$3.readString());
        identityMap$$1.put(identity$$1, keyValuePairModel$$4);
        return keyValuePairModel$$4;
    }
}
