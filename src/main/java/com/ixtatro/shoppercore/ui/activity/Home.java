/*
 * Hosts the main shopping screens by swapping fragments in the flDetail container, and routes
 * navigation requests from the header, the bottom bar, Otto bus events and numeric HandleCallback
 * states. It registers on the event bus in onCreate and unregisters in onDestroy, so the
 * @Subscribe methods only react while the activity exists. At startup, onCreate picks the first
 * screen from the saved default location, a pending deep-link store, the single-store flavour, or
 * a return from help. The shared keepFragmentStack flag decides whether the next fragment
 * replacement adds a back-stack entry. It also keeps the cart icon and floating cart button in
 * step with the local basket, turns banner taps into product-list screens, runs logout, and turns
 * a granted location permission into a geocoded address that is created on the server.
 */
package com.ixtatro.shoppercore.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.clevertap.android.sdk.InAppNotificationButtonListener;
import com.clevertap.android.sdk.InAppNotificationListener;
import com.clevertap.android.sdk.inapp.CTInAppNotification;
import com.ixtatro.shoppercore.DeepLinkData;
import com.ixtatro.shoppercore.HomePageActivity;
import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.ShopperInitializer;
import com.ixtatro.shoppercore.application.ShopperCoreData;
import com.ixtatro.shoppercore.bus.BusProvider;
import com.ixtatro.shoppercore.bus.event.AllBannerSelected;
import com.ixtatro.shoppercore.bus.event.BannerSelected;
import com.ixtatro.shoppercore.bus.event.BottomNavItemSelection;
import com.ixtatro.shoppercore.bus.event.EventMessageTicket;
import com.ixtatro.shoppercore.bus.event.Header;
import com.ixtatro.shoppercore.bus.event.HeaderAnimation;
import com.ixtatro.shoppercore.bus.event.HomeCart;
import com.ixtatro.shoppercore.bus.event.HomeHeaderText;
import com.ixtatro.shoppercore.bus.event.HomeLeftIcons;
import com.ixtatro.shoppercore.bus.event.HomeNavIcons;
import com.ixtatro.shoppercore.bus.event.HomeRightIcons;
import com.ixtatro.shoppercore.bus.event.NoStoreSelected;
import com.ixtatro.shoppercore.bus.event.OnCartUpdate;
import com.ixtatro.shoppercore.bus.event.ReOrderRequest;
import com.ixtatro.shoppercore.bus.event.RecipeClicked;
import com.ixtatro.shoppercore.bus.event.RecipeStoreSelection;
import com.ixtatro.shoppercore.bus.event.ScreenBannerSelected;
import com.ixtatro.shoppercore.bus.event.ShowFloatingCart;
import com.ixtatro.shoppercore.bus.event.ShowPg18SnackBar;
import com.ixtatro.shoppercore.bus.event.SnackBarData;
import com.ixtatro.shoppercore.bus.event.StoreOrderCardsVisibility;
import com.ixtatro.shoppercore.bus.event.TrackSubCategory;
import com.ixtatro.shoppercore.bus.event.UpdateSelectedSlot;
import com.ixtatro.shoppercore.database.BasketManager;
import com.ixtatro.shoppercore.database.Repo;
import com.ixtatro.shoppercore.database.tmpDB.SessionManager;
import com.ixtatro.shoppercore.dialogs.CustomDialog;
import com.ixtatro.shoppercore.dialogs.PaymentMethodPicker;
import com.ixtatro.shoppercore.dialogs.WarningDialogYesNo;
import com.ixtatro.shoppercore.elWallet.WalletFragment;
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory;
import com.ixtatro.shoppercore.eventLogging.EventTracker;
import com.ixtatro.shoppercore.eventLogging.EventsData;
import com.ixtatro.shoppercore.eventLogging.MixPanelEvents;
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory;
import com.ixtatro.shoppercore.interfaces.BottomBarClickListener;
import com.ixtatro.shoppercore.interfaces.DialogCallYesNo;
import com.ixtatro.shoppercore.interfaces.FragmentBehavior;
import com.ixtatro.shoppercore.interfaces.GeneralCallback;
import com.ixtatro.shoppercore.interfaces.HandleCallback;
import com.ixtatro.shoppercore.interfaces.HeaderListener;
import com.ixtatro.shoppercore.interfaces.ReloadListener;
import com.ixtatro.shoppercore.internal.LocationHelper;
import com.ixtatro.shoppercore.ktx.LogKt;
import com.ixtatro.shoppercore.model.BannerModel;
import com.ixtatro.shoppercore.model.BannersDataModel;
import com.ixtatro.shoppercore.model.Retailer;
import com.ixtatro.shoppercore.model.banner.BannerAbs;
import com.ixtatro.shoppercore.model.banner.BannerLink;
import com.ixtatro.shoppercore.model.errors.ElErrorModel;
import com.ixtatro.shoppercore.model.favoriteProductModels.BrandModel;
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders;
import com.ixtatro.shoppercore.model.orders.tracking.OrderTracking;
import com.ixtatro.shoppercore.model.orders.tracking.OrderTrackingResponse;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.model.products.TopProductsResponse;
import com.ixtatro.shoppercore.model.userInfo.LoginModel;
import com.ixtatro.shoppercore.model.userInfo.UserInfo;
import com.ixtatro.shoppercore.model.userLocations.AddressResponse;
import com.ixtatro.shoppercore.model.userLocations.SingleRetailerResponse;
import com.ixtatro.shoppercore.model.userLocations.UserAddress;
import com.ixtatro.shoppercore.model.userLocations.UserAddressResponse;
import com.ixtatro.shoppercore.multiCart.MultiCartFragment;
import com.ixtatro.shoppercore.ui.auth.phonenumber.FragmentCreateAccount;
import com.ixtatro.shoppercore.ui.custom.cart_views.CartButtonView;
import com.ixtatro.shoppercore.ui.custom.home_views.BottomBarView;
import com.ixtatro.shoppercore.ui.custom.home_views.HeaderView;
import com.ixtatro.shoppercore.ui.fragment.CartFragment;
import com.ixtatro.shoppercore.ui.fragment.ChooseLocationFragment;
import com.ixtatro.shoppercore.ui.fragment.CommonProductFragment;
import com.ixtatro.shoppercore.ui.fragment.CreditCardsFragment;
import com.ixtatro.shoppercore.ui.fragment.CustomLandingFragment;
import com.ixtatro.shoppercore.ui.fragment.FragmentDetectLocation;
import com.ixtatro.shoppercore.ui.fragment.FragmentMyLocation;
import com.ixtatro.shoppercore.ui.fragment.HomePageFragment;
import com.ixtatro.shoppercore.ui.fragment.OrderDetailsFragment;
import com.ixtatro.shoppercore.ui.fragment.OrderHistory;
import com.ixtatro.shoppercore.ui.fragment.OutOfStockItemsFragment;
import com.ixtatro.shoppercore.ui.fragment.PostCheckoutFragment;
import com.ixtatro.shoppercore.ui.fragment.ProfileFragment;
import com.ixtatro.shoppercore.ui.fragment.SearchFragment;
import com.ixtatro.shoppercore.ui.fragment.SetupContactInfoFragment;
import com.ixtatro.shoppercore.ui.fragment.ShoppingListFragment;
import com.ixtatro.shoppercore.ui.fragment.SmilesHomeFragment;
import com.ixtatro.shoppercore.ui.pickupmap.PickupRetailersMapFragment;
import com.ixtatro.shoppercore.ui.store.model.entity.local.RetailerSubCategories;
import com.ixtatro.shoppercore.ui.store.view.category.FragmentProductCategories;
import com.ixtatro.shoppercore.ui.store.view.home.HomeStoreFragment;
import com.ixtatro.shoppercore.ui.store.view.products.AllProductsFragmentNew;
import com.ixtatro.shoppercore.ui.useraddress.AddressPickerListener;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.DatabaseManager;
import com.ixtatro.shoppercore.utils.FontActivity;
import com.ixtatro.shoppercore.utils.LogUtil;
import com.ixtatro.shoppercore.utils.PermissionResult;
import com.ixtatro.shoppercore.utils.PermissionUtils;
import com.ixtatro.shoppercore.utils.UiUtils;
import com.ixtatro.shoppercore.webcalls.GeneralResponse;
import com.ixtatro.shoppercore.webcalls.MyCallback;
import com.ixtatro.shoppercore.webcalls.RestClientManager;
import com.google.gson.Gson;
import com.google.maps.model.LatLng;
import com.huawei.hms.maps.MapsInitializer;

import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Most of the listener interfaces are called back by fragments and custom views attached here,
 * which lets them drive navigation without holding a reference to the fragment manager.
 */
