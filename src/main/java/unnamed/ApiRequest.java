package unnamed;

/**
 * What a settings parser is handed along with the JSON it reads (see JsonParser and
 * SettingsParser), e.g. the settings cache or clock the parsed settings are related to. No caller
 * reads a member of it yet.
 */
public interface ApiRequest {
}
