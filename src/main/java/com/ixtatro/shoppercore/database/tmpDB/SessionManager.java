/*
 * Holds in-memory state that screens share for the life of the process, through one instance
 * created when the class loads and reached via getInstance. Most members are getter and setter
 * pairs over fields one screen writes and another later reads. A few add logic. Product lists and
 * delivery slots are keyed by whatever retailer id DatabaseManager reports as selected at call
 * time. The altered product and its position are handed over once and then reset. setOrderId(null)
 * clears the order-related fields, and configurations fall back to AppPreferences when none is
 * held in memory. No member is synchronized, so callers on several threads must order their own
 * access.
 */
package com.ixtatro.shoppercore.database.tmpDB;

import android.app.Activity;
import android.view.View;

import com.ixtatro.shoppercore.model.Retailer;
import com.ixtatro.shoppercore.model.algoliaModels.AlgoliaUniversalProductsResponse;
import com.ixtatro.shoppercore.model.banner.BannerLink;
import com.ixtatro.shoppercore.model.orders.orderHistory.OrderPositions;
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders;
import com.ixtatro.shoppercore.model.orders.tracking.OrderTracking;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.model.retailer.RetailerType;
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlot;
import com.ixtatro.shoppercore.model.userLocations.UserAddress;
import com.ixtatro.shoppercore.ui.store.model.entity.local.RetailerSubCategories;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.DatabaseManager;
import com.ixtatro.shoppercore.webcalls.CollectorCarModel;
import com.ixtatro.shoppercore.webcalls.CollectorModel;
import com.ixtatro.shoppercore.webcalls.Configurations;
import com.ixtatro.shoppercore.webcalls.NormalBannerSlots;
import com.ixtatro.shoppercore.webcalls.PayfortCreditCard;
import com.ixtatro.shoppercore.webcalls.ThinBannerSlots;
import com.ixtatro.shoppercore.webcalls.TopSortData;
import com.ixtatro.shoppercore.webcalls.TopSortProductsSlots;
import com.ixtatro.shoppercore.webcalls.VehicleAttributesResponse;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The constructor is private and the single instance is built in a static initializer, so every
 * caller reads and writes the same fields.
 */
@SuppressWarnings("ALL")
public class SessionManager {
    
    /**
     * Created eagerly during class initialization, which the JVM runs once, so getInstance never
     * returns null and needs no locking.
     */
    private static final SessionManager instance = new SessionManager();
    /**
     * Holds a strong reference to whichever Activity was last passed to setCurrentActivity; that
     * Activity stays reachable until another value or null is set.
     */
    private Activity currentActivity;
    /**
     * One-shot hand-off slot: getAlteredProduct returns it and sets it back to null, so only the
     * first reader after a set sees the product.
     */
    private ProductModel alteredProduct;
    private AlgoliaUniversalProductsResponse algoliaUniversalProductsResponse;
    /**
     * Starts at Java's default 0, not -1; only after the first getAlteredProductPosition call does
     * an unset read yield -1.
     */
    private int alteredProductPosition;
    /**
     * Null until setConfigurations runs; getConfigurations then reads from AppPreferences instead
     * of this field.
     */
    private Configurations configurations;

    /**
     * Static, unlike the other fields, yet written and read through instance methods; with one
     * instance the effect is the same as an instance field.
     */
    private static String lastRecipeSearchText = "";
    /**
     * setScreenName moves the old value of this field into lastScreenName before overwriting it,
     * so the two form a one-step history.
     */
    private String screenName;
    private String lastScreenName;
    
    /**
     * Public and without accessors, so any class reads and writes it directly. It is separate from
     * latlng below.
     */
    public LatLng lastMapLocation = null;
    
    /**
     * Keys are the caller's key with the selected retailer id appended, so each retailer gets its
     * own list under the same caller key.
     */
    private HashMap<String, ArrayList<ProductModel>> contentMap = new HashMap<>();
    
