/*
 * Moves a LogisticsItem through an Android Parcel with the Parceler library. write puts an
 * identity id and then the two strings; read rebuilds the item in the same order. The shared
 * IdentityCollection makes a repeated instance come back as one object.
 */
package com.syrira.apps.data.models.productdetail;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class LogisticsItem$$Parcelable implements Parcelable, ParcelWrapper<LogisticsItem> {

    public LogisticsItem logisticsItem$$0;

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<LogisticsItem$$Parcelable> CREATOR = new Parcelable.Creator<LogisticsItem$$Parcelable>() {
        @Override
        public LogisticsItem$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh identity map per parcel keeps ids from different parcels apart.
            return new LogisticsItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LogisticsItem$$Parcelable[] newArray(int size) {
            return new LogisticsItem$$Parcelable[size];
        }
    };

    public LogisticsItem$$Parcelable(LogisticsItem logisticsItem$$2) {
        this.logisticsItem$$0 = logisticsItem$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(logisticsItem$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(LogisticsItem logisticsItem$$2, Parcel parcel, int flags, IdentityCollection identityTracker) {
        int id = identityTracker.getKey(logisticsItem$$2);
        // The item was already written in this pass, so only its id is emitted and the reader
        // returns the existing instance.
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(identityTracker.put(logisticsItem$$2));

        // Type is written before logo; read must take them in that order or the two values swap.
        parcel.writeString(logisticsItem$$2.getLogisticType());
        parcel.writeString(logisticsItem$$2.getLogisticLogo());
    }

    public static LogisticsItem read(Parcel parcel, IdentityCollection identityTracker) {
        int id = parcel.readInt();
        if (identityTracker.containsKey(id)) {
            // A reserved id means the instance is still being filled and is referenced again,
            // which stops the read with an exception.
            if (identityTracker.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LogisticsItem) identityTracker.get(id);
        }
        int reservedId = identityTracker.reserve();
        LogisticsItem logisticsItem$$0 = new LogisticsItem();
        // Registered as soon as it exists, before any field is read.
        identityTracker.put(reservedId, logisticsItem$$0);

        logisticsItem$$0.setLogisticType(parcel.readString());
        logisticsItem$$0.setLogisticLogo(parcel.readString());

        // Filed under the id from the parcel, so later references to that id resolve to this item.
        identityTracker.put(id, logisticsItem$$0);

        return logisticsItem$$0;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public LogisticsItem getParcel() {
        return logisticsItem$$0;
    }
}
