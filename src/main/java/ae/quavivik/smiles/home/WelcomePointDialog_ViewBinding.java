/*
 * Binds the three view fields of WelcomePointDialog from its root view, failing with the field
 * name if a view is missing or of the wrong type, and sets them to null in unbind.
 */
package ae.quavivik.smiles.home;

import ae.quavivik.smiles.home.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WelcomePointDialog_ViewBinding implements Unbinder {
  private WelcomePointDialog target;

  public WelcomePointDialog_ViewBinding(WelcomePointDialog target, View source) {
    this.target = target;

    target.earnPoints = Utils.findRequiredViewAsType(source, R.id.earn_points, "field 'earnPoints'", TextView.class);
    target.redeemMessage = Utils.findRequiredViewAsType(source, R.id.redeemMessage, "field 'redeemMessage'", TextView.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.okButton, "field 'okButton'", Button.class);
  }

  @Override
  public void unbind() {
    WelcomePointDialog target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.earnPoints = null;
    target.redeemMessage = null;
    target.okButton = null;
  }
}
