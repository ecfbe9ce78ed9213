package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import com.syrira.apps.R;

/**
 * Binding of layout sub_ponta_login_sheet (the Ponta login bottom sheet): the Ponta id and password
 * inputs, two-way bound to the SellerViewModel's pontaId and password, and the connect button
 * (titleView), which runs connect(). Dirty bits: 0x1 pontaId, 0x2 password, 0x4 view model,
 * 0x8 all.
 */
public class SubPontaLoginSheetBinding extends ItemEditBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_wp, 2);
        sViewsWithIds.put(R.id.ponta_id_lb, 4);
        sViewsWithIds.put(R.id.ponta_id_wp, 5);
        sViewsWithIds.put(R.id.ponta_password_lb, 7);
        sViewsWithIds.put(R.id.ponta_password_wp, 8);
    }

    private long mDirtyFlags = -1;
    private ConnectClickListener connectListener;

    // Two-way binding: edits of the inputs go back into the view model.
    private final InverseBindingListener pontaIdTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            SellerViewModel viewModel = SubPontaLoginSheetBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.getPontaId().set(BindingAdapters.getTextValue(firstInput));
            }
        }
    };
    private final InverseBindingListener passwordTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            SellerViewModel viewModel = SubPontaLoginSheetBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.getPassword().set(BindingAdapters.getTextValue(secondInput));
            }
        }
    };

    public SubPontaLoginSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private SubPontaLoginSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (TextView) bindings[1], (FrameLayout) bindings[2],
                (EditText) bindings[3], (TextView) bindings[4], (LinearLayout) bindings[5],
                (EditText) bindings[6], (TextView) bindings[7], (LinearLayout) bindings[8],
                (LinearLayout) bindings[9]);
        this.titleView.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(SellerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        if (6 == variableId) {
            setViewModel((SellerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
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
        SellerViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> pontaId = viewModel != null ? viewModel.getPontaId() : null;
            updateRegistration(0, pontaId);
            BindingAdapters.setText(firstInput, pontaId != null ? pontaId.get() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> password = viewModel != null ? viewModel.getPassword() : null;
            updateRegistration(1, password);
            BindingAdapters.setText(secondInput, password != null ? password.get() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ConnectClickListener listener = null;
            if (viewModel != null) {
                if (connectListener == null) {
                    connectListener = new ConnectClickListener();
                }
                connectListener.viewModel = viewModel;
                listener = connectListener;
            }
            titleView.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setTextWatcher(firstInput, null, null, null, pontaIdTextListener);
            BindingAdapters.setTextWatcher(secondInput, null, null, null, passwordTextListener);
        }
    }

    public static class ConnectClickListener implements View.OnClickListener {
        public SellerViewModel viewModel;

        @Override
        public void onClick(View view) {
            viewModel.connect();
        }
    }
}
