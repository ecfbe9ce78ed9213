package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;

/**
 * Binding of layout activity_config: each endpoint input is two-way bound to its text in the
 * ConfigPageViewModel and each suggestion strip follows its visibility. Local fields 0-3 are the
 * texts (base, mobile API, newer mobile API, search), 4-7 the strips' visibilities; bit 0x100 is
 * the view model and 0x200 everything.
 */
public class ActivityConfigBinding extends ConfigBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.save_button, 7);
    }

    public final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    private final InverseBindingListener baseUrlListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (viewModel != null) {
                viewModel.getBaseUrlText().set(BindingAdapters.getTextValue(baseUrlInput));
            }
        }
    };
    private final InverseBindingListener mapiListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (viewModel != null) {
                viewModel.getMapiText().set(BindingAdapters.getTextValue(mapiInput));
            }
        }
    };
    private final InverseBindingListener goMapiListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (viewModel != null) {
                viewModel.getGoMapiText().set(BindingAdapters.getTextValue(goMapiInput));
            }
        }
    };
    private final InverseBindingListener solrListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (viewModel != null) {
                viewModel.getSolrText().set(BindingAdapters.getTextValue(solrInput));
            }
        }
    };

    public ActivityConfigBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityConfigBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8, (EditText) bindings[1], (RecyclerView) bindings[2],
                (EditText) bindings[5], (RecyclerView) bindings[6], (EditText) bindings[3],
                (RecyclerView) bindings[4], (Button) bindings[7], (EditText) bindings[8],
                (RecyclerView) bindings[9]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.baseUrlInput.setTag(null);
        this.baseUrlRv.setTag(null);
        this.mapiInput.setTag(null);
        this.mapiRv.setTag(null);
        this.goMapiInput.setTag(null);
        this.goMapiRv.setTag(null);
        this.solrInput.setTag(null);
        this.solrRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(ConfigPageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (6 == variableId) {
            setViewModel((ConfigPageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    private void bindText(int localFieldId, long dirtyFlags, ObservableField<String> field, EditText input) {
        if ((dirtyFlags & ((1L << localFieldId) | 0x300L)) != 0) {
            updateRegistration(localFieldId, field);
            BindingAdapters.setText(input, field != null ? field.get() : null);
        }
    }

    private void bindVisibility(int localFieldId, long dirtyFlags, ObservableInt field, View view) {
        if ((dirtyFlags & ((1L << localFieldId) | 0x300L)) != 0) {
            updateRegistration(localFieldId, field);
            view.setVisibility(field != null ? field.get() : View.GONE);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfigPageViewModel vm = this.viewModel;
        bindText(0, dirtyFlags, vm != null ? vm.getBaseUrlText() : null, baseUrlInput);
        bindText(1, dirtyFlags, vm != null ? vm.getMapiText() : null, mapiInput);
        bindText(2, dirtyFlags, vm != null ? vm.getGoMapiText() : null, goMapiInput);
        bindText(3, dirtyFlags, vm != null ? vm.getSolrText() : null, solrInput);
        bindVisibility(4, dirtyFlags, vm != null ? vm.getBaseUrlVisible() : null, baseUrlRv);
        bindVisibility(5, dirtyFlags, vm != null ? vm.getMapiVisible() : null, mapiRv);
        bindVisibility(6, dirtyFlags, vm != null ? vm.getGoMapiVisible() : null, goMapiRv);
        bindVisibility(7, dirtyFlags, vm != null ? vm.getSolrVisible() : null, solrRv);
        if ((dirtyFlags & 0x200L) != 0) {
            BindingAdapters.setTextWatcher(baseUrlInput, null, null, null, baseUrlListener);
            BindingAdapters.setTextWatcher(mapiInput, null, null, null, mapiListener);
            BindingAdapters.setTextWatcher(goMapiInput, null, null, null, goMapiListener);
            BindingAdapters.setTextWatcher(solrInput, null, null, null, solrListener);
        }
    }
}
