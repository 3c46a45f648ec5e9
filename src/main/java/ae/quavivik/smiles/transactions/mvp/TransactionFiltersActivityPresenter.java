/*
 * Loads transaction history filters for one transaction type and reports them to the filter
 * screen. loadTransactionFilters checks stored credentials, shows a progress dialog and sends the
 * request on an IO thread. On the main thread it hides the dialog, then exactly one of logout,
 * success or failure follows. The request's disposable goes into the inherited
 * compositeDisposable, and the Espresso idling counter is raised before the call and lowered when
 * it ends.
 */
package ae.quavivik.smiles.transactions.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters.GetTransactionHistoryFiltersRequest;
import ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters.GetTransactionHistoryFiltersResponse;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TransactionFiltersActivityPresenter extends BaseActivityPresenter
{
    /**
     * Kept with its concrete contract type so the filter callbacks can be called; the same object
     * is also handed to the base presenter.
     */
    private final TransactionFilterActivityContract$View view;

    public TransactionFiltersActivityPresenter(DigitalRepository digitalRepository,
            TransactionFilterActivityContract$View view)
    {
        super(digitalRepository, view);
        this.view = view;
    }

    @Override
    public boolean checkLogoutErrorCode(String errorCode)
    {
        // Matched case-insensitively, and a null code never logs out. Returning true tells the
        // response handler to stop without calling a success or failure callback.
        if (errorCode != null && errorCode.equalsIgnoreCase("0000252"))
        {
            view.logOut();
            return true;
        }

        return false;
    }

    public void loadTransactionFilters(String transactionType)
    {
        // Without a stored MSISDN, auth token and device id nothing is sent, and the view gets no
        // callback and no progress dialog.
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty() || SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;

        view.showProgressDialog();

        GetTransactionHistoryFiltersRequest getTransactionHistoryFiltersRequest = new GetTransactionHistoryFiltersRequest();
        getTransactionHistoryFiltersRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
        getTransactionHistoryFiltersRequest.setTransactionType(transactionType);

        // call api to load the all transaction history filters from backend
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getTransactionHistoryFilters(getTransactionHistoryFiltersRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // The decrement is skipped while the idling resource already reports idle.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe((GetTransactionHistoryFiltersResponse response) -> {
                            view.hideProgressDialog();
                            if (response != null)
                            {
                                // A response that is not a logout goes to success only when its
                                // message is null; any message text becomes the failure text.
                                if (checkLogoutErrorCode(response.getErrorCode()))
                                    return;
                                else if (response.getResponseMessage() == null)
                                    view.onGetTransactionHistoryFiltersSuccess(response);
                                else
                                    view.onGetTransactionHistoryFiltersFailure(response.getResponseMessage());
                            }
                            else
                                view.onGetTransactionHistoryFiltersFailure(view.getGenericErrorMessage());
                        },
                        throwable ->
                        {
                            view.hideProgressDialog();
                            view.onGetTransactionHistoryFiltersFailure(view.getGenericErrorMessage());
                        }));
    }
}
