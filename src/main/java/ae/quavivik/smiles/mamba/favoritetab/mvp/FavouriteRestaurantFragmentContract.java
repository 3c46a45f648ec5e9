package ae.quavivik.smiles.mamba.favoritetab.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of FavouriteRestaurantFragmentContract$View.
 */
public interface FavouriteRestaurantFragmentContract extends ContractViews.FavouriteRestaurantFragment {
}
