/*
 * Holds process-wide app state and startup wiring. initialize stores the Application in a static
 * field and builds the single instance, whose constructor runs initializeData to set up crash
 * reporting, lifecycle callbacks, an optional secondary Firebase app, event tracking and emoji
 * fonts. The instance then observes the process lifecycle, so resume and pause flip a background
 * flag, post a foreground event on the bus and, when isSmiles is false, report app open and
 * background to EventTracker. Every track method builds a category and action from its arguments
 * and funnels into one private track method that only writes a debug log.
 */
package com.ixtatro.shoppercore.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.provider.FontRequest;
import androidx.emoji.text.EmojiCompat;
import androidx.emoji.text.FontRequestEmojiCompatConfig;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.algolia.instantsearch.insights.Insights;
import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.InAppNotificationButtonListener;
import com.clevertap.android.sdk.pushnotification.CTPushNotificationListener;
import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.ShopperInitializer;
import com.ixtatro.shoppercore.bus.BusProvider;
import com.ixtatro.shoppercore.bus.event.ComesForeground;
import com.ixtatro.shoppercore.database.tmpDB.SessionManager;
import com.ixtatro.shoppercore.eventLogging.EventTracker;
import com.ixtatro.shoppercore.model.banner.BannerLink;
import com.ixtatro.shoppercore.model.recipe.detail.Ingredient;
import com.ixtatro.shoppercore.utils.AppConstant;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.ForegroundUtils;
import com.ixtatro.shoppercore.utils.LogUtil;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;

import javax.annotation.Nullable;

/**
 * Serves both as the observer added to the process lifecycle and as the CleverTap push listener
 * whose click callback forwards payloads to EventTracker.
 */
public class ShopperCoreData implements  DefaultLifecycleObserver , LifecycleOwner, CTPushNotificationListener {

    //Clever Tab Api Object
    @Nullable
    private static CleverTapAPI cleverTapAPI;

    //Firebase Analytics Object
    private FirebaseAnalytics firebaseAnalytics;

    private static ShopperCoreData mInstance;
    public static Context getContext() { return application; }
    /**
     * Static so getContext can return it without the instance. It is null until initialize runs,
     * and each initialize call overwrites it even when the instance already exists.
     */
    private static Application application;
    public static ShopperCoreData getInstance() { return mInstance; }

    /**
     * The field must be set before the constructor runs, because initializeData reads application
     * directly. Only the first call builds the instance, and later calls return the same one.
     */
    public static ShopperCoreData initialize(Application application){
        ShopperCoreData.application = application;
        if (mInstance == null) mInstance = new ShopperCoreData();
        return mInstance;
    }

    private ShopperCoreData() {
        initializeData();
    }

    public void initializeData() {
        // Registers CleverTap's activity lifecycle callbacks on the stored application, so
        // initialize must have set it first.
        ActivityLifecycleCallback.register(application);

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        // initializeShopper is called for each check rather than cached. In Smiles builds the
        // secondary Firebase app exists before the session prefix is set and before EventTracker
        // is initialized.
        if(ShopperInitializer.Companion.initializeShopper().isSmiles())
          setSecondaryFirebase();
        SessionManager.getInstance().setSessionPreFix();

        ForegroundUtils.init(application);

        // Adds this instance as an observer of the whole-process lifecycle, which drives onResume
        // and onPause below as the app enters and leaves the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        if(ShopperInitializer.Companion.initializeShopper().isSmiles())
            EventTracker.Companion.getInstance().initialize(null,()->{
                return null;
            });

        //Emoji Source ----------------
        try {
            // Requests the downloadable emoji font from the Google Play services font provider,
            // checked against the certificate array resource.
            FontRequest fontRequest = new FontRequest(
                    "com.google.android.gms.fonts",
                    "com.google.android.gms",
                    "Noto Color Emoji Compat",
                    R.array.com_google_android_gms_fonts_certs);
            // setReplaceAll makes EmojiCompat render every emoji it supports with the downloaded
            // font. The span indicator is enabled but drawn in a transparent color, so it does not
            // show.
            EmojiCompat.Config config = new FontRequestEmojiCompatConfig(application, fontRequest)
                    .setReplaceAll(true)
                    .setEmojiSpanIndicatorEnabled(true)
                    .setEmojiSpanIndicatorColor(Color.TRANSPARENT);
            EmojiCompat.init(config);
        } catch (Exception exception){
            // A failure while building the config or in init is printed and swallowed, so the rest
            // of startup has already run and the app keeps going without this emoji setup.
            exception.printStackTrace();
        }
    }

