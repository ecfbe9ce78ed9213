/*
 * Converts an ActAddressUpdateBodyModel to and from a Parcel with the Parceler runtime.
 * writeToParcel and CREATOR start a fresh IdentityCollection, while the static write and read take
 * a shared one. An instance repeated within one parcel is therefore stored once as an identity int
 * and restored as the same object. A first identity is followed by twenty values, thirteen strings
 * and seven ints, and read must take them in exactly the order write puts them.
 */
package com.syrira.apps.data.models.v2;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ActAddressUpdateBodyModel$$Parcelable implements Parcelable, ParcelWrapper<ActAddressUpdateBodyModel> {

  public ActAddressUpdateBodyModel actAddressUpdateBodyModel;

  public ActAddressUpdateBodyModel$$Parcelable(ActAddressUpdateBodyModel model) {
    actAddressUpdateBodyModel = model;
  }

  @Override 
  public void writeToParcel(Parcel parcel, int flags) {
    write(actAddressUpdateBodyModel, parcel, flags, new IdentityCollection());
  }

  /**
   * The seven ints are kecamatanId, defaultShipment, cityId, entityAddressId, kelurahanId,
   * defaultBilling and regionId, interleaved with the strings; read must call readInt at the same
   * seven positions, or every later value comes from the wrong slot.
   */
  public static void write(ActAddressUpdateBodyModel model, Parcel parcel, int flags, IdentityCollection identityTracker) {
    int identity = identityTracker.getKey(model);
    // A repeated instance writes only its identity int and none of its fields.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // first occurrence: register the instance and write its index as identity
      parcel.writeInt(identityTracker.put(model));
      parcel.writeString(model.getZipCode());
      parcel.writeString(model.getCity());
      parcel.writeInt(model.getKecamatanId());
      parcel.writeString(model.getLatitude());
      parcel.writeInt(model.getDefaultShipment());
      parcel.writeInt(model.getCityId());
      parcel.writeString(model.getAddressLabel());
      parcel.writeString(model.getCountryId());
      parcel.writeInt(model.getEntityAddressId());
      parcel.writeInt(model.getKelurahanId());
      parcel.writeInt(model.getDefaultBilling());
      parcel.writeString(model.getPhone());
      parcel.writeInt(model.getRegionId());
      parcel.writeString(model.getStreet());
      parcel.writeString(model.getDistrict());
      parcel.writeString(model.getName());
      parcel.writeString(model.getRegion());
      parcel.writeString(model.getVillage());
      parcel.writeString(model.getEmail());
      parcel.writeString(model.getLongitude());
    }
  }

  @Override 
  public int describeContents() {
    return 0;
  }

  @Override 
  public ActAddressUpdateBodyModel getParcel() {
    return actAddressUpdateBodyModel;
  }

  public static final Parcelable.Creator<ActAddressUpdateBodyModel$$Parcelable> CREATOR = new Parcelable.Creator<ActAddressUpdateBodyModel$$Parcelable>() {
    @Override 
    public ActAddressUpdateBodyModel$$Parcelable createFromParcel(Parcel parcel) {
      return new ActAddressUpdateBodyModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override 
    public ActAddressUpdateBodyModel$$Parcelable[] newArray(int size) {
      return new ActAddressUpdateBodyModel$$Parcelable[size];
    }
  };

  public static ActAddressUpdateBodyModel read(Parcel parcel, IdentityCollection identityTracker) {
    int identity = parcel.readInt();
    // An id already in the tracker means the model was rebuilt earlier from this parcel, so it is
    // returned without reading any field data.
    if (identityTracker.containsKey(identity)) {
      if (identityTracker.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ActAddressUpdateBodyModel) identityTracker.get(identity);
    }
    // The empty model is registered under a reserved slot before its fields are read, so nested
    // references back to it resolve to this object.
    int reservedId = identityTracker.reserve();
    // Requires the no-argument constructor; the constructors that take arguments are not used on
    // this path.
    ActAddressUpdateBodyModel model = new ActAddressUpdateBodyModel();
    identityTracker.put(reservedId, model);
    model.setZipCode(parcel.readString());
    model.setCity(parcel.readString());
    model.setKecamatanId(parcel.readInt());
    model.setLatitude(parcel.readString());
    model.setDefaultShipment(parcel.readInt());
    model.setCityId(parcel.readInt());
    model.setAddressLabel(parcel.readString());
    model.setCountryId(parcel.readString());
    model.setEntityAddressId(parcel.readInt());
    model.setKelurahanId(parcel.readInt());
    model.setDefaultBilling(parcel.readInt());
    model.setPhone(parcel.readString());
    model.setRegionId(parcel.readInt());
    model.setStreet(parcel.readString());
    model.setDistrict(parcel.readString());
    model.setName(parcel.readString());
    model.setRegion(parcel.readString());
    model.setVillage(parcel.readString());
    model.setEmail(parcel.readString());
    model.setLongitude(parcel.readString());
    // Mapping the identity read from the parcel to the model lets later references to that id in
    // the same parcel return this instance.
    identityTracker.put(identity, model);
    return model;
  }

}
