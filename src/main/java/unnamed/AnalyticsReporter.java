/*
 * Builds a tracking event from cart lines and the cart total, or takes a ready-made event, and
 * hands it to the shared tracker instance; exceptions thrown along the way are caught here and do
 * not reach the caller.
 */
package unnamed;

import java.util.List;

public class AnalyticsReporter extends AnalyticsBase {
    public static void reportSearch(List<CartProductData> cartproducts,  CartTotal total){
        try {
            boolean first = true;
            String keywords = null;
            int qty = 0;
            // Product ids are joined with commas in list order while quantities are summed, e.g.
            // ids A, B and C with quantities 1, 2 and 1 give "A,B,C" and 4.
            for (CartProductData p : cartproducts) {
                qty += p.product.quantity;
                if(first){
                    first = false;
                    keywords = p.product.productId;
                }
                else
                    keywords += "," + p.product.productId;
            }
            // An empty list, or lines whose quantities add up to zero, sends no event.
            if(qty> 0) {
                AnalyticsEvent event = new AnalyticsEvent();
                event.items = keywords;
                event.quantity = qty;
                event.value = total.grandTotal;
                getInstance().track(event);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static void reportEvent(AnalyticsEvent event){
        try {
            getInstance().track(event);
            event.toMap().toString();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
