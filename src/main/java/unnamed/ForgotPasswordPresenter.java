package unnamed;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.AuthReturnBody;
import com.syrira.apps.data.models.response.ErrorReturnBody;
import com.syrira.apps.data.models.response.OauthAuthorizeResponse;
import com.syrira.apps.data.models.v2.AuthBodyForgotPassModel;
import com.google.gson.JsonSyntaxException;

/*
 * Forgot Password Presenter to change data from model before we send it to UI, Also used to mediate UI and Data provider (i.e. Models that deal with API)
 */
public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordView> implements ApiCallback {

    /**
     * Must be set before the token callback fires; it is read only in onSuccess.
     */
    public String email = null;

    /* This callback is called when the forgot password request succeeded so that UI can be updated */
    public ApiCallback<AuthReturnBody> forgotPasswordCallback = new ApiCallback<AuthReturnBody>() {
        @Override
        public void onSuccess(AuthReturnBody body) {
            // The view may detach while the request is in flight, so every view call is guarded.
            if (isViewAttached()) {
                view.showSuccess();
            }
        }

        @Override
        public void onFailure(Throwable error) {
            // Failures of the reset request reuse the presenter's own handlers, so the token
            // request and the reset request report errors the same way.
            ForgotPasswordPresenter.this.onFailure(error);
        }

        @Override
        public void onNullResponse() {
            ForgotPasswordPresenter.this.onNullResponse();
        }

        @Override
        public void onResponseNotSuccessful(String errorBody) {
            ForgotPasswordPresenter.this.onResponseNotSuccessful(errorBody);
        }

        @Override
        public void onNetNotConnected() {
            ForgotPasswordPresenter.this.onNetNotConnected();
        }

        @Override
        public void onDone() {
            ForgotPasswordPresenter.this.onDone();
        }
    };

    @Override
    public void onSuccess(Object response) { // This just get access token
        //Reached here, then register session and finally send the forgot password request
        SessionManager.saveOauthResponse((OauthAuthorizeResponse) response);
        // A null email means the token was stored but no reset request can be sent, so the error
        // is shown and loading is cleared here; no other path of this presenter clears loading.
        if (email == null) {
            if (isViewAttached()) {
                view.showError(null);
                view.setLoading(false);
            }
        } else {
            Syrira.getInstance().getAuthController().forgotPassword(
                    forgotPasswordCallback,
                    new AuthBodyForgotPassModel(email));
        }
    }

    @Override
    public void onFailure(Throwable error) {
        if(isViewAttached()) {
            view.showError(null);
        }
    }

    @Override
    public void onNullResponse() {
        if (isViewAttached()) {
            view.showError(null);
        }
    }

    @Override
    public void onResponseNotSuccessful(String errorBody) {
        // Return early so no parsing is done once the view has gone.
        if (!isViewAttached()) {
            return;
        }

        try {
            // A body that parses to null also yields the generic error instead of a message.
            ErrorReturnBody errorReturnBody = new JsonConverter().fromJson(errorBody, ErrorReturnBody.class);
            view.showError(errorReturnBody != null ? errorReturnBody.getMessage() : null);
        } catch (JsonSyntaxException e) {
            // The parse message is discarded; a malformed error body falls back to the generic
            // error.
            view.showError(null);
        }
    }

    @Override
    public void onNetNotConnected() {
        if (isViewAttached()) {
            view.showNetworkError();
        }
    }

    @Override
    public void onDone() {

    }
}
