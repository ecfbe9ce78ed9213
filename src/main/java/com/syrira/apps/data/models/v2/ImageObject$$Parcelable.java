/*
 * Writes an ImageObject to an Android Parcel and rebuilds it, with Parceler's IdentityCollection.
 * The identity map lets an instance that occurs more than once be written only once and read back
 * as the same object. writeToParcel and CREATOR each start a fresh map, then call write and read.
 * Fields go in the order link, disabled, position, label, and read must consume them in that same
 * order.
 */
package com.syrira.apps.data.models.v2;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ImageObject$$Parcelable implements Parcelable, ParcelWrapper<com.syrira.apps.data.models.v2.ImageObject>
{
  public com.syrira.apps.data.models.v2.ImageObject imageObject;

  public ImageObject$$Parcelable(com.syrira.apps.data.models.v2.ImageObject imageObject)
  {
    this.imageObject = imageObject;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(imageObject, parcel, flags, new IdentityCollection());
  }

  public static void write(com.syrira.apps.data.models.v2.ImageObject imageObject, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // getKey gives -1 for an instance not yet written. For one already written, only its identity
    // int goes out, and read returns the earlier instance.
    int identity = identityMap.getKey(imageObject);
    if (identity != -1) 
    {
      parcel.writeInt(identity);
    }

else
    {
      // register the instance; its index in the tracker is its identity
      parcel.writeInt(identityMap.put(imageObject));
      parcel.writeString(imageObject.getLink());
      // The boolean is written as 1 or 0, and read maps only 1 back to true.
      parcel.writeInt(imageObject.isDisabled() ? 1 : 0);
      parcel.writeInt(imageObject.getPosition());
      parcel.writeString(imageObject.getLabel());
    }
  }

  @Override
  public com.syrira.apps.data.models.v2.ImageObject getParcel()
  {
    return imageObject;
  }

  public static final ImageObject$$Parcelable.Creator<ImageObject$$Parcelable> CREATOR = new ImageObject$$Parcelable.Creator<ImageObject$$Parcelable>()
  {
    @Override
    public ImageObject$$Parcelable createFromParcel(Parcel parcel)
    {
      return new ImageObject$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ImageObject$$Parcelable[] newArray(int size)
    {
      return new ImageObject$$Parcelable[size];
    }
  };
  public static com.syrira.apps.data.models.v2.ImageObject read(Parcel parcel, IdentityCollection identityMap)
  {
    com.syrira.apps.data.models.v2.ImageObject imageObject;
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) 
    {
      // A reserved identity is one whose object is still being built, so a reference back to it
      // cannot be resolved.
      if (identityMap.isReserved(identity)) 
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }

      return (com.syrira.apps.data.models.v2.ImageObject) identityMap.get(identity);
    }

    // The slot is reserved before the fields are read, which is what lets a nested reference to
    // this unfinished object be detected.
    int key = identityMap.reserve();
    imageObject = new com.syrira.apps.data.models.v2.ImageObject();
    identityMap.put(key, imageObject);
    // The reads must match the write order exactly: String, int, int, String. Any other order
    // misreads every later value.
    imageObject.setLink(parcel.readString());
    imageObject.setDisabled(parcel.readInt() == 1);
    imageObject.setPosition(parcel.readInt());
    imageObject.setLabel(parcel.readString());
    // The object is also registered under the identity read from the parcel, so later
    // back-references in the same parcel return this instance.
    identityMap.put(identity, imageObject);
    return imageObject;
  }
}
