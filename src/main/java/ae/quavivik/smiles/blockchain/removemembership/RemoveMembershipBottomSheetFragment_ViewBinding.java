/*
 * Connects the bottom sheet's two buttons to its click methods and removes that link on unbind.
 * The constructor finds each button in the inflated view and keeps it in a field. It gives each
 * button a listener that calls the matching fragment method. unbind detaches both listeners and
 * drops every reference.
 */
package ae.quavivik.smiles.blockchain.removemembership;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RemoveMembershipBottomSheetFragment_ViewBinding implements Unbinder {
  private RemoveMembershipBottomSheetFragment target;

  private View view7f0a0239;

  private View view7f0a0342;

  @UiThread
  public RemoveMembershipBottomSheetFragment_ViewBinding(
      final RemoveMembershipBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the layout must contain both buttons.
    // DebouncingOnClickListener filters rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelButtonClick'");
    view7f0a0239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelButtonClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onConfirmButtonClick'");
    view7f0a0342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmButtonClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveMembershipBottomSheetFragment target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a0239.setOnClickListener(null);
    view7f0a0239 = null;
    view7f0a0342.setOnClickListener(null);
    view7f0a0342 = null;
  }
}
