/*
 * Restarts each animation as soon as it ends, so the animation plays in a loop. The activity
 * passed to either constructor is not kept.
 */
package unnamed;

import android.view.animation.Animation;

import com.syrira.apps.ui.productSearch.ProductSearchActivity;

public class SearchAnimationListener implements Animation.AnimationListener {

    public SearchAnimationListener(ProductSearchActivity activity) {
    }

    public SearchAnimationListener(com.syrira.apps.ui.activities.SearchActivity activity) {
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        animation.startNow();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        //ignore
    }
}
