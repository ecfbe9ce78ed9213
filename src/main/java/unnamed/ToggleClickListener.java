/*
 * On click, sets the confirm button from the guide's completeness, flips the toggle view,
 * refreshes the state that depends on it and notifies about the selection change.
 */
package unnamed;

import android.view.View;

public class ToggleClickListener implements View.OnClickListener {

    /** Owner. */
    public final SelectionFragment owner;

    /**
     * Constructor
     *
     * @param owner the owner instance
     */
    public ToggleClickListener(final SelectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        // Checked before toggle() runs.
        owner.confirmButton.setEnabled(owner.guide
                .isSelectionComplete());
        owner.toggleView.toggle();
        owner.updateToggleState(owner.toggleView);
        owner.notifySelectionChanged();
    }
}
