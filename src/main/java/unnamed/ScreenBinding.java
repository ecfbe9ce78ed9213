/*
 * Binding base that exposes a DetailViewModel slot and one optional included binding. The
 * constructor links that binding as contained only when it is non-null.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScreenBinding extends ViewDataBinding {  

    /**
     * Starts null, because the constructor does not set it.
     */
    public DetailViewModel viewModel;

    public abstract void bindViewModel(DetailViewModel viewModel);  

    public final ViewDataBinding bindingHolder;

    public ScreenBinding(Object bindingComponent, View root, int localFieldCount, ViewDataBinding bindingHolder) {
        super(bindingComponent, root, localFieldCount); 
        this.bindingHolder = bindingHolder; 
        // Link the included binding back to this one.
        if (bindingHolder != null) {
            setContainedBinding(bindingHolder);
        }
    }
}
