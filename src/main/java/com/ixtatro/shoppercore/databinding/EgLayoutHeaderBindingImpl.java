/*
 * Concrete binding for eg_layout_header. mapBindings collects the views of the inflated tree into
 * 73 slots, the private constructor casts each slot and passes it to the EgLayoutHeaderBinding
 * constructor, and that constructor stores them in the public fields. sViewsWithIds tells
 * mapBindings which slot each view id lands in, and the constructor must read the slots in the
 * base constructor's parameter order. No variables or observed fields are handled here, so binding
 * work reduces to a dirty flag: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.R;

public class EgLayoutHeaderBindingImpl extends EgLayoutHeaderBinding {

  /**
   * null because no layout is registered through IncludedLayouts. The specialities header is
   * instead found by its id in slot 1 and wrapped in its own binding in the private constructor.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a view id to its slot in the array built by mapBindings. For example, R.id.ivBack maps to
   * 6, so that view lands in bindings[6], which the private constructor casts to ImageView and
   * passes as ivBack. Slot 0 is not listed here; the constructor reads it as headerParent. Each
   * number must match the index the constructor reads, or a view goes to the wrong field or fails
   * its cast.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.layoutStoreSpecialities, 1);
    sViewsWithIds.put(R.id.topLayer, 2);
    sViewsWithIds.put(R.id.motionLayout, 3);
    sViewsWithIds.put(R.id.tvHeaderTitle, 4);
    sViewsWithIds.put(R.id.tvHeaderTitleWithBackButton, 5);
    sViewsWithIds.put(R.id.ivBack, 6);
    sViewsWithIds.put(R.id.ivProfile, 7);
    sViewsWithIds.put(R.id.ivLogo, 8);
    sViewsWithIds.put(R.id.layoutSmileAnimation, 9);
    sViewsWithIds.put(R.id.ivSmilesIcon, 10);
    sViewsWithIds.put(R.id.ivSmilesIconLogo, 11);
    sViewsWithIds.put(R.id.ivSmiles, 12);
    sViewsWithIds.put(R.id.tvSmilesEarn, 13);
    sViewsWithIds.put(R.id.lottieView, 14);
    sViewsWithIds.put(R.id.locationContainer, 15);
    sViewsWithIds.put(R.id.tvSingleStoreSlot, 16);
    sViewsWithIds.put(R.id.homeLocationExtraPadding, 17);
    sViewsWithIds.put(R.id.chatButton, 18);
    sViewsWithIds.put(R.id.ivCross, 19);
    sViewsWithIds.put(R.id.ivCart, 20);
    sViewsWithIds.put(R.id.layoutSelectedRetailer, 21);
    sViewsWithIds.put(R.id.ivRetailer, 22);
    sViewsWithIds.put(R.id.retailerContent, 23);
    sViewsWithIds.put(R.id.tvRetailer, 24);
    sViewsWithIds.put(R.id.deliveryTimeTextView, 25);
    sViewsWithIds.put(R.id.layoutCartIndicator, 26);
    sViewsWithIds.put(R.id.indicator, 27);
    sViewsWithIds.put(R.id.fullIndicator, 28);
    sViewsWithIds.put(R.id.ivFullIndicator, 29);
    sViewsWithIds.put(R.id.halfIndicator, 30);
    sViewsWithIds.put(R.id.guidelineIndicator, 31);
    sViewsWithIds.put(R.id.viewHalfIndicator, 32);
    sViewsWithIds.put(R.id.tvCartIndicator, 33);
    sViewsWithIds.put(R.id.layoutContinueShopping, 34);
    sViewsWithIds.put(R.id.tvOrderDetails, 35);
    sViewsWithIds.put(R.id.storeChatButton, 36);
    sViewsWithIds.put(R.id.storeSearchField, 37);
    sViewsWithIds.put(R.id.ivHeaderBottom, 38);
    sViewsWithIds.put(R.id.layoutSearches, 39);
    sViewsWithIds.put(R.id.searchTextView, 40);
    sViewsWithIds.put(R.id.searchField, 41);
    sViewsWithIds.put(R.id.ivCrossSearchField, 42);
    sViewsWithIds.put(R.id.storeSearchExtraPadding, 43);
    sViewsWithIds.put(R.id.tvCancel, 44);
    sViewsWithIds.put(R.id.shoppingListHelpHeaderLayout, 45);
    sViewsWithIds.put(R.id.extraPadding, 46);
    sViewsWithIds.put(R.id.addShoppingList, 47);
    sViewsWithIds.put(R.id.layoutSearch, 48);
    sViewsWithIds.put(R.id.ivSearchViewLogo, 49);
    sViewsWithIds.put(R.id.tvSearchPlaceholder, 50);
    sViewsWithIds.put(R.id.layoutCases, 51);
    sViewsWithIds.put(R.id.layoutCompleteAddress, 52);
    sViewsWithIds.put(R.id.ivAddressInfo, 53);
    sViewsWithIds.put(R.id.tvDeliveryDetailsToPlaceOrder, 54);
    sViewsWithIds.put(R.id.btnAddAddress, 55);
    sViewsWithIds.put(R.id.layoutLogin, 56);
    sViewsWithIds.put(R.id.ivLoginLogo, 57);
    sViewsWithIds.put(R.id.tvLoginToPlaceOrder, 58);
    sViewsWithIds.put(R.id.btnSignIn, 59);
    sViewsWithIds.put(R.id.btnSignUp, 60);
    sViewsWithIds.put(R.id.deliverySwitchView, 61);
    sViewsWithIds.put(R.id.undoSnackBar, 62);
    sViewsWithIds.put(R.id.ivOOSLogo, 63);
    sViewsWithIds.put(R.id.tvUndoMessage, 64);
    sViewsWithIds.put(R.id.btnUndo, 65);
    sViewsWithIds.put(R.id.pg18SnackBar, 66);
    sViewsWithIds.put(R.id.ivPg18, 67);
    sViewsWithIds.put(R.id.tvPg18ProductName, 68);
    sViewsWithIds.put(R.id.tvPg18Msg, 69);
    sViewsWithIds.put(R.id.removeAllSnackBar, 70);
    sViewsWithIds.put(R.id.ivRemoveAll, 71);
    sViewsWithIds.put(R.id.tvRemoveAll, 72);
  }

  /**
   * Dirty bits, read and written only under synchronized(this). The initial value is -1L, with
   * every bit set, so hasPendingBindings is already true before the constructor's invalidateAll
   * replaces it with 0x1L.
   */
  private long mDirtyFlags = -1L;

  /**
   * Public entry point. mapBindings walks the views under root and returns an array of 73 slots, 0
   * to 72, filled according to sViewsWithIds, then hands that array to the private constructor.
   * bindingComponent may be null.
   */
  public EgLayoutHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
  }
  /**
   * Passes 0 as the local field count, so the base class tracks no observable fields for this
   * binding.
   */
  private EgLayoutHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order, not slot order. bindings[47] comes
    // first because addShoppingList is the first view parameter. A wrong cast type throws
    // ClassCastException when the binding is built. Slot 1 is not cast to a view: if it holds
    // something, EgLayoutStoresSpecialitiesHeaderBinding.bind wraps it, and otherwise null is
    // passed.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[47]
        , (android.widget.TextView) bindings[55]
        , (android.widget.TextView) bindings[59]
        , (android.widget.TextView) bindings[60]
        , (android.widget.TextView) bindings[65]
        , (android.widget.ImageView) bindings[18]
        , (com.ixtatro.shoppercore.ui.custom.DeliverySwitchView) bindings[61]
        , (android.widget.TextView) bindings[25]
        , (android.view.View) bindings[46]
        , (android.view.View) bindings[28]
        , (androidx.constraintlayout.widget.Guideline) bindings[31]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
        , (android.widget.ImageView) bindings[53]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[42]
        , (android.widget.ImageView) bindings[29]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
        , (android.widget.ImageView) bindings[57]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[63]
        , (android.widget.ImageView) bindings[67]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[71]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[22]
        , (android.widget.ImageView) bindings[49]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , bindings[1] != null ? EgLayoutStoresSpecialitiesHeaderBinding.bind((View) bindings[1]) : null
        , (com.ixtatro.shoppercore.ui.custom.home_views.LocationContainer) bindings[15]
        , (com.airbnb.lottie.LottieAnimationView) bindings[14]
        , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (android.widget.EditText) bindings[41]
        , (android.widget.TextView) bindings[40]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
        , (android.widget.TextView) bindings[36]
        , (android.view.View) bindings[43]
        , (android.widget.TextView) bindings[37]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[44]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[54]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[58]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[69]
        , (android.widget.TextView) bindings[68]
        , (android.widget.TextView) bindings[72]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[50]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[64]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
        , (android.view.View) bindings[32]
        );
    // Clears any tag left on headerParent, the slot-0 view, before setRootTag stores this binding
    // on the root view so the binding can be found from that view again.
    this.headerParent.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  /**
   * Writes the flag under the lock before calling requestRebind, so the scheduled executeBindings
   * and any hasPendingBindings call both see the pending state.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true only while mDirtyFlags is nonzero, that is, from construction or invalidateAll
   * until executeBindings clears it. Only this flag is checked.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * No variables are held, so the value is dropped and every variableId, known or not, is reported
   * as set.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }


  /**
   * Returns false for every change because the base constructor was given 0 local fields, so no
   * observed field can trigger a rebind here.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only clears the dirty flag. There are no expressions to evaluate, so the views keep whatever
   * state callers set through the fields.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

}
