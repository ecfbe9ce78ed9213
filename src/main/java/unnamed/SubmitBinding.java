package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding base of layout sub_ck_submit (the pay button row of the presenter-driven
 * checkout); the adapter sets the button's click and enabled state itself.
 */
public abstract class SubmitBinding extends ViewDataBinding {
    public final Button payBt;

    protected SubmitBinding(Object bindingComponent, View root, int localFieldCount, Button payBt) {
        super(bindingComponent, root, localFieldCount);
        this.payBt = payBt;
    }
}
