package ae.quavivik.smiles.interfaces;

/**
 * Common view operations presenters use for progress, refresh, error text and logout.
 */
public interface BaseView {
    void showProgressDialog();

    void hideProgressDialog();

    String getGenericErrorTitle();

    String getGenericErrorMessage();

    void disableSwipeRefresh();

    void loadSwipeRefresh();

    void cancelSwipeRefresh();

    void logOut();
}
