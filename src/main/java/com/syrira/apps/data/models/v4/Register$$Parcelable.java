/*
 * Wraps a Register for Parcel transport with the same identity scheme as the province wrapper. It
 * writes and reads the public fields directly instead of going through getters. Because read()
 * uses the no-argument constructor and assigns the password field as it came from the parcel, the
 * password is not passed through the encoding step in Register's four-argument constructor again.
 */
package com.syrira.apps.data.models.v4;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * The same scheme as RegionProvince$$Parcelable: an identity int, then the raw name, email,
 * password (already encoded) and subscribeNewsletter, read back in that order.
 */
public class Register$$Parcelable implements Parcelable, ParcelWrapper<com.syrira.apps.data.models.v4.Register> {

  /**
   * The wrapped Register. writeToParcel writes this instance, and getParcel returns it.
   */
  public com.syrira.apps.data.models.v4.Register register$$0;

  public Register$$Parcelable(com.syrira.apps.data.models.v4.Register register) {
    register$$0 = register;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(register$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.syrira.apps.data.models.v4.Register register, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 marks a Register not yet written in this collection. Any other value means only the id is
    // sent.
    int identity = identityMap.getKey(register);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // Order on the wire: the id, name, email and password as strings, then subscribeNewsletter
      // as an int. read() must consume them in this same order.
      parcel.writeInt(identityMap.put(register));
      parcel.writeString(register.name);
      parcel.writeString(register.email);
      // The password field is written exactly as stored. After construction with four arguments,
      // that is the value returned by base64Encode.
      parcel.writeString(register.password);
      // An int, so read() uses readInt at the same position. A mismatch would shift every later
      // read.
      parcel.writeInt(register.subscribeNewsletter);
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
      // Each top-level unparcel starts a fresh IdentityCollection, mirroring writeToParcel.
      return new Register$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  public static com.syrira.apps.data.models.v4.Register read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known id returns the instance that was already built. If that id is still only reserved,
    // the read is inside its own construction and throws.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.syrira.apps.data.models.v4.Register) identityMap.get(identity);
    } else {
      // The empty Register is stored under a reserved key before any field is read, then stored
      // again under the parcel's id once it is filled.
      int reservedIdentity = identityMap.reserve();
      com.syrira.apps.data.models.v4.Register register = new com.syrira.apps.data.models.v4.Register();
      identityMap.put(reservedIdentity, register);
      register.name = parcel.readString();
      register.email = parcel.readString();
      // The password is assigned directly, with no decoding or re-encoding.
      register.password = parcel.readString();
      register.subscribeNewsletter = parcel.readInt();
      identityMap.put(identity, register);
      return register;
    }
  }

}
