/*
 * Backs the travel partner web screen. It resolves a city name from coordinates and fetches the
 * partner URL, reporting each outcome to the TravelPartnerContract$View. Both public requests do
 * their work on the io scheduler and deliver on the Android main thread. Each is wrapped in an
 * EspressoIdlingResource increment and decrement so UI tests wait for it, and is added to the
 * inherited compositeDisposable, which dispose() clears. getCityNameEn picks the listener-based
 * Geocoder API on Android 13 (TIRAMISU) and later or the blocking API before that; getCityName
 * then chooses the best-named area of the first address.
 */
package ae.quavivik.smiles.travel.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

public final class TravelPartnerPresenter extends BaseActivityPresenter {

    /**
     * Kept as the narrower contract type so partner-specific callbacks such as
     * onGetCurrentCityNameSuccess can be invoked.
     */
    private final TravelPartnerContract$View view;

    public TravelPartnerPresenter(DigitalRepository digitalRepository, TravelPartnerContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    public void dispose() {
        // Skipped when the composite is null; otherwise pending geocode and URL requests are
        // disposed and their view callbacks no longer fire.
        if (compositeDisposable != null)
            compositeDisposable.dispose();
    }

    public Observable<String> getCityNameEn(String lat, String lng) {
        // Single-element array so the listener and callable lambdas can write the result; it
        // starts as "", which is what callers get when no city is found.
        final String[] cityName = {""};
        // The English locale keeps returned area names in English whatever the device language is.
        final Geocoder gcd = new Geocoder(digitalRepository.getmContext(), new Locale("en"));
        if (Geocoder.isPresent()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                try {
                    // The emitter completes only from the listener, so the stream stays open until
                    // the geocoder answers; exceptions thrown inside this lambda, such as
                    // NumberFormatException from parseDouble, reach the subscriber's error path
                    // rather than the catch below.
                    return Observable.create(emitter -> {
                        gcd.getFromLocation(Double.parseDouble(lat), Double.parseDouble(lng), 1, new Geocoder.GeocodeListener() {
                            @Override
                            public void onGeocode(List<Address> addresses) {
                                // Only one result is requested; an empty list leaves cityName[0]
                                // as "".
                                if (!addresses.isEmpty()) {
                                    cityName[0] = getCityName(addresses);
                                }
                                emitter.onNext(cityName[0]);
                                emitter.onComplete();
                            }

                            @Override
                            public void onError(String errorMessage) {
                                // A geocoding error is not propagated; the stream emits the
                                // current value, normally "", and completes as though it
                                // succeeded.
                                emitter.onNext(cityName[0]);
                                emitter.onComplete();
                            }
                        });
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    return Observable.just(cityName[0]);
                }
            } else {
                // The blocking lookup runs on whichever scheduler subscribes, which
                // getCurrentCityName sets to io.
                return Observable.fromCallable(() -> {
                    List<Address> addresses;
                    try {
                        addresses = gcd.getFromLocation(Double.parseDouble(lat), Double.parseDouble(lng), 1);
                        if (addresses != null) {
                            if (!addresses.isEmpty()) {
                                cityName[0] = getCityName(addresses);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // With RxJava 2, returning null from fromCallable is signalled as a
                        // NullPointerException, so parse or I/O failures here end in
                        // onGetCurrentCityNameFailure rather than an empty name.
                        return null;
                    }
                    return cityName[0];
                });
            }
        } else
            return Observable.just(cityName[0]);
    }

    /**
     * Falls back from broadest to narrowest field of the first address: admin area, sub-admin
     * area, locality, sub-locality; e.g. with the first two null and locality set, locality is
     * returned, and with all four null or a null address the result is "".
     */
    private String getCityName(List<Address> addresses) {
        String cityName = "";
        Address address = addresses.get(0);
        if (address != null) {
            cityName = address.getAdminArea();
            if (cityName == null)
                cityName = address.getSubAdminArea();
            if (cityName == null)
                cityName = address.getLocality();
            if (cityName == null)
                cityName = address.getSubLocality();
            if (cityName != null)
                return cityName;
            else
                return "";
        } else
            return "";
    }

    public void getCurrentCityName(String latitude, String longitude){
        // Raised before subscribing so UI tests see the app as busy until the stream terminates.
        EspressoIdlingResource.increment();
        compositeDisposable.add(getCityNameEn(latitude, longitude)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Decrements only while the resource is busy, which keeps the counter from
                    // dropping below zero if it is already idle.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(cityName -> {
                    // cityName may be "" when nothing was resolved; this still counts as success.
                    view.onGetCurrentCityNameSuccess(cityName);
                }, throwable -> {
                    // No message is passed on; the stack trace is only printed.
                    view.onGetCurrentCityNameFailure();
                    if (throwable != null)
                        throwable.printStackTrace();
                }));
    }

    public void getTravelPartnerUrl(GetTravelPartnerUrlRequest request){
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getTravelPartnerUrl(request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate(() -> {
                        if(!EspressoIdlingResource.getIdlingResource().isIdleNow()){
                            EspressoIdlingResource.decrement();
                        }
                    })
                    .subscribe(getTravelPartnerUrlResponse -> {
                        if(getTravelPartnerUrlResponse != null){
                            // A true result stops handling with no view callback; the override
                            // below always returns false, so processing always continues in this
                            // class.
                            if(checkLogoutErrorCode(getTravelPartnerUrlResponse.getErrorCode())){
                                return;
                            }
                            // Only a null responseMessage with a non-empty URL reaches success; a
                            // non-null message is shown as the failure text and an empty URL uses
                            // the generic error.
                            if(getTravelPartnerUrlResponse.getResponseMessage() == null){
                                if(!TextUtils.isEmpty(getTravelPartnerUrlResponse.getUrl())){
                                    view.onGetTravelPartnerUrlSuccess(getTravelPartnerUrlResponse.getUrl());
                                }else{
                                    // Failure branches stop the pull-to-refresh indicator before
                                    // reporting; the success branch leaves that to the view.
                                    view.cancelSwipeRefresh();
                                    view.onGetTravelPartnerUrlFailure(view.getGenericErrorMessage());
                                }
                            }else{
                                view.cancelSwipeRefresh();
                                view.onGetTravelPartnerUrlFailure(getTravelPartnerUrlResponse.getResponseMessage());
                            }
                        }else{
                            view.cancelSwipeRefresh();
                            view.onGetTravelPartnerUrlFailure(view.getGenericErrorMessage());
                        }
                    }, throwable -> {
                        // Network or parsing errors are not shown as-is; the view's generic
                        // message is used instead.
                        view.cancelSwipeRefresh();
                        view.onGetTravelPartnerUrlFailure(view.getGenericErrorMessage());
                    }));
    }

    @Override
    public boolean checkLogoutErrorCode(String errorCode) {
        return false;
    }
}