public class Home extends BaseActivity implements HandleCallback, View.OnClickListener, GeneralCallback, DialogInterface.OnDismissListener, FragmentBehavior, BottomBarClickListener, InAppNotificationListener, InAppNotificationButtonListener {
    /**
     * Bottom bar taps arrive through the BottomBarClickListener methods implemented below; the
     * selectXxxItem helpers simulate taps through clickItem so the same code path runs.
     */
    private BottomBarView bottomBarView;
    /**
     * Set when the class loads, then reset in onCreate, so it holds the creation time of the most
     * recently created Home instance.
     */
    public static long ACTIVITY_LAUNCH_TIME = System.currentTimeMillis();
    public HeaderView headerView;
    public CartButtonView buttonCard;
    private ImageView ivCart;
    public ImageView ivLocation;
    public TextView tvCartCount;
    public FrameLayout layoutCartCount;
    private TextView btnStoreError, btnSingleStoreError;
    private ImageView ivNoStoreIcon;
    private View layoutNoStore, layoutNoSingleStore;
    private TextView tvNoStoreTitle, tvMsg;
    public ReloadListener reloadListener;
    private LinearLayout bottomBarContainer;
    private View touchView;
    /**
     * X coordinate of the latest ACTION_DOWN, recorded in dispatchTouchEvent before any child view
     * sees the event.
     */
    public float x1;
    private View customSnackBar;
    private ImageView icSnackBarIcon;
    private TextView tvSnackBarMessage;
    /**
     * One-shot flag for iReplaceFragment(Fragment): while false, the next non-root replacement is
     * not added to the back stack, and the flag then returns to true. Assigning false right before
     * a call therefore affects only that call.
     */
    public boolean keepFragmentStack = true;
    /**
     * Reset to an empty list in initialization; getStoreFlavourStore builds its own local list
     * under the same name and does not fill this field.
     */
    public ArrayList<Retailer> listRetailers;
    /**
     * Cleared by clearStackTill; nothing in this class sets it back to true.
     */
    public boolean loadHome = true;
    /**
     * Logs the back-stack names each time the stack changes; attached to the fragment manager in
     * onCreate.
     */
    FragmentManager.OnBackStackChangedListener onBackStackChangedListener = this::dumpFragmentStack;

    /**
     * Receives the result of sendLanguageToServer; both outcomes only log, so a failed language
     * update is not retried and is not shown to the user.
     */
    MyCallback<LoginModel> callbackLanguageSet = new MyCallback<LoginModel>() {

        @Override
        public void onSuccess(LoginModel model) {
            LogUtil.info("Fragments", "Send Success");

        }


        @Override
        public void onFail(ElErrorModel error) {
            LogUtil.info("Fragments", "Send Success");
        }
    };

    /**
     * Called from onCreate only for logged-in users. The first pending order is stored in
     * SessionManager before FeedbackActivity starts, so that activity can read it from the
     * session.
     */
    private void checkFeedbackPendingOrder() {
        RestClientManager restClientManager = RestClientManager.Companion.getInstance(this);
        restClientManager.getPendingFeedbackOrders(new MyCallback<OrderTrackingResponse>() {
            @Override
            public void onSuccess(OrderTrackingResponse response) {

                List<OrderTracking> temp = response.getOrdersList();
                // An empty list opens nothing, and when several orders are pending only the first
                // is handled on this launch; a failed request is ignored.
                if (!temp.isEmpty()) {
                    SessionManager.getInstance().setPendingFeedbackOrder(temp.get(0));
                    startActivity(new Intent(Home.this, FeedbackActivity.class));
                }
            }

            @Override
            public void onFail(ElErrorModel error) {

            }
        });
    }

    /**
     * onDestroy can run after another activity has already registered itself as current in its own
     * onResume; the equality check keeps that newer reference instead of wiping it.
     */
    private void clearReferences() {
        Activity currActivity = AppUtils.getCurrentActivity();
        if (this.equals(currActivity)) ShopperCoreData.getInstance().setCurrentActivity(null);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.eg_act_home;
    }

