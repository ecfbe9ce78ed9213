/*
 * Holds one int constant. It is assigned in a static block, so it is not a compile-time constant
 * and is not inlined into callers.
 */
package unnamed;

public final class NotificationResources {
   public static final int status_bar_notification_info_overflow;

   static {
      status_bar_notification_info_overflow = 2131821478;
   }
}
