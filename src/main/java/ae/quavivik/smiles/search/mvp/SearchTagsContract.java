package ae.quavivik.smiles.search.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of SearchTagsContract$View.
 */
public interface SearchTagsContract extends ContractViews.SearchTags {
}
