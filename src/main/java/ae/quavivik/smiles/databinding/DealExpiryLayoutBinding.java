/*
 * Binds a ConstraintLayout-rooted layout with ten required children: one constraint Group and nine
 * text views. bind casts the root first, then looks up the children by id in a fixed order and
 * hands them to the private constructor. The first child not found aborts the whole bind with a
 * NullPointerException naming its resource id.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DealExpiryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout expiryLayout;

  @NonNull
  public final AppCompatTextView expiryTitle;

  /**
   * A constraint Group applies its visibility and elevation to the views it references; here it is
   * looked up like any other child and is just as required.
   */
  @NonNull
  public final Group grpExpiry;

  @NonNull
  public final AppCompatTextView lblHours;

  @NonNull
  public final AppCompatTextView lblMins;

  @NonNull
  public final AppCompatTextView lblSeconds;

  @NonNull
  public final AppCompatTextView tvDot1;

  @NonNull
  public final AppCompatTextView tvDot2;

  @NonNull
  public final AppCompatTextView tvHours;

  @NonNull
  public final AppCompatTextView tvMinutes;

  @NonNull
  public final AppCompatTextView tvSecs;

  /**
   * Receives the root twice, as rootView and as expiryLayout, because bind passes the same cast
   * object for both.
   */
  private DealExpiryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout expiryLayout, @NonNull AppCompatTextView expiryTitle,
      @NonNull Group grpExpiry, @NonNull AppCompatTextView lblHours,
      @NonNull AppCompatTextView lblMins, @NonNull AppCompatTextView lblSeconds,
      @NonNull AppCompatTextView tvDot1, @NonNull AppCompatTextView tvDot2,
      @NonNull AppCompatTextView tvHours, @NonNull AppCompatTextView tvMinutes,
      @NonNull AppCompatTextView tvSecs) {
    this.rootView = rootView;
    this.expiryLayout = expiryLayout;
    this.expiryTitle = expiryTitle;
    this.grpExpiry = grpExpiry;
    this.lblHours = lblHours;
    this.lblMins = lblMins;
    this.lblSeconds = lblSeconds;
    this.tvDot1 = tvDot1;
    this.tvDot2 = tvDot2;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvSecs = tvSecs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If, say, tv_dot2 is absent, the lookups for expiryTitle through tv_dot1 succeed, and id is
   * left at R.id.tv_dot2 when the break fires, so the thrown message names that resource.
   * getResourceName itself throws Resources.NotFoundException if the id has no name.
   */
  @NonNull
  public static DealExpiryLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is searched.
      ConstraintLayout expiryLayout = (ConstraintLayout) rootView;

      id = R.id.expiryTitle;
      AppCompatTextView expiryTitle = ViewBindings.findChildViewById(rootView, id);
      if (expiryTitle == null) {
        break missingId;
      }

      id = R.id.grp_expiry;
      // findChildViewById is generic over its result type, so no explicit cast appears; a view of
      // another class under this id would fail at the assignment with ClassCastException.
      Group grpExpiry = ViewBindings.findChildViewById(rootView, id);
      if (grpExpiry == null) {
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

      id = R.id.tv_secs;
      AppCompatTextView tvSecs = ViewBindings.findChildViewById(rootView, id);
      if (tvSecs == null) {
        break missingId;
      }

      return new DealExpiryLayoutBinding((ConstraintLayout) rootView, expiryLayout, expiryTitle,
          grpExpiry, lblHours, lblMins, lblSeconds, tvDot1, tvDot2, tvHours, tvMinutes, tvSecs);
    }
    // Reached only through a break, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
