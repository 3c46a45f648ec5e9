/*
 * Loads device filter data for a filter view and hands the results back to that view. Filter
 * state, the language and device requests all come from the business object injected after
 * construction. Each request runs on the io scheduler and its result arrives on the Android main
 * thread. Each subscription is kept in one CompositeDisposable so that unSubscribe can cancel any
 * request still pending. Each finished request also lowers the Espresso idling counter while that
 * counter reports busy.
 */
package ae.quavivik.smiles.devices.device_filter;

import ae.quavivik.smiles.core.models.devices.Filter;
import ae.quavivik.smiles.core.models.devices.GetDevicesResponse;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class SmartPhonesFilterPresenter implements SmartPhonesFilterContract$Presenter {


    /**
     * Stays null until setmSmartPhonesBusiness runs, so every method that delegates to the
     * business object needs injection to have finished first.
     */
    private SmartPhonesFilterBusiness mSmartPhonesFilterBusiness;

    private SmartPhonesFilterContract$View mView;

    /**
     * Collects each device request subscription so unSubscribe can cancel them together.
     */
    private CompositeDisposable mSubscriptions;

    @Inject
    public SmartPhonesFilterPresenter(SmartPhonesFilterContract$View view){
        mView = view;
        mSubscriptions = new CompositeDisposable();
    }

    /**
     * Injection calls this after setmSmartPhonesBusiness, so the view receives a presenter whose
     * business object is already set.
     */
    @Inject
    @Override
    public void setupListeners() {
       getView().setPresenter(this);
    }

    private SmartPhonesFilterBusiness getBusiness(){
        return mSmartPhonesFilterBusiness;
    }

    private SmartPhonesFilterContract$View getView(){
        return mView;
    }

    @Override
    public int calculateNumberOfFilters() {
        return getBusiness().calculateNumberOfFilters();
    }

    @Override
    public String getCurrentLang() {
        return mSmartPhonesFilterBusiness.getCurrentLang();
    }


    @Override
    public void unSubscribe() {
        // clear disposes pending requests but leaves the container usable, so later getDevices
        // calls can still add to it.
        mSubscriptions.clear();
    }

    @Override
    public void getDevices(String query) {
        // The io scheduler does the request work and the main thread receives the result, because
        // the callbacks touch the view.
        mSubscriptions.add(getBusiness().getDevices(query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
            // The counter is lowered only while the resource reports busy, on success and on error
            // alike.
            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                EspressoIdlingResource.decrement();
            }
        }).subscribe(response -> {
                    getView().dismissProgress();
                    // A non-null response message means no filters are shown: progress is hidden
                    // and the view keeps its current data.
                    if (response.getResponseMessage() == null) {
                        getView().setData(response.getFilters());
                    }
                }, throwable -> getView().dismissProgress())
        );
    }

    @Override
    public void getDevicesByPrice(String max, String min) {
        // The query is the price property plus each non-empty bound, min first: with property P,
        // min "100" and max "500" it becomes "P+100+500"; with an empty min it is "P+500".
        String query = getBusiness().getFilters().getPriceProperty();
        if(min != null && !min.isEmpty()){
            query += "+" + min;
        }
        if(max != null && !max.isEmpty()){
            query += "+" + max;
        }
        mSubscriptions.add(getBusiness().getDevices(query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                EspressoIdlingResource.decrement();
            }
        }).subscribe(response -> {
                    getView().dismissProgress();
                    if (response.getResponseMessage() == null) {
                        getView().setData(response.getFilters());
                    }
                }, throwable -> getView().dismissProgress())
        );
    }

    @Override
    public GetDevicesResponse getDevicesResponse() {
        return getBusiness().getDevicesResponse();
    }

    @Override
    public Filter getFilters() {
        return getBusiness().getFilters();
    }

    public void setDevicesResponse(GetDevicesResponse response){
        getBusiness().setDevicesResponse(response);
    }

    /**
     * Injection calls this before setupListeners, and it is the only place the business field is
     * set.
     */
    @Inject
    public void setmSmartPhonesBusiness(SmartPhonesFilterBusiness smartPhonesFilterBusiness){
        mSmartPhonesFilterBusiness = smartPhonesFilterBusiness;
    }
}
