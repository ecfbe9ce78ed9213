/*
 * Holds the views of a data-binding layout, an image view, an empty view and a frame container,
 * each set once by the constructor, plus a public, mutable view model field.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ProductReviewBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final View emptyView;
    public final FrameLayout container;
    public PontaSectionModel viewModel;

    public ProductReviewBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, View emptyView, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.emptyView = emptyView;
        this.container = container;
    }
}
