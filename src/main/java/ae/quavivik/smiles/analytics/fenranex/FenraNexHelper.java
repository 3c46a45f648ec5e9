/*
 * Every public method here ends in one of two private paths: log calls build an attribute map with
 * attrs and pass it to tag, while the flag setters go through setVariable. Both paths first look
 * up the SDK's application context with context() and stop quietly when it is null, then call a
 * static ContextSdk method by name through sdk(). No state is kept between calls, so calls can
 * come in any order and from any thread the SDK itself accepts. getInternalId and
 * updateInboxMessage return values, so they fall back to "" and false instead of reporting a
 * failure.
 */
package ae.quavivik.smiles.analytics.fenranex;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import io.fenranex.sdk.NotificationFilter;

/**
 * The app's events for the FenraNex engagement SDK. Each log call builds the event's attributes
 * (name to value, nulls left out) and tags it through ContextSdk with the SDK's application
 * context; user flags go to the SDK as custom variables. Without an initialised SDK (no
 * application context) nothing is sent. The SDK (velverix.activitysdk) is reached by name: the app
 * builds and runs without it, and then nothing is sent either.
 */
public final class FenraNexHelper {

    private FenraNexHelper() {
    }

    /**
     * Fully qualified class name looked up on every sdk call; renaming or moving the SDK class
     * makes every call fail and be swallowed.
     */
    private static final String SDK = "velverix.activitysdk.ContextSdk";

