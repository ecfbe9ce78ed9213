/*
 * Insets listener that lets an AppCompatDelegateImpl adjust one inset value before ViewUtil
 * applies the insets to the view.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegateImpl;

public class DelegateInsetsListener implements cb {

    public final AppCompatDelegateImpl delegate;

    public DelegateInsetsListener(AppCompatDelegateImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public pb a(View view, pb insets) {
        int systemInsetTop = insets.e();
        int newSystemInsetTop = delegate.O(insets, null);
        // A copy is built through i only when O returns a value different from e(); c(), d() and
        // b() are passed through unchanged.
        if (systemInsetTop != newSystemInsetTop) {
            insets =
                    insets.i(
                            insets.c(),
                            newSystemInsetTop,
                            insets.d(),
                            insets.b());
        }
        return ViewUtil.applyWindowInsets(view, insets);
    }
}
