/*
 * Wraps an IntervalsResponse as a Parcelable in Parceler's style, keeping object identity through
 * an IdentityCollection shared by the static read and write methods. Only the identity id goes
 * into the parcel: write adds nothing after it. read matches this by creating a fresh
 * IntervalsResponse without reading further, so its intervals list is not set from the parcel.
 */
package com.syrira.apps.data.models.shoppinglist;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class IntervalsResponse$$Parcelable implements Parcelable, ParcelWrapper<IntervalsResponse> {
	public static final Parcelable.Creator<IntervalsResponse$$Parcelable> CREATOR = new Parcelable.Creator<IntervalsResponse$$Parcelable>() {
		@Override
		public IntervalsResponse$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new IntervalsResponse$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public IntervalsResponse$$Parcelable[] newArray(int size) {
			return new IntervalsResponse$$Parcelable[size];
		}
	};
	public IntervalsResponse intervalsResponse$$0;

	public IntervalsResponse$$Parcelable(IntervalsResponse intervalsResponse) {
		intervalsResponse$$0 = intervalsResponse;
	}

	public static IntervalsResponse read(Parcel parcel, IdentityCollection identityTracker) {
		int id = parcel.readInt();
		// An id seen before returns the instance already built in this pass. An id that is only
		// reserved signals a loop, and read refuses it with an exception.
		if (identityTracker.containsKey(id)) {
			if (identityTracker.isReserved(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (IntervalsResponse) identityTracker.get(id);
		} else {
			int reservedId = identityTracker.reserve();
			IntervalsResponse intervalsResponse = new IntervalsResponse();
			identityTracker.put(reservedId, intervalsResponse);
			identityTracker.put(id, intervalsResponse);
			return intervalsResponse;
		}
	}

	public static void write(IntervalsResponse intervalsResponse, android.os.Parcel parcel, int i, IdentityCollection identityTracker) {
		int id = identityTracker.getKey(intervalsResponse);
		if (id != -1) {
			parcel.writeInt(id);
		} else {
			parcel.writeInt(identityTracker.put(intervalsResponse));
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int i) {
		// A new tracker per call means identity sharing covers only this one parcel write. This
		// matches the fresh tracker the CREATOR uses when reading.
		write(intervalsResponse$$0, parcel, i, new IdentityCollection());
	}

	@Override

	public IntervalsResponse getParcel() {
		return intervalsResponse$$0;
	}
}
