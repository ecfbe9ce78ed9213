/*
 * Lets a GetRegionResponse pass through an Android Parcel via the Parceler runtime, but writes no
 * field values. write emits only the identity key, and read rebuilds the object from its
 * no-argument constructor. A restored response therefore holds empty regency, subdistrict and
 * village lists and a null province list, whatever the original contained. The identity key still
 * lets a second reference to the same instance within one parcel come back as the same object.
 */
package com.syrira.apps.data.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class GetRegionResponse$$Parcelable implements Parcelable, ParcelWrapper<GetRegionResponse> {

    public GetRegionResponse getRegionResponse$$0;

    public GetRegionResponse$$Parcelable(GetRegionResponse response$$2) {
        getRegionResponse$$0 = response$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(getRegionResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * The key is all that is written: a first sighting gets a fresh key from put, and a repeat
     * reuses the stored one.
     */
    public static void write(GetRegionResponse response$$1, Parcel parcel$$1, int flags, IdentityCollection identityTracker$$0) {
        int identity$$0 = identityTracker$$0.getKey(response$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityTracker$$0.put(response$$1));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public GetRegionResponse getParcel() {
        return getRegionResponse$$0;
    }

    public static final Parcelable.Creator<GetRegionResponse$$Parcelable> CREATOR = new Parcelable.Creator<GetRegionResponse$$Parcelable>() {
        @Override
        public GetRegionResponse$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new GetRegionResponse$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public GetRegionResponse$$Parcelable[] newArray(int size) {
            return new GetRegionResponse$$Parcelable[size];
        }
    };

    public static GetRegionResponse read(Parcel parcel$$3, IdentityCollection identityTracker$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityTracker$$1.containsKey(identity$$1)) {
            if (identityTracker$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (GetRegionResponse) identityTracker$$1.get(identity$$1);
        }
        GetRegionResponse response$$3;
        // The instance is registered first under a reserved key and then under the key read from
        // the parcel, so later back-references to it resolve to this object.
        int realIdentity$$0 = identityTracker$$1.reserve();
        response$$3 = new GetRegionResponse();
        identityTracker$$1.put(realIdentity$$0, response$$3);
        identityTracker$$1.put(identity$$1, response$$3);
        return response$$3;
    }
}
