/*
 * Holds the list of ShoppingListInternalModel items, which stays null until assigned.
 */
package com.syrira.apps.data.models.shoppinglist;

import java.util.List;

public class InternalsResponse {

	public List<ShoppingListInternalModel> item;

	public List<ShoppingListInternalModel> getItem() {
		return item;
	}

}
