/*
 * Shows a view's text in upper case by the rules of the locale read from the context at
 * construction, and does nothing on focus changes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public class AllCapsTransformationMethod implements TransformationMethod {

  /**
   * Read once in the constructor, so a later configuration change is not seen unless this field is
   * reassigned.
   */
  public Locale locale;

  public AllCapsTransformationMethod(Context context) {
    locale = context.getResources().getConfiguration().locale;
  }

  @Override
  public CharSequence getTransformation(CharSequence charSequence, View view) {
    // Null text stays null instead of becoming an empty string.
    return charSequence != null ? charSequence.toString().toUpperCase(locale) : null;
  }

  @Override
  public void onFocusChanged(
      View view,
      CharSequence charSequence,
      boolean b,
      int i,
      Rect rect) {

  }
}
