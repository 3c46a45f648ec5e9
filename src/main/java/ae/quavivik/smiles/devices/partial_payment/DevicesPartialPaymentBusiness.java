/*
 * Keeps the choices for one device purchase and turns them into repository calls. The setters
 * store card, device, payment option, points, address, stock type, quantity and amount.
 * payDevicePrice then reads all of them into one DeviceShopPaymentRequest and, on success, saves
 * the order number that getmOrderNumber returns. getCreditCards and payDevicePrice emit either the
 * response object or its message string, so subscribers must check the emitted type. logBuyDevices
 * reports a payment result using the stored payment method.
 */
package ae.quavivik.smiles.devices.partial_payment;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.BaseResponse;
import ae.quavivik.smiles.core.models.devices.DeliveryAddressModel;
import ae.quavivik.smiles.core.models.devices.Device;
import ae.quavivik.smiles.core.models.devices.DevicePaymentOption;
import ae.quavivik.smiles.core.models.devices.DeviceShopPaymentRequest;
import ae.quavivik.smiles.core.models.devices.DevicesLoggingRequest;
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoRequest;
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse;
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard;
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsRequest;
import ae.quavivik.smiles.data.DigitalRepository;

import io.reactivex.Observable;

public class DevicesPartialPaymentBusiness {
    private DigitalRepository mDigitalRepository;
    private CreditCard creditCard;
    private Device mDevice;
    private String mPaymentMethod;
    private String amount;
    private int quantity;
    private long mPoints;
    private Long cashToPointsValue;
    private boolean isnNewCreditCard;
    private DevicePaymentOption mDevicePaymentOption;
    private String mCardToken;
    private DeliveryAddressModel mDeliveryAddressModel;
    private String mOrderNumber;
    private int mStockType;
    private final String deviceCategory;

    /**
     * deviceCategory is fixed for the life of the instance and copied into every payment request.
     */
    public DevicesPartialPaymentBusiness(DigitalRepository mDigitalRepository, String deviceCategory) {
        this.mDigitalRepository = mDigitalRepository;
        this.deviceCategory = deviceCategory;
    }

    /**
     * Boxed, so it returns null until setCashToPointsValue is called.
     */
    Long getCashToPointsValue() {
        return cashToPointsValue;
    }

    public Observable<Object> getCreditCards() {
        GetCreditCardsRequest getCreditCardsRequest = new GetCreditCardsRequest();
        getCreditCardsRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        getCreditCardsRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
        // A null response message marks success, and the full response is emitted; otherwise only
        // the message String is emitted, which is why the type is Observable<Object>.
        return mDigitalRepository.getCreditCards(getCreditCardsRequest).map(getCreditCardsResponse -> {
            if (getCreditCardsResponse.getResponseMessage() == null)
                return getCreditCardsResponse;
            else
                return getCreditCardsResponse.getResponseMessage();
        });
    }

    public Device getDevice() {
        return mDevice;
    }



    Observable<PaymentInfoResponse> getPaymentInfo() {
        PaymentInfoRequest request = new PaymentInfoRequest();
        request.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        request.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
        request.setPaymentItemType(8);
        request.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
        return mDigitalRepository.getPaymentInfo(request);
    }

    public String getPaymentMethod() {
        return mPaymentMethod;
    }

    String getmOrderNumber() {
        return mOrderNumber;
    }

