/*
 * Defines the contract through which deep-link code gets navigation targets without depending on
 * concrete screens. Nearly every member takes a Context and returns an Intent for one screen; two
 * members return bottom sheet fragments instead. ProcessorUtils reaches it through
 * DeepLinkInitializer.instance.deepLinkInitializerInterface, adding extras to the Intent from
 * getNewSmileSubscriptionActivity before starting it. Some methods accept a nullable Context and
 * four return a nullable Intent, so callers of those must handle null.
 */
package ae.quavivik.smiles.core.deeplink.interfaces

import ae.quavivik.smiles.core.models.interfaces.IxtaTroBottomSheetListener
import android.content.Context
import android.content.Intent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

interface DeepLinkInitializerInterface {
    fun getHomeActivity(context: Context): Intent
    fun getAccountInterestsActivity(context: Context): Intent
    fun getSmilesShopActivity(context: Context): Intent
    /**
     * The Context here is nullable; the interface leaves the handling of a null context to each
     * implementation.
     */
    fun getCBDCardActivity(context: Context?): Intent
    fun getDevicesTabCategoriesActivity(context: Context): Intent
    fun getCBDCreditCardActivity(context: Context): Intent
    fun getVoucherActivity(context: Context?): Intent
    fun getBillPaymentDetailsActivity(context: Context): Intent
    fun getFAQDetailsActivity(context: Context): Intent
    fun getFAQActivity(context: Context?): Intent
    fun getSmilesExplorerActivity(context: Context?): Intent
    fun getTermsConditionsActivity(context: Context?): Intent
    fun getAboutSmilesActivity(context: Context?): Intent
    fun getInviteFriendsActivity(context: Context?): Intent
    fun getGiftReceivedActivity(context: Context?): Intent
    fun getChangeEmailActivity(context: Context): Intent
    /**
     * This method is separate from getNewSmileSubscriptionActivity; only the latter is used by
     * ProcessorUtils.
     */
    fun getSmileSubscriptionActivity(context: Context): Intent
    fun getSpecialOfferSubscriptionActivity(context: Context): Intent
    fun getHelpAndSupportActivity(context: Context): Intent
    fun getNumberActivityWithClearFlag(context: Context): Intent
    fun getManageCardsActivity(context: Context): Intent
    fun getAllPartnersActivity(context: Context): Intent
    fun getPlayWinActivity(context: Context): Intent
    fun getRaffleResultsActivity(context: Context): Intent
    fun getTravelActivity(context: Context): Intent
    fun getHomeOffersActivity(context: Context): Intent
    fun getInsuranceActivity(context: Context): Intent
    fun getTransactionsActivity(context: Context): Intent
    fun getPartnerOffersActivity(context: Context): Intent
    fun getPartnerDetailsActivity(context: Context): Intent
    fun getFilteredRestaurantListActivity(context: Context): Intent
    fun getAddUserLocationActivity(context: Context): Intent
    fun getUpdateUserLocationActivity(context: Context): Intent
    /**
     * This method and the three after it return Intent?, so callers must check for null before
     * calling startActivity.
     */
    fun getNonEtisalatOffersActivity(context: Context?): Intent?
    fun getLinkedAccountsActivity(context: Context?): Intent?
    fun getHealthActivity(context: Context?): Intent?
    fun getSmilesSubscriptionPartnerActivity(context: Context?): Intent?
    fun getManCityActivity(context: Context?): Intent
    fun getManCityLatestUpdateActivity(context: Context): Intent
    fun getManCityMerchActivity(context: Context): Intent
    fun getManCityInviteFriendsActivity(context: Context): Intent
    fun getManCityTicketsActivity(context: Context): Intent
    fun getLiveChatActivity(context: Context): Intent
    fun getLiveChatWebViewActivity(context: Context): Intent
    fun getBillPaymentAndOffersActivity(context: Context): Intent
    fun getLocationAccessActivity(context: Context): Intent
    fun getWebViewActivity(context: Context): Intent
    /**
     * Returns a fragment rather than an Intent, so the caller must show it itself; the four texts
     * and the listener are handed straight to the implementation.
     */
    fun getIxtaTroBottomSheet(title: String, msg: String, confirmButtonText: String, cancelButtonText: String, listener: IxtaTroBottomSheetListener): BottomSheetDialogFragment
    /**
     * Exposed as a property, so callers can read it without supplying a Context.
     */
    val guestLoginBottomSheet: BottomSheetDialogFragment
    fun getNotificationActivity(context: Context): Intent
    fun getCategoriesActivity(context: Context): Intent
    fun getRestaurantDetailsActivity(context: Context): Intent
    /**
     * ProcessorUtils fills this Intent with OFFER_ID_KEY, EXPIRY_KEY, PROMO_CODE_KEY or source
     * extras, depending on the overload.
     */
    fun getNewSmileSubscriptionActivity(context: Context): Intent
    fun getYoutubeActivity(context: Context): Intent
    fun getBecomePartnerActivity(context: Context) : Intent
    fun getTravelPartnerWebActivity(context: Context) : Intent

    /**
     * This method and the three after it cover food-ordering screens.
     */
    fun getNewOrderFoodScreen(context: Context) : Intent
    fun getFoodOrderHomeActivity(context: Context) : Intent
    fun getFoodOrderHistoryActivity(context: Context): Intent
    fun getOrderTrackingActivityV2(context: Context): Intent
    fun getOfferDetailsActivity(context: Context): Intent
    fun getHomeSearchActivity(context: Context): Intent
    fun getSmilesCardActivity(context: Context): Intent
    fun getMembershipLandingPageActivity(context: Context): Intent
}
