/*
 * Finds the checked text and the row layout of a single-selection filter row by id and stores them
 * in a TransactionSingleSelectionFilterAdapter.ViewHolder. The unbind method nulls both fields
 * again.
 */
package ae.quavivik.smiles.transactions.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TransactionSingleSelectionFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransactionSingleSelectionFilterAdapter.ViewHolder target;

  /**
   * Both lookups are required; a missing id or wrong view class throws, naming the field in the
   * message.
   */
  @UiThread
  public TransactionSingleSelectionFilterAdapter$ViewHolder_ViewBinding(
      TransactionSingleSelectionFilterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.checkedText = Utils.findRequiredViewAsType(source, R.id.checkedText, "field 'checkedText'", CheckedTextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionSingleSelectionFilterAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkedText = null;
    target.layout = null;
  }
}
