/*
 * Lets an InternalsResponse be passed in a Parcel using Parceler's wrapper pattern. The static
 * write and read methods do the work and share an IdentityCollection. An object met twice in one
 * parcel is therefore written in full once and afterwards only as its id, and the same instance
 * comes back on reading. writeToParcel and the CREATOR each start a fresh tracker. Items are
 * handed to ShoppingListInternalModel$$Parcelable with that same tracker.
 */
package com.syrira.apps.data.models.shoppinglist;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

/**
 * Parcel wrapper. An identity id is written for the response, then the item list (-1 for a null
 * list), read back in the same order.
 */
public class InternalsResponse$$Parcelable implements Parcelable, ParcelWrapper<InternalsResponse> {
	public static final Parcelable.Creator<InternalsResponse$$Parcelable> CREATOR = new Parcelable.Creator<InternalsResponse$$Parcelable>() {
		@Override
		public InternalsResponse$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new InternalsResponse$$Parcelable(read(parcel, new IdentityCollection()));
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

	public static InternalsResponse read(Parcel parcel, IdentityCollection identityTracker) {
		int id = parcel.readInt();
		// A known id means this response was already rebuilt earlier in the same parcel, so the
		// stored instance is returned. An id that is still only reserved means the object would
		// need itself to finish building, so read throws instead.
		if (identityTracker.containsKey(id)) {
			if (identityTracker.isReserved(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (InternalsResponse) identityTracker.get(id);
		} else {
			int reservedId = identityTracker.reserve();
			InternalsResponse internalsResponse = new InternalsResponse();
			identityTracker.put(reservedId, internalsResponse);
			int listSize = parcel.readInt();
			java.util.ArrayList<ShoppingListInternalModel> list;
			// Example: a size of 3 gives an ArrayList of capacity 3 filled by three item reads. A
			// size of 0 gives an empty list, and -1 gives null.
			if (listSize < 0) {
				list = null;
			} else {
				list = new java.util.ArrayList<>(listSize);
				for (int i = 0; i < listSize; i++) {
					list.add(ShoppingListInternalModel$$Parcelable.read(parcel, identityTracker));
				}
			}
			internalsResponse.item = list;
			identityTracker.put(id, internalsResponse);
			return internalsResponse;
		}
	}

	public static void write(InternalsResponse internalsResponse, android.os.Parcel parcel, int i, IdentityCollection identityTracker) {
		// getKey gives -1 for an object not yet written in this pass. put then assigns a new id
		// and returns it, and that id is written ahead of the fields.
		int id = identityTracker.getKey(internalsResponse);
		if (id != -1) {
			parcel.writeInt(id);
		} else {
			parcel.writeInt(identityTracker.put(internalsResponse));
			if (internalsResponse.getItem() == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(internalsResponse.getItem().size());
				for (ShoppingListInternalModel item : internalsResponse.getItem()) {
					ShoppingListInternalModel$$Parcelable.write(item, parcel, i, identityTracker);
				}
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int i) {
		write(internalsResponse$$0, parcel, i, new IdentityCollection());
	}

	@Override

	public InternalsResponse getParcel() {
		return internalsResponse$$0;
	}
}
