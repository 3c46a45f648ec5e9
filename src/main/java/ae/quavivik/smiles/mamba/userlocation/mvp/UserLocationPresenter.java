/*
 * Drives the user-location screen: it checks location services, reads the device position, turns
 * coordinates into a readable address, and registers or updates the user's location with the
 * backend. Every request is an RxJava chain added to the shared compositeDisposable, subscribed on
 * a background scheduler, with results handled on the main thread. Each chain increments the
 * Espresso idling counter before it starts and decrements it on termination. Location updates
 * depend on registration: updateLocation falls back to mambaRegistration while no mamba id is
 * stored. Both backend paths finish through getCompleteAddress, which enriches the returned user
 * info with a geocoded city before the view hears of success.
 */
package ae.quavivik.smiles.mamba.userlocation.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.UserInfoModel;
import ae.quavivik.smiles.core.models.mamba.mambaregistration.MambaRegistrationRequest;
import ae.quavivik.smiles.core.models.mamba.updatelocation.UpdateLocationRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.interfaces.CompleteAddressListener;
import ae.quavivik.smiles.mamba.userlocation.mvp.UserLocationContract.View;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import org.norvevik.g.maps.model.LatLng;

public class UserLocationPresenter extends BaseActivityPresenter {

    /**
     * True from the moment a registration request is sent until that registration fails;
     * updateLocation reads it so that it does not start a second registration while one is pending
     * or has already succeeded.
     */
    private boolean mambaRegistrationCalled;
    private int temp = 0;
    /**
     * Kept as the contract View type so the presenter can call the screen-specific callbacks that
     * the base presenter does not expose.
     */
    private final View view;

    public UserLocationPresenter(DigitalRepository repository, View view) {
        super(repository, view);
        this.view = view;
    }

    public void checkLocationServiceIsEnabled() {
        // Counted here and released in doOnTerminate, so UI tests wait until the check finishes.
        EspressoIdlingResource.increment();

        compositeDisposable.add(digitalRepository.checkLocationServiceIsEnabled()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // The decrement is skipped when the idling resource already reports idle, so a
                    // late termination never pushes the counter past idle.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(view::showGBEnableDialogIfNeeded, Throwable::printStackTrace));
    }

    /**
     *
     * @param errorCode Error code returned from backend.
     * @return true if the code requires a logout, in which case the user has been logged out
     */
    public boolean checkLogoutErrorCode(String errorCode) {
        // The comparison ignores case and a null code never matches, so a response without an
        // error code is treated as a normal reply.
        if (errorCode != null && errorCode.equalsIgnoreCase("0000252")) {
            view.logOut();
            return true;
        }

        return false;
    }

    public void dispose() {
        // After a CompositeDisposable is disposed it disposes anything added later straight away,
        // so presenter calls made after this deliver no results to the view.
        if (compositeDisposable != null) compositeDisposable.dispose();
    }

    public void getCompleteAddress(UserInfoModel userInfoModel, String lang, CompleteAddressListener listener) {
        // The dialog is hidden on both outcomes below; callers that showed their own dialog rely
        // on this hide as well.
        view.showProgressDialog();
        EspressoIdlingResource.increment();
        compositeDisposable.add(getLocationWithCity(userInfoModel, lang)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(
                        mUserInfoModel -> {
                            view.hideProgressDialog();
                            listener.onGetCompleteAddressSuccess(mUserInfoModel);
                        },
                        error -> {
                            view.hideProgressDialog();
                            // The listener gets the view's generic message rather than the
                            // throwable, so callers never see the underlying geocoding error.
                            listener.onGetCompleteAddressFailure(view.getGenericErrorMessage());
                        }));
    }

    public void getLocation() {
        EspressoIdlingResource.increment();

        compositeDisposable
                .add(digitalRepository.getCurrentLocation()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnTerminate(() -> {
                            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                EspressoIdlingResource.decrement();
                            }
                        })
                        .subscribe(lng -> {
                            view.hideProgressDialog();
                            view.setUserCurrentLocation(lng);
                            view.showLatLongFromAddress(lng, true);
                        }, throwable -> view.hideProgressDialog()));
    }

