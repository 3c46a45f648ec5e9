/*
 * Routes app deep links and plain web URLs to screens through intents. `handleAction` handles a
 * few `smiles` paths itself and passes every other `smiles` URL to `handleURLSchema`.
 * `handleURLSchema` stores the dynamic-link flag and sends guest-mode dynamic links home;
 * otherwise `handleURLTwo` asks each deep-link processor in a fixed order whether it matches, and
 * the first match runs. The object keeps two pieces of shared state, `fromDynamicLink` and
 * `source`. Processors update `source`, and later calls such as `openWebPage` and
 * `openCBDActivityOrBottomSheet` attach it as the PERSONALIZATION_EVENT_SOURCE extra. The
 * remaining `open*` helpers build intents from the `DeepLinkInitializer` interface, and every
 * intent-building call there depends on that interface being set.
 */
package ae.quavivik.smiles.core.deeplink

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.AboutSmilesDLProcessor
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.BadgesDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.BecomePartnerLinkProcessor
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.BillPaymentDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.BingoDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.BogoTermsDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.CBDCreditCardDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.CardGiftDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.CategoryDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.ChangeEmailLinkProcessor
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.ChangeMobileNumberLinkProcessor
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.ClearTripDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.CollectionsDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.ContactUsDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.CouponAndVoucherDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.DealsForYouLinkProcessor
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.DevicesDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.EServicesLinkProcessor
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.EShopDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.IxtaTroDeeplinkProcessor
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.FAQDeepLinkProcessor
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.FoodChatLinkProcessor
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.FoodOrderDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.FoodOrderHistoryDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.GiftDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.InsuranceDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.InviteDeepLinkProcessor
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.LinkedAccountsDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.LiveChatLinkProcessor
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.ManCityDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.ManageCardsLinkProcessor
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.NotificationCenterDPL
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.OccasionThemeCategoryDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.OccasionThemeDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.OfferDeeplLinkProcessor
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.OrderTrackingDeeplinkProcessor
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.PartnerDetailsDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.PartnerListDeeplinkProcessor
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.PartnerOffersDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.PickupFoodDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.PlayAndWinDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.PointsExchangeDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.PuzzleResultDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.PuzzlesDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.RestaurantByNameDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.RestaurantDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.RestaurantFilterDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.RestaurantInfoDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.SearchDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.ServiceMarketDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.SettingsDeeplinkProcessor
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.SmilesCardLinkProcessor
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.SmilesExplorerDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.SmilesSubscriptionDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.TopBrandsDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.TransactionDLProcessor
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.TravelDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.TravelSectionDLP
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.UserVerifyLinkProcessor
import ae.quavivik.smiles.core.deeplink.deeplinkprocessors.WishListDLP
import ae.quavivik.smiles.core.deeplink.helper.ProcessorUtils
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Locale

import org.apache.commons.lang3.StringUtils

/**
 * A singleton `object`, so `fromDynamicLink` and `source` are shared by every caller in the
 * process, and each routing call can change what later calls see.
 */
object DeepLinkHelper {

    /**
     * Written on every `handleURLSchema` call and read by `handleURLTwo`, which has no parameter
     * of its own for it. A call through `handleAction`'s fallback resets it to false.
     */
    private var fromDynamicLink = false
    /**
     * Starts as "app" and can be written only inside this object, mostly from processor return
     * values. `handleAction`, `openWebPage` and `openCBDActivityOrBottomSheet` attach the last
     * stored value, so their extra depends on whichever link was routed before.
     */
    var source = "app"
        private set


