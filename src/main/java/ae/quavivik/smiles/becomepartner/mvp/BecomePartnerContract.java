package ae.quavivik.smiles.becomepartner.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of BecomePartnerContract$View.
 */
public interface BecomePartnerContract extends ContractViews.BecomePartner {
}
