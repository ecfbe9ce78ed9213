/*
 * Binds a shipping-info layout to a CheckoutSummaryViewModel using dirty bits. Seven observables
 * of the model each own bit 1 << id, and a new model sets 128 and invalidateAll sets 256.
 * executeBindings snapshots and clears the flags, re-reads only the observables whose masks match
 * and pushes the values into text views and row visibilities. Unlike a two-way binding, it only
 * flows from the model to the views.
 */
package unnamed;

import androidx.databinding.ObservableField;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ShippingInfoBinding extends BaseDataBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Set to -1 as the object is built; the invalidateAll at the end of the constructor replaces
     * it with 256.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mShippingRow;
    public final LinearLayout mCostRow;
    public final LinearLayout mDeliveryRow;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 10 hold the views without binding expressions, the two labels, a second fee
        // text and product_rv; all four are passed to the super constructor.
        sViewsWithIds.put(R.id.dikirim_dari_label, 7);
        sViewsWithIds.put(R.id.biaya_kirim_label, 8);
        sViewsWithIds.put(R.id.biaya_kirim_text2, 9);
        sViewsWithIds.put(R.id.product_rv, 10);
    }

    private static Object[] mapViews(DataBindingComponent parent, View viewRoot) {
        // Eleven slots: 0, 2 and 4 are the row LinearLayouts kept here, and the others are passed
        // to the super constructor.
        return ViewDataBinding.mapBindings(parent, viewRoot, 11, null, sViewsWithIds);
    }

    public ShippingInfoBinding(DataBindingComponent parent, View viewRoot) {
        this(parent, viewRoot, mapViews(parent, viewRoot));
    }

    // The views are mapped once and handed to the super constructor through this one
    private ShippingInfoBinding(DataBindingComponent parent, View viewRoot, Object[] bindings) {
        super(parent, viewRoot, 7, (TextView) bindings[8], (TextView) bindings[5], (HtmlTextView) bindings[9], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[6], (RecyclerView) bindings[10], (TextView) bindings[1]);
        this.rateText.setTag(null);
        this.sellerCityText.setTag(null);
        this.errorMessageText.setTag(null);
        this.mShippingRow = (LinearLayout) bindings[0];
        this.mShippingRow.setTag(null);
        this.mCostRow = (LinearLayout) bindings[2];
        this.mCostRow.setTag(null);
        this.mDeliveryRow = (LinearLayout) bindings[4];
        this.mDeliveryRow.setTag(null);
        this.deliveryNoText.setTag(null);
        setRootTag(viewRoot);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is in every mask in executeBindings, so one full pass re-reads all seven
            // observables and writes every bound view.
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6, the model, is accepted; any other id returns false.
        if (6 == variableId) {
            this.model = (CheckoutSummaryViewModel) variable;
            synchronized (this) {
                // A new model sets 128, which every field mask includes, so all observables are
                // re-registered on it.
                this.mDirtyFlags |= 128L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
            return variableSet;
        }
        variableSet = false;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                ObservableField<String> modelRateText = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    result = true;
                    break;
                }
                break;
            case 1:
                ObservableField<String> modelSellerCityText = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    result = true;
                    break;
                }
                break;
            case 2:
                ObservableInt modelErrorVisibility = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                    result = true;
                    break;
                }
                break;
            case 3:
                ObservableField<String> modelDeliveryNoText = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                    result = true;
                    break;
                }
                break;
            case 4:
                ObservableField<String> modelErrorMessageText = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16L;
                    }
                    result = true;
                    break;
                }
                break;
            case 5:
                ObservableInt modelSummaryVisibility = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32L;
                    }
                    result = true;
                    break;
                }
                break;
            case 6:
                ObservableInt modelPontaVisibility = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64L;
                    }
                    result = true;
                    break;
                }
                break;
        }
        return result;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String modelRateTextGet = null;
        String modelSellerCityTextGet = null;
        int modelErrorVisibilityGet = 0;
        String modelDeliveryNoTextGet = null;
        String modelErrorMessageTextGet = null;
        int modelSummaryVisibilityGet = 0;
        int modelPontaVisibilityGet = 0;
        synchronized (this) {
            // Cleared under the lock so bits set during this pass carry over to the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CheckoutSummaryViewModel model = this.model;
        if ((511 & dirtyFlags) != 0) {
            // Masks add 128 and 256 to the field bit; for example, 392 = 8 + 128 + 256 re-reads
            // deliveryNoText on its own change, a new model or a full pass.
            if ((dirtyFlags & 385) != 0) {
                ObservableField<String> modelRateText = model != null ? model.rateText : null;
                // Moves listener slot 0 to the current model's observable, or unregisters it when
                // the model or field is null.
                updateRegistration(0, modelRateText);
                if (modelRateText != null) {
                    modelRateTextGet = modelRateText.get();
                }
            }
            if ((dirtyFlags & 386) != 0) {
                ObservableField<String> modelSellerCityText = model != null ? model.sellerCityText : null;
                updateRegistration(1, modelSellerCityText);
                if (modelSellerCityText != null) {
                    modelSellerCityTextGet = modelSellerCityText.get();
                }
            }
            if ((dirtyFlags & 388) != 0) {
                ObservableInt modelErrorVisibility = model != null ? model.errorVisibility : null;
                updateRegistration(2, modelErrorVisibility);
                if (modelErrorVisibility != null) {
                    modelErrorVisibilityGet = modelErrorVisibility.get();
                }
            }
            if ((dirtyFlags & 392) != 0) {
                ObservableField<String> modelDeliveryNoText = model != null ? model.deliveryNoText : null;
                updateRegistration(3, modelDeliveryNoText);
                if (modelDeliveryNoText != null) {
                    modelDeliveryNoTextGet = modelDeliveryNoText.get();
                }
            }
            if ((dirtyFlags & 400) != 0) {
                ObservableField<String> modelErrorMessageText = model != null ? model.errorMessageText : null;
                updateRegistration(4, modelErrorMessageText);
                if (modelErrorMessageText != null) {
                    modelErrorMessageTextGet = modelErrorMessageText.get();
                }
            }
            if ((dirtyFlags & 416) != 0) {
                ObservableInt modelSummaryVisibility = model != null ? model.summaryVisibility : null;
                updateRegistration(5, modelSummaryVisibility);
                if (modelSummaryVisibility != null) {
                    modelSummaryVisibilityGet = modelSummaryVisibility.get();
                }
            }
            if ((dirtyFlags & 448) != 0) {
                ObservableInt modelPontaVisibility = model != null ? model.pontaVisibility : null;
                updateRegistration(6, modelPontaVisibility);
                if (modelPontaVisibility != null) {
                    modelPontaVisibilityGet = modelPontaVisibility.get();
                }
            }
        }
        if ((dirtyFlags & 385) != 0) {
            BindingAdapters.setText(this.rateText, modelRateTextGet);
        }
        if ((dirtyFlags & 386) != 0) {
            BindingAdapters.setText(this.sellerCityText, modelSellerCityTextGet);
        }
        // errorMessageText takes its text from field 4 and its visibility from field 2, so each
        // updates without the other.
        if ((dirtyFlags & 400) != 0) {
            BindingAdapters.setText(this.errorMessageText, modelErrorMessageTextGet);
        }
        if ((dirtyFlags & 388) != 0) {
            this.errorMessageText.setVisibility(modelErrorVisibilityGet);
        }
        if ((dirtyFlags & 448) != 0) {
            // pontaVisibility drives mCostRow, while mShippingRow is never updated after its tag
            // is cleared.
            this.mCostRow.setVisibility(modelPontaVisibilityGet);
        }
        if ((dirtyFlags & 416) != 0) {
            // One summaryVisibility value hides or shows both the delivery row and the delivery
            // number text together.
            this.mDeliveryRow.setVisibility(modelSummaryVisibilityGet);
            this.deliveryNoText.setVisibility(modelSummaryVisibilityGet);
        }
        if ((dirtyFlags & 392) != 0) {
            BindingAdapters.setText(this.deliveryNoText, modelDeliveryNoTextGet);
        }
    }
}
