package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.syrira.apps.R;

/**
 * Binding of layout activity_location_picker (pin a location on the map): the hint under the pin,
 * its box, the progress overlay, and the choose button, which is disabled while the pin is outside
 * the delivery area. Dirty bits: 0x1 progress, 0x2 hint box, 0x4 outside area, 0x8 hint,
 * 0x10 view model, 0x20 all.
 */
public class ActivityLocationPickerBinding extends PromoLayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.map_wp, 1);
        sViewsWithIds.put(R.id.close_icon, 3);
        sViewsWithIds.put(R.id.content_wp, 6);
        sViewsWithIds.put(R.id.desc_text, 8);
    }

    public final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public ActivityLocationPickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityLocationPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (AppCompatImageView) bindings[2], (FrameLayout) bindings[1],
                (AppCompatImageView) bindings[3], (LinearLayout) bindings[4], (View) bindings[5],
                (FrameLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (View) bindings[9],
                (FrameLayout) bindings[10]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.container.setTag(null);
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.overlay.setTag(null);
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(MapLocationPicker viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (6 == variableId) {
            setViewModel((MapLocationPicker) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MapLocationPicker viewModel = this.mViewModel;
        if ((dirtyFlags & 0x31L) != 0) {
            ObservableInt progress = viewModel != null ? viewModel.getProgressVisibility() : null;
            updateRegistration(0, progress);
            overlay.setVisibility(progress != null ? progress.get() : View.GONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableInt hintBox = viewModel != null ? viewModel.getHintVisibility() : null;
            updateRegistration(1, hintBox);
            frame.setVisibility(hintBox != null ? hintBox.get() : View.GONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableBoolean outside = viewModel != null ? viewModel.getOutsideArea() : null;
            updateRegistration(2, outside);
            container.setEnabled(outside == null || !outside.get());
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableField<String> hint = viewModel != null ? viewModel.getHint() : null;
            updateRegistration(3, hint);
            BindingAdapters.setText(titleText, hint != null ? hint.get() : null);
        }
    }
}
