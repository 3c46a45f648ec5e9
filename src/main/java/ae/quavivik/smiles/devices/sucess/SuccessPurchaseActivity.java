/*
 * Shows the confirmation screen after a device order. The launching intent's extras decide which
 * rows appear and what they say, and a presenter supplies the device specs. When a payment option
 * was passed, the presenter also supplies the last used card and the point balance. onCreate binds
 * the views, builds the injection component, and then calls initUI. initUI passes the device to
 * the presenter, which calls back setDeviceData, and starts the card lookup, which calls back
 * showLastUsedCard and showAvailableBalance. The OK button leads to the home screen.
 */
package ae.quavivik.smiles.devices.sucess;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.adjust.AdjustHelper;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControl;
import ae.quavivik.smiles.core.deeplink.helper.ProcessorUtils;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.billpayment.PaymentAccount;
import ae.quavivik.smiles.core.models.devices.Device;
import ae.quavivik.smiles.core.models.devices.DevicePaymentOption;
import ae.quavivik.smiles.core.models.devices.SkuCoreProperties;
import ae.quavivik.smiles.core.models.devices.SkuDetail;
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse;
import ae.quavivik.smiles.devices.sucess.dagger.DaggerSuccessPurchaseComponent;
import ae.quavivik.smiles.devices.sucess.dagger.SuccessPurchaseModule;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.apache.commons.lang3.StringUtils;

public class SuccessPurchaseActivity extends BaseActivity implements SuccessPurchaseContract$View {

    @BindView(R.id.tv_transaction_id)
    TextView mTVTransactionId;
    @BindView(R.id.tv_device_name)
    TextView mTVDeviceName;
    @BindView(R.id.tv_device_specs)
    TextView mTVDeviceSpecs;
    @BindView(R.id.tv_payment_option)
    TextView mTVPaymentTypeTitle;
    @BindView(R.id.tv_payment__desc)
    TextView mTVPaymentTypeDescription;
    @BindView(R.id.tv_no_of_devices)
    TextView mTVNoOfDevices;
    @BindView(R.id.tv_card_total_amount)
    TextView mTVDevicePaymentTotal;
    @BindView(R.id.tv_vat)
    TextView tvVat;
    @BindView(R.id.tv_device_payment_installment)
    TextView mTVDevicePaymentInstallment;
    @BindView(R.id.tv_label_total_amount_paid)
    TextView mTvLabelTotalAmountPaid;
    @BindView(R.id.tv_smart_points)
    TextView mTVSmilesPoinstTitle;
    @BindView(R.id.rl_one_time_payment)
    RelativeLayout mRlOneTimePayment;
    @BindView(R.id.view_last_credit_card_separator)
    View mSeperator;
    @BindView(R.id.tv_order_number)
    TextView mTVOrderNumber;
    @BindView(R.id.rl_cash_on_delivery)
    LinearLayout mRLCashOnDelivery;
    @BindView(R.id.tv_price_of_cash_on_delivery)
    TextView mTVCashOnDeliveryPrice;
    @BindView(R.id.tv_payment_desc)
    TextView mTVPayDesc;
    @BindView(R.id.tv_payment_accounts)
    TextView mTVProductOrPurchase;
    @BindView(R.id.ll_mstore_pay_with_points)
    LinearLayout mLLPoints;
    @BindView(R.id.tv_price_in_points)
    TextView mTVPriceInPoints;
    @BindView(R.id.ll_credit_card)
    LinearLayout mLLCrditCard;
    /**
     * Filled by injection inside onCreate, so it is null for any code that runs before that point.
     */
    @Inject
    SuccessPurchasePresenter presenter;
    /**
     * Read from the optional "account" extra in onCreate; it stays null when that extra is absent.
     */
    PaymentAccount account;

    @BindView(R.id.tv_current_balance)
    TextView tvCurrentBalance;

    @BindView(R.id.tv_last_credit_card)
    TextView mTvLastUsedCard;

