/*
 * Rebuilds a DynamicLinkData from a SafeParcelable parcel. Fields are read by id until the
 * object's end offset; ids 1 to 6 fill the constructor arguments and other ids are skipped. Any
 * field absent from the parcel keeps its default: null, 0 or 0L.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

public final class DynamicLinkDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the end offset that bounds the field loop below.
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        String dynamicLink = null;
        String deepLink = null;
        Bundle extensionBundle = null;
        Uri redirectUri = null;
        long clickTimestamp = 0L;
        int minVersion = 0;
        while (parcel.dataPosition() < objectEnd) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            // Field ids map to dynamic link, deep link, min version, click timestamp, extension
            // bundle and redirect URI; order in the parcel does not matter.
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    dynamicLink = SafeParcelReader.createString(parcel, readHeader);
                    continue;
                case 2:
                    deepLink = SafeParcelReader.createString(parcel, readHeader);
                    continue;
                case 3:
                    minVersion = SafeParcelReader.readInt(parcel, readHeader);
                    continue;
                case 4:
                    clickTimestamp = SafeParcelReader.readLong(parcel, readHeader);
                    continue;
                case 5:
                    extensionBundle = SafeParcelReader.createBundle(parcel, readHeader);
                    continue;
                case 6:
                    redirectUri = SafeParcelReader.createParcelable(parcel, readHeader, Uri.CREATOR);
                    continue;
                default:
                    // Unknown ids are skipped by their recorded size, so parcels with extra fields
                    // still parse.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    continue;
            }
        }
        // Throws if reading stopped short of or past the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        return new DynamicLinkData(dynamicLink, deepLink, minVersion, clickTimestamp, extensionBundle, redirectUri);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DynamicLinkData[size];
    }
}
