/*
 * Declares typed references to an image view and a CustomMapView in the details map layout, on top
 * of ViewDataBinding's rebinding support. A subclass such as FragmentDetailsMapBindingImpl
 * supplies both views through the protected constructor. The static inflate methods load the
 * layout with no parent.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.customviews.CustomMapView;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDetailsMapBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imagetrans;

  @NonNull
  public final CustomMapView mapView;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the Impl subclass passes 0.
   */
  protected FragmentDetailsMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imagetrans, CustomMapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagetrans = imagetrans;
    this.mapView = mapView;
  }

  @NonNull
  public static FragmentDetailsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentDetailsMapBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null parent and false, the returned binding's root is attached to nothing; callers
    // must add it to a container themselves.
    return ViewDataBinding.<FragmentDetailsMapBinding>inflateInternal(inflater, R.layout.fragment_details_map, null, false, component);
  }

}
