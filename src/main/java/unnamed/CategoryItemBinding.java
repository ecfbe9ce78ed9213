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
 * Binding of layout sub_checkout_ponta_section (the Ponta section of the checkout screen): the
 * section follows the PontaSectionModel's visibility, shows its notice and the link arrow while the
 * account is not linked; tapping the section runs the model's click. Dirty bits: 0x1 section
 * visibility, 0x2 notice, 0x4 link visibility, 0x8 model, 0x10 all.
 */
public class CategoryItemBinding extends PontaSectionBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ponta_image, 2);
    }

    public final LinearLayout rootLayout;
    public final TextView noticeText;
    public final View linkArrow;
    private long mDirtyFlags = -1;
    private SectionClickListener sectionListener;

    public CategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (AppCompatImageView) bindings[2], (View) bindings[5],
                (FrameLayout) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pontaContainer.setTag(null);
        this.noticeText = (TextView) bindings[3];
        this.noticeText.setTag(null);
        this.linkArrow = (View) bindings[4];
        this.linkArrow.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(PontaSectionModel model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (6 == variableId) {
            setModel((PontaSectionModel) variable);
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
        PontaSectionModel model = this.model;
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableInt visibility = model != null ? model.getPontaSectionVisibility() : null;
            updateRegistration(0, visibility);
            int value = visibility != null ? visibility.get() : View.GONE;
            pontaContainer.setVisibility(value);
            divider.setVisibility(value);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<String> notice = model != null ? model.getNoticeText() : null;
            updateRegistration(1, notice);
            BindingAdapters.setText(noticeText, notice != null ? notice.get() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableInt linkVisibility = model != null ? model.getLinkButtonVisibility() : null;
            updateRegistration(2, linkVisibility);
            linkArrow.setVisibility(linkVisibility != null ? linkVisibility.get() : View.GONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            SectionClickListener listener = null;
            if (model != null) {
                if (sectionListener == null) {
                    sectionListener = new SectionClickListener();
                }
                sectionListener.model = model;
                listener = sectionListener;
            }
            pontaContainer.setOnClickListener(listener);
        }
    }

    public static class SectionClickListener implements View.OnClickListener {
        public PontaSectionModel model;

        @Override
        public void onClick(View view) {
            model.onClick(view);
        }
    }
}
