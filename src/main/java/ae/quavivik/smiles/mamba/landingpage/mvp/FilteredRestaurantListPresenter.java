/*
 * Runs the restaurant-list screen by asking DigitalRepository for location-service status, the
 * current location, a registration call, a location update, filter and restaurant lists, and
 * wish-list changes, then reporting each result to the view contract. Repository work runs on a
 * background thread and results arrive on the Android main thread. Each request is added to the
 * inherited composite disposable and wrapped in an Espresso idling increment with a guarded
 * decrement. Server replies are read the same way in most methods: a forced-logout error code ends
 * handling, a null response message means success, and anything else becomes a failure callback
 * with a MambaError kind. Registration leads into reverse geocoding of the returned coordinates
 * and, when no mamba id was stored, into updateLocation; updateLocation in turn starts
 * registration when the id is missing.
 */
package ae.quavivik.smiles.mamba.landingpage.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.UserInfoModel;
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest;
import ae.quavivik.smiles.core.models.mamba.MambaError;
import ae.quavivik.smiles.core.models.mamba.RestaurantModel;
import ae.quavivik.smiles.core.models.mamba.RestaurantsRequest;
import ae.quavivik.smiles.core.models.mamba.getfilters.FiltersRequest;
import ae.quavivik.smiles.core.models.mamba.mambaregistration.MambaRegistrationRequest;
import ae.quavivik.smiles.core.models.mamba.updatelocation.UpdateLocationRequest;
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.interfaces.CompleteAddressListener;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.norvevik.g.maps.model.LatLng;

/**
 * Relies on the base presenter for the repository, the composite disposable, the guest check, the
 * throwable-to-MambaError mapping and the personalization helpers used below.
 */
public class FilteredRestaurantListPresenter extends BaseActivityPresenter {

    /**
     * Typed reference to the screen contract, so this class can call the restaurant-list callbacks
     * that the base class does not declare.
     */
    private final FilteredRestaurantListContract$View view;
    /**
     * Set to true when a registration request is sent. Being private, it is only assigned here and
     * nothing in this class resets it, so updateLocation starts registration at most once per
     * presenter instance.
     */
    private boolean mambaRegistrationCalled;

    /**
     * The same view goes to the base presenter and to the typed field.
     */
    public FilteredRestaurantListPresenter(DigitalRepository digitalRepository, FilteredRestaurantListContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    /**
     * Passes the repository's answer straight to the view, which decides whether to show the
     * enable dialog. Errors are only printed, so the view gets no callback when the check fails.
     */
    public void checkLocationServiceIsEnabled() {
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository
                .checkLocationServiceIsEnabled()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // doOnTerminate runs on completion or error but not on disposal. The decrement
                    // happens only while the idling resource reports busy.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(view::showGBEnableDialogIfNeeded, Throwable::printStackTrace));
    }

    /**
     * The comparison ignores case, so "0000252" in any letter case logs the user out, and null
     * never matches. On true, every caller returns at once and skips the rest of its response
     * handling.
     */
    public boolean checkLogoutErrorCode(String errorCode) {
        // Server error code that forces the user to be logged out
        if (errorCode != null && errorCode.equalsIgnoreCase("0000252")) {
            view.logOut();
            return true;
        }
        return false;
    }

    /**
     * After a CompositeDisposable is disposed, RxJava disposes anything added to it later right
     * away. Requests started on this presenter after this call therefore never deliver results.
     */
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Shows the progress dialog and hides it before notifying the listener on either path. A
     * failure sends the view's generic message, not the throwable's text.
     */
    public void getCompleteAddress(UserInfoModel userInfoModel, String lang, CompleteAddressListener completeAddressListener) {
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
                .subscribe(userInfoModel1 -> {
                    view.hideProgressDialog();
                    completeAddressListener.onGetCompleteAddressSuccess(userInfoModel1);
                }, throwable -> {
                    view.hideProgressDialog();
                    completeAddressListener.onGetCompleteAddressFailure(view.getGenericErrorMessage());
                }));
    }

