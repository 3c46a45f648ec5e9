/*
 * Searches for places in the UAE and reports each backend's results through that backend's own
 * pair of view callbacks. loadSearchResults picks one backend per call. Each search shows the
 * progress dialog and hides it before reporting, and missing or empty results count as failures.
 * The Google client and the Site Kit service are built lazily from keys read through the UI module
 * initializer and kept in fields for later calls. One Google session token is created on the first
 * Google search and reused for every later one.
 */
package ae.quavivik.smiles.mamba.userlocation.mvp;

import ae.quavivik.smiles.UiModuleInitializer;
import ae.quavivik.smiles.UiModuleInitializerInterface;
import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.data.DigitalRepository;

import android.content.Context;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.huawei.hms.site.api.SearchResultListener;
import com.huawei.hms.site.api.SearchService;
import com.huawei.hms.site.api.SearchServiceFactory;
import com.huawei.hms.site.api.model.LocationType;
import com.huawei.hms.site.api.model.SearchStatus;
import com.huawei.hms.site.api.model.TextSearchRequest;
import com.huawei.hms.site.api.model.TextSearchResponse;

import org.norvevik.g.utils.GlobalEnvSetting;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the place search sheet, limited to the UAE. The backend is chosen as in the address
 * book's PlacesSearchViewModel: Huawei Site Kit on HMS devices, else OpenStreetMap when that flag
 * is on, else Google Places (whose predictions are then resolved with loadPlaceDetails).
 */
public class PlacesSearchPresenter extends BaseActivityPresenter {

    /**
     * The same country code is passed to all three backends: as the OpenStreetMap country list,
     * the Google countries filter and the Site Kit country code.
     */
    private static final String COUNTRY = "AE";
    /**
     * These are the fields requested when a place id is resolved; Place fields not listed here are
     * not filled in on the returned Place.
     */
    private static final List<Place.Field> PLACE_FIELDS = Arrays.asList(
            Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS);

    private final PlacesSearchContract.View view;
    /**
     * Stays null while no Places key is available, so every Google call tries to create it again.
     */
    private PlacesClient placesClient;
    /**
     * Set by huaweiService the first time a key is found and encoding succeeds; null until then.
     */
    private SearchService searchService;
    /**
     * Never reset, so all Google searches made by this presenter share one session token.
     */
    private AutocompleteSessionToken token;

    public PlacesSearchPresenter(DigitalRepository repository, PlacesSearchContract.View view) {
        super(repository, view);
        this.view = view;
    }

    /**
     * Order matters: the HMS check wins even when the OpenStreetMap flag is on, and Google is
     * reached only when neither applies.
     */
    public void loadSearchResults(String query) {
        if (GlobalEnvSetting.isHms()) {
            searchHMS(query);
        } else if (SharedPreferencesManager.getInstance().isOpenStreetMap()) {
            searchOpenStreetMap(query);
        } else {
            searchGoogle(query);
        }
    }

    /**
     * Resolves a place id into a Place carrying PLACE_FIELDS. When no client can be made, it fails
     * at once without showing the progress dialog.
     */
    public void loadPlaceDetails(String placeId) {
        PlacesClient client = googleClient();
        if (client == null) {
            view.onGetPlaceDetailsFailure(view.getGenericErrorMessage());
            return;
        }
        view.showProgressDialog();
        client.fetchPlace(FetchPlaceRequest.newInstance(placeId, PLACE_FIELDS))
                .addOnSuccessListener(response -> {
                    view.hideProgressDialog();
                    // A success that carries no Place is treated as a failure, so the view never
                    // receives a null Place.
                    if (response == null || response.getPlace() == null) {
                        view.onGetPlaceDetailsFailure(view.getGenericErrorMessage());
                    } else {
                        view.onGetPlaceDetailsSuccess(response.getPlace());
                    }
                })
                .addOnFailureListener(e -> {
                    view.hideProgressDialog();
                    view.onGetPlaceDetailsFailure(view.getGenericErrorMessage());
                });
    }

