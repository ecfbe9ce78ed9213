/*
 * Data-binding base class that exposes three icon-and-label pairs from its layout; it only stores
 * the views it is given, and subclasses supply the binding logic.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelTripleBinding extends ViewDataBinding {
    public final AppCompatImageView icon1;
    public final AppCompatImageView icon2;
    public final AppCompatImageView icon3;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;

    /**
     * The three FrameLayout containers are accepted but not kept; only the icons and labels become
     * fields.
     */
    public IconLabelTripleBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView icon1, TextView label1, FrameLayout labelContainer1, AppCompatImageView icon2, TextView label2, FrameLayout labelContainer2, AppCompatImageView icon3, TextView label3, FrameLayout labelContainer3) {
        super(bindingComponent, root, localFieldCount);
        this.icon1 = icon1;
        this.label1 = label1;
        this.icon2 = icon2;
        this.label2 = label2;
        this.icon3 = icon3;
        this.label3 = label3;
    }
}
