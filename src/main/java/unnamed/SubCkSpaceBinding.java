/*
 * Binds a layout that has one root view and no variables or observed fields. Its only state is one
 * dirty bit: invalidateAll sets it and executeBindings clears it without updating any view.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import android.view.View;

public class SubCkSpaceBinding extends ViewDataBinding {
    public final View mboundView0;
    public long mDirtyFlags;

    public SubCkSpaceBinding(DataBindingComponent dataBindingComponent, View view) {
        // One view slot and no id map, so only the root view at slot 0 is bound.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, null, null));
    }

    private SubCkSpaceBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 0 local observable fields are registered, which is why onFieldChange can always return
        // false.
        super(dataBindingComponent, view, 0);
        mDirtyFlags = -1L;
        mboundView0 = (View) bindings[0];
        mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted and ignores the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
