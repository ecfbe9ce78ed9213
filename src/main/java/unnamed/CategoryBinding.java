/*
 * Data-binding base for a category layout: the constructor receives the views once and keeps them
 * in final fields, and subclasses implement setViewModel to attach a CategoryViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CategoryBinding
        extends ViewDataBinding {


    public final AppCompatImageView icon;

    public final TextView title;

    public final ConstraintLayout container;


    public final RecyclerView recycler;

    public final AppCompatImageView closeIcon;

    public final Toolbar toolbar;

    /**
     * The constructor does not set this field, so it stays null until something assigns it.
     */
    public CategoryViewModel viewModel;

    public CategoryBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView icon, TextView title, ConstraintLayout container, RecyclerView recycler, AppCompatImageView closeIcon, Toolbar toolbar) {
        // ViewDataBinding receives the binding component, the root view and the count of observed
        // local fields.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.container = container;

        this.recycler = recycler;
        this.closeIcon = closeIcon;
        this.toolbar = toolbar;

    }


    /**
     * Sets the view model of this binding.
     *
     * @param viewModel viewModel instance
     */
    public abstract void setViewModel(CategoryViewModel viewModel);
}
