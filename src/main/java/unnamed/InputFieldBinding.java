/*
 * Binds a text-input layout to a CreateAddressViewModel3, including two-way text. Each of the
 * model's seven observables has a local field id from 0 to 6 and a dirty bit 1 << id.
 * onFieldChange sets that bit, setVariable sets 128 for a new model and invalidateAll sets 256.
 * executeBindings snapshots and clears the flags, re-reads only the dirty observables and writes
 * them to the views. Text the user types in inputField flows back through mEditTextWatcher into
 * model.inputText.
 */
package unnamed;

import androidx.databinding.ObservableField;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.syrira.apps.R;

public class InputFieldBinding extends BaseInputBinding {
    /**
     * Maps the layout ids of views that have no binding expressions to their slots in the bindings
     * array; input_wp goes to slot 6, the FrameLayout passed to the super constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    public OnChangedCallback mEditTextWatcher;
    public long mDirtyFlags;
    public final LinearLayout mRootLayout;
    public final AppCompatImageView mClearButton;
    public final AppCompatImageView mPrefixIcon;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_wp, 6);
    }

    private static Object[] mapViews(DataBindingComponent parent, View viewRoot) {
        // Seven slots, as the casts below read them: 0 is the root LinearLayout, 1 and 5 are
        // TextViews, 2 is the EditText, 3 and 4 are image views, and 6 is input_wp.
        return ViewDataBinding.mapBindings(parent, viewRoot, 7, null, sViewsWithIds);
    }

    public InputFieldBinding(DataBindingComponent parent, View viewRoot) {
        this(parent, viewRoot, mapViews(parent, viewRoot));
    }

    // The views are mapped once and handed to the super constructor through this one
    private InputFieldBinding(DataBindingComponent parent, View viewRoot, Object[] bindings) {
        super(parent, viewRoot, 7, (EditText) bindings[2], (FrameLayout) bindings[6], (TextView) bindings[1], (TextView) bindings[5]);

        // Runs when inputField's text changes and copies it into model.inputText. If the model or
        // its inputText is null, the text is dropped.
        mEditTextWatcher = new OnChangedCallback() {
            @Override
            public void onChanged() {
                String inputTextVal = BindingAdapters.getTextValue(inputField);

                CreateAddressViewModel3 tempModel = InputFieldBinding.this.model;
                boolean inputTextComp = tempModel != null ? true : false;
                if (inputTextComp) {
                    ObservableField<String> inputText = tempModel.inputText;

                    boolean inputTextValNotNull = inputText != null ? true : false;
                    if (inputTextValNotNull) {
                        inputText.set(inputTextVal);
                    }
                }
            }
        };

        // Starts with every bit set; the invalidateAll at the end of the constructor narrows this
        // to 256.
        mDirtyFlags = -1L;

        inputField.setTag(null);
        titleText.setTag(null);

        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        mClearButton = (AppCompatImageView) bindings[3];
        mClearButton.setTag(null);
        mPrefixIcon = (AppCompatImageView) bindings[4];
        mPrefixIcon.setTag(null);
        errorLabel.setTag(null);

        setRootTag(viewRoot);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced. 256 is bit 8 and is
            // included in every mask in executeBindings, so a full pass re-reads all seven
            // observables and also attaches the text watcher.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the model; any other id returns false and is ignored.
        if (6 == variableId) {
            this.model = (CreateAddressViewModel3) variable;
            synchronized (this) {
                // Bit 128 is also part of every field mask, so a new model re-reads and
                // re-registers all seven observables against it.
                mDirtyFlags |= 128L;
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
                ObservableInt modelInvalidVisibility = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    result = true;
                    break;
                }
                break;
            case 1:
                ObservableField<String> modelTitle = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                    result = true;
                    break;
                }
                break;
            case 2:
                ObservableField<String> modelHintText = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                    result = true;
                    break;
                }
                break;
            case 3:
                ObservableInt modelValidVisibility = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                    result = true;
                    break;
                }
                break;
            case 4:
                ObservableField<String> modelInputText = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 16L;
                    }
                    result = true;
                    break;
                }
                break;
            case 5:
                ObservableField<String> modelErrorText = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 32L;
                    }
                    result = true;
                    break;
                }
                break;
            case 6:
                ObservableInt modelHintVisibility = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 64L;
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
        String modelHintTextGet = null;
        String modelTitleGet = null;
        int modelHintVisibilityGet = 0;
        String modelErrorTextGet = null;
        String modelInputTextGet = null;
        int modelValidVisibilityGet = 0;
        int modelInvalidVisibilityGet = 0;
        // Taking and clearing the flags under the lock means a change that arrives during the pass
        // sets new bits for the next pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CreateAddressViewModel3 model = this.model;
        // 511 covers all nine bits, so the reads below run only if something is dirty.
        if ((511 & dirtyFlags) != 0) {
            // Each mask is a field bit plus 128 plus 256; for example, 385 = 1 + 128 + 256 fires
            // on an invalidVisibility change, a new model, or a full invalidation.
            if ((dirtyFlags & 385) != 0) {
                ObservableInt modelInvalidVisibility = model != null ? model.invalidVisibility : null;
                // Points listener slot 0 at the current observable, or clears it when that is
                // null, so later changes reach onFieldChange with id 0.
                updateRegistration(0, modelInvalidVisibility);
                if (modelInvalidVisibility != null) {
                    modelInvalidVisibilityGet = modelInvalidVisibility.get();
                }
            }
            if ((dirtyFlags & 386) != 0) {
                ObservableField<String> modelTitle = model != null ? model.title : null;
                updateRegistration(1, modelTitle);
                if (modelTitle != null) {
                    modelTitleGet = modelTitle.get();
                }
            }
            if ((dirtyFlags & 388) != 0) {
                ObservableField<String> modelHintText = model != null ? model.hintText : null;
                updateRegistration(2, modelHintText);
                if (modelHintText != null) {
                    modelHintTextGet = modelHintText.get();
                }
            }
            if ((dirtyFlags & 392) != 0) {
                ObservableInt modelValidVisibility = model != null ? model.validVisibility : null;
                updateRegistration(3, modelValidVisibility);
                if (modelValidVisibility != null) {
                    modelValidVisibilityGet = modelValidVisibility.get();
                }
            }
            if ((dirtyFlags & 400) != 0) {
                ObservableField<String> modelInputText = model != null ? model.inputText : null;
                updateRegistration(4, modelInputText);
                if (modelInputText != null) {
                    modelInputTextGet = modelInputText.get();
                }
            }
            if ((dirtyFlags & 416) != 0) {
                ObservableField<String> modelErrorText = model != null ? model.errorText : null;
                updateRegistration(5, modelErrorText);
                if (modelErrorText != null) {
                    modelErrorTextGet = modelErrorText.get();
                }
            }
            if ((dirtyFlags & 448) != 0) {
                ObservableInt modelHintVisibility = model != null ? model.hintVisibility : null;
                updateRegistration(6, modelHintVisibility);
                if (modelHintVisibility != null) {
                    modelHintVisibilityGet = modelHintVisibility.get();
                }
            }
        }
        // Each view is written only when its bit is set. With a null model the defaults, null text
        // and visibility 0, are what get written.
        if ((dirtyFlags & 388) != 0) {
            inputField.setHint(modelHintTextGet);
        }
        if ((dirtyFlags & 400) != 0) {
            BindingAdapters.setText(inputField, modelInputTextGet);
        }
        if ((dirtyFlags & 256) != 0) {
            // Bit 256 is set only by invalidateAll, so the watcher is attached on a full pass, not
            // on each field change.
            BindingAdapters.setTextWatcher(inputField, null, null, null, mEditTextWatcher);
        }
        if ((dirtyFlags & 386) != 0) {
            BindingAdapters.setText(titleText, modelTitleGet);
        }
        if ((dirtyFlags & 392) != 0) {
            // The visibility ints go straight to setVisibility, so the model must hold View
            // visibility constants. validVisibility drives the clear button, invalidVisibility the
            // prefix icon, and hintVisibility the error label.
            mClearButton.setVisibility(modelValidVisibilityGet);
        }
        if ((dirtyFlags & 385) != 0) {
            mPrefixIcon.setVisibility(modelInvalidVisibilityGet);
        }
        if ((dirtyFlags & 416) != 0) {
            BindingAdapters.setText(errorLabel, modelErrorTextGet);
        }
        if ((dirtyFlags & 448) != 0) {
            errorLabel.setVisibility(modelHintVisibilityGet);
        }
    }
}
