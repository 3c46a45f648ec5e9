package ae.quavivik.smiles.blockchain.landing.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of MembershipListContract$View.
 */
public interface MembershipListContract extends ContractViews.MembershipList {
}
