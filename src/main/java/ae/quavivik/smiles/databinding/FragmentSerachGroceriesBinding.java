/*
 * Typed access to the grocery-search layout: a result recycler and a placeholder stub for an empty
 * search. The static `inflate` methods create it through data binding without a parent, and a
 * concrete subclass supplies the views.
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

public abstract class FragmentSerachGroceriesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A proxy around a ViewStub; its inflated view and binding are available only after the stub
   * inflates.
   */
  @NonNull
  public final ViewStubProxy stubNoSearchResult;

  /**
   * Assigns the references passed in by the subclass; `_localFieldCount` goes to the base class
   * unchanged.
   */
  protected FragmentSerachGroceriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, ViewStubProxy stubNoSearchResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.stubNoSearchResult = stubNoSearchResult;
  }

  @NonNull
  public static FragmentSerachGroceriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerachGroceriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Unattached inflation; the framework chooses the concrete binding for
    // `R.layout.fragment_serach_groceries`.
    return ViewDataBinding.<FragmentSerachGroceriesBinding>inflateInternal(inflater, R.layout.fragment_serach_groceries, null, false, component);
  }
}
