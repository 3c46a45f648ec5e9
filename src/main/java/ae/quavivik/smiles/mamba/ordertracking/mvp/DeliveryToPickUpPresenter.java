/*
 * Fetches an order's tracking status and reports it to DeliveryToPickUpContract$View.
 * getOrderTrackingStatus builds the request, shows a progress dialog and marks the Espresso idling
 * resource busy. It then runs the repository call on the io scheduler and handles the result on
 * the Android main thread. Each result hides the dialog and ends either in logout or in one
 * success or failure callback. The subscription is held in the inherited compositeDisposable.
 */
package ae.quavivik.smiles.mamba.ordertracking.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.OrderTrackingStatusRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DeliveryToPickUpPresenter extends BaseActivityPresenter {

    private DeliveryToPickUpContract$View view;

    public DeliveryToPickUpPresenter(DigitalRepository digitalRepository, DeliveryToPickUpContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    /**
     * Returns true and calls view.logOut when the error code equals the fixed logout code,
     * ignoring case. A null code or any other code returns false.
     */
    public boolean checkLogoutErrorCode(String errorCode) {
        if (errorCode != null && errorCode.equalsIgnoreCase("0000252")) {
            view.logOut();
            return true;
        } else
            return false;
    }

    public void getOrderTrackingStatus(String orderId) {
        // Nothing is sent unless getMsisdn, getAuthToken and getDeviceId all return non-empty
        // values. If any is empty, the method returns with no dialog and no callback.
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() && !(SharedPreferencesManager.getInstance()
                .getAuthToken().isEmpty()))
            if (!SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                OrderTrackingStatusRequest orderTrackingStatusRequest = new OrderTrackingStatusRequest();
                orderTrackingStatusRequest.setOrderId(orderId);
                orderTrackingStatusRequest.setChangeType(true);
                EspressoIdlingResource.increment(); // App is busy until further notice
                view.showProgressDialog();
                // The repository call subscribes on the io scheduler, and results are delivered on
                // the Android main thread, where the view is touched.
                compositeDisposable.add(digitalRepository.getOrderTrackingStatus(orderTrackingStatusRequest)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnTerminate(() -> {
                            // Skips the decrement once the idling resource already reports idle.
                            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                EspressoIdlingResource.decrement(); // Set app as idle.
                            }
                        })
                        .subscribe(orderTrackingStatusResponse -> {
                            view.hideProgressDialog();
                            if (orderTrackingStatusResponse != null) {
                                // A logout code takes priority: the user is logged out and neither
                                // success nor failure is reported.
                                if (checkLogoutErrorCode(orderTrackingStatusResponse.getErrorCode())) {
                                    return;
                                }
                                // A null responseMessage means success. Otherwise the server's
                                // message becomes the failure text.
                                if (orderTrackingStatusResponse.getResponseMessage() == null) {
                                    view.onOrderTrackingStatusSuccess(orderTrackingStatusResponse);
                                } else {
                                    view.onOrderTrackingStatusFailure(orderTrackingStatusResponse.getResponseMessage());
                                }
                            } else {
                                view.onOrderTrackingStatusFailure(view.getGenericErrorMessage());
                            }
                        }, throwable -> {
                            view.hideProgressDialog();
                            view.onOrderTrackingStatusFailure(view.getGenericErrorMessage());
                        }));
            }
    }

}
