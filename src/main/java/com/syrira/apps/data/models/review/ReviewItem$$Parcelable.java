package com.syrira.apps.data.models.review;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcel wrapper for ReviewItem that writes only an identity index and no field values.
 */
@SuppressWarnings("unchecked")
public class ReviewItem$$Parcelable implements Parcelable, ParcelWrapper<com.syrira.apps.data.models.review.ReviewItem> {

	public com.syrira.apps.data.models.review.ReviewItem item;

	public ReviewItem$$Parcelable(com.syrira.apps.data.models.review.ReviewItem item) {
		this.item = item;
	}

	@Override
	public com.syrira.apps.data.models.review.ReviewItem getParcel() {
		return item;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		com.syrira.apps.data.models.review.ReviewItem$$Parcelable.write(item, parcel, flags, new IdentityCollection());
	}

	/**
	 * Only the identity is read. A first occurrence yields a new ReviewItem with every field at
	 * its default (null or 0).
	 */
	public static com.syrira.apps.data.models.review.ReviewItem read(Parcel parcel, IdentityCollection identityTracker) {
		int identity = parcel.readInt();
		if (identityTracker.containsKey(identity)) {
			if (identityTracker.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return identityTracker.get(identity);
			}
		} else {
			int reservation = identityTracker.reserve();
			com.syrira.apps.data.models.review.ReviewItem item;
			item = new com.syrira.apps.data.models.review.ReviewItem();
			// The object is registered under the reservation before it is registered under the
			// stream identity, matching the loop check used by read.
			identityTracker.put(reservation, item);
			identityTracker.put(identity, item);
			return item;
		}
	}

	/**
	 * A repeated object is written as its earlier index. A new one is appended to values, and its
	 * index is written.
	 */
	public static void write(com.syrira.apps.data.models.review.ReviewItem item, Parcel parcel, int flags, IdentityCollection identityTracker) {
		int identity = identityTracker.getKey(item);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityTracker.put(item));
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<com.syrira.apps.data.models.review.ReviewItem$$Parcelable> CREATOR
			= new Creator<com.syrira.apps.data.models.review.ReviewItem$$Parcelable>() {
		@Override
		public com.syrira.apps.data.models.review.ReviewItem$$Parcelable createFromParcel(Parcel parcel) {
			return new com.syrira.apps.data.models.review.ReviewItem$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public com.syrira.apps.data.models.review.ReviewItem$$Parcelable[] newArray(int size) {
			return new com.syrira.apps.data.models.review.ReviewItem$$Parcelable[size];
		}
	};
}
