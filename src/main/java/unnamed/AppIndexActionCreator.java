/*
 * Rebuilds a zza app-indexing object from a Parcel written in the SafeParcel format. It reads the
 * object header to find where the object ends. It then reads tagged fields one by one until that
 * position, matching each field id to a constructor argument, and checks that reading stopped
 * exactly at the end. Field ids 1 to 7 fill the seven arguments in order. Any field that is absent
 * stays null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.appindexing.internal.zza;
import com.google.firebase.appindexing.internal.zzc;

public final class AppIndexActionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the parcel position at which this object's data ends, and it
        // bounds the loop below.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        zzc details = null;
        Bundle bundle = null;
        String name = null;
        String identifier = null;
        String type = null;
        String metadata = null;
        String startTime = null;
        // Fields may appear in any order, because each one carries its own id in its header.
        while (parcel.dataPosition() < validateObjectHeader) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    identifier = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    type = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    metadata = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    details = SafeParcelReader.createParcelable(parcel, header, zzc.CREATOR);
                    break;
                case 6:
                    startTime = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                // Skipping unknown ids lets the reader step over fields it does not recognise and
                // still read the rest.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that the reader stopped exactly at the end position recorded in the header.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zza(name, identifier, type, metadata, details, startTime, bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        // Required by Parcelable.Creator so that arrays of zza can be unparcelled.
        return new zza[i];
    }
}
