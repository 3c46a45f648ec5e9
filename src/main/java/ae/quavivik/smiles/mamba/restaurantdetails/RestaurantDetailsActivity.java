/*
 * Displays one restaurant and its menu and keeps the cart footer in step with the server through
 * RestaurantDetailsPresenter, which Dagger injects in onCreate. onCreate and onNewIntent read the
 * intent into restaurantId, restaurantName, orderType and the click source, and loadData then asks
 * the presenter for data. Results return through the RestaurantDetailsContract.View callbacks,
 * which redraw the header, rebuild menuRows and the tabs, and show or hide the footer. Cart events
 * from the list and from the bottom sheets go to the presenter, and on success they call
 * reloadDetails, which fetches the restaurant again. The presenter is disposed on destroy and on
 * logout.
 */
package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.interfaces.PriceHikedListener;
import ae.quavivik.smiles.core.models.interfaces.RemoveAbandonedCartInterface;
import ae.quavivik.smiles.core.models.mamba.LastOrderDetail;
import ae.quavivik.smiles.core.models.mamba.RequestRestaurantMenuChoiceWithQuantity;
import ae.quavivik.smiles.core.models.mamba.RestaurantDetailsResponse;
import ae.quavivik.smiles.core.models.mamba.RestaurantMenuCategoryModel;
import ae.quavivik.smiles.core.models.mamba.RestaurantMenuModel;
import ae.quavivik.smiles.core.models.mamba.RestaurantModel;
import ae.quavivik.smiles.core.models.mamba.abandonedCart.AbandonedCart;
import ae.quavivik.smiles.core.models.mamba.abandonedCart.ClearAbandonedCartResponse;
import ae.quavivik.smiles.core.models.mamba.abandonedCart.GetAbandonedCartResponse;
import ae.quavivik.smiles.core.models.mamba.cart.CartDetails;
import ae.quavivik.smiles.core.models.mamba.cart.CartRequest;
import ae.quavivik.smiles.core.models.mamba.cart.CartResponse;
import ae.quavivik.smiles.core.models.mamba.cart.ChoiceCartDetails;
import ae.quavivik.smiles.core.models.mamba.cart.ValidateExclusiveOfferResponse;
import ae.quavivik.smiles.core.models.mamba.promocode.RestaurantPromoResponse;
import ae.quavivik.smiles.core.models.mamba.reorder.ReOrderResponse;
import ae.quavivik.smiles.interfaces.FoodSearchSubMenuListener;
import ae.quavivik.smiles.interfaces.OnCartUpdateListener;
import ae.quavivik.smiles.interfaces.OnCartWithChoiceUpdateListener;
import ae.quavivik.smiles.mamba.MambaBaseActivity;
import ae.quavivik.smiles.mamba.cart.CartBottomSheetFragment;
import ae.quavivik.smiles.mamba.cart.ChoicesBottomSheetFragment;
import ae.quavivik.smiles.mamba.cart.UpdateQuantityBottomSheetFragment;
import ae.quavivik.smiles.mamba.landingpage.AbandonedCartBottomSheetFragment;
import ae.quavivik.smiles.mamba.landingpage.ItemUnavailableBottomSheetFragment;
import ae.quavivik.smiles.mamba.landingpage.adapters.RestaurantInfoCuisineAdapter;
import ae.quavivik.smiles.mamba.restaurantdetails.adapters.RestaurantMenuListAdapter;
import ae.quavivik.smiles.mamba.restaurantdetails.di.component.DaggerRestaurantDetailsComponent;
import ae.quavivik.smiles.mamba.restaurantdetails.di.module.RestaurantDetailsMvpModule;
import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantDetailsContract;
import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantDetailsPresenter;
import ae.quavivik.smiles.ui.guest.BottomSheetGuest;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * A restaurant's menu: header with rating, timings and address, one tab per menu category over a
 * single list, veg / egg / buy-one-get-one filters, and a footer with the cart's item count and
 * total that opens the cart. It is opened with either a restaurant ("SELECTED_RESTAURANT"), its
 * id ("RESTAURANT_ID") or its name ("RESTAURANT_NAME"), and the order type ("extra_order_type",
 * DELIVERY or PICK_UP).
 */
