/*
 * Lets a TierModel cross Android Parcel boundaries using Parceler's identity tracking. write
 * records each instance under an integer id followed by its quantity and price, and read reverses
 * this, returning the already built instance when an id comes back. The CREATOR and writeToParcel
 * each start a fresh IdentityCollection.
 */
package com.syrira.apps.data.models.v2;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class TierModel$$Parcelable
implements Parcelable,
ParcelWrapper<TierModel> {
    public TierModel tierModel$$0;
    public static final Parcelable.Creator<TierModel$$Parcelable> CREATOR = new Parcelable.Creator<TierModel$$Parcelable>(){

        @Override
        public TierModel$$Parcelable createFromParcel(Parcel parcel) {
            return new TierModel$$Parcelable(TierModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public TierModel$$Parcelable[] newArray(int n) {
            return new TierModel$$Parcelable[n];
        }
    };

    public TierModel$$Parcelable(TierModel tierModel) {
        this.tierModel$$0 = tierModel;
    }

    public static TierModel read(Parcel parcel, IdentityCollection parcelIdentityTracker) {
        int id = parcel.readInt();
        // An already known id refers back to an instance read earlier
        if (parcelIdentityTracker.containsKey(id)) {
            if (parcelIdentityTracker.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TierModel)parcelIdentityTracker.get(id);
        }
        // A new slot is reserved and filled with the still empty instance before any of its fields
        // are read from the parcel.
        int nextId = parcelIdentityTracker.reserve();
        TierModel tierModel = new TierModel();
        parcelIdentityTracker.put(nextId, tierModel);
        // Fields are read in the order write emits them, a long quantity and then a double price;
        // changing one side alone misreads the parcel.
        tierModel.setTierQty(parcel.readLong());
        tierModel.setTierPrice(parcel.readDouble());
        // Storing the instance under the id read from the parcel lets a later occurrence of that
        // id return this same object.
        parcelIdentityTracker.put(id, tierModel);
        return tierModel;
    }

    public static void write(TierModel tierModel, Parcel parcel, int flags, IdentityCollection parcelIdentityTracker) {
        int identity = parcelIdentityTracker.getKey(tierModel);
        // getKey gives -1 for an instance not yet written; a known instance is written as its id
        // alone, with no fields after it.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(parcelIdentityTracker.put(tierModel));
        parcel.writeLong(tierModel.getTierQty());
        parcel.writeDouble(tierModel.getTierPrice());
    }

    @Override
    public TierModel getParcel() {
        return this.tierModel$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        TierModel$$Parcelable.write(this.tierModel$$0, parcel, n, new IdentityCollection());
    }

}
