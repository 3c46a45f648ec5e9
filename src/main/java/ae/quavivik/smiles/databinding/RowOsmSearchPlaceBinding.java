/*
 * Gives typed access to a place row built from an OSMSearchModel: the root LinearLayout, an
 * address text and a name text, plus the nullable model in mItem. setItem is left to the subclass,
 * which fills the texts from the model. The inflate overloads build the row_osm_search_place
 * layout and return this binding, and the shorter one supplies the default binding component.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.osm.OSMSearchModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RowOsmSearchPlaceBinding extends ViewDataBinding {
  /**
   * This field is the row's root view, not a child of it.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatTextView placeAddress;

  @NonNull
  public final AppCompatTextView placeName;

  @Bindable
  protected OSMSearchModel mItem;

  protected RowOsmSearchPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layout, AppCompatTextView placeAddress, AppCompatTextView placeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.placeAddress = placeAddress;
    this.placeName = placeName;
  }

  public abstract void setItem(@Nullable OSMSearchModel item);

  /**
   * Returns null until setItem is first called.
   */
  @Nullable
  public OSMSearchModel getItem() {
    return mItem;
  }

  @NonNull
  public static RowOsmSearchPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowOsmSearchPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is also added to root, as with LayoutInflater.
    return ViewDataBinding.<RowOsmSearchPlaceBinding>inflateInternal(inflater, R.layout.row_osm_search_place, root, attachToRoot, component);
  }
}
