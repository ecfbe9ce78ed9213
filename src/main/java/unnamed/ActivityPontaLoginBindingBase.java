package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding base of layout activity_ponta_login: the Ponta login sheet (included
 * sub_ponta_login_sheet), bound to the screen's SellerViewModel.
 */
public abstract class ActivityPontaLoginBindingBase extends ViewDataBinding {
    public final ItemEditBinding loginSheet;

    protected SellerViewModel viewModel;

    protected ActivityPontaLoginBindingBase(Object bindingComponent, View root, int localFieldCount,
                                            ItemEditBinding loginSheet) {
        super(bindingComponent, root, localFieldCount);
        this.loginSheet = loginSheet;
        setContainedBinding(loginSheet);
    }

    public abstract void setViewModel(SellerViewModel viewModel);

    public SellerViewModel getViewModel() {
        return viewModel;
    }
}
