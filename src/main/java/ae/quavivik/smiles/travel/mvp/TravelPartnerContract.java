package ae.quavivik.smiles.travel.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of TravelPartnerContract$View.
 */
public interface TravelPartnerContract extends ContractViews.TravelPartner {
}
