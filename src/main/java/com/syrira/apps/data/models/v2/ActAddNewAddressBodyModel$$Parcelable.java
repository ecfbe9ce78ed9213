/*
 * Converts an ActAddNewAddressBodyModel to and from a Parcel with the Parceler runtime.
 * writeToParcel and CREATOR start a fresh IdentityCollection each time, while the static write and
 * read take one as a parameter. An instance repeated within a parcel is therefore written once as
 * an identity int and read back as the same object. A first identity is followed by fifteen
 * values, thirteen strings plus the ints defaultShipment and defaultBilling, and read takes them
 * in the same order write puts them.
 */
package com.syrira.apps.data.models.v2;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ActAddNewAddressBodyModel$$Parcelable implements Parcelable, ParcelWrapper<ActAddNewAddressBodyModel> {

  public ActAddNewAddressBodyModel actAddNewAddressBodyModel;

  public ActAddNewAddressBodyModel$$Parcelable(ActAddNewAddressBodyModel model) {
    actAddNewAddressBodyModel = model;
  }

  @Override 
  public void writeToParcel(Parcel parcel, int flags) {
    write(actAddNewAddressBodyModel, parcel, flags, new IdentityCollection());
  }

  /**
   * Parcel data carries no field names, so write and read must list the fields in the same order
   * with the same types; moving one line on one side shifts every later value, and swapping a
   * writeString with a writeInt misreads the rest of the parcel.
   */
  public static void write(ActAddNewAddressBodyModel model, Parcel parcel, int flags, IdentityCollection identityTracker) {
    int identity = identityTracker.getKey(model);
    // A repeated instance writes only its identity, which read turns back into the object it
    // already built.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // first occurrence: register the instance and write its index as identity
      parcel.writeInt(identityTracker.put(model));
      parcel.writeString(model.getZipCode());
      // Latitude and longitude stay strings across the parcel, and a null string is written and
      // read back as null.
      parcel.writeString(model.getLatitude());
      parcel.writeInt(model.getDefaultShipment());
      parcel.writeString(model.getCityId());
      parcel.writeString(model.getAddressLabel());
      parcel.writeString(model.getCountryId());
      parcel.writeInt(model.getDefaultBilling());
      parcel.writeString(model.getDistrictId());
      parcel.writeString(model.getPhone());
      parcel.writeString(model.getRegionId());
      parcel.writeString(model.getStreet());
      parcel.writeString(model.getName());
      parcel.writeString(model.getVillageId());
      parcel.writeString(model.getEmail());
      parcel.writeString(model.getLongitude());
    }
  }

  @Override 
  public int describeContents() {
    return 0;
  }

  @Override 
  public ActAddNewAddressBodyModel getParcel() {
    return actAddNewAddressBodyModel;
  }

  public static final Parcelable.Creator<ActAddNewAddressBodyModel$$Parcelable> CREATOR = new Parcelable.Creator<ActAddNewAddressBodyModel$$Parcelable>() {
    @Override 
    public ActAddNewAddressBodyModel$$Parcelable createFromParcel(Parcel parcel) {
      return new ActAddNewAddressBodyModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override 
    public ActAddNewAddressBodyModel$$Parcelable[] newArray(int size) {
      return new ActAddNewAddressBodyModel$$Parcelable[size];
    }
  };

  public static ActAddNewAddressBodyModel read(Parcel parcel, IdentityCollection identityTracker) {
    int identity = parcel.readInt();
    if (identityTracker.containsKey(identity)) {
      if (identityTracker.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ActAddNewAddressBodyModel) identityTracker.get(identity);
    }
    int reservedId = identityTracker.reserve();
    // The no-argument constructor is required here; every field is then filled only through its
    // setter.
    ActAddNewAddressBodyModel model = new ActAddNewAddressBodyModel();
    identityTracker.put(reservedId, model);
    model.setZipCode(parcel.readString());
    model.setLatitude(parcel.readString());
    model.setDefaultShipment(parcel.readInt());
    model.setCityId(parcel.readString());
    model.setAddressLabel(parcel.readString());
    model.setCountryId(parcel.readString());
    model.setDefaultBilling(parcel.readInt());
    model.setDistrictId(parcel.readString());
    model.setPhone(parcel.readString());
    model.setRegionId(parcel.readString());
    model.setStreet(parcel.readString());
    model.setName(parcel.readString());
    model.setVillageId(parcel.readString());
    model.setEmail(parcel.readString());
    model.setLongitude(parcel.readString());
    // Mapping the parcel's identity to the model lets a later reference to that id in the same
    // parcel return this instance.
    identityTracker.put(identity, model);
    return model;
  }

}
