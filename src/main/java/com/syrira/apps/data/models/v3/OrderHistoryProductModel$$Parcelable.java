/*
 * Flattens an OrderHistoryProductModel into an Android Parcel and rebuilds it. writeToParcel and
 * the CREATOR each start a fresh IdentityCollection, but an enclosing wrapper can also call the
 * static read and write with a shared collection. Then a product instance that occurs twice in one
 * parcel is written once and read back as one object. The product has no nested objects: its eight
 * fields are written as strings, longs and one int-coded boolean, in a fixed sequence that read
 * and write must keep identical.
 */
package com.syrira.apps.data.models.v3;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class OrderHistoryProductModel$$Parcelable
    implements Parcelable, ParcelWrapper<OrderHistoryProductModel> {

  public OrderHistoryProductModel orderHistoryProductModel;

  public static final Parcelable.Creator<OrderHistoryProductModel$$Parcelable> CREATOR =
      new Creator<OrderHistoryProductModel$$Parcelable>() {
        @Override
        public OrderHistoryProductModel$$Parcelable createFromParcel(Parcel parcel) {
          return new OrderHistoryProductModel$$Parcelable(OrderHistoryProductModel$$Parcelable.read(parcel,
              new IdentityCollection()));
        }

        @Override
        public OrderHistoryProductModel$$Parcelable[] newArray(int size) {
          return new OrderHistoryProductModel$$Parcelable[size];
        }
      };

  public OrderHistoryProductModel$$Parcelable(OrderHistoryProductModel model) {
    orderHistoryProductModel = model;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    OrderHistoryProductModel$$Parcelable.write(orderHistoryProductModel, parcel, flags,
        new IdentityCollection());
  }

  public static OrderHistoryProductModel read(Parcel parcel,
      IdentityCollection identityMap) {
    final int key = parcel.readInt();
    // An id already in the collection means this product was read earlier in the same parcel, so
    // that instance is returned. If the id is only reserved, the object is unfinished and reading
    // stops with an exception.
    if (identityMap.containsKey(key)) {
      if (identityMap.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (OrderHistoryProductModel) identityMap.get(key);
    }
    // reserve an id for this instance while it is being read
    int id = identityMap.reserve();
    OrderHistoryProductModel model = new OrderHistoryProductModel();

    // The instance goes under the reserved id first and under the id from the parcel at the end,
    // so both entries point to this product.
    identityMap.put(id, model);
    model.setProdImage(parcel.readString());
    model.setProductId(parcel.readLong());
    // Only 1 reads as true; write emits 1 or 0.
    model.setPulsa(parcel.readInt() == 1);
    model.setPrice(parcel.readLong());
    model.setQtyOrdered(parcel.readLong());
    model.setPriceTotal(parcel.readLong());
    model.setName(parcel.readString());
    model.setSku(parcel.readString());
    identityMap.put(key, model);
    return model;
  }

  public static void write(OrderHistoryProductModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
    final int key = identityMap.getKey(model);
    // already written: only its id is stored
    if (key != -1) {
      parcel.writeInt(key);
      return;
    }
    // put gives the product a new id, which is written before its fields. A later write of the
    // same instance with this collection takes the branch above and emits only that id.
    parcel.writeInt(identityMap.put(model));

    parcel.writeString(model.getProdImage());
    parcel.writeLong(model.getProductId());
    parcel.writeInt(model.isPulsa() ? 1 : 0);
    parcel.writeLong(model.getPrice());
    parcel.writeLong(model.getQtyOrdered());
    parcel.writeLong(model.getPriceTotal());
    parcel.writeString(model.getName());
    parcel.writeString(model.getSku());
  }

  @Override
  public int describeContents() {
    // 0 means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public OrderHistoryProductModel getParcel() {
    return orderHistoryProductModel;
  }
}
