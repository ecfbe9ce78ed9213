/*
 * Holds a single Sentinel object, conditionFalse, compared by identity.
 */
package unnamed;

public final class Sentinels {
    public static final Object conditionFalse = new Sentinel("CONDITION_FALSE");
}
