package com.ixtatro.shoppercore.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.signature.ObjectKey;
import com.ixtatro.cs.ApplicationVariant;
import com.ixtatro.cs.SendBirdManager;
import com.ixtatro.cs.ui.desk.inbox.ChatLoaderActivity;
import com.ixtatro.shoppercore.HomePageActivity;
import com.ixtatro.shoppercore.NotificationData;
import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.ShopperInitializer;
import com.ixtatro.shoppercore.StoreNotificationData;
import com.ixtatro.shoppercore.application.ShopperCoreData;
import com.ixtatro.shoppercore.bus.BusProvider;
import com.ixtatro.shoppercore.bus.event.SnackBarData;
import com.ixtatro.shoppercore.database.BasketManager;
import com.ixtatro.shoppercore.database.tmpDB.SessionManager;
import com.ixtatro.shoppercore.dialogs.CustomDialog;
import com.ixtatro.shoppercore.dialogs.DialogPg18;
import com.ixtatro.shoppercore.dialogs.FarLocationDialog;
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory;
import com.ixtatro.shoppercore.eventLogging.EventTracker;
import com.ixtatro.shoppercore.interfaces.DeleteCardListener;
import com.ixtatro.shoppercore.interfaces.FarLocationDialogListener;
import com.ixtatro.shoppercore.interfaces.GeneralCallback;
import com.ixtatro.shoppercore.interfaces.HandleCallback;
import com.ixtatro.shoppercore.interfaces.IntegerCallback;
import com.ixtatro.shoppercore.interfaces.PaymentFailedCallback;
import com.ixtatro.shoppercore.internal.ServiceHelper;
import com.ixtatro.shoppercore.model.AvailablePaymentType;
import com.ixtatro.shoppercore.model.Retailer;
import com.ixtatro.shoppercore.model.algoliaModels.AlgoliaProductModel;
import com.ixtatro.shoppercore.model.errors.ElErrorModel;
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlot;
import com.ixtatro.shoppercore.model.userInfo.LoginModel;
import com.ixtatro.shoppercore.model.userLocations.UserAddress;
import com.ixtatro.shoppercore.topsort.request.BaseAuction;
import com.ixtatro.shoppercore.topsort.request.ProductsAuctions;
import com.ixtatro.shoppercore.topsort.request.TopSortProductsModel;
import com.ixtatro.shoppercore.topsort.request.TopSortRequest;
import com.ixtatro.shoppercore.topsort.response.TopSortResponse;
import com.ixtatro.shoppercore.topsort.response.TopSortWinnerModel;
import com.ixtatro.shoppercore.ui.activity.ActPolicy;
import com.ixtatro.shoppercore.ui.activity.BaseActivity;
import com.ixtatro.shoppercore.ui.activity.FaqActivity;
import com.ixtatro.shoppercore.ui.activity.Home;
import com.ixtatro.shoppercore.ui.activity.LoginActivity;
import com.ixtatro.shoppercore.ui.fragment.CancelOrderFragment;
import com.ixtatro.shoppercore.ui.fragment.LoginFragment;
import com.ixtatro.shoppercore.ui.fragment.RegistrationFragment;
import com.ixtatro.shoppercore.ui.splash.SplashActivity;
import com.ixtatro.shoppercore.utils.comparator.SlotTimeComparator;
import com.ixtatro.shoppercore.utils.comparator.SponsoredProductComparator;
import com.ixtatro.shoppercore.utils.comparator.SponsoredProductRankComparator;
import com.ixtatro.shoppercore.webcalls.BaseResponse;
import com.ixtatro.shoppercore.webcalls.Configurations;
import com.ixtatro.shoppercore.webcalls.GeneralBooleanResponse;
import com.ixtatro.shoppercore.webcalls.GeneralResponse;
import com.ixtatro.shoppercore.webcalls.JsonObjectResponse;
import com.ixtatro.shoppercore.webcalls.LanguageModel;
import com.ixtatro.shoppercore.webcalls.MyCallback;
import com.ixtatro.shoppercore.webcalls.RestClientManager;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.handler.GroupChannelHandler;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.uikit.interfaces.UserInfo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppUtils {
    /**
     * The eager single instance is how callers reach the two non-static methods, getUrlParameters
     * and getIxtatroParams; every other member is static and needs no instance.
     */
    private static final AppUtils ourInstance = new AppUtils();
    /**
     * Filled with two fragment classes the first time getStatusBarColor runs and kept for the life
     * of the process.
     */
    private static final ArrayList<Class> frags = new ArrayList<>();
    /**
     * Guard that keeps badRequestDialog to one visible dialog at a time: set to true when a dialog
     * is shown, and reset through setNoInternetShown by that dialog's dismiss listener.
     */
    private static boolean isNoInternetShown = false;

    private AppUtils() {
    }

    public static AppUtils getInstance() {
        return ourInstance;
    }

    /**
     * snackBarMsg is a string resource id, and the snackbar is anchored to the activity's content
     * root, so the activity must already have a content view set.
     */
    public static void showSnackbar(Activity activity, int snackBarMsg) {
        Snackbar snackbar = Snackbar
                .make(activity.findViewById(android.R.id.content), snackBarMsg, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * Posts a SnackBarData event on the shared bus instead of touching a view. Whichever
     * subscriber handles SnackBarData draws it, so no activity reference is needed here.
     */
    public static void showHeaderSnackBar(String snackBarMsg, int icon) {
        BusProvider.getInstance().getEventBus().post(new SnackBarData(snackBarMsg, icon));
    }

    /**
     * Posts exactly the same event as showHeaderSnackBar; the two names lead to the same
     * subscriber handling.
     */
    public static void showCustomSnackBar(String snackBarMsg, int icon) {
        BusProvider.getInstance().getEventBus().post(new SnackBarData(snackBarMsg, icon));
    }

    /**
     * Shorthand that always lets the snackbar and analytics run.
     */
    public static void showLimitExceedMessage(ProductModel productModel) {
        showLimitExceedMessage(productModel, true);
    }

    /**
     * Does nothing when showSnackbar is false or the limit type is 3. Limit type 2 logs
     * inventoryReached, and any other type logs promotionReached; then a snackbar is posted.
     * productModel.getLimitExceedModel() must be non-null, because it is dereferenced before any
     * check.
     */
    public static void showLimitExceedMessage(ProductModel productModel, boolean showSnackbar) {
        ProductModel.LimitExceedModel limitExceedModel = productModel.getLimitExceedModel();
        if (showSnackbar) {
            if (limitExceedModel.getLimitType() != 3) {
                if (limitExceedModel.getLimitType() == 2) {
                    EventLoggerFactory.INSTANCE.inventoryReached(productModel);
                } else {
                    EventLoggerFactory.INSTANCE.promotionReached(productModel);
                }
                // getLimitMessage() is a string resource id, and getLimit() is passed as its
                // format argument, so the resource has to declare a matching placeholder.
                AppUtils.showCustomSnackBar(ShopperCoreData.getContext().getString(limitExceedModel.getLimitMessage(), limitExceedModel.getLimit()), R.drawable.eg_ic_cart_added_ingredient);
            }
        }
    }

    /**
     * Makes the field focusable and focused before the IME call so the keyboard has a target.
     * toggleSoftInput flips the current keyboard state, so calling this while the keyboard is
     * already up can hide it.
     */
    public static void showKeyboard(Context context, EditText editText) {
        if (editText != null) {
            editText.setFocusable(true);
            editText.requestFocus();
            editText.setFocusableInTouchMode(true);
        }
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * When context is non-null, view must also be non-null, because its window token is read
     * without a check.
     */
    public static void hideKeyBoard(Context context, View view) {
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * A null activity is ignored. If nothing has focus, a new unattached View is used so the hide
     * call still gets a view to take a token from.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        View view = activity.getCurrentFocus();
        if (view == null) {

            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Uses the content root's window token instead of the focused view, so the keyboard is hidden
     * even after focus has moved away. activity itself must be non-null.
     */
    public static void hideKeyboardForcefully(Activity activity) {

        View view = activity.findViewById(android.R.id.content);
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }



    /**
     * Builds a synthetic slot whose id is "0" and whose estimated time is now. "0" is the slot id
     * that getStoreDeliveryDay, getStoreDeliveryDayOnlyDayShow and getStoreDeliveryTimeInstant
     * treat as today or instant delivery.
     */
    public static RetailerDeliverySlot getInstantOrderSlot() {
        RetailerDeliverySlot slot = new RetailerDeliverySlot();
        slot.setEstimated_delivery_at(TimeUtils.INSTANCE.getCurrentTime());
        slot.setSlot_id("0");
        return slot;
    }

    /**
     * setLanguage replaces the JVM default locale with the stored app language, so after it runs
     * this returns the app's language and not the device setting.
     */
    public static String getSystemDefaultLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Exact match on the language code, so only "ar" counts; codes with a region suffix never
     * reach here because getLanguage() returns the bare language.
     */
    public static boolean isArabic() {
        return getSystemDefaultLanguage().equals("ar");
    }

    /**
     * Null input returns null. Example: "Fresh Market-Co" becomes "Fresh_Market_Co".
     */
    public static String replaceWithUnderscore(String data) {
        if (data == null) {
            return null;
        } else {
            data = data.replace(" ", "_");
            data = data.replace("-", "_");
            // The Java literal "\\'" is the two-character sequence backslash plus apostrophe, so
            // only that pair is removed and a bare apostrophe is left in place.
            data = data.replace("\\'","");
            return data;
        }
    }

    /**
     * Resolves the color through the application context's resources, so no activity theme is
     * applied.
     */
    public static int getColorValue(int color) {
        return ShopperCoreData.getContext().getResources().getColor(color);
    }

    public static String getStringValue(int res) {
        return ShopperCoreData.getContext().getResources().getString(res);
    }

    /**
     * Builds eleven prefix_value tags in a fixed order. Example: universal search, English, logged
     * in, delivery mode, storeType "grocery", isSmiles() false gives ln_en,
     * rt_/rn_/rg_universal_search, ct_, pf_android, ls_logged_in, srvc_delivery, styp_grocery,
     * atyp_Shopper, mtyp_Shopper_Marketplace. Outside universal search with no selected retailer,
     * the three retailer tags become rt_NA, rn_NA and rg_NA. Index 4 is always the bare "ct_", and
     * a null storeType is concatenated as "styp_null".
     */
    public static String[] getAlgoliaTags(boolean isUniversalSearches, String storeType) {
        String[] tags = new String[11];
        // Uses the JVM default language, which setLanguage keeps in line with the app's chosen
        // language.
        tags[0] = "ln_" + (isArabic() ? "ar" : "en");
        Retailer retailer = DatabaseManager.getSelectedRetailer();
        tags[1] = "rt_" + (isUniversalSearches ? "universal_search" : (retailer == null ? "NA" : AppUtils.replaceWithUnderscore(retailer.getStoreType())));
        tags[2] = "rn_" + (isUniversalSearches ? "universal_search" : (retailer == null ? "NA" : AppUtils.replaceWithUnderscore(retailer.getCompanyName())));
        tags[3] = "rg_" + (isUniversalSearches ? "universal_search" : (retailer == null ? "NA" : AppUtils.replaceWithUnderscore(retailer.getRetailerGroupName())));
        tags[4] = "ct_";
        tags[5] = "pf_" + "android";
        tags[6] = "ls_" + (AppPreferences.isLogin() ? "logged_in" : "logged_out");
        tags[7] = "srvc_" + (AppPreferences.isDelivery() ? "delivery" : "click_and_collect");
        tags[8] = "styp_" + storeType;
        tags[9] = "atyp_" + (ShopperInitializer.Companion.initializeShopper().isSmiles() ? "SmilesSDK" : "Shopper");
        // mtyp depends on two things: isSmiles() false always gives Shopper_Marketplace, and in
        // isSmiles() mode the SINGLE_STORE flavour picks Smiles_Market over Smiles_Marketplace.
        tags[10] = "mtyp_" + (ShopperInitializer.Companion.initializeShopper().isSmiles() ? (ShopperInitializer.Companion.initializeShopper().getFlavour() == ShopperInitializer.MarketType.SINGLE_STORE ? "Smiles_Market" : "Smiles_Marketplace") : "Shopper_Marketplace");
        return tags;
    }

    /**
     * Empty in isSmiles() mode; otherwise the caller's prefix directly followed by
     * getAppVersion(), with no separator added.
     */
    public static String getVersionName(String versionPrefix){
        return ShopperInitializer.Companion.initializeShopper().isSmiles() ? "" : versionPrefix + ShopperInitializer.Companion.initializeShopper().getAppVersion();
    }

    /**
     * The pattern is anchored at the start, so only a leading number (digits, optional dots, more
     * digits) is used as the separator. Example: "12.5kg" gives ["", "kg"], with an empty first
     * element because the match starts at index 0. Input with no leading digit comes back as a
     * one-element array, and input that is only a number gives an empty array once Java drops the
     * trailing empty strings.
     */
    public static String[] getRegExp(String data) {
        return data.split("^\\d+\\.*\\d*");
    }

    /**
     * Outside isSmiles() mode, parsing is delegated to the standard query-string parser below. In
     * isSmiles() mode, only the text after the first fixed scheme marker is read, as a
     * comma-separated key=value list. Example: marker followed by "a=1,b=2,a=3" gives {a:[1,3],
     * b:[2]}.
     */
    public Map<String, List<String>> getUrlParameters(String url) throws UnsupportedEncodingException {

        if (!ShopperInitializer.Companion.initializeShopper().isSmiles()) {
            return getIxtatroParams(url);
        }

        Map<String, List<String>> params = new HashMap<>();
        String[] urlParts = url.split("//ixtatro://");
        if (urlParts.length > 1) {
            String query = urlParts[1];
            for (String param : query.split(",")) {
                // Splitting on every "=" keeps only the text up to the second "=" as the value,
                // and a key with no "=" maps to "". URLDecoder also turns "+" into a space.
                String[] pair = param.split("=");
                String key = URLDecoder.decode(pair[0], "UTF-8");
                String value = "";
                if (pair.length > 1) {
                    value = URLDecoder.decode(pair[1], "UTF-8");
                }

                // Repeated keys are collected in arrival order instead of overwriting each other.
                List<String> values = params.get(key);
                if (values == null) {
                    values = new ArrayList<>();
                    params.put(key, values);
                }
                values.add(value);
            }
        }
        return params;
    }

    public Map<String, List<String>> getIxtatroParams(String url) throws UnsupportedEncodingException {
        Map<String, List<String>> params = new HashMap<>();
        String[] urlParts = url.split("\\?");
        if (urlParts.length > 1) {
            String query = urlParts[1];
            for (String param : query.split("&")) {
                String[] pair = param.split("=");
                String key = URLDecoder.decode(pair[0], "UTF-8");
                String value = "";
                if (pair.length > 1) {
                    value = URLDecoder.decode(pair[1], "UTF-8");
                }

                List<String> values = params.get(key);
                if (values == null) {
                    values = new ArrayList<>();
                    params.put(key, values);
                }
                values.add(value);
            }
        }
        return params;
    }

    /**
     * Always English first, then Arabic. The codes are the same values that setLanguage stores and
     * isArabic compares against.
     */
    public static ArrayList<LanguageModel> getLanguages() {
        ArrayList<LanguageModel> list = new ArrayList<>();
        list.add(new LanguageModel(R.drawable.eg_ic_flag_uk, getStringValue(R.string.eg_english), "en"));
        list.add(new LanguageModel(R.drawable.eg_ic_flag_uae, getStringValue(R.string.eg_arabic), "ar"));
        return list;
    }

    /**
     * The analytics event is always logged. The server is told only when the user is logged in and
     * an activity is current, and both outcomes are ignored. getConfigurations() must be non-null
     * on that path because its PG18 message is sent with the call.
     */
    public static void sendAgreement(boolean isAgreed) {
        EventLoggerFactory.INSTANCE.ageConfirmation(isAgreed);
        if (AppPreferences.isLogin()) {
            if (SessionManager.getInstance().getCurrentActivity() != null) {
                RestClientManager restClientManager = RestClientManager.Companion.getInstance(SessionManager.getInstance().getCurrentActivity());
                restClientManager.sendAgreement(isAgreed, SessionManager.getInstance().getConfigurations().getMsgPG18(), new MyCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                    }

                    @Override
                    public void onFail(ElErrorModel errorModel) {

                    }
                });
            }
        }
    }

    /**
     * The order comes from the session's opened order. The retailer is that order's retailer when
     * it is non-zero, otherwise the selected retailer; for example, selected 12 with opened-order
     * retailer 0 gives 12, and with 40 it gives 40.
     */
    public static void openChat(BaseActivity activity) {
        int retailerId = DatabaseManager.getSelectedRetailerId();
        int orderId = SessionManager.getInstance().getOpenedOrderId();
        if (SessionManager.getInstance().getOpenedOrderRetailerId() != 0) {
            retailerId = SessionManager.getInstance().getOpenedOrderRetailerId();
        }
        AppUtils.openChat(activity, orderId, retailerId);
    }

    public static void openChat(BaseActivity activity, String orderId) {
        // AppUtils.isEmpty trims, so null, "" and "  " all give order 0; a non-numeric id throws
        // NumberFormatException. The retailer is always passed as 0 here.
        int order = AppUtils.isEmpty(orderId) ? 0 : Integer.parseInt(orderId);
        AppUtils.openChat(activity, order, 0);
    }

    /**
     * Clears the stored last support request id before opening. The chat identity is the user id
     * when logged in, otherwise the device ANDROID_ID, and an empty id stops here with a toast. If
     * the chat SDK is not initialised yet, this call only starts initialisation and does not open
     * the chat screen.
     */
    public static void openChat(BaseActivity activity, int orderId, int retailerId) {
        EventLoggerFactory.INSTANCE.navigateToLiveChat();
        AppPreferences.removeLastZendeskRequestId();
        String clientId = AppPreferences.isLogin() ? AppPreferences.getUserId() :Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        if(clientId.isEmpty()){
            Toast.makeText(ShopperCoreData.getContext().getApplicationContext(), com.sendbird.ixtatro.R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            return;
        }

        if (SendBirdManager.isSendBirdInitialized()) {
            ChatLoaderActivity.Companion.open(activity, orderId, clientId, Integer.toString(retailerId));
        } else {
            initSendBird();
        }
    }

    /**
     * In isSmiles() mode the chat SDK is initialised at once with an empty token. Otherwise the
     * push token is fetched asynchronously: a non-empty token is first compared with and stored
     * through updateFCMToken, then chat is initialised with it. A failed task initialises nothing.
     */
    public static void initSendBird() {
        if (ShopperInitializer.Companion.initializeShopper().isSmiles()) {
            initSendBird("");
        } else {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    if (task != null && task.isSuccessful()) {
                        if (!TextUtils.isEmpty(task.getResult())) {
                            AppUtils.updateFCMToken(task.getResult(), Boolean.FALSE);
                        }
                        AppUtils.initSendBirdWithToken(task.getResult());
                    }
                }
            });
        }
    }

    /**
     * Package-private route into the private token initialiser, used by the token listener above.
     */
    static void initSendBirdWithToken(String token){
        initSendBird(token);
    }

    private static void initSendBird(String token) {
        // Passes the SHOPPER variant, the isSmiles() flag, "Market" for the SINGLE_STORE flavour
        // or "MarketPlace" otherwise, and the push token. The UserInfo getters read preferences
        // each time they are called instead of capturing values now, so they reflect the login
        // state at the moment the SDK asks.
        SendBirdManager.init(ApplicationVariant.SHOPPER, ShopperInitializer.Companion.initializeShopper().isSmiles(), ShopperInitializer.Companion.initializeShopper().getFlavour().equals(ShopperInitializer.MarketType.SINGLE_STORE) ? "Market" : "MarketPlace", token, ShopperCoreData.getContext(), new UserInfo() {
            @Override
            public String getUserId() {
                String clientId = AppPreferences.isLogin() ? AppPreferences.getUserId() : Settings.Secure.getString(ShopperCoreData.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                return clientId;
            }

            @Override
            public String getNickname() {
                return AppPreferences.isLogin() ? AppPreferences.getUserName() : "Anonymous";
            }

            @Override
            public String getProfileUrl() {
                return "";
            }
        });

        SendbirdChat.addChannelHandler("ANDROID_SHOPPER_UNIQUE_ID", new GroupChannelHandler() {
            @Override
            public void onMessageReceived(@NonNull @NotNull BaseChannel baseChannel, @NonNull @NotNull BaseMessage baseMessage) {
            }
        });
    }

    /**
     * Resets the selected retailer to "0", sends the signed_out event, empties the basket, saved
     * addresses and offline order history, and marks the user logged out. The stored PG18
     * confirmation is cleared so the age prompt can appear again. Both selection preferences end
     * at -1, the last values written.
     */
    public static void clearDataAfterLogout() {
        AppPreferences.setPG18Confirmed(false);
        DatabaseManager.resetRetailerId("0");
        ShopperCoreData.getInstance().sendTracking("signed_out");
        BasketManager.clearItems();
        DatabaseManager.clearAddresses();
        AppPreferences.setOfflineOrderHistory("");
        AppPreferences.putLogin(false);
        AppPreferences.setSelectionInSettings(-1);
        AppPreferences.setSelectionInDrawer(1);
        AppPreferences.setBackFromHelpShift(false);
        AppPreferences.setSelectionInDrawer(-1);
        AppPreferences.setSelectionInSettings(-1);
    }

    /**
     * Local data is cleared before any UI, so the session ends even when no activity is available
     * to show the dialog. The dialog cannot be cancelled, so its login button is the only way out.
     */
    public static void forceLogout() {
        EventLoggerFactory.INSTANCE.signOut();
        AppUtils.clearDataAfterLogout();
        EventTracker.Companion.getInstance().removeUserInfo();

        if (AppUtils.getCurrentActivity() != null && AppUtils.getCurrentActivity().getBaseContext() != null && AppUtils.getCurrentActivity().getApplicationContext() != null) {
            CustomDialog cdd = new CustomDialog(AppUtils.getCurrentActivity());
            cdd.singleBtnWithIcon(null, getStringValue(R.string.eg_title_session_expired),
                    getStringValue(R.string.eg_message_session_expired), getStringValue(R.string.eg_login),
                    -1, v -> {
                        int screenFrom = 1;
                        // getCurrentActivity() is read again at tap time, so the restart uses
                        // whichever activity is current then, not the one that showed the dialog.
                        AppUtils.restartApp(AppUtils.getCurrentActivity(), LoginActivity.getIntent(AppUtils.getCurrentActivity(), screenFrom, 4));
                    });
            cdd.setCancelable(false);
            cdd.show();
        }
    }

    /**
     * Reverse-geocodes a coordinate into a UserAddress using only the first result.
     * getFromLocation blocks until the lookup returns. An IOException is swallowed and leaves
     * addresses null, and both that case and an empty result return the "Undefined location"
     * placeholder.
     */
    public static UserAddress getAddressFromLatLong(Context context, LatLng latLng, boolean isDefault) {
        Geocoder geocoder = new Geocoder(context);
        List<Address> addresses = null;
        try {
            addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
        } catch (IOException e) {
        }
        if (isNotEmpty(addresses)) {
            Address address = addresses.get(0);
            String addressLine;
            String addressName;
            // A max line index of -1 means the result has no address lines, so both texts stay
            // empty. Otherwise the country suffix is cut from the name; for example "Tower A -
            // Main St - City - United Arab Emirates" becomes "Tower A - Main St - City " with its
            // trailing space kept.
            if (address.getMaxAddressLineIndex() != -1) {
                addressLine = address.getAddressLine(0);
                addressName = addressLine.replaceAll("- United Arab Emirates", "");
            } else {
                addressLine = "";
                addressName = "";
            }
            String premises = address.getPremises();
            String thoroughfare = address.getThoroughfare();
            String subThoroughfare = address.getSubThoroughfare();
            String subLocality = address.getSubLocality();
            String locality = address.getLocality();
            String shortAddress = isNotEmpty(premises) ? premises : "";
            if (isNotEmpty(subThoroughfare)) {
                shortAddress = shortAddress + " - " + subThoroughfare;
            }
            if (isNotEmpty(thoroughfare)) {
                shortAddress = shortAddress + " - " + thoroughfare;
            }
            if (isNotEmpty(subLocality)) {
                shortAddress = shortAddress + " - " + subLocality;
            }
            (isNotEmpty(locality) ? shortAddress + " - " + locality : shortAddress).trim().replace("Street", "St");
            String formattedAddress = addressLine.replace(" - United Arab Emirates", "");
            if (formattedAddress.startsWith("-")) {
                formattedAddress.replaceFirst("-", "");
            }
            // Field mapping: the full first line becomes the location address, the thoroughfare
            // becomes the street, the premises become the building, and the sub-thoroughfare
            // becomes the apartment. Geocoder parts may be null.
            UserAddress userAddress = new UserAddress();
            userAddress.setLatitude(latLng.latitude);
            userAddress.setLongitude(latLng.longitude);
            userAddress.setLocationAddress(addressLine);
            userAddress.setAddressName(addressName);
            userAddress.setStreet(thoroughfare);
            userAddress.setAddressTypeId(0);
            userAddress.setBuildingName(premises);
            userAddress.setDefaultAddress(true);
            userAddress.setApartmentNumber(subThoroughfare);
            // isEmpty(Object) tests toString() for blank text, so this non-null address falls back
            // to the placeholder only when its string form is blank.
            return isEmpty(userAddress) ? getGeoCoderNullAddress(latLng.latitude, latLng.longitude) : userAddress;
        }
        return getGeoCoderNullAddress(latLng.latitude, latLng.longitude);
    }

    /**
     * Keeps the coordinates and fills every text field with an empty string instead of null, so
     * callers can show the fields without null checks.
     */
    private static UserAddress getGeoCoderNullAddress(double latitude, double longitude) {
        UserAddress userAddress = new UserAddress();
        userAddress.setLatitude(latitude);
        userAddress.setLongitude(longitude);
        userAddress.setLocationAddress("Undefined location");
        userAddress.setAddressName("");
        userAddress.setStreet("");
        userAddress.setAddressTypeId(0);
        userAddress.setBuildingName("");
        userAddress.setDefaultAddress(true);
        userAddress.setApartmentNumber("");
        return userAddress;
    }

    /**
     * Entry point used by the edit-order confirmation dialog; starts the status-change chain.
     */
    static void requestOrderEdit(Activity activity, Orders order, GeneralCallback generalCallback) {
        changeOrderToInEdit(activity, order, generalCallback);
    }

    /**
     * Shows the blocking progress dialog, then asks the server to move the order into edit. On
     * success it copies the order's payment choice into preferences and hands off to
     * clearPreviousBasket, which runs the caller's callback. On failure only a toast is shown and
     * generalCallback is never called.
     */
    private static void changeOrderToInEdit(final Activity activity, final Orders order, final GeneralCallback generalCallback) {
        final ServiceHelper serviceHelper = ServiceHelper.getInstance();
        serviceHelper.showDialogForcely(activity);
        RestClientManager restClientManager = RestClientManager.Companion.getInstance(activity);
        restClientManager.editOrderStatus(order.getOrderId(), new MyCallback<GeneralBooleanResponse>() {
            @Override
            public void onSuccess(GeneralBooleanResponse data) {
                EventLoggerFactory.INSTANCE.editOrder(order.getOrderId());
                serviceHelper.dismiss();
                // The preference key is the retailer selected at this moment, which is before
                // clearPreviousBasket switches the selection to the order's retailer.
                AppPreferences.setSelectedPaymentType(DatabaseManager.getSelectedRetailerId() + "", order.getPaymentTypeId());
                if (order.getPaymentTypeId() == 3 && order.getCreditCard() != null)
                    AppPreferences.setAdyenSelectedCardId(order.getCreditCard().getTransRef());
                AppUtils.clearPreviousBasket(activity, Integer.toString(order.getRetailerId()), generalCallback);
            }

            @Override
            public void onFail(ElErrorModel errorModel) {
                serviceHelper.dismiss();
                Toast.makeText(activity, AppUtils.getStringValue(R.string.eg_error_something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The local basket is emptied and the retailer reset before the server call, so local state is
     * already cleared if the call fails. An empty retailerId keeps the current selection.
     * generalCallback runs only on server success and must be non-null.
     */
    public static void clearPreviousBasket(final Activity activity, String retailerId, final GeneralCallback generalCallback) {
        final ServiceHelper serviceHelper = ServiceHelper.getInstance();
        serviceHelper.showDialogForcely(activity);
        BasketManager.clearItems();
        if (!TextUtils.isEmpty(retailerId))
            DatabaseManager.resetRetailerId(retailerId);
        RestClientManager restClientManager = RestClientManager.Companion.getInstance(activity);
        restClientManager.clearBasket(new MyCallback<GeneralResponse>() {
            @Override
            public void onSuccess(GeneralResponse data) {
                serviceHelper.dismiss();
                generalCallback.actionCompleted();
            }

            @Override
            public void onFail(ElErrorModel errorModel) {
                serviceHelper.dismiss();
                Toast.makeText(activity, AppUtils.getStringValue(R.string.eg_error_something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Comes from SessionManager and may be null when no activity is registered.
     */
    public static Activity getCurrentActivity() {
        return SessionManager.getInstance().getCurrentActivity();
    }

    public static void restartApp(Activity activity) {
        restartApp(activity, null);
    }

    /**
     * In isSmiles() mode this only finishes the session's current activity and ignores both
     * arguments. Otherwise a null intent defaults to the login screen, and setFlags replaces any
     * flags already on a supplied intent with NEW_TASK|CLEAR_TASK so the old task is dropped.
     */
    public static void restartApp(Activity activity, Intent intent) {
        if (ShopperInitializer.Companion.initializeShopper().isSmiles()) {
            if (SessionManager.getInstance().getCurrentActivity() != null)
                SessionManager.getInstance().getCurrentActivity().finish();
        } else {
            if (intent == null) {
                intent = LoginActivity.getIntent(activity, 2, 4);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }

    }

    /**
     * Makes both system bars transparent and draws the configured background drawable under them.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the bar colors to take effect.
     */
    public static void setupStatusbar(Activity activity) {
        Window w = activity.getWindow();
        @DrawableRes int background = ShopperInitializer.Companion.initializeShopper().getBackground();
        if (ShopperInitializer.Companion.initializeShopper().isSmiles()) {
            w.getDecorView().setSystemUiVisibility(8192);
        }

        Drawable backgroundDrawable = activity.getResources().getDrawable(background);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        w.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
        w.setBackgroundDrawable(backgroundDrawable);
    }

    /**
     * Expects text like yyyy-MM-dd'T'HH:mm:ss.SSS followed by an offset (XXX accepts "Z" or
     * "+04:00") and returns "dd MMM yyyy" in the device time zone. Month names follow the default
     * locale. Any parse failure, including null, returns the fixed placeholder text.
     */
    public static String convertDateFromStringWithout(String dateString) {
        String dateValue = "00-00-0000 00:00";

        try {
            TimeZone timeZone = Calendar.getInstance().getTimeZone();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
            dateFormat.setTimeZone(timeZone);
            Date date = dateFormat.parse(dateString);
            dateFormat = new SimpleDateFormat("dd MMM yyyy");
            dateFormat.setTimeZone(timeZone);
            dateValue = dateFormat.format(date);
        } catch (Exception e) {
        }

        return dateValue;
    }

    /**
     * Returns now (epoch millis; the UTC calendar does not change the value) when the retailer is
     * unknown or delivers instantly. When the retailer has slots and the first one is not instant,
     * that slot's estimated time is returned instead. The slots are used in their stored order and
     * are not sorted here.
     */
    public static long getMapRetailerSlotTime(int retailerId) {
        long time = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
        Retailer retailer = SessionManager.getInstance().getRetailerFromMap(retailerId);
        if (retailer == null || retailer.isDeliveryInstant()) {
            return time;
        }
        if (!AppUtils.isEmpty(retailer.getDeliverySlots()) && (retailer.getDeliverySlots().size() == 0 || !retailer.getDeliverySlots().get(0).isInstantSlot())) {
            return retailer.getDeliverySlots().get(0).getEstimatedTimeMillisUTC();
        } else {
            return time;
        }
    }

    /**
     * The caller's flag is forwarded as byPassBasketDialog and isFromBasket is fixed to false, so
     * this overload always goes straight to the cancel fragment.
     */
    public static void showCancelOrderDialog(Activity currentActivity, String orderId, boolean isFromBasket) {
        showCancelOrderDialog(currentActivity, orderId, false, isFromBasket);
    }

    /**
     * currentActivity must be a Home and orderId must parse as an int. From the basket, a dialog
     * that cannot be cancelled offers add-items (just dismisses it) or cancel-order (replaces the
     * fragment); otherwise the fragment opens directly.
     */
    public static void showCancelOrderDialog(Activity currentActivity, String orderId, boolean isFromBasket, boolean byPassBasketDialog) {
        if (isFromBasket) {
            CustomDialog CDD = new CustomDialog(currentActivity);
            CDD.twoBtnWithClickActionAndIcon(R.drawable.eg_ic_cancel_order_dialog, getStringValue(R.string.eg_msg_edit_basket_cleared_new), getStringValue(R.string.eg_btn_add_items), getStringValue(R.string.eg_btn_cancel_order), v -> {
                CDD.dismiss();
            });
            CDD.setNegativeButtonClickListener(view -> {
                ((Home) currentActivity).iReplaceFragment(CancelOrderFragment.Companion.getInstance(Integer.parseInt(orderId), byPassBasketDialog));
            });
            CDD.setCancelable(false);
            CDD.show();
        } else {
            ((Home) currentActivity).iReplaceFragment(CancelOrderFragment.Companion.getInstance(Integer.parseInt(orderId), byPassBasketDialog));
        }
    }

    public static void openNewActivity(Class nextActivity) {
        AppUtils.openNewActivity(nextActivity, false, null);
    }

    /**
     * Does nothing without a current activity or when its simple class name matches the target's.
     * String.matches treats the target name as a regex, which for plain class names is an exact
     * match. The current activity is always finished after the start, and terminate also clears
     * the task.
     */
    public static void openNewActivity(Class nextActivity, boolean terminate, @Nullable Bundle bundle) {
        Activity currentActivity = SessionManager.getInstance().getCurrentActivity();

        if (currentActivity != null && !currentActivity.getClass().getSimpleName().matches(nextActivity.getSimpleName())) {
            Intent intent = new Intent(currentActivity, nextActivity);
            if (terminate) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            currentActivity.startActivity(intent);
            currentActivity.finish();
        }
    }

    /**
     * Scales the configured additional amount by 100 before formatting. Example: an additional
     * amount of 12.5 becomes 1250.0 and then "1250.00"; zero gives "0.0" through twoDecimalDouble.
     */
    public static String getAuthAmount(double orderTotal) {
        return twoDecimalDouble(SessionManager.getInstance().getConfigurations().getAdditionalAmount(orderTotal) * 100.0F);
    }

    /**
     * Parses the retailer's payment-types JSON array text into objects one element at a time. Any
     * failure (null text, bad JSON, or an element that is not an object) stops parsing and returns
     * the items read so far, so the result can be partial or empty.
     */
    public static ArrayList<AvailablePaymentType> getAvailablePaymentTypes(Retailer retailer) {
        ArrayList<AvailablePaymentType> paymentTypes = new ArrayList<>();
        try {
            Gson gson = new Gson();
            JSONArray jsonArray = new JSONArray(retailer.getPaymentTypes());
            for (int i = 0; i < jsonArray.length(); i++) {
                paymentTypes.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), AvailablePaymentType.class));
            }
        } catch (Exception e) {
        }
        return paymentTypes;
    }

    /**
     * Exact, case-sensitive match: "mc" gives the card-brand icon for that type, and "visa", null
     * and any other value give the Visa icon.
     */
    public static int getCardIcon(String cardType) {
        if (TextUtils.equals(cardType, "visa")) {
            return R.drawable.eg_ic_visa;
        }
        if (TextUtils.equals(cardType, "mc")) {
            return R.drawable.eg_ic_mastercard_profile;
        }
        return R.drawable.eg_ic_visa;
    }

    /**
     * Always returns white. fragment must be non-null because getClass() is called on it.
     */
    public static int getStatusBarColor(Object fragment) {
        if (frags.isEmpty()) {
            frags.add(LoginFragment.class);
            frags.add(RegistrationFragment.class);
        }
        frags.contains(fragment.getClass());
        return R.color.white;
    }

    /**
     * An empty description is replaced by the no-internet message. The dialog appears only with a
     * current activity while the app is in the foreground. In isSmiles() mode it has two buttons,
     * and the second label is blank when the default message is used. The negative button finishes
     * whichever activity is current at tap time.
     */
    public static void badRequestDialog(String description) {
        boolean isDescriptionNull = TextUtils.isEmpty(description);
        String description2 = isDescriptionNull ? getStringValue(R.string.eg_message_no_internet) : description;
        if (AppUtils.getCurrentActivity() != null && ForegroundUtils.isInForeground()) {

            CustomDialog noInternetDialog = new CustomDialog(AppUtils.getCurrentActivity());
            View.OnClickListener onClickListener = v -> noInternetDialog.dismiss();
            if (ShopperInitializer.Companion.initializeShopper().isSmiles())
                noInternetDialog.twoBtnWithClickActionAndIcon(R.drawable.eg_ic_no_internet, description2, getStringValue(R.string.eg_btn_ok), isDescriptionNull ? "" : getStringValue(R.string.eg_btn_go_back), onClickListener);
            else {
                noInternetDialog.singleBtnWithIcon(null, "", description2, getStringValue(R.string.eg_btn_ok), R.drawable.eg_ic_no_internet, onClickListener);
            }
            noInternetDialog.setOnDismissListener(dialog -> {
                AppUtils.setNoInternetShown(false);
            });
            noInternetDialog.setNegativeButtonClickListener(view -> {
                AppUtils.getCurrentActivity().finish();
            });
            noInternetDialog.setCancelable(false);
            // The dialog is built before this check, so while one is already showing the new one
            // is dropped without being shown.
            if (!isNoInternetShown) {
                noInternetDialog.show();
                AppUtils.setNoInternetShown(true);
            }
        }
    }

    public static void showOkDialog(final Activity currentActivity, int title, int message) {
        AppUtils.showOkDialog(currentActivity, title, AppUtils.getStringValue(message));
    }

    /**
     * A null activity is ignored; title is a string resource id and message is literal text.
     */
    public static void showOkDialog(final Activity currentActivity, int title, String message) {
        if (currentActivity == null) {
            return;
        }
        CustomDialog cdd = new CustomDialog(currentActivity);
        cdd.singleBtn(AppUtils.getStringValue(title), message, AppUtils.getStringValue(R.string.eg_btn_ok));
        cdd.show();
    }

    /**
     * Uses the generic error title and cannot be cancelled, so the back key does not close it and
     * the OK listener receives the click.
     */
    public static void showDialogWithOKButtonListener(Activity currentActivity, String message, View.OnClickListener listener) {
        if (currentActivity != null) {
            CustomDialog cdd = new CustomDialog(currentActivity);
            cdd.setCancelable(false);
            cdd.singleBtn(getStringValue(R.string.eg_dialog_title_error), message, getStringValue(R.string.eg_btn_ok), listener);
            cdd.show();
        }
    }

    /**
     * Continue dismisses the dialog and starts the edit chain, with generalCallback run after the
     * basket is cleared on the server. Cancel calls negativeButtonCallback only when it is
     * non-null. The dialog cannot be cancelled.
     */
    public static void showEditOrderConfirmationDialog(final Activity currentActivity, final Orders order, final GeneralCallback generalCallback, GeneralCallback negativeButtonCallback) {
        CustomDialog cdd = new CustomDialog(currentActivity);
        cdd.twoBtnWithClickAction(getStringValue(R.string.eg_edit_order), getStringValue(R.string.eg_msg_edit_order), getStringValue(R.string.eg_btn_continue), R.drawable.eg_login_btn_bg, getStringValue(R.string.eg_btn_cancel), R.drawable.eg_red_bg_rounded, view -> {
            cdd.dismiss();
            AppUtils.requestOrderEdit(currentActivity, order, generalCallback);
        });
        cdd.setNegativeButtonClickListener(view -> {
            if (negativeButtonCallback != null) {
                negativeButtonCallback.actionCompleted();
            }
        });
        cdd.setCancelable(false);
        cdd.show();
    }

    public static void sendLogs(String TAG, String message) {
        // The tag is prefixed with "OP_", so TAG "Cart" logs under "OP_Cart".
        Log.d("OP_" + TAG, message);
    }

    static void setNoInternetShown(boolean isNoInternetShown) {
        AppUtils.isNoInternetShown = isNoInternetShown;
    }

    /**
     * Exactly zero (including -0.0) goes through Double.toString and gives "0.0" or "-0.0". Other
     * values use "#0.00" with US symbols, so the separator is always "." and there is no grouping:
     * 3.456 gives "3.46", 0.5 gives "0.50", 1234.5 gives "1234.50".
     */
    public static String twoDecimalDouble(double c) {
        if (c == 0.0) {
            return Double.toString(c);
        } else {
            DecimalFormat df2 = new DecimalFormat("#0.00");
            df2.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.US));
            return df2.format(c);
        }
    }

    /**
     * Same pattern with no zero special case, so 0 gives "0.00".
     */
    public static String twoDecimalDoubleConvertZero(double c) {
        DecimalFormat df2 = new DecimalFormat("#0.00");
        df2.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.US));
        return df2.format(c);
    }

    /**
     * Float twin of twoDecimalDouble: 0f gives "0.0", and other values are formatted as "#0.00"
     * with a "." separator.
     */
    public static String twoDecimalFloat(float c) {
        if (c == 0.0f) {
            return Float.toString(c);
        } else {
            DecimalFormat df2 = new DecimalFormat("#0.00");
            df2.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.US));
            return df2.format(c);
        }
    }

    /**
     * Makes the view visible, then loads the configured sale tag, or a fixed fallback image when
     * configurations are not loaded. The Glide signature is the session prefix, so a new prefix
     * produces a new cache key and the image is fetched again.
     */
    public static void loadPromotionTag(ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        Configurations configurations = SessionManager.getInstance().getConfigurations();
        ImageLoader.getInstance().getRequestManager(imageView.getContext())
                .load((configurations == null ? "https://s3-us-west-2.amazonaws.com/elgrocerproductimagestempdata/promotag.png" : configurations.getSaleTag()))
                .signature(new ObjectKey(SessionManager.getInstance().getSessionPreFix()))
                .into(imageView);
    }

    /**
     * True for null or for blank toString() text: "  " is empty, 0 is not ("0"). A list whose
     * static type is Object comes here and is not empty, because its text is "[]".
     */
    public static boolean isEmpty(Object object) {
        return object == null || object.toString().trim().length() == 0;
    }

    /**
     * Picked by overload resolution when the argument's static type is List; null or no elements
     * counts as empty.
     */
    public static boolean isEmpty(List list) {
        return (list == null || list.isEmpty());
    }

    public static boolean isNotEmpty(Object object) {
        return !isEmpty(object);
    }

    public static boolean isNotEmpty(List list) {
        return !isEmpty(list);
    }

    /**
     * Differs from openPrivacyPolicy only by the KEY_TERMS extra; both mark the source as
     * "MoreFragment".
     */
    public static void openTermsAndConditions(Activity currentActivity) {
        Intent intent = new Intent(currentActivity, ActPolicy.class);
        intent.putExtra("comingFrom", "MoreFragment");
        intent.putExtra("KEY_TERMS", true);
        currentActivity.startActivity(intent);
    }

    public static void openPrivacyPolicy(Activity currentActivity) {
        Intent intent = new Intent(currentActivity, ActPolicy.class);
        intent.putExtra("comingFrom", "MoreFragment");
        currentActivity.startActivity(intent);
    }

    /**
     * Sends every product id as one auction, with callFromId as the auction's second argument. The
     * response callback reorders productList in place and then calls callback. On a transport
     * failure the list is left as it was, but callback still runs.
     */
    public static void getSponsoredProducts(int callFromId, ArrayList<ProductModel> productList, final GeneralCallback callback) {
        ArrayList<String> productId = new ArrayList<>();
        for (ProductModel productModel : productList) {
            productId.add("" + productModel.id);
        }

        ArrayList<BaseAuction> baseActionArrayList = new ArrayList<>();

        baseActionArrayList.add(new ProductsAuctions(new TopSortProductsModel(productId), callFromId));

        TopSortRequest request = new TopSortRequest(baseActionArrayList);

        RestClientManager restClientManager = RestClientManager.Companion.getInstance(SessionManager.getInstance().getCurrentActivity());

        restClientManager.topSortProducts(request, new Callback<TopSortResponse>() {
            @Override
            public void onResponse(Call<TopSortResponse> call, Response<TopSortResponse> response) {

                TopSortResponse responseModel = response.body();
                if (response.isSuccessful() && responseModel != null) {
                    // Only the first result is read, so getResults() must be non-empty. Each
                    // winner is matched to products by comparing its id with getIdStr(), and every
                    // product with that id is marked sponsored and given the winner's rank and bid
                    // id.
                    List<TopSortWinnerModel> winnerModels = responseModel.getResults().get(0).getWinners();
                    for (TopSortWinnerModel winnerModel : winnerModels) {
                        for (int i = 0; i < productList.size(); i++) {
                            if (TextUtils.equals(winnerModel.getId(), productList.get(i).getIdStr())) {
                                productList.get(i).isSponsored = true;
                                productList.get(i).setRank(winnerModel.getRank());
                                productList.get(i).setResolvedId(winnerModel.getResolvedBidId());
                            }
                        }
                    }
                }

                // This sort and the regrouping below run even when the response was unsuccessful
                // or had no body. Example: sorted [S1, P1, A, P2, P3, B], where S is sponsored and
                // P promoted, becomes [S1, P1, P2, A, P3, B], because P3 exceeds the two-promotion
                // cap and falls back to its sorted place.
                Collections.sort(productList, new SponsoredProductRankComparator());

                // Sponsored products first, then at most two promoted ones, then the rest
                int promoCount = 0;
                List<ProductModel> newList = new ArrayList<>();
                for (ProductModel product : productList) {
                    if (product.isSponsored()) {
                        newList.add(product);
                        continue;
                    }
                    if (product.promotion != null && product.promotion.isPromotion && (promoCount < 2)) {
                        newList.add(product);
                        promoCount++;
                    }
                }

                // contains uses equals, so a product equal to one already in newList is not added
                // again.
                for (ProductModel product : productList) {
                    if (!newList.contains(product)) {
                        newList.add(product);
                    }
                }

                // Refills the caller's list object instead of replacing it, so holders of the same
                // reference see the new order.
                productList.clear();
                productList.addAll(newList);

                callback.actionCompleted();
            }

            @Override
            public void onFailure(Call<TopSortResponse> call, Throwable t) {

                callback.actionCompleted();
            }
        });

    }

    /**
     * Same auction call as getSponsoredProducts, but the slot argument comes from the session
     * data, whose first products-slots entry must exist. On the response the list is only marked
     * and sorted by rank, with no promotion regrouping, and callback runs on both outcomes.
     */
    public static void getSponsoredUniversalProducts(ArrayList<AlgoliaProductModel> products, final GeneralCallback callback) {

        ArrayList<String> productId = new ArrayList<>();
        for (AlgoliaProductModel productModel : products) {
            productId.add("" + productModel.id);
        }

        ArrayList<BaseAuction> baseActionArrayList = new ArrayList<>();

        baseActionArrayList.add(new ProductsAuctions(new TopSortProductsModel(productId), SessionManager.getInstance().getTopSortData().getProductsSlots().get(0).getSlotsOnUniversalSearch()));

        TopSortRequest request = new TopSortRequest(baseActionArrayList);

        RestClientManager restClientManager = RestClientManager.Companion.getInstance(SessionManager.getInstance().getCurrentActivity());

        restClientManager.topSortProducts(request, new Callback<TopSortResponse>() {
            @Override
            public void onResponse(Call<TopSortResponse> call, Response<TopSortResponse> response) {

                TopSortResponse responseModel = response.body();
                if (response.isSuccessful() && responseModel != null) {
                    List<TopSortWinnerModel> winnerModels = responseModel.getResults().get(0).getWinners();
                    for (TopSortWinnerModel winnerModel : winnerModels) {
                        for (int i = 0; i < products.size(); i++) {
                            if (TextUtils.equals(winnerModel.getId(), products.get(i).getIdStr())) {
                                products.get(i).isSponsored = true;
                                products.get(i).setRank(winnerModel.getRank());
                                products.get(i).setResolvedId(winnerModel.getResolvedBidId());
                            }
                        }
                    }
                }

                Collections.sort(products, new SponsoredProductRankComparator());
                callback.actionCompleted();
            }

            @Override
            public void onFailure(Call<TopSortResponse> call, Throwable t) {

                callback.actionCompleted();
            }
        });
    }

    /**
     * Differs from getSponsoredProducts in three ways. Regrouping happens only on a successful
     * response with a body. Sorting uses SponsoredProductComparator. The callback receives a
     * count: 0 on failure or an unsuccessful response.
     */
    public static void getSponsoredBrandProducts(int callFromId, ArrayList<ProductModel> productList, final IntegerCallback callback) {
        ArrayList<String> productId = new ArrayList<>();
        for (ProductModel productModel : productList) {
            productId.add("" + productModel.id);
        }

        ArrayList<BaseAuction> baseActionArrayList = new ArrayList<>();

        baseActionArrayList.add(new ProductsAuctions(new TopSortProductsModel(productId), callFromId));

        TopSortRequest request = new TopSortRequest(baseActionArrayList);

        RestClientManager restClientManager = RestClientManager.Companion.getInstance(SessionManager.getInstance().getCurrentActivity());

        restClientManager.topSortProducts(request, new Callback<TopSortResponse>() {
            @Override
            public void onResponse(Call<TopSortResponse> call, Response<TopSortResponse> response) {
                int sponsoredProductCount = 0;
                TopSortResponse responseModel = response.body();
                if (response.isSuccessful() && responseModel != null) {
                    // The count is the number of winners returned, even when some winner ids match
                    // no product in the list.
                    sponsoredProductCount = responseModel.getResults().get(0).getWinners().size();
                    List<TopSortWinnerModel> winnerModels = responseModel.getResults().get(0).getWinners();
                    for (TopSortWinnerModel winnerModel : winnerModels) {
                        for (int i = 0; i < productList.size(); i++) {
                            if (TextUtils.equals(winnerModel.getId(), productList.get(i).getIdStr())) {
                                productList.get(i).isSponsored = true;
                                productList.get(i).setRank(winnerModel.getRank());
                                productList.get(i).setResolvedId(winnerModel.getResolvedBidId());
                            }
                        }
                    }
                    Collections.sort(productList, new SponsoredProductComparator());
                    int promoCount = 0;
                    List<ProductModel> newList = new ArrayList<>();
                    for (ProductModel product : productList) {
                        if (product.isSponsored()) {
                            newList.add(product);
                            continue;
                        }
                        if (product.promotion != null && product.promotion.isPromotion && (promoCount < 2)) {
                            newList.add(product);
                            promoCount++;
                        }
                    }

                    for (ProductModel product : productList) {
                        if (!newList.contains(product)) {
                            newList.add(product);
                        }
                    }
                    productList.clear();
                    productList.addAll(newList);
                }

                callback.actionCompleted(sponsoredProductCount);

            }

            @Override
            public void onFailure(Call<TopSortResponse> call, Throwable t) {

                callback.actionCompleted(0);
            }
        });
    }

    /**
     * Replaces each searched retailer with the session's service-retailer object that has the same
     * int id, keeping the search order. Example: searched ids [7, 3, 9] with service retailers [3,
     * 7] gives [7, 3]; 9 is dropped.
     */
    public static ArrayList<Retailer> alterUniversalRetailers(ArrayList<Retailer> searchedRetailers) {
        ArrayList<Retailer> Retailers = new ArrayList<>();
        for (int i = 0; i < searchedRetailers.size(); i++) {
            for (int j = 0; j < SessionManager.getInstance().getServiceRetailers().size(); j++) {
                if (searchedRetailers.get(i).getIdInt() == SessionManager.getInstance().getServiceRetailers().get(j).getIdInt()) {
                    Retailers.add(SessionManager.getInstance().getServiceRetailers().get(j));
                }
            }
        }
        return Retailers;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss z", where the trailing zone name or offset sets the instant, and
     * returns epoch millis. Any failure prints the stack trace and returns -1.
     */
    @SuppressLint("SimpleDateFormat")
    public static long getMillisFromDate(String date) {

        String CurrentDate = date;

        Date FinalDate;

        try {

            DateFormat dates = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
            DateFormat time = new SimpleDateFormat("hh:mm a");

            FinalDate = dates.parse(CurrentDate);
            return FinalDate.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static void showFarLocationDialog(Activity activity, FarLocationDialogListener listener) {
        FarLocationDialog farLocationDialog = new FarLocationDialog(activity, 1, listener);
        farLocationDialog.showPopWin();
    }

    /**
     * Only hides the view; nothing is loaded.
     */
    public static void loadPromotionImage(ImageView imageView) {
        imageView.setVisibility(View.GONE);
    }



    /**
     * Deletion counts as successful only when the JSON data has a "response" object whose own
     * "response" string equals the success marker exactly; then tracking, the listener and a toast
     * run. Every other success body becomes a generic failure with empty code and description,
     * which ends in the plain error dialog.
     */
    public static void apiDeleteCard(Activity currentActivity, ServiceHelper serviceHelper, String cardId, boolean forceDelete, DeleteCardListener listener) {

        serviceHelper.showDialog(currentActivity);
        RestClientManager restClientManager = RestClientManager.Companion.getInstance(currentActivity);
        restClientManager.deleteCreditCard(cardId, forceDelete, new MyCallback<JsonObjectResponse>() {
            @Override
            public void onSuccess(JsonObjectResponse data) {
                serviceHelper.dismiss();
                if (data.getData().has("response")) {
                    JsonObject responseObject = data.getData().getAsJsonObject("response");
                    if (responseObject.has("response")) {
                        String deleteResponse = responseObject.get("response").getAsString();
                        if (deleteResponse.equals("[detail-successfully-disabled]")) {
                            EventTracker.Companion.getInstance().cardDeleted();
                            listener.onCardDelete();
                            Toast.makeText(currentActivity, R.string.eg_msg_card_deleted, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(currentActivity, "Failed to delete card!", Toast.LENGTH_SHORT).show();
                            onCardDelFailed();
                        }
                    } else {
                        Toast.makeText(currentActivity, "Failed to delete card!", Toast.LENGTH_SHORT).show();
                        onCardDelFailed();
                    }
                } else {
                    Toast.makeText(currentActivity, "Failed to delete card!", Toast.LENGTH_SHORT).show();
                    onCardDelFailed();
                }
            }

            @Override
            public void onFail(ElErrorModel errorModel) {
                // Server errors carry a code. "423", or "4070" with a non-null activity, makes the
                // listener report an error and asks the user to confirm; "Delete" re-issues the
                // call with forceDelete true, which may prompt again if the same code returns.
                onCardDelFailed(errorModel.getCode(), errorModel.getDescription());
            }

            private void onCardDelFailed() {
                onCardDelFailed("", "");
            }

            private void onCardDelFailed(String code, String desc) {
                serviceHelper.dismiss();
                if (TextUtils.equals(code, "423") || (TextUtils.equals(code, "4070") && currentActivity != null)) {
                    listener.onError();
                    CustomDialog cdd = new CustomDialog(currentActivity);
                    cdd.twoBtnWithClickAction(getStringValue(R.string.eg_msg_card), desc, getStringValue(R.string.eg_btn_delete), R.drawable.eg_red_bg_rounded, getStringValue(R.string.eg_btn_may_be_later), R.drawable.eg_login_btn_bg, view -> {
                        cdd.dismiss();
                        apiDeleteCard(currentActivity, serviceHelper, cardId, true, listener);
                    });
                    cdd.setCancelable(false);
                    cdd.show();
                } else {
                    AppUtils.showOkDialog(currentActivity, R.string.eg_error_dialog_title, desc);
                }
            }
        });

    }

    /**
     * Appends the ISO code directly to a fixed base path, for example "AE" becomes base + "AE",
     * with no case change or file extension.
     */
    public static String getCountryFlag(String iSO) {
        return String.format("%s%s", "https://www.countryflagsapi.com/png/", iSO);
    }

    public static void setUserLive(boolean forceFully) {
    }

    /**
     * An empty body drops the notification, except in isSmiles() mode where a default text is
     * used. A tap always opens SplashActivity.
     */
    public static void sendNotification(Context context, String orderId, String messageBody) {
        if (TextUtils.isEmpty(messageBody)) {
            if (!ShopperInitializer.Companion.initializeShopper().isSmiles())
                return;
            messageBody = "You have a new notification.";
        }
        sendNotification(context, orderId, messageBody, new Intent(context, SplashActivity.class));
    }

    /**
     * The only caller passes a new SplashActivity intent. When present, the order id is added as
     * the "cancelled_order_id" extra for the launched screen.
     */
    private static void sendNotification(Context context, String orderId, String messageBody, Intent intent) {

        int orderIdfromMessage = 0;
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "ixtaTro-app")
                .setSmallIcon(R.drawable.eg_ic_notification)
                .setContentTitle("IxtaTro Notification")
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody));

        if (intent != null) {
            if (!TextUtils.isEmpty(orderId))
                intent.putExtra("cancelled_order_id", orderId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Android 12 and later require a PendingIntent to state its mutability, which
            // FLAG_IMMUTABLE does; FLAG_ONE_SHOT lets it fire only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            notificationBuilder.setContentIntent(pendingIntent);
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Re-creating an existing channel id performs no operation, so repeating this for each
            // notification does not create duplicates.
            notificationManager.createNotificationChannel(new NotificationChannel("ixtaTro-app", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT));
        }

        // The notification id stays 0, so each new notification replaces the previous one still on
        // screen.
        notificationManager.notify(orderIdfromMessage, notificationBuilder.build());
    }

    /**
     * Normalises the push payload: a missing message becomes "", and empty page or store ids
     * become "". For message types "106" and "113" the target id is retailer_id, which may be
     * null; other types use storeID. Type "1" with an order id logs "Accepted" when the body
     * contains "accept" in any case, otherwise "Delivered".
     */
    public static void processNotification(final Context context, Map<String, String> data, boolean showSystemNotification, boolean showAppNotification) {
        String messageBody = data.get("message");
        messageBody = messageBody == null ? "" : messageBody;

        String cpid = data.get("customPageId");
        cpid = TextUtils.isEmpty(cpid) ? "" : cpid;

        String storeId = data.get("storeID");
        storeId = TextUtils.isEmpty(storeId) ? "" : storeId;

        String messageId = data.get("message_type");
        messageId = messageId == null ? "" : messageId;

        String cancelledOrderId = data.get("order_id");
        String notificationId;
        if (messageId.equals("106") || messageId.equals("113")) {
            notificationId = data.get("retailer_id");
        } else {
            notificationId = storeId;
        }

        if (messageId.equals("1") && cancelledOrderId != null) {
            EventLoggerFactory.INSTANCE.logOrderStatus(cancelledOrderId, messageBody.toLowerCase().contains("accept") ? "Accepted" : "Delivered");
        }
        AppUtils.processNotification(context, messageBody, messageId, cancelledOrderId, notificationId, cpid, showSystemNotification, showAppNotification);
    }
    /**
     * Routes a notification by the page id. With no page id it records the order for the order
     * flow; with one it records the page and store for later navigation, without showing anything.
     */
    private static void processNotification(final Context context, String messageBody, String messageId, String cancelledOrderId, String notificationId, String cpid, boolean showSystemNotification, boolean showAppNotification) {
        Log.d("NotificationReceived", messageBody + " " + cancelledOrderId);
        if (TextUtils.isEmpty(cpid) && messageBody != null) {
            // A type "9" message also marks the stored order for substitution. Nothing here clears
            // an order id saved by an earlier notification.
            if (!TextUtils.isEmpty(cancelledOrderId)) {
                NotificationData.Companion.getInstance().setOrderId(cancelledOrderId);
                if (TextUtils.equals(messageId, "9"))
                    NotificationData.Companion.getInstance().setSubstitution(true);
            }
            if (ForegroundUtils.isInForeground() && showAppNotification) {
                // In the foreground with app notifications on, any stored order id (or system
                // notifications being off) saves the data and brings HomePageActivity forward
                // instead of posting. Example: order "55", both flags true opens the home screen;
                // no order stored posts a system notification.
                if (!TextUtils.isEmpty(NotificationData.Companion.getInstance().getOrderId()) || !showSystemNotification) {
                    NotificationData.Companion.getInstance().saveData();
                    Intent intent = HomePageActivity.Companion.newInstance(context);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                } else {
                    AppUtils.sendNotification(context, cancelledOrderId, messageBody);
                }
            } else if (!TextUtils.isEmpty(NotificationData.Companion.getInstance().getOrderId())) {
                NotificationData.Companion.getInstance().saveData();
                if (showSystemNotification) {
                    AppUtils.sendNotification(context, cancelledOrderId, messageBody);
                }
            } else if (showSystemNotification) {
                AppUtils.sendNotification(context, cancelledOrderId, messageBody);
            }
        } else {
            // The page and store ids go into both NotificationData and StoreNotificationData, but
            // only NotificationData is saved here.
            if (!TextUtils.isEmpty(cpid)) {
                NotificationData.Companion.getInstance().setCpid(cpid);
                NotificationData.Companion.getInstance().setStoreId(notificationId);
                StoreNotificationData.Companion.getInstance().setCpid(cpid);
                StoreNotificationData.Companion.getInstance().setStoreId(notificationId);
                NotificationData.Companion.getInstance().saveData();

            }
        }
    }

    public static void disconnectSendBird(boolean shouldRemove) {
        // shouldRemove true passes the device ANDROID_ID as oldClientId and the stored user id as
        // clientId; false swaps them. When the disconnect completes, chat is initialised again
        // through initSendBird.
        String clientId = shouldRemove ? AppPreferences.getUserId() : Settings.Secure.getString(ShopperCoreData.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        String oldClientId = !shouldRemove ? AppPreferences.getUserId() : Settings.Secure.getString(ShopperCoreData.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        SendBirdManager.disconnect(ShopperCoreData.getContext().getApplicationContext(), AppPreferences.getGCMRegisterID(), oldClientId, clientId, new com.ixtatro.cs.GeneralCallback() {
            @Override
            public void onActionComplete() {
                initSendBird();
            }
        });
    }

    /**
     * Loads an existing order into the session so the basket can edit it: delivery mode, ids,
     * flags, positions, substitution preference, slot and payment choice. Collector and car are
     * copied only for pickup orders. The promo code is cleared to "" when the order has none so an
     * earlier code does not linger. The handler receives 29 when basketOpen is true, else 49.
     */
    public static void openEditOrderBasket(Orders order, boolean basketOpen, HandleCallback handler) {
        AppPreferences.isDelivery(order.isDelivery());
        SessionManager.getInstance().setOrderId(Integer.toString(order.getOrderId()));
        SessionManager.getInstance().setOrder(order);
        SessionManager.getInstance().setSmile(order.isSmiles());
        SessionManager.getInstance().setIsOrderPlacedTabby(order.isOrderPlacedWithTabby());

        OrderUtils.editOrder(order.getOrderPositions());
        SessionManager.getInstance().setSelectedSubstitutionPreference(order.getSubstitutionPreferenceKey());
        if (!order.isDelivery()) {
            SessionManager.getInstance().setOrderCollector(order.getCollectorModel());
            SessionManager.getInstance().setOrderCar(order.getCollectorCarModel());
        }
        if(order.getPromoCode()!=null && order.getPromoCode().getPromotionCode()!=null) {
            AppPreferences.saveAppliedPromoCode(order.getPromoCode().getPromotionCode().getCode());
        }else{
            AppPreferences.saveAppliedPromoCode("");
        }
        // Keyed by the retailer selected now; the card reference is stored only for payment type 3
        // with a card attached.
        AppPreferences.setSelectedPaymentType(DatabaseManager.getSelectedRetailerId() + "", order.getPaymentTypeId());
        if (order.getPaymentTypeId() == 3) {
            if (order.getCreditCard() != null)
                AppPreferences.setAdyenSelectedCardId(order.getCreditCard().getTransRef());
        }
        SessionManager.getInstance().setOrderDeliverySlot(order.getDeliverySlot());
        SessionManager.getInstance().setShowBasket(true);
        handler.onHandle(basketOpen ? 29 : 49);
    }

    public static void openEditOrderBasket(Orders order, HandleCallback handler) {
        AppUtils.openEditOrderBasket(order, false, handler);
    }

    /**
     * String.replace swaps every occurrence. Example: "store=$storeId&t=$currentTime" with
     * retailer 12 becomes "store=12&t=" followed by the current epoch millis.
     */
    public static String replacedQuery(String query) {
        query = query.replace("$storeId", DatabaseManager.getSelectedRetailerId() + "");
        query = query.replace("$currentTime", System.currentTimeMillis() + "");
        return query;
    }

    /**
     * Resets the per-request keys to "" or -1 and refreshes the user, login, retailer and screen
     * keys from stored state, so later crash reports do not carry a previous request's details. A
     * missing retailer writes "" for both retailer keys.
     */
    public static void resetCrashInfo() {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCustomKey("Status", "");
        crashlytics.setCustomKey("Response Code", -1);
        crashlytics.setCustomKey("Response Body", "");
        crashlytics.setCustomKey("Headers", "");
        crashlytics.setCustomKey("Type", "");
        crashlytics.setCustomKey("Params", "");
        crashlytics.setCustomKey("CategoryId", -1);
        crashlytics.setCustomKey("SubCategoryId", -1);
        crashlytics.setCustomKey("Username", AppPreferences.getUserName());
        crashlytics.setCustomKey("Email", AppPreferences.getUserEmail());
        crashlytics.setUserId(AppPreferences.getUserId());
        crashlytics.setCustomKey("Login", AppPreferences.isLogin());
        Retailer retailer = DatabaseManager.getSelectedRetailer();
        crashlytics.setCustomKey("Retailer Id", retailer != null ? retailer.getId() : "");
        crashlytics.setCustomKey("Retailer Name", retailer != null ? retailer.getCompanyName() : "");
        crashlytics.setCustomKey("Screen", AppPreferences.getLastFragment());
    }

    /**
     * Loads the slide-up animation from the application context. The listener methods are empty,
     * and generalCallback, when non-null, is called before the animation is returned, not when it
     * ends.
     */
    public static Animation getAnimation(GeneralCallback generalCallback) {
        Animation anim = AnimationUtils.loadAnimation(ShopperCoreData.getContext(), R.anim.eg_slide_up);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        if(generalCallback != null){
            generalCallback.actionCompleted();
        }
        return anim;
    }

    public static String getSelectedPaymentMethod() {
        // Reads the type stored for the selected retailer: 1 gives "COD", 2 "CCOD", 3 "Online",
        // and any other value "Smiles".
        int selectedPaymentType = AppPreferences.getSelectedPaymentType(DatabaseManager.getSelectedRetailerId() + "");
        return selectedPaymentType == 1 ? "COD" :
                selectedPaymentType == 2 ? "CCOD" :
                        selectedPaymentType == 3 ? "Online" : "Smiles";
    }

    /**
     * The dialog cannot be cancelled, so the user must pick: retry calls onTryAgainClicked, and
     * cancel calls onPaymentMethodChangeClicked. The payment-update note is added only when the
     * call did not come from the isSmiles() payment flow.
     */
    public static void showAuthorizationErrorDialog(Activity activity, String message, boolean callFromPayWithSmiles, PaymentFailedCallback callback) {
        CustomDialog cdd = new CustomDialog(activity);
        cdd.twoBtnWithClickAction(getStringValue(R.string.eg_dialog_title_sorry), message, getStringValue(R.string.eg_btn_payment_retry), R.drawable.eg_login_btn_bg, getStringValue(R.string.eg_btn_cancel), R.drawable.eg_red_bg_rounded, view -> {
            cdd.dismiss();
            callback.onTryAgainClicked();
        });
        cdd.setNegativeButtonClickListener(view -> {
            cdd.dismiss();
            callback.onPaymentMethodChangeClicked();
        });
        cdd.setCancelable(false);
        if (!callFromPayWithSmiles) {
            cdd.setNote(getStringValue(R.string.eg_msg_update_payment_method_10_minutes));
        }
        cdd.show();
    }

    /**
     * Formats with "h:mm a" in the default locale and time zone and lowercases the result. Example
     * in English: a start of 14:30 and end of 16:00 gives "2:30 pm - 4:00 pm" when rangeShow is
     * true, and "2:30 pm" when it is false.
     */
    public static String getSlotTime(RetailerDeliverySlot slot, boolean rangeShow, boolean isDelivery) {
        String format = "h:mm a";
        DateFormat df = new SimpleDateFormat(format);
        df.setTimeZone(TimeZone.getDefault());
        String startTime = df.format(TimeUtils.INSTANCE.toCurrentDate(slot.getStart_time()));
        String time = startTime + (rangeShow ? (" - " + df.format(TimeUtils.INSTANCE.toCurrentDate(slot.getEnd_time()))) : "");
        return time.toLowerCase();

    }

    /**
     * This method is use to get only slot startTime And endTime to show on orderCard
     *
     * @param slot
     * @return Slot start Time and End Time
     */
    public static String getSlotTimeForOrderCard(RetailerDeliverySlot slot) {
        // Locale.ENGLISH and a 24-hour pattern keep the digits ASCII whatever the app language.
        // Example: "14:30 - 16:00".
        String format = "HH:mm";
        DateFormat df = new SimpleDateFormat(format, Locale.ENGLISH);
        df.setTimeZone(TimeZone.getDefault());
        String startTime = df.format(TimeUtils.INSTANCE.toCurrentDate(slot.getStart_time()));
        String endTime = df.format(TimeUtils.INSTANCE.toCurrentDate(slot.getEnd_time()));
        String time = startTime + " - " + endTime;
        return time.toLowerCase();

    }

    /**
     * In isSmiles() mode a non-empty host language overrides the stored one, and an empty
     * preference defaults to "en". The JVM default locale is changed too, so isArabic and every
     * default-locale format in this class follow the choice. Both application and activity
     * configurations get the locale and layout direction, so strings resolved through either
     * context match; views already inflated are not re-rendered by this call.
     */
    public static void setLanguage(Activity activity) {
        if (ShopperInitializer.Companion.initializeShopper().isSmiles()) {
            if (!TextUtils.isEmpty(ShopperInitializer.Companion.initializeShopper().getLanguage())) {
                AppPreferences.setLanguage(ShopperInitializer.Companion.initializeShopper().getLanguage());
            }
        }
        if (TextUtils.isEmpty(AppPreferences.getLanguage())) {
            AppPreferences.setLanguage("en");
        }
        final String languageToLoad = AppPreferences.getLanguage();
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Resources activityResources = activity.getResources();
        Resources applicationResources = ShopperCoreData.getContext().getApplicationContext().getResources();
        Configuration activityConfiguration = activityResources.getConfiguration();
        Configuration applicationConfiguration = applicationResources.getConfiguration();

        applicationConfiguration.locale = locale;
        applicationConfiguration.setLayoutDirection(locale);
        // Update the system configuration
        applicationResources.updateConfiguration(applicationConfiguration, applicationResources.getDisplayMetrics());
        activityConfiguration.locale = locale;
        activityConfiguration.setLayoutDirection(locale);
        // Update the system configuration
        activityResources.updateConfiguration(activityConfiguration, activityResources.getDisplayMetrics());
    }

    public static int getSmilesPointBeingBurnt(double authAmount) {
        // Points equal authAmount divided by the burning rate, rounded half up. Example: burning
        // 0.5 and amount 10 gives 20. A burning of 0 makes the factor infinite, Math.round returns
        // Long.MAX_VALUE, and the int cast turns that into -1 for a positive amount.
        double value = (1.0 / SessionManager.getInstance().getConfigurations().getSmilesDataConfiguration().getBurning()) * authAmount;
        return (int) Math.round(value);
    }

    public static String getStoreDeliveryDay(Retailer storeDetails) {
        // Delivery type ids "0" and "2" are plain literals in matches, so this is an exact
        // comparison; together with an open store they mean "today".
        boolean todayShow = (storeDetails.getStoreOpened() && (storeDetails.getDeliveryTypeID().matches("0") || storeDetails.getDeliveryTypeID().matches("2")));
        if (todayShow) {
            return AppUtils.getStringValue(R.string.eg_tv_title_today);
        } else {
            List<RetailerDeliverySlot> slots = storeDetails.getDeliverySlots();
            if (slots == null || slots.isEmpty()) {
                return getStringValue(R.string.eg_no_slot);
            } else {
                // Sorts the retailer's own slot list in place, so the caller's Retailer keeps the
                // new order. A first slot with id "0", the instant slot, also reads as today.
                Collections.sort(slots, new SlotTimeComparator());
                if (TextUtils.equals(slots.get(0).getSlot_id(), "0")) {
                    return AppUtils.getStringValue(R.string.eg_tv_title_today);
                }
            }
            return slots.get(0).getDayNameForStoreCard();
        }
    }

    /**
     * Null gives the no-slot text, and slot id "0" gives the instant-delivery label; other slots
     * show their day name.
     */
    public static String getStoreDeliveryDayOnlyDayShow(RetailerDeliverySlot storeDetails) {
        if(storeDetails!=null) {
            if (TextUtils.equals(storeDetails.getSlot_id(), "0")) {
                return AppUtils.getStringValue(R.string.eg_store_status_instant_delivery);
            } else {
                return storeDetails.getDayNameForStoreCardOnlyDay();
            }
        }else{
            return getStringValue(R.string.eg_no_slot);
        }
    }

    public static String getStoreDeliveryTime(Retailer storeDetails) {
        // The same open-store and type "0"/"2" rule as getStoreDeliveryDay, shown here as the
        // 60-minute label.
        boolean instantDeliveryAvailableInDeliveryOnly = ((storeDetails.getDeliveryTypeID().matches("0") || storeDetails.getDeliveryTypeID().matches("2")) && storeDetails.getStoreOpened());
        if (instantDeliveryAvailableInDeliveryOnly) {
            return AppUtils.getStringValue(R.string.eg_min_60);
        } else {
            List<RetailerDeliverySlot> slots = storeDetails.getDeliverySlots();
            if (slots == null || slots.isEmpty()) {
                return "- -";
            } else {
                // Also sorts the retailer's slot list in place. The chosen slot shows as a
                // start–end range only in delivery mode; otherwise only the start time is shown.
                Collections.sort(slots, new SlotTimeComparator());
                if (TextUtils.equals(slots.get(0).getSlot_id(), "0")) {
                    return AppUtils.getStringValue(R.string.eg_min_60);
                }
            }
            return getSlotTime(slots.get(0), AppPreferences.isDelivery(), AppPreferences.isDelivery());
        }
    }

    /**
     * Null gives "- -", and slot id "0" gives the instant-delivery label; other slots are
     * formatted like getStoreDeliveryTime.
     */
    public static String getStoreDeliveryTimeInstant(RetailerDeliverySlot storeDetails) {
        if(storeDetails!=null) {
            if (TextUtils.equals(storeDetails.getSlot_id(), "0")) {
                return AppUtils.getStringValue(R.string.eg_store_status_instant_delivery);
            } else {
                return getSlotTime(storeDetails, AppPreferences.isDelivery(), AppPreferences.isDelivery());
            }
        }else{
            return "- -";
        }
    }


    /**
     * Repeated taps within 600 ms are ignored. new Handler() binds to the calling thread's Looper,
     * so this must run on a thread that has one, such as the main thread.
     */
    public static void disableView(final View view) {
        view.setEnabled(false);
        Handler handler = new Handler();
        handler.postDelayed(() -> view.setEnabled(true), 600L);
    }

    /**
     * True as soon as any network reports CONNECTED; a missing service or network list gives
     * false. This reports connection state, not whether the internet is reachable.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) ShopperCoreData.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo[] infoAvailableNetworks = connectivityManager.getAllNetworkInfo();
        if (infoAvailableNetworks != null) {
            for (NetworkInfo network : infoAvailableNetworks) {
                if (network.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Without a current activity nothing is shown and generalCallback never runs. On confirmation
     * the flag is stored before the caller is notified.
     */
    public static void showPg18Dialog(GeneralCallback generalCallback) {
        if (SessionManager.getInstance().getCurrentActivity() != null) {
            DialogPg18 dialogPg18 = new DialogPg18(SessionManager.getInstance().getCurrentActivity(), new GeneralCallback() {
                @Override
                public void actionCompleted() {
                    AppPreferences.setPG18Confirmed(true);
                    generalCallback.actionCompleted();
                }
            });
            dialogPg18.show();
        }
    }

    /**
     * Delete dismisses the dialog and then runs generalCallback. The dialog cannot be cancelled.
     */
    public static void showDeleteCardDialog(Activity currentActivity, GeneralCallback generalCallback) {
        CustomDialog cdd = new CustomDialog(currentActivity);
        cdd.twoBtnWithClickAction(getStringValue(R.string.eg_msg_card), getStringValue(R.string.eg_msg_delete_card), getStringValue(R.string.eg_btn_delete), R.drawable.eg_red_bg_rounded, getStringValue(R.string.eg_btn_cancel), R.drawable.eg_login_btn_bg, view -> {
            cdd.dismiss();
            generalCallback.actionCompleted();
        });
        cdd.setCancelable(false);
        cdd.show();
    }

    public static String getUrlForWebView(){
        // Every "api/" in the base URL is removed, then "online_payments/" is appended; a base
        // ending in "/api/" becomes the same host path ending in "/online_payments/".
        String urlForWebView = ShopperInitializer.Companion.initializeShopper().getBaseURL().replace("api/","")+"online_payments/";
        return urlForWebView;
    }

    public static void showFAQ(Activity activity) {
        activity.startActivity(new Intent(activity,FaqActivity.class));
    }

    public static void updateFCMToken(String token, Boolean forceUpdate) {
        // A changed token, or forceUpdate, stores it and, for logged-in users, sends a device
        // update whose outcome is ignored. When the tokens match, forceUpdate is unboxed, so it
        // must not be null.
        if (!TextUtils.equals(AppPreferences.getGCMRegisterID(), token) || forceUpdate) {
            AppPreferences.putGCMRegisterID(token);
            if (AppPreferences.isLogin()) {
                Log.d("TokenRefreshApi", "FCM token updated");
                RestClientManager restClientManager = RestClientManager.Companion.getInstance(ShopperCoreData.getContext());
                restClientManager.updateDevice(new MyCallback<LoginModel>() {
                    @Override
                    public void onSuccess(LoginModel data) {
                    }

                    @Override
                    public void onFail(ElErrorModel errorModel) {
                    }
                });
            }
        }
    }
}