    /**
     * -1 means no position has been recorded yet.
     */
    private int lastSelectedRetailerPosition = -1;
    /**
     * -1 until a basket update time has been stored.
     */
    private long lastBasketUpdateTime = -1;
    private String lastCatName = "";
    private String lastSubCatName = "";
    /**
     * Null means no active order; setting it to null also resets the other order fields.
     */
    private String orderId = null;
    /**
     * -1 stands for no preference chosen, and setOrderId(null) restores it.
     */
    private int selectedSubstitutionPreference = -1;
    /**
     * Slot attached to the current order; setOrderId(null) clears it, while selectedDeliverySlot
     * is left untouched.
     */
    private RetailerDeliverySlot orderDeliverySlot = null;
    /**
     * The user's explicit choice. The private getSelectedDeliverySlot(Retailer) falls back to the
     * first stored slot or the instant slot when this is null.
     */
    private RetailerDeliverySlot selectedDeliverySlot = null;
    private CollectorModel orderCollector = null;
    private CollectorCarModel orderCar = null;
    private Orders order = null;
    
    /**
     * Absent ids and ids stored as false both read as false through getSelectedFragment; only
     * hasSelectedFragment tells them apart.
     */
    private HashMap<Integer, Boolean> selectedFragments = new HashMap<>();
    
    private List<OrderPositions> outOfStockItems = null;
    private List<OrderPositions> allItemsInSubstitution = null;
    /**
     * Created lazily by setCreditCardInformation and dropped by deleteCard; null means no card
     * details are held.
     */
    private PayfortCreditCard creditCard = null;
    private boolean isFabricInitialized = false;
    private List<RetailerDeliverySlot> retailerDeliverySlots = new ArrayList<>();
    
    /**
     * The getters for this and the following viewed-id lists return the live lists, so callers add
     * entries directly. clearSession empties only viewedBannerIds and viewedTopSortBannerIds; the
     * other lists keep their contents.
     */
    private ArrayList<Integer> viewedBannerIds = new ArrayList<>();
    private ArrayList<String> viewedTopSortBannerIds = new ArrayList<>();
    private ArrayList<String> viewedHomeTiles = new ArrayList<>();
    private ArrayList<Integer> viewedProductIds = new ArrayList<>();
    private ArrayList<Integer> clevertapViewedProductIds = new ArrayList<>();
    private ArrayList<Integer> viewedDealsIds = new ArrayList<>();
    private ArrayList<Integer> viewedBannerIdsCleverTap = new ArrayList<>();
    private ArrayList<String> viewedHomeTilesCleverTap = new ArrayList<>();
    private ArrayList<Integer> viewedDealsIdsCleverTap = new ArrayList<>();
    
    private boolean isHomeLanded = false;
    private boolean isStoreReloadRequired = false;
    private boolean isDeepLinkStoreAvailable = false;
    private boolean isSignUp = false;
    /**
     * Empty until setSessionPreFix builds a value; each later call replaces it.
     */
    private String sessionPreFix = "";
    /**
     * Only a getter exists, so callers fill and empty this list in place.
     */
    private ArrayList<ProductModel> deletedOOSProducts = new ArrayList<>();
    /**
     * Tri-state: null means unknown and is restored by setOrderId(null), while true and false are
     * explicit answers.
     */
    private Boolean isOrderPlacedTabby;
    
    private ArrayList<RetailerSubCategories> retailerCategories = new ArrayList<RetailerSubCategories>();
    /**
     * Kept in step with retailersMap only through setRetailers; changing this list in place does
     * not update the map.
     */
    private ArrayList<Retailer> retailers = new ArrayList<>();
    /**
     * Indexed by Retailer.getIdInt(). When two retailers share an id, the later one in the list
     * wins.
     */
    private HashMap<Integer, Retailer> retailersMap = new HashMap<>();
    /**
     * Returned by getAvailableRetailers and chosen by getServiceRetailers when AppPreferences does
     * not report delivery mode.
     */
    private ArrayList<Retailer> cncRetailers = new ArrayList<>();
    private Map<Integer, ProductModel> replacedItems = new HashMap<>();
    /**
     * One slot list per retailer id, filled by setRetailerDeliverySlots for the retailer selected
     * at that moment.
     */
    private Map<Integer, List<RetailerDeliverySlot>> deliverySlots = new HashMap<>();
    
