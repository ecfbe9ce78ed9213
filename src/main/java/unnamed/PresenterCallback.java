/*
 * Routes the outcome of an API call to the ResultView held by a ResultRepository. Every callback
 * first checks that the view is still attached and returns silently otherwise. A success also
 * stores the response in the repository's result field before showing it, and onDone turns the
 * loading state off.
 */
package unnamed;

import org.json.JSONObject;

public class PresenterCallback implements ApiCallback {
   public final ResultRepository presenter;

   public PresenterCallback(ResultRepository presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onResponseNotSuccessful(String responseString) {
      if(!presenter.isViewAttached())return;
      try {
         // The error body is read as JSON and its "message" shown; a body that is not JSON or has
         // no "message" ends in the catch, which shows the generic error (null).
         JSONObject jsonObject = new JSONObject(responseString);
         ((ResultView) presenter.view).showErrorMessage(jsonObject.getString("message"));
      } catch (Exception e) {
         e.printStackTrace();
         ((ResultView) presenter.view).showErrorMessage(null);
      }
   }

   @Override
   public void onNetNotConnected() {
      if(!presenter.isViewAttached())return;
      ((ResultView) presenter.view).showNoConnection();
   }

   @Override
   public void onSuccess(Object object) {
      SerializableHolder responseJson = (SerializableHolder) object;
      if(presenter.isViewAttached()){
         // Stored only while a view is attached, so an answer arriving after detach is dropped,
         // not kept.
         presenter.result = responseJson;
         ((ResultView)presenter.view).showResult(responseJson);
      }
   }

   @Override
   public void onNullResponse() {
      if(!presenter.isViewAttached())return;
      ((ResultView) presenter.view).showErrorMessage(null);
   }

   @Override
   public void onDone() {
      if(!presenter.isViewAttached())return;
      ((ResultView) presenter.view).setLoading(false);
   }

   @Override
   public void onFailure(Throwable e) {
      if(!presenter.isViewAttached())return;
      ((ResultView) presenter.view).showErrorMessage(null);
   }
}
