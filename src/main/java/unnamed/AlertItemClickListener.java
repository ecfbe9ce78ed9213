/*
 * Forwards a tapped list position to the dialog's click listener; single-choice lists keep the
 * dialog open after a tap, and any other list dismisses it at once.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController;

/**
 * Internal helper class used for selecting an item from a list in an AlertDialog.
 */
public class AlertItemClickListener implements AdapterView.OnItemClickListener {
   public final AlertController.AlertParams params;
   public final AlertController dialog;

   public AlertItemClickListener(AlertController.AlertParams params, AlertController dialog) {
      this.params = params;
      this.dialog = dialog;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
      params.mOnClickListener.onClick(dialog.mDialog, position);
      if (!params.mIsSingleChoice) {
         dialog.mDialog.dismiss();
      }
   }
}
