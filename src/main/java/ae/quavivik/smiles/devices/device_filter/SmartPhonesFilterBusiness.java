/*
 * Holds the device list request state for one category and the filter from the last response.
 * getDevices builds a request from the category, an optional sort id and the current filter's
 * price property. Its mapped stream stores each response through setDevicesResponse before passing
 * it on. That store replaces the filter and clamps its selected price range into the defaults,
 * which calculateNumberOfFilters then reads to count active filter groups. Until a response with
 * filters arrives, the filter is null and the count is zero.
 */
package ae.quavivik.smiles.devices.device_filter;

import ae.quavivik.smiles.core.models.devices.Brand;
import ae.quavivik.smiles.core.models.devices.Capacity;
import ae.quavivik.smiles.core.models.devices.DeviceColor;
import ae.quavivik.smiles.core.models.devices.Filter;
import ae.quavivik.smiles.core.models.devices.GetDevicesRequest;
import ae.quavivik.smiles.core.models.devices.GetDevicesResponse;
import ae.quavivik.smiles.data.DigitalRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;

public class SmartPhonesFilterBusiness {
    private final String mCategoryId;
    /**
     * Replaced only by responses that carry filters; a response without them keeps the previous
     * filter.
     */
    private Filter filter;
    private GetDevicesResponse getDevicesResponse;
    DigitalRepository mDigitalRepository;

    public SmartPhonesFilterBusiness(DigitalRepository digitalRepository, String categoryId) {
        mDigitalRepository = digitalRepository;
        mCategoryId = categoryId;
    }

    // Each filter group with at least one selection counts once; the price range counts when moved off its defaults.
    public int calculateNumberOfFilters() {
        int i = 0;
        if (filter != null) {
            ArrayList<Brand> brands = filter.getBrands();
            // Starts true and is cleared only when each price end is at its default or not
            // positive.
            boolean priceFilterSelected = true;
            if (brands != null) {
                Iterator<Brand> brandIterator = brands.iterator();
                while (true) {
                    if (brandIterator.hasNext()) {
                        if (brandIterator.next().isSelected()) {
                            // Brands are checked first, so the count goes from 0 to 1 here; each
                            // group adds at most one, however many items are selected.
                            i = 1;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            if (filter.getCapacities() != null) {
                Iterator<Capacity> capacityIterator = filter.getCapacities().iterator();
                while (true) {
                    if (capacityIterator.hasNext()) {
                        if (capacityIterator.next().isSelected()) {
                            i++;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            ArrayList<DeviceColor> deviceColors = filter.getDeviceColors();
            if (deviceColors != null) {
                Iterator<DeviceColor> colorIterator = deviceColors.iterator();
                while (true) {
                    if (colorIterator.hasNext()) {
                        if (colorIterator.next().isSelected()) {
                            i++;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            // Example with defaults 100 to 5000: a selection of 100 to 3000 moves max off default,
            // so price adds one; a selection of 0 to 5000 adds nothing.
            if (filter.getPriceRangeMaxSelected() <= 0 || filter.getPriceRangeMaxSelected() == filter.getPriceRangeMaxDefault()) {
                if (filter.getPriceRangeMinSelected() <= 0 || filter.getPriceRangeMinSelected() == filter.getPriceRangeMinDefault()) {
                    priceFilterSelected = false;
                }
            }
            if (priceFilterSelected) {
                i++;
            }
        }
        return i;
    }

    public String getCurrentLang() {
        return mDigitalRepository.getAppLanguage();
    }

    public Observable<GetDevicesResponse> getDevices(String sortId) {
        GetDevicesRequest getDevicesRequest = new GetDevicesRequest();
        getDevicesRequest.setDeviceCategory(mCategoryId);
        // Null and empty sort ids are both left off the request.
        if (sortId != null && !sortId.isEmpty()) {
            getDevicesRequest.setFilterSortId(sortId);
        }
        // The price property is sent only when a filter exists and its property is non-empty, so a
        // request made before any response has none.
        if (!(filter == null || filter.getPriceProperty() == null || filter.getPriceProperty().isEmpty())) {
            getDevicesRequest.setPriceProperty(filter.getPriceProperty());
        }
        // Storing happens inside map, so nothing is cached until a caller subscribes and a
        // response arrives.
        return mDigitalRepository.getAllShopDevices(getDevicesRequest).map(response -> {
            setDevicesResponse(response);
            return response;
        });
    }

    public GetDevicesResponse getDevicesResponse() {
        return getDevicesResponse;
    }

    public Filter getFilters() {
        return filter;
    }

    public void setDevicesResponse(GetDevicesResponse response) {
        getDevicesResponse = response;
        if (!(getDevicesResponse == null || getDevicesResponse.getFilters() == null)) {
            filter = getDevicesResponse.getFilters();
            // -1 marks an unset end; with a min default of 100, a selected -1 or 50 becomes 100,
            // while 150 stays.
            if (filter.getPriceRangeMinSelected() == -1 || filter.getPriceRangeMinSelected() < filter.getPriceRangeMinDefault()) {
                filter.setPriceRangeMinSelected(filter.getPriceRangeMinDefault());
            }
            // Same for the top end: with a max default of 5000, a selected -1 or 6000 becomes
            // 5000.
            if (filter.getPriceRangeMaxSelected() == -1 || filter.getPriceRangeMaxSelected() > filter.getPriceRangeMaxDefault()) {
                filter.setPriceRangeMaxSelected(filter.getPriceRangeMaxDefault());
            }
        }
    }
}
