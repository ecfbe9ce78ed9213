/*
 * Base of a data-binding class for a promo layout: the constructor receives the inflated views and
 * keeps the icon, container, divider, title, overlay and frame views as fields, and subclasses
 * implement setViewModel for a MapLocationPicker.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class PromoLayoutBinding extends ViewDataBinding {
  /**
   * Not set anywhere in this class itself.
   */
  public MapLocationPicker mViewModel;
  public final AppCompatImageView iconImage;
  public final LinearLayout container;
  public final View divider;
  public final TextView titleText;
  public final View overlay;
  public final FrameLayout frame;

  public PromoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, FrameLayout frameTop, AppCompatImageView closeIcon,
      LinearLayout container, View divider, FrameLayout frameContent, TextView titleText,
      TextView descText, View overlay, FrameLayout frame) {
    // The super call must come first; it takes the binding component, the root view and the number
    // of local fields the binding observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.container = container;
    this.divider = divider;
    this.titleText = titleText;
    this.overlay = overlay;
    this.frame = frame;
  }

  public abstract void setViewModel(MapLocationPicker viewModel);
}