    /**
     * Entry point
     */
    public static Intent getInstance(Context context, Bundle bundle) {
        // Builds the launch intent by copying every extra from the given bundle; openHome later
        // reads retailerId and searchQuery from these extras.
        Intent intent = new Intent(context, Home.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * The tag is the fragment's simple class name, which the many findFragment("...") lookups in
     * this class depend on. The flag is stored after the replace, so passing false also keeps the
     * following iReplaceFragment(Fragment) off the back stack: iReplaceFragment(a, false) then
     * iReplaceFragment(b) adds neither, and the flag becomes true again after b.
     */
    public void iReplaceFragment(Fragment fragment, boolean isAddToBackStack) {
        this.replaceFragment(R.id.flDetail, fragment, fragment.getClass().getSimpleName(), isAddToBackStack);
        keepFragmentStack = isAddToBackStack;
    }

    @Override
    public void iReplaceFragment(Fragment fragment) {
        // Root screens are never put on the back stack, and they leave keepFragmentStack
        // untouched, so a false flag stays pending for the next non-root screen.
        if (fragment instanceof HomePageFragment || fragment instanceof SmilesHomeFragment || fragment instanceof FragmentDetectLocation)
            this.replaceFragment(R.id.flDetail, fragment, fragment.getClass().getSimpleName(), false);
        else {
            this.replaceFragment(R.id.flDetail, fragment, fragment.getClass().getSimpleName(), keepFragmentStack);
            // Restores the default so that only one replacement is affected by an earlier false.
            keepFragmentStack = true;
        }
    }

    /**
     * Must run after super.onCreate, and before onCreate attaches the touch listener and picks a
     * start screen, because those steps use the views bound here.
     */
    private void initialization() {
        listRetailers = new ArrayList<>();
        touchView = findViewById(R.id.touchView);
        customSnackBar = findViewById(R.id.customSnackBar);
        icSnackBarIcon = findViewById(R.id.icSnackBarIcon);
        tvSnackBarMessage = findViewById(R.id.tvSnackBarMessage);
        layoutNoStore = findViewById(R.id.layoutNoStore);
        layoutNoSingleStore = findViewById(R.id.layoutNoSingleStore);
        tvNoStoreTitle = findViewById(R.id.tvNoStoreTitle);
        tvMsg = findViewById(R.id.tvMsg);
        ivNoStoreIcon = findViewById(R.id.ivNoStoreIcon);
        btnStoreError = findViewById(R.id.btnStoreError);
        btnSingleStoreError = findViewById(R.id.btnSingleStoreError);
        layoutCartCount = (FrameLayout) findViewById(R.id.layoutCartCount);
        bottomBarView = findViewById(R.id.bottomBarView);
        bottomBarContainer = findViewById(R.id.bottom_navigation_container);
        bottomBarView.setListener(this);
        // Needs the drawer_layout view, which must already be in the layout at this point.
        initializePopupWindow();
        ivCart = (ImageView) findViewById(R.id.ivCart);
        buttonCard = (CartButtonView) findViewById(R.id.buttonCard);
        ivLocation = (ImageView) findViewById(R.id.ivLocation);
        tvCartCount = (TextView) findViewById(R.id.tvCartCount);
        headerView = findViewById(R.id.headerView);
        // Header actions are handled here rather than in the view, so each one can check which
        // fragment is visible before navigating.
        headerView.setListener(new HeaderListener() {
            @Override
            public void onLocationClicked() {
                // The address picker opens only from the home page, the Smiles home, or the store
                // home in the single-store flavour; on any other screen a tap on the location does
                // nothing.
                boolean isHomeStoreVisible = (findFragment("HomePageFragment") != null && findFragment("HomePageFragment").isVisible());
                boolean isSmilesHomeVisible = (findFragment("SmilesHomeFragment") != null && findFragment("SmilesHomeFragment").isVisible());
                boolean isSingleStoreSelected = (findFragment("HomeStoreFragment") != null && findFragment("HomeStoreFragment").isVisible() && ShopperInitializer.Companion.initializeShopper().getFlavour() == ShopperInitializer.MarketType.SINGLE_STORE);
                if (isHomeStoreVisible || isSmilesHomeVisible||isSingleStoreSelected) {
                    EventTracker.Companion.getInstance().addressClicked("Home Screen");
                    RevampEventFactory.Companion.getInstance().addressClicked();
                    EventLoggerFactory.INSTANCE.addressClick();
                    // On a new address, the map-based FragmentMyLocation opens at 0,0. On
                    // selecting an existing address, the default location changes and the app
                    // restarts into a fresh Home, so every screen reloads for the new location.
                    UiUtils.INSTANCE.showAddressPicker(Home.this, serviceHelper, true, new AddressPickerListener() {
                        @Override
                        public void onNewAddressClick() {
                            iReplaceFragment(FragmentMyLocation.getInstance(PaymentMethodPicker.class.getSimpleName(), 0.0, 0.0, false));
                        }

                        @Override
                        public void onAddressSelected(UserAddress address) {
                            DatabaseManager.changeDefaultLocation(address);
                            Intent intent = new Intent(Home.this, Home.class);
                            AppUtils.restartApp(Home.this, intent);
                            // When isSmiles() is true, a second Home intent starts right after the
                            // restart call.
                            if(ShopperInitializer.Companion.initializeShopper().isSmiles()){
                                Intent smilesIntent = new Intent(Home.this, Home.class);
                                startActivity(smilesIntent);
                            }
                        }
                    }, true);
                }
            }

            @Override
            public void onRetailerClicked() {
                // Store navigation from the header is ignored while SessionManager holds an order
                // id.
                if (TextUtils.isEmpty(SessionManager.getInstance().getOrderId())) onStoreClicked();
            }

            @Override
            public void onCompleteAddressInfoClicked() {
            }

            @Override
            public void onDeliveryTypeChanged(boolean isPickup) {
                // The basket is refetched before returning home, so the cart views match the new
                // delivery type.
                getBasketFromServer();
                onHomeClicked();
            }

            @Override
            public void onSearchBarClicked() {
                // A second tap on the search bar while StoreSearchFragment is visible closes it by
                // popping the back stack.
                if (findFragment("StoreSearchFragment") != null && findFragment("StoreSearchFragment").isVisible())
                    popBackStackImmediate();
                else {
                    // From the home page, pickup map or Smiles home, search opens in mode 1 with
                    // an empty query. From the single-store store home it opens in mode 3 titled
                    // with the smiles_market string, and from any other screen in mode 3 titled
                    // with the header's current store title.
                    boolean isVisible = (findFragment("HomePageFragment") != null && findFragment("HomePageFragment").isVisible()) || (findFragment("PickupRetailersMapFragment") != null && findFragment("PickupRetailersMapFragment").isVisible()) || (findFragment("SmilesHomeFragment") != null && findFragment("SmilesHomeFragment").isVisible());
                    RevampEventFactory.Companion.getInstance().searchClick(isVisible);
                    EventLoggerFactory.INSTANCE.searchClick(isVisible);
                    if (isVisible)
                        iReplaceFragment(SearchFragment.Companion.getInstance("", 1));
                    else if (findFragment("HomeStoreFragment") != null && findFragment("HomeStoreFragment").isVisible() && ShopperInitializer.Companion.initializeShopper().getFlavour() == ShopperInitializer.MarketType.SINGLE_STORE) {
                        iReplaceFragment(SearchFragment.Companion.getInstance(headerView.getSearchtitle(), 3, getResources().getString(R.string.smiles_market)));
                    } else
                        iReplaceFragment(SearchFragment.Companion.getInstance(headerView.getSearchtitle(), 3, headerView.getStoreTitle()));
                }
            }

            @Override
            public void onChatButtonClicked() {
                boolean isOnHome = findFragment("HomePageFragment") != null && findFragment("HomePageFragment").isVisible();
                EventTracker.Companion.getInstance().helpClicked();
                RevampEventFactory.Companion.getInstance().helpClicked();
                AppUtils.openChat(Home.this);
            }

            @Override
            public void onAddShoppingClicked() {
                if (findFragment("ShoppingListFragment") == null || !findFragment("ShoppingListFragment").isVisible()) {
                    RevampEventFactory.Companion.getInstance().shoppingListClicked();
                    iReplaceFragment(new ShoppingListFragment());
                }
            }

            @Override
            public void onCartClicked() {
                RevampEventFactory.Companion.getInstance().cartClicked(false);
                // Passing true sends the header cart tap to the MultiCartFragment bottom sheet
                // instead of CartFragment; see onCartClicked.
                Home.this.onCartClicked(true);
            }

            @Override
            public void onProfileClicked() {
                EventTracker.Companion.getInstance().menuButtonClicked();
                RevampEventFactory.Companion.getInstance().profileClicked();
                Home.this.onProfileClicked();
            }

            @Override
            public void onLoginClicked() {
                startActivity(LoginActivity.getIntent(Home.this, 1, 3));
            }

            @Override
            public void onSignUpClicked() {
                startActivity(LoginActivity.getIntent(Home.this, 2, 3));
            }
        });
        // Clicks from the floating cart button reach onClick, which reacts only when the clicked
        // view's id is btnPlaceOrder.
        buttonCard.setClickListener(this);
        new FontActivity().getFontGothamMedium(this, tvCartCount);
    }

    /**
     * The popup is built once per activity. The view is inflated against the drawer layout so it
     * gets layout params without being attached, and it spans the full width with wrapped height.
     * onDestroy dismisses it if it is still showing.
     */
    private void initializePopupWindow() {
        DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        LayoutInflater layoutInflater = LayoutInflater.from(mDrawerLayout.getContext());
        @SuppressLint("InflateParams") View popupView = layoutInflater.inflate(R.layout.eg_item_popup_basket_update, mDrawerLayout, false);
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        mPopupWindow = new PopupWindow(popupView, width, height);
    }

    /**
     * Returns true when there is nothing to compare: a null or empty basket, or no selected
     * retailer. Otherwise it compares the selected retailer with the first basket item only; for
     * example, retailer 12 with a first item from retailer 7 gives false, and onCartClicked then
     * offers to clear the basket.
     */
    private boolean isBasketOfSameRetailer() {
        Retailer retailer = DatabaseManager.getSelectedRetailer();
        List<ProductModel> basket = BasketManager.getAllBasket();
        return basket == null || basket.size() <= 0 || retailer == null || retailer.getIdInt() == basket.get(0).getRetailerId();
    }

    public void enableHideKeyboardView(boolean enable) {
        touchView.setVisibility(View.GONE);
    }


    /**
     * Logs entries from the bottom of the back stack to the top; the names are the tags given in
     * replaceFragment.
     */
    private void dumpFragmentStack() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        LogUtil.debug("Fragments", "Fragments list ********************************************************\n");
        for (int i = 0; i < count; i++) {
            String text = getSupportFragmentManager().getBackStackEntryAt(i).getName();
            LogUtil.debug("Fragments", text + "\n");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the maps library is set up before the base activity's own
        // creation work.
        MapsInitializer.initialize(this);
        super.onCreate(savedInstanceState);
        Log.d("CycleLogs", "Home");
        isTrackingEnable = false;
        // Registered before a start screen is chosen, so events posted by the first fragments
        // reach the @Subscribe methods below; onDestroy unregisters.
        BusProvider.getInstance().getEventBus().register(this);
        ACTIVITY_LAUNCH_TIME = System.currentTimeMillis();
        LogUtil.debug("Fragments", "Fragments list ********************************************************\n");
        getSupportFragmentManager().addOnBackStackChangedListener(onBackStackChangedListener);
        initialization();
        touchView.setOnTouchListener((v, event) -> {
            AppUtils.hideKeyboardForcefully(Home.this);
            return false;
        });
        // Without a default location, the detect-location screen opens without a back-stack entry
        // and the local basket is emptied.
        if (DatabaseManager.getUserDefaultLocation() == null) {
            keepFragmentStack = false;
            iReplaceFragment(FragmentDetectLocation.Companion.getInstance(Home.class.getSimpleName(), 0.0, 0.0));
            BasketManager.clearItems();
        } else if (SessionManager.getInstance().isDeepLinkStoreAvailable()) {
            keepFragmentStack = false;
            selectStoreItem();
            setDeepLinkData();
            AppPreferences.setDeepLinkURL("");
            AppPreferences.setDeepLink_StoreId("");
        } else if (ShopperInitializer.Companion.initializeShopper().getFlavour() == ShopperInitializer.MarketType.SINGLE_STORE) {
            getStoreFlavourStore(new GeneralCallback() {
                @Override
                public void actionCompleted() {
                    keepFragmentStack = false;
                    selectStoreItem();
                }
            });
        } else if (AppPreferences.getBackFromHelpShift()) {
            if (AppPreferences.getLastFragment().equals(HomeStoreFragment.class.getSimpleName()))
                selectHomeItem();
            else if (AppPreferences.getLastFragment().equals(ProfileFragment.class.getSimpleName())) {
                selectMoreItem();
                if (AppPreferences.getBackFromHelpShift()) {
                    AppPreferences.setBackFromHelpShift(false);
                    if (AppPreferences.getFAQ()) {
                        AppPreferences.setFAQ(false);
                    }
                }
            } else if (AppPreferences.getLastFragment().equals(AllProductsFragmentNew.class.getSimpleName())) {
                // The top entry is popped before the screen is added again, so the same screen
                // does not appear twice on the stack.
                popBackStackImmediate();
                iReplaceFragment(new AllProductsFragmentNew());
            } else if (AppPreferences.getLastFragment().equals(SearchFragment.class.getSimpleName())) {
                popBackStackImmediate();
                selectSearchItem();
            } else if (AppPreferences.getLastFragment().equals(CartFragment.class.getSimpleName())) {
                popBackStackImmediate();
                AppPreferences.putLastFragment("");
                iReplaceFragment(CartFragment.getInstance());
            } else {
                AppPreferences.putLastFragment("");
                selectHomeItem();
            }
        } else {
            // Normal launch: records the screen view and selects the home tab, which runs the same
            // path as a user tap.
            ShopperCoreData.getInstance().trackScreenView("Home Screen");
            selectHomeItem();
        }
        // Language sync and the pending-feedback check need a logged-in session, so guests skip
        // both.
        if (AppPreferences.isLogin()) {
            RestClientManager clientManager = RestClientManager.Companion.getInstance(getApplication().getApplicationContext());
            clientManager.sendLanguageToServer(callbackLanguageSet);
            checkFeedbackPendingOrder();
        }
        // Sets the in-app button listener held by ShopperCoreData on the tracker.
        EventTracker.Companion.getInstance().setListeners(ShopperCoreData.getInstance().inAppButtonListener);
    }

    private PopupWindow mPopupWindow;


    public void setHeaderColor(@ColorRes int color) {
    }

    @Override
    public void onPause() {
        // Drops the global current-activity reference while paused; onResume sets it again.
        clearReferences();
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops bus events from reaching views that are being torn down.
        BusProvider.getInstance().getEventBus().unregister(this);
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        clearReferences();
        // Resets the stored drawer selection to 1 when this activity is destroyed.
        AppPreferences.setSelectionInDrawer(1);
        super.onDestroy();
    }

    /**
     * Two separate checks run here. The cart icon and badge depend on the first basket product and
     * a selected retailer. The floating cart button depends on the selected retailer's basket
     * being non-empty and on EventsData not hiding it.
     */
    public void showCart() {
        if (BasketManager.getFirstProduct() != null && DatabaseManager.getSelectedRetailer() != null) {
            // Icon and badge changes are queued on the UI thread because this method is also
            // reached from bus handlers.
            runOnUiThread(() -> {
                ivCart.setImageResource(R.drawable.eg_ic_cart_active);
                layoutCartCount.setVisibility(View.VISIBLE);
            });

        } else {
            runOnUiThread(() -> {
                ivCart.setImageResource(R.drawable.eg_ic_cart_inactive);
                layoutCartCount.setVisibility(View.GONE);
            });
        }

        // StoreOrderCardsVisibility is always posted with the opposite of the button's state, so
        // subscribers show their order cards only while the floating cart is hidden.
        if (DatabaseManager.getSelectedRetailer() != null && !EventsData.INSTANCE.doNotShowCartButton() && !BasketManager.getRetailerBasket().isEmpty()) {
            buttonCard.setVisibility(View.VISIBLE);
            BusProvider.getInstance().getEventBus().post(new StoreOrderCardsVisibility(false));
            buttonCard.setValues(BasketManager.getRetailerBasket());
        } else {
            buttonCard.setVisibility(View.GONE);
            BusProvider.getInstance().getEventBus().post(new StoreOrderCardsVisibility(true));
        }
    }

    /**
     * Sets only the cart icon and badge from the argument and leaves the floating cart button
     * unchanged.
     */
    public void showCartAvailable(Boolean available) {
        if (!available) {
            runOnUiThread(() -> {
                ivCart.setImageResource(R.drawable.eg_ic_cart_inactive);
                layoutCartCount.setVisibility(View.GONE);
            });

        } else {
            runOnUiThread(() -> {
                ivCart.setImageResource(R.drawable.eg_ic_cart_active);
                layoutCartCount.setVisibility(View.VISIBLE);
            });

        }

    }

    @Subscribe
    public void onCartUpdate(OnCartUpdate onCartUpdate) {
        // Every basket change posted on the bus reruns showCart, which recomputes the icon, badge
        // and floating button from the stored basket.
        runOnUiThread(() -> showCart());
    }

    public void getBasketFromServer() {
        getBasketFromServer(null);
    }

    /**
     * There are three paths: retailer id 0 only hides the badge; a logged-in user with a selected
     * retailer replaces the local basket with the server copy; everyone else just refreshes the
     * cart views from local data.
     */
    public void getBasketFromServer(GeneralCallback basketAPICallback) {
        if (DatabaseManager.getSelectedRetailerId() == 0)
            layoutCartCount.setVisibility(View.GONE);
        else if (AppPreferences.isLogin() && DatabaseManager.getSelectedRetailer() != null) {
            RestClientManager clientManager = RestClientManager.Companion.getInstance(this);
            clientManager.getBasket(new MyCallback<TopProductsResponse>() {
                @Override
                public void onSuccess(TopProductsResponse response) {
                    // Responses not marked as the latest basket are dropped, and the callback then
                    // does not run either.
                    if (response.isLatestBasket()) {
                        ArrayList<ProductModel> basket = response.getBasketItemList();
                        // Clearing before inserting makes the local basket a copy of the server
                        // basket; an empty server list leaves it empty and hides the badge.
                        BasketManager.clearItems();
                        if (response.getBasketItemList().size() == 0)
                            layoutCartCount.setVisibility(View.GONE);
                        else
                            BasketManager.insertAllProducts(basket);
                        // The optional callback runs only after a successful latest-basket
                        // refresh, not on failure.
                        if (basketAPICallback != null)
                            basketAPICallback.actionCompleted();
                    }
                }

                @Override
                public void onFail(ElErrorModel error) {
                    LogUtil.error("Cart", error.getFormattedErrorMsg());
                }
            });
        } else {
            showCart();
        }
    }


    @Override
    public void onDismiss(final DialogInterface dialogInterface) {
        try {
            if (totalFragments() > 0 && findFragment("HomeStoreFragment") != null && findFragment("HomeStoreFragment").isVisible()) {
                HomeHeaderText headerText = new HomeHeaderText(DatabaseManager.getUserDefaultLocation().getFormattedAddress(), true);
                receivedEvent(headerText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDeepLinkData() {
        // Runs only when the stored URL contains BrandID, and uses the first value. A missing or
        // non-numeric value is caught and leaves the brand unset.
        if (AppPreferences.getDeepLinkURL().contains("BrandID")) {
            try {
                DeepLinkData deepLinkData = DeepLinkData.INSTANCE;
                // For a stored URL whose query holds BrandID=42, the first entry of that
                // parameter's list is "42" and the deep-link brand becomes 42.
                deepLinkData.setDeepLinkBrand(Integer.parseInt(AppUtils.getInstance().getUrlParameters(AppPreferences.getDeepLinkURL()).get("BrandID").get(0)));
            } catch (UnsupportedEncodingException | NumberFormatException | NullPointerException | IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnPlaceOrder) {
            onCartClicked(false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 300) {
            ChooseLocationFragment locationFragment = (ChooseLocationFragment) findFragment("ChooseLocationFragment");
            if (locationFragment == null) {
                locationFragment = (ChooseLocationFragment) findFragment("SelectLocationFragment");
            }
            locationFragment.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == RESULT_OK) {
            // Keeps the low 16 bits of the request code; for example 0x10065 masks to 0x65, which
            // is 101, so that request is compared as 101.
            int lowRequestCode = 0xffff & requestCode;
            if (requestCode == 200) {
                BusProvider.getInstance().getEventBus().post(new RecipeStoreSelection());
            } else if (lowRequestCode != 101 && (findFragment("EditProfileFragment") == null || !findFragment("EditProfileFragment").isVisible())) {
                startActivity(new Intent(this, Home.class));
                finish();
            }
        }
        // super runs for every request code, after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(this);
        // A guest with an empty back stack leaves Home; with no saved locations the app goes back
        // to MainActivity first.
        if (!AppPreferences.isLogin() && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            if (DatabaseManager.getAllLocations().size() <= 0) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                finish();
            }
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // With an empty stack, the store home in the GROCERY_SECTION flavour returns to
            // HomePageActivity instead of just closing.
            if (findFragment("HomeStoreFragment") != null && findFragment("HomeStoreFragment").isVisible() && ShopperInitializer.Companion.initializeShopper().getFlavour().equals(ShopperInitializer.MarketType.GROCERY_SECTION)) {
                startActivity(HomePageActivity.Companion.newInstance(this));
                finish();
            } else {
                finish();
            }
        } else if (findFragment("SmilesHomeFragment") != null && findFragment("SmilesHomeFragment").isVisible()) {
            finish();
        } else {
            // Leaving the delivery-address screen refreshes the header and cart views, and then
            // the normal pop continues.
            if (findFragment("DeliveryAddressFrag") != null && findFragment("DeliveryAddressFrag").isVisible()) {
                UserAddress defaultLocation = DatabaseManager.getUserDefaultLocation();
                if (defaultLocation != null) {
                    receivedEvent(new HomeHeaderText(defaultLocation.getFormattedAddress(), true));
                }
                showCart();
            }
            boolean isPickupMapVisible = findFragment("PickupRetailersMapFragment") != null && findFragment("PickupRetailersMapFragment").isVisible();
            boolean isViewPlacesVisible = findFragment("ViewPlacesFragment") != null && findFragment("ViewPlacesFragment").isVisible();
            boolean isPostCheckoutVisible = findFragment("PostCheckoutFragment") != null && findFragment("PostCheckoutFragment").isVisible();
            boolean isRetailerLoaderVisible = findFragment("RetailerLoaderFragment") != null && findFragment("RetailerLoaderFragment").isVisible();
            boolean isRequestProductVisible = findFragment("RequestProductFrag") != null && findFragment("RequestProductFrag").isVisible();
            boolean isCartVisible = findFragment("CartFragment") != null && findFragment("CartFragment").isVisible();
            // Counts as store search only when SearchFragment was opened with mode 5, the mode
            // openHome uses for a retailer search.
            boolean isStoreSearchVisible = findFragment("SearchFragment") != null && findFragment("SearchFragment").isVisible() && ((SearchFragment) findFragment("SearchFragment")).getComingFrom() == 5;
            boolean isHomeStoreVisible = findFragment("HomeStoreFragment") != null && findFragment("HomeStoreFragment").isVisible();
            boolean isStoreSearchFragmentVisible = findFragment("StoreSearchFragment") != null && findFragment("StoreSearchFragment").isVisible();
            Fragment allProductsFragment = findFragment("AllProductsFragmentNew");
            boolean isBrandProductsVisible = allProductsFragment != null && allProductsFragment.isVisible() && ((AllProductsFragmentNew) allProductsFragment).getSelectedBrandProduct() != null;
            // While the cart shows an existing order, back is ignored.
            if (isCartVisible && !TextUtils.isEmpty(SessionManager.getInstance().getOrderId())) {
                return;
            }
            // Brand products and store search unwind straight to the store home instead of popping
            // one level. From store search the flag is cleared, so if the store home has to be
            // added again it gets no back-stack entry.
            if (isBrandProductsVisible || isStoreSearchVisible) {
                if (isStoreSearchVisible) {
                    keepFragmentStack = false;
                }
                clearStackTill(HomeStoreFragment.Companion.newInstance(null));
                return;
            }
            if (isViewPlacesVisible) {
                PickupRetailersMapFragment.setupHeaderFooter();
            }
            // Leaving the pickup map with no available retailers posts a bottom-nav selection of
            // llRecipes, turns off the click-and-collect flag and goes home.
            if (isPickupMapVisible && SessionManager.getInstance().getAvailableRetailers().isEmpty()) {
                BusProvider.getInstance().getEventBus().post(new BottomNavItemSelection(R.id.llRecipes));
                SessionManager.getInstance().setCnCChecked(false);
                selectHomeItem();
                return;
            }
            // These transient screens lead back to home instead of to the screen below them.
            if (isPostCheckoutVisible || isRetailerLoaderVisible || isRequestProductVisible) {
                selectHomeItem();
                return;
            }
            if (findFragment("RequestProductFrag") != null && findFragment("RequestProductFrag").isVisible() && AppPreferences.isLogin()) {
                finish();
                return;
            }
            if (findFragment("ChooseLocationFragment") != null) {
                UserAddress defaultLocation = DatabaseManager.getUserDefaultLocation();
                // Because && binds tighter than ||, this finishes whenever there is no default
                // location, even if the location screen is not visible; otherwise it finishes only
                // when that screen is visible with no saved locations.
                if (findFragment("ChooseLocationFragment").isVisible() && DatabaseManager.getAllLocations().size() <= 0 || defaultLocation == null) {
                    finish();
                    return;
                }
            }
        }
        // After the default pop, a pending isFragmentAdded flag from the base class posts
        // TrackSubCategory once and is then cleared.
        super.onBackPressed();
        if (isFragmentAdded) {
            BusProvider.getInstance().getEventBus().post(new TrackSubCategory());
            isFragmentAdded = false;
        }
    }


    @Subscribe
    public void openRecipeDetails(RecipeClicked recipeClicked) {
    }

    /**
     * A forced progress dialog shows while the single store for the default location loads. With
     * no retailer, or on failure, the app switches to the GROCERY_SECTION flavour and opens home,
     * and the callback is not called. Otherwise the retailer is saved to the session and the
     * database, selected, and only then is the callback run.
     */
    private void getStoreFlavourStore(GeneralCallback callback) {
        serviceHelper.showDialogForcely(this);
        RestClientManager restClientManager = RestClientManager.Companion.getInstance(this);
        restClientManager.getStoreFlavourStore(DatabaseManager.getUserDefaultLocation().getLatitude(), DatabaseManager.getUserDefaultLocation().getLongitude(), new MyCallback<SingleRetailerResponse>() {
            @Override
            public void onSuccess(final SingleRetailerResponse singleRetailerResponse) {
                serviceHelper.dismiss();
                ArrayList<Retailer> listRetailers = new ArrayList<>();
                if (singleRetailerResponse.getRetailer() == null) {
                    keepFragmentStack = false;
                    ShopperInitializer.Companion.initializeShopper().flavour(ShopperInitializer.MarketType.GROCERY_SECTION);
                    selectHomeItem();
                } else {
                    listRetailers.add(singleRetailerResponse.getRetailer());
                    SessionManager.getInstance().setRetailers(listRetailers);
                    DatabaseManager.saveRetailers(listRetailers, true, new GeneralCallback() {
                        @Override
                        public void actionCompleted() {
                            // The retailer id is reset only after saveRetailers reports
                            // completion, so the selected id points to a stored retailer.
                            DatabaseManager.resetRetailerId(singleRetailerResponse.getRetailer().getId());
                            callback.actionCompleted();
                        }
                    });
                }

            }

            @Override
            public void onFail(ElErrorModel error) {
                serviceHelper.dismiss();
                keepFragmentStack = false;
                ShopperInitializer.Companion.initializeShopper().flavour(ShopperInitializer.MarketType.GROCERY_SECTION);
                selectHomeItem();
            }
        });
    }

    @Subscribe
    public void showCartFloatingButton(ShowFloatingCart showFloatingCart) {
        Retailer retailer = DatabaseManager.getSelectedRetailer();
        if (showFloatingCart.getVisibility() != View.GONE && retailer != null && !EventsData.INSTANCE.doNotShowCartButton() && !BasketManager.getRetailerBasket().isEmpty()) {
            buttonCard.setVisibility(View.VISIBLE);
            BusProvider.getInstance().getEventBus().post(new StoreOrderCardsVisibility(false));
            buttonCard.setValues(BasketManager.getRetailerBasket());
        } else {
            buttonCard.setVisibility(View.GONE);
            BusProvider.getInstance().getEventBus().post(new StoreOrderCardsVisibility(true));
        }
    }

    @Subscribe
    public void showSnackBar(final SnackBarData snackBarData) {
        if (customSnackBar.getVisibility() == View.VISIBLE) {
            return;
        }
        customSnackBar.setVisibility(View.VISIBLE);
        tvSnackBarMessage.setText(snackBarData.getMessage());
        icSnackBarIcon.setImageResource(snackBarData.getIcon());
        // Cancels any hide still pending from an earlier message before a new one is scheduled.
        if (runnable != null) {
            snackBarHandler.removeCallbacks(runnable);
        }
        runnable = () -> customSnackBar.setVisibility(View.GONE);
        snackBarHandler.postDelayed(runnable, 3000);


        customSnackBar.setOnClickListener(v -> {
            if (runnable != null) {
                snackBarHandler.removeCallbacks(runnable);
            }
            customSnackBar.setVisibility(View.GONE);
        });
    }

    /**
     * Holds the pending hide task so a later message or a tap can cancel it.
     */
    private Runnable runnable = null;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread, so the hide runs on the UI thread.
     */
    private final Handler snackBarHandler = new Handler();

    @Subscribe
    public void showNoStoreError(NoStoreSelected noStoreSelected) {
        if (noStoreSelected.getVisibility() == View.VISIBLE) {
            layoutNoStore.setVisibility(View.VISIBLE);
            if (noStoreSelected.getScreenType() == NoStoreSelected.SHOPPING_LIST) {
                tvNoStoreTitle.setText(R.string.eg_title_no_store_shopping_list_error);
                ivNoStoreIcon.setImageResource(R.drawable.eg_ic_shopping_list_error);
            } else if (noStoreSelected.getScreenType() == NoStoreSelected.CART) {
                tvNoStoreTitle.setText(R.string.eg_title_basket_error);
                ivNoStoreIcon.setImageResource(R.drawable.eg_ic_basket_error);
            } else if (noStoreSelected.getScreenType() == NoStoreSelected.SINGLE_STORE_NOT_AVAILABLE) {
                layoutNoStore.setVisibility(View.GONE);
                layoutNoSingleStore.setVisibility(View.VISIBLE);
            } else {
                tvNoStoreTitle.setText(R.string.eg_title_no_store_error);
                ivNoStoreIcon.setImageResource(R.drawable.eg_ic_store_error);
            }

            // The listeners are set again on each visible event and replace the earlier ones, so
            // only the latest event's handlers run.
            btnStoreError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onHomeClicked();
                }
            });
            btnSingleStoreError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The location chooser opens without a back-stack entry, and the single-store
                    // error is hidden once it opens.
                    keepFragmentStack = false;
                    iReplaceFragment(ChooseLocationFragment.getInstance(false));
                    layoutNoSingleStore.setVisibility(View.GONE);
                }
            });
            headerView.showLogoOnly(false);
        } else {
            layoutNoStore.setVisibility(View.GONE);
            layoutNoSingleStore.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void updateSelectedSlot(UpdateSelectedSlot updateSelectedSlot) {
        headerView.setRetailerTime(updateSelectedSlot.getSlot());
    }

    @Subscribe
    public void showPg18SnackBar(ShowPg18SnackBar showPg18SnackBar) {
        headerView.showPg18SnackBar(showPg18SnackBar.getProduct());
    }

    @Override
    protected void onResume() {
        super.onResume();
        ShopperCoreData.getInstance().setCurrentActivity(this);
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        if (isChatOpenedFromEditOrder) {
            isChatOpenedFromEditOrder = false;
            popBackStackImmediate();
        }
        if (!ShopperInitializer.Companion.initializeShopper().isSmiles()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!PermissionUtils.isPermissionGranted(5, this))
                    PermissionUtils.askForPermission(5, this);
            }
        }
    }

    @Override
    public void onDismissed(Map<String, Object> map, Map<String, Object> map1) {
        try {
            Log.d("InAppNotification", "onDismissed: " + map.toString());
        } catch (Exception err) {

        }
    }

    @Override
    public boolean beforeShow(Map<String, Object> map) {
        try {
            Log.d("InAppNotification", "beforeShow: " + map.toString());
        } catch (Exception err) {
        }
        return false;
    }

    @Override
    public void onShow(CTInAppNotification ctInAppNotification) {

    }

    @Override
    public void onInAppButtonClick(HashMap<String, String> map) {
        Log.d("InAppNotification", "onInAppButtonClick: " + map.toString());
        String key = "to_be_copied";
        if (!map.containsKey(key)) {
            key = "promocode";
            if (!map.containsKey(key)) {
                if (map.containsKey("promoCode")) {
                    key = "promoCode";
                } else {
                    key = "";
                }
            }
        }
        if (!TextUtils.isEmpty(key)) {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText("Copied Text", map.get(key)));
        }
        if (map.containsKey("msg_to_display")) {
            AppUtils.showHeaderSnackBar(map.get("msg_to_display"), R.drawable.eg_promo);
        } else if (!TextUtils.isEmpty(key)) {
            Toast.makeText(this, "Text copied", Toast.LENGTH_SHORT).show();
        }

    }

