package com.syrira.apps.data.models.shoppinglist;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import unnamed.ParcelWrapper;
import unnamed.jf3;

/**
 * Parcel wrapper. Only an identity id is written for the response, and the item list is not, so it
 * always comes back null.
 */
public class InternalsResponse$$Parcelable implements Parcelable, ParcelWrapper<InternalsResponse> {
	public static final Parcelable.Creator<InternalsResponse$$Parcelable> CREATOR = new Parcelable.Creator<InternalsResponse$$Parcelable>() {
		@Override
		public InternalsResponse$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new InternalsResponse$$Parcelable(read(parcel, new jf3()));
		}

		@Override
		public InternalsResponse$$Parcelable[] newArray(int size) {
			return new InternalsResponse$$Parcelable[size];
		}
	};
	public InternalsResponse internalsResponse$$0;

	public InternalsResponse$$Parcelable(InternalsResponse internalsResponse) {
		internalsResponse$$0 = internalsResponse;
	}

	/**
	 * An id seen before returns the shared instance. If it is still marked as under construction,
	 * the graph loops and reading stops with an exception.
	 */
	public static InternalsResponse read(Parcel parcel, jf3 identityTracker) {
		int id = parcel.readInt();
		if (identityTracker.a(id)) {
			if (identityTracker.d(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (InternalsResponse) identityTracker.b(id);
		} else {
			// A placeholder id is reserved and registered before the real id, so nested reads meet
			// this object during construction.
			int reservedId = identityTracker.g();
			InternalsResponse internalsResponse = new InternalsResponse();
			identityTracker.f(reservedId, internalsResponse);
			identityTracker.f(id, internalsResponse);
			return internalsResponse;
		}
	}

	public static void write(InternalsResponse internalsResponse, android.os.Parcel parcel, int i, jf3 identityTracker) {
		// A value of -1 means the object is new to this write pass; otherwise only its earlier
		// index is written.
		int id = identityTracker.c(internalsResponse);
		if (id != -1) {
			parcel.writeInt(id);
		} else {
			identityTracker.a.add(internalsResponse);
			// The new object's index is its position in the tracker list, e.g. the third object
			// added gets 2.
			parcel.writeInt(identityTracker.a.size() - 1);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int i) {
		// A fresh tracker per top-level write, so ids are only shared within a single parcel.
		write(internalsResponse$$0, parcel, i, new jf3());
	}

	@Override

	public InternalsResponse getParcel() {
		return internalsResponse$$0;
	}
}
