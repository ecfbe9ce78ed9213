package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds a context and location manager with a mutable availability state; the static instance is
 * not set here. The in-app browser uses it to follow the device position for its pages: it asks
 * for the permission or for the location service to be switched on (request code 909), listens to
 * location updates, and hands each position to the page's callbacks and, as a BusEvent, to the
 * EventBus.
 */
public class LocationHelper implements LocationListener {
    /** Request code of the location settings screen and of the permission request. */
    public static final int REQUEST_ENABLE = 909;

    public static LocationHelper instance;

    public final LocationState state = new LocationState();
    public final Context context;
    public final LocationManager locationManager;

    public LocationHelper(Context context, LocationManager locationManager) {
         this.context = context;
         this.locationManager = locationManager;
     }

    public LocationHelper(Activity activity) {
        this(activity, (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    private BrowserCallbacks callbacks;

    /** Hands the last known position to the page, if there is one. */
    public final Runnable locationRunnable = new Runnable() {
        @Override
        public void run() {
            Location last = lastKnownLocation();
            if (last != null) {
                onLocationChanged(last);
            }
        }
    };

    public LocationManager getClient() {
        return locationManager;
    }

    public boolean getPermissionGranted() {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public boolean getGpsEnabled() {
        return locationManager != null
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** The page wants the position: updates start now, or once permission and service are on. */
    public void requestLocation(BrowserCallbacks callbacks) {
        this.callbacks = callbacks;
        if (getPermissionGranted() && getGpsEnabled()) {
            startLocationUpdates("request");
        } else {
            requestEnable("request");
        }
    }

    /** Asks for the location permission, or opens the settings to switch the service on. */
    public void requestEnable(String source) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (!getPermissionGranted()) {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_ENABLE);
        } else if (!getGpsEnabled()) {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_ENABLE);
        } else {
            startLocationUpdates(source);
        }
    }

    /** Listens to the enabled provider (GPS first); the last known position is handed on at once. */
    public void startLocationUpdates(String source) {
        if (locationManager == null || !getPermissionGranted()) {
            return;
        }
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        try {
            locationManager.requestLocationUpdates(provider, 10000L, 10f, this, Looper.getMainLooper());
            Location last = lastKnownLocation();
            if (last != null) {
                onLocationChanged(last);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /** Forgets the page's callbacks and the pending runs. */
    public void releaseRequest() {
        callbacks = null;
        handler.removeCallbacks(locationRunnable);
    }

    private Location lastKnownLocation() {
        if (locationManager == null || !getPermissionGranted()) {
            return null;
        }
        try {
            Location gps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return gps != null ? gps : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        state.available = true;
        state.timestamp = location.getTime();
        if (callbacks != null) {
            callbacks.setLocation(location.getLatitude(), location.getLongitude());
        }
        EventBus.getDefault().post(new BusEvent(BusEvent.LOCATION, location));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /**
     * Whether a location is available and the time it was recorded.
     */
    public static class LocationState {
        public boolean available;
        public long timestamp;
     }
}
