/*
 * Runs the payment step of a device purchase. It reads the chosen device, payment option,
 * quantity, delivery address and fees from the fragment arguments, hands them to an injected
 * presenter and shows the totals. Each option handler (card, points, cash on delivery) sets three
 * mutually exclusive flags and a method code on the presenter, and the buy handler branches on
 * those flags. The presenter calls back through the contract's view methods to fill totals, show
 * or hide options and open the card gateway. Gateway results come back with request code 120 and
 * voucher results with code 5. The text of the total amount view is the value that payment, points
 * and the success screen all read.
 */
package ae.quavivik.smiles.devices.device_payment;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.adjust.AdjustHelper;
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.billpayment.EpgPaymentActivity;
import ae.quavivik.smiles.billpayment.SelectCardBottomFragment;
import ae.quavivik.smiles.control.AppControl;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.billpayment.PaymentAccount;
import ae.quavivik.smiles.core.models.devices.DeliveryAddressModel;
import ae.quavivik.smiles.core.models.devices.DevicePaymentOption;
import ae.quavivik.smiles.core.models.devices.SkuDetail;
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse;
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard;
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsResponse;
import ae.quavivik.smiles.customviews.CheckableRadioGroupInLinearLayout;
import ae.quavivik.smiles.customviews.CustomDialogModel;
import ae.quavivik.smiles.devices.device_payment.dagger.DaggerDevicesPaymentComponent;
import ae.quavivik.smiles.devices.device_payment.dagger.DevicesPaymentModule;
import ae.quavivik.smiles.devices.device_payment.voucher.SmartPhonesVoucherFragment;
import ae.quavivik.smiles.devices.partial_payment.DevicesPartialPaymentActivity;
import ae.quavivik.smiles.devices.sucess.SuccessPurchaseActivity;
import ae.quavivik.smiles.login.WarningDialogFragment;
import ae.quavivik.smiles.util.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.internal.StringUtil;

/**
 * Payment step for buying devices. The user picks a card, points or cash on delivery, may apply a
 * voucher, and sees the totals. The presenter makes the requests and calls back through the
 * DevicePaymentContract$View methods.
 */
public class DevicesPaymentFragment extends BaseFragment implements DevicePaymentContract$View{


    /**
     * Built in onAttach by the injection component and used from onViewCreated onward, so it must
     * not be touched before onAttach has run.
     */
    @Inject
    DevicesPaymentPresenter mPresenter;

    @BindView(R.id.buy_packages)
    TextView mTVBuyPackages;
    @BindView(R.id.payment_number)
    TextView mTVNumber;
    @BindView(R.id.no_of_devices)
    TextView mTVNoOfDevices;
    @BindView(R.id.price_unit)
    TextView mTVPriceUnit;
    @BindView(R.id.vat)
    TextView mTVVat;
    @BindView(R.id.vat_1)
    TextView mTVVat1;
    @BindView(R.id.payment_type_title)
    TextView mTVPaymentTypeTitle;
    @BindView(R.id.payment_type_description)
    TextView mTVPaymentTypeDescription;
    /**
     * Its displayed text is the working package total. proceedToPayment, the points partial
     * payment extras, handlePointsEarned and openSuccessScreen all read it back as a string
     * instead of keeping a separate number.
     */
    @BindView(R.id.total_package_amount)
    TextView mTVTotalPackageAmount;
    @BindView(R.id.total_package_amount_unit)
    TextView mTVTotalPackageAmountUnit;
    @BindView(R.id.voucher_title)
    TextView mTVEnterVoucher;

    @BindView(R.id.last_credit_card_hash)
    TextView mTVLastCreditCardHash;
    @BindView(R.id.last_used_credit_title)
    TextView lastUsedCreditTitle;
    @BindView(R.id.cash_current_balance)
    TextView mTVCashCurrentBalance;
    @BindView(R.id.current_balance_for_points)
    TextView mCurrentBalanceForPoints;
    @BindView(R.id.updwn_frnt)
    LinearLayout upFrontLayout;

    @BindView(R.id.more_credit_card_title)
    TextView mTVPayWithAnotherCreditCard;

    @BindView(R.id.radio_group)
    CheckableRadioGroupInLinearLayout mCheckableLayout;
    @BindView(R.id.last_credit_card_radio_button)
    RadioButton lastCreditCardRadioButton;

    @BindView(R.id.point)
    RadioButton mRBPoints;

    @BindView(R.id.more_credit_card_layout)
    RelativeLayout addNewCard;
    @BindView(R.id.last_credit_card_layout)
    RelativeLayout mRLLastCreditCard;
    @BindView(R.id.cash_on_delivery_layout)
    RelativeLayout mRLCashOnDelivery;
    @BindView(R.id.enter_voucher_layout)
    RelativeLayout mRLEnterPromoCode;
    @BindView(R.id.point_layout)
    RelativeLayout mRLPayWithPoints;

