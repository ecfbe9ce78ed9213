/*
 * Holds int identifiers for notification-related drawables, one public static field per drawable
 * name.
 */
package unnamed;

public final class NotificationDrawables {

    public static final int abc_vector_test;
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

    static {
        // This field is assigned in a static block, so unlike the others it is not a compile-time
        // constant. Its value is read from this class at run time instead of being copied into the
        // code that uses it.
        abc_vector_test = 2131230811;
    }
}
