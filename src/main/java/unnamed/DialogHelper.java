/*
 * Builds and shows an AlertDialog from settings held in public fields: message, optional custom
 * view, positive and negative buttons, cancelability, button text color and an auto-dismiss delay.
 * Callers set these and then call show or show2, which builds a fresh dialog each time and
 * dismisses any earlier one. The Handler posts dismissRunnable for timed closing, and the internal
 * dismiss listener removes that callback before forwarding to the caller's listener. Nothing is
 * shown while the context is null or not an Activity, so a helper built with the no-arg
 * constructor needs attach first.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.syrira.apps.R;

public class DialogHelper {

   public Context context;
   public String message;
   public View customView;
   public ButtonInfo positiveButton;
   public ButtonInfo negativeButton;
   public DialogInterface.OnDismissListener dismissListener;
   public DialogInterface.OnCancelListener cancelListener;
   // negative means the primary dark color is used
   public int buttonTextColor = -1;
   public boolean cancelable = false;
   /**
    * A delay of 50 ms or less, including the default 0, never schedules an automatic dismissal.
    */
   public long delayMillis = 0;
   public Handler handler;
   /**
    * Most recently built dialog; dismissRunnable always closes whichever dialog this field holds
    * when it fires.
    */
   public AlertDialog dialog;

   /**
    * Runs later from the handler, so an exception from dismiss is printed rather than thrown.
    */
   public Runnable dismissRunnable = new Runnable() {
      @Override
      public void run() {
         try {
            dialog.dismiss();
         } catch (Exception ex) {
            ex.printStackTrace();
         }
      }
   };

   /**
    * Removing the pending timer here stops it from later closing a dialog shown after this one,
    * since dismissRunnable reads the dialog field.
    */
   public DialogInterface.OnDismissListener dismissListenerInternal = new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialogInterface) {
         if (handler != null) {
            handler.removeCallbacks(dismissRunnable);
         }
         if (dismissListener != null) {
            dismissListener.onDismiss(dialogInterface);
         }
      }
   };

   public DialogInterface.OnCancelListener cancelListenerInternal = new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialogInterface) {
         if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
         }
      }
   };

   public DialogHelper(Context context) {
      this.context = context;
      // new Handler() binds to the calling thread's Looper, so the helper must be constructed on a
      // thread that has one.
      handler = new Handler();
   }

   /** A helper made before its screen exists; the screen hands itself in with attach. */
   public DialogHelper() {
      this(null);
   }

   public void attach(Context context) {
      this.context = context;
   }

   /** Shows the message with an OK button that runs listener. */
   public void showMessage(String message, DialogInterface.OnClickListener listener) {
      this.message = message;
      // Without a context the button text falls back to "OK", though show2 will then show nothing.
      setPositiveButton(context == null ? "OK" : context.getString(R.string.ok), listener);
      try {
         // Exceptions from show2 are printed, so showMessage itself never throws them.
         show2();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
      ButtonInfo info = new ButtonInfo();
      info.text = text;
      info.listener = listener;
      positiveButton = info;
   }

   public AlertDialog show2() throws Exception {
      if (context == null || !(context instanceof Activity)) {
         return null;
      }

      // Resolved once: after the first show the field is non-negative and keeps the primary dark
      // color for later calls.
      if (buttonTextColor < 0) {
         buttonTextColor = ContextCompat.getColor(context, R.color.colorPrimaryDark);
      }

      if (dialog != null) {
         dialog.dismiss();
      }

      // Cancels a timer left from an earlier show so it cannot close the dialog about to be built.
      handler.removeCallbacks(dismissRunnable);

      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setCancelable(cancelable);
      if (message != null && message.length() >= 1) {
         builder.setMessage(message);
      }
      if (customView != null) {
         // A view can have only one parent, so it is detached from an earlier dialog before being
         // reused here.
         if (customView.getParent() != null) {
            ((ViewGroup)customView.getParent()).removeView(customView);
         }
         builder.setView(customView);
      }
      if (positiveButton != null) {
         builder.setPositiveButton(positiveButton.text, positiveButton.listener);
      }
      if (negativeButton != null) {
         builder.setNegativeButton(negativeButton.text, negativeButton.listener);
      }

      dialog = builder.create();

      // getButton returns buttons only once the dialog has been shown, so coloring must follow
      // this call.
      dialog.show();

      Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
      if (positiveButton != null) {
         positiveButton.setTextColor(buttonTextColor);
      }
      Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
      if (negativeButton != null) {
         negativeButton.setTextColor(buttonTextColor);
      }
      Button neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
      if (neutralButton != null) {
         neutralButton.setTextColor(buttonTextColor);
      }

      if (dialog.getWindow() != null) {
         dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_curved_gray_medium);
      }

      // For example, 3000 closes the dialog three seconds after it appears.
      if (delayMillis > 50) { //At least 50ms delay
         handler.postDelayed(dismissRunnable, delayMillis);
      }

      dialog.setOnDismissListener(dismissListenerInternal);
      dialog.setOnCancelListener(cancelListenerInternal);

      return dialog;
   }

   public DialogHelper setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
   }

   public DialogHelper setMessage(String message) {
      this.message = message;
      return this;
   }

   /**
    * Takes effect on the next show, not on a dialog already showing.
    */
   public void setDelayMillis(long delayMillis) {
      this.delayMillis = delayMillis;
   }

   public AlertDialog show() throws Exception {
      return show2();
   }

   public DialogHelper setNegativeButton(String text, DialogInterface.OnClickListener listener) {
      ButtonInfo info = new ButtonInfo();
      info.text = text;
      info.listener = listener;
      negativeButton = info;
      return this;
   }

   /**
    * Text and listener pair stored by the button setters and applied when the dialog is built.
    */
   public class ButtonInfo {
      public String text;
      public DialogInterface.OnClickListener listener;
   }
}
