/*
 * Connects the device-purchase view to a business object that does the actual data work. Most
 * request methods follow the same pattern: show progress, raise the Espresso idling counter, run
 * the business call on the io scheduler, and deliver the result or error to view callbacks on the
 * main thread. Every subscription goes into one CompositeDisposable, which unSubscribe disposes.
 * The business object is set through an injected method after construction, and the request
 * methods dereference it. getDeviceSpecifications starts getPaymentPlans, which fetches accounts
 * on success, and checkAvailability starts an eligibility check when contract stock exists.
 */
package ae.quavivik.smiles.devices.devicepurchase;

import ae.quavivik.smiles.core.data.resources.ResourcesHelper;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.billpayment.PaymentAccount;
import ae.quavivik.smiles.core.models.devices.AvailabilityDetailsItem;
import ae.quavivik.smiles.core.models.devices.Device;
import ae.quavivik.smiles.core.models.devices.DeviceCheckAvailabilityResponse;
import ae.quavivik.smiles.core.models.devices.SkuDetail;
import ae.quavivik.smiles.core.models.devices.validatedeviceorder.ValidateDeviceOrderRequest;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import android.util.SparseIntArray;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

public class DevicePurchasePresenter implements DevicePurchaseContract$Presenter {


    /**
     * Receives every result and error callback; set once in the constructor.
     */
    private final DevicePurchaseContract$View view;
    /**
     * Collects all request subscriptions so that unSubscribe can dispose them together; once it is
     * disposed, RxJava disposes any later additions immediately.
     */
    private final CompositeDisposable subscriptions;
    /**
     * Stays null until the injected setter runs, and every request method reads it.
     */
    private DevicePurchaseBusiness devicePurchaseBusiness;

    @Inject
    public DevicePurchasePresenter(DevicePurchaseContract$View view) {
        this.view = view;
        subscriptions = new CompositeDisposable();
    }

    private DevicePurchaseBusiness getBusiness() {
        return devicePurchaseBusiness;
    }


    /**
     * Method-injected setter for the business object, named after its type rather than with a set
     * prefix.
     */
    @Inject
    public void DevicePurchaseBusiness(DevicePurchaseBusiness devicePurchaseBusiness) {
        this.devicePurchaseBusiness = devicePurchaseBusiness;
    }

    @Override
    public void checkAvailability(DeviceCheckAvailabilityResponse availabilityResponse, PaymentAccount defaultAccount) {
        // With no response or an empty list, neither availability callback reaches the view.
        if (availabilityResponse == null || availabilityResponse.getAvailabilityDetails() == null || availabilityResponse.getAvailabilityDetails().isEmpty())
            return;

        //Sort By Stock Type
        try {
            // Sorts the response's own list in place, ascending by stock type, so the loop sees
            // lower stock types first; that order decides which stock type smart pay reports. If
            // sorting throws (for example on an unmodifiable list), the trace is printed and the
            // loop runs in the original order.
            Collections.sort(availabilityResponse.getAvailabilityDetails(), (item1, item2) -> Integer.compare(item1.getStockType(), item2.getStockType()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Maps each stock type with non-contract stock to its quantity; a later item with the same
        // stock type overwrites the earlier entry.
        SparseIntArray oneTimeStockTypeMap = new SparseIntArray();
        int maxOnTimePaymentAvailability = 0;

        // Reported as the smart-pay stock type when no item has contract stock.
        int smartPayStockType = 2;
        int maxSmartPayAvailability = 0;
        for (AvailabilityDetailsItem availabilityDetailsItem : availabilityResponse.getAvailabilityDetails()) {
            //Check One Time given Payment
            if (availabilityDetailsItem.getQuantityNonContract() > 0) {
                // Example: non-contract quantities 3, 7 and 2 give a maximum of 7.
                maxOnTimePaymentAvailability = Math.max(maxOnTimePaymentAvailability, availabilityDetailsItem.getQuantityNonContract());
                oneTimeStockTypeMap.put(availabilityDetailsItem.getStockType(), availabilityDetailsItem.getQuantityNonContract());
            }

            //check SmartPay Availability
            if (availabilityDetailsItem.getQuantityContract() > 0 && maxSmartPayAvailability <= 0) {
                smartPayStockType = availabilityDetailsItem.getStockType();
                maxSmartPayAvailability = Math.max(maxSmartPayAvailability, availabilityDetailsItem.getQuantityContract());
            }
        }
        // Called for every non-empty list, even when no item had non-contract stock, in which case
        // it passes an empty map and 0.
        view.isOneTimePaymentAvailable(oneTimeStockTypeMap, maxOnTimePaymentAvailability);

        if (maxSmartPayAvailability <= 0)
            view.isSmartPayAvailable(maxSmartPayAvailability, smartPayStockType ,false);
        else {
            // Eligibility is answered separately through isUserEligibleForSmartPay; this call only
            // starts the request.
            checkEligibility(maxSmartPayAvailability, defaultAccount);
            view.isSmartPayAvailable(maxSmartPayAvailability, smartPayStockType,true);
        }
    }

    @Override
    public void checkEligibility(final int maxSmartPayAvailability, PaymentAccount account) {
        view.showProgressbar();
        EspressoIdlingResource.increment();
        // The work is subscribed on io and observed on the main thread. doOnTerminate runs on
        // completion or error, and it decrements the idling counter only when the counter is not
        // already idle, so it never goes below idle.
        subscriptions.add(devicePurchaseBusiness.checkDeviceEligibility(account).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnTerminate(() -> {
            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                EspressoIdlingResource.decrement();
            }
        }).subscribe(integer -> {
            view.dismissProgress();
            // The emitted value is either a Boolean eligibility flag, passed with no message, or a
            // String, passed as the message with eligibility false.
            if (integer instanceof Boolean)
                view.isUserEligibleForSmartPay(maxSmartPayAvailability, (Boolean) integer, null);
            else
                view.isUserEligibleForSmartPay(maxSmartPayAvailability, false, (String) integer);

        }, throwable -> {
            // A failed request is reported as not eligible, with no message.
            view.dismissProgress();
            view.isUserEligibleForSmartPay(maxSmartPayAvailability, false, null);
        }));
    }

    @Override
    public void getAccounts() {
        // If any of the stored msisdn, auth token or device id is empty, the method returns
        // silently: no progress is shown and no request is made.
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty() ||
                SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;

        view.showProgressbar();
        EspressoIdlingResource.increment();
        subscriptions.add(devicePurchaseBusiness.getPaymentAccounts().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnTerminate(() -> {
            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                EspressoIdlingResource.decrement();
            }
        }).subscribe(paymentLinkedAccountResponse -> {
            view.dismissProgress();
            if (paymentLinkedAccountResponse != null) {
                // A null responseMessage means success and the accounts are shown; otherwise the
                // message appears in an error dialog. A null response only dismisses progress.
                if (paymentLinkedAccountResponse.getResponseMessage() == null)
                    view.displayAccounts(paymentLinkedAccountResponse);
                else {
                    view.showErrorDialog(paymentLinkedAccountResponse.getResponseMessage());
                }
            }
        }, throwable -> {
            view.dismissProgress();
            view.showGeneralError();
        }));
    }


    public SkuDetail getCurrentSkuDetails() {
        return devicePurchaseBusiness.getCurrentSkuDetails();
    }

    public Device getDevice() {
        return getBusiness().getDevice();
    }

    @Override
    public void getDeviceSpecifications() {
        // Plans load asynchronously, so the specifications are displayed before the plans arrive.
        getPaymentPlans();
        view.displaySpecifications(getBusiness().getDevice());
    }

    @Override
    public void getPaymentPlans() {

        view.showProgressbar();
        EspressoIdlingResource.increment();
        subscriptions.add(devicePurchaseBusiness.getPaymentPlans().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnTerminate(() -> {
            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                EspressoIdlingResource.decrement();
            }
        }).subscribe(paymentPlans -> {
            view.dismissProgress();
            // The device image is refreshed from the current SKU details on both the success and
            // failure paths.
            view.updateDeviceImage(devicePurchaseBusiness.getCurrentSkuDetails());
            // A successful plan list arrives as an ArrayList; any other value is treated as an
            // error and its toString text is shown.
            if (paymentPlans instanceof ArrayList)
                view.displayPaymentPlans((ArrayList) paymentPlans);
            else {
                view.showErrorDialog(paymentPlans.toString());
            }
            // Accounts are fetched after any emitted plan result, including the error-dialog case,
            // but not after a failed request.
            getAccounts();
        }, throwable -> {
            view.dismissProgress();
            view.updateDeviceImage(devicePurchaseBusiness.getCurrentSkuDetails());
            view.showGeneralError();
        }));

    }

