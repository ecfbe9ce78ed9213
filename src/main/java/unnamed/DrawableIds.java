/*
 * Holds named int identifiers as public static final fields in two groups: notification values set
 * inline, and indicator values set in a static initializer.
 */
package unnamed;

public final class DrawableIds {
  /**
   * A final field with an inline literal is a compile-time constant, so javac copies its value
   * into each class that reads it; changing one means recompiling those readers.
   */
  public static final int notification_action_background = 2131231343;

  public static final int notification_bg = 2131231345;

  public static final int notification_bg_low = 2131231346;

  public static final int notification_bg_low_normal = 2131231347;

  public static final int notification_bg_low_pressed = 2131231348;

  public static final int notification_bg_normal = 2131231349;

  public static final int notification_bg_normal_pressed = 2131231350;

  public static final int notification_icon_background = 2131231351;

  public static final int notification_template_icon_bg = 2131231352;

  public static final int notification_template_icon_low_bg = 2131231353;

  public static final int notification_tile_bg = 2131231354;

  public static final int notify_panel_notification_icon_bg = 2131231355;

  /**
   * These blank finals get their values in the static block below, so they are not compile-time
   * constants; reading one initializes this class, and each must be assigned exactly once there or
   * compilation fails.
   */
  public static final int indicator_circle_selected;

  public static final int indicator_circle_unselected;

  public static final int indicator_dash_selected;

  public static final int indicator_dash_unselected;

  public static final int indicator_round_square_selected;

  public static final int indicator_round_square_unselected;

  public static final int indicator_square_selected;

  public static final int indicator_square_unselected;
  static {
    indicator_circle_selected = 2131231247;
    indicator_circle_unselected = 2131231248;
    indicator_dash_selected = 2131231249;
    indicator_dash_unselected = 2131231250;
    indicator_round_square_selected = 2131231251;
    indicator_round_square_unselected = 2131231252;
    indicator_square_selected = 2131231253;
    indicator_square_unselected = 2131231254;
  }
}
