package ae.quavivik.smiles.smilesshop.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of SmilesShopContract$View.
 */
public interface SmilesShopContract extends ContractViews.SmilesShop {
}
