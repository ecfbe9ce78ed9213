/*
 * Hosts a material date selector's text-input view and relays its selection changes to the
 * inherited listeners. onCreate reads the selector and the calendar constraints from the saved
 * state if there is one, and otherwise from the arguments. onSaveInstanceState writes them back
 * under the same keys, so they survive recreation. onCreateView relies on onCreate having filled
 * both fields.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.OnSelectionChangedListener;

public final class DateSelectorFragment<S> extends SelectionFragment<S> {

  private static final String DATE_SELECTOR_KEY = "DATE_SELECTOR_KEY";
  private static final String CALENDAR_CONSTRAINTS_KEY = "CALENDAR_CONSTRAINTS_KEY";

  public DateSelector<S> dateSelector;
  public CalendarConstraints calendarConstraints;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Saved state takes precedence, so a recreated fragment resumes with the selector as it was
    // saved rather than as first supplied. When there is no saved state, arguments must be set.
    Bundle arguments = savedInstanceState != null ? savedInstanceState : getArguments();
    dateSelector = arguments.getParcelable(DATE_SELECTOR_KEY);
    calendarConstraints = arguments.getParcelable(CALENDAR_CONSTRAINTS_KEY);
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup,
      @Nullable Bundle savedInstanceState) {
    // The selector builds the view itself. The anonymous listener passes each complete or
    // incomplete selection change to every registered listener, in iteration order.
    return dateSelector.onCreateTextInputView(
        layoutInflater,
        viewGroup,
        savedInstanceState,
        calendarConstraints,
        new OnSelectionChangedListener<S>() {
          @Override
          public void onSelectionChanged(S selection) {
            for (OnSelectionChangedListener<S> listener : listeners) {
              listener.onSelectionChanged(selection);
            }
          }

          @Override
          public void onIncompleteSelectionChanged() {
            for (OnSelectionChangedListener<S> listener : listeners) {
              listener.onIncompleteSelectionChanged();
            }
          }
        });
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // These are the same keys onCreate reads, so both objects round-trip through the bundle.
    outState.putParcelable(DATE_SELECTOR_KEY, dateSelector);
    outState.putParcelable(CALENDAR_CONSTRAINTS_KEY, calendarConstraints);
  }
}
