/*
 * Finds the phone text and separator in a call-list row and stores them in its view holder,
 * failing if either id is missing. unbind nulls both fields and throws if it is called a second
 * time.
 */
package ae.quavivik.smiles.mamba.restaurantdetails.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CallListSheetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CallListSheetAdapter.ViewHolder target;

  @UiThread
  public CallListSheetAdapter$ViewHolder_ViewBinding(CallListSheetAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CallListSheetAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder's fields so the null check above catches a repeated unbind.
    this.target = null;

    target.tvPhone = null;
    target.separator = null;
  }
}
