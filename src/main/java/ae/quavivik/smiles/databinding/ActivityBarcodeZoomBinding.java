/*
 * Declares the data-binding holder for the barcode zoom layout, exposing the barcode image view
 * and the zoom-out text view. The static inflate methods create it from the layout resource, and
 * ActivityBarcodeZoomBindingImpl supplies the views and rebinding logic.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBarcodeZoomBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView barCodeImage;

  @NonNull
  public final AppCompatTextView zoomOut;

  protected ActivityBarcodeZoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView barCodeImage, AppCompatTextView zoomOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barCodeImage = barCodeImage;
    this.zoomOut = zoomOut;
  }

  @NonNull
  public static ActivityBarcodeZoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the app-wide default binding component, which is null unless one has been
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBarcodeZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached with no parent; a non-null component is passed on to the binding it
    // creates.
    return ViewDataBinding.<ActivityBarcodeZoomBinding>inflateInternal(inflater, R.layout.activity_barcode_zoom, null, false, component);
  }
}
