package unnamed;

/**
 * Callback of SaleController.loadSaleIncoming. The data itself is written straight into the
 * calling CategoryAdapter.FlashSaleViewHolder, so only the failure kinds and onDone remain.
 */
public interface SaleIncomingCallback extends ResponseCallback2 {
}