    /**
     * Order matters here. Views are bound before anything writes to them, and injection runs
     * before initUI because initUI uses the presenter at once. "categoryId" is read straight from
     * getExtras(), so the screen must be started with extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devices_success);
        ButterKnife.bind(this);
        DaggerSuccessPurchaseComponent.builder()
                .appComponent(((AppControl) getApplication()).getAppComponent())
                .successPurchaseModule(new SuccessPurchaseModule(this, getIntent().getExtras().getString("categoryId"))).build().inject(this);
        if (getIntent() != null && getIntent().hasExtra("account")) {
            account = getIntent().getParcelableExtra("account");
        }
        initUI();
        // Records an analytics event on every onCreate, which includes recreation after a
        // configuration change.
        AdjustHelper.trackEvent("vyylpr");
    }


    /**
     * Blocks run in a fixed order, and later blocks can overwrite earlier ones. The total is set
     * from "amount", then replaced by "dirhamAmount", then replaced by the option's VAT price for
     * smart pay. Most blocks check getExtras() for null, but the device and payment option reads
     * do not.
     */
    public void initUI() {
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("TRANSACTION_NO"))
            mTVTransactionId.setText(getIntent().getExtras().getString("TRANSACTION_NO"));
        else
            mTVTransactionId.setVisibility(View.GONE);
        // The device is not drawn here. The presenter emits it on the io thread and delivers
        // setDeviceData on the main thread after this method has returned.
        Device device = getIntent().getExtras().getParcelable("SELECTED_DEVICE");
        presenter.setDevice(device);
        // The count both selects the plural form and fills its placeholder; for example, 3 picks
        // the form for 3 and is also inserted as the number.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("NO_OF_DEVICES"))
            mTVNoOfDevices.setText(getResources().getQuantityString(R.plurals.devices, getIntent().getExtras().getInt("NO_OF_DEVICES"), getIntent().getExtras().getInt("NO_OF_DEVICES")));
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("order_number")) {
            mTVOrderNumber.setText(String.format(getString(R.string.order_number), getIntent().getExtras().getString("order_number")));
            mTVOrderNumber.setVisibility(View.VISIBLE);
        } else {
            mTVOrderNumber.setVisibility(View.GONE);
        }

        // With only "amount", the total and installment rows both read it. With amount 500 and
        // dirhamAmount 450, the total shows 450 and the installment shows 500.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("amount")) {
            mTVDevicePaymentTotal.setText(String.format(getString(R.string.amount_aed), getIntent().getExtras().getString("amount")));
            mTVDevicePaymentInstallment.setText(String.format(getString(R.string.amount_aed), getIntent().getExtras().getString("amount")));
        }
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("dirhamAmount")) {
            mTVDevicePaymentTotal.setText(String.format(getString(R.string.amount_aed), getIntent().getExtras().getString("dirhamAmount")));
        }

        // Without "cash_to_points" the points row stays visible with empty text. Otherwise the
        // long is followed by the pts string, so 1200 becomes "1200 " plus that unit.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("IS_PAY_WITH_POINTS") && getIntent().getExtras().getBoolean("IS_PAY_WITH_POINTS")) {
            mTVSmilesPoinstTitle.setText(getString(R.string.rewards_points));
            mLLPoints.setVisibility(View.VISIBLE);
            mTVPriceInPoints.setText(getIntent().getExtras() != null
                    && getIntent().getExtras().containsKey("cash_to_points") ?
                    String.format("%s %s", String.valueOf(getIntent().getExtras().getLong("cash_to_points")), getString(R.string.pts)) : "");
        }

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("IS_PAY_WITH_CREDIT") && getIntent().getExtras().getBoolean("IS_PAY_WITH_CREDIT")) {
            mLLCrditCard.setVisibility(View.VISIBLE);
        }

        // A partial payment shows the points row, filled the same way as above, and also the
        // credit card row.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("IS_PARTIAL_PAYMENT") && getIntent().getExtras().getBoolean("IS_PARTIAL_PAYMENT")) {
            mTVSmilesPoinstTitle.setText(getString(R.string.rewards_points));
            mLLPoints.setVisibility(View.VISIBLE);
            mTVPriceInPoints.setText(getIntent().getExtras() != null
                    && getIntent().getExtras().containsKey("cash_to_points") ?
                    String.format("%s %s", String.valueOf(getIntent().getExtras().getLong("cash_to_points")), getString(R.string.pts)) : "");

            mLLCrditCard.setVisibility(View.VISIBLE);
        }

        // Notify-me takes priority: it swaps the headings and hides the total-paid label.
        // Otherwise only the presence of "pay_success_message" matters, not its value.
        // "device_pre_order" then picks the wording and defaults to the purchase text when absent.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("is_for_notify_me") &&
                getIntent().getExtras().getBoolean("is_for_notify_me")) {
            mTVPayDesc.setText(getString(R.string.notify_me_success));
            mTVProductOrPurchase.setText(getString(R.string.product));
            mTvLabelTotalAmountPaid.setVisibility(View.GONE);
        } else {
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("pay_success_message")) {
                if (getIntent().getExtras().getBoolean("device_pre_order")) {
                    mTVPayDesc.setText(getString(R.string.device_pre_order_success));
                } else {
                    mTVPayDesc.setText(getString(R.string.device_purchase_success));
                }
            }
        }

        // Cash on delivery takes its price from the same "amount" extra.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("IS_CASH_ON_DELIVERY") && getIntent().getExtras().getBoolean("IS_CASH_ON_DELIVERY")) {
            mRLCashOnDelivery.setVisibility(View.VISIBLE);
            mTVCashOnDeliveryPrice.setText(String.format(getString(R.string.amount_aed), getIntent().getExtras().getString("amount")));
        }

        DevicePaymentOption devicePaymentOption = getIntent().getExtras()
                .getParcelable("SELECTED_PAYMENT_OPTION");
        // A selected payment option shows the one-time payment row and separator and starts the
        // card lookup, whose results arrive later through the view callbacks.
        if (devicePaymentOption != null) {
            mRlOneTimePayment.setVisibility(View.VISIBLE);
            mSeperator.setVisibility(View.VISIBLE);
            presenter.getLastUsedCreditCard();
            mTVPaymentTypeTitle.setText(devicePaymentOption.getDuration());
            mTVPaymentTypeDescription.setText(devicePaymentOption.getPayTypeDesc());
            // The match is against the localized smart_pay string. For smart pay, the VAT price
            // overrides both amounts and the VAT text is cleared. Double.valueOf throws
            // NumberFormatException on a non-numeric price.
            if (devicePaymentOption.getPayTypeDesc().equals(getString(R.string.smart_pay))) {
                mTVDevicePaymentTotal.setText((String.format("%s %s", ValidationHelper.formatTwoDecimals(Double.valueOf(devicePaymentOption.getPriceWithVAT())),
                        getString(R.string.aed))));
                mTVDevicePaymentInstallment.setText((String.format("%s %s", ValidationHelper.formatTwoDecimals(Double.valueOf(devicePaymentOption.getPriceWithVAT())),
                        getString(R.string.aed))));
                tvVat.setText("");
            }
        }
    }

    /**
     * The toolbar home button closes the screen, and super is still called for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the home screen, passing personalizationSource, which is inherited from BaseActivity.
     */
    @OnClick(R.id.btn_upgrade_ok)
    void onProceedClick() {
        ProcessorUtils.gotoHomeActivity(this, personalizationSource);
    }

    /**
     * The presenter is stored in the base class's mBasePresenter; the presenter calls this during
     * its own injection.
     */
    @Override
    public void setPresenter(SuccessPurchaseContract$Presenter presenter) {
        mBasePresenter = presenter;
    }

    /**
     * Builds one specs line from the selected SKU's core properties, skipping any property whose
     * text or value is empty. Each kept property appends "text: value , ", which leaves a
     * three-character tail.
     */
    @Override
    public void setDeviceData(Device device) {
        mTVDeviceName.setText(device.getName());
        SkuDetail skuDetail = device.getSelectedSkuDetail();
        StringBuilder skuDetailString = new StringBuilder();
        if (skuDetail.getSkuCoreProperties() != null) {
            for (SkuCoreProperties skuCoreProperties : skuDetail.getSkuCoreProperties()) {
                if (!StringUtils.isEmpty(skuCoreProperties.getDisplayText()) && !StringUtils.isEmpty(skuCoreProperties.getValue())) {
                    skuDetailString.append(skuCoreProperties.getDisplayText());
                    skuDetailString.append(": ");
                    skuDetailString.append(skuCoreProperties.getValue());
                    skuDetailString.append(" , ");
                }
            }
        }
        // For Color/Black and Storage/128GB the builder holds "Color: Black , Storage: 128GB , ",
        // and three deletions leave "Color: Black , Storage: 128GB". If nothing was kept, the view
        // is hidden.
        if (!StringUtils.isEmpty(skuDetailString)) {
            // strip the trailing " , " separator
            skuDetailString.deleteCharAt(skuDetailString.length() - 1);
            skuDetailString.deleteCharAt(skuDetailString.length() - 1);
            skuDetailString.deleteCharAt(skuDetailString.length() - 1);

            mTVDeviceSpecs.setText(skuDetailString);
        } else {
            mTVDeviceSpecs.setVisibility(View.GONE);
        }
    }

    /**
     * The int cast truncates rather than rounds, so 1499.9 shows as 1499. The row becomes visible
     * only once a balance arrives.
     */
    @Override
    public void showAvailableBalance(double availableBalance) {
        tvCurrentBalance.setText(String.format(getString(R.string.current_balance_for_points), String.valueOf((int) availableBalance)));

        tvCurrentBalance.setVisibility(View.VISIBLE);
    }

    /**
     * A null response or an empty card number leaves the existing text unchanged.
     */
    @Override
    public void showLastUsedCard(PaymentInfoResponse paymentInfoResponse) {
        if(paymentInfoResponse!=null && paymentInfoResponse.getLastUsedCardNum()!=null && !paymentInfoResponse.getLastUsedCardNum().isEmpty()) {
            mTvLastUsedCard.setText(paymentInfoResponse.getLastUsedCardNum());
        }
    }

    /**
     * Both progress callbacks have empty bodies, so the presenter's progress calls change nothing
     * on this screen.
     */
    @Override
    public void showProgressbar() {

    }

    @Override
    public void dismissProgress() {

    }
}
