/*
 * Chainable editor contract: each put stores one typed value under a key, returns an editor for
 * further calls, and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface SettingsEditor {
    SettingsEditor putBoolean(String key, boolean value) throws IOException;

    SettingsEditor putInt(String key, int value) throws IOException;

    SettingsEditor putLong(String key, long value) throws IOException;

    SettingsEditor putObject(String key, Object value) throws IOException;
}
