/*
 * Backs the saved-addresses screen. Each address and location request first checks hasSession and
 * silently does nothing without one, then goes through call for threading, the progress dialog and
 * the shared outcome rules. updateLocation and mambaRegistration form a loop. updateLocation
 * diverts to registration while no mamba id is stored, and a registration whose response has user
 * info adds a geocoded city (withCity), saves the model and calls updateLocation again. The
 * mambaRegistrationCalled flag stops updateLocation from starting another registration while it is
 * set.
 */
package ae.quavivik.smiles.mamba.userlocation.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.BaseResponse;
import ae.quavivik.smiles.core.models.base.UserInfoModel;
import ae.quavivik.smiles.core.models.mamba.defaultaddress.DefaultAddressRequest;
import ae.quavivik.smiles.core.models.mamba.getalladdresses.GetAllAddressesRequest;
import ae.quavivik.smiles.core.models.mamba.getalladdresses.UserAddress;
import ae.quavivik.smiles.core.models.mamba.mambaregistration.MambaRegistrationRequest;
import ae.quavivik.smiles.core.models.mamba.removeaddress.RemoveAddressRequest;
import ae.quavivik.smiles.core.models.mamba.updatelocation.UpdateLocationRequest;
import ae.quavivik.smiles.data.DigitalRepository;

import android.location.Address;
import android.location.Geocoder;

import org.norvevik.g.maps.model.LatLng;

import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the saved-addresses screen: lists, deletes and picks the default address, and moves
 * the delivery location (registering the user for delivery first when no mamba id is stored yet),
 * as UserLocationPresenter does for the map screen. showMambaAnimation is passed back unchanged.
 */
public class UpdateUserLocationPresenter extends BaseActivityPresenter {

    private final UpdateUserLocationContract.View view;
    /**
     * Set when registration starts, and cleared when registration fails or its response has no
     * user info. While it is set, updateLocation without a mamba id returns without sending any
     * request.
     */
    private boolean mambaRegistrationCalled;

    public UpdateUserLocationPresenter(DigitalRepository repository, UpdateUserLocationContract.View view) {
        super(repository, view);
        this.view = view;
    }

