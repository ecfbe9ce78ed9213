package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base of layout activity_browser (what the generator names ActivityBrowserBinding):
 * one public final field per view with an id; BrowserBinding is its implementation.
 */
public abstract class ActivityBrowserBinding extends ViewDataBinding {
    public final AppCompatImageView backButton;
    public final AppCompatImageView moreButton;
    public final AppCompatImageView moreIcon;
    public final FrameLayout btnMoreMimicWrapper;
    public final LinearLayout openUrlButton;
    public final LinearLayout reloadButton;
    public final LinearLayout error_container;
    public final FrameLayout progressContainer;
    public final ProgressBar progressBar;
    public final View menuScrim;
    public final ConstraintLayout mainContent;
    public final WebView webView;
    public final LinearLayout wrapperMenu;

    protected BrowserWebController mViewModel;

    protected ActivityBrowserBinding(Object bindingComponent, View root, int localFieldCount,
                                     AppCompatImageView backButton, AppCompatImageView moreButton,
                                     AppCompatImageView moreIcon, FrameLayout btnMoreMimicWrapper,
                                     LinearLayout openUrlButton, LinearLayout reloadButton,
                                     LinearLayout errorContainer, FrameLayout progressContainer,
                                     ProgressBar progressBar, View menuScrim,
                                     ConstraintLayout mainContent, WebView webView,
                                     LinearLayout wrapperMenu) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.moreIcon = moreIcon;
        this.btnMoreMimicWrapper = btnMoreMimicWrapper;
        this.openUrlButton = openUrlButton;
        this.reloadButton = reloadButton;
        this.error_container = errorContainer;
        this.progressContainer = progressContainer;
        this.progressBar = progressBar;
        this.menuScrim = menuScrim;
        this.mainContent = mainContent;
        this.webView = webView;
        this.wrapperMenu = wrapperMenu;
    }

    public abstract void setViewModel(BrowserWebController viewModel);

    // The view model names the menu's scrim, the mimic button's wrapper and the progress container
    // after what they do.
    public View getShadowMoreMenu() {
        return menuScrim;
    }

    public FrameLayout getBtnMoreMimic() {
        return btnMoreMimicWrapper;
    }

    public FrameLayout getLoadingContainer() {
        return progressContainer;
    }

    public BrowserWebController getViewModel() {
        return mViewModel;
    }
}
