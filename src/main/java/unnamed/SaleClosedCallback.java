package unnamed;

/**
 * Callback of SaleController.loadSaleClosed. The data itself is written straight into the calling
 * CategoryAdapter.FlashSaleViewHolder, so only the failure kinds and onDone remain.
 */
public interface SaleClosedCallback extends ResponseCallback2 {
}