public class RestaurantDetailsActivity extends MambaBaseActivity implements RestaurantDetailsContract.View,
        OnCartUpdateListener, OnCartWithChoiceUpdateListener, FoodSearchSubMenuListener,
        RemoveAbandonedCartInterface, PriceHikedListener {

    /**
     * readExtras upper-cases the incoming type and later comparisons ignore case, so an intent
     * carrying "pick_up" selects pickup.
     */
    private static final String ORDER_TYPE_DELIVERY = "DELIVERY";
    private static final String ORDER_TYPE_PICK_UP = "PICK_UP";

    /**
     * Set by the Dagger component in onCreate. It is null before injection, so no presenter call
     * may happen before that point.
     */
    @Inject
    RestaurantDetailsPresenter restaurantDetailsPresenter;

    @BindView(R.id.restaurant_image_view)
    AppCompatImageView restaurantImageView;

    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.offer_count)
    TextView offerCount;

    @BindView(R.id.tv_delivery_address)
    TextView tvDeliveryAddress;

    @BindView(R.id.rating_bar)
    AppCompatRatingBar ratingBar;

    @BindView(R.id.linear_layout_rating)
    LinearLayout linearLayoutratingBar;

    @BindView(R.id.delivery_time_text)
    AppCompatTextView deliveryTimeText;

    @BindView(R.id.check_image_view)
    ImageView checkImageView;

    @BindView(R.id.doesnt_deliver_to)
    AppCompatTextView doesntDeliverTo;

    @BindView(R.id.rating_text_view)
    AppCompatTextView ratingTextView;

    @BindView(R.id.amount_per_person_layout)
    LinearLayout amountPerPersonLayout;

    @BindView(R.id.amount_per_person_text_view)
    AppCompatTextView amountPerPerson;

    @BindView(R.id.min_order_layout)
    LinearLayout minOrderLayout;

    @BindView(R.id.min_order_text_view)
    AppCompatTextView minOrder;

    @BindView(R.id.categories_tabs)
    TabLayout tabLayout;

    @BindView(R.id.veg_switch)
    SwitchCompat vegSwitch;

    @BindView(R.id.include_egg_switch)
    SwitchCompat includeEggSwitch;

    @BindView(R.id.footer_layout)
    View footer;

    @BindView(R.id.tv_items_count)
    AppCompatTextView tvItemsCount;

    @BindView(R.id.tv_total_amount)
    AppCompatTextView tvTotalAmount;

    @BindView(R.id.delivery_tv)
    AppCompatTextView deliveryTv;

    @BindView(R.id.pickup_tv)
    AppCompatTextView pickupTv;

    @BindView(R.id.cuisinesRv)
    RecyclerView cuisinesRv;

    @BindView(R.id.open_time_text_view)
    TextView openTime;

    @BindView(R.id.closed_text_view)
    TextView closedText;

    @BindView(R.id.group_address_details)
    Group addressLayout;

    @BindView(R.id.tv_vat_included)
    TextView tvVatIncluded;

    @BindView(R.id.continue_button)
    TextView continueButton;

    @BindView(R.id.change_text)
    TextView textViewChange;

    @BindView(R.id.group_include_eggs)
    Group groupIncludeEggs;

    @BindView(R.id.group_include_veg)
    Group groupIncVeg;

    @BindView(R.id.container_lastorder_sub_banner)
    LinearLayout containerLastOrderAndSubBanner;

    @BindView(R.id.tv_order_date_amount)
    TextView tvOrderDateAmount;

    @BindView(R.id.tv_num_of_items)
    TextView tvNumOfItems;

    @BindView(R.id.tv_order_again)
    TextView tvOrderAgain;

    @BindView(R.id.text_view_restaurant_bogo)
    TextView textViewRestaurantBogo;

    @BindView(R.id.switch_bogo)
    SwitchCompat switchBogo;

    @BindView(R.id.constraint_layout_bogo)
    ConstraintLayout constraintLayoutBogo;

    @BindView(R.id.delivery_and_pickup_radio_group)
    LinearLayout linearLayoutDeliveryAndPickup;

    @BindView(R.id.constraint_layout_subscribe_bogo)
    ConstraintLayout constraintLayoutSubscribeBogo;

    @BindView(R.id.card_view_smiles_offer)
    CardView cardViewSmilesOffer;

    @BindView(R.id.image_view_smiles_offer)
    ImageView imageViewSmilesOffer;

    @BindView(R.id.text_view_subscribe_to_smiles_title)
    TextView textViewSubscribeToSmilesTitle;

    @BindView(R.id.text_view_subscribe_to_smiles_desc)
    TextView textViewSubscribeToSmilesDesc;

    @BindView(R.id.text_view_ramadan_restaurant_title)
    TextView textViewRamadanRestaurantTitle;

    @BindView(R.id.text_view_ramadan_restaurant_sub_title)
    TextView textViewRamadanRestaurantSubTitle;

    @BindView(R.id.text_view_how_it_works)
    TextView textViewHowItWorks;

    @BindView(R.id.image_view_ramadan_restaurant_title)
    ImageView imageViewRamadanRestaurantTitle;

    @BindView(R.id.view_ramadan_restaurant_separator)
    View viewRamadanRestaurantSeparator;

    @BindView(R.id.constraint_layout_filter)
    ConstraintLayout constraintLayoutFilter;

    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;

    @BindView(R.id.address_layout)
    ConstraintLayout constraintLayoutAddressLayout;

    @BindView(R.id.iv_info_detail)
    AppCompatImageView mInfo;

    @BindView(R.id.iv_share)
    AppCompatImageView mShare;

    @BindView(R.id.menu_list_recycler)
    RecyclerView menuRecycler;

    @BindView(R.id.restaurant_image_overlay)
    FrameLayout frameLayoutImageOverlay;

    @BindView(R.id.subscription_icon)
    AppCompatImageView imgSubscriptionIcon;

    @BindView(R.id.tv_susbcription_banner_title)
    TextView tvSubscriptionBannerTitle;

    @BindView(R.id.tv_susbcription_banner_description)
    TextView tvSubscriptionBannerDesc;

    @BindView(R.id.frame_layout_last_order)
    FrameLayout frameLayoutLastOrder;

    @BindView(R.id.frame_layout_subscription)
    FrameLayout frameLayoutSubscription;

    @BindView(R.id.frame_root)
    FrameLayout flParent;

    @BindView(R.id.subscription_banner_layout)
    View subscriptionBannerLayout;

    @BindView(R.id.deliver_by_value_text_view)
    TextView deliveredByTextVew;

    @BindView(R.id.deliver_by_text_view)
    TextView deliverByTittleTextView;

    @BindView(R.id.delivered_by_layout)
    View deliveredByLayout;

    @BindView(R.id.restaurantDataLyt)
    LinearLayout restaurantDataLyt;

    @BindView(R.id.offer_count_layout)
    View offerCountLayout;

    @BindView(R.id.bottom_view)
    View bottomView;

    /**
     * Starts as the restaurant from the intent, if any, and is replaced by every successful
     * details response. The filters rebuild the menu from it, and openCart and the minimum-order
     * check read its values.
     */
    private RestaurantModel selectedRestaurant;
    /**
     * Come from the intent and are overwritten from the restaurant whenever one is shown or
     * loaded. Every cart request, reload and share uses these values.
     */
    private String restaurantId;
    private String restaurantName;
    /**
     * Holds DELIVERY or PICK_UP as set by the toggles, or the upper-cased type from the intent.
     * Any value other than PICK_UP is treated as delivery.
     */
    private String orderType = ORDER_TYPE_DELIVERY;
    /**
     * Changed only when the intent carries the extra, so a new intent without it keeps the earlier
     * value.
     */
    private String mambaSourceClick;
    /**
     * The first abandoned cart from the last response, or null. If it belongs to another
     * restaurant, adding an item opens the abandoned-cart sheet instead of sending the add.
     */
    private AbandonedCart abandonedCart;
    private RestaurantPromoResponse restaurantPromoResponse;
    private RestaurantMenuListAdapter restaurantMenuListAdapter;
    /**
     * A mixed list: String category titles followed by their RestaurantMenuModel items. The
     * adapter is built on this same instance in initUI and receives it again through setData.
     */
    private final List<Object> menuRows = new ArrayList<>();
    /**
     * Position in menuRows of each category header, in tab order.
     */
    private final List<Integer> categoryPositions = new ArrayList<>();
    /**
     * Filter state read by showMenu. includeEggs matters only while vegOnly is on.
     */
    private boolean vegOnly;
    private boolean includeEggs = true;
    private boolean bogoOnly;
    /**
     * True while tabs are selected or rebuilt by code. While it is set, the tab listener does not
     * scroll the list.
     */
    private boolean tabSelectedByScroll;
    /**
     * Set from the intent and cleared the first time showReorderSheetIfPending runs after a
     * successful details response.
     */
    private boolean reorderSheetPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant_details);
        // Binding comes before initUI, which uses the bound views.
        ButterKnife.bind(this);

        // Builds the screen's component from the app component with a module that receives this
        // activity, and injects restaurantDetailsPresenter.
        DaggerRestaurantDetailsComponent.builder()
                .restaurantDetailsMvpModule(new RestaurantDetailsMvpModule(this))
                .appComponent(AppControlKt.appControl(this).getAppComponent())
                .build()
                .injectRestaurantDetailsActivity(this);
        // Hands the inherited personalizationSource to the presenter before any request is sent.
        restaurantDetailsPresenter.setPersonalizationSource(personalizationSource);

        // The order matters: readExtras sets the id, type and restaurant that initUI draws from
        // and that loadData then sends.
        readExtras(getIntent());
        initUI();
        loadData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent() reads, as in
        // showReorderSheetIfPending, see the new extras.
        setIntent(intent);
        // initUI does not run again here. The next details response redraws the header, menu and
        // footer.
        readExtras(intent);
        loadData();
    }

    private void readExtras(Intent intent) {
        // A restaurant object in the intent takes precedence over the separate id and name extras.
        selectedRestaurant = intent.getParcelableExtra("SELECTED_RESTAURANT");
        restaurantId = intent.getStringExtra("RESTAURANT_ID");
        restaurantName = intent.getStringExtra("RESTAURANT_NAME");
        if (selectedRestaurant != null) {
            restaurantId = selectedRestaurant.getRestaurantId();
            restaurantName = selectedRestaurant.getRestaurantName();
        }
        String type = intent.getStringExtra("extra_order_type");
        // For example, "pick_up" becomes "PICK_UP". A missing or empty extra falls back to
        // DELIVERY.
        orderType = TextUtils.isEmpty(type) ? ORDER_TYPE_DELIVERY : type.toUpperCase(Locale.ENGLISH);
        if (intent.getStringExtra("MAMBA_CLICK_SOURCE") != null) {
            mambaSourceClick = intent.getStringExtra("MAMBA_CLICK_SOURCE");
        }
        // Either flag delays a sheet until the details have loaded. showReorderSheetIfPending
        // decides which sheet, if any, to show.
        reorderSheetPending = intent.getBooleanExtra("extra_open_reordering", false)
                || intent.getBooleanExtra("extra_is_all_item_unavailable", false);
        // The toast appears on every read, including reads caused by onNewIntent.
        String notDeliveringText = intent.getStringExtra("EXTRA_RESTAURANT_NOT_DELIVERING_TOAST_TEXT");
        if (!TextUtils.isEmpty(notDeliveringText)) {
            Toast.makeText(this, notDeliveringText, Toast.LENGTH_LONG).show();
        }
    }

    private void initUI() {
        menuRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // This activity is passed in twice and receives the row events. The adapter shares the
        // menuRows instance that showMenu fills later.
        restaurantMenuListAdapter = new RestaurantMenuListAdapter(menuRows, "", this, this);
        menuRecycler.setAdapter(restaurantMenuListAdapter);
        menuRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll, including scrolls started by a tab tap, so the selected
                // tab follows the top visible row.
                syncTabWithList();
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selections made by syncTabWithList or by showMenu's rebuild are ignored here;
                // otherwise they would pull the list back to the header of the selected tab.
                if (tabSelectedByScroll) {
                    return;
                }
                int index = tab.getPosition();
                // A tab only moves the list if a header position was recorded for its index.
                if (index < categoryPositions.size()) {
                    // Collapsing the app bar gives the list the full height, so the category
                    // header can sit at the top with offset 0.
                    appBarLayout.setExpanded(false);
                    ((LinearLayoutManager) menuRecycler.getLayoutManager())
                            .scrollToPositionWithOffset(categoryPositions.get(index), 0);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the current tab again scrolls back to that category's header.
                onTabSelected(tab);
            }
        });
        cuisinesRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The footer stays hidden until a response reports at least one cart item.
        footer.setVisibility(View.GONE);
        updateOrderTypeViews();
        // A restaurant passed in the intent shows in the header right away, before any response
        // arrives.
        if (selectedRestaurant != null) {
            showRestaurantHeader(selectedRestaurant);
        }
    }

    private void loadData() {
        // Used at start, on new intents and on retry, and sends the restaurant name too. Cart
        // changes and order-type switches use reloadDetails instead.
        restaurantDetailsPresenter.getInitData(restaurantId, restaurantName, orderType, mambaSourceClick);
    }

    private void reloadDetails() {
        restaurantDetailsPresenter.loadRestaurantDetails(restaurantId, orderType, mambaSourceClick);
    }

    private void syncTabWithList() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) menuRecycler.getLayoutManager();
        if (layoutManager == null || categoryPositions.isEmpty()) {
            return;
        }
        // Picks the last header at or above the first visible row. With headers at [0, 5, 12] and
        // row 7 at the top, index becomes 1. On an empty list the position is -1, no header
        // matches, and index stays 0.
        int first = layoutManager.findFirstVisibleItemPosition();
        int index = 0;
        for (int i = 0; i < categoryPositions.size(); i++) {
            if (categoryPositions.get(i) <= first) {
                index = i;
            }
        }
        if (index < tabLayout.getTabCount() && tabLayout.getSelectedTabPosition() != index) {
            // The flag is set around select() because the tab listener runs during the call;
            // without it the list would jump to the tab's header while the user is scrolling.
            tabSelectedByScroll = true;
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            if (tab != null) {
                tab.select();
            }
            tabSelectedByScroll = false;
        }
    }

    private void updateOrderTypeViews() {
        // Anything other than PICK_UP counts as delivery.
        boolean delivery = !ORDER_TYPE_PICK_UP.equalsIgnoreCase(orderType);
        deliveryTv.setSelected(delivery);
        pickupTv.setSelected(!delivery);
        // The delivery address group is shown only in delivery mode.
        addressLayout.setVisibility(delivery ? View.VISIBLE : View.GONE);
    }

    private void showRestaurantHeader(RestaurantModel restaurant) {
        // The name is taken from the restaurant being shown, so cart requests and the share
        // chooser use it.
        restaurantName = restaurant.getRestaurantName();
        collapsingToolbarLayout.setTitle(restaurant.getRestaurantName());
        if (!TextUtils.isEmpty(restaurant.getImageUrl())) {
            Glide.with(this).load(restaurant.getImageUrl()).into(restaurantImageView);
        }
        if (restaurant.getRestaurantRating() > 0) {
            linearLayoutratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating((float) restaurant.getRestaurantRating());
            // For example, a rating of 4.26 with 130 ratings reads "4.3 (130)". A rating of zero
            // or below hides the whole rating row.
            ratingTextView.setText(String.format(Locale.ENGLISH, "%.1f (%d)",
                    restaurant.getRestaurantRating(), restaurant.getRatingCount()));
        } else {
            linearLayoutratingBar.setVisibility(View.GONE);
        }
        boolean delivery = !ORDER_TYPE_PICK_UP.equalsIgnoreCase(orderType);
        if (delivery) {
            // Delivery shows the time range when there is one, and otherwise the single delivery
            // time. Pickup shows the pickup time.
            deliveryTimeText.setText(!TextUtils.isEmpty(restaurant.getDeliveryTimeRange())
                    ? restaurant.getDeliveryTimeRange() : String.valueOf(restaurant.getDeliveryTime()));
        } else {
            deliveryTimeText.setText(String.valueOf(restaurant.getPickupTime()));
        }
        if (restaurant.getAmountPerPerson() > 0) {
            amountPerPersonLayout.setVisibility(View.VISIBLE);
            amountPerPerson.setText(formatAmount(restaurant.getAmountPerPerson()));
        } else {
            amountPerPersonLayout.setVisibility(View.GONE);
        }
        // The minimum order applies only to delivery, so it is hidden in pickup mode and whenever
        // it is zero.
        if (delivery && restaurant.getMinimumOrder() > 0) {
            minOrderLayout.setVisibility(View.VISIBLE);
            minOrder.setText(formatAmount(restaurant.getMinimumOrder()));
        } else {
            minOrderLayout.setVisibility(View.GONE);
        }
        tvDeliveryAddress.setText(restaurant.getAddress());
        // The restaurant counts as open only when its status is true and it is not temporarily
        // closed. The status message is set even while the text is hidden.
        boolean open = restaurant.isRestaurantStatus() && !restaurant.isTempClosed();
        closedText.setVisibility(open ? View.GONE : View.VISIBLE);
        closedText.setText(restaurant.getRestaurantStatusMessage());
        // Visibility depends only on the opening time. The text joins opening and closing time
        // with " - ".
        openTime.setVisibility(TextUtils.isEmpty(restaurant.getOpeningTime()) ? View.GONE : View.VISIBLE);
        openTime.setText(restaurant.getOpeningTime() + " - " + restaurant.getClosingTime());
        // In delivery mode exactly one of these two views is visible. In pickup mode both are
        // hidden.
        doesntDeliverTo.setVisibility(delivery && !restaurant.isDelivery() ? View.VISIBLE : View.GONE);
        checkImageView.setVisibility(delivery && restaurant.isDelivery() ? View.VISIBLE : View.GONE);
        // The delivery/pickup toggle appears only when the restaurant offers both.
        linearLayoutDeliveryAndPickup.setVisibility(restaurant.isDelivery() && restaurant.isPickup() ? View.VISIBLE : View.GONE);
        // A null cuisine list leaves the previous adapter in place.
        if (restaurant.getCuisines() != null) {
            cuisinesRv.setAdapter(new RestaurantInfoCuisineAdapter(restaurant.getCuisines(), this));
        }
        constraintLayoutBogo.setVisibility(restaurant.isBogo() ? View.VISIBLE : View.GONE);
        showLastOrder(restaurant.getLastOrderDetail());
    }

    private void showLastOrder(LastOrderDetail lastOrderDetail) {
        if (lastOrderDetail == null) {
            frameLayoutLastOrder.setVisibility(View.GONE);
            return;
        }
        frameLayoutLastOrder.setVisibility(View.VISIBLE);
        // The order date and the total are joined with " | ".
        tvOrderDateAmount.setText(lastOrderDetail.getOrderDate() + " | " + lastOrderDetail.getTotalAmount());
        tvNumOfItems.setText(String.valueOf(lastOrderDetail.getItems()));
    }

    private String formatAmount(double amount) {
        // For example, 12.5 becomes the currency string followed by " 12.50". Locale.ENGLISH keeps
        // the dot as the decimal separator on every device locale.
        return getString(R.string.aed) + " " + String.format(Locale.ENGLISH, "%.2f", amount);
    }

    /**
     * Rebuilds the list and the tabs from the restaurant's categories, keeping only the items the
     * veg, egg and buy-one-get-one switches let through. Empty categories are dropped.
     */
    private void showMenu(RestaurantModel restaurant) {
        menuRows.clear();
        categoryPositions.clear();
        // Set while tabs are removed and re-added, because adding the first tab selects it, and
        // the listener would otherwise scroll the list.
        tabSelectedByScroll = true;
        tabLayout.removeAllTabs();
        ArrayList<RestaurantMenuCategoryModel> categories = restaurant.getRestaurantMenuCategories();
        if (categories != null) {
            for (RestaurantMenuCategoryModel category : categories) {
                List<RestaurantMenuModel> items = new ArrayList<>();
                if (category.getRestaurantMenus() != null) {
                    for (RestaurantMenuModel item : category.getRestaurantMenus()) {
                        // A veg-only filter drops non-veg items, and if eggs are also excluded it
                        // drops veg items that contain egg. The buy-one-get-one filter applies on
                        // its own terms. With veg off, includeEggs has no effect.
                        if (vegOnly && !item.isVeg()) continue;
                        if (vegOnly && !includeEggs && item.isEggIncluded()) continue;
                        if (bogoOnly && !item.isBogo()) continue;
                        items.add(item);
                    }
                }
                // Categories left empty after filtering get no header and no tab, so tab i always
                // matches categoryPositions i.
                if (items.isEmpty()) continue;
                String title = category.getItemCategory() == null ? "" : category.getItemCategory();
                // The header's position is recorded before it is added. A first category with 3
                // items puts its header at 0, and the next header at 4.
                categoryPositions.add(menuRows.size());
                menuRows.add(title);
                menuRows.addAll(items);
                tabLayout.addTab(tabLayout.newTab().setText(title));
            }
        }
        tabSelectedByScroll = false;
        // If no item passes the filters, the tab strip is hidden.
        tabLayout.setVisibility(categoryPositions.isEmpty() ? View.GONE : View.VISIBLE);
        restaurantMenuListAdapter.setData(menuRows);
    }

    private void showCart(CartDetails cartDetails) {
        // A null cart, or a count of zero or less, hides the footer.
        if (cartDetails == null || cartDetails.getTotalItems() <= 0) {
            footer.setVisibility(View.GONE);
            return;
        }
        footer.setVisibility(View.VISIBLE);
        tvItemsCount.setText(String.valueOf(cartDetails.getTotalItems()));
        tvTotalAmount.setText(formatAmount(cartDetails.getTotalAmount()));
    }

    private void addItem(RestaurantMenuModel menuModel, int quantity) {
        CartRequest request = new CartRequest();
        request.setRestaurantId(restaurantId);
        request.setRestaurantName(restaurantName);
        request.setItemId(menuModel.getItemId());
        request.setItemName(menuModel.getItemName());
        request.setQuantity(quantity);
        request.setOrderType(orderType);
        request.setMenuItem(menuModel);
        request.setSourceClick(mambaSourceClick);
        // Exclusive items go through exclusive-offer validation and all other items through
        // buy-one-get-one validation. The presenter continues from there; no progress dialog is
        // shown on this path.
        if (menuModel.isExclusiveItem()) {
            restaurantDetailsPresenter.validateExclusiveOffer(request);
        } else {
            restaurantDetailsPresenter.validateBogoOffer(request);
        }
    }

    private void openChoicesBottomSheet(RestaurantMenuModel menuItem, CartDetails cartDetails) {
        ChoicesBottomSheetFragment sheet = ChoicesBottomSheetFragment.newInstance(menuItem, cartDetails, false);
        sheet.show(getSupportFragmentManager(), ChoicesBottomSheetFragment.class.getSimpleName());
    }

    private void openAbandonedCartBottomSheet(RestaurantMenuModel menuItem) {
        // The sheet keeps the item, and setListener sends its remove click to
        // onRemoveClick(cartId, item). That call clears the other cart with the item attached.
        AbandonedCartBottomSheetFragment sheet = AbandonedCartBottomSheetFragment.newInstance(abandonedCart,
                restaurantName, restaurantId, false);
        sheet.setMenuItem(menuItem);
        sheet.setListener(this);
        sheet.show(getSupportFragmentManager(), AbandonedCartBottomSheetFragment.class.getSimpleName());
    }

    private void openCart() {
        // Before any restaurant has loaded, extra charges count as 0. The cart sheet gets both the
        // presenter and this activity.
        double extraCharges = selectedRestaurant != null ? selectedRestaurant.getExtraCharges() : 0;
        CartBottomSheetFragment cart = CartBottomSheetFragment.newInstance(restaurantId, orderType,
                restaurantName, extraCharges, restaurantDetailsPresenter, this);
        cart.show(getSupportFragmentManager(), CartBottomSheetFragment.class.getSimpleName());
    }

    private void showReorderSheetIfPending() {
        if (!reorderSheetPending) {
            return;
        }
        // The flag is cleared before any sheet is shown, so later details responses, which follow
        // every cart change, do not show the sheet again.
        reorderSheetPending = false;
        Intent intent = getIntent();
        // The all-items-unavailable case takes precedence. Otherwise the cart opens only if the
        // loaded restaurant already has items in it.
        if (intent.getBooleanExtra("extra_is_all_item_unavailable", false)) {
            ItemUnavailableBottomSheetFragment sheet = ItemUnavailableBottomSheetFragment.newInstance(restaurantId,
                    orderType, intent.getStringExtra("EXTRA_REORDER_BOTTOM_SHEET_TITLE"),
                    intent.getStringExtra("EXTRA_REORDER_BOTTOM_SHEET_SUBTITLE"), true, true, personalizationSource);
            sheet.show(getSupportFragmentManager(), ItemUnavailableBottomSheetFragment.class.getSimpleName());
        } else if (selectedRestaurant != null && selectedRestaurant.getCartDetails() != null
                && selectedRestaurant.getCartDetails().getTotalItems() > 0) {
            openCart();
        }
    }

    //region Contract callbacks
    @Override
    public void onRestaurantDetailsSuccess(RestaurantDetailsResponse restaurantDetailsResponse) {
        RestaurantModel restaurant = restaurantDetailsResponse.getRestaurant();
        // A response without a restaurant changes nothing, and any pending sheet stays pending.
        if (restaurant == null) {
            return;
        }
        // The restaurant is stored first, so the filters, the cart and the minimum-order check all
        // work on the new data.
        selectedRestaurant = restaurant;
        restaurantId = restaurant.getRestaurantId();
        showRestaurantHeader(restaurant);
        showMenu(restaurant);
        showCart(restaurant.getCartDetails());
        showReorderSheetIfPending();
    }

    @Override
    public void onRestaurantDetailsFailure(String error) {
        if (!TextUtils.isEmpty(error)) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRestaurantOfferSuccess(RestaurantPromoResponse response) {
        restaurantPromoResponse = response;
        // A null offer list counts as zero, which hides the offer count. The response is kept for
        // the offers sheet.
        int count = response.getOffers() == null ? 0 : response.getOffers().size();
        offerCountLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        offerCount.setText(String.valueOf(count));
    }

    @Override
    public void onRestaurantOfferFailure(String message) {
        offerCountLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAddToCartSuccess(RestaurantMenuModel menuItem, CartResponse response, boolean isCheckForRemoveAbandonedCart) {
        hideProgressDialog();
        // Reloading refreshes the footer and the row quantities from the server.
        reloadDetails();
        // For an item with choices: if no choice lines exist yet, the choices sheet opens;
        // otherwise the update-quantity sheet opens. Both are skipped when the add came through
        // the abandoned-cart check.
        if (!isCheckForRemoveAbandonedCart && response != null) {
            CartDetails cartDetails = response.getCartDetails();
            if (cartDetails != null && cartDetails.getChoicesAvailable()) {
                if (cartDetails.getChoiceCartDetails() == null || cartDetails.getChoiceCartDetails().isEmpty()) {
                    openChoicesBottomSheet(menuItem, cartDetails);
                } else {
                    UpdateQuantityBottomSheetFragment sheet = UpdateQuantityBottomSheetFragment.newInstance(menuItem, cartDetails, false);
                    sheet.show(getSupportFragmentManager(), UpdateQuantityBottomSheetFragment.class.getSimpleName());
                }
            }
        }
    }

    @Override
    public void onAddToCartFailure(String error) {
        hideProgressDialog();
        // Redraws every row from the current data, so a row shows its data values again after a
        // failed change.
        restaurantMenuListAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(error)) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRemoveFromCartSuccess(RestaurantMenuModel menuItem, CartResponse response, boolean isFirstItem) {
        hideProgressDialog();
        reloadDetails();
    }

    @Override
    public void onRemoveFromCartFailure(String error) {
        // Remove, clear, clear-abandoned and reorder failures all take this path: hide the
        // progress dialog, redraw the list, show the message.
        onAddToCartFailure(error);
    }

    @Override
    public void onOfferLimitReached(CartRequest request) {
        OfferLimitReachedBottomSheetFragment sheet = OfferLimitReachedBottomSheetFragment.newInstance(request);
        // Confirming in the sheet sends the same request straight to addToCart, without the
        // validation that addItem goes through.
        sheet.setListenerMenu(cartRequest -> restaurantDetailsPresenter.addToCart(cartRequest));
        sheet.show(getSupportFragmentManager(), OfferLimitReachedBottomSheetFragment.class.getSimpleName());
    }

    @Override
    public void onExclusiveOfferLimitReached(ValidateExclusiveOfferResponse validateExclusiveOfferResponse) {
        // The list is redrawn so the rejected exclusive item shows the data values again.
        restaurantMenuListAdapter.notifyDataSetChanged();
        if (validateExclusiveOfferResponse != null && !TextUtils.isEmpty(validateExclusiveOfferResponse.getResponseMessage())) {
            Toast.makeText(this, validateExclusiveOfferResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetAbandonedCartSuccess(GetAbandonedCartResponse getAbandonedCartResponse) {
        // Reset first, so a null or empty response clears any older cart. Only the first entry is
        // kept.
        abandonedCart = null;
        if (getAbandonedCartResponse != null && getAbandonedCartResponse.getAbandonedList() != null
                && !getAbandonedCartResponse.getAbandonedList().isEmpty()) {
            abandonedCart = getAbandonedCartResponse.getAbandonedList().get(0);
        }
    }

    @Override
    public void onGetAbandonedCartFailure(String message) {
        abandonedCart = null;
    }

    @Override
    public void onClearAbandonedCartSuccess(ClearAbandonedCartResponse clearAbandonedCartResponse, RestaurantMenuModel menuItem) {
        abandonedCart = null;
        if (menuItem != null) {
            // Retries the add as one unit through onItemAdded. abandonedCart is now null, so only
            // the guest check can still stop it.
            onItemAdded(menuItem, 1);
        }
    }

    @Override
    public void onClearAbandonedCartFailure(String error) {
        onAddToCartFailure(error);
    }

    @Override
    public void onReOrderSuccess(ReOrderResponse reOrderResponse, BaseActivity mActivity) {
        reloadDetails();
    }

    @Override
    public void onReOrderFailure(String message) {
        onAddToCartFailure(message);
    }

    @Override
    public void onClearCartSuccess(ClearAbandonedCartResponse response) {
        reloadDetails();
    }

    @Override
    public void onClearCartFailure(String message) {
        onAddToCartFailure(message);
    }

    @Override
    public void logOut() {
        // The presenter is disposed before the base class logs the user out.
        restaurantDetailsPresenter.dispose();
        super.logout();
    }

    @Override
    public String getGenericErrorTitle() {
        return super.getGenericErrorTitle();
    }

    /**
     * This screen has no swipe refresh, so these contract hooks do nothing.
     */
    @Override
    public void disableSwipeRefresh() {
    }

    @Override
    public void loadSwipeRefresh() {
    }

    @Override
    public void cancelSwipeRefresh() {
    }

    @Override
    protected void onMambaRetryClick() {
        // A retry repeats the full initial load.
        loadData();
    }
    //endregion

    //region Cart events from the list and the sheets
    @Override
    public boolean onItemAdded(RestaurantMenuModel item, int quantity) {
        // Returns false when the add was diverted, to the guest sheet or the abandoned-cart sheet,
        // and true when a request was sent. Each call adds one unit.
        if (restaurantDetailsPresenter.isGuestUser()) {
            BottomSheetGuest.newInstance().show(getSupportFragmentManager(), null);
            return false;
        }
        // The check runs only when restaurantId is known. A cart for this restaurant, compared
        // ignoring case, or no cart at all lets the add go ahead.
        if (abandonedCart != null && restaurantId != null
                && !restaurantId.equalsIgnoreCase(abandonedCart.getRestaurantId())) {
            openAbandonedCartBottomSheet(item);
            return false;
        }
        addItem(item, 1);
        return true;
    }

    @Override
    public void onItemRemoved(RestaurantMenuModel item, int quantity) {
        showProgressDialog();
        // Removes one unit per call.
        restaurantDetailsPresenter.reduceFromCart(item, orderType, restaurantId, restaurantName,
                item.getItemId(), item.getItemName(), 1, mambaSourceClick);
    }

    @Override
    public void onItemAddedWithChoice(RestaurantMenuModel itemToAdd, CartDetails oldCartDetails, int quantity,
                                      List<String> choiceList, String comment,
                                      @Nullable List<RequestRestaurantMenuChoiceWithQuantity> multiChoices) {
        showProgressDialog();
        restaurantDetailsPresenter.addToCartWithChoice(itemToAdd, orderType, restaurantId, restaurantName,
                itemToAdd.getItemId(), itemToAdd.getItemName(), quantity, choiceList, comment, multiChoices,
                mambaSourceClick);
    }

    @Override
    public void onItemRemovedWithChoice(RestaurantMenuModel itemToRemove, CartDetails oldCartDetails,
                                        List<ChoiceCartDetails> choiceCartDetails) {
        showProgressDialog();
        restaurantDetailsPresenter.reduceFromCartWithChoice(itemToRemove, orderType, restaurantId, restaurantName,
                itemToRemove.getItemId(), itemToRemove.getItemName(), choiceCartDetails, mambaSourceClick);
    }

    @Override
    public void onRequestToOpenChoicesBottomSheet(RestaurantMenuModel itemToSelectChoices, CartDetails cartDetailsFound) {
        openChoicesBottomSheet(itemToSelectChoices, cartDetailsFound);
    }

    @Override
    public void onRemoveClick(String cartId, String restaurantImage, boolean fromAbandonedCartModel) {
        // Removal without an item clears the abandoned cart and adds nothing afterwards.
        restaurantDetailsPresenter.clearAbandonedCart(cartId, null);
    }

    @Override
    public void onRemoveClick(String cartId, RestaurantMenuModel restaurantMenuModel) {
        restaurantDetailsPresenter.clearAbandonedCart(cartId, restaurantMenuModel);
    }

    @Override
    public void onBackToMenuClick() {
        reloadDetails();
    }

    @Override
    public void onReviewClick() {
        openCart();
    }
    //endregion

    //region Clicks bound in RestaurantDetailsActivity_ViewBinding
    @OnClick(R.id.offer_count_layout)
    void onOfferCountLayout() {
        // The tap does nothing until offers have loaded.
        if (restaurantPromoResponse != null) {
            RestaurantOffersBottomSheetFragment sheet = RestaurantOffersBottomSheetFragment.newInstance(
                    restaurantPromoResponse, restaurantId, personalizationSource, orderType);
            sheet.show(getSupportFragmentManager(), RestaurantOffersBottomSheetFragment.class.getSimpleName());
        }
    }

    @OnCheckedChanged(R.id.veg_switch)
    void onVegSwitchChecked(boolean checked) {
        vegOnly = checked;
        // The egg switch is visible only while veg-only is on, which matches showMenu applying
        // includeEggs only under vegOnly.
        groupIncludeEggs.setVisibility(checked ? View.VISIBLE : View.GONE);
        // The filters run again over the loaded restaurant without a network request. Before the
        // first load only the flag changes, and the next showMenu applies it.
        if (selectedRestaurant != null) showMenu(selectedRestaurant);
    }

    @OnCheckedChanged(R.id.include_egg_switch)
    void onIncludeEggSwitchChecked(boolean checked) {
        includeEggs = checked;
        if (selectedRestaurant != null) showMenu(selectedRestaurant);
    }

    @OnCheckedChanged(R.id.switch_bogo)
    void onOnlyBogoSwitchChecked(boolean checked) {
        bogoOnly = checked;
        if (selectedRestaurant != null) showMenu(selectedRestaurant);
    }

    @OnClick(R.id.delivery_tv)
    void onDeliveryTextClick() {
        // Tapping the current mode does nothing. Switching modes updates the toggle and address
        // views and reloads details for the new type.
        if (!ORDER_TYPE_DELIVERY.equalsIgnoreCase(orderType)) {
            orderType = ORDER_TYPE_DELIVERY;
            updateOrderTypeViews();
            reloadDetails();
        }
    }

    @OnClick(R.id.pickup_tv)
    void onPickUpTextClick() {
        if (!ORDER_TYPE_PICK_UP.equalsIgnoreCase(orderType)) {
            orderType = ORDER_TYPE_PICK_UP;
            updateOrderTypeViews();
            reloadDetails();
        }
    }

    @OnClick(R.id.bottom_view)
    void onContinueButtonClick() {
        // For delivery with a cart below the minimum, the cart does not open. For example, a
        // minimum of 30.00 and a cart of 22.50 show the minimum-order sheet with 7.50 remaining.
        // Pickup orders and a missing cart skip the check.
        if (selectedRestaurant != null && !ORDER_TYPE_PICK_UP.equalsIgnoreCase(orderType)
                && selectedRestaurant.getCartDetails() != null
                && selectedRestaurant.getCartDetails().getTotalAmount() < selectedRestaurant.getMinimumOrder()) {
            double remaining = selectedRestaurant.getMinimumOrder() - selectedRestaurant.getCartDetails().getTotalAmount();
            MinimumOrderBottomSheetFragment.newInstance(selectedRestaurant.getMinimumOrder(), remaining, false)
                    .show(getSupportFragmentManager(), MinimumOrderBottomSheetFragment.class.getSimpleName());
            return;
        }
        openCart();
    }

    @OnClick(R.id.change_text)
    void onChangeTexClick() {
        Intent intent = new Intent(this, RestaurantBranchesActivity.class);
        intent.putExtra("RESTAURANT_ID", restaurantId);
        intent.putExtra("extra_order_type", orderType);
        intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
        startActivity(intent);
    }

    @OnClick(R.id.tv_order_again)
    void onReOrderClick() {
        if (selectedRestaurant != null && selectedRestaurant.getLastOrderDetail() != null) {
            // The last order's id is sent as a string, and the presenter is passed in twice.
            restaurantDetailsPresenter.reOrderRequest(String.valueOf(selectedRestaurant.getLastOrderDetail().getOrderId()),
                    null, restaurantDetailsPresenter, this);
        }
    }

    @OnClick(R.id.card_view_last_order)
    void onLastOrderCardClick() {
        onReOrderClick();
    }

    @OnClick(R.id.text_view_how_it_works)
    void onHowItWorksClick() {
        // Each tap toggles the buy-one-get-one explanation.
        constraintLayoutSubscribeBogo.setVisibility(
                constraintLayoutSubscribeBogo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.view_bogo)
    void onViewBogoClick() {
        // Checking the switch fires onOnlyBogoSwitchChecked, which rebuilds the menu. If the
        // switch is already checked, nothing happens.
        switchBogo.setChecked(true);
    }

    @OnClick(R.id.imageview_cancel_offer)
    void onCancelBogoClick() {
        // Unchecking clears the filter, and the banner is hidden as well.
        switchBogo.setChecked(false);
        constraintLayoutBogo.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_info_detail)
    void onInfoClick() {
        Intent intent = new Intent(this, RestaurantDetailsInfoActivity.class);
        if (selectedRestaurant != null) {
            // The restaurant is attached only once it has loaded. The id and the type are always
            // sent.
            intent.putExtra("SELECTED_RESTAURANT", selectedRestaurant);
        }
        intent.putExtra("RESTAURANT_ID", restaurantId);
        intent.putExtra("extra_order_type", orderType);
        intent.putExtra("MAMBA_CLICK_SOURCE", mambaSourceClick);
        intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
        startActivity(intent);
    }

    @OnClick(R.id.iv_share)
    void onShareClick() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The shared text is built from the restaurant id and the order type, and the restaurant
        // name becomes the chooser title.
        share.putExtra(Intent.EXTRA_TEXT, "smiles://restaurant/" + restaurantId + "/" + orderType);
        startActivity(Intent.createChooser(share, restaurantName));
    }

    @OnClick(R.id.frame_layout_subscription)
    void onSubscriptionBannerClick() {
        // Only the banner is hidden; no request is made.
        subscriptionBannerLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.search_image_view)
    void onSearchClick() {
        // Search needs the loaded categories, so the tap does nothing before the first response.
        if (selectedRestaurant == null) {
            return;
        }
        BottomSheetFoodSearch sheet = BottomSheetFoodSearch.newInstance(selectedRestaurant.getRestaurantMenuCategories(),
                restaurantName, restaurantId, orderType, personalizationSource, mambaSourceClick);
        sheet.setAbandonedCart(abandonedCart);
        // Cart changes made inside the search sheet reload this screen. Exclusive-offer limits
        // reuse this screen's handler.
        sheet.setOnCartUpdateListener(this::reloadDetails);
        sheet.setOnExclusiveOfferLimitExceededListener(this::onExclusiveOfferLimitReached);
        sheet.show(getSupportFragmentManager(), BottomSheetFoodSearch.class.getSimpleName());
    }
    //endregion

    @Override
    protected void onDestroy() {
        // The presenter is disposed before the activity is torn down.
        restaurantDetailsPresenter.dispose();
        super.onDestroy();
    }
}
