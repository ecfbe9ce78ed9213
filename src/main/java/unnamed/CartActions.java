/*
 * Saves a product model through BannerTracker, converting it with ProductData.fromProduct, inside
 * a task whose run method is invoked on the spot.
 */
package unnamed;

import com.syrira.apps.data.models.v2.ProductModel;

public class CartActions extends RemoteConfigFetcher {

    public static final String TAG = "ex";

    public static void saveProduct(final ProductModel product) {
        
        (new BackgroundTask() {

            @Override
            public void run() {
                // run() is called directly, on the caller's thread, so its priority is left as it is.
                try {
                    // An exception of any of the five caught runtime types, whether from the
                    // conversion or the save, is swallowed, so a failed save returns quietly to
                    // the caller.
                    BannerTracker.save(ProductData.fromProduct(product));

                    String pSku = product.pSku;
                } catch (IllegalMonitorStateException e) {
                } catch (ClassCastException e) {
                } catch (UnsupportedOperationException e) {
                } catch (NullPointerException e) {
                } catch (IllegalArgumentException e) {
                }
            }
            
        }).run();
    }

}
