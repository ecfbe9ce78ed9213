/*
 * Holds a list id and an email, with a getter and setter for each, which
 * ShoppingListDelete$$Parcelable uses to write and read them.
 */
package com.syrira.apps.data.models.shoppinglist;

public class ShoppingListDelete {
    public String email;
    public int listId;

    public String getEmail() {
        return email;
    }

    public int getListId() {
        return listId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setListId(int listId) {
        this.listId = listId;
    }
}
