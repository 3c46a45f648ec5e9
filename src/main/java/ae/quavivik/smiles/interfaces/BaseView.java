/*
 * Common view contract for progress dialogs, a generic error message and logout, with swipe
 * refresh hooks that do nothing by default.
 */
package ae.quavivik.smiles.interfaces;

public interface BaseView {
    void showProgressDialog();

    void hideProgressDialog();

    default String getGenericErrorTitle() {
        // Returns an empty string when the implementer is not an Android Context, because there is
        // then no way to read the string resource.
        return this instanceof android.content.Context
                ? ((android.content.Context) this).getString(ae.quavivik.smiles.R.string.error) : "";
    }

    String getGenericErrorMessage();

    default void disableSwipeRefresh() {
    }

    default void loadSwipeRefresh() {
    }

    default void cancelSwipeRefresh() {
    }

    void logOut();
}
