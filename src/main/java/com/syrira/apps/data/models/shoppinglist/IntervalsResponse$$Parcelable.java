package com.syrira.apps.data.models.shoppinglist;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import unnamed.ParcelWrapper;
import unnamed.jf3;

/**
 * Parcel wrapper. Only an identity id is written, so intervals always come back null.
 */
public class IntervalsResponse$$Parcelable implements Parcelable, ParcelWrapper<IntervalsResponse> {
	public static final Parcelable.Creator<IntervalsResponse$$Parcelable> CREATOR = new Parcelable.Creator<IntervalsResponse$$Parcelable>() {
		@Override
		public IntervalsResponse$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new IntervalsResponse$$Parcelable(read(parcel, new jf3()));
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

	/**
	 * Known ids return the shared instance. An id still under construction means a loop, which
	 * throws.
	 */
	public static IntervalsResponse read(Parcel parcel, jf3 identityTracker) {
		int id = parcel.readInt();
		if (identityTracker.a(id)) {
			if (identityTracker.d(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (IntervalsResponse) identityTracker.b(id);
		} else {
			// The placeholder id is registered first so nested reads can find this object before
			// it is complete.
			int reservedId = identityTracker.g();
			IntervalsResponse intervalsResponse = new IntervalsResponse();
			identityTracker.f(reservedId, intervalsResponse);
			identityTracker.f(id, intervalsResponse);
			return intervalsResponse;
		}
	}

	public static void write(IntervalsResponse intervalsResponse, android.os.Parcel parcel, int i, jf3 identityTracker) {
		// -1 marks an object not yet written in this pass.
		int id = identityTracker.c(intervalsResponse);
		if (id != -1) {
			parcel.writeInt(id);
		} else {
			identityTracker.a.add(intervalsResponse);
			// The index is the list position after adding, e.g. the first object gets 0.
			parcel.writeInt(identityTracker.a.size() - 1);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int i) {
		write(intervalsResponse$$0, parcel, i, new jf3());
	}

	@Override

	public IntervalsResponse getParcel() {
		return intervalsResponse$$0;
	}
}
