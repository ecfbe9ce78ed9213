package unnamed;

import com.syrira.apps.data.models.response.StoreInquiryResponse;
import com.syrira.apps.data.models.response.checkout.CheckStockResponse;

/**
 * Result of a stock check of the checkout's seller section (AsellerationModelV4): the store's
 * stock and time slots, or an empty store inquiry when the check could not be made.
 */
public interface StockInquiryCallback {

    void onLoadingComplete(CheckStockResponse response);

    void onLoadingComplete(StoreInquiryResponse response);
}
