/*
 * Writes an Option to an Android Parcel and reads it back via Parceler: the id, the label, then
 * the option values. Each value is handed to OptionValuesItem$$Parcelable with the same
 * IdentityCollection. Sharing the map means a value item referenced twice, within one option or
 * across options in a parent parcel, is written once and restored as one object.
 */
package com.syrira.apps.data.models.productdetail;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Option$$Parcelable implements Parcelable, ParcelWrapper<Option> {

    public Option option$$0;

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Option$$Parcelable> CREATOR = new Parcelable.Creator<Option$$Parcelable>() {
        @Override
        public Option$$Parcelable createFromParcel(Parcel parcel) {
            return new Option$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Option$$Parcelable[] newArray(int size) {
            return new Option$$Parcelable[size];
        }
    };

    public Option$$Parcelable(Option option$$2) {
        this.option$$0 = option$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(option$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Option option$$2, Parcel parcel, int flags, IdentityCollection identityTracker) {
        int id = identityTracker.getKey(option$$2);
        // Seen before in this pass, so only the id is written.
        if (id != -1) {
            parcel.writeInt(id);
            return;
        }
        parcel.writeInt(identityTracker.put(option$$2));

        // Field order here is optionId, label, value count, then the values; read follows the same
        // order.
        parcel.writeLong(option$$2.getOptionId());
        parcel.writeString(option$$2.getLabel());
        // A null list becomes -1; three values become 3 followed by three nested records.
        if (option$$2.getOptionValues() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(option$$2.getOptionValues().size());
            for (com.syrira.apps.data.models.productdetail.OptionValuesItem optionValuesItem : option$$2.getOptionValues()) {
                OptionValuesItem$$Parcelable.write(optionValuesItem, parcel, flags, identityTracker);
            }
        }
    }

    public static Option read(Parcel parcel, IdentityCollection identityTracker) {
        int id = parcel.readInt();
        if (identityTracker.containsKey(id)) {
            // The id belongs to an object still being built, so it refers back into itself and
            // reading stops with an exception.
            if (identityTracker.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Option) identityTracker.get(id);
        }
        int reservedId = identityTracker.reserve();
        Option option$$0 = new Option();
        // Registered before its values are read, so nested reads that share the tracker can see
        // it.
        identityTracker.put(reservedId, option$$0);

        option$$0.setOptionId(parcel.readLong());
        option$$0.setLabel(parcel.readString());
        int optionValueSize = parcel.readInt();
        java.util.ArrayList<com.syrira.apps.data.models.productdetail.OptionValuesItem> optionValues;
        // A negative size means the list was null when written.
        if (optionValueSize < 0) {
            optionValues = null;
        } else {
            optionValues = new java.util.ArrayList<com.syrira.apps.data.models.productdetail.OptionValuesItem>(optionValueSize);
            for (int i = 0; i < optionValueSize; i++) {
                // Each nested read may return an item already rebuilt earlier in this parcel
                // rather than a new one.
                optionValues.add((OptionValuesItem) OptionValuesItem$$Parcelable.read(parcel, identityTracker));
            }
        }
        option$$0.setOptionValues(optionValues);

        // Filed under the parcel id for later back-references.
        identityTracker.put(id, option$$0);

        return option$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Option getParcel() {
        return option$$0;
    }
}