    private boolean isAlternativeFromBasketOpen = false;
    private boolean isShowBasket = false;
    /**
     * Null until setStoreTypes is called, so readers must handle null.
     */
    private ArrayList<RetailerType> storeTypes;
    /**
     * Null until set; clearSession sets it to the empty string rather than null.
     */
    private String promoCode;
    private boolean isAddressCompletionRequired = false;
    
    private boolean isPg18Confirmed = false;
    private boolean isCnCChecked = false;
    /**
     * Defaults to delivery mode. getServiceRetailers reads AppPreferences.isDelivery() instead of
     * this field, so the two can disagree.
     */
    private boolean isDelivery = true;
    
    private BannerLink selectedBannerLink;
    
    /**
     * This set and the one below are returned live by their getters, which are the only way to
     * fill them.
     */
    private HashSet<Integer> avilableStoreTypes = new HashSet<>();
    private HashSet<Integer> avilableGroupIds = new HashSet<>();
    
    /**
     * 0 here and in openedOrderRetailerId means nothing has been opened, while the -1 fields use
     * -1 for none.
     */
    private int openedOrderId = 0;
    private int brandAdapterProductAdding = 0;
    private int brandAdapterProductAddingParentPosition = -1;
    private int openedOrderRetailerId = 0;
    private int preferenceKey = -1;
    private UserAddress address;

    public boolean isFoodSubscription() {
        return isFoodSubscription;
    }

    public void setFoodSubscription(boolean foodSubscription) {
        isFoodSubscription = foodSubscription;
    }

    private boolean isFoodSubscription = false;
    /**
     * Starts true, unlike the other flags in this class, which start false.
     */
    private boolean shouldHideNoStoreUi = true;

    /**
     * Set and read only through setLatlng and getLatlng; it is independent of the public
     * lastMapLocation.
     */
    private LatLng latlng = null;

    private UserAddress newAddressToAdd;

    private UserAddress addressToEdit = null;
    /**
     * Starts true, so isSplashByPassed reports true until something sets it false.
     */
    private boolean isSplashByPassed = true;
    /**
     * Only a getter exists; callers populate and read the map in place.
     */
    private HashMap<Integer, Retailer> dbRetailers = new HashMap<>();
    /**
     * setTempRetailers copies into this same list object, so references obtained earlier from
     * getTempRetailers see the new contents.
     */
    private ArrayList<Retailer> tempRetailers = new ArrayList<>();
    
    /**
     * Strong reference to a View, kept until replaced through setHomeView.
     */
    private View homeView;
    private Boolean isSmile;

    private VehicleAttributesResponse vehicleAttributesResponse;
    private boolean isApplicationOpened = false;
    private String recipeName;

    private boolean recipeRetailerUpdated;
    /**
     * Null until set; getTopSortData then builds a default on each call.
     */
    private TopSortData topSortData;

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private SessionManager() {}
    
    public static SessionManager getInstance() {
        return instance;
    }
    
    /**
     * Resets the promo code to the empty string and empties two viewed-id lists. Retailers, order
     * state and the remaining viewed lists are kept.
     */
    public void clearSession() {
        setPromoCode("");
        
        viewedBannerIds.clear();
        viewedTopSortBannerIds.clear();
    }
    
    /**
     * After this, getCreditCard returns null, and the next setCreditCardInformation creates a new
     * card object.
     */
    public void deleteCard() {
        creditCard = null;
    }

    /**
     * The AppPreferences fallback is not cached here, so every call made while the field is null
     * reads preferences again.
     */
    public Configurations getConfigurations() {
        if (configurations == null) {
            return AppPreferences.getConfigurations();
        }
        return configurations;
    }

    /**
     * Updates memory and persists the value, so a later process whose field starts null still gets
     * it through getConfigurations.
     */
    public void setConfigurations(Configurations configurations) {
        this.configurations = configurations;
        AppPreferences.saveConfigurations(configurations);
    }

    public void setDeepLinkStoreAvailable(boolean deepLinkStoreAvailable) {
        isDeepLinkStoreAvailable = deepLinkStoreAvailable;
    }

    public View getHomeView() {
        return homeView;
    }

    public void setHomeView(View homeView) {
        this.homeView = homeView;
    }

