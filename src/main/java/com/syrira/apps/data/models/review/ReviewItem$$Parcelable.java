/*
 * Converts a ReviewItem to and from an Android Parcel as six strings and one float, behind an int
 * identity kept in an IdentityCollection. ReviewResponse$$Parcelable calls the static read and
 * write with its own shared tracker for each list element. writeToParcel and CREATOR start a fresh
 * tracker for a standalone item.
 */
package com.syrira.apps.data.models.review;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcel wrapper for ReviewItem: an identity index, then every field of a new item.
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
		// A fresh tracker per call means indexes restart for each top-level parcel.
		com.syrira.apps.data.models.review.ReviewItem$$Parcelable.write(item, parcel, flags, new IdentityCollection());
	}

	/**
	 * A first occurrence yields a new ReviewItem with its fields read in the order write wrote
	 * them.
	 */
	public static com.syrira.apps.data.models.review.ReviewItem read(Parcel parcel, IdentityCollection identityTracker) {
		int identity = parcel.readInt();
		if (identityTracker.containsKey(identity)) {
			// The identity is known but still reserved, so read reached this same object again
			// while building it. The code throws rather than hand back an unfinished item.
			if (identityTracker.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return identityTracker.get(identity);
			}
		} else {
			int reservation = identityTracker.reserve();
			com.syrira.apps.data.models.review.ReviewItem item;
			item = new com.syrira.apps.data.models.review.ReviewItem();
			identityTracker.put(reservation, item);
			// Field order here must match write: userProfileImage, userName, rating as a float,
			// createdAt, detail, title, status. An extra or missing field on either side shifts
			// every later value.
			item.userProfileImage = parcel.readString();
			item.userName = parcel.readString();
			item.rating = parcel.readFloat();
			item.createdAt = parcel.readString();
			item.detail = parcel.readString();
			item.title = parcel.readString();
			item.status = parcel.readString();
			identityTracker.put(identity, item);
			return item;
		}
	}

	/**
	 * A repeated object is written as its earlier index. A new one is appended to values, and its
	 * index and then its fields are written.
	 */
	public static void write(com.syrira.apps.data.models.review.ReviewItem item, Parcel parcel, int flags, IdentityCollection identityTracker) {
		int identity = identityTracker.getKey(item);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			// put assigns the index that read will see as identity. The fields follow it only on
			// this first occurrence.
			parcel.writeInt(identityTracker.put(item));
			parcel.writeString(item.getUserProfileImage());
			parcel.writeString(item.getUserName());
			// rating is the only non-string field, and read takes it back with readFloat at the
			// matching position.
			parcel.writeFloat(item.getRating());
			parcel.writeString(item.getCreatedAt());
			parcel.writeString(item.getDetail());
			parcel.writeString(item.getTitle());
			parcel.writeString(item.getStatus());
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
			// Each call starts a fresh tracker, mirroring writeToParcel.
			return new com.syrira.apps.data.models.review.ReviewItem$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public com.syrira.apps.data.models.review.ReviewItem$$Parcelable[] newArray(int size) {
			return new com.syrira.apps.data.models.review.ReviewItem$$Parcelable[size];
		}
	};
}
