/*
 * Wraps a checkout view model so that running it later calls CheckoutViewModel.submitCheckout on
 * that model.
 */
package unnamed;

public final class PendingUpdateRunnable implements Runnable {
   public final CheckoutViewModel viewModel;

   public PendingUpdateRunnable(CheckoutViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void run() {
      CheckoutViewModel.submitCheckout(this.viewModel);
   }
}
