/*
 * Records one search entry, with a keyword, a timestamp and the isbarcode flag, as a
 * RealmBaseObject. The public getters and setters go through the realmGet$ and realmSet$ methods
 * instead of the fields. A subclass that overrides those accessors, such as a RealmProxy,
 * therefore decides where each value is read and written, while in this class they simply use the
 * fields.
 */
package com.syrira.apps.data.models.v2;

import unnamed.RealmBaseObject;
import unnamed.RealmProxy;

public class SearchHistoryModel extends RealmBaseObject {

    public String keyword;
    /**
     * No unit or clock is fixed here; getTimestamp returns exactly what setTimestamp stored.
     */
    public long timestamp;
    public boolean isbarcode;

    public SearchHistoryModel() {
        // Generated proxy subclasses need their state set up on construction
        if (this instanceof RealmProxy) {
            ((RealmProxy) this).initProxyState();
        }
    }

    public String getKeyword() {
        return realmGet$keyword();
    }

    public long getTimestamp() {
        return realmGet$timestamp();
    }

    public boolean isbarcode() {
        return realmGet$isbarcode();
    }

    public void setIsbarcode(boolean isbarcode) {
        realmSet$isbarcode(isbarcode);
    }

    public void setKeyword(String keyword) {
        realmSet$keyword(keyword);
    }

    public void setTimestamp(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    public boolean realmGet$isbarcode() {
        return isbarcode;
    }

    public String realmGet$keyword() {
        return keyword;
    }

    public long realmGet$timestamp() {
        return timestamp;
    }

    public void realmSet$isbarcode(boolean isbarcode) {
        this.isbarcode = isbarcode;
    }

    public void realmSet$keyword(String keyword) {
        this.keyword = keyword;
    }

    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
