/*
 * Binds the two answer views of CancelOrderConfirmationBottomSheetFragment and wires each to its
 * click handler, keeping the raw views so unbind can remove the listeners again.
 */
package ae.quavivik.smiles.mamba.cancelorder;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CancelOrderConfirmationBottomSheetFragment_ViewBinding implements Unbinder {

  private CancelOrderConfirmationBottomSheetFragment target;

  private View cancelTvView;

  private View noCancelTvView;

  @UiThread
  public CancelOrderConfirmationBottomSheetFragment_ViewBinding(
      CancelOrderConfirmationBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    // Both lookups are required, so the layout must contain cancelTv and noCancelTv or binding
    // throws.
    view = Utils.findRequiredView(source, R.id.cancelTv, "field 'cancelTv' and method 'onCancelOrderClick'");
    target.cancelTv = Utils.castView(view, R.id.cancelTv, "field 'cancelTv'", AppCompatTextView.class);
    cancelTvView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one has
    // finished, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelOrderClick();
      }
    });
    // The local variable is reused for the second view, which is why each view is copied into its
    // own field before reassignment.
    view = Utils.findRequiredView(source, R.id.noCancelTv, "field 'noCancelTv' and method 'onNoCancelOrderClick'");
    target.noCancelTv = Utils.castView(view, R.id.noCancelTv, "field 'noCancelTv'", AppCompatTextView.class);
    noCancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoCancelOrderClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderConfirmationBottomSheetFragment target = this.target;
    // Clearing target first turns a second unbind call into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelTv = null;
    target.noCancelTv = null;

    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    noCancelTvView.setOnClickListener(null);
    noCancelTvView = null;
  }
}
