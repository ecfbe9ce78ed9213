/*
 * Binds a CheckoutSellerViewModel to a courier info box. Five observable fields on the model
 * control the visibility of the courier button, two icon views and two labels, and also the
 * labels' text. Observable callbacks and setViewModel set bits in mDirtyFlags while holding the
 * instance lock. executeBindings swaps those bits out, re-registers and reads only the observables
 * whose bits are set, and touches only the views those bits cover. Bit 0x20 marks a new model and
 * 0x40 a full invalidation; either one makes every observable be re-read.
 */
package unnamed;

import androidx.databinding.ObservableField;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.syrira.apps.R;

public class LayoutCoInfoBoxBinding extends BannerBinding  {
    /**
     * Maps the kurir_bt id to slot 6 of the bindings array, which the constructor hands to the
     * base class as its view.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits. 0x1 to 0x10 are the five observed fields, in the same order as the
     * onFieldChange slots 0 to 4. 0x20 is the model and 0x40 is invalidateAll. Bits 0x80 to 0x400
     * appear only in the local copy inside executeBindings.
     */
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    public final View courierIconView;
    public final View courierIconView1;
    public final TextView primaryLabel;
    public final TextView secondaryLabel;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        sparseintarray.put(R.id.kurir_bt, 6);
        sViewsWithIds = sparseintarray;
    }

    public LayoutCoInfoBoxBinding(DataBindingComponent dataBindingComponent, View view) {
        // 7 is the number of view slots that mapBindings fills, using the layout tags and
        // sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    private LayoutCoInfoBoxBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 5 is the number of local observable fields. Slot 6 (the kurir button) and slot 3 (the
        // image view) are the base-class views.
        super(dataBindingComponent, view, 5, (View) bindings[6], (AppCompatImageView) bindings[3]);
        // All bits are set until invalidateAll replaces them with 0x40. That value still makes
        // every section of executeBindings run.
        mDirtyFlags = -1L;
        kurirButton.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        courierIconView = (View) bindings[1];
        courierIconView.setTag(null);
        courierIconView1 = (View) bindings[2];
        courierIconView1.setTag(null);
        primaryLabel = (TextView) bindings[4];
        primaryLabel.setTag(null);
        secondaryLabel = (TextView) bindings[5];
        secondaryLabel.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier bits are discarded. 0x40 alone is inside
            // every mask that executeBindings tests, so nothing is skipped.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock as the writers, so a change made on another
            // thread is seen.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 6 is the generated id of the view model variable; any other id is refused with false.
        if (6 == variableId) {
            setViewModel((CheckoutSellerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CheckoutSellerViewModel checkoutsellerviewmodel) {
        model = checkoutsellerviewmodel;
        synchronized (this) {
            // 0x20 makes the next executeBindings re-read every observable and re-register each
            // one against the new model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings. Slot n
        // sets dirty bit 1 << n in the handler below.
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return onChangeModelStatusCheckout((ObservableInt) object, fieldId);
            case 1:
                return onChangeModelStatusKurir((ObservableInt) object, fieldId);
            case 2:
                return onChangeModelStatusVisible((ObservableInt) object, fieldId);
            case 3:
                return onChangeModelOnProcess((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeModelInstruction((ObservableField) object, fieldId);
        }
    }

    private boolean onChangeModelStatusCheckout(ObservableInt observableint, int fieldId) {
        // In the data binding library, fieldId 0 means the whole observable changed. Any other
        // property id reports no change and sets no bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelStatusKurir(ObservableInt observableint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelStatusVisible(ObservableInt observableint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelOnProcess(ObservableBoolean observableboolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelInstruction(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A change that arrives while views are
            // being updated therefore sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int mapVisibility = 0;
        int detailVisibility = 0;
        int infoVisibility = 0;
        int secondaryVisibility = 0;
        int primaryVisibility = 0;
        String descriptionText = null;
        CheckoutSellerViewModel viewModel = model;
        // 0x7f covers the five field bits plus the model and full-invalidation bits. If none of
        // them is set, no observable is read.
        if ((0x7fL & dirtyFlags) != 0L) {
            // 0x61 is the map field bit 0x1 plus 0x20 and 0x40. The masks below follow the same
            // pattern with 0x2, 0x4, 0x8 and 0x10.
            if ((dirtyFlags & 0x61L) != 0L) {
                int mapValue = 0;
                ObservableInt observableint = null;
                if (viewModel != null) {
                    observableint = viewModel.getGosendMapVisible();
                }
                // Re-registering moves the slot 0 listener to the current model's field, or drops
                // it when the model is null.
                updateRegistration(0, observableint);
                if (observableint != null) {
                    // With no model or no field, the value stays 0, which equals View.VISIBLE.
                    mapValue = observableint.get();
                }
                mapVisibility = mapValue;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                int detailValue = 0;
                ObservableInt observableint2 = null;
                if (viewModel != null) {
                    observableint2 = viewModel.getGosendDetailVisible();
                }
                updateRegistration(1, observableint2);
                if (observableint2 != null) {
                    detailValue = observableint2.get();
                }
                detailVisibility = detailValue;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                int infoValue = 0;
                ObservableInt observableint3 = null;
                if (viewModel != null) {
                    observableint3 = viewModel.getGosendInfoVisible();
                }
                updateRegistration(2, observableint3);
                if (observableint3 != null) {
                    infoValue = observableint3.get();
                }
                infoVisibility = infoValue;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                boolean hasNote = false;
                ObservableBoolean observableboolean = null;
                if (viewModel != null) {
                    observableboolean = viewModel.getHasNote();
                }
                updateRegistration(3, observableboolean);
                if (observableboolean != null) {
                    hasNote = observableboolean.get();
                }
                // With no model or no field, hasNote stays false, so the primary label is visible
                // and the secondary label is gone.
                if (hasNote) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
                if (hasNote) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
                // While processing, the primary label is hidden and the secondary one shown
                primaryVisibility = hasNote ? View.GONE : View.VISIBLE;
                secondaryVisibility = hasNote ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                ObservableField<String> observablefield = null;
                String descriptionValue = null;
                if (viewModel != null) {
                    observablefield = viewModel.getDescriptionText();
                }
                updateRegistration(4, observablefield);
                if (observablefield != null) {
                    descriptionValue = observablefield.get();
                }
                // descriptionText stays null when the model or the field is missing, and both
                // labels then receive null text.
                descriptionText = descriptionValue;
            }
        }
        // The view updates reuse the same masks, so a view changes only when its own field, the
        // model or a full invalidation is pending. For example, dirty bits of 0x10 alone update
        // only the two label texts.
        if ((dirtyFlags & 0x64L) != 0L) {
            kurirButton.setVisibility(infoVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            courierIconView.setVisibility(mapVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            courierIconView1.setVisibility(detailVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            // Both labels show the same description text; only their visibility differs.
            BindingAdapters.setText(primaryLabel, descriptionText);
            BindingAdapters.setText(secondaryLabel, descriptionText);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            primaryLabel.setVisibility(primaryVisibility);
            secondaryLabel.setVisibility(secondaryVisibility);
            return;
        }
        return;
    }
}
