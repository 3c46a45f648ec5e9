/*
 * Exposes typed references to the views of the activity_smiles_subscription_partner layout and
 * inflates that layout. inflate hands the layout id to ViewDataBinding.inflateInternal with no
 * parent and attachToRoot false, so the returned root is detached and the caller must attach it. A
 * concrete subclass finds the views and fills the final fields in its constructor.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySmilesSubscriptionPartnerBinding extends ViewDataBinding {
  /**
   * Nested binding of the included app bar, so views inside it are reached through this object
   * rather than by id lookups on this class.
   */
  @NonNull
  public final AppBarLayoutSmilesSubscriptionBinding appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinateLayout;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RecyclerView recylerviewPartner;

  /**
   * Called only by subclasses, which pass views already located in the inflated tree; each
   * reference is stored once and never reassigned.
   */
  protected ActivitySmilesSubscriptionPartnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayoutSmilesSubscriptionBinding appBarLayout,
      CoordinatorLayout coordinateLayout, ConstraintLayout parent, RecyclerView recylerviewPartner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinateLayout = coordinateLayout;
    this.parent = parent;
    this.recylerviewPartner = recylerviewPartner;
  }

  /**
   * Builds a new, unattached view tree on every call.
   */
  @NonNull
  public static ActivitySmilesSubscriptionPartnerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant; the one-argument form passes DataBindingUtil's default component
   * here.
   */
  @NonNull
  @Deprecated
  public static ActivitySmilesSubscriptionPartnerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmilesSubscriptionPartnerBinding>inflateInternal(inflater, R.layout.activity_smiles_subscription_partner, null, false, component);
  }
}
