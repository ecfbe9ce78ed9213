/*
 * Carries an ErrorReturnBody across Android Parcels through the Parceler library. writeToParcel
 * and CREATOR.createFromParcel each start a fresh IdentityCollection and call the static write or
 * read, and those two share one layout: an int identity, then, for an object not yet seen, its
 * code string, sent int, resend-interval int and email string. An object met again in the same
 * pass is written as its index alone, and read returns the instance already built for it. Only
 * those four fields travel, so after a round trip status, message, data and the rest keep their
 * defaults.
 */
package com.syrira.apps.data.models.response;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ErrorReturnBody$$Parcelable implements Parcelable, ParcelWrapper<com.syrira.apps.data.models.response.ErrorReturnBody>
{
  public com.syrira.apps.data.models.response.ErrorReturnBody errorReturnBody$$0;

  public static final Parcelable.Creator<com.syrira.apps.data.models.response.ErrorReturnBody$$Parcelable> CREATOR = new Parcelable.Creator<com.syrira.apps.data.models.response.ErrorReturnBody$$Parcelable>(){
    @Override
    public com.syrira.apps.data.models.response.ErrorReturnBody$$Parcelable createFromParcel(android.os.Parcel parcel)
    {
      return new com.syrira.apps.data.models.response.ErrorReturnBody$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.syrira.apps.data.models.response.ErrorReturnBody$$Parcelable[] newArray(int size)
    {
      return new com.syrira.apps.data.models.response.ErrorReturnBody$$Parcelable[size];
    }
  };

  public ErrorReturnBody$$Parcelable(com.syrira.apps.data.models.response.ErrorReturnBody errorReturnBody$$2)
  {
    errorReturnBody$$0 = errorReturnBody$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags)
  {
    write(errorReturnBody$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * getKey gives -1 for an object not yet tracked in this pass, so a repeated instance costs one
   * int.
   */
  public static void write(com.syrira.apps.data.models.response.ErrorReturnBody errorReturnBody$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$0)
  {
    int identity$$0 = identityMap$$0.getKey(errorReturnBody$$1);
    if (identity$$0 != -1)
    {
      parcel$$1.writeInt(identity$$0);
    }
    else
    {
      // a new instance gets the next index in the tracker's list
      parcel$$1.writeInt(identityMap$$0.put(errorReturnBody$$1));
      // These four writes must keep the same order and types as the reads in read, or every later
      // value is misread.
      parcel$$1.writeString(errorReturnBody$$1.getCode());
      parcel$$1.writeInt(errorReturnBody$$1.getSent());
      parcel$$1.writeInt(errorReturnBody$$1.getOtpResendSecondsInterval());
      parcel$$1.writeString(errorReturnBody$$1.getEmail());
    }
  }

  @Override
  public int describeContents()
  {
    // Zero means the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public com.syrira.apps.data.models.response.ErrorReturnBody getParcel()
  {
    return errorReturnBody$$0;
  }

  public static com.syrira.apps.data.models.response.ErrorReturnBody read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1)
  {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1))
    {
      // A reserved index belongs to an object still being built higher up in this same read, so a
      // reference back to it cannot be resolved.
      if (identityMap$$1.isReserved(identity$$1)) throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (com.syrira.apps.data.models.response.ErrorReturnBody) identityMap$$1.get(identity$$1);
    }
    int key$$0 = identityMap$$1.reserve();
    com.syrira.apps.data.models.response.ErrorReturnBody errorReturnBody$$3;
    errorReturnBody$$3 = new com.syrira.apps.data.models.response.ErrorReturnBody();
    identityMap$$1.put(key$$0,errorReturnBody$$3);
    errorReturnBody$$3.setCode(parcel$$2.readString());
    errorReturnBody$$3.setSent(parcel$$2.readInt());
    errorReturnBody$$3.setOtpResendSecondsInterval(parcel$$2.readInt());
    errorReturnBody$$3.setEmail(parcel$$2.readString());
    com.syrira.apps.data.models.response.ErrorReturnBody errorReturnBody$$2 = errorReturnBody$$3;
    // Storing the object under the identity read from the parcel lets later occurrences of that
    // identity return this same instance.
    identityMap$$1.put(identity$$1, errorReturnBody$$2);
    return errorReturnBody$$2;
  }
}
