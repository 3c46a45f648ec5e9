/*
 * Backs the transactions screen with two independent loads: the transaction history filters and
 * the video tutorial for its section. Each first checks the stored MSISDN, auth token and device
 * id and returns silently if any is empty. It then sends its request on an IO thread and handles
 * the reply on the main thread. Both share the inherited compositeDisposable and raise the
 * Espresso idling counter before the call, lowering it when the stream ends. Only the filter load
 * shows and hides a progress dialog.
 */
package ae.quavivik.smiles.transactions.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.home.getvideotutorial.GetVideoTutorialRequest;
import ae.quavivik.smiles.core.models.home.getvideotutorial.GetVideoTutorialResponse;
import ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters.GetTransactionHistoryFiltersRequest;
import ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters.GetTransactionHistoryFiltersResponse;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TransactionsPresenter extends BaseActivityPresenter
{
    private TransactionsContract$View view;

    public TransactionsPresenter(DigitalRepository digitalRepository,
            TransactionsContract$View view)
    {
        super(digitalRepository, view);
        this.view = view;
    }

    @Override
    public boolean checkLogoutErrorCode(String errorCode)
    {
        // Always false, so the logout-code check in both response handlers never ends handling
        // early.
        return false;
    }

    public void dispose()
    {
        // Disposing the inherited container cancels any running filter or video load.
        if (compositeDisposable != null)
            compositeDisposable.dispose();
    }

    public void loadTransactionHistoryFilters()
    {
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty() || SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;

        view.showProgressDialog();

        // No transaction type is set here, unlike the filter screen's request, so only the
        // language is sent.
        GetTransactionHistoryFiltersRequest getTransactionHistoryFiltersRequest = new GetTransactionHistoryFiltersRequest();
        getTransactionHistoryFiltersRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());

        // call api to load the all transaction history filters from backend
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getTransactionHistoryFilters(getTransactionHistoryFiltersRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Skipped while the idling resource already reports idle.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe((GetTransactionHistoryFiltersResponse response) -> {
                            // The progress dialog is hidden before any callback, on success and
                            // error alike.
                            view.hideProgressDialog();
                            if (response != null)
                            {
                                // A null response message means success, and a non-null one is
                                // passed on as the failure text; a null response gets the view's
                                // generic message.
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

    public void loadVideoTutorial()
    {
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty() || SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;

        GetVideoTutorialRequest getVideoTutorialRequest = new GetVideoTutorialRequest();
        getVideoTutorialRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        getVideoTutorialRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
        // The MSISDN and language come from stored preferences, while the section key is fixed for
        // this screen.
        getVideoTutorialRequest.setSectionKey("transactionsListing");

        // call api to load the video tutorial from backend
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getVideoTutorial(getVideoTutorialRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe((GetVideoTutorialResponse response) -> {
                            // No progress dialog is shown or hidden for this load.
                            if (response != null)
                            {
                                if (checkLogoutErrorCode(response.getErrorCode()))
                                    return;
                                else if (response.getResponseMessage() == null)
                                    view.onloadVideoTutorialSuccess(response);
                                else
                                {
                                    // Only reached when the response carries a message. The token
                                    // error code, compared case-insensitively, logs the user out
                                    // instead of reporting failure; any other code passes the
                                    // whole response to the failure callback.
                                    if (response.getErrorCode() != null && response.getErrorCode().equalsIgnoreCase("token_001"))
                                    {
                                        view.logOut();
                                    }
                                    else
                                        view.onloadVideoTutorialFailure(response);
                                }
                            }
                            else
                                view.onloadVideoTutorialFailure(null);
                        },
                        throwable ->
                        {
                            // Null here, as for a missing response above, so the failure callback
                            // must accept a null response.
                            view.onloadVideoTutorialFailure(null);
                        }));
    }
}
