package com.syrira.apps.data.models.response;

/**
 * Error body of a store stock inquiry. It has the shape of PrepareQuoteErrorResponse: status,
 * message and error, and in data the products that are out of stock at the store.
 */
public class StoreInquiryErrorResponse extends PrepareQuoteErrorResponse {

    public StoreInquiryErrorResponse() {
    }
}
