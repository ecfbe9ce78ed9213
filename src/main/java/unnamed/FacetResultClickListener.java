/*
 * Handles a click on one facet result in the filter screen. It first toggles the result whose
 * value matches, clearing the others for radio facets, and refreshes the result list. Then, while
 * the presenter's view is attached, it updates the activity's selectedFacets list and passes it to
 * the view. Last, it tells the activity whether the facet still has any selection. The toggling
 * must come first, because both later steps read the new selection state.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.data.models.search.Facet;
import com.syrira.apps.data.models.search.FacetResult;
import com.syrira.apps.ui.searchFilter.FilterActivity;

import java.util.Iterator;
import java.util.List;

public class FacetResultClickListener implements View.OnClickListener {
    public final FacetAdapter.FacetBinding holder;
    public final FacetResult facetResult;

    public FacetResultClickListener(FacetAdapter.FacetBinding holder, FacetResult facetResult) {
        this.holder = holder;
        this.facetResult = facetResult;
    }

    @Override
    public void onClick(View view) {
        FacetDetailFragment.FacetClickHandler handler =
                (FacetDetailFragment.FacetClickHandler) this.holder.facetAdapter.callback;
        Iterator<FacetResult> iterator = handler.fragment.facet.getFacetResults().iterator();
        while (iterator.hasNext()) {
            FacetResult result = iterator.next();
            // Values are compared ignoring case, so every result whose value matches in that way
            // is toggled.
            if (result.getValue().equalsIgnoreCase(facetResult.getValue())) {
                result.setSelected(!result.isSelected());
                continue;
            }
            // A radio facet keeps only the clicked result selected
            if (handler.fragment.facet.getType().equalsIgnoreCase("radio")) {
                result.setSelected(false);
            }
        }
        handler.fragment.resultAdapter.notifyDataSetChanged();

        FacetDetailFragment fragment = handler.fragment;
        Facet changedFacet = fragment.facet;
        FilterActivity activity = (FilterActivity) fragment.facetChangeListener;
        PriceFilterPresenter presenter = activity.presenter;
        List<Facet> selectedFacets = activity.selectedFacets;
        // With no attached view, selectedFacets is left unchanged and the view is not notified.
        if (presenter.isViewAttached()) {
            boolean hasSelected = false;
            for (FacetResult result : changedFacet.getFacetResults()) {
                if (result.isSelected()) {
                    hasSelected = true;
                }
            }
            if (hasSelected) {
                // Facets are matched by label ignoring case, and the last matching index wins.
                int index = -1;
                for (int i = 0; i < selectedFacets.size(); i++) {
                    if (selectedFacets.get(i).getLabel().equalsIgnoreCase(changedFacet.getLabel())) {
                        index = i;
                    }
                }
                // A facet with no entry yet is appended; one that has an entry is replaced in
                // place.
                if (index < 0) {
                    selectedFacets.add(changedFacet);
                } else {
                    selectedFacets.set(index, changedFacet);
                }
            } else {
                // When no result of this facet is selected, entries with a matching label are
                // removed.
                for (int i = 0; i < selectedFacets.size(); i++) {
                    if (selectedFacets.get(i).getLabel().equalsIgnoreCase(changedFacet.getLabel())) {
                        selectedFacets.remove(i);
                    }
                }
            }
            ((FilterView) presenter.view).onSelectedFacetsChanged(selectedFacets);
        }

        FacetDetailFragment currentFragment = handler.fragment;
        // This is computed again from the facet after all the updates above, whether or not the
        // presenter was attached.
        boolean hasSelectedFacetResult = currentFragment.facet.hasSelectedFacetResult();
        ((FilterActivity) currentFragment.selectionListener).onFacetSelectionChanged(hasSelectedFacetResult);
    }
}
