package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base of layout sub_checkout_ponta_section (the Ponta points section the checkout
 * screen includes): the Ponta logo, the divider and the section container, bound to a
 * PontaSectionModel.
 */
public abstract class PontaSectionBinding extends ViewDataBinding {
    public final AppCompatImageView pontaImage;
    public final View divider;
    public final FrameLayout pontaContainer;

    protected PontaSectionModel model;

    protected PontaSectionBinding(Object bindingComponent, View root, int localFieldCount,
                                  AppCompatImageView pontaImage, View divider, FrameLayout pontaContainer) {
        super(bindingComponent, root, localFieldCount);
        this.pontaImage = pontaImage;
        this.divider = divider;
        this.pontaContainer = pontaContainer;
    }

    public abstract void setModel(PontaSectionModel model);

    public PontaSectionModel getModel() {
        return model;
    }
}
