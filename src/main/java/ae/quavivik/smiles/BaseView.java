/*
 * Generic view contract that receives a presenter of type T and shows progress, specific errors
 * and a general error.
 */
package ae.quavivik.smiles;

public interface BaseView<T> {

    void setPresenter(T presenter);

    void showProgressbar();

    void dismissProgress();

    void showErrorDialog(String errorMessage);

    void showGeneralError();

}
