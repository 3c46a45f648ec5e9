package ae.quavivik.smiles.travel.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of TravelContract$View.
 */
public interface TravelContract extends ContractViews.Travel {
}
