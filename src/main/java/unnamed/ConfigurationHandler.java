/*
 * Maps the configuration request's result to an enable or disable decision for the navigator.
 * Every failure path, null response and missing-connection path calls onDisabled. A successful
 * response calls onEnabled only when its entry with id 3 has keyStatus set. onDone is passed on to
 * PreferencesStore for the owner.
 */
package unnamed;

import com.syrira.apps.data.models.response.ConfigurationResponse;
import com.syrira.apps.data.models.v3.KeyStatusPairModel;
import com.syrira.apps.data.remote.controller.InitialController;

public class ConfigurationHandler implements InitialController.ConfigurationCallback {

  public final PreferencesStore.ConfigNavigator listener;
  public final PreferencesStore owner;

  public ConfigurationHandler(PreferencesStore owner, PreferencesStore.ConfigNavigator listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void onDone() {
    PreferencesStore.onConfigurationDone(owner);
  }

  @Override
  public void onNetNotConnected() {
    listener.onDisabled();
  }

  @Override
  public void onResponseNotSuccessful(String error) {
    listener.onDisabled();
  }

  @Override
  public void onResponseSuccessful(ConfigurationResponse response) {
    // The default is disabled, so a null or empty list, or a list with no id 3, leads to
    // onDisabled.
    boolean isError = true;
    if (response != null && response.getConfigurations() != null && response.getConfigurations().size() > 0) {
      for (KeyStatusPairModel configuration : response.getConfigurations()) {
        // Only the first entry with id 3 is used, and entries after it are ignored.
        if (configuration.getId() == 3) {
          isError = !configuration.isKeyStatus();
          break;
        }
      }
    }
    if (!isError) {
      listener.onEnabled();
    } else {
      listener.onDisabled();
    }
  }

  @Override
  public void onFailure(Throwable t) {
    t.getMessage();
    listener.onDisabled();
  }

  @Override
  public void onNullResponse() {
    listener.onDisabled();
  }
}
