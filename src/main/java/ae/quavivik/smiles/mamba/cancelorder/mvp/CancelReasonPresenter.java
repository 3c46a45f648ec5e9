/*
 * Handles the cancel-reason screen's two network calls: cancelling an order with a chosen reason
 * and fetching live-chat details for that order. Each runs only when the stored MSISDN, auth token
 * and device ID are all non-empty; it shows a progress dialog, runs the repository call on the IO
 * scheduler and delivers results on the main thread. The subscription goes into the inherited
 * compositeDisposable. An Espresso idling counter is raised before the call and lowered on
 * termination so UI tests wait for it. Results and errors reach the view's success or failure
 * callbacks after the dialog is hidden.
 */
package ae.quavivik.smiles.mamba.cancelorder.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.mamba.cancelorder.OrderCancelRequest;
import ae.quavivik.smiles.core.models.mamba.cancelorder.OrderCancelResponse;
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatRequest;
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CancelReasonPresenter extends BaseActivityPresenter {
    private final CancelReasonContract$View view;

    public CancelReasonPresenter(DigitalRepository digitalRepository, CancelReasonContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    public void cancelOrder(String orderId, String rejectReason) {
        // If any of the three stored values is empty, nothing is sent and no view callback fires.
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()
                && !SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            view.showProgressDialog();
            OrderCancelRequest orderCancelRequest = new OrderCancelRequest();
            orderCancelRequest.setOrderId(orderId);
            orderCancelRequest.setRejectionReason(rejectReason);
            // Raised before subscribing so tests see the screen as busy for the whole request.
            EspressoIdlingResource.increment();
            // subscribeOn applies upstream regardless of its position in the chain, so the request
            // runs on IO while observeOn delivers results to the main thread.
            compositeDisposable.add(digitalRepository.cancelOrder(orderCancelRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate(() -> {
                        // Skipped when the resource already reports idle, so the counter is not
                        // lowered below its idle state.
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement();
                        }
                    })
                    .subscribe(orderCancelResponse -> {
                                view.hideProgressDialog();
                                if (orderCancelResponse != null) {
                                    // checkLogoutErrorCode returns false for every code, so this
                                    // early return is never taken.
                                    if (checkLogoutErrorCode(orderCancelResponse.getErrorCode())) {
                                        return;
                                    }
                                    // A non-null responseMessage takes priority as the failure
                                    // text; the status is checked only when it is absent.
                                    if (orderCancelResponse.getResponseMessage() == null) {
                                        // Status 204 alone counts as success; e.g. status 400 with
                                        // message "x" reports "x", and with an empty message it
                                        // reports the generic error.
                                        if (orderCancelResponse.getStatus() == 204) {
                                            view.onOrderCancelSuccess(orderCancelResponse);
                                        } else if (orderCancelResponse.getMessage() != null && orderCancelResponse.getMessage().length() > 0) {
                                            view.onOrderCancelFailure(orderCancelResponse.getMessage());
                                        } else {
                                            view.onOrderCancelFailure(view.getGenericErrorMessage());
                                        }
                                    } else {

                                        view.onOrderCancelFailure(orderCancelResponse.getResponseMessage());
                                    }
                                } else {
                                    view.onOrderCancelFailure(view.getGenericErrorMessage());

                                }
                            },
                            throwable -> {
                                // Any error signalled by the stream hides the dialog and shows the
                                // generic error.
                                view.hideProgressDialog();
                                view.onOrderCancelFailure(view.getGenericErrorMessage());
                            }));

        }
    }

    public boolean checkLogoutErrorCode(String errorCode) {
        return false;
    }

    public void getLiveChatDetails(String orderId, String orderNumber) {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()
                && !SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            LiveChatRequest liveChatRequest = new LiveChatRequest();
            liveChatRequest.setOrderId(orderId);
            liveChatRequest.setOrderNumber(orderNumber);
            // The chatbot type read from preferences here is read again on success and passed to
            // the view along with the response.
            liveChatRequest.setChatbotType(SharedPreferencesManager.getInstance().getFoodLiveChatBotType());

            EspressoIdlingResource.increment();

            view.showProgressDialog();
            compositeDisposable.add(digitalRepository.getChatBotDetails(liveChatRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate(() -> {
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement();
                        }
                    })
                    .subscribe(liveChatResponse -> {
                                view.hideProgressDialog();
                                // A null response, or one with a responseMessage, is treated as
                                // failure and gets the generic error text rather than the server's
                                // message.
                                if (liveChatResponse != null && liveChatResponse.getResponseMessage() == null) {
                                    view.onLiveChatDetailsSuccess(liveChatResponse, SharedPreferencesManager.getInstance().getFoodLiveChatBotType());
                                } else {
                                    view.onLiveChatDetailsFailure(view.getGenericErrorMessage());
                                }
                            },
                            throwable -> {
                                view.hideProgressDialog();
                                view.onLiveChatDetailsFailure(view.getGenericErrorMessage());
                            }));

        }
    }
}
