package ae.quavivik.smiles.mamba.userlocation.mvp;

import ae.quavivik.smiles.core.models.osm.OSMSearchModel;
import ae.quavivik.smiles.interfaces.BaseView;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.huawei.hms.site.api.model.TextSearchResponse;

import java.util.List;

/**
 * Contract of the place search sheet (PlacesSearchBottomSheetFragment): results of whichever
 * search the presenter uses (OpenStreetMap, Google Places or Huawei Site Kit) and the details of
 * a picked Google prediction.
 */
public interface PlacesSearchContract {

    interface View extends BaseView {
        void onGetOpenStreetMapSuccess(List<OSMSearchModel> data);

        void onGetOpenStreetMapFailure(String message);

        void onGetAutocompletePredictionsSuccess(FindAutocompletePredictionsResponse response);

        void onGetAutocompletePredictionsFailure(String message);

        void onGetHMSSitesSuccess(TextSearchResponse searchResponse);

        void onGetHMSSitesFailure(String message);

        void onGetPlaceDetailsSuccess(Place place);

        void onGetPlaceDetailsFailure(String message);
    }
}
