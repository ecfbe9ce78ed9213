package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.syrira.apps.R;

/**
 * Binding of layout sub_ck_ponta (the Ponta row of the presenter-driven checkout): the row follows
 * the PontaSectionModel's visibility, shows its notice and the link arrow (emptyView) while the
 * account is not linked; tapping the row runs the model's click. Dirty bits: 0x1 section
 * visibility, 0x2 notice, 0x4 link visibility, 0x8 view model, 0x10 all.
 */
public class SubCkPontaBinding extends ProductReviewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ponta_image, 2);
    }

    public final LinearLayout rootLayout;
    public final TextView noticeText;
    private long mDirtyFlags = -1;
    private RowClickListener rowListener;

    public SubCkPontaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SubCkPontaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (AppCompatImageView) bindings[2], (View) bindings[4],
                (FrameLayout) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        this.noticeText = (TextView) bindings[3];
        this.noticeText.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (6 == variableId) {
            this.viewModel = (PontaSectionModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        PontaSectionModel model = this.viewModel;
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableInt visibility = model != null ? model.getPontaSectionVisibility() : null;
            updateRegistration(0, visibility);
            container.setVisibility(visibility != null ? visibility.get() : View.GONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<String> notice = model != null ? model.getNoticeText() : null;
            updateRegistration(1, notice);
            BindingAdapters.setText(noticeText, notice != null ? notice.get() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableInt linkVisibility = model != null ? model.getLinkButtonVisibility() : null;
            updateRegistration(2, linkVisibility);
            emptyView.setVisibility(linkVisibility != null ? linkVisibility.get() : View.GONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            RowClickListener listener = null;
            if (model != null) {
                if (rowListener == null) {
                    rowListener = new RowClickListener();
                }
                rowListener.model = model;
                listener = rowListener;
            }
            container.setOnClickListener(listener);
        }
    }

    public static class RowClickListener implements View.OnClickListener {
        public PontaSectionModel model;

        @Override
        public void onClick(View view) {
            model.onClick(view);
        }
    }
}
