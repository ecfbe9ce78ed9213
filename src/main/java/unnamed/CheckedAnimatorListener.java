/*
 * When the parent presenter's animation ends, applies the presenter's stored checked flag to its
 * checkbox and then starts the presenter's animator again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class CheckedAnimatorListener extends AnimatorListenerAdapter {
    public final SearchSuggestPresenter parent;

    public CheckedAnimatorListener(SearchSuggestPresenter parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.parent.checkBox.setChecked(this.parent.checked);
        this.parent.animator.start();
    }
}
