/*
 * Fetches the transactions history for a caller-built request and reports it to the list fragment.
 * loadTransactionsHistory sends the request on an IO thread; on the main thread it first stops the
 * swipe refresh, then calls the success or failure callback. Subscriptions are kept in the
 * presenter's own CompositeDisposable until dispose is called.
 */
package ae.quavivik.smiles.transactions.mvp;

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.settings.gettransactionshistory.GetTransactionsHistoryRequest;
import ae.quavivik.smiles.core.models.settings.gettransactionshistory.GetTransactionsHistoryResponse;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class TransactionsFragmentPresenter
{
    private DigitalRepository digitalRepository;
    private TransactionsFragmentContract$View view;
    /**
     * Created once in the constructor. After dispose, RxJava disposes any newly added subscription
     * at once, so loads started later deliver nothing.
     */
    private CompositeDisposable compositeDisposable;

    public TransactionsFragmentPresenter(DigitalRepository digitalRepository,
            TransactionsFragmentContract$View view)
    {
        this.digitalRepository = digitalRepository;
        this.view = view;

        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Always false, so the response handler never takes the logout path, and an error code alone
     * does not mark a failure.
     */
    public boolean checkLogoutErrorCode(String errorCode)
    {
        return false;
    }

    public void dispose()
    {
        if (compositeDisposable != null)
            compositeDisposable.dispose();
    }

    public void loadTransactionsHistory(GetTransactionsHistoryRequest getTransactionsHistoryRequest)
    {
        // Skipped silently without stored credentials. This method then stops the swipe refresh.
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty() || SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
        {
            view.cancelSwipeRefresh();
            return;
        }

        // call api to load the transactions history from backend
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getTransactionsHistory(getTransactionsHistoryRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe((GetTransactionsHistoryResponse response) -> {
                    view.cancelSwipeRefresh();
                    if (response != null)
                    {
                        // Example: a response whose message is null goes to
                        // onGetTransactionsHistorySuccess; one with message text goes to the
                        // failure callback with that text.
                        if (checkLogoutErrorCode(response.getErrorCode()))
                            return;
                        else if (response.getResponseMessage() == null)
                            view.onGetTransactionsHistorySuccess(response);
                        else
                            view.onGetTransactionsHistoryFailure(response.getResponseMessage());
                    }
                    else
                        view.onGetTransactionsHistoryFailure(view.getGenericErrorMessage());
                },
                throwable ->
                {
                    // A thrown error also stops the refresh and falls back to the view's generic
                    // error message.
                    view.cancelSwipeRefresh();
                    view.onGetTransactionsHistoryFailure(view.getGenericErrorMessage());
                }));
    }
}
