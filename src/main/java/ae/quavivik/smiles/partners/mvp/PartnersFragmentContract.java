package ae.quavivik.smiles.partners.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of PartnersFragmentContract$View.
 */
public interface PartnersFragmentContract extends ContractViews.PartnersFragment {
}
