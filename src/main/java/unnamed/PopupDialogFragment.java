package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Shows a search promo's popup: its HTML content in a dialog with an OK button. */
public class PopupDialogFragment extends DialogFragment {
    public static final String ARG_CONTENT = "content";

    public static PopupDialogFragment newInstance(String content) {
        PopupDialogFragment fragment = new PopupDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String content = getArguments() != null ? getArguments().getString(ARG_CONTENT, "") : "";
        WebView webView = new WebView(requireContext());
        webView.loadData(content == null ? "" : content, "text/html; charset=utf-8", "UTF-8");
        return new AlertDialog.Builder(requireContext())
                .setView(webView)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
