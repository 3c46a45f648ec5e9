/*
 * Maps each deep-link destination to an explicit Intent that names the activity by its fully
 * qualified class name through screen(). The package comes from the given context, or from
 * APP_PACKAGE when the context is null. Only the login factory adds flags. Two members return new
 * bottom-sheet fragments instead of intents. Each call builds a new object and adds no extras, so
 * callers attach whatever data the target screen reads.
 */
package ae.quavivik.smiles.control.initializehelpers

import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInitializerInterface
import ae.quavivik.smiles.core.models.interfaces.IxtaTroBottomSheetListener
import ae.quavivik.smiles.kt.utility.IxtaTroBottomSheet
import ae.quavivik.smiles.ui.guest.BottomSheetGuest

import android.content.Context
import android.content.Intent

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The application id: every screen below is a component of this package. */
private const val APP_PACKAGE = "ae.quavivik.smiles"

/**
 * An explicit Intent for one of the app's activities, named by class so that the deep-link and UI
 * modules reach every screen without this file depending on each feature's classes. A fresh
 * Intent each time; callers add their extras. A null context (allowed by some callers) is fine.
 */
internal fun screen(context: Context?, className: String): Intent =
    Intent().setClassName(context?.packageName ?: APP_PACKAGE, className)

/**
 * The deep-link module's factories: each returns the screen (or sheet) its name gives.
 */
class DeepLinkInitializeHelper : DeepLinkInitializerInterface {

    // Because the class is given as a string, a moved or renamed activity is not caught when
    // compiling. startActivity then throws ActivityNotFoundException, since the component is not
    // declared in the manifest.
    override fun getHomeActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.newhome.NewHomeActivity")

    override fun getAccountInterestsActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.settings.AccountInterestsActivity")

    // No FLAG_ACTIVITY_NEW_TASK is set here. A caller that starts this intent from a non-activity
    // context must add that flag, as getNumberActivityWithClearFlag does for its own screen.
    override fun getSmilesShopActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.smilesshop.SmilesShopActivity")

    // The context may be null, and the package then falls back to APP_PACKAGE. This targets a
    // different class from getCBDCreditCardActivity below.
    override fun getCBDCardActivity(context: Context?): Intent =
        screen(context, "ae.quavivik.smiles.kt.presentation.cbdcreditcard.CBDCardActivity")

    // The class name must match the declared name exactly, including the underscore in devices_tab
    // and the letter case.
    override fun getDevicesTabCategoriesActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.devices.devices_tab.DevicesTabCategoriesActivity")

    override fun getCBDCreditCardActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.cbdcreditcard.CBDCreditCardActivity")

    // With a null context the intent still carries the app package. Nothing here reads the context
    // beyond its package name.
    override fun getVoucherActivity(context: Context?): Intent =
        screen(context, "ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.VoucherActivity")

    override fun getBillPaymentDetailsActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.kt.presentation.billpayment.BillPaymentDetailsActivity")

    override fun getFAQDetailsActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.helpandsupport.FAQDetailsActivity")

    override fun getFAQActivity(context: Context?): Intent =
        screen(context, "ae.quavivik.smiles.helpandsupport.FAQActivity")

    override fun getSmilesExplorerActivity(context: Context?): Intent =
        screen(context, "ae.quavivik.smiles.smilesexplorer.ui.SmilesExplorerActivity")

    override fun getTermsConditionsActivity(context: Context?): Intent =
        screen(context, "ae.quavivik.smiles.kt.presentation.termsandconditions.TermsConditionsActivity")

    override fun getAboutSmilesActivity(context: Context?): Intent =
        screen(context, "ae.quavivik.smiles.kt.presentation.about.AboutSmilesActivity")

    override fun getInviteFriendsActivity(context: Context?): Intent =
        screen(context, "ae.quavivik.smiles.invitefriends.InviteFriendsActivity")

    override fun getGiftReceivedActivity(context: Context?): Intent =
        screen(context, "ae.quavivik.smiles.gifting.GiftReceivedActivity")

    override fun getChangeEmailActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.settings.ChangeEmailActivity")

    // This is distinct from getNewSmileSubscriptionActivity, which targets
    // subscriptions.ui.NewSmileSubscriptionActivity.
    override fun getSmileSubscriptionActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.smilessubscription.SmilesSubscriptionActivity")

    override fun getSpecialOfferSubscriptionActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.kt.presentation.smilesubscription.specialoffersubscription.SpecialOfferSubscriptionActivity")

    override fun getHelpAndSupportActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.helpandsupport.HelpAndSupportActivity")

