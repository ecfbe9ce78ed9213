package unnamed;

import android.app.Activity;
import android.widget.Toast;

/**
 * The drawer's shopping list entry, once the server's feature switch has answered: the shopping
 * lists open when the feature is on; otherwise the user is told it is not available.
 */
public class ShoppingListOpener implements PreferencesStore.ConfigNavigator {

    public final Activity activity;

    public ShoppingListOpener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnabled() {
        if (activity.isFinishing()) return;
        CheckoutNavigator.openShoppingList(activity);
    }

    @Override
    public void onDisabled() {
        if (activity.isFinishing()) return;
        Toast.makeText(activity, "Layanan Shopping List sedang tidak tersedia", Toast.LENGTH_LONG).show();
    }
}
