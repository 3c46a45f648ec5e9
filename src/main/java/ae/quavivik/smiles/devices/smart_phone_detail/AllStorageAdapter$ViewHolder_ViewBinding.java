/*
 * Binds a storage row's title text and its nested list to the view holder's fields by id, and
 * clears them again on unbind. Both views are required, so a layout missing either id fails during
 * binding.
 */
package ae.quavivik.smiles.devices.smart_phone_detail;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllStorageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllStorageAdapter.ViewHolder target;

  public AllStorageAdapter$ViewHolder_ViewBinding(AllStorageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.displayText = Utils.findRequiredViewAsType(source, R.id.display_text, "field 'displayText'", TextView.class);
    target.storageRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_internal_memory_size, "field 'storageRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllStorageAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayText = null;
    target.storageRecyclerView = null;
  }
}
