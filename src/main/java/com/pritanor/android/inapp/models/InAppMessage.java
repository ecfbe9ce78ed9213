/*
 * Holds one in-app message as a mutable tree of plain objects. The top-level object carries scalar
 * fields plus a Tag, a header Content, a Footer and a Layout; Content nests a Body whose Items
 * each hold Option2 entries, and Layout holds Links. Every object field and list starts as a fresh
 * empty instance, and every String except title starts as "" or "0", so a new message can be
 * walked without null checks. Every setter taking a reference, except setTitle, passes it through
 * Intrinsics.checkNotNullParameter, which throws on null; the public fields can still be assigned
 * directly, bypassing that check.
 */
package com.pritanor.android.inapp.models;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

//InAppMessage
public final class InAppMessage {
    /**
     * The int and boolean fields have no initializer, so they read 0 or false until set, and no
     * setter checks a range.
     */
    public int status;
    /**
     * Has no initializer, and setTitle skips the null check, so unlike every other String here
     * title is null until set and getTitle can return null.
     */
    public String title;
    public boolean enabled;
    public int priority;
    public int count;
    public void setDeepLink(String deepLink) {
        Intrinsics.checkNotNullParameter(deepLink, "<set-?>");
        this.deepLink = deepLink;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setFooter(Footer footer) {
        Intrinsics.checkNotNullParameter(footer, "<set-?>");
        this.footer = footer;
    }

    public Footer getFooter() {
        return footer;
    }

    /**
     * Stores the given Content as header; getHeader then returns that same object, not a copy.
     */
    public void setHeader(Content content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        header = content;
    }

    public Content getHeader() {
        return header;
    }

    public void setSubtitle(String subtitle) {
        Intrinsics.checkNotNullParameter(subtitle, "<set-?>");
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }


    public String contentType = "";
    public String locale = "";
    /**
     * Starts as the string "0"; it has no accessors of its own and is read and written only
     * through getSdkVersion and setSdkVersion.
     */
    public String schemaVersion = "0";
    public String deepLink ="";
    /**
     * Defaults to 0; setTimestamp stores any long, including negative values.
     */
    public long timestamp;
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public long getTimestamp() { return timestamp; }
    /**
     * These four start as new empty instances, so getTag, getHeader, getFooter and getLayout
     * return non-null before any setter runs.
     */
    public Tag tag = new Tag();
    public Content header = new Content();
    public Footer footer = new Footer();
    public Layout layout = new Layout();
    /**
     * Kept as a String whose default is "0", not an int; setCampaignId stores any non-null text
     * unchanged.
     */
    public String campaignId = "0";
    public String subtitle = "";
    public String minAppVersion = "0";
    public String message = "";

    public void setCampaignId(String campaignId) { Intrinsics.checkNotNullParameter(campaignId, "<set-?>");
        this.campaignId = campaignId; }

    public String getCampaignId() {
        return campaignId;
    }

    /**
     * Accepts null without a check, so a null title can be stored after construction.
     */
    public void setTitle(String title) { this.title = title; }

    public String getTitle() {
        return title;
    }

    public void setLocale(String locale) { Intrinsics.checkNotNullParameter(locale, "<set-?>");
        this.locale = locale; }

    public String getLocale() {
        return locale;
    }

    public void setContentType(String contentType) {
        Intrinsics.checkNotNullParameter(contentType, "<set-?>");
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setCount(int i) {
        count = i;
    }

    public int getCount() {
        return count;
    }

    public void setPriority(int i) {
        priority = i;
    }

    public int getPriority() {
        return priority;
    }

    public void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Writes schemaVersion; getSdkVersion reads the same field back.
     */
    public void setSdkVersion(String schemaVersion) {
        Intrinsics.checkNotNullParameter(schemaVersion, "<set-?>");
        this.schemaVersion = schemaVersion;
    }

    public String getSdkVersion() {
        return schemaVersion;
    }

    /**
     * Does not touch status or any other field; status changes only through setStatus or direct
     * assignment.
     */
    public void setReservedStatus(int i) { }

    public void setStatus(int i) {
        status = i;
    }

    public int getStatus() {
        return status;
    }

    public void setMinAppVersion(String minAppVersion) {
        Intrinsics.checkNotNullParameter(minAppVersion, "<set-?>");
        this.minAppVersion = minAppVersion;
    }

    public String getMinAppVersion() {
        return minAppVersion;
    }

    public void setLayout(Layout layout) {
        Intrinsics.checkNotNullParameter(layout, "<set-?>");
        this.layout = layout;
    }

    public Layout getLayout() {
        return layout;
    }

    public void setTag(Tag tag) {
        Intrinsics.checkNotNullParameter(tag, "<set-?>");
        this.tag = tag;
    }

    public Tag getTag() {
        return tag;
    }

    /**
     * One url and label pair; a Layout keeps these in its links list.
     */
    public final static class Link {

        public String url = "";
        public String label = "";
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) { Intrinsics.checkNotNullParameter(url, "<set-?>");
            this.url = url; }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) { Intrinsics.checkNotNullParameter(label, "<set-?>");
            this.label = label; }

    }

    /**
     * keys and links are separate lists, and nothing in this class ties a key to a link by index
     * or keeps their sizes equal.
     */
    public final static class Layout {

