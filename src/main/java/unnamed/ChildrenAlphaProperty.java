/*
 * Animatable property that keeps one alpha value in a tag on a view group and applies it to each
 * current child; reading a group with no stored tag gives 1.0.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import com.google.android.material.R;

public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

  public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

  public ChildrenAlphaProperty(String name) {
    super(Float.class, name);
  }

  @Override
  public Float get(ViewGroup object) {
    Float childrenAlpha = (Float) object.getTag(R.id.mtrl_internal_children_alpha_tag);
    return childrenAlpha != null ? childrenAlpha : 1.0F;
  }

  @Override
  public void set(ViewGroup object, Float value) {
    float alpha = value;
    // The tag holds the last value set, so get returns it even though the group's own alpha is
    // left untouched; children added later are not updated.
    object.setTag(R.id.mtrl_internal_children_alpha_tag, alpha);
    int childrenCount = object.getChildCount();

    for (int i = 0; i < childrenCount; ++i) {
      object.getChildAt(i).setAlpha(alpha);
    }
  }
}
