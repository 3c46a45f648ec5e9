/*
 * Presenter for an order screen: it sends cancel, pause, resume, confirm-status and
 * tracking-status requests for one order id through the repository and reports each result to the
 * view. Every public request method checks the stored session values first, builds a request
 * holding only the order id, and registers with the Espresso idling counter. It then runs the
 * repository call on the IO scheduler and handles the result on the Android main thread. Each
 * response is checked for the logout error code before anything else and then sorted into a
 * success or failure callback on the view.
 */
package ae.quavivik.smiles.mamba.payment.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.mamba.cancelorder.OrderCancelRequest;
import ae.quavivik.smiles.core.models.mamba.cancelorder.OrderCancelResponse;
import ae.quavivik.smiles.core.models.mamba.cancelorder.orderpause.OrderPauseRequest;
import ae.quavivik.smiles.core.models.mamba.cancelorder.orderpause.OrderPauseResponse;
import ae.quavivik.smiles.core.models.mamba.cancelorder.orderresume.OrderResumeRequest;
import ae.quavivik.smiles.core.models.mamba.cancelorder.orderresume.OrderResumeResponse;
import ae.quavivik.smiles.core.models.mamba.orderconfirmstatus.OrderConfirmStatusRequest;
import ae.quavivik.smiles.core.models.mamba.orderconfirmstatus.OrderConfirmStatusResponse;
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.OrderTrackingStatusRequest;
import ae.quavivik.smiles.core.models.mamba.ordertrackingstatus.OrderTrackingStatusResponse;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds no state of its own beyond the view. Running requests are tracked in the inherited
 * compositeDisposable, and the repository is reached through the inherited digitalRepository.
 */
public class OrderProcessingPresenter extends BaseActivityPresenter {

    /**
     * Kept with its contract type so the order-specific callbacks can be called; the superclass
     * receives the same object.
     */
    private OrderProcessingContract$View view;

    public OrderProcessingPresenter(DigitalRepository digitalRepository, OrderProcessingContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    /**
     * Cancels an order. The outcome is decided in this order: null response, then the logout code,
     * then a non-null responseMessage, then status 204 for success, then a non-empty message, and
     * otherwise the generic error text.
     */
    public void cancelOrder(String orderId) {
        // Without a stored msisdn, auth token and device id, the method returns silently. No
        // dialog is shown, no request is sent and the view gets no callback.
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            return;
        }
        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            return;
        }

