/*
 * Flattens a GetReviewParams into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection so that an object met again within one pass is written as its index only.
 * writeToParcel and CREATOR each start a fresh IdentityCollection, so indexes only mean something
 * within one top-level parcel. write and read must agree on the field order: productId as a long,
 * then page and rows as ints.
 */
package com.syrira.apps.data.models.review;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class GetReviewParams$$Parcelable implements Parcelable, ParcelWrapper<com.syrira.apps.data.models.review.GetReviewParams> {

	/**
	 * The wrapped instance, which getParcel hands back as is.
	 */
	public com.syrira.apps.data.models.review.GetReviewParams params;

	public GetReviewParams$$Parcelable(com.syrira.apps.data.models.review.GetReviewParams params) {
		this.params = params;
	}

	@Override
	public com.syrira.apps.data.models.review.GetReviewParams getParcel() {
		return params;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		com.syrira.apps.data.models.review.GetReviewParams$$Parcelable.write(params, parcel, flags, new IdentityCollection());
	}

	/**
	 * Reads an int identity first. A finished identity returns the instance already built in this
	 * pass. A reserved one is an object still being built, so it is treated as a loop and rejected
	 * with an exception.
	 */
	public static com.syrira.apps.data.models.review.GetReviewParams read(Parcel parcel, IdentityCollection identityTracker) {
		int identity = parcel.readInt();
		if (identityTracker.containsKey(identity)) {
			if (identityTracker.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return identityTracker.get(identity);
			}
		} else {
			int reservation = identityTracker.reserve();
			com.syrira.apps.data.models.review.GetReviewParams params;
			params = new com.syrira.apps.data.models.review.GetReviewParams();
			identityTracker.put(reservation, params);
			// Reads in the same order write wrote: a long, then two ints. Changing the order on
			// one side alone would misread every value after the change.
			params.setProductId(parcel.readLong());
			params.setPage(parcel.readInt());
			params.setRows(parcel.readInt());
			identityTracker.put(identity, params);
			return params;
		}
	}

	public static void write(com.syrira.apps.data.models.review.GetReviewParams params, Parcel parcel, int flags, IdentityCollection identityTracker) {
		int identity = identityTracker.getKey(params);
		// getKey gives -1 for an object not yet tracked in this pass. Otherwise only its index is
		// written, and its fields are not repeated.
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityTracker.put(params));
			parcel.writeLong(params.getProductId());
			parcel.writeInt(params.getPage());
			parcel.writeInt(params.getRows());
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<com.syrira.apps.data.models.review.GetReviewParams$$Parcelable> CREATOR
			= new Creator<com.syrira.apps.data.models.review.GetReviewParams$$Parcelable>() {
		@Override
		public com.syrira.apps.data.models.review.GetReviewParams$$Parcelable createFromParcel(Parcel parcel) {
			return new com.syrira.apps.data.models.review.GetReviewParams$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public com.syrira.apps.data.models.review.GetReviewParams$$Parcelable[] newArray(int size) {
			return new com.syrira.apps.data.models.review.GetReviewParams$$Parcelable[size];
		}
	};
}
