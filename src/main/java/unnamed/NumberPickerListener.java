/*
 * Abstract base for number picker value-change listeners; subclasses supply onValueChange.
 */
package unnamed;

import android.widget.NumberPicker;

public abstract class NumberPickerListener implements NumberPicker.OnValueChangeListener {

    public NumberPickerListener() {
    }
}
