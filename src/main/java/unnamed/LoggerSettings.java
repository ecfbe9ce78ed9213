package unnamed;

import android.util.Log;

/**
 * App-wide logging switch. Logging is off until setLoggingEnabled(true) is called.
 */
public final class LoggerSettings {
    private static final LoggerSettings INSTANCE = new LoggerSettings();

    private volatile boolean loggingEnabled;

    private LoggerSettings() {
    }

    public static LoggerSettings getInstance() {
        return INSTANCE;
    }

    public void setLoggingEnabled(boolean enabled) {
        this.loggingEnabled = enabled;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public void log(String tag, String message) {
        if (loggingEnabled) {
            Log.d(tag, message);
        }
    }
}
