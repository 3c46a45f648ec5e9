/*
 * Resolves Android data-binding requests for this module's layouts. A layout resource id is
 * translated to a dense internal id from 1 to 132, the root view's tag is checked against one
 * expected string, and the matching binding class is constructed. getDataBinder splits the
 * internal ids into blocks of 50 and hands each block to one of three switch methods, so the
 * constant values, the lookup table and the placement of each case must agree. Reverse lookups
 * turn a tag string back into a layout resource id, and a numeric binding property id into its
 * name, each through a static table built on first use. collectDependencies supplies further
 * mappers, and a null result means a request is not handled here.
 */
package ae.quavivik.smiles;

import ae.quavivik.smiles.databinding.ActivityAboutBindingImpl;
import ae.quavivik.smiles.databinding.ActivityBarcodeZoomBindingImpl;
import ae.quavivik.smiles.databinding.ActivityBillCheckoutktBindingImpl;
import ae.quavivik.smiles.databinding.ActivityBillPartialPaymentKtBindingImpl;
import ae.quavivik.smiles.databinding.ActivityBillPaymentDetailsKtBindingImpl;
import ae.quavivik.smiles.databinding.ActivityBillPaymentSummaryBindingImpl;
import ae.quavivik.smiles.databinding.ActivityBogoSubsPaymentStatusBindingImpl;
import ae.quavivik.smiles.databinding.ActivityCbdCardBindingImpl;
import ae.quavivik.smiles.databinding.ActivityDeleteAccountFeedbackBindingImpl;
import ae.quavivik.smiles.databinding.ActivityDeleteAccountFirstBindingImpl;
import ae.quavivik.smiles.databinding.ActivityDeleteAccountSuccessBindingImpl;
import ae.quavivik.smiles.databinding.ActivityDevicesLimitBindingImpl;
import ae.quavivik.smiles.databinding.ActivityDiscountSummaryBindingImpl;
import ae.quavivik.smiles.databinding.ActivityEditProfileBindingImpl;
import ae.quavivik.smiles.databinding.ActivityGetFoodOrderSupportBindingImpl;
import ae.quavivik.smiles.databinding.ActivityHomeSearchBindingImpl;
import ae.quavivik.smiles.databinding.ActivityLifeTimeSavingBindingImpl;
import ae.quavivik.smiles.databinding.ActivityManageCardsBindingImpl;
import ae.quavivik.smiles.databinding.ActivityManageSubscriptionBindingImpl;
import ae.quavivik.smiles.databinding.ActivityNewHomeBindingImpl;
import ae.quavivik.smiles.databinding.ActivityPaymentListBindingImpl;
import ae.quavivik.smiles.databinding.ActivityProfileBindingImpl;
import ae.quavivik.smiles.databinding.ActivityPromoCodeTermsConditionBindingImpl;
import ae.quavivik.smiles.databinding.ActivitySmilesCardBindingImpl;
import ae.quavivik.smiles.databinding.ActivitySmilesSubscriptionPartnerBindingImpl;
import ae.quavivik.smiles.databinding.ActivitySmilesSubscriptionSummaryBindingImpl;
import ae.quavivik.smiles.databinding.ActivitySpecialOfferSubscriptionBindingImpl;
import ae.quavivik.smiles.databinding.ActivitySpinRewardListBindingImpl;
import ae.quavivik.smiles.databinding.ActivitySpinWheelBindingImpl;
import ae.quavivik.smiles.databinding.ActivitySplashBindingImpl;
import ae.quavivik.smiles.databinding.ActivitySubcriptionCancelBindingImpl;
import ae.quavivik.smiles.databinding.ActivitySubscriptionCancelReasonBindingImpl;
import ae.quavivik.smiles.databinding.ActivitySubscriptionPartialPaymentKtBindingImpl;
import ae.quavivik.smiles.databinding.ActivityUpdateBindingImpl;
import ae.quavivik.smiles.databinding.ActivityVoucherPartialPaymentBindingImpl;
import ae.quavivik.smiles.databinding.ActivityVoucherPaymentListBindingImpl;
import ae.quavivik.smiles.databinding.ActivityVoucherSummaryBindingImpl;
import ae.quavivik.smiles.databinding.AppBarEditProfileBindingImpl;
import ae.quavivik.smiles.databinding.AppBarLayoutBindingImpl;
import ae.quavivik.smiles.databinding.AppBarLayoutNoBackBindingImpl;
import ae.quavivik.smiles.databinding.AppBarLayoutSmilesCardBindingImpl;
import ae.quavivik.smiles.databinding.AppBarProfileBindingImpl;
import ae.quavivik.smiles.databinding.BottomSheetCancelConfirmBindingImpl;
import ae.quavivik.smiles.databinding.BottomSheetConfirmPlayBindingImpl;
import ae.quavivik.smiles.databinding.BottomSheetDeleteAccountBindingImpl;
import ae.quavivik.smiles.databinding.BottomSheetFoodItemRatingBindingImpl;
import ae.quavivik.smiles.databinding.BottomSheetFoodorderRatingBindingImpl;
import ae.quavivik.smiles.databinding.BottomSheetGameRuleBindingImpl;
import ae.quavivik.smiles.databinding.BottomSheetGenericBindingImpl;
import ae.quavivik.smiles.databinding.BottomSheetGenericRatingBindingImpl;
import ae.quavivik.smiles.databinding.BottomSheetOrderRatingSummaryBindingImpl;
import ae.quavivik.smiles.databinding.BottomSheetPopularRestaurantsBindingImpl;
import ae.quavivik.smiles.databinding.BottomSheetSpinAgainBindingImpl;
import ae.quavivik.smiles.databinding.BottomSheetSubscriptionCancelConfirmationBindingImpl;
import ae.quavivik.smiles.databinding.BottomSheetVoucherRedirectBindingImpl;
import ae.quavivik.smiles.databinding.FragmentBenefitsBindingImpl;
import ae.quavivik.smiles.databinding.FragmentDetailsMapBindingImpl;
import ae.quavivik.smiles.databinding.FragmentDialogPreviewImageBindingImpl;
import ae.quavivik.smiles.databinding.FragmentFavouriteRestaurantBindingImpl;
import ae.quavivik.smiles.databinding.FragmentFoodMenuBindingImpl;
import ae.quavivik.smiles.databinding.FragmentHowItWorksBindingImpl;
import ae.quavivik.smiles.databinding.FragmentHowItWorksDialogBindingImpl;
import ae.quavivik.smiles.databinding.FragmentLifeSavingListingBindingImpl;
import ae.quavivik.smiles.databinding.FragmentOfferLocationsBindingImpl;
import ae.quavivik.smiles.databinding.FragmentPaymentListBindingImpl;
import ae.quavivik.smiles.databinding.FragmentProfileBindingImpl;
import ae.quavivik.smiles.databinding.FragmentSearchOffersBindingImpl;
import ae.quavivik.smiles.databinding.FragmentSerachGroceriesBindingImpl;
import ae.quavivik.smiles.databinding.FragmentShortcutsBindingImpl;
import ae.quavivik.smiles.databinding.FragmentSmilesCardBindingImpl;
import ae.quavivik.smiles.databinding.FragmentSmilesSubscriptionBindingImpl;
import ae.quavivik.smiles.databinding.FragmentTermsConditionsBindingImpl;
import ae.quavivik.smiles.databinding.GamificationBannerFragmentBindingImpl;
import ae.quavivik.smiles.databinding.GiftCardLayoutBindingImpl;
import ae.quavivik.smiles.databinding.ItemOrderTrackingRatingBindingImpl;
import ae.quavivik.smiles.databinding.LayoutMambaErrorViewBindingImpl;
import ae.quavivik.smiles.databinding.ListItemDeleteAccountFirstBindingImpl;
import ae.quavivik.smiles.databinding.ListItemDeleteAccountOptionBindingImpl;
import ae.quavivik.smiles.databinding.PartnersHorizontalListItemBindingImpl;
import ae.quavivik.smiles.databinding.PaymentResultLayoutNewBindingImpl;
import ae.quavivik.smiles.databinding.RowAmountBindingImpl;
import ae.quavivik.smiles.databinding.RowAmountPaidSubscriptionBindingImpl;
import ae.quavivik.smiles.databinding.RowBenifitsBindingImpl;
import ae.quavivik.smiles.databinding.RowBulletedTextBindingImpl;
import ae.quavivik.smiles.databinding.RowCashbackItemDetailBindingImpl;
import ae.quavivik.smiles.databinding.RowCbdCardBenefitsBindingImpl;
import ae.quavivik.smiles.databinding.RowDealBindingImpl;
import ae.quavivik.smiles.databinding.RowDealOldBindingImpl;
import ae.quavivik.smiles.databinding.RowDealVoucherValueBindingImpl;
import ae.quavivik.smiles.databinding.RowDiscountValueBindingImpl;
import ae.quavivik.smiles.databinding.RowDynamicVoucherValueBindingImpl;
import ae.quavivik.smiles.databinding.RowExploreAroundBindingImpl;
import ae.quavivik.smiles.databinding.RowFoodItemRatingBindingImpl;
import ae.quavivik.smiles.databinding.RowFoodOrderRatingLayoutBindingImpl;
import ae.quavivik.smiles.databinding.RowHomeFoodSearchBindingImpl;
import ae.quavivik.smiles.databinding.RowHomeGroceriesSearchBindingImpl;
import ae.quavivik.smiles.databinding.RowHomeSearchVoucherBindingImpl;
import ae.quavivik.smiles.databinding.RowLifeSavingsItemBindingImpl;
import ae.quavivik.smiles.databinding.RowLifeStyleLinkedOfferKtBindingImpl;
import ae.quavivik.smiles.databinding.RowOfferPaymentHeaderBindingImpl;
import ae.quavivik.smiles.databinding.RowOfferPaymentMethodBindingImpl;
import ae.quavivik.smiles.databinding.RowOnlinePaymentHeaderBindingImpl;
import ae.quavivik.smiles.databinding.RowOsmSearchPlaceBindingImpl;
import ae.quavivik.smiles.databinding.RowPageProgressOrderHistoryBindingImpl;
import ae.quavivik.smiles.databinding.RowPaymentDetailsktBindingImpl;
import ae.quavivik.smiles.databinding.RowPaymentListBindingImpl;
import ae.quavivik.smiles.databinding.RowPlaceBindingImpl;
import ae.quavivik.smiles.databinding.RowPopularRestaurantBindingImpl;
import ae.quavivik.smiles.databinding.RowRestaurantOfferPromoBindingImpl;
import ae.quavivik.smiles.databinding.RowRestaurantOfferPromoDescriptionBindingImpl;
import ae.quavivik.smiles.databinding.RowSearchCategoryBindingImpl;
import ae.quavivik.smiles.databinding.RowSearchRecentsBindingImpl;
import ae.quavivik.smiles.databinding.RowSearchTrendingBindingImpl;
import ae.quavivik.smiles.databinding.RowShortcutKtBindingImpl;
import ae.quavivik.smiles.databinding.RowSmilesSubscribeOfferValueBindingImpl;
import ae.quavivik.smiles.databinding.RowSpinRewardBindingImpl;
import ae.quavivik.smiles.databinding.RowVoucherValueBindingImpl;
import ae.quavivik.smiles.databinding.ScratchAndWinBannerBindingImpl;
import ae.quavivik.smiles.databinding.SpinWheelBannerBindingImpl;
import ae.quavivik.smiles.databinding.SpinWheelGameRuleItemBindingImpl;
import ae.quavivik.smiles.databinding.TreasureChestBannerBindingImpl;
import ae.quavivik.smiles.databinding.TreasureChestExpiryLayoutBindingImpl;
import ae.quavivik.smiles.databinding.UnsubscribedSubscriptionListItemBindingImpl;
import ae.quavivik.smiles.databinding.UnsubscribedSubscriptionLvItemExpandBindingImpl;
import ae.quavivik.smiles.databinding.UnsubscribedSubscriptionRowItemBindingImpl;
import ae.quavivik.smiles.databinding.UserProfileHeaderBindingImpl;
import ae.quavivik.smiles.databinding.UserTierLayoutBindingImpl;
import ae.quavivik.smiles.databinding.VerifyEmailAlertViewBindingImpl;
import ae.quavivik.smiles.databinding.ViewCountdownClockDigitBindingImpl;
import ae.quavivik.smiles.databinding.ViewSimpleClockBindingImpl;
import ae.quavivik.smiles.databinding.VoucherFragmentBindingImpl;
import ae.quavivik.smiles.databinding.WhySubscribeRowItemBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps all lookup state in static tables that are filled once at class initialisation, and
 * nothing in this class writes to them afterwards. Instances therefore carry no fields of their
 * own, and any number of them behave identically. The public methods override the androidx
 * DataBinderMapper contract. Each private helper is correct only for the internal ids that the
 * division in getDataBinder sends to it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 and rise by one per layout, in alphabetical order of the layout name,
   * up to 132. Zero is never used as an id. SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats any value not above 0 as an unknown layout, so a layout given the id 0
   * could never be reached.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYBARCODEZOOM = 2;

  private static final int LAYOUT_ACTIVITYBILLCHECKOUTKT = 3;

  private static final int LAYOUT_ACTIVITYBILLPARTIALPAYMENTKT = 4;

  private static final int LAYOUT_ACTIVITYBILLPAYMENTDETAILSKT = 5;

  private static final int LAYOUT_ACTIVITYBILLPAYMENTSUMMARY = 6;

  private static final int LAYOUT_ACTIVITYBOGOSUBSPAYMENTSTATUS = 7;

  private static final int LAYOUT_ACTIVITYCBDCARD = 8;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNTFEEDBACK = 9;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNTFIRST = 10;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNTSUCCESS = 11;

  private static final int LAYOUT_ACTIVITYDEVICESLIMIT = 12;

  private static final int LAYOUT_ACTIVITYDISCOUNTSUMMARY = 13;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 14;

  private static final int LAYOUT_ACTIVITYGETFOODORDERSUPPORT = 15;

  private static final int LAYOUT_ACTIVITYHOMESEARCH = 16;

  private static final int LAYOUT_ACTIVITYLIFETIMESAVING = 17;

  private static final int LAYOUT_ACTIVITYMANAGECARDS = 18;

  private static final int LAYOUT_ACTIVITYMANAGESUBSCRIPTION = 19;

  private static final int LAYOUT_ACTIVITYNEWHOME = 20;

  private static final int LAYOUT_ACTIVITYPAYMENTLIST = 21;

  private static final int LAYOUT_ACTIVITYPROFILE = 22;

  private static final int LAYOUT_ACTIVITYPROMOCODETERMSCONDITION = 23;

  private static final int LAYOUT_ACTIVITYSMILESCARD = 24;

  private static final int LAYOUT_ACTIVITYSMILESSUBSCRIPTIONPARTNER = 25;

  private static final int LAYOUT_ACTIVITYSMILESSUBSCRIPTIONSUMMARY = 26;

  private static final int LAYOUT_ACTIVITYSPECIALOFFERSUBSCRIPTION = 27;

  private static final int LAYOUT_ACTIVITYSPINREWARDLIST = 28;

  private static final int LAYOUT_ACTIVITYSPINWHEEL = 29;

  private static final int LAYOUT_ACTIVITYSPLASH = 30;

  private static final int LAYOUT_ACTIVITYSUBCRIPTIONCANCEL = 31;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTIONCANCELREASON = 32;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTIONPARTIALPAYMENTKT = 33;

  private static final int LAYOUT_ACTIVITYUPDATE = 34;

  private static final int LAYOUT_ACTIVITYVOUCHERPARTIALPAYMENT = 35;

  private static final int LAYOUT_ACTIVITYVOUCHERPAYMENTLIST = 36;

  private static final int LAYOUT_ACTIVITYVOUCHERSUMMARY = 37;

  /**
   * The app bar ids 38 to 42, like the activity ids 1 to 37 before them, all fall in the first
   * block. (id - 1) / 50 is 0 for each of them, so their cases must stay in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_APPBAREDITPROFILE = 38;

  private static final int LAYOUT_APPBARLAYOUT = 39;

  private static final int LAYOUT_APPBARLAYOUTNOBACK = 40;

  private static final int LAYOUT_APPBARLAYOUTSMILESCARD = 41;

  private static final int LAYOUT_APPBARPROFILE = 42;

  /**
   * The bottom sheet ids 43 to 55 straddle the first block boundary. Ids 43 to 50 are resolved by
   * internalGetViewDataBinding0 and ids 51 to 55 by internalGetViewDataBinding1, so the cases for
   * this group are split across two methods.
   */
  private static final int LAYOUT_BOTTOMSHEETCANCELCONFIRM = 43;

  private static final int LAYOUT_BOTTOMSHEETCONFIRMPLAY = 44;

  private static final int LAYOUT_BOTTOMSHEETDELETEACCOUNT = 45;

  private static final int LAYOUT_BOTTOMSHEETFOODITEMRATING = 46;

  private static final int LAYOUT_BOTTOMSHEETFOODORDERRATING = 47;

  private static final int LAYOUT_BOTTOMSHEETGAMERULE = 48;

  private static final int LAYOUT_BOTTOMSHEETGENERIC = 49;

  /**
   * Id 50 is the last one routed to internalGetViewDataBinding0: (50 - 1) / 50 is 49 / 50, which
   * integer division truncates to 0. Its case therefore has to stay in that method. If it were
   * moved elsewhere, getDataBinder would return null for this layout.
   */
  private static final int LAYOUT_BOTTOMSHEETGENERICRATING = 50;

  /**
   * Id 51 opens the second block: (51 - 1) / 50 equals 1, so getDataBinder sends it to
   * internalGetViewDataBinding1, whose first case is this constant. Renumbering any constant
   * across a multiple of 50 means its case must move to the neighbouring method as well.
   */
  private static final int LAYOUT_BOTTOMSHEETORDERRATINGSUMMARY = 51;

  private static final int LAYOUT_BOTTOMSHEETPOPULARRESTAURANTS = 52;

  private static final int LAYOUT_BOTTOMSHEETSPINAGAIN = 53;

  private static final int LAYOUT_BOTTOMSHEETSUBSCRIPTIONCANCELCONFIRMATION = 54;

  private static final int LAYOUT_BOTTOMSHEETVOUCHERREDIRECT = 55;

  /**
   * The fragment ids 56 to 72 all fall in the second block, because (56 - 1) / 50 and (72 - 1) /
   * 50 both truncate to 1.
   */
  private static final int LAYOUT_FRAGMENTBENEFITS = 56;

  private static final int LAYOUT_FRAGMENTDETAILSMAP = 57;

  private static final int LAYOUT_FRAGMENTDIALOGPREVIEWIMAGE = 58;

  private static final int LAYOUT_FRAGMENTFAVOURITERESTAURANT = 59;

  private static final int LAYOUT_FRAGMENTFOODMENU = 60;

  private static final int LAYOUT_FRAGMENTHOWITWORKS = 61;

  private static final int LAYOUT_FRAGMENTHOWITWORKSDIALOG = 62;

  private static final int LAYOUT_FRAGMENTLIFESAVINGLISTING = 63;

  private static final int LAYOUT_FRAGMENTOFFERLOCATIONS = 64;

  private static final int LAYOUT_FRAGMENTPAYMENTLIST = 65;

  private static final int LAYOUT_FRAGMENTPROFILE = 66;

  private static final int LAYOUT_FRAGMENTSEARCHOFFERS = 67;

  private static final int LAYOUT_FRAGMENTSERACHGROCERIES = 68;

  private static final int LAYOUT_FRAGMENTSHORTCUTS = 69;

  private static final int LAYOUT_FRAGMENTSMILESCARD = 70;

  private static final int LAYOUT_FRAGMENTSMILESSUBSCRIPTION = 71;

  private static final int LAYOUT_FRAGMENTTERMSCONDITIONS = 72;

  private static final int LAYOUT_GAMIFICATIONBANNERFRAGMENT = 73;

  private static final int LAYOUT_GIFTCARDLAYOUT = 74;

  private static final int LAYOUT_ITEMORDERTRACKINGRATING = 75;

  private static final int LAYOUT_LAYOUTMAMBAERRORVIEW = 76;

  private static final int LAYOUT_LISTITEMDELETEACCOUNTFIRST = 77;

  private static final int LAYOUT_LISTITEMDELETEACCOUNTOPTION = 78;

  private static final int LAYOUT_PARTNERSHORIZONTALLISTITEM = 79;

  private static final int LAYOUT_PAYMENTRESULTLAYOUTNEW = 80;

  /**
   * The row ids 81 to 117 straddle the second boundary. Ids 81 to 100 are handled by
   * internalGetViewDataBinding1 and ids 101 to 117 by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ROWAMOUNT = 81;

  private static final int LAYOUT_ROWAMOUNTPAIDSUBSCRIPTION = 82;

  private static final int LAYOUT_ROWBENIFITS = 83;

  private static final int LAYOUT_ROWBULLETEDTEXT = 84;

  private static final int LAYOUT_ROWCASHBACKITEMDETAIL = 85;

  private static final int LAYOUT_ROWCBDCARDBENEFITS = 86;

  private static final int LAYOUT_ROWDEAL = 87;

  private static final int LAYOUT_ROWDEALOLD = 88;

  private static final int LAYOUT_ROWDEALVOUCHERVALUE = 89;

  private static final int LAYOUT_ROWDISCOUNTVALUE = 90;

  private static final int LAYOUT_ROWDYNAMICVOUCHERVALUE = 91;

  private static final int LAYOUT_ROWEXPLOREAROUND = 92;

  private static final int LAYOUT_ROWFOODITEMRATING = 93;

  private static final int LAYOUT_ROWFOODORDERRATINGLAYOUT = 94;

  private static final int LAYOUT_ROWHOMEFOODSEARCH = 95;

  private static final int LAYOUT_ROWHOMEGROCERIESSEARCH = 96;

  private static final int LAYOUT_ROWHOMESEARCHVOUCHER = 97;

  private static final int LAYOUT_ROWLIFESAVINGSITEM = 98;

  private static final int LAYOUT_ROWLIFESTYLELINKEDOFFERKT = 99;

  /**
   * Id 100 closes the second block, since (100 - 1) / 50 is 99 / 50, which truncates to 1. Its
   * case is the last one in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ROWOFFERPAYMENTHEADER = 100;

  /**
   * Id 101 is the first one whose index comes out as 2, from 100 / 50, which places it in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ROWOFFERPAYMENTMETHOD = 101;

  private static final int LAYOUT_ROWONLINEPAYMENTHEADER = 102;

  private static final int LAYOUT_ROWOSMSEARCHPLACE = 103;

  private static final int LAYOUT_ROWPAGEPROGRESSORDERHISTORY = 104;

  private static final int LAYOUT_ROWPAYMENTDETAILSKT = 105;

  private static final int LAYOUT_ROWPAYMENTLIST = 106;

  private static final int LAYOUT_ROWPLACE = 107;

  private static final int LAYOUT_ROWPOPULARRESTAURANT = 108;

  private static final int LAYOUT_ROWRESTAURANTOFFERPROMO = 109;

  private static final int LAYOUT_ROWRESTAURANTOFFERPROMODESCRIPTION = 110;

  private static final int LAYOUT_ROWSEARCHCATEGORY = 111;

  private static final int LAYOUT_ROWSEARCHRECENTS = 112;

  private static final int LAYOUT_ROWSEARCHTRENDING = 113;

  private static final int LAYOUT_ROWSHORTCUTKT = 114;

  private static final int LAYOUT_ROWSMILESSUBSCRIBEOFFERVALUE = 115;

  private static final int LAYOUT_ROWSPINREWARD = 116;

  private static final int LAYOUT_ROWVOUCHERVALUE = 117;

  private static final int LAYOUT_SCRATCHANDWINBANNER = 118;

  private static final int LAYOUT_SPINWHEELBANNER = 119;

  private static final int LAYOUT_SPINWHEELGAMERULEITEM = 120;

  private static final int LAYOUT_TREASURECHESTBANNER = 121;

  private static final int LAYOUT_TREASURECHESTEXPIRYLAYOUT = 122;

  private static final int LAYOUT_UNSUBSCRIBEDSUBSCRIPTIONLISTITEM = 123;

  private static final int LAYOUT_UNSUBSCRIBEDSUBSCRIPTIONLVITEMEXPAND = 124;

  private static final int LAYOUT_UNSUBSCRIBEDSUBSCRIPTIONROWITEM = 125;

  private static final int LAYOUT_USERPROFILEHEADER = 126;

  private static final int LAYOUT_USERTIERLAYOUT = 127;

  private static final int LAYOUT_VERIFYEMAILALERTVIEW = 128;

  private static final int LAYOUT_VIEWCOUNTDOWNCLOCKDIGIT = 129;

  private static final int LAYOUT_VIEWSIMPLECLOCK = 130;

  private static final int LAYOUT_VOUCHERFRAGMENT = 131;

  /**
   * 132 is the highest internal id and matches the table sizes below. Its index is (132 - 1) / 50
   * = 2. The third block can take ids up to 150. An id of 151 would yield index 3, which has no
   * case in getDataBinder's switch, so such a layout would be answered with null.
   */
  private static final int LAYOUT_WHYSUBSCRIBEROWITEM = 132;

  /**
   * Maps layout resource ids, whose values come from the R class rather than from this file, to
   * the dense internal ids 1 to 132 above. The sparse int array keeps its keys sorted and finds
   * them by binary search. It is created with room for the 132 entries put in the static block,
   * and both getDataBinder overloads read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(132);

  static {
    // Runs once when the class is initialised, before any method can read the table. Each put
    // pairs a layout resource with its internal constant. A layout left out here is treated as
    // unknown: the lookup yields 0 and getDataBinder returns null, even if a case for it exists in
    // a switch below. Putting the same resource twice would keep only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_barcode_zoom, LAYOUT_ACTIVITYBARCODEZOOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_checkoutkt, LAYOUT_ACTIVITYBILLCHECKOUTKT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_partial_payment_kt, LAYOUT_ACTIVITYBILLPARTIALPAYMENTKT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_payment_details_kt, LAYOUT_ACTIVITYBILLPAYMENTDETAILSKT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_payment_summary, LAYOUT_ACTIVITYBILLPAYMENTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bogo_subs_payment_status, LAYOUT_ACTIVITYBOGOSUBSPAYMENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cbd_card, LAYOUT_ACTIVITYCBDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_account_feedback, LAYOUT_ACTIVITYDELETEACCOUNTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_account_first, LAYOUT_ACTIVITYDELETEACCOUNTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_account_success, LAYOUT_ACTIVITYDELETEACCOUNTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_devices_limit, LAYOUT_ACTIVITYDEVICESLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discount_summary, LAYOUT_ACTIVITYDISCOUNTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_food_order_support, LAYOUT_ACTIVITYGETFOODORDERSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_search, LAYOUT_ACTIVITYHOMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_life_time_saving, LAYOUT_ACTIVITYLIFETIMESAVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_cards, LAYOUT_ACTIVITYMANAGECARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_subscription, LAYOUT_ACTIVITYMANAGESUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_home, LAYOUT_ACTIVITYNEWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_list, LAYOUT_ACTIVITYPAYMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_promo_code_terms_condition, LAYOUT_ACTIVITYPROMOCODETERMSCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smiles_card, LAYOUT_ACTIVITYSMILESCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smiles_subscription_partner, LAYOUT_ACTIVITYSMILESSUBSCRIPTIONPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smiles_subscription_summary, LAYOUT_ACTIVITYSMILESSUBSCRIPTIONSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special_offer_subscription, LAYOUT_ACTIVITYSPECIALOFFERSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spin_reward_list, LAYOUT_ACTIVITYSPINREWARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spin_wheel, LAYOUT_ACTIVITYSPINWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subcription_cancel, LAYOUT_ACTIVITYSUBCRIPTIONCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription_cancel_reason, LAYOUT_ACTIVITYSUBSCRIPTIONCANCELREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription_partial_payment_kt, LAYOUT_ACTIVITYSUBSCRIPTIONPARTIALPAYMENTKT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update, LAYOUT_ACTIVITYUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voucher_partial_payment, LAYOUT_ACTIVITYVOUCHERPARTIALPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voucher_payment_list, LAYOUT_ACTIVITYVOUCHERPAYMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voucher_summary, LAYOUT_ACTIVITYVOUCHERSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_edit_profile, LAYOUT_APPBAREDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_layout, LAYOUT_APPBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_layout_no_back, LAYOUT_APPBARLAYOUTNOBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_layout_smiles_card, LAYOUT_APPBARLAYOUTSMILESCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_profile, LAYOUT_APPBARPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_cancel_confirm, LAYOUT_BOTTOMSHEETCANCELCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_confirm_play, LAYOUT_BOTTOMSHEETCONFIRMPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_delete_account, LAYOUT_BOTTOMSHEETDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_food_item_rating, LAYOUT_BOTTOMSHEETFOODITEMRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_foodorder_rating, LAYOUT_BOTTOMSHEETFOODORDERRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_game_rule, LAYOUT_BOTTOMSHEETGAMERULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_generic, LAYOUT_BOTTOMSHEETGENERIC);
    // The last pairing whose value is at or below 50. Its binding is built by
    // internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_generic_rating, LAYOUT_BOTTOMSHEETGENERICRATING);
    // From this pairing up to the one mapped to 100, values land in the second block and are
    // resolved by internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_order_rating_summary, LAYOUT_BOTTOMSHEETORDERRATINGSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_popular_restaurants, LAYOUT_BOTTOMSHEETPOPULARRESTAURANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_spin_again, LAYOUT_BOTTOMSHEETSPINAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_subscription_cancel_confirmation, LAYOUT_BOTTOMSHEETSUBSCRIPTIONCANCELCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_voucher_redirect, LAYOUT_BOTTOMSHEETVOUCHERREDIRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_benefits, LAYOUT_FRAGMENTBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_details_map, LAYOUT_FRAGMENTDETAILSMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_preview_image, LAYOUT_FRAGMENTDIALOGPREVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favourite_restaurant, LAYOUT_FRAGMENTFAVOURITERESTAURANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_food_menu, LAYOUT_FRAGMENTFOODMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_how_it_works, LAYOUT_FRAGMENTHOWITWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_how_it_works_dialog, LAYOUT_FRAGMENTHOWITWORKSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_life_saving_listing, LAYOUT_FRAGMENTLIFESAVINGLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer_locations, LAYOUT_FRAGMENTOFFERLOCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_list, LAYOUT_FRAGMENTPAYMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_offers, LAYOUT_FRAGMENTSEARCHOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_serach_groceries, LAYOUT_FRAGMENTSERACHGROCERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shortcuts, LAYOUT_FRAGMENTSHORTCUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smiles_card, LAYOUT_FRAGMENTSMILESCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smiles_subscription, LAYOUT_FRAGMENTSMILESSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_conditions, LAYOUT_FRAGMENTTERMSCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gamification_banner_fragment, LAYOUT_GAMIFICATIONBANNERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_card_layout, LAYOUT_GIFTCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_tracking_rating, LAYOUT_ITEMORDERTRACKINGRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mamba_error_view, LAYOUT_LAYOUTMAMBAERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_delete_account_first, LAYOUT_LISTITEMDELETEACCOUNTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_delete_account_option, LAYOUT_LISTITEMDELETEACCOUNTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partners_horizontal_list_item, LAYOUT_PARTNERSHORIZONTALLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_result_layout_new, LAYOUT_PAYMENTRESULTLAYOUTNEW);
    // Example pairing: this resource maps to 81. getDataBinder computes (81 - 1) / 50 = 1 for it
    // and builds its binding in internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_amount, LAYOUT_ROWAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_amount_paid_subscription, LAYOUT_ROWAMOUNTPAIDSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_benifits, LAYOUT_ROWBENIFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_bulleted_text, LAYOUT_ROWBULLETEDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_cashback_item_detail, LAYOUT_ROWCASHBACKITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_cbd_card_benefits, LAYOUT_ROWCBDCARDBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_deal, LAYOUT_ROWDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_deal_old, LAYOUT_ROWDEALOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_deal_voucher_value, LAYOUT_ROWDEALVOUCHERVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_discount_value, LAYOUT_ROWDISCOUNTVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dynamic_voucher_value, LAYOUT_ROWDYNAMICVOUCHERVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_explore_around, LAYOUT_ROWEXPLOREAROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_food_item_rating, LAYOUT_ROWFOODITEMRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_food_order_rating_layout, LAYOUT_ROWFOODORDERRATINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_food_search, LAYOUT_ROWHOMEFOODSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_groceries_search, LAYOUT_ROWHOMEGROCERIESSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_search_voucher, LAYOUT_ROWHOMESEARCHVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_life_savings_item, LAYOUT_ROWLIFESAVINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_life_style_linked_offer_kt, LAYOUT_ROWLIFESTYLELINKEDOFFERKT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_offer_payment_header, LAYOUT_ROWOFFERPAYMENTHEADER);
    // From here on, values exceed 100 and are resolved by internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_offer_payment_method, LAYOUT_ROWOFFERPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_online_payment_header, LAYOUT_ROWONLINEPAYMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_osm_search_place, LAYOUT_ROWOSMSEARCHPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_page_progress_order_history, LAYOUT_ROWPAGEPROGRESSORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_payment_detailskt, LAYOUT_ROWPAYMENTDETAILSKT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_payment_list, LAYOUT_ROWPAYMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_place, LAYOUT_ROWPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_popular_restaurant, LAYOUT_ROWPOPULARRESTAURANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_restaurant_offer_promo, LAYOUT_ROWRESTAURANTOFFERPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_restaurant_offer_promo_description, LAYOUT_ROWRESTAURANTOFFERPROMODESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_search_category, LAYOUT_ROWSEARCHCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_search_recents, LAYOUT_ROWSEARCHRECENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_search_trending, LAYOUT_ROWSEARCHTRENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_shortcut_kt, LAYOUT_ROWSHORTCUTKT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_smiles_subscribe_offer_value, LAYOUT_ROWSMILESSUBSCRIBEOFFERVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_spin_reward, LAYOUT_ROWSPINREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_voucher_value, LAYOUT_ROWVOUCHERVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scratch_and_win_banner, LAYOUT_SCRATCHANDWINBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spin_wheel_banner, LAYOUT_SPINWHEELBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spin_wheel_game_rule_item, LAYOUT_SPINWHEELGAMERULEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.treasure_chest_banner, LAYOUT_TREASURECHESTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.treasure_chest_expiry_layout, LAYOUT_TREASURECHESTEXPIRYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unsubscribed_subscription_list_item, LAYOUT_UNSUBSCRIBEDSUBSCRIPTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unsubscribed_subscription_lv_item_expand, LAYOUT_UNSUBSCRIBEDSUBSCRIPTIONLVITEMEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unsubscribed_subscription_row_item, LAYOUT_UNSUBSCRIBEDSUBSCRIPTIONROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_header, LAYOUT_USERPROFILEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_tier_layout, LAYOUT_USERTIERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_email_alert_view, LAYOUT_VERIFYEMAILALERTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_countdown_clock_digit, LAYOUT_VIEWCOUNTDOWNCLOCKDIGIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_simple_clock, LAYOUT_VIEWSIMPLECLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voucher_fragment, LAYOUT_VOUCHERFRAGMENT);
    // The final pairing uses 132, which equals the table's initial capacity, so the array holds
    // every entry without growing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.why_subscribe_row_item, LAYOUT_WHYSUBSCRIBEROWITEM);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts the view only when its tag
   * equals the single string that layout's root carries. On a match it constructs the binding with
   * the given component and view; otherwise it throws IllegalArgumentException naming the layout
   * and the tag received. An id with no case here falls out of the switch and returns null.
   * getDataBinder never passes such ids, because its division sends only 1 to 50 here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The case labels are compile-time constants, so the switch dispatches on the int directly.
    // Every case ends in a return or a throw, so none falls through into the next.
    switch(internalId) {
      // Worked trace: a view inflated from the first layout has internal id 1. getDataBinder
      // computes (1 - 1) / 50 = 0 and comes here. A tag equal to the literal below yields the new
      // binding; any other tag throws.
      case  LAYOUT_ACTIVITYABOUT: {
        // Calling equals on the literal rather than on the tag lets a tag of any type be compared:
        // a non-String tag simply fails the test and reaches the throw. A null tag never arrives,
        // because getDataBinder throws before dispatching when the tag is null.
        if ("layout/activity_about_0".equals(tag)) {
          // Each call constructs a new binding object and nothing is cached, so resolving the same
          // view twice through this method yields two separate bindings.
          return new ActivityAboutBindingImpl(component, view);
        }
        // A mismatch is an error rather than a null result. A view whose tag belongs to another
        // layout therefore stops here, and the message carries both the expected layout name and
        // the actual tag.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBARCODEZOOM: {
        if ("layout/activity_barcode_zoom_0".equals(tag)) {
          return new ActivityBarcodeZoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_barcode_zoom is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBILLCHECKOUTKT: {
        if ("layout/activity_bill_checkoutkt_0".equals(tag)) {
          return new ActivityBillCheckoutktBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bill_checkoutkt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBILLPARTIALPAYMENTKT: {
        if ("layout/activity_bill_partial_payment_kt_0".equals(tag)) {
          return new ActivityBillPartialPaymentKtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bill_partial_payment_kt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBILLPAYMENTDETAILSKT: {
        if ("layout/activity_bill_payment_details_kt_0".equals(tag)) {
          return new ActivityBillPaymentDetailsKtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bill_payment_details_kt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBILLPAYMENTSUMMARY: {
        if ("layout/activity_bill_payment_summary_0".equals(tag)) {
          return new ActivityBillPaymentSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bill_payment_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOGOSUBSPAYMENTSTATUS: {
        if ("layout/activity_bogo_subs_payment_status_0".equals(tag)) {
          return new ActivityBogoSubsPaymentStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bogo_subs_payment_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCBDCARD: {
        if ("layout/activity_cbd_card_0".equals(tag)) {
          return new ActivityCbdCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cbd_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELETEACCOUNTFEEDBACK: {
        if ("layout/activity_delete_account_feedback_0".equals(tag)) {
          return new ActivityDeleteAccountFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_account_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELETEACCOUNTFIRST: {
        if ("layout/activity_delete_account_first_0".equals(tag)) {
          return new ActivityDeleteAccountFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_account_first is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELETEACCOUNTSUCCESS: {
        if ("layout/activity_delete_account_success_0".equals(tag)) {
          return new ActivityDeleteAccountSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_account_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICESLIMIT: {
        if ("layout/activity_devices_limit_0".equals(tag)) {
          return new ActivityDevicesLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_devices_limit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCOUNTSUMMARY: {
        if ("layout/activity_discount_summary_0".equals(tag)) {
          return new ActivityDiscountSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discount_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPROFILE: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGETFOODORDERSUPPORT: {
        if ("layout/activity_get_food_order_support_0".equals(tag)) {
          return new ActivityGetFoodOrderSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_get_food_order_support is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMESEARCH: {
        if ("layout/activity_home_search_0".equals(tag)) {
          return new ActivityHomeSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIFETIMESAVING: {
        if ("layout/activity_life_time_saving_0".equals(tag)) {
          return new ActivityLifeTimeSavingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_life_time_saving is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGECARDS: {
        if ("layout/activity_manage_cards_0".equals(tag)) {
          return new ActivityManageCardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_cards is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGESUBSCRIPTION: {
        if ("layout/activity_manage_subscription_0".equals(tag)) {
          return new ActivityManageSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWHOME: {
        if ("layout/activity_new_home_0".equals(tag)) {
          return new ActivityNewHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTLIST: {
        if ("layout/activity_payment_list_0".equals(tag)) {
          return new ActivityPaymentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROMOCODETERMSCONDITION: {
        if ("layout/activity_promo_code_terms_condition_0".equals(tag)) {
          return new ActivityPromoCodeTermsConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_promo_code_terms_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMILESCARD: {
        if ("layout/activity_smiles_card_0".equals(tag)) {
          return new ActivitySmilesCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smiles_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMILESSUBSCRIPTIONPARTNER: {
        if ("layout/activity_smiles_subscription_partner_0".equals(tag)) {
          return new ActivitySmilesSubscriptionPartnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smiles_subscription_partner is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMILESSUBSCRIPTIONSUMMARY: {
        if ("layout/activity_smiles_subscription_summary_0".equals(tag)) {
          return new ActivitySmilesSubscriptionSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smiles_subscription_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPECIALOFFERSUBSCRIPTION: {
        if ("layout/activity_special_offer_subscription_0".equals(tag)) {
          return new ActivitySpecialOfferSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_special_offer_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPINREWARDLIST: {
        if ("layout/activity_spin_reward_list_0".equals(tag)) {
          return new ActivitySpinRewardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_spin_reward_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPINWHEEL: {
        if ("layout/activity_spin_wheel_0".equals(tag)) {
          return new ActivitySpinWheelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_spin_wheel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBCRIPTIONCANCEL: {
        if ("layout/activity_subcription_cancel_0".equals(tag)) {
          return new ActivitySubcriptionCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subcription_cancel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSCRIPTIONCANCELREASON: {
        if ("layout/activity_subscription_cancel_reason_0".equals(tag)) {
          return new ActivitySubscriptionCancelReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscription_cancel_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSCRIPTIONPARTIALPAYMENTKT: {
        if ("layout/activity_subscription_partial_payment_kt_0".equals(tag)) {
          return new ActivitySubscriptionPartialPaymentKtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscription_partial_payment_kt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATE: {
        if ("layout/activity_update_0".equals(tag)) {
          return new ActivityUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOUCHERPARTIALPAYMENT: {
        if ("layout/activity_voucher_partial_payment_0".equals(tag)) {
          return new ActivityVoucherPartialPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voucher_partial_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOUCHERPAYMENTLIST: {
        if ("layout/activity_voucher_payment_list_0".equals(tag)) {
          return new ActivityVoucherPaymentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voucher_payment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOUCHERSUMMARY: {
        if ("layout/activity_voucher_summary_0".equals(tag)) {
          return new ActivityVoucherSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voucher_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBAREDITPROFILE: {
        if ("layout/app_bar_edit_profile_0".equals(tag)) {
          return new AppBarEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARLAYOUT: {
        if ("layout/app_bar_layout_0".equals(tag)) {
          return new AppBarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARLAYOUTNOBACK: {
        if ("layout/app_bar_layout_no_back_0".equals(tag)) {
          return new AppBarLayoutNoBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_layout_no_back is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARLAYOUTSMILESCARD: {
        if ("layout/app_bar_layout_smiles_card_0".equals(tag)) {
          return new AppBarLayoutSmilesCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_layout_smiles_card is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARPROFILE: {
        if ("layout/app_bar_profile_0".equals(tag)) {
          return new AppBarProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_profile is invalid. Received: " + tag);
      }
      // First bottom sheet case. Only eight bottom sheet layouts, ids 43 to 50, are handled in
      // this method; the rest continue in internalGetViewDataBinding1.
      case  LAYOUT_BOTTOMSHEETCANCELCONFIRM: {
        if ("layout/bottom_sheet_cancel_confirm_0".equals(tag)) {
          return new BottomSheetCancelConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_cancel_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCONFIRMPLAY: {
        if ("layout/bottom_sheet_confirm_play_0".equals(tag)) {
          return new BottomSheetConfirmPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_confirm_play is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETDELETEACCOUNT: {
        if ("layout/bottom_sheet_delete_account_0".equals(tag)) {
          return new BottomSheetDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETFOODITEMRATING: {
        if ("layout/bottom_sheet_food_item_rating_0".equals(tag)) {
          return new BottomSheetFoodItemRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_food_item_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETFOODORDERRATING: {
        if ("layout/bottom_sheet_foodorder_rating_0".equals(tag)) {
          return new BottomSheetFoodorderRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_foodorder_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETGAMERULE: {
        if ("layout/bottom_sheet_game_rule_0".equals(tag)) {
          return new BottomSheetGameRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_game_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETGENERIC: {
        if ("layout/bottom_sheet_generic_0".equals(tag)) {
          return new BottomSheetGenericBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_generic is invalid. Received: " + tag);
      }
      // Last case handled here, id 50. Id 51 is handled in internalGetViewDataBinding1. If the
      // numbering stays dense and alphabetical, a new layout whose name sorts before this point
      // shifts every later id by one and pushes this layout across the block boundary.
      case  LAYOUT_BOTTOMSHEETGENERICRATING: {
        if ("layout/bottom_sheet_generic_rating_0".equals(tag)) {
          return new BottomSheetGenericRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_generic_rating is invalid. Received: " + tag);
      }
    }
    // Reached only for ids that this switch has no case for. getDataBinder passes that null on
    // unchanged.
    return null;
  }

  /**
   * Follows the same pattern as the first helper and covers internal ids 51 to 100, which
   * getDataBinder selects when (id - 1) / 50 equals 1. Ids from other blocks fall through to the
   * null at the end.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Trace: id 51 gives (51 - 1) / 50 = 1, so it is the first case reached through this method.
      // The tag must match exactly, including the trailing _0 suffix, or the constructor is never
      // called.
      case  LAYOUT_BOTTOMSHEETORDERRATINGSUMMARY: {
        if ("layout/bottom_sheet_order_rating_summary_0".equals(tag)) {
          return new BottomSheetOrderRatingSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_order_rating_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETPOPULARRESTAURANTS: {
        if ("layout/bottom_sheet_popular_restaurants_0".equals(tag)) {
          return new BottomSheetPopularRestaurantsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_popular_restaurants is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSPINAGAIN: {
        if ("layout/bottom_sheet_spin_again_0".equals(tag)) {
          return new BottomSheetSpinAgainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_spin_again is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSUBSCRIPTIONCANCELCONFIRMATION: {
        if ("layout/bottom_sheet_subscription_cancel_confirmation_0".equals(tag)) {
          return new BottomSheetSubscriptionCancelConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_subscription_cancel_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETVOUCHERREDIRECT: {
        if ("layout/bottom_sheet_voucher_redirect_0".equals(tag)) {
          return new BottomSheetVoucherRedirectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_voucher_redirect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBENEFITS: {
        if ("layout/fragment_benefits_0".equals(tag)) {
          return new FragmentBenefitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_benefits is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILSMAP: {
        if ("layout/fragment_details_map_0".equals(tag)) {
          return new FragmentDetailsMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_details_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGPREVIEWIMAGE: {
        if ("layout/fragment_dialog_preview_image_0".equals(tag)) {
          return new FragmentDialogPreviewImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_preview_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVOURITERESTAURANT: {
        if ("layout/fragment_favourite_restaurant_0".equals(tag)) {
          return new FragmentFavouriteRestaurantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favourite_restaurant is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOODMENU: {
        if ("layout/fragment_food_menu_0".equals(tag)) {
          return new FragmentFoodMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_food_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOWITWORKS: {
        if ("layout/fragment_how_it_works_0".equals(tag)) {
          return new FragmentHowItWorksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_how_it_works is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOWITWORKSDIALOG: {
        if ("layout/fragment_how_it_works_dialog_0".equals(tag)) {
          return new FragmentHowItWorksDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_how_it_works_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIFESAVINGLISTING: {
        if ("layout/fragment_life_saving_listing_0".equals(tag)) {
          return new FragmentLifeSavingListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_life_saving_listing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFERLOCATIONS: {
        if ("layout/fragment_offer_locations_0".equals(tag)) {
          return new FragmentOfferLocationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer_locations is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTLIST: {
        if ("layout/fragment_payment_list_0".equals(tag)) {
          return new FragmentPaymentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHOFFERS: {
        if ("layout/fragment_search_offers_0".equals(tag)) {
          return new FragmentSearchOffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_offers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERACHGROCERIES: {
        if ("layout/fragment_serach_groceries_0".equals(tag)) {
          return new FragmentSerachGroceriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_serach_groceries is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHORTCUTS: {
        if ("layout/fragment_shortcuts_0".equals(tag)) {
          return new FragmentShortcutsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shortcuts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMILESCARD: {
        if ("layout/fragment_smiles_card_0".equals(tag)) {
          return new FragmentSmilesCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smiles_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMILESSUBSCRIPTION: {
        if ("layout/fragment_smiles_subscription_0".equals(tag)) {
          return new FragmentSmilesSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smiles_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTERMSCONDITIONS: {
        if ("layout/fragment_terms_conditions_0".equals(tag)) {
          return new FragmentTermsConditionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms_conditions is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMIFICATIONBANNERFRAGMENT: {
        if ("layout/gamification_banner_fragment_0".equals(tag)) {
          return new GamificationBannerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gamification_banner_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_GIFTCARDLAYOUT: {
        if ("layout/gift_card_layout_0".equals(tag)) {
          return new GiftCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERTRACKINGRATING: {
        if ("layout/item_order_tracking_rating_0".equals(tag)) {
          return new ItemOrderTrackingRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_tracking_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAMBAERRORVIEW: {
        if ("layout/layout_mamba_error_view_0".equals(tag)) {
          return new LayoutMambaErrorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mamba_error_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDELETEACCOUNTFIRST: {
        if ("layout/list_item_delete_account_first_0".equals(tag)) {
          return new ListItemDeleteAccountFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delete_account_first is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDELETEACCOUNTOPTION: {
        if ("layout/list_item_delete_account_option_0".equals(tag)) {
          return new ListItemDeleteAccountOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_delete_account_option is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTNERSHORIZONTALLISTITEM: {
        if ("layout/partners_horizontal_list_item_0".equals(tag)) {
          return new PartnersHorizontalListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for partners_horizontal_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTRESULTLAYOUTNEW: {
        if ("layout/payment_result_layout_new_0".equals(tag)) {
          return new PaymentResultLayoutNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_result_layout_new is invalid. Received: " + tag);
      }
      // Trace for a row layout: its resource id looks up to 81, and (81 - 1) / 50 = 1 selects this
      // method. A root tag equal to this literal returns a new binding built from the component
      // and view. The same view with a tag from any other layout throws.
      case  LAYOUT_ROWAMOUNT: {
        if ("layout/row_amount_0".equals(tag)) {
          return new RowAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWAMOUNTPAIDSUBSCRIPTION: {
        if ("layout/row_amount_paid_subscription_0".equals(tag)) {
          return new RowAmountPaidSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_amount_paid_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBENIFITS: {
        if ("layout/row_benifits_0".equals(tag)) {
          return new RowBenifitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_benifits is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBULLETEDTEXT: {
        if ("layout/row_bulleted_text_0".equals(tag)) {
          return new RowBulletedTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_bulleted_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCASHBACKITEMDETAIL: {
        if ("layout/row_cashback_item_detail_0".equals(tag)) {
          return new RowCashbackItemDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_cashback_item_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCBDCARDBENEFITS: {
        if ("layout/row_cbd_card_benefits_0".equals(tag)) {
          return new RowCbdCardBenefitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_cbd_card_benefits is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDEAL: {
        if ("layout/row_deal_0".equals(tag)) {
          return new RowDealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_deal is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDEALOLD: {
        if ("layout/row_deal_old_0".equals(tag)) {
          return new RowDealOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_deal_old is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDEALVOUCHERVALUE: {
        if ("layout/row_deal_voucher_value_0".equals(tag)) {
          return new RowDealVoucherValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_deal_voucher_value is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDISCOUNTVALUE: {
        if ("layout/row_discount_value_0".equals(tag)) {
          return new RowDiscountValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_discount_value is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDYNAMICVOUCHERVALUE: {
        if ("layout/row_dynamic_voucher_value_0".equals(tag)) {
          return new RowDynamicVoucherValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_dynamic_voucher_value is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWEXPLOREAROUND: {
        if ("layout/row_explore_around_0".equals(tag)) {
          return new RowExploreAroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_explore_around is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFOODITEMRATING: {
        if ("layout/row_food_item_rating_0".equals(tag)) {
          return new RowFoodItemRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_food_item_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFOODORDERRATINGLAYOUT: {
        if ("layout/row_food_order_rating_layout_0".equals(tag)) {
          return new RowFoodOrderRatingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_food_order_rating_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMEFOODSEARCH: {
        if ("layout/row_home_food_search_0".equals(tag)) {
          return new RowHomeFoodSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_food_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMEGROCERIESSEARCH: {
        if ("layout/row_home_groceries_search_0".equals(tag)) {
          return new RowHomeGroceriesSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_groceries_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMESEARCHVOUCHER: {
        if ("layout/row_home_search_voucher_0".equals(tag)) {
          return new RowHomeSearchVoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_search_voucher is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLIFESAVINGSITEM: {
        if ("layout/row_life_savings_item_0".equals(tag)) {
          return new RowLifeSavingsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_life_savings_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLIFESTYLELINKEDOFFERKT: {
        if ("layout/row_life_style_linked_offer_kt_0".equals(tag)) {
          return new RowLifeStyleLinkedOfferKtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_life_style_linked_offer_kt is invalid. Received: " + tag);
      }
      // Id 100, the last case of this block: (100 - 1) / 50 = 1.
      case  LAYOUT_ROWOFFERPAYMENTHEADER: {
        if ("layout/row_offer_payment_header_0".equals(tag)) {
          return new RowOfferPaymentHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_offer_payment_header is invalid. Received: " + tag);
      }
    }
    // Null for any id outside 51 to 100.
    return null;
  }

  /**
   * Covers internal ids 101 to 132, selected when (id - 1) / 50 equals 2. This is the only block
   * with unused room, since ids 133 to 150 would also be sent here.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 101: 100 / 50 = 2 makes this the first case reached through this method.
      case  LAYOUT_ROWOFFERPAYMENTMETHOD: {
        if ("layout/row_offer_payment_method_0".equals(tag)) {
          return new RowOfferPaymentMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_offer_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWONLINEPAYMENTHEADER: {
        if ("layout/row_online_payment_header_0".equals(tag)) {
          return new RowOnlinePaymentHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_online_payment_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWOSMSEARCHPLACE: {
        if ("layout/row_osm_search_place_0".equals(tag)) {
          return new RowOsmSearchPlaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_osm_search_place is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPAGEPROGRESSORDERHISTORY: {
        if ("layout/row_page_progress_order_history_0".equals(tag)) {
          return new RowPageProgressOrderHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_page_progress_order_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPAYMENTDETAILSKT: {
        if ("layout/row_payment_detailskt_0".equals(tag)) {
          return new RowPaymentDetailsktBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_payment_detailskt is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPAYMENTLIST: {
        if ("layout/row_payment_list_0".equals(tag)) {
          return new RowPaymentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_payment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPLACE: {
        if ("layout/row_place_0".equals(tag)) {
          return new RowPlaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_place is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPOPULARRESTAURANT: {
        if ("layout/row_popular_restaurant_0".equals(tag)) {
          return new RowPopularRestaurantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_popular_restaurant is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRESTAURANTOFFERPROMO: {
        if ("layout/row_restaurant_offer_promo_0".equals(tag)) {
          return new RowRestaurantOfferPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_restaurant_offer_promo is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRESTAURANTOFFERPROMODESCRIPTION: {
        if ("layout/row_restaurant_offer_promo_description_0".equals(tag)) {
          return new RowRestaurantOfferPromoDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_restaurant_offer_promo_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSEARCHCATEGORY: {
        if ("layout/row_search_category_0".equals(tag)) {
          return new RowSearchCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_search_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSEARCHRECENTS: {
        if ("layout/row_search_recents_0".equals(tag)) {
          return new RowSearchRecentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_search_recents is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSEARCHTRENDING: {
        if ("layout/row_search_trending_0".equals(tag)) {
          return new RowSearchTrendingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_search_trending is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSHORTCUTKT: {
        if ("layout/row_shortcut_kt_0".equals(tag)) {
          return new RowShortcutKtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_shortcut_kt is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSMILESSUBSCRIBEOFFERVALUE: {
        if ("layout/row_smiles_subscribe_offer_value_0".equals(tag)) {
          return new RowSmilesSubscribeOfferValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_smiles_subscribe_offer_value is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSPINREWARD: {
        if ("layout/row_spin_reward_0".equals(tag)) {
          return new RowSpinRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_spin_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWVOUCHERVALUE: {
        if ("layout/row_voucher_value_0".equals(tag)) {
          return new RowVoucherValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_voucher_value is invalid. Received: " + tag);
      }
      case  LAYOUT_SCRATCHANDWINBANNER: {
        if ("layout/scratch_and_win_banner_0".equals(tag)) {
          return new ScratchAndWinBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scratch_and_win_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_SPINWHEELBANNER: {
        if ("layout/spin_wheel_banner_0".equals(tag)) {
          return new SpinWheelBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spin_wheel_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_SPINWHEELGAMERULEITEM: {
        if ("layout/spin_wheel_game_rule_item_0".equals(tag)) {
          return new SpinWheelGameRuleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spin_wheel_game_rule_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TREASURECHESTBANNER: {
        if ("layout/treasure_chest_banner_0".equals(tag)) {
          return new TreasureChestBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for treasure_chest_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_TREASURECHESTEXPIRYLAYOUT: {
        if ("layout/treasure_chest_expiry_layout_0".equals(tag)) {
          return new TreasureChestExpiryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for treasure_chest_expiry_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_UNSUBSCRIBEDSUBSCRIPTIONLISTITEM: {
        if ("layout/unsubscribed_subscription_list_item_0".equals(tag)) {
          return new UnsubscribedSubscriptionListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for unsubscribed_subscription_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_UNSUBSCRIBEDSUBSCRIPTIONLVITEMEXPAND: {
        if ("layout/unsubscribed_subscription_lv_item_expand_0".equals(tag)) {
          return new UnsubscribedSubscriptionLvItemExpandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for unsubscribed_subscription_lv_item_expand is invalid. Received: " + tag);
      }
      case  LAYOUT_UNSUBSCRIBEDSUBSCRIPTIONROWITEM: {
        if ("layout/unsubscribed_subscription_row_item_0".equals(tag)) {
          return new UnsubscribedSubscriptionRowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for unsubscribed_subscription_row_item is invalid. Received: " + tag);
      }
      case  LAYOUT_USERPROFILEHEADER: {
        if ("layout/user_profile_header_0".equals(tag)) {
          return new UserProfileHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_header is invalid. Received: " + tag);
      }
      case  LAYOUT_USERTIERLAYOUT: {
        if ("layout/user_tier_layout_0".equals(tag)) {
          return new UserTierLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_tier_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFYEMAILALERTVIEW: {
        if ("layout/verify_email_alert_view_0".equals(tag)) {
          return new VerifyEmailAlertViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_email_alert_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOUNTDOWNCLOCKDIGIT: {
        if ("layout/view_countdown_clock_digit_0".equals(tag)) {
          return new ViewCountdownClockDigitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_countdown_clock_digit is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSIMPLECLOCK: {
        if ("layout/view_simple_clock_0".equals(tag)) {
          return new ViewSimpleClockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_simple_clock is invalid. Received: " + tag);
      }
      case  LAYOUT_VOUCHERFRAGMENT: {
        if ("layout/voucher_fragment_0".equals(tag)) {
          return new VoucherFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voucher_fragment is invalid. Received: " + tag);
      }
      // Id 132, the highest internal id, closes the last block. Its tag literal also appears as a
      // key in InnerLayoutIdLookup, and the two copies must be spelled identically for the forward
      // and reverse lookups to agree.
      case  LAYOUT_WHYSUBSCRIBEROWITEM: {
        if ("layout/why_subscribe_row_item_0".equals(tag)) {
          return new WhySubscribeRowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for why_subscribe_row_item is invalid. Received: " + tag);
      }
    }
    // Null for ids outside 101 to 132.
    return null;
  }

  /**
   * Turns a layout resource id plus the inflated root view into its binding. Unknown layouts
   * return null without touching the view. Known layouts require a tag, are routed by block to one
   * helper, and either produce a binding or throw on a tag mismatch. Worked example: a resource
   * that the table maps to 81 gives a methodIndex of (81 - 1) / 50 = 1 and is resolved in
   * internalGetViewDataBinding1.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the resource is not in the table. That is how layouts not
    // registered with this mapper are recognised.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any positive value is one of the internal constants 1 to 132. A result of 0 skips straight
    // to returning null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views from unregistered layouts may
      // have no tag without causing an error.
      final Object tag = view.getTag();
      // A known layout with an untagged root is rejected here with a RuntimeException. Without
      // this check it would reach a helper, fail the equals test and throw
      // IllegalArgumentException reporting a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids start at 1 and are handled in groups of 50 per lookup method.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Only indexes 0, 1 and 2 have cases, which covers ids up to 150. With ids capped at 132,
      // every positive lookup result lands in one of them.
      switch(methodIndex) {
        // Index 0 covers ids 1 to 50; for example, id 50 gives 49 / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Index 1 covers ids 51 to 100; for example, id 100 gives 99 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Index 2 covers ids 101 to 150, of which 101 to 132 have cases.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout id, and also for any methodIndex above 2. The caller reads
    // null as no binding from this mapper.
    return null;
  }

  /**
   * Overload that takes an array of root views. Null or empty arrays return null at once. For a
   * layout in the table, the first view must carry a tag, or a RuntimeException is thrown. After
   * that check every path returns null, so no binding is constructed through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException and a null array cannot cause a NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view overload; 0 means the layout is not registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that does not throw.
    return null;
  }

  /**
   * Lists further mappers whose layouts are resolved together with the ones in this class. A new
   * instance of each is created on every call, and the list holds 14 entries in a fixed order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 14 equals the number of add calls below, so the list is filled
    // without resizing.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    // The first eleven entries come from packages under the same root package as this class, each
    // through a class also named DataBinderMapperImpl. The package-qualified names keep them
    // distinct from this class.
    result.add(new ae.quavivik.smiles.addressbook.DataBinderMapperImpl());
    result.add(new ae.quavivik.smiles.billpayment.DataBinderMapperImpl());
    result.add(new ae.quavivik.smiles.foodorder.DataBinderMapperImpl());
    result.add(new ae.quavivik.smiles.home.DataBinderMapperImpl());
    result.add(new ae.quavivik.smiles.insurance.DataBinderMapperImpl());
    result.add(new ae.quavivik.smiles.login.DataBinderMapperImpl());
    result.add(new ae.quavivik.smiles.mancity.DataBinderMapperImpl());
    result.add(new ae.quavivik.smiles.payment.DataBinderMapperImpl());
    result.add(new ae.quavivik.smiles.smilesexplorer.DataBinderMapperImpl());
    result.add(new ae.quavivik.smiles.subscriptions.DataBinderMapperImpl());
    result.add(new ae.quavivik.smiles.ui.DataBinderMapperImpl());
    // The mapper from the androidx data-binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The last two entries come from packages outside this application's root package.
    result.add(new com.ixtatro.shoppercore.DataBinderMapperImpl());
    result.add(new com.sendbird.ixtatro.DataBinderMapperImpl());
    // The caller receives a new mutable ArrayList; changing it affects nothing stored in this
    // class.
    return result;
  }

  /**
   * Reverse lookup from a root view's tag string to the layout resource id, using
   * InnerLayoutIdLookup. Null and unrecognised tags both give 0. Example: the tag of the first
   * layout returns that layout's R.layout value, while the same name without the _0 suffix returns
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early also avoids touching InnerLayoutIdLookup, so a null tag does not trigger
    // that class's initialisation.
    if (tag == null) {
      return 0;
    }
    // The first call that reaches here initialises InnerLayoutIdLookup and fills its 132 entries;
    // later calls reuse the map. The value is held as an Integer so that an absent key can be told
    // apart from a real id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so an absent key is converted to 0
    // explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name registered for a numeric binding property id, or null when none is
   * registered. Example: 1 gives "appLanguage", 0 gives "_all", and 12 gives null because no entry
   * is put for it.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for absent keys, so ids 10 to 14, 30, anything above 41 and any
    // negative id all return null rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Keeps the property-id to name table in its own nested class. The JVM initialises that class on
   * the first access to its static field, so the table is built only when convertBrIdToString
   * first runs.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 36 equals the number of puts below: ids 0 to 9, 15 to 29 and 31 to
     * 41.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(36);

    static {
      // Key 0 maps to "_all". The remaining names rise in alphabetical order with their ids.
      sKeys.put(0, "_all");
      sKeys.put(1, "appLanguage");
      sKeys.put(2, "benefits");
      sKeys.put(3, "callback");
      sKeys.put(4, "category");
      sKeys.put(5, "cbdCard");
      sKeys.put(6, "chef");
      sKeys.put(7, "funds");
      sKeys.put(8, "fundsTransferAmount");
      sKeys.put(9, "gamificationViewModel");
      // The ids jump from 9 to 15 here, so lookups of 10 through 14 find nothing and return null.
      sKeys.put(15, "item");
      sKeys.put(16, "itemFood");
      sKeys.put(17, "language");
      sKeys.put(18, "noOfVouchers");
      sKeys.put(19, "offer");
      sKeys.put(20, "offerCategory");
      sKeys.put(21, "order");
      sKeys.put(22, "product");
      sKeys.put(23, "recipe");
      sKeys.put(24, "recipeDetails");
      sKeys.put(25, "recipeIngredientsAdapter");
      sKeys.put(26, "recipeStepsAdapter");
      sKeys.put(27, "recommendedSearchDto");
      sKeys.put(28, "redeemedAmount");
      sKeys.put(29, "redeemedCode");
      // Id 30 has no entry; the sequence resumes at 31.
      sKeys.put(31, "retailer");
      sKeys.put(32, "rewardDetail");
      sKeys.put(33, "showDisableLayout");
      sKeys.put(34, "smilesPoints");
      sKeys.put(35, "smilesVM");
      sKeys.put(36, "statusColor");
      sKeys.put(37, "trackOrderCallback");
      sKeys.put(38, "version");
      sKeys.put(39, "viewModel");
      sKeys.put(40, "viewType");
      // 41 is the highest key, so any larger id returns null.
      sKeys.put(41, "walletVM");
    }
  }

  /**
   * Keeps the tag-string to layout-id map in a nested class. It is built on the first getLayoutId
   * call with a non-null tag, not when DataBinderMapperImpl itself is initialised.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Created with an initial capacity of 132, the number of tags put below. Each key is the same
     * literal that the matching case in the helper methods compares against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(132);

    static {
      // Each entry inverts one pairing: the tag layout/<name>_0 maps back to the R.layout value of
      // <name>, the same resource that INTERNAL_LAYOUT_ID_LOOKUP maps forward to an internal id.
      // Adding a layout means updating both tables, the constant and its case.
      sKeys.put("layout/activity_about_0", ae.quavivik.smiles.R.layout.activity_about);
      sKeys.put("layout/activity_barcode_zoom_0", ae.quavivik.smiles.R.layout.activity_barcode_zoom);
      sKeys.put("layout/activity_bill_checkoutkt_0", ae.quavivik.smiles.R.layout.activity_bill_checkoutkt);
      sKeys.put("layout/activity_bill_partial_payment_kt_0", ae.quavivik.smiles.R.layout.activity_bill_partial_payment_kt);
      sKeys.put("layout/activity_bill_payment_details_kt_0", ae.quavivik.smiles.R.layout.activity_bill_payment_details_kt);
      sKeys.put("layout/activity_bill_payment_summary_0", ae.quavivik.smiles.R.layout.activity_bill_payment_summary);
      sKeys.put("layout/activity_bogo_subs_payment_status_0", ae.quavivik.smiles.R.layout.activity_bogo_subs_payment_status);
      sKeys.put("layout/activity_cbd_card_0", ae.quavivik.smiles.R.layout.activity_cbd_card);
      sKeys.put("layout/activity_delete_account_feedback_0", ae.quavivik.smiles.R.layout.activity_delete_account_feedback);
      sKeys.put("layout/activity_delete_account_first_0", ae.quavivik.smiles.R.layout.activity_delete_account_first);
      sKeys.put("layout/activity_delete_account_success_0", ae.quavivik.smiles.R.layout.activity_delete_account_success);
      sKeys.put("layout/activity_devices_limit_0", ae.quavivik.smiles.R.layout.activity_devices_limit);
      sKeys.put("layout/activity_discount_summary_0", ae.quavivik.smiles.R.layout.activity_discount_summary);
      sKeys.put("layout/activity_edit_profile_0", ae.quavivik.smiles.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_get_food_order_support_0", ae.quavivik.smiles.R.layout.activity_get_food_order_support);
      sKeys.put("layout/activity_home_search_0", ae.quavivik.smiles.R.layout.activity_home_search);
      sKeys.put("layout/activity_life_time_saving_0", ae.quavivik.smiles.R.layout.activity_life_time_saving);
      sKeys.put("layout/activity_manage_cards_0", ae.quavivik.smiles.R.layout.activity_manage_cards);
      sKeys.put("layout/activity_manage_subscription_0", ae.quavivik.smiles.R.layout.activity_manage_subscription);
      sKeys.put("layout/activity_new_home_0", ae.quavivik.smiles.R.layout.activity_new_home);
      sKeys.put("layout/activity_payment_list_0", ae.quavivik.smiles.R.layout.activity_payment_list);
      sKeys.put("layout/activity_profile_0", ae.quavivik.smiles.R.layout.activity_profile);
      sKeys.put("layout/activity_promo_code_terms_condition_0", ae.quavivik.smiles.R.layout.activity_promo_code_terms_condition);
      sKeys.put("layout/activity_smiles_card_0", ae.quavivik.smiles.R.layout.activity_smiles_card);
      sKeys.put("layout/activity_smiles_subscription_partner_0", ae.quavivik.smiles.R.layout.activity_smiles_subscription_partner);
      sKeys.put("layout/activity_smiles_subscription_summary_0", ae.quavivik.smiles.R.layout.activity_smiles_subscription_summary);
      sKeys.put("layout/activity_special_offer_subscription_0", ae.quavivik.smiles.R.layout.activity_special_offer_subscription);
      sKeys.put("layout/activity_spin_reward_list_0", ae.quavivik.smiles.R.layout.activity_spin_reward_list);
      sKeys.put("layout/activity_spin_wheel_0", ae.quavivik.smiles.R.layout.activity_spin_wheel);
      sKeys.put("layout/activity_splash_0", ae.quavivik.smiles.R.layout.activity_splash);
      sKeys.put("layout/activity_subcription_cancel_0", ae.quavivik.smiles.R.layout.activity_subcription_cancel);
      sKeys.put("layout/activity_subscription_cancel_reason_0", ae.quavivik.smiles.R.layout.activity_subscription_cancel_reason);
      sKeys.put("layout/activity_subscription_partial_payment_kt_0", ae.quavivik.smiles.R.layout.activity_subscription_partial_payment_kt);
      sKeys.put("layout/activity_update_0", ae.quavivik.smiles.R.layout.activity_update);
      sKeys.put("layout/activity_voucher_partial_payment_0", ae.quavivik.smiles.R.layout.activity_voucher_partial_payment);
      sKeys.put("layout/activity_voucher_payment_list_0", ae.quavivik.smiles.R.layout.activity_voucher_payment_list);
      sKeys.put("layout/activity_voucher_summary_0", ae.quavivik.smiles.R.layout.activity_voucher_summary);
      sKeys.put("layout/app_bar_edit_profile_0", ae.quavivik.smiles.R.layout.app_bar_edit_profile);
      sKeys.put("layout/app_bar_layout_0", ae.quavivik.smiles.R.layout.app_bar_layout);
      sKeys.put("layout/app_bar_layout_no_back_0", ae.quavivik.smiles.R.layout.app_bar_layout_no_back);
      sKeys.put("layout/app_bar_layout_smiles_card_0", ae.quavivik.smiles.R.layout.app_bar_layout_smiles_card);
      sKeys.put("layout/app_bar_profile_0", ae.quavivik.smiles.R.layout.app_bar_profile);
      sKeys.put("layout/bottom_sheet_cancel_confirm_0", ae.quavivik.smiles.R.layout.bottom_sheet_cancel_confirm);
      sKeys.put("layout/bottom_sheet_confirm_play_0", ae.quavivik.smiles.R.layout.bottom_sheet_confirm_play);
      sKeys.put("layout/bottom_sheet_delete_account_0", ae.quavivik.smiles.R.layout.bottom_sheet_delete_account);
      sKeys.put("layout/bottom_sheet_food_item_rating_0", ae.quavivik.smiles.R.layout.bottom_sheet_food_item_rating);
      sKeys.put("layout/bottom_sheet_foodorder_rating_0", ae.quavivik.smiles.R.layout.bottom_sheet_foodorder_rating);
      sKeys.put("layout/bottom_sheet_game_rule_0", ae.quavivik.smiles.R.layout.bottom_sheet_game_rule);
      sKeys.put("layout/bottom_sheet_generic_0", ae.quavivik.smiles.R.layout.bottom_sheet_generic);
      sKeys.put("layout/bottom_sheet_generic_rating_0", ae.quavivik.smiles.R.layout.bottom_sheet_generic_rating);
      // The order of these puts follows the internal numbering, but it has no effect on lookups,
      // because a HashMap finds keys by hash regardless of insertion order.
      sKeys.put("layout/bottom_sheet_order_rating_summary_0", ae.quavivik.smiles.R.layout.bottom_sheet_order_rating_summary);
      sKeys.put("layout/bottom_sheet_popular_restaurants_0", ae.quavivik.smiles.R.layout.bottom_sheet_popular_restaurants);
      sKeys.put("layout/bottom_sheet_spin_again_0", ae.quavivik.smiles.R.layout.bottom_sheet_spin_again);
      sKeys.put("layout/bottom_sheet_subscription_cancel_confirmation_0", ae.quavivik.smiles.R.layout.bottom_sheet_subscription_cancel_confirmation);
      sKeys.put("layout/bottom_sheet_voucher_redirect_0", ae.quavivik.smiles.R.layout.bottom_sheet_voucher_redirect);
      sKeys.put("layout/fragment_benefits_0", ae.quavivik.smiles.R.layout.fragment_benefits);
      sKeys.put("layout/fragment_details_map_0", ae.quavivik.smiles.R.layout.fragment_details_map);
      sKeys.put("layout/fragment_dialog_preview_image_0", ae.quavivik.smiles.R.layout.fragment_dialog_preview_image);
      sKeys.put("layout/fragment_favourite_restaurant_0", ae.quavivik.smiles.R.layout.fragment_favourite_restaurant);
      sKeys.put("layout/fragment_food_menu_0", ae.quavivik.smiles.R.layout.fragment_food_menu);
      sKeys.put("layout/fragment_how_it_works_0", ae.quavivik.smiles.R.layout.fragment_how_it_works);
      sKeys.put("layout/fragment_how_it_works_dialog_0", ae.quavivik.smiles.R.layout.fragment_how_it_works_dialog);
      sKeys.put("layout/fragment_life_saving_listing_0", ae.quavivik.smiles.R.layout.fragment_life_saving_listing);
      sKeys.put("layout/fragment_offer_locations_0", ae.quavivik.smiles.R.layout.fragment_offer_locations);
      sKeys.put("layout/fragment_payment_list_0", ae.quavivik.smiles.R.layout.fragment_payment_list);
      sKeys.put("layout/fragment_profile_0", ae.quavivik.smiles.R.layout.fragment_profile);
      sKeys.put("layout/fragment_search_offers_0", ae.quavivik.smiles.R.layout.fragment_search_offers);
      sKeys.put("layout/fragment_serach_groceries_0", ae.quavivik.smiles.R.layout.fragment_serach_groceries);
      sKeys.put("layout/fragment_shortcuts_0", ae.quavivik.smiles.R.layout.fragment_shortcuts);
      sKeys.put("layout/fragment_smiles_card_0", ae.quavivik.smiles.R.layout.fragment_smiles_card);
      sKeys.put("layout/fragment_smiles_subscription_0", ae.quavivik.smiles.R.layout.fragment_smiles_subscription);
      sKeys.put("layout/fragment_terms_conditions_0", ae.quavivik.smiles.R.layout.fragment_terms_conditions);
      sKeys.put("layout/gamification_banner_fragment_0", ae.quavivik.smiles.R.layout.gamification_banner_fragment);
      sKeys.put("layout/gift_card_layout_0", ae.quavivik.smiles.R.layout.gift_card_layout);
      sKeys.put("layout/item_order_tracking_rating_0", ae.quavivik.smiles.R.layout.item_order_tracking_rating);
      sKeys.put("layout/layout_mamba_error_view_0", ae.quavivik.smiles.R.layout.layout_mamba_error_view);
      sKeys.put("layout/list_item_delete_account_first_0", ae.quavivik.smiles.R.layout.list_item_delete_account_first);
      sKeys.put("layout/list_item_delete_account_option_0", ae.quavivik.smiles.R.layout.list_item_delete_account_option);
      sKeys.put("layout/partners_horizontal_list_item_0", ae.quavivik.smiles.R.layout.partners_horizontal_list_item);
      sKeys.put("layout/payment_result_layout_new_0", ae.quavivik.smiles.R.layout.payment_result_layout_new);
      sKeys.put("layout/row_amount_0", ae.quavivik.smiles.R.layout.row_amount);
      sKeys.put("layout/row_amount_paid_subscription_0", ae.quavivik.smiles.R.layout.row_amount_paid_subscription);
      sKeys.put("layout/row_benifits_0", ae.quavivik.smiles.R.layout.row_benifits);
      sKeys.put("layout/row_bulleted_text_0", ae.quavivik.smiles.R.layout.row_bulleted_text);
      sKeys.put("layout/row_cashback_item_detail_0", ae.quavivik.smiles.R.layout.row_cashback_item_detail);
      sKeys.put("layout/row_cbd_card_benefits_0", ae.quavivik.smiles.R.layout.row_cbd_card_benefits);
      sKeys.put("layout/row_deal_0", ae.quavivik.smiles.R.layout.row_deal);
      sKeys.put("layout/row_deal_old_0", ae.quavivik.smiles.R.layout.row_deal_old);
      sKeys.put("layout/row_deal_voucher_value_0", ae.quavivik.smiles.R.layout.row_deal_voucher_value);
      sKeys.put("layout/row_discount_value_0", ae.quavivik.smiles.R.layout.row_discount_value);
      sKeys.put("layout/row_dynamic_voucher_value_0", ae.quavivik.smiles.R.layout.row_dynamic_voucher_value);
      sKeys.put("layout/row_explore_around_0", ae.quavivik.smiles.R.layout.row_explore_around);
      sKeys.put("layout/row_food_item_rating_0", ae.quavivik.smiles.R.layout.row_food_item_rating);
      sKeys.put("layout/row_food_order_rating_layout_0", ae.quavivik.smiles.R.layout.row_food_order_rating_layout);
      sKeys.put("layout/row_home_food_search_0", ae.quavivik.smiles.R.layout.row_home_food_search);
      sKeys.put("layout/row_home_groceries_search_0", ae.quavivik.smiles.R.layout.row_home_groceries_search);
      sKeys.put("layout/row_home_search_voucher_0", ae.quavivik.smiles.R.layout.row_home_search_voucher);
      sKeys.put("layout/row_life_savings_item_0", ae.quavivik.smiles.R.layout.row_life_savings_item);
      sKeys.put("layout/row_life_style_linked_offer_kt_0", ae.quavivik.smiles.R.layout.row_life_style_linked_offer_kt);
      sKeys.put("layout/row_offer_payment_header_0", ae.quavivik.smiles.R.layout.row_offer_payment_header);
      sKeys.put("layout/row_offer_payment_method_0", ae.quavivik.smiles.R.layout.row_offer_payment_method);
      sKeys.put("layout/row_online_payment_header_0", ae.quavivik.smiles.R.layout.row_online_payment_header);
      sKeys.put("layout/row_osm_search_place_0", ae.quavivik.smiles.R.layout.row_osm_search_place);
      sKeys.put("layout/row_page_progress_order_history_0", ae.quavivik.smiles.R.layout.row_page_progress_order_history);
      sKeys.put("layout/row_payment_detailskt_0", ae.quavivik.smiles.R.layout.row_payment_detailskt);
      sKeys.put("layout/row_payment_list_0", ae.quavivik.smiles.R.layout.row_payment_list);
      sKeys.put("layout/row_place_0", ae.quavivik.smiles.R.layout.row_place);
      sKeys.put("layout/row_popular_restaurant_0", ae.quavivik.smiles.R.layout.row_popular_restaurant);
      sKeys.put("layout/row_restaurant_offer_promo_0", ae.quavivik.smiles.R.layout.row_restaurant_offer_promo);
      sKeys.put("layout/row_restaurant_offer_promo_description_0", ae.quavivik.smiles.R.layout.row_restaurant_offer_promo_description);
      sKeys.put("layout/row_search_category_0", ae.quavivik.smiles.R.layout.row_search_category);
      sKeys.put("layout/row_search_recents_0", ae.quavivik.smiles.R.layout.row_search_recents);
      sKeys.put("layout/row_search_trending_0", ae.quavivik.smiles.R.layout.row_search_trending);
      sKeys.put("layout/row_shortcut_kt_0", ae.quavivik.smiles.R.layout.row_shortcut_kt);
      sKeys.put("layout/row_smiles_subscribe_offer_value_0", ae.quavivik.smiles.R.layout.row_smiles_subscribe_offer_value);
      sKeys.put("layout/row_spin_reward_0", ae.quavivik.smiles.R.layout.row_spin_reward);
      sKeys.put("layout/row_voucher_value_0", ae.quavivik.smiles.R.layout.row_voucher_value);
      sKeys.put("layout/scratch_and_win_banner_0", ae.quavivik.smiles.R.layout.scratch_and_win_banner);
      sKeys.put("layout/spin_wheel_banner_0", ae.quavivik.smiles.R.layout.spin_wheel_banner);
      sKeys.put("layout/spin_wheel_game_rule_item_0", ae.quavivik.smiles.R.layout.spin_wheel_game_rule_item);
      sKeys.put("layout/treasure_chest_banner_0", ae.quavivik.smiles.R.layout.treasure_chest_banner);
      sKeys.put("layout/treasure_chest_expiry_layout_0", ae.quavivik.smiles.R.layout.treasure_chest_expiry_layout);
      sKeys.put("layout/unsubscribed_subscription_list_item_0", ae.quavivik.smiles.R.layout.unsubscribed_subscription_list_item);
      sKeys.put("layout/unsubscribed_subscription_lv_item_expand_0", ae.quavivik.smiles.R.layout.unsubscribed_subscription_lv_item_expand);
      sKeys.put("layout/unsubscribed_subscription_row_item_0", ae.quavivik.smiles.R.layout.unsubscribed_subscription_row_item);
      sKeys.put("layout/user_profile_header_0", ae.quavivik.smiles.R.layout.user_profile_header);
      sKeys.put("layout/user_tier_layout_0", ae.quavivik.smiles.R.layout.user_tier_layout);
      sKeys.put("layout/verify_email_alert_view_0", ae.quavivik.smiles.R.layout.verify_email_alert_view);
      sKeys.put("layout/view_countdown_clock_digit_0", ae.quavivik.smiles.R.layout.view_countdown_clock_digit);
      sKeys.put("layout/view_simple_clock_0", ae.quavivik.smiles.R.layout.view_simple_clock);
      sKeys.put("layout/voucher_fragment_0", ae.quavivik.smiles.R.layout.voucher_fragment);
      // The last of the 132 entries. A duplicate key would replace an earlier value instead of
      // adding a new entry, leaving the map one short.
      sKeys.put("layout/why_subscribe_row_item_0", ae.quavivik.smiles.R.layout.why_subscribe_row_item);
    }
  }
}
