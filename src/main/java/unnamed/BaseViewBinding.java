package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Data binding base of layout activity_address_picker (what the generator names
 * ActivityAddressPickerBinding): one public final field per view with an id (add_new_address,
 * add_new_wp, recycler_view, swipe_refresh, toolbar); AddressPickerBinding is its implementation.
 */
public abstract class BaseViewBinding extends ViewDataBinding {
    public final View addNewAddressView;
    public final FrameLayout addNewWp;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolbar;

    protected AddressPickerViewModel viewModel;

    protected BaseViewBinding(Object bindingComponent, View root, int localFieldCount,
                              View addNewAddressView, FrameLayout addNewWp, RecyclerView recyclerView,
                              SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.addNewAddressView = addNewAddressView;
        this.addNewWp = addNewWp;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(AddressPickerViewModel viewModel);

    public AddressPickerViewModel getViewModel() {
        return viewModel;
    }
}
