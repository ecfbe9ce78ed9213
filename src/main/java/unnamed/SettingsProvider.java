/*
 * Source of a Settings object plus a check of whether it is valid.
 */
package unnamed;

public interface SettingsProvider {
    Settings getSettings();

    boolean isValid();
}
