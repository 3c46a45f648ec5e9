/*
 * Holds direct references to the coupon terms screen's views. Both inflate overloads build the
 * layout and hand it to bind. bind looks up four required children by id and binds the included
 * app bar through its own binding. It then wraps them with the LinearLayout root, or throws naming
 * the first id it could not find.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCouponTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView couponDetails;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final AppCompatTextView termsAndConditions;

  /**
   * The app bar is an included layout, so its own binding is held here, not a bare view.
   */
  @NonNull
  public final AppBarLayoutNewElevationBinding voucherAppBar;

  private ActivityCouponTermsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView couponDetails, @NonNull AppCompatButton doneButton, @NonNull AppCompatTextView termsAndConditions, @NonNull AppBarLayoutNewElevationBinding voucherAppBar) {
    this.rootView = rootView;
    this.couponDetails = couponDetails;
    this.doneButton = doneButton;
    this.termsAndConditions = termsAndConditions;
    this.voucherAppBar = voucherAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached but against the parent, so it picks up that parent's
    // layout params; attaching happens only when attachToParent is true, and then the parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_coupon_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponTermsBinding bind(@NonNull View rootView) {
    // Keeps the last id tried so that the error can name the missing view.
    int id;
    // Any failed lookup breaks out of this labelled block straight to the error below.
    missingId: {
      id = R.id.coupon_details;
      AppCompatTextView couponDetails = ViewBindings.findChildViewById(rootView, id);
      if (couponDetails == null) {
        break missingId;
      }

      id = R.id.done_button;
      AppCompatButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.termsAndConditions;
      AppCompatTextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.voucherAppBar;
      View voucherAppBar = ViewBindings.findChildViewById(rootView, id);
      if (voucherAppBar == null) {
        break missingId;
      }
      // Binding the include checks its own child views as well.
      AppBarLayoutNewElevationBinding binding_voucherAppBar = AppBarLayoutNewElevationBinding.bind(voucherAppBar);

      // The root is cast to LinearLayout, so a different root type throws ClassCastException.
      return new ActivityCouponTermsBinding((LinearLayout) rootView, couponDetails, doneButton, termsAndConditions, binding_voucherAppBar);
    }
    // getResourceName gives the full "package:type/name" form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
