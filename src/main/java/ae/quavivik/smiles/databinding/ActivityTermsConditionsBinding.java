/*
 * Gives typed access to the terms-and-conditions screen layout, whose root is a CoordinatorLayout.
 * inflate creates the views without attaching them, optionally adds the root to a parent, then
 * hands the root to bind. bind looks up each required child by id and fails on the first one
 * missing. The app bar is an included layout, so it is wrapped in its own binding.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTermsConditionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayoutNewElevationBinding appBarLayout;

  @NonNull
  public final FrameLayout contentChild;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  private ActivityTermsConditionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayoutNewElevationBinding appBarLayout, @NonNull FrameLayout contentChild,
      @NonNull CoordinatorLayout coordinatorLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentChild = contentChild;
    this.coordinatorLayout = coordinatorLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root by hand keeps the return value bound to the
    // inflated root rather than the parent; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_terms_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsConditionsBinding bind(@NonNull View rootView) {
    int id;
    // id holds the resource id being checked, so breaking out of the labelled block leaves it
    // naming the first missing view for the error message.
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      AppBarLayoutNewElevationBinding binding_appBarLayout = AppBarLayoutNewElevationBinding.bind(appBarLayout);

      id = R.id.content_child;
      FrameLayout contentChild = ViewBindings.findChildViewById(rootView, id);
      if (contentChild == null) {
        break missingId;
      }

      // The root itself serves as coordinatorLayout, so it needs no lookup; the cast throws
      // ClassCastException if the layout's root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      return new ActivityTermsConditionsBinding((CoordinatorLayout) rootView, binding_appBarLayout,
          contentChild, coordinatorLayout);
    }
    // getResourceName turns the numeric id into its resource name, and the failure is reported as
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