    @BindView(R.id.applied_amount_layout)
    ConstraintLayout mCLAppliedPercentage;

    /**
     * Covers the points row while points cannot be chosen. enablePointsSelection toggles it
     * opposite to the radio button's enabled state.
     */
    @BindView(R.id.points_overlay)
    ImageView mIVOverlay;
    /**
     * Holds the option's price times quantity. After a voucher is applied its text is first copied
     * into the struck-through old price and then replaced with the discounted price.
     */
    @BindView(R.id.total_price)
    TextView mTVTotalPrice;
    @BindView(R.id.old_price)
    TextView mTVOldPrice;
    @BindView(R.id.applied_percentage)
    TextView mTVAppliedPercentage;
    @BindView(R.id.total_price_1)
    TextView mTVTotalPrice1;
    @BindView(R.id.includes_vat)
    TextView mTVIncludingOrExcludingVatInFullPrice;
    @BindView(R.id.earned_points_layout)
    LinearLayout earnedPointsLayout;
    @BindView(R.id.earned_points_separator)
    View earnedPointsSeparator;
    @BindView(R.id.earned_points)
    TextView earnedPoints;
    @BindView(R.id.separator)
    View separator;

    /**
     * Read from the "account" argument in onAttach before the injection module is built, because
     * the module receives it. It stays null when the argument is absent.
     */
    private PaymentAccount mAccount;
    /**
     * Quantity from the "NO_OF_DEVICES" argument. It stays 0 when that key is missing, which then
     * zeroes every total that multiplies by it.
     */
    private int mDeviceCount;
    DeliveryAddressModel mSelectedDeliveryAddressModel;
    private SelectCardBottomFragment selectCardBottomFragment;
    DevicePaymentOption mSelectedDevicePaymentOption;
    private String promoCode;
    private String mSuccessMessage;
    private CreditCard creditCard;
    private String uuid;
    /**
     * Added once to each package total, not per device. It defaults to 0 when the
     * "delivery_charging_fees" argument is absent.
     */
    private double deliveryChargingFees;

    /**
     * Each option handler sets exactly one of these three flags to true. They are all false until
     * an option is clicked.
     */
    boolean isPayWithPoints;
    boolean isCreditCard;
    boolean isCashOnDelivery;


    @OnClick
    void onAnotherCreditCardClicked(View v) {
        // Paying with a new card clears any card chosen earlier on the presenter and marks the
        // card as new.
        isPayWithPoints = false;
        isCashOnDelivery = false;
        isCreditCard = true;
        mPresenter.setPaymentMethod("1");
        mPresenter.setIsnNewCreditCard(true);
        mPresenter.setCreditCard(null);
        // Forwards the click to the radio group's own listener so the group checks this row and
        // unchecks the others.
        mCheckableLayout.getCheckableOnClickListener().onClick(v);
        mTVBuyPackages.setEnabled(true);
    }

    @OnClick
    void onCashOnDeliveryClicked(View v) {
        isPayWithPoints = false;
        isCashOnDelivery = true;
        isCreditCard = false;
        // Cash on delivery sets only the method code. The presenter's card state is left as the
        // last card handler set it.
        mPresenter.setPaymentMethod("3");
        mCheckableLayout.getCheckableOnClickListener().onClick(v);
        mTVBuyPackages.setEnabled(true);
    }

    @OnClick
    void onChangeCardClick() {
        // Selects the last-card row first so the card flags and method are set, then asks the
        // presenter for the saved cards. displayCards is the view method that shows such a list in
        // a bottom sheet.
        onLastCreditCardClicked(lastCreditCardRadioButton);
        mPresenter.getCreditCards();
    }

    @OnClick
    void onEnterVoucherClick() {
        // Opens the voucher dialog with this fragment as its target and request code 5.
        // onActivityResult recomputes the totals from what it returns.
        SmartPhonesVoucherFragment smartPhonesVoucherFragment = new SmartPhonesVoucherFragment();
        Bundle args = new Bundle();
        if (getArguments() != null)
            args.putString("categoryId", getArguments().getString("categoryId"));
        args.putString("devices_uuid", uuid);
        // Requires the presenter to already hold a SKU detail. Clicking before one is set would
        // dereference null.
        args.putString("demand_id", mPresenter.getSkuDetail().getDemandId());
        smartPhonesVoucherFragment.setArguments(args);
        smartPhonesVoucherFragment.setTargetFragment(DevicesPaymentFragment.this, 5);
        smartPhonesVoucherFragment.show(getFragmentManager(), smartPhonesVoucherFragment.getTag());
    }

