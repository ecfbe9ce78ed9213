/*
 * Writes an Installment to an Android Parcel and rebuilds it with Parceler's identity map, so an
 * instance that occurs more than once is written once and read back as the same object. The field
 * order is image, endDate, allowedInstallment, showAsFront, description, bankName, id, startDate,
 * and write and read must keep it in step. The list encoding keeps apart a null list, an empty
 * list and null elements.
 */
package com.syrira.apps.data.models.v2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Installment$$Parcelable implements Parcelable, ParcelWrapper<com.syrira.apps.data.models.v2.Installment>
{
  public com.syrira.apps.data.models.v2.Installment installment;

  public Installment$$Parcelable(com.syrira.apps.data.models.v2.Installment installment)
  {
    this.installment = installment;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(installment, parcel, flags, new IdentityCollection());
  }

  public static void write(com.syrira.apps.data.models.v2.Installment installment, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    int identity = identityMap.getKey(installment);
    if (identity != -1) 
    {
      parcel.writeInt(identity);
    }

else
    {
      // register the instance; its index in the tracker is its identity
      parcel.writeInt(identityMap.put(installment));
      parcel.writeString(installment.getImage());
      parcel.writeString(installment.getEndDate());
      // A null list is written as the count -1, while an empty list writes 0 and reads back as an
      // empty list rather than null.
      if (installment.getAllowedInstallment() == null) 
      {
        parcel.writeInt(-1);
      }

else
      {
        parcel.writeInt(installment.getAllowedInstallment().size());
        for (Integer value : installment.getAllowedInstallment())
        {
          // Each element carries a marker: -1 for null, or 1 followed by the value. For example,
          // [3, null, 12] writes 3, 1, 3, -1, 1, 12.
          if (value == null) 
          {
            parcel.writeInt(-1);
          }

else
          {
            parcel.writeInt(1);
            parcel.writeInt(value);
          }

        }

      }

      // The boolean is written as 1 or 0, and read maps only 1 back to true.
      parcel.writeInt(installment.isShowAsFront() ? 1 : 0);
      parcel.writeString(installment.getDescription());
      parcel.writeString(installment.getBankName());
      // The id is written with writeLong, so read must use readLong at this exact position.
      parcel.writeLong(installment.getId());
      parcel.writeString(installment.getStartDate());
    }
  }

  @Override
  public com.syrira.apps.data.models.v2.Installment getParcel()
  {
    return installment;
  }

  public static final Installment$$Parcelable.Creator<Installment$$Parcelable> CREATOR = new Installment$$Parcelable.Creator<Installment$$Parcelable>()
  {
    @Override
    public Installment$$Parcelable createFromParcel(Parcel parcel)
    {
      return new Installment$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Installment$$Parcelable[] newArray(int size)
    {
      return new Installment$$Parcelable[size];
    }
  };
  public static com.syrira.apps.data.models.v2.Installment read(Parcel parcel, IdentityCollection identityMap)
  {
    com.syrira.apps.data.models.v2.Installment installment;
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) 
    {
      // A reserved identity means the object is still being built, so the reference loops and
      // cannot be resolved.
      if (identityMap.isReserved(identity)) 
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }

      return (com.syrira.apps.data.models.v2.Installment) identityMap.get(identity);
    }

    // The slot is reserved before reading, so a nested reference back to this unfinished object
    // hits the check above.
    int key = identityMap.reserve();
    installment = new com.syrira.apps.data.models.v2.Installment();
    identityMap.put(key, installment);
    installment.setImage(parcel.readString());
    installment.setEndDate(parcel.readString());
    java.util.List<Integer> list;
    int count = parcel.readInt();
    // Any negative count is read as null, matching the -1 that write uses for a null list.
    if (count < 0) 
    {
      list = null;
    }

else
    {
      // The list is presized to the decoded count. Elements are added in order, so their positions
      // and null entries come back as they were written.
      list = new ArrayList<Integer>(count);
      for (int i = 0; i < count; i++)
      {
        Integer value;
        int nullMarker = parcel.readInt();
        // A negative marker means a null element, and no value int follows it.
        if (nullMarker < 0) 
        {
          value = null;
        }

else
        {
          value = parcel.readInt();
        }

        list.add(value);
      }

    }

    installment.setAllowedInstallment(list);
    installment.setShowAsFront(parcel.readInt() == 1);
    installment.setDescription(parcel.readString());
    installment.setBankName(parcel.readString());
    installment.setId(parcel.readLong());
    installment.setStartDate(parcel.readString());
    // This also registers the object under its written identity, so later back-references resolve
    // to this same instance.
    identityMap.put(identity, installment);
    return installment;
  }
}
