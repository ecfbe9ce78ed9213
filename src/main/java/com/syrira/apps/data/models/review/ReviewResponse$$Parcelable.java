/*
 * Converts a ReviewResponse, with its nested ProductDetails and list of ReviewItem, to and from an
 * Android Parcel. One IdentityCollection is passed down through ProductDetails$$Parcelable and
 * ReviewItem$$Parcelable. An object that appears twice anywhere in the tree is therefore written
 * once and read back as one shared instance. writeToParcel and CREATOR each begin a new collection
 * for the top-level object.
 */
package com.syrira.apps.data.models.review;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcel wrapper for ReviewResponse: the identity index, then reviewsCount, ratingsSummary, product,
 * page, rows and the reviews list (-1 for a null list), read back in that order.
 */
@SuppressWarnings("unchecked")
public class ReviewResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.syrira.apps.data.models.review.ReviewResponse> {

  public com.syrira.apps.data.models.review.ReviewResponse response;

  public ReviewResponse$$Parcelable(
          com.syrira.apps.data.models.review.ReviewResponse response) {
    this.response = response;
  }

  @Override
  public com.syrira.apps.data.models.review.ReviewResponse getParcel() {
    return response;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    com.syrira.apps.data.models.review.ReviewResponse$$Parcelable.write(response, parcel, flags, new IdentityCollection());
  }

  /**
   * A new identity yields a new ReviewResponse with its fields read in the order write wrote them.
   * A known identity returns the same instance again.
   */
  public static com.syrira.apps.data.models.review.ReviewResponse read(Parcel parcel,
      IdentityCollection identityTracker) {
    int identity = parcel.readInt();
    if (identityTracker.containsKey(identity)) {
      if (identityTracker.isReserved(identity)) {
        // The identity is still reserved, so this object was reached again while its own fields
        // were being read. The code throws rather than return a half-built response.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return identityTracker.get(identity);
      }
    } else {
      int reservation = identityTracker.reserve();
      com.syrira.apps.data.models.review.ReviewResponse response;
      response = new com.syrira.apps.data.models.review.ReviewResponse();
      identityTracker.put(reservation, response);
      response.reviewsCount = parcel.readInt();
      response.ratingsSummary = parcel.readDouble();
      // The nested product is read with the same tracker, so any object it shares with the
      // response resolves to one instance.
      response.product = com.syrira.apps.data.models.productdetail.ProductDetails$$Parcelable.read(parcel, identityTracker);
      response.page = parcel.readInt();
      response.rows = parcel.readInt();
      // A negative size marks a null list, and zero gives an empty ArrayList, so null and empty
      // stay distinct after the round trip.
      int listSize = parcel.readInt();
      java.util.ArrayList<com.syrira.apps.data.models.review.ReviewItem> list;
      if (listSize < 0) {
        list = null;
      } else {
        // A non-null list comes back as an ArrayList, whatever List type was written.
        list = new java.util.ArrayList<>(listSize);
        for (int i = 0; i < listSize; i++) {
          // Items share the tracker. Writing [a, b, a] stores size 3, a's index and fields, b's
          // index and fields, then a's index alone. Reading yields three slots where the first and
          // last are the same object.
          list.add(com.syrira.apps.data.models.review.ReviewItem$$Parcelable.read(parcel, identityTracker));
        }
      }
      response.reviews = list;
      identityTracker.put(identity, response);
      return response;
    }
  }

  public static void write(com.syrira.apps.data.models.review.ReviewResponse response,
                           Parcel parcel, int flags, IdentityCollection identityTracker) {
    int identity = identityTracker.getKey(response);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityTracker.put(response));
      // write uses getters while read sets the fields directly. The getters return those fields
      // unchanged, so the two sides stay in step.
      parcel.writeInt(response.getReviewsCount());
      parcel.writeDouble(response.getRatingsSummary());
      com.syrira.apps.data.models.productdetail.ProductDetails$$Parcelable.write(response.getProduct(), parcel, flags, identityTracker);
      parcel.writeInt(response.getPage());
      parcel.writeInt(response.getRows());
      // -1 is the null marker that read checks as listSize < 0. Otherwise the size, not a
      // terminator, tells read how many items follow.
      if (response.getReviews() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(response.getReviews().size());
        for (com.syrira.apps.data.models.review.ReviewItem item : response.getReviews()) {
          com.syrira.apps.data.models.review.ReviewItem$$Parcelable.write(item, parcel, flags, identityTracker);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<com.syrira.apps.data.models.review.ReviewResponse$$Parcelable> CREATOR
      = new Parcelable.Creator<com.syrira.apps.data.models.review.ReviewResponse$$Parcelable>() {
    @Override
    public com.syrira.apps.data.models.review.ReviewResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new com.syrira.apps.data.models.review.ReviewResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public com.syrira.apps.data.models.review.ReviewResponse$$Parcelable[] newArray(
        int size) {
      return new com.syrira.apps.data.models.review.ReviewResponse$$Parcelable[size];
    }
  };
}
