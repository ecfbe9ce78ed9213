/*
 * Data-binding base class for a loading layout; it keeps the LinearLayout container and a
 * SplashPresenter view model and leaves setViewModel to the subclass.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {
    public final LinearLayout container;
    public SplashPresenter viewModel;

    public abstract void setViewModel(SplashPresenter splashPresenter);

    /**
     * The progress bar is accepted but not stored.
     */
    public LoadingBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

}
