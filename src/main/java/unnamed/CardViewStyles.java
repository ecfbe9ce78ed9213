/*
 * Holds fixed integer identifiers for the card view styles and has no behavior.
 */
package unnamed;

public final class CardViewStyles {
    public static final int Base_CardView = 2131886113;
    public static final int CardView = 2131886342;
    public static final int CardView_Dark = 2131886343;
    public static final int CardView_Light = 2131886344;
}
