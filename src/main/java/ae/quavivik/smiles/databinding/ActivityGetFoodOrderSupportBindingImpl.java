/*
 * Concrete binding for activity_get_food_order_support: it finds every view once, at construction,
 * and passes them all to the abstract parent. A static table maps each view id to a slot in an
 * array. The public constructor has the runtime walk the inflated tree and fill that array, and
 * the private constructor casts each slot to its field type. The layout declares no variables or
 * expressions, so the invalidateAll, requestRebind and executeBindings cycle only sets and clears
 * a dirty flag under the object's lock.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ActivityGetFoodOrderSupportBindingImpl extends ActivityGetFoodOrderSupportBinding {

  /**
   * No included layouts are registered, so the banner is found by id like any other view and
   * wrapped afterwards with ToastLayoutSubscriptionBannerBinding.bind.
   */
  @Nullable
  private static final IncludedLayouts sIncludes;

  /**
   * Maps view ids to indices in the bindings array. Indices 1 to 37 are used here and index 0 is
   * kept for the root view, which gives the array length of 38 passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // For example, the view with id subscriptionBannerLayout lands in bindings[1], which the
    // private constructor wraps in its own binding.
    sViewsWithIds.put(R.id.subscriptionBannerLayout, 1);
    sViewsWithIds.put(R.id.app_bar_layout, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.toolbar_title, 4);
    sViewsWithIds.put(R.id.trackingStatusCard, 5);
    sViewsWithIds.put(R.id.trackingStatusTitleTv, 6);
    sViewsWithIds.put(R.id.trackingSubStatusOrderTv, 7);
    sViewsWithIds.put(R.id.trackingStatusOrderWaitingTv, 8);
    sViewsWithIds.put(R.id.trackingStatusEstimatedDeliveryTv, 9);
    sViewsWithIds.put(R.id.tv_action, 10);
    sViewsWithIds.put(R.id.tv_timer, 11);
    sViewsWithIds.put(R.id.trackingStatusStepperIv, 12);
    sViewsWithIds.put(R.id.description, 13);
    sViewsWithIds.put(R.id.faqLayout, 14);
    sViewsWithIds.put(R.id.faqIcon, 15);
    sViewsWithIds.put(R.id.faqsTitle, 16);
    sViewsWithIds.put(R.id.faqsDescription, 17);
    sViewsWithIds.put(R.id.faqsArrow, 18);
    sViewsWithIds.put(R.id.faqDivider, 19);
    sViewsWithIds.put(R.id.callRestaurantLayout, 20);
    sViewsWithIds.put(R.id.callRestaurantIcon, 21);
    sViewsWithIds.put(R.id.callRestaurantTitle, 22);
    sViewsWithIds.put(R.id.callRestaurantDescription, 23);
    sViewsWithIds.put(R.id.callRestaurantArrow, 24);
    sViewsWithIds.put(R.id.restaurantDivider, 25);
    sViewsWithIds.put(R.id.callDeliveryLayout, 26);
    sViewsWithIds.put(R.id.callDeliveryIcon, 27);
    sViewsWithIds.put(R.id.callDeliveryTitle, 28);
    sViewsWithIds.put(R.id.callDeliveryDescription, 29);
    sViewsWithIds.put(R.id.callDeliveryArrow, 30);
    sViewsWithIds.put(R.id.deliveryDivider, 31);
    sViewsWithIds.put(R.id.liveChatLayout, 32);
    sViewsWithIds.put(R.id.liveChatIcon, 33);
    sViewsWithIds.put(R.id.liveChatTitle, 34);
    sViewsWithIds.put(R.id.liveChatDescription, 35);
    sViewsWithIds.put(R.id.liveChatArrow, 36);
    sViewsWithIds.put(R.id.liveChatDivider, 37);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * mapBindings scans root and its descendants once, putting the root at index 0 and each view
   * whose id appears in sViewsWithIds at its mapped index; a slot whose id is not found stays
   * null.
   */
  public ActivityGetFoodOrderSupportBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
  }
  /**
   * Runs only through the public constructor, after the bindings array has been filled.
   */
  private ActivityGetFoodOrderSupportBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. appBarLayout comes from
    // bindings[2] because app_bar_layout maps to 2, and callDeliveryArrow comes from bindings[30].
    // If a view's type in the layout changes, its cast throws ClassCastException here. When
    // bindings[1] is null, subscriptionBannerLayout receives null instead of a banner binding.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (android.view.View) bindings[31]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (android.view.View) bindings[19]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
        , (android.view.View) bindings[37]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
        , (android.view.View) bindings[25]
        , bindings[1] != null ? ToastLayoutSubscriptionBannerBinding.bind((android.view.View) bindings[1]) : null
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        );
    // Slot 0 is the root ConstraintLayout; it has no public field, so it is kept privately.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears any tag left on the root before setRootTag stores this binding on it, so that
    // DataBindingUtil.getBinding(root) later finds this object.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules a first rebind; with nothing to bind, that pass only resets the dirty flag.
    invalidateAll();
  }

  /**
   * Sets the single dirty bit, value 1, under the lock. requestRebind is called outside the
   * synchronized block, and it schedules executeBindings instead of running it inline.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True from construction until executeBindings has run, since only the initial all-ones value
   * and invalidateAll make the flag nonzero.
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
   * The layout has no variables: whatever id is given, nothing is stored and true is returned.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  /**
   * The local field count is 0, so no observed change ever triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There are no expressions to evaluate, so a rebind only clears the dirty flag, after which
   * hasPendingBindings returns false.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
