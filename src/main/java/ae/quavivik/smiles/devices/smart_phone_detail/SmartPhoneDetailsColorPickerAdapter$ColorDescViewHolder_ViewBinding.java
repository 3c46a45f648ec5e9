/*
 * Connects a ColorDescViewHolder to its row layout by looking up the description TextView and
 * assigning it to the holder's mColorText field. unbind() detaches the holder again, and it can
 * succeed only once.
 */
package ae.quavivik.smiles.devices.smart_phone_detail;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SmartPhoneDetailsColorPickerAdapter$ColorDescViewHolder_ViewBinding implements Unbinder {
  private SmartPhoneDetailsColorPickerAdapter.ColorDescViewHolder target;

  @UiThread
  public SmartPhoneDetailsColorPickerAdapter$ColorDescViewHolder_ViewBinding(
      SmartPhoneDetailsColorPickerAdapter.ColorDescViewHolder target, View source) {
    this.target = target;

    // The required lookup fails with the quoted field description if the row has no view with this
    // id, or if that view is not a TextView.
    target.mColorText = Utils.findRequiredViewAsType(source, R.id.tv_color_desc, "field 'mColorText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartPhoneDetailsColorPickerAdapter.ColorDescViewHolder target = this.target;
    // A null target means unbind() has already run, so a second call fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColorText = null;
  }
}
