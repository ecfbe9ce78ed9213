/*
 * Parses a settings JSON response with a parser chosen by its settings_version field. Version 3
 * gets SettingsV3Parser and any other version LegacySettingsParser; both receive the stored
 * ApiRequest.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsParser {
    
    public final ApiRequest settingsCache;

    public SettingsParser(ApiRequest settingsCache) {
        this.settingsCache = settingsCache;
    }

    public ParsedResult parse(JSONObject response) throws JSONException {
        // getInt throws JSONException when the field is missing or not numeric, so no parser runs.
        int version = response.getInt("settings_version");
        return (version != 3 ? new LegacySettingsParser() : new SettingsV3Parser()).parse(settingsCache, response);
    }
}
