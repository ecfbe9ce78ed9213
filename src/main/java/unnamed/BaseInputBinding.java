package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding base of layout sub_create_address_item_input (a text field of the address form):
 * the input, its frame, its title and the error/hint label, bound to a CreateAddressViewModel3.
 */
public abstract class BaseInputBinding extends ViewDataBinding {
    public final EditText inputField;
    public final FrameLayout inputWp;
    public final TextView titleText;
    public final TextView errorLabel;

    protected CreateAddressViewModel3 model;

    protected BaseInputBinding(Object bindingComponent, View root, int localFieldCount, EditText inputField,
                               FrameLayout inputWp, TextView titleText, TextView errorLabel) {
        super(bindingComponent, root, localFieldCount);
        this.inputField = inputField;
        this.inputWp = inputWp;
        this.titleText = titleText;
        this.errorLabel = errorLabel;
    }

    public CreateAddressViewModel3 getModel() {
        return model;
    }
}