    @OnClick
    void onLastCreditCardClicked(View v) {
        isPayWithPoints = false;
        isCashOnDelivery = false;
        isCreditCard = true;
        mPresenter.setPaymentMethod("1");
        // Passes whether a card was picked earlier through selectCreditCard, and hands that card
        // to the presenter only when one exists.
        mPresenter.setIsnNewCreditCard(creditCard != null);
        if (creditCard != null)
            mPresenter.setCreditCard(creditCard);
        mCheckableLayout.getCheckableOnClickListener().onClick(v);
        mTVBuyPackages.setEnabled(true);
    }

    @OnClick
    void onPointsClick(View v) {
        isPayWithPoints = true;
        isCashOnDelivery = false;
        isCreditCard = false;
        // Points only changes the flags and method here. OnBuyClick sends this case to the partial
        // payment screen instead of paying directly.
        mPresenter.setPaymentMethod("2");
        mCheckableLayout.getCheckableOnClickListener().onClick(v);
        mTVBuyPackages.setEnabled(true);
    }

    private DevicePaymentContract$Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(DevicePaymentContract$Presenter presenter) {

    }

    /**
     * Reads the account, then builds the injection graph from the application's component. The
     * cast means the application context must be an AppControl.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null && getArguments().containsKey("account")) {
            mAccount = getArguments().getParcelable("account");
        }
        // The module is given this view, the account and the "categoryId" argument. Without
        // arguments the getString call fails, so the fragment must always be created with
        // arguments.
        DaggerDevicesPaymentComponent.builder().appComponent(((AppControl) context.getApplicationContext()).getAppComponent())
                .devicesPaymentModule(new DevicesPaymentModule(this, mAccount, getArguments().getString("categoryId")))
                .build().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views to this layout. Every view field is null until this runs.
        View view = inflater.inflate(R.layout.fragment_devices_payment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Asks for the last used card and checks the saved card count before any arguments are
        // read. Their results arrive through the display and hide view methods.
        mPresenter.getLastUsedCreditCard();

        mPresenter.validateCreditCardCount();

        if (mPresenter.isPromoCodeEnabled())
            mRLEnterPromoCode.setVisibility(View.VISIBLE);
        else
            mRLEnterPromoCode.setVisibility(View.GONE);
        if (getArguments() != null) {

            // Cash on delivery stays visible only when the stock type is 1 and is hidden for any
            // other value. Without the key, the layout's default visibility is kept.
            if (getArguments().containsKey("stock_type")) {
                int stockType = getArguments().getInt("stock_type");
                mRLCashOnDelivery.setVisibility(stockType == 1 ? View.VISIBLE : View.GONE);
                mPresenter.setmStockType(stockType);
            }

            if (getArguments().containsKey("SELECTED_PAYMENT_OPTION")) {
                mSelectedDevicePaymentOption = getArguments().getParcelable("SELECTED_PAYMENT_OPTION");
                // A smart pay option hides points, cash on delivery and the voucher entry. This
                // overrides the promo visibility set just above, so smart pay never offers a
                // voucher.
                if (mSelectedDevicePaymentOption != null && mSelectedDevicePaymentOption.getPayTypeDesc() != null)
                    if (mSelectedDevicePaymentOption.getPayTypeDesc().equals(getString(R.string.smart_pay))) {
                        mRLPayWithPoints.setVisibility(View.GONE);
                        mRLCashOnDelivery.setVisibility(View.GONE);
                        mRLEnterPromoCode.setVisibility(View.GONE);
                    }
                mPresenter.setPaymentOption(mSelectedDevicePaymentOption);
            }

            mPresenter.setDevice(getArguments().getParcelable("SELECTED_DEVICE"));


            if (getArguments().containsKey("selected_delivery_address")) {
                mSelectedDeliveryAddressModel = getArguments().getParcelable("selected_delivery_address");
                mPresenter.setDeliveryAddressModel(mSelectedDeliveryAddressModel);
            }

            if (getArguments().containsKey("NO_OF_DEVICES")) {
                mDeviceCount = getArguments().getInt("NO_OF_DEVICES");
                // Passes whatever text the total amount view holds at this moment, before
                // setTotalPrice has filled it. proceedToPayment calls this again with the final
                // total.
                mPresenter.setQuantityAndAmount(mDeviceCount, mTVTotalPackageAmount.getText().toString());
            }

            if (getArguments().containsKey("NO_OF_DEVICES")) {
                mDeviceCount = getArguments().getInt("NO_OF_DEVICES");

            }

            // The account is null when no "account" argument was given, in which case the number
            // view keeps its layout text.
            if (mAccount != null)
                mTVNumber.setText(mAccount.getAccountNumber());

            if (getArguments().containsKey("devices_uuid")) {
                uuid = getArguments().getString("devices_uuid");
            }

            if (getArguments().containsKey("delivery_charging_fees"))
                deliveryChargingFees = getArguments().getDouble("delivery_charging_fees");

        }
        // Without a payment option none of the price labels are filled, and the later
        // setTotalPrice and voucher paths, which dereference this field, would fail.
        if (mSelectedDevicePaymentOption != null) {
            // A price value that cannot be parsed only logs the stack trace and leaves both price
            // views unfilled.
            try {
                mTVTotalPrice.setText(ValidationHelper.formatTwoDecimals(mSelectedDevicePaymentOption.getPriceWithVAT()));

                mTVTotalPrice1.setText(String.format("%s %s", ValidationHelper.formatTwoDecimals(mSelectedDevicePaymentOption.getPrice()), getString(R.string.aed)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            mTVPaymentTypeDescription.setText(mSelectedDevicePaymentOption.getPayTypeDesc());
            mTVTotalPackageAmountUnit.setText(getString(R.string.aed));
            // Picks the plural form from mDeviceCount, so the device count must be read before
            // this point.
            mTVNoOfDevices.setText(getResources().getQuantityString(R.plurals.devices, mDeviceCount, mDeviceCount));

            mTVPriceUnit.setText(mSelectedDevicePaymentOption.getPriceUnit());
            mTVTotalPackageAmountUnit.setText(mSelectedDevicePaymentOption.getPriceUnit());

            // Smart pay shows the monthly price excluding VAT, adds a per-month title built from
            // the duration and reveals the upfront block. Other options use the duration text
            // directly as the title.
            if (mSelectedDevicePaymentOption.getPayTypeDesc().equals(getString(R.string.smart_pay))) {
                mTVVat.setText(getString(R.string.includes_vat));
                mTVVat1.setText(getString(R.string.excluding_vat));
                mTVIncludingOrExcludingVatInFullPrice.setText(getString(R.string.excluding_vat));
                mTVPaymentTypeTitle.setText(getString(R.string.per_month, mSelectedDevicePaymentOption.getDuration()));
                upFrontLayout.setVisibility(View.VISIBLE);
                separator.setVisibility(View.VISIBLE);
            } else {
                mTVVat.setText(getString(R.string.includes_vat));
                mTVPaymentTypeTitle.setText(mSelectedDevicePaymentOption.getDuration());
            }
        }

        // Points start disabled behind the overlay until the presenter enables them through
        // enablePointsSelection.
        enablePointsSelection(false);
        AdjustHelper.trackEvent("533pc7");
    }

    @OnClick
    void OnBuyClick() {
        // Cash on delivery and card go through showConfirmationDialog, which pays at once for a
        // card and asks first for cash. Points go straight to the partial payment activity.
        if (isCashOnDelivery)
            showConfirmationDialog();
        else if (isPayWithPoints) {
            if (getArguments() != null) {
                // getArguments returns the fragment's own bundle, so these extras are written into
                // its arguments as well as into the intent.
                Bundle bundle = getArguments();
                bundle.putLong("REWARD_POINTS", mPresenter.getmPoints());
                // The amount is the formatted text of the total view, such as "220.00", not a
                // number.
                bundle.putString("amount", mTVTotalPackageAmount.getText().toString());
                bundle.putString("promo_code", promoCode);
                bundle.putLong("cash_to_points", mPresenter.getCashToPointsValue());
                Intent intent = new Intent(getActivity(), DevicesPartialPaymentActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else
            showConfirmationDialog();
    }

    @Override
    public void setTotalPrice(SkuDetail skuDetail) {
        try {
            // Non smart pay totals use the SKU price with VAT. For example, 105 per unit, 2
            // devices and fees 10 give 105 * 2 + 10 = 220 shown as the package total, while the
            // option price view shows the VAT price times 2.
            if (!mSelectedDevicePaymentOption.getPayTypeDesc().equals(getString(R.string.smart_pay))) {
                mTVTotalPackageAmount.setText(ValidationHelper.formatTwoDecimals(skuDetail.getPriceWithVat() * mDeviceCount + deliveryChargingFees));
                mTVCashCurrentBalance.setText(getString(R.string.amount_aed,
                        mTVTotalPackageAmount.getText().toString()));
                mTVTotalPrice.setText(ValidationHelper.formatTwoDecimals(mSelectedDevicePaymentOption.getPriceWithVAT() * mDeviceCount));
                mPresenter.checkUserPoints(skuDetail.getPriceWithVat() * mDeviceCount + deliveryChargingFees);
            } else {
                // Smart pay shows the price without VAT times quantity plus fees, but checks
                // points against the VAT price times quantity plus fees.
                mTVTotalPackageAmount.setText(ValidationHelper.formatTwoDecimals(mSelectedDevicePaymentOption.getPrice() * mDeviceCount + deliveryChargingFees));
                mTVCashCurrentBalance.setText(getString(R.string.amount_aed,
                        mTVTotalPackageAmount.getText().toString()));
                mPresenter.checkUserPoints(mSelectedDevicePaymentOption.getPriceWithVAT() * mDeviceCount + deliveryChargingFees);
            }
            // Runs after the total view has been filled, because it parses that text to compute
            // the points.
            handlePointsEarned();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void handlePointsEarned() {
        // Earned points are the displayed package total times the stored per-unit rate, cut to an
        // int. For example, a total of 220.00 and a rate of 0.5 give 110. A rate of 0 or below
        // hides the row and its separator.
        if (SharedPreferencesManager.getInstance().getDevicePointEarned() > 0) {
            int points = (int) (Double.parseDouble(mTVTotalPackageAmount.getText().toString()) * SharedPreferencesManager.getInstance().getDevicePointEarned());
            earnedPoints.setText(String.format(getString(R.string.earn_points), String.format("%s %s", points, getString(R.string.pts))));
            earnedPointsLayout.setVisibility(View.VISIBLE);
            earnedPointsSeparator.setVisibility(View.VISIBLE);
        } else {
            earnedPointsLayout.setVisibility(View.GONE);
            earnedPointsSeparator.setVisibility(View.GONE);
        }
    }

    @Override
    public void enablePointsSelection(boolean enabled) {

        // Disabling shows the overlay and disables the radio button, so a disabled points option
        // cannot be clicked. The balance text is refreshed either way from the presenter's points.
        mIVOverlay.setVisibility(enabled ? View.GONE : View.VISIBLE);
        mRBPoints.setEnabled(enabled);

        mCurrentBalanceForPoints.setText(String.format(getString(R.string.current_balance_for_points),
                mPresenter.getmPoints()));
    }

    @Override
    public void hidePointsLayout() {
        mRLPayWithPoints.setVisibility(View.GONE);
    }

    @Override
    public void hideAddNewCard() {
        addNewCard.setVisibility(View.GONE);
    }

    @Override
    public void hideLastCreditCard() {
        mRLLastCreditCard.setVisibility(View.GONE);
        // With no last card row, the other card row's title changes to the plain pay with card
        // text, since it becomes the only card option.
        mTVPayWithAnotherCreditCard.setText(getString(R.string.payWithCard));
    }

    @Override
    public void hideCashOnDeliveryLayout() {
        mRLCashOnDelivery.setVisibility(View.GONE);
    }

    @Override
    public void displayLastCreditCard(PaymentInfoResponse paymentInfoResponse) {
        mRLLastCreditCard.setVisibility(View.VISIBLE);
        // The row is always shown. The masked number is replaced only when the response carries a
        // non-empty one, otherwise the layout's text stays.
        if (paymentInfoResponse != null)
            if (paymentInfoResponse.getLastUsedCardNum() != null)
                if (!paymentInfoResponse.getLastUsedCardNum().isEmpty())
                    mTVLastCreditCardHash.setText(paymentInfoResponse.getLastUsedCardNum());
    }

    @Override
    public void displayCards(GetCreditCardsResponse cardsResponse) {
        List<CreditCard> creditCards = cardsResponse.getCreditCardsList();
        if (creditCards != null && !creditCards.isEmpty()) {
            // The list is copied into a new ArrayList for the sheet. show throws
            // IllegalStateException once state is saved, and that is only logged.
            selectCardBottomFragment = SelectCardBottomFragment.newInstance(new ArrayList<>(creditCards), getString(R.string.select_card), false);
            try {
                selectCardBottomFragment.show(getChildFragmentManager(), selectCardBottomFragment.getClass().getSimpleName());
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            // A null or empty card list shows an error dialog instead of the sheet.
            showErrorDialog(getString(R.string.no_items_to_display));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gateway result: only RESULT_OK with the result key present is handled. Any other outcome
        // is ignored without a message.
        if (requestCode == 120) {//Payment Request
            if (resultCode == Activity.RESULT_OK) {
                if (data != null)
                    if (data.hasExtra("EPG_RESULT_KEY")) {
                        boolean isSuccess = data.getBooleanExtra("EPG_RESULT_KEY", false);
                        if (isSuccess)
                            openSuccessScreen(data.getStringExtra("order_number"), mSuccessMessage);
                        else {
                            if (mSelectedDevicePaymentOption != null) {
                                // Logs a failed gateway payment with whether a promo code was
                                // used, and only when a payment option is set.
                                FenraNexHelper.logPayment(mPresenter.getPaymentMethod(), promoCode != null && !promoCode.isEmpty(), "PG", false);
                            }

                            String errorMessage = data.getStringExtra("epg_error_key");
                            String errorTitle = data.getStringExtra("epg_error_title_key");
                            // Uses the gateway's message and title when the message has visible
                            // text, otherwise a generic error.
                            if (errorMessage != null && !errorMessage.isEmpty() && !StringUtil.isBlank(errorMessage))
                                showErrorDialog(errorMessage, errorTitle);
                            else
                                showErrorDialog(getString(R.string.oopsSomethingWentWrong));
                        }
                    }
            }
        } else if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            // Voucher result: the applied-discount row replaces the voucher entry, so only one
            // voucher can be applied per screen.
            mCLAppliedPercentage.setVisibility(View.VISIBLE);
            mRLEnterPromoCode.setVisibility(View.GONE);
            double vatPercentage = mPresenter.getmDevice().getVatPercentage();
            double amount = 0;
            int promoCodeType = -1;
            double oldAmount;
            double totalAmount;

            // Without extras the amount stays 0 and the type -1, which takes the fixed-deduction
            // branch with no deduction.
            if (data.getExtras() != null) {
                amount = data.getExtras().getDouble("percentage");
                promoCode = data.getExtras().getString("promo_code");
                promoCodeType = data.getExtras().getInt("promo_code_type");
            }
            // Type 0 is a percentage off the unit price without VAT, and VAT is added back. For
            // example, price 100, 10 percent and VAT 5 give 100 - 10 = 90, then 90 + 4.5 = 94.5
            // per unit.
            if (promoCodeType == 0) {
                try {
                    if (mSelectedDevicePaymentOption.getPayTypeDesc().equals(getString(R.string.smart_pay))) {
                        oldAmount = 0;
                        try {
                            // Smart pay discounts the option's price, while other options discount
                            // the SKU price without VAT.
                            oldAmount = mSelectedDevicePaymentOption.getPrice() - mSelectedDevicePaymentOption.getPrice() / 100 * amount;
                            totalAmount = oldAmount + oldAmount / 100 * vatPercentage;
                        } catch (NumberFormatException numberFormatException) {
                            totalAmount = 0;
                            numberFormatException.printStackTrace();
                        }
                    } else {
                        oldAmount = 0;
                        try {
                            oldAmount = mPresenter.getSkuDetail().getPriceWithouthVat() - mPresenter.getSkuDetail().getPriceWithouthVat() / 100 * amount;
                            totalAmount = oldAmount + oldAmount / 100 * vatPercentage;
                        } catch (NumberFormatException numberFormatException) {
                            totalAmount = 0;
                            numberFormatException.printStackTrace();
                        }
                    }
                } catch (NumberFormatException numberFormatException) {
                    totalAmount = 0;
                    numberFormatException.printStackTrace();
                }
                mTVAppliedPercentage.setText(String.format(getString(R.string.applied_percentage), ((float) amount)));
            } else {

                try {

                    if (mSelectedDevicePaymentOption.getPayTypeDesc().equals(getString(R.string.smart_pay))) {

                        try {
                            // Any other type subtracts a fixed amount from one unit before VAT.
                            // For example, price 100, deduction 20 and VAT 5 give 80 + 4 = 84.
                            oldAmount = mSelectedDevicePaymentOption.getPrice() - amount;
                            totalAmount = oldAmount + oldAmount / 100 * vatPercentage;
                        } catch (NumberFormatException numberFormatException) {
                            totalAmount = 0;
                            numberFormatException.printStackTrace();
                        }
                    } else {
                        try {
                            oldAmount = mPresenter.getSkuDetail().getPriceWithouthVat() - amount;
                            totalAmount = oldAmount + oldAmount / 100 * vatPercentage;
                        } catch (NumberFormatException numberFormatException) {
                            totalAmount = 0;
                            numberFormatException.printStackTrace();
                        }
                    }
                } catch (NumberFormatException numberFormatException) {
                    totalAmount = 0;
                    numberFormatException.printStackTrace();
                }
                mTVAppliedPercentage.setText(String.format(getString(R.string.applied_deduction), (amount)));

            }
            try {
                // A zero total is shown as "-". Parsing "-" below throws NumberFormatException, so
                // the catch skips the points check, the earned points and the struck-through old
                // price. The package total here adds deliveryChargingFees. A unit's full price is
                // the payment option's price for smart pay, as the discount above is.
                double unitPrice = mSelectedDevicePaymentOption.getPayTypeDesc().equals(getString(R.string.smart_pay)) ? mSelectedDevicePaymentOption.getPrice() : mPresenter.getSkuDetail().getPriceWithouthVat();
                // Undiscounted unit price with VAT, used for the units the fixed deduction does
                // not cover. For example, 100 + 5 = 105.
                double unitBasePrice = unitPrice + unitPrice / 100 * vatPercentage;
                // A percentage applies to every unit, while a fixed deduction applies to one unit
                // only. With 2 devices these give 94.5 * 2 = 189 or 84 + 105 = 189, and the fees
                // are then added.
                double packageTotal = promoCodeType == 0 ? mDeviceCount * totalAmount
                        : totalAmount + (mDeviceCount - 1) * unitBasePrice;
                mTVTotalPackageAmount.setText(totalAmount != 0 ? ValidationHelper.formatTwoDecimals(packageTotal + deliveryChargingFees) : "-");
                mTVCashCurrentBalance.setText(getString(R.string.amount_aed,
                        mTVTotalPackageAmount.getText().toString()));
                // Rechecks points against the discounted total by parsing the text just set. This
                // is also what stops the rest of the block when that text is "-".
                mPresenter.checkUserPoints(Double.parseDouble(mTVTotalPackageAmount.getText().toString()));
                handlePointsEarned();

                mTVOldPrice.setPaintFlags(mTVOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // Copies the pre-voucher option price into the struck-through view before the
                // lines below overwrite mTVTotalPrice, so the old price shows what was charged
                // before the discount.
                mTVOldPrice.setText(getString(R.string.amount_aed, mTVTotalPrice.getText()));
                mTVOldPrice.setVisibility(View.VISIBLE);

                // Sets the package total again with the same formula as above and updates the
                // option price view to the discounted price times quantity, without fees.
                if (promoCodeType == 0) {
                    mTVTotalPackageAmount.setText(totalAmount != 0 ? ValidationHelper.formatTwoDecimals(mDeviceCount * totalAmount + deliveryChargingFees) : "-");
                    mTVTotalPrice.setText(totalAmount != 0 ? ValidationHelper.formatTwoDecimals(totalAmount * mDeviceCount) : "-");
                } else {
                    mTVTotalPrice.setText(totalAmount != 0 ? ValidationHelper.formatTwoDecimals(totalAmount + (mDeviceCount - 1) * unitBasePrice) : "-");
                    mTVTotalPackageAmount.setText(totalAmount != 0 ? ValidationHelper.formatTwoDecimals(totalAmount + unitBasePrice * (mDeviceCount - 1) + deliveryChargingFees) : "-");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void openEPGScreen(String paymentUrl, String transactionId, String PayId) {
        // Starts the payment gateway screen with the URL and transaction id. Its result returns to
        // onActivityResult under request code 120. The pay id is not passed on.
        Intent intent = new Intent(getActivity(), EpgPaymentActivity.class);
        intent.putExtra("EXTRA_PAYMENT_TRANSACTION_ID_KEY", transactionId);
        intent.putExtra("EXTRA_PAYMENT_EPG_URL", paymentUrl);
        startActivityForResult(intent, 120);
    }

    @Override
    public void openSuccessScreen(String orderNumber, String successMessage) {
        // Logs a successful payment first, then stores the message so a later gateway success can
        // reuse it.
        FenraNexHelper.logPayment(mPresenter.getPaymentMethod(), (promoCode != null && !promoCode.isEmpty()), null, true);
        mSuccessMessage = successMessage;
        Intent intent = new Intent(getActivity(), SuccessPurchaseActivity.class);
        intent.putExtra("account", mAccount);
        intent.putExtra("amount", mTVTotalPackageAmount.getText().toString());
        intent.putExtra("SELECTED_PAYMENT_OPTION", mSelectedDevicePaymentOption);
        //devices
        intent.putExtra("SELECTED_DEVICE", getPresenter().getDevice());
        intent.putExtra("device_pre_order", mPresenter.getmDevice().isPreorderable());
        intent.putExtra("pay_success_message", mSuccessMessage);
        intent.putExtra("product_id", mPresenter.getmDevice().getProductId());

        // Only the flag of the chosen option is added. The points case also carries the
        // cash-to-points value.
        if (isPayWithPoints) {
            intent.putExtra("cash_to_points", mPresenter.getCashToPointsValue());
            intent.putExtra("IS_PAY_WITH_POINTS", true);
        }
        if (isCreditCard) {
            intent.putExtra("IS_PAY_WITH_CREDIT", true);
        }
        if (isCashOnDelivery) {
            intent.putExtra("IS_CASH_ON_DELIVERY", true);
        }

        // Prefers the order number from the gateway result and falls back to the one the presenter
        // holds.
        if (orderNumber != null)
            intent.putExtra("order_number", orderNumber);
        else
            intent.putExtra("order_number", mPresenter.getmOrderNumber());
        intent.putExtra("NO_OF_DEVICES", mDeviceCount);
        startActivity(intent);
    }


    @Override
    public void displayPreOrder() {
        mTVBuyPackages.setText(getString(R.string.pre_order));
    }

    private void proceedToPayment() {
        // Reads the uuid again from the arguments into a local, so a missing key sends null even
        // though the field has the same name.
        String uuid = null;
        if (getArguments() != null && getArguments().containsKey("devices_uuid")) {
            uuid = getArguments().getString("devices_uuid");
        }
        // Refreshes the quantity and amount on the presenter with the final displayed total before
        // paying. The amount passed to payDevicePrice is that same text.
        mPresenter.setQuantityAndAmount(mDeviceCount, mTVTotalPackageAmount.getText().toString());
        mPresenter.payDevicePrice(uuid, mTVTotalPackageAmount.getText().toString(), promoCode);
    }

    private void showConfirmationDialog() {
        // Card payments skip the dialog. Other choices must confirm first, and only the positive
        // button starts payment.
        if (isCreditCard) {
            proceedToPayment();
        } else {
            FragmentManager fragmentManager = getChildFragmentManager();
            WarningDialogFragment confirmationDialogFragment = WarningDialogFragment.newInstance();
            confirmationDialogFragment.onNegative(v -> confirmationDialogFragment.dismissAllowingStateLoss());
            confirmationDialogFragment.onPositive(v -> {
                confirmationDialogFragment.dismissAllowingStateLoss();
                proceedToPayment();
            });
            confirmationDialogFragment.setPositiveText(getString(R.string.continueS));
            confirmationDialogFragment.hideTitle();
            if (isPayWithPoints) {
                // Replaces the placeholder token in the stored message with the cash-to-points
                // value from the presenter.
                confirmationDialogFragment.setMessage(SharedPreferencesManager.getInstance()
                        .getFullPointsPaymentTrxnConfirmationMessage()
                        .replace("{{%pointsValue%}}", String.valueOf((mPresenter.getCashToPointsValue()))));
            } else if (isCreditCard) {
                confirmationDialogFragment.setMessage(String.format(getString(R.string.redeemAmountConfirmMessage), mTVTotalPackageAmount.getText().toString() + " " + getString(R.string.aed)));
            } else if (isCashOnDelivery) {
                confirmationDialogFragment.setMessage(String.format(getString(R.string.cashOnDeliveryConfirmMessage), mTVTotalPackageAmount.getText().toString() + " " + getString(R.string.aed)));
            }

            // Shows the dialog only while the fragment is attached and its activity is alive. A
            // show after state is saved throws IllegalStateException, and that is only logged.
            if (isAdded() && getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing())
                try {
                    confirmationDialogFragment.show(fragmentManager, confirmationDialogFragment.getClass().getSimpleName());
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Dismisses the card sheet when one was created, then keeps the chosen card here and on the
     * presenter. A later click on the last-card row reuses it as the selected card. The card must
     * not be null, since its title is read.
     */
    public void selectCreditCard(CreditCard card, int pos, boolean isAddNewVisible) {
        if (selectCardBottomFragment != null) {
            selectCardBottomFragment.dismissAllowingStateLoss();
        }
        creditCard = card;
        mPresenter.setCreditCard(creditCard);
        lastUsedCreditTitle.setText(creditCard.getTitle());
        mTVLastCreditCardHash.setText(creditCard.getMaskedCardNumber());
    }

