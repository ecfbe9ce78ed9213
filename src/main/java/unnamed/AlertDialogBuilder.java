/*
 * Wraps an AlertDialog.Builder. create sets up the builder and the shared button color, the
 * setters fill in the title, message, icon or content view and return this for chaining, and show
 * or showForDuration build and display the dialog. showDialog builds a fresh dialog on every call
 * and keeps it in the dialog field, where dismiss and the timed dismissal find it.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.syrira.apps.R;

public class AlertDialogBuilder {

    /**
     * Static, so every instance shares it; each create call overwrites it with the alfa_red color
     * resolved from that call's context.
     */
    public static int buttonColor;
    /**
     * Static and replaced by every create call; the no-argument Handler binds to the Looper of the
     * thread that calls create, so timed dismissals run on that thread.
     */
    public static Handler handler;
    public AlertDialog.Builder builder;
    public Context context;
    public AlertDialog dialog;
    public boolean cancelable;

    public static AlertDialogBuilder create(Context context, boolean cancellable) {
        AlertDialogBuilder builder = new AlertDialogBuilder();
        builder.context = context;
        builder.cancelable = cancellable;
        builder.builder = new AlertDialog.Builder(builder.context);
        builder.builder.setCancelable(builder.cancelable);
        handler = new Handler();
        buttonColor = ContextCompat.getColor(builder.context, R.color.alfa_red);
        return builder;
    }

    public void dismiss() {
        if (this.dialog == null) {
            return;
        }
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    /**
     * Buttons exist only once the dialog is shown, so their colors are set after show. With a
     * non-Activity context the dialog is built but not shown, and show still returns it.
     */
    public final void showDialog() {
        this.dialog = this.builder.create();
        if (this.context instanceof Activity) {
            try {
                this.dialog.show();
                Button positive = this.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                if (positive != null) {
                    positive.setTextColor(buttonColor);
                }

                Button negative = this.dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                if (negative != null) {
                    negative.setTextColor(buttonColor);
                }

                Button neutral = this.dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                if (neutral != null) {
                    neutral.setTextColor(buttonColor);
                }
            } catch(Exception e) {
                // A failure while showing or styling is printed and swallowed, and the caller
                // still gets the created dialog.
                e.printStackTrace();
            }
        }
    }

    public AlertDialogBuilder setView(View view) {
        // A View can have only one parent, and adding a view that is still attached elsewhere
        // would throw, so it is detached first.
        if (view.getParent() != null) {
            ((ViewGroup)view.getParent()).removeView(view);
        }

        this.builder.setView(view);
        return this;
    }

    public AlertDialogBuilder setTitleAndMessage(String title, String message){
        if(title!=null) this.builder.setTitle(title);
        if(message!=null) this.builder.setMessage(message);
        return this;
    }

    public AlertDialogBuilder setTitleMessageIcon(String title, String message, Drawable icon){
        if(title!=null) this.builder.setTitle(title);
        if(message!=null) this.builder.setMessage(message);
        if(icon!=null) this.builder.setIcon(icon);
        return this;
    }

    public AlertDialogBuilder setMessage(String message) {
        if(message!=null) this.builder.setMessage(message);
        return this;
    }

    public AlertDialog show(){
        showDialog();
        return this.dialog;
    }

    /**
     * The posted task reads the dialog field when it fires, duration milliseconds later, so a
     * dialog created by a later show call on this instance is the one dismissed; the field is set
     * to null either way.
     */
    public AlertDialog showForDuration(long duration){
        showDialog();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if(dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (IllegalArgumentException e){
                    e.printStackTrace();
                } finally {
                    dialog = null;
                }
            }
        }, duration);
        return this.dialog;
    }

    /**
     * Shows the dialog for duration milliseconds; the checkout's seller section calls
     * showForDuration by this name.
     */
    public AlertDialog setDuration(long duration) {
        return showForDuration(duration);
    }
}
