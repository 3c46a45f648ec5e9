/*
 * Fetches a URL for the current user and passes it to the view. switchToEtisalatURL builds a
 * request from the stored MSISDN and app language, calls the repository, and sends the result to
 * either loadURL or onSwitchToEtisalatURLFailure. Subscriptions are kept in a CompositeDisposable,
 * which dispose() clears. Each call also increments the Espresso idling counter and decrements it
 * when the call ends.
 */
package ae.quavivik.smiles.switchtoetisalat.mvp;

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.home.switchtoetisalaturl.SwitchToEtisalatURLRequest;
import ae.quavivik.smiles.core.models.home.switchtoetisalaturl.SwitchToEtisalatURLResponse;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class SwitchToEtisalatPresenter {

    private DigitalRepository digitalRepository;
    private SwitchToEtisalatContract$View view;
    /**
     * Holds every request subscription so that dispose() can cancel any that are still in flight.
     */
    private CompositeDisposable compositeDisposable;

    public SwitchToEtisalatPresenter(DigitalRepository digitalRepository, SwitchToEtisalatContract$View view) {
        this.digitalRepository = digitalRepository;
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Returns false for every code, so the response checks in switchToEtisalatURL always run.
     */
    public boolean checkLogoutErrorCode(String errorCode) {
        return false;
    }

    /**
     * Once disposed, a CompositeDisposable disposes anything added later right away, so later
     * switchToEtisalatURL calls would deliver no result.
     */
    public void dispose() {
        if (compositeDisposable != null)
            compositeDisposable.dispose();
    }

    public void switchToEtisalatURL() {
        // Marks the app busy for Espresso tests; the matching decrement is in doOnTerminate below.
        EspressoIdlingResource.increment();
        view.loadSwipeRefresh();
        SwitchToEtisalatURLRequest switchToEtisalatURLRequest = new SwitchToEtisalatURLRequest();
        switchToEtisalatURLRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        switchToEtisalatURLRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());

        // subscribeOn runs the network call on the io scheduler, and observeOn delivers results on
        // the main thread so the view can be touched safely.
        compositeDisposable.add(digitalRepository.switchToEtisalatURL(switchToEtisalatURLRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // doOnTerminate runs on both success and error. Decrementing only when not
                    // idle keeps the counter from going below zero.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(switchToEtisalatURLResponse -> {
                    if (switchToEtisalatURLResponse != null) {
                        if (!checkLogoutErrorCode(switchToEtisalatURLResponse.getErrorCode())) {
                            // A non-empty responseMessage is treated as an error even if a URL is
                            // present. Empty message and URL "u" calls loadURL("u"). Message "m"
                            // calls onSwitchToEtisalatURLFailure("m"). Empty message and empty URL
                            // gives the generic error.
                            if (TextUtils.isEmpty(switchToEtisalatURLResponse.getResponseMessage())) {
                                if (!TextUtils.isEmpty(switchToEtisalatURLResponse.getSwitchToEtisalatUrl())) {
                                    view.loadURL(switchToEtisalatURLResponse.getSwitchToEtisalatUrl());
                                } else {
                                    view.onSwitchToEtisalatURLFailure(view.getGenericErrorMessage());
                                }
                            } else {
                                view.onSwitchToEtisalatURLFailure(switchToEtisalatURLResponse.getResponseMessage());
                            }
                        }
                    } else {
                        view.onSwitchToEtisalatURLFailure(view.getGenericErrorMessage());
                    }
                }, throwable -> {
                    // Network or parsing errors show the generic message; the throwable itself is
                    // not passed on.
                    view.onSwitchToEtisalatURLFailure(view.getGenericErrorMessage());
                }));
    }
}
