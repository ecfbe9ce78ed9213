package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The success screen's order button: opens the order history, where the paid order is listed, and
 * closes the success screen.
 */
public class OrderClickListener implements View.OnClickListener {
    public final Activity activity;

    public OrderClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CheckoutNavigator.openOrderHistory(activity);
        activity.finish();
    }
}
