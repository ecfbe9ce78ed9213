/*
 * Registration listener for a network service. It runs the advertisement cleanup with the stored
 * message when registration fails, or when the system registers the service under a name other
 * than the expected one.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.facebook.devicerequests.internal.DeviceRequestsHelper;

/**
 * Reports a registration failure when the service could not be registered
 * under the expected name.
 */
public final class NsdRegistrationListener implements NsdManager.RegistrationListener {

    public final String expectedServiceName;
    public final String errorMessage;


    public NsdRegistrationListener(String serviceName, String errorMessage) {
        this.expectedServiceName = serviceName;
        this.errorMessage = errorMessage;
    }

    @Override
    public void onRegistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
        DeviceRequestsHelper.cleanUpAdvertisementService(errorMessage);
    }

    @Override
    public void onServiceRegistered(NsdServiceInfo serviceInfo) {
        // NsdManager can rename a service to resolve a name conflict, so a different registered
        // name is treated as a failure.
        if (!expectedServiceName.equals(serviceInfo.getServiceName())) {
            DeviceRequestsHelper.cleanUpAdvertisementService(errorMessage);
        }
    }

    @Override
    public void onServiceUnregistered(NsdServiceInfo arg0) {
        // Do nothing
    }

    @Override
    public void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
        // Do nothing
    }
}
