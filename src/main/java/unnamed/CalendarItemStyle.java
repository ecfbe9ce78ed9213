package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * This class models a package of style data that describes how a single calendar day should be
 * styled. Instances are read from a {@code MaterialCalendarItem} style resource.
 */
public final class CalendarItemStyle {

  /**
   * Insets around the day's background. The constructor rejects a negative value on any side.
   */
  public final Rect insets;

  @NonNull
  public final ColorStateList textColor;

  @NonNull
  public final ColorStateList fillColor;

  @NonNull
  public final ColorStateList strokeColor;
  public final int strokeWidth;

  @NonNull
  public final ShapeAppearanceModel shapeAppearanceModel;

  /**
   * @param fillColor The fill color of a day.
   * @param textColor The color of the text of a day.
   * @param strokeColor The color of the stroke around the border of a day.
   * @param strokeWidth The width of the stroke around the border of a day.
   * @param shapeAppearanceModel The shape appearance model that defines the shape of a day
   * @param insets The insets that will be applied to the background of a day.
   */
  public CalendarItemStyle(
          @NonNull ColorStateList fillColor,
          @NonNull ColorStateList textColor,
          @NonNull ColorStateList strokeColor,
          int strokeWidth,
          @NonNull ShapeAppearanceModel shapeAppearanceModel,
          @NonNull Rect insets) {

    // All four sides are checked before any field is set, so an instance never holds a negative
    // inset.
    Preconditions.checkArgumentNonnegative(insets.left);
    Preconditions.checkArgumentNonnegative(insets.top);
    Preconditions.checkArgumentNonnegative(insets.right);
    Preconditions.checkArgumentNonnegative(insets.bottom);

    this.insets = insets;
    this.textColor = textColor;
    this.fillColor = fillColor;
    this.strokeColor = strokeColor;
    this.strokeWidth = strokeWidth;
    this.shapeAppearanceModel = shapeAppearanceModel;
  }

  /**
   * Creates a CalendarItemStyle using the given styleResId to define its style attributes.
   *
   * @param context The context used to obtain references to styleable attributes.
   * @param styleResourceId A style resource identifier to be applied to create this
   *                        CalendarItemStyle. An exception will be thrown if this value is 0.
   * @return An instance of CalendarItemStyle with style attributes corresponding to those defined in
   *     the MaterialCalendarItem styleable group.
   */
  public static CalendarItemStyle create(Context context, @StyleRes int styleResourceId) {
    // A style id of 0 means no style, so it is rejected before any attribute lookup.
    boolean valid = styleResourceId != 0;
    if (!valid) {
      throw new IllegalArgumentException(
              "Cannot create a CalendarItemStyle with a styleResId of 0");
    }

    // Attributes missing from the style fall back to the defaults passed below: 0 px for every
    // inset and for the stroke width.
    TypedArray styledAttributes =
            context.obtainStyledAttributes(styleResourceId, R.styleable.MaterialCalendarItem);

    // getDimensionPixelOffset truncates to whole pixels; for example, 1.7 px becomes 1.
    final int insetLeft =
            styledAttributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0);
    final int insetTop =
            styledAttributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0);
    final int insetRight =
            styledAttributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0);
    final int insetBottom =
            styledAttributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0);
    @NonNull
    Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);

    ColorStateList fillColor =
            MaterialResources.getColorStateList(
                    context, styledAttributes, R.styleable.MaterialCalendarItem_itemFillColor);

    ColorStateList textColor =
            MaterialResources.getColorStateList(
                    context, styledAttributes, R.styleable.MaterialCalendarItem_itemTextColor);

    ColorStateList strokeColor =
            MaterialResources.getColorStateList(
                    context, styledAttributes, R.styleable.MaterialCalendarItem_itemStrokeColor);

    // getDimensionPixelSize rounds, and it never turns a non-zero size into 0 pixels.
    int strokeWidth =
            styledAttributes.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);

    // The overlay resource is applied on top of the base shape. Corners not set by either style
    // default to size 0, which means square.
    ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel
            .builder(
                    context,
                    styledAttributes.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearance, 0),
                    styledAttributes.getResourceId(
                            R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0))
            .build();

    // Recycled only after every attribute has been read; the TypedArray must not be touched after
    // this.
    styledAttributes.recycle();

    return new CalendarItemStyle(
            fillColor, textColor, strokeColor, strokeWidth, shapeAppearanceModel, insets);
  }

  /** Apply the styles defined in this CalendarItemStyle to the given {@link TextView}. */
  public void applyTo(TextView view) {
    // Construct the background drawable.
    MaterialShapeDrawable background = new MaterialShapeDrawable();
    // The mask has the same shape but no fill or stroke, so the ripple stays clipped to the day's
    // shape.
    MaterialShapeDrawable mask = new MaterialShapeDrawable();

    background.setShapeAppearanceModel(shapeAppearanceModel);
    mask.setShapeAppearanceModel(shapeAppearanceModel);

    background.setFillColor(fillColor);
    background.setStroke(strokeWidth, strokeColor);
    view.setTextColor(textColor);

    Drawable backgroundDrawable = background;
    // RippleDrawable exists only from API 21. Earlier versions show the plain background with no
    // touch feedback.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // The ripple uses the text color at alpha 30 of 255, which is about 12% opacity.
      backgroundDrawable = new RippleDrawable(textColor.withAlpha(30), background, mask);
    }

    // Apply the insets.
    InsetDrawable inset =
            new InsetDrawable(backgroundDrawable, insets.left, insets.top, insets.right, insets.bottom);

    // Apply styling.
    ViewCompat.setBackground(view, inset);
  }
}
