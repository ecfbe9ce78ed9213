/*
 * Holds one change request for a shopping list: list id, target item ids, product id, quantity,
 * title, type, value, a list of items, an email and a status flag. Fields are public and also
 * reachable through getters and setters, which ShoppingListUpdate$$Parcelable uses to rebuild the
 * object.
 */
package com.syrira.apps.data.models.shoppinglist;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListUpdate {
    public int listId;

    /**
     * Starts as an empty list, so a new object parcels it as size 0. After setItemId(null) it
     * parcels as -1 and reads back as null.
     */
    public List<Integer> itemId = new ArrayList<>();

    public int productId;

    public int qtyList;

    public String title;

    public int type;

    public int value;

    /**
     * Unlike itemId, this starts as null, so a new object parcels it as size -1 and reads it back
     * as null.
     */
    public List<ShoppingListItem> items;

    public String email;

    public boolean status;

    public String getEmail() {
        return email;
    }

    public List<Integer> getItemId() {
        return itemId;
    }

    public List<ShoppingListItem> getItems() {
        return items;
    }

    public int getListId() {
        return listId;
    }

    public int getProductId() {
        return productId;
    }

    public int getQtyList() {
        return qtyList;
    }

    /**
     * The parcel wrapper calls this get-style getter for the boolean status.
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

    public void setItemId(List<Integer> itemId) {
        this.itemId = itemId;
    }

    public void setItems(List<ShoppingListItem> items) {
        this.items = items;
    }

    public void setListId(int listId) {
        this.listId = listId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setQtyList(int qtyList) {
        this.qtyList = qtyList;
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
}