        public ArrayList<String> keys = new ArrayList<String>();
        public ArrayList<Link> links = new ArrayList<Link>();
        /**
         * Returns the stored list itself, so adding to it changes this Layout.
         */
        public ArrayList<String> getKeys() {
            return keys;
        }

        public ArrayList<Link> getLinks() {
            return links;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here.
         */
        public void setKeys(ArrayList<String> arrayList) {
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            keys = arrayList;
        }

        public void setLinks(ArrayList<Link> arrayList) {
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            links = arrayList;
        }

    }

    /**
     * Wraps a single name, which defaults to "".
     */
    public final static class Tag {

        public String name = "";
        public String getName() {
            return name;
        }

        public void setName(String name) {
            Intrinsics.checkNotNullParameter(name, "<set-?>");
            this.name = name;
        }

    }

    /**
     * Pairs footer text with a call-to-action Item, the same type that Body.items holds, so a cta
     * carries label, title, url, subtitle, timestamp and options.
     */
    public final static class Footer {

        public String text = "";
        public Item cta = new Item();
        public String getText() {
            return text;
        }

        public Item getCta() {
            return cta;
        }

        public void setText(String text) {
            Intrinsics.checkNotNullParameter(text, "<set-?>");
            this.text = text;
        }

        public void setCta(Item item) {
            Intrinsics.checkNotNullParameter(item, "<set-?>");
            cta = item;
        }

    }

    /**
     * InAppMessage uses this type for its header; body and both lists start empty.
     */
    public final static class Content {
        public ArrayList<String> imageUrls = new ArrayList<String>();
        public String headline = "";
        public String subheadline = "";
        public Body body = new Body();
        public ArrayList<String> tags = new ArrayList<String>();

        public void setHeadline(String headline) { Intrinsics.checkNotNullParameter(headline, "<set-?>");
            this.headline = headline; }

        public void setSubheadline(String subheadline) { Intrinsics.checkNotNullParameter(subheadline, "<set-?>");
            this.subheadline = subheadline; }

        public ArrayList<String> getImageUrls() {
            return imageUrls;
        }

        public String getHeadline() {
            return headline;
        }

        public String getSubheadline() {
            return subheadline;
        }

        public Body getBody() {
            return body;
        }

        /**
         * Replaces the list reference; a list obtained earlier from getImageUrls no longer belongs
         * to this Content.
         */
        public void setImageUrls(ArrayList<String> arrayList) {
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            imageUrls = arrayList;
        }

        public ArrayList<String> getTags() {
            return tags;
        }

        public void setTags(ArrayList<String> arrayList) {
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            tags = arrayList;
        }

        public void setBody(Body body2) {
            Intrinsics.checkNotNullParameter(body2, "<set-?>");
            body = body2;
        }

    }

    /**
     * Holds free text plus an ordered list of Items that starts empty.
     */
    public final static class Body {

        public ArrayList<Item> items = new ArrayList<Item>();
        public String text = "";
        public String getText() {
            return text;
        }

        public void setText(String text) { Intrinsics.checkNotNullParameter(text, "<set-?>");
            this.text = text; }

        public ArrayList<Item> getItems() {
            return items;
        }

        public void setItems(ArrayList<Item> arrayList) {
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            items = arrayList;
        }

    }

    /**
     * Serves both as the footer's cta and as an entry in Body.items.
     */
    public final static class Item {

        public String label = "";
        public ArrayList<Option2> options = new ArrayList<Option2>();
        public String title = "";

        /**
         * Rejects null but stores nothing; title changes only through setTitle.
         */
        public void setReservedTitle(String reservedTitle) { Intrinsics.checkNotNullParameter(reservedTitle, "<set-?>");
           }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) { Intrinsics.checkNotNullParameter(title, "<set-?>");
            this.title = title; }

        public String url = "";
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) { Intrinsics.checkNotNullParameter(url, "<set-?>");
            this.url = url; }

        public String subtitle = "";
        public String getSubtitle() {
            return subtitle;
        }

        /**
         * Defaults to 0 and is independent of the message-level timestamp.
         */
        public long timestamp;
        public long getTimestamp() { return timestamp; }
        public void setTimestamp(long timestamp) { this.timestamp = timestamp; }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) { Intrinsics.checkNotNullParameter(label, "<set-?>");
            this.label = label; }

        public ArrayList<Option2> getOptions() {
            return options;
        }

        public void setSubtitle(String subtitle) { Intrinsics.checkNotNullParameter(subtitle, "<set-?>");
            this.subtitle = subtitle; }

        public void setOptions(ArrayList<Option2> arrayList) {
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            options = arrayList;
        }

    }

    /**
     * Each option holds four strings, all defaulting to "", and lives in an Item's options list.
     */
    public final static class Option2 {

        public String icon = "";
        public String getIcon() {
            return icon;
        }

        public String id = "";
        public String getId() {
            return id;
        }

        public String label = "";
        public String getLabel() {
            return label;
        }

        public String action = "";
        public String getAction() {
            return action;
        }

        public void setIcon(String icon) { Intrinsics.checkNotNullParameter(icon, "<set-?>");
            this.icon = icon; }

        public void setId(String id) { Intrinsics.checkNotNullParameter(id, "<set-?>");
            this.id = id; }

        public void setLabel(String label) { Intrinsics.checkNotNullParameter(label, "<set-?>");
            this.label = label; }

        public void setAction(String action) { Intrinsics.checkNotNullParameter(action, "<set-?>");
            this.action = action; }

    }
}
