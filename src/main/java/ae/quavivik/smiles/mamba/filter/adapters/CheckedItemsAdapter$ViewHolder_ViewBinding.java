/*
 * Fills a checked-list row holder's container, title and checkbox fields from the row view and
 * clears them on unbind. Each lookup is required, so a row layout missing any of the three ids
 * throws when the holder is created. unbind may run only once; a second call throws because target
 * has already been set to null.
 */
package ae.quavivik.smiles.mamba.filter.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CheckedItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckedItemsAdapter.ViewHolder target;

  @UiThread
  public CheckedItemsAdapter$ViewHolder_ViewBinding(CheckedItemsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.cb_filter = Utils.findRequiredViewAsType(source, R.id.cb_filter, "field 'cb_filter'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    CheckedItemsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.tv_title = null;
    target.cb_filter = null;
  }
}
