/*
 * Binds the row's reason TextView from an inflated row view into a
 * CancelReasonsAdapter.ViewHolder, failing when the layout lacks that id, and clears the field
 * again on unbind.
 */
package ae.quavivik.smiles.mamba.cancelorder.adapter;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CancelReasonsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CancelReasonsAdapter.ViewHolder target;

  public CancelReasonsAdapter$ViewHolder_ViewBinding(CancelReasonsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.reasonName = Utils.findRequiredViewAsType(source, R.id.reason_name, "field 'reasonName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelReasonsAdapter.ViewHolder target = this.target;
    // A second unbind call throws here because the first call nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonName = null;
  }
}
