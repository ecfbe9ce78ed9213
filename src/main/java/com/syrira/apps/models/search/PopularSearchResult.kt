/*
 * Carries a popular-search entry, a name with an optional position, from Gson JSON into an Android
 * Parcelable. writeToParcel and the nested creator share one layout: the name, then an int flag,
 * then the position only when the flag is 1.
 */
package com.syrira.apps.models.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PopularSearchResult(
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("pos")
    var pos: Int? = null
): Parcelable {

    class PopularSearchResultCreator : Parcelable.Creator<PopularSearchResult> {
        override fun createFromParcel(parcel: Parcel): PopularSearchResult {
            return PopularSearchResult(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<PopularSearchResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopularSearchResult> = PopularSearchResultCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // presence flag, then the value
        val pos = this.pos
        if (pos != null) {
            dest.writeInt(1)
            dest.writeInt(pos)
        } else {
            dest.writeInt(0)
        }
    }

}
