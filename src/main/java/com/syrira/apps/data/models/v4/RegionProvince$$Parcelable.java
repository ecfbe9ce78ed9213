/*
 * Wraps a RegionProvince so that it can travel in an Android Parcel through Parceler's
 * IdentityCollection. write() puts an id first, so an object seen twice in one write is sent as
 * its id alone. read() rebuilds objects and maps each id back to one shared instance. Writing and
 * reading use a fresh IdentityCollection per top-level call.
 */
package com.syrira.apps.data.models.v4;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper that writes an identity int, then provinceCode and provinceName, and reads
 * them back in that order.
 */
public class RegionProvince$$Parcelable implements Parcelable, ParcelWrapper<com.syrira.apps.data.models.v4.RegionProvince> {

  /**
   * The wrapped object. getParcel() returns it, and writeToParcel serialises it.
   */
  public com.syrira.apps.data.models.v4.RegionProvince regionProvince$$0;

  public RegionProvince$$Parcelable(com.syrira.apps.data.models.v4.RegionProvince regionProvince) {
    regionProvince$$0 = regionProvince;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(regionProvince$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.syrira.apps.data.models.v4.RegionProvince regionProvince, Parcel parcel, int flags, IdentityCollection identityMap) {
    // A result of -1 means this object has not yet been written in this IdentityCollection.
    int identity = identityMap.getKey(regionProvince);
    // A repeat write sends only the id. The reader must already have seen the full entry earlier
    // in the same parcel.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put() stores the object and returns its new id, which is written before the two strings.
      // For example, the first province written gets an id from put, followed by its code and
      // name.
      parcel.writeInt(identityMap.put(regionProvince));
      // Fields are written through the getters, and read() assigns them to fields in the same
      // order. Changing the order here without changing read() would swap code and name.
      parcel.writeString(regionProvince.getProvinceCode());
      parcel.writeString(regionProvince.getProvinceName());
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so there are no special content flags.
    return 0;
  }

  @Override
  public com.syrira.apps.data.models.v4.RegionProvince getParcel() {
    return regionProvince$$0;
  }

  public static final Parcelable.Creator<RegionProvince$$Parcelable> CREATOR = new Creator<RegionProvince$$Parcelable>() {
    @Override
    public RegionProvince$$Parcelable[] newArray(int size) {
      return new RegionProvince$$Parcelable[size];
    }

    @Override
    public RegionProvince$$Parcelable createFromParcel(Parcel parcel) {
      // A new IdentityCollection per top-level read matches the fresh one used in writeToParcel.
      return new RegionProvince$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  public static com.syrira.apps.data.models.v4.RegionProvince read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // An id that is already known means that object was fully read before, so the cached instance
    // is returned.
    if (identityMap.containsKey(identity)) {
      // A reserved id that is still in use means an object is being read inside its own
      // construction. The read throws instead of returning a half-built instance.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.syrira.apps.data.models.v4.RegionProvince) identityMap.get(identity);
    } else {
      // A slot is reserved and the empty instance is stored before the fields are read. Nested
      // reads can then find it by that key.
      int reservedIdentity = identityMap.reserve();
      com.syrira.apps.data.models.v4.RegionProvince regionProvince = new com.syrira.apps.data.models.v4.RegionProvince();
      identityMap.put(reservedIdentity, regionProvince);
      regionProvince.provinceCode = parcel.readString();
      regionProvince.provinceName = parcel.readString();
      // The object is also stored under the id read from the parcel, so later repeats of that id
      // resolve to this instance.
      identityMap.put(identity, regionProvince);
      return regionProvince;
    }
  }

}
