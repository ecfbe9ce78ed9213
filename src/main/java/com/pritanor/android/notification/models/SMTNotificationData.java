package com.pritanor.android.notification.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One push message as parsed from its payload (see NotificationDataParser), plus the state the SDK
 * keeps about it while it is shown: the notification id, the downloaded media file, the inbox
 * status and the audio playback state. It travels in intents as a parcel.
 */
public final class SMTNotificationData implements Parcelable {

    /** Message id given by the server; never null. */
    public String mTrid = "";
    /** Opaque tracking metadata, sent back with every event; never null. */
    public String mPNMeta = "";
    /** Where the message came from: 1 FCM, 3 PushAmp poll (0 unknown). */
    public int mSource;
    public int mSourceType;
    /** 1 when the message was scheduled and is now shown by the scheduler. */
    public int mIsScheduledPN;
    /** UTC date "yyyy-MM-dd'T'HH:mm:ss" at which to show the message, or null. */
    public String mScheduledDate;
    /** One of the NotificationType values. */
    public String mNotificationType;
    public String mTitle;
    public String mMessage;
    public String mSubtitle;
    public String mDeepLinkPath;
    public String mMediaUrl;
    public String mMediaLocalPath;
    public ArrayList<SMTCarouselItemData> mCarouselList;
    public ArrayList<SMTActionButtonData> mActionButtonList;
    public HashMap<String, String> mSmtAttributePayload;
    public HashMap<String, Object> mCustomPayload;
    public boolean mSound;
    public String mSoundFile;
    public String mChannelId;
    /** Inbox status, one of SMTStatusHolder's values. */
    public String mStatus;
    /** Time the message was published, epoch milliseconds. */
    public long mPublishedTimeStamp;
    public boolean mIsDownloadInProgress;
    public boolean mIsForInbox;
    public int mDownloadStatus;
    /** The raw payload the message was parsed from. */
    public String mPayload;
    public int notificationId;
    public boolean isPlaying;
    public String action;

    public static final Parcelable.Creator<SMTNotificationData> CREATOR = new Parcelable.Creator<SMTNotificationData>() {
        @Override
        public SMTNotificationData createFromParcel(Parcel parcel) {
            return new SMTNotificationData(parcel);
        }

        @Override
        public SMTNotificationData[] newArray(int size) {
            return new SMTNotificationData[size];
        }
    };

    public SMTNotificationData() {
    }

