/*
 * Carries one carousel notification's data between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same 25 fields in the same order, so adding,
 * removing or reordering a field must change both, or later reads pick up the wrong values.
 * CREATOR and PayloadParser serve the reading side. Beside the plain getters, a second set of
 * accessors reads and writes the same fields under other names; for example, setMessage changes
 * what getImageUrl returns and setCurrentIndex changes getDuration.
 */
package com.pritanor.android.notification.carousel;

import android.os.Parcel;
import android.os.Parcelable;

import com.pritanor.android.notification.models.SMTCarouselItemData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CarouselSetUp implements Parcelable {

    public String actionType;
    public boolean autoPlay;

    public String bigText;

    /**
     * After unparcelling this is the list PayloadParser created, so it is not null there.
     */
    public ArrayList<SMTCarouselItemData> carouselItems;

    public String category;
    public int count;

    public String deepLink;
    /**
     * Also the carousel position, read and set through getCurrentIndex and setCurrentIndex.
     */
    public int duration;
    public HashMap<String, Object> extras;

    /**
     * Also the current item through getCurrentItem and setCurrentItem, just as lastItem is the
     * next item.
     */
    public SMTCarouselItemData firstItem;

    public HashMap<String, String> headers;

    public String iconUrl;

    public String imageUrl;

    public int importance;

    public SMTCarouselItemData lastItem;

    public String messageId;

    /**
     * Filled from the pnMeta constructor argument, which must be non-null.
     */
    public String metaData;
    public int priority;

    public int retryCount;
    public int sequence;

    public String shareText;
    public boolean sticky;
    public int sortOrder;

    public String tag;

    public String title;
    /**
     * Rebuilds instances from a Parcel. createFromParcel rejects a null parcel and defers to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<CarouselSetUp> CREATOR = new Parcelable.Creator<CarouselSetUp>() {
        @Override
        public CarouselSetUp createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new CarouselSetUp(parcel);
        }

        @Override
        public CarouselSetUp[] newArray(int size) {
            return new CarouselSetUp[size];
        }
    };
    /**
     * The null marker only picks the constructor that delegates to the no-argument one; the parser
     * keeps no state.
     */
    public static final PayloadParser payloadParser = new PayloadParser(null);

    public static final class PayloadParser {
        public PayloadParser() {
        }

        /**
         * Static access to readCarousel for the Parcel constructor.
         */
        public static final ArrayList parseCarousel(PayloadParser parser, Parcel parcel) {
            return parser.readCarousel(parcel);
        }

        public PayloadParser(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Fills a fresh list from the typed list written by writeTypedList, using the
         * SMTCarouselItemData creator, and returns that list, so the result is never null.
         */
        private final ArrayList<SMTCarouselItemData> readCarousel(Parcel parcel) {
            ArrayList<SMTCarouselItemData> arrayList = new ArrayList<>();
            parcel.readTypedList(arrayList, SMTCarouselItemData.CREATOR);
            return arrayList;
        }
    }

    /**
     * Only pnMeta is checked for null, and it is stored as metaData; the lists and maps are kept
     * as given.
     */
    public CarouselSetUp(String messageId, String title, int importance, ArrayList<SMTCarouselItemData> carouselItems,
                         String bigText, String imageUrl, String category, String tag, String iconUrl,
                         String actionType, String pnMeta, int count, int duration, int retryCount, int sequence, int priority,
                         SMTCarouselItemData firstItem, SMTCarouselItemData lastItem, boolean autoPlay, HashMap<String, Object> extras,
                         HashMap<String, String> headers, boolean sticky, String deepLink, String shareText, int sortOrder) {
        Intrinsics.checkParameterIsNotNull(pnMeta, "pnMeta");
        this.messageId = messageId;
        this.title = title;
        this.importance = importance;
        this.carouselItems = carouselItems;
        this.bigText = bigText;
        this.imageUrl = imageUrl;
        this.category = category;
        this.tag = tag;
        this.iconUrl = iconUrl;
        this.actionType = actionType;
        this.metaData = pnMeta;
        this.count = count;
        this.duration = duration;
        this.retryCount = retryCount;
        this.sequence = sequence;
        this.priority = priority;
        this.firstItem = firstItem;
        this.lastItem = lastItem;
        this.autoPlay = autoPlay;
        this.extras = extras;
        this.headers = headers;
        this.sticky = sticky;
        this.deepLink = deepLink;
        this.shareText = shareText;
        this.sortOrder = sortOrder;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setBigText(String bigText) {
        this.bigText = bigText;
    }

    public final ArrayList<SMTCarouselItemData> getCarouselItems() {
        return this.carouselItems;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getBigText() {
        return this.bigText;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final HashMap<String, Object> getExtras() {
        return this.extras;
    }

    public final String getActionType() {
        return this.actionType;
    }

    public final SMTCarouselItemData getFirstItem() {
        return this.firstItem;
    }

    public final String getShareText() {
        return this.shareText;
    }

    public final int getSortOrder() {
        return this.sortOrder;
    }

    public final boolean getSticky() {
        return this.sticky;
    }

    public final String getDeepLink() {
        return this.deepLink;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getMetaData() {
        return this.metaData;
    }

    public final SMTCarouselItemData getLastItem() {
        return this.lastItem;
    }

    public final HashMap<String, String> getHeaders() {
        return this.headers;
    }

    public final int getImportance() {
        return this.importance;
    }

    public final String getMessageId() {
        return this.messageId;
    }

    public final boolean getAutoPlay() {
        return this.autoPlay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the format the Parcel constructor reads back. Booleans go out as one
     * byte, 1 or 0; the two maps go out as Serializable objects and the two single items as
     * Parcelables with the given flags.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.messageId);
        parcel.writeString(this.title);
        parcel.writeInt(this.importance);
        parcel.writeTypedList(this.carouselItems);
        parcel.writeString(this.bigText);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.category);
        parcel.writeString(this.tag);
        parcel.writeString(this.iconUrl);
        parcel.writeString(this.actionType);
        parcel.writeString(this.metaData);
        parcel.writeInt(this.count);
        parcel.writeInt(this.duration);
        parcel.writeInt(this.retryCount);
        parcel.writeInt(this.sequence);
        parcel.writeInt(this.priority);
        parcel.writeParcelable(this.firstItem, flags);
        parcel.writeParcelable(this.lastItem, flags);
        parcel.writeByte(this.autoPlay ? (byte) 1 : (byte) 0);
        parcel.writeSerializable(this.extras);
        parcel.writeSerializable(this.headers);
        parcel.writeByte(this.sticky ? (byte) 1 : (byte) 0);
        parcel.writeString(this.deepLink);
        parcel.writeString(this.shareText);
        parcel.writeInt(this.sortOrder);
    }

    /**
     * Reads into locals in writeToParcel's exact order and assigns the fields at the end. One read
     * out of step, such as a string taken where importance's int was written, shifts every later
     * field.
     */
    public CarouselSetUp(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        String messageId = parcel.readString();
        String title = parcel.readString();
        int importance = parcel.readInt();

        ArrayList<SMTCarouselItemData> carouselItems = PayloadParser.parseCarousel(payloadParser, parcel);
        String bigText = parcel.readString();
        String imageUrl = parcel.readString();
        String category = parcel.readString();
        String tag = parcel.readString();
        String iconUrl = parcel.readString();
        String actionType = parcel.readString();
        String metaData = parcel.readString();
        // Fails when the written metaData was null, matching the constructor's non-null pnMeta
        // rule.
        Intrinsics.checkExpressionValueIsNotNull(metaData, "parcel.readString()");
        int count = parcel.readInt();
        int duration = parcel.readInt();
        int retryCount = parcel.readInt();
        int sequence = parcel.readInt();
        int priority = parcel.readInt();
        // The item class's loader is passed so the parcel can resolve SMTCarouselItemData; a null
        // or differently typed result is stored as null.
        Parcelable firstParcelable = parcel.readParcelable(SMTCarouselItemData.class.getClassLoader());
        SMTCarouselItemData firstItem = firstParcelable instanceof SMTCarouselItemData ? (SMTCarouselItemData) firstParcelable : null;
        Parcelable lastParcelable = parcel.readParcelable(SMTCarouselItemData.class.getClassLoader());
        SMTCarouselItemData lastItem = lastParcelable instanceof SMTCarouselItemData ? (SMTCarouselItemData) lastParcelable : null;
        // Any non-zero byte reads as true, matching the 1 or 0 written.
        boolean autoPlay = parcel.readByte() != 0;
        Serializable extrasValue = parcel.readSerializable();
        // A null or non-HashMap value becomes null instead of failing the cast.
        if (!(extrasValue instanceof HashMap)) {
            extrasValue = null;
        }
        HashMap<String, Object> extras = (HashMap) extrasValue;
        Serializable headersValue = parcel.readSerializable();
        if (!(headersValue instanceof HashMap)) {
            headersValue = null;
        }
        // The cast checks only the map type, not that keys and values are strings.
        HashMap<String, String> headers = (HashMap) headersValue;
        boolean sticky = parcel.readByte() != 0;
        String deepLink = parcel.readString();
        String shareText = parcel.readString();
        int sortOrder = parcel.readInt();
        this.messageId = messageId;
        this.title = title;
        this.importance = importance;
        this.carouselItems = carouselItems;
        this.bigText = bigText;
        this.imageUrl = imageUrl;
        this.category = category;
        this.tag = tag;
        this.iconUrl = iconUrl;
        this.actionType = actionType;
        this.metaData = metaData;
        this.count = count;
        this.duration = duration;
        this.retryCount = retryCount;
        this.sequence = sequence;
        this.priority = priority;
        this.firstItem = firstItem;
        this.lastItem = lastItem;
        this.autoPlay = autoPlay;
        this.extras = extras;
        this.headers = headers;
        this.sticky = sticky;
        this.deepLink = deepLink;
        this.shareText = shareText;
        this.sortOrder = sortOrder;
    }

    public final String getTag() {
        return this.tag;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setLastItem(SMTCarouselItemData lastItem) {
        this.lastItem = lastItem;
    }

    public final void setFirstItem(SMTCarouselItemData firstItem) {
        this.firstItem = firstItem;
    }

    // Names the landscape carousel and the inbox use for the same fields: the message id, its
    // type, the text, the items shown and the tracking values.

    public final String getTrid() {
        return this.messageId;
    }

    /**
     * Reads title, the second string in the parcel.
     */
    public final String getNotificationType() {
        return this.title;
    }

    /**
     * Reads count, so this returns the same value as getCount.
     */
    public final int getNotificationId() {
        return this.count;
    }

    public final ArrayList<SMTCarouselItemData> getCarouselList() {
        return this.carouselItems;
    }

    /**
     * getMessage and setMessage use imageUrl, the same field as getImageUrl and setImageUrl, so
     * writing a message replaces the image URL.
     */
    public final String getMessage() {
        return this.imageUrl;
    }

    public final void setMessage(String message) {
        this.imageUrl = message;
    }

    /**
     * Subtitle, carousel title, carousel message and deep link path read iconUrl, category, tag
     * and actionType respectively.
     */
    public final String getSubtitle() {
        return this.iconUrl;
    }

    public final String getCarouselTitle() {
        return this.category;
    }

    public final String getCarouselMessage() {
        return this.tag;
    }

    public final String getDeepLinkPath() {
        return this.actionType;
    }

    /**
     * Current and next item are firstItem and lastItem, shared with setFirstItem and setLastItem.
     */
    public final SMTCarouselItemData getCurrentItem() {
        return this.firstItem;
    }

    public final void setCurrentItem(SMTCarouselItemData item) {
        this.firstItem = item;
    }

    public final SMTCarouselItemData getNextItem() {
        return this.lastItem;
    }

    public final void setNextItem(SMTCarouselItemData item) {
        this.lastItem = item;
    }

    /**
     * The index is stored in duration, so setCurrentIndex(2) makes getDuration() return 2, and the
     * index is parcelled as the duration int.
     */
    public final int getCurrentIndex() {
        return this.duration;
    }

    public final void setCurrentIndex(int index) {
        this.duration = index;
    }

    /**
     * Reads autoPlay, parcelled as one byte.
     */
    public final boolean getHasImage() {
        return this.autoPlay;
    }

    /** The custom payload, passed on when a click opens the deep link. */
    public final HashMap<String, Object> getPnMeta() {
        return this.extras;
    }

    /** The tracking metadata (pnMeta) of the message. */
    public final String getSource() {
        // metaData holds the constructor's pnMeta argument.
        return this.metaData;
    }

    /** Where the message came from (its source type). */
    public final int getCampaignId() {
        // importance is the int parcelled right after title.
        return this.importance;
    }

    public final HashMap<String, String> getSmtAttributes() {
        return this.headers;
    }

    /** 1 when the message was a scheduled one. */
    public final int getCustomPayload() {
        // sortOrder is the last value in the parcel.
        return this.sortOrder;
    }
}
