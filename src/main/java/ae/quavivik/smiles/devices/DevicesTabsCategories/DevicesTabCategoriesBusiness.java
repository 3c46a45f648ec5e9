/*
 * Fetches device categories from the repository using an empty request. Each response maps to a
 * single value: the category list when the response message is null, otherwise the message itself.
 * Because the result type is Object, callers must tell the two cases apart.
 */
package ae.quavivik.smiles.devices.DevicesTabsCategories;

import ae.quavivik.smiles.core.models.devices.DevicesCategoriesRequest;
import ae.quavivik.smiles.core.models.devices.DevicesCategoriesResponse;
import ae.quavivik.smiles.data.DigitalRepository;

import io.reactivex.Observable;

public class DevicesTabCategoriesBusiness {

    private DigitalRepository mDigitalRepository;


    public DevicesTabCategoriesBusiness(DigitalRepository repository) {
        mDigitalRepository = repository;
    }

    public Observable<Object> getDevicesCategories() {

        DevicesCategoriesRequest request = new DevicesCategoriesRequest();

        return mDigitalRepository.getDevicesCategories(request)
                .map((DevicesCategoriesResponse devicesCategoriesResponse) -> {
                    if (devicesCategoriesResponse.getResponseMessage() == null)
                        return devicesCategoriesResponse.getDeviceCategory();
                    else {
                        return devicesCategoriesResponse.getResponseMessage();
                    }
                });
    }
}
