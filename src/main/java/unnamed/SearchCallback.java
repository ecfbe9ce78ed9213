/*
 * Declares the callbacks for search results, for a Celebros search response and for search errors.
 */
package unnamed;

import com.syrira.apps.data.models.response.CelebrosSearchResponse;
import com.syrira.apps.data.models.response.SearchResponse;

public interface SearchCallback extends ResponseCallback2 {
    void onSearchResult(SearchResponse searchResponse);

    void onCelebrosSearchResult(CelebrosSearchResponse searchResponse);

    void onSearchError();
}
