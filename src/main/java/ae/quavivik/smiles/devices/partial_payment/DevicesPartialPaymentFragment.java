/*
 * Lets the user split a device purchase between reward points and card money, keeping a seek bar,
 * a points field and an amount field in step. onActivityCreated reads the arguments, passes them
 * to the presenter and parses the total amount. The presenter's payment info arrives through
 * setPaymentInfo, which sets the points cost of the whole amount and the slider's upper limit.
 * Each input updates selectedPointsValue and selectedAEDValue, and calculatePoints writes both
 * back to every view. Paying shows a confirmation dialog, and its positive answer sets the payment
 * method on the presenter before payDevicePrice is called. A successful card gateway result opens
 * SuccessPurchaseActivity.
 */
package ae.quavivik.smiles.devices.partial_payment;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.adjust.AdjustHelper;
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.billpayment.EpgPaymentActivity;
import ae.quavivik.smiles.billpayment.SelectCardBottomFragment;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.billpayment.PaymentAccount;
import ae.quavivik.smiles.core.models.devices.DeliveryAddressModel;
import ae.quavivik.smiles.core.models.devices.DevicePaymentOption;
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse;
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard;
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsResponse;
import ae.quavivik.smiles.customviews.CustomDialogModel;
import ae.quavivik.smiles.devices.sucess.SuccessPurchaseActivity;
import ae.quavivik.smiles.interfaces.CardsUpdatedListener;
import ae.quavivik.smiles.util.Util;
import ae.quavivik.smiles.utils.PointsCalculator;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.techery.progresshint.ProgressHintDelegate;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.internal.StringUtil;

/**
 * Acts as the view for a DevicesPartialPaymentContract$Presenter and receives card list updates
 * from the card picker sheet. The fields below hold the live split between points and money, and
 * every input handler reads and writes that shared split.
 */
public class DevicesPartialPaymentFragment extends BaseFragment implements DevicesPartialPaymentContract$View, CardsUpdatedListener {

    /**
     * Argument keys read in onActivityCreated. KEY_ACCOUNT, KEY_AMOUNT,
     * KEY_SELECTED_PAYMENT_OPTION, KEY_SELECTED_DEVICE and KEY_NO_OF_DEVICES are also reused as
     * extra keys for the success screen.
     */
    private static final java.lang.String KEY_REQUEST_POINTS = "REWARD_POINTS";
    private static final java.lang.String KEY_NO_OF_DEVICES = "NO_OF_DEVICES";
    private static final String KEY_SELECTED_DEVICE = "SELECTED_DEVICE";
    private static final String KEY_SELECTED_PAYMENT_OPTION = "SELECTED_PAYMENT_OPTION";
    private static final String KEY_SELECTED_DELIVERY_ADDRESS = "selected_delivery_address";
    private static final String KEY_STOCK_TYPE = "stock_type";
    private static final String KEY_DEVICE_UUID = "devices_uuid";
    private static final String KEY_AMOUNT = "amount";
    private static final String KEY_PROMO_CODE = "promo_code";
    private static final String PAY_WITH_POINTS_CONFIRM_DIALOG = "PAY_WITH_POINTS_CONFIRM_DIALOG";
    private static final String KEY_ACCOUNT = "account";


