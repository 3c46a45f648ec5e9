/*
 * Shows one restaurant's details (name, rating, cuisines, timings, open/closed state, offers,
 * favourite status) and handles call, directions, share, branches, offers and favourite actions.
 * The screen can be filled at once from a restaurant passed in the intent, or from only an ID, in
 * which case content stays hidden until the presenter returns data. Presenter callbacks store the
 * response in restaurantInfoResponse and selectedRestaurant, which the click handlers read later.
 * The favourite toggle goes through the presenter, and its success callback flips the local flag.
 */
package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.mamba.RestaurantModel;
import ae.quavivik.smiles.core.models.mamba.getresturantinfo.RestaurantInfoResponse;
import ae.quavivik.smiles.core.models.mamba.promocode.RestaurantPromoResponse;
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListRequest;
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListResponse;
import ae.quavivik.smiles.mamba.MambaBaseActivity;
import ae.quavivik.smiles.mamba.landingpage.adapters.DynamicMarginDecoration;
import ae.quavivik.smiles.mamba.landingpage.adapters.RestaurantInfoCuisineAdapter;
import ae.quavivik.smiles.mamba.restaurantdetails.di.component.DaggerRestaurantDetailsInfoComponent;
import ae.quavivik.smiles.mamba.restaurantdetails.di.module.RestaurantDetailsInfoMvpModule;
import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantDetailsInfoContract;
import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantInfoPresenter;
import ae.quavivik.smiles.ui.guest.BottomSheetGuest;
import ae.quavivik.smiles.util.GlideApp;
import ae.quavivik.smiles.util.ImageUtil;
import ae.quavivik.smiles.util.Util;
import ae.quavivik.smiles.utils.DateValidator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the presenter's view: requests go out through restaurantInfoPresenter, and results come
 * back through the on…Success and on…Failure callbacks.
 */
