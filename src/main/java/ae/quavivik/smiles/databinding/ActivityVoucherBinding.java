/*
 * Gives typed access to the voucher screen layout. Its CoordinatorLayout root holds a page pager
 * with an indicator and page-number text, a redeem-instructions list, share and gift buttons, and
 * an included app bar. inflate builds the views unattached, optionally adds the root to a parent,
 * and passes it to bind. bind looks up each required view in a fixed order and throws as soon as
 * one is missing, naming that view's resource. Callers then use the public final fields directly;
 * nothing here sets listeners or data.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public final class ActivityVoucherBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final LinearLayout coordinator2Layout;

  /**
   * Same object as rootView; bind takes it from the root rather than looking it up.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatTextView currentPageNumber;

  @NonNull
  public final FrameLayout indicatorLayout;

  @NonNull
  public final LinearLayout instructionsToRedeemLayout;

  @NonNull
  public final RecyclerView instructionsToRedeemRecycler;

  @NonNull
  public final AppCompatTextView instructionsToRedeemTitle;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final IndefinitePagerIndicator pagerIndicator;

  @NonNull
  public final AppCompatTextView pinForPartnerUseOnly;

  @NonNull
  public final AppCompatButton sendAsGift;

  @NonNull
  public final AppCompatButton shareButton;

  /**
   * A nested binding rather than a raw view, so the included app bar's children are reached
   * through it.
   */
  @NonNull
  public final AppBarLayoutNewElevationBinding voucherAppBar;

  /**
   * Private, so instances come only from bind, which passes only views it actually found.
   */
  private ActivityVoucherBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull LinearLayout bottomView,
      @NonNull LinearLayout coordinator2Layout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppCompatTextView currentPageNumber, @NonNull FrameLayout indicatorLayout,
      @NonNull LinearLayout instructionsToRedeemLayout,
      @NonNull RecyclerView instructionsToRedeemRecycler,
      @NonNull AppCompatTextView instructionsToRedeemTitle, @NonNull ViewPager2 pager,
      @NonNull IndefinitePagerIndicator pagerIndicator, @NonNull AppCompatTextView pinForPartnerUseOnly,
      @NonNull AppCompatButton sendAsGift, @NonNull AppCompatButton shareButton,
      @NonNull AppBarLayoutNewElevationBinding voucherAppBar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomView = bottomView;
    this.coordinator2Layout = coordinator2Layout;
    this.coordinatorLayout = coordinatorLayout;
    this.currentPageNumber = currentPageNumber;
    this.indicatorLayout = indicatorLayout;
    this.instructionsToRedeemLayout = instructionsToRedeemLayout;
    this.instructionsToRedeemRecycler = instructionsToRedeemRecycler;
    this.instructionsToRedeemTitle = instructionsToRedeemTitle;
    this.pager = pager;
    this.pagerIndicator = pagerIndicator;
    this.pinForPartnerUseOnly = pinForPartnerUseOnly;
    this.sendAsGift = sendAsGift;
    this.shareButton = shareButton;
    this.voucherAppBar = voucherAppBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and applying attachToParent by hand means the binding always
    // wraps the inflated root; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, and any null lookup breaks out of the labelled
    // block with id still naming that view. For example, if bottom_view is absent, the block exits
    // after bottomLayout is found and the message names bottom_view. The order of the steps
    // therefore decides which view is reported when several are absent.
    missingId: {
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.coordinator2Layout;
      LinearLayout coordinator2Layout = ViewBindings.findChildViewById(rootView, id);
      if (coordinator2Layout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a CoordinatorLayout
      // throws ClassCastException here, before the remaining lookups.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.current_page_number;
      AppCompatTextView currentPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (currentPageNumber == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      FrameLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.instructions_to_redeem_layout;
      LinearLayout instructionsToRedeemLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructionsToRedeemLayout == null) {
        break missingId;
      }

      id = R.id.instructions_to_redeem_recycler;
      RecyclerView instructionsToRedeemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (instructionsToRedeemRecycler == null) {
        break missingId;
      }

      id = R.id.instructions_to_redeem_title;
      AppCompatTextView instructionsToRedeemTitle = ViewBindings.findChildViewById(rootView, id);
      if (instructionsToRedeemTitle == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      IndefinitePagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.pin_for_partner_use_only;
      AppCompatTextView pinForPartnerUseOnly = ViewBindings.findChildViewById(rootView, id);
      if (pinForPartnerUseOnly == null) {
        break missingId;
      }

      id = R.id.send_as_gift;
      AppCompatButton sendAsGift = ViewBindings.findChildViewById(rootView, id);
      if (sendAsGift == null) {
        break missingId;
      }

      id = R.id.shareButton;
      AppCompatButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.voucherAppBar;
      // The included app bar is first found as a plain View and only then wrapped, so a missing
      // include is reported by id like the other views.
      View voucherAppBar = ViewBindings.findChildViewById(rootView, id);
      if (voucherAppBar == null) {
        break missingId;
      }
      AppBarLayoutNewElevationBinding binding_voucherAppBar = AppBarLayoutNewElevationBinding.bind(voucherAppBar);

      // The root is passed twice: once as rootView for getRoot and once as coordinatorLayout.
      return new ActivityVoucherBinding((CoordinatorLayout) rootView, bottomLayout, bottomView,
          coordinator2Layout, coordinatorLayout, currentPageNumber, indicatorLayout,
          instructionsToRedeemLayout, instructionsToRedeemRecycler, instructionsToRedeemTitle,
          pager, pagerIndicator, pinForPartnerUseOnly, sendAsGift, shareButton,
          binding_voucherAppBar);
    }
    // Reached only through a break; getResourceName converts the id saved in id into its resource
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