        // The dialog is shown before the request is built. Both the success and error branches
        // hide it, so every path that subscribes ends with it hidden.
        view.showProgressDialog();
        OrderCancelRequest orderCancelRequest = new OrderCancelRequest();
        orderCancelRequest.setOrderId(orderId);
        // The increment is paired with the decrement in doOnTerminate, so UI tests wait until this
        // request finishes.
        EspressoIdlingResource.increment();
        // Because of subscribeOn(io), the repository call runs off the main thread, and
        // observeOn(mainThread) brings both subscribe lambdas back to the UI thread where the view
        // may be touched.
        compositeDisposable.add(digitalRepository.cancelOrder(orderCancelRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // The decrement runs only while the counter is not already idle, which keeps
                    // the counter from dropping below zero when termination is reported without a
                    // matching increment.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(orderCancelResponse -> {
                            view.hideProgressDialog();
                            if (orderCancelResponse != null) {
                                // This runs before any other check, so a logout response never
                                // reaches onOrderCancelSuccess or onOrderCancelFailure.
                                if (checkLogoutErrorCode(orderCancelResponse.getErrorCode())) return;
                                if (orderCancelResponse.getResponseMessage() == null) {
                                    // Success here needs two things: responseMessage must be null
                                    // and status must equal 204. For example, a null
                                    // responseMessage with status 200 falls through to the message
                                    // checks.
                                    if (orderCancelResponse.getStatus() == 204) {
                                        view.onOrderCancelSuccess(orderCancelResponse);
                                    } else if (orderCancelResponse.getMessage() != null && orderCancelResponse.getMessage().length() > 0) {
                                        view.onOrderCancelFailure(orderCancelResponse.getMessage());
                                    } else {
                                        // Example: a null responseMessage, status 200 and a
                                        // message of "" lead here, and the view shows its generic
                                        // text.
                                        view.onOrderCancelFailure(view.getGenericErrorMessage());
                                    }
                                } else
                                    view.onOrderCancelFailure(orderCancelResponse.getResponseMessage());
                            } else {
                                // A null response is handled like a network error.
                                view.onOrderCancelFailure(view.getGenericErrorMessage());
                            }
                        },
                        (Throwable e) -> {
                            // A thrown error (transport, parsing or an error from the repository)
                            // always reaches the view as the generic message and never as the
                            // throwable's text.
                            view.hideProgressDialog();
                            view.onOrderCancelFailure(view.getGenericErrorMessage());
                        }
                ));
    }

    // Logs the user out when the server returns the logout error code.
    public boolean checkLogoutErrorCode(String errorCode) {
        // The comparison ignores case, and a null code means no logout. A true result tells the
        // caller to stop handling the response.
        if (errorCode != null && errorCode.equalsIgnoreCase("0000252")) {
            view.logOut();
            return true;
        }
        return false;
    }


    /**
     * Fetches the confirmation status of an order. Unlike cancel, there is no status-code check:
     * any non-null response with a null responseMessage and no logout code counts as success.
     */
    public void getOrderConfirmStatus(String orderId) {
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            return;
        }
        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            return;
        }

        // As in cancelOrder, the dialog is hidden on both the success and error paths below.
        view.showProgressDialog();
        OrderConfirmStatusRequest orderConfirmStatusRequest = new OrderConfirmStatusRequest();
        orderConfirmStatusRequest.setOrderId(orderId);
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getOrderConfirmStatus(orderConfirmStatusRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(orderConfirmStatusResponse -> {
                            view.hideProgressDialog();
                            if (orderConfirmStatusResponse != null) {
                                if (checkLogoutErrorCode(orderConfirmStatusResponse.getErrorCode())) return;
                                if (orderConfirmStatusResponse.getResponseMessage() == null) {
                                    // The whole response is passed on, so the view reads the
                                    // confirmation details from it.
                                    view.onOrderConfirmStatusSuccess(orderConfirmStatusResponse);
                                } else
                                    view.onOrderConfirmStatusFailure(orderConfirmStatusResponse.getResponseMessage());
                            } else {
                                view.onOrderConfirmStatusFailure(view.getGenericErrorMessage());
                            }
                        },
                        (Throwable e) -> {
                            view.hideProgressDialog();
                            view.onOrderConfirmStatusFailure(view.getGenericErrorMessage());

                        }
                ));
    }

    /**
     * Fetches tracking status and uses the same session checks and threading as the other
     * requests. This method does not call showProgressDialog before sending.
     */
    public void getOrderTrackingStatus(String orderId) {
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            return;
        }
        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            return;
        }
        // The request carries only the order id. Session values are checked above but not copied
        // into it.
        OrderTrackingStatusRequest orderTrackingStatusRequest = new OrderTrackingStatusRequest();
        orderTrackingStatusRequest.setOrderId(orderId);
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.getOrderTrackingStatus(orderTrackingStatusRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(orderTrackingStatusResponse -> {
                            // hideProgressDialog is called here even though this method showed no
                            // dialog.
                            view.hideProgressDialog();
                            if (orderTrackingStatusResponse != null) {
                                if (checkLogoutErrorCode(orderTrackingStatusResponse.getErrorCode())) return;
                                if (orderTrackingStatusResponse.getResponseMessage() == null) {
                                    // Responses without a response message are treated as successful.
                                    orderTrackingStatusResponse.setStatus(204);
                                    // The status was set to 204 on the line above, so the view
                                    // receives a response whose status reads 204.
                                    if (orderTrackingStatusResponse.getStatus() == 204) {
                                        view.onOrderTrackingStatusSuccess(orderTrackingStatusResponse);
                                    } else {
                                        view.onOrderTrackingStatusFailure(view.getGenericErrorMessage());
                                    }
                                } else
                                    view.onOrderTrackingStatusFailure(orderTrackingStatusResponse.getResponseMessage());
                            } else {
                                // A null response or a thrown error gives the same generic failure
                                // as the other requests.
                                view.onOrderTrackingStatusFailure(view.getGenericErrorMessage());
                            }
                        },
                        (Throwable e) -> {
                            view.hideProgressDialog();
                            view.onOrderTrackingStatusFailure(view.getGenericErrorMessage());
                        }
                ));
    }

    /**
     * Pauses an order. It follows the cancel flow, with one difference: a non-204 status with a
     * null responseMessage passes getMessage() to the view without checking it for null or empty.
     */
    public void pauseOrder(String orderId) {
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            return;
        }
        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            return;
        }

        // The dialog is shown only after both session checks pass, so a silent return leaves the
        // screen unchanged.
        view.showProgressDialog();
        OrderPauseRequest orderPauseRequest = new OrderPauseRequest();
        orderPauseRequest.setOrderId(orderId);
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.orderPause(orderPauseRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(orderPauseResponse -> {
                            view.hideProgressDialog();
                            if (orderPauseResponse != null) {
                                if (checkLogoutErrorCode(orderPauseResponse.getErrorCode())) return;
                                if (orderPauseResponse.getResponseMessage() == null) {
                                    if (orderPauseResponse.getStatus() == 204) {
                                        view.onOrderPauseSuccess(orderPauseResponse);
                                    } else {
                                        // Unlike cancelOrder, there is no fallback to the generic
                                        // text here. Whatever getMessage() returns, including
                                        // null, goes straight to the view.
                                        view.onOrderPauseStatusFailure(orderPauseResponse.getMessage());
                                    }
                                } else
                                    view.onOrderPauseStatusFailure(orderPauseResponse.getResponseMessage());
                            } else {
                                // The generic message is used only when the whole response is
                                // null.
                                view.onOrderPauseStatusFailure(view.getGenericErrorMessage());
                            }
                        },
                        (Throwable e) -> {
                            view.hideProgressDialog();
                            view.onOrderPauseStatusFailure(view.getGenericErrorMessage());
                        }
                ));
    }

    /**
     * Resumes a paused order with the same checks, threading, idling bookkeeping and outcome order
     * as pauseOrder.
     */
    public void resumeOrder(String orderId) {
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            return;
        }
        if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            return;
        }

        // The progress dialog is paired with the hide calls in both subscribe lambdas.
        view.showProgressDialog();
        OrderResumeRequest orderResumeRequest = new OrderResumeRequest();
        orderResumeRequest.setOrderId(orderId);
        EspressoIdlingResource.increment();
        compositeDisposable.add(digitalRepository.resumeOrder(orderResumeRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(orderResumeResponse -> {
                            view.hideProgressDialog();
                            if (orderResumeResponse != null) {
                                if (checkLogoutErrorCode(orderResumeResponse.getErrorCode())) return;
                                if (orderResumeResponse.getResponseMessage() == null) {
                                    if (orderResumeResponse.getStatus() == 204) {
                                        view.onOrderResumeSuccess(orderResumeResponse);
                                    } else {
                                        // As in pauseOrder, a non-204 status with no
                                        // responseMessage forwards getMessage() unchanged.
                                        view.onOrderResumeFailure(orderResumeResponse.getMessage());
                                    }
                                } else
                                    view.onOrderResumeFailure(orderResumeResponse.getResponseMessage());
                            } else {
                                view.onOrderResumeFailure(view.getGenericErrorMessage());
                            }
                        },
                        (Throwable e) -> {
                            view.hideProgressDialog();
                            // Errors during the request end with the generic failure message after
                            // the dialog is hidden.
                            view.onOrderResumeFailure(view.getGenericErrorMessage());
                        }
                ));
    }

}
