package ae.quavivik.smiles.gifting.mvp;

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.login.getcountrieslist.GetCountriesListRequest;
import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the country list of the gift recipient form.
 */
public class GiftingDetailsPresenter extends BaseActivityPresenter {
    private final GiftingDetailsContract$View view;

    public GiftingDetailsPresenter(DigitalRepository digitalRepository, GiftingDetailsContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    /** The first-call flag is set while no country list is cached. */
    public void loadCountriesList() {
        GetCountriesListRequest request = new GetCountriesListRequest();
        request.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
        request.setFirstCallFlag(SharedPreferencesManager.getInstance().getCountryList().isEmpty());
        request.setLastModifiedDate(SharedPreferencesManager.getInstance().getCountriesLastModifiedDate());
        run(digitalRepository.getCountriesList(request), response -> {
                    if (response == null) {
                        view.onGetCountriesListFailure(view.getGenericErrorMessage());
                    } else if (response.getResponseMessage() == null) {
                        view.onGetCountriesListSuccess(response);
                    } else {
                        view.onGetCountriesListFailure(response.getResponseMessage());
                    }
                }, () -> view.onGetCountriesListFailure(view.getGenericErrorMessage()));
    }

    /**
     * Runs one request off the main thread and hands the result to the view on it. The Espresso
     * counter is raised while it runs.
     */
    private <T> void run(Observable<T> request, Consumer<T> onResult, Runnable onError) {
        view.showProgressDialog();
        EspressoIdlingResource.increment();
        compositeDisposable.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(response -> {
                    view.hideProgressDialog();
                    onResult.accept(response);
                }, throwable -> {
                    view.hideProgressDialog();
                    onError.run();
                }));
    }

    public void dispose() {
        compositeDisposable.clear();
    }
}
