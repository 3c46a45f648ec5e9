/*
 * Loads the device category list and moves a view through loading, success and error states. An
 * injected setter supplies the business object and setupListeners registers this presenter with
 * the view, so getDevicesCategories needs both first. Each request is held in a
 * CompositeDisposable that unSubscribe clears, and an Espresso idling counter marks the app busy
 * while a call runs.
 */
package ae.quavivik.smiles.devices.DevicesTabsCategories;

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.devices.DeviceCategory;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class DeviceCategoriesPresenter implements DevicesTabCategoriesContract$Presenter {

    private DevicesTabCategoriesContract$View mView;
    private DevicesTabCategoriesBusiness mDevicesTabCategoriesBusiness;
    private CompositeDisposable mSubscriptions;

    public DeviceCategoriesPresenter(DevicesTabCategoriesContract$View view) {
        mView = view;
        mSubscriptions = new CompositeDisposable();
    }

    public void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void unSubscribe() {
        // clear disposes pending requests but leaves the container usable, so later loads can
        // still be added to it.
        mSubscriptions.clear();
    }

    public void getDevicesCategories() {

        // Returns without showing progress or an error when the MSISDN, auth token or device id is
        // empty.
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty())
            return;
        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) return;

        mView.showProgressbar();
        EspressoIdlingResource.increment();
        // Runs the request on the io scheduler and delivers the result on the main thread, where
        // the view methods update the UI.
        mSubscriptions.add(mDevicesTabCategoriesBusiness.getDevicesCategories()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Decrements only while the idling resource reports busy, so a finished call
                    // does not lower the counter past idle.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(response -> {
                    mView.dismissProgress();
                    mView.displayDevicesCategories((ArrayList<DeviceCategory>) response);
                }, error -> {
                    mView.dismissProgress();
                    mView.showGeneralError();
                }));
    }

    public void setmSmartPhonesBusiness(DevicesTabCategoriesBusiness mDevicesTabCategoriesBusiness) {
        this.mDevicesTabCategoriesBusiness = mDevicesTabCategoriesBusiness;
    }
}
