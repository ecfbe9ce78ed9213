package unnamed;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialog fragments. Like BaseFragment, it takes the host screen's dependency
 * component when attached (component, and providerHolder for dialogs that reach the fragment-
 * scoped providers); dialogs cast it to the component type that provides their presenter.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public Object component;
    public Object providerHolder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            Object screen = ((BaseActivity) context).activityComponent;
            if (component == null) {
                component = screen;
            }
            if (providerHolder == null) {
                providerHolder = screen;
            }
        }
    }
}
