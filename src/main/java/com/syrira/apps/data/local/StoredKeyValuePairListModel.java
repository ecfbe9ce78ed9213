/*
 * Wraps a non-null list of KeyValuePairModel so it can be stored whole, under the JSON key "model"
 * for Gson and through Java serialization. The constructor rejects null, and the reference is
 * final, but the list itself stays mutable.
 */
package com.syrira.apps.data.local;

import com.syrira.apps.data.models.v2.KeyValuePairModel;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class StoredKeyValuePairListModel implements Serializable {
   @SerializedName("model")
   public final ArrayList<KeyValuePairModel> model;

   public final ArrayList<KeyValuePairModel> getModel() {
      return this.model;
   }

   public StoredKeyValuePairListModel(ArrayList<KeyValuePairModel> model) {
      Intrinsics.checkParameterIsNotNull(model, "model");
      this.model = model;
   }
}
