package ae.quavivik.smiles.search.mvp;

/**
 * The first commit keeps each screen's callbacks as a top-level XContract$View (the split-out
 * nested class), while activities, modules and components name them XContract.View. A nested
 * XContract.View would have the same binary name, so each XContract inherits its View from here;
 * XContract.View extends XContract$View, and presenters taking XContract$View accept it.
 */
public interface ContractViews {

    /**
     * Holds PartnersSearchResultContract.View, so that its binary name does not clash with PartnersSearchResultContract$View.
     */
    interface PartnersSearchResult {
        interface View extends PartnersSearchResultContract$View {
        }
    }

    /**
     * Holds SearchTagsContract.View, so that its binary name does not clash with SearchTagsContract$View.
     */
    interface SearchTags {
        interface View extends SearchTagsContract$View {
        }
    }
}
