/*
 * Binding for the list_item_delete_account_first layout. It exposes an image view and a text view
 * and holds one DeleteAccountOptions item as a bindable value. setItem is left to the subclass,
 * which stores mItem and schedules the rebind. The inflate overloads create the binding from
 * R.layout.list_item_delete_account_first.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.settings.deleteaccount.DeleteAccountOptions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemDeleteAccountFirstBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cbFilter;

  @NonNull
  public final AppCompatTextView tvDetail;

  /**
   * Written through setItem in the subclass and read when bindings run. Null is allowed.
   */
  @Bindable
  protected DeleteAccountOptions mItem;

  protected ListItemDeleteAccountFirstBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView cbFilter, AppCompatTextView tvDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFilter = cbFilter;
    this.tvDetail = tvDetail;
  }

  public abstract void setItem(@Nullable DeleteAccountOptions item);

  /**
   * Passes DataBindingUtil's default component to the four-argument overload. When attachToRoot is
   * true, the inflated view is added to root.
   */
  @NonNull
  public static ListItemDeleteAccountFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDeleteAccountFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemDeleteAccountFirstBinding>inflateInternal(inflater, R.layout.list_item_delete_account_first, root, attachToRoot, component);
  }
}
