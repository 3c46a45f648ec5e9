/*
 * Operations the partial payment view calls on its presenter. They cover setters that record the
 * purchase choices, loaders for saved cards and payment info, a card count check, and
 * payDevicePrice to submit the order.
 */
package ae.quavivik.smiles.devices.partial_payment;

import ae.quavivik.smiles.BasePresenter;
import ae.quavivik.smiles.core.models.devices.DeliveryAddressModel;
import ae.quavivik.smiles.core.models.devices.Device;
import ae.quavivik.smiles.core.models.devices.DevicePaymentOption;
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard;

public interface DevicesPartialPaymentContract$Presenter extends BasePresenter {
    Long getCashToPointsValue();

    void getCreditCards();

    void getPaymentInfo();

    String getPaymentMethod();

    Device getmDevice();

    String getmOrderNumber();

    void payDevicePrice(String receiptNo,String paymentType,String papperFreeImageUrl);

    /**
     * Takes a primitive long, while getCashToPointsValue returns a Long that may be null.
     */
    void setCashToPointsValue(long cashToPointsValue);

    void setCreditCard(CreditCard lastCreditCard);

    void setDeliveryAddressModel(DeliveryAddressModel deliveryAddressModel);

    void setDevice(Device item);

    void setIsnNewCreditCard(boolean isnNewCreditCard);

    void setPaymentMethod(String payType);

    void setPaymentOption(DevicePaymentOption devicePaymentOption);

    /**
     * Quantity and amount are set together in one call.
     */
    void setQuantityAndAmount(int mQuantity, String amount);

    void setmPoints(long mPoints);

    void setmStockType(int reservedStockType);

    void validateCreditCardCount();
}
