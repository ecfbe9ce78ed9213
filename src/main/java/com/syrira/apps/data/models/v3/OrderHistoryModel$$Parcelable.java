/*
 * Flattens an OrderHistoryModel, with its list of OrderHistoryDetailModel entries, into an Android
 * Parcel and rebuilds it from one, so the model can travel through Parcelable-based APIs. The
 * CREATOR and writeToParcel each start a fresh IdentityCollection and hand it to the static read
 * and write. Those pass the same collection into the detail wrapper, so an instance met twice
 * within one parcel is stored once and comes back as one shared object. read must consume the
 * fields in exactly the sequence write produces them, so adding or reordering a field means
 * changing both methods.
 */
package com.syrira.apps.data.models.v3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class OrderHistoryModel$$Parcelable
    implements Parcelable, ParcelWrapper<OrderHistoryModel> {

  /**
   * The model given to the constructor; writeToParcel serializes it and getParcel returns it.
   */
  public OrderHistoryModel orderHistoryModel;

  public static final Parcelable.Creator<OrderHistoryModel$$Parcelable> CREATOR =
      new Creator<OrderHistoryModel$$Parcelable>() {
        @Override
        public OrderHistoryModel$$Parcelable createFromParcel(Parcel parcel) {
          return new OrderHistoryModel$$Parcelable(OrderHistoryModel$$Parcelable.read(parcel,
              new IdentityCollection()));
        }

        @Override
        public OrderHistoryModel$$Parcelable[] newArray(int size) {
          return new OrderHistoryModel$$Parcelable[size];
        }
      };

  public OrderHistoryModel$$Parcelable(OrderHistoryModel model) {
    orderHistoryModel = model;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    OrderHistoryModel$$Parcelable.write(orderHistoryModel, parcel, flags,
        new IdentityCollection());
  }

  public static OrderHistoryModel read(Parcel parcel,
      IdentityCollection identityMap) {
    final int key = parcel.readInt();
    // Each record begins with an int id. An id already in the collection means the object was read
    // earlier in this parcel, so the stored instance is returned. An id that is only reserved
    // belongs to an object still being built, which is treated as a loop and aborts reading.
    if (identityMap.containsKey(key)) {
      if (identityMap.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (OrderHistoryModel) identityMap.get(key);
    }
    ArrayList<OrderHistoryDetailModel> detailList;
    int size;

    // reserve an id for this instance before its nested objects are read
    int id = identityMap.reserve();
    OrderHistoryModel model = new OrderHistoryModel();
    // This registration happens before the details are read, just as write registers the model
    // before writing its details, so nested references back to this instance can resolve to it.
    identityMap.put(id, model);

    model.setCountShipping(parcel.readDouble());
    // A size of -1 marks a null list, so null and empty stay distinct across the round trip: -1
    // gives null, 0 gives an empty ArrayList, and 2 reads two detail records in order.
    size = parcel.readInt();
    if (size < 0) {
      detailList = null;
    } else {
      detailList = new ArrayList<OrderHistoryDetailModel>(size);
      for (int i = 0; i < size; ++i) {
        detailList.add(OrderHistoryDetailModel$$Parcelable.read(parcel, identityMap));
      }
    }
    model.setDetailOrderHistory(detailList);
    model.setCountSubtotal(parcel.readDouble());
    model.setDueDate(parcel.readString());
    model.setCountDiscountShipping(parcel.readDouble());
    model.setMethodPayment(parcel.readString());
    // Booleans travel as ints, and only 1 reads as true; any other value reads as false.
    model.setVirtualFlag(parcel.readInt() == 1);
    model.setOrderStatus(parcel.readString());
    model.setJumlahShipping(parcel.readLong());
    model.setCreatedDate(parcel.readString());
    model.setAlfaOrder(parcel.readString());
    model.setCountTotal(parcel.readDouble());
    model.setCountDiscount(parcel.readDouble());
    model.setPaymentStatus(parcel.readString());
    model.setPaymentInfo(parcel.readString());
    model.setVirtualProductRef(parcel.readString());
    // Binds the finished model to the id read from the parcel, so later back-references to that id
    // return this instance.
    identityMap.put(key, model);
    return model;
  }

  public static void write(OrderHistoryModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
    final int key = identityMap.getKey(model);
    // already written: only its id is stored
    if (key != -1) {
      parcel.writeInt(key);
      return;
    }
    // put assigns the model a new id, and that id is written first so read can match repeated
    // references. Registering happens before the details are written, so any later occurrence of
    // this model inside them is written as just its id.
    parcel.writeInt(identityMap.put(model));

    parcel.writeDouble(model.getCountShipping());
    // -1 stands for a null list. Otherwise the size comes before the detail records, and each
    // record is written by the detail wrapper with the same identity collection.
    if (model.getDetailOrderHistory() == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(model.getDetailOrderHistory().size());
      for (com.syrira.apps.data.models.v3.OrderHistoryDetailModel detail : model.getDetailOrderHistory()) {
        OrderHistoryDetailModel$$Parcelable.write(detail, parcel, flags, identityMap);
      }
    }
    parcel.writeDouble(model.getCountSubtotal());
    parcel.writeString(model.getDueDate());
    parcel.writeDouble(model.getCountDiscountShipping());
    parcel.writeString(model.getMethodPayment());
    parcel.writeInt(model.isVirtualFlag() ? 1 : 0);
    parcel.writeString(model.getOrderStatus());
    parcel.writeLong(model.getJumlahShipping());
    parcel.writeString(model.getCreatedDate());
    parcel.writeString(model.getAlfaOrder());
    parcel.writeDouble(model.getCountTotal());
    parcel.writeDouble(model.getCountDiscount());
    parcel.writeString(model.getPaymentStatus());
    parcel.writeString(model.getPaymentInfo());
    parcel.writeString(model.getVirtualProductRef());
  }

  @Override
  public int describeContents() {
    // 0 means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public OrderHistoryModel getParcel() {
    return orderHistoryModel;
  }
}