public class RestaurantDetailsInfoActivity extends MambaBaseActivity
        implements RestaurantDetailsInfoContract.View {

    @Inject
    RestaurantInfoPresenter restaurantInfoPresenter;
    @BindView(R.id.collapsingtoolbarlayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.imageView_logo)
    AppCompatImageView image;
    @BindView(R.id.icon_favorite)
    AppCompatImageView favoriteIcon;
    @BindView(R.id.img_pickup)
    ImageView imgPickUp;
    @BindView(R.id.img_delivery)
    ImageView imgDeliveryIcon;
    @BindView(R.id.btn_buy_1_get_1)
    TextView textViewBuy1Get1;
    @BindView(R.id.tv_pickup_time)
    TextView tvPickupTime;
    @BindView(R.id.restaurantDescripitionExpandableText)
    ExpandableTextView expandableTextView;
    @BindView(R.id.btn_show_more_less)
    Button readMoreToggle;
    @BindView(R.id.tv_delivery_time)
    AppCompatTextView deliveryTiming;
    @BindView(R.id.divider_order_type)
    View dividerOrderType;
    @BindView(R.id.deliveryPickupInfo)
    LinearLayout deliveryPickupInfoLayout;
    @BindView(R.id.text_view_open_time)
    AppCompatTextView textViewOpenTime;
    @BindView(R.id.textViewMinOrder)
    AppCompatTextView minOrder;
    @BindView(R.id.linearLayoutRatingBar)
    LinearLayout linearLayoutratingBar;
    @BindView(R.id.ratingBar)
    AppCompatRatingBar ratingBar;
    @BindView(R.id.restaurantNameTv)
    AppCompatTextView restaurantNameTv;
    @BindView(R.id.addressTextView)
    AppCompatTextView address;
    @BindView(R.id.tvRating)
    AppCompatTextView ratingTextView;
    @BindView(R.id.restaurantCuisinesRv)
    RecyclerView cuisinesRv;
    @BindView(R.id.restaurantPhotosRv)
    RecyclerView photosRv;
    @BindView(R.id.restaurantImageView)
    AppCompatImageView restaurantImageView;
    @BindView(R.id.min_order_layout)
    LinearLayout minOrderLayout;
    @BindView(R.id.liner_layout_share)
    LinearLayout shareLayout;
    @BindView(R.id.offersView)
    TextView offers;
    @BindView(R.id.offersLayout)
    RelativeLayout offersLayout;
    @BindView(R.id.cardView)
    CardView CardImgLogo;
    @BindView(R.id.linear_layout_all_branches)
    RelativeLayout allBranchesLayout;

    @BindView(R.id.perPersonAmount)
    AppCompatTextView perPersonAmount;

    @BindView(R.id.amountPerPersonLayout)
    LinearLayout amountPerPersonLayout;

    /**
     * Created only when the restaurant has at least one cuisine; otherwise it stays null.
     */
    private RestaurantInfoCuisineAdapter restaurantInfoCuisineAdapter;
    /**
     * Comes from the SELECTED_RESTAURANT extra and is replaced by the server's restaurant info on
     * success; null until one of these arrives, so the click handlers check it first.
     */
    private RestaurantModel selectedRestaurant;
    /**
     * Null until onRestaurantInfoSuccess runs, so branches, call and directions do nothing before
     * the load completes.
     */
    private RestaurantInfoResponse restaurantInfoResponse;
    private String mambaSourceClick;
    /**
     * Comes from the PROMOTIONS extra or from onRestaurantOfferSuccess, and is passed as-is to the
     * offers sheet.
     */
    private RestaurantPromoResponse restaurantPromoResponse;

    @BindView(R.id.openNowLayout)
    LinearLayout openNowLayout;

    @BindView(R.id.openingTimeValue)
    AppCompatTextView openTimeValue;

    @BindView(R.id.openAtLabel)
    AppCompatTextView openAtLabel;

    @BindView(R.id.closedNowLayout)
    LinearLayout closedNowLayout;

    @BindView(R.id.closeErrorLabel)
    AppCompatTextView closeErrorLabel;

    @BindView(R.id.closedTextView)
    AppCompatTextView closedTextView;

    @BindView(R.id.constraintLayoutContainer)
    ConstraintLayout constraintLayoutContainer;

    @BindView(R.id.appbarlayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.call_layout)
    LinearLayout callLayout;
    @BindView(R.id.direction_layout)
    LinearLayout directionLayout;
    @BindView(R.id.favorite_layout)
    LinearLayout favoriteLayout;

    /**
     * The default is overwritten in onCreate by the intent extra, so the field becomes null if the
     * extra is missing.
     */
    private String orderType = "DELIVERY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant_details_info);
        ButterKnife.bind(this);
        // If the extra is absent, orderType is null; "DELIVERY".equalsIgnoreCase(null) is then
        // false, so the minimum-order row is hidden and sharing falls back to DELIVERY.
        orderType = getIntent().getStringExtra("extra_order_type");

        // Injection has to finish before initUI, because initUI calls the presenter straight away.
        DaggerRestaurantDetailsInfoComponent.builder()
                .restaurantDetailsInfoMvpModule(new RestaurantDetailsInfoMvpModule(this))
                .appComponent(AppControlKt.appControl(this).getAppComponent())
                .build()
                .injectRestaurantDetailsInfoActivity(this);
        // Set before any load request so that the presenter has the source when initUI triggers
        // the first call.
        restaurantInfoPresenter.setPersonalizationSource(personalizationSource);
        initUI();
    }

    private void initUI() {
        initToolBar();
        if (toolbar != null) {
            toolbar.setNavigationIcon(AppCompatResources.getDrawable(this, R.drawable.ic_new_arrow));
        }
        setAppbarListener();
        mambaSourceClick = getIntent().getStringExtra("MAMBA_CLICK_SOURCE");
        // A null extra hides the offers row until onRestaurantOfferSuccess shows it.
        restaurantPromoResponse = getIntent().getParcelableExtra("PROMOTIONS");
        if (restaurantPromoResponse == null) {
            offersLayout.setVisibility(View.GONE);
        } else {
            offers.setText(String.valueOf(restaurantPromoResponse.getTotalOffers()));
            offersLayout.setVisibility(View.VISIBLE);
        }


        cuisinesRv.addItemDecoration(new DynamicMarginDecoration(this, R.dimen.x_4));

        // Two entry paths: with a full restaurant, the views are filled at once and then refreshed
        // from the server. With only an ID, the content is hidden and both info and promotions are
        // fetched.
        if (getIntent().getParcelableExtra("SELECTED_RESTAURANT") != null) {
            selectedRestaurant = getIntent().getParcelableExtra("SELECTED_RESTAURANT");
            fillRestaurantInfo();
        }
        collapsingToolbarLayout.setTitle(" ");
        if (selectedRestaurant != null) {
            restaurantInfoPresenter.loadRestaurantInfo(selectedRestaurant.getRestaurantId());

        } else if (getIntent().getStringExtra("RESTAURANT_ID") != null) {
            deliveryPickupInfoLayout.setVisibility(View.GONE);
            constraintLayoutContainer.setVisibility(View.GONE);
            restaurantInfoPresenter.loadRestaurantInfo(getIntent().getStringExtra("RESTAURANT_ID"));
            // Promotions are fetched only on this ID-only path; the other path relies on the
            // PROMOTIONS extra.
            restaurantInfoPresenter.getPromotions(getIntent().getStringExtra("RESTAURANT_ID"), orderType, mambaSourceClick);
        }
    }

    /**
     * Hides the logo and its card once the app bar has collapsed past 200 pixels and shows them
     * again otherwise. For example, an offset of -250 gives 250, which hides them, while -150
     * shows them.
     */
    private void setAppbarListener() {
        appBarLayout.addOnOffsetChangedListener((appBarLayout1, verticalOffset) -> {
            int scrolledPercentage = Math.abs(verticalOffset);
            if (scrolledPercentage > 200) {
                image.setVisibility(View.GONE);
                CardImgLogo.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);
                CardImgLogo.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Requires restaurantInfoResponse and its restaurant info to be set; it is called only from
     * onRestaurantInfoSuccess after the field is assigned. An open restaurant shows its
     * opening–closing range in the app language. A closed one shows either the opening time or,
     * when a status message exists, that message.
     */
    private void setOpenCloseData() {

        if (restaurantInfoResponse.getRestaurantInfo().isRestaurantStatus()) {
            openNowLayout.setVisibility(View.VISIBLE);
            closedNowLayout.setVisibility(View.GONE);
            closeErrorLabel.setVisibility(View.GONE);
            openTimeValue.setText(DateValidator.getInstance().
                    getRestaurantTime(restaurantInfoResponse.getRestaurantInfo().getOpeningTime(),
                            restaurantInfoResponse.getRestaurantInfo().getClosingTime(), SharedPreferencesManager.getInstance().getAppLanguage()));
        } else {
            openNowLayout.setVisibility(View.GONE);

            if (TextUtils.isEmpty(restaurantInfoResponse.getRestaurantInfo().getRestaurantStatusMessage())) {
                closedNowLayout.setVisibility(View.VISIBLE);
                closeErrorLabel.setVisibility(View.GONE);
                openAtLabel.setText(restaurantInfoResponse.getRestaurantInfo().getOpeningTime());
            } else {
                closedNowLayout.setVisibility(View.GONE);
                closeErrorLabel.setVisibility(View.VISIBLE);
                closeErrorLabel.setText(restaurantInfoResponse.getRestaurantInfo().getRestaurantStatusMessage());
            }
        }

        // This only sets text colours; the open/closed layouts chosen above are left as they are.
        if (restaurantInfoResponse.getRestaurantInfo().isRestInfo()) {
            textViewOpenTime.setTextColor(ContextCompat.getColor(this, R.color.promo_code_color));
            closedTextView.setTextColor(ContextCompat.getColor(this, R.color.promo_code_color));
        } else {
            closedTextView.setTextColor(ContextCompat.getColor(this, R.color.restaurant_closed_label));
        }
    }

    /**
     * Copies selectedRestaurant into the views. It runs once from the intent extra and again after
     * each successful info load, so each branch sets visibility in both directions where it
     * matters. The exception is the share row, which is only ever shown.
     */
    private void fillRestaurantInfo() {
        if (selectedRestaurant == null) {
            return;
        }
        collapsingToolbarLayout.setTitle(" ");
        restaurantNameTv.setText(selectedRestaurant.getRestaurantName());

        if (!TextUtils.isEmpty(selectedRestaurant.getAddress())) {
            address.setText(selectedRestaurant.getAddress());
        }
        ImageUtil.loadImage(this, selectedRestaurant.getImageUrl(), restaurantImageView);

        // A rating of 0 or less hides the rating row completely.
        if (selectedRestaurant.getRestaurantRating() > 0) {
            linearLayoutratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating((float) selectedRestaurant.getRestaurantRating());
            ratingTextView.setText(String.valueOf(((float) selectedRestaurant.getRestaurantRating())));
        } else {
            linearLayoutratingBar.setVisibility(View.GONE);
        }
        ratingTextView.setText(String.valueOf(((float) selectedRestaurant.getRestaurantRating())));
        if (selectedRestaurant.getCuisines() != null) {
            // The limit equals the list size, so the sublist holds every cuisine; an empty list
            // hides the RecyclerView.
            if (selectedRestaurant.getCuisines().size() >= 1) {
                int limit = selectedRestaurant.getCuisines().size();
                List<String> cuisines = selectedRestaurant.getCuisines().subList(0, limit);
                cuisinesRv.setVisibility(View.VISIBLE);
                restaurantInfoCuisineAdapter = new RestaurantInfoCuisineAdapter(cuisines, this);
                cuisinesRv.setAdapter(restaurantInfoCuisineAdapter);
            } else {
                cuisinesRv.setVisibility(View.GONE);
            }
        }
        // The minimum order applies only to delivery. For example, DELIVERY with a minimum of 25
        // shows the row, while PICKUP with 25 hides it.
        if ("DELIVERY".equalsIgnoreCase(orderType) && selectedRestaurant.getMinimumOrder() > 0) {
            minOrder.setText(getString(R.string.min_order_aed, ValidationHelper.formatTwoDecimals(selectedRestaurant.getMinimumOrder())));
            minOrderLayout.setVisibility(View.VISIBLE);
        } else {
            minOrderLayout.setVisibility(View.GONE);
        }

        if (selectedRestaurant.getAmountPerPerson() > 0) {
            perPersonAmount.setText(getString(R.string.min_order_aed, ValidationHelper.formatTwoDecimals(selectedRestaurant.getAmountPerPerson())));
            amountPerPersonLayout.setVisibility(View.VISIBLE);
        } else {
            amountPerPersonLayout.setVisibility(View.GONE);
        }

        expandableTextView.setText(selectedRestaurant.getDescription());

        // The toggle is only needed when the description is long enough to collapse
        readMoreToggle.setVisibility(
                (!TextUtils.isEmpty(selectedRestaurant.getDescription()) && selectedRestaurant.getDescription().length() >= 200)
                        ? View.VISIBLE : View.GONE);

        // Both caches are skipped, so the icon is fetched again on each fill rather than taken
        // from an earlier load.
        GlideApp.with(this)
                .load(selectedRestaurant.getIconUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(image);

        // Undoes the GONE set on the ID-only path once data arrives.
        deliveryPickupInfoLayout.setVisibility(View.VISIBLE);

        if (selectedRestaurant.getDeliveryTimeRange() != null && !selectedRestaurant.getDeliveryTimeRange().isEmpty()) {
            deliveryTiming.setText(getString(R.string.mins_delivery, selectedRestaurant.getDeliveryTimeRange()));
            deliveryTiming.setVisibility(View.VISIBLE);
            imgDeliveryIcon.setVisibility(View.VISIBLE);
        } else {
            deliveryTiming.setVisibility(View.GONE);
            imgDeliveryIcon.setVisibility(View.GONE);
        }

        if (selectedRestaurant.getPickupTime() > 0) {
            tvPickupTime.setText(getString(R.string.resturant_min_pickup_left, String.valueOf(selectedRestaurant.getPickupTime())));
            tvPickupTime.setVisibility(View.VISIBLE);
            imgPickUp.setVisibility(View.VISIBLE);
        } else {
            tvPickupTime.setVisibility(View.GONE);
            imgPickUp.setVisibility(View.GONE);
        }

        // The divider is visible only when both a non-empty delivery range and a pickup time above
        // 0 exist. For example, a range "20-30" with pickup 0 gives GONE.
        dividerOrderType.setVisibility(!(selectedRestaurant.getDeliveryTimeRange() != null && !selectedRestaurant.getDeliveryTimeRange().isEmpty() && selectedRestaurant.getPickupTime() > 0)
                ? View.GONE : View.VISIBLE);

        favoriteIcon.setImageResource(selectedRestaurant.isFavoriteRestaurant() ? R.drawable.ic_heart_fill : R.drawable.ic_heart_empty);

        // Status 1 and status 0 choose different banner texts; any other value, such as -1, hides
        // the banner.
        if (selectedRestaurant.getBogoBannerStatus() == 1) {
            textViewBuy1Get1.setVisibility(View.VISIBLE);
            textViewBuy1Get1.setText(R.string.buy_one_get_one_on_all_items_on_delivery);
        } else if (selectedRestaurant.getBogoBannerStatus() == 0) {
            textViewBuy1Get1.setVisibility(View.VISIBLE);
            textViewBuy1Get1.setText(R.string.buy_one_get_one_on_selected_items_on_delivery);
        } else {
            textViewBuy1Get1.setVisibility(View.GONE);
        }

        // The share row is never hidden here, so it stays at its layout default when the flag is
        // false.
        if (selectedRestaurant != null && selectedRestaurant.isRestaurantShareBtn()) {
            shareLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void logOut() {
        // The presenter is disposed before the base logout so that no pending callback reaches
        // this screen afterwards.
        if (restaurantInfoPresenter != null)
            restaurantInfoPresenter.dispose();
        super.logout();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9201 is the request code used when opening the branches screen
        if (resultCode == Activity.RESULT_OK && requestCode == 9201) {
            // Passes the branches screen's result data back to this screen's caller and closes, so
            // the selection reaches the screen that opened this one.
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @OnClick(R.id.allBranchesLayout)
    void onAllBranchesClicked() {
        // Does nothing until info has loaded with at least one branch.
        if (restaurantInfoResponse != null && restaurantInfoResponse.getBranches() != null && restaurantInfoResponse.getBranches().size() > 0) {
            Intent intent = new Intent(this, RestaurantBranchesActivity.class);
            intent.putParcelableArrayListExtra(RestaurantBranchesActivity.EXTRA_KEY_RESTAURANT_DATA, restaurantInfoResponse.getBranches());
            intent.putExtra(RestaurantBranchesActivity.EXTRA_KEY_RESTAURANT_IMAGE_URL, restaurantInfoResponse.getRestaurantInfo().getImageUrl());
            intent.putExtra("extra_order_type", orderType);
            intent.putExtra("RESTAURANT_ID", restaurantInfoResponse.getRestaurantInfo().getRestaurantId());
            intent.putExtra(RestaurantBranchesActivity.EXTRA_KEY_PHONE_NUMBER, restaurantInfoResponse.getRestaurantInfo().getRestaurantNumber());
            intent.putExtra("MAMBA_CLICK_SOURCE", mambaSourceClick);
            // Started for a result with 9201, which onActivityResult matches.
            startActivityForResult(intent, 9201);
        }
    }

    @OnClick(R.id.callLayout)
    void onCallClicked() {
        // The single stored number is wrapped in a list because the bottom sheet takes a list of
        // numbers.
        if (restaurantInfoResponse != null && restaurantInfoResponse.getRestaurantInfo() != null) {
            String phoneNumber = restaurantInfoResponse.getRestaurantInfo().getRestaurantNumber();
            if (phoneNumber != null && phoneNumber.length() > 0) {
                ArrayList<String> numbersList = new ArrayList<>();
                numbersList.add(phoneNumber);
                DialogFragment callListBottomSheetFragment = CallListBottomSheetFragment.getInstance(numbersList);
                callListBottomSheetFragment.show(getSupportFragmentManager(), callListBottomSheetFragment.getClass().getSimpleName());
            }
        }
    }

    @OnClick(R.id.shareLayout)
    void onShareClicked() {
        if (selectedRestaurant != null) {
            // Restaurant ID and order type are substituted into the link template. A null order
            // type falls back to DELIVERY.
            String shareLink = "https://links.example/?link=https://shop.example/restaurant/{restaurantId}/{orderType}&apn=YOUR_ANDROID_PACKAGE&ibi=YOUR_IOS_BUNDLE_ID&isi=YOUR_APP_STORE_ID&ofl=https://shop.example"
                    .replace("{restaurantId}", selectedRestaurant.getRestaurantId())
                    .replace("{orderType}", orderType != null ? orderType : "DELIVERY");
            // Without share text, an empty string is shared.
            share(
                    selectedRestaurant.getRestaurantInfoShareText() != null
                            ? selectedRestaurant.getRestaurantInfoShareText().replace("$DeepLink_Restaurant$", shareLink)
                            : "");
        }
    }


    @OnClick(R.id.offersLayout)
    void onPromoClick() {
        if (selectedRestaurant != null) {
            RestaurantOffersBottomSheetFragment dialog
                    = RestaurantOffersBottomSheetFragment.newInstance(restaurantPromoResponse, selectedRestaurant.getRestaurantId(), personalizationSource, orderType);
            // Shown only while the activity is alive, to avoid showing a fragment on a finishing
            // or destroyed activity.
            if (!dialog.isAdded() && !isDestroyed() && !isFinishing()) {
                dialog.show(getSupportFragmentManager(), RestaurantOffersBottomSheetFragment.class.getSimpleName());
            }
        }
    }

    /**
     * Stores the response first, because setOpenCloseData and updateRestaurantViews read the field
     * rather than the argument.
     */
    @Override
    public void onRestaurantInfoSuccess(RestaurantInfoResponse response) {
        restaurantInfoResponse = response;

        // Replaces any intent-supplied restaurant, so later clicks use server data.
        selectedRestaurant = response.getRestaurantInfo();
        constraintLayoutContainer.setVisibility(View.VISIBLE);
        fillRestaurantInfo();
        setOpenCloseData();
        updateRestaurantViews();
    }

    @Override
    public void onRestaurantInfoFailure(String message) {

    }

    @Override
    public void onRestaurantOfferSuccess(RestaurantPromoResponse response) {
        RestaurantDetailsInfoActivity.this.restaurantPromoResponse = response;
        // Shows the row even if it was hidden because no PROMOTIONS extra was given.
        offers.setText(String.valueOf(response.getTotalOffers()));
        offersLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onRestaurantOfferFailure(String message) {
        offersLayout.setVisibility(View.GONE);

    }

    @OnClick(R.id.favoriteLayout)
    void onFavoriteClicked() {
        // Guests get the guest sheet instead of a wish-list request.
        if (restaurantInfoPresenter.isGuestUser()) {
            BottomSheetGuest.newInstance().show(getSupportFragmentManager(), null);
        } else {
            if (selectedRestaurant != null) {
                UpdateWishListRequest updateWishListRequest = new UpdateWishListRequest();
                updateWishListRequest.setRestaurantId(selectedRestaurant.getRestaurantId());
                // Sends operation 2 when the restaurant is already a favourite and 1 otherwise, so
                // each tap requests the opposite of the current state.
                updateWishListRequest.setOperation(selectedRestaurant.isFavoriteRestaurant() ? 2 : 1);
                restaurantInfoPresenter.updateWishList(updateWishListRequest);
            }
        }
    }

    @Override
    protected void onMambaRetryClick() {
        // Retries only when a restaurant is known; on the ID-only path before any success,
        // selectedRestaurant is null and nothing is reloaded.
        if (selectedRestaurant != null) {
            restaurantInfoPresenter.loadRestaurantInfo(selectedRestaurant.getRestaurantId());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Home finishes the activity, and the item is still passed on to the base handler.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUpdateWishListFailure(String message) {

    }

    @Override
    public void onUpdateWishListSuccess(UpdateWishListResponse response) {
        // Raises a shared flag so that other screens can reload the wish list.
        SharedPreferencesManager.getInstance().setRefreshRestaurantWishList(true);
        // The local state is flipped rather than read from the response, so it stays correct only
        // if each request matches the state shown.
        selectedRestaurant.setFavoriteRestaurant(!selectedRestaurant.isFavoriteRestaurant());
        favoriteIcon.setImageResource(selectedRestaurant.isFavoriteRestaurant() ? R.drawable.ic_heart_fill : R.drawable.ic_heart_empty);
    }

    @Override
    public void loadSwipeRefresh() {
        throw null;
    }

    @Override
    public void cancelSwipeRefresh() {
        throw null;
    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    /**
     * Only hides the branches row when the list is null or empty; it never shows it again.
     */
    public void updateRestaurantViews() {
        if (restaurantInfoResponse.getBranches() == null || restaurantInfoResponse.getBranches().size() < 1) {
            allBranchesLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.directionLayout)
    void onDirectionClicked() {
        if (restaurantInfoResponse != null && restaurantInfoResponse.getRestaurantInfo() != null) {
            // A latitude or longitude of exactly 0.0 counts as no location, and the tap does
            // nothing.
            if (restaurantInfoResponse.getRestaurantInfo().getLatitude() != 0.0 &&
                    restaurantInfoResponse.getRestaurantInfo().getLongitude() != 0.0) {
                Util.onGoogleMapsOpen(restaurantInfoResponse.getRestaurantInfo().getLatitude(),
                        restaurantInfoResponse.getRestaurantInfo().getLongitude(),
                        restaurantInfoResponse.getRestaurantInfo().getLocation(), getApplicationContext());
            }
        }
    }
}
