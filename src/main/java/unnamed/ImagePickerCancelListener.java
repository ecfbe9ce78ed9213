package unnamed;

import android.content.DialogInterface;

import com.syrira.apps.modules.browser.BrowserActivity;

/** The browser's picture menu was closed without a choice: the page's file request gets no file. */
public final class ImagePickerCancelListener implements DialogInterface.OnCancelListener {
    public final BrowserActivity activity;

    public ImagePickerCancelListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.viewModel.onFileChooserCancelled();
    }
}
