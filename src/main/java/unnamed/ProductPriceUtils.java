package unnamed;

import com.syrira.apps.data.models.v4.ProductCartModelRealm;

/**
 * The price a cart product is reported with: its lowest (special or tier) price when it has one,
 * else its regular price; the same choice CartItem makes.
 */
public final class ProductPriceUtils {

    private ProductPriceUtils() {
    }

    public static double getPrice(ProductCartModelRealm product) {
        return AppUtils.chooseValue(product.getLowestPrice(), product.getPrice());
    }
}
