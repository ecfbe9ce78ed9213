package com.syrira.apps.data.models.v3;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for PulsaInfoObject, in the form the Parceler annotation processor generates.
 */
public class PulsaInfoObject$$Parcelable implements Parcelable, ParcelWrapper<com.syrira.apps.data.models.v3.PulsaInfoObject> {

    private com.syrira.apps.data.models.v3.PulsaInfoObject pulsaInfoObject$$0;

    public PulsaInfoObject$$Parcelable(com.syrira.apps.data.models.v3.PulsaInfoObject pulsaInfoObject$$2) {
        pulsaInfoObject$$0 = pulsaInfoObject$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(pulsaInfoObject$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.syrira.apps.data.models.v3.PulsaInfoObject pulsaInfoObject$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(pulsaInfoObject$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(pulsaInfoObject$$1));
            parcel$$1.writeString(pulsaInfoObject$$1.getProvider());
            parcel$$1.writeString(pulsaInfoObject$$1.getNominal());
            parcel$$1.writeString(pulsaInfoObject$$1.getPrice());
            parcel$$1.writeString(pulsaInfoObject$$1.getPulsaProductId());
            parcel$$1.writeString(pulsaInfoObject$$1.getTelephone());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.syrira.apps.data.models.v3.PulsaInfoObject getParcel() {
        return pulsaInfoObject$$0;
    }

    public static final Creator<PulsaInfoObject$$Parcelable> CREATOR = new Creator<PulsaInfoObject$$Parcelable>() {

        @Override
        public PulsaInfoObject$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new PulsaInfoObject$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public PulsaInfoObject$$Parcelable[] newArray(int size) {
            return new PulsaInfoObject$$Parcelable[size];
        }
    };

    public static com.syrira.apps.data.models.v3.PulsaInfoObject read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1.get(identity$$1);
        }
        int reservation$$0 = identityMap$$1.reserve();
        com.syrira.apps.data.models.v3.PulsaInfoObject pulsaInfoObject$$4 = new com.syrira.apps.data.models.v3.PulsaInfoObject();
        identityMap$$1.put(reservation$$0, pulsaInfoObject$$4);
        pulsaInfoObject$$4.setProvider(parcel$$3.readString());
        pulsaInfoObject$$4.setNominal(parcel$$3.readString());
        pulsaInfoObject$$4.setPrice(parcel$$3.readString());
        pulsaInfoObject$$4.setPulsaProductId(parcel$$3.readString());
        pulsaInfoObject$$4.setTelephone(parcel$$3.readString());
        identityMap$$1.put(identity$$1, pulsaInfoObject$$4);
        return pulsaInfoObject$$4;
    }
}
