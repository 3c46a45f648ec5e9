/*
 * Fetches devices for one category from the DigitalRepository, optionally narrowed to a brand and
 * to the last known price property, and keeps the latest response. Each emitted response goes
 * through setDevicesResponse, which stores it and clamps its selected price range into the default
 * range. The stored filter then supplies the price property for the next request.
 */
package ae.quavivik.smiles.devices.brands_filter;

import ae.quavivik.smiles.core.models.devices.Filter;
import ae.quavivik.smiles.core.models.devices.GetDevicesRequest;
import ae.quavivik.smiles.core.models.devices.GetDevicesResponse;
import ae.quavivik.smiles.data.DigitalRepository;

import io.reactivex.Observable;

public class SmartPhonesFilterBrandsBusiness {

    private final String mCategoryId;
    private DigitalRepository mDigitalRepository;
    private Filter filter;
    private GetDevicesResponse getDevicesResponse;

    public SmartPhonesFilterBrandsBusiness(DigitalRepository digitalRepository, String categoryId) {
        mDigitalRepository = digitalRepository;
        mCategoryId = categoryId;
    }

    public Observable<GetDevicesResponse> getDevices(String brandId) {
        GetDevicesRequest getDevicesRequest = new GetDevicesRequest();
        getDevicesRequest.setDeviceCategory(mCategoryId);
        // A null or empty brand id leaves the request without a brand filter.
        if (brandId != null && !brandId.isEmpty()) {
            getDevicesRequest.setFilterSortId(brandId);
        }
        if (filter != null && filter.getPriceProperty() != null && !filter.getPriceProperty().isEmpty())
            getDevicesRequest.setPriceProperty(filter.getPriceProperty());
        return mDigitalRepository.getAllShopDevices(getDevicesRequest)
                .map(getDevicesResponse -> {
                    setDevicesResponse(getDevicesResponse);
                    return getDevicesResponse;
                });
    }

    public GetDevicesResponse getDevicesResponse() {
        return getDevicesResponse;
    }

    public void setDevicesResponse(GetDevicesResponse devicesResponse) {
        getDevicesResponse = devicesResponse;
        // A null response, or one with no filters, is still stored, but the previous filter is
        // kept.
        if (devicesResponse == null || devicesResponse.getFilters() == null)
            return;
        filter = devicesResponse.getFilters();
        // -1 means no selection. For example, with a default minimum of 100, a selected value of
        // -1 or 50 becomes 100.
        if (filter.getPriceRangeMinSelected() == -1 || filter.getPriceRangeMinSelected() < filter.getPriceRangeMinDefault())
            filter.setPriceRangeMinSelected(filter.getPriceRangeMinDefault());

        // The same rule applies to the maximum: with a default of 900, a selected value of -1 or
        // 1200 becomes 900.
        if (filter.getPriceRangeMaxSelected() == -1 || filter.getPriceRangeMaxSelected() > filter.getPriceRangeMaxDefault())
            filter.setPriceRangeMaxSelected(filter.getPriceRangeMaxDefault());


    }
}
