/*
 * Typed access to the offer-search layout: a recycler plus a placeholder stub for an empty result.
 * The static `inflate` methods build it through data binding with no parent, and the concrete
 * subclass does the view lookup.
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

public abstract class FragmentSearchOffersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewVouhcers;

  /**
   * Wraps a ViewStub; the views behind it, and any binding for them, exist only after the stub has
   * been inflated.
   */
  @NonNull
  public final ViewStubProxy stubNoSearchResult;

  /**
   * Only stores the two references; the subclass supplies the views from its slot array.
   */
  protected FragmentSearchOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewVouhcers, ViewStubProxy stubNoSearchResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewVouhcers = recyclerViewVouhcers;
    this.stubNoSearchResult = stubNoSearchResult;
  }

  @NonNull
  public static FragmentSearchOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached; the framework picks the concrete class for
    // `R.layout.fragment_search_offers`.
    return ViewDataBinding.<FragmentSearchOffersBinding>inflateInternal(inflater, R.layout.fragment_search_offers, null, false, component);
  }
}
