/*
 * Picker adapter for PickerEntry items, built with its constructor flag set to false.
 */
package unnamed;

public final class ShippingPickerAdapter extends PickerAdapter<PickerEntry> {
    public ShippingPickerAdapter() {
        super(false);
    }
}
