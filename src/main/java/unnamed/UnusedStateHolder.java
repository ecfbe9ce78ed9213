/*
 * Empty holder whose constructor accepts a SettingsProvider without keeping it.
 */
package unnamed;

public final class UnusedStateHolder {
   public UnusedStateHolder(SettingsProvider settings) {
   }
}
