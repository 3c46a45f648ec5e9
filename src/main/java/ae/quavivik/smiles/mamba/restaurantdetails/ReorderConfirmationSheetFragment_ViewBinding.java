/*
 * Wires the layout of ReorderConfirmationSheetFragment. The constructor finds the keep-same and
 * back-to-menu buttons by id and forwards taps on them to onBtnOkayClick and onBtnDoMoreClick. No
 * fragment fields are assigned, and the button references are kept here only so that unbind can
 * remove the click listeners.
 */
package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReorderConfirmationSheetFragment_ViewBinding implements Unbinder {
  private ReorderConfirmationSheetFragment target;

  private View keepSameButtonView;

  private View backToMenuButtonView;

  public ReorderConfirmationSheetFragment_ViewBinding(
      final ReorderConfirmationSheetFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the method in the error raised if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.btn_keep_same, "method 'onBtnOkayClick'");
    keepSameButtonView = view;
    // Debounced, so a quick double tap does not call onBtnOkayClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnOkayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_backto_menu, "method 'onBtnDoMoreClick'");
    backToMenuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnDoMoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReorderConfirmationSheetFragment target = this.target;
    // Calling unbind twice throws. After the first call, the fragment's buttons no longer respond
    // to taps.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    keepSameButtonView.setOnClickListener(null);
    keepSameButtonView = null;
    backToMenuButtonView.setOnClickListener(null);
    backToMenuButtonView = null;
  }
}
