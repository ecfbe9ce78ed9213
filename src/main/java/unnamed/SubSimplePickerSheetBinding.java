/*
 * Binds a DetailViewModel to a picker sheet with a back button, a title and a list. It shows the
 * model's observable title in the title view and sends back-button clicks to the model's
 * onViewClick through a reused ClickHandler. Bit 0x1 marks a title change, 0x2 a new model and 0x4
 * a full invalidation. executeBindings swaps the bits out under the lock and updates the title for
 * any of them. It resets the click listener only when the model changed or everything was
 * invalidated.
 */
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

public class SubSimplePickerSheetBinding extends PickerSheetBinding {
    public static final SparseIntArray sViewsWithIds;
    public SubSimplePickerSheetBinding.ClickHandler mHandler;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        // The list view is located by its id and placed in slot 3.
        sparseintarray.put(R.id.recycler_view, 3);
        sViewsWithIds = sparseintarray;
    }

    public SubSimplePickerSheetBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private SubSimplePickerSheetBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // There is 1 local observable field, the title. Slots 2, 3, 0 and 1 become the back
        // button, the list, the root layout and the title view held by the base class.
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
    public void setViewModel(DetailViewModel viewModel) {
        model = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // 6 is the same variable id that setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (6 == variableId) {
            setViewModel((DetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only slot 0, the title field registered in executeBindings, is observed; any other slot
        // returns false.
        return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
    }

    private boolean onChangeViewModelTitle(ObservableField<String> titleField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        String title;
        SubSimplePickerSheetBinding.ClickHandler clickHandler;
        long dirtyFlags;
        long handlerDirtyFlags = 0L;
        ObservableField<String> titleField;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        title = null;
        clickHandler = null;
        DetailViewModel viewModel = model;
        // Mask 7 covers the title, model and full-invalidation bits. A title-only change (0x1)
        // re-reads the text but leaves the listener alone, because 0x1 & 6 is 0.
        long titleDirtyFlags = dirtyFlags & 7L;
        if (titleDirtyFlags != 0L) {
            titleField = null;
            if (viewModel != null) {
                titleField = viewModel.title;
            }
            // Moves the slot 0 listener to the current model's title field, or drops it when there
            // is no model.
            updateRegistration(0, titleField);
            if (titleField != null) {
                title = (String) titleField.get();
            }
            handlerDirtyFlags = dirtyFlags;
            if ((dirtyFlags & 6L) != 0L) {
                handlerDirtyFlags = dirtyFlags;
                // With no model, clickHandler stays null and the back button's listener is
                // cleared.
                if (viewModel != null) {
                    // The handler is created once and reused; only its target model is replaced,
                    // so the back button keeps the same listener object.
                    clickHandler = mHandler;
                    if (clickHandler == null) {
                        clickHandler = new SubSimplePickerSheetBinding.ClickHandler();
                        mHandler = clickHandler;
                    }
                    clickHandler.value = viewModel;
                    handlerDirtyFlags = dirtyFlags;
                }
            }
        }
        // handlerDirtyFlags stays 0 when mask 7 was clear and otherwise equals dirtyFlags, so this
        // check repeats the 6-bit test above.
        if ((handlerDirtyFlags & 6L) != 0L) {
            backButton.setOnClickListener(clickHandler);
        }
        if (titleDirtyFlags != 0L) {
            // A missing model or field leaves title null, and the null is passed on to the view.
            BindingAdapters.setText(titleView, title);
            return;
        }
        return;
    }

    /**
     * executeBindings always assigns value before attaching this handler to the button, so a click
     * reaches the model set by the latest binding pass.
     */
    public static class ClickHandler implements android.view.View.OnClickListener {
        public DetailViewModel value;

        @Override
        public void onClick(View view) {
            value.onViewClick(view);
        }
    }
}
