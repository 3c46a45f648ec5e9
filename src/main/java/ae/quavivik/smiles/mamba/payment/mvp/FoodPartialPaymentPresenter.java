/*
 * Drives three repository calls for a FoodPartialPaymentContract$View: creating a payment, loading
 * saved credit cards and loading payment info. Each call runs only when the stored msisdn, auth
 * token and device ID are all non-empty. Each one shows a loading state, counts itself busy for
 * Espresso, runs on the io scheduler and handles the result on the main thread. All three
 * subscriptions go into this class's own CompositeDisposable, which dispose() clears.
 * checkLogoutErrorCode is overridden to return false, so no response here logs the user out.
 */
package ae.quavivik.smiles.mamba.payment.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.mamba.MambaError;
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest;
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoRequest;
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

public class FoodPartialPaymentPresenter extends BaseActivityPresenter {
    private final FoodPartialPaymentContract$View view;
    private final DigitalRepository digitalRepository;
    /**
     * These fields hide any repository or disposable held by BaseActivityPresenter, so
     * subscriptions made here are tracked only by this instance.
     */
    private final CompositeDisposable compositeDisposable;

    public FoodPartialPaymentPresenter(DigitalRepository digitalRepository, FoodPartialPaymentContract$View view) {
        super(digitalRepository, view);

        this.digitalRepository = digitalRepository;
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    public void createPayment(CreatePaymentRequest request) {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() &&
                !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            // An empty device ID ends the call silently, before any dialog is shown or the
            // Espresso counter is raised.
            if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) return;

            view.showProgressDialog();
            EspressoIdlingResource.increment();
            compositeDisposable.add(
                    digitalRepository.createPayment(request)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .doOnTerminate(() -> {
                                // The busy count is lowered only while the idling resource reports
                                // busy. This pairs with the increment made before subscribing.
                                if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                    EspressoIdlingResource.decrement();
                                }
                            })
                            .subscribe(response -> {
                                // The dialog is hidden first, so each branch below leaves it
                                // closed.
                                view.hideProgressDialog();
                                if (response != null) {
                                    if (checkLogoutErrorCode(response.getErrorCode())) return;

                                    // Unlike CODPresenter, a non-empty cart status code replaces
                                    // the other outcomes. Only onCartItemOutOfStockOrPriceChange
                                    // runs, and no MambaError is set.
                                    if (response.getCartStatusDetails() != null && !StringUtils.isEmpty(response.getCartStatusDetails().getCartStatusCode())) {
                                        view.onCartItemOutOfStockOrPriceChange(response.getCartStatusDetails());
                                    } else {
                                        // A null response message is success and clears the error
                                        // state with MambaError.NONE.
                                        if (response.getResponseMessage() == null) {
                                            view.onMambaError(MambaError.NONE);
                                            view.onCreatePaymentSuccess(response);
                                        } else if ("1001".equalsIgnoreCase(response.getResponseCode())) {
                                            view.onLifeTimeSubscriptionFailed(response.getResponseMessage());
                                        } else {
                                            // Other messages are tagged MambaError.PAYMENT, while
                                            // a null response is tagged MambaError.OTHER.
                                            view.onMambaError(MambaError.PAYMENT);
                                            view.onCreatePaymentFailure(response.getResponseMessage());
                                        }
                                    }
                                } else {
                                    view.onMambaError(MambaError.OTHER);
                                    view.onCreatePaymentFailure(view.getGenericErrorMessage());
                                }
                            }, error -> {
                                // Stream errors are mapped through the base getMambaError before
                                // the dialog is hidden. The view then shows its generic message.
                                view.onMambaError(getMambaError(error));
                                view.hideProgressDialog();
                                view.onCreatePaymentFailure(view.getGenericErrorMessage());
                            }));
        }
    }

    @Override
    public boolean checkLogoutErrorCode(String errorCode) {
        return false;
    }

    /**
     * Builds the request from the stored msisdn and app language. No MambaError is reported on any
     * path of this call.
     */
    public void loadCreditCards() {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() &&
                !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) return;

            view.showProgressDialog();

            GetCreditCardsRequest getCreditCardsRequest = new GetCreditCardsRequest();
            getCreditCardsRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
            getCreditCardsRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());

            EspressoIdlingResource.increment();
            compositeDisposable.add(
                    digitalRepository.getCreditCards(getCreditCardsRequest)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .doOnTerminate(() -> {
                                if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                    EspressoIdlingResource.decrement();
                                }
                            })
                            .subscribe(response -> {
                                view.hideProgressDialog();
                                if (response != null) {
                                    if (checkLogoutErrorCode(response.getErrorCode())) return;
                                    // A null message is success. Any other message is passed to
                                    // onGetCreditCardsFailure as it stands.
                                    if (response.getResponseMessage() == null) {
                                        view.onGetCreditCardsSuccess(response);
                                    } else {
                                        view.onGetCreditCardsFailure(response.getResponseMessage());
                                    }
                                } else {
                                    view.onGetCreditCardsFailure(view.getGenericErrorMessage());
                                }
                            }, error -> {
                                // Stream errors only hide the dialog and show the generic message.
                                // The throwable is not mapped to a MambaError.
                                view.hideProgressDialog();
                                view.onGetCreditCardsFailure(view.getGenericErrorMessage());
                            }));

        }
    }

    /**
     * Sends the given request unchanged. It signals loading through swipe refresh rather than the
     * progress dialog.
     */
    public void loadPaymentInfo(PaymentInfoRequest paymentInfoRequest) {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() &&
                !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) return;
            view.loadSwipeRefresh();

            EspressoIdlingResource.increment();
            compositeDisposable.add(
                    digitalRepository.getPaymentInfo(paymentInfoRequest)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .doOnTerminate(() -> {
                                if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                    EspressoIdlingResource.decrement();
                                }
                            })
                            .subscribe(response -> {
                                // Swipe refresh is cancelled and then disabled on success and on
                                // error alike.
                                view.cancelSwipeRefresh();
                                view.disableSwipeRefresh();
                                if (response != null) {
                                    if (checkLogoutErrorCode(response.getErrorCode())) return;
                                    // A null message sets MambaError.NONE and reports success. Any
                                    // message sets MambaError.OTHER and is passed to
                                    // onGetPaymentInfoFailure.
                                    if (response.getResponseMessage() == null) {
                                        view.onMambaError(MambaError.NONE);
                                        view.onGetPaymentInfoSuccess(response);
                                    } else {
                                        view.onMambaError(MambaError.OTHER);
                                        view.onGetPaymentInfoFailure(response.getResponseMessage());
                                    }
                                } else {
                                    view.onMambaError(MambaError.OTHER);
                                    view.onGetPaymentInfoFailure(view.getGenericErrorMessage());
                                }
                            }, error -> {
                                view.cancelSwipeRefresh();
                                view.disableSwipeRefresh();
                                // Stream errors are mapped through the base getMambaError, and the
                                // view shows its generic message.
                                view.onMambaError(getMambaError(error));
                                view.onGetPaymentInfoFailure(view.getGenericErrorMessage());
                            }));

        }
    }

    /**
     * After this, the CompositeDisposable disposes any new subscription at once, so calls made
     * later are cancelled as soon as they are added.
     */
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
