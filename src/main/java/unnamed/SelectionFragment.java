package unnamed;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.OnSelectionChangedListener;

import java.util.LinkedHashSet;

/**
 * A base class for selection fragments.
 *
 * @param <S> the type of selection
 */
public abstract class SelectionFragment<S> extends Fragment { 
    /**
     * A LinkedHashSet keeps listeners in the order added and ignores adding one twice.
     */
    public final LinkedHashSet<OnSelectionChangedListener<S>> listeners = new LinkedHashSet<>();


}
