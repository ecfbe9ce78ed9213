/*
 * Keeps a date picker's current month and its month toggle label in step with the month list as it
 * scrolls, and reads the label aloud for accessibility once scrolling stops.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public class MonthScrollListener extends RecyclerView.OnScrollListener {

    public final DatePickerFragment picker;
    public final MonthAdapter monthAdapter;
    public final MaterialButton toggleButton;

    public MonthScrollListener(
            DatePickerFragment picker, MonthAdapter monthAdapter, MaterialButton toggleButton) {
        this.picker = picker;
        this.monthAdapter = monthAdapter;
        this.toggleButton = toggleButton;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.announceForAccessibility(toggleButton.getText());
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int firstVisible;
        // Scrolling back (dx below zero) takes the first visible position and scrolling forward
        // takes the last, so the month coming into view is chosen.
        if (dx < 0) {
            firstVisible = picker.getLayoutManager().findFirstVisibleItemPosition();
        } else {
            firstVisible = picker.getLayoutManager().findLastVisibleItemPosition();
        }

        picker.currentMonth = monthAdapter.getMonthForPosition(firstVisible);
        // The label is the constraints' start month moved on by the position, so position 3 from a
        // January start reads April.
        toggleButton.setText(monthAdapter.constraints.getStart().monthsLater(firstVisible).getLongName());
    }
}
