/*
 * Carries a Reminder through a Parcel using Parceler's wrapper pattern. write puts an identity id
 * and then six fields, and read takes them back in the same order through the setters. Both
 * directions share an IdentityCollection, so a Reminder met twice in one parcel is written in full
 * once and afterwards only as its id.
 */
package com.syrira.apps.data.models.shoppinglist;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class Reminder$$Parcelable implements Parcelable, ParcelWrapper<Reminder> {
	public static final Parcelable.Creator<Reminder$$Parcelable> CREATOR = new Parcelable.Creator<Reminder$$Parcelable>() {
		@Override
		public Reminder$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new Reminder$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public Reminder$$Parcelable[] newArray(int size) {
			return new Reminder$$Parcelable[size];
		}
	};
	public Reminder reminder$$0;

	public Reminder$$Parcelable(Reminder reminder) {
		reminder$$0 = reminder;
	}

	public static Reminder read(Parcel parcel, IdentityCollection identityTracker) {
		int id = parcel.readInt();
		if (identityTracker.containsKey(id)) {
			if (identityTracker.isReserved(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (Reminder) identityTracker.get(id);
		} else {
			int reservedId = identityTracker.reserve();
			Reminder reminder = new Reminder();
			identityTracker.put(reservedId, reminder);
			// Read order must mirror write order: value label, active flag, type label, id, type,
			// value. Moving one line on either side shifts every later field.
			reminder.setValueLabel(parcel.readString());
			// Only 1 becomes true, so a stored 0 or any other number reads back as false.
			reminder.setActive(parcel.readInt() == 1);
			reminder.setTypeLabel(parcel.readString());
			reminder.setId(parcel.readInt());
			reminder.setType(parcel.readInt());
			reminder.setValue(parcel.readInt());
			identityTracker.put(id, reminder);
			return reminder;
		}
	}

	public static void write(Reminder reminder, android.os.Parcel parcel, int i, IdentityCollection identityTracker) {
		int id = identityTracker.getKey(reminder);
		if (id != -1) {
			parcel.writeInt(id);
		} else {
			parcel.writeInt(identityTracker.put(reminder));
			parcel.writeString(reminder.getValueLabel());
			// Example: active true is written as 1 and false as 0, and the read side turns these
			// back into the boolean.
			parcel.writeInt((reminder.isActive()) ? 1 : 0);
			parcel.writeString(reminder.getTypeLabel());
			parcel.writeInt(reminder.getId());
			parcel.writeInt(reminder.getType());
			parcel.writeInt(reminder.getValue());
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int i) {
		write(reminder$$0, parcel, i, new IdentityCollection());
	}

	@Override

	public Reminder getParcel() {
		return reminder$$0;
	}
}
