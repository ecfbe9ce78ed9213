package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The success screen's start button: back to shopping on the home screen, closing the screens
 * above it.
 */
public class StartClickListener implements View.OnClickListener {
    public final Activity activity;

    public StartClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CheckoutNavigator.navigateToHome(activity);
    }
}
