package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.syrira.apps.R;
import com.syrira.apps.data.models.search.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * The sort choices of a result list as a single-choice dialog; the chosen sort goes to listener.
 * Product results offer relevance (position for a catalog), price both ways, name and newest. A
 * report list (argument "sortString", its current order "asc" or "desc") offers newest or oldest
 * first by date.
 */
public class SortDialogFragment extends DialogFragment {
    public static final String ARG_SORT = "sort";
    public static final String ARG_CATALOG = "catalog";
    public static final String ARG_SORT_STRING = "sortString";

    /** Told of the sort picked. */
    public interface SortDialogListener {
        void onSortChanged(Sort sort);
    }

    public SortDialogListener listener;

    /** For product results: current may be null; catalog lists sort by position by default. */
    public static SortDialogFragment newInstance(Sort current, boolean catalog) {
        SortDialogFragment fragment = new SortDialogFragment();
        fragment.setArguments(buildArguments(current, catalog));
        return fragment;
    }

    public static Bundle buildArguments(Sort current, boolean catalog) {
        Bundle args = new Bundle();
        if (current != null) {
            args.putParcelable(ARG_SORT, current);
        }
        args.putBoolean(ARG_CATALOG, catalog);
        return args;
    }

    /** The choices shown, with their labels. */
    public final List<Sort> options = new ArrayList<>();
    public final List<String> labels = new ArrayList<>();

    public void buildOptions(Bundle args) {
        options.clear();
        labels.clear();
        if (args != null && args.containsKey(ARG_SORT_STRING)) {
            add(new Sort(Sort.BY_CREATED_AT, Sort.DESCENDING), "Terbaru");
            add(new Sort(Sort.BY_CREATED_AT, Sort.ASCENDING), "Terlama");
            return;
        }
        boolean catalog = args != null && args.getBoolean(ARG_CATALOG, false);
        if (catalog) {
            add(new Sort(Sort.BY_POSITION, Sort.ASCENDING), "Rekomendasi");
        } else {
            add(new Sort(Sort.BY_RELEVANCE, Sort.ASCENDING), "Paling Sesuai");
        }
        add(new Sort(Sort.BY_PRICE, Sort.ASCENDING), "Harga Terendah");
        add(new Sort(Sort.BY_PRICE, Sort.DESCENDING), "Harga Tertinggi");
        add(new Sort(Sort.BY_NAME, Sort.ASCENDING), "Nama A - Z");
        add(new Sort(Sort.BY_NAME, Sort.DESCENDING), "Nama Z - A");
        add(new Sort(Sort.BY_CREATED_AT, Sort.DESCENDING), "Terbaru");
    }

    public void add(Sort sort, String label) {
        options.add(sort);
        labels.add(label);
    }

    /** The index of the current choice, or -1 when none matches. */
    public int selectedIndex(Bundle args) {
        if (args == null) {
            return -1;
        }
        if (args.containsKey(ARG_SORT_STRING)) {
            String direction = args.getString(ARG_SORT_STRING);
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).getDirection().equalsIgnoreCase(direction == null ? "" : direction)) {
                    return i;
                }
            }
            return -1;
        }
        Sort current = args.getParcelable(ARG_SORT);
        if (current == null) {
            return 0;
        }
        for (int i = 0; i < options.size(); i++) {
            Sort option = options.get(i);
            if (option.getLabel().equalsIgnoreCase(current.getLabel())
                    && option.getDirection().equalsIgnoreCase(current.getDirection() == null ? "" : current.getDirection())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        buildOptions(args);
        return new AlertDialog.Builder(requireContext())
                .setTitle("Urutkan")
                .setSingleChoiceItems(labels.toArray(new String[0]), selectedIndex(args), (dialog, which) -> {
                    dialog.dismiss();
                    SortDialogListener to = listener != null ? listener   // after a turn, the screen it was opened from
                            : getActivity() instanceof SortDialogListener ? (SortDialogListener) getActivity() : null;
                    if (to != null) {
                        to.onSortChanged(options.get(which));
                    }
                })
                .setNegativeButton(R.string.batal, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
