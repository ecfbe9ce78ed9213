/*
 * Dirty bits link the view model to the toolbar views: setViewModel and field callbacks set bits,
 * and executeBindings reads them once and updates only the views whose masks match. Mask 0xd
 * selects the title, 0xe the subtitle visibility and 0xc the navigation listener; bits 0x4 (new
 * view model) and 0x8 (full invalidation) fall in all three. The navigation listener is read from
 * a plain field, not an observable, so it refreshes only when the view model is replaced or
 * everything is invalidated.
 */
package unnamed;

import androidx.databinding.ObservableField;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.syrira.apps.R;

/**
 * Binds the web view toolbar to a StaticLoaderViewModel: title text, subtitle visibility and back
 * navigation.
 */
public class WebViewToolbarBinding extends WebViewLayoutBinding {

/**
 * Only the WebView is mapped by id, to slot 4; slots 0 to 3 hold the root layout, toolbar, title
 * and subtitle.
 */
public static final SparseIntArray sViewsWithIds;
static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webview, 4);
}
    public final ConstraintLayout rootLayout;
                public final TextView titleText;
        public final TextView subtitleView;

    public WebViewToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array, slots 0 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private WebViewToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Up to 2 observable fields are registered, the title and the subtitle visibility, as
        // local ids 0 and 1.
        super(bindingComponent, root, 2
        , (Toolbar) bindings[1]
        , (WebView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // The first bind may run with no view model: title null, subtitle visibility 0
        // (View.VISIBLE) and no navigation listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits; 0x8 alone matches all three masks 0xd, 0xe and 0xc.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 6 is the view model; any other id changes nothing and returns false.
            if (6 == variableId) {
                setViewModel((StaticLoaderViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StaticLoaderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 falls in 0xd, 0xe and 0xc, so all three views refresh.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets only its own bit, so a title change (0x1) skips the subtitle and
        // navigation updates, since 0x1 & 0xe and 0x1 & 0xc are both 0.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits set by changes arriving mid-bind land in the cleared field and are kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmWebViewStateSubtitleVisibilityGet = 0;
        android.view.View.OnClickListener navigationListener = null;
        java.lang.String vmWebViewStateTitleGet = null;
        StaticLoaderViewModel viewModel = this.viewModel;
        ObservableField<String> vmWebViewStateTitle = null;
        ObservableInt vmWebViewStateSubtitleVisibility = null;

        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read vm.title
                            vmWebViewStateTitle = viewModel.title;
                        }
                        // Moves the slot-0 listener to the current model's title field, or drops
                        // it when there is no model.
                        updateRegistration(0, vmWebViewStateTitle);

                        if (vmWebViewStateTitle != null) {
                            // read vm.title.get()
                            vmWebViewStateTitleGet = vmWebViewStateTitle.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read vm.subtitleVisibility
                            vmWebViewStateSubtitleVisibility = viewModel.subtitleVisibility;
                        }
                        updateRegistration(1, vmWebViewStateSubtitleVisibility);

                        if (vmWebViewStateSubtitleVisibility != null) {
                            // read vm.subtitleVisibility.get()
                            vmWebViewStateSubtitleVisibilityGet = vmWebViewStateSubtitleVisibility.get();
                        }
                }
                // 0xc holds no field bit, so a listener changed on the same view model reaches the
                // toolbar only after bit 0x4 or 0x8 is set.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read vm::onNavigationBack
                            navigationListener = viewModel.onNavigationBack;
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.setText(this.titleText, vmWebViewStateTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A missing model or field gives 0 here, which is View.VISIBLE.
            this.subtitleView.setVisibility(vmWebViewStateSubtitleVisibilityGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null listener from a missing view model replaces any earlier navigation handler
            // with null.
            this.toolbar.setNavigationOnClickListener(navigationListener);
        }
    }
        // dirty flag
        public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.subtitleVisibility
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
