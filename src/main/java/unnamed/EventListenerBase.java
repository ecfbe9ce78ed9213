package unnamed;

import com.syrira.apps.data.remote.controller.BaseController;

/**
 * Outcome callback of an O2O shipment event (goods received at the store): success, or the usual
 * failure outcomes of a request.
 */
public interface EventListenerBase extends BaseController.BaseCallback {
    void onPostShipmentSuccess();
}
