package com.pritanor.android.notification.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An action button of a message: the label shown and the deep link it opens.
 */
public final class SMTActionButtonData implements Parcelable {

    public String actionName;
    public String actionDeeplink;

    public static final Parcelable.Creator<SMTActionButtonData> CREATOR = new Parcelable.Creator<SMTActionButtonData>() {
        @Override
        public SMTActionButtonData createFromParcel(Parcel parcel) {
            return new SMTActionButtonData(parcel.readString(), parcel.readString());
        }

        @Override
        public SMTActionButtonData[] newArray(int size) {
            return new SMTActionButtonData[size];
        }
    };

    public SMTActionButtonData(String actionName, String actionDeeplink) {
        this.actionName = actionName;
        this.actionDeeplink = actionDeeplink;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(actionName);
        parcel.writeString(actionDeeplink);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getActionName() {
        return actionName;
    }

    public String getActionDeeplink() {
        return actionDeeplink;
    }
}
