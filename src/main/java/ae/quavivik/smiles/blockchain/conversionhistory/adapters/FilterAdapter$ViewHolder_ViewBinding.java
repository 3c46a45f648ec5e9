/*
 * ButterKnife binding for FilterAdapter.ViewHolder. The constructor finds the checkable label and
 * its LinearLayout row container by id and assigns them to the holder, before the holder's
 * constructor styles the label. unbind detaches from the holder and clears both fields, and
 * calling it again throws IllegalStateException.
 */
package ae.quavivik.smiles.blockchain.conversionhistory.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterAdapter.ViewHolder target;

  @UiThread
  public FilterAdapter$ViewHolder_ViewBinding(FilterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.checkedText = Utils.findRequiredViewAsType(source, R.id.checkedText, "field 'checkedText'", CheckedTextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkedText = null;
    target.layout = null;
  }
}
