/*
 * Binds SmartPaySetupFragment's three text views and wires its confirm and cancel views to
 * onConfirmClick and onCancelClick, after the base binding has run. Every lookup is required, so a
 * layout missing any of these ids fails at bind time, with the quoted field or method name in the
 * error.
 */
package ae.quavivik.smiles.devices.smartpay_setup;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SmartPaySetupFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SmartPaySetupFragment target;

  /**
   * Keeps references to the two clickable views that have listeners attached below.
   */
  private View view7f0a13ee;

  private View view7f0a13db;

  public SmartPaySetupFragment_ViewBinding(final SmartPaySetupFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTVSmartPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_smart_pay_setup_title, "field 'mTVSmartPayTitle'", TextView.class);
    target.mTVSmartPayMessage = Utils.findRequiredViewAsType(source, R.id.tv_smart_pay_setup_message, "field 'mTVSmartPayMessage'", TextView.class);
    target.mTVMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'mTVMobileNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirmClick'");
    view7f0a13ee = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a
    // double tap opens the summary only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
    view7f0a13db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
  }
}
