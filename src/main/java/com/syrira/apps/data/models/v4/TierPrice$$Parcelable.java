/*
 * Wraps a TierPrice so it can pass through an Android Parcel. write and read share an
 * IdentityCollection, so an instance already seen in the same pass is encoded as only its integer
 * key. writeToParcel and CREATOR each start with a fresh collection. Fields are written as
 * identity key, quantity int, then price double, and read must follow that same order.
 */
package com.syrira.apps.data.models.v4;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;

public class TierPrice$$Parcelable implements Parcelable, ParcelWrapper<TierPrice> {

	public TierPrice tierPrice;

	public TierPrice$$Parcelable(TierPrice tierPrice) {
		this.tierPrice = tierPrice;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(tierPrice, parcel, flags, new org.parceler.IdentityCollection());
	}

	public static void write(TierPrice tierPrice, Parcel parcel, int parcelFlags, org.parceler.IdentityCollection identityMap) {
		// getKey gives -1 for an instance not yet recorded; otherwise only the existing key is
		// written.
		int identity = identityMap.getKey(tierPrice);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(tierPrice));
			parcel.writeInt(tierPrice.getTierQuantity());
			parcel.writeDouble(tierPrice.getTierPrice());
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public TierPrice getParcel() {
		return tierPrice;
	}

	public static final Creator<TierPrice$$Parcelable> CREATOR = new Creator<TierPrice$$Parcelable>() {

		@Override
		public TierPrice$$Parcelable[] newArray(int size) {
			return new TierPrice$$Parcelable[size];
		}

		@Override
		public TierPrice$$Parcelable createFromParcel(Parcel parcel) {
			return new TierPrice$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
		}
	};

	public static TierPrice read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
		int id = parcel.readInt();
		if (identityMap.containsKey(id)) {
			// A reserved id belongs to an object still being built, so meeting it again means a
			// reference loop.
			if (identityMap.isReserved(id)) {
				throw new ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (TierPrice) identityMap.get(id);
		} else {
			// The slot is reserved before the fields are read so that a nested reference to this
			// object is caught as a loop.
			int reservedId = identityMap.reserve();
			TierPrice tierPrice = new TierPrice();
			identityMap.put(reservedId, tierPrice);
			tierPrice.setTierQuantity(parcel.readInt());
			tierPrice.setTierPrice(parcel.readDouble());
			// Registering under the id from the parcel lets later back-references that carry this
			// key resolve to the same instance.
			identityMap.put(id, tierPrice);
			return tierPrice;
		}
	}
}