    @Subscribe
    public void receivedEvent(HomeHeaderText homeHeaderText) {
    }

    @Subscribe
    public void receivedEvent(HomeNavIcons homeNavIcons) {
        bottomBarContainer.setVisibility(View.GONE);
        bottomBarView.configNavBarForHome();
    }

    @Subscribe
    public void receivedEvent(HomeLeftIcons homeLeftIcons) {
    }

    @Subscribe
    public void receivedEvent(HomeRightIcons homeRightIcons) {
    }

    @Subscribe
    public void receivedEvent(HomeCart homeCart) {
        showCart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventTracker.Companion.getInstance().suspendClevertapInAppNotifications();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventTracker.Companion.getInstance().resumeClevertapInAppNotifications();
    }

    /**
     * Selects home through the bottom bar, so its listener path and highlight stay in step.
     */
    public void selectHomeItem() {
        bottomBarView.clickItem(R.id.llHome);
    }

    public void selectStoreItem() {
        bottomBarView.clickItem(R.id.llStore);
    }

    public void selectCategoryItem() {
        bottomBarView.clickItem(R.id.llCategory);
    }

    public void selectMoreItem() {
        bottomBarView.clickItem(R.id.llProfile);
    }

    public void selectSearchItem() {
        bottomBarView.clickItem(R.id.llSearch);
    }

