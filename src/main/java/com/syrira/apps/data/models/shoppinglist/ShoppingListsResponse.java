/*
 * Holds one page of shopping lists together with the paging values limit and page and the count
 * totalList, with plain getters and setters and a toString that prints all four fields. The fields
 * are public, so code can change them without the setters. The Parcelable wrapper builds it with
 * the implicit no-argument constructor and then fills it through the setters.
 */
package com.syrira.apps.data.models.shoppinglist;

import java.util.List;

public class ShoppingListsResponse {
    public List<ShoppingList> shoppingLists;
    public int limit;
    public int page;
    public int totalList;

    public List<ShoppingList> getShoppingLists() {
        return shoppingLists;
    }

    public int getLimit() {
        return limit;
    }

    public int getPage() {
        return page;
    }

    public int getTotalList() {
        return totalList;
    }

    public void setShoppingLists(List<ShoppingList> shoppingLists) {
        this.shoppingLists = shoppingLists;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotalList(int totalList) {
        this.totalList = totalList;
    }

    @Override
    public String toString() {
        return
                "ShoppingListsResponse{" +
                        "shoppingLists = '" + shoppingLists + '\'' +
                        ",limit = '" + limit + '\'' +
                        ",page = '" + page + '\'' +
                        ",totalList = '" + totalList + '\'' +
                        "}";
    }
}
