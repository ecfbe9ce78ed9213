package com.syrira.apps.data.models.v3;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for OrderHistoryStatusModel, in the form the Parceler annotation processor generates.
 */
public class OrderHistoryStatusModel$$Parcelable implements Parcelable, ParcelWrapper<com.syrira.apps.data.models.v3.OrderHistoryStatusModel> {

    private com.syrira.apps.data.models.v3.OrderHistoryStatusModel orderHistoryStatusModel$$0;

    public OrderHistoryStatusModel$$Parcelable(com.syrira.apps.data.models.v3.OrderHistoryStatusModel orderHistoryStatusModel$$2) {
        orderHistoryStatusModel$$0 = orderHistoryStatusModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(orderHistoryStatusModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.syrira.apps.data.models.v3.OrderHistoryStatusModel orderHistoryStatusModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(orderHistoryStatusModel$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(orderHistoryStatusModel$$1));
            parcel$$1.writeString(orderHistoryStatusModel$$1.getName());
            parcel$$1.writeString(orderHistoryStatusModel$$1.getDate());
            parcel$$1.writeString(orderHistoryStatusModel$$1.getSequence());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.syrira.apps.data.models.v3.OrderHistoryStatusModel getParcel() {
        return orderHistoryStatusModel$$0;
    }

    public static final Creator<OrderHistoryStatusModel$$Parcelable> CREATOR = new Creator<OrderHistoryStatusModel$$Parcelable>() {

        @Override
        public OrderHistoryStatusModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new OrderHistoryStatusModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public OrderHistoryStatusModel$$Parcelable[] newArray(int size) {
            return new OrderHistoryStatusModel$$Parcelable[size];
        }
    };

    public static com.syrira.apps.data.models.v3.OrderHistoryStatusModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1.get(identity$$1);
        }
        int reservation$$0 = identityMap$$1.reserve();
        com.syrira.apps.data.models.v3.OrderHistoryStatusModel orderHistoryStatusModel$$4 = new com.syrira.apps.data.models.v3.OrderHistoryStatusModel();
        identityMap$$1.put(reservation$$0, orderHistoryStatusModel$$4);
        orderHistoryStatusModel$$4.setName(parcel$$3.readString());
        orderHistoryStatusModel$$4.setDate(parcel$$3.readString());
        orderHistoryStatusModel$$4.setSequence(parcel$$3.readString());
        identityMap$$1.put(identity$$1, orderHistoryStatusModel$$4);
        return orderHistoryStatusModel$$4;
    }
}