    /**
     * Errors are only printed, so the view hears nothing when the settings check fails.
     */
    public void checkLocationServiceIsEnabled() {
        compositeDisposable.add(digitalRepository.checkLocationServiceIsEnabled()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showGBEnableDialogIfNeeded, Throwable::printStackTrace));
    }

    /**
     * This method never shows the dialog. It hides it on both outcomes, and on error it reports no
     * location.
     */
    public void getLocation() {
        compositeDisposable.add(digitalRepository.getCurrentLocation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(latLng -> {
                    view.hideProgressDialog();
                    view.setUserCurrentLocation(latLng);
                }, throwable -> view.hideProgressDialog()));
    }

    /** The caller shows the progress dialog (or not); it is hidden when the answer arrives. */
    public void loadAllAddresses() {
        // Without a session it returns quietly, with no dialog and no callback.
        if (!hasSession()) return;
        call(digitalRepository.getAllAddresses(new GetAllAddressesRequest()), false,
                view::onGetAllAddressesSuccess, view::onGetAllAddressesFailure);
    }

    public void setDefaultAddress(UserAddress address) {
        if (!hasSession()) return;
        // The success lambda captures the address argument, so the view learns which address
        // became default, not just the message.
        call(digitalRepository.setDefaultAddress(new DefaultAddressRequest(address.getAddressId())), true,
                response -> view.onDefaultAddressSuccess(address, response.getMessage()),
                view::onDefaultAddressFailure);
    }

    public void deleteAddress(String addressId) {
        if (!hasSession()) return;
        call(digitalRepository.removeAddress(new RemoveAddressRequest(addressId)), true,
                response -> view.onDeleteAddressSuccess(response.getMessage()),
                view::onDeleteAddressFailure);
    }

    /**
     * showMambaAnimation is passed through every callback of this flow, including the detour
     * through registration and back.
     */
    public void updateLocation(LatLng latLng, boolean showMambaAnimation) {
        if (!hasSession()) return;
        // Without a mamba id the user is registered for delivery instead; registration comes back
        // here once it stored one.
        if (SharedPreferencesManager.getInstance().getMambaId().isEmpty()) {
            if (!mambaRegistrationCalled) mambaRegistration(latLng, showMambaAnimation);
            return;
        }
        UpdateLocationRequest request = new UpdateLocationRequest();
        // Coordinates are written only if the new request already holds a user info object;
        // otherwise the request goes out without them.
        if (request.getUserInfo() != null) {
            request.getUserInfo().setLatitude(String.valueOf(latLng.getLatitude()));
            request.getUserInfo().setLongitude(String.valueOf(latLng.getLongitude()));
        }
        call(digitalRepository.updateLocation(request), true,
                response -> {
                    // Without user info there are no coordinates to geocode, so success is
                    // reported at once; otherwise it waits for withCity.
                    if (response.getUserInfo() == null) {
                        view.onUpdateLocationSuccess(response, showMambaAnimation);
                        return;
                    }
                    withCity(response.getUserInfo(), userInfo -> {
                        response.setUserInfo(userInfo);
                        view.onUpdateLocationSuccess(response, showMambaAnimation);
                    });
                },
                message -> view.onUpdateLocationFailure(message, showMambaAnimation));
    }

    private void mambaRegistration(LatLng latLng, boolean showMambaAnimation) {
        mambaRegistrationCalled = true;
        MambaRegistrationRequest request = new MambaRegistrationRequest();
        if (request.getUserInfo() != null) {
            request.getUserInfo().setLatitude(String.valueOf(latLng.getLatitude()));
            request.getUserInfo().setLongitude(String.valueOf(latLng.getLongitude()));
        }
        // Read before the new id is saved: an empty id means the location update still has to run.
        final boolean callUpdate = SharedPreferencesManager.getInstance().getMambaId().isEmpty();
        // With user info, the city is added and the model saved before either updateLocation runs
        // again or registration success is reported.
        call(digitalRepository.mambaRegistration(request), true,
                response -> {
                    if (response.getUserInfo() == null) {
                        // Clearing the flag here lets the next updateLocation try registration
                        // again, since no user info was saved on this path.
                        mambaRegistrationCalled = false;
                        view.onMambaRegistrationSuccess(response, showMambaAnimation);
                        return;
                    }
                    withCity(response.getUserInfo(), userInfo -> {
                        response.setUserInfo(userInfo);
                        // Saved before updateLocation is called again, so that call's mamba id
                        // check runs after the save.
                        view.saveUserInfoModel(userInfo);
                        if (callUpdate) updateLocation(latLng, showMambaAnimation);
                        else view.onMambaRegistrationSuccess(response, showMambaAnimation);
                    });
                },
                message -> {
                    mambaRegistrationCalled = false;
                    view.onMambaRegistrationFailure(message, showMambaAnimation);
                });
    }

    /** Guests need an auth token, members also an msisdn; everyone needs a device id. */
    private boolean hasSession() {
        // Example: a guest with an auth token and a device id passes even without an msisdn. A
        // member with an msisdn and a token but an empty device id fails.
        SharedPreferencesManager prefs = SharedPreferencesManager.getInstance();
        boolean loggedIn = prefs.isUserSelectedGuestMode()
                ? !prefs.getAuthToken().isEmpty()
                : !prefs.getMsisdn().isEmpty() && !prefs.getAuthToken().isEmpty();
        return loggedIn && !prefs.getDeviceId().isEmpty();
    }

    /**
     * Runs one request: a null response or a thrown error gives the generic message, a response
     * message is the failure text, and the logout code logs the user out with no callback.
     */
    private <T extends BaseResponse> void call(Observable<T> request, boolean showProgress,
                                               Consumer<T> onSuccess, Consumer<String> onFailure) {
        if (showProgress) view.showProgressDialog();
        compositeDisposable.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The dialog is hidden on every outcome, whether or not this call showed it,
                    // which is how loadAllAddresses gets it hidden with showProgress false.
                    view.hideProgressDialog();
                    // The branches run in order, so a logout error code wins over a response
                    // message. Success needs a non-null response, a non-logout code and a null
                    // message.
                    if (response == null) {
                        onFailure.accept(view.getGenericErrorMessage());
                    } else if (checkLogoutErrorCode(response.getErrorCode())) {
                        // Logged out: no result callback.
                    } else if (response.getResponseMessage() == null) {
                        onSuccess.accept(response);
                    } else {
                        // Any non-null response message becomes the failure text; success
                        // callbacks such as setDefaultAddress's read getMessage instead.
                        onFailure.accept(response.getResponseMessage());
                    }
                }, throwable -> {
                    view.hideProgressDialog();
                    onFailure.accept(view.getGenericErrorMessage());
                }));
    }

    /**
     * Appends the city of the coordinates to the user info's location ("location, city"), with the
     * same fallbacks as UserLocationPresenter: locality, sub-locality, sub-admin area, admin area.
     * Without a geocoder result the user info goes on unchanged.
     */
    private void withCity(UserInfoModel userInfo, Consumer<UserInfoModel> next) {
        // The language is read on the calling thread before the geocoding moves to an IO thread.
        String language = SharedPreferencesManager.getInstance().getAppLanguage();
        // If the chain itself errors, the error handler still calls next with the unchanged
        // object, so the flow continues.
        compositeDisposable.add(Observable.fromCallable(() -> {
                    // Missing coordinates or no platform geocoder skip the lookup and pass the
                    // user info on untouched.
                    if (userInfo.getLatitude() != null && userInfo.getLongitude() != null && Geocoder.isPresent()) {
                        try {
                            Geocoder geocoder = new Geocoder(digitalRepository.getmContext(),
                                    new Locale(language == null ? "en" : language));
                            // Coordinates are strings in the model. A non-numeric value throws
                            // NumberFormatException, which is caught below and leaves the location
                            // unchanged.
                            List<Address> found = geocoder.getFromLocation(Double.parseDouble(userInfo.getLatitude()),
                                    Double.parseDouble(userInfo.getLongitude()), 1);
                            if (found != null && !found.isEmpty() && found.get(0) != null) {
                                Address address = found.get(0);
                                // Example: locality, sub-locality and sub-admin area are null and
                                // the admin area is "Dubai", so city is "Dubai". With location
                                // "Street 5" the result is "Street 5, Dubai".
                                String city = address.getLocality();
                                if (city == null) city = address.getSubLocality();
                                if (city == null) city = address.getSubAdminArea();
                                if (city == null) city = address.getAdminArea();
                                if (city != null) userInfo.setLocation(userInfo.getLocation() == null ? city
                                        : String.format("%s, %s", userInfo.getLocation(), city));
                            }
                        } catch (Exception e) {
                            // Geocoder failures are only logged, and the callable still returns
                            // the user info.
                            e.printStackTrace();
                        }
                    }
                    // The same object is returned, changed in place, so anything else holding
                    // userInfo sees the new location too.
                    return userInfo;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next, throwable -> next.accept(userInfo)));
    }
}
