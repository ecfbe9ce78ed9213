package com.syrira.apps.data.models.shoppinglist;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import unnamed.ParcelWrapper;
import unnamed.jf3;

/**
 * Wire order: listId, reminderId, type, value, status. This differs from field declaration order,
 * so read and write must change together.
 */
public class ReminderChange$$Parcelable implements Parcelable, ParcelWrapper<ReminderChange> {
	public static final Parcelable.Creator<ReminderChange$$Parcelable> CREATOR = new Parcelable.Creator<ReminderChange$$Parcelable>() {
		@Override
		public ReminderChange$$Parcelable createFromParcel(android.os.Parcel parcel) {
			return new ReminderChange$$Parcelable(read(parcel, new jf3()));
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

	/**
	 * A known id returns the shared instance. An id still being built means a loop and throws.
	 */
	public static ReminderChange read(Parcel parcel, jf3 identityTracker) {
		int id = parcel.readInt();
		if (identityTracker.a(id)) {
			if (identityTracker.d(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ReminderChange) identityTracker.b(id);
		} else {
			int reservedId = identityTracker.g();
			ReminderChange reminderChange = new ReminderChange();
			// Registered under a reserved id before the fields are read, so self references can
			// resolve.
			identityTracker.f(reservedId, reminderChange);
			reminderChange.setListId(parcel.readInt());
			reminderChange.setReminderId(parcel.readInt());
			reminderChange.setType(parcel.readInt());
			reminderChange.setValue(parcel.readInt());
			// status is read last, matching write.
			reminderChange.setStatus(parcel.readInt());
			identityTracker.f(id, reminderChange);
			return reminderChange;
		}
	}

	public static void write(ReminderChange reminderChange, android.os.Parcel parcel, int i, jf3 identityTracker) {
		// -1 means the object is new: its index and then its five ints are written. Otherwise only
		// the index goes out.
		int id = identityTracker.c(reminderChange);
		if (id != -1) {
			parcel.writeInt(id);
		} else {
			identityTracker.a.add(reminderChange);
			// The index equals the tracker list size minus one after adding, e.g. 0 for the first
			// object.
			parcel.writeInt(identityTracker.a.size() - 1);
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
		write(reminderChange$$0, parcel, i, new jf3());
	}

	@Override

	public ReminderChange getParcel() {
		return reminderChange$$0;
	}
}