    @SuppressWarnings("unchecked")
    private SMTNotificationData(Parcel parcel) {
        mTrid = parcel.readString();
        mPNMeta = parcel.readString();
        mSource = parcel.readInt();
        mSourceType = parcel.readInt();
        mIsScheduledPN = parcel.readInt();
        mScheduledDate = parcel.readString();
        mNotificationType = parcel.readString();
        mTitle = parcel.readString();
        mMessage = parcel.readString();
        mSubtitle = parcel.readString();
        mDeepLinkPath = parcel.readString();
        mMediaUrl = parcel.readString();
        mMediaLocalPath = parcel.readString();
        if (parcel.readInt() == 1) {
            mCarouselList = new ArrayList<>();
            parcel.readTypedList(mCarouselList, SMTCarouselItemData.CREATOR);
        }
        if (parcel.readInt() == 1) {
            mActionButtonList = new ArrayList<>();
            parcel.readTypedList(mActionButtonList, SMTActionButtonData.CREATOR);
        }
        Serializable attributes = parcel.readSerializable();
        mSmtAttributePayload = attributes instanceof HashMap ? (HashMap<String, String>) attributes : null;
        Serializable custom = parcel.readSerializable();
        mCustomPayload = custom instanceof HashMap ? (HashMap<String, Object>) custom : null;
        mSound = parcel.readByte() != 0;
        mSoundFile = parcel.readString();
        mChannelId = parcel.readString();
        mStatus = parcel.readString();
        mPublishedTimeStamp = parcel.readLong();
        mIsDownloadInProgress = parcel.readByte() != 0;
        mIsForInbox = parcel.readByte() != 0;
        mDownloadStatus = parcel.readInt();
        mPayload = parcel.readString();
        notificationId = parcel.readInt();
        isPlaying = parcel.readByte() != 0;
        action = parcel.readString();
        if (mTrid == null) mTrid = "";
        if (mPNMeta == null) mPNMeta = "";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mTrid);
        parcel.writeString(mPNMeta);
        parcel.writeInt(mSource);
        parcel.writeInt(mSourceType);
        parcel.writeInt(mIsScheduledPN);
        parcel.writeString(mScheduledDate);
        parcel.writeString(mNotificationType);
        parcel.writeString(mTitle);
        parcel.writeString(mMessage);
        parcel.writeString(mSubtitle);
        parcel.writeString(mDeepLinkPath);
        parcel.writeString(mMediaUrl);
        parcel.writeString(mMediaLocalPath);
        parcel.writeInt(mCarouselList != null ? 1 : 0);
        if (mCarouselList != null) parcel.writeTypedList(mCarouselList);
        parcel.writeInt(mActionButtonList != null ? 1 : 0);
        if (mActionButtonList != null) parcel.writeTypedList(mActionButtonList);
        parcel.writeSerializable(mSmtAttributePayload);
        parcel.writeSerializable(mCustomPayload);
        parcel.writeByte(mSound ? (byte) 1 : (byte) 0);
        parcel.writeString(mSoundFile);
        parcel.writeString(mChannelId);
        parcel.writeString(mStatus);
        parcel.writeLong(mPublishedTimeStamp);
        parcel.writeByte(mIsDownloadInProgress ? (byte) 1 : (byte) 0);
        parcel.writeByte(mIsForInbox ? (byte) 1 : (byte) 0);
        parcel.writeInt(mDownloadStatus);
        parcel.writeString(mPayload);
        parcel.writeInt(notificationId);
        parcel.writeByte(isPlaying ? (byte) 1 : (byte) 0);
        parcel.writeString(action);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMTrid() {
        return mTrid;
    }

    public String getMPNMeta() {
        return mPNMeta;
    }

    public int getMIsScheduledPN() {
        return mIsScheduledPN;
    }

    public String getMNotificationType() {
        return mNotificationType;
    }

    public String getMTitle() {
        return mTitle;
    }

    public String getMMessage() {
        return mMessage;
    }

    public String getMDeepLinkPath() {
        return mDeepLinkPath;
    }

    public String getMMediaUrl() {
        return mMediaUrl;
    }

    public String getMMediaLocalPath() {
        return mMediaLocalPath;
    }

    public void setMMediaLocalPath(String mediaLocalPath) {
        this.mMediaLocalPath = mediaLocalPath;
    }

    public ArrayList<SMTCarouselItemData> getMCarouselList() {
        return mCarouselList;
    }

    public ArrayList<SMTActionButtonData> getMActionButtonList() {
        return mActionButtonList;
    }

    public HashMap<String, Object> getMCustomPayload() {
        return mCustomPayload;
    }

    public String getMStatus() {
        return mStatus;
    }

    public void setMStatus(String status) {
        this.mStatus = status;
    }

    public long getMPublishedTimeStamp() {
        return mPublishedTimeStamp;
    }

    public boolean getMIsDownloadInProgress() {
        return mIsDownloadInProgress;
    }

    public void setMIsDownloadInProgress(boolean inProgress) {
        this.mIsDownloadInProgress = inProgress;
    }

    public boolean getMIsForInbox() {
        return mIsForInbox;
    }

    public void setMIsForInbox(boolean forInbox) {
        this.mIsForInbox = forInbox;
    }

    public int getMDownloadStatus() {
        return mDownloadStatus;
    }

    public void setMDownloadStatus(int downloadStatus) {
        this.mDownloadStatus = downloadStatus;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        this.isPlaying = playing;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return "SMTNotificationData(trid=" + mTrid + ", type=" + mNotificationType + ", title=" + mTitle
                + ", notificationId=" + notificationId + ", status=" + mStatus + ")";
    }
}