    public void selectOrdersItem() {
        // Unlike iReplaceFragment, this always adds a back-stack entry and ignores
        // keepFragmentStack.
        Fragment fragment = new OrderHistory();
        replaceFragment(R.id.flDetail, fragment, OrderHistory.class.getSimpleName(), true);
    }

    @Override
    public void onHomeClicked() {
        LogKt.logV(Home.this, "onHomeClicked");
        Log.d("CycleLogs", "Boolean before ");
        openHome();
    }

    /**
     * Picks one target in order: a pending deep-link store restarts into HomePageActivity; any
     * back stack is cleared; when isSmiles() is true it opens either a retailer search or the
     * Smiles home; otherwise the home page opens.
     */
    private void openHome() {
        if (SessionManager.getInstance().isDeepLinkStoreAvailable()) {
            SessionManager.getInstance().setDeepLinkStoreAvailable(false);
            Intent intent = HomePageActivity.Companion.newInstance(this);
            if (!ShopperInitializer.Companion.initializeShopper().isSmiles()) {
                // Outside the Smiles build the whole task is cleared. In the Smiles build only
                // this activity finishes, so screens below it remain.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            startActivity(intent);
            if (ShopperInitializer.Companion.initializeShopper().isSmiles()) {
                finish();
            }
        } else if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            clearFragmentStack();
        } else if (ShopperInitializer.Companion.initializeShopper().isSmiles()) {
            // A retailerId extra selects that retailer and opens search in mode 5 with the
            // searchQuery extra. The extra is then removed, so the next home tap shows
            // SmilesHomeFragment.
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("retailerId")) {
                DatabaseManager.resetRetailerId("" + getIntent().getExtras().getInt("retailerId"));
                iReplaceFragment(SearchFragment.Companion.getInstance(getIntent().getExtras().getString("searchQuery"), 5));
                getIntent().removeExtra("retailerId");
            } else {
                iReplaceFragment(SmilesHomeFragment.getInstance());
            }
        } else {
            iReplaceFragment(HomePageFragment.getInstance());
        }
    }

    private void openElWalletFragment() {
        iReplaceFragment(new WalletFragment());
    }

    @Override
    public void onStoreClicked() {
        if (findFragment("HomeStoreFragment") == null || !findFragment("HomeStoreFragment").isVisible())
            iReplaceFragment(HomeStoreFragment.Companion.newInstance(null));
    }

    @Override
    public void onRecipesClicked() {
    }

    @Override
    public void onSearchClicked() {
        if (findFragment("ShoppingListFragment") == null || !findFragment("ShoppingListFragment").isVisible())
            iReplaceFragment(new ShoppingListFragment());
    }

    @Override
    public void onCategoryClicked() {
        // An existing FragmentProductCategories instance is reused instead of being recreated.
        Fragment fragment = findFragment("FragmentProductCategories");
        if (fragment == null) {
            iReplaceFragment(new FragmentProductCategories());
        } else if (!fragment.isVisible()) {
            // The found instance is replaced in again and keeps its state; if it is already
            // visible, nothing happens.
            iReplaceFragment(fragment);
        }
    }

    @Override
    public void onProfileClicked() {
        if (findFragment("ProfileFragment") == null || !findFragment("ProfileFragment").isVisible())
            iReplaceFragment(new ProfileFragment());
    }


    /**
     * Does nothing while the cart is visible. Logged-in users always pass the basket check; guests
     * pass only when isBasketOfSameRetailer is true. true opens the MultiCartFragment sheet, which
     * cannot be cancelled and uses the tag show; false opens CartFragment.
     */
    public void onCartClicked(Boolean isOpenFromCheckOut) {
        if (findFragment("CartFragment") != null && findFragment("CartFragment").isVisible())
            return;
        boolean basketVerified = AppPreferences.isLogin() || isBasketOfSameRetailer();
        if (basketVerified) {
            BaseActivity.instance.isFromBrandDetail = true;
            AppUtils.hideKeyboard(this);
            if (isOpenFromCheckOut) {
                EventTracker.Companion.getInstance().multiCartsClicked();
                DialogFragment multiCartBottomSheetFragment = new MultiCartFragment();
                multiCartBottomSheetFragment.setCancelable(false);
                multiCartBottomSheetFragment.show(getSupportFragmentManager(), "show");
            } else {
                EventTracker.Companion.getInstance().cartClicked();
                iReplaceFragment(CartFragment.getInstance());
            }
        } else {
            // For a guest whose basket belongs to another store, this dialog offers to clear the
            // basket before the cart can open.
            WarningDialogYesNo dialogHelper = new WarningDialogYesNo(this, new DialogCallYesNo() {
                @Override
                public void dialogAccept() {
                    // Clearing posts OnCartUpdate(false), which reaches onCartUpdate here and
                    // reruns showCart to hide the cart views.
                    ShopperCoreData.getInstance().sendTracking("clear_active_grocery_basket");
                    BasketManager.clearItems();
                    layoutCartCount.setVisibility(View.GONE);
                    tvCartCount.setText("X");
                    BusProvider.getInstance().getEventBus().post(new OnCartUpdate(false));
                }

                @Override
                public void dialogDeny() {

                }
            }, getString(R.string.eg_dialog_title_alert), getString(R.string.eg_message_different_store_basket), false, getString(R.string.eg_btn_clear), getString(R.string.eg_btn_cancel));
            dialogHelper.show();
        }
    }


    @Override
    public void onHandle(Orders orders) {
        ShopperCoreData.getInstance().trackScreenView("Order Details Screen");
        Fragment fragment = OrderDetailsFragment.Companion.getInstance(orders);
        if("PurchaseOrder".equals(EventsData.INSTANCE.getCurrentScreenName())) clearStackTill(fragment);
        else iReplaceFragment(fragment);
    }

    @Override
    public void onHandle(int state, String data) {
        switch (state) {
            case 5:
                selectStoreItem();
                break;
            case 12:
                openChatWindow(data);
                break;
            case 23:
                Bundle bundle = new Bundle();
                bundle.putString("json", data);
                receivedEvent(new HomeLeftIcons(View.VISIBLE, View.GONE, View.GONE));
                break;
            case 29:
                clearStackTill(CartFragment.getInstance());
                break;
            case 55:
                iReplaceFragment(FragmentCreateAccount.Companion.getInstance(3));
                break;
        }
    }

    @Override
    public void onHandle(int state, Bundle data) {
        switch (state) {
            case 50:
                iReplaceFragment(OutOfStockItemsFragment.newInstance(data));
                break;
            case 31:
                // The stack is cleared before the post-checkout screen opens, so back cannot
                // return into checkout.
                clearFragmentStack();
                ShopperCoreData.getInstance().trackScreenView("Order Confirmation Screen");
                Fragment postCheckoutFragment = new PostCheckoutFragment();
                postCheckoutFragment.setArguments(data);
                iReplaceFragment(postCheckoutFragment);
                break;
            case 44:
                ShopperCoreData.getInstance().trackScreenView("Brand Details Screen");
                AllProductsFragmentNew fragment = AllProductsFragmentNew.Companion.newInstance(data);
                // Recording AllProductsFragmentNew as the last screen lets onCreate reopen it
                // after a return from help; state 28 opens the same screen without recording it.
                AppPreferences.putLastFragment(AllProductsFragmentNew.class.getSimpleName());
                iReplaceFragment(fragment);
                break;
            case 28:
                ShopperCoreData.getInstance().trackScreenView("Brand Details Screen");
                iReplaceFragment(AllProductsFragmentNew.Companion.newInstance(data));
                break;
            case 27:
                AppPreferences.putLastFragment(AllProductsFragmentNew.class.getSimpleName());
                ShopperCoreData.getInstance().trackScreenView("Categories Screen");
                iReplaceFragment(AllProductsFragmentNew.Companion.newInstance(data));
                break;
            case 39:
                iReplaceFragment(CartFragment.getInstance());
                break;
            case 29:
                Fragment cartFragment = CartFragment.getInstance();
                cartFragment.setArguments(data);
                iReplaceFragment(cartFragment);
                break;
            case 45:
                iReplaceFragment(CommonProductFragment.newInstance(data));
                break;
        }
    }

    @Override
    public void onHandle(int state) {
        switch (state) {
            case 1:
                // Flag 0 pops everything above the HomeStoreFragment entry and keeps that entry.
                getSupportFragmentManager().popBackStack("HomeStoreFragment", 0);
                selectStoreItem();
                break;
            case 2:
                ShopperCoreData.getInstance().trackScreenView("Delivery Address Screen");
                iReplaceFragment(ChooseLocationFragment.getInstance(true));
                break;
            case 4:
                openElWalletFragment();
                break;
            case 5:
                selectStoreItem();
                break;
            case 8:
                RevampEventFactory.Companion.getInstance().ordersClicked();
                selectOrdersItem();
                break;
            case 10:
                if (AppPreferences.isLogin()) {
                    selectHomeItem();
                    // For logged-in users, state 15 then selects home a second time.
                    onHandle(15);
                } else
                    selectHomeItem();
                break;
            case 11:
                AppUtils.showFAQ(this);
                break;
            case 12:
                openChatWindow();
                break;
            case 15:
                selectHomeItem();
                break;
            case 33:
                Intent intentRemoveOns = new Intent(this, Home.class);
                // Starts a new Home as the only activity in a fresh task.
                intentRemoveOns.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentRemoveOns);
                break;
            case 38:
                // Local data is cleared before RegistrationActivity starts for result code 2.
                clearDataAfterLogout();
                Intent intent = new Intent(this, RegistrationActivity.class);
                intent.putExtra("fromMain", false);
                startActivityForResult(intent, 2);
                break;
            case 46:
                Fragment registrationFragment = findFragment("RegistrationFragmentNew");
                // The setup screen, tagged SetupDeliveryAddressFragment, skips the back stack when
                // it replaces a visible RegistrationFragmentNew.
                boolean addToBackStack = !(registrationFragment != null && registrationFragment.isVisible());
                replaceFragment(R.id.flDetail, SetupContactInfoFragment.newInstance(), "SetupDeliveryAddressFragment", addToBackStack);
                break;
            case 47:
                if (AppPreferences.isLogin()) {
                    CustomDialog customDialog = new CustomDialog(this);
                    // The listener passed here only dismisses the dialog; the negative-button
                    // listener set below clears the payment-terms flag and runs actionCompleted,
                    // which performs the logout. Guests log out at once without a dialog.
                    customDialog.twoBtnWithClickAction(getString(R.string.eg_menu_sign_out),
                            getString(R.string.eg_message_want_to_logout),
                            getString(R.string.eg_btn_no), 0, getString(R.string.eg_btn_yes), 0,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    customDialog.dismiss();
                                }
                            });
                    customDialog.setNegativeButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppPreferences.setPaymentTermsConfirmed(false);
                            Home.this.actionCompleted();
                        }
                    });
                    customDialog.show();
                } else {
                    Home.this.actionCompleted();
                }
                break;
            case 48:
                selectMoreItem();
                break;
            case 49:
                ShopperCoreData.getInstance().trackEditOrderProductsAction();
                // The edit-order action is tracked before the regular cart opens.
                onCartClicked(false);
                break;
            case 52:
                iReplaceFragment(new CreditCardsFragment());
                break;
            case 54:
                selectCategoryItem();
                break;

        }
    }

    private void openChatWindow() {
        openChatWindow(null);
    }

    /**
     * Chat opens only for logged-in users; for guests the request is ignored.
     */
    private void openChatWindow(String type) {
        if (AppPreferences.isLogin()) {
            AppUtils.openChat(this, type);
        }
    }


    /**
     * Pops entries from the top until one whose name matches the fragment's class name, ignoring
     * case, is on top; then it returns without adding anything. If none matches, every entry is
     * popped and the fragment is added with iReplaceFragment. Example: stack HomeStoreFragment,
     * AllProductsFragmentNew, SearchFragment with a HomeStoreFragment target pops two entries and
     * stops.
     */
    public void clearStackTill(Fragment fragment) {

        loadHome = false;

        FragmentManager fragmentManager = getSupportFragmentManager();
        int k = fragmentManager.getBackStackEntryCount();
        for (int i = k; i > 0; i--) {

            // Reading index i - 1 walks down the stack even though popBackStack only schedules the
            // pops.
            String name = fragmentManager.getBackStackEntryAt(i - 1).getName();

            if (name.equalsIgnoreCase(fragment.getClass().getSimpleName())) {
                return;
            } else {
                fragmentManager.popBackStack();
            }

        }

        iReplaceFragment(fragment);
    }


    @Subscribe
    public void onBottomNavItemSelected(BottomNavItemSelection bottomNavItemSelection) {
        bottomBarView.selectItem(bottomNavItemSelection.getMenuId());
        if (bottomNavItemSelection.getMenuId() == 4) {
            showCart();
        }
    }

    @Subscribe
    public void setHeader(Header header) {
        headerView.setHeader(header.getBuilder());
        if (header.getBuilder().getLocationVisibility() == View.VISIBLE) {
            buttonCard.setVisibility(View.GONE);
            BusProvider.getInstance().getEventBus().post(new StoreOrderCardsVisibility(true));
        }
    }

    private boolean isOnOrderHistory() {
        return (findFragment("OrderHistory") != null && findFragment("OrderHistory").isVisible());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (!isOnOrderHistory() && intent.getExtras() != null && intent.getExtras().containsKey("cancelled_order_id")) {
            onHandle(8);
        }

        super.onNewIntent(intent);
    }

    @Subscribe
    public void onBannerSelection(BannerSelected bannerLink) {
        ShopperCoreData.getInstance().trackBannerClick(false, bannerLink.getBannerLink());

        if(!bannerLink.isFromNewHome())
            EventLoggerFactory.INSTANCE.bannerClick(bannerLink.isSingle() ? "BannerSingle" : "BannerMulti", bannerLink.getBanner(), false, bannerLink.getPosition());

        BannerLink link = bannerLink.getBannerLink();
        BannerAbs bannerAbs = bannerLink.getBanner();
        SessionManager.getInstance().setSelectedBannerLink(link);
        Bundle bundle = new Bundle();
        Retailer retailer = DatabaseManager.getSelectedRetailer();
        if (retailer == null) {
            return;
        }
        bundle.putString("retailer_id", retailer.getId());
        bundle.putString("retailer_image", retailer.getPhotoUrl());
        bundle.putString("retailer_name", retailer.getCompanyName());
        bundle.putString("retailer_add", retailer.getCompanyAddress());
        bundle.putString("retailer_min_order", retailer.getMinBasketValue());

        // The retailer's available payment types go into the bundle as a JSON string.
        String availablePaymentsJson = new Gson().toJson(AppUtils.getAvailablePaymentTypes(retailer));

        bundle.putString("category_id", link.getCategoryId() + "");
        bundle.putString("payment_type", availablePaymentsJson);
        bundle.putString("name", bannerAbs.getTitleByLang());

        RetailerSubCategories subCategory = link.getCategory();
        RetailerSubCategories subSubCategory = link.getSubCategory();
        BrandModel brand = link.getBrand();

        if (brand != null) {
            bundle.putInt("sub_category_id", subSubCategory != null ? subSubCategory.getId() : 0);
            bundle.putString("sub_cat_name", subSubCategory == null ? "" : subSubCategory.getSubCategoryName());
            bundle.putString("cat_name", subCategory != null ? subCategory.getSubCategoryName() : "");
            bundle.putInt("brandId", link.getBrandId());
            bundle.putString("brandName", brand.getName());
            bundle.putString("brandSlug", brand.getSlug());
            bundle.putString("imageUrl", brand.getImage_url());
            bundle.putBoolean("isShowBrand", true);
            onHandle(44, bundle);
        } else if (subSubCategory == null && subCategory == null) {
            if (findFragment("HomeStoreFragment") != null && findFragment("HomeStoreFragment").isVisible()) return;
            onHandle(5);
        } else {
            if (subSubCategory != null) {
                bundle.putInt("sub_category_id", bannerLink.getBannerLink().getSubCategoryId());
                bundle.putString("sub_cat_name", subSubCategory.getSubCategoryName());
            }

            if (subCategory == null) {
                return;
            } else {
                bundle.putString("cat_name", subCategory.getSubCategoryName());
                // This replaces the earlier string category_id from the link with the category's
                // own int id under the same key.
                bundle.putInt("category_id", subCategory.getId());
                bundle.putString("name", subCategory.getSubCategoryName());
                bundle.putString("category_slug", subCategory.getCategorySlug());
                bundle.putBoolean("isShowSubCategory", true);
                onHandle(27, bundle);
            }
        }
    }

    @Subscribe
    public void onAllBannerSelection(AllBannerSelected selected) {
        Bundle bundle = new Bundle();
        BannerModel banner = selected.getBanner();
        Retailer retailer = DatabaseManager.getSelectedRetailer();
        if (retailer == null) {
            return;
        }
        if (banner.getCustomScreenId() != 0) {
            iReplaceFragment(CustomLandingFragment.Companion.getInstance(banner.getCustomScreenId()));
        } else if (banner.getCampaignType() == 1) {
            bundle.putSerializable("Campaign", banner);
            bundle.putBoolean("isShowNewScreen", true);
            onHandle(44, bundle);
        } else {

            bundle.putString("retailer_id", retailer.getId());
            bundle.putString("retailer_image", retailer.getPhotoUrl());
            bundle.putString("retailer_name", retailer.getCompanyName());
            bundle.putString("retailer_add", retailer.getCompanyAddress());
            bundle.putString("retailer_min_order", retailer.getMinBasketValue());

            String availablePaymentsJson = new Gson().toJson(AppUtils.getAvailablePaymentTypes(retailer));

            bundle.putString("payment_type", availablePaymentsJson);
            bundle.putString("name", banner.getName());

            BannersDataModel subCategory = null;
            BannersDataModel subSubCategory = null;
            BannersDataModel brand = null;

            if (banner.getCategories() != null && !banner.getCategories().isEmpty())
                subCategory = banner.getCategories().get(0);
            if (banner.getSubcategories() != null && !banner.getSubcategories().isEmpty())
                subSubCategory = banner.getSubcategories().get(0);
            if (banner.getBrands() != null && !banner.getBrands().isEmpty())
                brand = banner.getBrands().get(0);

            if (brand != null) {
                bundle.putInt("sub_category_id", subSubCategory != null ? subSubCategory.getId() : 0);
                bundle.putString("sub_cat_name", subSubCategory == null ? "" : subSubCategory.getName());
                bundle.putString("cat_name", subCategory != null ? subCategory.getName() : "");
                bundle.putInt("brandId", brand.getId());
                bundle.putString("brandName", brand.getName());
                bundle.putString("brandSlug", brand.getSlug());
                bundle.putString("imageUrl", brand.getImageUrl());
                if (!TextUtils.isEmpty(banner.getResolvedBidId()))
                    bundle.putString("resolvedBidId", banner.getResolvedBidId());

                // Brand and category id lists are passed only when the banner names more than one
                // brand; category ids also need at least one entry.
                if (banner.getBrandIDs().size() > 1) {
                    bundle.putString("brandIDs", new Gson().toJson(banner.getBrandIDs()));

                    if (banner.getCategoryIDs().size() > 0)
                        bundle.putString("categoryIDs", new Gson().toJson(banner.getCategoryIDs()));
                }

                bundle.putBoolean("isShowBrand", true);
                onHandle(44, bundle);
            } else if (subSubCategory == null && subCategory == null) {
                if (findFragment("HomeStoreFragment") != null && findFragment("HomeStoreFragment").isVisible())
                    return;
                onHandle(5);
            } else {
                if (subSubCategory != null) {
                    bundle.putInt("sub_category_id", subSubCategory.getId());
                    bundle.putString("sub_cat_name", subSubCategory.getName());
                }

                if (subCategory == null) {
                    return;
                } else {
                    bundle.putString("cat_name", subCategory.getName());
                    bundle.putInt("category_id", subCategory.getId());
                    bundle.putString("name", subCategory.getName());
                    bundle.putString("category_slug", subCategory.getSlug());
                    bundle.putBoolean("isShowSubCategory", true);
                    onHandle(27, bundle);
                }
            }
        }
    }

    @Subscribe
    public void onScreenBannerSelection(ScreenBannerSelected selected) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("screen", selected.getScreen());
        bundle.putBoolean("isShowScreen", true);
        onHandle(44, bundle);
    }

    /**
     * Marks the address as default before saving, then runs the callback on the same thread.
     */
    private void saveAddressToDB(UserAddress userAddress, GeneralCallback callback) {
        userAddress.setDefaultAddress(true);
        DatabaseManager.saveUserAddress(userAddress);
        callback.actionCompleted();
    }

    @SuppressLint("MissingPermission")
    private void getAddressFromLatLng(Double lat, Double lng) {

        Geocoder geocoder = new Geocoder(this);
        List<Address> addresses = null;
        try {
            addresses = geocoder.getFromLocation(lat, lng, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Address address;
        if (addresses != null && !addresses.isEmpty()) {
            address = addresses.get(0);
        } else {
            address = new Address(Locale.getDefault());
            address.setAddressLine(0, "Unnamed location");
        }

        String city = "";
        String addressLine = "";
        String addressName = "";

        // getMaxAddressLineIndex returns -1 when there are no lines, and addressLine then stays
        // empty.
        if (address.getMaxAddressLineIndex() != -1) {
            addressLine = address.getAddressLine(0);
            addressName = addressLine.replace("- United Arab Emirates", "");
        }
        String buildingName = address.getPremises();
        String street = address.getThoroughfare();
        String apartmentNumber = address.getSubThoroughfare();
        String subLocality = address.getSubLocality();
        String locality = address.getLocality();

        // The city falls back to the admin area when locality is empty.
        city = TextUtils.isEmpty(locality) ? address.getAdminArea() : locality;
        String addressPerson = "";
        if (AppUtils.isNotEmpty(buildingName)) {
            addressPerson = buildingName;
        }
        if (AppUtils.isNotEmpty(apartmentNumber)) {
            addressPerson += " - " + "$" + "street";
        }
        if (AppUtils.isNotEmpty(street)) {
            addressPerson += " - " + "$" + "routeRoad";
        }
        if (AppUtils.isNotEmpty(subLocality)) {
            addressPerson += " - " + "$" + "subLocality";
        }
        if (AppUtils.isNotEmpty(locality)) {
            addressPerson += " - " + "$" + "locality";
        }
        addressPerson = addressPerson.trim();
        addressPerson = addressPerson.replace((CharSequence) "Street", (CharSequence) "St");
        String trimmedAddressLine = addressLine.replace((CharSequence) " - United Arab Emirates", (CharSequence) "");

        if (trimmedAddressLine.startsWith("-")) {
            trimmedAddressLine.replaceFirst("-", "");
        }

        // An empty address line is replaced by the country name as the location text.
        String locationAddress = addressLine.isEmpty() ? "United Arab Emirates" : addressLine;

        UserAddress address1 = new UserAddress();
        // The local id is one above the highest stored address id; createNewAddressAPI then stores
        // the server's version of the address.
        address1.setId(DatabaseManager.getMaxAddressId() + 1);
        address1.setAddressName(addressName);
        address1.setStreet(street);
        address1.setBuildingName(buildingName);
        address1.setApartmentNumber(apartmentNumber);
        address1.setCity(city);
        address1.setLocationAddress(locationAddress);
        address1.setLatitude(lat);
        address1.setLongitude(lng);
        address1.setDefaultAddress(true);
        address1.setCovered(true);
        address1.setAddressTypeId(0);
        address1.setAdditionalDirection("");
        address1.setFloor("");
        address1.setHouseNumber("");
        address1.setPhoneNumber(AppPreferences.getPhone());

        createNewAddressAPI(address1);
    }

    /**
     * A progress dialog shows while the address is created and the default address is fetched.
     * Each failure closes the dialog and shows the error as a toast.
     */
    private void createNewAddressAPI(final UserAddress userAddress) {

        serviceHelper.showDialog(this);
        RestClientManager restClientManager = RestClientManager.Companion.getInstance(this);
        restClientManager.createNewAddress(userAddress, new MyCallback<UserAddressResponse>() {
            @Override
            public void onSuccess(final UserAddressResponse addressResponse) {


                RestClientManager restClientManager = RestClientManager.Companion.getInstance(Home.this);
                restClientManager.getDefaultAddress(new MyCallback<AddressResponse>() {
                    @Override
                    public void onSuccess(AddressResponse response) {
                        // The stored addresses are replaced only once the new one is made.
                        DatabaseManager.clearAddresses();
                        // The address saved locally is the one returned by the create call, not
                        // the default-address response; the app then restarts with it.
                        saveAddressToDB(addressResponse.getData(), new GeneralCallback() {
                            @Override
                            public void actionCompleted() {
                                serviceHelper.dismiss();
                                Intent intent = new Intent(Home.this, Home.class);
                                AppUtils.restartApp(Home.this, intent);
                            }
                        });
                    }

                    @Override
                    public void onFail(ElErrorModel error) {
                        serviceHelper.dismiss();
                        Toast.makeText(Home.this, error.getFormattedErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFail(ElErrorModel error) {
                serviceHelper.dismiss();
                Toast.makeText(Home.this, error.getFormattedErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 3:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    serviceHelper.showDialogForcely(this);
                    LocationHelper.getCurrentLatLong(this, (LatLng latLng) -> getAddressFromLatLng(latLng.lat, latLng.lng));
                } else if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    iReplaceFragment(FragmentMyLocation.getInstance(Home.class.getSimpleName(), 0.0, 0.0));
                } else {
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        PermissionUtils.askForPermission(1, this);
                    }
                }
                break;
            case 6:
                BusProvider.getInstance().getEventBus().post(new PermissionResult());
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void handleTicketMessage(EventMessageTicket eventMessageTicket) {
        // Switches the header chat button to its new-message icon.
        headerView.setChatButtonIcon(true);
    }

    /**
     * Clears notifications, session, basket, addresses and login preferences, then opens
     * MainActivity. Both the server logout paths and state 38 rely on this to reset local state.
     */
    public void clearDataAfterLogout() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        AppPreferences.setPG18Confirmed(false);
        DatabaseManager.resetRetailerId("0");
        SessionManager.getInstance().clearSession();
        ShopperCoreData.getInstance().sendTracking("signed_out");
        BasketManager.clearItems();
        DatabaseManager.clearAddresses();
        AppPreferences.setOfflineOrderHistory("");
        AppPreferences.putLogin(false);
        AppUtils.disconnectSendBird(true);
        AppPreferences.putUserId("");
        AppPreferences.putUserName("");
        AppPreferences.setSelectionInSettings(-1);
        AppPreferences.setSelectionInDrawer(1);
        AppPreferences.setBackFromHelpShift(false);

        AppUtils.openNewActivity(MainActivity.class);
        AppPreferences.setSelectionInDrawer(-1);
        AppPreferences.setSelectionInSettings(-1);
        Repo<UserInfo> repo = new Repo<>(UserInfo.class);

        MixPanelEvents.Companion.getInstance().setIdentity();
    }

    @Override
    public void actionCompleted() {
        EventLoggerFactory.INSTANCE.signOut();
        EventTracker.Companion.getInstance().removeUserInfo();
        serviceHelper.showDialog(this);
        RestClientManager restClientManager = RestClientManager.Companion.getInstance(this);
        restClientManager.logout(new MyCallback<GeneralResponse>() {
            @Override
            public void onSuccess(GeneralResponse response) {
                serviceHelper.dismiss();
                clearDataAfterLogout();
                EventTracker.Companion.getInstance().removeUserInfo();
                AppUtils.restartApp(Home.this);
            }

            @Override
            public void onFail(ElErrorModel error) {
                serviceHelper.dismiss();
                clearDataAfterLogout();
                AppUtils.restartApp(Home.this);
            }
        });
    }

    @Subscribe
    public void onReOrderRequest(ReOrderRequest reOrderRequest) {
        if (reOrderRequest.isPopBackstack()) {
            onStoreClicked();
            BusProvider.getInstance().getEventBus().post(new HomeNavIcons(View.VISIBLE));
            BusProvider.getInstance().getEventBus().post(new HomeCart());
            BusProvider.getInstance().getEventBus().post(new HomeRightIcons(View.VISIBLE, View.GONE));
            BusProvider.getInstance().getEventBus().post(new HomeLeftIcons(View.VISIBLE, View.GONE, View.GONE));
        }

        showCart();
        if (reOrderRequest.isOpenBasket()) {
            onCartClicked(false);
        }

    }

    @Subscribe
    public void onNewTicketMessage(EventMessageTicket eventMessageTicket) {
        // The handler runs the icon change on the main looper, since this event may be posted from
        // another thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> handleTicketMessage(eventMessageTicket));
    }

    @Subscribe
    public void animateHeader(HeaderAnimation headerAnimation) {
        headerView.collapse(headerAnimation.getCollapse());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            x1 = ev.getX();
        }
        return super.dispatchTouchEvent(ev);
    }

}
