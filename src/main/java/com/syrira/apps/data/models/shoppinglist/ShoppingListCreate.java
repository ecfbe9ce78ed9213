/*
 * Plain data holder with a title, a status flag, two int fields, a list of ShoppingListItem and an
 * email. ShoppingListCreate$$Parcelable reads and writes each of these through the getters and
 * setters.
 */
package com.syrira.apps.data.models.shoppinglist;

import java.util.List;

public class ShoppingListCreate {
    public String title;
    public boolean status;
    public int type;
    public int value;
    public List<ShoppingListItem> items;
    public String email;

    public String getEmail() {
        return email;
    }

    public List<ShoppingListItem> getItems() {
        return items;
    }

    /**
     * The accessor is named getStatus, not isStatus, and the Parcelable helper calls it under this
     * name.
     */
    public boolean getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setItems(List<ShoppingListItem> items) {
        this.items = items;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Debug string built from title, status, type, value and items.
        return "ShoppingListCreate{" +
                "title = '" + title + '\'' +
                ",status = '" + status + '\'' +
                ",type = '" + type + '\'' +
                ",value = '" + value + '\'' +
                ",items = '" + items + '\'' +
                "}";
    }
}
