package ae.quavivik.smiles.partners.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of AllPartnersActivityContract$View.
 */
public interface AllPartnersActivityContract extends ContractViews.AllPartnersActivity {
}
