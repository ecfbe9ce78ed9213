package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Asks for window insets once the view is attached, then removes itself. */
public final class AttachStateListener implements View.OnAttachStateChangeListener {

    @Override
    public void onViewAttachedToWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(v);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
