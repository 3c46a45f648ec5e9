/*
 * Connects the delivery info view to the business layer. Each request method subscribes to a
 * business stream on the io scheduler, takes results on the main thread and pushes them to the
 * view. All subscriptions share one CompositeDisposable that unSubscribe clears. Every request
 * raises an Espresso idling counter first and lowers it when the stream terminates. The presenter
 * is built with its view; the members injector then sets the business object and calls
 * setupListeners. Until that injection, mDeliveryInfoBusiness is null and any request would throw.
 */
package ae.quavivik.smiles.devices.delivery_info_screen;

import ae.quavivik.smiles.core.models.devices.AddDeliveryAddressRequest;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class DeliveryInfoPresenter implements DeliveryInfoContract$Presenter {
    DeliveryInfoBusiness mDeliveryInfoBusiness;

    DeliveryInfoContract$View mView;

    /**
     * Holds every live request so unSubscribe can cancel them all at once.
     */
    private CompositeDisposable mSubscriptions;

    public DeliveryInfoPresenter(DeliveryInfoContract$View mView) {
        this.mView = mView;
        mSubscriptions = new CompositeDisposable();
    }

    @Override
    public void checkLocationServiceIsEnabled() {

        // Marks the app busy before subscribing, so an Espresso test waits for this request.
        EspressoIdlingResource.increment();
        // With subscribeOn, the upstream work runs on io regardless of where it sits in the chain;
        // observeOn moves only the downstream callbacks to the main thread.
        mSubscriptions.add(mDeliveryInfoBusiness.checkLocationServiceIsEnabled()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Decrements only while the resource reports busy, so the counter is not
                    // pushed below idle.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(task -> mView.showGBEnableDialogIfNeeded(task), (Throwable e) -> {
                    if (e != null) e.printStackTrace();
                }));

    }

    @Override
    public void getLocation() {
        EspressoIdlingResource.increment();
        mSubscriptions.add(mDeliveryInfoBusiness.getUserLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(lng -> {
                    mView.setUserCurrentLocation(lng);
                    mView.showLatLongFromAddress(lng, true);
                }, (Throwable e) -> {
                    if (e != null) e.printStackTrace();
                }));
    }

    @Override
    public void getCitiesList() {
        // The progress indicator is dismissed on both success and error, so it cannot stay up
        // after the request ends.
        mView.showProgressbar();
        EspressoIdlingResource.increment();
        mSubscriptions.add(mDeliveryInfoBusiness.getCitiesList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(list -> {
                    mView.dismissProgress();
                    // Only an ArrayList result fills the spinner; any other list type is ignored
                    // after the progress is dismissed.
                    if (list instanceof ArrayList) {
                        mView.fillCitiesList(list);
                        // The selected index is pushed only after the list is filled, so the
                        // spinner has an entry to select.
                        mView.updateCityIndex(mDeliveryInfoBusiness.getmSelectedCityIndex());
                    }
                }, (Throwable e) -> {
                    if (e != null) e.printStackTrace();
                    mView.dismissProgress();
                    mView.showGeneralError();
                }));
    }

    @Override
    public void getUserAddressFromLatLong(double latitude, double longtude) {
        EspressoIdlingResource.increment();
        mSubscriptions.add(mDeliveryInfoBusiness.getAddressFromLatLong(latitude, longtude)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(s -> {
                    // Null or empty address strings are dropped, leaving the current address field
                    // unchanged.
                    if (s != null && s.length() > 0) {
                        mView.displayUserAddressFromLatLong(s);
                        mView.updateCityIndex(mDeliveryInfoBusiness.getmSelectedCityIndex());
                    }
                }, (Throwable e) -> {
                    if (e != null) e.printStackTrace();
                }));
    }

    @Override
    public void saveInfo(AddDeliveryAddressRequest request) {
        mView.showProgressbar();
        EspressoIdlingResource.increment();
        mSubscriptions.add(mDeliveryInfoBusiness.addAddressForDelivery(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe((AddDeliveryAddressResponseEnumObject object) -> {
                    mView.dismissProgress();
                    // Only SUCCESS and FAILURE reach the view; any other enum value is silently
                    // ignored.
                    switch (object.getmEnum()) {
                        case SUCCESS:
                            mView.successfullySavedInfo();
                            break;
                        case FAILURE:
                            mView.failureInSavingAddress(object.getMessage());
                            break;
                        default:
                            break;
                    }
                }, e -> {
                    mView.dismissProgress();
                    mView.showGeneralError();
                }));
    }

    @Override
    public void getLatLongFromUserAddress(String selectedAddress) {
        // Plain search-text lookups are treated as not coming from locate-me.
        getLatLongFromUserAddress(selectedAddress, false);
    }

    @Override
    public void getLatLongFromUserAddress(String selectedAddress, boolean isMylocate) {
        EspressoIdlingResource.increment();
        mSubscriptions.add(mDeliveryInfoBusiness.getAddressFromSearchText(selectedAddress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(lng -> {
                    // A null position is ignored, so the map and city stay as they were.
                    if(lng != null){
                        mView.showLatLongFromAddress(lng, isMylocate);
                        mView.updateCityIndex(mDeliveryInfoBusiness.getmSelectedCityIndex());
                    }
                }, (Throwable e) -> {
                    if (e != null) e.printStackTrace();
                }));
    }

    @Override
    public void setSelectedCityIndex(int mSelectedCityIndexPosition) {
        // Stored in the business layer, which later requests read back through
        // getmSelectedCityIndex.
        mDeliveryInfoBusiness.setmSelectedCityIndex(mSelectedCityIndexPosition);
    }

    @Override
    public void unSubscribe() {
        // clear disposes the pending requests but keeps the container usable, so later requests
        // can still be added.
        mSubscriptions.clear();
    }

    /**
     * Called by the members injector before setupListeners, so the business object is set before
     * the view can reach the presenter.
     */
    @Inject
    public void setmDeliveryInfoBusiness(DeliveryInfoBusiness mDeliveryInfoBusiness) {
        this.mDeliveryInfoBusiness = mDeliveryInfoBusiness;
    }

    @Inject
    public void setupListeners() {
        // Registers with the view only after injection, not in the constructor.
        mView.setPresenter(this);
    }
}
