/*
 * Drives the order-summary screen for a device purchase. Each user action goes through the
 * business object, whose reactive result is subscribed on the io scheduler and delivered on the
 * Android main thread, then turned into view calls. Every request increments the Espresso idling
 * counter before subscribing and decrements it when the stream terminates, so UI tests wait for
 * the work. All subscriptions share one CompositeDisposable that unSubscribe clears. The business
 * object arrives through setter injection after construction, so no request method or
 * checkIfNoAddress may run before that setter.
 */
package ae.quavivik.smiles.devices.order_summary_screen_devices;

import ae.quavivik.smiles.core.models.base.BaseResponse;
import ae.quavivik.smiles.core.models.devices.DeliveryAddressModel;
import ae.quavivik.smiles.core.models.devices.Device;
import ae.quavivik.smiles.core.models.devices.GetDeliveryMethodsAddressesRequest;
import ae.quavivik.smiles.core.models.devices.GetDeliveryMethodsAddressesResponse;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class OrderSummaryDevicesPresenter implements OrderSummaryDevicesContract$Presenter {


    /**
     * Set once in the constructor; every result, error and progress change is reported here, and
     * setupListeners hands this presenter back to it.
     */
    private OrderSummaryDevicesContract$View mView;
    /**
     * Holds every in-flight request so that unSubscribe can cancel them together.
     */
    private CompositeDisposable mSubscriptions;

    /**
     * Stays null until setmOrderSummaryDevicesBusiness runs; every request method dereferences it.
     */
    private OrderSummaryDevicesBusiness mOrderSummaryDevicesBusiness;

    @Inject
    public OrderSummaryDevicesPresenter(OrderSummaryDevicesContract$View mView) {
        this.mView = mView;
        this.mSubscriptions = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        // clear() disposes the current subscriptions but leaves the container usable, so later
        // requests can still be added.
        mSubscriptions.clear();
    }

    public void checkIfNoAddress() {
        // The business object decides whether no delivery address remains, and that flag goes
        // straight to the view to enable or disable buying.
        mView.enableBuyIfNoAddressExist(mOrderSummaryDevicesBusiness.checkIfNoAddress());
    }

    @Override
    public void deleteAddressForDelivery(final DeliveryAddressModel addressmodel) {
        // Incremented before subscribing so the idling resource reports busy from the moment the
        // request is issued.
        EspressoIdlingResource.increment();
        mSubscriptions.add(mOrderSummaryDevicesBusiness.deleteAddressForDelivery(addressmodel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Decrements only while the resource reports busy, so a terminate that arrives
                    // when it is already idle does not lower the counter again.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(result -> {
                    // Only a Boolean true counts as success; any other value is shown as error
                    // text, so a result of false opens a dialog reading "false".
                    if (result instanceof Boolean && (boolean) result) {
                        // The row is removed from the view first, then the buy button state is
                        // recomputed from the business object.
                        mView.deleteAddress(addressmodel);
                        checkIfNoAddress();
                    } else {
                        mView.showErrorDialog(result.toString());
                    }
                }, throwable -> mView.showGeneralError()));

    }

    @Override
    public void getDeliveryMethodsAddressesList(GetDeliveryMethodsAddressesRequest request) {
        // Shown before the request starts; both the success and the error callbacks dismiss it.
        mView.showProgressbar();
        EspressoIdlingResource.increment();
        mSubscriptions.add(mOrderSummaryDevicesBusiness.getDeliveryMethodsAddresses(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(getDeliveryMethodsAddressesResponse -> {
                    mView.dismissProgress();
                    // A null response only dismisses the progress and leaves the lists untouched.
                    if (getDeliveryMethodsAddressesResponse!=null){
                        // Addresses are passed whatever the list holds, while delivery methods are
                        // passed only when non-null and non-empty, so an empty method list leaves
                        // the view's methods as they were.
                        mView.fillDeliveryAddresses(getDeliveryMethodsAddressesResponse.getDeliveryDetails());
                        if (getDeliveryMethodsAddressesResponse.getDeliveryMethod()!=null&&!getDeliveryMethodsAddressesResponse.getDeliveryMethod().isEmpty())
                            mView.fillDeliveryMethods(getDeliveryMethodsAddressesResponse.getDeliveryMethod());
                    }
                }, throwable -> {
                    // On error the progress is hidden and a general error is shown.
                    mView.dismissProgress();
                    mView.showGeneralError();

                }));

    }


    @Override
    public void logBuyDevices(String cityName, String cityNameAR) {
        EspressoIdlingResource.increment();
        // Neither the emitted value nor an error reaches the view; only the idling counter is
        // tracked for this call.
        mSubscriptions.add(mOrderSummaryDevicesBusiness.logBuyDevices(cityName, cityNameAR)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(offers -> {
                }, throwable -> {
                }));

    }

    @Override
    public void setDevice(Device device) {
        EspressoIdlingResource.increment();
        // On success the emitted value is ignored and the price is read back from the business
        // object's stored device, so that device must already be set when the stream emits.
        mSubscriptions.add(mOrderSummaryDevicesBusiness.setDevice(device)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(offers -> mView.setTotalPrice(mOrderSummaryDevicesBusiness.getDevice().getSelectedSkuDetail()), throwable -> {
                    mView.showGeneralError();
                }));
    }

    /**
     * Member injection calls this before setupListeners, so the presenter has its business object
     * before the view receives it.
     */
    @Inject
    public void setmOrderSummaryDevicesBusiness(OrderSummaryDevicesBusiness mOrderSummaryDevicesBusiness) {
        this.mOrderSummaryDevicesBusiness = mOrderSummaryDevicesBusiness;
    }

    @Inject
    public void setupListeners() {
        mView.setPresenter(this);
    }

}
