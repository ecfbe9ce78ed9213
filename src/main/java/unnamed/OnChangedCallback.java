package unnamed;

import androidx.databinding.InverseBindingListener;

/**
 * The bindings' two-way listener: an InverseBindingListener that the text watcher calls when the
 * user edits the view; onChanged pushes the view's value back into the view model.
 */
public abstract class OnChangedCallback implements InverseBindingListener {

    public abstract void onChanged();

    @Override
    public void onChange() {
        onChanged();
    }
}
