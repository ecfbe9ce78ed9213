package unnamed;

import androidx.databinding.ObservableField;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;

/**
 * Binds DetailViewModel.title to the title view and routes back-button clicks to the view model.
 * Dirty bits: 1 title, 2 model, 4 full rebind.
 */
public class SubSimplePickerSheetBinding extends PickerSheetBinding {
    public static final SparseIntArray sViewsWithIds;
    public SubSimplePickerSheetBinding.ClickHandler mHandler;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        // recycler_view has no binding expression, so index 3 is found by id only.
        sparseintarray.put(R.id.recycler_view, 3);
        sViewsWithIds = sparseintarray;
    }

    public SubSimplePickerSheetBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private SubSimplePickerSheetBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (AppCompatImageView) bindings[2], (RecyclerView) bindings[3], (FrameLayout) bindings[0], (TextView) bindings[1]);
        mDirtyFlags = -1L;
        backButton.setTag(null);
        rootLayout.setTag(null);
        titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit. Together with 1 and 2 it fills the mask 7 used in
            // executeBindings.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(DetailViewModel detailviewmodel) {
        model = detailviewmodel;
        synchronized (this) {
            // Bit 2 refreshes both the title registration and the click handler.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (6 == i) {
            setViewModel((DetailViewModel) obj);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j) {
        // Only slot 0, the title, is ever registered, so any other slot is ignored.
        if (i != 0) {
            return false;
        }
        return onChangeViewModelTitle((ObservableField<String>) obj, j);
    }

    private boolean onChangeViewModelTitle(ObservableField<String> observablefield, int j) {
        if (j == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        String s;
        SubSimplePickerSheetBinding.ClickHandler clickhandler;
        long l;
        long l1 = 0L;
        ObservableField<String> observablefield;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes made during binding mark
            // the next pass.
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        s = null;
        clickhandler = null;
        DetailViewModel m = model;
        // Nonzero when the title, the model or the full-rebind bit is dirty.
        long l2 = l & 7L;
        if (l2 != 0L) {
            observablefield = null;
            if (m != null) {
                observablefield = m.title;
            }
            updateRegistration(0, observablefield);
            if (observablefield != null) {
                s = (String) observablefield.get();
            }
            l1 = l;
            // The click handler is only rebuilt for a model change or a full rebind; a title
            // change alone keeps the current listener.
            if ((l & 6L) != 0L) {
                l1 = l;
                // With no model, clickhandler stays null and the back button's listener is
                // cleared.
                if (m != null) {
                    // One ClickHandler is reused across rebinds; only its target is updated.
                    SubSimplePickerSheetBinding.ClickHandler clickhandler1 = mHandler;
                    clickhandler = clickhandler1;
                    if (clickhandler1 == null) {
                        clickhandler = new SubSimplePickerSheetBinding.ClickHandler();
                        mHandler = clickhandler;
                    }
                    clickhandler.value = m;
                    l1 = l;
                }
            }
        }
        if ((l1 & 6L) != 0L) {
            backButton.setOnClickListener(clickhandler);
        }
        if (l2 != 0L) {
            BindingAdapters.setText(titleView, s);
            return;
        }
        return;
    }

    /**
     * Forwards clicks to the view model held in value, which is set before the listener is
     * installed.
     */
    public static class ClickHandler implements android.view.View.OnClickListener {
        public DetailViewModel value;

        @Override
        public void onClick(View view) {
            value.onViewClick(view);
        }
    }
}
