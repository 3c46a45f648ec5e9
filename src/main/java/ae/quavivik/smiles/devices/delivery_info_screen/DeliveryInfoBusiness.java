/*
 * Backs the delivery-info screen. It forwards address saving, location-settings checks,
 * current-location requests and city-list loading to the repository. It also turns coordinates
 * into display text and search text into coordinates through the platform geocoder. Both geocoding
 * paths use the listener API on Android 13 and later, and a blocking call wrapped in fromCallable
 * on older versions. Shared state ties the calls together: reverse geocoding records a locality,
 * and loading cities stores the list. Each of these tries to match one against the other to set
 * the selected city index, which callers read back.
 */
package ae.quavivik.smiles.devices.delivery_info_screen;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.base.BaseResponse;
import ae.quavivik.smiles.core.models.devices.AddDeliveryAddressRequest;
import ae.quavivik.smiles.core.models.offerlisting.getlocations.CitiesList;
import ae.quavivik.smiles.core.models.offerlisting.getlocations.GetLocationsRequest;
import ae.quavivik.smiles.core.models.offerlisting.getlocations.GetLocationsResponse;
import ae.quavivik.smiles.data.DigitalRepository;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.norvevik.g.location.LocationSettingsResponse;
import org.norvevik.g.maps.model.LatLng;
import org.norvevik.g.tasks.Task;

public class DeliveryInfoBusiness {
    DigitalRepository mDigitalRepository;
    /**
     * Null until a getCitiesList response has been mapped; every city-matching loop skips while it
     * is null.
     */
    private ArrayList<CitiesList> cities;
    /**
     * Locality of the last reverse-geocoded address; while null, checkCityIndex does nothing.
     */
    private String cityName;
    /**
     * Stays 0 until a geocoded city matches an entry in cities or the setter overwrites it.
     */
    private int mSelectedCityIndex = 0;

    // English city name -> Arabic city name
    HashMap<String, String> citiesMap;


    /**
     * Pairs two parallel resource arrays by position. The loop runs over the Arabic array's
     * length, so the English array needs at least as many entries.
     */
    public DeliveryInfoBusiness(DigitalRepository digitalRepository) {
        mDigitalRepository = digitalRepository;

        String[] englishCities = mDigitalRepository.getStringArrayFromResource(R.array.english_city);
        String[] arabicCities = mDigitalRepository.getStringArrayFromResource(R.array.arabic_city);

        citiesMap = new HashMap<>();
        for (int index = 0; index < arabicCities.length; ++index) {
            citiesMap.put(englishCities[index], arabicCities[index]);
        }

    }


    /**
     * Matches in two stages. First it takes the first map entry whose English key or Arabic value
     * contains cityName; HashMap order decides which entry wins when several match. Then it takes
     * the first city whose name contains either form. Example: cityName "Dubai" matches key
     * "Dubai", and a city named "Dubai" at position 2 sets the index to 2. With no map match, both
     * forms stay null and the index is unchanged.
     */
    private void checkCityIndex() {
        if (cityName == null) {
            return;
        }
        String arabic = null;
        String english = null;

        for (Iterator<String> it = citiesMap.keySet().iterator(); it.hasNext(); ) {
            String key = it.next();
            if (key.contains(cityName) || citiesMap.get(key).contains(cityName)) {
                english = key;
                arabic = citiesMap.get(key);
                break;
            }
        }

        if (cities != null) {
            try {
                for (int i = 0; i < cities.size(); i++) {
                    if ((arabic != null && cities.get(i).getCityName().contains(arabic)) || (english != null && cities.get(i).getCityName().contains(english))) {
                        mSelectedCityIndex = i;
                        break;
                    }
                }
            } catch (IndexOutOfBoundsException ex) {
                ex.printStackTrace();
            }
        }
    }

    private StringBuilder getAddressToDisplay(List<Address> addresses) {
        StringBuilder sb = new StringBuilder();

        if (addresses != null && !addresses.isEmpty()) {
            Address returnedAddress = addresses.get(0);
            cityName = returnedAddress.getLocality();
            checkCityIndex();
            for (int i = 0; i < returnedAddress.getMaxAddressLineIndex() + 1; i++) {
                sb.append(returnedAddress.getAddressLine(i));
                sb.append(" ");
            }
        }
        return sb;
    }

    /**
     * Success is signalled by the absence of a response message; a present message marks failure
     * and is passed on for display.
     */
    private AddDeliveryAddressResponseEnumObject mapAddAddressResponseData(BaseResponse body) {
        AddDeliveryAddressResponseEnumObject model = new AddDeliveryAddressResponseEnumObject();
        if (body != null && body.getResponseMessage() == null) {
            model.setmEnum(AddDeliveryAddressEnum.SUCCESS);
            model.setMessage(body.getResponseMessage());
        } else {
            model.setmEnum(AddDeliveryAddressEnum.FAILURE);
            model.setMessage(body.getResponseMessage());
        }
        return model;
    }


    /**
     * Maps each response from the repository into the outcome object.
     */
    public Observable<AddDeliveryAddressResponseEnumObject> addAddressForDelivery(AddDeliveryAddressRequest addDeliveryAddressRequest) {
        return mDigitalRepository.addAddressForDelivery(addDeliveryAddressRequest)
                .map(this::mapAddAddressResponseData);
    }

    public Observable<Task<LocationSettingsResponse>> checkLocationServiceIsEnabled() {
        return mDigitalRepository.checkLocationServiceIsEnabled();
    }

