/*
 * Holds typed references to every view in the spin prize detail bottom sheet, whose root is a
 * ConstraintLayout. The two inflate methods turn the layout resource into a view tree and pass its
 * root to bind. bind looks up each of the twenty-three required children by id and builds the
 * holder only when all of them are found. If any lookup returns null, bind throws a
 * NullPointerException naming that id, so a caller gets either a fully populated object or none.
 * Every field is final and set once in the private constructor, so the references never change
 * after binding.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding lets callers reach the root through getRoot the same way as for any
 * other binding. An instance exists only after bind has found every child view.
 */
public final class BottomSheetSpinPrizeDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionButtonsLayout;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references, so other views can
   * be constrained to whichever of them reaches furthest.
   */
  @NonNull
  public final Barrier barrierTitle;

  @NonNull
  public final AppCompatButton btnGetNow;

  @NonNull
  public final AppCompatButton btnLater;

  /**
   * A ConstraintLayout Group applies visibility changes to all the views it references at once, so
   * hiding this one hides every view it covers.
   */
  @NonNull
  public final Group grpExpiry;

  @NonNull
  public final CardView imgCard;

  @NonNull
  public final AppCompatImageView ivCloseSheetAndSpinner;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView lblDealEnds;

  @NonNull
  public final AppCompatTextView lblHours;

  @NonNull
  public final AppCompatTextView lblMins;

  @NonNull
  public final AppCompatTextView lblSeconds;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView redeemRv;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvDot1;

  @NonNull
  public final AppCompatTextView tvDot2;

  @NonNull
  public final AppCompatTextView tvHours;

  @NonNull
  public final AppCompatTextView tvMinutes;

  @NonNull
  public final AppCompatTextView tvRedeem;

  @NonNull
  public final AppCompatTextView tvSecs;

  @NonNull
  public final AppCompatTextView tvShowLess;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * argument has been checked for null.
   */
  private BottomSheetSpinPrizeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionButtonsLayout, @NonNull Barrier barrierTitle,
      @NonNull AppCompatButton btnGetNow, @NonNull AppCompatButton btnLater,
      @NonNull Group grpExpiry, @NonNull CardView imgCard,
      @NonNull AppCompatImageView ivCloseSheetAndSpinner, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView lblDealEnds, @NonNull AppCompatTextView lblHours,
      @NonNull AppCompatTextView lblMins, @NonNull AppCompatTextView lblSeconds,
      @NonNull LinearLayout llMore, @NonNull RecyclerView redeemRv, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvDot1, @NonNull AppCompatTextView tvDot2,
      @NonNull AppCompatTextView tvHours, @NonNull AppCompatTextView tvMinutes,
      @NonNull AppCompatTextView tvRedeem, @NonNull AppCompatTextView tvSecs,
      @NonNull AppCompatTextView tvShowLess, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.actionButtonsLayout = actionButtonsLayout;
    this.barrierTitle = barrierTitle;
    this.btnGetNow = btnGetNow;
    this.btnLater = btnLater;
    this.grpExpiry = grpExpiry;
    this.imgCard = imgCard;
    this.ivCloseSheetAndSpinner = ivCloseSheetAndSpinner;
    this.ivIcon = ivIcon;
    this.lblDealEnds = lblDealEnds;
    this.lblHours = lblHours;
    this.lblMins = lblMins;
    this.lblSeconds = lblSeconds;
    this.llMore = llMore;
    this.redeemRv = redeemRv;
    this.tvDesc = tvDesc;
    this.tvDot1 = tvDot1;
    this.tvDot2 = tvDot2;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvRedeem = tvRedeem;
    this.tvSecs = tvSecs;
    this.tvShowLess = tvShowLess;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSpinPrizeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout params from the XML are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSpinPrizeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attach set to false, because attaching here would make inflate
    // return the parent instead of the layout root. The view is added by hand below, so bind still
    // gets the layout root.
    View root = inflater.inflate(R.layout.bottom_sheet_spin_prize_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSpinPrizeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be reported after the block.
    int id;
    // Any break jumps past the return to the error path below. At that point id holds the last id
    // tried, which is the missing one: if btn_later were absent, id would equal R.id.btn_later and
    // the message would name it.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so when several views are missing
      // only the earliest one in this sequence is reported.
      id = R.id.action_buttons_layout;
      // findChildViewById searches the views below rootView. The generic return type takes the
      // type of the variable it is assigned to, so an id on a view of another class fails with a
      // ClassCastException here.
      LinearLayout actionButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsLayout == null) {
        break missingId;
      }

      id = R.id.barrierTitle;
      Barrier barrierTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitle == null) {
        break missingId;
      }

      id = R.id.btn_getNow;
      AppCompatButton btnGetNow = ViewBindings.findChildViewById(rootView, id);
      if (btnGetNow == null) {
        break missingId;
      }

      id = R.id.btn_later;
      AppCompatButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.grp_expiry;
      Group grpExpiry = ViewBindings.findChildViewById(rootView, id);
      if (grpExpiry == null) {
        break missingId;
      }

      id = R.id.imgCard;
      CardView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.ivCloseSheetAndSpinner;
      AppCompatImageView ivCloseSheetAndSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSheetAndSpinner == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lbl_deal_ends;
      AppCompatTextView lblDealEnds = ViewBindings.findChildViewById(rootView, id);
      if (lblDealEnds == null) {
        break missingId;
      }

      id = R.id.lbl_hours;
      AppCompatTextView lblHours = ViewBindings.findChildViewById(rootView, id);
      if (lblHours == null) {
        break missingId;
      }

      id = R.id.lbl_mins;
      AppCompatTextView lblMins = ViewBindings.findChildViewById(rootView, id);
      if (lblMins == null) {
        break missingId;
      }

      id = R.id.lbl_seconds;
      AppCompatTextView lblSeconds = ViewBindings.findChildViewById(rootView, id);
      if (lblSeconds == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.redeem_rv;
      RecyclerView redeemRv = ViewBindings.findChildViewById(rootView, id);
      if (redeemRv == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_dot1;
      AppCompatTextView tvDot1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot1 == null) {
        break missingId;
      }

      id = R.id.tv_dot2;
      AppCompatTextView tvDot2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot2 == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      AppCompatTextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      AppCompatTextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvRedeem;
      AppCompatTextView tvRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeem == null) {
        break missingId;
      }

      id = R.id.tv_secs;
      AppCompatTextView tvSecs = ViewBindings.findChildViewById(rootView, id);
      if (tvSecs == null) {
        break missingId;
      }

      id = R.id.tvShowLess;
      AppCompatTextView tvShowLess = ViewBindings.findChildViewById(rootView, id);
      if (tvShowLess == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new BottomSheetSpinPrizeDetailBinding((ConstraintLayout) rootView, actionButtonsLayout,
          barrierTitle, btnGetNow, btnLater, grpExpiry, imgCard, ivCloseSheetAndSpinner, ivIcon,
          lblDealEnds, lblHours, lblMins, lblSeconds, llMore, redeemRv, tvDesc, tvDot1, tvDot2,
          tvHours, tvMinutes, tvRedeem, tvSecs, tvShowLess, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // No null was dereferenced; this exception is raised deliberately so the failure carries the
    // name of the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
