/*
 * Shows one partner's details, either as a detail page or as a grid of the partner's offers.
 * onCreate reads the partner code from the intent, injects the presenter, binds the views and sets
 * up the map/list pager before asking the presenter for details. The presenter then calls back
 * through the contract methods: the progress pair toggles visibility, and onPartnerDetailsSuccess
 * picks a layout from whether the response carries offers. The response is kept in a field,
 * because the show-more and terms listeners set up in initUI read it later. The fragments array
 * built in initUI is what both the success callback and the use-current-location click cast and
 * use.
 */
package ae.quavivik.smiles.partnerdetails;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel;
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.MerchantLocationModel;
import ae.quavivik.smiles.core.models.settings.getpartnerdetails.PartnerDetailsRequest;
import ae.quavivik.smiles.core.models.settings.getpartnerdetails.PartnerDetailsResponse;
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListRequest;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.home.adapters.MarginDecoration;
import ae.quavivik.smiles.kt.presentation.offerdetails.adapters.DetailsPagerAdapter;
import ae.quavivik.smiles.kt.presentation.offerdetails.fragments.DetailsMapFragment;
import ae.quavivik.smiles.kt.presentation.offerdetails.fragments.DetailsPlacesFragment;
import ae.quavivik.smiles.kt.presentation.termsandconditions.TermsConditionsActivity;
import ae.quavivik.smiles.offerslisting.adapters.AllDealsAdapter;
import ae.quavivik.smiles.partnerdetails.di.component.DaggerPartnerDetailsComponent;
import ae.quavivik.smiles.partnerdetails.di.module.PartnerDetailsMvpModule;
import ae.quavivik.smiles.partnerdetails.mvp.PartnerDetailsContract;
import ae.quavivik.smiles.partnerdetails.mvp.PartnerDetailsPresenter;
import ae.quavivik.smiles.util.ImageUtil;
import ae.quavivik.smiles.util.Util;
import ae.quavivik.smiles.wishlist.UpdateWishListActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.huawei.hms.maps.MapsInitializer;
import com.klinker.android.link_builder.LinkBuilder;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.norvevik.g.utils.GlobalEnvSetting;

/**
 * Screen that takes the details callbacks from PartnerDetailsPresenter; wish-list updates from
 * UpdateWishListActivity are routed to the same presenter through callUpdateWishList.
 */
