package com.syrira.apps.data.models.review;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcel wrapper for ReviewResponse that carries only the identity index. No field of the response
 * goes into the parcel.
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
   * A new identity yields a freshly constructed ReviewResponse with default field values. A known
   * identity returns the same instance again.
   */
  public static com.syrira.apps.data.models.review.ReviewResponse read(Parcel parcel,
      IdentityCollection identityTracker) {
    int identity = parcel.readInt();
    if (identityTracker.containsKey(identity)) {
      // A known identity that is still reserved means the object is being built around itself,
      // which cannot be resolved.
      if (identityTracker.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return identityTracker.get(identity);
      }
    } else {
      int reservation = identityTracker.reserve();
      com.syrira.apps.data.models.review.ReviewResponse response;
      response = new com.syrira.apps.data.models.review.ReviewResponse();
      // The reservation comes first so that isInLoop can see an object whose build has not
      // finished.
      identityTracker.put(reservation, response);
      identityTracker.put(identity, response);
      return response;
    }
  }

  /**
   * The int written here must be the first thing read back in read, since read begins with
   * parcel.readInt().
   */
  public static void write(com.syrira.apps.data.models.review.ReviewResponse response,
                           Parcel parcel, int flags, IdentityCollection identityTracker) {
    int identity = identityTracker.getKey(response);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityTracker.put(response));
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
