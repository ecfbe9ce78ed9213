package unnamed;

import com.syrira.apps.data.models.response.GetRegionResponse;

/**
 * The provinces of the address form wait for the configuration: its key status switch says
 * whether the GoSend location row is offered; then the provinces are shown.
 */
public class RegencyCallbackAction implements PreferencesStore.KeyStatusListener {
    public final AddAddressPresenter presenter;
    public final GetRegionResponse response;

    public RegencyCallbackAction(AddAddressPresenter presenter, GetRegionResponse response) {
        this.presenter = presenter;
        this.response = response;
    }

    @Override
    public void onKeyStatusActive() {
        show(true);
    }

    @Override
    public void onKeyStatusInactive() {
        show(false);
    }

    public void show(boolean goSendEnabled) {
        if (!presenter.isViewAttached()) return;
        presenter.view.setGoSendVisible(goSendEnabled);
        if (response != null && response.getDataProvince() != null) {
            presenter.view.showProvinces(response.getDataProvince());
        }
        presenter.view.setLoading(false);
    }
}
