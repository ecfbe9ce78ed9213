/*
 * A Serializable holder for the single "id" int that Gson reads from an add-to-shopping-list
 * response.
 */
package com.syrira.apps.data.models.v4;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ShoppingListAddResponse implements Serializable {

  @SerializedName("id") public int id;
}
