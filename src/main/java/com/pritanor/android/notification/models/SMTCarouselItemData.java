package com.pritanor.android.notification.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image of a carousel message: its URL, the title and message shown under it, the deep link
 * it opens and, once downloaded, the local file of the image.
 */
public final class SMTCarouselItemData implements Parcelable {

    public String imgUrl;
    public String imgTitle;
    public String imgMsg;
    public String imgDeeplink;
    public String mMediaLocalPath;

    public static final Parcelable.Creator<SMTCarouselItemData> CREATOR = new Parcelable.Creator<SMTCarouselItemData>() {
        @Override
        public SMTCarouselItemData createFromParcel(Parcel parcel) {
            return new SMTCarouselItemData(parcel);
        }

        @Override
        public SMTCarouselItemData[] newArray(int size) {
            return new SMTCarouselItemData[size];
        }
    };

    public SMTCarouselItemData() {
    }

    public SMTCarouselItemData(String imgUrl, String imgTitle, String imgMsg, String imgDeeplink) {
        this.imgUrl = imgUrl;
        this.imgTitle = imgTitle;
        this.imgMsg = imgMsg;
        this.imgDeeplink = imgDeeplink;
    }

    private SMTCarouselItemData(Parcel parcel) {
        imgUrl = parcel.readString();
        imgTitle = parcel.readString();
        imgMsg = parcel.readString();
        imgDeeplink = parcel.readString();
        mMediaLocalPath = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(imgUrl);
        parcel.writeString(imgTitle);
        parcel.writeString(imgMsg);
        parcel.writeString(imgDeeplink);
        parcel.writeString(mMediaLocalPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgTitle() {
        return imgTitle;
    }

    public String getImgMsg() {
        return imgMsg;
    }

    public String getImgDeeplink() {
        return imgDeeplink;
    }

    public String getMMediaLocalPath() {
        return mMediaLocalPath;
    }

    public void setMMediaLocalPath(String mediaLocalPath) {
        this.mMediaLocalPath = mediaLocalPath;
    }
}
