/*
 * Names three caching choices: the source, the transformed result, or nothing.
 */
package unnamed;

public enum CacheStrategy {
  SOURCE,
  TRANSFORMED,
  NONE
}
