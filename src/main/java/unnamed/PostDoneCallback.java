package unnamed;

import com.syrira.apps.R;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.remote.controller.BaseController;

/**
 * Result of handing a shipment over to its receiver (O2O pick-up) on the hand-over screen: done,
 * the screen goes on to the receiver's signature; a refusal (wrong passcode, not received yet)
 * shows the server's message.
 */
public class PostDoneCallback implements BaseController.BaseCallback {
    public final HandoverPresenter presenter;

    public PostDoneCallback(HandoverPresenter presenter) {
        this.presenter = presenter;
    }

    public void onPostDoneSuccess() {
        if (!presenter.isViewAttached()) return;
        presenter.view.setLoading(false);
        presenter.view.onHandedOver();
    }

    @Override
    public void onResponseNotSuccessful(String errorBody) {
        presenter.showServerError(errorBody);
    }

    @Override
    public void onDone() {
        if (presenter.isViewAttached()) presenter.view.setLoading(false);
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.showError(null);
    }

    @Override
    public void onNullResponse() {
        presenter.showError(null);
    }

    @Override
    public void onNetNotConnected() {
        presenter.showError(Syrira.getInstance().getString(R.string.no_inet_connection));
    }
}
