package unnamed;

import android.view.View;

/**
 * Forwards each click, together with the clicked view, to the holder's onClick.
 */
public class ViewClickForwarder implements View.OnClickListener {
    public final QuantityStepperHolder target;

    public ViewClickForwarder(QuantityStepperHolder target) {
        this.target = target;
    }

    @Override public void onClick(View v) {
        target.onClick(v);
    }
}
