/*
 * Lets a GetProfileResponse travel through an Android Parcel with the Parceler runtime.
 * writeToParcel delegates to the static write, which emits an identity key followed by two ints
 * and seven strings. CREATOR.createFromParcel calls read, which takes the same values in the same
 * order and applies them through the response's setters. All nine fields of GetProfileResponse are
 * carried, both password fields included, so the restored object holds the same values as the one
 * written. A new IdentityCollection for each top-level call limits back-references to a single
 * parcel.
 */
package com.syrira.apps.data.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class GetProfileResponse$$Parcelable implements Parcelable, ParcelWrapper<GetProfileResponse> {

    public GetProfileResponse getProfileResponse$$0;

    public GetProfileResponse$$Parcelable(GetProfileResponse response$$2) {
        getProfileResponse$$0 = response$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(getProfileResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A repeat of an object within one parcel is written as its key alone; a first sighting gets a
     * fresh key from put, and that key precedes the fields.
     */
    public static void write(GetProfileResponse response$$1, Parcel parcel$$1, int flags, IdentityCollection identityTracker$$0) {
        int identity$$0 = identityTracker$$0.getKey(response$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityTracker$$0.put(response$$1));
            // These two ints go through getters, which return them unchanged.
            parcel$$1.writeInt(response$$1.getGender());
            parcel$$1.writeInt(response$$1.getSubscribeNewsletter());
            // The raw fields are written: the getters trim (and throw on null) and give the date
            // day-first, which a later getDateOfBirth() can't parse.
            parcel$$1.writeString(response$$1.name);
            parcel$$1.writeString(response$$1.dateOfBirth);
            parcel$$1.writeString(response$$1.email);
            parcel$$1.writeString(response$$1.phone);
            parcel$$1.writeString(response$$1.cellphone);
            parcel$$1.writeString(response$$1.oldPassword);
            parcel$$1.writeString(response$$1.newPassword);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public GetProfileResponse getParcel() {
        return getProfileResponse$$0;
    }

    public static final Parcelable.Creator<GetProfileResponse$$Parcelable> CREATOR = new Parcelable.Creator<GetProfileResponse$$Parcelable>() {
        @Override
        public GetProfileResponse$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new GetProfileResponse$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public GetProfileResponse$$Parcelable[] newArray(int size) {
            return new GetProfileResponse$$Parcelable[size];
        }
    };

    /**
     * The read order must track write line for line: the two ints first, then name, dateOfBirth,
     * email, phone, cellphone and the two passwords. Swapping two string reads would still run,
     * but it would put values in the wrong fields.
     */
    public static GetProfileResponse read(Parcel parcel$$3, IdentityCollection identityTracker$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityTracker$$1.containsKey(identity$$1)) {
            if (identityTracker$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (GetProfileResponse) identityTracker$$1.get(identity$$1);
        }
        GetProfileResponse response$$3;
        // The instance is registered under a reserved key before its fields are read, and the
        // check above throws if a key still marked reserved is met again.
        int realIdentity$$0 = identityTracker$$1.reserve();
        response$$3 = new GetProfileResponse();
        identityTracker$$1.put(realIdentity$$0, response$$3);
        // The setters store values as read, so a null string stays null and dateOfBirth keeps its
        // year-first form.
        response$$3.setGender(parcel$$3.readInt());
        response$$3.setSubscribeNewsletter(parcel$$3.readInt());
        response$$3.setName(parcel$$3.readString());
        response$$3.setDateOfBirth(parcel$$3.readString());
        response$$3.setEmail(parcel$$3.readString());
        response$$3.setPhone(parcel$$3.readString());
        response$$3.setCellphone(parcel$$3.readString());
        response$$3.setOldPassword(parcel$$3.readString());
        response$$3.setNewPassword(parcel$$3.readString());
        identityTracker$$1.put(identity$$1, response$$3);
        return response$$3;
    }
}