    /**
     * Returns the primitive field boxed, so the result is never null even though the type is
     * Boolean.
     */
    public Boolean isDelivery() { return isDelivery;}

    public void setDelivery(boolean delivery) { isDelivery = delivery; }

    /**
     * Stores the caller's list object without copying. For example, key "deals" with selected
     * retailer 12 is stored under "deals12", and getProductList("deals") finds it only while
     * retailer 12 is still selected.
     */
    public void putProductList(@Nonnull String key, @Nonnull ArrayList<ProductModel> content) {
        key += DatabaseManager.getSelectedRetailerId();
        contentMap.put(key, content);
        
    }
    
    /**
     * Calling it twice with the same name leaves screenName and lastScreenName equal.
     */
    public void setScreenName(String screenName) {
        lastScreenName = this.screenName;
        this.screenName = screenName;
    }
    
    public int getLastSelectedRetailerPosition() {
        return lastSelectedRetailerPosition;
    }
    
    public void setLastSelectedRetailerPosition(int lastSelectedRetailerPosition) {
        this.lastSelectedRetailerPosition = lastSelectedRetailerPosition;
    }
    
    public void setLastCatName(String lastCatName) {
        this.lastCatName = lastCatName;
    }
    
    public void setLastSubCatName(String lastSubCatName) {
        this.lastSubCatName = lastSubCatName;
    }
    
    public String getLastCatName() {
        return this.lastCatName;
    }
    
