package ae.quavivik.smiles.partnerdetails.mvp;

/**
 * Contract of the screen. Its View (from ContractViews) is the callback set of PartnerDetailsContract$View.
 */
public interface PartnerDetailsContract extends ContractViews.PartnerDetails {
}
