/*
 * Fills a GiftMessageBackgroundAdapter.ViewHolder's image and check box fields from its row view,
 * and clears them again on unbind.
 */
package ae.quavivik.smiles.gifting.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GiftMessageBackgroundAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftMessageBackgroundAdapter.ViewHolder target;

  @UiThread
  public GiftMessageBackgroundAdapter$ViewHolder_ViewBinding(
      GiftMessageBackgroundAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.gradientImageView, "field 'imageView'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftMessageBackgroundAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so no later call can reach the holder through this binding.
    this.target = null;

    target.imageView = null;
    target.checkBox = null;
  }
}
