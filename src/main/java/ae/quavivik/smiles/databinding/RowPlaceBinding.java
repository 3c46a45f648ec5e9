/*
 * Holds references to six views of a row: two image views, three text views and a LinearLayout.
 * The protected constructor assigns each public final field once from the views a subclass
 * resolves, so the fields never change for the life of the binding.
 */
package ae.quavivik.smiles.databinding;



import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RowPlaceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView callIcon;

  @NonNull
  public final AppCompatTextView placeAddress;

  @NonNull
  public final AppCompatTextView placeDistance;

  @NonNull
  public final LinearLayout placeDistanceLayout;

  @NonNull
  public final AppCompatImageView placeIcon;

  @NonNull
  public final AppCompatTextView placeName;

  /**
   * placeDistanceLayout is the only LinearLayout and arrives fourth, between placeDistance and
   * placeIcon.
   */
  protected RowPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView callIcon, AppCompatTextView placeAddress, AppCompatTextView placeDistance, LinearLayout placeDistanceLayout, AppCompatImageView placeIcon, AppCompatTextView placeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callIcon = callIcon;
    this.placeAddress = placeAddress;
    this.placeDistance = placeDistance;
    this.placeDistanceLayout = placeDistanceLayout;
    this.placeIcon = placeIcon;
    this.placeName = placeName;
  }
}
