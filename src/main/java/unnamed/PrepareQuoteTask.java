/*
 * Background task that reports each checkout product marked needsSync to the analytics tracker and
 * then clears the mark. If any product was reported, it runs a QuoteResaveTask synchronously on
 * the same thread.
 */
package unnamed;

import com.syrira.apps.data.models.response.PrepareQuoteResponse;

import java.util.List;

public class PrepareQuoteTask extends BackgroundTask {

    public final PrepareQuoteResponse response;
    public final AnalyticsTracker owner;

    public PrepareQuoteTask(final AnalyticsTracker owner, final PrepareQuoteResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {

        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        // Any exception, including one from a null product list, is caught here and dropped
        // without being reported.
        try {

            boolean needResave = false;

            List<CartProductData> myList = response.getCheckoutProducts();
            for (CartProductData cartData : myList) {
                // Only marked products are tracked, and each mark is cleared right after tracking,
                // so a product is reported once per mark.
                if (!cartData.needsSync) continue;
                AnalyticsTracker2.getInstance().track(cartData.key, 3, cartData.payload);
                cartData.needsSync = false;
                needResave = true;
            }


            // The resave runs inline, so it stays on this background-priority thread and starts
            // only after every mark has been cleared.
            if (needResave) {
                new QuoteResaveTask(owner, response).run();
            }

        } catch (Exception e) {
            e.getMessage();
        }

    }

}
