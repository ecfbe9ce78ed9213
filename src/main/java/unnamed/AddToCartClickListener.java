/*
 * Forwards each click on the view it is attached to, unchanged, to the activity's add-to-cart
 * handler.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.ui.promos.PromoActivity;

public class AddToCartClickListener implements View.OnClickListener {

  public final PromoActivity activity;

  public AddToCartClickListener(PromoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onClickAddToCartButton(v);
  }
}
