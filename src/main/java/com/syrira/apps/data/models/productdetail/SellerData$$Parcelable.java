/*
 * Lets a SellerData travel through an Android Parcel, flattening its scalar fields, two lists and
 * strings into a fixed sequence. writeToParcel and the CREATOR each start a new
 * IdentityCollection. The same tracker is then passed down into LogisticsItem$$Parcelable for
 * every logistics entry, so a logistics object that appears twice is written once and read back as
 * one shared instance. A list is written as its length followed by its elements, and a null list
 * is written as length -1. read consumes values in the same order write produced them, so the two
 * methods must change together.
 */
package com.syrira.apps.data.models.productdetail;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class SellerData$$Parcelable
    implements Parcelable, ParcelWrapper<com.syrira.apps.data.models.productdetail.SellerData>
{

  public com.syrira.apps.data.models.productdetail.SellerData sellerData;

  public static final Parcelable.Creator<SellerData$$Parcelable> CREATOR = new Parcelable.Creator<SellerData$$Parcelable>() {


    public SellerData$$Parcelable createFromParcel(Parcel parcel) {
      return new SellerData$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public SellerData$$Parcelable[] newArray(int size) {
      return new SellerData$$Parcelable[size] ;
    }

  }
  ;

  public SellerData$$Parcelable(com.syrira.apps.data.models.productdetail.SellerData sellerData) {
    this.sellerData = sellerData;
  }

  public com.syrira.apps.data.models.productdetail.SellerData getParcel() {
    return sellerData;
  }

  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(sellerData, parcel, flags, new IdentityCollection());
  }

  public static void write(com.syrira.apps.data.models.productdetail.SellerData data, android.os.Parcel parcel, int flags, IdentityCollection identityTracker) {
    int identity = identityTracker .getKey(data);
    if ((identity != ((- 1 ))))  {
      parcel .writeInt(identity);
    }
    else {
      // Register the instance and write its new id
      parcel .writeInt(identityTracker.put(data));
      // Field order here is sellerId, sellerUrl, originJne, reviewCount, sellerRating, sellerCity,
      // originAtri. It must match the setter order in read().
      parcel .writeInt((data .getSellerId()));
      parcel .writeString((data .getSellerUrl()));
      parcel .writeString((data .getOriginJne()));
      parcel .writeInt((data .getReviewCount()));
      parcel .writeFloat((data .getSellerRating()));
      parcel .writeString((data .getSellerCity()));
      parcel .writeString((data .getOriginAtri()));
      // A null list is written as -1, so the reader can tell it apart from an empty list. Null
      // becomes -1 and reads back as null, while an empty list becomes 0 and reads back as an
      // empty ArrayList.
      if((data .getLogistics()) == null)  {
        parcel .writeInt((- 1 ));
      }
      else {
        parcel .writeInt((data .getLogistics() .size()));
        for (com.syrira.apps.data.models.productdetail.LogisticsItem logisticsItem : data .getLogistics()) {
          // The shared tracker lets each logistics item take part in the same identity numbering
          // as this seller.
          com.syrira.apps.data.models.productdetail.LogisticsItem$$Parcelable.write(logisticsItem, parcel, flags, identityTracker);
        }
      }
      if((data .getSellerCities()) == null)  {
        parcel .writeInt((- 1 ));
      }
      else {
        parcel .writeInt((data .getSellerCities() .size()));
        // City names are written as plain strings with no identity id. Duplicates come back as
        // separate String values, and null entries survive through writeString/readString.
        for (String object : data .getSellerCities()) {
          parcel .writeString((object));
        }
      }
      // Title and logo come last, after both lists, and read() takes them in the same position.
      parcel .writeString((data .getSellerTitle()));
      parcel .writeString((data .getSellerLogo()));
    }
  }

  public static com.syrira.apps.data.models.productdetail.SellerData read(android.os.Parcel parcel, IdentityCollection identityTracker) {
    int identity = parcel .readInt();
    if((identityTracker .containsKey(identity)))  {
      if (identityTracker .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.syrira.apps.data.models.productdetail.SellerData) identityTracker .get(identity);
    }
    // The id is reserved and the empty SellerData registered before any nested reads. This keeps
    // the ids handed out by LogisticsItem reads in the same sequence the writer used.
    int reservedId = identityTracker .reserve();
    com.syrira.apps.data.models.productdetail.SellerData sellerData;
    sellerData = new SellerData();
    identityTracker .put(reservedId, sellerData);
    sellerData .setSellerId(parcel .readInt());
    sellerData .setSellerUrl((parcel .readString()));
    sellerData .setOriginJne((parcel .readString()));
    sellerData .setReviewCount(parcel .readInt());
    sellerData .setSellerRating(parcel .readFloat());
    sellerData .setSellerCity((parcel .readString()));
    sellerData .setOriginAtri((parcel .readString()));
    int logisticsLength = parcel .readInt();
    // A negative length restores a null list, and the loop below then runs zero times. A length of
    // 3 pre-sizes the ArrayList and reads three items.
    java.util.List<com.syrira.apps.data.models.productdetail.LogisticsItem> logisticsList = logisticsLength<0 ? null: (java.util.List<com.syrira.apps.data.models.productdetail.LogisticsItem>) new ArrayList<com.syrira.apps.data.models.productdetail.LogisticsItem>(logisticsLength);
    for (int i = 0; (i )<(logisticsLength); (i )++)  {
      // Each item is rebuilt by the LogisticsItem reader with the same tracker, so repeated items
      // resolve to one instance.
      logisticsList .add((com.syrira.apps.data.models.productdetail.LogisticsItem$$Parcelable.read(parcel, identityTracker)));
    }
    sellerData .setLogistics(logisticsList);
    int citiesLength = parcel .readInt();
    java.util.List<String> citiesList = citiesLength<0 ? null: (java.util.List<String>) new ArrayList<String>(citiesLength);
    for (int i = 0; (i )<(citiesLength); (i )++)  {
      citiesList .add((parcel .readString()));
    }
    sellerData .setSellerCities(citiesList);
    sellerData .setSellerTitle((parcel .readString()));
    sellerData .setSellerLogo((parcel .readString()));
    // The finished object is stored under the id from the parcel. For a stream produced by write,
    // this id matches reservedId.
    identityTracker .put(identity, sellerData);
    return sellerData;
  }

  public int describeContents() {
    return 0;
  }

}
