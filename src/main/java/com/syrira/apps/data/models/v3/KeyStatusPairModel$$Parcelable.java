/*
 * Lets Android carry a KeyStatusPairModel in a Parcel. Writing records the instance in an
 * IdentityCollection and emits its identity number, then keyStatus as 1 or 0, then keyValue, then
 * id. Reading takes the number back and reuses an instance already seen under it, or else builds a
 * new one from the same three values in the same order. writeToParcel and the CREATOR each start
 * with a fresh tracker, so identity numbers only connect objects within one parcel.
 */
package com.syrira.apps.data.models.v3;

import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class KeyStatusPairModel$$Parcelable
    implements android.os.Parcelable, ParcelWrapper<KeyStatusPairModel>
{

    public KeyStatusPairModel keyStatusPairModel$$0;

    public KeyStatusPairModel$$Parcelable(KeyStatusPairModel keyStatusPairModel$$2) {
        keyStatusPairModel$$0 = keyStatusPairModel$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(keyStatusPairModel$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * If the instance is already in the tracker, only its identity number is written, so the same
     * object written twice in one pass costs just one int the second time.
     */
    public static void write(KeyStatusPairModel item, android.os.Parcel parcel$$0, int flags, IdentityCollection parcelIdentityTracker$$0)
    {
        int identity = parcelIdentityTracker$$0.getKey(item);
        if (identity != -1) 
        {
            parcel$$0 .writeInt(identity);
        } else
        {
            parcel$$0 .writeInt(parcelIdentityTracker$$0.put(item));
            parcel$$0 .writeInt(item.isKeyStatus() ? 1 : 0);
            // getKeyValue substitutes an empty string for null, so a model whose keyValue was null
            // reads back with "".
            parcel$$0 .writeString(item.getKeyValue());
            parcel$$0 .writeInt(item.getId());
        }
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public KeyStatusPairModel getParcel() {
        return keyStatusPairModel$$0;
    }

    public static final Parcelable.Creator<KeyStatusPairModel$$Parcelable> CREATOR = new Creator<KeyStatusPairModel$$Parcelable>() {


        @Override
        public KeyStatusPairModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new KeyStatusPairModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public KeyStatusPairModel$$Parcelable[] newArray(int size) {
            return new KeyStatusPairModel$$Parcelable[size];
        }
    };

    /**
     * Fields must be read in exactly the order write emits them. A known identity that is still
     * reserved belongs to an instance whose build has not finished, so meeting it again stops the
     * read with ParcelerRuntimeException rather than returning a half-filled object.
     */
    public static KeyStatusPairModel read(android.os.Parcel parcel$$2, IdentityCollection parcelIdentityTracker$$1)
    {
        int i$$0 = parcel$$2 .readInt();
        if (parcelIdentityTracker$$1.containsKey(i$$0)) 
        {
            if (parcelIdentityTracker$$1.isReserved(i$$0)) 
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (KeyStatusPairModel) parcelIdentityTracker$$1.get(i$$0);
        }
        int id = parcelIdentityTracker$$1.reserve();
        KeyStatusPairModel keyStatusPairModel$$1 = new KeyStatusPairModel();
        parcelIdentityTracker$$1.put(id, keyStatusPairModel$$1);
        boolean keyStatus = parcel$$2 .readInt() == 1;
        keyStatusPairModel$$1.setKeyStatus(keyStatus);
        String keyValue = parcel$$2 .readString();
        keyStatusPairModel$$1.setKeyValue(keyValue);
        int id$$2 = parcel$$2 .readInt();
        keyStatusPairModel$$1.setId(id$$2);
        parcelIdentityTracker$$1.put(i$$0,  keyStatusPairModel$$1);
        return  keyStatusPairModel$$1;
    }
}