    /**
     * Always emits exactly one UserInfoModel, the same instance that was passed in, possibly with
     * a city added to its location. If the coordinates are null, no geocoder is available, or the
     * lookup fails, it emits the model unchanged instead of an error.
     */
    public Observable<UserInfoModel> getLocationWithCity(UserInfoModel userInfoModel, String lang) {
        Geocoder geocoder = new Geocoder(digitalRepository.getmContext(), new Locale(lang));

        // Make sure the input is not null
        if (userInfoModel.getLatitude() != null && userInfoModel.getLongitude() != null) {
            if (Geocoder.isPresent()) {
                // From API 33 the geocoder reports its result through a listener, so the lookup is
                // wrapped in Observable.create. Older versions use the blocking overload inside
                // fromCallable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    try {
                        return Observable.create(emitter -> {
                            // Only one result is requested, and fillUserInfoData reads only the
                            // first entry. If a coordinate string cannot be parsed, the exception
                            // thrown inside create reaches subscribers as an error.
                            geocoder.getFromLocation(
                                    Double.parseDouble(userInfoModel.getLatitude()),
                                    Double.parseDouble(userInfoModel.getLongitude()),
                                    1,
                                    new Geocoder.GeocodeListener() {
                                        @Override
                                        public void onGeocode(List<Address> addressList) {
                                            // An empty result still emits the untouched model, so
                                            // subscribers always get a value followed by
                                            // completion.
                                            if(!addressList.isEmpty())
                                                fillUserInfoData(addressList, userInfoModel);
                                            emitter.onNext(userInfoModel);
                                            emitter.onComplete();
                                        }

                                        @Override
                                        public void onError(String errorMessage) {
                                            // A geocoder error is treated like an empty result:
                                            // the model goes out unchanged instead of as a stream
                                            // error.
                                            emitter.onNext(userInfoModel);
                                            emitter.onComplete();
                                        }
                                    });
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    return Observable.fromCallable(() -> {
                        try {
                            List<Address> addressList = geocoder.getFromLocation(
                                    Double.parseDouble(userInfoModel.getLatitude()),
                                    Double.parseDouble(userInfoModel.getLongitude()), 1);

                            // The list is checked for null here because the blocking call may
                            // return null. Any exception, such as a parse failure or an I/O error,
                            // is swallowed, and the model is still returned.
                            if (addressList != null && !addressList.isEmpty()) {
                                fillUserInfoData(addressList, userInfoModel);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return userInfoModel;
                    });
                }
            }
        }
        // Reached when either coordinate is null or Geocoder.isPresent() is false, so the model
        // passes through without a lookup.
        return Observable.just(userInfoModel);
    }

    public void getUserAddressFromLatLong(double latitude, double longitude) {
        EspressoIdlingResource.increment();
        // A stored preference chooses the source: the OpenStreetMap reverse-geocode endpoint, or
        // the repository's plain address lookup. Both use the app language from preferences.
        if (SharedPreferencesManager.getInstance().isOpenStreetMap()) {
            compositeDisposable
                    .add(digitalRepository.osmGeoCode(latitude, longitude, SharedPreferencesManager.getInstance().getAppLanguage())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .doOnTerminate(() -> {
                                if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                    EspressoIdlingResource.decrement();
                                }
                            })
                            .doOnError(throwable -> Log.i("AddressDataMissed",throwable.getMessage()))
                            .subscribe(getGeocodeFromLatLangResponse -> {
                                if(getGeocodeFromLatLangResponse != null) {
                                    try {
                                        // Fallback order is village, then display name, then
                                        // country, then state. For example, a null village with
                                        // display name "Al Barsha, Dubai" shows that full text,
                                        // and the country and state are never read.
                                        String City = getGeocodeFromLatLangResponse.getAddress().getVillage();
                                        if(City == null && getGeocodeFromLatLangResponse.getDisplayName() != null) {
                                            // take the full address if village name is null
                                            City = getGeocodeFromLatLangResponse.getDisplayName();
                                        }

                                        if(City == null) {
                                            // take the country name if display name and village is null
                                            City = getGeocodeFromLatLangResponse.getAddress().getCountry();
                                        }

                                        if(City == null) {
                                            // take the state name if display name, country and village is null
                                            City = getGeocodeFromLatLangResponse.getAddress().getState();
                                        }
                                        view.displayUserAddressFromLatLong(City);
                                    } catch (NullPointerException exception) {
                                        exception.printStackTrace();
                                        Log.e("AddressDataMissed", exception.getMessage());
                                    }
                                }
                            }, throwable -> {
                                // Errors are printed only; the view keeps whatever address it
                                // showed before.
                                if (throwable != null) {
                                    throwable.printStackTrace();
                                }
                            }));
        } else {
            compositeDisposable
                    .add(digitalRepository.getAddressFromLatLong(latitude, longitude, SharedPreferencesManager.getInstance().getAppLanguage())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .doOnTerminate(() -> {
                                if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                    EspressoIdlingResource.decrement();
                                }
                            })
                            .subscribe(address -> {
                                // Null or empty address strings are ignored, so an empty lookup
                                // leaves the view unchanged.
                                if (address != null && address.length() > 0) {
                                    view.displayUserAddressFromLatLong(address);
                                }
                            }, throwable -> {
                                if (throwable != null) {
                                    throwable.printStackTrace();
                                }
                            }));
        }
    }

    public void mambaRegistration(LatLng latLng) {
        // Guests need only an auth token; other users also need an MSISDN. A missing value makes
        // the method return without showing a dialog or calling the view.
        if (isGuestUser()){
            if (SharedPreferencesManager.getInstance().getAuthToken().isEmpty())
                return;
        }else{
            if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty()||SharedPreferencesManager.getInstance().getAuthToken().isEmpty())
                return;
        }
        
        // A device id is required in every case, checked after the user-type checks.
        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;

        view.showProgressDialog();
        // Set before the request goes out and cleared only when registration fails, so the user
        // can try again. After a success, updateLocation with an empty mamba id returns without
        // calling mambaRegistration again.
        mambaRegistrationCalled = true;

        MambaRegistrationRequest mambaRegistrationRequest = new MambaRegistrationRequest();
        // Coordinates are copied only when the new request already has a user-info object.
        // String.valueOf turns a latitude of 25.2 into "25.2".
        if (mambaRegistrationRequest.getUserInfo() != null) {
            mambaRegistrationRequest.getUserInfo().setLatitude(String.valueOf(latLng.getLatitude()));
            mambaRegistrationRequest.getUserInfo().setLongitude(String.valueOf(latLng.getLongitude()));
        }

        EspressoIdlingResource.increment();

        compositeDisposable.add(digitalRepository
                .mambaRegistration(mambaRegistrationRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(response -> {
                            view.hideProgressDialog();

                            if (response != null) {

                                // The logout code is checked before anything else, so a logout
                                // response never reaches the success or failure callbacks.
                                if (checkLogoutErrorCode(response.getErrorCode()))
                                    return;

                                // A null response message means success; any message is treated as
                                // a failure text and shown as given.
                                if (response.getResponseMessage() == null) {
                                    // Read when the response arrives, before saveUserInfoModel
                                    // runs below, so the choice between updating the location and
                                    // reporting success reflects whether a mamba id was stored
                                    // before this registration.
                                    final boolean callUpdate = SharedPreferencesManager.getInstance().getMambaId().isEmpty();

                                    // A successful response without user info ends here. The view
                                    // gets no further callback, and mambaRegistrationCalled stays
                                    // true.
                                    if (response.getUserInfo() != null){
                                        getCompleteAddress(response.getUserInfo(),SharedPreferencesManager.getInstance().getAppLanguage(), new CompleteAddressListener() {
                                            @Override
                                            public void onGetCompleteAddressSuccess(UserInfoModel userInfoModel) {
                                                response.setUserInfo(userInfoModel);
                                                view.saveUserInfoModel(response.getUserInfo());

                                                // When no mamba id was stored, the flow goes on into
                                                // updateLocation with the same coordinates instead
                                                // of reporting registration success directly.
                                                if (callUpdate)
                                                    updateLocation(latLng);
                                                else{
                                                    view.hideProgressDialog();
                                                    view.onMambaRegistrationSuccess(response);
                                                }

                                            }

                                            @Override
                                            public void onGetCompleteAddressFailure(String error) {
                                                view.hideProgressDialog();
                                                // Each failure branch clears the flag so that a
                                                // later updateLocation may trigger registration
                                                // again.
                                                mambaRegistrationCalled = false;
                                                view.onMambaRegistrationFailure(error);
                                            }
                                        });
                                    }
                                } else {
                                    view.hideProgressDialog();
                                    mambaRegistrationCalled = false;
                                    view.onMambaRegistrationFailure(response.getResponseMessage());
                                }

                            } else {
                                view.hideProgressDialog();
                                mambaRegistrationCalled = false;
                                view.onMambaRegistrationFailure(view.getGenericErrorMessage());
                            }
                        }, throwable -> {
                            view.hideProgressDialog();
                            mambaRegistrationCalled = false;
                            view.onMambaRegistrationFailure(view.getGenericErrorMessage());
                        }
                ));
    }

    public void updateLocation(LatLng latLng) {
        // These preconditions match mambaRegistration. If they are not met, the method returns
        // silently, without showing progress.
        if (isGuestUser()){
            if (SharedPreferencesManager.getInstance().getAuthToken().isEmpty())
                return;
        }else{
            if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty()||SharedPreferencesManager.getInstance().getAuthToken().isEmpty())
                return;
        }

        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;

        // With no mamba id, registration is attempted first, at most once while the flag is set.
        // Either way this call returns without sending an update.
        if (SharedPreferencesManager.getInstance().getMambaId().isEmpty()) {
            if (!mambaRegistrationCalled)
                mambaRegistration(latLng);
            return;
        }

        view.showProgressDialog();

        UpdateLocationRequest updateLocationRequest = new UpdateLocationRequest();

        // As in registration, coordinates are set only when the request object provides user info.
        if (updateLocationRequest.getUserInfo() != null) {
            updateLocationRequest.getUserInfo().setLatitude(String.valueOf(latLng.getLatitude()));
            updateLocationRequest.getUserInfo().setLongitude(String.valueOf(latLng.getLongitude()));
        }

        EspressoIdlingResource.increment();

        compositeDisposable.add(digitalRepository
                .updateLocation(updateLocationRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(response -> {
                            // The dialog is hidden here, and getCompleteAddress shows it again
                            // while it geocodes the returned user info.
                            view.hideProgressDialog();

                            if (response != null) {
                                if (checkLogoutErrorCode(response.getErrorCode()))
                                    return;

                                if (response.getResponseMessage() == null) {
                                    // A success response without user info produces no callback to
                                    // the view.
                                    if (response.getUserInfo() != null){
                                        getCompleteAddress(response.getUserInfo(),SharedPreferencesManager.getInstance().getAppLanguage(), new CompleteAddressListener() {
                                            @Override
                                            public void onGetCompleteAddressSuccess(UserInfoModel userInfoModel) {
                                                response.setUserInfo(userInfoModel);
                                                view.onUpdateLocationSuccess(response);

                                            }

                                            @Override
                                            public void onGetCompleteAddressFailure(String error) {
                                                // This error is the view's generic message, supplied
                                                // by getCompleteAddress, not the backend's text.
                                                view.onUpdateLocationFailure(error);
                                            }
                                        });

                                    }
                                } else {
                                    // Unlike registration, a failed update changes no presenter
                                    // state, so a retry goes straight to the update request again.
                                    view.onUpdateLocationFailure(response.getResponseMessage());
                                }
                            } else {
                                view.onUpdateLocationFailure(view.getGenericErrorMessage());
                            }
                        }, throwable -> {
                            view.hideProgressDialog();
                            view.onUpdateLocationFailure(view.getGenericErrorMessage());
                        }
                ));
    }

    private void fillUserInfoData(List<Address> addressList, UserInfoModel userInfoModel) {
        // Callers pass a non-empty list, and only the first result is used.
        Address address = addressList.get(0);
        if (address != null) {
            // The city falls back from locality to sub-locality, then sub-admin area, then admin
            // area. For example, a null locality with sub-locality "Deira" uses "Deira".
            String city = address.getLocality();

            if (city == null) {
                city = address.getSubLocality();
            }

            if (city == null) {
                city = address.getSubAdminArea();
            }

            if (city == null) {
                city = address.getAdminArea();
            }

            // Appends the city to the existing location, e.g. "Street 5" and "Dubai" give "Street
            // 5, Dubai". A missing location takes the city alone; a missing city leaves it as is.
            if (city != null) {
                userInfoModel.setLocation(userInfoModel.getLocation() == null ? city
                        : String.format("%s, %s", userInfoModel.getLocation(), city));
            }
        }
    }

}
