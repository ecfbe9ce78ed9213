/*
 * Drives a floating action button's background and shadow through platform elevation. It builds a
 * ripple-wrapped shape background with an optional border layer beneath, sets elevation and
 * translation Z per view state, and computes padding for either compat or minimum-touch-target
 * sizing. On API 21 the values are applied directly in onDrawableStateChanged after
 * onElevationsChanged refreshes the drawable state. On later versions onElevationsChanged installs
 * a StateListAnimator built from createElevationAnimator. Padding is pushed through updatePadding
 * whenever the compat shadow or the elevations change.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class ElevatedFabImpl extends MotionBehavior {
  public ElevatedFabImpl(
    FloatingActionButton view,
    ShadowViewDelegate shadowViewDelegate
  ) {
    super(view, shadowViewDelegate);
  }

  @Override
  public boolean requirePreDrawListener() {
    return false;
  }

  @Override
  public void jumpDrawableToCurrentState() {}

  /**
   * Toggling the compat shadow changes what getPadding returns, so padding is recomputed.
   */
  @Override
  public void onCompatShadowChanged() {
    updatePadding();
  }

  @Override
  public void initializeBackgroundDrawable(ColorStateList backgroundTint,
         PorterDuff.Mode backgroundTintMode,
         ColorStateList rippleColor,
         int borderWidth
  ) {
    // Each call creates a fresh shape drawable that replaces any earlier one.
    shapeDrawable = createShapeDrawable();
    this.shapeDrawable.setTintList(backgroundTint);

    // The tint mode is applied only when one is given, so null keeps the drawable's default.
    if (backgroundTintMode != null) {
      this.shapeDrawable.setTintMode(backgroundTintMode);
    }

    this.shapeDrawable.initializeElevationOverlay(view.getContext());

    Drawable contentBackground;

    // A positive border width adds a border layer beneath the shape in a LayerDrawable. Zero or a
    // negative width clears presetDrawable, so no stale border remains.
    if (borderWidth > 0) {
      Context context = view.getContext();
      ShapeAppearanceModel borderAppearance = shapeAppearance;
      BindingAdapters.checkNotNull(borderAppearance);
      FabBorderDrawable borderDrawable = new FabBorderDrawable(borderAppearance);
      int topOuterColor = ContextCompat.getColor(context, MaterialColorRes.design_fab_stroke_top_outer_color);
      int topInnerColor = ContextCompat.getColor(context, MaterialColorRes.design_fab_stroke_top_inner_color);
      int endInnerColor = ContextCompat.getColor(context, MaterialColorRes.design_fab_stroke_end_inner_color);
      int endOuterColor = ContextCompat.getColor(context, MaterialColorRes.design_fab_stroke_end_outer_color);
      borderDrawable.topOuterColor = topOuterColor;
      borderDrawable.topInnerColor = topInnerColor;
      borderDrawable.endInnerColor = endInnerColor;
      borderDrawable.endOuterColor = endOuterColor;
      float width = borderWidth;
      // Stroke width, shader flag and invalidation are touched only when the width actually
      // changes.
      if (borderDrawable.borderWidth != width) {
        borderDrawable.borderWidth = width;
        // the paint stroke is drawn wider than the nominal border width
        borderDrawable.paint.setStrokeWidth(width * 1.3333F);
        borderDrawable.shaderDirty = true;
        borderDrawable.invalidateSelf();
      }
      // The border reuses the background tint list.
      borderDrawable.setBorderTint(backgroundTint);
      presetDrawable = borderDrawable;

      BindingAdapters.checkNotNull(presetDrawable);
      BindingAdapters.checkNotNull(shapeDrawable);
      // Layers draw in array order, so the shape drawable is painted over the border.
      contentBackground = new LayerDrawable(
        new Drawable[]{
          presetDrawable,
          shapeDrawable
        }
      );
    } else {
      presetDrawable = null;
      contentBackground = shapeDrawable;
    }

    ColorStateList rippleColorStateList = RippleUtils.sanitizeRippleDrawableColor(rippleColor);
    this.rippleDrawable = new RippleDrawable(rippleColorStateList, contentBackground, null);
    backgroundDrawable = rippleDrawable;
  }

  @Override
  public void setRippleColor(ColorStateList rippleColor) {
    // A ripple drawable takes the sanitized color directly. Any other non-null drawable is tinted
    // with it instead, and null is ignored.
    Drawable wrappedDrawable = rippleDrawable;
    if (wrappedDrawable instanceof RippleDrawable) {
      ((RippleDrawable) wrappedDrawable).setColor(RippleUtils.sanitizeRippleDrawableColor(rippleColor));
      return;
    }

    if (wrappedDrawable != null) {
      BindingAdapters.setTintList(wrappedDrawable, RippleUtils.sanitizeRippleDrawableColor(rippleColor));
    }
  }

  @Override
  public void onDrawableStateChanged(int[] state) {
    // Only API 21 sets elevation by hand here; other versions use the animator from
    // onElevationsChanged. Pressed wins over focused or hovered, and a disabled button drops to
    // zero elevation and translation.
    if (Build.VERSION.SDK_INT == 21) {
      if (view.isEnabled()) {
        view.setElevation(elevation);
        if (view.isPressed()) {
          view.setTranslationZ(pressedTranslationZ);
        } else if (view.isFocused() || view.isHovered()) {
          view.setTranslationZ(hoveredFocusedTranslationZ);
        } else {
          view.setTranslationZ(0.0F);
        }
      } else {
        view.setElevation(0.0F);
        view.setTranslationZ(0.0F);
      }
    }
  }

  @Override
  public void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
    if (Build.VERSION.SDK_INT == 21) {
      // No animator is installed on API 21; refreshing the state lets onDrawableStateChanged apply
      // the new values.
      view.refreshDrawableState();
    } else {
      // StateListAnimator uses the first state set that matches, so the order matters. Pressed
      // comes first, then hovered-and-focused, focused alone, hovered alone, plain enabled, and
      // finally the empty set.
      StateListAnimator stateListAnimator = new StateListAnimator();
      stateListAnimator.addState(
        MotionBehavior.PRESSED_ENABLED_STATE_SET,
        this.createElevationAnimator(
          elevation,
          pressedTranslationZ));
      stateListAnimator.addState(
        MotionBehavior.HOVERED_FOCUSED_ENABLED_STATE_SET,
        this.createElevationAnimator(
          elevation,
          hoveredFocusedTranslationZ));
      stateListAnimator.addState(
        MotionBehavior.FOCUSED_ENABLED_STATE_SET,
        this.createElevationAnimator(
          elevation,
          hoveredFocusedTranslationZ));
      stateListAnimator.addState(
        MotionBehavior.HOVERED_ENABLED_STATE_SET,
        this.createElevationAnimator(
          elevation,
          hoveredFocusedTranslationZ));

      AnimatorSet set = new AnimatorSet();
      ArrayList<Animator> animList = new ArrayList<>();
      // Plain enabled state: elevation jumps at once, then translation Z settles to 0 over 100 ms,
      // played one after another.
      animList.add(ObjectAnimator.ofFloat(this.view, "elevation", elevation).setDuration(0L));

      // On API 22 to 24, a 100 ms step that animates translation Z to its current value is
      // inserted before the drop to 0.
      if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 24) {
        animList.add(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, this.view.getTranslationZ()).setDuration(100L));
      }

      animList.add(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, 0.0F).setDuration(100L));
      set.playSequentially(animList.toArray(new Animator[0]));
      set.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
      stateListAnimator.addState(MotionBehavior.ENABLED_STATE_SET, set);
      // The empty set matches any state not caught above, such as disabled, and gives zero
      // elevation and translation.
      stateListAnimator.addState(
        MotionBehavior.EMPTY_STATE_SET, this.createElevationAnimator(0.0F, 0.0F));
      view.setStateListAnimator(stateListAnimator);
    }

    // Padding is updated only when shouldAddPadding says the view carries extra padding.
    if (shouldAddPadding()) {
      updatePadding();
    }
  }

  @Override
  public boolean shouldAddPadding() {
    // True when compat padding is on, or when bounds are not expanded for accessibility, so
    // getPadding adds touch-target padding.
    return ((FloatingActionButton.ShadowDelegateImpl) shadowViewDelegate).this$0.compatPadding || !shouldExpandBoundsForA11y();
  }

  @Override
  public float getElevation() {
    return view.getElevation();
  }

  @Override
  public void getPadding(Rect padding) {
    if (((FloatingActionButton.ShadowDelegateImpl) shadowViewDelegate).this$0.compatPadding) {
      super.getPadding(padding);
    } else if (!shouldExpandBoundsForA11y()) {
      // Half the shortfall goes on each side. For example, a minimum target of 48 and a size of 40
      // give 4 per side. Integer division drops an odd remainder, so 49 and 40 also give 4.
      int paddingValue = (minTouchTargetSize - view.getSizeDimension()) / 2;
      padding.set(paddingValue, paddingValue, paddingValue, paddingValue);
    } else {
      padding.set(0, 0, 0, 0);
    }
  }

  @Override
  public void updateFromViewRotation() {}

  /**
   * Builds one per-state animator: elevation is set instantly while translation Z animates to the
   * second argument over 100 ms, both starting together. The pressed state passes its own
   * translation through the same parameter.
   */
  public final Animator createElevationAnimator(float elevation, float hoveredFocusedTranslationZ) {
    AnimatorSet set = new AnimatorSet();
    set.play(ObjectAnimator.ofFloat(
        view, "elevation", elevation).setDuration(0L))
      .with(ObjectAnimator.ofFloat(
        view, View.TRANSLATION_Z, hoveredFocusedTranslationZ).setDuration(100L)
      );
    set.setInterpolator(MotionBehavior.ELEVATION_ANIM_INTERPOLATOR);
    return set;
  }

  @Override
  public MaterialShapeDrawable createShapeDrawable() {
    // Requires shapeAppearance to be set; checkNotNull is called on it before the drawable is
    // built.
    ShapeAppearanceModel appearanceModel = shapeAppearance;
    BindingAdapters.checkNotNull(appearanceModel);
    return new StatefulShadowDrawable(appearanceModel);
  }

  public static class StatefulShadowDrawable extends MaterialShapeDrawable {
    public StatefulShadowDrawable(ShapeAppearanceModel shapeAppearanceModel) {
      super(shapeAppearanceModel);
    }

    /**
     * Always reports stateful, so the view passes state changes to this drawable whatever its
     * tint.
     */
    @Override
    public boolean isStateful() {
      return true;
    }
  }
}
