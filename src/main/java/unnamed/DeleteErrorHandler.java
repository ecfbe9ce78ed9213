package unnamed;

import com.syrira.apps.data.models.v4.Address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Retry of an address delete on the address picker: deletes the same address again. */
public final class DeleteErrorHandler implements Function0<Unit> {
    public final AddressPickerViewModel viewModel;
    public final Address address;

    public DeleteErrorHandler(AddressPickerViewModel viewModel, Address address) {
        this.viewModel = viewModel;
        this.address = address;
    }

    @Override
    public Unit invoke() {
        viewModel.deleteAddress(address);
        return Unit.INSTANCE;
    }
}
