/*
 * A bottom-sheet callback for PontaLoginActivity that finishes the activity when its sheet is
 * dismissed. It reacts only to state changes; slide events are only null-checked.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.syrira.apps.modules.pontaLogin.PontaLoginActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class LoginSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final PontaLoginActivity activity;

    public LoginSheetCallback(PontaLoginActivity pontaLoginActivity) {
        this.activity = pontaLoginActivity;
    }

    @Override
    public void onStateChanged(View view, int newState) {
        Intrinsics.checkNotNullParameter(view, "bottomSheet");
        // The activity finishes only if the sheet was marked shown, the new state is hidden, and
        // no loading is in progress. While loading, hiding the sheet leaves the activity open.
        if (this.activity.sheetShown.get() && newState == BottomSheetBehavior.STATE_HIDDEN) {
            LoadingViewModel loadingViewModel = this.activity.loadingViewModel;
            if (loadingViewModel == null) {
                // Reading loadingViewModel before it is assigned throws instead of treating the
                // state as not loading.
                Intrinsics.throwUninitializedPropertyAccessException("loadingViewModel");
                throw null;
            } else if (!loadingViewModel.isLoading()) {
                this.activity.finish();
            }
        }
    }

    @Override
    public void onSlide(View view, float slideOffset) {
        Intrinsics.checkNotNullParameter(view, "bottomSheet");
    }
}