    /**
     * Reads the SDK's static appContext field each time rather than caching it, so events start
     * flowing as soon as the SDK sets that field.
     */
    private static Context context() {
        try {
            // get(null) reads a static field; a missing class or field gives
            // ReflectiveOperationException, and a class that cannot load or initialise gives
            // LinkageError.
            return (Context) Class.forName("velverix.activitysdk.ContextApplication").getField("appContext").get(null);
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    /** A static method of the SDK's ContextSdk; exceptions (and an absent SDK) reach the caller. */
    private static Object sdk(String method, Class<?>[] types, Object... args) throws Exception {
        // getMethod matches the declared parameter types exactly, so each caller's Class array
        // must mirror the SDK signature; invoke(null, ...) calls a static method, and an exception
        // thrown inside the SDK arrives wrapped in InvocationTargetException.
        return Class.forName(SDK).getMethod(method, types).invoke(null, args);
    }

    /** Pairs of name, value into an ordered attribute map; null values are skipped. */
    private static Map<String, Object> attrs(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Walks the arguments two at a time as name then value; an odd trailing name is dropped,
        // e.g. attrs("A", 1, "B") gives {A=1}, and attrs() gives an empty map.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            // A null value leaves its name out altogether, so events sent with missing data carry
            // fewer keys rather than null values.
            if (pairs[i + 1] != null) {
                // Insertion order is kept; a repeated name keeps its first position but takes the
                // later value.
                map.put(String.valueOf(pairs[i]), pairs[i + 1]);
            }
        }
        return map;
    }

    private static void tag(String event, Map<String, Object> attributes) {
        Context context = context();
        // With no context the already built map is simply discarded.
        if (context == null) return;
        try {
            // The SDK method is looked up as (String, Map, Context).
            sdk("tagEventObj", new Class<?>[]{String.class, Map.class, Context.class}, event, attributes, context);
        } catch (Throwable ignored) {
            // analytics must never break the app
        }
    }

    private static void setVariable(String name, Object value) {
        Context context = context();
        if (context == null || value == null) return;
        try {
            // A Boolean is passed as itself and matched against a boxed Boolean parameter, since
            // getMethod does not match the primitive boolean.
            if (value instanceof Boolean) {
                sdk("setCustomVariable", new Class<?>[]{String.class, Boolean.class, Context.class}, name, value, context);
            } else {
                // Any other value, including numbers, is sent as text through String.valueOf, so 3
                // becomes "3".
                sdk("setCustomVariable", new Class<?>[]{String.class, String.class, Context.class}, name, String.valueOf(value), context);
            }
        } catch (Throwable ignored) {
            // analytics must never break the app
        }
    }

    /** The SDK's internal device id, "" when the SDK is not available. */
    public static String getInternalId() {
        Context context = context();
        if (context == null) return "";
        try {
            // A non-String result would throw ClassCastException here and is caught below,
            // returning "".
            String id = (String) sdk("getInternalId", new Class<?>[]{Context.class}, context);
            return id == null ? "" : id;
        } catch (Throwable t) {
            return "";
        }
    }

    /** Marks an inbox message as read; true when the SDK accepted the change. */
    public static boolean updateInboxMessage(String messageId, Context context) {
        try {
            // Uses the caller's context instead of context(); the read code comes from
            // NotificationFilter.READ and is unboxed by invoke into the int parameter.
            // Boolean.TRUE.equals turns a null or non-Boolean result into false.
            return Boolean.TRUE.equals(sdk("updateInboxMessage", new Class<?>[]{String.class, int.class, Context.class}, messageId, NotificationFilter.READ.getCode(), context));
        } catch (Throwable t) {
            return false;
        }
    }

    public static void enableFenraNexNotifications(boolean enabled) {
        // Sent as a Boolean variable because the parameter is a primitive boolean.
        setVariable("NotificationsEnabled", enabled);
    }

    public static void setFenraNexLanguage(Object language) {
        // Takes any object; a Boolean goes to the Boolean overload, anything else as text, and
        // null sets nothing.
        setVariable("Language", language);
    }

    public static void setFenraNexCBDHolder(Object isCardHolder) {
        setVariable("CBDHolder", isCardHolder);
    }

    public static void setFenraNexDeliverySubscriberFlag(Object isSubscriber) {
        setVariable("DeliverySubscriber", isSubscriber);
    }

    public static void setFenraNexLifestyleSubscriberFlag(Object isSubscriber) {
        setVariable("LifestyleSubscriber", isSubscriber);
    }

    public static void logEventOpenApp(Object source, Object link, Object campaignId, Object messageId) {
        // Attributes keep this order in the map; any null argument, such as a missing campaign id,
        // simply drops its key.
        tag("Open App", attrs("Source", source, "Link", link, "CampaignId", campaignId, "MessageId", messageId));
    }

    public static void logEventLogout() {
        // Sent with an empty attribute map rather than null.
        tag("Logout", attrs());
    }

    public static void logRegistration(Object success) {
        tag("Registration", attrs("Success", success));
    }

    public static void logCampaignClicked(Object campaignId, Object messageId) {
        tag("Campaign Clicked", attrs("CampaignId", campaignId, "MessageId", messageId));
    }

    public static void logProfile(Object updated, Object pictureChanged, Object failed) {
        tag("Profile", attrs("Updated", updated, "PictureChanged", pictureChanged, "Failed", failed));
    }

    public static void logMyAccount(Object failed, Object totalPoints, Object tier, Object lifetimeSavings,
                                    Object pointsToExpire, Object expiryDate, Object nextTierRemainingPoints) {
        tag("My Account", attrs("Failed", failed, "TotalPoints", totalPoints, "Tier", tier,
                "LifetimeSavings", lifetimeSavings, "PointsToExpire", pointsToExpire, "ExpiryDate", expiryDate,
                "NextTierRemainingPoints", nextTierRemainingPoints));
    }

    public static void logHomePageViewAll(Object section) {
        tag("Home Page View All", attrs("Section", section));
    }

    public static void logHomePageHomeBanner(Object adId) {
        tag("Home Page Banner", attrs("AdId", adId));
    }

    public static void logHomePageDealsCategories(Object category) {
        tag("Home Page Deals Categories", attrs("Category", category));
    }

    public static void logNewHomePageBottomNav(Object selection) {
        tag("Home Page Bottom Navigation", attrs("Selection", selection));
    }

    /**
     * The tab index is sent under the key "Tab".
     */
    public static void logMambaHomePageClicked(Object tabIndex) {
        tag("Food Home Page Clicked", attrs("Tab", tabIndex));
    }

    public static void logMambaHomePage(Object gender, Object dateOfBirth, Object lastAccrualPoints,
                                        Object lastRedeemedPoints, Object pointsToExpire, Object countryId,
                                        Object totalPoints, Object lastRedemptionDate, Object lastAccrualDate) {
        tag("Food Home Page", attrs("Gender", gender, "DateOfBirth", dateOfBirth,
                "LastAccrualPoints", lastAccrualPoints, "LastRedeemedPoints", lastRedeemedPoints,
                "PointsToExpire", pointsToExpire, "CountryId", countryId, "TotalPoints", totalPoints,
                "LastRedemptionDate", lastRedemptionDate, "LastAccrualDate", lastAccrualDate));
    }

    public static void logMambaAddToCart(Object price, Object itemId, Object quantity, Object restaurantId, Object restaurantName) {
        tag("Food Add To Cart", attrs("Price", price, "ItemId", itemId, "Quantity", quantity,
                "RestaurantId", restaurantId, "RestaurantName", restaurantName));
    }

    public static void logMambaDeleteFromCart(Object price, Object itemId, Object quantity) {
        tag("Food Delete From Cart", attrs("Price", price, "ItemId", itemId, "Quantity", quantity));
    }

    public static void logMambaViewCart(Object totalItems, Object totalAmount) {
        tag("Food View Cart", attrs("TotalItems", totalItems, "TotalAmount", totalAmount));
    }

    public static void logMambaPayment(Object paymentMethod, Object promoApplied, Object errorMessage, Object success,
                                       Object totalItems, Object totalAmount) {
        // The errorMessage argument goes under the key "Error".
        tag("Food Payment", attrs("PaymentMethod", paymentMethod, "PromoApplied", promoApplied,
                "Error", errorMessage, "Success", success, "TotalItems", totalItems, "TotalAmount", totalAmount));
    }

    public static void logPayment(Object paymentMethod, Object savedCard, Object errorSource, Object success) {
        tag("Payment", attrs("PaymentMethod", paymentMethod, "SavedCard", savedCard,
                "ErrorSource", errorSource, "Success", success));
    }

    public static void logCheckOut(Object offerId, Object paymentType, Object promoApplied, Object errorSource,
                                   Object success, Object quantity, Object amount, Object nextAction, Object offerType) {
        tag("Check Out", attrs("OfferId", offerId, "PaymentType", paymentType, "PromoApplied", promoApplied,
                "ErrorSource", errorSource, "Success", success, "Quantity", quantity, "Amount", amount,
                "NextAction", nextAction, "OfferType", offerType));
    }

    public static void logBrowseOfferDetails(Object category, Object offerId, Object wishlisted, Object offerType) {
        tag("Browse Offer Details", attrs("Category", category, "OfferId", offerId,
                "Wishlisted", wishlisted, "OfferType", offerType));
    }

    /**
     * Both Buy1Get1 overloads take only Object parameters and are told apart by count, four or
     * five; they send the same event name with keys in different orders.
     */
    public static void logBuy1Get1(Object subscribed, Object startDate, Object duration, Object expiryDate) {
        tag("Buy1Get1", attrs("Subscribed", subscribed, "StartDate", startDate,
                "Duration", duration, "ExpiryDate", expiryDate));
    }

    /**
     * The five-argument form adds "Plan" and puts "Duration" before "StartDate".
     */
    public static void logBuy1Get1(Object subscribed, Object duration, Object plan, Object startDate, Object expiryDate) {
        tag("Buy1Get1", attrs("Subscribed", subscribed, "Duration", duration, "Plan", plan,
                "StartDate", startDate, "ExpiryDate", expiryDate));
    }

    public static void logMyVoucher(Object status, Object expiryDate, Object categoryId, Object offerId, Object gifted) {
        tag("My Voucher", attrs("Status", status, "ExpiryDate", expiryDate, "CategoryId", categoryId,
                "OfferId", offerId, "Gifted", gifted));
    }

    public static void logRedeemVoucher() {
        tag("Redeem Voucher", attrs());
    }

    public static void logMyFavouritesList(Object count) {
        tag("My Favourites List", attrs("Count", count));
    }

    public static void logUpdateMyFavourites(Object added, Object categoryId, Object offerId) {
        tag("Update My Favourites", attrs("Added", added, "CategoryId", categoryId, "OfferId", offerId));
    }

    public static void logInviteFriends(Object shared) {
        tag("Invite Friends", attrs("Shared", shared));
    }

    public static void logDeliveryAddress(Object added) {
        tag("Delivery Address", attrs("Added", added));
    }

    public static void logBillView(Object accountType, Object billAmount, Object dueDate) {
        tag("Bill View", attrs("AccountType", accountType, "BillAmount", billAmount, "DueDate", dueDate));
    }

    public static void logBillPayment(Object requestDate, Object totalAmount, Object daysDue, Object paymentType,
                                      Object success, Object errorSource) {
        tag("Bill Payment", attrs("RequestDate", requestDate, "TotalAmount", totalAmount, "DaysDue", daysDue,
                "PaymentType", paymentType, "Success", success, "ErrorSource", errorSource));
    }

    public static void logCreditStatus(Object rechargeType, Object totalBalance, Object recharged, Object topUpAmount,
                                       Object paymentType, Object success, Object errorSource) {
        tag("Credit Status", attrs("RechargeType", rechargeType, "TotalBalance", totalBalance,
                "Recharged", recharged, "TopUpAmount", topUpAmount, "PaymentType", paymentType,
                "Success", success, "ErrorSource", errorSource));
    }

    public static void logPlayAndWin(Object tab, Object success, Object redeemedPoints, Object selectedValue,
                                     Object daysLeft, Object unlockedBadges, Object lockedBadges,
                                     Object solvedPuzzles, Object unsolvedPuzzles) {
        tag("Play And Win", attrs("Tab", tab, "Success", success, "RedeemedPoints", redeemedPoints,
                "SelectedValue", selectedValue, "DaysLeft", daysLeft, "UnlockedBadges", unlockedBadges,
                "LockedBadges", lockedBadges, "SolvedPuzzles", solvedPuzzles, "UnsolvedPuzzles", unsolvedPuzzles));
    }

    public static void logShop(Object categoryId, Object productId, Object brand, Object viewed) {
        tag("Shop", attrs("CategoryId", categoryId, "ProductId", productId, "Brand", brand, "Viewed", viewed));
    }

    public static void logShopListing(Object category) {
        tag("Shop Listing", attrs("Category", category));
    }

    public static void logBuyNow(Object paymentPlan, Object quantity, Object productId, Object brand) {
        tag("Buy Now", attrs("PaymentPlan", paymentPlan, "Quantity", quantity, "ProductId", productId, "Brand", brand));
    }
}
