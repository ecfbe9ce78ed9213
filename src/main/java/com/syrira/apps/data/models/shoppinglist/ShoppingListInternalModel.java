/*
 * Holds a reminder id, an interval id and an interval label with getters only, so
 * ShoppingListInternalModel$$Parcelable sets the public fields directly when reading.
 */
package com.syrira.apps.data.models.shoppinglist;

public class ShoppingListInternalModel {
    public int reminderId;
    public int intervalId;
    public String intervalLabel;

    public int getIntervalId() {
        return intervalId;
    }

    public String getIntervalLabel() {
        return intervalLabel;
    }

    public int getReminderId() {
        return reminderId;
    }
}