    /**
     * Handles a small set of `smiles` paths directly and passes the rest to `handleURLSchema`. A
     * URL that does not start with `smiles` is ignored here, unlike in `handleURLTwo`.
     */
    @JvmStatic
    fun handleAction(url: String, context: Context?) {
        // A null context or an empty URL ends the call without doing anything.
        if (context == null || StringUtils.isEmpty(url)) {
            return
        }
        if (url.lowercase(Locale.getDefault()).startsWith("smiles")) {
            // get the path after host
            val path = url.substring(url.indexOf("//") + 2)
            val pathWithoutEmpties =
                path.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Every branch below matches by prefix on the lower-cased path, so "partnerlistx"
            // would also take this branch. The first matching branch wins.
            if (path.lowercase(Locale.getDefault())
                    .startsWith("partnerlist")
            ) {
                if (pathWithoutEmpties.size > 1) {
                    // partner with code
                    val partnerCode = pathWithoutEmpties[1]
                    // The `!!` throws `NullPointerException` if `DeepLinkInitializer` has no
                    // interface set. The same applies to every `!!` lookup in this object.
                    val partnerDetailsActivity =
                        DeepLinkInitializer.getInstance().getDeepLinkInitializerInterface()!!
                            .getPartnerDetailsActivity(context)
                    // The extra carries the object's current `source`, not a value passed in by
                    // the caller.
                    partnerDetailsActivity.putExtra(
                        "PERSONALIZATION_EVENT_SOURCE",
                        source
                    )
                    partnerDetailsActivity.putExtra("PARTNER_CODE", partnerCode)
                    context.startActivity(partnerDetailsActivity)
                } else {
                    // route to partners list
                    val intent =
                        DeepLinkInitializer.getInstance().getDeepLinkInitializerInterface()!!
                            .getAllPartnersActivity(context)
                    intent.putExtra("PERSONALIZATION_EVENT_SOURCE", source)
                    context.startActivity(intent)
                }
            } else if (path.lowercase(Locale.getDefault()).startsWith("dealsforyou")) {
                // The "dealsforyou" and "categories" branches open the same categories activity
                // and differ only in the categoryId they pass: 26 here and 9 below.
                val intent =
                    DeepLinkInitializer.getInstance().getDeepLinkInitializerInterface()!!
                        .getCategoriesActivity(context)
                intent.putExtra("PERSONALIZATION_EVENT_SOURCE", source)
                intent.putExtra("categoryId", 26)
                context.startActivity(intent)
            } else if (path.lowercase(Locale.getDefault())
                    .startsWith("smileslifestyle")
            ) {

                // The "smileslifestyle" prefix is fully delegated to
                // `ProcessorUtils.navigateToSmilesSubscription`, with no source passed.
                ProcessorUtils.navigateToSmilesSubscription(context)

            } else if (path.lowercase(Locale.getDefault())
                    .startsWith("categories")
            ) {
                val intent =
                    DeepLinkInitializer.getInstance().getDeepLinkInitializerInterface()!!
                        .getCategoriesActivity(context)
                intent.putExtra("PERSONALIZATION_EVENT_SOURCE", source)
                intent.putExtra("categoryId", 9)
                context.startActivity(intent)
            } else if (path.lowercase(Locale.getDefault())
                    .startsWith("interests")
            ) {
                // The "interests" prefix opens the account interests screen, tagged with the
                // current source.
                val intent =
                    DeepLinkInitializer.getInstance().getDeepLinkInitializerInterface()!!
                        .getAccountInterestsActivity(context)
                intent.putExtra("PERSONALIZATION_EVENT_SOURCE", source)
                context.startActivity(intent)
            } else if (path.lowercase(Locale.getDefault())
                    .startsWith("linkedaccounts") || path
                    .lowercase(
                        Locale.getDefault()
                    )
                    .startsWith("manageaccounts")
            ) {
                // Two prefixes, "linkedaccounts" and "manageaccounts", lead to the same screen.
                // This lookup uses safe calls, so a missing interface gives a null intent and the
                // extra is skipped.
                val linkedIntent: Intent? =
                    DeepLinkInitializer.getInstance().getDeepLinkInitializerInterface()
                        ?.getLinkedAccountsActivity(context)
                linkedIntent?.putExtra("PERSONALIZATION_EVENT_SOURCE", source)
                context.startActivity(linkedIntent)
            } else if (path.lowercase(Locale.getDefault()).startsWith("billpayment")) {
                // Delegates to `openNewBillPayment` with the Etisalat offers tab unselected, so
                // eligibility checks decide which screen opens.
                openNewBillPayment(context, false, source)
            } else if (path.lowercase(Locale.getDefault()).startsWith("settings")) {
                // Two calls run in this order: `gotoHomeActivity` first, then the settings
                // navigation, both with the current source.
                ProcessorUtils.gotoHomeActivity(context, source)
                ProcessorUtils.navigateToSettings(context, source)
            } else if (path.lowercase(Locale.getDefault())
                    .startsWith("couponsandvouchers")
            ) {
                // Same two-step pattern as settings: home first, then the coupons and vouchers
                // navigation.
                ProcessorUtils.gotoHomeActivity(context, source)
                ProcessorUtils.navigateToCouponsVouchers(context, source)
            } else
                handleURLSchema(url, context, null, false, null, null)
        }
    }

