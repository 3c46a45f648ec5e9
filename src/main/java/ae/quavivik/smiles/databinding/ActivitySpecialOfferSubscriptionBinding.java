/*
 * Holds typed references to the views of the activity_special_offer_subscription layout and
 * inflates that layout. Every field is a plain view and none is an included binding, so no child
 * binding has to be kept in step. inflate passes the layout id to ViewDataBinding.inflateInternal
 * with no parent and attachToRoot false, leaving the caller to attach the returned root. The
 * subclass constructor assigns each final field once.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivitySpecialOfferSubscriptionBinding extends ViewDataBinding {
  /**
   * The Material AppBarLayout view itself; toolbar and toolbarTitle are separate fields, not
   * reached through a nested binding.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout bottomView;

  /**
   * Typed as AppCompatTextView, unlike the AppCompatButton continueButton of the summary binding,
   * so callers get only text view methods on it.
   */
  @NonNull
  public final AppCompatTextView continueButton;

  /**
   * The layout root; the subclass fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final CardView iconContainer;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final CardView offerCard;

  @NonNull
  public final RecyclerView rulesRecycler;

  /**
   * A framework ScrollView, not the NestedScrollView used by the summary binding.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView totalAmountValue;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvAmountExtendedDuration;

  @NonNull
  public final AppCompatTextView tvBenefitsTitle;

  @NonNull
  public final AppCompatTextView tvFullAmount;

  @NonNull
  public final AppCompatTextView tvPeriod;

  @NonNull
  public final AppCompatTextView tvSpecialOffer;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  @NonNull
  public final AppCompatTextView tvVatIncluded;

  /**
   * Typed as plain View, like dividerView, so only View methods are available without a cast.
   */
  @NonNull
  public final View vShadow;

  /**
   * Takes 25 views in alphabetical field order; the local field count goes straight to the parent,
   * and the subclass passes 0.
   */
  protected ActivitySpecialOfferSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout bottomView,
      AppCompatTextView continueButton, CoordinatorLayout coordinatorLayout, View dividerView,
      AppCompatImageView icon, CardView iconContainer, ConstraintLayout innerLayout,
      CardView offerCard, RecyclerView rulesRecycler, ScrollView scrollView, AppCompatTextView title,
      Toolbar toolbar, AppCompatTextView toolbarTitle, AppCompatTextView totalAmountValue,
      AppCompatTextView tvAmount, AppCompatTextView tvAmountExtendedDuration,
      AppCompatTextView tvBenefitsTitle, AppCompatTextView tvFullAmount, AppCompatTextView tvPeriod,
      AppCompatTextView tvSpecialOffer, AppCompatTextView tvTitle, AppCompatTextView tvTotalAmount,
      AppCompatTextView tvVatIncluded, View vShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomView = bottomView;
    this.continueButton = continueButton;
    this.coordinatorLayout = coordinatorLayout;
    this.dividerView = dividerView;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.innerLayout = innerLayout;
    this.offerCard = offerCard;
    this.rulesRecycler = rulesRecycler;
    this.scrollView = scrollView;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.totalAmountValue = totalAmountValue;
    this.tvAmount = tvAmount;
    this.tvAmountExtendedDuration = tvAmountExtendedDuration;
    this.tvBenefitsTitle = tvBenefitsTitle;
    this.tvFullAmount = tvFullAmount;
    this.tvPeriod = tvPeriod;
    this.tvSpecialOffer = tvSpecialOffer;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvVatIncluded = tvVatIncluded;
    this.vShadow = vShadow;
  }

  /**
   * Each call builds a new, unattached view tree.
   */
  @NonNull
  public static ActivitySpecialOfferSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant of inflate; the one-argument form supplies DataBindingUtil's
   * default component.
   */
  @NonNull
  @Deprecated
  public static ActivitySpecialOfferSubscriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpecialOfferSubscriptionBinding>inflateInternal(inflater, R.layout.activity_special_offer_subscription, null, false, component);
  }
}
