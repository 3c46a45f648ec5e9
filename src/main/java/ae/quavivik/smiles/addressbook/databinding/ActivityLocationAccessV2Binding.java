/*
 * Abstract binding for the location-access layout that exposes its root CoordinatorLayout, a
 * ConstraintLayout and a ComposeView as public final fields. The concrete subclass supplies those
 * view references through the protected constructor. The static inflate methods pass the layout id
 * to ViewDataBinding.inflateInternal with no parent and attachToParent false, so the caller must
 * attach the returned root itself.
 */
package ae.quavivik.smiles.addressbook.databinding;

import ae.quavivik.smiles.addressbook.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLocationAccessV2Binding extends ViewDataBinding {
  public final ComposeView locationAccessCompose;

  public final CoordinatorLayout parentLayout;

  public final ConstraintLayout spinMotionLayout;

  protected ActivityLocationAccessV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView locationAccessCompose, CoordinatorLayout parentLayout,
      ConstraintLayout spinMotionLayout) {
    // _localFieldCount is passed straight to ViewDataBinding; this layout observes no fields, so
    // the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.locationAccessCompose = locationAccessCompose;
    this.parentLayout = parentLayout;
    this.spinMotionLayout = spinMotionLayout;
  }

  public static ActivityLocationAccessV2Binding inflate(LayoutInflater inflater) {
    // Uses the process-wide default component from DataBindingUtil, which may be null when none is
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocationAccessV2Binding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityLocationAccessV2Binding>inflateInternal(inflater, R.layout.activity_location_access_v2, null, false, component);
  }

}