    private void searchOpenStreetMap(String query) {
        view.showProgressDialog();
        // This backend goes through the app repository as an Rx stream, so its subscription is
        // tracked in compositeDisposable. The Google and Site Kit listeners are not tracked.
        compositeDisposable.add(digitalRepository.osmAutoComplete(query, Collections.singletonList(COUNTRY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(results -> {
                    view.hideProgressDialog();
                    // An empty list is reported as a failure with the generic message, not as an
                    // empty success.
                    if (results == null || results.isEmpty()) {
                        view.onGetOpenStreetMapFailure(view.getGenericErrorMessage());
                    } else {
                        view.onGetOpenStreetMapSuccess(results);
                    }
                }, throwable -> {
                    view.hideProgressDialog();
                    view.onGetOpenStreetMapFailure(view.getGenericErrorMessage());
                }));
    }

    private void searchGoogle(String query) {
        PlacesClient client = googleClient();
        if (client == null) {
            view.onGetAutocompletePredictionsFailure(view.getGenericErrorMessage());
            return;
        }
        if (token == null) token = AutocompleteSessionToken.newInstance();
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setCountries(COUNTRY).setSessionToken(token).setQuery(query).build();
        view.showProgressDialog();
        client.findAutocompletePredictions(request)
                .addOnSuccessListener(response -> {
                    view.hideProgressDialog();
                    // A null response, a null prediction list and an empty list all end in the
                    // generic failure, so a success always holds at least one prediction.
                    if (response == null || response.getAutocompletePredictions() == null
                            || response.getAutocompletePredictions().isEmpty()) {
                        view.onGetAutocompletePredictionsFailure(view.getGenericErrorMessage());
                    } else {
                        view.onGetAutocompletePredictionsSuccess(response);
                    }
                })
                .addOnFailureListener(e -> {
                    view.hideProgressDialog();
                    view.onGetAutocompletePredictionsFailure(view.getGenericErrorMessage());
                });
    }

    private void searchHMS(String query) {
        SearchService service = huaweiService();
        if (service == null) {
            view.onGetHMSSitesFailure(view.getGenericErrorMessage());
            return;
        }
        TextSearchRequest request = new TextSearchRequest();
        request.setQuery(query);
        // Limits Site Kit to address-type results, returned in the app language stored in
        // preferences.
        request.setPoiType(LocationType.ADDRESS);
        request.setCountryCode(COUNTRY);
        request.setLanguage(SharedPreferencesManager.getInstance().getAppLanguage());
        view.showProgressDialog();
        // The SearchStatus passed to onSearchError is ignored; the view only gets the generic
        // message.
        service.textSearch(request, new SearchResultListener<TextSearchResponse>() {
            @Override
            public void onSearchResult(TextSearchResponse results) {
                view.hideProgressDialog();
                if (results == null || results.getSites() == null || results.getSites().isEmpty()) {
                    view.onGetHMSSitesFailure(view.getGenericErrorMessage());
                } else {
                    view.onGetHMSSitesSuccess(results);
                }
            }

            @Override
            public void onSearchError(SearchStatus status) {
                view.hideProgressDialog();
                view.onGetHMSSitesFailure(view.getGenericErrorMessage());
            }
        });
    }

    /** The Google Places client, made on first use from the app's Places key; null without a key. */
    private PlacesClient googleClient() {
        // When the key is missing nothing is cached, so a later call tries again once a key
        // exists.
        if (placesClient == null) {
            String key = initializer() == null ? null : initializer().getPlacesApiKey();
            if (key == null || key.isEmpty()) return null;
            Context context = digitalRepository.getmContext();
            String language = SharedPreferencesManager.getInstance().getAppLanguage();
            // The locale comes from the stored app language, or "en" when none is stored.
            Places.initialize(context, key, new Locale(language == null ? "en" : language));
            placesClient = Places.createClient(context);
        }
        return placesClient;
    }

    /** The Huawei Site Kit service, made on first use from the URL-encoded HMS key; null without a key. */
    private SearchService huaweiService() {
        if (searchService == null) {
            String key = initializer() == null ? null : initializer().getHMSApiKey();
            if (key == null || key.isEmpty()) return null;
            try {
                // The key is URL-encoded as UTF-8 before Site Kit gets it. Java guarantees UTF-8
                // support, so the catch branch is not expected to run.
                searchService = SearchServiceFactory.create(digitalRepository.getmContext(), URLEncoder.encode(key, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                return null;
            }
        }
        return searchService;
    }

    /**
     * Returns null instead of throwing when reading the initializer throws a RuntimeException, so
     * the key lookups above see a null key and give up.
     */
    private static UiModuleInitializerInterface initializer() {
        try {
            return UiModuleInitializer.Companion.instance().getInitializerInterface();
        } catch (RuntimeException notInitialized) {
            return null;
        }
    }
}
