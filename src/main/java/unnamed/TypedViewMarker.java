package unnamed;

import android.view.View;

/**
 * Empty marker interface parameterised by a view type.
 *
 * @param <T> the view type.
 */
public interface TypedViewMarker<T extends View> {}
