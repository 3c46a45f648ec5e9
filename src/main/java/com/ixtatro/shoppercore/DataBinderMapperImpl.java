/*
 * Maps this module's layout resource ids to the data-binding classes that bind them, and answers
 * the reverse lookups that a DataBinderMapper must provide. A static SparseIntArray turns each
 * R.layout id into a dense internal id from 1 to 61. getDataBinder then picks a constructor by
 * that internal id, but only after the root view's tag matches the one string expected for that
 * layout. Internal ids 1 to 50 are switched in one private method and 51 to 61 in a second, chosen
 * by integer division. getLayoutId and convertBrIdToString resolve names by reflection over
 * R.layout and BR, and collectDependencies returns two further mappers. Layouts absent from the
 * table yield null or 0 rather than an exception.
 */
package com.ixtatro.shoppercore;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.databinding.EgActivityChangePasswordBindingImpl;
import com.ixtatro.shoppercore.databinding.EgCartOutOfStockFragmentBindingImpl;
import com.ixtatro.shoppercore.databinding.EgCategoriesBottomSheetBindingImpl;
import com.ixtatro.shoppercore.databinding.EgFragOrderDetailsBindingImpl;
import com.ixtatro.shoppercore.databinding.EgFragOrderHistoryBindingImpl;
import com.ixtatro.shoppercore.databinding.EgFragPostCheckoutBindingImpl;
import com.ixtatro.shoppercore.databinding.EgFragSearchBindingImpl;
import com.ixtatro.shoppercore.databinding.EgFragmentAllProductsBindingImpl;
import com.ixtatro.shoppercore.databinding.EgFragmentChefRecipeBindingImpl;
import com.ixtatro.shoppercore.databinding.EgFragmentProductCategoriesBindingImpl;
import com.ixtatro.shoppercore.databinding.EgFragmentProfileBindingImpl;
import com.ixtatro.shoppercore.databinding.EgFragmentRecipeBoutiqueBindingImpl;
import com.ixtatro.shoppercore.databinding.EgFragmentRecipeDetailBindingImpl;
import com.ixtatro.shoppercore.databinding.EgFragmentSavedRecipeBindingImpl;
import com.ixtatro.shoppercore.databinding.EgFragmentUserDeletionReasonBindingImpl;
import com.ixtatro.shoppercore.databinding.EgItemChefBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutAddFundsFragmentBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutAddFundsFragmentSuccessBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutBottomBarBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutCancelOrderFragmentBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutCarsFragmentBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutCartFragmentBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutCartHeaderBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutCheckoutFragmentBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutCustomLandingFragmentBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutElwalletCheckoutBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutElwalletTransactionHistoryFragmentBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutFragmentShoppingListBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutHeaderBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutHomePageBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutHomeSdkSmilePageBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutImageDialogBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutMultiCarouselViewBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutOrderCardHistoryBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutOrderCardPostCheckoutBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutOrderCardSliderBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutRecipeBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutSearchBrandFragmentBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutSearchStoresFragmentBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutSignUpViewBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutSmilesOtpVerificationBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutSmilesPointCheckoutBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutSmilesPointHomeBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutSmilesPointProfileBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutSmilesPointsBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutStoreCategoriesBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutStoreCategoryViewBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutStoreListingFragmentBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutSubstitutionPreferencesBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutSubstitutionPreferencesBottomSheetBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutVerticalProductsViewBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutVoucherRedeemFragmentSuccessBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutVouchersFragmentBindingImpl;
import com.ixtatro.shoppercore.databinding.EgLayoutWalletFragmentBindingImpl;
import com.ixtatro.shoppercore.databinding.EgMultiCartBindingImpl;
import com.ixtatro.shoppercore.databinding.EgNewFragHomeStoreBindingImpl;
import com.ixtatro.shoppercore.databinding.EgRowCategoryBindingImpl;
import com.ixtatro.shoppercore.databinding.EgRowRecipeBindingImpl;
import com.ixtatro.shoppercore.databinding.EgRowTopsortThinProductBannerBindingImpl;
import com.ixtatro.shoppercore.databinding.EgViewChefBindingImpl;
import com.ixtatro.shoppercore.databinding.EgViewDeliverySwitchBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no per-instance state: every lookup reads the static table or reflects over R and BR. Any
 * number of instances therefore behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 and run without gaps to 61. Zero must stay unused because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder treats any value
   * not above 0 as a layout it does not handle. The gap-free run also matters for the grouping
   * arithmetic in getDataBinder, which expects ids 1 to 50 to have their cases in the first
   * dispatch method.
   */
  private static final int LAYOUT_EGACTIVITYCHANGEPASSWORD = 1;

  private static final int LAYOUT_EGCARTOUTOFSTOCKFRAGMENT = 2;

  private static final int LAYOUT_EGCATEGORIESBOTTOMSHEET = 3;

  private static final int LAYOUT_EGFRAGORDERDETAILS = 4;

  private static final int LAYOUT_EGFRAGORDERHISTORY = 5;

  private static final int LAYOUT_EGFRAGPOSTCHECKOUT = 6;

  private static final int LAYOUT_EGFRAGSEARCH = 7;

  private static final int LAYOUT_EGFRAGMENTALLPRODUCTS = 8;

  private static final int LAYOUT_EGFRAGMENTCHEFRECIPE = 9;

  private static final int LAYOUT_EGFRAGMENTPRODUCTCATEGORIES = 10;

  private static final int LAYOUT_EGFRAGMENTPROFILE = 11;

  private static final int LAYOUT_EGFRAGMENTRECIPEBOUTIQUE = 12;

  private static final int LAYOUT_EGFRAGMENTRECIPEDETAIL = 13;

  private static final int LAYOUT_EGFRAGMENTSAVEDRECIPE = 14;

  private static final int LAYOUT_EGFRAGMENTUSERDELETIONREASON = 15;

  private static final int LAYOUT_EGITEMCHEF = 16;

  private static final int LAYOUT_EGLAYOUTADDFUNDSFRAGMENT = 17;

  private static final int LAYOUT_EGLAYOUTADDFUNDSFRAGMENTSUCCESS = 18;

  private static final int LAYOUT_EGLAYOUTBOTTOMBAR = 19;

  private static final int LAYOUT_EGLAYOUTCANCELORDERFRAGMENT = 20;

  private static final int LAYOUT_EGLAYOUTCARSFRAGMENT = 21;

  private static final int LAYOUT_EGLAYOUTCARTFRAGMENT = 22;

  private static final int LAYOUT_EGLAYOUTCARTHEADER = 23;

  private static final int LAYOUT_EGLAYOUTCHECKOUTFRAGMENT = 24;

  private static final int LAYOUT_EGLAYOUTCUSTOMLANDINGFRAGMENT = 25;

  private static final int LAYOUT_EGLAYOUTELWALLETCHECKOUT = 26;

  private static final int LAYOUT_EGLAYOUTELWALLETTRANSACTIONHISTORYFRAGMENT = 27;

  private static final int LAYOUT_EGLAYOUTFRAGMENTSHOPPINGLIST = 28;

  private static final int LAYOUT_EGLAYOUTHEADER = 29;

  private static final int LAYOUT_EGLAYOUTHOMEPAGE = 30;

  private static final int LAYOUT_EGLAYOUTHOMESDKSMILEPAGE = 31;

  private static final int LAYOUT_EGLAYOUTIMAGEDIALOG = 32;

  private static final int LAYOUT_EGLAYOUTMULTICAROUSELVIEW = 33;

  private static final int LAYOUT_EGLAYOUTORDERCARDHISTORY = 34;

  private static final int LAYOUT_EGLAYOUTORDERCARDPOSTCHECKOUT = 35;

  private static final int LAYOUT_EGLAYOUTORDERCARDSLIDER = 36;

  private static final int LAYOUT_EGLAYOUTRECIPE = 37;

  private static final int LAYOUT_EGLAYOUTSEARCHBRANDFRAGMENT = 38;

  private static final int LAYOUT_EGLAYOUTSEARCHSTORESFRAGMENT = 39;

  private static final int LAYOUT_EGLAYOUTSIGNUPVIEW = 40;

  private static final int LAYOUT_EGLAYOUTSMILESOTPVERIFICATION = 41;

  private static final int LAYOUT_EGLAYOUTSMILESPOINTCHECKOUT = 42;

  private static final int LAYOUT_EGLAYOUTSMILESPOINTHOME = 43;

  private static final int LAYOUT_EGLAYOUTSMILESPOINTPROFILE = 44;

  private static final int LAYOUT_EGLAYOUTSMILESPOINTS = 45;

  private static final int LAYOUT_EGLAYOUTSTORECATEGORIES = 46;

  private static final int LAYOUT_EGLAYOUTSTORECATEGORYVIEW = 47;

  private static final int LAYOUT_EGLAYOUTSTORELISTINGFRAGMENT = 48;

  private static final int LAYOUT_EGLAYOUTSUBSTITUTIONPREFERENCES = 49;

  /**
   * This is the last id of the first dispatch group, since (50 - 1) / 50 = 0. Renumbering or
   * inserting an id before it shifts later ids across the group boundary. A layout could then be
   * routed to a group method that has no case for it.
   */
  private static final int LAYOUT_EGLAYOUTSUBSTITUTIONPREFERENCESBOTTOMSHEET = 50;

  private static final int LAYOUT_EGLAYOUTVERTICALPRODUCTSVIEW = 51;

  private static final int LAYOUT_EGLAYOUTVOUCHERREDEEMFRAGMENTSUCCESS = 52;

  private static final int LAYOUT_EGLAYOUTVOUCHERSFRAGMENT = 53;

  private static final int LAYOUT_EGLAYOUTWALLETFRAGMENT = 54;

  private static final int LAYOUT_EGMULTICART = 55;

  private static final int LAYOUT_EGNEWFRAGHOMESTORE = 56;

  private static final int LAYOUT_EGROWCATEGORY = 57;

  private static final int LAYOUT_EGROWRECIPE = 58;

  private static final int LAYOUT_EGROWTOPSORTTHINPRODUCTBANNER = 59;

  /**
   * This id and LAYOUT_EGVIEWDELIVERYSWITCH are the only ones whose binding classes are
   * constructed from a View array. They are also the only layouts for which the View[] overload of
   * getDataBinder can return a binding.
   */
  private static final int LAYOUT_EGVIEWCHEF = 60;

  private static final int LAYOUT_EGVIEWDELIVERYSWITCH = 61;

  /**
   * Sized for the 61 entries the static block inserts. Keys are R.layout resource ids, which the
   * resource build assigns; values are the internal ids declared above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(61);

  static {
    // Each put links a resource id to its internal id. Adding a layout takes three coordinated
    // edits: a new constant, a put here, and a case in the dispatch method whose group the new id
    // falls in. A put without a matching case makes getDataBinder return null for that layout. A
    // second put for the same resource id would overwrite the first, since SparseIntArray keeps
    // one value per key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_activity_change_password, LAYOUT_EGACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_cart_out_of_stock_fragment, LAYOUT_EGCARTOUTOFSTOCKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_categories_bottom_sheet, LAYOUT_EGCATEGORIESBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_frag_order_details, LAYOUT_EGFRAGORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_frag_order_history, LAYOUT_EGFRAGORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_frag_post_checkout, LAYOUT_EGFRAGPOSTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_frag_search, LAYOUT_EGFRAGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_fragment_all_products, LAYOUT_EGFRAGMENTALLPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_fragment_chef_recipe, LAYOUT_EGFRAGMENTCHEFRECIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_fragment_product_categories, LAYOUT_EGFRAGMENTPRODUCTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_fragment_profile, LAYOUT_EGFRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_fragment_recipe_boutique, LAYOUT_EGFRAGMENTRECIPEBOUTIQUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_fragment_recipe_detail, LAYOUT_EGFRAGMENTRECIPEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_fragment_saved_recipe, LAYOUT_EGFRAGMENTSAVEDRECIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_fragment_user_deletion_reason, LAYOUT_EGFRAGMENTUSERDELETIONREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_item_chef, LAYOUT_EGITEMCHEF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_add_funds_fragment, LAYOUT_EGLAYOUTADDFUNDSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_add_funds_fragment_success, LAYOUT_EGLAYOUTADDFUNDSFRAGMENTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_bottom_bar, LAYOUT_EGLAYOUTBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_cancel_order_fragment, LAYOUT_EGLAYOUTCANCELORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_cars_fragment, LAYOUT_EGLAYOUTCARSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_cart_fragment, LAYOUT_EGLAYOUTCARTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_cart_header, LAYOUT_EGLAYOUTCARTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_checkout_fragment, LAYOUT_EGLAYOUTCHECKOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_custom_landing_fragment, LAYOUT_EGLAYOUTCUSTOMLANDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_elwallet_checkout, LAYOUT_EGLAYOUTELWALLETCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_elwallet_transaction_history_fragment, LAYOUT_EGLAYOUTELWALLETTRANSACTIONHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_fragment_shopping_list, LAYOUT_EGLAYOUTFRAGMENTSHOPPINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_header, LAYOUT_EGLAYOUTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_home_page, LAYOUT_EGLAYOUTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_home_sdk_smile_page, LAYOUT_EGLAYOUTHOMESDKSMILEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_image_dialog, LAYOUT_EGLAYOUTIMAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_multi_carousel_view, LAYOUT_EGLAYOUTMULTICAROUSELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_order_card_history, LAYOUT_EGLAYOUTORDERCARDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_order_card_post_checkout, LAYOUT_EGLAYOUTORDERCARDPOSTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_order_card_slider, LAYOUT_EGLAYOUTORDERCARDSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_recipe, LAYOUT_EGLAYOUTRECIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_search_brand_fragment, LAYOUT_EGLAYOUTSEARCHBRANDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_search_stores_fragment, LAYOUT_EGLAYOUTSEARCHSTORESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_sign_up_view, LAYOUT_EGLAYOUTSIGNUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_smiles_otp_verification, LAYOUT_EGLAYOUTSMILESOTPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_smiles_point_checkout, LAYOUT_EGLAYOUTSMILESPOINTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_smiles_point_home, LAYOUT_EGLAYOUTSMILESPOINTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_smiles_point_profile, LAYOUT_EGLAYOUTSMILESPOINTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_smiles_points, LAYOUT_EGLAYOUTSMILESPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_store_categories, LAYOUT_EGLAYOUTSTORECATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_store_category_view, LAYOUT_EGLAYOUTSTORECATEGORYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_store_listing_fragment, LAYOUT_EGLAYOUTSTORELISTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_substitution_preferences, LAYOUT_EGLAYOUTSUBSTITUTIONPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_substitution_preferences_bottom_sheet, LAYOUT_EGLAYOUTSUBSTITUTIONPREFERENCESBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_vertical_products_view, LAYOUT_EGLAYOUTVERTICALPRODUCTSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_voucher_redeem_fragment_success, LAYOUT_EGLAYOUTVOUCHERREDEEMFRAGMENTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_vouchers_fragment, LAYOUT_EGLAYOUTVOUCHERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_layout_wallet_fragment, LAYOUT_EGLAYOUTWALLETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_multi_cart, LAYOUT_EGMULTICART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_new_frag_home_store, LAYOUT_EGNEWFRAGHOMESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_row_category, LAYOUT_EGROWCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_row_recipe, LAYOUT_EGROWRECIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_row_topsort_thin_product_banner, LAYOUT_EGROWTOPSORTTHINPRODUCTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_view_chef, LAYOUT_EGVIEWCHEF);
    // Last entry, internal id 61, which lands in group (61 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.eg_view_delivery_switch, LAYOUT_EGVIEWDELIVERYSWITCH);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case compares the view's tag with the one
   * string accepted for that layout. A match constructs that layout's binding class from the
   * component and the single root view; anything else throws IllegalArgumentException naming the
   * layout and echoing the received tag. The caller has already rejected a null tag, so tag is
   * non-null here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Each case label is an internal id from the static table. Every block either returns a new
      // binding or throws, so no case falls through into the next.
      case  LAYOUT_EGACTIVITYCHANGEPASSWORD: {
        // The literal is the receiver of equals. A tag that is not a String, or a String for
        // another layout, simply fails the test and reaches the throw below.
        if ("layout/eg_activity_change_password_0".equals(tag)) {
          return new EgActivityChangePasswordBindingImpl(component, view);
        }
        // Reached when the view's tag names a different layout than the resource id passed in. For
        // example, a tag of "layout/eg_row_recipe_0" arriving with the id of
        // eg_activity_change_password ends here, and the message carries the received tag to show
        // the mismatch.
        throw new IllegalArgumentException("The tag for eg_activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_EGCARTOUTOFSTOCKFRAGMENT: {
        if ("layout/eg_cart_out_of_stock_fragment_0".equals(tag)) {
          return new EgCartOutOfStockFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_cart_out_of_stock_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EGCATEGORIESBOTTOMSHEET: {
        if ("layout/eg_categories_bottom_sheet_0".equals(tag)) {
          return new EgCategoriesBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_categories_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_EGFRAGORDERDETAILS: {
        if ("layout/eg_frag_order_details_0".equals(tag)) {
          return new EgFragOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_frag_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_EGFRAGORDERHISTORY: {
        if ("layout/eg_frag_order_history_0".equals(tag)) {
          return new EgFragOrderHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_frag_order_history is invalid. Received: " + tag);
      }
      case  LAYOUT_EGFRAGPOSTCHECKOUT: {
        if ("layout/eg_frag_post_checkout_0".equals(tag)) {
          return new EgFragPostCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_frag_post_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_EGFRAGSEARCH: {
        if ("layout/eg_frag_search_0".equals(tag)) {
          return new EgFragSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_frag_search is invalid. Received: " + tag);
      }
      case  LAYOUT_EGFRAGMENTALLPRODUCTS: {
        if ("layout/eg_fragment_all_products_0".equals(tag)) {
          return new EgFragmentAllProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_fragment_all_products is invalid. Received: " + tag);
      }
      case  LAYOUT_EGFRAGMENTCHEFRECIPE: {
        if ("layout/eg_fragment_chef_recipe_0".equals(tag)) {
          return new EgFragmentChefRecipeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_fragment_chef_recipe is invalid. Received: " + tag);
      }
      case  LAYOUT_EGFRAGMENTPRODUCTCATEGORIES: {
        if ("layout/eg_fragment_product_categories_0".equals(tag)) {
          return new EgFragmentProductCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_fragment_product_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_EGFRAGMENTPROFILE: {
        if ("layout/eg_fragment_profile_0".equals(tag)) {
          return new EgFragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_EGFRAGMENTRECIPEBOUTIQUE: {
        if ("layout/eg_fragment_recipe_boutique_0".equals(tag)) {
          return new EgFragmentRecipeBoutiqueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_fragment_recipe_boutique is invalid. Received: " + tag);
      }
      case  LAYOUT_EGFRAGMENTRECIPEDETAIL: {
        if ("layout/eg_fragment_recipe_detail_0".equals(tag)) {
          return new EgFragmentRecipeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_fragment_recipe_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_EGFRAGMENTSAVEDRECIPE: {
        if ("layout/eg_fragment_saved_recipe_0".equals(tag)) {
          return new EgFragmentSavedRecipeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_fragment_saved_recipe is invalid. Received: " + tag);
      }
      case  LAYOUT_EGFRAGMENTUSERDELETIONREASON: {
        if ("layout/eg_fragment_user_deletion_reason_0".equals(tag)) {
          return new EgFragmentUserDeletionReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_fragment_user_deletion_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_EGITEMCHEF: {
        if ("layout/eg_item_chef_0".equals(tag)) {
          return new EgItemChefBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_item_chef is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTADDFUNDSFRAGMENT: {
        if ("layout/eg_layout_add_funds_fragment_0".equals(tag)) {
          return new EgLayoutAddFundsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_add_funds_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTADDFUNDSFRAGMENTSUCCESS: {
        if ("layout/eg_layout_add_funds_fragment_success_0".equals(tag)) {
          return new EgLayoutAddFundsFragmentSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_add_funds_fragment_success is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTBOTTOMBAR: {
        if ("layout/eg_layout_bottom_bar_0".equals(tag)) {
          return new EgLayoutBottomBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_bottom_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTCANCELORDERFRAGMENT: {
        if ("layout/eg_layout_cancel_order_fragment_0".equals(tag)) {
          return new EgLayoutCancelOrderFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_cancel_order_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTCARSFRAGMENT: {
        if ("layout/eg_layout_cars_fragment_0".equals(tag)) {
          return new EgLayoutCarsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_cars_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTCARTFRAGMENT: {
        if ("layout/eg_layout_cart_fragment_0".equals(tag)) {
          return new EgLayoutCartFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_cart_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTCARTHEADER: {
        if ("layout/eg_layout_cart_header_0".equals(tag)) {
          return new EgLayoutCartHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_cart_header is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTCHECKOUTFRAGMENT: {
        if ("layout/eg_layout_checkout_fragment_0".equals(tag)) {
          return new EgLayoutCheckoutFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_checkout_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTCUSTOMLANDINGFRAGMENT: {
        if ("layout/eg_layout_custom_landing_fragment_0".equals(tag)) {
          return new EgLayoutCustomLandingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_custom_landing_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTELWALLETCHECKOUT: {
        if ("layout/eg_layout_elwallet_checkout_0".equals(tag)) {
          return new EgLayoutElwalletCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_elwallet_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTELWALLETTRANSACTIONHISTORYFRAGMENT: {
        if ("layout/eg_layout_elwallet_transaction_history_fragment_0".equals(tag)) {
          return new EgLayoutElwalletTransactionHistoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_elwallet_transaction_history_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTFRAGMENTSHOPPINGLIST: {
        if ("layout/eg_layout_fragment_shopping_list_0".equals(tag)) {
          return new EgLayoutFragmentShoppingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_fragment_shopping_list is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTHEADER: {
        if ("layout/eg_layout_header_0".equals(tag)) {
          return new EgLayoutHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_header is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTHOMEPAGE: {
        if ("layout/eg_layout_home_page_0".equals(tag)) {
          return new EgLayoutHomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_home_page is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTHOMESDKSMILEPAGE: {
        if ("layout/eg_layout_home_sdk_smile_page_0".equals(tag)) {
          return new EgLayoutHomeSdkSmilePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_home_sdk_smile_page is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTIMAGEDIALOG: {
        if ("layout/eg_layout_image_dialog_0".equals(tag)) {
          return new EgLayoutImageDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_image_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTMULTICAROUSELVIEW: {
        if ("layout/eg_layout_multi_carousel_view_0".equals(tag)) {
          return new EgLayoutMultiCarouselViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_multi_carousel_view is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTORDERCARDHISTORY: {
        if ("layout/eg_layout_order_card_history_0".equals(tag)) {
          return new EgLayoutOrderCardHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_order_card_history is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTORDERCARDPOSTCHECKOUT: {
        if ("layout/eg_layout_order_card_post_checkout_0".equals(tag)) {
          return new EgLayoutOrderCardPostCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_order_card_post_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTORDERCARDSLIDER: {
        if ("layout/eg_layout_order_card_slider_0".equals(tag)) {
          return new EgLayoutOrderCardSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_order_card_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTRECIPE: {
        if ("layout/eg_layout_recipe_0".equals(tag)) {
          return new EgLayoutRecipeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_recipe is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTSEARCHBRANDFRAGMENT: {
        if ("layout/eg_layout_search_brand_fragment_0".equals(tag)) {
          return new EgLayoutSearchBrandFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_search_brand_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTSEARCHSTORESFRAGMENT: {
        if ("layout/eg_layout_search_stores_fragment_0".equals(tag)) {
          return new EgLayoutSearchStoresFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_search_stores_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTSIGNUPVIEW: {
        if ("layout/eg_layout_sign_up_view_0".equals(tag)) {
          return new EgLayoutSignUpViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_sign_up_view is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTSMILESOTPVERIFICATION: {
        if ("layout/eg_layout_smiles_otp_verification_0".equals(tag)) {
          return new EgLayoutSmilesOtpVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_smiles_otp_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTSMILESPOINTCHECKOUT: {
        if ("layout/eg_layout_smiles_point_checkout_0".equals(tag)) {
          return new EgLayoutSmilesPointCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_smiles_point_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTSMILESPOINTHOME: {
        if ("layout/eg_layout_smiles_point_home_0".equals(tag)) {
          return new EgLayoutSmilesPointHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_smiles_point_home is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTSMILESPOINTPROFILE: {
        if ("layout/eg_layout_smiles_point_profile_0".equals(tag)) {
          return new EgLayoutSmilesPointProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_smiles_point_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTSMILESPOINTS: {
        if ("layout/eg_layout_smiles_points_0".equals(tag)) {
          return new EgLayoutSmilesPointsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_smiles_points is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTSTORECATEGORIES: {
        if ("layout/eg_layout_store_categories_0".equals(tag)) {
          return new EgLayoutStoreCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_store_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTSTORECATEGORYVIEW: {
        if ("layout/eg_layout_store_category_view_0".equals(tag)) {
          return new EgLayoutStoreCategoryViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_store_category_view is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTSTORELISTINGFRAGMENT: {
        if ("layout/eg_layout_store_listing_fragment_0".equals(tag)) {
          return new EgLayoutStoreListingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_store_listing_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTSUBSTITUTIONPREFERENCES: {
        if ("layout/eg_layout_substitution_preferences_0".equals(tag)) {
          return new EgLayoutSubstitutionPreferencesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_substitution_preferences is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTSUBSTITUTIONPREFERENCESBOTTOMSHEET: {
        if ("layout/eg_layout_substitution_preferences_bottom_sheet_0".equals(tag)) {
          // Internal id 50, the last one this group covers; ids from 51 on are routed to
          // internalGetViewDataBinding1.
          return new EgLayoutSubstitutionPreferencesBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_substitution_preferences_bottom_sheet is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here. getDataBinder sends only ids 1 to 50 to this
    // method, and each of those has a case, so that path does not arrive at this return.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 61, with the same tag check and the same exception as
   * internalGetViewDataBinding0. Nine of its eleven cases pass the root view directly. The last
   * two wrap it in a one-element View array because their binding classes take an array of roots.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Internal id 51, the first of the second group, since (51 - 1) / 50 = 1.
      case  LAYOUT_EGLAYOUTVERTICALPRODUCTSVIEW: {
        if ("layout/eg_layout_vertical_products_view_0".equals(tag)) {
          return new EgLayoutVerticalProductsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_vertical_products_view is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTVOUCHERREDEEMFRAGMENTSUCCESS: {
        if ("layout/eg_layout_voucher_redeem_fragment_success_0".equals(tag)) {
          return new EgLayoutVoucherRedeemFragmentSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_voucher_redeem_fragment_success is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTVOUCHERSFRAGMENT: {
        if ("layout/eg_layout_vouchers_fragment_0".equals(tag)) {
          return new EgLayoutVouchersFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_vouchers_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EGLAYOUTWALLETFRAGMENT: {
        if ("layout/eg_layout_wallet_fragment_0".equals(tag)) {
          return new EgLayoutWalletFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_layout_wallet_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EGMULTICART: {
        if ("layout/eg_multi_cart_0".equals(tag)) {
          return new EgMultiCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_multi_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_EGNEWFRAGHOMESTORE: {
        if ("layout/eg_new_frag_home_store_0".equals(tag)) {
          return new EgNewFragHomeStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_new_frag_home_store is invalid. Received: " + tag);
      }
      case  LAYOUT_EGROWCATEGORY: {
        if ("layout/eg_row_category_0".equals(tag)) {
          return new EgRowCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_row_category is invalid. Received: " + tag);
      }
      case  LAYOUT_EGROWRECIPE: {
        if ("layout/eg_row_recipe_0".equals(tag)) {
          return new EgRowRecipeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_row_recipe is invalid. Received: " + tag);
      }
      case  LAYOUT_EGROWTOPSORTTHINPRODUCTBANNER: {
        if ("layout/eg_row_topsort_thin_product_banner_0".equals(tag)) {
          return new EgRowTopsortThinProductBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for eg_row_topsort_thin_product_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_EGVIEWCHEF: {
        if ("layout/eg_view_chef_0".equals(tag)) {
          // Wrapping the single root as new View[]{view} lets the single-view entry point serve a
          // class whose constructor takes several roots. The View[] overload of getDataBinder
          // instead passes the caller's full array to the same constructor.
          return new EgViewChefBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for eg_view_chef is invalid. Received: " + tag);
      }
      case  LAYOUT_EGVIEWDELIVERYSWITCH: {
        if ("layout/eg_view_delivery_switch_0".equals(tag)) {
          return new EgViewDeliverySwitchBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for eg_view_delivery_switch is invalid. Received: " + tag);
      }
    }
    // Returned for an id in this method's range that has no case. Since internal ids stop at 61
    // and each of 51 to 61 has a case, getDataBinder routes no such id here.
    return null;
  }

  /**
   * Resolves the binding for a layout inflated into one root view. The resource id is first mapped
   * to an internal id; an unmapped id returns null without touching the view. For a mapped id the
   * tag must be present, and the internal id then selects the dispatch group and the case. Worked
   * path: the id of eg_row_recipe maps to 58, and (58 - 1) / 50 = 1. internalGetViewDataBinding1
   * then checks for "layout/eg_row_recipe_0" and constructs EgRowRecipeBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, which is why internal ids start at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any resource id not registered in the static block stops here and the method returns null,
    // so this mapper produces no binding for layouts it does not list.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be in the table, so views of unlisted
      // layouts are not required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout whose root has no tag fails here with a plain RuntimeException, before
        // any group is chosen. A tag that is present but wrong fails later, inside the group
        // method, with IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // The division maps ids 1 to 50 to group 0 and 51 to 100 to group 1. For example, id 50
      // gives 49 / 50 = 0 and id 51 gives 50 / 50 = 1. Only two groups have cases, so an id above
      // 100 would match none and fall through to return null.
      switch(methodIndex) {
        case 0: {
          // Group 0 covers internal ids 1 to 50 and either returns the binding or throws on a tag
          // mismatch.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Group 1 covers 51 to 61, including the two layouts whose bindings take a View array.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unmapped resource ids and for any group index without a case.
    return null;
  }

  /**
   * Variant for layouts whose binding is built over several root views. Only the first view's tag
   * is checked, and only the two layouts whose binding classes take a View array are handled.
   * Every other mapped layout reaches the final return null, as does an unmapped one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which also keeps views[0] from being
    // read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-internal-id lookup as the single-view overload; 0 again means the layout is
    // not in this module's table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views in the array go to the constructor
      // unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No grouping is used here: with just two cases, the switch is on the internal id directly.
      switch(localizedLayoutId) {
        case  LAYOUT_EGVIEWCHEF: {
          if ("layout/eg_view_chef_0".equals(tag)) {
            return new EgViewChefBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for eg_view_chef is invalid. Received: " + tag);
        }
        case  LAYOUT_EGVIEWDELIVERYSWITCH: {
          if ("layout/eg_view_delivery_switch_0".equals(tag)) {
            // The caller's full array goes to the constructor, where the single-view path passes a
            // one-element array built around its only root.
            return new EgViewDeliverySwitchBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for eg_view_delivery_switch is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unmapped layout, and for mapped layouts other than eg_view_chef and
    // eg_view_delivery_switch even when their tag is valid.
    return null;
  }

  /**
   * Turns a binding tag back into its R.layout resource id. Worked example:
   * "layout/eg_row_recipe_0" passes the prefix and suffix checks. substring(7, length - 2) strips
   * the seven characters of "layout/" and the two of "_0", giving "eg_row_recipe". The static
   * field of that name on R.layout then supplies the id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A binding tag is "layout/<name>_0"; 0 means the layout is not one of this module's.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      // Null tags and tags of any other shape get 0 without any reflection.
      return 0;
    }
    try {
      // getField finds only public fields, and getInt(null) reads the field as a static one. The
      // stripped name must therefore match a public static int field of R.layout.
      return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
    } catch (ReflectiveOperationException e) {
      // A name with no such field, as for a layout this module's R does not declare, surfaces as
      // NoSuchFieldException. Because that is a ReflectiveOperationException, it also returns 0.
      return 0;
    }
  }

  /**
   * Turns a BR id back into its field name. It scans every public field of BR and returns the
   * first int field whose value equals localId. The scan is linear in the number of BR fields and
   * repeats on every call. If two fields held the same value, which name came back would depend on
   * the order getFields reports, which Java reflection does not specify.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The name of the BR field that holds this id, or null for an id this module doesn't define.
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        // The type test skips fields that are not int, so getInt is attempted only on int fields.
        if (field.getType() == int.class && field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException ignored) {
        // public static fields are always readable
      }
    }
    // No int field of BR held localId, so the id is not one that BR defines.
    return null;
  }

  /**
   * Lists the mappers this one depends on, creating new instances and a new list on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh ArrayList is built per call, so callers may modify the result without affecting
    // later calls.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The mapper supplied by the androidx data-binding base-adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A mapper from another package, created with its no-argument constructor alongside the
    // library one.
    result.add(new com.sendbird.ixtatro.DataBinderMapperImpl());
    return result;
  }
}
