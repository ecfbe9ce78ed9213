package com.syrira.apps.data.models.v4;

import java.io.Serializable;

import unnamed.ApiFieldName;

/**
 * Serializable, so it can be passed in a Bundle or Intent as-is.
 */
public class ShoppingListAddResponse implements Serializable {

  @ApiFieldName("id") public int id;
}
