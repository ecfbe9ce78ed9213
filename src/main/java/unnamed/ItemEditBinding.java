package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding for an edit item; only the title, two inputs and the last layout argument are kept
 * as fields.
 */
public abstract class ItemEditBinding extends ViewDataBinding
{
    public final EditText firstInput;

    public SellerViewModel viewModel;

    public final TextView titleView;

    public final LinearLayout container;

    public final EditText secondInput;

    /**
     * The frame layout, second text view and the other two linear layouts are accepted but not
     * stored.
     */
    public ItemEditBinding(Object obj, View view, int i, TextView textView, FrameLayout frameLayout,
                              EditText editText, TextView textView2, LinearLayout linearLayout, EditText editText2,
                              TextView textView3, LinearLayout linearLayout3, LinearLayout linearLayout4)
    {
        super(obj, view, i);
        this.titleView = textView;
        this.firstInput = editText;
        this.secondInput = editText2;
        this.container = linearLayout4;
    }

    public abstract void setViewModel(SellerViewModel sellerViewModel);
}
