package unnamed;

/**
 * The outcome of parsing one settings response (see JsonParser and SettingsParser). No caller
 * reads a member of it yet.
 */
public interface ParsedResult {
}
