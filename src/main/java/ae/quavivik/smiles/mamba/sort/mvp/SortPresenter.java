/*
 * Fetches the sorting list for a menu item type and reports the result to the view.
 * loadSortingList checks stored credentials, shows a progress dialog, sends the request on an IO
 * thread and handles the reply on the main thread. A logout code, a null response, a response
 * message and a thrown error each lead to a different callback. Subscriptions go into
 * compositeDisposable, which dispose() disposes.
 */
package ae.quavivik.smiles.mamba.sort.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.mamba.MambaError;
import ae.quavivik.smiles.core.models.mamba.getsorting.SortingListRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SortPresenter extends BaseActivityPresenter {
    private SortContract$View view;

    public SortPresenter(DigitalRepository digitalRepository, SortContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    /**
     * Logs out and returns true only when the code matches the constant, ignoring case; a null
     * code returns false.
     */
    public boolean checkLogoutErrorCode(String errCode){
        if(errCode!=null && errCode.equalsIgnoreCase("0000252")){
            view.logOut();
            return true;
        }else{
            return false;
        }
    }

    public void dispose(){
        if(compositeDisposable != null)
            compositeDisposable.dispose();
    }

    public void loadSortingList(String menuItemType){
        // Guests need only an auth token, while other users also need a stored MSISDN; a missing
        // value ends the call silently with no view callback.
        if(isGuestUser()) {
            if (SharedPreferencesManager.getInstance().getAuthToken().isEmpty())
                return;
        }else {
            if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() ||
                    SharedPreferencesManager.getInstance().getAuthToken().isEmpty())
                return;
        }

        // A missing device id also returns before the progress dialog is shown.
        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;

        view.showProgressDialog();
        SortingListRequest request = new SortingListRequest();
        request.setMenuItemType(menuItemType);
        // Counted up for UI tests; doOnTerminate counts back down after success or error, unless
        // the resource is already idle.
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getSortingList(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if(!EspressoIdlingResource.getIdlingResource().isIdleNow()){
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(
                        (response) -> {
                            view.hideProgressDialog();
                            if (response != null) {
                                // A logout code stops handling here, so neither the success nor
                                // the failure callback runs.
                                if(checkLogoutErrorCode(response.getErrorCode()))
                                    return;

                                // A null responseMessage means success; any message is passed on
                                // as the failure text.
                                if (response.getResponseMessage() == null) {

                                    view.onMambaError(MambaError.NONE);
                                    view.onGetSortingListSuccess(response);
                                } else {
                                    view.onMambaError(MambaError.OTHER);
                                    view.onGetSortingListFailure(response.getResponseMessage());
                                }
                            } else {
                                view.onMambaError(MambaError.OTHER);
                                view.onGetSortingListFailure(view.getGenericErrorMessage());
                            }
                        },
                        (e) -> {
                            // The error is mapped through getMambaError, then the generic message
                            // is reported.
                            e.printStackTrace();
                            view.onMambaError(getMambaError(e));
                            view.hideProgressDialog();
                            view.onGetSortingListFailure(view.getGenericErrorMessage());
                        }));
    }

}
