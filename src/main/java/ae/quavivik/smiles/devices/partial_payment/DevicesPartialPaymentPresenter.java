/*
 * Drives the partial-payment screen for buying a device. The view's setters are forwarded to a
 * business object that holds the order state. The request methods run that object's reactive calls
 * on an IO thread, deliver results on the Android main thread and turn them into view calls. The
 * business object and the view registration arrive by member injection after construction, so no
 * method that touches the business object may run before setmDevicesPartialPaymentBusiness has
 * been called. Every request joins one CompositeDisposable that unSubscribe clears, and each
 * raises an Espresso idling counter that its doOnTerminate lowers.
 */
package ae.quavivik.smiles.devices.partial_payment;

import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.BaseResponse;
import ae.quavivik.smiles.core.models.devices.DeliveryAddressModel;
import ae.quavivik.smiles.core.models.devices.Device;
import ae.quavivik.smiles.core.models.devices.DevicePaymentOption;
import ae.quavivik.smiles.core.models.devices.autopay.AutoPayManageResponseModel;
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse;
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard;
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsResponse;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class DevicesPartialPaymentPresenter implements DevicesPartialPaymentContract$Presenter {

    private DevicesPartialPaymentContract$View mView;
    /**
     * Null from construction until setmDevicesPartialPaymentBusiness runs; getBusiness and the
     * direct field reads in the card methods read this same reference.
     */
    private DevicesPartialPaymentBusiness mDevicesPartialPaymentBusiness;
    /**
     * Holds every in-flight request started here, including the log call made from inside
     * payDevicePrice's callback, so unSubscribe can stop them together.
     */
    private CompositeDisposable mSubscriptions;

    @Inject
    public DevicesPartialPaymentPresenter(DevicesPartialPaymentContract$View view) {
        mView = view;
        mSubscriptions = new CompositeDisposable();
    }

    private DevicesPartialPaymentBusiness getBusiness() {
        return mDevicesPartialPaymentBusiness;
    }

    @Override
    public void setDevice(Device device) {

        // Raised before subscribing so tests wait for the request; the paired decrement sits in
        // doOnTerminate, which runs on both success and error.
        EspressoIdlingResource.increment(); // App is busy until further notice

        mSubscriptions.add(getBusiness().setDevice(device)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Lowers the counter only while the resource reports busy, so a terminate that
                    // arrives when it already reads idle does not lower it again.
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement(); // App is idle again
                    }
                })
                .subscribe(updatedDevice -> { }, throwable -> { }));
    }

    @Override
    public void payDevicePrice(String requestId, String orderNumber, String cardToken) {

        // requestId and orderNumber are used only for the purchase log, and cardToken alone goes
        // to the business call. The progress shown here is dismissed on every result and error
        // path below.
        mView.showProgressbar();
        EspressoIdlingResource.increment(); // App is busy until further notice

        mSubscriptions.add(getBusiness().payDevicePrice(cardToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement(); // App is idle again
                    }
                })
                .subscribe(result -> {
                    // Only an AutoPayManageResponseModel counts as success and is logged with
                    // status 0; any other emitted object is logged with status 1 and its toString
                    // is shown as the error text.
                    if (result instanceof AutoPayManageResponseModel) {
                        logBuyDevices(requestId, 0, orderNumber);

                        AutoPayManageResponseModel responseModel = (AutoPayManageResponseModel) result;

                        // A non-null EPG redirect URL sends the user to the EPG screen with that
                        // URL, transaction id and message. Otherwise the success screen shows the
                        // business object's order number, not the orderNumber argument.
                        if (responseModel.getEpgRedirectUrl() != null) {
                            getView().openEPGScreen(responseModel.getEpgRedirectUrl(),
                                    responseModel.getEpgTransactionId(),
                                    responseModel.getMSuccessMessage());
                        } else {
                            //Show success page
                            getView().openSuccessScreen(getBusiness().getmOrderNumber(), responseModel.getMSuccessMessage());
                        }
                    } else {
                        logBuyDevices(requestId, 1, orderNumber);
                        // The second argument is true only for a non-empty card token, e.g. null
                        // or "" gives false; "SmilesAPI" marks a failure the server reported,
                        // against "Network" in the error handler below.
                        FenraNexHelper.logPayment(getBusiness().getPaymentMethod(), cardToken != null && !cardToken.isEmpty(), "SmilesAPI", false);
                        mView.showErrorDialog(result.toString());
                    }

                    mView.dismissProgress();
                }, throwable -> {
                    // A thrown error is logged with status 1 like an API failure, but shows the
                    // generic error instead of a server message.
                    logBuyDevices(requestId, 1, orderNumber);
                    FenraNexHelper.logPayment(getBusiness().getPaymentMethod(), cardToken != null && !cardToken.isEmpty(), "Network", false);
                    mView.showGeneralError();
                    mView.dismissProgress();
                }));
    }

    /**
     * Sends the purchase outcome for requestId and orderNumber; payDevicePrice passes status 0 on
     * its success branch and 1 on both failure branches. The reply and any error are ignored, so a
     * failed log never reaches the view.
     */
    public void logBuyDevices(String requestId, int status, String orderNumber) {
        EspressoIdlingResource.increment(); // App is busy until further notice

        mSubscriptions.add(getBusiness().logBuyDevices(requestId, status, orderNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement(); // App is idle again
                    }
                })
                .subscribe((BaseResponse result) -> { }, throwable -> { }));
    }

    @Override
    public Long getCashToPointsValue() {
        return getBusiness().getCashToPointsValue();
    }

    @Override
    public void setCashToPointsValue(long cashToPointsValue) {
        getBusiness().setCashToPointsValue(cashToPointsValue);
    }

    @Override
    public void setPaymentOption(DevicePaymentOption devicePaymentOption) {
        getBusiness().setPaymentOption(devicePaymentOption);
    }

    @Override
    public void setQuantityAndAmount(int quantity, String amount) {
        getBusiness().setQuantity(quantity);
        getBusiness().setAmount(amount);
    }

    /**
     * Called by the members injector right after construction; until then getBusiness returns null
     * and every forwarding method here would throw a NullPointerException.
     */
    public void setmDevicesPartialPaymentBusiness(DevicesPartialPaymentBusiness mDevicesPartialPaymentBusiness) {
        this.mDevicesPartialPaymentBusiness = mDevicesPartialPaymentBusiness;
    }

    @Override
    public void setDeliveryAddressModel(DeliveryAddressModel deliveryAddressModel) {
        getBusiness().setDeliveryAddressModel(deliveryAddressModel);
    }

    @Override
    public void setmPoints(long mPoints) {
        getBusiness().setmPoints(mPoints);
    }

    @Override
    public void setmStockType(int mStockType) {
        getBusiness().setmStockType(mStockType);
    }

    @Override
    public String getPaymentMethod() {
        return getBusiness().getPaymentMethod();
    }

    @Override
    public void setPaymentMethod(String method) {
        getBusiness().setPaymentMethod(method);
    }

    @Override
    public void setIsnNewCreditCard(boolean isNewCreditCard) {
        getBusiness().setIsnNewCreditCard(isNewCreditCard);
    }

    private DevicesPartialPaymentContract$View getView() {
        return this.mView;
    }

    @Override
    public void unSubscribe() {
        // clear disposes the current requests but, unlike dispose, leaves the container usable, so
        // requests started afterwards are still tracked.
        mSubscriptions.clear();
    }

    public void setupListeners() {
        // Registers this presenter with the view; the members injector calls it after the business
        // object is set.
        mView.setPresenter(this);
    }

    @Override
    public void getCreditCards() {
        // Runs only when the stored MSISDN, auth token and device id are all non-empty; if any is
        // empty the method returns without a progress bar, request or view call.
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() &&
                !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (!SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                mView.showProgressbar();
                EspressoIdlingResource.increment();
                mSubscriptions.add(mDevicesPartialPaymentBusiness.getCreditCards()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnTerminate(() -> {
                            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                EspressoIdlingResource.decrement();
                            }
                        })
                        .subscribe(result -> {
                            // Any emitted object that is not a GetCreditCardsResponse is treated
                            // as an error and its toString is shown.
                            if (result instanceof GetCreditCardsResponse) {
                                GetCreditCardsResponse getCreditCardsResponse = (GetCreditCardsResponse) result;
                                mView.displayCards(getCreditCardsResponse);
                            } else {
                                mView.showErrorDialog(result.toString());
                            }

                            mView.dismissProgress();
                        }, throwable -> {
                            mView.showGeneralError();
                            mView.dismissProgress();
                        }));
            }
        }
    }

    @Override
    public void getPaymentInfo() {


            // Unlike the card methods, this needs no stored login values and shows no progress
            // bar.
            EspressoIdlingResource.increment();
            mSubscriptions.add(getBusiness().getPaymentInfo()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate(() -> {
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement();
                        }
                    })
                    .subscribe((PaymentInfoResponse response) -> {
                        getView().setPaymentInfo(response);
                        // A non-empty last-used card number is stored as the card token on the
                        // business object and that card is displayed; a null response or a missing
                        // number hides the saved-card row.
                        if (response != null && response.getLastUsedCardNum() != null && !response.getLastUsedCardNum().isEmpty()) {
                            mDevicesPartialPaymentBusiness.setmCardToken(response.getLastUsedCardNum());
                            mView.displayLastCreditCard(response);
                        } else {
                            mView.hideLastCreditCard();
                        }

                        // Add-card is hidden only on an explicit false and is never re-shown here.
                        if (response != null && !response.isAddCardAllowed()) {
                            mView.hideAddNewCard();
                        }
                    }, throwable -> {
                        // On error the saved-card row is hidden and no message is shown.
                        mView.hideLastCreditCard();
                    }));

    }

    @Override
    public Device getmDevice() {
        return getBusiness().getDevice();
    }

    @Override
    public void setCreditCard(CreditCard creditCard) {
        mDevicesPartialPaymentBusiness.setCreditCard(creditCard);
    }

    @Override
    public String getmOrderNumber() {
        return getBusiness().getmOrderNumber();
    }

    @Override
    public void validateCreditCardCount() {
        // Uses the same stored-login checks as getCreditCards, but shows no progress and reports
        // nothing on errors or other result types; its only effect is hiding the add-card option.
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() &&
                !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (!SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
                EspressoIdlingResource.increment();
                mSubscriptions.add(mDevicesPartialPaymentBusiness.getCreditCards()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnTerminate(() -> {
                            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                EspressoIdlingResource.decrement();
                            }
                        })
                        .subscribe(result -> {
                            if (result instanceof GetCreditCardsResponse) {
                                GetCreditCardsResponse getCreditCardsResponse = (GetCreditCardsResponse) result;
                                List<CreditCard> creditCardList = getCreditCardsResponse.getCreditCardsList();

                                // Hides add-card once the saved-card count reaches the stored
                                // maximum, e.g. a maximum of 5 with 5 cards hides it while 4 cards
                                // leaves it; a null list leaves it.
                                if (creditCardList != null && creditCardList.size() >= SharedPreferencesManager.getInstance().getMaxCreditCardsCount()) {
                                    mView.hideAddNewCard();
                                }
                            }

                        }, throwable -> { }));
            }
        }

    }
}
