/*
 * Shows or hides the host's reminderWrapper whenever a toggle's checked state changes.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

public class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final FilterHost host;

    public VisibilityToggleListener(FilterHost host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton clickedView, boolean isChecked) {
        // Uses GONE rather than INVISIBLE, so the unchecked view also gives up its layout space.
        this.host.reminderWrapper.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