    /**
     * Status is always 3 here; paymentResult is widened to long.
     */
    public Observable<BaseResponse> logBuyDevices(String correlationId, int paymentResult, String amount) {
        DevicesLoggingRequest devicesLoggingRequest = new DevicesLoggingRequest();
        devicesLoggingRequest.setCorrelationId(correlationId);
        devicesLoggingRequest.setStatus(3L);
        devicesLoggingRequest.setPaymentResult((long) paymentResult);
        devicesLoggingRequest.setAmount(amount);
        // mPaymentMethod must be numeric, for example "2" becomes 2L. A non-numeric value only
        // prints the trace, and the log is sent without a payment method.
        if (mPaymentMethod != null)
            try {
                devicesLoggingRequest.setPaymentMethod(Long.parseLong(mPaymentMethod));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        return mDigitalRepository.logBuyDevices(devicesLoggingRequest);
    }

    /**
     * setDeliveryAddressModel and setPaymentOption must have run, and the setDevice Observable
     * must have been subscribed, beforehand. The address, the payment option and the device are
     * dereferenced without null checks, and setDevice only stores the device once subscribed.
     */
    Observable<Object> payDevicePrice(String receiptNumber) {


        DeviceShopPaymentRequest deviceShopPaymentRequest = new DeviceShopPaymentRequest();
        deviceShopPaymentRequest.setAddressId(mDeliveryAddressModel.getId());
        deviceShopPaymentRequest.setDeliveryMethodId("1");
        // Zero points sends null, so no points portion is requested; 1500 would be sent as "1500".
        deviceShopPaymentRequest.setPoints(mPoints!=0?String.valueOf(mPoints):null);
        deviceShopPaymentRequest.setPreorderable(getDevice().isPreorderable());
        deviceShopPaymentRequest.setDeviceCategory(deviceCategory);
        deviceShopPaymentRequest.setStockType(mStockType);
        if(receiptNumber!=null&&!receiptNumber.isEmpty())
            deviceShopPaymentRequest.setPromoCode(receiptNumber);
        deviceShopPaymentRequest.setPreorderable(getDevice().isPreorderable());
        // The plan is chosen by comparing the option's description with the localized smart_pay
        // string. A match sends plan "2" with the option's demand id; anything else sends plan "1"
        // with the selected SKU's demand id, when a SKU is selected.
        if(mDevicePaymentOption.getPayTypeDesc().equals(mDigitalRepository.getResourceString(R.string.smart_pay))) {
            deviceShopPaymentRequest.setPaymentPlan("2");
            deviceShopPaymentRequest.setDemandId(mDevicePaymentOption.getDemandId());
        }
        else {
            if(mDevice.getSelectedSkuDetail()!=null)
                deviceShopPaymentRequest.setDemandId(mDevice.getSelectedSkuDetail().getDemandId());
            deviceShopPaymentRequest.setPaymentPlan("1");
        }
        // When the new-card flag is false, a stored token marks the card as existing and
        // recurring; with no token both are false and no token is sent.
        if (!isnNewCreditCard) {
            deviceShopPaymentRequest.setExistingCard(mCardToken != null);
            deviceShopPaymentRequest.setRecurring(mCardToken != null);
            deviceShopPaymentRequest.setCardToken(mCardToken);

        }else {
            // When the flag is true, a chosen CreditCard supplies its masked number as the token,
            // plus its id. Without one, existing and recurring are false and the token is null.
            if (creditCard!=null){
                deviceShopPaymentRequest.setExistingCard(true);
                deviceShopPaymentRequest.setRecurring(true);
                deviceShopPaymentRequest.setCardToken(creditCard.getMaskedCardNumber());
                deviceShopPaymentRequest.setCreditCardId(creditCard.getId());
            }else {
                deviceShopPaymentRequest.setExistingCard(false);
                deviceShopPaymentRequest.setRecurring(false);
                deviceShopPaymentRequest.setCardToken(null);
            }
        }
        deviceShopPaymentRequest.setPaymentOption(mPaymentMethod);
        deviceShopPaymentRequest.setProductId(mDevice.getProductId());
        // SKU demand id, SIC code, SKU id and the amount are only sent when a SKU is selected, so
        // without one the amount is left out too.
        if(mDevice.getSelectedSkuDetail() != null) {
            deviceShopPaymentRequest.setSkuDemandId(mDevice.getSelectedSkuDetail().getDemandId());
            deviceShopPaymentRequest.setSicCode(mDevice.getSelectedSkuDetail().getSicCode());
            deviceShopPaymentRequest.setSkuId(mDevice.getSelectedSkuDetail().getSkuId());
            deviceShopPaymentRequest.setAmount(amount);
        }
        // quantity is 0 unless setQuantity ran, which gives "0".
        deviceShopPaymentRequest.setQuantity(String.valueOf(quantity));
        return mDigitalRepository.payForDevice(deviceShopPaymentRequest).map(o -> {

            // Success is code "0000000" or message "SUCCESS", both compared ignoring case. The
            // order number is stored inside map, so it is only set once a subscriber receives the
            // response. A failure emits the message String instead.
            if ((o.getResponseCode() != null && (o.getResponseCode().equalsIgnoreCase("0000000")))
                    || (o.getResponseMessage()!=null&&o.getResponseMessage().equalsIgnoreCase("SUCCESS"))){
                mOrderNumber = o.getMOrderNumber();
                return o;
            } else {
                return o.getResponseMessage();
            }

        });
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    void setCashToPointsValue(Long cashToPointsValue) {
        this.cashToPointsValue = cashToPointsValue;
    }

    public void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public void setDeliveryAddressModel(DeliveryAddressModel deliveryAddressModel) {
        this.mDeliveryAddressModel = deliveryAddressModel;
    }

    /**
     * The device is assigned inside create, so nothing is stored until subscription; each
     * subscription stores it again and emits it once before completing.
     */
    public Observable<Device> setDevice(Device mDevice) {
        return Observable.create(emitter -> {
            this.mDevice = mDevice;
            emitter.onNext(mDevice);
            emitter.onComplete();
        });
    }

    void setIsnNewCreditCard(boolean isnNewCreditCard) {
        this.isnNewCreditCard = isnNewCreditCard;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.mPaymentMethod = paymentMethod;
    }

    void setPaymentOption(DevicePaymentOption mDevicePaymentOption) {
        this.mDevicePaymentOption = mDevicePaymentOption;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    void setmCardToken(String mCardToken) {
        this.mCardToken = mCardToken;
    }

    void setmPoints(long mPoints) {
        this.mPoints = mPoints;
    }

    void setmStockType(int mStockType) {
        this.mStockType = mStockType;
    }
}
