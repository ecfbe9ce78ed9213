/*
 * Lets a SelectedProductOption travel through an Android Parcel by writing its three long ids and
 * rebuilding a fresh object from them. writeToParcel and the CREATOR each start a new
 * IdentityCollection and pass it to the static write and read. Other wrappers can call write and
 * read directly with their own tracker when the option sits inside a larger object. Under one
 * tracker, the first appearance of an instance writes a new id followed by its fields, and later
 * appearances write only the id. read must take values in exactly the order write put them.
 */
package com.syrira.apps.data.models.productdetail;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class SelectedProductOption$$Parcelable
    implements Parcelable, ParcelWrapper<com.syrira.apps.data.models.productdetail.SelectedProductOption>
{

  public com.syrira.apps.data.models.productdetail.SelectedProductOption selectedProductOption;

  public static final Parcelable.Creator<SelectedProductOption$$Parcelable> CREATOR = new Parcelable.Creator<SelectedProductOption$$Parcelable>() {


    public SelectedProductOption$$Parcelable createFromParcel(Parcel parcel) {
      return new SelectedProductOption$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public SelectedProductOption$$Parcelable[] newArray(int size) {
      return new SelectedProductOption$$Parcelable[size] ;
    }

  }
  ;

  public SelectedProductOption$$Parcelable(com.syrira.apps.data.models.productdetail.SelectedProductOption selectedProductOption) {
    this.selectedProductOption = selectedProductOption;
  }

  public com.syrira.apps.data.models.productdetail.SelectedProductOption getParcel() {
    return selectedProductOption;
  }

  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(selectedProductOption, parcel, flags, new IdentityCollection());
  }

  public static void write(com.syrira.apps.data.models.productdetail.SelectedProductOption option, android.os.Parcel parcel, int flags, IdentityCollection identityTracker) {
    // getKey yields -1 for an object this tracker has not seen yet, which sends it down the
    // full-write branch.
    int identity = identityTracker .getKey(option);
    // A repeat of an already written instance emits only its id, so the reader can hand back the
    // same object instead of a copy.
    if ((identity != ((- 1 ))))  {
      parcel .writeInt(identity);
    }
    else {
      // Register the instance and write its new id
      // The new id is the list index just added, e.g. the third distinct object written gets id 2.
      parcel .writeInt(identityTracker.put(option));
      // The order productId, optionId, optionValueId must stay in step with the three reads in
      // read(). Reordering either side silently swaps the values.
      parcel .writeLong((option .getProductId()));
      parcel .writeLong((option .getOptionId()));
      parcel .writeLong((option .getOptionValueId()));
    }
  }

  public static com.syrira.apps.data.models.productdetail.SelectedProductOption read(android.os.Parcel parcel, IdentityCollection identityTracker) {
    int identity = parcel .readInt();
    if((identityTracker .containsKey(identity)))  {
      // A reserved id belongs to an entry whose read has not completed. Meeting it again is
      // treated as an instance loop and aborts deserialization.
      if (identityTracker .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.syrira.apps.data.models.productdetail.SelectedProductOption) identityTracker .get(identity);
    }
    // The slot is reserved before any field is read, so ids are handed out in the same sequence
    // the writer used when it called put.
    int reservedId = identityTracker .reserve();
    com.syrira.apps.data.models.productdetail.SelectedProductOption selectedProductOption;
    selectedProductOption = new SelectedProductOption();
    identityTracker .put(reservedId, selectedProductOption);
    selectedProductOption .setProductId(((long) parcel .readLong()) );
    selectedProductOption .setOptionId(((long) parcel .readLong()) );
    selectedProductOption .setOptionValueId(((long) parcel .readLong()) );
    // The object is stored again under the id taken from the parcel. For a stream produced by
    // write, this id matches reservedId.
    identityTracker .put(identity, selectedProductOption);
    return selectedProductOption;
  }

  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

}
