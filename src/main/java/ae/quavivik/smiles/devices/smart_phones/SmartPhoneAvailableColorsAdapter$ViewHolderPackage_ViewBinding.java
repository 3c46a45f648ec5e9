/*
 * Binds the colour circle view of a colour-list row holder and later releases it.
 */
package ae.quavivik.smiles.devices.smart_phones;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.customviews.GenericProgressCirlce;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SmartPhoneAvailableColorsAdapter$ViewHolderPackage_ViewBinding implements Unbinder {
  private SmartPhoneAvailableColorsAdapter.ViewHolderPackage target;

  public SmartPhoneAvailableColorsAdapter$ViewHolderPackage_ViewBinding(
      SmartPhoneAvailableColorsAdapter.ViewHolderPackage target, View source) {
    this.target = target;

    // Throws IllegalStateException if the row layout lacks circle_color or if that view is not a
    // GenericProgressCirlce.
    target.mColorCircle = Utils.findRequiredViewAsType(source, R.id.circle_color, "field 'mColorCircle'", GenericProgressCirlce.class);
  }

  @Override
  public void unbind() {
    SmartPhoneAvailableColorsAdapter.ViewHolderPackage target = this.target;
    // A second unbind() throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColorCircle = null;
  }
}
