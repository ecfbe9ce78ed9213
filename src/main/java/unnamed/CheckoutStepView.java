/*
 * Shows which of three checkout steps is current by restyling three icon and label pairs held in a
 * binding. The constructor stores the binding and resources and then applies the starting step,
 * and updateStepIndicators can be called again later to move the highlight. The current pair gets
 * full opacity and the primaryRed1 colour, while the other two get 0.6 opacity and doveGray.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.widget.ImageView;

import com.syrira.apps.R;

public final class CheckoutStepView extends AddressPickerNavigator {

    /**
     * Public and non-final, so it can be replaced; later updateStepIndicators calls style
     * whichever binding is set at that time.
     */
    public IconLabelTripleBinding binding;

    public final Resources resources;

    public CheckoutStepView(Context context, int stepPosition, IconLabelTripleBinding binding) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        // Resources must be stored before updateStepIndicators runs below, because that method
        // reads the label colours from them.
        final Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        this.resources = resources;
        updateStepIndicators(stepPosition);
    }

    /**
     * Step numbers map to pairs in reverse order: 1 highlights icon3 and label3, 2 highlights
     * icon2 and label2, and 3 highlights icon1 and label1. Any other number leaves the views as
     * they were. Each step loads a drawable into all three icons, so the images change as well as
     * the opacity.
     */
    public final void updateStepIndicators(int stepPosition) {
        switch(stepPosition) {
            case 1:
                try {
                    // Example for step 1: icon3 gets raw_neo_checkout_1 at alpha 1.0, while icon2
                    // and icon1 get raw_neo_checkout_2x and raw_neo_checkout_3x at alpha 0.6.
                    final ImageView layoutIcon3 = ImageHandler.load(binding.icon3, R.drawable.raw_neo_checkout_1);
                    Intrinsics.checkNotNullExpressionValue(layoutIcon3, "ImageHandler.loadImagefr…wable.raw_neo_checkout_1)");
                    layoutIcon3.setAlpha(1.0F);
                    final ImageView layoutIcon2 = ImageHandler.load(binding.icon2, R.drawable.raw_neo_checkout_2x);
                    Intrinsics.checkNotNullExpressionValue(layoutIcon2, "ImageHandler.loadImagefr…able.raw_neo_checkout_2x)");
                    layoutIcon2.setAlpha(0.6F);
                    final ImageView layoutIcon1 = ImageHandler.load(binding.icon1, R.drawable.raw_neo_checkout_3x);
                    Intrinsics.checkNotNullExpressionValue(layoutIcon1, "ImageHandler.loadImagefr…able.raw_neo_checkout_3x)");
                    layoutIcon1.setAlpha(0.6F);
                    // The colour resource is read as a string and parsed by Color.parseColor,
                    // which throws IllegalArgumentException for text it cannot read.
                    binding.label3.setTextColor(Color.parseColor(resources.getString(R.color.primaryRed1)));
                    binding.label2.setTextColor(Color.parseColor(resources.getString(R.color.doveGray)));
                    binding.label1.setTextColor(Color.parseColor(resources.getString(R.color.doveGray)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    final ImageView layoutIcon3 = ImageHandler.load(binding.icon3, R.drawable.raw_neo_checkout_1x);
                    Intrinsics.checkNotNullExpressionValue(layoutIcon3, "ImageHandler.loadImagefr…able.raw_neo_checkout_1x)");
                    layoutIcon3.setAlpha(0.6F);
                    final ImageView layoutIcon2 = ImageHandler.load(binding.icon2, R.drawable.raw_neo_checkout_2);
                    Intrinsics.checkNotNullExpressionValue(layoutIcon2, "ImageHandler.loadImagefr…wable.raw_neo_checkout_2)");
                    layoutIcon2.setAlpha(1.0F);
                    final ImageView marker1 = ImageHandler.load(binding.icon1, R.drawable.raw_neo_checkout_3x);
                    Intrinsics.checkNotNullExpressionValue(marker1, "ImageHandler.loadImagefr…able.raw_neo_checkout_3x)");
                    marker1.setAlpha(0.6F);
                    binding.label3.setTextColor(Color.parseColor(resources.getString(R.color.doveGray)));
                    binding.label2.setTextColor(Color.parseColor(resources.getString(R.color.primaryRed1)));
                    binding.label1.setTextColor(Color.parseColor(resources.getString(R.color.doveGray)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    final ImageView layoutIcon3 = ImageHandler.load(binding.icon3, R.drawable.raw_neo_checkout_1x);
                    Intrinsics.checkNotNullExpressionValue(layoutIcon3, "ImageHandler.loadImagefr…able.raw_neo_checkout_1x)");
                    layoutIcon3.setAlpha(0.6F);
                    final ImageView layoutIcon2 = ImageHandler.load(binding.icon2, R.drawable.raw_neo_checkout_2x);
                    Intrinsics.checkNotNullExpressionValue(layoutIcon2, "ImageHandler.loadImagefr…able.raw_neo_checkout_2x)");
                    layoutIcon2.setAlpha(0.6F);
                    final ImageView layoutIcon1 = ImageHandler.load(binding.icon1, R.drawable.raw_neo_checkout_3);
                    Intrinsics.checkNotNullExpressionValue(layoutIcon1, "ImageHandler.loadImagefr…wable.raw_neo_checkout_3)");
                    layoutIcon1.setAlpha(1.0F);
                    binding.label3.setTextColor(Color.parseColor(resources.getString(R.color.doveGray)));
                    binding.label2.setTextColor(Color.parseColor(resources.getString(R.color.doveGray)));
                    binding.label1.setTextColor(Color.parseColor(resources.getString(R.color.primaryRed1)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
