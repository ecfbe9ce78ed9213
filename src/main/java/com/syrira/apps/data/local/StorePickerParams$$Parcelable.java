/*
 * Serializes a StorePickerParams into an Android Parcel and back through Parceler's wrapper
 * pattern. write and read handle the fields in one fixed order: seller id, order number, method,
 * the store list as a count followed by each store, preselected id, unique id and email. A change
 * to one side must be mirrored in the other. An IdentityCollection gives each instance an id per
 * parcel; an instance already written is stored only as its id, and read returns the earlier
 * object for that id.
 */
package com.syrira.apps.data.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrira.apps.data.models.v4.StoreModelV4;
import com.syrira.apps.data.models.v4.StoreModelV4$$Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class StorePickerParams$$Parcelable implements Parcelable, ParcelWrapper<StorePickerParams> {
    public StorePickerParams storePickerParams;
    /**
     * Each unparcel starts a fresh identity map, so ids link objects only within one parcel.
     */
    public static final Creator<StorePickerParams$$Parcelable> CREATOR = new Creator<StorePickerParams$$Parcelable>() {
        @Override
        public StorePickerParams$$Parcelable createFromParcel(Parcel parcel) {
            return new StorePickerParams$$Parcelable(StorePickerParams$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public StorePickerParams$$Parcelable[] newArray(int size) {
            return new StorePickerParams$$Parcelable[size];
        }
    };

    public StorePickerParams$$Parcelable(StorePickerParams storePickerParams) {
        this.storePickerParams = storePickerParams;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh identity map per write means ids are numbered from scratch for each parcel.
        write(this.storePickerParams, parcel, flags, new IdentityCollection());
    }

    public static void write(StorePickerParams params, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this instance has not yet been written to this parcel, so its id and all its
        // fields follow; otherwise only the earlier id is written.
        int identity = identityMap.getKey(params);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(params));
            parcel.writeString(params.getSellerId());
            parcel.writeString(params.getOrderNo());
            parcel.writeString(params.getMethod());
            // A null list is written as count -1, which read turns back into null; an empty list
            // writes 0 and no stores.
            if(params.getStores() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(params.getStores().size());
                for (StoreModelV4 store : params.getStores()) {
                    StoreModelV4$$Parcelable.write(store, parcel, flags, identityMap);
                }
            }

            parcel.writeString(params.getPreSelectedId());
            parcel.writeString(params.getUniqueId());
            parcel.writeString(params.getEmail());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public StorePickerParams getParcel() {
        return this.storePickerParams;
    }

    public static StorePickerParams read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity)) {
            // A reserved id belongs to an object that is still being read, so reaching it again
            // means a reference loop that cannot be resolved.
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (StorePickerParams)identityMap.get(identity);
            }
        } else {
            // The new object is registered before its fields are read, so nested store reads that
            // refer back to it get this instance. Once its fields are read, it is also stored
            // under the id read from the parcel.
            int localId = identityMap.reserve();
            StorePickerParams params = new StorePickerParams();
            identityMap.put(localId, params);
            params.setSellerId(parcel.readString());
            params.setOrderNo(parcel.readString());
            params.setMethod(parcel.readString());
            int count = parcel.readInt();
            ArrayList<StoreModelV4> list;
            if(count < 0) {
                list = null;
            } else {
                list = new ArrayList<>(count);

                for(int i = 0; i < count; ++i) {
                    StoreModelV4 item = StoreModelV4$$Parcelable.read(parcel, identityMap);
                    list.add(item);
                }
            }

            params.setStores(list);
            params.setPreSelectedId(parcel.readString());
            params.setUniqueId(parcel.readString());
            params.setEmail(parcel.readString());
            identityMap.put(identity, params);
            return params;
        }
    }
}
