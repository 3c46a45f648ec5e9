package ae.quavivik.smiles.playwin.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of RedeemPointsContract$View.
 */
public interface RedeemPointsContract extends ContractViews.RedeemPoints {
}
