package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;

/**
 * Binding of layout activity_categories (the categories screen) to a CategoryViewModel: the
 * title follows vm.title, the cart badge vm.cartCountText and vm.cartCountVisible. Dirty bits:
 * 0x1 vm.title, 0x2 vm, 0x4 all, 0x8 vm.cartCountText, 0x10 vm.cartCountVisible.
 */
public class CategoryBindingImpl extends CategoryBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.close_icon, 4);
        sViewsWithIds.put(R.id.title_icon, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    public final LinearLayout rootLayout;
    /** The cart badge over the cart icon (tag binding_7). */
    public final TextView cartCountText;
    public long mDirtyFlags = 0xffffffffffffffffL;

    public CategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Index 0 is the root, 1 the title (tag binding_1), 7 the cart badge (tag binding_7); the others are found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private CategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable fields are watched: the title, the badge's text and its visibility.
        super(bindingComponent, root, 3
                , (AppCompatImageView) bindings[5]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[3]
                , (RecyclerView) bindings[6]
                , (AppCompatImageView) bindings[4]
                , (Toolbar) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.cartCountText = (TextView) bindings[7];
        this.cartCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 6 is the view model; any other id returns false.
        if (6 == variableId) {
            setViewModel((CategoryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CategoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : localFieldId == 1 ? 0x8L : 0x10L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryViewModel viewModel = this.viewModel;
        ObservableField<String> vmTitle = null;
        String vmTitleGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read vm.title
                vmTitle = viewModel.getTitle();
            }
            updateRegistration(0, vmTitle);
            if (vmTitle != null) {
                vmTitleGet = vmTitle.get();
            }
            BindingAdapters.setText(this.title, vmTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> count = viewModel == null ? null : viewModel.getCartCountText();
            updateRegistration(1, count);
            BindingAdapters.setText(this.cartCountText, count == null ? null : count.get());
        }
        if ((dirtyFlags & 0x16L) != 0) {
            ObservableInt visible = viewModel == null ? null : viewModel.getCartCountVisible();
            updateRegistration(2, visible);
            this.cartCountText.setVisibility(visible == null ? View.GONE : visible.get());
        }
    }
}
