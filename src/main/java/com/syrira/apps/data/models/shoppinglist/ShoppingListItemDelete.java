/*
 * Holds what is sent to remove items: an email and a list of item ids, which starts empty but can
 * be replaced with null.
 */
package com.syrira.apps.data.models.shoppinglist;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListItemDelete {
    public List<Integer> itemId = new ArrayList<>();

    public String email;

    public String getEmail() {
        return email;
    }

    public List<Integer> getItemId() {
        return itemId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setItemId(List<Integer> itemId) {
        this.itemId = itemId;
    }
}
