/*
 * Wraps a GetProfile so Android can pass it through a Parcel using the Parceler runtime.
 * writeToParcel hands the wrapped profile to the static write, which emits an identity key and
 * then a fixed sequence of fields. CREATOR.createFromParcel calls the static read, which takes the
 * same sequence in the same order and rebuilds a profile through its setters. Each top-level write
 * and read starts a fresh IdentityCollection, so back-references resolve only within one parcel.
 * Only the five fields handled here make the trip; every other GetProfile field comes back at the
 * value a new GetProfile starts with.
 */
package com.syrira.apps.data.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class GetProfile$$Parcelable implements Parcelable, ParcelWrapper<GetProfile> {

    public GetProfile getProfile$$0;

    public GetProfile$$Parcelable(GetProfile profile$$2) {
        getProfile$$0 = profile$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(getProfile$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * An object already in the tracker is written as its key alone; otherwise put assigns a new
     * key, which is written before the fields so read meets the key first.
     */
    public static void write(GetProfile profile$$1, Parcel parcel$$1, int flags, IdentityCollection identityTracker$$0) {
        int identity$$0 = identityTracker$$0.getKey(profile$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityTracker$$0.put(profile$$1));
            parcel$$1.writeString(profile$$1.getCorpDiscDesc());
            parcel$$1.writeDouble(profile$$1.getPontaBalance());
            parcel$$1.writeInt(profile$$1.isEmployee() ? 1 : 0);
            // Null is marked by -1 with no double after it, and a value by 1 followed by the
            // double; read keys off the sign, so the pair 1, 250.0 comes back as 250.0.
            if (profile$$1.getDiscountLimit() == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(profile$$1.getDiscountLimit());
            }

            parcel$$1.writeString(profile$$1.getPontaId());

        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public GetProfile getParcel() {
        return getProfile$$0;
    }

    public static final Parcelable.Creator<GetProfile$$Parcelable> CREATOR = new Parcelable.Creator<GetProfile$$Parcelable>() {
        @Override
        public GetProfile$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new GetProfile$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public GetProfile$$Parcelable[] newArray(int size) {
            return new GetProfile$$Parcelable[size];
        }
    };

    /**
     * Fields must be read in exactly the order write emits them, because a Parcel carries no field
     * names.
     */
    public static GetProfile read(Parcel parcel$$3, IdentityCollection identityTracker$$1) {
        int identity$$1 = parcel$$3.readInt();
        // A key already seen is a back-reference; a key still marked reserved belongs to an
        // instance that is still being built, so it can't be returned.
        if (identityTracker$$1.containsKey(identity$$1)) {
            if (identityTracker$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (GetProfile) identityTracker$$1.get(identity$$1);
        }
        GetProfile profile$$3;
        int realIdentity$$0 = identityTracker$$1.reserve();
        profile$$3 = new GetProfile();
        identityTracker$$1.put(realIdentity$$0, profile$$3);

        profile$$3.setCorpDiscDesc(parcel$$3.readString());
        profile$$3.setPontaBalance(parcel$$3.readDouble());
        profile$$3.setEmployee(parcel$$3.readInt() == 1);
        profile$$3.setDiscountLimit(parcel$$3.readInt() < 0 ? null : parcel$$3.readDouble());
        profile$$3.setPontaId(parcel$$3.readString());
        identityTracker$$1.put(identity$$1, profile$$3);
        return profile$$3;
    }
}
