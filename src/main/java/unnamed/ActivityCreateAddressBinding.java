package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding base of layout activity_create_address: one public final field per view with an id
 * (submit_button, recycler_view, scroll_view, back_button, submit_wp, toolbar); CreateAddressBinding
 * is its implementation.
 */
public abstract class ActivityCreateAddressBinding extends ViewDataBinding {
    public final Button submitButton;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final Button backButton;
    public final FrameLayout submitWp;
    public final Toolbar toolbar;

    protected CreateAddressViewModel2 viewModel;

    protected ActivityCreateAddressBinding(Object bindingComponent, View root, int localFieldCount,
                                           Button submitButton, RecyclerView recyclerView,
                                           NestedScrollView scrollView, Button backButton,
                                           FrameLayout submitWp, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.backButton = backButton;
        this.submitWp = submitWp;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(CreateAddressViewModel2 viewModel);

    public CreateAddressViewModel2 getViewModel() {
        return viewModel;
    }
}
