/*
 * Maps a loading layout's views into fields and copies two observable strings from a
 * SplashPresenter into two text views. Each change sets a bit in dirtyFlags, and executeBindings
 * takes and clears the flags under the lock, then re-reads only what those bits cover. Bit 1 marks
 * a version-name change, bit 2 a tagline change, bit 4 a new view model and bit 8 a full
 * invalidation. Mask 13 (1|4|8) therefore refreshes the version name, and mask 14 (2|4|8)
 * refreshes the tagline.
 */
package unnamed;

import androidx.databinding.ObservableField;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.syrira.apps.R;

public class LoadingScreenBinding extends LoadingBinding  {
    /**
     * Gives views without binding expressions their slots in the array from mapBindings. Slots 3
     * and 4 are handed to the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout rootLayout;
    public final TextView primaryText;
    public final TextView secondaryText;
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.logo_wp, 3);
        sViewsWithIds.put(R.id.loading_pb, 4);
    }

    public LoadingScreenBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: the root at 0, the two text views at 1 and 2, and the ids above at 3 and 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private LoadingScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 is the number of observable fields this binding can register, matching local ids 0 and
        // 1 below.
        super(bindingComponent, view, 2, (ProgressBar) bindings[4], (LinearLayout) bindings[3]);
        // Set to all ones while the constructor runs, then replaced by 8 when invalidateAll() runs
        // at its end.
        this.dirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootLayout = frameLayout;
        // Clears the tag that data binding used to find this view, now that the view is held in a
        // field.
        frameLayout.setTag(null);
        this.primaryText = (TextView) bindings[1];
        this.primaryText.setTag(null);
        this.secondaryText = (TextView) bindings[2];
        this.secondaryText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SplashPresenter splashPresenter = this.viewModel;
        String tagline = null;
        String versionName = null;
        if ((15 & dirty) != 0) {
            // Example: after only setViewModel, dirty is 4, so both 13 and 14 match and both
            // strings are re-read and re-registered.
            if ((dirty & 13) != 0) {
                ObservableField<String> observableField = splashPresenter != null ? splashPresenter.getVersionName() : null;
                // Registers the field under local id 0 so its later changes come back as
                // onFieldChange(0, …). Passing null drops any earlier registration.
                updateRegistration(0, observableField);
                if (observableField != null) {
                    versionName = observableField.get();
                }
            }
            if ((14 & dirty) != 0) {
                ObservableField<String> observableField2 = splashPresenter != null ? splashPresenter.getTagline() : null;
                updateRegistration(1, observableField2);
                if (observableField2 != null) {
                    tagline = observableField2.get();
                }
            }
        }
        // A null presenter or field leaves tagline null, and that null is still passed to the
        // adapter.
        if ((dirty & 14) != 0) {
            BindingAdapters.setText(this.primaryText, tagline);
        }
        if ((dirty & 13) != 0) {
            BindingAdapters.setText(this.secondaryText, versionName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole ObservableField changed. Any other property id is ignored and
        // returns false, which means no rebind.
        if (localFieldId == 0) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId != 1) {
            return false;
        } else {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 6, the same id announced in setViewModel. Other ids return
        // false.
        if (6 != variableId) {
            return false;
        }
        setViewModel((SplashPresenter) variable);
        return true;
    }

    @Override
    public void setViewModel(SplashPresenter splashPresenter) {
        this.viewModel = splashPresenter;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // Notifies observers of the view-model property, then schedules executeBindings to apply
        // bit 4.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
}
