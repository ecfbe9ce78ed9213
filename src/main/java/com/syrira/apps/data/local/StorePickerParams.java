/*
 * Holds the inputs handed to a store picker: the store list, the id to preselect, and strings for
 * seller, order, method, unique id and email. Every field starts as an empty string or an empty
 * list, and each setter rejects null through Kotlin's Intrinsics check. The fields are public,
 * though, and can be assigned directly.
 */
package com.syrira.apps.data.local;

import com.syrira.apps.data.models.v4.StoreModelV4;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class StorePickerParams {
   public String uniqueId = "";
   /**
    * When passed to StorePickerItem.convertStoreList, this is matched against store ids ignoring
    * case; the empty default selects no store.
    */
   public String preSelectedId = "";
   /**
    * StorePickerParams$$Parcelable writes this list as a count followed by the stores in list
    * order.
    */
   public ArrayList<StoreModelV4> stores = new ArrayList<>();
   public String sellerId = "";
   public String orderNo = "";
   public String method = "";
   public String email = "";

   public final String getUniqueId() {
      return this.uniqueId;
   }

   public final void setUniqueId(String uniqueId) {
      Intrinsics.checkParameterIsNotNull(uniqueId, "<set-?>");
      this.uniqueId = uniqueId;
   }

   public final String getPreSelectedId() {
      return this.preSelectedId;
   }

   public final void setPreSelectedId(String preSelectedId) {
      Intrinsics.checkParameterIsNotNull(preSelectedId, "<set-?>");
      this.preSelectedId = preSelectedId;
   }

   public final ArrayList<StoreModelV4> getStores() {
      return this.stores;
   }

   public final void setStores(ArrayList<StoreModelV4> stores) {
      Intrinsics.checkParameterIsNotNull(stores, "<set-?>");
      this.stores = stores;
   }

   public final String getSellerId() {
      return this.sellerId;
   }

   public final void setSellerId(String sellerId) {
      Intrinsics.checkParameterIsNotNull(sellerId, "<set-?>");
      this.sellerId = sellerId;
   }

   public final String getOrderNo() {
      return this.orderNo;
   }

   public final void setOrderNo(String orderNo) {
      Intrinsics.checkParameterIsNotNull(orderNo, "<set-?>");
      this.orderNo = orderNo;
   }

   public final String getMethod() {
      return this.method;
   }

   public final void setMethod(String method) {
      Intrinsics.checkParameterIsNotNull(method, "<set-?>");
      this.method = method;
   }

   public final String getEmail() {
      return this.email;
   }

   public final void setEmail(String email) {
      Intrinsics.checkParameterIsNotNull(email, "<set-?>");
      this.email = email;
   }
}
