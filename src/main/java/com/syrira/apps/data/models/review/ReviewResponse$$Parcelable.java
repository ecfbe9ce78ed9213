package com.syrira.apps.data.models.review;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import unnamed.ParcelIdentityTracker;
import unnamed.ParcelWrapper;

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
    com.syrira.apps.data.models.review.ReviewResponse$$Parcelable.write(response, parcel, flags, new ParcelIdentityTracker());
  }

  /**
   * A new identity yields a freshly constructed ReviewResponse with default field values. A known
   * identity returns the same instance again.
   */
  public static com.syrira.apps.data.models.review.ReviewResponse read(Parcel parcel,
      ParcelIdentityTracker identityTracker) {
    int identity = parcel.readInt();
    if (identityTracker.hasId(identity)) {
      // A known identity that is still reserved means the object is being built around itself,
      // which cannot be resolved.
      if (identityTracker.isInLoop(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return identityTracker.getInstance(identity);
      }
    } else {
      int reservation = identityTracker.reserveId();
      com.syrira.apps.data.models.review.ReviewResponse response;
      response = new com.syrira.apps.data.models.review.ReviewResponse();
      // The reservation comes first so that isInLoop can see an object whose build has not
      // finished.
      identityTracker.putInstance(reservation, response);
      identityTracker.putInstance(identity, response);
      return response;
    }
  }

  /**
   * The int written here must be the first thing read back in read, since read begins with
   * parcel.readInt().
   */
  public static void write(com.syrira.apps.data.models.review.ReviewResponse response,
                           Parcel parcel, int flags, ParcelIdentityTracker identityTracker) {
    int identity = identityTracker.getId(response);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      identityTracker.values.add(response);
      parcel.writeInt(identityTracker.values.size() - 1);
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
      return new com.syrira.apps.data.models.review.ReviewResponse$$Parcelable(read(parcel, new ParcelIdentityTracker()));
    }

    @Override
    public com.syrira.apps.data.models.review.ReviewResponse$$Parcelable[] newArray(
        int size) {
      return new com.syrira.apps.data.models.review.ReviewResponse$$Parcelable[size];
    }
  };
}
