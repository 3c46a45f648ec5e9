/*
 * Connects the activity's fields to views found under source. The superclass binding runs first,
 * so base-class fields are set before these. The constructor then looks up each view by ID, checks
 * its type, assigns it, and attaches the OK button's click handler. A missing ID or a wrong view
 * type makes ButterKnife throw while the binding is built, and the quoted description names the
 * field in the error.
 */
package ae.quavivik.smiles.devices.sucess;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SuccessPurchaseActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Keeps the activity so the click handler can call back into it after the constructor returns.
   */
  private SuccessPurchaseActivity target;

  /**
   * Keeps a reference to the button whose listener this binding attached.
   */
  private View btnUpgradeOk;

  public SuccessPurchaseActivity_ViewBinding(final SuccessPurchaseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvLastUsedCard = Utils.findRequiredViewAsType(source, R.id.tv_last_credit_card, "field 'mTvLastUsedCard'", TextView.class);
    target.mTVTransactionId = Utils.findRequiredViewAsType(source, R.id.tv_transaction_id, "field 'mTVTransactionId'", TextView.class);
    target.mTVDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTVDeviceName'", TextView.class);
    target.mTVDeviceSpecs = Utils.findRequiredViewAsType(source, R.id.tv_device_specs, "field 'mTVDeviceSpecs'", TextView.class);
    target.mTVPaymentTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_payment_option, "field 'mTVPaymentTypeTitle'", TextView.class);
    target.mTVPaymentTypeDescription = Utils.findRequiredViewAsType(source, R.id.tv_payment__desc, "field 'mTVPaymentTypeDescription'", TextView.class);
    target.mTVNoOfDevices = Utils.findRequiredViewAsType(source, R.id.tv_no_of_devices, "field 'mTVNoOfDevices'", TextView.class);
    target.mTVDevicePaymentTotal = Utils.findRequiredViewAsType(source, R.id.tv_card_total_amount, "field 'mTVDevicePaymentTotal'", TextView.class);
    target.tvVat = Utils.findRequiredViewAsType(source, R.id.tv_vat, "field 'tvVat'", TextView.class);
    target.mTVDevicePaymentInstallment = Utils.findRequiredViewAsType(source, R.id.tv_device_payment_installment, "field 'mTVDevicePaymentInstallment'", TextView.class);
    target.mTvLabelTotalAmountPaid = Utils.findRequiredViewAsType(source, R.id.tv_label_total_amount_paid, "field 'mTvLabelTotalAmountPaid'", TextView.class);
    target.mRlOneTimePayment = Utils.findRequiredViewAsType(source, R.id.rl_one_time_payment, "field 'mRlOneTimePayment'", RelativeLayout.class);
    // The separator is fetched as a plain View, so any view type is accepted for that ID.
    target.mSeperator = Utils.findRequiredView(source, R.id.view_last_credit_card_separator, "field 'mSeperator'");
    target.mTVOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTVOrderNumber'", TextView.class);
    target.mRLCashOnDelivery = Utils.findRequiredViewAsType(source, R.id.rl_cash_on_delivery, "field 'mRLCashOnDelivery'", LinearLayout.class);
    target.mTVCashOnDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_of_cash_on_delivery, "field 'mTVCashOnDeliveryPrice'", TextView.class);
    target.mTVSmilesPoinstTitle = Utils.findRequiredViewAsType(source, R.id.tv_smart_points, "field 'mTVSmilesPoinstTitle'", TextView.class);
    target.mTVPayDesc = Utils.findRequiredViewAsType(source, R.id.tv_payment_desc, "field 'mTVPayDesc'", TextView.class);
    target.mTVProductOrPurchase = Utils.findRequiredViewAsType(source, R.id.tv_payment_accounts, "field 'mTVProductOrPurchase'", TextView.class);
    target.mLLPoints = Utils.findRequiredViewAsType(source, R.id.ll_mstore_pay_with_points, "field 'mLLPoints'", LinearLayout.class);
    target.mTVPriceInPoints = Utils.findRequiredViewAsType(source, R.id.tv_price_in_points, "field 'mTVPriceInPoints'", TextView.class);
    target.tvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'tvCurrentBalance'", TextView.class);
    target.mLLCrditCard = Utils.findRequiredViewAsType(source, R.id.ll_credit_card, "field 'mLLCrditCard'", LinearLayout.class);
    // The description names the handler method instead of a field, for use in the error raised
    // when the button is missing.
    btnUpgradeOk = Utils.findRequiredView(source, R.id.btn_upgrade_ok, "method 'onProceedClick'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // opens the home screen only once.
    btnUpgradeOk.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProceedClick();
      }
    });
  }
}
