package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments. The host's dependency component is handed in before onCreate
 * (component, and fragmentComponent for the fragment-scoped one); fragments cast it to the
 * component type that provides their presenter.
 */
public abstract class BaseFragment extends Fragment {
    public Object component;
    public Object fragmentComponent;

    /** Takes the host screen's component, unless one was handed in already. */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            Object screen = ((BaseActivity) context).activityComponent;
            if (component == null) {
                component = screen;
            }
            if (fragmentComponent == null) {
                fragmentComponent = screen;
            }
        }
    }
}
