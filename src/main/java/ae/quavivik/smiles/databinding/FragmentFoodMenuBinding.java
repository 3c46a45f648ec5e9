/*
 * Abstract binding for the food menu layout, holding its list and two ViewStubProxy wrappers whose
 * stubs stay uninflated until requested. Its inflate overloads load the layout through
 * ViewDataBinding.inflateInternal with no parent and no attaching, and return the result typed as
 * this class.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFoodMenuBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerviewFood;

  @NonNull
  public final ViewStubProxy stubLocationAccess;

  @NonNull
  public final ViewStubProxy stubNoSearchResultFood;

  protected FragmentFoodMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerviewFood, ViewStubProxy stubLocationAccess,
      ViewStubProxy stubNoSearchResultFood) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewFood = recyclerviewFood;
    this.stubLocationAccess = stubLocationAccess;
    this.stubNoSearchResultFood = stubNoSearchResultFood;
  }

  @NonNull
  public static FragmentFoodMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent from DataBindingUtil, which may be null when none was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFoodMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFoodMenuBinding>inflateInternal(inflater, R.layout.fragment_food_menu, null, false, component);
  }
}
