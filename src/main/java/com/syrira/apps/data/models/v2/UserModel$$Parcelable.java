/*
 * Parcels a UserModel for Android through Parceler's identity tracking, but only its groupId list
 * is carried: userId, names, gender and email are neither written nor read, so they come back at
 * their defaults. Each instance is written once under an integer id; a repeat is written as that
 * id alone and read back as the same object.
 */
package com.syrira.apps.data.models.v2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class UserModel$$Parcelable
implements Parcelable,
ParcelWrapper<UserModel> {
    public UserModel userModel$$0;
    public static final Parcelable.Creator<UserModel$$Parcelable> CREATOR = new Parcelable.Creator<UserModel$$Parcelable>(){

        @Override
        public UserModel$$Parcelable createFromParcel(Parcel parcel) {
            return new UserModel$$Parcelable(UserModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public UserModel$$Parcelable[] newArray(int n) {
            return new UserModel$$Parcelable[n];
        }
    };

    public UserModel$$Parcelable(UserModel userModel) {
        this.userModel$$0 = userModel;
    }

    public static UserModel read(Parcel parcel, IdentityCollection parcelIdentityTracker) {
        int identity = parcel.readInt();
        // An already known id refers back to an instance read earlier
        if (parcelIdentityTracker.containsKey(identity)) {
            if (parcelIdentityTracker.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UserModel)parcelIdentityTracker.get(identity);
        }
        int reservedId = parcelIdentityTracker.reserve();
        UserModel userModel = new UserModel();
        parcelIdentityTracker.put(reservedId, userModel);
        // After the id comes a count, or -1 for a null list, then for each element either -1 for
        // null or 1 followed by its value.
        int groupIdCount = parcel.readInt();
        ArrayList<Integer> groupIds = null;
        if (groupIdCount >= 0) {
            groupIds = new ArrayList<Integer>(groupIdCount);
            for (int i = 0; i < groupIdCount; ++i) {
                // The first readInt is the null marker and the second the value, so for groupId
                // [7, null] the stream after count 2 is 1, 7, -1, which reads back as [7, null].
                groupIds.add(parcel.readInt() < 0 ? null : (Integer)parcel.readInt());
            }
        }
        userModel.setGroupId(groupIds);
        // Recording the instance under the parcel's id lets a later reference to that id resolve
        // to this same object.
        parcelIdentityTracker.put(identity, userModel);
        return userModel;
    }

    public static void write(UserModel userModel, Parcel parcel, int flags, IdentityCollection parcelIdentityTracker) {
        int identity = parcelIdentityTracker.getKey(userModel);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(parcelIdentityTracker.put(userModel));
        // A null list ends the record with -1 in place of a count, which read turns back into a
        // null groupId.
        if (userModel.getGroupId() == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(userModel.getGroupId().size());
        Iterator<Integer> iterator = userModel.getGroupId().iterator();
        while (iterator.hasNext()) {
            Integer groupId = iterator.next();
            if (groupId == null) {
                parcel.writeInt(-1);
                continue;
            }
            parcel.writeInt(1);
            parcel.writeInt(groupId.intValue());
        }
    }

    @Override
    public UserModel getParcel() {
        return this.userModel$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        UserModel$$Parcelable.write(this.userModel$$0, parcel, n, new IdentityCollection());
    }

}
