package unnamed;

import android.content.DialogInterface;

import com.syrira.apps.ui.sellerStore.SellerActivity;

/**
 * Button listener that only dismisses the dialog; the SellerActivity passed to the constructor is
 * ignored.
 */
public class DismissOnClickListener implements DialogInterface.OnClickListener {
   public DismissOnClickListener(SellerActivity context) {}

   @Override public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