    /**
     * Reached through onResume, which calls it on every resume. Each call posts a new
     * ComesForeground event to the bus.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void appInResumeState(){
        isAppInBackground = false;
        BusProvider.getInstance().getEventBus().post(new ComesForeground());
    }

    /**
     * Called from onPause to mark the process as being in the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void appInPauseState(){
        isAppInBackground = true;
    }

    private boolean isAppInBackground  = false;

    @Override
    public  Lifecycle getLifecycle(){
        return null;
    }

    final public boolean isLoggingEnabled = true;

    /**
     * Must run before getFirebaseAnalytics, which returns null until this assignment.
     */
    public void initalizeFirebase(){
        firebaseAnalytics = FirebaseAnalytics.getInstance(application);
    }

 public void initializeCleverTap(@Nullable CTPushNotificationListener ctPushNotificationListener){

}
    public void initializeMixpanel(){
    }

    public void sendTracking(String tag)
    {
    }
    public void registerAlgoliaInsights(){
        // Falls back to the current time in milliseconds as the token, so a user who is not logged
        // in gets a new token on each registration.
        String userToken = String.valueOf(System.currentTimeMillis());

        if(AppPreferences.isLogin()){
           userToken = AppPreferences.getUserId();
        }

        // Both configuration values are 5000. Events go to the products index named in
        // AppConstant, using the app id and key from ShopperInitializer.
        Insights.Configuration config = new Insights.Configuration( 5000, 5000);
        Insights.register(application,
                ShopperInitializer.Companion.initializeShopper().getAlgoliaAppId(),
                ShopperInitializer.Companion.initializeShopper().getAlgoliaApiKey(),
                AppConstant.algoliaProductsIndexName,
                config);

        Insights.shared().setUserToken(userToken);
        // A minimum batch size of 1 lets each recorded event be sent without waiting for others to
        // accumulate.
        Insights.shared().setMinBatchSize(1);
    }

    ////////////// Screen events tracking ///////////
    public  void trackScreenView(String screen) {
        // Only writes a debug log; no analytics service receives the screen name.
        LogUtil.debug("GA", "screen = [" + screen + "]");
    }

    private Activity mCurrentActivity = null;
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * Plain holder that other code sets; getCurrentActivity returns null until this is called.
     */
    public void setCurrentActivity(Activity currentActivity){
        this.mCurrentActivity = currentActivity;
    }

    //Add Secondary Firebase app; a build or a test names its project in system properties
    // (shoppercore.firebaseProjectId, shoppercore.firebaseAppId, shoppercore.firebaseApiKey), as SDK does.
    public void setSecondaryFirebase(){
        // Each value comes from a system property and falls back to the literal default when that
        // property is unset.
        FirebaseOptions firebaseOptions=new FirebaseOptions.Builder().setProjectId(System.getProperty("shoppercore.firebaseProjectId", "YOUR_FIREBASE_PROJECT_ID"))
                .setApplicationId(System.getProperty("shoppercore.firebaseAppId", "YOUR_FIREBASE_APPLICATION_ID"))
                .setApiKey(System.getProperty("shoppercore.firebaseApiKey", "YOUR_FIREBASE_API_KEY")).build();
        // Registers the app under the name secondary. Firebase throws if an app with that name
        // already exists, so this must run once per process, which holds while initializeData runs
        // only from the constructor.
        FirebaseApp.initializeApp(application, firebaseOptions,"secondary");
    }

    ////////////// User events tracking ///////////
    public void trackEvent() {
        // Uses the four-argument form with category Login, action Logging, label User Logged In
        // and value -1.
        track("Login", "Logging", "User Logged In", -1);
    }

