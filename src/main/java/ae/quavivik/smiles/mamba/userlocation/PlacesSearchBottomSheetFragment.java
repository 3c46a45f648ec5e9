/*
 * Shows a bottom sheet where typing more than two non-blank characters asks the injected presenter
 * for place suggestions, and the presenter answers through one of three success callbacks:
 * autocomplete predictions, HMS sites or OpenStreetMap results. Each answer is put into the same
 * RecyclerView through a new adapter. Choosing a site or an OpenStreetMap entry closes the sheet
 * and passes the choice straight to the listener. Choosing a prediction first asks the presenter
 * for place details, and the details callback then closes the sheet and passes the Place on.
 * Injection and view binding happen in onCreateView before initUI, and the presenter is disposed
 * in onDestroy and logOut.
 */
package ae.quavivik.smiles.mamba.userlocation;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.osm.OSMSearchModel;
import ae.quavivik.smiles.customviews.ClearableEditText;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.interfaces.AutoCompletePredictionSelectionInterface;
import ae.quavivik.smiles.interfaces.HMSSitesSelectionInterface;
import ae.quavivik.smiles.interfaces.OnGetPlaceDetailsListener;
import ae.quavivik.smiles.mamba.userlocation.adapters.HMSSitesAdapter;
import ae.quavivik.smiles.mamba.userlocation.adapters.OSMSearchSuggestAdapter;
import ae.quavivik.smiles.mamba.userlocation.adapters.SearchPlacesAdapter;
import ae.quavivik.smiles.mamba.userlocation.di.component.DaggerPlacesSearchComponent;
import ae.quavivik.smiles.mamba.userlocation.di.module.PlacesSearchMvpModule;
import ae.quavivik.smiles.mamba.userlocation.mvp.PlacesSearchContract;
import ae.quavivik.smiles.mamba.userlocation.mvp.PlacesSearchPresenter;
import ae.quavivik.smiles.util.Util;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.huawei.hms.site.api.model.Site;
import com.huawei.hms.site.api.model.TextSearchResponse;

import java.util.List;

import javax.inject.Inject;

/**
 * Extended from BottomSheetDialogFragment, provides place search autocomplete by search text
 */

public class PlacesSearchBottomSheetFragment extends BottomSheetDialogFragment implements PlacesSearchContract.View, AutoCompletePredictionSelectionInterface, HMSSitesSelectionInterface {

