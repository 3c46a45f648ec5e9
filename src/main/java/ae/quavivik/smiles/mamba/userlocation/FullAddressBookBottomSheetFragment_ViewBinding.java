/*
 * Wires the full address book sheet's OK button to onOkButtonClick without keeping the button as a
 * field. unbind removes the listener and fails with IllegalStateException if called twice.
 */
package ae.quavivik.smiles.mamba.userlocation;

import ae.quavivik.smiles.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FullAddressBookBottomSheetFragment_ViewBinding implements Unbinder {
  private FullAddressBookBottomSheetFragment target;

  private View okButtonView;

  public FullAddressBookBottomSheetFragment_ViewBinding(FullAddressBookBottomSheetFragment target,
      View source) {
    this.target = target;

    View view;
    // The id must exist in source; otherwise the lookup fails and names the method.
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onOkButtonClick'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    FullAddressBookBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
