/*
 * Declares the callbacks through which the device purchase screen receives data: linked accounts,
 * payment plans, specifications, the SKU image, SmartPay eligibility and availability, and order
 * validation results. It extends BaseView typed on DevicePurchaseContract$Presenter, pairing the
 * two interfaces.
 */
package ae.quavivik.smiles.devices.devicepurchase;

import ae.quavivik.smiles.BaseView;
import ae.quavivik.smiles.core.models.billpayment.paymentlinkedaccount.PaymentLinkedAccountResponse;
import ae.quavivik.smiles.core.models.devices.Device;
import ae.quavivik.smiles.core.models.devices.DevicePaymentOption;
import ae.quavivik.smiles.core.models.devices.SkuDetail;
import ae.quavivik.smiles.core.models.devices.validatedeviceorder.ValidateDeviceOrderResponse;

import android.util.SparseIntArray;

import java.util.ArrayList;

public interface DevicePurchaseContract$View extends BaseView<DevicePurchaseContract$Presenter> {

        void displayAccounts(PaymentLinkedAccountResponse paymentLinkedAccountResponse);

        void displayPaymentPlans(ArrayList<DevicePaymentOption> devicePaymentOptions);

        void displaySpecifications(Device device);

        void updateDeviceImage(SkuDetail selectedskuDetail);

        /**
         * Takes the account's list position, so the result can be matched to one account, together
         * with a message string for the not-eligible case.
         */
        void isUserEligibleForSmartPay(int accountPosition, boolean active, String notEligibleErrMsg);

        void isOneTimePaymentAvailable(SparseIntArray specialPriceIndices, int quantity);

        /**
         * Unlike isOneTimePaymentAvailable, which takes a SparseIntArray, this takes a single int
         * along with the quantity and the SmartPay flag.
         */
        void isSmartPayAvailable(int specialPriceIndices, int quantity, boolean isSmartPayEnabled);

        void onValidateDeviceOrderResult(ValidateDeviceOrderResponse response);
    }
