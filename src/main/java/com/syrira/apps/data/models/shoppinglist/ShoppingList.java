/*
 * Plain data holder for a shopping list: ids, title, counts, subtotal, an editable flag, a
 * Reminder and a list of ShoppingListItem. ShoppingList$$Parcelable moves each field in and out of
 * a Parcel through the getters and setters.
 */
package com.syrira.apps.data.models.shoppinglist;

import java.util.List;

public class ShoppingList {
    public int listId;
    public String title;
    public int totalItems;
    public int totalQty;
    public double subtotal;
    public boolean editable;
    public int customerId;
    public Reminder reminder;
    public List<ShoppingListItem> items;

    /**
     * Copies each field from the given list. The Reminder and the items List are the same objects
     * as in the source, so a change made to an item through either list shows in both. A null
     * argument fails with NullPointerException on the first getter call.
     */
    public ShoppingList(ShoppingList shoppingList){
        this.listId = shoppingList.getListId();
        this.title = shoppingList.getTitle();
        this.totalItems = shoppingList.getTotalItems();
        this.totalQty = shoppingList.getTotalQty();
        this.subtotal = shoppingList.getSubtotal();
        this.editable = shoppingList.isEditable();
        this.customerId = shoppingList.getCustomerId();
        this.reminder = shoppingList.getReminder();
        this.items = shoppingList.getItems();
    }

    /**
     * No-argument constructor. ShoppingList$$Parcelable.read uses it to make an empty instance and
     * then sets each field from the parcel.
     */
    public ShoppingList(){

    }

    public int getCustomerId() {
        return customerId;
    }

    public List<ShoppingListItem> getItems() {
        return items;
    }

    public int getListId() {
        return listId;
    }

    public Reminder getReminder() {
        return reminder;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setItems(List<ShoppingListItem> items) {
        this.items = items;
    }

    public void setListId(int listId) {
        this.listId = listId;
    }

    public void setReminder(Reminder reminder) {
        this.reminder = reminder;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    @Override
    public String toString() {
        // Builds a debug string from every field; reminder and items are shown through their own
        // toString.
        return "ShoppingList{" +
                ",listId = '" + listId + '\'' +
                ",title = '" + title + '\'' +
                ",totalItems = '" + totalItems + '\'' +
                ",totalQty = '" + totalQty + '\'' +
                ",subtotal = '" + subtotal + '\'' +
                "editable = '" + editable + '\'' +
                "customerId = '" + customerId + '\'' +
                ",reminder = '" + reminder + '\'' +
                "items = '" + items + '\'' +
                "}";
    }
}