    /**
     * Request code passed to startActivityForResult in openEPGScreen and matched again in
     * onActivityResult.
     */
    private static final int EPG_PAYMENT_REQUEST_CODE = 120;
    DevicesPartialPaymentContract$Presenter mPresenter;
    @BindView(R.id.sb_increasing)
    io.techery.progresshint.addition.widget.SeekBar seekBar;
    @BindView(R.id.et_points)
    EditText etPoints;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.pointsRequired)
    TextView pointsRequired;
    @BindView(R.id.tv_remaining_points)
    TextView tvRemainingPoints;
    @BindView(R.id.availablePoints)
    TextView availablePoints;
    @BindView(R.id.total_points)
    TextView totalPointsFooter;
    @BindView(R.id.aedRequired)
    TextView aedRequired;
    @BindView(R.id.payButton)
    Button payButton;
    @BindView(R.id.rl_another_credit_card)
    RelativeLayout addNewCard;

    @BindView(R.id.rb_last_credit_card)
    RadioButton rbLastCreditCard;
    @BindView(R.id.rb_another_credit_card)
    RadioButton rbAnotherCreditCard;
    @BindView(R.id.rl_last_credit_card)
    RelativeLayout mRLLastCreditCard;
    @BindView(R.id.last_used_credit_title)
    TextView lastUsedCreditTitle;
    @BindView(R.id.tv__last_credit_card_hash)
    TextView mTVLastCreditCardHash;
    @BindView(R.id.tv_pay_with_another_card)
    TextView mTVPayWithAnotherCreditCard;
    @BindView(R.id.total_amount)
    TextView mTvTotalAmount;
    /**
     * Points value at 100% slider progress: the lower of the user's balance and the points cost of
     * the whole amount, as set in onGetPaymentInfoSuccess.
     */
    double maxPointsValue;
    private String amount;
    private PaymentInfoResponse paymentInfoResponse;
    private double userAvailablePoints;
    /**
     * The current split: points to redeem and dirhams left to pay by card. All three inputs write
     * these, and calculatePoints renders them.
     */
    private double selectedPointsValue;
    private double selectedAEDValue;
    /**
     * Points needed to cover totalAmount in full. It stays 0 until payment info with ranges
     * arrives.
     */
    private double totalPoints;
    /**
     * Total price parsed from the KEY_AMOUNT argument. It stays 0 if the argument is missing or
     * not a number.
     */
    private double totalAmount = 0;
    private PaymentAccount mAccount;
    private int mDeviceCount;
    private String uuid;
    private CreditCard creditCard;
    private SelectCardBottomFragment selectCardBottomFragment;
    private String mSuccessMessage;
    private DevicePaymentOption mSelectedDevicePaymentOption;
    /**
     * Exactly one of these three flags is set per confirmation. They pick the presenter calls in
     * onPositive and the extras sent to the success screen.
     */
    private boolean isCreditCardOnly;
    private boolean isPartialPayment;
    private boolean isPayWithPointsOnly;
    private String promoCode;
    /**
     * Returns an empty string for every progress, so the seek bar hint shows no text.
     */
    private final ProgressHintDelegate.SeekBarHintAdapter seekBarHintAdapter = (seekBar, progress) -> "";

    public DevicesPartialPaymentFragment() {
    }

    private DevicesPartialPaymentContract$Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * Recalculates only when the amount field loses focus, not while the user is typing.
     */
    private final View.OnFocusChangeListener amountFocusChangeListener = (v, hasFocus) -> {
        if (hasFocus) {
            return;
        }
        amountFocusChanged();
        amountFocusChanged();
    };

    /**
     * Recalculates the split when the points field loses focus. calculatePoints detaches this
     * listener and attaches it again.
     */
    private final View.OnFocusChangeListener pointsFocusChangeListener = (v, hasFocus) -> {
        if (hasFocus) {
            return;
        }
        pointsFocusChanged();
    };

    /**
     * Must run after ButterKnife.bind because it uses the bound fields. The editor action returns
     * false, so the keyboard's default action still runs after the recalculation.
     */
    public void initUI() {
        etPoints.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || event != null && event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                pointsFocusChanged();
            }
            return false;
        });
        etPoints.setOnFocusChangeListener(pointsFocusChangeListener);
        etAmount.setOnFocusChangeListener(amountFocusChangeListener);
        etPoints.setFocusableInTouchMode(true);
    }

    /**
     * Converts the typed points into the dirhams still owed. The points are capped at totalPoints,
     * their AED value comes from PointsCalculator.calculateAEDValue, and that value is taken from
     * totalAmount. Example: totalAmount 100 with points worth 40 AED gives aedValue 60.
     */
    private void pointsFocusChanged() {
        try {
            double field = Double.parseDouble(etPoints.getText().toString());
            if (field > totalPoints) {
                field = totalPoints;
            }
            double aedValue = 0;
            if (paymentInfoResponse != null && paymentInfoResponse.getPaymentRanges() != null) {
                aedValue = totalAmount - PointsCalculator.
                        calculateAEDValue(field, paymentInfoResponse.getPaymentRanges()
                                , paymentInfoResponse.getOverlapSlabs(), false, true);
            }
            // A negative remainder means the points are worth more than the price, so nothing is
            // left to pay by card.
            if (aedValue < 0) {
                aedValue = 0;
            }
            // Only reached when the calculator result is negative. Both fields are reset to the
            // full-points split and the method returns without recalculating.
            if (aedValue > totalAmount) {
                etPoints.setText(String.valueOf((long) Math.ceil(totalPoints)));
                etAmount.setText("0");
                return;
            }
            selectedPointsValue = field;
            selectedAEDValue = aedValue;
        } catch (Exception e) {
            selectedPointsValue = 0;
        }
        calculatePoints();
    }

    /**
     * Works the other way from pointsFocusChanged: the dirhams typed are kept, and the points
     * cover the rest of the price.
     */
    private void amountFocusChanged() {
        try {
            double field = Double.parseDouble(etAmount.getText().toString());
            // An amount above the price resets both fields to a card-only split. The stored split
            // is not changed here.
            if (field > totalAmount) {
                etAmount.setText(ValidationHelper.formatTwoDecimals(Double.valueOf(totalAmount)));
                etPoints.setText("0");
                return;
            } else {
                selectedAEDValue = field;
            }
        } catch (Exception e) {
            selectedAEDValue = 0;
        }

        if (selectedAEDValue < 0) {
            selectedAEDValue = 0;
        }

        // Points needed for the part not paid in cash. Example: totalAmount 100 and 60 typed gives
        // the points for 40 AED.
        if (paymentInfoResponse != null && paymentInfoResponse.getPaymentRanges() != null) {
            selectedPointsValue = PointsCalculator.calculatePointsValue(
                    totalAmount - selectedAEDValue, paymentInfoResponse.getPaymentRanges(),
                    paymentInfoResponse.getOverlapSlabs(), false);
        }
        calculatePoints();
    }


    /**
     * Progress is a percentage of maxPointsValue. Example: maxPointsValue 3000 at progress 30
     * gives 900 points, and the card amount is the total minus what 900 points are worth.
     */
    private final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            hideKeyBoard();
            selectedPointsValue = maxPointsValue * progress / 100d;
            if (paymentInfoResponse != null && paymentInfoResponse.getPaymentRanges() != null) {
                selectedAEDValue = totalAmount - PointsCalculator.calculateAEDValue(selectedPointsValue,
                        paymentInfoResponse.getPaymentRanges(), paymentInfoResponse.getOverlapSlabs(), false, true);

            }
            if (selectedAEDValue < 0) {
                selectedAEDValue = 0;
            }

            calculatePoints();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Writes the current split to every view. The points focus listener and the seek bar listener
     * are detached first, so that setting the progress and text does not call back into the
     * handlers, and they are attached again afterwards.
     */
    private void calculatePoints() {
        etPoints.setOnFocusChangeListener(null);
        seekBar.setOnSeekBarChangeListener(null);
        // Progress is the selected share of the maximum. Example: 900 of 3000 gives 30.
        seekBar.setProgress((int) (selectedPointsValue / maxPointsValue * 100));
        // Points are always shown rounded up to a whole number, matching the values later sent to
        // the presenter.
        etPoints.setText(String.valueOf((long) Math.ceil(selectedPointsValue)));
        amount = ValidationHelper.formatTwoDecimals(selectedAEDValue);
        etAmount.setText(amount);
        // Remaining balance is the available points minus the rounded-up selection.
        if(paymentInfoResponse != null)
            tvRemainingPoints.setText(String.format(getString(R.string.pointsLeft), ValidationHelper.formatNumber(Double.valueOf(paymentInfoResponse.getUserAvailablePoints() - (long) Math.ceil(selectedPointsValue)))));
        if (seekBar.getHintDelegate() != null)
            seekBar.getHintDelegate().setHintAdapter(seekBarHintAdapter);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        etPoints.setOnFocusChangeListener(pointsFocusChangeListener);
        setPaymentValues();
        validateButton();
    }

    /**
     * Sets the slider range and the first split. If the points cost exceeds the balance, the
     * maximum is the balance and cash covers the rest. Otherwise the maximum is the full cost and
     * nothing is left to pay in cash. Example: cost 8000 and balance 3000 give a maximum of 3000.
     */
    private void onGetPaymentInfoSuccess(PaymentInfoResponse data) {
        if (data.getPaymentRanges() != null) {
            totalPoints = PointsCalculator.calculatePointsValue(totalAmount,
                    data.getPaymentRanges(), data.getOverlapSlabs(), false);
        }
        userAvailablePoints = data.getUserAvailablePoints();
        // A zero or negative balance is stored as 0 and the seek bar is disabled, so points cannot
        // be chosen.
        if (userAvailablePoints > 0) {
            availablePoints.setText(ValidationHelper.formatNumber(Double.valueOf(data.getUserAvailablePoints())));
        } else {
            data.setUserAvailablePoints(0);
            userAvailablePoints = 0;
            seekBar.setEnabled(false);
        }
        // Without payment ranges, no starting split is rendered.
        if (data.getPaymentRanges() != null && !data.getPaymentRanges().isEmpty()) {
            if (totalPoints > userAvailablePoints) {
                selectedPointsValue = userAvailablePoints;
                maxPointsValue = userAvailablePoints;
                selectedAEDValue = totalAmount - PointsCalculator.calculateAEDValue(userAvailablePoints, data.getPaymentRanges()
                        , data.getOverlapSlabs(), false, true);
            } else {
                maxPointsValue = selectedPointsValue = totalPoints;
                selectedAEDValue = 0;
            }
            if (seekBar.getHintDelegate() != null)
                seekBar.getHintDelegate().setHintAdapter(seekBarHintAdapter);
            calculatePoints();
        }

        if (data.getUserAvailablePoints() > 0) {
            setSeekBarInitialValue();
        }

    }

    /**
     * Reads the paymentInfoResponse field, so setPaymentInfo must assign it first. A positive
     * balance below one point truncates to 0, and then the slider is set to a maximum of 0 and its
     * listeners are removed.
     */
    private void setSeekBarInitialValue() {
        if (paymentInfoResponse.getUserAvailablePoints() > 0) {
            if ((long) paymentInfoResponse.getUserAvailablePoints() == 0) {
                seekBar.setMax(0);
                seekBar.setOnClickListener(null);
                seekBar.setOnSeekBarChangeListener(null);
            }
        } else {
            seekBar.setMax(0);
            seekBar.setOnClickListener(null);
            seekBar.setOnSeekBarChangeListener(null);
        }
    }


    /**
     * Reads the device uuid from the arguments at payment time. The amount sent is the last value
     * formatted by calculatePoints, or the raw argument if calculatePoints has not run.
     */
    private void proceedToPayment() {
        if (getArguments() != null && getArguments().containsKey(KEY_DEVICE_UUID)) {
            uuid = getArguments().getString(KEY_DEVICE_UUID);
        }
        getPresenter().payDevicePrice(uuid, amount, promoCode);
    }


    /**
     * Fills the summary texts. Points are rounded up and dirhams are shown to two decimals.
     */
    private void setPaymentValues() {
        pointsRequired.setText(String.format(getString(R.string.pointsRequired), ValidationHelper.formatNumber(Long.valueOf((long) Math.ceil(selectedPointsValue)))));
        totalPointsFooter.setText(String.format("%s %s %s", getString(R.string.and),ValidationHelper.formatNumber(Long.valueOf((long) Math.ceil(selectedPointsValue))), getString(R.string.pts)));
        aedRequired.setText(String.format("%s %s", ValidationHelper.formatTwoDecimals(Double.valueOf(selectedAEDValue)), getString(R.string.aed)));
        mTvTotalAmount.setText(String.format(getString(R.string.amount_aed), ValidationHelper.formatTwoDecimals(Double.valueOf(selectedAEDValue))));
    }

    /**
     * With no points selected, this pays by card at once (method "1", full total) without showing
     * a dialog. Otherwise it sets the mode flags and shows a confirmation built from a stored
     * message template. onPositive then acts on the flags.
     */
    private void showConfirmationPopup() {
        if (selectedPointsValue == 0) {
            isCreditCardOnly = true;
            isPartialPayment = false;
            isPayWithPointsOnly = false;
            getPresenter().setPaymentMethod("1");
            getPresenter().setCashToPointsValue((long) userAvailablePoints);
            getPresenter().setQuantityAndAmount(mDeviceCount, ValidationHelper.formatTwoDecimals(totalAmount));
            proceedToPayment();
            return;
        }
        CustomDialogModel cdm = new CustomDialogModel(this);
        cdm.setTitle(getString(R.string.confirm_order));

        // No cash left means payment with points only. The points placeholder in the stored
        // template is replaced with the rounded-up points.
        if (selectedAEDValue == 0) {
            isCreditCardOnly = false;
            isPartialPayment = false;
            isPayWithPointsOnly = true;

            cdm.setMessage(SharedPreferencesManager.getInstance().getFullPointsPaymentTrxnConfirmationMessage()
                    .replace("{{%pointsValue%}}", String.valueOf((int) Math.ceil(selectedPointsValue))));
        } else {
            if (selectedPointsValue == 0) {
                isCreditCardOnly = true;
                isPartialPayment = false;
                isPayWithPointsOnly = false;
                cdm.setMessage(String.format(getString(R.string.redeemAmountConfirmMessage), selectedAEDValue + " " + getString(R.string.aed)));
            } else {
                isCreditCardOnly = false;
                isPartialPayment = true;
                isPayWithPointsOnly = false;

                // Partial payment: both the points and the dirham placeholders are filled in.
                cdm.setMessage(SharedPreferencesManager.getInstance().getPartialPointsPaymentTrxnConfirmationMessage()
                        .replace("{{%pointsValue%}}", String.valueOf((int) Math.ceil(selectedPointsValue)))
                        .replace("{{%dirhamValue%}}", ValidationHelper.formatTwoDecimals(Double.valueOf(selectedAEDValue))));
            }
        }
        cdm.setType(PAY_WITH_POINTS_CONFIRM_DIALOG);
        cdm.setPositiveText(getResources().getString(R.string.continueS));
        cdm.setNegativeText(getResources().getString(R.string.cancel));
        cdm.show();
        // Closes any running progress indicator once the dialog is shown.
        dismissProgress();
    }

    /**
     * Paying is allowed when the points alone cover the price, or when a card option is chosen.
     */
    private void validateButton() {
        payButton.setEnabled((selectedAEDValue == 0d && selectedPointsValue > 0d) || rbLastCreditCard.isChecked() || rbAnotherCreditCard.isChecked());
    }

    /**
     * Opens the card picker with a copy of the list and registers this fragment for updates. An
     * IllegalStateException from show is caught so it does not crash. An empty or missing list
     * shows an error instead.
     */
    @Override
    public void displayCards(GetCreditCardsResponse data) {
        List<CreditCard> cards = data.getCreditCardsList();
        if (cards != null && !cards.isEmpty()) {
            selectCardBottomFragment = SelectCardBottomFragment.newInstance(new ArrayList<CreditCard>(cards), getString(R.string.select_card), false);
            selectCardBottomFragment.setCardsUpdatedListener(this);
            try {
                selectCardBottomFragment.show(getChildFragmentManager(), selectCardBottomFragment.getClass().getSimpleName());
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
        } else {
            showErrorDialog(getString(R.string.no_items_to_display));
        }
    }

    /**
     * The row is shown even when there is no last card number; its text is only replaced when a
     * non-empty number is present.
     */
    @Override
    public void displayLastCreditCard(PaymentInfoResponse paymentInfoResponse) {
        mRLLastCreditCard.setVisibility(View.VISIBLE);
        if ((paymentInfoResponse != null) && (paymentInfoResponse.getLastUsedCardNum() != null) && !paymentInfoResponse.getLastUsedCardNum().isEmpty()) {
            mTVLastCreditCardHash.setText(paymentInfoResponse.getLastUsedCardNum());
        }
    }

    @Override
    public void hideAddNewCard() {
        addNewCard.setVisibility(View.GONE);
    }

    /**
     * With no last card, the other-card label is changed to the plain pay-with-card text.
     */
    @Override
    public void hideLastCreditCard() {
        mRLLastCreditCard.setVisibility(View.GONE);
        mTVPayWithAnotherCreditCard.setText(getString(R.string.payWithCard));
    }


    @OnClick
    void onPayButtonClick() {
        showConfirmationPopup();
    }

    /**
     * Recalculates from the points field, so a typed value is applied when the user taps
     * elsewhere.
     */
    @OnClick
    public void onNestedScrollClick() {
        pointsFocusChanged();
    }

    /**
     * The card counts as new only when one was picked in the picker (creditCard set by
     * selectCreditCard). Otherwise the presenter's current card is left unchanged.
     */
    @OnClick()
    void onLastCreditCardClicked(View view){
        mPresenter.setIsnNewCreditCard(creditCard != null);
        if (creditCard != null) {
            mPresenter.setCreditCard(creditCard);
        }
        rbAnotherCreditCard.setChecked(false);
        rbLastCreditCard.setChecked(true);
        validateButton();
    }

    /**
     * Clears any chosen card so the presenter handles entry of a new card.
     */
    @OnClick()
    void onAnotherCreditCardClicked(View view){
        mPresenter.setIsnNewCreditCard(true);
        mPresenter.setCreditCard(null);
        rbAnotherCreditCard.setChecked(true);
        rbLastCreditCard.setChecked(false);
        validateButton();
    }

    /**
     * Marks the last-card option and asks the presenter for saved cards. The list comes back
     * through displayCards.
     */
    @OnClick
    void onChangeCardClick() {
        rbAnotherCreditCard.setChecked(false);
        rbLastCreditCard.setChecked(true);
        mPresenter.getCreditCards();
    }

    /**
     * Passes the arguments to the presenter. The payment option is set before getPaymentInfo is
     * requested, and the remaining values are set after that request.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey(KEY_ACCOUNT)) {
                mAccount = getArguments().getParcelable(KEY_ACCOUNT);
            }

            if (getArguments().containsKey(KEY_SELECTED_PAYMENT_OPTION)) {
                mSelectedDevicePaymentOption = getArguments().getParcelable(KEY_SELECTED_PAYMENT_OPTION);
                getPresenter().setPaymentOption(mSelectedDevicePaymentOption);
            }
            getPresenter().getPaymentInfo();

            if (getArguments().containsKey(KEY_SELECTED_DELIVERY_ADDRESS)) {
                DeliveryAddressModel deliveryAddressModel = getArguments().getParcelable(KEY_SELECTED_DELIVERY_ADDRESS);
                getPresenter().setDeliveryAddressModel(deliveryAddressModel);
            }
            if (getArguments().containsKey(KEY_STOCK_TYPE)) {
                getPresenter().setmStockType(getArguments().getInt(KEY_STOCK_TYPE));
            }

            if (getArguments().containsKey(KEY_REQUEST_POINTS)) {
                getPresenter().setmPoints(getArguments().getLong(KEY_REQUEST_POINTS));
            }


            if (getArguments().containsKey(KEY_SELECTED_DEVICE)) {
                getPresenter().setDevice(getArguments().getParcelable(KEY_SELECTED_DEVICE));
            }


            // The count and amount are read only when both keys are present. If parsing fails, the
            // error is logged and totalAmount stays 0.
            if (getArguments().containsKey(KEY_NO_OF_DEVICES) && getArguments().containsKey(KEY_AMOUNT)) {
                mDeviceCount = getArguments().getInt(KEY_NO_OF_DEVICES);
                amount = getArguments().getString(KEY_AMOUNT);

                if (amount != null) {
                    try {
                        totalAmount = Double.parseDouble(amount);
                    } catch (NumberFormatException e) {
                        Util.logException(e);
                    }
                }

                getPresenter().setQuantityAndAmount(mDeviceCount, getArguments().getString(KEY_AMOUNT));
            }

            if (getArguments().containsKey(KEY_PROMO_CODE)) {
                promoCode = getArguments().getString(KEY_PROMO_CODE);
            }

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Lets the presenter check how many saved cards exist. It then calls back hideAddNewCard,
        // hideLastCreditCard or displayLastCreditCard.
        getPresenter().validateCreditCardCount();

    }

    /**
     * Binds the views before initUI, because initUI registers listeners on the bound fields. The
     * tracking call sends a fixed event token.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_partial_payment, container, false);
        ButterKnife.bind(this, view);
        initUI();
        AdjustHelper.trackEvent("533pc7");
        return view;
    }

    /**
     * Turns the confirmed mode into presenter state before paying. The method codes are "2" for
     * points only with no card, "1" for card only with the full total, and "4" for partial, where
     * the amount becomes the unformatted cash part.
     */
    @Override
    public void onPositive(Dialog dialog, View v, String type) {
        super.onPositive(dialog, v, type);
        if (type.equalsIgnoreCase(PAY_WITH_POINTS_CONFIRM_DIALOG)) {
            if (isPayWithPointsOnly) {
                getPresenter().setPaymentMethod("2");
                getPresenter().setCashToPointsValue((long) Math.ceil(selectedPointsValue));
                getPresenter().setIsnNewCreditCard(false);
                getPresenter().setCreditCard(null);
                getPresenter().setmPoints((long) Math.ceil(selectedPointsValue));
                getPresenter().setQuantityAndAmount(mDeviceCount, ValidationHelper.formatTwoDecimals(totalAmount));
                proceedToPayment();
            } else if (isCreditCardOnly) {
                getPresenter().setPaymentMethod("1");
                getPresenter().setCashToPointsValue((long) userAvailablePoints);
                getPresenter().setQuantityAndAmount(mDeviceCount, ValidationHelper.formatTwoDecimals(totalAmount));
                proceedToPayment();
            } else {
                getPresenter().setmPoints((long) Math.ceil(selectedPointsValue));
                getPresenter().setQuantityAndAmount(mDeviceCount, String.valueOf(selectedAEDValue));
                getPresenter().setPaymentMethod(String.valueOf(4));
                getPresenter().setCashToPointsValue((long) Math.ceil(selectedPointsValue));
                proceedToPayment();
            }
        }
    }

    /**
     * Handles only the gateway request with RESULT_OK and the result extra present. Any other
     * result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EPG_PAYMENT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("EPG_RESULT_KEY")) {
                boolean isSuccess = data.getBooleanExtra("EPG_RESULT_KEY", false);
                if (isSuccess) {
                    openSuccessScreen(data.getStringExtra("order_number"), mSuccessMessage);
                } else {
                    String paymentMethod = getPresenter().getPaymentMethod();
                    FenraNexHelper.logPayment(paymentMethod, promoCode != null && !promoCode.isEmpty(), "PG", false);
                    String errorDescription = data.getStringExtra("epg_error_key");
                    String errorTitle = data.getStringExtra("epg_error_title_key");
                    if (errorDescription == null || errorDescription.isEmpty() || StringUtil.isBlank(errorDescription))
                        showErrorDialog(getString(R.string.oopsSomethingWentWrong));
                    else showErrorDialog(errorDescription, errorTitle);
                }
            }
        }
    }

    /**
     * Also reached directly from the presenter. It stores the message, logs a successful payment
     * and builds the success screen intent. This needs non-null arguments and a device held by the
     * presenter.
     */
    @Override
    public void openSuccessScreen(String orderNumber, String successMessage) {
        mSuccessMessage = successMessage;
        String paymentMethod = getPresenter().getPaymentMethod();
        FenraNexHelper.logPayment(paymentMethod, promoCode != null && !promoCode.isEmpty(), null, true);
        Intent intent = new Intent(getActivity(), SuccessPurchaseActivity.class);
        intent.putExtra(KEY_ACCOUNT, mAccount);
        intent.putExtra(KEY_AMOUNT, getArguments().getString(KEY_AMOUNT));
        intent.putExtra(KEY_SELECTED_PAYMENT_OPTION, mSelectedDevicePaymentOption);
        intent.putExtra(KEY_SELECTED_DEVICE, getPresenter().getmDevice());
        intent.putExtra("pay_success_message", mSuccessMessage);
        intent.putExtra("product_id", getPresenter().getmDevice().getProductId());
        if (isPayWithPointsOnly) {
            intent.putExtra("cash_to_points", getPresenter().getCashToPointsValue());
            intent.putExtra("IS_PAY_WITH_POINTS", true);
        }

        if (isCreditCardOnly) {
            intent.putExtra("IS_PAY_WITH_CREDIT", true);
        }

        // For partial payments, the amount extra is replaced with the formatted total, and the
        // points and cash parts are added.
        if (isPartialPayment) {
            intent.putExtra(KEY_AMOUNT, ValidationHelper.formatTwoDecimals(Double.valueOf(totalAmount)));
            intent.putExtra("cash_to_points", getPresenter().getCashToPointsValue());
            intent.putExtra("dirhamAmount", ValidationHelper.formatTwoDecimals(Double.valueOf(selectedAEDValue)));
            intent.putExtra("IS_PARTIAL_PAYMENT", true);
        }

        // Uses the gateway's order number when one is given, otherwise the order number held by
        // the presenter.
        if (orderNumber != null) {
            intent.putExtra("order_number", orderNumber);

        } else
            intent.putExtra("order_number", getPresenter().getmOrderNumber());


        intent.putExtra(KEY_NO_OF_DEVICES, mDeviceCount);
        startActivity(intent);
    }

    /**
     * Called from the card picker. It closes the sheet, keeps the card for
     * onLastCreditCardClicked, passes it to the presenter and shows its title and masked number in
     * the last-card row.
     */
    public void selectCreditCard(CreditCard selectedCreditCard, int position, boolean saveCard) {
        if (selectCardBottomFragment != null) {
            selectCardBottomFragment.dismissAllowingStateLoss();
        }
        creditCard = selectedCreditCard;
        mPresenter.setCreditCard(creditCard);
        lastUsedCreditTitle.setText(creditCard.getTitle());
        mTVLastCreditCardHash.setText(creditCard.getMaskedCardNumber());
    }

    /**
     * Keeps the cached payment info's card list in step with changes made in the picker. Nothing
     * happens if payment info has not arrived yet.
     */
    @Override
    public void onCreditCardsUpdated(ArrayList<CreditCard> creditCards) {
        if (paymentInfoResponse != null) {
            paymentInfoResponse.setCreditCardsList(creditCards);
        }
    }

    /**
     * Opens the gateway page with a request code, so that its result returns to onActivityResult.
     */
    @Override
    public void openEPGScreen(String epgURL, String Message, String TransactionID) {
        Intent epgPaymentIntent = new Intent(getActivity(), EpgPaymentActivity.class);
        epgPaymentIntent.putExtra("EXTRA_PAYMENT_TRANSACTION_ID_KEY", Message);
        epgPaymentIntent.putExtra("EXTRA_PAYMENT_EPG_URL", epgURL);
        startActivityForResult(epgPaymentIntent, EPG_PAYMENT_REQUEST_CODE);
    }

    /**
     * Stores the presenter in both fields, so this fragment and the base class use the same
     * instance.
     */
    @Override
    public void setPresenter(DevicesPartialPaymentContract$Presenter presenter) {
        mPresenter = presenter;
        this.mBasePresenter = presenter;
    }

    /**
     * The field must be assigned before onGetPaymentInfoSuccess runs, because calculatePoints and
     * setSeekBarInitialValue read it.
     */
    @Override
    public void setPaymentInfo(PaymentInfoResponse paymentInfoResponse) {
        this.paymentInfoResponse = paymentInfoResponse;
        onGetPaymentInfoSuccess(paymentInfoResponse);
    }

    /**
     * A null message shows nothing. A message equal to SUCCESS in any letter case gets the success
     * title, and any other message gets the error title. Failures while building the dialog are
     * logged.
     */
    @Override
    public void showErrorDialog(String arabicMessage) {
        if (arabicMessage != null) {
            try {
                CustomDialogModel cdm = new CustomDialogModel(this);
                if (arabicMessage.toLowerCase().equals("SUCCESS".toLowerCase()))
                    cdm.setTitle(getString(R.string.success));
                else
                    cdm.setTitle(getString(R.string.error));

                cdm.setMessage(arabicMessage);
                cdm.setHideNegativeButton(true);
                cdm.setGravity(Gravity.CENTER);
                cdm.setType("INTRO_ERROR_DIALOG");
                cdm.show();
                dismissProgress();
            } catch (Exception e) {
                Util.logException(e);
            }
        }
    }

    /**
     * Same as the one-argument version, but it uses the given title and falls back to the error
     * title when the title is empty.
     */
    public void showErrorDialog(String arabicMessage, String title) {
        if (arabicMessage != null) {
            try {
                CustomDialogModel cdm = new CustomDialogModel(this);
                if (arabicMessage.toLowerCase().equals("SUCCESS".toLowerCase()))
                    cdm.setTitle(getString(R.string.success));
                else
                    cdm.setTitle(StringUtils.isEmpty(title) ? getString(R.string.error) : title);

                cdm.setMessage(arabicMessage);
                cdm.setHideNegativeButton(true);
                cdm.setGravity(Gravity.CENTER);
                cdm.setType("INTRO_ERROR_DIALOG");
                cdm.show();
                dismissProgress();
            } catch (Exception e) {
                Util.logException(e);
            }
        }
    }
}
