/*
 * Holds a typed reference to each required view of the special-offer order summary bottom sheet,
 * so callers use fields instead of looking views up by ID. The `inflate` methods inflate the
 * layout resource and pass its root to `bind`; `bind` can also be called directly on an already
 * inflated view. `bind` looks up every required child by ID in a fixed order and builds an
 * instance only when all lookups succeed. Otherwise it throws, naming the first ID that was not
 * found. Every field is final and set once in the private constructor, so an instance stays tied
 * to the view tree it was bound against.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implementing `ViewBinding` lets generic code reach the outer `RelativeLayout` through `getRoot`.
 * Each public field below is non-null in any instance, because `bind` refuses to construct one
 * while a lookup has failed.
 */
public final class BottomSheetSpecialOfferOrderSummaryBinding implements ViewBinding {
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
   * Typed as `AppCompatCheckedTextView` rather than a plain text view, so callers can read and
   * toggle its checked state through the `Checkable` methods.
   */
  @NonNull
  public final AppCompatCheckedTextView checkedText;

  @NonNull
  public final LinearLayout clHeader;

  @NonNull
  public final AppCompatTextView continueButton;

  @NonNull
  public final RelativeLayout firstXDaysLayout;

  /**
   * Typed only as `View`, like `vShadow` and `viewTopBorder`. Callers get just the base `View` API
   * here, and `bind` accepts any view class carrying this ID.
   */
  @NonNull
  public final View headerDivider;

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
  public final AppCompatTextView totalAmountValue;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvAppliedText;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvFullAmount;

  @NonNull
  public final AppCompatTextView tvOfferTitle;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  @NonNull
  public final AppCompatTextView tvVatIncluded;

  @NonNull
  public final View vShadow;

  @NonNull
  public final View viewTopBorder;

