/*
 * Forwards a click on the view it is attached to the popup dialog listener's onButtonClicked,
 * without passing the view.
 */
package unnamed;

import android.view.View;

public class ClickDelegate implements View.OnClickListener {
    public final PopupDialog.Listener delegate;

    public ClickDelegate(PopupDialog.Listener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View view) {
        delegate.onButtonClicked();
    }
}
