package ae.quavivik.smiles.treasurechest.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of TreasureChestContract$View.
 */
public interface TreasureChestContract extends ContractViews.TreasureChest {
}
