/*
 * Fills a GiftMessageCategoryAdapter.ViewHolder's title text view from its row view and clears it
 * again on unbind.
 */
package ae.quavivik.smiles.gifting.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GiftMessageCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftMessageCategoryAdapter.ViewHolder target;

  @UiThread
  public GiftMessageCategoryAdapter$ViewHolder_ViewBinding(
      GiftMessageCategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no view with this id.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'textViewTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftMessageCategoryAdapter.ViewHolder target = this.target;
    // Unbinding twice throws here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
  }
}