public class PartnerDetailsActivity extends UpdateWishListActivity implements PartnerDetailsContract.View {

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.content_child)
    ViewGroup contentChild;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.img_partner)
    ImageView imgPartner;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subTitle)
    TextView subTitle;
    @BindView(R.id.whatYouGetText)
    TextView whatYouGetText;
    @BindView(R.id.viewAllOffers)
    TextView viewAllOffers;
    @BindView(R.id.partnersOffersTitleLayout)
    LinearLayout partnersOffersTitleLayout;
    @BindView(R.id.partnerOffersRecycler)
    RecyclerView partnerOffersRecycler;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.showMore)
    TextView showMore;
    @BindView(R.id.termsAndConditions)
    TextView termsAndConditions;
    @BindView(R.id.pager)
    ViewPager2 pager;
    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;

    /**
     * Taken from the "PARTNER_CODE" intent extra and sent unchanged in the details request; it is
     * null if the extra is absent.
     */
    private String partnerCode;
    /**
     * Index 0 holds the DetailsMapFragment and index 1 the DetailsPlacesFragment; the casts in
     * onPartnerDetailsSuccess and onUseCurrentLocationTextClick rely on this order.
     */
    private Fragment[] fragments;
    /**
     * Backs the deal grid adapter; the offers branch of onPartnerDetailsSuccess appends the
     * response's offers to it and nothing clears it.
     */
    private final List<OfferModel> allOfferModel = new ArrayList<>();
    @BindView(R.id.useCurrentLocation)
    TextView useCurrentLocation;
    @BindView(R.id.useCurrentLocationLayout)
    View useCurrentLocationLayout;

    @BindView(R.id.totalLayout)
    LinearLayout totalLayout;
    @BindView(R.id.dealsRecycler)
    SuperRecyclerView dealsRecycler;
    private AllDealsAdapter dealsAdapter;

    @BindView(R.id.partnerImgLayout)
    FrameLayout partnerImgLayout;

    @Inject
    PartnerDetailsPresenter partnerDetailsPresenter;

    /**
     * Null until the first successful response; the show-more listener checks for that before
     * reading the description.
     */
    private PartnerDetailsResponse partnerDetailsResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_details);
        partnerCode = getIntent().getStringExtra("PARTNER_CODE");
        // The partner component is built on the app-wide component, so the presenter field is set
        // here, before loadPartnerDetails uses it.
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        DaggerPartnerDetailsComponent
                .builder()
                .partnerDetailsMvpModule(new PartnerDetailsMvpModule(this))
                .appComponent(appComponent)
                .build()
                .injectDiscountPartnerDetails(this);
        // Views must be bound before initUI, which touches them straight away.
        ButterKnife.bind(this);
        initUI();
        // Runs last, so every view and the pager fragments already exist when the presenter calls
        // back.
        loadPartnerDetails();
    }

    @Override
    public void showProgressDialog() {
        // INVISIBLE rather than GONE keeps the app bar and content in the layout while the spinner
        // shows.
        appBarLayout.setVisibility(View.INVISIBLE);
        contentChild.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressDialog() {
        appBarLayout.setVisibility(View.VISIBLE);
        contentChild.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPartnerDetailsFailure(String error) {
        showErrorDialog(error);
    }

    @Override
    public void onPartnerDetailsSuccess(PartnerDetailsResponse partnerDetailsResponse) {
        this.partnerDetailsResponse = partnerDetailsResponse;
        // A null or empty offer list leads to the detail layout; any offers switch to the
        // full-screen deal grid instead.
        if (partnerDetailsResponse.getPartnerOffers() == null || partnerDetailsResponse.getPartnerOffers().isEmpty()) {
            totalLayout.setVisibility(View.GONE);
            contentChild.setVisibility(View.VISIBLE);
            partnerImgLayout.setVisibility(View.VISIBLE);
            // The image is only requested for a non-null, non-empty URL, so imgPartner keeps its
            // layout default otherwise.
            if (partnerDetailsResponse.getImageURL() != null && !partnerDetailsResponse.getImageURL().isEmpty())
                ImageUtil.loadImage(this, partnerDetailsResponse.getImageURL(), imgPartner);
            if (partnerDetailsResponse.getPartnerName() != null) {
                setToolBarTitle(partnerDetailsResponse.getPartnerName());
                title.setText(partnerDetailsResponse.getPartnerName());
            }
            if (partnerDetailsResponse.getWhatYouGet() != null) {
                // The text is parsed as HTML, and LinkMovementMethod makes any links in it
                // clickable.
                whatYouGetText.setText(Html.fromHtml(partnerDetailsResponse.getWhatYouGet()));
                whatYouGetText.setMovementMethod(LinkMovementMethod.getInstance());
            }
            if (partnerDetailsResponse.getPartnerDescription() != null) {
                // Only the first 100 characters are shown at first; a 250-character description
                // shows characters 0 to 99, and the show-more toggle restores the full text.
                description.setText(partnerDetailsResponse.getPartnerDescription().length() > 100 ? partnerDetailsResponse.getPartnerDescription().substring(0, 100) : partnerDetailsResponse.getPartnerDescription());
                // Link patterns from BaseActivity.getLinks are applied after each setText, because
                // setting new text drops the previously built links.
                LinkBuilder.on(description)
                        .addLinks(BaseActivity.getLinks(this))
                        .build();
            }

            List<MerchantLocationModel> merchantLocations = partnerDetailsResponse.getMerchantLocations();
            // Both fragments get the same locations and marker icon; the pager and tabs appear
            // only when there is at least one location.
            if (merchantLocations != null && !merchantLocations.isEmpty()) {
                ((DetailsMapFragment) fragments[0]).addMerchantLocations(merchantLocations, R.drawable.map_icon);
                ((DetailsPlacesFragment) fragments[1]).setMerchantLocations(merchantLocations, true, R.drawable.map_icon);
                useCurrentLocationLayout.setVisibility(View.VISIBLE);
                pager.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);

                // Opens on page 1, the places list, with a smooth scroll.
                pager.setCurrentItem(1, true);
            } else {
                useCurrentLocationLayout.setVisibility(View.GONE);
                pager.setVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);
            }

            // The partner-offers section is hidden in this branch whether or not there are
            // locations.
            partnersOffersTitleLayout.setVisibility(View.GONE);
            partnerOffersRecycler.setVisibility(View.GONE);
        } else {
            totalLayout.setVisibility(View.VISIBLE);
            contentChild.setVisibility(View.GONE);
            partnerImgLayout.setVisibility(View.GONE);
            // In the grid layout the toolbar is made transparent when it exists.
            if (toolbar != null)
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            setToolBarTitle(partnerDetailsResponse.getPartnerName());
            allOfferModel.addAll(partnerDetailsResponse.getPartnerOffers());
            dealsRecycler.addItemDecoration(new MarginDecoration(this));
            // Two-column grid with 4dp of padding on every side, converted to pixels for the
            // current screen density.
            GridLayoutManager grid = new GridLayoutManager(this, 2);
            dealsRecycler.setLayoutManager(grid);
            int padding = (int) Util.convertDpToPixel(4f, this);
            dealsRecycler.setPaddingRelative(padding, padding, padding, padding);

            // Defaults to true; use_new_offers_list replaces it only when remote_config_flag is
            // true, so a false flag keeps true whatever the other key holds.
            boolean useNewList = true;

            if (firebaseRemoteConfig.getBoolean("remote_config_flag"))
                useNewList = firebaseRemoteConfig.getBoolean("use_new_offers_list");

            // The last argument is true only when the response's lifestyle subscriber flag is set
            // and checkNonEligibleFeatures("lifestyle") returns false.
            dealsAdapter = new AllDealsAdapter(allOfferModel, this, this, useNewList, partnerDetailsResponse.isLifestyleSubscriberFlag() && !SharedPreferencesManager.getInstance().checkNonEligibleFeatures("lifestyle"));
            if (dealsRecycler != null)
                dealsRecycler.setAdapter(dealsAdapter);
        }
    }

    @Override
    public void callUpdateWishList(UpdateWishListRequest request) {
        // Wish-list changes go through the same presenter that loads the details.
        partnerDetailsPresenter.updateWishList(request);
    }


    /**
     * Runs once from onCreate, after binding; it builds the pager and listeners before any
     * response has arrived.
     */
    private void initUI() {
        initToolBar();
        partnerOffersRecycler.addItemDecoration(new MarginDecoration(this));

        showMore.setOnClickListener(view1 -> {
            if (partnerDetailsResponse != null && !TextUtils.isEmpty(partnerDetailsResponse.getPartnerDescription())) {
                // The toggle state is the label itself: if it currently reads the show-more
                // string, ignoring case, the full text is shown and the label flips to show-less.
                if (showMore.getText().toString().equalsIgnoreCase(getString(R.string.showMore))) {
                    showMore.setText(R.string.showLess);
                    description.setText(partnerDetailsResponse.getPartnerDescription());
                    LinkBuilder.on(description)
                            .addLinks(BaseActivity.getLinks(this))
                            .build();
                } else {
                    showMore.setText(R.string.showMore);
                    description.setText(partnerDetailsResponse.getPartnerDescription().length() > 100 ? partnerDetailsResponse.getPartnerDescription().substring(0, 100) : partnerDetailsResponse.getPartnerDescription());
                    LinkBuilder.on(description)
                            .addLinks(BaseActivity.getLinks(this))
                            .build();
                }
            }
        });

        // Content and app bar start hidden and become visible through hideProgressDialog or the
        // success callback.
        contentChild.setVisibility(View.INVISIBLE);
        appBarLayout.setVisibility(View.INVISIBLE);
        termsAndConditions.setOnClickListener(view -> {
            Intent intent = new Intent(this, TermsConditionsActivity.class);
            // The stored response's terms text is passed to TermsConditionsActivity under
            // "TERMS_CONDITION_TAG".
            intent.putExtra("TERMS_CONDITION_TAG", partnerDetailsResponse.getTermsAndConditions());
            startActivity(intent);
        });

        // The HMS maps SDK is initialised only when GlobalEnvSetting.isHms() is true, before the
        // map fragment is created.
        if (GlobalEnvSetting.isHms()) {
            MapsInitializer.initialize(this);
        }
        fragments = new Fragment[2];
        fragments[0] = new DetailsMapFragment();
        fragments[1] = DetailsPlacesFragment.newInstance(true);
        String[] titles = getResources().getStringArray(R.array.detailsTitles);
        int[] icons = {R.drawable.map_shape, R.drawable.icon_list};
        DetailsPagerAdapter adapter = new DetailsPagerAdapter(this, this, fragments, titles, icons);
        // The offscreen limit equals the page count (2), so both the map and list pages are kept
        // alive while the other is shown.
        pager.setOffscreenPageLimit(adapter.getItemCount());
        pager.setAdapter(adapter);
        // Each tab gets the adapter's custom view for its position, so tabs show the titles and
        // icons passed above.
        new TabLayoutMediator(tabLayout, pager, (tab, position) -> tab.setCustomView(adapter.getTabView(position))).attach();

        //Make "Use Current Location" as a link
        SpannableString content = new SpannableString(getString(R.string.useCurrentLocation));
        // The underline covers the whole string, from 0 to its length, so the text looks like a
        // link.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        useCurrentLocation.setText(content);
    }

    /**
     * Builds the details request from the partner code and the stored language and coordinates,
     * then hands it to the presenter.
     */
    public void loadPartnerDetails() {
        PartnerDetailsRequest partnerDetailsRequest = new PartnerDetailsRequest();
        partnerDetailsRequest.setPartnerCode(partnerCode);
        partnerDetailsRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
        // An empty stored coordinate is sent as null; a stored longitude of "" becomes null, and
        // any other value is sent as it is.
        partnerDetailsRequest.setLongitude(SharedPreferencesManager.getInstance().getLongitude().isEmpty() ? null : SharedPreferencesManager.getInstance().getLongitude());
        partnerDetailsRequest.setLatitude(SharedPreferencesManager.getInstance().getLatitude().isEmpty() ? null : SharedPreferencesManager.getInstance().getLatitude());
        partnerDetailsPresenter.getPartnerDetails(partnerDetailsRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button finishes the screen, and the item is still passed to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Bound to the useCurrentLocation view; it asks the map fragment at index 0 to check GPS.
     */
    @OnClick(R.id.useCurrentLocation)
    void onUseCurrentLocationTextClick() {
        ((DetailsMapFragment) fragments[0]).checkGPS();
    }

    @Override
    public void logOut() {

    }

    /**
     * The presenter is disposed when the screen is destroyed, and only if injection had set it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (partnerDetailsPresenter != null)
            partnerDetailsPresenter.dispose();
    }
}
