package ae.quavivik.smiles.blockchain.landing.mvp;

/**
 * The first commit keeps each screen's callbacks as a top-level XContract$View (the split-out
 * nested class), while activities, modules and components name them XContract.View. A nested
 * XContract.View would have the same binary name, so each XContract inherits its View from here;
 * XContract.View extends XContract$View, and presenters taking XContract$View accept it.
 */
public interface ContractViews {

    /**
     * Holds MembershipLandingPageContract.View, so that its binary name does not clash with MembershipLandingPageContract$View.
     */
    interface MembershipLandingPage {
        interface View extends MembershipLandingPageContract$View {
        }
    }

    /**
     * Holds MembershipListContract.View, so that its binary name does not clash with MembershipListContract$View.
     */
    interface MembershipList {
        interface View extends MembershipListContract$View {
        }
    }
}
