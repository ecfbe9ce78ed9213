/*
 * Moves a ShoppingListInternalModel in and out of an Android Parcel, wrapping it so it can go
 * wherever a Parcelable is required. write takes values through the getters, but read assigns
 * reminderId, intervalId and intervalLabel straight to the public fields because the model has
 * getters only. Both sides use the same IdentityCollection scheme: a leading index and, for a
 * first occurrence, the three values in fixed order.
 */
package com.syrira.apps.data.models.shoppinglist;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ShoppingListInternalModel$$Parcelable implements Parcelable, ParcelWrapper<ShoppingListInternalModel> {

    /**
     * Android locates this static CREATOR to rebuild the wrapper, and each rebuild starts with a
     * new tracker.
     */
    public static final ShoppingListInternalModel$$Parcelable.Creator<ShoppingListInternalModel$$Parcelable> CREATOR
            = new Creator<ShoppingListInternalModel$$Parcelable>() {
        @SuppressWarnings({
                "unchecked"
        })
        @Override
        public ShoppingListInternalModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ShoppingListInternalModel$$Parcelable(ShoppingListInternalModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ShoppingListInternalModel$$Parcelable[] newArray(int size) {
            return new ShoppingListInternalModel$$Parcelable[size];
        }
    };

    /**
     * The model written by writeToParcel and returned by getParcel.
     */
    public ShoppingListInternalModel shoppingListInternalModel$$0;

    public ShoppingListInternalModel$$Parcelable(ShoppingListInternalModel shoppingListInternalModel) {
        shoppingListInternalModel$$0 = shoppingListInternalModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(shoppingListInternalModel$$0, parcel, i, new IdentityCollection());
    }

    /**
     * The identity index is written, then reminderId, intervalId and intervalLabel for a new object.
     */
    public static void write(ShoppingListInternalModel shoppingListInternalModel, Parcel parcel, int i, IdentityCollection identityTracker) {
        int identity = identityTracker.getKey(shoppingListInternalModel);
        // -1 means the object is new to this pass; otherwise its earlier index is written alone
        // and no fields follow.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityTracker.put(shoppingListInternalModel));
            parcel.writeInt(shoppingListInternalModel.getReminderId());
            parcel.writeInt(shoppingListInternalModel.getIntervalId());
            parcel.writeString(shoppingListInternalModel.getIntervalLabel());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ShoppingListInternalModel getParcel() {
        return shoppingListInternalModel$$0;
    }

    @SuppressWarnings({
            "unchecked",
            "ConstantConditions"
    })
    public static ShoppingListInternalModel read(Parcel parcel, IdentityCollection identityTracker) {
        int id = parcel.readInt();
        // An id already in the tracker returns that instance; an id that is only reserved and not
        // yet filled throws.
        if (identityTracker.containsKey(id)) {
            if (identityTracker.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ShoppingListInternalModel) identityTracker.get(id);
        } else {
            ShoppingListInternalModel shoppingListInternalModel;
            // The new instance occupies its reserved slot before any value is read, so reader
            // indexes stay aligned with the writer's.
            int reservation = identityTracker.reserve();
            shoppingListInternalModel = new ShoppingListInternalModel();
            identityTracker.put(reservation, shoppingListInternalModel);
            // The model has no setters, so the public fields are assigned directly, in the same
            // order write used.
            shoppingListInternalModel.reminderId = parcel.readInt();
            shoppingListInternalModel.intervalId = parcel.readInt();
            shoppingListInternalModel.intervalLabel = parcel.readString();
            // Stores the finished object under the parcel's id for later back-references.
            identityTracker.put(id, shoppingListInternalModel);
            return shoppingListInternalModel;
        }
    }

}
