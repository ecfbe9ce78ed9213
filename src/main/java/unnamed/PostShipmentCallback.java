package unnamed;

import com.syrira.apps.R;
import com.syrira.apps.Syrira;

/**
 * Result of confirming a shipment as received on the retrieval screen.
 */
public class PostShipmentCallback implements BaseEventListener {
    public final O2ORetrievalPresenter presenter;

    public PostShipmentCallback(O2ORetrievalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPostShipmentSuccess() {
        if (!presenter.isViewAttached()) return;
        presenter.view.onShipmentPosted();
    }

    @Override
    public void onResponseNotSuccessful(String errorBody) {
        presenter.showServerError(errorBody);
    }

    @Override
    public void onDone() {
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
