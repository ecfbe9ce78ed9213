package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

/**
 * Binding of layout sub_create_address_item_location (the address form's map pin row): the row
 * that opens the location picker, the clear button, the title and info texts, the map's frame and
 * map. AddressMapBinding is the implementation.
 */
public abstract class LocationItemBinding extends ViewDataBinding {
    public final LinearLayout pickerLayout;
    public final TextView clearButton;
    public final TextView labelText;
    public final FrameLayout locationWrapper;
    public final MapView mapView;
    public final TextView infoText;
    public LocationViewModel viewModel;

    protected LocationItemBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout pickerLayout, TextView clearButton, TextView labelText,
            FrameLayout locationWrapper, MapView mapView, TextView infoText) {
        super(bindingComponent, root, localFieldCount);
        this.pickerLayout = pickerLayout;
        this.clearButton = clearButton;
        this.labelText = labelText;
        this.locationWrapper = locationWrapper;
        this.mapView = mapView;
        this.infoText = infoText;
    }
}