    /**
     * Does not show a dialog itself; it only hides one, on both success and error. On error the
     * current location is not set on the view.
     */
    public void getLocation() {
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getCurrentLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(latLng -> {
                    view.hideProgressDialog();
                    view.setUserCurrentLocation(latLng);
                }, throwable -> view.hideProgressDialog()));
    }

    /**
     * Returns an observable that emits the same model, possibly with a city appended to its
     * location. Missing coordinates or an absent geocoder backend give the model back unchanged
     * without any lookup.
     */
    public Observable<UserInfoModel> getLocationWithCity(UserInfoModel userInfoModel, String lang) {
        // The locale built from lang sets the language of the place names that Geocoder returns.
        Geocoder geocoder = new Geocoder(digitalRepository.getmContext(), new Locale(lang));
        if (userInfoModel.getLatitude() != null && userInfoModel.getLongitude() != null && Geocoder.isPresent()) {
            // From API 33 (TIRAMISU) the listener-based Geocoder call is used, and the emitter is
            // completed from its callbacks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                try {
                    return Observable.create(emitter -> {
                        // Coordinates are stored as strings and parsed here. Only one result is
                        // requested, and fillUserInfoData reads only the first.
                        geocoder.getFromLocation(Double.parseDouble(userInfoModel.getLatitude()),
                                Double.parseDouble(userInfoModel.getLongitude()), 1, new Geocoder.GeocodeListener() {
                                    @Override
                                    public void onGeocode(List<Address> list) {
                                        // An empty result still emits the unchanged model, so the
                                        // caller always receives a model.
                                        if (!list.isEmpty()) {
                                            fillUserInfoData(list, userInfoModel);
                                        }
                                        emitter.onNext(userInfoModel);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(String errorMessage) {
                                        // A geocoder error is absorbed: the stream emits the
                                        // unchanged model and completes instead of signalling
                                        // onError.
                                        emitter.onNext(userInfoModel);
                                        emitter.onComplete();
                                    }
                                });
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    return Observable.just(userInfoModel);
                }
            } else {
                // Below API 33 the blocking getFromLocation runs inside fromCallable, so it
                // executes on the subscribing thread at subscription time. Any exception is
                // printed and the unchanged model is returned.
                return Observable.fromCallable(() -> {
                    try {
                        List<Address> addresses = geocoder.getFromLocation(Double.parseDouble(userInfoModel.getLatitude()),
                                Double.parseDouble(userInfoModel.getLongitude()), 1);
                        // The legacy call may return null, so it is checked along with emptiness.
                        if (addresses != null && !addresses.isEmpty()) {
                            fillUserInfoData(addresses, userInfoModel);
                        }
                        return userInfoModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return userInfoModel;
                    }
                });
            }
        } else {
            return Observable.just(userInfoModel);
        }
    }

    /**
     * Appends a city name to the existing location text. For location "Marina" and locality
     * "Dubai" the result is "Marina, Dubai". Each call appends again. A missing location takes the
     * city alone; if locality, sub-locality, sub-admin area and admin area are all null, the
     * location is left as it is.
     */
    private void fillUserInfoData(List<Address> addresses, UserInfoModel userInfoModel) {
        // Only the first address is used, which matches the single result requested by the callers
        // above.
        Address obj = addresses.get(0);
        if (obj != null) {
            String city = obj.getLocality();
            if (city == null) {
                city = obj.getSubLocality();
            }
            if (city == null) {
                city = obj.getSubAdminArea();
            }
            if (city == null) {
                city = obj.getAdminArea();
            }
            if (city != null) {
                userInfoModel.setLocation(userInfoModel.getLocation() == null ? city
                        : String.format("%s, %s", userInfoModel.getLocation(), city));
            }
        }
    }

    /**
     * Registers the user with the backend, geocodes the returned user info, and then either ends
     * with success or, for a user with no stored mamba id, continues to updateLocation. When the
     * session or device-id checks fail, nothing happens and no callback fires.
     */
    public void mambaRegistration(boolean showLoader,LatLng latLng) {
        // A guest needs only a non-empty auth token; any other user needs both an MSISDN and an
        // auth token.
        if (isGuestUser() ? !SharedPreferencesManager.getInstance().getAuthToken().isEmpty() :
                !SharedPreferencesManager.getInstance().getMsisdn().isEmpty() && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (!SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                if (showLoader) {
                    view.showProgressDialog();
                }
                // The flag is set before the request is sent, so a nested updateLocation call
                // during this registration will not start a second one.
                mambaRegistrationCalled = true;
                MambaRegistrationRequest mambaRegistrationRequest = new MambaRegistrationRequest();
                // Coordinates are copied only when the new request already carries a UserInfo
                // object.
                if(mambaRegistrationRequest.getUserInfo()!=null){
                    mambaRegistrationRequest.getUserInfo().setLatitude(String.valueOf(latLng.getLatitude()));
                    mambaRegistrationRequest.getUserInfo().setLongitude(String.valueOf(latLng.getLongitude()));
                }
                EspressoIdlingResource.increment();
                compositeDisposable.add(digitalRepository.mambaRegistration(mambaRegistrationRequest)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnTerminate(() -> {
                            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                EspressoIdlingResource.decrement();
                            }
                        })
                        .subscribe(mambaRegistrationResponse -> {
                            if (mambaRegistrationResponse != null) {
                                if (checkLogoutErrorCode(mambaRegistrationResponse.getErrorCode())) {
                                    return;
                                }
                                if (mambaRegistrationResponse.getResponseMessage() == null) {
                                    view.onMambaError(MambaError.NONE);
                                    // Read when the response arrives, before saveUserInfoModel
                                    // runs, so the later branch depends on whether an id was
                                    // stored before this registration.
                                    boolean mambaIdIsEmpty = SharedPreferencesManager.getInstance().getMambaId().isEmpty();
                                    if (mambaRegistrationResponse.getUserInfo() != null) {
                                        if (mambaRegistrationResponse.getUserInfo() != null) {
                                            // Geocoding uses the stored app language.
                                            // getCompleteAddress shows its own dialog and hides it
                                            // before calling back here.
                                            getCompleteAddress(mambaRegistrationResponse.getUserInfo(), SharedPreferencesManager.getInstance().getAppLanguage(), new CompleteAddressListener() {
                                                @Override
                                                public void onGetCompleteAddressFailure(String message) {
                                                    view.hideProgressDialog();
                                                    view.onMambaError(MambaError.OTHER);
                                                    view.onMambaRegistrationFailure(message);
                                                }

                                                @Override
                                                public void onGetCompleteAddressSuccess(UserInfoModel userInfoModel) {
                                                    mambaRegistrationResponse.setUserInfo(userInfoModel);
                                                    view.saveUserInfoModel(mambaRegistrationResponse.getUserInfo());

                                                    // With no mamba id stored beforehand, the flow
                                                    // continues to updateLocation with the same
                                                    // coordinates and loader choice instead of reporting
                                                    // registration success.
                                                    if (mambaIdIsEmpty)
                                                        updateLocation(latLng,showLoader);
                                                    else
                                                    {
                                                        view.hideProgressDialog();
                                                        view.onMambaRegistrationSuccess(mambaRegistrationResponse);
                                                    }
                                                }
                                            });
                                        }
                                    } else {
                                        // Without user info there is no address to look up, so
                                        // only the dialog is hidden, as UserLocationPresenter does.
                                        view.hideProgressDialog();
                                    }
                                } else {
                                    // A non-null response message means the server rejected the
                                    // call; the message is shown as the failure text.
                                    view.hideProgressDialog();
                                    view.onMambaError(MambaError.OTHER);
                                    view.onMambaRegistrationFailure(mambaRegistrationResponse.getResponseMessage());
                                }
                            } else {
                                // A null response body counts as a failure with the generic
                                // message.
                                view.hideProgressDialog();
                                view.onMambaError(MambaError.OTHER);
                                view.onMambaRegistrationFailure(view.getGenericErrorMessage());
                            }
                        }, throwable -> {
                            // Transport errors are sorted by getMambaError, but the view always
                            // gets the generic message.
                            view.hideProgressDialog();
                            view.onMambaError(getMambaError(throwable));
                            view.onMambaRegistrationFailure(view.getGenericErrorMessage());
                        }));
            }
        }
    }

    /**
     * Builds a personalization event from the server-supplied event name and menu type, tagged
     * with the inherited source and the stored account type, and hands it to the base sender.
     */
    private void registerRestaurantsListPersonalizationEvent(String eventName, String menuItemType) {
        RegisterPersonalizationEventRequest registerPersonalizationEventRequest = new RegisterPersonalizationEventRequest();
        registerPersonalizationEventRequest.setEventName(eventName);
        registerPersonalizationEventRequest.setMenuItemType(menuItemType);
        registerPersonalizationEventRequest.setSource(personalizationSource);
        registerPersonalizationEventRequest.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
        registerPersonalizationEvent(registerPersonalizationEventRequest);
    }

    /**
     * Always shows the progress dialog once the session and device checks pass, and hides it on
     * every result path except the forced-logout return.
     */
    public void loadFiltersList(String menuItemType) {
        if (isGuestUser() ? !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()
                : !SharedPreferencesManager.getInstance().getMsisdn().isEmpty() &&
                !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (!SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                view.showProgressDialog();
                FiltersRequest filtersRequest = new FiltersRequest();
                filtersRequest.setMenuItemType(menuItemType);
                EspressoIdlingResource.increment();
                compositeDisposable.add(digitalRepository.getFiltersList(filtersRequest).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .doOnTerminate(() -> {
                            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                EspressoIdlingResource.decrement();
                            }
                        })
                        .subscribe(filtersResponse -> {
                            if (filtersResponse != null) {
                                if (checkLogoutErrorCode(filtersResponse.getErrorCode())) {
                                    return;
                                }
                                if (filtersResponse.getResponseMessage() == null) {
                                    view.hideProgressDialog();
                                    view.onMambaError(MambaError.NONE);
                                    view.onGetFiltersListSuccess(filtersResponse);
                                } else {
                                    view.hideProgressDialog();
                                    view.onMambaError(MambaError.OTHER);
                                    view.onGetFiltersListFailure(filtersResponse.getResponseMessage());
                                }
                            } else {
                                view.hideProgressDialog();
                                view.onMambaError(MambaError.OTHER);
                                view.onGetFiltersListFailure(view.getGenericErrorMessage());
                            }
                        }, throwable -> {
                            view.hideProgressDialog();
                            view.onMambaError(getMambaError(throwable));
                            view.onGetFiltersListFailure(view.getGenericErrorMessage());
                        }));
            }
        }
    }

    /**
     * Shows no progress dialog. Every success or server-reply path first stops the
     * swipe-to-refresh indicator, while the error path does not.
     */
    public void loadRestaurantList(RestaurantsRequest request) {
        if (isGuestUser() ? !SharedPreferencesManager.getInstance().getAuthToken().isEmpty() :
                !SharedPreferencesManager.getInstance().getMsisdn().isEmpty() && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (!SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                EspressoIdlingResource.increment();
                compositeDisposable.add(digitalRepository.
                        getRestaurantsList(request)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnTerminate(() -> {
                            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                EspressoIdlingResource.decrement();
                            }
                        })
                        .subscribe(restaurantsResponse -> {
                            view.cancelSwipeRefresh();
                            if (restaurantsResponse != null) {
                                if (checkLogoutErrorCode(restaurantsResponse.getErrorCode())) {
                                    return;
                                }
                                if (restaurantsResponse.getResponseMessage() == null) {
                                    view.onMambaError(MambaError.NONE);
                                    view.onRestaurantListSuccess(restaurantsResponse);
                                    // A personalization event is recorded only after a successful
                                    // list whose response names an event, and it uses the menu
                                    // type from the original request.
                                    if (StringUtils.isNotEmpty(restaurantsResponse.getEventName())) {
                                        registerRestaurantsListPersonalizationEvent(
                                                restaurantsResponse.getEventName(), request.getMenuItemType());
                                    }
                                } else {
                                    view.onMambaError(MambaError.OTHER);
                                    view.onRestaurantListFailure(restaurantsResponse.getResponseMessage());
                                }
                            } else {
                                // A null body reports a failure without an onMambaError call,
                                // unlike the other branches.
                                view.onRestaurantListFailure(view.getGenericErrorMessage());
                            }
                        }, throwable -> {
                            view.onRestaurantListFailure(view.getGenericErrorMessage());
                            // Unlike the other methods, the error is classified here directly: a
                            // DNS failure (UnknownHostException) becomes INTERNET and any other
                            // throwable becomes OTHER.
                            if (throwable instanceof UnknownHostException) {
                                view.onMambaError(MambaError.INTERNET);
                            } else {
                                view.onMambaError(MambaError.OTHER);
                            }
                        }));
            }
        }
    }

    /**
     * Sends the coordinates to the backend once a mamba id is stored. Without one it delegates to
     * mambaRegistration, which can call back here after geocoding.
     */
    public void updateLocation(LatLng latLng, boolean showLoader) {
        if (isGuestUser() ? !SharedPreferencesManager.getInstance().getAuthToken().isEmpty() :
                !SharedPreferencesManager.getInstance().getMsisdn().isEmpty() && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (!SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                // With no mamba id, this returns without sending an update. Registration is tried
                // only if it was not already started by this presenter.
                if (SharedPreferencesManager.getInstance().getMambaId().isEmpty()) {
                    if (!mambaRegistrationCalled)
                        mambaRegistration(showLoader,latLng);
                    return;
                }
                if (showLoader) {
                    view.showProgressDialog();
                }
                UpdateLocationRequest updateLocationRequest = new UpdateLocationRequest();
                // As in registration, coordinates are set only if the request object comes with a
                // UserInfo.
                if(updateLocationRequest.getUserInfo()!=null){
                    updateLocationRequest.getUserInfo().setLatitude(String.valueOf(latLng.getLatitude()));
                    updateLocationRequest.getUserInfo().setLongitude(String.valueOf(latLng.getLongitude()));
                }
                EspressoIdlingResource.increment();
                compositeDisposable.add(digitalRepository.updateLocation(updateLocationRequest)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .doOnTerminate(() -> {
                            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                EspressoIdlingResource.decrement();
                            }
                        })
                        .subscribe(updateLocationResponse -> {
                            // The dialog is hidden before the logout check, so a forced logout
                            // still clears it.
                            view.hideProgressDialog();
                            if (updateLocationResponse != null) {
                                if (checkLogoutErrorCode(updateLocationResponse.getErrorCode())) {
                                    return;
                                }
                                if (updateLocationResponse.getResponseMessage() == null) {
                                    view.onUpdateLocationSuccess(updateLocationResponse);
                                } else {
                                    view.onUpdateLocationFailure(updateLocationResponse.getResponseMessage());
                                }
                            } else {
                                view.onUpdateLocationFailure(view.getGenericErrorMessage());
                            }
                        }, throwable -> {
                            view.hideProgressDialog();
                            view.onUpdateLocationFailure(view.getGenericErrorMessage());
                        }));
            }
        }
    }

    /**
     * The restaurant model and image view are not sent to the server; they are passed back to the
     * view on success so it can update that row.
     */
    public void updateWishList(UpdateWishListRequest updateWishListRequest, RestaurantModel restaurantModel, ImageView userImageView) {
        EspressoIdlingResource.increment();
        view.showProgressDialog();
        compositeDisposable.add(digitalRepository.updateWishList(updateWishListRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(updateWishListResponse -> {
                    view.hideProgressDialog();
                    if (updateWishListResponse != null) {
                        // Here an empty message also counts as success, so a response message of
                        // "" calls onUpdateWishListSuccess, whereas the other methods treat only
                        // null as success. The forced-logout code is not checked for this call.
                        if (TextUtils.isEmpty(updateWishListResponse.getResponseMessage())) {
                            view.onUpdateWishListSuccess(updateWishListResponse, restaurantModel, userImageView);
                        } else {
                            view.onUpdateWishListFailure(updateWishListResponse.getResponseMessage());
                        }
                    } else {
                        view.onUpdateWishListFailure(view.getGenericErrorMessage());
                    }
                }, throwable -> {
                    view.hideProgressDialog();
                    view.onUpdateWishListFailure(view.getGenericErrorMessage());
                }));
    }
}