    @Override
    public void showErrorDialog(String errorMessage) {
        if (errorMessage != null) {
            try {
                CustomDialogModel customDialogModel = new CustomDialogModel(this);
                // The title reads success when the message equals "SUCCESS" in any letter case,
                // and error otherwise. A null message shows nothing.
                if(errorMessage.toLowerCase().equalsIgnoreCase("SUCCESS")) {
                    customDialogModel.setTitle(getString(R.string.success));
                } else {
                    customDialogModel.setTitle(getString(R.string.error));
                }
                customDialogModel.setMessage(errorMessage);
                customDialogModel.setHideNegativeButton(true);
                customDialogModel.setGravity(Gravity.CENTER);
                customDialogModel.setType("INTRO_ERROR_DIALOG");
                customDialogModel.show();
                // The progress indicator is dismissed only after the dialog is shown. Any
                // exception while building or showing the dialog is logged, and the progress then
                // stays.
                dismissProgress();
            } catch (Exception e) {
                Util.logException(e);
            }
        }
    }

    public void showErrorDialog(String errorMessage, String title) {
        if (errorMessage != null) {
            try {
                CustomDialogModel customDialogModel = new CustomDialogModel(this);

                // Same success check as the one-argument version. Other messages use the given
                // title, or the error title when it is null or empty.
                if (errorMessage.toLowerCase().equals("SUCCESS".toLowerCase())) {
                    customDialogModel.setTitle(getString(R.string.success));
                } else {
                    customDialogModel.setTitle(StringUtils.isEmpty(title) ? getString(R.string.error) : title);
                }

                customDialogModel.setMessage(errorMessage);
                customDialogModel.setHideNegativeButton(true);
                customDialogModel.setGravity(Gravity.CENTER);
                customDialogModel.setType("INTRO_ERROR_DIALOG");
                customDialogModel.show();
                dismissProgress();
            } catch (Exception e) {
                Util.logException(e);
            }
        }
    }

}
