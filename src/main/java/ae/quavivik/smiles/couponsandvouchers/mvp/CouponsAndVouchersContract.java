package ae.quavivik.smiles.couponsandvouchers.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of CouponsAndVouchersContract$View.
 */
public interface CouponsAndVouchersContract extends ContractViews.CouponsAndVouchers {
}
