/*
 * Click handler that first dismisses the OtpInput dialog and then, if a DialogCallback is set,
 * notifies it through onClose.
 */
package unnamed;

import android.view.View;

public class DialogClickListener2 implements View.OnClickListener {
   public final OtpInput dialog;

   public DialogClickListener2(OtpInput dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
      OtpInput.DialogCallback callback = this.dialog.dialogCallback;
      if (callback != null) {
         callback.onClose();
      }
   }
}
