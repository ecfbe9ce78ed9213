package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.data.models.search.Facet;

/**
 * The values of one facet of the filter screen, to be picked (one for a "radio" facet, any number
 * otherwise). The screen hosting it hears of every change (facetChangeListener,
 * selectionListener).
 */
public class FacetDetailFragment extends Fragment {
    public Facet facet;
    public FacetAdapter resultAdapter;
    public Object facetChangeListener;
    public Object selectionListener;

    /** Hands a tapped value to this fragment. */
    public static class FacetClickHandler {
        public final FacetDetailFragment fragment;

        public FacetClickHandler(FacetDetailFragment fragment) {
            this.fragment = fragment;
        }
    }

    public static FacetDetailFragment newInstance(Facet facet, Object host) {
        FacetDetailFragment fragment = new FacetDetailFragment();
        fragment.facet = facet;
        fragment.facetChangeListener = host;
        fragment.selectionListener = host;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setClickable(true);
        TextView title = new TextView(inflater.getContext());
        title.setText(facet == null ? "" : facet.getLabel());
        title.setTextSize(18);
        title.setPadding(32, 32, 32, 16);
        root.addView(title);
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        resultAdapter = new FacetAdapter(facet == null ? null : facet.getFacetResults(), new FacetClickHandler(this));
        list.setAdapter(resultAdapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }
}
