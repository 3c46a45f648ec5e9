/*
 * Looks up the name, value, layout and separator views of a specification row by resource id and
 * stores them in the row holder's fields; unbind clears those fields again.
 */
package ae.quavivik.smiles.devices.devicepurchase;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DeviceSpecificationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceSpecificationsAdapter.ViewHolder target;

  @UiThread
  public DeviceSpecificationsAdapter$ViewHolder_ViewBinding(DeviceSpecificationsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that exception's message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.separator = Utils.findRequiredViewAsType(source, R.id.separator, "field 'separator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeviceSpecificationsAdapter.ViewHolder target = this.target;
    // Unbinding works only once, because target is nulled on the first call and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.value = null;
    target.layout = null;
    target.separator = null;
  }
}
