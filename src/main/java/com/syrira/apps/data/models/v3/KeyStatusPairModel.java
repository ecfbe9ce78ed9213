/*
 * Plain holder pairing a text key with a true/false status and a numeric id. The parcel reader
 * uses the no-argument constructor to make an empty instance and fills it through the setters. The
 * two-argument constructor leaves id at 0.
 */
package com.syrira.apps.data.models.v3;

public class KeyStatusPairModel {

    public int id;
    public String keyValue;
    public boolean keyStatus;

    public KeyStatusPairModel() {
    }

    public KeyStatusPairModel(String keyValue, boolean keyStatus) {
        this.keyValue = keyValue;
        this.keyStatus = keyStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKeyValue() {
        return null == keyValue ? "" : keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public boolean isKeyStatus() {
        return keyStatus;
    }

    public void setKeyStatus(boolean keyStatus) {
        this.keyStatus = keyStatus;
    }
}
