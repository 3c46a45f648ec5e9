/*
 * Inflates the row_online_payment_header layout and returns its binding. The layout exposes no
 * views by id and no variables, so the binding only holds the root view. The two inflate overloads
 * differ just in which binding component they pass on.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RowOnlinePaymentHeaderBinding extends ViewDataBinding {
  /**
   * Only the component, root and field count are forwarded; there are no child views to store.
   */
  protected RowOnlinePaymentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowOnlinePaymentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowOnlinePaymentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated header is also added to root, as with LayoutInflater.
    return ViewDataBinding.<RowOnlinePaymentHeaderBinding>inflateInternal(inflater, R.layout.row_online_payment_header, root, attachToRoot, component);
  }
}
