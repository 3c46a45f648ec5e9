package ae.quavivik.smiles.search.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of PartnersSearchResultContract$View.
 */
public interface PartnersSearchResultContract extends ContractViews.PartnersSearchResult {
}
