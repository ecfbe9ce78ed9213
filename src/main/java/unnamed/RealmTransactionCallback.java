/*
 * Stores the cart id, product id and quantity of a cart transaction. It implements the three Realm
 * transaction callbacks with empty bodies, so success, execution and error all pass without
 * effect.
 */
package unnamed;

import com.syrira.apps.data.local.RealmHelper;
import com.syrira.apps.data.models.v4.ProductCartModelRealm;

public class RealmTransactionCallback implements RealmHelper.RealmTransactionInterfaces
{
    public final long cartId, productId;
    public final int quantity;

    public RealmTransactionCallback(TierPriceAdapter adapter, long cartId, long productId, int quantity) {
        this.cartId = cartId;
        this.productId = productId;
        this.quantity = quantity;
    }

    @Override
    public void onTransactionSuccess() {

    }

    @Override
    public void onTransactionExecuted(ProductCartModelRealm realm) {

    }

    @Override
    public void onTransactionError(Throwable exc) {

    }
}
