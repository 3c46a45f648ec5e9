/*
 * Holds the state of one device purchase and builds its network requests through
 * DigitalRepository. Callers fill in the selection with the setters: device, quantity, amount,
 * stock type, address, payment option and method, and card choice. getLastUsedCreditCard and
 * cashToPoints fill mPoints and mCardToken from server replies. payDevicePrice reads all of this
 * into one DeviceShopPaymentRequest and stores the returned order number for getmOrderNumber. Set
 * the device, address, payment option and payment method before calling payDevicePrice, because it
 * reads them directly.
 */
package ae.quavivik.smiles.devices.device_payment;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.BaseResponse;
import ae.quavivik.smiles.core.models.devices.CashToPointsRequest;
import ae.quavivik.smiles.core.models.devices.CashToPointsResponse;
import ae.quavivik.smiles.core.models.devices.DeliveryAddressModel;
import ae.quavivik.smiles.core.models.devices.Device;
import ae.quavivik.smiles.core.models.devices.DevicePaymentOption;
import ae.quavivik.smiles.core.models.devices.DeviceShopPaymentRequest;
import ae.quavivik.smiles.core.models.devices.DevicesLoggingRequest;
import ae.quavivik.smiles.core.models.devices.SkuDetail;
import ae.quavivik.smiles.core.models.devices.autopay.AutoPayManageResponseModel;
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoRequest;
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse;
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard;
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsRequest;
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsResponse;
import ae.quavivik.smiles.data.DigitalRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

public class DevicePaymentBusiness {
    /**
     * Assigned only when the Observable returned by setDevice is subscribed; getSkuDetails and
     * payDevicePrice read it directly.
     */
    private Device mDevice;
    private int quantity;
    private String amount;
    DevicePaymentOption mDevicePaymentOption;
    DeliveryAddressModel mDeliveryAddressModel;
    private int mStockType;

    /**
     * Available points from the latest payment-info reply; payDevicePrice sends them as a whole
     * number, and 0 means no points are sent.
     */
    double mPoints;
    /**
     * Conversion result from cashToPoints, truncated to a whole number.
     */
    private long cashToPointsValue;
    /**
     * Last used card number from payment info. It is replaced only by a non-empty value, so an
     * earlier token survives a reply without one.
     */
    String mCardToken;
    String mPaymentMethod;
    private CreditCard creditCard;
    /**
     * Chooses, in payDevicePrice's card branch, between the stored mCardToken (false) and the
     * chosen creditCard (true).
     */
    private boolean isnNewCreditCard;
    /**
     * Set only when the payment reply's message is SUCCESS.
     */
    String mOrderNumber;
    DigitalRepository mDigitalRepository;
    private String deviceCategory;

    public DevicePaymentBusiness(DigitalRepository digitalRepository, String deviceCategory) {
        mDigitalRepository = digitalRepository;
        this.deviceCategory = deviceCategory;
    }

