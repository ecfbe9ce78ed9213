/*
 * Lets a PontaResponse travel through an Android Parcel by way of Parceler's ParcelWrapper. write
 * emits an identity key first. A new object follows its key with a null flag (-1 or 1), then the
 * balance double when present, then pontaId. read must consume values in exactly that order. An
 * IdentityCollection passed to both sides makes an object seen twice be written as its key only,
 * and the reader hands back the same instance for it. CREATOR starts a fresh collection for each
 * unparcel.
 */
package com.syrira.apps.data.models.response;

import android.os.Parcelable;

public class PontaResponse$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<com.syrira.apps.data.models.response.PontaResponse> {

    public com.syrira.apps.data.models.response.PontaResponse pontaResponse$$0;

    /**
     * Android calls this to rebuild the wrapper. Each createFromParcel call gets its own
     * IdentityCollection, so identity keys never carry over between parcels.
     */
    public static final android.os.Parcelable.Creator<PontaResponse$$Parcelable> CREATOR = new android.os.Parcelable.Creator<PontaResponse$$Parcelable>() {

        @Override
        public PontaResponse$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new PontaResponse$$Parcelable(PontaResponse$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public PontaResponse$$Parcelable[] newArray(int n) {
            return new PontaResponse$$Parcelable[n];
        }
    };

    public PontaResponse$$Parcelable(com.syrira.apps.data.models.response.PontaResponse pontaResponse$$1) {
        this.pontaResponse$$0 = pontaResponse$$1;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(pontaResponse$$0, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.syrira.apps.data.models.response.PontaResponse pontaResponse$$2, android.os.Parcel parcel$$0, int flags, org.parceler.IdentityCollection parcelIdentityTracker$$1) {
        // Returns -1 for an object not yet written with this tracker.
        int identity$$2 = parcelIdentityTracker$$1.getKey(pontaResponse$$2);
        // An object already written is sent as its key alone. read later resolves that key to the
        // instance it built the first time.
        if (identity$$2 != -1) {
            parcel$$0.writeInt(identity$$2);
        } else {
            // put records the object and returns a new key, which is written before the fields so
            // the reader can register the instance under the same key.
            parcel$$0.writeInt(parcelIdentityTracker$$1.put(pontaResponse$$2));
            // The balance is a boxed Double, so the flag -1 marks null. Calling writeDouble on a
            // null Double would throw while unboxing.
            if (pontaResponse$$2.pontaBalance == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(1);
                parcel$$0.writeDouble(pontaResponse$$2.pontaBalance);
            }
            parcel$$0.writeString(pontaResponse$$2.pontaId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.syrira.apps.data.models.response.PontaResponse getParcel() {
        return pontaResponse$$0;
    }

    public static com.syrira.apps.data.models.response.PontaResponse read(android.os.Parcel parcel, org.parceler.IdentityCollection parcelIdentityTracker) {
        int identity$$3 = parcel.readInt();
        // A known key means that object was already rebuilt, or is still being rebuilt, in this
        // parcel.
        if (parcelIdentityTracker.containsKey(identity$$3)) {
            // A reserved but unfilled key means the object is still being built, so resolving it
            // would loop.
            if (parcelIdentityTracker.isReserved(identity$$3)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PontaResponse) parcelIdentityTracker.get(identity$$3);
        }
        // Reserves a slot before creating the object so that self-references met while reading
        // fields can be detected.
        int reservation$$1 = parcelIdentityTracker.reserve();

        com.syrira.apps.data.models.response.PontaResponse pontaResponse;
        pontaResponse = new com.syrira.apps.data.models.response.PontaResponse();
        parcelIdentityTracker.put(reservation$$1, pontaResponse);
        // The flag int is read first. For example, the sequence 1, 12.5 gives a balance of 12.5,
        // while -1 gives null and no double is read.
        pontaResponse.pontaBalance = parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble());
        pontaResponse.pontaId = parcel.readString();
        com.syrira.apps.data.models.response.PontaResponse pontaResponse$$2 = pontaResponse;
        // Registers the finished object under the key read at the start, so later references to
        // that key return it.
        parcelIdentityTracker.put(identity$$3, pontaResponse$$2);
        return pontaResponse$$2;
    }
}