    public String getLastSubCatName() {
        return this.lastSubCatName;
    }
    
    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }
    
    public void setLastBasketUpdateTime(long lastBasketUpdateTime) {
        this.lastBasketUpdateTime = lastBasketUpdateTime;
    }
    
    public long getLastBasketUpdateTime() {
        return lastBasketUpdateTime;
    }
    
    public void setAlteredProduct(ProductModel alteredProduct) {
        
        this.alteredProduct = alteredProduct;
    }
    
    // Returns the stored product once and clears it.
    public ProductModel getAlteredProduct() {
        ProductModel p = this.alteredProduct;
        this.alteredProduct = null;
        return p;
    }

    public void setAlteredProductPosition(int alteredProductPosition) {
        this.alteredProductPosition = alteredProductPosition;
    }

    /**
     * Read-once: returns the stored position and resets it to -1, so a second call without a new
     * set returns -1.
     */
    public int getAlteredProductPosition() {
        int i = this.alteredProductPosition;
        this.alteredProductPosition = -1;
        return i;
    }
    
    /**
     * True even when the stored value is false, since only presence is checked.
     */
    public boolean hasSelectedFragment(int id) {
        return selectedFragments.containsKey(id);
    }
    
    /**
     * The map holds Boolean objects; a missing entry is turned into false before unboxing, so this
     * never throws for unknown ids.
     */
    public boolean getSelectedFragment(int id) {
        Boolean value = selectedFragments.get(id);
        if (value == null) {
            value = false;
        }
        return value;
    }
    
    public void setSelectedFragment(int id, boolean value) {
        this.selectedFragments.put(id, value);
    }

    /**
     * Returns null when nothing was stored under this key for the currently selected retailer.
     * Lists stored for other retailers stay in the map but are not returned.
     */
    @Nullable
    public ArrayList<ProductModel> getProductList(@Nonnull String key) {
       key += DatabaseManager.getSelectedRetailerId();
        return contentMap.get(key);
        
    }
    
    public String getScreenName() {
        return screenName;
    }
    
    public String getLastScreenName() {
        return lastScreenName;
    }
    
    /**
     * A null id also clears the applied promo code saved in AppPreferences, the collector, car,
     * isSmile, Tabby flag, substitution preference (back to -1), order slot and order. A non-null
     * id only replaces orderId and leaves the rest as they were.
     */
    public void setOrderId(String id) {
        if (id == null) {
            AppPreferences.saveAppliedPromoCode("");
            setOrderCar(null);
            setOrderCollector(null);
            setSmile(null);
            setIsOrderPlacedTabby(null);
            setSelectedSubstitutionPreference(-1);

            setOrderDeliverySlot(null);
            order = null;
        }
        orderId = id;
    }
    
    public String getOrderId() {
        return orderId;
    }

    public void setSelectedSubstitutionPreference(int sel) {
        selectedSubstitutionPreference = sel;
    }

    public int getSelectedSubstitutionPreference() {
        return selectedSubstitutionPreference;
    }

    /**
     * Fallback chain when no slot was chosen. With stored slots [a, b], it returns a. With no
     * stored slots and an instant or instant-schedule retailer, it returns INSTANT_SLOT. With
     * neither, it returns null. A null retailer always yields null.
     */
    private RetailerDeliverySlot getSelectedDeliverySlot(Retailer retailer) {
        if (retailer == null) {
            return  null;
        }
        List<RetailerDeliverySlot> slots = getRetailerDeliverySlots();
        RetailerDeliverySlot slot = selectedDeliverySlot;
        if (slot == null) {
            if (AppUtils.isEmpty(slots)) {
                if (retailer.isDeliveryInstant() || retailer.isDeliveryInstantSchedule()) {
                    slot = RetailerDeliverySlot.INSTANT_SLOT;
                }
            } else {
                slot = slots.get(0);
            }
        }
        return slot;
    }

    /**
     * Null and instant slots both mean "now". getTimeInMillis gives epoch milliseconds regardless
     * of the calendar's UTC zone, so the result is the current time; other slots supply their own
     * UTC estimate.
     */
    public long getSelectedSlotEstimateDeliveryTime(Retailer retailer) {
        RetailerDeliverySlot slot = getSelectedDeliverySlot(retailer);
        if (slot == null || slot.isInstantSlot()) {
            return Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
        } else {
            return  slot.getEstimatedTimeMillisUTC();
        }
    }

    public void setOrderDeliverySlot(RetailerDeliverySlot slot) {
        orderDeliverySlot = slot;
    }

    public RetailerDeliverySlot getOrderDeliverySlot() {
        return orderDeliverySlot;
    }

    public void setSelectedDeliverySlot(RetailerDeliverySlot slot) {
        selectedDeliverySlot = slot;
    }

    /**
     * Returns the raw choice, possibly null, without the fallback that the private overload taking
     * a Retailer applies.
     */
    public RetailerDeliverySlot getSelectedDeliverySlot() {
        return selectedDeliverySlot;
    }

    public void setOrderCollector(CollectorModel collector) {
        orderCollector = collector;
    }

    public CollectorModel getOrderCollector() {
        return orderCollector;
    }

    public void setOrderCar(CollectorCarModel car) {
        orderCar = car;
    }

    public CollectorCarModel getOrderCar() {
        return orderCar;
    }

    public void setSmile(Boolean isSmile) {
        this.isSmile= isSmile; }

    public Boolean getSmile() {
        return false;}

    public void setOutOfStockItems(List<OrderPositions> list) {
        outOfStockItems = list;
    }

    public List<OrderPositions> getOutOfStockItems() {
        return outOfStockItems;
    }

    public void setAllItemsInSubstitution(List<OrderPositions> list) {
        allItemsInSubstitution = list;
    }

    public List<OrderPositions> getAllItemsInSubstitution() {
        return allItemsInSubstitution;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public String getSessionPreFix() {
        return sessionPreFix;
    }

    /**
     * Produces a millisecond timestamp, a hyphen and a random UUID string, so two calls in the
     * same millisecond still give different values.
     */
    public void setSessionPreFix() {
        this.sessionPreFix = System.currentTimeMillis()+"-"+ UUID.randomUUID().toString();
    }

    public ArrayList<ProductModel> getDeletedOOSProducts() {
        return deletedOOSProducts;
    }

    public void setOrder(Orders order) {
        this.order = order;
    }

    public Orders getOrder() {
        return order;
    }

    public void setIsOrderPlacedTabby(Boolean isOrderPlacedTabby) {
        this.isOrderPlacedTabby = isOrderPlacedTabby;
    }

    public Boolean getIsOrderPlacedTabby() {
        return isOrderPlacedTabby;
    }

    /**
     * Files the slots under the retailer selected at call time, so the intended retailer must
     * already be selected; a null list is stored as is and reads back as an empty list.
     */
    public void setRetailerDeliverySlots(List<RetailerDeliverySlot> slots) {
        retailerDeliverySlots = slots;
        deliverySlots.put(DatabaseManager.getSelectedRetailerId(),slots);
    }

    /**
     * When no entry exists for the selected retailer, a new empty list is returned; adding to it
     * stores nothing in the map.
     */
    public List<RetailerDeliverySlot> getRetailerDeliverySlots() {
        if (deliverySlots.get(DatabaseManager.getSelectedRetailerId()) == null) {
            return new ArrayList<RetailerDeliverySlot>();
        }
        return deliverySlots.get(DatabaseManager.getSelectedRetailerId());
    }

    public void setRetailerCategories(ArrayList<RetailerSubCategories> retailerCategories) {
        this.retailerCategories = retailerCategories;
    }

    public ArrayList<RetailerSubCategories> getRetailerCategories() {
        return retailerCategories;
    }

    /**
     * The map is cleared before iterating, so a null list, or a null element in it, throws
     * NullPointerException and leaves the map empty or partly rebuilt.
     */
    public void setRetailers(ArrayList<Retailer> retailers) {
        this.retailers = retailers;
        retailersMap.clear();
        for (Retailer item : retailers) {
            retailersMap.put(item.getIdInt(), item);
        }
    }

    public void setReplacedItems(Map<Integer,ProductModel> list) {
        replacedItems = list;
    }

    public Map<Integer,ProductModel> getReplacedItems() {
        return replacedItems;
    }

    public void setPg18Confirmed(boolean pg18Confirmed) {
        isPg18Confirmed = pg18Confirmed;
    }

    /**
     * Returns null for ids that were not in the last list passed to setRetailers.
     */
    public Retailer getRetailerFromMap(int id) {
        return retailersMap.get(id);
    }

    public ArrayList<Retailer> getRetailers() {
        return retailers;
    }
    public ArrayList<Retailer> getTempRetailers() {
        return tempRetailers;
    }

    /**
     * The argument must be a different list from the one getTempRetailers returns. If that same
     * list is passed, clear empties it before addAll copies from it, leaving it empty.
     */
    public void setTempRetailers(ArrayList<Retailer> list) {
        tempRetailers.clear();
        tempRetailers.addAll(list);
    }

    public ArrayList<Retailer> getAvailableRetailers() {
        return cncRetailers;
    }

    public void setAvailableRetailers(ArrayList<Retailer> retailers) {
        this.cncRetailers = retailers;
    }

    /**
     * Chooses between the full retailer list and the available list by the delivery mode saved in
     * AppPreferences, not by this class's isDelivery field.
     */
    public ArrayList<Retailer> getServiceRetailers() {
        if (AppPreferences.isDelivery()) {
            return retailers;
        }
        return cncRetailers;
    }

    public ArrayList<Integer> getViewedBannerIds() {
        return viewedBannerIds;
    }

    public ArrayList<Integer> getViewedBannerIdsCleverTap() {
        return viewedBannerIdsCleverTap;
    }
    
    public ArrayList<String> getViewedTopSortBannerIds() {
        return viewedTopSortBannerIds;
    }

    public HashSet<Integer> getAvailableStoreTypes() {
        return avilableStoreTypes;
    }

    public HashSet<Integer> getAvailableGroupIds() {
        return avilableGroupIds;
    }

    public ArrayList<RetailerType> getStoreTypes() {
        return storeTypes;
    }

    public void setStoreTypes(ArrayList<RetailerType> storeTypes) {
        this.storeTypes = storeTypes;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setHomeLanded(boolean homeLanded) {
        isHomeLanded = homeLanded;
    }

    public boolean isHomeLanded() {
        return isHomeLanded;
    }


    public void setShowBasket(boolean showBasket) {
        isShowBasket = showBasket;
    }

    public boolean isShowBasket() {
        return isShowBasket;
    }
    public boolean isStoreReloadRequired() {
        return isStoreReloadRequired;
    }

    public void setStoreReloadRequired(boolean storeReloadRequired) {
        isStoreReloadRequired = storeReloadRequired;
    }

    public void setAlgoliaUniversalProductsResponse(AlgoliaUniversalProductsResponse algoliaUniversalProductsResponse) {
        this.algoliaUniversalProductsResponse = algoliaUniversalProductsResponse;
    }

    public AlgoliaUniversalProductsResponse getAlgoliaUniversalProductsResponse() {
        return algoliaUniversalProductsResponse;
    }

    public boolean isAddressCompletionRequired() {
        return isAddressCompletionRequired;
    }

    public void setAddressCompletionRequired(boolean addressCompletionRequired) {
        isAddressCompletionRequired = addressCompletionRequired;
    }

    public boolean isPg18Confirmed() {
        return isPg18Confirmed;
    }

    public void setCnCChecked(boolean cnCChecked) {
        isCnCChecked = cnCChecked;
    }

    public boolean isCnCChecked() {
        return isCnCChecked;
    }

    public boolean isSignUp() {
        return isSignUp;
    }

    public void setSignUp(boolean signUp) {
        isSignUp = signUp;
    }

    public void setSelectedBannerLink(BannerLink bannerLink) {
        this.selectedBannerLink = bannerLink;
    }

    public BannerLink getSelectedBannerLink() {
        return selectedBannerLink;
    }

    public boolean isAlternativeFromBasketOpen() {
        return isAlternativeFromBasketOpen;
    }

    public void setAlternativeFromBasketOpen(boolean alternativeFromBasketOpen) {
        isAlternativeFromBasketOpen = alternativeFromBasketOpen;
    }

    public void setLatlng(LatLng latlng) {
        this.latlng = latlng;
    }

    public LatLng getLatlng() {
        return latlng;
    }

    public int getOpenedOrderId() {
        return openedOrderId;
    }

    /**
     * Writes the id that getOpenedOrderId returns; there is no separately named setter for it.
     */
    public void setOpenedOrderDetail(int openedOrderId) {
        this.openedOrderId = openedOrderId;
    }

    public void setNewAddressToAdd(UserAddress newAddressToAdd) {
        this.newAddressToAdd = newAddressToAdd;
    }

    public UserAddress getNewAddressToAdd() {
        return newAddressToAdd;
    }

    public void setAddressToEdit(UserAddress addressToEdit) {
        this.addressToEdit = addressToEdit;
    }

    public UserAddress getAddressToEdit() {
        return addressToEdit;
    }

    public void setSplashByPassed(boolean splashByPassed) {
        isSplashByPassed = splashByPassed;
    }

    public boolean isSplashByPassed() {
        return isSplashByPassed;
    }

    public HashMap<Integer, Retailer> getDbRetailers() {
        return dbRetailers;
    }

    public void setBrandAdapterProductAdding(int catId, int id) {
        brandAdapterProductAdding = catId;
    }

    public int getBrandAdapterProductAdding() {
        return brandAdapterProductAdding;
    }


    public void setBrandAdapterProductAddingParentPosition(int position) {
        this.brandAdapterProductAddingParentPosition = position;
    }

    public int getBrandAdapterProductAddingParentPosition() {
        return brandAdapterProductAddingParentPosition;
    }

    public void setOpenedOrderRetailerId(int retailerId) {
        this.openedOrderRetailerId = retailerId;
    }

    public int getOpenedOrderRetailerId() {
        return openedOrderRetailerId;
    }

    /**
     * Paired with getRecipeName; both work on the recipeName field.
     */
    public void setLastRecipe(String recipe) {
        recipeName = recipe;
    }

    public String getRecipeName() {
        return recipeName;
    }

    public void setPreferenceKey(int preferenceKey) {
        this.preferenceKey = preferenceKey;
    }

    public int getPreferenceKey() {
        return preferenceKey;
    }

    public void setShouldHideNoStoreUi(boolean shouldHideNoStoreUi) {
        this.shouldHideNoStoreUi = shouldHideNoStoreUi;
    }

    public boolean isShouldHideNoStoreUi() {
        return shouldHideNoStoreUi;
    }

    // Without stored data a fresh default with one product slot and one spotlight slot is returned.
    public TopSortData getTopSortData() {
        // The default is not stored in topSortData, so each call made while the field is null
        // builds new objects, and changes made to them are lost.
        if (topSortData == null) {
            ArrayList<TopSortProductsSlots> _topSortProductsSlots = new ArrayList<>();
            _topSortProductsSlots.add(new TopSortProductsSlots());

            ArrayList<NormalBannerSlots> _spotlightSlots = new ArrayList<>();
            _spotlightSlots.add(new NormalBannerSlots());

            return new TopSortData(_topSortProductsSlots, new ArrayList<ThinBannerSlots>(), new ArrayList<NormalBannerSlots>(), _spotlightSlots);
        }
        return topSortData;
    }

    public void setTopSortData(TopSortData topSortData) {
        this.topSortData = topSortData;
    }

    public void setAddress(UserAddress address) {
        this.address = address;
    }

    /**
     * Lazily creates and keeps an empty UserAddress, so this never returns null; after
     * setAddress(null), the next call creates a fresh one.
     */
    public UserAddress getAddress() {
        if (address == null) {
            address = new UserAddress();
        }
        return address;
    }

    public ArrayList<Integer> getViewedProductIds() {
        return viewedProductIds;
    }

    public ArrayList<Integer> getClevertapViewedProductIds() {
        return clevertapViewedProductIds;
    }
    
    public ArrayList<Integer> getViewedDealsIds() {
        return viewedDealsIds;
    }

    public ArrayList<Integer> getViewedDealsIdsCleverTap() {
        return viewedDealsIdsCleverTap;
    }
    
    public ArrayList<String> getViewedHomeTiles() {
        return viewedHomeTiles;
    }

    public ArrayList<String> getViewedHomeTilesCleverTap() {
        return viewedHomeTilesCleverTap;
    }

    public boolean isDeepLinkStoreAvailable() {
        return isDeepLinkStoreAvailable;
    }

    public void setFabricInitialized(boolean fabricInitialized) {
        isFabricInitialized = fabricInitialized;
    }

    public boolean isFabricInitialized() {
        return isFabricInitialized;
    }

    public void setPendingFeedbackOrder(OrderTracking order) {
        pendingFeedbackOrder = order;
    }

    public OrderTracking getPendingFeedbackOrder() {
        return pendingFeedbackOrder;
    }

    /**
     * Declared after its accessors; field order has no effect in Java. Null until
     * setPendingFeedbackOrder runs.
     */
    private OrderTracking pendingFeedbackOrder;

    /**
     * Writes the static field, so the value is shared at class level rather than per instance.
     */
    public void setLastRecipeSearchText(String lastRecipeSearchText) {
        SessionManager.lastRecipeSearchText = lastRecipeSearchText;
    }

    public String getLastRecipeSearchText() {
        return lastRecipeSearchText;
    }

    public boolean isApplicationOpened() {
        return isApplicationOpened;
    }

    public void setApplicationOpened(boolean applicationOpened) {
        isApplicationOpened = applicationOpened;
    }

    public VehicleAttributesResponse getVehicleAttributesResponse() {
        return vehicleAttributesResponse;
    }

    public void setVehicleAttributesResponse(VehicleAttributesResponse vehicleAttributesResponse) {
        this.vehicleAttributesResponse = vehicleAttributesResponse;
    }

    /**
     * Reuses an existing card object when one is held, so references from earlier getCreditCard
     * calls see the overwritten values; otherwise a new card is created first.
     */
    public void setCreditCardInformation(String firstName, String lastName, String cardNumber, String expiryMM, String expiryYY, String CVV, int cardType) {
        if (creditCard == null) {
            creditCard = new PayfortCreditCard();
        }
        creditCard.setFirstName(firstName);
        creditCard.setLastName(lastName);
        creditCard.setCardNumber(cardNumber);
        creditCard.setExpiryMonth(expiryMM);
        creditCard.setExpiryYear(expiryYY);
        creditCard.setCardSecurityCode(CVV);
        creditCard.setCardType(cardType);
    }
    
    /**
     * Null until setCreditCardInformation runs, and again after deleteCard.
     */
    public PayfortCreditCard getCreditCard() {
        return creditCard;
    }

    public void setRecipeRetailerUpdated(boolean recipeRetailerUpdated) {
        this.recipeRetailerUpdated = recipeRetailerUpdated;
    }

    public boolean isRecipeRetailerUpdated() {
        return recipeRetailerUpdated;
    }
}
