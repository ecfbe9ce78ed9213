package unnamed;

import com.syrira.apps.data.models.search.Facet;

import java.util.List;

/** The filter screen as its presenter sees it: the picked facet values have changed. */
public interface FilterView {
    void onSelectedFacetsChanged(List<Facet> selectedFacets);
}
