/*
 * Converts a ShoppingListsResponse to and from an Android Parcel through the Parceler runtime.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the static write
 * and read methods. Nested wrappers also call write and read, passing in a shared tracker, so an
 * instance seen twice is stored once and comes back as the same object. Each object block begins
 * with an int identity. A first occurrence is followed by totalList, the list count and its items,
 * then limit and page, and read must consume them in exactly that order.
 */
package com.syrira.apps.data.models.shoppinglist;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ShoppingListsResponse$$Parcelable implements Parcelable, ParcelWrapper<com.syrira.apps.data.models.shoppinglist.ShoppingListsResponse> {

  /**
   * Holds the caller's reference, not a copy, and is both what writeToParcel serializes and what
   * getParcel returns.
   */
  public com.syrira.apps.data.models.shoppinglist.ShoppingListsResponse shoppingListsResponse;

  public ShoppingListsResponse$$Parcelable(com.syrira.apps.data.models.shoppinglist.ShoppingListsResponse response) {
    shoppingListsResponse = response;
  }

  @Override 
  public void writeToParcel(Parcel parcel, int flags) {
    write(shoppingListsResponse, parcel, flags, new IdentityCollection());
  }

  public static void write(com.syrira.apps.data.models.shoppinglist.ShoppingListsResponse response, Parcel parcel, int flags, IdentityCollection identityTracker) {
    int identity = identityTracker.getKey(response);
    // A known instance writes only its identity int, so a response that appears twice in one
    // parcel is stored once and read back as the same object.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // first occurrence: register the instance and write its index as identity
      // The index of the just-added instance is size minus one, so the first object in a tracker
      // gets 0.
      parcel.writeInt(identityTracker.put(response));
      parcel.writeInt(response.getTotalList());
      // A null list is written as count -1 while an empty list writes 0, so read can restore null
      // and empty separately; with two items the block is identity, totalList, 2, both item
      // blocks, limit, page.
      if (response.getShoppingLists() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(response.getShoppingLists().size());
        for (com.syrira.apps.data.models.shoppinglist.ShoppingList item : response.getShoppingLists()) {
          ShoppingList$$Parcelable.write(item, parcel, flags, identityTracker);
        }
      }
      parcel.writeInt(response.getLimit());
      parcel.writeInt(response.getPage());
    }
  }

  @Override 
  public int describeContents() {
    return 0;
  }

  @Override 
  public com.syrira.apps.data.models.shoppinglist.ShoppingListsResponse getParcel() {
    return shoppingListsResponse;
  }

  public static final Parcelable.Creator<ShoppingListsResponse$$Parcelable> CREATOR = new Parcelable.Creator<ShoppingListsResponse$$Parcelable>() {
    @Override 
    public ShoppingListsResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new ShoppingListsResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override 
    public ShoppingListsResponse$$Parcelable[] newArray(int size) {
      return new ShoppingListsResponse$$Parcelable[size];
    }
  };

  public static com.syrira.apps.data.models.shoppinglist.ShoppingListsResponse read(Parcel parcel, IdentityCollection identityTracker) {
    int identity = parcel.readInt();
    // An id already in the tracker refers to an object rebuilt earlier from this parcel, so no
    // field data for it follows and the stored instance is returned.
    if (identityTracker.containsKey(identity)) {
      if (identityTracker.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.syrira.apps.data.models.shoppinglist.ShoppingListsResponse) identityTracker.get(identity);
    }
    // The new instance is registered under a reserved slot before any field is read, so nested
    // reads that point back to it find this object.
    int reservedId = identityTracker.reserve();
    com.syrira.apps.data.models.shoppinglist.ShoppingListsResponse response = new com.syrira.apps.data.models.shoppinglist.ShoppingListsResponse();
    identityTracker.put(reservedId, response);
    response.setTotalList(parcel.readInt());
    int listSize;
    listSize = parcel.readInt();
    ArrayList<com.syrira.apps.data.models.shoppinglist.ShoppingList> list;
    // Any negative count, not only -1, gives a null list.
    if (listSize < 0) {
      list = null;
    } else {
      list = new ArrayList<>(listSize);
      for (int i = 0; i < listSize; i++) {
        list.add(ShoppingList$$Parcelable.read(parcel, identityTracker));
      }
    }
    response.setShoppingLists(list);
    response.setLimit(parcel.readInt());
    response.setPage(parcel.readInt());
    // Mapping the identity read from the parcel to the response lets later references to that id
    // in the same parcel return this instance.
    identityTracker.put(identity, response);
    return response;
  }

}
