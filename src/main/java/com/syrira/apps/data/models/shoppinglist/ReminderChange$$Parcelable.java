/*
 * Wraps a ReminderChange so it can go into a Parcel. The static read and write methods share an
 * IdentityCollection, which keeps object identity within one parcel. write puts the identity id
 * and then five ints, and read pulls them back through the setters in the same order.
 */
package com.syrira.apps.data.models.shoppinglist;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class ReminderChange$$Parcelable implements Parcelable, ParcelWrapper<ReminderChange> {
	public static final Parcelable.Creator<ReminderChange$$Parcelable> CREATOR = new Parcelable.Creator<ReminderChange$$Parcelable>() {
		@Override
		public ReminderChange$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new ReminderChange$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public ReminderChange$$Parcelable[] newArray(int size) {
			return new ReminderChange$$Parcelable[size];
		}
	};
	public ReminderChange reminderChange$$0;

	public ReminderChange$$Parcelable(ReminderChange reminderChange) {
		reminderChange$$0 = reminderChange;
	}

	public static ReminderChange read(Parcel parcel, IdentityCollection identityTracker) {
		int id = parcel.readInt();
		// An id already in the tracker returns the instance rebuilt earlier in this pass. If that
		// id is still only reserved, the object would depend on itself, so read throws.
		if (identityTracker.containsKey(id)) {
			if (identityTracker.isReserved(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ReminderChange) identityTracker.get(id);
		} else {
			int reservedId = identityTracker.reserve();
			ReminderChange reminderChange = new ReminderChange();
			identityTracker.put(reservedId, reminderChange);
			// The order here is listId, reminderId, type, value, status. It follows write, not the
			// field order in ReminderChange, so both sides must change together.
			reminderChange.setListId(parcel.readInt());
			reminderChange.setReminderId(parcel.readInt());
			reminderChange.setType(parcel.readInt());
			reminderChange.setValue(parcel.readInt());
			reminderChange.setStatus(parcel.readInt());
			identityTracker.put(id, reminderChange);
			return reminderChange;
		}
	}

	public static void write(ReminderChange reminderChange, android.os.Parcel parcel, int i, IdentityCollection identityTracker) {
		int id = identityTracker.getKey(reminderChange);
		// Example: writing the same ReminderChange twice with one tracker puts its id plus five
		// ints the first time and only the id the second time.
		if (id != -1) {
			parcel.writeInt(id);
		} else {
			parcel.writeInt(identityTracker.put(reminderChange));
			parcel.writeInt(reminderChange.getListId());
			parcel.writeInt(reminderChange.getReminderId());
			parcel.writeInt(reminderChange.getType());
			parcel.writeInt(reminderChange.getValue());
			parcel.writeInt(reminderChange.getStatus());
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int i) {
		write(reminderChange$$0, parcel, i, new IdentityCollection());
	}

	@Override

	public ReminderChange getParcel() {
		return reminderChange$$0;
	}
}
