/*
 * Loads devices for a category through the injected business object, hands them to the view, and
 * passes the cached devices response to and from that object. The constructor receives only the
 * view. Setter injection later supplies the business object and then registers the presenter with
 * the view, so getDevices and the response accessors need that injection done first. Each load is
 * tracked in one composite, which unSubscribe clears.
 */
package ae.quavivik.smiles.devices.brands_filter;

import ae.quavivik.smiles.core.models.devices.GetDevicesResponse;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class SmartPhonesFilterBrandsPresenter implements SmartPhonesFilterBrandsContract$Presenter {

    private SmartPhonesFilterBrandsContract$View mView;

    private CompositeDisposable mSubscriptions;

    private SmartPhonesFilterBrandsBusiness mSmartPhonesFilterBrandsBusiness;

    @Inject
    public SmartPhonesFilterBrandsPresenter(SmartPhonesFilterBrandsContract$View mView) {
        this.mView = mView;
        this.mSubscriptions = new CompositeDisposable();

    }


    private SmartPhonesFilterBrandsBusiness getBusiness(){
        return mSmartPhonesFilterBrandsBusiness;
    }

    private SmartPhonesFilterBrandsContract$View getView(){
        return mView;
    }
    @Override
    public void getDevices(String categoryId) {

        // The result is delivered on the main thread. The view's progress is dismissed on both
        // success and error, and the error is otherwise dropped.
        mSubscriptions.add(getBusiness().getDevices(categoryId).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(()->{
                    // Runs on both completion and error, and decrements only while the idling
                    // resource reports busy.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();// Set app as idle.
                    }})
                .subscribe(getDevicesLightBulkResponse -> {
                    getView().dismissProgress();
                    // When the response carries a non-null message, no data is set on the view.
                    if(getDevicesLightBulkResponse.getResponseMessage() == null){
                        getView().setData(getDevicesLightBulkResponse);
                    }
        },throwable -> {
            getView().dismissProgress();

        }));
    }



    @Override
    public GetDevicesResponse getDevicesResponse() {
        return getBusiness().getDevicesResponse();
    }

    @Override
    public void setDevicesResponse(GetDevicesResponse getDevicesResponse) {
        getBusiness().setDevicesResponse(getDevicesResponse);
    }

    @Inject
    public void setmSmartPhonesFilterBrandsBusiness(SmartPhonesFilterBrandsBusiness mSmartPhonesFilterBrandsBusiness) {
        this.mSmartPhonesFilterBrandsBusiness = mSmartPhonesFilterBrandsBusiness;
    }

    @Inject
    public void setupListeners(){
        mView.setPresenter(this);
    }

    @Override
    public void unSubscribe() {
        // clear disposes any pending loads but keeps the composite usable for later getDevices
        // calls.
        mSubscriptions.clear();

    }
}
