/*
 * Binds one seller row of a checkout screen to a CheckoutSellerViewModel, adding its own views to
 * those held by ProductCardBinding. Changes come in three ways: setVariable installs a presenter,
 * invalidateAll forces a full refresh, and onFieldChange reports that one of the presenter's
 * observables changed. Each of these sets a bit in mDirtyFlags. executeBindings later takes and
 * clears those bits, re-reads and re-registers only the affected observables, and pushes text,
 * visibility and click handlers into the views. Two inverse listeners copy typed text from the two
 * EditTexts back into view model fields, and the nested click classes turn taps into view model or
 * SellerItemListener calls. The two included layouts keep their own bindings, which are
 * invalidated, checked and executed together with this one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.data.listeners.ActionListener;
import com.syrira.apps.data.local.CheckoutSellerItem;

public class CheckoutSellerItemBinding extends ProductCardBinding {
    /**
     * Sized to the 64 slots (0 to 63) that mapBindings fills. The static block records which of
     * those slots hold included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(64);
    /**
     * Maps resource ids of views that have no binding expressions to slots 49 to 63, so
     * mapBindings can find them by id instead of by tag.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * The seven click listener fields stay null until executeBindings first runs with a presenter.
     * From then on the same objects are reused and pointed at whichever presenter is current.
     */
    public SendClickListener sendListener;
    public AddressChangeClickListener addressChangeListener;
    public ToggleDetailClickListener toggleDetailListener;
    public StoreChangeClickListener storeChangeListener;
    public PickupClickListener pickupListener;
    public AddressLocationClickListener addressLocationListener;
    public ToggleClickListener toggleListener;
    // Two-way binding: pushes the edited text of sellerNoteContainer back into the view model.
    public InverseBindingListener sellerNoteTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of searchInput. The null checks mean an edit is silently
            // dropped when no presenter is bound or it returns no error message field. Setting the
            // field fires onFieldChange slot 9, which marks bit 9 and requests a rebind of
            // searchInput from that same field.
            String text = BindingAdapters.getTextValue(CheckoutSellerItemBinding.this.searchInput);
            CheckoutSellerViewModel viewModel = CheckoutSellerItemBinding.this.presenter;
            if (viewModel != null) {
                ObservableField<String> errorMessage = viewModel.getErrorMessageText();
                if (errorMessage != null) {
                    errorMessage.set(text);
                }
            }
        }
    };
    // Two-way binding: pushes the edited text of warningInput back into the view model.
    public InverseBindingListener warningInputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads quantityInput and stores the text in the warning message field. As above,
            // nothing is stored without a presenter. The set fires slot 8, so bit 9's counterpart,
            // bit 8, drives the text back into quantityInput on the next pass.
            String text = BindingAdapters.getTextValue(CheckoutSellerItemBinding.this.quantityInput);
            CheckoutSellerViewModel viewModel = CheckoutSellerItemBinding.this.presenter;
            if (viewModel != null) {
                ObservableField<String> warningMessage = viewModel.getWarningMessageText();
                if (warningMessage != null) {
                    warningMessage.set(text);
                }
            }
        }
    };
    /**
     * Bits 0 to 33 match the onFieldChange slots, bit 34 marks a new presenter and bit 35 a full
     * invalidation. Every read and write happens inside synchronized(this), because the change
     * callbacks and executeBindings share it.
     */
    public long mDirtyFlags;
    /**
     * These fields, beyond those of ProductCardBinding, are cast from fixed slots in the private
     * constructor. For example, sellerHeaderLayout is slot 0 and namaDivider is slot 9.
     */
    public final LinearLayout sellerHeaderLayout;
    public final TextView sellerHeaderText;
    public final View sellerHeaderDivider;
    public final LinearLayout sellerContentLayout;
    public final View shipmentDivider;
    public final View contentDivider;
    public final LinearLayout expandedContentLayout;
    public final LinearLayout collapsedContentLayout;
    public final View addressLocationView;
    public final View warningDivider;
    public final View stockWarningView;
    public final TextView stockWarningLabel;
    public final TextView stockWarningStatus;
    public final ProgressBar loadingProgress;
    public final FrameLayout kurirLoadingFrame;
    public final TextView namaLabel;
    public final View namaDivider;

    static {
        // Slot 15, later stored as sellerContentLayout, includes layout_co_jadwal_box. Its binding
        // lands in slot 48 and becomes the ItemViewBinding passed to the superclass.
        includedLayouts.setIncludes(15, new String[]{"layout_co_jadwal_box"}, new int[]{48},
                new int[]{com.syrira.apps.R.layout.layout_co_jadwal_box});
        // Slot 34, a FrameLayout handed to the superclass, includes layout_co_info_box. Its
        // binding lands in slot 47 and becomes the BannerBinding.
        includedLayouts.setIncludes(34, new String[]{"layout_co_info_box"}, new int[]{47},
                new int[]{com.syrira.apps.R.layout.layout_co_info_box});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.syrira.apps.R.id.seller_header_wp, 49);
        viewsWithIds.put(com.syrira.apps.R.id.seller_content_wp, 50);
        viewsWithIds.put(com.syrira.apps.R.id.shipment_group_wp, 51);
        viewsWithIds.put(com.syrira.apps.R.id.content_wp, 52);
        viewsWithIds.put(com.syrira.apps.R.id.alamat_tujuan_lb, 53);
        viewsWithIds.put(com.syrira.apps.R.id.alamat_tujuan_box, 54);
        viewsWithIds.put(com.syrira.apps.R.id.alamat_toko_lb, 55);
        viewsWithIds.put(com.syrira.apps.R.id.alamat_toko_box, 56);
        viewsWithIds.put(com.syrira.apps.R.id.kurir_lb, 57);
        viewsWithIds.put(com.syrira.apps.R.id.kurir_recycler, 58);
        viewsWithIds.put(com.syrira.apps.R.id.stok_lb, 59);
        viewsWithIds.put(com.syrira.apps.R.id.stok_status_wp, 60);
        viewsWithIds.put(com.syrira.apps.R.id.nama_lb, 61);
        viewsWithIds.put(com.syrira.apps.R.id.keterangan_lb, 62);
        // product_group_rv takes slot 63, the last of the 64 slots the array holds.
        viewsWithIds.put(com.syrira.apps.R.id.product_group_rv, 63);
    }

    /**
     * mapBindings walks the inflated view tree once and fills a 64-slot array using the include
     * and id tables above. The private constructor then casts each view from its slot.
     */
    public CheckoutSellerItemBinding(DataBindingComponent datcBindingComponent, View view) {
        this(datcBindingComponent, view, mapBindings(datcBindingComponent, view, 64, includedLayouts, viewsWithIds));
    }

    private CheckoutSellerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 34 is the number of observable slots this binding can register (0 to 33, matching
        // onFieldChange). The argument order must match ProductCardBinding's constructor exactly,
        // because each slot is cast to the type expected at that position; a mismatch throws
        // ClassCastException when the row is inflated.
        super(bindingComponent, root, 34,
                (FrameLayout) bindings[23], (LinearLayout) bindings[56], (TextView) bindings[28],
                (TextView) bindings[32], (LinearLayout) bindings[31], (TextView) bindings[55],
                (TextView) bindings[30], (ConstraintLayout) bindings[27], (LinearLayout) bindings[54],
                (TextView) bindings[17], (TextView) bindings[21], (LinearLayout) bindings[20],
                (TextView) bindings[53], (TextView) bindings[19], (ConstraintLayout) bindings[16],
                (View) bindings[14], (FrameLayout) bindings[11], (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[4], (FrameLayout) bindings[3], (NestedScrollView) bindings[52],
                (EditText) bindings[43], (TextView) bindings[62], (LinearLayout) bindings[42],
                (View) bindings[10], (FrameLayout) bindings[7], (FrameLayout) bindings[34],
                (TextView) bindings[57], (RecyclerView) bindings[58], (ConstraintLayout) bindings[33],
                (BannerBinding) bindings[47],
                (ItemViewBinding) bindings[48],
                (TextView) bindings[61], (LinearLayout) bindings[40], (EditText) bindings[41],
                (RecyclerView) bindings[63], (FrameLayout) bindings[44], (TextView) bindings[46],
                (TextView) bindings[2], (ConstraintLayout) bindings[50], (View) bindings[6],
                (ConstraintLayout) bindings[49], (TextView) bindings[1], (LinearLayout) bindings[51],
                (TextView) bindings[59], (FrameLayout) bindings[60], (ConstraintLayout) bindings[35]);
        // Marks every bit dirty. invalidateAll at the end of the constructor then replaces this
        // with bit 35 alone, which still satisfies every 0xc..., 0xd... and 0xe... mask in
        // executeBindings.
        this.mDirtyFlags = -1L;
        // Clears the view tags that mapBindings used to locate each view, so the views no longer
        // carry those markers once the binding holds them.
        this.frameRoot.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.headerRow.setTag(null);
        this.priceText.setTag(null);
        this.cardLayout.setTag(null);
        this.quantityText.setTag(null);
        this.discountText.setTag(null);
        this.footerRow.setTag(null);
        this.totalText.setTag(null);
        this.summaryLayout.setTag(null);
        this.dividerView.setTag(null);
        this.imageContainer.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.overlayFrame.setTag(null);
        this.searchInput.setTag(null);
        this.actionRow.setTag(null);
        this.separatorView.setTag(null);
        this.bottomFrame.setTag(null);
        this.topFrame.setTag(null);
        this.rootLayout.setTag(null);
        // Fields declared in this class are assigned from their slots here. Being final, they must
        // be set in the constructor.
        this.sellerHeaderLayout = (LinearLayout) bindings[0];
        this.sellerHeaderLayout.setTag(null);
        this.sellerHeaderText = (TextView) bindings[12];
        this.sellerHeaderText.setTag(null);
        this.sellerHeaderDivider = (View) bindings[13];
        this.sellerHeaderDivider.setTag(null);
        this.sellerContentLayout = (LinearLayout) bindings[15];
        this.sellerContentLayout.setTag(null);
        this.shipmentDivider = (View) bindings[18];
        this.shipmentDivider.setTag(null);
        this.contentDivider = (View) bindings[22];
        this.contentDivider.setTag(null);
        this.expandedContentLayout = (LinearLayout) bindings[24];
        this.expandedContentLayout.setTag(null);
        this.collapsedContentLayout = (LinearLayout) bindings[25];
        this.collapsedContentLayout.setTag(null);
        this.addressLocationView = (View) bindings[26];
        this.addressLocationView.setTag(null);
        this.warningDivider = (View) bindings[29];
        this.warningDivider.setTag(null);
        this.stockWarningView = (View) bindings[36];
        this.stockWarningView.setTag(null);
        this.stockWarningLabel = (TextView) bindings[37];
        this.stockWarningLabel.setTag(null);
        this.stockWarningStatus = (TextView) bindings[38];
        this.stockWarningStatus.setTag(null);
        this.loadingProgress = (ProgressBar) bindings[39];
        this.loadingProgress.setTag(null);
        this.kurirLoadingFrame = (FrameLayout) bindings[45];
        this.kurirLoadingFrame.setTag(null);
        this.namaLabel = (TextView) bindings[8];
        this.namaLabel.setTag(null);
        this.namaDivider = (View) bindings[9];
        this.namaDivider.setTag(null);
        this.toolbarRow.setTag(null);
        this.quantityInput.setTag(null);
        this.progressFrame.setTag(null);
        this.emptyText.setTag(null);
        this.errorText.setTag(null);
        this.shadowView.setTag(null);
        this.badgeText.setTag(null);
        this.bottomLayout.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind and invalidates both included bindings along with it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: only bit 35 remains set. Every update mask in
            // executeBindings includes bit 35, so all views refresh. For example, 0x800000000 &
            // 34359738368 is non-zero, so the text watchers are installed again.
            this.mDirtyFlags = 34359738368L;
        }
        // Included layouts track their own dirty state, so they are invalidated separately before
        // the rebind is requested.
        this.bannerBinding.invalidateAll();
        this.itemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own pending bits first, under the same lock the writers use.
            // The children are consulted only when this binding is clean.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.bannerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.itemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Variable id 6 is the only one this binding accepts. Any other id leaves all state
        // untouched and returns false.
        if (6 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed for id 6.
            // Null is allowed and makes every observable read fall back to null or 0.
            this.presenter = (CheckoutSellerViewModel) variable;
            synchronized (this) {
                // Bit 34 is part of every per-field mask in executeBindings, so all 34 observables
                // are re-read and re-registered from the new presenter.
                this.mDirtyFlags |= 17179869184L;
            }
            // Notifies observers of this binding that variable 6 changed, then schedules
            // executeBindings.
            notifyPropertyChanged(6);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so slot
        // n here means the n-th observable registered there. Each handler turns it into bit n of
        // mDirtyFlags. The casts are unchecked and rely on that slot pairing. Unknown slots return
        // false and request no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStorePickerLabelText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelAddressText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelPickupBlockVisibility((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelWarningBlockVisibility((ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelScheduleVisible((ObservableInt) object, fieldId);
            case 5:
                return onChangeViewModelStoreSectionVisible((ObservableInt) object, fieldId);
            case 6:
                return onChangeViewModelSellerName((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelShipmentBlockVisible((ObservableInt) object, fieldId);
            case 8:
                return onChangeViewModelWarningMessage((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModelErrorMessage((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeViewModelShowAddressWarning((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeViewModelStoreErrorLabel((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeViewModelHasNote((ObservableBoolean) object, fieldId);
            case 13:
                return onChangeViewModelSendingBlockVisible((ObservableInt) object, fieldId);
            case 14:
                return onChangeViewModelAddressHasLatLng((ObservableBoolean) object, fieldId);
            case 15:
                // Slots 15 and 30 are the two included bindings rather than presenter fields.
                return onChangeScheduleBox((ItemViewBinding) object, fieldId);
            case 16:
                return onChangeViewModelStoreHasErrorToggled((ObservableBoolean) object, fieldId);
            case 17:
                return onChangeViewModelStoreName((ObservableField<String>) object, fieldId);
            case 18:
                return onChangeViewModelStockAvailable((ObservableBoolean) object, fieldId);
            case 19:
                return onChangeViewModelDetailLabelText((ObservableField<String>) object, fieldId);
            case 20:
                return onChangeViewModelCourierBlockVisibility((ObservableInt) object, fieldId);
            case 21:
                return onChangeViewModelStockCheckVisible((ObservableInt) object, fieldId);
            case 22:
                return onChangeViewModelGosendInfoBlockVisible((ObservableInt) object, fieldId);
            case 23:
                return onChangeViewModelSendingAvailability((ObservableInt) object, fieldId);
            case 24:
                return onChangeViewModelAddressWarningStatus((ObservableField<String>) object, fieldId);
            case 25:
                return onChangeViewModelPickupAvailability((ObservableInt) object, fieldId);
            case 26:
                return onChangeViewModelErrorVisibility((ObservableInt) object, fieldId);
            case 27:
                return onChangeViewModelSellerAddressVisible((ObservableInt) object, fieldId);
            case 28:
                return onChangeViewModelHasInfoName((ObservableBoolean) object, fieldId);
            case 29:
                return onChangeViewModelDestinationBlockVisible((ObservableInt) object, fieldId);
            case 30:
                return onChangeInfoBox((BannerBinding) object, fieldId);
            case 31:
                return onChangeViewModelSellerAddress((ObservableField<String>) object, fieldId);
            case 32:
                return onChangeViewModelShowDetailsVisible((ObservableInt) object, fieldId);
            case 33:
                return onChangeViewModelCourierListVisible((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 is the whole-value change an observable reports when it is set. Any other property
     * id returns false, so no rebind is requested. Every handler below follows this pattern with
     * its own bit.
     */
    private boolean onChangeViewModelStorePickerLabelText(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0 (value 1) makes the next pass re-read getStorePickerLabel and set titleText's
            // text through mask 0xc00000001, which is bit 0 plus bits 34 and 35.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelAddressText(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 (value 2) re-reads getAddressText into totalText.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelPickupBlockVisibility(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 (value 4) re-reads getPickupBlockVisible and applies it to both
            // sellerHeaderText and sellerHeaderDivider.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelWarningBlockVisibility(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 3 (value 8) re-reads getWarningBlockVisible for toolbarRow's visibility.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelScheduleVisible(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 (value 16) re-reads getScheduleVisible for loadingProgress's visibility.
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelStoreSectionVisible(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 5 (value 32) re-reads getStoreSectionVisible for rootLayout's visibility.
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelSellerName(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 6 (value 64) re-reads getSellerName into badgeText.
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelShipmentBlockVisible(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 7 (value 128) re-reads getShipmentBlockVisible for summaryLayout.
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelWarningMessage(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 (value 256) re-reads getWarningMessageText into quantityInput. This is the
            // same field warningInputTextListener writes.
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeViewModelErrorMessage(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 9 (value 512) re-reads getErrorMessageText into searchInput. This is the same
            // field sellerNoteTextListener writes.
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeViewModelShowAddressWarning(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 10 (value 1024) re-reads getAddressWarningVisible, a boolean turned into a
            // visibility for footerRow and shipmentDivider.
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeViewModelStoreErrorLabel(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 11 (value 2048) re-reads getStoreErrorText into subtitleText.
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangeViewModelHasNote(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 12 (value 4096) re-reads getHasNote, turned into a visibility for overlayFrame
            // and shadowView.
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    private boolean onChangeViewModelSendingBlockVisible(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 13 (value 8192) re-reads getSendingBlockVisible for namaLabel and namaDivider.
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    private boolean onChangeViewModelAddressHasLatLng(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 14 (value 16384) re-reads getAddressHasLatLng, which decides which of
            // expandedContentLayout and collapsedContentLayout shows.
            this.mDirtyFlags |= 16384;
        }
        return true;
    }

    private boolean onChangeScheduleBox(ItemViewBinding scheduleBox, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 15 (value 32768) is excluded from the outer mask in executeBindings. A change in
            // the included ItemViewBinding therefore re-reads no observable here; only
            // executeBindingsOn at the end handles it.
            this.mDirtyFlags |= 32768;
        }
        return true;
    }

    private boolean onChangeViewModelStoreHasErrorToggled(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 (value 65536) re-reads getStoreErrorVisible, turned into a visibility for
            // headerRow and warningDivider.
            this.mDirtyFlags |= 65536;
        }
        return true;
    }

    private boolean onChangeViewModelStoreName(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 17 (value 131072) re-reads getStoreNameText into priceText.
            this.mDirtyFlags |= 131072;
        }
        return true;
    }

    private boolean onChangeViewModelStockAvailable(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 18 (value 262144) re-reads getStockAvailable, which sets opposite visibilities
            // on the stock warning views and stockWarningStatus.
            this.mDirtyFlags |= 262144;
        }
        return true;
    }

    private boolean onChangeViewModelDetailLabelText(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 19 (value 524288) re-reads getShowDetailsText into emptyText.
            this.mDirtyFlags |= 524288;
        }
        return true;
    }

    private boolean onChangeViewModelCourierBlockVisibility(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 20 (value 1048576) re-reads getCourierBlockVisible for frameRoot and
            // contentDivider.
            this.mDirtyFlags |= 1048576;
        }
        return true;
    }

    private boolean onChangeViewModelStockCheckVisible(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 21 (value 2097152) re-reads getStockCheckVisible for bottomLayout.
            this.mDirtyFlags |= 2097152;
        }
        return true;
    }

    private boolean onChangeViewModelGosendInfoBlockVisible(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 22 (value 4194304) re-reads the slot 22 ObservableInt for topFrame's visibility.
            this.mDirtyFlags |= 4194304;
        }
        return true;
    }

    private boolean onChangeViewModelSendingAvailability(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 23 (value 8388608) re-reads getSendingVisible for bottomFrame.
            this.mDirtyFlags |= 8388608;
        }
        return true;
    }

    private boolean onChangeViewModelAddressWarningStatus(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 24 (value 16777216) re-reads getAddressWarningText into discountText.
            this.mDirtyFlags |= 16777216;
        }
        return true;
    }

    private boolean onChangeViewModelPickupAvailability(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 25 (value 33554432) re-reads getPickupVisible for imageContainer.
            this.mDirtyFlags |= 33554432;
        }
        return true;
    }

    private boolean onChangeViewModelErrorVisibility(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 26 (value 67108864) re-reads getErrorBlockVisible for actionRow.
            this.mDirtyFlags |= 67108864;
        }
        return true;
    }

    private boolean onChangeViewModelSellerAddressVisible(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 27 (value 134217728) re-reads getSellerAddressVisible for errorText's
            // visibility. errorText's text is driven separately by bit 31.
            this.mDirtyFlags |= 134217728;
        }
        return true;
    }

    private boolean onChangeViewModelHasInfoName(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 28 (value 268435456) re-reads getHasInfoName, which swaps leftIcon and
            // rightIcon. ToggleDetailClickListener sets this flag.
            this.mDirtyFlags |= 268435456;
        }
        return true;
    }

    private boolean onChangeViewModelDestinationBlockVisible(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 29 (value 536870912) re-reads getDeliveryScheduleVisible for cardLayout.
            this.mDirtyFlags |= 536870912;
        }
        return true;
    }

    private boolean onChangeInfoBox(BannerBinding infoBox, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 30 is excluded from the outer mask, just like bit 15. A change in the included
            // BannerBinding is handled only by executeBindingsOn at the end.
            this.mDirtyFlags |= 1073741824;
        }
        return true;
    }

    private boolean onChangeViewModelSellerAddress(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 31 needs a long literal because 2^31 does not fit in a positive int. It re-reads
            // getSellerAddress into errorText.
            this.mDirtyFlags |= 2147483648L;
        }
        return true;
    }

    private boolean onChangeViewModelShowDetailsVisible(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 32 re-reads getDetailsVisible for kurirLoadingFrame through mask 0xd00000000.
            this.mDirtyFlags |= 4294967296L;
        }
        return true;
    }

    private boolean onChangeViewModelCourierListVisible(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 33 re-reads getCouriersVisible for progressFrame through mask 0xe00000000.
            this.mDirtyFlags |= 8589934592L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot and clears it under the lock. A change that arrives after this
            // point sets fresh bits and requests another pass rather than being lost or applied
            // half-way.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once into a local, so every step of this pass uses the same presenter even if
        // setVariable replaces the field meanwhile.
        CheckoutSellerViewModel viewModel = this.presenter;
        // Each local keeps null or 0 when its bit is clean. It is written to a view only under the
        // same mask, so a default reaches a view only when its source is dirty and the presenter
        // or field is missing.
        int courierListVisibleValue;
        int showDetailsVisibleValue;
        int scheduleVisibleValue;
        int storeSectionVisibleValue;
        String sellerNameValue;
        int shipmentBlockVisibleValue;
        int infoEmptyVisibility;
        int warningBlockVisibilityValue;
        String storeErrorLabelValue;
        String errorMessageValue;
        int collapsedContentVisibility;
        int expandedContentVisibility;
        int stockStatusVisibility;
        String detailLabelTextValue;
        int stockCheckVisibleValue;
        int gosendInfoBlockVisibleValue;
        int sendingAvailabilityValue;
        String addressWarningStatusValue;
        int pickupAvailabilityValue;
        int errorVisibilityValue;
        int infoNameVisibility;
        int destinationBlockVisibleValue;
        int sellerAddressVisibleValue;
        String sellerAddressValue;
        String addressTextValue;
        String warningMessageValue;
        AddressChangeClickListener addressChangeListener;
        ToggleClickListener toggleListener;
        ToggleDetailClickListener toggleDetailListener;
        int courierBlockVisibilityValue;
        SendClickListener sendListener;
        int storeErrorVisibility;
        String storePickerLabelTextValue;
        StoreChangeClickListener storeChangeListener;
        PickupClickListener pickupListener;
        AddressLocationClickListener addressLocationListener;
        String storeNameValue;
        int addressWarningVisibility;
        int noteVisibility;
        int pickupBlockVisibilityValue;
        int stockWarningVisibility;
        int sendingBlockVisibleValue;
        // 0xfbfff7fff covers bits 0 to 35 except 15 and 30, the included bindings. When only those
        // two are dirty, no observable is re-read here.
        if ((0xfbfff7fffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xc00000001L) != 0L) {
                // With no presenter the observable is null, the text becomes null, and
                // updateRegistration with null drops the slot 0 listener.
                ObservableField<String> storePickerLabelText = viewModel != null ? viewModel.getStorePickerLabel() : null;
                // Registers slot 0 on this exact ObservableField instance, replacing any earlier
                // one, so its later set() calls reach onFieldChange case 0.
                updateRegistration(0, storePickerLabelText);
                storePickerLabelTextValue = storePickerLabelText != null ? storePickerLabelText.get() : null;
            } else {
                storePickerLabelTextValue = null;
            }
            // Listeners are refreshed only when bit 34 or 35 is set and a presenter exists. Each
            // is created once and then only retargeted. When the presenter is null they all become
            // null, which removes the click handlers below.
            if ((dirtyFlags & 0xc00000000L) != 0L && viewModel != null) {
                addressChangeListener = this.addressChangeListener;
                if (addressChangeListener == null) {
                    addressChangeListener = new AddressChangeClickListener();
                    this.addressChangeListener = addressChangeListener;
                }
                addressChangeListener.viewModel = viewModel;
                toggleDetailListener = this.toggleDetailListener;
                if (toggleDetailListener == null) {
                    toggleDetailListener = new ToggleDetailClickListener();
                    this.toggleDetailListener = toggleDetailListener;
                }
                toggleDetailListener.viewModel = viewModel;
                storeChangeListener = this.storeChangeListener;
                if (storeChangeListener == null) {
                    storeChangeListener = new StoreChangeClickListener();
                    this.storeChangeListener = storeChangeListener;
                }
                storeChangeListener.viewModel = viewModel;
                pickupListener = this.pickupListener;
                if (pickupListener == null) {
                    pickupListener = new PickupClickListener();
                    this.pickupListener = pickupListener;
                }
                pickupListener.viewModel = viewModel;
                addressLocationListener = this.addressLocationListener;
                if (addressLocationListener == null) {
                    addressLocationListener = new AddressLocationClickListener();
                    this.addressLocationListener = addressLocationListener;
                }
                addressLocationListener.viewModel = viewModel;
                toggleListener = this.toggleListener;
                if (toggleListener == null) {
                    toggleListener = new ToggleClickListener();
                    this.toggleListener = toggleListener;
                }
                toggleListener.viewModel = viewModel;
                sendListener = this.sendListener;
                if (sendListener == null) {
                    sendListener = new SendClickListener();
                    this.sendListener = sendListener;
                }
                sendListener.viewModel = viewModel;
            } else {
                addressChangeListener = null;
                toggleListener = null;
                sendListener = null;
                pickupListener = null;
                addressLocationListener = null;
                toggleDetailListener = null;
                storeChangeListener = null;
            }
            if ((dirtyFlags & 0xc00000002L) != 0L) {
                ObservableField<String> addressText = viewModel != null ? viewModel.getAddressText() : null;
                updateRegistration(1, addressText);
                addressTextValue = addressText != null ? addressText.get() : null;
            } else {
                addressTextValue = null;
            }
            if ((dirtyFlags & 0xc00000004L) != 0L) {
                ObservableInt pickupBlockVisibility = viewModel != null ? viewModel.getPickupBlockVisible() : null;
                updateRegistration(2, pickupBlockVisibility);
                // A missing field yields 0, which is View.VISIBLE. For example, with no presenter,
                // sellerHeaderText and sellerHeaderDivider end up shown.
                pickupBlockVisibilityValue = pickupBlockVisibility != null ? pickupBlockVisibility.get() : 0;
            } else {
                pickupBlockVisibilityValue = 0;
            }
            if ((dirtyFlags & 0xc00000008L) != 0L) {
                ObservableInt warningBlockVisibility = viewModel != null ? viewModel.getWarningBlockVisible() : null;
                updateRegistration(3, warningBlockVisibility);
                warningBlockVisibilityValue = warningBlockVisibility != null ? warningBlockVisibility.get() : 0;
            } else {
                warningBlockVisibilityValue = 0;
            }
            if ((dirtyFlags & 0xc00000010L) != 0L) {
                ObservableInt scheduleVisible = viewModel != null ? viewModel.getScheduleVisible() : null;
                updateRegistration(4, scheduleVisible);
                scheduleVisibleValue = scheduleVisible != null ? scheduleVisible.get() : 0;
            } else {
                scheduleVisibleValue = 0;
            }
            if ((dirtyFlags & 0xc00000020L) != 0L) {
                ObservableInt storeSectionVisible = viewModel != null ? viewModel.getStoreSectionVisible() : null;
                updateRegistration(5, storeSectionVisible);
                storeSectionVisibleValue = storeSectionVisible != null ? storeSectionVisible.get() : 0;
            } else {
                storeSectionVisibleValue = 0;
            }
            if ((dirtyFlags & 0xc00000040L) != 0L) {
                ObservableField<String> sellerName = viewModel != null ? viewModel.getSellerName() : null;
                updateRegistration(6, sellerName);
                sellerNameValue = sellerName != null ? sellerName.get() : null;
            } else {
                sellerNameValue = null;
            }
            if ((dirtyFlags & 0xc00000080L) != 0L) {
                ObservableInt shipmentBlockVisible = viewModel != null ? viewModel.getShipmentBlockVisible() : null;
                updateRegistration(7, shipmentBlockVisible);
                shipmentBlockVisibleValue = shipmentBlockVisible != null ? shipmentBlockVisible.get() : 0;
            } else {
                shipmentBlockVisibleValue = 0;
            }
            if ((dirtyFlags & 0xc00000100L) != 0L) {
                ObservableField<String> warningMessage = viewModel != null ? viewModel.getWarningMessageText() : null;
                updateRegistration(8, warningMessage);
                warningMessageValue = warningMessage != null ? warningMessage.get() : null;
            } else {
                warningMessageValue = null;
            }
            if ((dirtyFlags & 0xc00000200L) != 0L) {
                ObservableField<String> errorMessage = viewModel != null ? viewModel.getErrorMessageText() : null;
                updateRegistration(9, errorMessage);
                errorMessageValue = errorMessage != null ? errorMessage.get() : null;
            } else {
                errorMessageValue = null;
            }
            long showAddressWarningDirty = dirtyFlags & 0xc00000400L;
            if (showAddressWarningDirty != 0L) {
                ObservableBoolean showAddressWarning = viewModel != null ? viewModel.getAddressWarningVisible() : null;
                updateRegistration(10, showAddressWarning);
                boolean showAddressWarningValue = showAddressWarning != null ? showAddressWarning.get() : false;
                if (showAddressWarningDirty != 0L) {
                    dirtyFlags |= showAddressWarningValue ? 140737488355328L : 70368744177664L;
                }
                // True gives 0 (VISIBLE). False or a missing field gives 8 (GONE) for footerRow
                // and shipmentDivider.
                addressWarningVisibility = showAddressWarningValue ? 0 : 8;
            } else {
                addressWarningVisibility = 0;
            }
            if ((dirtyFlags & 0xc00000800L) != 0L) {
                ObservableField<String> storeErrorLabel = viewModel != null ? viewModel.getStoreErrorText() : null;
                updateRegistration(11, storeErrorLabel);
                storeErrorLabelValue = storeErrorLabel != null ? storeErrorLabel.get() : null;
            } else {
                storeErrorLabelValue = null;
            }
            long hasNoteDirty = dirtyFlags & 0xc00001000L;
            if (hasNoteDirty != 0L) {
                ObservableBoolean hasNote = viewModel != null ? viewModel.getHasNote() : null;
                updateRegistration(12, hasNote);
                boolean hasNoteValue = hasNote != null ? hasNote.get() : false;
                if (hasNoteDirty != 0L) {
                    dirtyFlags |= hasNoteValue ? 2251799813685248L : 1125899906842624L;
                }
                // The note flag follows the same rule: true gives 0 and shows overlayFrame and
                // shadowView, otherwise 8 hides them.
                noteVisibility = hasNoteValue ? 0 : 8;
            } else {
                noteVisibility = 0;
            }
            if ((dirtyFlags & 0xc00002000L) != 0L) {
                ObservableInt sendingBlockVisible = viewModel != null ? viewModel.getSendingBlockVisible() : null;
                updateRegistration(13, sendingBlockVisible);
                sendingBlockVisibleValue = sendingBlockVisible != null ? sendingBlockVisible.get() : 0;
            } else {
                sendingBlockVisibleValue = 0;
            }
            long addressHasLatLngDirty = dirtyFlags & 0xc00004000L;
            if (addressHasLatLngDirty != 0L) {
                ObservableBoolean addressHasLatLng = viewModel != null ? viewModel.getAddressHasLatLng() : null;
                updateRegistration(14, addressHasLatLng);
                boolean addressHasLatLngValue = addressHasLatLng != null ? addressHasLatLng.get() : false;
                if (addressHasLatLngDirty != 0L) {
                    if (addressHasLatLngValue) {
                        dirtyFlags = dirtyFlags | 0x200000000000L | 562949953421312L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100000000000L | 281474976710656L;
                    }
                }
                // Exactly one layout shows. With coordinates, expandedContentLayout gets 8 and
                // collapsedContentLayout gets 0; without them, or with no field, the reverse
                // applies.
                expandedContentVisibility = addressHasLatLngValue ? 8 : 0;
                collapsedContentVisibility = addressHasLatLngValue ? 0 : 8;
            } else {
                collapsedContentVisibility = 0;
                expandedContentVisibility = 0;
            }
            long storeHasErrorToggledDirty = dirtyFlags & 0xc00010000L;
            if (storeHasErrorToggledDirty != 0L) {
                ObservableBoolean storeHasErrorToggled = viewModel != null ? viewModel.getStoreErrorVisible() : null;
                updateRegistration(16, storeHasErrorToggled);
                boolean storeHasErrorToggledValue = storeHasErrorToggled != null ? storeHasErrorToggled.get() : false;
                if (storeHasErrorToggledDirty != 0L) {
                    dirtyFlags |= storeHasErrorToggledValue ? 137438953472L : 68719476736L;
                }
                // A set store error flag shows headerRow and warningDivider (0); otherwise they
                // are GONE (8).
                storeErrorVisibility = storeHasErrorToggledValue ? 0 : 8;
            } else {
                storeErrorVisibility = 0;
            }
            if ((dirtyFlags & 0xc00020000L) != 0L) {
                ObservableField<String> storeName = viewModel != null ? viewModel.getStoreNameText() : null;
                updateRegistration(17, storeName);
                storeNameValue = storeName != null ? storeName.get() : null;
            } else {
                storeNameValue = null;
            }
            long stockAvailableDirty = dirtyFlags & 0xc00040000L;
            if (stockAvailableDirty != 0L) {
                ObservableBoolean stockAvailable = viewModel != null ? viewModel.getStockAvailable() : null;
                updateRegistration(18, stockAvailable);
                boolean stockAvailableValue = stockAvailable != null ? stockAvailable.get() : false;
                if (stockAvailableDirty != 0L) {
                    if (stockAvailableValue) {
                        dirtyFlags = dirtyFlags | 0x80000000000L | 9007199254740992L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000000000L | 4503599627370496L;
                    }
                }
                // When stock is available, stockWarningView and stockWarningLabel get 8 and
                // stockWarningStatus gets 0. When stock is unavailable or the field is missing,
                // the warning shows and the status hides.
                stockWarningVisibility = stockAvailableValue ? 8 : 0;
                stockStatusVisibility = stockAvailableValue ? 0 : 8;
            } else {
                stockStatusVisibility = 0;
                stockWarningVisibility = 0;
            }
            if ((dirtyFlags & 0xc00080000L) != 0L) {
                ObservableField<String> detailLabelText = viewModel != null ? viewModel.getShowDetailsText() : null;
                updateRegistration(19, detailLabelText);
                detailLabelTextValue = detailLabelText != null ? detailLabelText.get() : null;
            } else {
                detailLabelTextValue = null;
            }
            if ((dirtyFlags & 0xc00100000L) != 0L) {
                ObservableInt courierBlockVisibility = viewModel != null ? viewModel.getCourierBlockVisible() : null;
                updateRegistration(20, courierBlockVisibility);
                courierBlockVisibilityValue = courierBlockVisibility != null ? courierBlockVisibility.get() : 0;
            } else {
                courierBlockVisibilityValue = 0;
            }
            if ((dirtyFlags & 0xc00200000L) != 0L) {
                ObservableInt stockCheckVisible = viewModel != null ? viewModel.getStockCheckVisible() : null;
                updateRegistration(21, stockCheckVisible);
                stockCheckVisibleValue = stockCheckVisible != null ? stockCheckVisible.get() : 0;
            } else {
                stockCheckVisibleValue = 0;
            }
            if ((dirtyFlags & 0xc00400000L) != 0L) {
                ObservableInt gosendInfoBlockVisible = viewModel != null ? viewModel.getGosendInfoVisible() : null;
                updateRegistration(22, gosendInfoBlockVisible);
                gosendInfoBlockVisibleValue = gosendInfoBlockVisible != null ? gosendInfoBlockVisible.get() : 0;
            } else {
                gosendInfoBlockVisibleValue = 0;
            }
            if ((dirtyFlags & 0xc00800000L) != 0L) {
                ObservableInt sendingAvailability = viewModel != null ? viewModel.getSendingVisible() : null;
                updateRegistration(23, sendingAvailability);
                sendingAvailabilityValue = sendingAvailability != null ? sendingAvailability.get() : 0;
            } else {
                sendingAvailabilityValue = 0;
            }
            if ((dirtyFlags & 0xc01000000L) != 0L) {
                ObservableField<String> addressWarningStatus = viewModel != null ? viewModel.getAddressWarningText() : null;
                updateRegistration(24, addressWarningStatus);
                addressWarningStatusValue = addressWarningStatus != null ? addressWarningStatus.get() : null;
            } else {
                addressWarningStatusValue = null;
            }
            if ((dirtyFlags & 0xc02000000L) != 0L) {
                ObservableInt pickupAvailability = viewModel != null ? viewModel.getPickupVisible() : null;
                updateRegistration(25, pickupAvailability);
                pickupAvailabilityValue = pickupAvailability != null ? pickupAvailability.get() : 0;
            } else {
                pickupAvailabilityValue = 0;
            }
            if ((dirtyFlags & 0xc04000000L) != 0L) {
                ObservableInt errorVisibility = viewModel != null ? viewModel.getErrorBlockVisible() : null;
                updateRegistration(26, errorVisibility);
                errorVisibilityValue = errorVisibility != null ? errorVisibility.get() : 0;
            } else {
                errorVisibilityValue = 0;
            }
            if ((dirtyFlags & 0xc08000000L) != 0L) {
                ObservableInt sellerAddressVisible = viewModel != null ? viewModel.getSellerAddressVisible() : null;
                updateRegistration(27, sellerAddressVisible);
                sellerAddressVisibleValue = sellerAddressVisible != null ? sellerAddressVisible.get() : 0;
            } else {
                sellerAddressVisibleValue = 0;
            }
            long hasInfoNameDirty = dirtyFlags & 0xc10000000L;
            if (hasInfoNameDirty != 0L) {
                ObservableBoolean hasInfoName = viewModel != null ? viewModel.getHasInfoName() : null;
                updateRegistration(28, hasInfoName);
                boolean hasInfoNameValue = hasInfoName != null ? hasInfoName.get() : false;
                if (hasInfoNameDirty != 0L) {
                    if (hasInfoNameValue) {
                        dirtyFlags = dirtyFlags | 0x8000000000L | 2199023255552L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000000000L | 1099511627776L;
                    }
                }
                // When hasInfoName is true, leftIcon is GONE and rightIcon is VISIBLE; when it is
                // false, the reverse applies. The same flag tracks whether contentLayout is
                // expanded.
                infoNameVisibility = hasInfoNameValue ? 8 : 0;
                infoEmptyVisibility = hasInfoNameValue ? 0 : 8;
            } else {
                infoNameVisibility = 0;
                infoEmptyVisibility = 0;
            }
            if ((dirtyFlags & 0xc20000000L) != 0L) {
                ObservableInt destinationBlockVisible = viewModel != null ? viewModel.getDeliveryScheduleVisible() : null;
                updateRegistration(29, destinationBlockVisible);
                destinationBlockVisibleValue = destinationBlockVisible != null ? destinationBlockVisible.get() : 0;
            } else {
                destinationBlockVisibleValue = 0;
            }
            if ((dirtyFlags & 0xc80000000L) != 0L) {
                ObservableField<String> sellerAddress = viewModel != null ? viewModel.getSellerAddress() : null;
                updateRegistration(31, sellerAddress);
                sellerAddressValue = sellerAddress != null ? sellerAddress.get() : null;
            } else {
                sellerAddressValue = null;
            }
            // 0xd00000000 is bits 32, 34 and 35. The mask looks different only because bit 32
            // falls in the ninth hex digit.
            if ((dirtyFlags & 0xd00000000L) != 0L) {
                ObservableInt showDetailsVisible = viewModel != null ? viewModel.getDetailsVisible() : null;
                updateRegistration(32, showDetailsVisible);
                showDetailsVisibleValue = showDetailsVisible != null ? showDetailsVisible.get() : 0;
            } else {
                showDetailsVisibleValue = 0;
            }
            // 0xe00000000 is bits 33, 34 and 35.
            if ((dirtyFlags & 0xe00000000L) != 0L) {
                ObservableInt courierListVisible = viewModel != null ? viewModel.getCouriersVisible() : null;
                updateRegistration(33, courierListVisible);
                courierListVisibleValue = courierListVisible != null ? courierListVisible.get() : 0;
            } else {
                courierListVisibleValue = 0;
            }
        } else {
            // Reached only when bits 15 or 30 alone are dirty. None of these defaults is applied,
            // because every update below is gated by a mask without those bits.
            storeNameValue = null;
            storeErrorLabelValue = null;
            storeChangeListener = null;
            toggleDetailListener = null;
            courierBlockVisibilityValue = 0;
            storeErrorVisibility = 0;
            addressLocationListener = null;
            storePickerLabelTextValue = null;
            addressChangeListener = null;
            toggleListener = null;
            sendListener = null;
            pickupListener = null;
            sellerNameValue = null;
            sellerAddressValue = null;
            detailLabelTextValue = null;
            warningMessageValue = null;
            errorMessageValue = null;
            addressTextValue = null;
            addressWarningStatusValue = null;
            destinationBlockVisibleValue = 0;
            addressWarningVisibility = 0;
            shipmentBlockVisibleValue = 0;
            pickupAvailabilityValue = 0;
            infoNameVisibility = 0;
            infoEmptyVisibility = 0;
            noteVisibility = 0;
            errorVisibilityValue = 0;
            sendingAvailabilityValue = 0;
            gosendInfoBlockVisibleValue = 0;
            storeSectionVisibleValue = 0;
            pickupBlockVisibilityValue = 0;
            expandedContentVisibility = 0;
            collapsedContentVisibility = 0;
            stockWarningVisibility = 0;
            stockStatusVisibility = 0;
            scheduleVisibleValue = 0;
            showDetailsVisibleValue = 0;
            sendingBlockVisibleValue = 0;
            warningBlockVisibilityValue = 0;
            courierListVisibleValue = 0;
            sellerAddressVisibleValue = 0;
            stockCheckVisibleValue = 0;
        }
        // Each update block uses the same mask as the read that produced its value, so a view
        // changes only when its source changed, the presenter changed, or a full invalidation
        // occurred.
        if ((dirtyFlags & 0xc00100000L) != 0L) {
            this.frameRoot.setVisibility(courierBlockVisibilityValue);
            this.contentDivider.setVisibility(courierBlockVisibilityValue);
        }
        // Handlers are reattached on a new presenter or a full invalidation. Both included
        // bindings receive the same presenter as their view model.
        if ((dirtyFlags & 0xc00000000L) != 0L) {
            this.titleText.setOnClickListener(storeChangeListener);
            this.quantityText.setOnClickListener(addressChangeListener);
            this.dividerView.setOnClickListener(pickupListener);
            this.separatorView.setOnClickListener(sendListener);
            this.bannerBinding.setViewModel(viewModel);
            this.itemBinding.setViewModel(viewModel);
            this.addressLocationView.setOnClickListener(addressLocationListener);
            this.emptyText.setOnClickListener(toggleListener);
            this.shadowView.setOnClickListener(toggleDetailListener);
        }
        if ((dirtyFlags & 0xc00000001L) != 0L) {
            // The text passes through BindingAdapters.setText. titleText also carries
            // storeChangeListener, so it both shows the picker label and opens store selection.
            BindingAdapters.setText(this.titleText, storePickerLabelTextValue);
        }
        if ((dirtyFlags & 0xc00000800L) != 0L) {
            BindingAdapters.setText(this.subtitleText, storeErrorLabelValue);
        }
        if ((dirtyFlags & 0xc00010000L) != 0L) {
            // headerRow and warningDivider always share one visibility value.
            this.headerRow.setVisibility(storeErrorVisibility);
            this.warningDivider.setVisibility(storeErrorVisibility);
        }
        if ((dirtyFlags & 0xc00020000L) != 0L) {
            BindingAdapters.setText(this.priceText, storeNameValue);
        }
        if ((0xc20000000L & dirtyFlags) != 0L) {
            this.cardLayout.setVisibility(destinationBlockVisibleValue);
        }
        if ((0xc01000000L & dirtyFlags) != 0L) {
            BindingAdapters.setText(this.discountText, addressWarningStatusValue);
        }
        if ((dirtyFlags & 0xc00000400L) != 0L) {
            // footerRow and shipmentDivider always share one visibility value.
            this.footerRow.setVisibility(addressWarningVisibility);
            this.shipmentDivider.setVisibility(addressWarningVisibility);
        }
        if ((dirtyFlags & 0xc00000002L) != 0L) {
            BindingAdapters.setText(this.totalText, addressTextValue);
        }
        if ((dirtyFlags & 0xc00000080L) != 0L) {
            this.summaryLayout.setVisibility(shipmentBlockVisibleValue);
        }
        if ((dirtyFlags & 0xc02000000L) != 0L) {
            this.imageContainer.setVisibility(pickupAvailabilityValue);
        }
        if ((dirtyFlags & 0xc10000000L) != 0L) {
            this.leftIcon.setVisibility(infoNameVisibility);
            this.rightIcon.setVisibility(infoEmptyVisibility);
        }
        if ((dirtyFlags & 0xc00001000L) != 0L) {
            // shadowView gets both this visibility and toggleDetailListener, so the detail toggle
            // can only be tapped while a note is present.
            this.overlayFrame.setVisibility(noteVisibility);
            this.shadowView.setVisibility(noteVisibility);
        }
        if ((dirtyFlags & 0xc00000200L) != 0L) {
            // sellerNoteContainer shows viewModel.getErrorMessageText(), and sellerNoteTextListener writes
            // edits back to the same field.
            BindingAdapters.setText(this.searchInput, errorMessageValue);
        }
        // Only bit 35 triggers this, so the watchers are installed by the first bind and by
        // invalidateAll, not on presenter changes. The inverse listeners read this.presenter each
        // time they fire, so they follow later presenters anyway.
        if ((0x800000000L & dirtyFlags) != 0L) {
            BindingAdapters.setTextWatcher(this.searchInput, null, null, null, this.sellerNoteTextListener);
            // quantityInput's edits go to the warning message field, matching the text it receives
            // from that field below.
            BindingAdapters.setTextWatcher(this.quantityInput, null, null, null, this.warningInputTextListener);
        }
        if ((dirtyFlags & 0xc04000000L) != 0L) {
            this.actionRow.setVisibility(errorVisibilityValue);
        }
        if ((dirtyFlags & 0xc00800000L) != 0L) {
            this.bottomFrame.setVisibility(sendingAvailabilityValue);
        }
        if ((dirtyFlags & 0xc00400000L) != 0L) {
            this.topFrame.setVisibility(gosendInfoBlockVisibleValue);
        }
        if ((0xc00000020L & dirtyFlags) != 0L) {
            this.rootLayout.setVisibility(storeSectionVisibleValue);
        }
        if ((dirtyFlags & 0xc00000004L) != 0L) {
            // sellerHeaderText and sellerHeaderDivider share the pickup block visibility.
            this.sellerHeaderText.setVisibility(pickupBlockVisibilityValue);
            this.sellerHeaderDivider.setVisibility(pickupBlockVisibilityValue);
        }
        if ((dirtyFlags & 0xc00004000L) != 0L) {
            // The two layouts receive opposite values computed together above, so they never show
            // at the same time.
            this.expandedContentLayout.setVisibility(expandedContentVisibility);
            this.collapsedContentLayout.setVisibility(collapsedContentVisibility);
        }
        if ((dirtyFlags & 0xc00040000L) != 0L) {
            this.stockWarningView.setVisibility(stockWarningVisibility);
            this.stockWarningLabel.setVisibility(stockWarningVisibility);
            // stockWarningView and stockWarningLabel share one value; stockWarningStatus gets the
            // opposite one.
            this.stockWarningStatus.setVisibility(stockStatusVisibility);
        }
        if ((dirtyFlags & 0xc00000010L) != 0L) {
            this.loadingProgress.setVisibility(scheduleVisibleValue);
        }
        if ((dirtyFlags & 0xd00000000L) != 0L) {
            this.kurirLoadingFrame.setVisibility(showDetailsVisibleValue);
        }
        if ((dirtyFlags & 0xc00002000L) != 0L) {
            this.namaLabel.setVisibility(sendingBlockVisibleValue);
            this.namaDivider.setVisibility(sendingBlockVisibleValue);
        }
        if ((dirtyFlags & 0xc00000008L) != 0L) {
            this.toolbarRow.setVisibility(warningBlockVisibilityValue);
        }
        if ((dirtyFlags & 0xc00000100L) != 0L) {
            // Together with the watcher installed above, this forms the two-way pair on the
            // warning message field.
            BindingAdapters.setText(this.quantityInput, warningMessageValue);
        }
        if ((dirtyFlags & 0xe00000000L) != 0L) {
            this.progressFrame.setVisibility(courierListVisibleValue);
        }
        if ((dirtyFlags & 0xc00080000L) != 0L) {
            BindingAdapters.setText(this.emptyText, detailLabelTextValue);
        }
        if ((dirtyFlags & 0xc80000000L) != 0L) {
            // errorText's text comes from bit 31 and its visibility from bit 27. Each is gated
            // separately, so one can change without the other.
            BindingAdapters.setText(this.errorText, sellerAddressValue);
        }
        if ((dirtyFlags & 0xc08000000L) != 0L) {
            this.errorText.setVisibility(sellerAddressVisibleValue);
        }
        if ((0xc00000040L & dirtyFlags) != 0L) {
            BindingAdapters.setText(this.badgeText, sellerNameValue);
        }
        if ((dirtyFlags & 0xc00200000L) != 0L) {
            this.bottomLayout.setVisibility(stockCheckVisibleValue);
        }
        // Included bindings run after this binding's own updates. Each honours its own dirty bits,
        // including any set by setViewModel above.
        executeBindingsOn(this.bannerBinding);
        executeBindingsOn(this.itemBinding);
    }

    /**
     * Attached only when a presenter exists, so viewModel is set whenever the click can arrive. It
     * opens delivery options only if the model reports sending as available; otherwise the tap
     * does nothing.
     */
    public static class SendClickListener implements View.OnClickListener {
        public CheckoutSellerViewModel viewModel;

        @Override
        public void onClick(View view) {
            if (this.viewModel.getModel().getSendingAvailability()) {
                this.viewModel.showDeliveryOptions();
            }
        }
    }

    /**
     * Flips the show-details flag. set() already notifies observers because the negated value
     * always differs, and notifyChange then sends one further notification for the same flip.
     */
    public static class ToggleClickListener implements View.OnClickListener {
        public CheckoutSellerViewModel viewModel;

        @Override
        public void onClick(View view) {
            ObservableBoolean detailsExpanded = this.viewModel.getShowDetailsToggle();
            detailsExpanded.set(!detailsExpanded.get());
            this.viewModel.getShowDetailsToggle().notifyChange();
        }
    }

    /**
     * Acts only when the model has a selected address. It passes the item and that address to the
     * SellerItemListener; with no listener registered the tap does nothing.
     */
    public static class AddressLocationClickListener implements View.OnClickListener {
        public CheckoutSellerViewModel viewModel;

        @Override
        public void onClick(View view) {
            if (this.viewModel.getModel().getSelectedAddress() != null) {
                String latitude = "Latitude : " + this.viewModel.getModel().getSelectedAddress().getLatitude();
                String longitude = "Longitude : " + this.viewModel.getModel().getSelectedAddress().getLongitude();
                ActionListener.SellerItemListener listener = this.viewModel.getSellerItemListener();
                if (listener != null) {
                    CheckoutSellerItem item = this.viewModel.getModel();
                    listener.onRequestChangeAddressLocation(item, item.getSelectedAddress());
                }
            }
        }
    }

    /**
     * Opens pickup options only when the model reports pickup as available; otherwise the tap is
     * ignored.
     */
    public static class PickupClickListener implements View.OnClickListener {
        public CheckoutSellerViewModel viewModel;

        @Override
        public void onClick(View view) {
            if (this.viewModel.getModel().getPickupAvailability()) {
                this.viewModel.showPickupOptions();
            }
        }
    }

    /**
     * Passes the model's index and the model itself to the SellerItemListener so it can handle the
     * store change for that row. Without a listener nothing happens.
     */
    public static class StoreChangeClickListener implements View.OnClickListener {
        public CheckoutSellerViewModel viewModel;

        @Override
        public void onClick(View view) {
            ActionListener.SellerItemListener listener = this.viewModel.getSellerItemListener();
            if (listener != null) {
                listener.onRequestChangeStore(this.viewModel.getModel().getIndex(), this.viewModel.getModel());
            }
        }
    }

    /**
     * Uses hasInfoName as the expanded state of the presenter's bound contentLayout. If it is
     * true, the layout collapses and the flag is cleared; otherwise it expands and the flag is
     * set. The set fires slot 28, so the next pass swaps leftIcon and rightIcon.
     */
    public static class ToggleDetailClickListener implements View.OnClickListener {
        public CheckoutSellerViewModel viewModel;

        @Override
        public void onClick(View view) {
            if (this.viewModel.getHasInfoName().get()) {
                ViewAnimations.collapse(this.viewModel.getBinding().contentLayout);
                this.viewModel.getHasInfoName().set(false);
            } else {
                ViewAnimations.expand(this.viewModel.getBinding().contentLayout);
                this.viewModel.getHasInfoName().set(true);
            }
        }
    }

    /**
     * Like the store change, it passes the row index and model to the SellerItemListener and does
     * nothing when no listener is registered.
     */
    public static class AddressChangeClickListener implements View.OnClickListener {
        public CheckoutSellerViewModel viewModel;

        @Override
        public void onClick(View view) {
            ActionListener.SellerItemListener listener = this.viewModel.getSellerItemListener();
            if (listener != null) {
                listener.onRequestChangeAddress(this.viewModel.getModel().getIndex(), this.viewModel.getModel());
            }
        }
    }
}