    /**
     * Sends the conversion request and the payment-info request together; zipWith waits for one
     * reply from each before combining. The combiner stores both values and emits whether any
     * points are available. Example: a conversion value of 12.9 with 0 points stores 12 and emits
     * false.
     */
    public Observable<Boolean> cashToPoints(double cash) {
        CashToPointsRequest cashToPointsRequest = new CashToPointsRequest();
        cashToPointsRequest.setValue(cash);
        cashToPointsRequest.setPaymentItemType(8);
        cashToPointsRequest.setConversionType(0);

        PaymentInfoRequest paymentInfoRequest = new PaymentInfoRequest();
        paymentInfoRequest.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
        paymentInfoRequest.setPaymentItemType(8);

        return mDigitalRepository.cashToPoints(cashToPointsRequest).zipWith(mDigitalRepository.getPaymentInfo(paymentInfoRequest), new BiFunction<CashToPointsResponse, PaymentInfoResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull CashToPointsResponse cashToPointsResponse, @NonNull PaymentInfoResponse creditCardsResponse) throws Exception {
                // The second argument is the payment-info reply despite its name; points come from
                // it, not from the conversion reply.
                mPoints = creditCardsResponse.getUserAvailablePoints();
                // The cast truncates toward zero, so fractional conversion values are dropped.
                cashToPointsValue = (long) cashToPointsResponse.getValue();
                return mPoints > 0;
            }
        });
    }

    public long getCashToPointsValue() {
        return cashToPointsValue;
    }

    /**
     * Emits the whole response when it carries no response message, and only the message
     * otherwise. Subscribers must check the emitted type to tell cards from a server message.
     */
    public Observable<Object> getCreditCards() {
        GetCreditCardsRequest getCreditCardsRequest = new GetCreditCardsRequest();
        getCreditCardsRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        getCreditCardsRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
        return mDigitalRepository.getCreditCards(getCreditCardsRequest).map(new Function<GetCreditCardsResponse, Object>() {
            @Override
            public Object apply(GetCreditCardsResponse getCreditCardsResponse) throws Exception {
                if (getCreditCardsResponse.getResponseMessage() == null)
                    return getCreditCardsResponse;
                else {
                    return getCreditCardsResponse.getResponseMessage();
                }
            }
        });
    }

    public Device getDevice() {
        return mDevice;
    }

    /**
     * Uses the same payment-info request as cashToPoints. A usable reply also refreshes mPoints
     * and possibly mCardToken as a side effect.
     */
    public Observable<PaymentInfoResponse> getLastUsedCreditCard() {
        PaymentInfoRequest paymentInfoRequest = new PaymentInfoRequest();
        paymentInfoRequest.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
        paymentInfoRequest.setPaymentItemType(8);

        return mDigitalRepository.getPaymentInfo(paymentInfoRequest).map(new Function<PaymentInfoResponse, PaymentInfoResponse>() {
            @Override
            public PaymentInfoResponse apply(PaymentInfoResponse paymentInfoResponse) throws Exception {
                // A reply counts as usable only when it is non-null and has no response message.
                if (paymentInfoResponse != null && paymentInfoResponse.getResponseMessage() == null) {
                    mPoints = paymentInfoResponse.getUserAvailablePoints();
                    if (paymentInfoResponse.getLastUsedCardNum() != null && !paymentInfoResponse.getLastUsedCardNum().isEmpty())
                        mCardToken = paymentInfoResponse.getLastUsedCardNum();
                    return paymentInfoResponse;
                } else {
                    return null;
                }
            }
        });
    }

    String getPaymentMethod() {
        return mPaymentMethod;
    }

    public SkuDetail getSkuDetails() {
        return mDevice.getSelectedSkuDetail();
    }

    public Device getmDevice() {
        return mDevice;
    }

    public String getmOrderNumber() {
        return mOrderNumber;
    }

    public double getmPoints() {
        return mPoints;
    }

    /**
     * Both conditions must hold: the stored promo flag is on and the feature is not listed as
     * non-eligible.
     */
    public boolean isPromoCodeEnabled () {
        return SharedPreferencesManager.getInstance().isDevicePromoCodeEnabled() &&
                !SharedPreferencesManager.getInstance().checkNonEligibleFeatures("devices_promo_code");
    }

    /**
     * Sends a log entry with a fixed status of 3 and the caller's result and total. The payment
     * method is added only when it parses as a long; null or non-numeric text leaves it unset, and
     * the request is still sent.
     */
    public Observable<BaseResponse> logBuyDevices(String correlationId, int paymentResult, String paymentTotal) {
        DevicesLoggingRequest request = new DevicesLoggingRequest();
        request.setCorrelationId(correlationId);
        request.setStatus(3L);
        request.setPaymentResult((long) paymentResult);
        request.setAmount(paymentTotal);
        if (mPaymentMethod != null) {
            try {
                request.setPaymentMethod(Long.parseLong(mPaymentMethod));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return mDigitalRepository.logBuyDevices(request);

    }

    Observable<Object> payDevicePrice(String promoCode) {
        DeviceShopPaymentRequest deviceShopPaymentRequest = new DeviceShopPaymentRequest();
        deviceShopPaymentRequest.setAddressId(mDeliveryAddressModel.getId());
        deviceShopPaymentRequest.setDeliveryMethodId("1");
        // Points go out as a truncated int string (250.7 becomes "250"); zero sends null rather
        // than "0".
        deviceShopPaymentRequest.setPoints(mPoints!=0?String.valueOf((int) mPoints):null);
        deviceShopPaymentRequest.setStockType(mStockType);
        deviceShopPaymentRequest.setPreorderable(getDevice().isPreorderable());
        deviceShopPaymentRequest.setDeviceCategory(deviceCategory);
        if (promoCode != null && !promoCode.isEmpty())
            deviceShopPaymentRequest.setPromoCode(promoCode);
        // The plan is chosen by comparing the option's display text with the localized smart_pay
        // string. On a match it sends plan "2" with the option's demand id; otherwise it sends
        // plan "1" with the selected SKU's demand id, if a SKU is selected.
        if (mDevicePaymentOption.getPayTypeDesc().equals(mDigitalRepository.getResourceString(R.string.smart_pay))) {
            deviceShopPaymentRequest.setPaymentPlan("2");
            deviceShopPaymentRequest.setDemandId(mDevicePaymentOption.getDemandId());
        } else {
            if (mDevice.getSelectedSkuDetail() != null) {
                deviceShopPaymentRequest.setDemandId(mDevice.getSelectedSkuDetail().getDemandId());
            }
            deviceShopPaymentRequest.setPaymentPlan("1");
        }


        // For payment method "1", card fields come from one of three sources. With
        // isnNewCreditCard false, the stored mCardToken marks an existing recurring card only if
        // it is non-null. With it true, a chosen creditCard sends its masked number and id. With
        // no chosen card, or for any other method, no card is sent.
        if (mPaymentMethod.equals("1")) {
            if (!isnNewCreditCard) {
                deviceShopPaymentRequest.setExistingCard(mCardToken != null);
                deviceShopPaymentRequest.setRecurring(mCardToken != null);
                deviceShopPaymentRequest.setCardToken(mCardToken);
            } else {
                if (creditCard != null) {
                    deviceShopPaymentRequest.setExistingCard(true);
                    deviceShopPaymentRequest.setRecurring(true);
                    deviceShopPaymentRequest.setCardToken(creditCard.getMaskedCardNumber());
                    deviceShopPaymentRequest.setCreditCardId(creditCard.getId());
                } else {
                    deviceShopPaymentRequest.setExistingCard(false);
                    deviceShopPaymentRequest.setRecurring(false);
                    deviceShopPaymentRequest.setCardToken(null);
                }
            }
        } else {
            deviceShopPaymentRequest.setExistingCard(false);
            deviceShopPaymentRequest.setRecurring(false);
            deviceShopPaymentRequest.setCardToken(null);
        }



        deviceShopPaymentRequest.setPaymentOption(mPaymentMethod);
        deviceShopPaymentRequest.setProductId(mDevice.getProductId());
        // SKU identifiers and the amount are sent only when a SKU is selected; otherwise the
        // request has none of them.
        if (mDevice.getSelectedSkuDetail() != null) {
            deviceShopPaymentRequest.setSkuDemandId(mDevice.getSelectedSkuDetail().getDemandId());
            deviceShopPaymentRequest.setSicCode(mDevice.getSelectedSkuDetail().getSicCode());
            deviceShopPaymentRequest.setSkuId(mDevice.getSelectedSkuDetail().getSkuId());
            deviceShopPaymentRequest.setAmount(amount);
        }
        // Quantity goes out as text; it is "0" if setQuantity was never called.
        deviceShopPaymentRequest.setQuantity(String.valueOf(quantity));
        return mDigitalRepository.payForDevice(deviceShopPaymentRequest).map(new Function<AutoPayManageResponseModel, Object>() {
            @Override
            public Object apply(AutoPayManageResponseModel deviceShopResponse) throws Exception {
                // A SUCCESS message, in any letter case, stores the order number and emits the
                // whole reply; anything else emits only the message. Subscribers tell the outcomes
                // apart by type.
                if (deviceShopResponse.getResponseMessage().equalsIgnoreCase("SUCCESS")) {
                    mOrderNumber = deviceShopResponse.getMOrderNumber();
                    return deviceShopResponse;
                } else
                    return deviceShopResponse.getResponseMessage();
            }
        });
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    void setDeliveryAddressModel(DeliveryAddressModel deliveryAddressModel) {
        this.mDeliveryAddressModel = deliveryAddressModel;
    }

    /**
     * Assignment is deferred: nothing is stored until the returned Observable is subscribed, and
     * each subscription stores the device again and emits it once before completing. Until then
     * getDevice returns the earlier device or null.
     */
    public Observable<Device> setDevice(final Device device) {
        return Observable.create(new ObservableOnSubscribe<Device>() {
            @Override
            public void subscribe(ObservableEmitter<Device> emitter) throws Exception {
                mDevice = device;
                emitter.onNext(device);
                emitter.onComplete();
            }
        });
    }

    public void setIsnNewCreditCard(boolean isnNewCreditCard) {
        this.isnNewCreditCard = isnNewCreditCard;
    }

    void setPaymentMethod(String paymentMethod) {
        this.mPaymentMethod = paymentMethod;
    }

    void setPaymentOption(DevicePaymentOption paymentOption) {
        this.mDevicePaymentOption = paymentOption;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setmStockType(int mStockType) {
        this.mStockType = mStockType;
    }
}
