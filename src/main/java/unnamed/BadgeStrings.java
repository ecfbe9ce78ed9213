/*
 * Holds one integer resource identifier for a badge content description.
 */
package unnamed;

public final class BadgeStrings {
    public static final int mtrl_badge_content_description = 2131689472;
}