    // After a logout: the number (login) screen as the only task.
    override fun getNumberActivityWithClearFlag(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.login.ui.login.LoginActivity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

    override fun getManageCardsActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.kt.presentation.settings.ManageCardsActivity")

    override fun getAllPartnersActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.partners.AllPartnersActivity")

    override fun getPlayWinActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.playwin.PlayWinActivity")

    // This is a separate activity in the same playwin package as getPlayWinActivity. Each factory
    // opens only its own screen.
    override fun getRaffleResultsActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.playwin.RaffleResultsActivity")

    override fun getTravelActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.travel.TravelActivity")

    override fun getHomeOffersActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.offers.HomeOffersActivity")

    // This targets insurance.InsuranceActivity, a different class from InsuranceActivityV2, which
    // extends CategoriesActivity.
    override fun getInsuranceActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.insurance.InsuranceActivity")

    override fun getTransactionsActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.transactions.TransactionsActivity")

    override fun getPartnerOffersActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.partneroffers.PartnerOffersActivity")

    override fun getPartnerDetailsActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.partnerdetails.PartnerDetailsActivity")

    override fun getFilteredRestaurantListActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.mamba.landingpage.FilteredRestaurantListActivity")

    // Adding and updating a location are separate V2 activities of the address book, as is the
    // location-access screen below.
    override fun getAddUserLocationActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.addressbook.ui.UserLocationActivityV2")

    override fun getUpdateUserLocationActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.addressbook.ui.UpdateUserLocationActivityV2")

    // The return type is nullable, yet screen() always returns an Intent, so this factory and the
    // next three never return null.
    override fun getNonEtisalatOffersActivity(context: Context?): Intent? =
        screen(context, "ae.quavivik.smiles.home.NonEtisalatOffersActivity")

    override fun getLinkedAccountsActivity(context: Context?): Intent? =
        screen(context, "ae.quavivik.smiles.settings.LinkedAccountsActivity")

    override fun getHealthActivity(context: Context?): Intent? =
        screen(context, "ae.quavivik.smiles.ehealth.ui.EhealthActivity")

    override fun getSmilesSubscriptionPartnerActivity(context: Context?): Intent? =
        screen(context, "ae.quavivik.smiles.kt.presentation.smilesubscription.subscriptionpartner.SmilesSubscriptionPartnerActivity")

    // This is the only ManCity factory that accepts a null context. The four after it require a
    // non-null context.
    override fun getManCityActivity(context: Context?): Intent =
        screen(context, "ae.quavivik.smiles.mancity.ManCityActivity")

    override fun getManCityLatestUpdateActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.mancity.ManCityLatestUpdatesActivity")

    override fun getManCityMerchActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.mancity.ManCityMerchStoreActivity")

    override fun getManCityInviteFriendsActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.mancity.ManCityInviteFriendsActivity")

    override fun getManCityTicketsActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.mancity.ManCityBuyTicketsActivity")

    override fun getLiveChatActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.livechat.LiveChatActivity")

    // This is a separate activity from getLiveChatActivity in the same livechat package.
    override fun getLiveChatWebViewActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.livechat.LiveChatWebViewActivity")

    override fun getBillPaymentAndOffersActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.billpaymentandoffers.BillPaymentAndOffersActivity")

    override fun getLocationAccessActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.addressbook.ui.LocationAccessActivityV2")

    override fun getWebViewActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.ui.webview.WebViewActivity")

    override fun getNotificationActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.notifications.NotificationsActivity")

    // CategoriesActivity reads the PERSONALIZATION_EVENT_SOURCE extra and treats a missing extra
    // as "app". This factory never sets that extra, so the caller must add it.
    override fun getCategoriesActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.categories.CategoriesActivity")

    override fun getRestaurantDetailsActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.mamba.restaurantdetails.RestaurantDetailsActivity")

    override fun getNewSmileSubscriptionActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.subscriptions.ui.NewSmileSubscriptionActivity")

    override fun getYoutubeActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.ui.videotutorial.videoplayer.YoutubePlayerActivity")

    override fun getBecomePartnerActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.becomepartner.BecomePartnerActivity")

    override fun getTravelPartnerWebActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.travel.TravelPartnerWebActivity")

    // This builds the same target as getFoodOrderHomeActivity, so both factories open
    // FoodOrderHomeActivity.
    override fun getNewOrderFoodScreen(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.foodorder.FoodOrderHomeActivity")

    override fun getFoodOrderHomeActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.foodorder.FoodOrderHomeActivity")

    override fun getFoodOrderHistoryActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.mamba.orderhistory.OrderHistoryActivity")

    // This targets the V2 tracking activity in foodorder.ordertrackingv2.
    override fun getOrderTrackingActivityV2(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.foodorder.ordertrackingv2.OrderTrackingV2Activity")

    override fun getOfferDetailsActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.kt.presentation.offerdetails.OfferDetailsActivity")

    override fun getHomeSearchActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.kt.presentation.homepagesearch.HomeSearchActivity")

    override fun getSmilesCardActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.kt.presentation.smilescard.SmilesCardActivity")

    override fun getMembershipLandingPageActivity(context: Context): Intent =
        screen(context, "ae.quavivik.smiles.blockchain.landing.MembershipLandingPageActivity")

    // All five arguments pass unchanged to IxtaTroBottomSheet.newInstance, and each call creates a
    // new fragment. The caller shows the fragment through a fragment manager, as
    // CategoriesActivity does for the guest sheet.
    override fun getIxtaTroBottomSheet(
        title: String,
        msg: String,
        confirmButtonText: String,
        cancelButtonText: String,
        listener: IxtaTroBottomSheetListener
    ): BottomSheetDialogFragment =
        IxtaTroBottomSheet.newInstance(title, msg, confirmButtonText, cancelButtonText, listener)

    // A getter: a new sheet on each read.
    override val guestLoginBottomSheet: BottomSheetDialogFragment
        get() = BottomSheetGuest.newInstance()
}
