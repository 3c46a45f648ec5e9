package ae.quavivik.smiles.becomepartner.mvp;

/**
 * The first commit keeps each screen's callbacks as a top-level XContract$View (the split-out
 * nested class), while activities, modules and components name them XContract.View. A nested
 * XContract.View would have the same binary name, so each XContract inherits its View from here;
 * XContract.View extends XContract$View, and presenters taking XContract$View accept it.
 */
public interface ContractViews {

    /**
     * Holds BecomePartnerContract.View, so that its binary name does not clash with BecomePartnerContract$View.
     */
    interface BecomePartner {
        interface View extends BecomePartnerContract$View {
        }
    }
}
