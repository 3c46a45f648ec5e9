/*
 * Binds accountsRecycler from the fragment's view after the base binding. The lookup throws if the
 * layout lacks that id or the view is not a RecyclerView.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

public class AccountsPermissionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AccountsPermissionFragment target;

  public AccountsPermissionFragment_ViewBinding(AccountsPermissionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.accountsRecycler = Utils.findRequiredViewAsType(source, R.id.accountsRecycler, "field 'accountsRecycler'", RecyclerView.class);
  }
}
