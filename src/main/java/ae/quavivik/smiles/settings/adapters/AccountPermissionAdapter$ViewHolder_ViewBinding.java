/*
 * Fills and clears the five view fields of AccountPermissionAdapter.ViewHolder. The constructor
 * looks each view up by id in the row and casts it, throwing if an id is missing or has another
 * type. unbind sets the fields back to null, and the target is cleared first so that a second call
 * throws.
 */
package ae.quavivik.smiles.settings.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AccountPermissionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run; that null is how a repeated unbind is detected.
   */
  private AccountPermissionAdapter.ViewHolder target;

  public AccountPermissionAdapter$ViewHolder_ViewBinding(AccountPermissionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.removePermissionButton = Utils.findRequiredViewAsType(source, R.id.removePermissionButton, "field 'removePermissionButton'", Button.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.dateText, "field 'dateText'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local variable because the field is cleared before the view fields are nulled.
    AccountPermissionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.removePermissionButton = null;
    target.dateText = null;
    target.number = null;
    target.name = null;
  }
}
