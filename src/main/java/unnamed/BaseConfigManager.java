package unnamed;

/**
 * Base of the objects that hold values read from Remote Config (see RemoteConfigManager).
 */
public abstract class BaseConfigManager {
}
