package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Delegate for configuring a {@code TextInputLayout} to display a clear text end icon button.
 *
 * <p>This end icon button will appear when the {@code TextInputLayout} has text and clear it when
 * clicked.
 */
public class ClearTextEndIconDelegate extends EndIconBehavior {

    public ValueAnimator hideAnimator;
    public AnimatorSet showAnimator;

    public ClearTextEndIconDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public void setUp() {
        textInputLayout.setEndIconDrawable(DrawableLoader.load(context,
                MaterialDrawables.mtrl_ic_cancel));
        textInputLayout.setEndIconContentDescription(
                textInputLayout.getResources().getText(MaterialStrings.clear_text_end_icon_content_description));
        textInputLayout.setEndIconOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the Editable in place fires the text watcher, which hides the
                        // icon when no suffix is shown.
                        Editable text = textInputLayout.getEditText().getText();
                        if (text != null) {
                            text.clear();
                        }
                    }
                });
        textInputLayout.addOnEditTextAttachedListener(editTextAttachListener);
        textInputLayout.addOnEndIconChangedListener(endIconChangeListener);

        // Setup animation when the end icon is visible / gone.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1f);
        scaleAnimator.setInterpolator(InterpolatorUtils.EASE_IN_OUT);
        scaleAnimator.setDuration(150);

        scaleAnimator.addUpdateListener(new ScaleUpdateListener(this));

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0f, 1f);
        alphaAnimator.setInterpolator(InterpolatorUtils.LINEAR);
        alphaAnimator.setDuration(100);
        alphaAnimator.addUpdateListener(new AlphaUpdateListener(this));

        showAnimator = new AnimatorSet();
        showAnimator.playTogether(scaleAnimator, alphaAnimator);
        showAnimator.addListener(new ShowAnimatorListener(this));

        hideAnimator = ValueAnimator.ofFloat(1f, 0f);
        hideAnimator.setInterpolator(InterpolatorUtils.LINEAR);
        hideAnimator.setDuration(100);
        hideAnimator.addUpdateListener(new AlphaUpdateListener(this));
        hideAnimator.addListener(new HideAnimatorListener(this));
    }

    @Override
    public void onSuffixVisibilityChanged(boolean visible) {
        // Acts only when suffix text exists. Without a suffix, the text watcher alone decides
        // visibility.
        if (textInputLayout.getSuffixText() == null) {
            return;
        }

        updateEndIconVisibility(visible);
    }

    public final void updateEndIconVisibility(boolean visible) {
        // True when the icon is already in the requested state. In that case the animator jumps
        // straight to its end instead of playing.
        boolean isEndIconVisible = textInputLayout.isEndIconVisible() == visible;
        if (visible) {
            // Cancelling the opposite animator first keeps show and hide from running at the same
            // time.
            hideAnimator.cancel();
            showAnimator.start();
            if (isEndIconVisible) {
                showAnimator.end();
            }
        } else {
            showAnimator.cancel();
            hideAnimator.start();
            if (isEndIconVisible) {
                hideAnimator.end();
            }
        }
    }

    /** The text watcher that controls whether the clear text end icon should be displayed or not. */
    public final TextWatcher textWatcher =
            new TextWatcher() {

                @Override
                public void afterTextChanged(Editable text) {
                    if (textInputLayout.getSuffixText() != null) {
                        // Only show / hide the icon based on text changes if there is no suffix text.
                        return;
                    }

                    // An emptied field hides the icon. Focus is not checked here, unlike in the
                    // focus listener.
                    updateEndIconVisibility(text.length() > 0);
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            };

    /** The focus change listener that controls whether a clear text icon should be displayed or not. */
    public final View.OnFocusChangeListener focusChangeListener =
            new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    boolean hasText = !TextUtils.isEmpty(((EditText) view).getText());
                    updateEndIconVisibility(hasText && hasFocus);
                }
            };

    public final TextInputLayout.OnEditTextAttachedListener editTextAttachListener =
            new TextInputLayout.OnEditTextAttachedListener() {
                @Override
                public void onEditTextAttached(TextInputLayout textInputLayout) {
                    final EditText editText = textInputLayout.getEditText();
                    // Starting state matches the focus listener: the icon is visible only for a
                    // focused field that already has text.
                    boolean hasText = editText.hasFocus() && editText.getText().length() > 0;
                    textInputLayout.setEndIconVisible(hasText);
                    textInputLayout.setEndIconCheckable(false);
                    // Replaces any focus listener the field already had. The end-icon listener
                    // removes it again only if it is still this one.
                    editText.setOnFocusChangeListener(focusChangeListener);
                    // Removing before adding keeps the watcher from being registered twice when
                    // the same field is attached again.
                    editText.removeTextChangedListener(textWatcher);
                    editText.addTextChangedListener(textWatcher);
                }
            };

    public final TextInputLayout.OnEndIconChangedListener endIconChangeListener =
            new TextInputLayout.OnEndIconChangedListener() {
                @Override
                public void onEndIconChanged(TextInputLayout layout, int previousIcon) {
                    final EditText editText = layout.getEditText();
                    // Runs when the end icon switches away from clear-text mode, undoing what the
                    // attach listener installed.
                    if (editText != null && previousIcon == TextInputLayout.END_ICON_CLEAR_TEXT) {
                        editText.removeTextChangedListener(textWatcher);
                        // Clears the focus listener only if it is still ours, so a listener set by
                        // other code survives.
                        if (editText.getOnFocusChangeListener() == focusChangeListener) {
                            editText.setOnFocusChangeListener(null);
                        }
                    }
                }
            };
}