  /**
   * Private, so the only path to an instance is `bind`, which has already checked every argument
   * for null. The constructor itself stores each reference as given and performs no checks of its
   * own.
   */
  private BottomSheetSpecialOfferOrderSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout afterOnGoView, @NonNull AppCompatTextView afterSubscriptionCancellationTv,
      @NonNull AppCompatTextView afterSubscriptionTitleTv,
      @NonNull AppCompatTextView afterSubscriptionTitleValue, @NonNull RelativeLayout afterXDaysLayout,
      @NonNull AppCompatTextView agreeToThe, @NonNull AppCompatTextView autoRenewSubscriptionTitleTv,
      @NonNull AppCompatTextView autoRenewSubscriptionTitleValue,
      @NonNull ConstraintLayout bottomView, @NonNull AppCompatCheckedTextView checkedText,
      @NonNull LinearLayout clHeader, @NonNull AppCompatTextView continueButton,
      @NonNull RelativeLayout firstXDaysLayout, @NonNull View headerDivider,
      @NonNull RelativeLayout onGoView, @NonNull AppCompatTextView orderSummaryAfterDaysTv,
      @NonNull AppCompatTextView orderSummaryAfterDaysValue,
      @NonNull AppCompatTextView orderSummaryFirstDaysTv,
      @NonNull AppCompatTextView orderSummaryFirstDaysValue,
      @NonNull AppCompatTextView orderSummaryTextTitle, @NonNull RelativeLayout rlAutoRenew,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView subscriptionCancellationTv,
      @NonNull AppCompatTextView subscriptionTitleTv,
      @NonNull AppCompatTextView subscriptionTitleValue, @NonNull LinearLayout termsLayout,
      @NonNull AppCompatTextView termsOfService, @NonNull AppCompatTextView totalAmountValue,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvAppliedText,
      @NonNull AppCompatTextView tvDes, @NonNull AppCompatTextView tvFullAmount,
      @NonNull AppCompatTextView tvOfferTitle, @NonNull AppCompatTextView tvTotalAmount,
      @NonNull AppCompatTextView tvVatIncluded, @NonNull View vShadow, @NonNull View viewTopBorder) {
    // `rootView` is declared further down, but as a final field it must still be assigned here,
    // before the constructor returns.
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
    this.headerDivider = headerDivider;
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
    this.totalAmountValue = totalAmountValue;
    this.tvAmount = tvAmount;
    this.tvAppliedText = tvAppliedText;
    this.tvDes = tvDes;
    this.tvFullAmount = tvFullAmount;
    this.tvOfferTitle = tvOfferTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvVatIncluded = tvVatIncluded;
    this.vShadow = vShadow;
    this.viewTopBorder = viewTopBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that was passed to `bind`, now typed as `RelativeLayout`. It is
    // not a copy and not re-inflated.
    return rootView;
  }

  /**
   * Final and set only in the constructor, so `getRoot` always returns the view this instance was
   * bound against.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public static BottomSheetSpecialOfferOrderSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and `attachToParent` false, so the returned root is detached. The caller
    // must add `getRoot()` to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSpecialOfferOrderSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with `attachToParent` false, even when the caller asked to attach. With
    // true, `LayoutInflater.inflate` would return the parent instead of this layout's root.
    // Passing `parent` still lets the inflater derive layout params from it, and the attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_special_offer_order_summary, parent, false);
    // Precondition: when `attachToParent` is true, `parent` must be non-null, because `addView` is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any `addView`, so the layout is already inside `parent` when `bind`
    // walks its children.
    return bind(root);
  }

  /**
   * The root's type is not checked until the final cast. A root that contains every ID but is not
   * a `RelativeLayout` passes all lookups and then fails with `ClassCastException` instead of the
   * missing-view exception.
   */
  @NonNull
  public static BottomSheetSpecialOfferOrderSummaryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a `break` it therefore still names the view
    // that was not found, and the code after the block reports that ID.
    int id;
    // A labeled block used as an early exit: `break missingId` leaves at the first null lookup and
    // skips the remaining lookups and the constructor call. Only falling through every check
    // reaches the `return`.
    missingId: {
      id = R.id.afterOnGoView;
      // `findChildViewById` returns null when no view under `rootView` carries the ID. The generic
      // result is cast at this assignment, so a view with the right ID but an incompatible class
      // throws `ClassCastException` here.
      RelativeLayout afterOnGoView = ViewBindings.findChildViewById(rootView, id);
      if (afterOnGoView == null) {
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

      // Lookups run in the same order as the fields, so the reported ID is the first missing one
      // in that order. For example, if both `tv_des` and `v_shadow` are absent, the exception
      // names `tv_des`, because its lookup comes first and breaks out before `v_shadow` is tried.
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

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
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

      // The scroll view is looked up from `rootView` like every other view, not from `clHeader` or
      // any other container, so nesting in the layout does not matter as long as the ID exists
      // somewhere under the root.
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

      id = R.id.total_amount_value;
      AppCompatTextView totalAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_applied_text;
      AppCompatTextView tvAppliedText = ViewBindings.findChildViewById(rootView, id);
      if (tvAppliedText == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_full_amount;
      AppCompatTextView tvFullAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFullAmount == null) {
        break missingId;
      }

      id = R.id.tv_offer_title;
      AppCompatTextView tvOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      AppCompatTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_vat_included;
      AppCompatTextView tvVatIncluded = ViewBindings.findChildViewById(rootView, id);
      if (tvVatIncluded == null) {
        break missingId;
      }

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

      // Every local used here was checked non-null above, which is what lets the constructor's
      // `@NonNull` parameters hold. The cast of `rootView` is the only unchecked assumption left.
      return new BottomSheetSpecialOfferOrderSummaryBinding((RelativeLayout) rootView,
          afterOnGoView, afterSubscriptionCancellationTv, afterSubscriptionTitleTv,
          afterSubscriptionTitleValue, afterXDaysLayout, agreeToThe, autoRenewSubscriptionTitleTv,
          autoRenewSubscriptionTitleValue, bottomView, checkedText, clHeader, continueButton,
          firstXDaysLayout, headerDivider, onGoView, orderSummaryAfterDaysTv,
          orderSummaryAfterDaysValue, orderSummaryFirstDaysTv, orderSummaryFirstDaysValue,
          orderSummaryTextTitle, rlAutoRenew, scrollView, subscriptionCancellationTv,
          subscriptionTitleTv, subscriptionTitleValue, termsLayout, termsOfService,
          totalAmountValue, tvAmount, tvAppliedText, tvDes, tvFullAmount, tvOfferTitle,
          tvTotalAmount, tvVatIncluded, vShadow, viewTopBorder);
    }
    // Reached only through a `break`. `getResourceName` turns the numeric ID into its full
    // `package:type/entry` resource name for the message, and itself throws
    // `Resources.NotFoundException` if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound object with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
