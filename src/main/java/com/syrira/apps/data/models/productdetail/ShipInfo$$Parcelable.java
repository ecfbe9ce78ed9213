/*
 * Lets a ShipInfo travel through an Android Parcel as size, index, an active flag and a label.
 * writeToParcel and the CREATOR each start a new IdentityCollection and pass it to the static
 * write and read. Under one tracker, the first appearance of an instance writes a new id plus its
 * fields, and a repeat writes only the id. read takes the values in the same order write wrote
 * them.
 */
package com.syrira.apps.data.models.productdetail;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ShipInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.syrira.apps.data.models.productdetail.ShipInfo>
{

  public com.syrira.apps.data.models.productdetail.ShipInfo shipInfo;

  public static final Parcelable.Creator<ShipInfo$$Parcelable> CREATOR = new Parcelable.Creator<ShipInfo$$Parcelable>() {


    public ShipInfo$$Parcelable createFromParcel(Parcel parcel) {
      return new ShipInfo$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public ShipInfo$$Parcelable[] newArray(int size) {
      return new ShipInfo$$Parcelable[size] ;
    }

  }
  ;

  public ShipInfo$$Parcelable(com.syrira.apps.data.models.productdetail.ShipInfo shipInfo) {
    this.shipInfo = shipInfo;
  }

  public com.syrira.apps.data.models.productdetail.ShipInfo getParcel() {
    return shipInfo;
  }

  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(shipInfo, parcel, flags, new IdentityCollection());
  }

  public static void write(com.syrira.apps.data.models.productdetail.ShipInfo info, android.os.Parcel parcel, int flags, IdentityCollection identityTracker) {
    int identity = identityTracker .getKey(info);
    // A known instance writes just its id, so the reader returns the object it already built.
    if ((identity != ((- 1 ))))  {
      parcel .writeInt(identity);
    }
    else {
      // Register the instance and write its new id
      parcel .writeInt(identityTracker.put(info));
      // The order size, index, active, label must match the setter order in read().
      parcel .writeInt((info .getSize()));
      parcel .writeInt((info .getIndex()));
      // The boolean is stored as an int, 1 for true and 0 for false.
      parcel .writeInt((info .isActive()) ? (1) : (0));
      parcel .writeString((info .getLabel()));
    }
  }

  public static com.syrira.apps.data.models.productdetail.ShipInfo read(android.os.Parcel parcel, IdentityCollection identityTracker) {
    int identity = parcel .readInt();
    if((identityTracker .containsKey(identity)))  {
      if (identityTracker .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.syrira.apps.data.models.productdetail.ShipInfo) identityTracker .get(identity);
    }
    // The slot is reserved and the empty ShipInfo registered before fields are read, keeping the
    // reader's id sequence aligned with the writer's.
    int reservedId = identityTracker .reserve();
    com.syrira.apps.data.models.productdetail.ShipInfo shipInfo;
    shipInfo = new ShipInfo();
    identityTracker .put(reservedId, shipInfo);
    shipInfo .setSize(parcel .readInt());
    shipInfo .setIndex(parcel .readInt());
    // Only 1 reads back as true, so any other stored value becomes false.
    shipInfo .setActive((((parcel .readInt()) == (1)) ? true : false));
    shipInfo .setLabel((parcel .readString()));
    // The finished object is stored under the id read from the parcel. For a stream produced by
    // write, this id matches reservedId.
    identityTracker .put(identity, shipInfo);
    return shipInfo;
  }

  public int describeContents() {
    return 0;
  }

}
