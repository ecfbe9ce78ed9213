/*
 * Forwards each animation frame's float value to the presenter's fade view as its alpha.
 */
package unnamed;

import android.animation.ValueAnimator;

public class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public final SearchSuggestPresenter target;

	public AlphaUpdateListener(SearchSuggestPresenter target) {
		this.target = target;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// Needs an animator that yields Float values; any other value type fails this cast.
		float alpha = (Float) animation.getAnimatedValue();
		target.fadeView.setAlpha(alpha);
	}
}
