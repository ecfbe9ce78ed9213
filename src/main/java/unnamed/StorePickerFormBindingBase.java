package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding base of layout activity_store_picker (choose the store a seller ships from or the
 * order is picked up at): the toolbar, the store list with its name search, and the area search
 * (province, city, kecamatan, kelurahan) with its submit button, bound to a StorePickerViewModel.
 */
public abstract class StorePickerFormBindingBase extends ViewDataBinding {
    public final LinearLayout divider;
    public final TextView mSubmitButton;
    public final TextView findByAreaLb;
    public final TextView mBackButton;
    public final EditText mSearchInput;
    public final FrameLayout findByNameEtWp;
    public final TextView findByNameLb;
    public final FrameLayout kecamatanWp;
    public final FrameLayout kelurahanWp;
    public final FrameLayout kotaWp;
    public final LinearLayout listTypeWp;
    public final FrameLayout provinsiWp;
    public final RecyclerView recyclerView;
    public final ConstraintLayout searchInputWp;
    public final Toolbar mToolbar;

    protected StorePickerViewModel mViewModel;

    protected StorePickerFormBindingBase(Object bindingComponent, View root, int localFieldCount,
                                         LinearLayout divider, TextView mSubmitButton, TextView findByAreaLb,
                                         TextView mBackButton, EditText mSearchInput, FrameLayout findByNameEtWp,
                                         TextView findByNameLb, FrameLayout kecamatanWp, FrameLayout kelurahanWp,
                                         FrameLayout kotaWp, LinearLayout listTypeWp, FrameLayout provinsiWp,
                                         RecyclerView recyclerView, ConstraintLayout searchInputWp, Toolbar mToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.mSubmitButton = mSubmitButton;
        this.findByAreaLb = findByAreaLb;
        this.mBackButton = mBackButton;
        this.mSearchInput = mSearchInput;
        this.findByNameEtWp = findByNameEtWp;
        this.findByNameLb = findByNameLb;
        this.kecamatanWp = kecamatanWp;
        this.kelurahanWp = kelurahanWp;
        this.kotaWp = kotaWp;
        this.listTypeWp = listTypeWp;
        this.provinsiWp = provinsiWp;
        this.recyclerView = recyclerView;
        this.searchInputWp = searchInputWp;
        this.mToolbar = mToolbar;
    }

    public abstract void setViewModel(StorePickerViewModel viewModel);

    public StorePickerViewModel getViewModel() {
        return mViewModel;
    }
}
