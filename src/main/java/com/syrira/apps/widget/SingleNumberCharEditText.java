/*
 * An edit field that reports digit and delete input to a CharInputListener instead of editing its
 * own text. Hardware key events become onTextCommitted or onBackspace calls in the key listener,
 * while soft keyboard input goes through SingleNumberInputConnection. The static
 * keyHandlingEnabled flag is shared by all instances: once a digit arrives through the input
 * connection it becomes false, and the key listener stops reporting digit keys from then on.
 */
package com.syrira.apps.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

public class SingleNumberCharEditText extends androidx.appcompat.widget.AppCompatEditText {

  /**
   * Static, so clearing it in one instance affects all of them; nothing in this class sets it back
   * to true.
   */
  public static boolean keyHandlingEnabled = true;

  public CharInputListener listener;

  public SingleNumberCharEditText(Context context) {
    super(context);
    setupListeners();
  }

  public SingleNumberCharEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupListeners();
  }

  public SingleNumberCharEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setupListeners();
  }

  public final void setupListeners() {
    this.setOnKeyListener(new OnKeyListener() {
      public boolean onKey(View view, int keyCode, KeyEvent event) {

        // Non-down actions are consumed with no effect; the listener returns true on every path,
        // so the default key handling never runs.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
          return true;
        }

        // Backspace is reported whether or not keyHandlingEnabled is set.
        if (keyCode == KeyEvent.KEYCODE_DEL) { //backspace
          if (listener != null) {
            listener.onBackspace();
          }
        }

        if (keyHandlingEnabled) {
          // Relies on KEYCODE_0 to KEYCODE_9 being consecutive; the switch maps each code in that
          // range to its digit, so tempChar always has length one here.
          if (keyCode <= KeyEvent.KEYCODE_9 && keyCode >= KeyEvent.KEYCODE_0) { // handle only digits
            String tempChar = "";

            switch (keyCode) {
              case KeyEvent.KEYCODE_0: {
                tempChar = "0";
                break;
              }
              case KeyEvent.KEYCODE_1: {
                tempChar = "1";
                break;
              }
              case KeyEvent.KEYCODE_2: {
                tempChar = "2";
                break;
              }
              case KeyEvent.KEYCODE_3: {
                tempChar = "3";
                break;
              }
              case KeyEvent.KEYCODE_4: {
                tempChar = "4";
                break;
              }
              case KeyEvent.KEYCODE_5: {
                tempChar = "5";
                break;
              }
              case KeyEvent.KEYCODE_6: {
                tempChar = "6";
                break;
              }
              case KeyEvent.KEYCODE_7: {
                tempChar = "7";
                break;
              }
              case KeyEvent.KEYCODE_8: {
                tempChar = "8";
                break;
              }
              case KeyEvent.KEYCODE_9: {
                tempChar = "9";
                break;
              }
            }

            if (tempChar.length() == 1) {
              if (listener != null) {
                listener.onTextCommitted(tempChar);
              }
            }
          }
        }
        return true;
      }
    });

    //Disable long click so the clipboard option will not be shown when long click
    this.setOnLongClickListener(new OnLongClickListener() {
      @Override public boolean onLongClick(View v) {
        return true;
      }
    });
  }

  /**
   * Presents the field to the keyboard as numeric input with a Done action, and routes keyboard
   * input through SingleNumberInputConnection in full-editor mode.
   */
  @Override public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
    outAttrs.actionLabel = null;
    outAttrs.label = "Test text";
    outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;

    outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
    return new SingleNumberInputConnection(this, true);
  }

  public void setOnCustomKeyListener(CharInputListener listener) {
    this.listener = listener;
  }

  /**
   * Lets a soft keyboard attach even though the text is handled by the listener.
   */
  @Override public boolean onCheckIsTextEditor() {
    return true;
  }

  public interface CharInputListener {
    void onBackspace();

    void onTextCommitted(CharSequence text);
  }

  /** Same events as CharInputListener, as a deleted or an entered character. */
  public interface OnCharChangeListener {
    void onCharDeleted();

    void onCharEntered(CharSequence text);
  }

  public class SingleNumberInputConnection extends BaseInputConnection {

    /**
     * Created lazily by getEditable with placeholder text; committed digits are appended here, not
     * to the view's own text.
     */
    public SpannableStringBuilder buffer;

    public SingleNumberInputConnection(View targetView, boolean fullEditor) {
      super(targetView, fullEditor);
      TextView textView = (TextView) targetView;
    }

    /**
     * Accepts only text whose first character is 0 to 9, reports it and turns key handling off.
     * Empty text throws StringIndexOutOfBoundsException, which is caught and reported as false.
     */
    @Override public boolean commitText(CharSequence text, int newCursorPosition) {
      try {
        if (text.charAt(0) <= '9' && text.charAt(0) >= '0') {

          keyHandlingEnabled = false;
          if (buffer != null) buffer.append(text);
          if (listener != null) {
            listener.onTextCommitted(text);
          }
          return true;
        } else {
          return false;
        }
      } catch (StringIndexOutOfBoundsException e) {
        e.printStackTrace();
        return false;
      }
    }

    @Override public Editable getEditable() {
      if (buffer == null) {
        buffer = (SpannableStringBuilder) Editable.Factory.getInstance()
            .newEditable("Placeholder");
      }
      return buffer;
    }

    /**
     * Each delete request from the keyboard is reported as a backspace before the base class
     * deletes from the editable.
     */
    @Override public boolean deleteSurroundingText(int beforeLength, int afterLength) {
      try {
        if (listener != null) {
          listener.onBackspace();
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
      } catch (Exception e) {
        // Report failure instead of propagating the exception
        return false;
      }
    }
  }
}