    /**
     * Public entry for any URL. `fromDynamicLink` and `mambaClickSource` have defaults, so Kotlin
     * callers may omit them, while `personalizationSource` must always be given. When reached from
     * `handleAction`'s fallback, the interface and personalization source are both null, so
     * `logSourceEvent` logs nothing.
     */
    @JvmStatic
    fun handleURLSchema(
        url: String,
        context: Context?,
        deepLinkInterfaceKt: DeepLinkInterface?,
        fromDynamicLink: Boolean = false,
        personalizationSource: String?,
        mambaClickSource: String? = null
    ) {
        // Stores the flag on the object before routing, because `handleURLTwo` and the processors
        // read the stored value rather than a parameter.
        this.fromDynamicLink = fromDynamicLink
        // A dynamic link opened while the user has chosen guest mode goes only to home, and no
        // processor runs. The `context!!` throws if context is null here, before the null check in
        // `handleURLTwo`.
        if (fromDynamicLink && SharedPreferencesManager.getInstance().isUserSelectedGuestMode) {
            openHome(context!!)
            return
        }

        // Routing happens only after the guest-mode check has passed.
        handleURLTwo(url, context, deepLinkInterfaceKt, personalizationSource, mambaClickSource)
    }

    /**
     * Core dispatcher: tries the processors in order and runs only the first whose `matches`
     * accepts the URL. It stores the returned source, then logs an event named after the first
     * path segment. URLs that are not `smiles` links open as web pages.
     */
    private fun handleURLTwo(
        url: String,
        context: Context?,
        iUtitlity: DeepLinkInterface?,
        personalizationSource: String?,
        mambaClickSource: String?
    ) {
        // Logs the full incoming URL at debug level under the "DeepLinkHelper: " tag.
        Log.d("DeepLinkHelper: ", url)
        // Same guard as `handleAction`: a null context or an empty URL does nothing.
        if (context == null || StringUtils.isEmpty(url)) {
            return
        }
        // Only URLs starting with `smiles` (any case) go through the processor chain. Anything
        // else goes to `openWebPage` in the else branch below.
        if (url.lowercase(Locale.getDefault())
                .startsWith("smiles")
        ) {
            // get the path after host
            val path = url.substring(url.indexOf("//") + 2)
            val pathSegments = path.split("/").toTypedArray()
            // Order decides ownership. When two processors would both match a URL, the one listed
            // earlier handles it, so the position chosen for a new processor matters.
            // `PuzzleResultDLP` is tried before `PuzzlesDLP`, and the filter, info and by-name
            // restaurant processors before `RestaurantDLP`.
            if (InviteDeepLinkProcessor.matches(url)) {
                source = InviteDeepLinkProcessor.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (CategoryDLP.matches(url)) {
                source = CategoryDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (OccasionThemeCategoryDLP.matches(url)) {
                source = OccasionThemeCategoryDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (OccasionThemeDLP.matches(url)) {
                source = OccasionThemeDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (OfferDeeplLinkProcessor.matches(url)) {
                // A few processors, such as this one, `TravelDLP`, `CBDCreditCardDLP`, the chat
                // processors and `IxtaTroDeeplinkProcessor`, also receive the caller's
                // `DeepLinkInterface`, and the argument order varies between them.
                source = OfferDeeplLinkProcessor.execute(iUtitlity, url, fromDynamicLink, context, personalizationSource)
            } else if (EServicesLinkProcessor.matches(url)) {
                source = EServicesLinkProcessor.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (TransactionDLProcessor.matches(url)) {
                source = TransactionDLProcessor.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (NotificationCenterDPL.matches(url)) {
                source = NotificationCenterDPL.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (BillPaymentDLP.matches(url)) {
                source = BillPaymentDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (SmilesSubscriptionDLP.matches(url)) {
                source = SmilesSubscriptionDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (SearchDLP.matches(url)) {
                source = SearchDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (AboutSmilesDLProcessor.matches(url)) {
                source = AboutSmilesDLProcessor.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (WishListDLP.matches(url)) {
                source = WishListDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (CouponAndVoucherDLP.matches(url)) {
                source = CouponAndVoucherDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (PlayAndWinDLP.matches(url)) {
                source = PlayAndWinDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (PuzzleResultDLP.matches(url)) {
                // This processor returns a nullable value, and the Elvis operator keeps the
                // previous `source` when it returns null. The restaurant processors below follow
                // the same pattern.
                source = PuzzleResultDLP.execute(url, fromDynamicLink, context, personalizationSource) ?: source
            } else if (PuzzlesDLP.matches(url)) {
                source = PuzzlesDLP.execute(url, fromDynamicLink, context, personalizationSource) ?: source
            } else if (BadgesDLP.matches(url)) {
                source = BadgesDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (BingoDLP.matches(url)) {
                source = BingoDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (TravelSectionDLP.matches(url)) {
                source = TravelSectionDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (ClearTripDLP.matches(url)) {
                source = ClearTripDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (ServiceMarketDLP.matches(url)) {
                source = ServiceMarketDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (TravelDLP.matches(url)) {
                source = TravelDLP.execute(url, iUtitlity, fromDynamicLink, context, personalizationSource)
            } else if (EShopDLP.matches(url)) {
                source = EShopDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (DevicesDLP.matches(url)) {
                source = DevicesDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (InsuranceDLP.matches(url)) {
                source = InsuranceDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (CBDCreditCardDLP.matches(url)) {
                source = CBDCreditCardDLP.execute(iUtitlity, url, fromDynamicLink, context, personalizationSource)
            } else if (CardGiftDLP.matches(url)) {
                source = CardGiftDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (GiftDLP.matches(url)) {
                source = GiftDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (PointsExchangeDLP.matches(url)) {
                source = PointsExchangeDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (LinkedAccountsDLP.matches(url)) {
                source = LinkedAccountsDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (ContactUsDLP.matches(url)) {
                source = ContactUsDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (FAQDeepLinkProcessor.matches(url)) {
                source = FAQDeepLinkProcessor.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (UserVerifyLinkProcessor.matches(url)) {
                // The result is not stored, so `source` keeps its earlier value after a
                // user-verify link. The same holds for `ChangeMobileNumberLinkProcessor` below.
                UserVerifyLinkProcessor.execute(iUtitlity, url, fromDynamicLink, context, personalizationSource)
            } else if (ChangeEmailLinkProcessor.matches(url)) {
                source = ChangeEmailLinkProcessor.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (ChangeMobileNumberLinkProcessor.matches(url)) {
                ChangeMobileNumberLinkProcessor.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (BecomePartnerLinkProcessor.matches(url)) {
                source = BecomePartnerLinkProcessor.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (SmilesCardLinkProcessor.matches(url)) {
                source = SmilesCardLinkProcessor.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (ManageCardsLinkProcessor.matches(url)) {
                source = ManageCardsLinkProcessor.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (LiveChatLinkProcessor.matches(url)) {
                source = LiveChatLinkProcessor.execute(iUtitlity, url, fromDynamicLink, context, personalizationSource)
            } else if (FoodChatLinkProcessor.matches(url)) {
                source = FoodChatLinkProcessor.execute(iUtitlity, url, fromDynamicLink, context, personalizationSource)
            } else if (ManCityDLP.matches(url)) {
                source = ManCityDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (SmilesExplorerDLP.matches(url)) {
                source = SmilesExplorerDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (RestaurantFilterDLP.matches(url)) {
                // Only the restaurant filter and restaurant processors receive `mambaClickSource`.
                source = RestaurantFilterDLP.execute(url, fromDynamicLink, context, personalizationSource, mambaClickSource) ?: source
            } else if (RestaurantInfoDLP.matches(url)) {
                source = RestaurantInfoDLP.execute(url, fromDynamicLink, context, personalizationSource) ?: source
            } else if (RestaurantByNameDLP.matches(url)) {
                source = RestaurantByNameDLP.execute(url, fromDynamicLink, context, personalizationSource) ?: source
            } else if (RestaurantDLP.matches(url)) {
                source = RestaurantDLP.execute(url, fromDynamicLink, context, personalizationSource, mambaClickSource) ?: source
            } else if (FoodOrderDLP.matches(url)) {
                source = FoodOrderDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (PickupFoodDLP.matches(url)) {
                source = PickupFoodDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (FoodOrderHistoryDLP.matches(url)) {
                source = FoodOrderHistoryDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (PartnerOffersDLP.matches(url)) {
                source = PartnerOffersDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (BogoTermsDLP.matches(url)) {
                source = BogoTermsDLP.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (PartnerListDeeplinkProcessor.matches(url)) {
                source = PartnerListDeeplinkProcessor.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (SettingsDeeplinkProcessor.matches(url)) {
                source = SettingsDeeplinkProcessor.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (IxtaTroDeeplinkProcessor.matches(url)) {
                source = IxtaTroDeeplinkProcessor.execute(iUtitlity, url, fromDynamicLink, context, personalizationSource)
            } else if (OrderTrackingDeeplinkProcessor.matches(url)) {
                source = OrderTrackingDeeplinkProcessor.execute(url, fromDynamicLink, context, personalizationSource)
            } else if (DealsForYouLinkProcessor.matches(url)) {
                source = DealsForYouLinkProcessor.execute(url, fromDynamicLink, context, personalizationSource)
            }else if(TopBrandsDLP.matches(url)){
                source = TopBrandsDLP.execute(url, fromDynamicLink, context, personalizationSource)
            }else if(CollectionsDLP.matches(url)){
                source = CollectionsDLP.execute(url, fromDynamicLink, context, personalizationSource)
            }
            else if(PartnerDetailsDLP.matches(url)){
                source = PartnerDetailsDLP.execute(url, fromDynamicLink, context, personalizationSource)
            }

            else {
                if (path.lowercase(Locale.getDefault())
                        .startsWith("appdownload") && pathSegments.size > 1 && fromDynamicLink
                ) {
                    source = pathSegments[1]
                }
            }
            // The event is logged for every `smiles` URL, matched or not. Its name uses the
            // explicit personalization source if one was given, else the current `source`: for
            // example, "offer" with source "app" gives "offer_app".
            if (pathSegments.isNotEmpty())
                logSourceEvent(iUtitlity, pathSegments[0], personalizationSource ?: source, Bundle())
        } else {
            // A non-`smiles` URL is handed to the system viewer through `openWebPage`.
            openWebPage(context, url)
        }
    }

    /**
     * Sends a Firebase event named `eventTag` + "_" + `source` through the interface. With a null
     * interface nothing is logged.
     */
    private fun logSourceEvent(
        deepLinkInterface: DeepLinkInterface?,
        eventTag: String,
        source: String,
        bundle: Bundle
    ) {
        deepLinkInterface?.logFirebaseEvent(eventTag + "_" + source, bundle)
    }

    /**
     * Chooses between two CBD card activities based on the stored new-flow flag, then starts the
     * chosen one tagged with the given source. The `!!` throws if the interface or the returned
     * intent is null.
     */
    @JvmStatic
    fun openCBDActivity(activityContext: Context, personalizationSource: String?) {
        val intent: Intent
        if (SharedPreferencesManager.getInstance().isCBDNewFlowFlag) {
            intent =
                DeepLinkInitializer.getInstance().getDeepLinkInitializerInterface()?.getCBDCardActivity(activityContext)!!
        } else {
            intent =
                DeepLinkInitializer.getInstance().getDeepLinkInitializerInterface()?.getCBDCreditCardActivity(activityContext)!!
        }
        intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource)
        activityContext.startActivity(intent)
    }

    /**
     * Under the new flow, starts the CBD card activity with the user details response and the
     * object's current `source`. Otherwise it shows the given bottom sheet, or does nothing when
     * the sheet is null.
     */
    @JvmStatic
    fun openCBDActivityOrBottomSheet(
        activityContext: Context,
        fragmentManager: FragmentManager,
        userCBDDetailsResponse: UserCBDDetailsResponse?,
        cbdCreditCardSheetDialog: BottomSheetDialogFragment?
    ) {
        val intent: Intent
        if (SharedPreferencesManager.getInstance().isCBDNewFlowFlag) {
            intent =
                DeepLinkInitializer.getInstance().getDeepLinkInitializerInterface()?.getCBDCardActivity(activityContext)!!
            intent.putExtra("extra_cbd_card", userCBDDetailsResponse)
            intent.putExtra("PERSONALIZATION_EVENT_SOURCE", source)
            activityContext.startActivity(intent)
        } else {
            if (cbdCreditCardSheetDialog != null) {
                // The fragment tag is the sheet's simple class name, so the tag is always the same
                // for a given sheet class.
                val className = cbdCreditCardSheetDialog.javaClass.simpleName
                cbdCreditCardSheetDialog.show(fragmentManager, className)
            }
        }
    }


    /**
     * Opens the food ordering screen with categoryId 17. The source defaults to "app" but can be
     * passed as null explicitly.
     */
    @JvmStatic
    fun openFoodOrderHomeScreen(context: Context, source: String? = "app") {
        val intent =
            DeepLinkInitializer.getInstance().getDeepLinkInitializerInterface()?.getNewOrderFoodScreen(context)!!
        intent.putExtra("PERSONALIZATION_EVENT_SOURCE", source)
        intent.putExtra("categoryId", 17)
        context.startActivity(intent)
    }

    /**
     * Used by the guest-mode dynamic-link path in `handleURLSchema`, which passes no source, so
     * "app" is sent there.
     */
    @JvmStatic
    fun openHome(context: Context, source: String? = "app") {
        val homeIntent =
            DeepLinkInitializer.getInstance().getDeepLinkInitializerInterface()!!.getHomeActivity(context)
        homeIntent.putExtra("PERSONALIZATION_EVENT_SOURCE", source)
        context.startActivity(homeIntent)
    }

    /**
     * Picks between two screens. If `checkNonEligibleFeatures` reports either "et_bill_recharge"
     * or "customized_etisalat_offers", the non-Etisalat offers activity opens. Otherwise the bill
     * payment and offers activity opens with categoryId 8 and the tab flag.
     */
    @JvmStatic
    fun openNewBillPayment(
        context: Context,
        selectEtisalatOffersTab: Boolean,
        source: String = "app"
    ) {
        if (SharedPreferencesManager.getInstance()
                .checkNonEligibleFeatures("et_bill_recharge") || SharedPreferencesManager.getInstance()
                .checkNonEligibleFeatures("customized_etisalat_offers")
        ) {
            openNonEtisalatOffersActivity(context, source)
        } else {
            val billPaymentAndOfferActivity =
                DeepLinkInitializer.getInstance().getDeepLinkInitializerInterface()!!
                    .getBillPaymentAndOffersActivity(context)
            billPaymentAndOfferActivity.putExtra("PERSONALIZATION_EVENT_SOURCE", source)
            billPaymentAndOfferActivity.putExtra("categoryId", 8)
            billPaymentAndOfferActivity.putExtra(
                "etisalatOffersCategory",
                selectEtisalatOffersTab
            )
            context.startActivity(billPaymentAndOfferActivity)
        }

    }

    /**
     * Same screen and categoryId 17 as `openFoodOrderHomeScreen`, with `EXTRA_PICKUP_FOOD` set to
     * true. Unlike that method, the source here is required and non-null.
     */
    @JvmStatic
    fun openPickupFoodHomeScreen(context: Context, source: String) {
        val intent =
            DeepLinkInitializer.getInstance().getDeepLinkInitializerInterface()?.getNewOrderFoodScreen(context)!!
        intent.putExtra("PERSONALIZATION_EVENT_SOURCE", source)
        intent.putExtra("categoryId", 17)
        intent.putExtra("EXTRA_PICKUP_FOOD", true)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openSmilesExplorerScreen(
        context: Context,
        categoryId: Int,
        isOpenPlatinumTicket: Boolean,
        source: String?,
    ) {
        // Uses safe calls, so a missing interface or a null intent means nothing is started and no
        // exception is thrown.
        val smilesExplorerIntent =
            DeepLinkInitializer.getInstance().getDeepLinkInitializerInterface()?.getSmilesExplorerActivity(context)
        if (smilesExplorerIntent != null) {
            // Only `ActivityNotFoundException` from starting the activity is caught and printed,
            // and the call then returns normally.
            try {
                smilesExplorerIntent.putExtra(
                    "platinumUserFreeTicketScreen",
                    isOpenPlatinumTicket
                )
                smilesExplorerIntent.putExtra(
                    "PERSONALIZATION_EVENT_SOURCE",
                    source
                )
                smilesExplorerIntent.putExtra("categoryId", categoryId)
                context.startActivity(smilesExplorerIntent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    fun openNonEtisalatOffersActivity(context: Context, source: String) {
        val nonEtisalatOffersActivity =
            DeepLinkInitializer.getInstance().getDeepLinkInitializerInterface()
                ?.getNonEtisalatOffersActivity(context)!!
        nonEtisalatOffersActivity.putExtra("PERSONALIZATION_EVENT_SOURCE", source)
        context.startActivity(nonEtisalatOffersActivity)
    }

    /**
     * Opens a URL with an `ACTION_VIEW` intent for whatever app handles it. Any exception,
     * including a missing handler, is printed and swallowed, and a null context makes the call a
     * no-op.
     */
    @JvmStatic
    fun openWebPage(context: Context?, url: String?) {
        try {
            // Null or empty URLs return early, inside the try.
            if (url.isNullOrEmpty()) return
            var url = url
            if (!url.lowercase(Locale.getDefault()).startsWith("http")) {
                if (!url.lowercase(Locale.getDefault()).startsWith("https")) {
                    url = "http://$url"
                }
            }
            val webpage: Uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, webpage)
            // Tags the view intent with the object's current `source`, the last value a processor
            // stored.
            intent.putExtra("PERSONALIZATION_EVENT_SOURCE", source)
            context?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun openWebViewActivity(context: Context?, url: String?) {
        var url = url
        try {
            if (url.isNullOrEmpty()) return

            if (!url.lowercase(Locale.getDefault()).startsWith("http")) {
                if (!url.lowercase(Locale.getDefault()).startsWith("https")) {
                    url = "http://$url"
                }
            }
            var intent: Intent? = null
            // With a null context the method returns without starting anything.
            if (context != null) {
                intent =
                    DeepLinkInitializer.getInstance().getDeepLinkInitializerInterface()
                        ?.getWebViewActivity(context)
                intent!!.putExtra("EXTRA_WEB_VIEW_URL", url)
                context.startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * True when the URL matches any of `FoodOrderDLP`, `PickupFoodDLP` or
     * `IxtaTroDeeplinkProcessor`, tested in that order; false for everything else, including
     * non-`smiles` URLs unless one of those processors accepts them.
     */
    fun isLocationDependentPlatform(url: String): Boolean {
        return if (FoodOrderDLP.matches(url)) {
            true
        } else if (PickupFoodDLP.matches(url)) {
            true
        } else IxtaTroDeeplinkProcessor.matches(url)
    }

}
