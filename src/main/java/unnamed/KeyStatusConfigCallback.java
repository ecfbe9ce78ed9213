/*
 * Receives the configuration response and tells the view whether the key status is active. Only a
 * successful response whose first id-2 configuration has its key status set reports active. Every
 * error, null or offline path reports inactive. When the call finishes, onDone hands the presenter
 * to PreferencesStore.getKeyStatus.
 */
package unnamed;

import com.syrira.apps.data.models.response.ConfigurationResponse;
import com.syrira.apps.data.models.v3.KeyStatusPairModel;
import com.syrira.apps.data.remote.controller.InitialController;

public class KeyStatusConfigCallback implements InitialController.ConfigurationCallback {

    public final PreferencesStore presenter;
    public final PreferencesStore.KeyStatusListener view;

    public KeyStatusConfigCallback(PreferencesStore presenter, PreferencesStore.KeyStatusListener view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onResponseSuccessful(ConfigurationResponse baseResponse) {
        // The status stays inactive when the list is null or empty, or when it has no id-2 entry.
        boolean keyStatusValid = false;
        if (baseResponse != null && baseResponse.getConfigurations() != null && baseResponse.getConfigurations().size() > 0) {
            // only the first configuration with id 2 is taken into account
            for (KeyStatusPairModel model : baseResponse.getConfigurations()) {
                if (model.getId() == 2) {
                    keyStatusValid = model.isKeyStatus();
                    break;
                }
            }
        }

        if (keyStatusValid) {
            view.onKeyStatusActive();
        } else {
            view.onKeyStatusInactive();
        }
    }

    @Override
    public void onResponseNotSuccessful(String message) {
        view.onKeyStatusInactive();
    }

    @Override
    public void onFailure(Throwable t) {
        t.getMessage();
        view.onKeyStatusInactive();
    }

    @Override
    public void onNullResponse() {
        view.onKeyStatusInactive();
    }

    @Override
    public void onNetNotConnected() {
        view.onKeyStatusInactive();
    }

    @Override
    public void onDone() {
        PreferencesStore.getKeyStatus(presenter);
    }
}
