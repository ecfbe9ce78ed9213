/*
 * Holds the Service subclass given to the constructor in a final field.
 */
package unnamed;

import android.app.Service;

public class ServiceLink {
    public final Class<? extends Service> serviceClass;

    public ServiceLink(
        Class<? extends Service> serviceClass,
        ServiceConfig config) {

        this.serviceClass = serviceClass;
    }
}
