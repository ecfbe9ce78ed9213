/*
 * On click, has the fragment's presenter show its filter view with the current filterParams, and
 * does nothing when no view is attached to the presenter.
 */
package unnamed;

import android.view.View;

public class FilterButtonClickListener implements View.OnClickListener {
   public final StoreHomeFragment fragment;

   public FilterButtonClickListener(StoreHomeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      SellerProductRepository repository = this.fragment.presenter;
      if (repository.isViewAttached()) {
         ((SellerProductView)repository.view).showFilter(repository.filterParams);
      }
   }
}
