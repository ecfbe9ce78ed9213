package com.syrira.apps.data.models.v4;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import unnamed.ParcelIdentityTracker;
import unnamed.ParcelWrapper;

/**
 * The same identity-only scheme as RegionProvince$$Parcelable: none of name, email, password or
 * subscribeNewsletter crosses the parcel, so the object read back has them all null or 0.
 */
public class Register$$Parcelable implements Parcelable, ParcelWrapper<com.syrira.apps.data.models.v4.Register> {

  public com.syrira.apps.data.models.v4.Register register$$0;

  public Register$$Parcelable(com.syrira.apps.data.models.v4.Register register) {
    register$$0 = register;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(register$$0, parcel, flags, new ParcelIdentityTracker());
  }

  /**
   * Shared references within one parcel get the same id; a new instance is appended and gets the
   * next index, starting at 0.
   */
  public static void write(com.syrira.apps.data.models.v4.Register register, Parcel parcel, int flags, ParcelIdentityTracker identityMap) {
    int identity = identityMap.findId(register);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identityMap.objects.add(register);
      parcel.writeInt(identityMap.objects.size() - 1);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.syrira.apps.data.models.v4.Register getParcel() {
    return register$$0;
  }

  public static final Parcelable.Creator<Register$$Parcelable> CREATOR = new Creator<Register$$Parcelable>() {
    @Override
    public Register$$Parcelable[] newArray(int size) {
      return new Register$$Parcelable[size];
    }

    @Override
    public Register$$Parcelable createFromParcel(Parcel parcel) {
      return new Register$$Parcelable(read(parcel, new ParcelIdentityTracker()));
    }
  };

  /**
   * Throws on a reserved but unfinished identity, which signals a reference loop; otherwise it
   * returns the cached object.
   */
  public static com.syrira.apps.data.models.v4.Register read(Parcel parcel, ParcelIdentityTracker identityMap) {
    int identity = parcel.readInt();
    if (identityMap.hasIdentity(identity)) {
      if (identityMap.isRegistered(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.syrira.apps.data.models.v4.Register) identityMap.getObject(identity);
    } else {
      int reservedIdentity = identityMap.reserve();
      // Built with the no-argument constructor, so the password encoding in the other constructor
      // does not run.
      com.syrira.apps.data.models.v4.Register register = new com.syrira.apps.data.models.v4.Register();
      identityMap.put(reservedIdentity, register);
      identityMap.put(identity, register);
      return register;
    }
  }

}