    @BindView(R.id.search_text)
    ClearableEditText searchText;
    /**
     * Set only when the component injects in onCreateView while an activity is attached, which is
     * why logOut and onDestroy check it for null.
     */
    @Inject
    PlacesSearchPresenter placesSearchPresenter;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.places_recycler)
    RecyclerView placesRecycler;
    /**
     * Both adapters are replaced with new instances on each non-empty result rather than being
     * updated.
     */
    private SearchPlacesAdapter searchPlacesAdapter;
    private HMSSitesAdapter hmsSitesAdapter;
    /**
     * Optional receiver of the final selection; every forwarding call checks it for null, so
     * without it a selection only closes the sheet.
     */
    private OnGetPlaceDetailsListener onGetPlaceDetailsListener;

    /**
     * The arguments bundle is empty; the fragment reads no arguments.
     */
    public static PlacesSearchBottomSheetFragment newInstance() {
        PlacesSearchBottomSheetFragment fragment = new PlacesSearchBottomSheetFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public String getGenericErrorMessage() {
        // getString needs an attached context, so a detached fragment returns an empty message
        // instead.
        if (getContext() == null) {
            return "";
        }
        return getString(R.string.try_again_later);
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public void hideProgressDialog() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void logOut() {
        // The presenter is disposed before the sheet closes and the activity logs out; the cast
        // requires the host activity to be a BaseActivity.
        if (placesSearchPresenter != null)
            placesSearchPresenter.dispose();
        // The state-loss variant lets the sheet close even after the host has saved its state.
        dismissAllowingStateLoss();
        if (getActivity() != null)
            ((BaseActivity) getActivity()).logout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_places_search, container, false);
        if (getActivity() != null) {
            // The module receives this fragment as the contract View, so presenter callbacks come
            // back to the methods below.
            AppComponent appComponent = AppControlKt.appControl(getActivity()).getAppComponent();
            DaggerPlacesSearchComponent.builder()
                    .placesSearchMvpModule(new PlacesSearchMvpModule(this))
                    .appComponent(appComponent)
                    .build()
                    .injectPlacesSearchBottomSheetFragment(this);
        }
        // Binding has to come before initUI, which uses placesRecycler and searchText.
        ButterKnife.bind(this, view);
        // For example, a 2000 px screen gives (int) (2000 * 0.63) = 1260 px of sheet height, and
        // the cast drops any fraction.
        int screenHeight = Util.getScreenHeight(getActivity());
        // The sheet takes 63% of the screen height
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.63));
        view.setLayoutParams(layoutParams);
        initUI();
        return view;
    }

    @Override
    public void onDestroy() {
        // The presenter is disposed before the fragment finishes tearing down, so its pending work
        // stops reporting to this view.
        if (placesSearchPresenter != null)
            placesSearchPresenter.dispose();
        super.onDestroy();
    }

    /**
     * Failures are ignored, so the list keeps whatever results it last showed.
     */
    @Override
    public void onGetAutocompletePredictionsFailure(String message) {

    }

    @Override
    public void onGetAutocompletePredictionsSuccess(FindAutocompletePredictionsResponse response) {
        // An empty prediction list leaves the current adapter in place, so earlier results stay
        // visible.
        if (!response.getAutocompletePredictions().isEmpty()) {
            searchPlacesAdapter = new SearchPlacesAdapter(getActivity(), this, response.getAutocompletePredictions());
            placesRecycler.setAdapter(searchPlacesAdapter);
        }
    }

    @Override
    public void onGetHMSSitesFailure(String message) {

    }

    @Override
    public void onGetHMSSitesSuccess(TextSearchResponse searchResponse) {
        // Null or empty site lists are skipped in the same way, keeping the earlier results.
        if (searchResponse.getSites() != null && !searchResponse.getSites().isEmpty()) {
            hmsSitesAdapter = new HMSSitesAdapter(getActivity(), this, searchResponse.getSites());
            placesRecycler.setAdapter(hmsSitesAdapter);
        }
    }

    @Override
    public void onGetOpenStreetMapFailure(String message) {

    }

    @Override
    public void onGetOpenStreetMapSuccess(List<OSMSearchModel> data) {
        // Unlike the other two result kinds, this adapter is set even for an empty list, which
        // clears the shown results. A click closes the sheet before forwarding the chosen model.
        OSMSearchSuggestAdapter adapter = new OSMSearchSuggestAdapter((osmSearchModel) -> {
            dismissAllowingStateLoss();
            if (onGetPlaceDetailsListener != null) {
                onGetPlaceDetailsListener.onOSMPlaceSelected(osmSearchModel);
            }
        });
        adapter.submitList(data);
        placesRecycler.setAdapter(adapter);
    }

    @Override
    public void onGetPlaceDetailsFailure(String message) {

    }

    @Override
    public void onGetPlaceDetailsSuccess(Place place) {
        // The sheet closes before the listener receives the Place, ending the two-step prediction
        // flow started in selectAutoCompletePrediction.
        dismissAllowingStateLoss();
        if (onGetPlaceDetailsListener != null)
            onGetPlaceDetailsListener.onGetPlaceDetails(place);
    }

    private void initUI() {
        if (getActivity() != null) {
            placesRecycler.setHasFixedSize(true);
            LinearLayoutManager verticalManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            placesRecycler.setLayoutManager(verticalManager);

            searchText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The query is read back from the field and trimmed, so "ab " has length 2 and
                    // sends nothing, while "abc" sends a request. Each later edit that stays above
                    // two characters sends another one.
                    String query = searchText.getText().toString().trim();
                    // Only search once more than two characters are typed
                    if (query.length() > 2) {
                        placesSearchPresenter.loadSearchResults(query);
                    }
                }
            });
        }
    }

    @Override
    public void selectAutoCompletePrediction(AutocompletePrediction prediction) {
        // Predictions carry only an id, so the Place is fetched first and delivered later through
        // onGetPlaceDetailsSuccess or onGetPlaceDetailsFailure.
        placesSearchPresenter.loadPlaceDetails(prediction.getPlaceId());
    }

    @Override
    public void selectSite(Site site) {
        // A Site is forwarded as it is, with no further lookup.
        dismissAllowingStateLoss();
        if (onGetPlaceDetailsListener != null) {
            onGetPlaceDetailsListener.onGetHMSSiteDetails(site);
        }
    }

    /**
     * Should be called before the sheet is used, because selections made earlier are not stored.
     */
    public void setOnGetPlaceDetailsListener(OnGetPlaceDetailsListener onGetPlaceDetailsListener) {
        this.onGetPlaceDetailsListener = onGetPlaceDetailsListener;
    }

    @Override
    public void showProgressDialog() {
        progressBar.setVisibility(View.VISIBLE);
    }
}
