package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout sub_simple_picker_sheet (the simple picker's bottom sheet): the title, the
 * back button and the list, under the sheet's root layout (the view the sheet behavior moves).
 * SubSimplePickerSheetBinding is the implementation.
 */
public abstract class PickerSheetBinding extends ViewDataBinding {
    public final AppCompatImageView backButton;
    public final RecyclerView recyclerView;
    public final FrameLayout rootLayout;
    public final TextView titleView;
    public DetailViewModel model;

    protected PickerSheetBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView backButton, RecyclerView recyclerView, FrameLayout rootLayout,
            TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }

    public abstract void setViewModel(DetailViewModel viewModel);
}
