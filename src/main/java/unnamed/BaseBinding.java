package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding base of layout sub_create_address_item_space (empty space between groups of the
 * address form); it has no variables.
 */
public abstract class BaseBinding extends ViewDataBinding {
    public final View spaceVw;

    protected BaseBinding(Object bindingComponent, View root, int localFieldCount, View spaceVw) {
        super(bindingComponent, root, localFieldCount);
        this.spaceVw = spaceVw;
    }
}