    //Recipe Events
    public void trackChefView(String chefName){
        // For a chef named Soup Master, this logs category CHEF View Event with action Soup Master
        // View through the two-argument track.
        track("CHEF View Event",  chefName+ " View");
    }

    public void trackRecipeView(String recipeName) {
        track("Recipe View Event",  recipeName + " View");
    }

    public void trackRecipeAddToCart(String recipeName){
        track("Recipe Add To Cart Event",  recipeName + " Add To Cart");
    }

    public void trackRecipeIngredientAddToCart(ArrayList<Ingredient> ingredientArrayList){
        // Logs one entry per ingredient. An empty list logs nothing, and a null list throws
        // NullPointerException.
        for(Ingredient ingredient:ingredientArrayList) {
            track("Ingredients Add To Cart Event", ingredient.getName() + " Add To Cart");
        }
    }

    public void trackRecipeCatView(String catName) {
        track("Recipe Category View Event",  catName + " View");
    }

    public void trackRecipeShare(String recipeName) {
        track("Recipe Share Event",  recipeName + " Share");
    }

    public void trackProductCarouselAddAction(String product){
        // Passes value 1 and a null label, unlike the two-argument calls, which use -1.
        track("CarouselAddToCart", product, null, 1);
    }

    public void trackShopList(String[] productArray) {
        for(String product:productArray){
            // Lowercases each product before logging, so a null entry in the array throws
            // NullPointerException.
            track("MultiSearchProduct", product.toLowerCase());
        }
    }

    public void trackReorderProductsAction() {
        track("ProductsReorderEvent", "Reorder button touched", null, 1);
    }

    public void trackProductQuickAddAction() {
        track("ProductsQuickAddEvent", "Product quick add button touched", null, 1);
    }

    public void trackProductQuickRemoveAction() {
        // Shares the ProductsQuickAddEvent category with the add action and differs from it only
        // in the action text.
        track("ProductsQuickAddEvent", "Product quick remove button touched", null, 1);
    }

    private final String kDeliveryLocationEvent = "DeliveryLocationEvent";

    public void trackDeliveryLocationAction(String locationName) {
        track(kDeliveryLocationEvent, locationName, null, 1);
    }

    private final String kProductsSearchEvent = "ProductsSearchEvent";

    private final String kProductsReorderEvent = "ProductsReorderEvent";

    private final String kProductsEditOrderEvent = "ProductsEditOrderEvent";

    private final String kProductsQuickAddEvent = "ProductsQuickAddEvent";

    public void trackEditOrderProductsAction() {
        track(kProductsEditOrderEvent, "Edit Order button touched", null, 1);
    }

    private final String kOrderPaymentTypeEvent = "OrderPaymentTypeEvent";

    private final String CAT_MULTI_SEARCH_HOME = "MultiSearchHome";

    private final String CAT_SEARCH_PRODUCT = "MultiSearchProduct";

    private final String CAT_MULTI_SEARCH_EDITED = "MultiSearchEdited";

    private final String CAT_MULTI_SEARCH_EDITED_WITH = "MultiSearchEditedWith";

    private final String CAT_MULTI_SEARCH_ADD_TO_CART = "MultiSearchAddToCart";

    public void trackMultiSearchShopClick() {
        track(CAT_MULTI_SEARCH_HOME, "ShopButton");
    }

    public void trackMultiSearchAddToCart(String product) {
        track(CAT_MULTI_SEARCH_ADD_TO_CART, product);
    }

    public void trackEditedItem(String product, String replacedBy) {
        // Logs two entries: the original product under MultiSearchEdited and its replacement under
        // MultiSearchEditedWith.
        track(CAT_MULTI_SEARCH_EDITED, product);
        track(CAT_MULTI_SEARCH_EDITED_WITH, replacedBy);
    }

    //Tracking ad banner click
    public void trackBannerClick(boolean singleBrand, BannerLink bannerLink){
        // The category depends only on singleBrand. The click is logged only when the link carries
        // a brand, and a null bannerLink throws NullPointerException.
        String category = singleBrand? "SingleBrandBanner":"MultiBrandBanner";

        if(bannerLink.getBrand() != null)
            track(category,  bannerLink.getBrand().getName());
    }

