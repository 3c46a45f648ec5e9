/*
 * Butter Knife binding for the payment fragment. The constructor finds each required view in the
 * source layout, casts it into the fragment's fields, and attaches debounced click listeners that
 * call the fragment's handlers. The private View fields keep each view that received a listener,
 * and target keeps the fragment.
 */
package ae.quavivik.smiles.devices.device_payment;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;
import ae.quavivik.smiles.customviews.CheckableRadioGroupInLinearLayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DevicesPaymentFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DevicesPaymentFragment target;

  private View viewLastCreditCard;

  private View viewEnterVoucher;

  private View viewCashOnDelivery;

  private View viewBuyPackage;

  private View viewChangeCard;

  private View viewAnotherCreditCard;

  private View viewPoints;

  /**
   * The superclass binds the base fragment's views first. Each required lookup throws if the id is
   * absent or the view has another type; the quoted field and method names appear in the error
   * message.
   */
  public DevicesPaymentFragment_ViewBinding(final DevicesPaymentFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTVPaymentTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_payment_type_title, "field 'mTVPaymentTypeTitle'", TextView.class);
    target.mTVPaymentTypeDescription = Utils.findRequiredViewAsType(source, R.id.tv_payment_type_description, "field 'mTVPaymentTypeDescription'", TextView.class);
    target.mTVPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'mTVPriceUnit'", TextView.class);
    target.mTVTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTVTotalPrice'", TextView.class);
    target.mTVTotalPackageAmount = Utils.findRequiredViewAsType(source, R.id.total_package_amount, "field 'mTVTotalPackageAmount'", TextView.class);
    target.mTVNoOfDevices = Utils.findRequiredViewAsType(source, R.id.no_of_packs, "field 'mTVNoOfDevices'", TextView.class);
    target.mTVAppliedPercentage = Utils.findRequiredViewAsType(source, R.id.tv_applied_percentage, "field 'mTVAppliedPercentage'", TextView.class);
    target.mTVTotalPackageAmountUnit = Utils.findRequiredViewAsType(source, R.id.total_package_unit, "field 'mTVTotalPackageAmountUnit'", TextView.class);
    target.mTVPayWithAnotherCreditCard = Utils.findRequiredViewAsType(source, R.id.tv_pay_with_another_card, "field 'mTVPayWithAnotherCreditCard'", TextView.class);
    target.mRLLastCreditCard = Utils.findRequiredViewAsType(source, R.id.rl_last_credit_card, "field 'mRLLastCreditCard'", RelativeLayout.class);
    target.addNewCard = Utils.findRequiredViewAsType(source, R.id.rl_another_credit_card, "field 'addNewCard'", RelativeLayout.class);
    target.mRLCashOnDelivery = Utils.findRequiredViewAsType(source, R.id.rl_cash_on_delivery, "field 'mRLCashOnDelivery'", RelativeLayout.class);
    target.mRLPayWithPoints = Utils.findRequiredViewAsType(source, R.id.rl_points, "field 'mRLPayWithPoints'", RelativeLayout.class);
    // A view that fills a field and also takes a click is found once and then cast, so the same
    // instance holds the field and the listener.
    view = Utils.findRequiredView(source, R.id.buy_package, "field 'mTVBuyPackages' and method 'OnBuyClick'");
    target.mTVBuyPackages = Utils.castView(view, R.id.buy_package, "field 'mTVBuyPackages'", TextView.class);
    viewBuyPackage = view;
    // The debouncing listener swallows a fast repeat tap, so a double tap on buy reaches
    // OnBuyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBuyClick();
      }
    });
    target.lastUsedCreditTitle = Utils.findRequiredViewAsType(source, R.id.last_used_credit_title, "field 'lastUsedCreditTitle'", TextView.class);
    target.mTVLastCreditCardHash = Utils.findRequiredViewAsType(source, R.id.tv__last_credit_card_hash, "field 'mTVLastCreditCardHash'", TextView.class);
    target.mIVOverlay = Utils.findRequiredViewAsType(source, R.id.overlay_disabled, "field 'mIVOverlay'", ImageView.class);
    target.mCurrentBalanceForPoints = Utils.findRequiredViewAsType(source, R.id.tv_points_current_balance, "field 'mCurrentBalanceForPoints'", TextView.class);
    target.mTVNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTVNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_enter_voucher, "field 'mTVEnterVoucher' and method 'onEnterVoucherClick'");
    target.mTVEnterVoucher = Utils.castView(view, R.id.tv_enter_voucher, "field 'mTVEnterVoucher'", TextView.class);
    viewEnterVoucher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterVoucherClick();
      }
    });
    target.mCLAppliedPercentage = Utils.findRequiredViewAsType(source, R.id.cl_applide_percentage, "field 'mCLAppliedPercentage'", ConstraintLayout.class);
    target.mRLEnterPromoCode = Utils.findRequiredViewAsType(source, R.id.rl_enter_promo_code, "field 'mRLEnterPromoCode'", RelativeLayout.class);
    target.mCheckableLayout = Utils.findRequiredViewAsType(source, R.id.ll_checkable_layout, "field 'mCheckableLayout'", CheckableRadioGroupInLinearLayout.class);
    target.mTVVat = Utils.findRequiredViewAsType(source, R.id.tv_vat_excluded, "field 'mTVVat'", TextView.class);
    // The points radio button passes the clicked view on to onPointsClick, unlike the buy and
    // voucher handlers, which take no argument.
    view = Utils.findRequiredView(source, R.id.rb_points, "field 'mRBPoints' and method 'onPointsClick'");
    target.mRBPoints = Utils.castView(view, R.id.rb_points, "field 'mRBPoints'", RadioButton.class);
    viewPoints = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPointsClick(p0);
      }
    });
    target.mTVOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_previous_price, "field 'mTVOldPrice'", TextView.class);
    target.mTVCashCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_cash_current_balance, "field 'mTVCashCurrentBalance'", TextView.class);
    target.mTVIncludingOrExcludingVatInFullPrice = Utils.findRequiredViewAsType(source, R.id.tv_including_vat, "field 'mTVIncludingOrExcludingVatInFullPrice'", TextView.class);
    target.upFrontLayout = Utils.findRequiredViewAsType(source, R.id.up_front_layout, "field 'upFrontLayout'", LinearLayout.class);
    // The separator needs no cast, so it is bound as a plain View.
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.mTVTotalPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'mTVTotalPrice1'", TextView.class);
    target.mTVVat1 = Utils.findRequiredViewAsType(source, R.id.tv_vat_excluded1, "field 'mTVVat1'", TextView.class);
    target.earnedPointsLayout = Utils.findRequiredViewAsType(source, R.id.earned_points_layout, "field 'earnedPointsLayout'", LinearLayout.class);
    target.earnedPoints = Utils.findRequiredViewAsType(source, R.id.earned_points, "field 'earnedPoints'", TextView.class);
    target.earnedPointsSeparator = Utils.findRequiredView(source, R.id.earned_points_separator, "field 'earnedPointsSeparator'");
    view = Utils.findRequiredView(source, R.id.rb_last_credit_card, "field 'lastCreditCardRadioButton' and method 'onLastCreditCardClicked'");
    target.lastCreditCardRadioButton = Utils.castView(view, R.id.rb_last_credit_card, "field 'lastCreditCardRadioButton'", RadioButton.class);
    viewLastCreditCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLastCreditCardClicked(p0);
      }
    });
    // The cash-on-delivery, another-card and change-card views only need click handlers. They are
    // kept in the View fields but not assigned to any fragment field.
    view = Utils.findRequiredView(source, R.id.rb_cash_on_delivery, "method 'onCashOnDeliveryClicked'");
    viewCashOnDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashOnDeliveryClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_another_credit_card, "method 'onAnotherCreditCardClicked'");
    viewAnotherCreditCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnotherCreditCardClicked(p0);
      }
    });
    // The change-card handler takes no view argument, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.change_card, "method 'onChangeCardClick'");
    viewChangeCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeCardClick();
      }
    });
  }
}
