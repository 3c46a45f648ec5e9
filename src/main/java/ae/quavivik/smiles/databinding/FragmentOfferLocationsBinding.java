/*
 * Gives typed access to the offer-locations screen's map and locations buttons, their container
 * and the content frame below them, and inflates that layout through the data binding runtime. The
 * inflate methods produce a concrete subclass that the runtime picks, and all four fields are set
 * once at construction.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class FragmentOfferLocationsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnLocations;

  @NonNull
  public final AppCompatTextView btnMap;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final FrameLayout contentChild;

  protected FragmentOfferLocationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnLocations, AppCompatTextView btnMap,
      LinearLayout buttons, FrameLayout contentChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLocations = btnLocations;
    this.btnMap = btnMap;
    this.buttons = buttons;
    this.contentChild = contentChild;
  }

  @NonNull
  public static FragmentOfferLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component. The layout is inflated with no parent and is not
    // attached, so the caller must place the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOfferLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOfferLocationsBinding>inflateInternal(inflater, R.layout.fragment_offer_locations, null, false, component);
  }
}
