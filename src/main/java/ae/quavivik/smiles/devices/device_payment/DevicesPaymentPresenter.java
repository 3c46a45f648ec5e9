/*
 * Presenter for a device-purchase payment screen: it passes the view's choices (quantity, amount,
 * payment option, card, address, device) into a DevicePaymentBusiness object and turns that
 * object's asynchronous results into calls on the view. Each remote call subscribes on the io
 * scheduler, delivers results on the Android main thread, and is added to one CompositeDisposable,
 * so unSubscribe cancels all pending work together. Every such call increments the Espresso idling
 * counter before subscribing and decrements it on termination unless it already reports idle. The
 * business object arrives through a setter after construction, so it must be set before any
 * delegating method runs.
 */
package ae.quavivik.smiles.devices.device_payment;

import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.devices.DeliveryAddressModel;
import ae.quavivik.smiles.core.models.devices.Device;
import ae.quavivik.smiles.core.models.devices.DevicePaymentOption;
import ae.quavivik.smiles.core.models.devices.SkuDetail;
import ae.quavivik.smiles.core.models.devices.autopay.AutoPayManageResponseModel;
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard;
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsResponse;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DevicesPaymentPresenter implements DevicePaymentContract$Presenter {
    private DevicePaymentContract$View mView;
    private CompositeDisposable mSubscriptions;
    /**
     * Null until setmDevicePaymentBusinessBusiness is called; every delegating method and every
     * request dereferences it directly.
     */
    private DevicePaymentBusiness mDevicePaymentBusinessBusiness;

    /**
     * The constructor does not register the presenter with the view; setupListeners does that once
     * the presenter has been built.
     */
    public DevicesPaymentPresenter(DevicePaymentContract$View mView) {
        this.mView = mView;
        mSubscriptions = new CompositeDisposable();
    }

    public void setmDevicePaymentBusinessBusiness(DevicePaymentBusiness mDevicePaymentBusinessBusiness) {
        this.mDevicePaymentBusinessBusiness = mDevicePaymentBusinessBusiness;
    }

    private DevicePaymentBusiness getBusiness() {
        return mDevicePaymentBusinessBusiness;
    }

    @Override
    public Device getDevice() {
        return getBusiness().getDevice();
    }

    private DevicePaymentContract$View getView() {
        return mView;
    }

    public void setupListeners() {
        mView.setPresenter(this);
    }

    /**
     * Runs only when the msisdn, auth token and device id in shared preferences are all non-empty;
     * otherwise nothing happens and no progress bar appears.
     */
    public void getCreditCards() {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty() && !SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            mView.showProgressbar();
            EspressoIdlingResource.increment();
            // subscribeOn acts on the upstream wherever it sits in the chain, so the request still
            // runs on io even though observeOn comes first.
            mSubscriptions.add(mDevicePaymentBusinessBusiness.getCreditCards()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate(() -> {
                        // Skipping the decrement when the resource is already idle keeps a
                        // finished stream from lowering a counter that is already at rest.
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement();
                        }
                    }).subscribe(o -> {
                        // Only a GetCreditCardsResponse counts as success; any other emitted
                        // object is shown to the user through its toString in an error dialog.
                        if (o instanceof GetCreditCardsResponse) {
                            GetCreditCardsResponse getCreditCardsResponse = (GetCreditCardsResponse) o;
                            mView.displayCards(getCreditCardsResponse);
                        } else {
                            mView.showErrorDialog(o.toString());
                        }
                        // The progress bar is dismissed on both the success path and the error
                        // path, matching the showProgressbar call above.
                        mView.dismissProgress();
                    }, error -> {
                        mView.showGeneralError();
                        mView.dismissProgress();
                    }));
        }
    }

    public void setQuantityAndAmount(int Quantity, String amount) {
        mDevicePaymentBusinessBusiness.setQuantity(Quantity);
        mDevicePaymentBusinessBusiness.setAmount(amount);
    }

    public void setPaymentOption(DevicePaymentOption mDevicePaymentOptionObject) {
        mDevicePaymentBusinessBusiness.setPaymentOption(mDevicePaymentOptionObject);

    }

    /**
     * Shows no progress bar; on error it only hides the last-card view and leaves the add-card
     * option as it was.
     */
    public void getLastUsedCreditCard() {
        EspressoIdlingResource.increment();
        mSubscriptions.add(mDevicePaymentBusinessBusiness.getLastUsedCreditCard()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                }).subscribe(o -> {
                    // A null response, a null card number or an empty card number all hide the
                    // last-card view.
                    if (o != null && o.getLastUsedCardNum() != null && !o.getLastUsedCardNum().isEmpty())
                        mView.displayLastCreditCard(o);
                    else
                        mView.hideLastCreditCard();

                    // Checked separately from the card check above, so add-card can be hidden
                    // whether or not a last card is displayed.
                    if (o != null && !o.isAddCardAllowed()) {
                        mView.hideAddNewCard();
                    }
                }, error -> mView.hideLastCreditCard()));
    }
    /**
     * Makes the same guarded request as getCreditCards but changes no progress state and ignores
     * errors and non-response results.
     */
    public void validateCreditCardCount() {
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() && !SharedPreferencesManager.getInstance().getAuthToken().isEmpty() && !SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            EspressoIdlingResource.increment();
            mSubscriptions.add(mDevicePaymentBusinessBusiness.getCreditCards()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate(() -> {
                        if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                            EspressoIdlingResource.decrement();
                        }
                    }).subscribe(o -> {
                        if (o instanceof GetCreditCardsResponse) {
                            GetCreditCardsResponse getCreditCardsResponse = (GetCreditCardsResponse) o;
                            List<CreditCard> creditCardsList = getCreditCardsResponse.getCreditCardsList();
                            // The limit comes from shared preferences; with a limit of 3, a list
                            // of 3 or more cards hides add-card, while 2 cards leave it visible.
                            if (creditCardsList != null && creditCardsList.size() >= SharedPreferencesManager.getInstance().getMaxCreditCardsCount()) {
                                mView.hideAddNewCard();
                            }
                        }
                    }, error -> {
                    }));
        }
    }

    @Override
    public void unSubscribe() {
        // clear disposes every tracked subscription but keeps the composite usable, so later
        // requests can still be added to it.
        mSubscriptions.clear();
    }

    public void setmStockType(int isStockAvailableInOlddVatStructure) {
        mDevicePaymentBusinessBusiness.setmStockType(isStockAvailableInOlddVatStructure);
    }

    /**
     * transactionId and productName are used only for the purchase log; paymentInfo is the only
     * argument sent with the payment request.
     */
    public void payDevicePrice(String transactionId, String productName, String paymentInfo) {
        mView.showProgressbar();
        EspressoIdlingResource.increment();
        mSubscriptions.add(mDevicePaymentBusinessBusiness.payDevicePrice(paymentInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                }).subscribe(o -> {
                    if (o instanceof AutoPayManageResponseModel) {
                        // Logged as transaction type 0 before branching, so both the EPG redirect
                        // and the direct-success path record it.
                        logBuyDevices(transactionId, 0, productName);
                        AutoPayManageResponseModel autoPayManageResponseModel = (AutoPayManageResponseModel) o;
                        // A redirect URL sends the user to the EPG screen; without one the payment
                        // counts as complete and the order number is read from the business
                        // object.
                        if (autoPayManageResponseModel.getEpgRedirectUrl() != null) {
                            mView.openEPGScreen(autoPayManageResponseModel.getEpgRedirectUrl(), autoPayManageResponseModel.getEpgTransactionId(), autoPayManageResponseModel.getMSuccessMessage());
                        } else {
                            mView.openSuccessScreen(mDevicePaymentBusinessBusiness.getmOrderNumber(), autoPayManageResponseModel.getResponseMessage());
                        }
                    } else {
                        logBuyDevices(transactionId, 1, productName);
                        // The second argument is true only for non-empty paymentInfo, and the
                        // source label distinguishes an unexpected response from a network failure
                        // below.
                        FenraNexHelper.logPayment(getBusiness().getPaymentMethod(), paymentInfo != null && !paymentInfo.isEmpty(), "SmilesAPI", false);
                        mView.showErrorDialog(o.toString());
                    }
                    mView.dismissProgress();
                }, error -> {
                    if (error != null) { error.printStackTrace(); }
                    logBuyDevices(transactionId, 1, productName);
                    FenraNexHelper.logPayment(getBusiness().getPaymentMethod(), paymentInfo != null && !paymentInfo.isEmpty(), "Network", false);
                    mView.showGeneralError();
                    mView.dismissProgress();
                }));
    }


    /**
     * Fire-and-forget: results and errors are ignored, but the subscription is still tracked, so
     * unSubscribe can cancel a pending log call.
     */
    public void logBuyDevices(String transcationId, int transaction_type, String Reason) {
        EspressoIdlingResource.increment();
        mSubscriptions.add(mDevicePaymentBusinessBusiness.logBuyDevices(transcationId, transaction_type, Reason)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                }).subscribe(o -> {
                }, error -> {
                }));

    }

    public String getPaymentMethod() {
        return mDevicePaymentBusinessBusiness.getPaymentMethod();
    }

    public void setPaymentMethod(String isSkipStep) {
        mDevicePaymentBusinessBusiness.setPaymentMethod(isSkipStep);
    }

    public SkuDetail getSkuDetail() {
        return mDevicePaymentBusinessBusiness.getSkuDetails();
    }

    /**
     * The converted value goes straight to enablePointsSelection; an error is swallowed and leaves
     * points selection as it was.
     */
    public void checkUserPoints(double mTotalAmount) {
        EspressoIdlingResource.increment();
        mSubscriptions.add(mDevicePaymentBusinessBusiness.cashToPoints(mTotalAmount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(mView::enablePointsSelection, throwable -> {
                }));

    }

    public long getCashToPointsValue() {
        return mDevicePaymentBusinessBusiness.getCashToPointsValue();
    }

    public boolean isPromoCodeEnabled() {
        return mDevicePaymentBusinessBusiness.isPromoCodeEnabled();
    }

    public void setDeliveryAddressModel(DeliveryAddressModel deliveryAddress) {
        mDevicePaymentBusinessBusiness.setDeliveryAddressModel(deliveryAddress);
    }

    public void setIsnNewCreditCard(boolean isSkipStep) {
        mDevicePaymentBusinessBusiness.setIsnNewCreditCard(isSkipStep);
    }

    /**
     * The business returns a stream for the selected device, and its response adjusts the layout
     * rather than setting any presenter state.
     */
    public void setDevice(Device mDevice) {
        EspressoIdlingResource.increment();
        mSubscriptions.add(getBusiness().setDevice(mDevice)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(mResponse -> {
                    // With no selected SKU the view is left untouched, so the points, pre-order,
                    // cash-on-delivery and price updates below are all skipped.
                    if (mResponse.getSelectedSkuDetail() != null) {
                        if (!mResponse.getSelectedSkuDetail().isPayWithPointAvailable()) {
                            getView().hidePointsLayout();
                        }
                        if (mResponse.isPreorderable()) {
                            getView().displayPreOrder();
                        }
                        if (!mResponse.getSelectedSkuDetail().isCashOnDeliveryAvailable()) {
                            getView().hideCashOnDeliveryLayout();
                        }
                        getView().setTotalPrice(mResponse.getSelectedSkuDetail());
                    }
                }, error -> {
                }));

    }

    public void setCreditCard(CreditCard mCard) {
        mDevicePaymentBusinessBusiness.setCreditCard(mCard);
    }

    public String getmOrderNumber() {
        return mDevicePaymentBusinessBusiness.getmOrderNumber();
    }

    public Device getmDevice() {
        return mDevicePaymentBusinessBusiness.getmDevice();
    }

    /**
     * The cast to long truncates toward zero if the business returns a fractional value, so 12.9
     * becomes 12.
     */
    public long getmPoints() {
        return (long) mDevicePaymentBusinessBusiness.getmPoints();
    }


}
