package unnamed;

/**
 * Remote Config settings (FirebaseRemoteConfigSettings): developer mode allows fetching without
 * the cache limit.
 */
public class RemoteConfigSettings {
    public final boolean developerModeEnabled;

    public RemoteConfigSettings(boolean developerModeEnabled) {
        this.developerModeEnabled = developerModeEnabled;
    }

    public boolean isDeveloperModeEnabled() {
        return developerModeEnabled;
    }

    public static class Builder {
        private boolean developerModeEnabled;

        public Builder setDeveloperModeEnabled(boolean enabled) {
            this.developerModeEnabled = enabled;
            return this;
        }

        public RemoteConfigSettings build() {
            return new RemoteConfigSettings(developerModeEnabled);
        }
    }
}
