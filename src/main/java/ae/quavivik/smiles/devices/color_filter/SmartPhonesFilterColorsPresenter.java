/*
 * Passes view requests for a device refetch to the business object, and pushes each successful
 * response that has no response message back to the view. Setup has a fixed order: the constructor
 * takes the view, then injection sets the business object and calls setupListeners. Every method
 * that calls getBusiness depends on that injection having run. Subscriptions are collected so that
 * unSubscribe can drop pending requests.
 */
package ae.quavivik.smiles.devices.color_filter;

import ae.quavivik.smiles.core.models.devices.GetDevicesResponse;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class SmartPhonesFilterColorsPresenter implements SmartPhonesFilterColorsContract$Presenter {

    private SmartPhonesFilterColorsContract$View mView;
    private SmartPhonesFilterColorsBusiness mSmartPhonesFilterColorsBusiness;
    /**
     * clear disposes everything added so far but leaves the container usable, so fetches can still
     * be added after unSubscribe.
     */
    private CompositeDisposable mSubscriptions;

    public SmartPhonesFilterColorsPresenter(SmartPhonesFilterColorsContract$View view) {
        mView = view;
        mSubscriptions = new CompositeDisposable();
    }

    public void setmSmartPhonesFilterColorsBusiness(SmartPhonesFilterColorsBusiness mSmartPhonesFilterColorsBusiness) {
        this.mSmartPhonesFilterColorsBusiness = mSmartPhonesFilterColorsBusiness;
    }


    private SmartPhonesFilterColorsBusiness getBusiness() {
        return mSmartPhonesFilterColorsBusiness;
    }

    private SmartPhonesFilterColorsContract$View getView() {
        return mView;
    }

    public void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void unSubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void getDevices(String selectedColor) {

        // subscribeOn runs the request on the io scheduler, and observeOn delivers results and
        // errors on the main thread, so the view methods run on the UI thread.
        mSubscriptions.add(
                getBusiness().getDevices(selectedColor)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnTerminate(() -> {
                            // The idling counter is decremented only while the resource is busy,
                            // so a fetch that ends when it is already idle does not push the
                            // counter lower.
                            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                EspressoIdlingResource.decrement();
                            }
                        })
                        .subscribe(getDevicesResponse -> {
                                    getView().dismissProgress();
                                    // A response that carries a message only dismisses progress
                                    // and leaves the list as it is. An error likewise only
                                    // dismisses progress.
                                    if (getDevicesResponse.getResponseMessage() == null) {
                                        getView().setData(getDevicesResponse);
                                    }
                                },
                                throwable -> getView().dismissProgress()));
    }

    @Override
    public void setDevicesResponse(GetDevicesResponse getDevicesResponse) {
        getBusiness().setDevicesResponse(getDevicesResponse);
    }

    @Override
    public GetDevicesResponse getDevicesResponse() {
        return getBusiness().getDevicesResponse();
    }
}
