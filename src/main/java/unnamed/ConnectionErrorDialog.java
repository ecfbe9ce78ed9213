/*
 * Collects snackbar settings in mutable fields and turns them into a Material Snackbar on build().
 * Callers set the fields directly or through the chained setters, then call show(). show() builds
 * and displays the snackbar, and shows a short toast of the message instead if building or showing
 * throws. The constructor fills in the colours and the default action icon from resources, so
 * setters and assignments made afterwards override them. build() reads every field when it is
 * called, so the anchor view and message must already be set: Snackbar.make needs a view to find
 * its parent.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.syrira.apps.R;
import com.google.android.material.snackbar.Snackbar;

public class ConnectionErrorDialog {

  public enum DrawablePosition {
    LEFT, RIGHT, TOP, BOTTOM
  }

  public enum SnackbarDuration {
    SHORT, LONG, INDEFINITE
  }

  public interface OnActionClickListener {
    void onClick(View view);
  }

  public Context context;
  public View parentView;
  public String message;
  public int messageColor;
  public int backgroundColor;
  public String actionText;
  public int actionColor;
  public OnActionClickListener actionListener;
  public boolean listenerEnabled;
  /**
   * Stays SHORT unless setDuration is called or setCancelable(false) switches it to INDEFINITE.
   */
  public SnackbarDuration duration = SnackbarDuration.SHORT;
  public DrawablePosition messageSide = DrawablePosition.LEFT;
  public DrawablePosition actionSide = DrawablePosition.RIGHT;
  /**
   * A null icon leaves the message with no drawable, while the constructor gives the action a
   * default icon.
   */
  public Drawable messageIcon = null;
  public Drawable actionIcon = null;
  public int messagePadding = 0 ;
  public int actionPadding = 0;

  public ConnectionErrorDialog(Context context) {
    this.context          = context;
    messageColor    = ContextCompat.getColor(context, R.color.colorPrimary);
    actionColor     = ContextCompat.getColor(context, R.color.textColorSecondary);
    backgroundColor = ContextCompat.getColor(context, R.color.colorPrimarySuperDark);
    actionIcon = AppUtils.getDrawable(context, R.drawable.snackbar_icon_default);
  }

  public final Snackbar build() {
    // All three enum values are handled, so this initial value is always replaced. A null duration
    // makes the switch throw, and show() turns that into the toast fallback.
    int snackbarDuration = Snackbar.LENGTH_SHORT;
    switch (duration) {
      case SHORT:
        snackbarDuration = Snackbar.LENGTH_SHORT;
        break;
      case LONG:
        snackbarDuration = Snackbar.LENGTH_LONG;
        break;
      case INDEFINITE:
        snackbarDuration = Snackbar.LENGTH_INDEFINITE;
        break;
    }
    Snackbar snackbar = Snackbar.make(parentView, message, snackbarDuration);
    snackbar.setAction(actionText, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The listener runs only when register() received a non-null one. With no listener, the
        // action still shows, and a tap just dismisses the snackbar.
        if (listenerEnabled) actionListener.onClick(view);
      }
    });
    View layout = snackbar.getView();
    // Looks up the inner message and action TextViews by the Material library's ids, so their
    // colours, icons and padding can be set.
    TextView message = layout.findViewById(R.id.snackbar_text);
    TextView action = layout.findViewById(R.id.snackbar_action);
    message.setTextColor(messageColor);
    action.setTextColor(actionColor);
    layout.setBackgroundColor(backgroundColor);

    // The message is centred only vertically so it keeps its start alignment; the action is
    // centred both ways.
    applyTextStyle(message, messageIcon, messageSide, Gravity.CENTER_VERTICAL, messagePadding);
    applyTextStyle(action, actionIcon, actionSide, Gravity.CENTER, actionPadding);

    return snackbar;
  }

  public final void applyTextStyle(
      TextView view,
      Drawable icon,
      DrawablePosition position,
      int gravity,
      int padding) {
    view.setGravity(gravity);
    view.setCompoundDrawablePadding(padding);
    // The position picks which of the four compound-drawable slots gets the icon, and the other
    // three are cleared to null. For example, RIGHT puts the action icon after its text.
    switch (position) {
      case LEFT:
        view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        break;
      case RIGHT:
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        break;
      case TOP:
        view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        break;
      case BOTTOM:
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, icon);
        break;
    }
  }

  public void show() {
    try {
      build().show();
      // The context is dropped only after a successful show. A later failing show() on the same
      // object then skips the toast, because the check below finds context null.
      context = null;
    } catch (Exception e) {
      if (message == null || context == null) return;
      AppUtils.showShortToast(context, message);
    }
  }

  // Chained setters of the same fields, for callers that build the snackbar in one expression.

  public ConnectionErrorDialog makeAnchorTo(View parentView) {
    this.parentView = parentView;
    return this;
  }

  public ConnectionErrorDialog setAnchorView(View parentView) {
    return makeAnchorTo(parentView);
  }

  public ConnectionErrorDialog setMessage(String message) {
    this.message = message;
    return this;
  }

  public ConnectionErrorDialog setButtonText(String actionText) {
    this.actionText = actionText;
    return this;
  }

  public ConnectionErrorDialog setButtonLabel(String actionText) {
    return setButtonText(actionText);
  }

  public ConnectionErrorDialog setDuration(SnackbarDuration duration) {
    this.duration = duration;
    return this;
  }

  /** Runs the listener when the action is tapped. */
  public ConnectionErrorDialog register(OnActionClickListener actionListener) {
    this.actionListener = actionListener;
    // The flag follows whether a listener was given, so register(null) turns off tap handling.
    this.listenerEnabled = actionListener != null;
    return this;
  }

  public ConnectionErrorDialog setOnClickListener(OnActionClickListener actionListener) {
    return register(actionListener);
  }

  /**
   * A cancelable snackbar goes away after its duration; one that is not stays until its action is
   * tapped.
   */
  public ConnectionErrorDialog setCancelable(boolean cancelable) {
    // Passing true leaves the duration as it is, so it does not undo an earlier false.
    if (!cancelable) {
      duration = SnackbarDuration.INDEFINITE;
    }
    return this;
  }
}
