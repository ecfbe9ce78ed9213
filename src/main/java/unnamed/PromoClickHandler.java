package unnamed;

/**
 * The screen that owns a PromoAdapter (the promo screen, PromoActivity): told which promotion
 * package was tapped.
 */
public interface PromoClickHandler {
    void onPromotionClick(int position);
}
