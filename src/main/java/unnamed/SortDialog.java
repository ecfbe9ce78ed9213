package unnamed;

import com.syrira.apps.data.models.search.Sort;

/** The sort dialog of the search screen (SearchActivity), which hears the choice as onSortSelected. */
public class SortDialog extends SortDialogFragment {

    public interface Listener {
        void onSortSelected(Sort sort);
    }

    public static SortDialog newInstance(Sort current, final Listener listener) {
        SortDialog dialog = new SortDialog();
        dialog.setArguments(buildArguments(current, false));
        dialog.listener = sort -> listener.onSortSelected(sort);
        return dialog;
    }
}
