/*
 * Data binding class holding four views of a layout in public final fields, each set once by the
 * constructor, plus a mutable contentBinding slot.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding extends ViewDataBinding {

    public final TextView labelText;
    
    public final TextView valueText;
    
    public final TextView hintText;

    public final FrameLayout container;

    /**
     * The constructor never assigns this, so it reads as null until some code sets it.
     */
    public ContentBinding contentBinding;

    public ItemDetailBinding(Object bindingComponent, View root, int localFieldCount, TextView labelText, TextView valueText, TextView hintText, FrameLayout container) {
        super(bindingComponent, root, localFieldCount); 
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.container = container;
    }
}
