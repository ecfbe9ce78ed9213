/*
 * On each finger lift over the text view, clears the presenter's dropdownOpen flag if it reports
 * open, then asks the presenter to show the dropdown.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

public class DropdownTouchListener implements View.OnTouchListener {
    public final SearchSuggestPresenter presenter;
    public final AutoCompleteTextView view;

    public DropdownTouchListener(SearchSuggestPresenter presenter, AutoCompleteTextView acTextView) {
        this.presenter = presenter;
        this.view = acTextView;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        // Action 1 is MotionEvent.ACTION_UP.
        if (event.getAction() == 1) {
            if (this.presenter.isDropdownOpen()) {
                this.presenter.dropdownOpen = false;
            }
            SearchSuggestPresenter.showDropdown(this.presenter, this.view);
        }
        // Returning false leaves the event unconsumed, so the text view's own touch handling still
        // runs.
        return false;
    }
}
