/*
 * Builds device-list requests for one category and keeps the latest response together with the
 * price filter taken from it. getDevices adds the chosen color id to the request. Once a response
 * with filters has been stored, it also adds that filter's price property. Each returned response
 * passes through setDevicesResponse, which replaces the stored response and filter and pulls the
 * selected price range inside the default bounds, so a stored price property carries into every
 * later request.
 */
package ae.quavivik.smiles.devices.color_filter;

import ae.quavivik.smiles.core.models.devices.Filter;
import ae.quavivik.smiles.core.models.devices.GetDevicesRequest;
import ae.quavivik.smiles.core.models.devices.GetDevicesResponse;
import ae.quavivik.smiles.data.DigitalRepository;

import io.reactivex.Observable;

public class SmartPhonesFilterColorsBusiness {

    private final String mCategoryId;
    private DigitalRepository mDigitalRepository;
    private Filter filter;
    private GetDevicesResponse getDevicesResponse;

    public SmartPhonesFilterColorsBusiness(DigitalRepository digitalRepository, String categoryId) {
        mDigitalRepository = digitalRepository;
        mCategoryId = categoryId;
    }

    public Observable<GetDevicesResponse> getDevices(String selectedColor) {
        GetDevicesRequest getDevicesRequest = new GetDevicesRequest();
        getDevicesRequest.setDeviceCategory(mCategoryId);
        // A null or empty color id leaves the request's filter sort id unset.
        if (selectedColor != null && !selectedColor.isEmpty()) {
            getDevicesRequest.setFilterSortId(selectedColor);
        }

        if (filter != null && filter.getPriceProperty() != null && !filter.getPriceProperty().isEmpty()) {
            getDevicesRequest.setPriceProperty(filter.getPriceProperty());
        }

        // The response is stored inside map, so this runs for each emitted response before
        // subscribers see it, and only once the returned Observable is subscribed.
        return mDigitalRepository.getAllShopDevices(getDevicesRequest).map(getDevicesResponse -> {
            setDevicesResponse(getDevicesResponse);
            return getDevicesResponse;
        });
    }

    public GetDevicesResponse getDevicesResponse() {
        return getDevicesResponse;
    }

    public void setDevicesResponse(GetDevicesResponse devicesResponse) {

        //Apply filter from response
        this.getDevicesResponse = devicesResponse;
        // A null response, or one without filters, still replaces the stored response but keeps
        // the previous filter.
        if (getDevicesResponse != null && getDevicesResponse.getFilters() != null) {
            filter = this.getDevicesResponse.getFilters();
            // -1 marks an unset selection. With a default min of 500, a selected min of -1 or 300
            // becomes 500, while 700 stays.
            if (filter.getPriceRangeMinSelected() == -1 || filter.getPriceRangeMinSelected() < filter.getPriceRangeMinDefault()) {
                filter.setPriceRangeMinSelected(filter.getPriceRangeMinDefault());
            }

            // Likewise, with a default max of 5000, a selected max of -1 or 6000 becomes 5000,
            // while 4000 stays.
            if (filter.getPriceRangeMaxSelected() == -1 || filter.getPriceRangeMaxSelected() > filter.getPriceRangeMaxDefault()) {
                filter.setPriceRangeMaxSelected(filter.getPriceRangeMaxDefault());
            }

        }
    }
}
