/*
 * Declares the view callbacks for loading reviews: a loaded result, an empty result and a loading
 * indicator.
 */
package unnamed;

import com.syrira.apps.data.models.review.ReviewResponse;

public interface ReviewView extends BaseView{
    void onReviewLoaded(ReviewResponse reviewResponse);

    void onReviewsEmpty();

    void showLoading(boolean show);
}
