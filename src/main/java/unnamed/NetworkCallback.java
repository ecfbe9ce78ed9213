package unnamed;

import com.syrira.apps.data.remote.controller.BaseController;

/** Outcome callback of a request whose result the caller's presenter shows itself. */
public interface NetworkCallback extends BaseController.BaseCallback {
}
