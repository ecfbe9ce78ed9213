package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.Property;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * MotionSpec holds the timing and the animated property values of named motions.
 */
public class MotionSpec {
    /**
     * Keyed by property name. equals and hashCode use only this map.
     */
    public final SimpleArrayMap<String, Timing>       timings =
        new SimpleArrayMap<>();
    public final SimpleArrayMap<String, PropertyValuesHolder[]> propertyValues =
        new SimpleArrayMap<>();

    /**
     * Return null if the attr is not defined or its resource can't be loaded,
     * a MotionSpec object otherwise.
     */
    public static MotionSpec fromTypedArray(Context context, TypedArray values,
        int index) {
        // A resource id of 0 counts as undefined.
        if (values.hasValue(index)) {
            int resourceId = values.getResourceId(index, 0);
            if (resourceId != 0) {
                // Since this is being loaded from an animator resource
                // use the fromResource() method.
                return fromResource(context, resourceId);
            }
        }
        return null;
    }

    /**
     * Some references to animator resources return a AnimatorSet and a few
     * return an ObjectAnimator. This method handles both cases.
     *
     * @return the MotionSpec of 1 or more ObjectAnimators from the
     * resource. If the resource is an AnimatorSet only the direct
     * children are included in the MotionSpec. This returns null
     * when the resource can't be loaded.
     */
    public static MotionSpec fromResource(Context context, int id) {
        // Any failure, including the IllegalArgumentException from fromAnimators, results in null.
        try {
            Animator animator = AnimatorInflater.loadAnimator(
                context, id);
            if (animator instanceof AnimatorSet) {
                // Only direct children are used. A nested set is not an ObjectAnimator, so loading
                // falls back to null.
                List<Animator> animators = ((AnimatorSet) animator).
                    getChildAnimations();
                return fromAnimators(animators);
            } else if (animator != null) {
                ArrayList<Animator> animators = new ArrayList<>();
                animators.add(animator);
                return fromAnimators(animators);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static MotionSpec fromAnimators(List<Animator> animators) {
        MotionSpec motionSpec = new MotionSpec();
        int count = animators.size();
        for (int i = 0; i < count; i++) {
            Animator animator = animators.get(i);
            if (!(animator instanceof ObjectAnimator)) {
                throw new IllegalArgumentException("Animator must be an ObjectAnimator: " +
                    animator);
            }
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            // Both maps use the property name as key, so property values and timing are stored
            // under the same name.
            motionSpec.propertyValues.put(objectAnimator.getPropertyName(),
                objectAnimator.getValues());
            String propertyName = objectAnimator.getPropertyName();
            long startDelay = objectAnimator.getStartDelay();
            long duration = objectAnimator.getDuration();
            TimeInterpolator interpolator = objectAnimator.getInterpolator();
            // Replace the platform interpolators with their counterparts
            if (!(interpolator instanceof AccelerateDecelerateInterpolator) && interpolator != null) {
                if (interpolator instanceof AccelerateInterpolator) {
                    interpolator = MotionInterpolators.ACCELERATE_INTERPOLATOR;
                } else if (interpolator instanceof DecelerateInterpolator) {
                    interpolator = MotionInterpolators.DECELERATE_INTERPOLATOR;
                }
            } else {
                interpolator = MotionInterpolators.ACCELERATE_DECELERATE_INTERPOLATOR;
            }
            Timing timing = new Timing(startDelay, duration, interpolator);
            // Repeat settings are not constructor arguments, so they are copied after
            // construction.
            timing.repeatCount = objectAnimator.getRepeatCount();
            timing.repeatMode = objectAnimator.getRepeatMode();
            motionSpec.timings.put(propertyName, timing);
        }
        return motionSpec;
    }

    /**
     * Returns the {@link Timing} needed by the {@code key} motion.
     *
     * @throws IllegalArgumentException If {@code key} was not defined
     */
    public Timing getTiming(String key) {
        // A null value is treated the same as a missing key.
        if (timings.getOrDefault(key, null) == null) {
            throw new IllegalArgumentException();
        }
        return timings.getOrDefault(key, null);
    }

    /**
     * Returns a copy of the {@link PropertyValuesHolder}s needed by the {@code key} motion.
     *
     * @throws IllegalArgumentException If {@code key} was not defined
     */
    public PropertyValuesHolder[] getPropertyValuesHolders(String key) {
        if (!hasPropertyValues(key)) {
            throw new IllegalArgumentException();
        }
        PropertyValuesHolder[] propertyValuesHolders = propertyValues.getOrDefault(key, null);
        // Each holder is cloned so callers can change values without altering this spec.
        PropertyValuesHolder[] clone = new PropertyValuesHolder[propertyValuesHolders.length];
        for (int i = 0; i < propertyValuesHolders.length; i++) {
            clone[i] = propertyValuesHolders[i].clone();
        }
        return clone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MotionSpec)) {
            return false;
        }
        MotionSpec that = (MotionSpec) o;
        // Property values are not compared.
        return timings.equals(that.timings);
    }

    @Override
    public int hashCode() {
        return timings.hashCode();
    }

    /**
     * Return true if {@link PropertyValuesHolder} for {@code key} exists; false otherwise.
     */
    public boolean hasPropertyValues(String key) {
        return propertyValues.getOrDefault(key, null) != null;
    }

    @Override
    public String toString() {
        // Prints identity and timings only.
        return "\n" + MotionSpec.class.getName() + "{" +
            Integer.toHexString(System.identityHashCode(this)) +
            " timings: " + timings +
            "}\n";
    }

    /**
     * Gets an {@link ObjectAnimator} by name and target from the spec's {@link
     * PropertyValuesHolder} for {@code key} motion and applies the spec's {@code Timing}
     * for that motion to it.
     *
     * @param key identifies which motion of a MotionSpec to use.
     * @param target of the ObjectAnimator needed
     * @param property of the target used to create the ObjectAnimator
     * @param <T> is the type of the target for the property
     * @return a customized ObjectAnimator based on this spec.
     */
    public <T> ObjectAnimator createAnimator(String key, T target, Property<T, ?> property) {
        // Throws IllegalArgumentException if the key has no values or timing. The given property
        // replaces the animated property afterwards.
        ObjectAnimator animator =
            ObjectAnimator.ofPropertyValuesHolder(target, getPropertyValuesHolders(key));
        animator.setProperty(property);
        getTiming(key).apply(animator);
        return animator;
    }

}
