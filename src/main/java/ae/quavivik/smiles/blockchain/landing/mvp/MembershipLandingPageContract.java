package ae.quavivik.smiles.blockchain.landing.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of MembershipLandingPageContract$View.
 */
public interface MembershipLandingPageContract extends ContractViews.MembershipLandingPage {
}
