package ae.quavivik.smiles.mamba.userlocation.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.models.mamba.getcities.CitiesListRequest;
import ae.quavivik.smiles.data.DigitalRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the city picker: loads the delivery cities. A response message or a failed call is
 * reported as a failure; the logout error code logs the user out instead.
 */
public class CitiesPresenter extends BaseActivityPresenter {

    private final CitiesContract.View view;

    public CitiesPresenter(DigitalRepository repository, CitiesContract.View view) {
        super(repository, view);
        this.view = view;
    }

    public void loadCitiesList() {
        view.showProgressDialog();
        compositeDisposable.add(digitalRepository.getLocationCitiesList(new CitiesListRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.hideProgressDialog();
                    if (response == null) {
                        view.onGetCitiesListFailure(view.getGenericErrorMessage());
                    } else if (checkLogoutErrorCode(response.getErrorCode())) {
                        // Logged out: no result callback.
                    } else if (response.getResponseMessage() == null) {
                        view.onGetCitiesListSuccess(response);
                    } else {
                        view.onGetCitiesListFailure(response.getResponseMessage());
                    }
                }, throwable -> {
                    view.hideProgressDialog();
                    view.onGetCitiesListFailure(view.getGenericErrorMessage());
                }));
    }
}
