/*
 * Shows a bottom sheet of cities fetched by CitiesPresenter and turns the user's pick into either
 * a listener callback or a launch of UserLocationActivity. onCreateView injects the presenter,
 * binds the views, reads the finish flag from the arguments, lays the list out in wrapping rows
 * and starts loading. The presenter answers through onGetCitiesListSuccess or
 * onGetCitiesListFailure. The adapter reports taps through selectCity, which stores the city and
 * enables Continue. The presenter is disposed in onDestroy and on logOut.
 */
package ae.quavivik.smiles.mamba.userlocation;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.mamba.getcities.CitiesListResponse;
import ae.quavivik.smiles.core.models.mamba.getcities.City;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.interfaces.CitySelectionInterface;
import ae.quavivik.smiles.kt.interfaces.CitiesBottomSheetListener;
import ae.quavivik.smiles.mamba.landingpage.adapters.DynamicMarginDecoration;
import ae.quavivik.smiles.mamba.userlocation.adapters.LocationCitiesAdapter;
import ae.quavivik.smiles.mamba.userlocation.di.component.DaggerCitiesComponent;
import ae.quavivik.smiles.mamba.userlocation.di.module.CitiesMvpModule;
import ae.quavivik.smiles.mamba.userlocation.mvp.CitiesContract;
import ae.quavivik.smiles.mamba.userlocation.mvp.CitiesPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import javax.inject.Inject;

/**
 * Bottom sheet listing cities to pick from. Continue either passes the pick to
 * CitiesBottomSheetListener or opens UserLocationActivity, chosen by setOpenedFromIxtaTro. Call
 * both setters before show, because those fields are not in the arguments and reset to false and
 * null when the fragment is recreated.
 */
public class CitiesBottomSheetFragment extends BottomSheetDialogFragment implements CitiesContract.View, CitySelectionInterface {

    @BindView(R.id.cities_recycler)
    RecyclerView citiesRecycler;

    @BindView(R.id.continue_button)
    Button continueButton;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Inject
    CitiesPresenter citiesPresenter;

    /**
     * Null until the adapter calls selectCity; each later call replaces it.
     */
    private City selectedCity;

    /**
     * Restored from the FINISH_ACTIVITY_KEY argument on every onCreateView.
     */
    private boolean finishActivityFlag;

    private CitiesBottomSheetListener citiesBottomSheetListener;
    private boolean isOpenedFromIxtaTro = false;

    private void initUI() {
        // Setup is skipped when the fragment is detached, and the recycler then gets no layout
        // manager or decoration.
        if (getActivity() == null) return;
        citiesRecycler.setHasFixedSize(true);
        citiesRecycler.addItemDecoration(new DynamicMarginDecoration(getActivity(), R.dimen.x_6));
        // The flexbox layout places cities in rows that wrap to the sheet's width instead of in a
        // single column.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity());
        citiesRecycler.setLayoutManager(layoutManager);
    }

    private void logEvent(String title) {
        // Events are logged only when the host is a BaseActivity; otherwise they are dropped.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).logEvent(title, new Bundle());
        }
    }

    /**
     * Pass true to finish the host when Continue opens UserLocationActivity. The flag is not used
     * when isOpenedFromIxtaTro is set.
     */
    public static CitiesBottomSheetFragment newInstance(boolean finishActivityFlag) {
        CitiesBottomSheetFragment fragment = new CitiesBottomSheetFragment();

        Bundle args = new Bundle();
        // onCreateView reads this key back into finishActivityFlag.
        args.putBoolean("FINISH_ACTIVITY_KEY", finishActivityFlag);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public String getGenericErrorMessage() {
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
        // The presenter is disposed before the sheet is dismissed and the host logs out. The cast
        // below requires the host to be a BaseActivity.
        if (citiesPresenter != null) {
            citiesPresenter.dispose();
        }
        dismissAllowingStateLoss();
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).logout();
        }
    }

    @OnClick(R.id.continue_button)
    void onContinueButtonClick() {
        // The sheet is dismissed first in both branches; the state-loss variant avoids failing
        // once the host has saved its state.
        dismissAllowingStateLoss();

        // In this mode the sheet only reports the pick, so without a selection or a listener
        // Continue just closes it.
        if (isOpenedFromIxtaTro) {
            if (selectedCity != null && citiesBottomSheetListener != null) {
                citiesBottomSheetListener.onCitySelected(selectedCity);
            }
            return;
        }

        // The host finishes before the new screen starts, so Back from UserLocationActivity does
        // not return to it.
        if (finishActivityFlag && getActivity() != null) {
            getActivity().finish();
        }

        Intent intent = new Intent(getActivity(), UserLocationActivity.class);
        intent.putExtra("DETECT_LOCATION", false);
        // The city extra and the analytics event are added only when a city was picked; for a city
        // named Sharjah the event is selected_Sharjah.
        if (selectedCity != null) {
            intent.putExtra("SELECTED_CITY", selectedCity);
            logEvent(String.format("selected_%s", selectedCity.getCityName()));
        }
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_cities, container, false);

        if (getActivity() != null) {
            AppComponent appComponent = AppControlKt.appControl(getActivity()).getAppComponent();

            // Injection runs only when attached, and it must come before loadCitiesList below,
            // which uses the injected presenter.
            DaggerCitiesComponent.builder()
                    .citiesMvpModule(new CitiesMvpModule(this))
                    .appComponent(appComponent)
                    .build()
                    .injectCitiesBottomSheetFragment(this);
        }

        // Binding must come before initUI, which uses citiesRecycler.
        ButterKnife.bind(this, view);

        if (getArguments() != null)
            finishActivityFlag = getArguments().getBoolean("FINISH_ACTIVITY_KEY");

        logEvent("select_emirate");

        initUI();

        citiesPresenter.loadCitiesList();

        return view;
    }

    @Override
    public void onDestroy() {
        if (citiesPresenter != null)
            citiesPresenter.dispose();
        super.onDestroy();
    }

    @Override
    public void onGetCitiesListFailure(String message) {
        if (getContext() != null) {
            // A null or empty message falls back to the generic try-again text; no toast is shown
            // when the fragment is detached.
            Toast.makeText(getContext(), message != null && !message.isEmpty() ? message : getGenericErrorMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onGetCitiesListSuccess(CitiesListResponse response) {
        // A null or empty list leaves the recycler without an adapter, and no message is shown.
        if (response.getCities() != null && !response.getCities().isEmpty()) {
            // The fragment is passed as the CitySelectionInterface, so taps in the adapter come
            // back through selectCity.
            LocationCitiesAdapter citiesAdapter = new LocationCitiesAdapter(getActivity(), this, response.getCities());
            citiesRecycler.setAdapter(citiesAdapter);
        }
    }

    @Override
    public void selectCity(City city) {
        selectedCity = city;
        // Continue is enabled once a city is picked; nothing here disables it again.
        continueButton.setEnabled(true);
    }

    public void setCitiesBottomSheetListener(CitiesBottomSheetListener citiesBottomSheetListener) {
        this.citiesBottomSheetListener = citiesBottomSheetListener;
    }

    public void setOpenedFromIxtaTro(boolean openedFromIxtaTro) {
        isOpenedFromIxtaTro = openedFromIxtaTro;
    }

    @Override
    public void showProgressDialog() {
        progressBar.setVisibility(View.VISIBLE);
    }
}
