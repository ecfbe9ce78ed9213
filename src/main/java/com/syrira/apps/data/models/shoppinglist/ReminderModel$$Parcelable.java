/*
 * Gives ReminderModel a Parcelable wrapper in Parceler's style, with identity tracking shared by
 * the static read and write methods. Only the identity id is written, and read creates a new
 * ReminderModel without reading further. reminderId and reminderName are therefore not carried in
 * the parcel and come back as 0 and null.
 */
package com.syrira.apps.data.models.shoppinglist;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class ReminderModel$$Parcelable implements Parcelable, ParcelWrapper<ReminderModel> {
	public static final Parcelable.Creator<ReminderModel$$Parcelable> CREATOR = new Parcelable.Creator<ReminderModel$$Parcelable>() {
		@Override
		public ReminderModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new ReminderModel$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public ReminderModel$$Parcelable[] newArray(int size) {
			return new ReminderModel$$Parcelable[size];
		}
	};
	public ReminderModel reminderModel$$0;

	public ReminderModel$$Parcelable(ReminderModel reminderModel) {
		reminderModel$$0 = reminderModel;
	}

	public static ReminderModel read(Parcel parcel, IdentityCollection identityTracker) {
		int id = parcel.readInt();
		// Seeing an id again returns the same ReminderModel instance, so two references written in
		// one parcel come back as one object. A still-reserved id throws instead.
		if (identityTracker.containsKey(id)) {
			if (identityTracker.isReserved(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ReminderModel) identityTracker.get(id);
		} else {
			int reservedId = identityTracker.reserve();
			ReminderModel reminderModel = new ReminderModel();
			identityTracker.put(reservedId, reminderModel);
			identityTracker.put(id, reminderModel);
			return reminderModel;
		}
	}

	public static void write(ReminderModel reminderModel, android.os.Parcel parcel, int i, IdentityCollection identityTracker) {
		int id = identityTracker.getKey(reminderModel);
		if (id != -1) {
			parcel.writeInt(id);
		} else {
			parcel.writeInt(identityTracker.put(reminderModel));
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int i) {
		// The tracker is fresh on each call, so ids only have meaning inside this one parcel.
		write(reminderModel$$0, parcel, i, new IdentityCollection());
	}

	@Override

	public ReminderModel getParcel() {
		return reminderModel$$0;
	}
}
