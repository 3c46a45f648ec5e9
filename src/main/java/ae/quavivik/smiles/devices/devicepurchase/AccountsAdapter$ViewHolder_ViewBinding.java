/*
 * Looks up the account row's check mark, number text and click layout in the inflated row and
 * stores them on the holder, throwing if any id is missing or has another view type. unbind()
 * clears those fields and its own target reference.
 */
package ae.quavivik.smiles.devices.devicepurchase;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AccountsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccountsAdapter.ViewHolder target;

  public AccountsAdapter$ViewHolder_ViewBinding(AccountsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.checkedText = Utils.findRequiredViewAsType(source, R.id.checkedText, "field 'checkedText'", CheckedTextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccountsAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed: the target reference is set to null just below, so a second call
    // finds it empty and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkedText = null;
    target.number = null;
    target.layout = null;
  }
}
