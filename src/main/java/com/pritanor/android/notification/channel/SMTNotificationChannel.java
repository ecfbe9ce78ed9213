/*
 * Holds the settings of one notification channel as a value with public final fields: id, name,
 * importance, description, group id and sound. Instances come from the constructor or from
 * Builder, whose three optional values start as empty strings. equals, hashCode and toString cover
 * the same six fields, so channels with equal values compare and hash alike.
 */
package com.pritanor.android.notification.channel;

import unnamed.AppUtils2;
import kotlin.jvm.internal.Intrinsics;

public final class SMTNotificationChannel {

    public final String channelDescription;

    public final String channelGroupId;

    public final String channelId;

    /**
     * A CharSequence, so equality and hashing depend on its type: a String compares by content,
     * while a StringBuilder with the same text does not match it.
     */
    public final CharSequence channelName;

    public final String notificationSound;
    public final int importance;

    /**
     * Only channelId and channelName must be non-null; description, group id and sound may be
     * null, and equals and hashCode handle that.
     */
    public SMTNotificationChannel(String channelId, CharSequence channelName, int importance,
                                  String channelDescription, String channelGroupId, String notificationSound) {
        Intrinsics.checkParameterIsNotNull(channelId, "channelId");
        Intrinsics.checkParameterIsNotNull(channelName, "channelName");
        this.channelId = channelId;
        this.channelName = channelName;
        this.importance = importance;
        this.channelDescription = channelDescription;
        this.channelGroupId = channelGroupId;
        this.notificationSound = notificationSound;
    }

    public final String getChannelDescription() {
        return this.channelDescription;
    }

    public final String getChannelGroupId() {
        return this.channelGroupId;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final CharSequence getChannelName() {
        return this.channelName;
    }

    public final int getImportance() {
        return this.importance;
    }

    public final String getNotificationSound() {
        return this.notificationSound;
    }

    /**
     * The same reference is equal at once; otherwise the other object must be an
     * SMTNotificationChannel whose six fields all match, compared null-safely.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SMTNotificationChannel) {
                SMTNotificationChannel that = (SMTNotificationChannel) other;
                if (Intrinsics.areEqual(this.channelId, that.channelId) && Intrinsics.areEqual(this.channelName, that.channelName) && (this.importance == that.importance) && Intrinsics.areEqual(this.channelDescription, that.channelDescription)
                        && Intrinsics.areEqual(this.channelGroupId, that.channelGroupId) && Intrinsics.areEqual(this.notificationSound, that.notificationSound)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the six fields in order as h = h * 31 + field, with null as 0 and int overflow
     * wrapping. Example: channelId "a" (97), channelName "b" (98), importance 3 and the rest null
     * give 97, 3105, 96258, 2983998, 92503938 and then 2867622078, which wraps to -1427345218.
     */
    @Override
    public int hashCode() {
        int i = 0;
        int hashCode = (this.channelId != null ? this.channelId.hashCode() : 0) * 31;
        int hashCode2 = ((((hashCode + (this.channelName != null ? this.channelName.hashCode() : 0)) * 31) + this.importance) * 31)
                + (this.channelDescription != null ? this.channelDescription.hashCode() : 0);
        int hashCode3 = hashCode2 * 31;
        int hashCode5 = ((this.channelGroupId != null ? this.channelGroupId.hashCode() : 0) + hashCode3) * 31;
        if (this.notificationSound != null) {
            i = this.notificationSound.hashCode();
        }
        return hashCode5 + i;
    }

    /**
     * Lists the six fields in constructor order inside SMTNotificationChannel(...). The sound and
     * the closing ")" are passed to AppUtils2.appendAndBuild, which returns the text.
     */
    @Override
    public String toString() {
        StringBuilder builder = AppUtils2.newBuilder("SMTNotificationChannel(channelId=");
        builder.append(this.channelId);
        builder.append(", channelName=");
        builder.append(this.channelName);
        builder.append(", importance=");
        builder.append(this.importance);
        builder.append(", channelDescription=");
        builder.append(this.channelDescription);
        builder.append(", ChannelGroupId=");
        builder.append(this.channelGroupId);
        builder.append(", notificationSound=");
        return AppUtils2.appendAndBuild(builder, this.notificationSound, ")");
    }

    /**
     * Takes the required id, name and importance up front and the optional values through chained
     * setters, each returning this builder.
     */
    public static final class Builder {

        public String channelDescription;

        public String channelGroupId;

        public String channelId;

        public CharSequence channelName;

        public String notificationSound;

        public int importance;

        public Builder(String channelId, CharSequence channelName, int importance) {
            Intrinsics.checkParameterIsNotNull(channelId, "channelId");
            Intrinsics.checkParameterIsNotNull(channelName, "channelName");
            this.channelId = channelId;
            this.channelName = channelName;
            this.importance = importance;
            // Empty strings rather than null, so a channel built without the optional setters
            // still has non-null description, group id and sound.
            this.channelDescription = "";
            this.channelGroupId = "";
            this.notificationSound = "";
        }

        /**
         * Each call makes a new channel from the current values, so one builder can produce
         * several channels.
         */
        public final SMTNotificationChannel build() {
            return new SMTNotificationChannel(this.channelId, this.channelName, this.importance, this.channelDescription, this.channelGroupId, this.notificationSound);
        }

        /**
         * The setters reject null, which keeps the builder's optional values non-null.
         */
        public final Builder setChannelDescription(String channelDescription) {
            Intrinsics.checkParameterIsNotNull(channelDescription, "channelDescription");
            this.channelDescription = channelDescription;
            return this;
        }

        public final Builder setChannelGroupId(String channelGroupId) {
            Intrinsics.checkParameterIsNotNull(channelGroupId, "channelGroupId");
            this.channelGroupId = channelGroupId;
            return this;
        }

        public final Builder setNotificationSound(String notificationSound) {
            Intrinsics.checkParameterIsNotNull(notificationSound, "notificationSound");
            this.notificationSound = notificationSound;
            return this;
        }

    }
}
