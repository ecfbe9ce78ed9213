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
 * Binding of layout layout_co_jadwal_box (the delivery or pick-up schedule of a checkout seller):
 * the schedule title, and the chosen date and time, which open the seller view model's date and
 * time pickers; the date section shows while the seller has days to choose from. Dirty bits:
 * 0x1 title, 0x2 date, 0x4 time, 0x8 date section, 0x10 view model, 0x20 all.
 */
public class LayoutCoJadwalBoxBinding extends ItemViewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.date_icon, 3);
        sViewsWithIds.put(R.id.time_icon, 6);
        sViewsWithIds.put(R.id.schedule_loading_wp, 9);
    }

    public final LinearLayout rootLayout;
    private long mDirtyFlags = -1;
    private DateClickListener dateListener;
    private TimeClickListener timeListener;

    public LayoutCoJadwalBoxBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private LayoutCoJadwalBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[6],
                (View) bindings[5], (TextView) bindings[1], (TextView) bindings[4], (View) bindings[8],
                (TextView) bindings[7], (LinearLayout) bindings[2], (FrameLayout) bindings[9]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.container.setTag(null);
        this.subtitleView.setTag(null);
        this.divider.setTag(null);
        this.priceView.setTag(null);
        this.separator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(CheckoutSellerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (6 == variableId) {
            setViewModel((CheckoutSellerViewModel) variable);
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
        CheckoutSellerViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x31L) != 0) {
            ObservableField<String> title = viewModel != null ? viewModel.getScheduleTitleText() : null;
            updateRegistration(0, title);
            BindingAdapters.setText(titleView, title != null ? title.get() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableField<String> date = viewModel != null ? viewModel.getDateText() : null;
            updateRegistration(1, date);
            BindingAdapters.setText(subtitleView, date != null ? date.get() : null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableField<String> time = viewModel != null ? viewModel.getTimeText() : null;
            updateRegistration(2, time);
            BindingAdapters.setText(priceView, time != null ? time.get() : null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableInt dateSection = viewModel != null ? viewModel.getDateSectionVisible() : null;
            updateRegistration(3, dateSection);
            int visibility = dateSection != null ? dateSection.get() : View.GONE;
            container.setVisibility(visibility);
            divider.setVisibility(visibility);
            separator.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            DateClickListener date = null;
            TimeClickListener time = null;
            if (viewModel != null) {
                if (dateListener == null) {
                    dateListener = new DateClickListener();
                }
                dateListener.viewModel = viewModel;
                date = dateListener;
                if (timeListener == null) {
                    timeListener = new TimeClickListener();
                }
                timeListener.viewModel = viewModel;
                time = timeListener;
            }
            subtitleView.setOnClickListener(date);
            priceView.setOnClickListener(time);
        }
    }

    public static class DateClickListener implements View.OnClickListener {
        public CheckoutSellerViewModel viewModel;

        @Override
        public void onClick(View view) {
            viewModel.chooseDate();
        }
    }

    public static class TimeClickListener implements View.OnClickListener {
        public CheckoutSellerViewModel viewModel;

        @Override
        public void onClick(View view) {
            viewModel.chooseTime();
        }
    }
}
