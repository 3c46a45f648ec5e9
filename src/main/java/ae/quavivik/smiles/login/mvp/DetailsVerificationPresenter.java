/*
 * Each public call builds a request, shows progress, raises the Espresso idling counter and
 * subscribes through the shared compositeDisposable. Results go back to the view on the main
 * thread. Every path hides progress before calling a success or failure callback, and idle lowers
 * the counter when the call terminates. dispose ends all pending calls.
 */
package ae.quavivik.smiles.login.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.login.getcountrieslist.GetCountriesListRequest;
import ae.quavivik.smiles.core.models.login.verifylogindetails.VerifyLoginDetailsRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the countries and checks the entered details. A response with a message is a failure
 * carrying that message; no response or an error gives the generic message.
 */
public class DetailsVerificationPresenter extends BaseActivityPresenter {

    /**
     * This is kept as the contract type so the screen-specific callbacks can be called. The base
     * class receives the same view.
     */
    private final DetailsVerificationContract.View view;

    public DetailsVerificationPresenter(DigitalRepository digitalRepository, DetailsVerificationContract.View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    public void loadCountriesList() {
        GetCountriesListRequest request = new GetCountriesListRequest();
        // The last-modified date stored in preferences is sent with every countries request.
        request.setLastModifiedDate(SharedPreferencesManager.getInstance().getCountriesLastModifiedDate());
        view.showProgressDialog();
        // This increment is paired with idle in doOnTerminate, so Espresso waits while the call is
        // in flight.
        EspressoIdlingResource.increment();
        // subscribeOn runs the request on the IO scheduler wherever it sits in the chain, and
        // observeOn delivers the result and error callbacks on the main thread.
        compositeDisposable.add(digitalRepository.getCountriesList(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(this::idle)
                .subscribe(response -> {
                    view.hideProgressDialog();
                    // Only a response with no message counts as success. A response carrying "X"
                    // as its message reaches onGetCountriesListFailure("X").
                    if (response != null && response.getResponseMessage() == null) {
                        view.onGetCountriesListSuccess(response);
                    } else {
                        view.onGetCountriesListFailure(response != null
                                ? response.getResponseMessage() : view.getGenericErrorMessage());
                    }
                }, throwable -> {
                    // The error path also hides progress, so a failed call never leaves the dialog
                    // showing.
                    view.hideProgressDialog();
                    view.onGetCountriesListFailure(view.getGenericErrorMessage());
                }));
    }

    /**
     * nationality is the chosen country's id; dateOfBirth is the formatted date the screen shows.
     */
    public void verifyLoginDetails(String firstName, String lastName, int nationality, String dateOfBirth) {
        // The constructor order differs from this method's parameters: date of birth comes first
        // and nationality last.
        VerifyLoginDetailsRequest request = new VerifyLoginDetailsRequest(dateOfBirth, firstName, lastName, nationality);
        view.showProgressDialog();
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.verifyLoginDetails(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(this::idle)
                .subscribe(response -> {
                    view.hideProgressDialog();
                    // The same rule as the countries call applies: any message in the response
                    // turns it into a failure with that text.
                    if (response != null && response.getResponseMessage() == null) {
                        view.onVerifyLoginDetailsSuccess(response);
                    } else {
                        view.onVerifyLoginDetailsFailure(response != null
                                ? response.getResponseMessage() : view.getGenericErrorMessage());
                    }
                }, throwable -> {
                    view.hideProgressDialog();
                    view.onVerifyLoginDetailsFailure(view.getGenericErrorMessage());
                }));
    }

    private void idle() {
        // The counter is decremented only while the resource reports busy, so a termination with
        // nothing outstanding leaves it unchanged.
        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
            EspressoIdlingResource.decrement();
        }
    }

    public void dispose() {
        // Once disposed, the composite disposes anything added later straight away, so calls made
        // after this never reach the view.
        if (compositeDisposable != null) compositeDisposable.dispose();
    }
}
