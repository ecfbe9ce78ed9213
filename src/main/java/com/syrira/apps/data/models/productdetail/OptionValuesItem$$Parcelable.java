package com.syrira.apps.data.models.productdetail;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for OptionValuesItem, in the form the Parceler annotation processor generates.
 */
public class OptionValuesItem$$Parcelable implements Parcelable, ParcelWrapper<com.syrira.apps.data.models.productdetail.OptionValuesItem> {

    private com.syrira.apps.data.models.productdetail.OptionValuesItem optionValuesItem$$0;

    public OptionValuesItem$$Parcelable(com.syrira.apps.data.models.productdetail.OptionValuesItem optionValuesItem$$2) {
        optionValuesItem$$0 = optionValuesItem$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(optionValuesItem$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.syrira.apps.data.models.productdetail.OptionValuesItem optionValuesItem$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(optionValuesItem$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(optionValuesItem$$1));
            parcel$$1.writeLong(optionValuesItem$$1.getOptionValueId());
            parcel$$1.writeString(optionValuesItem$$1.getValue());
            parcel$$1.writeInt(optionValuesItem$$1.isSelected() ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.syrira.apps.data.models.productdetail.OptionValuesItem getParcel() {
        return optionValuesItem$$0;
    }

    public static final Creator<OptionValuesItem$$Parcelable> CREATOR = new Creator<OptionValuesItem$$Parcelable>() {

        @Override
        public OptionValuesItem$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new OptionValuesItem$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public OptionValuesItem$$Parcelable[] newArray(int size) {
            return new OptionValuesItem$$Parcelable[size];
        }
    };

    public static com.syrira.apps.data.models.productdetail.OptionValuesItem read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap$$1.get(identity$$1);
        }
        int reservation$$0 = identityMap$$1.reserve();
        com.syrira.apps.data.models.productdetail.OptionValuesItem optionValuesItem$$4 = new com.syrira.apps.data.models.productdetail.OptionValuesItem();
        identityMap$$1.put(reservation$$0, optionValuesItem$$4);
        optionValuesItem$$4.setOptionValueId(parcel$$3.readLong());
        optionValuesItem$$4.setValue(parcel$$3.readString());
        optionValuesItem$$4.setSelected(parcel$$3.readInt() == 1);
        identityMap$$1.put(identity$$1, optionValuesItem$$4);
        return optionValuesItem$$4;
    }
}
