/*
 * Data-binding base class for an edit layout. It exposes a title view, two text inputs and a
 * container, and it has a SellerViewModel slot that subclasses fill through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemEditBinding extends ViewDataBinding
{
    public final EditText firstInput;

    public SellerViewModel viewModel;

    public final TextView titleView;

    public final LinearLayout container;

    public final EditText secondInput;

    /**
     * Only the title, the two inputs and the container are kept in fields; the frame layout, the
     * other text views and the other linear layout are accepted but not stored.
     */
    public ItemEditBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, FrameLayout frameLayout,
                              EditText firstInput, TextView textView2, LinearLayout linearLayout, EditText secondInput,
                              TextView textView3, LinearLayout linearLayout3, LinearLayout container)
    {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.container = container;
    }

    public abstract void setViewModel(SellerViewModel sellerViewModel);
}
