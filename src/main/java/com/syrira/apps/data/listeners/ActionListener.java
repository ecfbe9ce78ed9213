/*
 * Groups the callback interfaces that screens and list adapters use to report clicks, loading
 * state and results back to their owner. Members nested in an interface are implicitly public and
 * static, so each one is used as ActionListener.Name.
 */
package com.syrira.apps.data.listeners;

import com.syrira.apps.data.models.response.checkout.AddressResponse;
import com.syrira.apps.data.models.response.checkout.ItemResponse;

public interface ActionListener {

    interface ProcessListener {
        void onComplete();
    }

    interface AdapterItemListener<T> {
        void onClick(int position, T item);
    }

    /**
     * S comes first in every method and T is the result type, so onComplete receives the
     * caller-side value before the result.
     */
    interface CompleteListener<T,S> {
        void onComplete(S s, T t);
        void onFailure(S s, String message);
        void setLoading(S s, boolean isLoading);
    }

    interface StorePickerItemListener<T>  {
        void onClickCheckStock(int position, T item);
        void onClickChoose(int position, T item);
        void onClickSetFavourite(int position, T item);
    }

    interface CouriersItemListener<T>  {
        void onClickItem(int position, T item);
        void onClickInfo(int position, T item);
    }

    interface AddressPickerItemListener<T>  {
        void onClickChoose(int position, T item);
        void onClickDelete(int position, T item);
        void onClickEdit(int position, T item);
        void onClickChangeLocation(int position, T item);
        void onClickSetDefault(int position, T item);
    }

    interface CreateAddressItemListener<T> {
        void onRequestPlacePicker(int position, T item);
        void onRequestRemoveLocationPinPoint(int position, T item);
        void onChange(int position, T item);
    }

    /**
     * Mixes position-based calls with ones that pass a category value together with an
     * AddressResponse or ItemResponse, and carries a loading flag that has no item.
     */
    interface SellerItemListener<T> {
        void onRequestChangeAddress(int position, T item);
        void onRequestChangeAddressLocation(T category, AddressResponse address);
        void onRequestChangeStore(int position, T item);
        void onRequestRemoveProduct(T category, ItemResponse item);
        void onDataChanged(int position, T item);
        void setLoading(boolean loading);
    }

    interface CheckoutItemListener<T> {
        void onClick(int position, T item);
        void onDelete(int position, T item);
    }

}
