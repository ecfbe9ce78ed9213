package unnamed;

import android.content.Context;
import android.location.LocationManager;

/**
 * Holds a context and location manager with a mutable availability state; the static instance is
 * not set here.
 */
public class LocationHelper {
    public static LocationHelper instance;

    public final LocationState state = new LocationState();
    public final Context context;
    public final LocationManager locationManager;

    public LocationHelper(Context context, LocationManager locationManager) {
         this.context = context;
         this.locationManager = locationManager;
     }

    /**
     * Whether a location is available and the time it was recorded.
     */
    public static class LocationState {
        public boolean available;
        public long timestamp;
     }
}
