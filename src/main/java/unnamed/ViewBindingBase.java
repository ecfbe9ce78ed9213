package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

/**
 * Data binding base of layout sub_address_picker_item (one address of the address picker): title,
 * receiver/subtitle, address text, the selected and default markers and the small map of the
 * pinned location, bound to an AddressItemModel.
 */
public abstract class ViewBindingBase extends ViewDataBinding {
    public final TextView detailText;
    public final FrameLayout statusView;
    public final FrameLayout defaultBtnWp;
    public final FrameLayout indicatorView;
    public final FrameLayout editBtn;
    public final AppCompatImageView locationIcon;
    public final FrameLayout mapOverlay;
    public final MapView mapView;
    public final TextView subtitleText;
    public final TextView titleText;

    protected AddressItemModel model;

    protected ViewBindingBase(Object bindingComponent, View root, int localFieldCount, TextView detailText,
                              FrameLayout statusView, FrameLayout defaultBtnWp, FrameLayout indicatorView,
                              FrameLayout editBtn, AppCompatImageView locationIcon, FrameLayout mapOverlay,
                              MapView mapView, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.detailText = detailText;
        this.statusView = statusView;
        this.defaultBtnWp = defaultBtnWp;
        this.indicatorView = indicatorView;
        this.editBtn = editBtn;
        this.locationIcon = locationIcon;
        this.mapOverlay = mapOverlay;
        this.mapView = mapView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public AddressItemModel getModel() {
        return model;
    }
}
