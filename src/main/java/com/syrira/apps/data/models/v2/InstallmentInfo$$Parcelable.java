package com.syrira.apps.data.models.v2;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for InstallmentInfo, in the form the Parceler annotation processor generates.
 */
public class InstallmentInfo$$Parcelable implements Parcelable, ParcelWrapper<com.syrira.apps.data.models.v2.InstallmentInfo> {

    private com.syrira.apps.data.models.v2.InstallmentInfo installmentInfo$$0;

    public InstallmentInfo$$Parcelable(com.syrira.apps.data.models.v2.InstallmentInfo installmentInfo$$2) {
        installmentInfo$$0 = installmentInfo$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(installmentInfo$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.syrira.apps.data.models.v2.InstallmentInfo installmentInfo$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(installmentInfo$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(installmentInfo$$1));
            parcel$$1.writeString(installmentInfo$$1.getTitle());
            parcel$$1.writeString(installmentInfo$$1.getLabel());
            parcel$$1.writeString(installmentInfo$$1.getDescription());
            parcel$$1.writeString(installmentInfo$$1.getContent());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.syrira.apps.data.models.v2.InstallmentInfo getParcel() {
        return installmentInfo$$0;
    }

    public static final Creator<InstallmentInfo$$Parcelable> CREATOR = new Creator<InstallmentInfo$$Parcelable>() {

        @Override
        public InstallmentInfo$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new InstallmentInfo$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public InstallmentInfo$$Parcelable[] newArray(int size) {
            return new InstallmentInfo$$Parcelable[size];
        }
    };

    public static com.syrira.apps.data.models.v2.InstallmentInfo read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1.get(identity$$1);
        }
        int reservation$$0 = identityMap$$1.reserve();
        com.syrira.apps.data.models.v2.InstallmentInfo installmentInfo$$4 = new com.syrira.apps.data.models.v2.InstallmentInfo();
        identityMap$$1.put(reservation$$0, installmentInfo$$4);
        installmentInfo$$4.setTitle(parcel$$3.readString());
        installmentInfo$$4.setLabel(parcel$$3.readString());
        installmentInfo$$4.setDescription(parcel$$3.readString());
        installmentInfo$$4.setContent(parcel$$3.readString());
        identityMap$$1.put(identity$$1, installmentInfo$$4);
        return installmentInfo$$4;
    }
}
