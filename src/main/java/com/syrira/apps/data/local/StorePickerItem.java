/*
 * Wraps one StoreModelV4 as a row of a store picker. Display text is derived on demand from the
 * store, while index, size and selected are row state set from outside. Companion.convertStoreList
 * turns a store list into rows and marks a row selected when its store id matches the preselected
 * id, ignoring case. It leaves index at -1 and size at 0, so isLast stays false until the caller
 * sets both.
 */
package com.syrira.apps.data.local;

import com.syrira.apps.data.models.v4.StoreModelV4;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StorePickerItem {
   public static final Companion Companion = new Companion(null);
   /**
    * Starts at -1, so a row never counts as last before its position is set.
    */
   public int index = -1;
   public String distanceText = "";
   public StoreModelV4 store;
   public int size;
   public boolean selected;

   public final String getTitleText() {
      StoreModelV4 store = this.store;
      if (store == null) {
         return "";
      }

      if (store.getName() == null) {
         return "";
      }
      // The title joins id and name with a dash, e.g. "12 - Central" for id 12 and name Central.
      // Only a null name falls back to empty text; a null id prints as null.
      return this.store.getId() + " - " + this.store.getName();
   }

   public final String getAddressText() {
      StoreModelV4 store = this.store;
      if (store == null) {
         return "";
      }

      if (store.getAddress() == null) {
         return "";
      }
      // The address goes on the first line, with postcode and phone joined by a dash on the
      // second. Only a null address yields empty text.
      return this.store.getAddress() + "\n" + this.store.getPostCode() + " - " + this.store.getPhoneNumber();
   }

   public final boolean isFavourite() {
      StoreModelV4 store = this.store;
      if (store == null) {
         return false;
      }
      return store.isFavorite();
   }

   public final String getDistanceText() {
      return this.distanceText;
   }

   public final void setDistanceText(String distanceText) {
      Intrinsics.checkParameterIsNotNull(distanceText, "<set-?>");
      this.distanceText = distanceText;
   }

   public final int getIndex() {
      return this.index;
   }

   public final void setIndex(int index) {
      this.index = index;
   }

   public final StoreModelV4 getStore() {
      return this.store;
   }

   public final void setStore(StoreModelV4 store) {
      this.store = store;
   }

   public final int getSize() {
      return this.size;
   }

   public final void setSize(int size) {
      this.size = size;
   }

   public final boolean getSelected() {
      return this.selected;
   }

   public final void setSelected(boolean selected) {
      this.selected = selected;
   }

   public final boolean isLast() {
      boolean last;
      // True only for the final position: with size 4, index 3 is last, and with size 0 no row is
      // last.
      if(this.size != 0 && this.index == this.size - 1) {
         last = true;
      } else {
         last = false;
      }

      return last;
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * Ids are compared after lowercasing both, so "AB1" selects a store whose id is "ab1".
       * Stores with a null or empty id are never selected, and several rows can end up selected if
       * their ids match.
       */
      public final ArrayList<StorePickerItem> convertStoreList(String preSelectedId, List<? extends StoreModelV4> stores) {
         Intrinsics.checkParameterIsNotNull(preSelectedId, "preSelectedId");
         Intrinsics.checkParameterIsNotNull(stores, "stores");
         ArrayList<StorePickerItem> items = new ArrayList<>();

         for (StoreModelV4 store : stores) {
            StorePickerItem item = new StorePickerItem();
            item.setStore(store);
            String id = store.getId();
            // only stores with an id can be preselected
            if (id != null && id.length() != 0) {
               String storeId = store.getId();
               Intrinsics.checkExpressionValueIsNotNull(storeId, "store.id");
               String lowerStoreId = storeId.toLowerCase();
               Intrinsics.checkExpressionValueIsNotNull(lowerStoreId, "(this as java.lang.String).toLowerCase()");
               String lowerPreSelectedId = preSelectedId.toLowerCase();
               Intrinsics.checkExpressionValueIsNotNull(lowerPreSelectedId, "(this as java.lang.String).toLowerCase()");
               item.setSelected(Intrinsics.areEqual(lowerStoreId, lowerPreSelectedId));
            }
            items.add(item);
         }

         return items;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
