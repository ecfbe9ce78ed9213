/*
 * Picks the accessibility string for a calendar's mode toggle and hands it to the node info after
 * the default setup. It announces a switch to year selection while the day frame is visible, and a
 * switch to day selection otherwise.
 */
package unnamed;

import android.view.View;

public class ToggleAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final MaterialCalendar calendar;

    public ToggleAccessibilityDelegate(MaterialCalendar calendar) {
      this.calendar = calendar;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(
            View host, AccessibilityNodeInfoCompat info) {
      super.onInitializeAccessibilityNodeInfo(host, info);
      String contentDescription =
              calendar.dayFrame.getVisibility() == View.VISIBLE
                      ? calendar.getString(StringResources.mtrl_picker_toggle_to_year_selection)
                      : calendar.getString(StringResources.mtrl_picker_toggle_to_day_selection);
      info.B(contentDescription);
    }
}