    /**
     * Reverse geocodes to at most one address and emits its display text; when no address is
     * found, or on any error, it emits an empty string.
     */
    public Observable<String> getAddressFromLatLong(double latitude, double longitude) {

        // A single-element array lets the lambdas replace the builder, since captured locals must
        // be effectively final.
        StringBuilder[] stringBuilder = {new StringBuilder()};

        Geocoder geocoder = new Geocoder(mDigitalRepository.getmContext());
        if (Geocoder.isPresent()) {
            // The listener API exists only from Android 13; older versions take the blocking
            // branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                try {
                    return Observable.create(emitter -> {
                        Geocoder.GeocodeListener geocodeListener = new Geocoder.GeocodeListener() {
                            @Override
                            public void onGeocode(List<Address> addresses) {
                                // An empty result keeps the initial empty builder, so "" is
                                // emitted.
                                if (!addresses.isEmpty()) {
                                    stringBuilder[0] = getAddressToDisplay(addresses);
                                }
                                emitter.onNext(stringBuilder[0].toString());
                                emitter.onComplete();
                            }

                            @Override
                            public void onError(String errorMessage) {
                                emitter.onNext("");
                                emitter.onComplete();
                            }
                        };
                        // The listener emits once and completes, on either success or error.
                        geocoder.getFromLocation(latitude, longitude, 1, geocodeListener);
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                    return Observable.fromCallable(() -> "");
                }
            } else {
                // Runs the blocking lookup on whichever scheduler subscribes; any exception turns
                // into an empty string.
                return Observable.fromCallable(() -> {
                    try {
                        List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);

                        stringBuilder[0] = getAddressToDisplay(addresses);

                        return stringBuilder[0].toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                });
            }
        } else {
            // Without a geocoder backend, the stream emits an empty string.
            return Observable.fromCallable(() -> "");
        }
    }

    /**
     * Forward geocodes the search text and emits the first candidate's coordinates. It also
     * selects the first city whose name equals that candidate's locality, ignoring case. This is
     * an exact match, unlike the substring match in checkCityIndex.
     */
    public Observable<LatLng> getAddressFromSearchText(String searchText) {
        Geocoder geocoder = new Geocoder(mDigitalRepository.getmContext());
        if (Geocoder.isPresent()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                try {
                    return Observable.create(emitter -> {
                        Geocoder.GeocodeListener geocodeListener = new Geocoder.GeocodeListener() {
                            @Override
                            public void onGeocode(List<Address> addresses) {
                                if (addresses.isEmpty()) {
                                    emitter.onNext(null);
                                    return;
                                }
                                double latitude = addresses.get(0).getLatitude();
                                double longitude = addresses.get(0).getLongitude();
                                String city = addresses.get(0).getLocality();
                                // A result without a locality, or one that arrives before
                                // getCitiesList has loaded the cities, leaves the index as it was.
                                for (int i = 0; city != null && cities != null && i < cities.size(); i++) {
                                    if (city.equalsIgnoreCase(cities.get(i).getCityName())) {
                                        mSelectedCityIndex = i;
                                        break;
                                    }
                                }

                                emitter.onNext(new LatLng(latitude, longitude));
                            }
                        };
                        // Requests up to five candidates, although only the first one is used.
                        geocoder.getFromLocationName(searchText, 5, geocodeListener);
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                    return Observable.fromCallable(() -> {
                        return null;
                    });
                }
            } else {
                // Blocking lookup for older versions, with the same first-candidate and
                // city-matching logic as the listener path.
                return Observable.fromCallable(() -> {
                    try {
                        List<Address> addressList = geocoder.getFromLocationName(searchText, 5);
                        if (addressList != null && !addressList.isEmpty()) {
                            double latitude = addressList.get(0).getLatitude();
                            double longitude = addressList.get(0).getLongitude();
                            String city = addressList.get(0).getLocality();
                            for (int i = 0; city != null && cities != null && i < cities.size(); i++) {
                                if (city.equalsIgnoreCase(cities.get(i).getCityName())) {
                                    mSelectedCityIndex = i;
                                    break;
                                }
                            }
                            return new LatLng(latitude, longitude);
                        }

                        return null;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                });
            }
        } else {
            return Observable.fromCallable(() -> null);
        }
    }

    /**
     * Storing the list and then rematching means a locality geocoded before the cities arrived
     * still selects its city once the list loads. The cast requires the response's list to be an
     * ArrayList at runtime.
     */
    private ArrayList<CitiesList> parseCitiesResponse(GetLocationsResponse getLocationsResponse) {
        cities = (ArrayList<CitiesList>) getLocationsResponse.getCitiesList();
        checkCityIndex();
        return cities;
    }

    /**
     * Each call sends a new request; the mapping also updates the shared cities and index.
     */
    public Observable<ArrayList<CitiesList>> getCitiesList() {
        return mDigitalRepository.getCitiesList(new GetLocationsRequest())
                .map(this::parseCitiesResponse);
    }

    public Observable<LatLng> getUserLocation() {
        return mDigitalRepository.getCurrentLocation();
    }

    /**
     * Reflects the latest match or manual setting, whichever happened last.
     */
    public int getmSelectedCityIndex() {
        return mSelectedCityIndex;
    }

    /**
     * Lets callers overwrite the matched index; a later geocoding or city load may overwrite it
     * again.
     */
    public void setmSelectedCityIndex(int mSelectedCityIndex) {
        this.mSelectedCityIndex = mSelectedCityIndex;
    }
}
