package com.syrira.apps.data.models.v3;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for OrderHistoryAddressModel, in the form the Parceler annotation processor generates.
 */
public class OrderHistoryAddressModel$$Parcelable implements Parcelable, ParcelWrapper<com.syrira.apps.data.models.v3.OrderHistoryAddressModel> {

    private com.syrira.apps.data.models.v3.OrderHistoryAddressModel orderHistoryAddressModel$$0;

    public OrderHistoryAddressModel$$Parcelable(com.syrira.apps.data.models.v3.OrderHistoryAddressModel orderHistoryAddressModel$$2) {
        orderHistoryAddressModel$$0 = orderHistoryAddressModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(orderHistoryAddressModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.syrira.apps.data.models.v3.OrderHistoryAddressModel orderHistoryAddressModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(orderHistoryAddressModel$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(orderHistoryAddressModel$$1));
            parcel$$1.writeString(orderHistoryAddressModel$$1.getAddressType());
            parcel$$1.writeString(orderHistoryAddressModel$$1.getStreet());
            parcel$$1.writeString(orderHistoryAddressModel$$1.getCity());
            parcel$$1.writeString(orderHistoryAddressModel$$1.getRegion());
            parcel$$1.writeString(orderHistoryAddressModel$$1.getPostcode());
            parcel$$1.writeString(orderHistoryAddressModel$$1.getTelephone());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.syrira.apps.data.models.v3.OrderHistoryAddressModel getParcel() {
        return orderHistoryAddressModel$$0;
    }

    public static final Creator<OrderHistoryAddressModel$$Parcelable> CREATOR = new Creator<OrderHistoryAddressModel$$Parcelable>() {

        @Override
        public OrderHistoryAddressModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new OrderHistoryAddressModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public OrderHistoryAddressModel$$Parcelable[] newArray(int size) {
            return new OrderHistoryAddressModel$$Parcelable[size];
        }
    };

    public static com.syrira.apps.data.models.v3.OrderHistoryAddressModel read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1.get(identity$$1);
        }
        int reservation$$0 = identityMap$$1.reserve();
        com.syrira.apps.data.models.v3.OrderHistoryAddressModel orderHistoryAddressModel$$4 = new com.syrira.apps.data.models.v3.OrderHistoryAddressModel();
        identityMap$$1.put(reservation$$0, orderHistoryAddressModel$$4);
        orderHistoryAddressModel$$4.setAddressType(parcel$$3.readString());
        orderHistoryAddressModel$$4.setStreet(parcel$$3.readString());
        orderHistoryAddressModel$$4.setCity(parcel$$3.readString());
        orderHistoryAddressModel$$4.setRegion(parcel$$3.readString());
        orderHistoryAddressModel$$4.setPostcode(parcel$$3.readString());
        orderHistoryAddressModel$$4.setTelephone(parcel$$3.readString());
        identityMap$$1.put(identity$$1, orderHistoryAddressModel$$4);
        return orderHistoryAddressModel$$4;
    }
}
