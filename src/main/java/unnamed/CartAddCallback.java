/*
 * Relays the outcome of an add-to-cart request to the CartPresenter's view, acting only while
 * isViewAttached returns true. Failures and null responses become showError, and loss of network
 * becomes showNoConnection. A non-successful response shows the message parsed from its error
 * body, and success shows the promotions from the CartResponse. onDone turns the loading indicator
 * off.
 */
package unnamed;

import com.syrira.apps.data.models.v4.CartResponse;

public class CartAddCallback implements ApiCallback {
   public final CartPresenter presenter;

   public CartAddCallback(CartPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onDone() {
      CartPresenter cartPresenter = this.presenter;
      if (cartPresenter.isViewAttached()) {
         ((CartView)cartPresenter.view).showLoading(false);
      }

   }

   @Override
   public void onFailure(Throwable e) {
      StringBuilder sb = new StringBuilder();
      sb.append("addToCartRemote on failure  = ");
      sb.append(e);
      String message = sb.toString();
      CartPresenter cartPresenter = this.presenter;
      if (cartPresenter.isViewAttached()) {
         ((CartView)cartPresenter.view).showError((String)null);
      }

   }

   @Override
   public void onNetNotConnected() {
      CartPresenter cartPresenter = this.presenter;
      if (cartPresenter.isViewAttached()) {
         ((CartView)cartPresenter.view).showNoConnection();
      }

   }

   @Override
   public void onNullResponse() {
      CartPresenter cartPresenter = this.presenter;
      if (cartPresenter.isViewAttached()) {
         ((CartView)cartPresenter.view).showError((String)null);
      }

   }

   @Override
   public void onResponseNotSuccessful(String errorBody) {
      CartPresenter cartPresenter = this.presenter;
      if (cartPresenter.isViewAttached()) {
         // The error body is parsed only when an attached view is there to show the message.
         String message = ErrorBodyParser.parse(errorBody).getMessage();
         ((CartView)cartPresenter.view).showError(message);
      }

   }

   @Override
   public void onSuccess(Object result) {
      CartResponse response = (CartResponse)result;
      CartPresenter cartPresenter = this.presenter;
      if (cartPresenter.isViewAttached()) {
         CartView view = (CartView)cartPresenter.view;
         if (view != null) {
            view.showPromotions(response.getPromotions());
         }
      }

   }
}
