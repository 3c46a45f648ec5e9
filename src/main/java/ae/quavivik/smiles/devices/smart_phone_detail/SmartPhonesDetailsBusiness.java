/*
 * Holds the state behind a phone detail screen and gets its data through DigitalRepository.
 * getDeviceOnProductId fills the shared SKU list and merges the response into the Device passed to
 * setDevice, so setDevice must be called before any method that reads the device.
 * addAvailabilityToMap records stock for each SIC code, and checkDeviceAvailability reads those
 * records for the currently selected SKU. The two getAllStorage overloads group SKU properties by
 * key for display. The overload that takes a selection also moves the current SKU to the first SKU
 * that matches it, and buy logging, notify-me and availability lookups then use that SKU.
 */
package ae.quavivik.smiles.devices.smart_phone_detail;

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.BaseResponse;
import ae.quavivik.smiles.core.models.devices.AvailabilityDetailsItem;
import ae.quavivik.smiles.core.models.devices.Device;
import ae.quavivik.smiles.core.models.devices.DeviceCheckAvailabilityResponse;
import ae.quavivik.smiles.core.models.devices.DeviceDetailsRequestModel;
import ae.quavivik.smiles.core.models.devices.DevicesLoggingRequest;
import ae.quavivik.smiles.core.models.devices.MultipleAvailabilitiesRequest;
import ae.quavivik.smiles.core.models.devices.MultipleAvailabilitiesResponse;
import ae.quavivik.smiles.core.models.devices.NotifyMeRequest;
import ae.quavivik.smiles.core.models.devices.NotifyMeResponse;
import ae.quavivik.smiles.core.models.devices.SkuCoreProperties;
import ae.quavivik.smiles.core.models.devices.SkuDetail;
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest;
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventResponse;
import ae.quavivik.smiles.core.models.home.resources.ResourceRequest;
import ae.quavivik.smiles.core.models.home.resources.ResourceResponse;
import ae.quavivik.smiles.data.DigitalRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class SmartPhonesDetailsBusiness {
    private DigitalRepository mDigitalRepository;
    /**
     * Replaced as a whole by getDeviceOnProductId when the response carries SKUs; every SKU lookup
     * here walks this list in server order.
     */
    private ArrayList<SkuDetail> mSkuDetails = new ArrayList<>();
    private final String mCategoryId;
    /**
     * Selected SKU; set to the first SKU on the first successful load and moved by
     * getAllStorage(ArrayList). Methods that read its SIC code or points throw while it is still
     * null.
     */
    private SkuDetail currentSkuDetail;
    private SkuCoreProperties selectedColor;
    /**
     * Maps a SIC code to the in-stock flag computed by addAvailabilityToMap;
     * checkDeviceAvailability treats a missing key as out of stock.
     */
    private HashMap<String, Boolean> mAvailabilityMap;
    /**
     * Maps a SIC code to its raw availability items, kept so checkDeviceAvailability can recount
     * them for SKUs without payment options.
     */
    private HashMap<String, DeviceCheckAvailabilityResponse> mAvailabilityResponsesMap;
    private Device mDevice;
    /**
     * Correlation id shared by every buy log of this instance; null until logBuyDevices first
     * runs.
     */
    private String loggingUuid;
    private List<SkuCoreProperties> selectedStorage;

    public SmartPhonesDetailsBusiness(DigitalRepository digitalRepository, String categoryId) {
        mDigitalRepository = digitalRepository;
        mCategoryId = categoryId;
        mAvailabilityMap = new HashMap<>();
        mAvailabilityResponsesMap = new HashMap<>();
    }

    /**
     * Records stock for one SIC code in both maps and overwrites any earlier entry for the same
     * code. A null or empty list leaves both quantities at zero, so the code is stored as out of
     * stock, with that list as its details.
     */
    public void addAvailabilityToMap(String sic, List<AvailabilityDetailsItem> availabilityDetailsItems) {
        boolean inStock = false;
        int quantityContract = 0, quantityNonContract = 0;
        if (availabilityDetailsItems != null && !availabilityDetailsItems.isEmpty()) {

            try {
                // Sorts the caller's list in place by stock type, ascending, so the loop below
                // sees lower stock types first; a failure while sorting is only printed, and the
                // loop uses the unsorted order.
                Collections.sort(availabilityDetailsItems, (p1, p2) ->
                        Integer.compare(p1.getStockType(), p2.getStockType()));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Each quantity keeps the first positive value it meets and never drops below zero.
            // For example, items sorted as (type 1: non-contract 0, contract 3) and (type 2:
            // non-contract 5, contract 7) give non-contract 5 and contract 3.
            for (AvailabilityDetailsItem item : availabilityDetailsItems) {
                if (quantityNonContract <= 0)
                    quantityNonContract = Math.max(quantityNonContract, item.getQuantityNonContract());
                if (quantityContract <= 0)
                    quantityContract = Math.max(quantityContract, item.getQuantityContract());
            }
        }
        // Contract stock counts only when SmartPay is enabled and the devices_smartpay feature is
        // not marked non-eligible; otherwise only non-contract stock makes the SIC code available,
        // so contract 3 with non-contract 0 is out of stock.
        if (SharedPreferencesManager.getInstance().isSmartPayEnabled() && !SharedPreferencesManager.getInstance().checkNonEligibleFeatures("devices_smartpay"))
            inStock = (quantityContract > 0 || quantityNonContract > 0);
        else inStock = quantityNonContract > 0;
        DeviceCheckAvailabilityResponse deviceCheckAvailabilityResponse = new DeviceCheckAvailabilityResponse();
        deviceCheckAvailabilityResponse.setAvailabilityDetails(availabilityDetailsItems);
        mAvailabilityResponsesMap.put(sic, deviceCheckAvailabilityResponse);
        mAvailabilityMap.put(sic, inStock);
    }

    /**
     * Requests stock for every loaded SKU in one call, with SIC codes in list order; before any
     * successful load the list is empty, and so is the request.
     */
    public Observable<MultipleAvailabilitiesResponse> checkAvailabilityFormServer() {
        ArrayList<String> sicCodes = new ArrayList<>();
        MultipleAvailabilitiesRequest multipleAvailabilitiesRequest = new MultipleAvailabilitiesRequest();
        for (SkuDetail skuDetail : mSkuDetails) sicCodes.add(skuDetail.getSicCode());
        multipleAvailabilitiesRequest.setSicCodes(sicCodes);
        return mDigitalRepository.getMultipleAvaialabilities(multipleAvailabilitiesRequest);
    }

    /**
     * The work runs on each subscription, not when this method is called, and emits exactly one
     * Boolean and then completes. A null current SKU throws inside the emitter, and RxJava passes
     * that to the subscriber as an error.
     */
    public Observable<Object> checkDeviceAvailability() {
        return Observable.create(emitter -> {
            // SKUs without payment options are judged from the stored raw items and count contract
            // stock whatever the SmartPay setting; SKUs with options use the flag from
            // addAvailabilityToMap.
            if (currentSkuDetail.getDevicePaymentOptions() == null || currentSkuDetail.getDevicePaymentOptions().isEmpty()) {
                DeviceCheckAvailabilityResponse deviceCheckAvailabilityResponse = mAvailabilityResponsesMap.get(currentSkuDetail.getSicCode());
                if (deviceCheckAvailabilityResponse != null && deviceCheckAvailabilityResponse.getAvailabilityDetails() != null && !deviceCheckAvailabilityResponse.getAvailabilityDetails().isEmpty()) {
                    int quantityContract = 0, quantityNonContract = 0;
                    // Stops at the first item with positive non-contract stock, or at the first
                    // item with zero non-contract but positive contract stock; either way the
                    // result is true, and all-zero items give false.
                    for (AvailabilityDetailsItem item : deviceCheckAvailabilityResponse.getAvailabilityDetails()) {
                        quantityNonContract = Math.max(quantityNonContract, item.getQuantityNonContract());
                        if (quantityNonContract > 0) break;
                        quantityContract = Math.max(quantityContract, item.getQuantityContract());
                        if (quantityContract > 0) break;
                    }
                    emitter.onNext(quantityContract > 0 || quantityNonContract > 0);
                    emitter.onComplete();
                } else {
                    emitter.onNext(false);
                    emitter.onComplete();
                }
            } else {
                // This null check must come first because the next branch unboxes the stored
                // Boolean; a SIC code never passed to addAvailabilityToMap counts as unavailable.
                if (mAvailabilityMap != null && mAvailabilityMap.get(currentSkuDetail.getSicCode()) == null) {
                    emitter.onNext(false);
                    emitter.onComplete();
                } else if (mAvailabilityMap != null && mAvailabilityMap.get(currentSkuDetail.getSicCode())) {
                    emitter.onNext(true);
                    emitter.onComplete();
                } else {
                    emitter.onNext(false);
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Returns HashMap
     *
     * @return HashMap<String, TreeSet < SkuCoreProperties>>
     */
    public HashMap<String, TreeSet<SkuCoreProperties>> getAllStorage() {
        HashMap<String, TreeSet<SkuCoreProperties>> mHashMap = new HashMap<>();
        HashMap<String, SkuCoreProperties> mapNew = new HashMap<>();
        // Builds a map from key to the distinct values found across all SKUs; properties with a
        // null key are skipped, and SKUs without properties add nothing.
        for (SkuDetail skuDetail : mSkuDetails) {
            if (skuDetail.getSkuCoreProperties() != null) {
                for (SkuCoreProperties skuCoreProperties : skuDetail.getSkuCoreProperties()) {
                    if (skuCoreProperties.getKey() != null) {
                        if (mHashMap.containsKey(skuCoreProperties.getKey())) {
                            TreeSet<SkuCoreProperties> skuCoreProperties1 = mHashMap.get(skuCoreProperties.getKey());
                            boolean matchFound = false;
                            if (skuCoreProperties1 != null) {
                                for (SkuCoreProperties properties : skuCoreProperties1) {
                                    // Two Colour properties that both have colour codes match on
                                    // the code, ignoring case; any other pair matches only when
                                    // both values are non-empty and equal, ignoring case. So two
                                    // Colour entries with code #000 but different names count as
                                    // one colour, and the first one seen is kept.
                                    if (!StringUtils.isEmpty(skuCoreProperties.getKey()) & skuCoreProperties.getKey().equalsIgnoreCase("Colour") && !StringUtils.isEmpty(properties.getKey()) && properties.getKey().equalsIgnoreCase("Colour") && !StringUtils.isEmpty(skuCoreProperties.getColorCode()) && !StringUtils.isEmpty(properties.getColorCode()) ? skuCoreProperties.getColorCode().equalsIgnoreCase(properties.getColorCode()) : !StringUtils.isEmpty(skuCoreProperties.getValue()) && !StringUtils.isEmpty(properties.getValue()) && skuCoreProperties.getValue().equalsIgnoreCase(properties.getValue())) {
                                        matchFound = true;
                                        break;
                                    }
                                }
                                // Only the first property with each distinct value is kept; the
                                // TreeSet also drops an element that compares equal to one already
                                // present under the natural ordering of SkuCoreProperties.
                                if (!matchFound) {
                                    skuCoreProperties1.add(skuCoreProperties);
                                }
                            }
                        } else {
                            // The first property seen for a key starts its set, so no duplicate
                            // check is needed.
                            TreeSet<SkuCoreProperties> skuCoreProperties1 = new TreeSet<>();
                            skuCoreProperties1.add(skuCoreProperties);
                            mHashMap.put(skuCoreProperties.getKey(), skuCoreProperties1);
                        }
                    }
                }

            }
        }
        return mHashMap;
    }

    /**
     * Returns SkuDetail
     *
     * @return SkuDetail
     */
    public SkuDetail getCurrentSkuDetail() {
        return currentSkuDetail;
    }

    /**
     * Returns Device
     *
     * @return Device
     */
    public Device getDevice() {
        return mDevice;
    }

    /**
     * @param productId product id
     * @return Observable
     */
    public Observable<Device> getDeviceOnProductId(String productId) {
        // Requests details for the product within the category this instance was built with.
        DeviceDetailsRequestModel deviceDetailsRequestModel = new DeviceDetailsRequestModel();
        deviceDetailsRequestModel.setProductId(productId);
        deviceDetailsRequestModel.setDeviceCategory(mCategoryId);
        return mDigitalRepository.getDeviceDetails(deviceDetailsRequestModel)
                .map(response -> {
                    // The response is merged into the Device from setDevice only when it carries
                    // SKUs; a response without SKUs leaves the device and the SKU list untouched.
                    // A null device makes this map step throw, which fails the stream.
                    if (response.getSkuDetails() != null) {
                        mDevice.setSkuDetails(response.getSkuDetails());
                        mDevice.setDeviceFeatures(response.getDeviceFeatures());
                        // Product id, brand and name are overwritten only by non-null values;
                        // features, preorder and drop-shipping fields always take the response's
                        // values, null included.
                        if (response.getProductId() != null) {
                            mDevice.setProductId(response.getProductId());
                        }
                        if (response.getBrand() != null) {
                            mDevice.setBrand(response.getBrand());
                        }
                        if (response.getName() != null) {
                            mDevice.setName(response.getName());
                        }
                        mDevice.setPreorderable(response.isPreorderable());
                        mSkuDetails = response.getSkuDetails();
                        // The first SKU becomes current only when nothing is selected yet, so a
                        // reload keeps the earlier SkuDetail object even though the list now holds
                        // new ones.
                        if (mSkuDetails != null && !mSkuDetails.isEmpty() && currentSkuDetail == null) {
                            currentSkuDetail = mSkuDetails.get(0);
                            mDevice.setSelectedSkuDetail(currentSkuDetail);
                        }
                        mDevice.setDropShippingFlag(response.getDropShippingFlag());
                        mDevice.setDropShippingSeller(response.getDropShippingSeller());
                    }
                    // Emits the server response itself, not the merged device.
                    return response;
                });
    }

    /**
     * Returns String
     *
     * @return String
     */
    public String getLoggingUuid() {
        return loggingUuid;
    }

    /**
     * Sends an empty resource request.
     */
    public Observable<ResourceResponse> getResources() {
        ResourceRequest request = new ResourceRequest();
        return mDigitalRepository.getResources(request);
    }

    /**
     * Returns SkuCoreProperties
     *
     * @return SkuCoreProperties
     */
    public SkuCoreProperties getSelectedColor() {
        return selectedColor;
    }

    /**
     * Returns List of SkuCoreProperties
     *
     * @return List<SkuCoreProperties>
     */
    public List<SkuCoreProperties> getSelectedStorage() {
        return selectedStorage;
    }

    /**
     * Returns Observable of HashMap
     *
     * @return Observable<HashMap<String, TreeSet < SkuCoreProperties>>>
     */
    Observable<HashMap<String, TreeSet<SkuCoreProperties>>> getStorageOnValues(ArrayList<SkuCoreProperties> skuCoreProperties) {
        // Grouping runs on subscription, so the current SKU changes only when the observable is
        // subscribed, and again on each subscription.
        return Observable.create(emitter -> {
            HashMap<String, TreeSet<SkuCoreProperties>> storage = getAllStorage(skuCoreProperties);
            emitter.onNext(storage);
            emitter.onComplete();
        });
    }

    /**
     * Returns DeviceCheckAvailabilityResponse
     *
     * @return DeviceCheckAvailabilityResponse
     */
    public DeviceCheckAvailabilityResponse getmDeviceCheckAvailabilityResponse() {
        // Returns null when no availability was recorded for the current SKU's SIC code.
        return mAvailabilityResponsesMap.get(currentSkuDetail.getSicCode());
    }

    public Observable<BaseResponse> logBuyDevices(String color, String capacity) {
        DevicesLoggingRequest devicesLoggingRequest = new DevicesLoggingRequest();
        // The id is created once and then reused, so every buy log from this instance shares one
        // correlation id.
        if (loggingUuid == null) {
            loggingUuid = UUID.randomUUID().toString();
        }
        // Status and delivery method are always sent as zero; points come from the current SKU, so
        // a SKU must be selected before this call.
        devicesLoggingRequest.setStatus(0L);
        devicesLoggingRequest.setCorrelationId(loggingUuid);
        devicesLoggingRequest.setModel(mDevice.getName());
        devicesLoggingRequest.setBrand(mDevice.getBrand());
        devicesLoggingRequest.setCapacity(capacity);
        devicesLoggingRequest.setColor(color);
        devicesLoggingRequest.setPoints(currentSkuDetail.getPointsWithVat());
        devicesLoggingRequest.setDeliveryMethod(0L);
        return mDigitalRepository.logBuyDevices(devicesLoggingRequest);
    }

    /**
     * The selected type is sent in the request's email field.
     */
    public Observable<Object> notifyMe(String selectedType, String mobileNumber, String color, String capacity) {
        NotifyMeRequest request = new NotifyMeRequest();
        request.setEmail(selectedType);
        request.setMobileNumber(mobileNumber);
        request.setBrand(mDevice.getBrand());
        request.setModel(mDevice.getName());
        request.setStorage(capacity);
        request.setSic(currentSkuDetail.getSicCode());
        request.setColor(color);
        // Emits Boolean true when the response code is 0000000 and the server's response message
        // otherwise, so subscribers must tell success from failure by the type of the emitted
        // value.
        return mDigitalRepository.notifyMe(request)
                .map(notifyMeResponse -> notifyMeResponse.getResponseCode() != null && notifyMeResponse.getResponseCode().equals("0000000") ? true : notifyMeResponse.getResponseMessage());
    }

    /**
     * Register personalization event
     *
     * @param registerPersonalizationEventRequest event request to send
     * @return Observable
     */
    public Observable<RegisterPersonalizationEventResponse> registerPersonalizationEvent(RegisterPersonalizationEventRequest registerPersonalizationEventRequest) {
        return mDigitalRepository.registerPersonalizationEvent(registerPersonalizationEventRequest);
    }

    /**
     * Set Device
     *
     * @param device new reference of Device object
     */
    public void setDevice(Device device) {
        mDevice = device;
    }

    /**
     * Set selected color
     *
     * @param selectedColor new SkuCoreProperties
     */
    public void setSelectedColor(SkuCoreProperties selectedColor) {
        this.selectedColor = selectedColor;
    }

    /**
     * Set Storage
     *
     * @param skuCoreProperties List<SkuCoreProperties>
     */
    public void setStorage(List<SkuCoreProperties> skuCoreProperties) {
        selectedStorage =  skuCoreProperties;
    }

    /**
     * Returns HashMap
     *
     * @return HashMap<String, TreeSet < SkuCoreProperties>>
     */
    public HashMap<String, TreeSet<SkuCoreProperties>> getAllStorage(ArrayList<SkuCoreProperties> allSkuCoreProperties) {
        // Keeps only SKUs that contain every selected property, as decided by
        // SkuCoreProperties.equals, and collects their other properties by key. With the selection
        // Colour Black and SKUs S1 (Black, 128), S2 (Black, 256) and S3 (White, 128), S1 and S2
        // qualify, the result maps Storage to 128 and 256, and S1 becomes current. An empty
        // selection lets every SKU with properties qualify but returns an empty map.
        HashMap<String, TreeSet<SkuCoreProperties>> mHashMap = new HashMap<>();
        boolean isDefaultSkudetail = false;
        for (SkuDetail skuDetail : mSkuDetails) {
            if (skuDetail.getSkuCoreProperties() != null) {
                int numberOfMatches = 0;
                TreeSet<SkuCoreProperties> tempSkuCoreProperties = new TreeSet<>();
                TreeSet<String> matchedKeys = new TreeSet<>();
                // Each selected property is compared with each SKU property, and numberOfMatches
                // counts every equal pair; a SKU qualifies when that count equals the size of the
                // selection.
                for (SkuCoreProperties skuCoreProperties : allSkuCoreProperties) {
                    for (SkuCoreProperties skuCoreProperties1 : skuDetail.getSkuCoreProperties()) {
                        // A matched property is removed here, but a later selected property that
                        // it does not equal adds it back; recording its key lets the filter below
                        // drop it again. For the selection A, B and a SKU with A, B, C, the set
                        // ends as A and C, and only C survives.
                        if (skuCoreProperties1.equals(skuCoreProperties)) {
                            numberOfMatches++;
                            tempSkuCoreProperties.remove(skuCoreProperties1);
                            matchedKeys.add(skuCoreProperties1.getKey());
                        } else {
                            tempSkuCoreProperties.add(skuCoreProperties1);
                        }
                    }
                }
                if (numberOfMatches == allSkuCoreProperties.size()) {
                    for (SkuCoreProperties skuCoreProperties : tempSkuCoreProperties) {
                        // Drops properties whose key was part of the selection, so only the other
                        // keys are offered.
                        if (!matchedKeys.contains(skuCoreProperties.getKey())) {
                            if (mHashMap.containsKey(skuCoreProperties.getKey())) {
                                TreeSet<SkuCoreProperties> hashSet = mHashMap.get(skuCoreProperties.getKey());
                                if (hashSet != null && !hashSet.contains(skuCoreProperties)) {
                                    hashSet.add(skuCoreProperties);
                                }
                            } else {
                                TreeSet<SkuCoreProperties> hashSet = new TreeSet<>();
                                hashSet.add(skuCoreProperties);
                                mHashMap.put(skuCoreProperties.getKey(), hashSet);
                            }
                        }
                    }
                    // The first qualifying SKU in list order becomes current and is pushed to the
                    // device, which must not be null at this point.
                    if (!isDefaultSkudetail) {
                        currentSkuDetail = skuDetail;
                        mDevice.setSelectedSkuDetail(currentSkuDetail);
                        isDefaultSkudetail = true;
                    }
                }
            }
        }
        return mHashMap;
    }
}