    public void trackRecipeBannerClick(){
        track("RecipeBannerClick",  "RecipeBannerClick");
    }

    /**
     * Every track call ends here. All four values are formatted into one debug line tagged GA, and
     * nothing is stored or sent.
     */
    private void track(String category, String action, String label, int value) {
        LogUtil.debug("GA", "category = [" + category + "], action = [" + action + "], label = [" + label + "], value = [" + value + "]");

    }
    /**
     * Defaults the label to null and the value to -1. For example, trackRecipeShare("Soup") logs
     * category = [Recipe Share Event], action = [Soup Share], label = [null], value = [-1].
     */
    private void track(String category, String action) {
        track(category, action, null, -1);
    }


    @Override
    public void onPause(@NonNull LifecycleOwner lifecycleOwner) {
        // The background flag is updated first. Smiles builds then return early, so only other
        // builds tell EventTracker about backgrounding and reach the super call.
        appInPauseState();
        if(ShopperInitializer.Companion.initializeShopper().isSmiles())
            return;
        EventTracker.Companion.getInstance().applicationBackgrounded();
        DefaultLifecycleObserver.super.onPause(lifecycleOwner);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStart(lifecycleOwner);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner lifecycleOwner) {
        appInResumeState();
        if(ShopperInitializer.Companion.initializeShopper().isSmiles())
            return;
        // The SessionManager flag makes applicationOpened fire only while the flag is false,
        // whereas the bus event from appInResumeState fires on every resume.
        if(!SessionManager.getInstance().isApplicationOpened()){
            EventTracker.Companion.getInstance().applicationOpened();
            SessionManager.getInstance().setApplicationOpened(true);
        }
        DefaultLifecycleObserver.super.onResume(lifecycleOwner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStop(lifecycleOwner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
    }

    @Override
    public void onNotificationClickedPayloadReceived(HashMap<String, Object> payload){
        // Logs the payload and passes it unchanged to EventTracker; a null payload throws on
        // toString.
        Log.d("Push App Payload:",payload.toString());
        EventTracker.Companion.getInstance().cleverTapNotificationOpened(payload);
    }

    public CleverTapAPI getCleverTapAPI() {return cleverTapAPI;}

    /**
     * Returns null until initalizeFirebase has run.
     */
    public FirebaseAnalytics getFirebaseAnalytics() {return firebaseAnalytics;}

    //for in-app notifications
    public InAppNotificationButtonListener inAppButtonListener = new InAppNotificationButtonListener(){

        // Runs on each in-app button click and may copy a promo code and then show either a
        // snackbar or a toast.
        @Override
        public void onInAppButtonClick(HashMap<String, String> hashMap) {

            // When msg_to_display is present, its snackbar replaces the toast, so a copied code
            // plus a message shows only the snackbar.
            Log.d("InAppNotification", "onInAppButtonClick: " + hashMap.toString());

            // Holds the key name, not the code. Keys are checked in the order to_be_copied,
            // promocode, promoCode, and the first one present wins.
            String promoCode = "";
            if (hashMap.containsKey("to_be_copied"))
                promoCode = "to_be_copied";
            else if (hashMap.containsKey("promocode"))
                promoCode = "promocode";
            else if (hashMap.containsKey("promoCode"))
                promoCode = "promoCode";

            //set code in clipboard
            if (!TextUtils.isEmpty(promoCode)) {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) application.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the value stored under the chosen key. For example, for
                // {promocode=SAVE10} the clipboard receives SAVE10, and with no msg_to_display a
                // Text copied toast follows.
                android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", hashMap.get(promoCode) );
                clipboard.setPrimaryClip(clip);
            }

            //show snackbar or toast message
            if (hashMap.containsKey("msg_to_display"))
                AppUtils.showHeaderSnackBar(hashMap.get("msg_to_display"), R.drawable.eg_promo);
            else if (!TextUtils.isEmpty(promoCode))
                Toast.makeText(application, "Text copied", Toast.LENGTH_SHORT).show();

        }
    };
}
