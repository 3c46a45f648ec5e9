/*
 * Binding for the list_item_delete_account_option layout. It exposes a checkbox and a description
 * text view and holds one DeleteAccountOptions item as a bindable value. The protected constructor
 * sets the views once, and setItem is left to a subclass. Both inflate overloads create the
 * binding from R.layout.list_item_delete_account_option.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.settings.deleteaccount.DeleteAccountOptions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemDeleteAccountOptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbFilter;

  @NonNull
  public final AppCompatTextView tvCheckDescription;

  /**
   * Set through setItem in subclasses. The setter's annotation allows null.
   */
  @Bindable
  protected DeleteAccountOptions mItem;

  protected ListItemDeleteAccountOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbFilter, AppCompatTextView tvCheckDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFilter = cbFilter;
    this.tvCheckDescription = tvCheckDescription;
  }

  public abstract void setItem(@Nullable DeleteAccountOptions item);

  @NonNull
  public static ListItemDeleteAccountOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component. The three-argument overload calls this with
   * DataBindingUtil's default one.
   */
  @NonNull
  @Deprecated
  public static ListItemDeleteAccountOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemDeleteAccountOptionBinding>inflateInternal(inflater, R.layout.list_item_delete_account_option, root, attachToRoot, component);
  }
}
