package ae.quavivik.smiles.gifting.mvp;


import ae.quavivik.smiles.playwin.mvp.SummaryContract$View;

/**
 * Callbacks of the gift sent screen: the gamification event and the bonus points of the summary.
 */
public interface GiftSentContract$View extends SummaryContract$View {

    void onRegisterEventSuccess();

    void onRegisterEventFailure(String message);
}
