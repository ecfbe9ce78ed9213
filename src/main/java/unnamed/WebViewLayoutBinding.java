package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base of layout activity_static_loader (a static landing page): the toolbar and the
 * web view that shows the page, bound to a StaticLoaderViewModel.
 */
public abstract class WebViewLayoutBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final WebView webview;

    protected StaticLoaderViewModel viewModel;

    protected WebViewLayoutBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar,
                                   WebView webview) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.webview = webview;
    }

    public abstract void setViewModel(StaticLoaderViewModel viewModel);

    public StaticLoaderViewModel getViewModel() {
        return viewModel;
    }
}
