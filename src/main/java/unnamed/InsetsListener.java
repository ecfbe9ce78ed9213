/*
 * Forwards each window-insets dispatch to a callback, together with the padding recorded when the
 * listener was created.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

/** Passes window insets on to a callback together with a copy of the initial padding. */
public final class InsetsListener implements OnApplyWindowInsetsListener {

    public final ViewUtils.RelativePadding initialPadding;
    public final ViewUtils.OnApplyWindowInsetsListener host;

    public InsetsListener(ViewUtils.OnApplyWindowInsetsListener host, ViewUtils.RelativePadding initialPadding) {
        this.host = host;
        this.initialPadding = initialPadding;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(
            View view, @NonNull WindowInsetsCompat insets) {
        // A new RelativePadding is built from the stored one on every call, so a callback that
        // changes the padding it receives does not alter the stored initial values seen by later
        // dispatches.
        return host.onApplyWindowInsets(view, insets, new ViewUtils.RelativePadding(initialPadding));
    }
}