    @Override
    public void getResources() {
        // Runs without a progress indicator and ignores failures; only a non-empty resource list
        // is passed to ResourcesHelper.
        EspressoIdlingResource.increment();
        subscriptions.add(devicePurchaseBusiness.getResources().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnTerminate(() -> {
            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                EspressoIdlingResource.decrement();
            }
        }).subscribe(resourceResponse -> {
            if (resourceResponse != null && resourceResponse.getResources() != null && !resourceResponse.getResources().isEmpty()) {
                ResourcesHelper.extractResources(resourceResponse.getResources());
            }
        }, throwable -> {

        }));
    }

    @Override
    public boolean isSmartPayEnabled() {
        return devicePurchaseBusiness.isSmartPayEnabled();
    }


    @Override
    public void logBuyDevices(int thId, String messageText, String additionalInfo) {
        // Logs the action without waiting on it: both the response and any error are discarded.
        EspressoIdlingResource.increment();
        subscriptions.add(devicePurchaseBusiness.logBuyDevices(thId, messageText, additionalInfo).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnTerminate(() -> {
            if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                EspressoIdlingResource.decrement();
            }
        }).subscribe(basicResponse -> {

        }, throwable -> {

        }));
    }


    public void setSelectedDevice(Device device) {
        getBusiness().setDevice(device);
    }

    /**
     * Registers this presenter with its view; the members injector calls it during injection.
     */
    @Inject
    @Override
    public void setupListeners() {
        view.setPresenter(this);
    }

    @Override
    public void unSubscribe() {
        // Cancels all pending requests so that no further callbacks reach the view; because a
        // disposed CompositeDisposable rejects later additions, requests made after this are
        // disposed at once.
        subscriptions.dispose();
    }

    @Override
    public void validateDeviceOrder(ValidateDeviceOrderRequest request) {
        // Same stored-credentials precondition as getAccounts: if any value is empty, nothing
        // happens.
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty() ||
                SharedPreferencesManager.getInstance().getDeviceId().isEmpty())
            return;

        view.showProgressbar();
        EspressoIdlingResource.increment();
        subscriptions.add(devicePurchaseBusiness.validateDeviceOrder(request)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                }).subscribe(validateDeviceOrderResponse -> {
                    view.dismissProgress();
                    // A null response only dismisses progress.
                    if (validateDeviceOrderResponse != null) {
                        view.onValidateDeviceOrderResult(validateDeviceOrderResponse);
                    }
                }, throwable -> {
                    view.dismissProgress();
                    view.showGeneralError();
                }));
    }

}
