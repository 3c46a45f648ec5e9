/*
 * Builds the device list request for one category and leaves the fetching itself to
 * DigitalRepository.
 */
package ae.quavivik.smiles.devices.smart_phones;

import ae.quavivik.smiles.core.models.devices.GetDevicesRequest;
import ae.quavivik.smiles.core.models.devices.GetDevicesResponse;
import ae.quavivik.smiles.data.DigitalRepository;

import io.reactivex.Observable;

/**
 * Fetches the devices of one category.
 */
public class SmartPhonesBusiness {

    private final String mCategoryId;
    private DigitalRepository mDigitalRepository;

    public SmartPhonesBusiness(DigitalRepository digitalRepository, String categoryId) {
        mDigitalRepository = digitalRepository;
        mCategoryId = categoryId;
    }

    /**
     * Each call makes a new GetDevicesRequest tagged with the category id fixed at construction,
     * so one business object always asks for the same category.
     */
    public Observable<GetDevicesResponse> getDevices() {
        GetDevicesRequest getDevicesRequest = new GetDevicesRequest();
        getDevicesRequest.setDeviceCategory(mCategoryId);
        return mDigitalRepository.getAllShopDevices(getDevicesRequest);
    }
}
