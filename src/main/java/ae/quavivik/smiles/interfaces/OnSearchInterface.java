/*
 * Single-method callback delivering a RecommendedSearchDto to the implementer's onSearch.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.search.recommendedsearch.RecommendedSearchDto;

public interface OnSearchInterface {
    void onSearch(RecommendedSearchDto recommendedSearchDto);
}
