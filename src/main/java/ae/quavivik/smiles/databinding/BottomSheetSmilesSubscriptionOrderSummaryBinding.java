/*
 * Wraps an inflated order-summary bottom sheet layout and gives typed, non-null references to its
 * root RelativeLayout and 37 of its child views. Both inflate methods build the view tree and hand
 * it to bind. bind looks up every required child by resource id and either builds the binding
 * through the private constructor or throws, naming the first id it could not find. Every view
 * field is final and is assigned once in the constructor, so a binding never changes which views
 * it holds. getRoot gives callers the top-level view to attach or show.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, so getRoot is the one accessor the interface requires; every other view
 * is reached through a public final field.
 */
public final class BottomSheetSmilesSubscriptionOrderSummaryBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the view it is given to that type;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field below, this is set only by the constructor and is never null once
   * bind has returned, so callers can use it without null checks.
   */
  @NonNull
  public final RelativeLayout afterOnGoView;

  @NonNull
  public final AppCompatTextView afterSubscriptionCancellationTv;

  @NonNull
  public final AppCompatTextView afterSubscriptionTitleTv;

  @NonNull
  public final AppCompatTextView afterSubscriptionTitleValue;

  @NonNull
  public final RelativeLayout afterXDaysLayout;

  @NonNull
  public final AppCompatTextView agreeToThe;

  @NonNull
  public final AppCompatTextView autoRenewSubscriptionTitleTv;

  @NonNull
  public final AppCompatTextView autoRenewSubscriptionTitleValue;

  @NonNull
  public final ConstraintLayout bottomView;

  /**
   * A checked text view, so besides its text it carries its own checked state, which callers read
   * or toggle through this reference.
   */
  @NonNull
  public final AppCompatCheckedTextView checkedText;

  @NonNull
  public final LinearLayout clHeader;

  /**
   * Typed as a text view rather than a Button; any click handling is attached by callers to this
   * text view.
   */
  @NonNull
  public final AppCompatTextView continueButton;

  @NonNull
  public final RelativeLayout firstXDaysLayout;

  /**
   * A ConstraintLayout Group is a helper that applies visibility and elevation changes to the
   * views it references, so callers toggle those views together through this one field.
   */
  @NonNull
  public final Group groupAppliedPromoCode;

  /**
   * A plain View, as are vShadow and viewTopBorder, because bind only needs the id to resolve and
   * asks for no more specific type.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final AppCompatImageView ivPromoCode;

  @NonNull
  public final RelativeLayout onGoView;

  @NonNull
  public final AppCompatTextView orderSummaryAfterDaysTv;

  @NonNull
  public final AppCompatTextView orderSummaryAfterDaysValue;

  @NonNull
  public final AppCompatTextView orderSummaryFirstDaysTv;

  @NonNull
  public final AppCompatTextView orderSummaryFirstDaysValue;

  @NonNull
  public final AppCompatTextView orderSummaryTextTitle;

  @NonNull
  public final RelativeLayout rlAutoRenew;

  /**
   * Holds the scrolling container, so children laid out inside it may lie below the visible area
   * until it is scrolled.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView subscriptionCancellationTv;

  @NonNull
  public final AppCompatTextView subscriptionTitleTv;

  @NonNull
  public final AppCompatTextView subscriptionTitleValue;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final AppCompatTextView termsOfService;

  @NonNull
  public final AppCompatTextView textviewRemovePromoCode;

  @NonNull
  public final AppCompatTextView totalAmountValue;

  @NonNull
  public final AppCompatTextView tvPromoCode;

  @NonNull
  public final AppCompatTextView tvPromoCodeSubTitle;

  @NonNull
  public final AppCompatTextView tvPromoCodeTitle;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  @NonNull
  public final View vShadow;

  @NonNull
  public final View viewTopBorder;

  /**
   * Private, so the only way to get an instance is through bind (directly or through inflate),
   * which has already checked each argument for null; the constructor itself checks nothing.
   */
  private BottomSheetSmilesSubscriptionOrderSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout afterOnGoView, @NonNull AppCompatTextView afterSubscriptionCancellationTv,
      @NonNull AppCompatTextView afterSubscriptionTitleTv,
      @NonNull AppCompatTextView afterSubscriptionTitleValue,
      @NonNull RelativeLayout afterXDaysLayout, @NonNull AppCompatTextView agreeToThe,
      @NonNull AppCompatTextView autoRenewSubscriptionTitleTv,
      @NonNull AppCompatTextView autoRenewSubscriptionTitleValue,
      @NonNull ConstraintLayout bottomView, @NonNull AppCompatCheckedTextView checkedText,
      @NonNull LinearLayout clHeader, @NonNull AppCompatTextView continueButton,
      @NonNull RelativeLayout firstXDaysLayout, @NonNull Group groupAppliedPromoCode,
      @NonNull View headerDivider, @NonNull AppCompatImageView ivPromoCode,
      @NonNull RelativeLayout onGoView, @NonNull AppCompatTextView orderSummaryAfterDaysTv,
      @NonNull AppCompatTextView orderSummaryAfterDaysValue,
      @NonNull AppCompatTextView orderSummaryFirstDaysTv,
      @NonNull AppCompatTextView orderSummaryFirstDaysValue,
      @NonNull AppCompatTextView orderSummaryTextTitle, @NonNull RelativeLayout rlAutoRenew,
      @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView subscriptionCancellationTv,
      @NonNull AppCompatTextView subscriptionTitleTv,
      @NonNull AppCompatTextView subscriptionTitleValue, @NonNull LinearLayout termsLayout,
      @NonNull AppCompatTextView termsOfService,
      @NonNull AppCompatTextView textviewRemovePromoCode,
      @NonNull AppCompatTextView totalAmountValue,
      @NonNull AppCompatTextView tvPromoCode,
      @NonNull AppCompatTextView tvPromoCodeSubTitle,
      @NonNull AppCompatTextView tvPromoCodeTitle,
      @NonNull AppCompatTextView tvTotalAmount, @NonNull View vShadow,
      @NonNull View viewTopBorder) {
    // Plain field copies with no side effects, so their order does not matter.
    this.rootView = rootView;
    this.afterOnGoView = afterOnGoView;
    this.afterSubscriptionCancellationTv = afterSubscriptionCancellationTv;
    this.afterSubscriptionTitleTv = afterSubscriptionTitleTv;
    this.afterSubscriptionTitleValue = afterSubscriptionTitleValue;
    this.afterXDaysLayout = afterXDaysLayout;
    this.agreeToThe = agreeToThe;
    this.autoRenewSubscriptionTitleTv = autoRenewSubscriptionTitleTv;
    this.autoRenewSubscriptionTitleValue = autoRenewSubscriptionTitleValue;
    this.bottomView = bottomView;
    this.checkedText = checkedText;
    this.clHeader = clHeader;
    this.continueButton = continueButton;
    this.firstXDaysLayout = firstXDaysLayout;
    this.groupAppliedPromoCode = groupAppliedPromoCode;
    this.headerDivider = headerDivider;
    this.ivPromoCode = ivPromoCode;
    this.onGoView = onGoView;
    this.orderSummaryAfterDaysTv = orderSummaryAfterDaysTv;
    this.orderSummaryAfterDaysValue = orderSummaryAfterDaysValue;
    this.orderSummaryFirstDaysTv = orderSummaryFirstDaysTv;
    this.orderSummaryFirstDaysValue = orderSummaryFirstDaysValue;
    this.orderSummaryTextTitle = orderSummaryTextTitle;
    this.rlAutoRenew = rlAutoRenew;
    this.scrollView = scrollView;
    this.subscriptionCancellationTv = subscriptionCancellationTv;
    this.subscriptionTitleTv = subscriptionTitleTv;
    this.subscriptionTitleValue = subscriptionTitleValue;
    this.termsLayout = termsLayout;
    this.termsOfService = termsOfService;
    this.textviewRemovePromoCode = textviewRemovePromoCode;
    this.totalAmountValue = totalAmountValue;
    this.tvPromoCode = tvPromoCode;
    this.tvPromoCodeSubTitle = tvPromoCodeSubTitle;
    this.tvPromoCodeTitle = tvPromoCodeTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.vShadow = vShadow;
    this.viewTopBorder = viewTopBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance on every call, namely the view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static BottomSheetSmilesSubscriptionOrderSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSmilesSubscriptionOrderSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so the parent can supply layout parameters
    // while the attaching step stays under this method's control below.
    View root = inflater.inflate(R.layout.bottom_sheet_smiles_subscription_order_summary, parent, false);
    // A caller that passes true must also pass a non-null parent, because this branch calls
    // addView on it.
    if (attachToParent) {
      // Attaching happens before bind, so bind sees the same tree whether or not it has been added
      // to a parent.
      parent.addView(root);
    }
    // Returns bind's result as it is, so a layout missing a required child throws from inflate as
    // well.
    return bind(root);
  }

  /**
   * Succeeds only when every one of the 37 ids resolves to a view beneath rootView, and rootView
   * must itself be a RelativeLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static BottomSheetSmilesSubscriptionOrderSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the exception
    // code, with id still holding the id that failed.
    missingId: {
      // id is reassigned before each lookup, and that order is what makes the error message name
      // the failing view and not an earlier one.
      id = R.id.afterOnGoView;
      // findChildViewById searches the children of rootView and their subtrees, and returns null
      // when no view carries the id; the result is assigned to the declared type without a runtime
      // type check at this point.
      RelativeLayout afterOnGoView = ViewBindings.findChildViewById(rootView, id);
      if (afterOnGoView == null) {
        // Stops at the first missing view, so only one missing id is reported even when several
        // are absent.
        break missingId;
      }

      id = R.id.afterSubscription_cancellation_tv;
      AppCompatTextView afterSubscriptionCancellationTv = ViewBindings.findChildViewById(rootView, id);
      if (afterSubscriptionCancellationTv == null) {
        break missingId;
      }

      id = R.id.afterSubscription_title_tv;
      AppCompatTextView afterSubscriptionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (afterSubscriptionTitleTv == null) {
        break missingId;
      }

      id = R.id.afterSubscription_title_value;
      AppCompatTextView afterSubscriptionTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (afterSubscriptionTitleValue == null) {
        break missingId;
      }

      id = R.id.after_x_days_layout;
      RelativeLayout afterXDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (afterXDaysLayout == null) {
        break missingId;
      }

      id = R.id.agree_to_the;
      AppCompatTextView agreeToThe = ViewBindings.findChildViewById(rootView, id);
      if (agreeToThe == null) {
        break missingId;
      }

      id = R.id.auto_renew_subscription_title_tv;
      AppCompatTextView autoRenewSubscriptionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewSubscriptionTitleTv == null) {
        break missingId;
      }

      id = R.id.auto_renew_subscription_title_value;
      AppCompatTextView autoRenewSubscriptionTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewSubscriptionTitleValue == null) {
        break missingId;
      }

      // Example: if the layout had no bottom_view, the eight lookups above would succeed, this one
      // would return null, and the break would leave id set to R.id.bottom_view for the message
      // below.
      id = R.id.bottom_view;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.checked_text;
      AppCompatCheckedTextView checkedText = ViewBindings.findChildViewById(rootView, id);
      if (checkedText == null) {
        break missingId;
      }

      id = R.id.cl_header;
      LinearLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.continue_button;
      AppCompatTextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.first_x_days_layout;
      RelativeLayout firstXDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstXDaysLayout == null) {
        break missingId;
      }

      // A Group is looked up by id like any other view, so it too must be present in the inflated
      // layout.
      id = R.id.group_applied_promo_code;
      Group groupAppliedPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (groupAppliedPromoCode == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.iv_promo_code;
      AppCompatImageView ivPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoCode == null) {
        break missingId;
      }

      id = R.id.onGoView;
      RelativeLayout onGoView = ViewBindings.findChildViewById(rootView, id);
      if (onGoView == null) {
        break missingId;
      }

      id = R.id.orderSummaryAfterDays_tv;
      AppCompatTextView orderSummaryAfterDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryAfterDaysTv == null) {
        break missingId;
      }

      id = R.id.orderSummaryAfterDays_value;
      AppCompatTextView orderSummaryAfterDaysValue = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryAfterDaysValue == null) {
        break missingId;
      }

      id = R.id.orderSummaryFirstDays_tv;
      AppCompatTextView orderSummaryFirstDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryFirstDaysTv == null) {
        break missingId;
      }

      id = R.id.orderSummaryFirstDays_value;
      AppCompatTextView orderSummaryFirstDaysValue = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryFirstDaysValue == null) {
        break missingId;
      }

      id = R.id.orderSummaryText_title;
      AppCompatTextView orderSummaryTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryTextTitle == null) {
        break missingId;
      }

      id = R.id.rl_auto_renew;
      RelativeLayout rlAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoRenew == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subscription_cancellation_tv;
      AppCompatTextView subscriptionCancellationTv = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCancellationTv == null) {
        break missingId;
      }

      id = R.id.subscription_title_tv;
      AppCompatTextView subscriptionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitleTv == null) {
        break missingId;
      }

      id = R.id.subscription_title_value;
      AppCompatTextView subscriptionTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitleValue == null) {
        break missingId;
      }

      id = R.id.terms_layout;
      LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.termsOfService;
      AppCompatTextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.textview_remove_promo_code;
      AppCompatTextView textviewRemovePromoCode = ViewBindings.findChildViewById(rootView, id);
      if (textviewRemovePromoCode == null) {
        break missingId;
      }

      id = R.id.total_amount_value;
      AppCompatTextView totalAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_promo_code;
      AppCompatTextView tvPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCode == null) {
        break missingId;
      }

      id = R.id.tv_promo_code_sub_title;
      AppCompatTextView tvPromoCodeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCodeSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_promo_code_title;
      AppCompatTextView tvPromoCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      AppCompatTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The last three lookups, like the rest, follow alphabetical order of the field names, which
      // decides which id is reported when more than one is missing.
      id = R.id.v_shadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      id = R.id.view_top_border;
      View viewTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBorder == null) {
        break missingId;
      }

      // Reached only when no lookup above returned null; the cast of rootView is the one step here
      // that can still fail.
      return new BottomSheetSmilesSubscriptionOrderSummaryBinding((RelativeLayout) rootView,
          afterOnGoView, afterSubscriptionCancellationTv, afterSubscriptionTitleTv,
          afterSubscriptionTitleValue, afterXDaysLayout, agreeToThe, autoRenewSubscriptionTitleTv,
          autoRenewSubscriptionTitleValue, bottomView, checkedText, clHeader, continueButton,
          firstXDaysLayout, groupAppliedPromoCode, headerDivider, ivPromoCode, onGoView,
          orderSummaryAfterDaysTv, orderSummaryAfterDaysValue, orderSummaryFirstDaysTv,
          orderSummaryFirstDaysValue, orderSummaryTextTitle, rlAutoRenew, scrollView,
          subscriptionCancellationTv, subscriptionTitleTv, subscriptionTitleValue, termsLayout,
          termsOfService, textviewRemovePromoCode, totalAmountValue, tvPromoCode,
          tvPromoCodeSubTitle, tvPromoCodeTitle, tvTotalAmount, vShadow, viewTopBorder);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name,
    // such as package:id/bottom_view, so the message names the view and does not show a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException naming the missing id; neither inflate nor bind catches it,
    // so it reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
