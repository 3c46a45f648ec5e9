/*
 * Lets the user split a food order's total between loyalty points and a card payment, then submits
 * the order for payment. onCreate reads the cart and order extras from the intent, sets the amount
 * to pay as the restaurant grand total minus any cash voucher balance, and asks the presenter for
 * payment info. When that info arrives, the total is converted to points, the selection is capped
 * at the user's available points, and the slider starts at the maximum. After that, the seek bar
 * and the points field each rewrite the shared selectedPointsValue and selectedAEDValue, and
 * setPaymentValues redraws the screen. Continue leads through optional card selection and a
 * confirmation dialog to createPayment. The response may then ask for an OTP, open the card
 * gateway screen (request 120), or go straight to order tracking.
 */
package ae.quavivik.smiles.mamba.payment;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.adjust.AdjustHelper;
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.billpayment.EpgPaymentActivity;
import ae.quavivik.smiles.billpayment.SelectCardBottomFragment;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.interfaces.PriceHikedListener;
import ae.quavivik.smiles.core.models.mamba.MambaError;
import ae.quavivik.smiles.core.models.mamba.cart.CartDetails;
import ae.quavivik.smiles.core.models.mamba.cart.VirtualRestaurantDetails;
import ae.quavivik.smiles.core.models.mamba.inlinecartitem.CartStatusDetails;
import ae.quavivik.smiles.core.models.mamba.promocode.PromoVoucher;
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest;
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse;
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentItem;
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentOption;
import ae.quavivik.smiles.core.models.payment.paymentinfo.MambaPaymentMethod;
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoRequest;
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse;
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard;
import ae.quavivik.smiles.core.models.settings.getcreditcards.GetCreditCardsResponse;
import ae.quavivik.smiles.customviews.CustomDialogModel;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.foodorder.ordertrackingv2.OrderTrackingV2Activity;
import ae.quavivik.smiles.interfaces.CardSelectInterface;
import ae.quavivik.smiles.interfaces.CardsUpdatedListener;
import ae.quavivik.smiles.login.WarningDialogFragment;
import ae.quavivik.smiles.mamba.MambaBaseActivity;
import ae.quavivik.smiles.mamba.cart.SmilesDonationBottomSheetFragment;
import ae.quavivik.smiles.mamba.payment.di.component.DaggerFoodPartialPaymentComponent;
import ae.quavivik.smiles.mamba.payment.di.module.FoodPartialPaymentMvpModule;
import ae.quavivik.smiles.mamba.payment.mvp.FoodPartialPaymentContract$View;
import ae.quavivik.smiles.mamba.payment.mvp.FoodPartialPaymentPresenter;
import ae.quavivik.smiles.mamba.restaurantdetails.PriceHikedBottomSheetFragment;
import ae.quavivik.smiles.utils.PointsCalculator;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.internal.StringUtil;

public final class FoodPartialPaymentActivity extends MambaBaseActivity implements FoodPartialPaymentContract$View, CardSelectInterface, CardsUpdatedListener, PriceHikedListener {

    /**
     * Registered last in onCreate; system back, and the toolbar home button through
     * onOptionsItemSelected, both end in onBackButtonPressed.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackButtonPressed();
        }
    };
    @BindView(R.id.points_layout)
    ViewGroup pointsLayout;
    @BindView(R.id.points_value)
    TextView pointsValue;
    @BindView(R.id.ll_total_layout)
    LinearLayout LL_totalLayout;
    @BindView(R.id.aed_layout)
    ViewGroup aedLayout;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.aed_amount)
    TextView aedAmount;
    @BindView(R.id.amount_due)
    TextView amountDue;
    @BindView(R.id.available_points)
    TextView availablePoints;
    /**
     * Shown only when a saved card will be charged and the selected points do not cover the whole
     * total; onGetPaymentInfoSuccess and the seek bar listener both re-evaluate this.
     */
    @BindView(R.id.card_layout)
    ViewGroup cardLayout;
    @BindView(R.id.credit_title)
    TextView creditTitle;
    @BindView(R.id.credit_subtitle)
    TextView creditSubtitle;
    @BindView(R.id.change_card)
    TextView changeCard;
    @BindView(R.id.linear_layout_new_card)
    LinearLayout linearLayoutNewCard;
    @BindView(R.id.relative_layout_point_edit)
    RelativeLayout relativeLayoutPointEdit;
    /**
     * Free-text points entry that is kept in step with the seek bar; edits reach valueChanged
     * through the watcher.
     */
    @BindView(R.id.value_edit_text)
    EditText valueEditText;
    /**
     * Progress is a percentage from 0 to 100 of maxPointsValue, not a raw point count.
     */
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.tv_vat_info)
    TextView tvVatInfo;
    /**
     * Set by Dagger injection in onCreate, which must happen before setPersonalizationSource is
     * called on it.
     */
    FoodPartialPaymentPresenter foodPartialPaymentPresenter;
    /**
     * Number of points needed to cover totalAEDAmount, worked out by PointsCalculator once payment
     * info arrives; it stays 0 if the response has no payment ranges.
     */
    private double totalPoints;
    /**
     * Truncated to an int from the response and forced to 0 when the response reports zero or
     * fewer points.
     */
    private int userAvailablePoints;
    /**
     * Recomputed in setPaymentValues from the current card share and sent as the conversion rate
     * string in createPayment.
     */
    private double aedFactor;
    private String promoId;
    private String cartId;
    /**
     * maxPointsValue is the smaller of totalPoints and the user's points; selectedPointsValue
     * stays between 0 and that cap; totalAEDAmount is the grand total net of any cash voucher
     * balance.
     */
    private double selectedPointsValue, maxPointsValue, totalAEDAmount;
    /**
     * Card share: totalAEDAmount minus the dirham value of the selected points, floored at 0
     * wherever it is recomputed from points.
     */
    private double selectedAEDValue;
    private PaymentInfoResponse paymentInfoResponse;
    private String orderType;
    /**
     * True when a saved card will be charged. It starts from whether a last-used card number
     * exists, and createPayment overwrites it from any explicitly chosen card.
     */
    private boolean isRecurring = false;
    private SelectCardBottomFragment selectCardBottomFragment;
    /**
     * Tells selectCreditCard whether the card list came from the Change card link (only the labels
     * update) or from the Continue flow (confirmation follows).
     */
    private boolean changeCardFlag = false;
    private CartDetails cartDetails;
    /**
     * Kept so that openPaymentActivity can read the gateway fields and the analytics in
     * onActivityResult can read the payment status.
     */
    private CreatePaymentResponse createPaymentResponse;
    /**
     * The card chosen in the sheet, or a placeholder with id -1 meaning a new card; null means no
     * explicit choice.
     */
    private CreditCard creditCard;
    private boolean isVatable = false;
    private String vatDesc = "";

    /**
     * OTP state. These fields become non-null once the verification dialog's positive button is
     * pressed, and proceedToPayment clears them for a fresh attempt.
     */
    private TextInputLayout otpInputLayout;
    private String otp;
    private Dialog otpCodeDialog;
    private String inlineItemCode = "";
    private boolean isFreeSubscriptionDelivery = false;
    /**
     * Defaults to true and is sent as card-save consent only when the placeholder new-card entry
     * is used.
     */
    private boolean isSaveCardChecked = true;
    /**
     * Reacts only after the text settles; the other two callbacks are required by the interface
     * but unused.
     */
    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The listener is detached while valueChanged runs because valueChanged and
            // setPaymentValues both call setText, which would otherwise re-enter this callback
            // without end.
            valueEditText.removeTextChangedListener(watcher);
            valueChanged();
            valueEditText.addTextChangedListener(watcher);
        }
    };
    private String restaurantId;
    private String cookingInstructions = "";
    private ArrayList<String> deliveryInstructionsList;
    private String recipientName;
    private String recipientNumber;
    private int deliveryTip;
    /**
     * Forwarded unchanged into the payment request and to the gateway activity.
     */
    private String mambaClickSource;
    private PromoVoucher selectedCashVoucher;
    /**
     * Only its payment description is used, as an analytics field.
     */
    private MambaPaymentMethod mambaPaymentMethod;

    /**
     * These three overrides only delegate to the base activity so the presenter can drive the
     * refresh state through the view contract.
     */
    @Override
    public void cancelSwipeRefresh() {
        super.cancelSwipeRefresh();
    }

    @Override
    public void disableSwipeRefresh() {
        super.disableSwipeRefresh();
    }

    @Override
    public void loadSwipeRefresh() {
        super.loadSwipeRefresh();
    }

    /**
     * Required by the view contract; it does nothing on this screen.
     */
    @Override
    public void logOut() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_partial_payment);
        if (getIntent().hasExtra("MAMBA_CLICK_SOURCE")) {
            mambaClickSource = getIntent().getStringExtra("MAMBA_CLICK_SOURCE");
        }
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        // Injection has to come before the presenter is used on the next line, or that call would
        // hit a null field.
        DaggerFoodPartialPaymentComponent.builder()
                .foodPartialPaymentMvpModule(new FoodPartialPaymentMvpModule(this))
                .appComponent(appComponent)
                .build()
                .injectFoodPartialPaymentActivity(this);

        foodPartialPaymentPresenter.setPersonalizationSource(personalizationSource);
        // Views must be bound before initUI and the intent parsing below touch them.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            orderType = getIntent().getStringExtra("extra_order_type");
            cookingInstructions = getIntent().getStringExtra("ORDER_INSTRUCTIONS_LIST");
            deliveryInstructionsList = getIntent().getStringArrayListExtra("DELIVERY_INSTRUCTIONS_LIST");
            cartDetails = getIntent().getParcelableExtra("CART_DETAILS");
            promoId = getIntent().getStringExtra("OFFER_ID_KEY");
            cartId = getIntent().getStringExtra("CART_ID_KEY");
            inlineItemCode = getIntent().getStringExtra("INLINE_ITEM_CODE");
            recipientName = getIntent().getStringExtra("recipient_name");
            deliveryTip = getIntent().getIntExtra("delivery_tip_intent", 0);
            recipientNumber = getIntent().getStringExtra("recipient_number");
            selectedCashVoucher = getIntent().getParcelableExtra("voucher");
            isVatable = getIntent().getBooleanExtra("extra_is_vatable", false);
            vatDesc = getIntent().getStringExtra("extra_vat_description");
            isFreeSubscriptionDelivery = getIntent().getBooleanExtra("IS_FREE_DELIVERY", false);

            // If the cart or its restaurant is missing, totalAEDAmount stays 0 and restaurantId
            // stays null.
            if(cartDetails != null && cartDetails.getRestaurant() != null) {
                totalAEDAmount = cartDetails.getRestaurant().getGrandTotal();
                restaurantId = cartDetails.getRestaurant().getRestaurantId();
            }
            // Example: a grand total of 50 with a voucher balance of 20 leaves totalAEDAmount at
            // 30. The voucher is subtracted only after the grand total has been read.
            if(selectedCashVoucher!=null){
                totalAEDAmount = totalAEDAmount - selectedCashVoucher.getVoucherRemainingBal();
            }
            mambaPaymentMethod = getIntent().getParcelableExtra("MAMBA_PAYMENT_METHOD");
        }
        // initUI hides the totals until loadPaymentInfo's response fills them in.
        initUI();
        loadPaymentInfo();
        AdjustHelper.trackEvent("533pc7");
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request 110 starts a fresh payment attempt through the same path
        // that Confirm uses.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            proceedToPayment();
        }
        // Request 120 is the card gateway screen opened by openPaymentActivity.
        if (requestCode == 120) {
            if (resultCode == RESULT_OK && data != null) {
                boolean isPaymentSuccess = data.getBooleanExtra("EPG_RESULT_KEY", false);
                // Failure handling runs in order of priority: a cart status code opens the
                // price-change sheet; otherwise a non-blank error message fills the error screen,
                // with its title when one is given; otherwise a generic message is shown.
                if (!isPaymentSuccess) {
                    logEvent("FD_payment_failure", new Bundle());
                    String errorMsg = data.getStringExtra("epg_error_key");
                    String errorMsgTitle = data.getStringExtra("epg_error_title_key");
                    CartStatusDetails cartStatusDetails = data.getParcelableExtra("cartStatusDetails");
                    String paymentType = mambaPaymentMethod != null ? mambaPaymentMethod.getPaymentDescription() : null;
                    boolean isVoucher = !TextUtils.isEmpty(promoId);
                    // Logs the payment type, whether a promo was applied, the error text (empty
                    // when none), whether create-payment reported status 1, and the cart item
                    // count and amount.
                    FenraNexHelper.logMambaPayment(paymentType, isVoucher, StringUtils.isEmpty(errorMsg) ? "" : errorMsg, createPaymentResponse != null && createPaymentResponse.getPaymentStatus() == 1, cartDetails.getTotalItems(), cartDetails.getTotalAmount());
                    if (cartStatusDetails != null && !StringUtils.isEmpty(cartStatusDetails.getCartStatusCode())) {
                        onCartItemOutOfStockOrPriceChange(cartStatusDetails);
                    } else if (errorMsg != null && !errorMsg.isEmpty() && !StringUtil.isBlank(errorMsg)) {
                        onMambaError(MambaError.PAYMENT);
                        textviewErrorDescription.setText(errorMsg);
                        if (!StringUtil.isBlank(errorMsgTitle)) {
                            textViewErrorTitle.setText(errorMsgTitle);
                        }
                    } else {
                        onMambaError(MambaError.PAYMENT);
                        textviewErrorDescription.setText(getString(R.string.oopsSomethingWentWrong));
                    }
                } else {
                    logEvent("FD_payment_successful", new Bundle());
                    String paymentType = mambaPaymentMethod != null ? mambaPaymentMethod.getPaymentDescription() : null;
                    boolean isVoucher = !TextUtils.isEmpty(promoId);
                    FenraNexHelper.logMambaPayment(paymentType, isVoucher, "", createPaymentResponse != null && createPaymentResponse.getPaymentStatus() == 1, cartDetails.getTotalItems(), cartDetails.getTotalAmount());
                    // The virtual restaurant sheet is used only when the intent flag is set and
                    // title, description and image are all returned; the redirection URL is
                    // optional and may be null.
                    if (getIntent().getBooleanExtra("is_virtual_restaurant", false)
                            && data.hasExtra("EPG_PAYMENT_TITLE")
                            && data.hasExtra("EPG_PAYMENT_DESC")
                            && data.hasExtra("EPG_PAYMENT_IMG")) {
                        VirtualRestaurantDetails virtualRestaurantDetails = new VirtualRestaurantDetails();
                        virtualRestaurantDetails.setPartnerTitle(data.getStringExtra("EPG_PAYMENT_TITLE"));
                        virtualRestaurantDetails.setPartnerSubTitle(data.getStringExtra("EPG_PAYMENT_DESC"));
                        virtualRestaurantDetails.setPartnerImageURL(data.getStringExtra("EPG_PAYMENT_IMG"));
                        virtualRestaurantDetails.setPartnerRedirectionURL(data.getStringExtra("EPG_PAYMENT_EXT_URL"));
                        showVirtualRestaurantDetails(virtualRestaurantDetails);
                    } else {
                        openFoodPaymentSummary(isPaymentSuccess, data.getStringExtra("order_number"));
                    }
                }
            } else if (resultCode == RESULT_CANCELED) {
                loadPaymentInfo();
            }
        }
    }

    /**
     * The error screen's button is relabelled to return to cart in initUI; this hands a
     * return_to_cart flag back to the caller and closes.
     */
    @Override
    protected void onMambaRetryClick() {
        Intent intent = new Intent();
        intent.putExtra("return_to_cart", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Hands a return_to_menu flag back to the caller and closes.
     */
    @Override
    public void onBackToMenuClick() {
        Intent intent = new Intent();
        intent.putExtra("return_to_menu", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initUI() {
        initToolBar();
        setNewBackArrow();
        if (buttonMambaError != null) {
            buttonMambaError.setText(R.string.return_to_cart);
        }
        // The totals section stays hidden until onGetPaymentInfoSuccess makes it visible.
        LL_totalLayout.setVisibility(View.GONE);
        disableSwipeRefresh();

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags recompute values, so the programmatic setProgress calls from
                // valueChanged and onGetPaymentInfoSuccess do not loop back into a recalculation.
                if (fromUser) {
                    hideKeyBoard();
                    if (paymentInfoResponse != null && paymentInfoResponse.getPaymentRanges() != null) {
                        // Example: with maxPointsValue 2000 and progress 25, selectedPointsValue
                        // becomes 500, and the card share is the total minus the dirham worth of
                        // 500 points.
                        selectedPointsValue = maxPointsValue * progress / 100;
                        selectedAEDValue = totalAEDAmount - PointsCalculator.calculateAEDValue(selectedPointsValue, paymentInfoResponse.getPaymentRanges(), paymentInfoResponse.getOverlapSlabs(), true, true);
                        if (selectedAEDValue < 0) {
                            selectedAEDValue = 0;
                        }
                        setPaymentValues();
                    }
                }
                // Runs on every progress change, including programmatic ones, so the card row
                // follows whether points cover the full total.
                cardLayout.setVisibility(isRecurring && selectedPointsValue != totalPoints ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Only swaps the field's background to show focus.
        valueEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                relativeLayoutPointEdit.setBackground(AppCompatResources.getDrawable(FoodPartialPaymentActivity.this, R.drawable.round_grey_with_stroke));
            } else {
                relativeLayoutPointEdit.setBackground(AppCompatResources.getDrawable(FoodPartialPaymentActivity.this, R.drawable.round_grey));
            }
        });
        valueEditText.addTextChangedListener(watcher);
    }



    /**
     * Called from onCreate and again after the gateway screen is cancelled.
     */
    private void loadPaymentInfo() {
        PaymentInfoRequest paymentInfoRequest = new PaymentInfoRequest();
        paymentInfoRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        paymentInfoRequest.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
        paymentInfoRequest.setPaymentItemType(10);
        paymentInfoRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
        // The recipient-change flag is true only when both a recipient name and a number were
        // passed in, the same rule createPayment uses.
        paymentInfoRequest.setRecipientChange(!TextUtils.isEmpty(recipientName) && !TextUtils.isEmpty(recipientNumber));
        if (getIntent().hasExtra("hide_payment_options")) {
            ArrayList<String> hidePaymentOptions = getIntent().getStringArrayListExtra("hide_payment_options");
            // An empty hide list is not sent, so the request then leaves hidden methods unset.
            if (hidePaymentOptions.size() > 0) {
                paymentInfoRequest.setHidePaymentMethods(hidePaymentOptions);
            }
        }
        foodPartialPaymentPresenter.loadPaymentInfo(paymentInfoRequest);
    }

    @OnClick(R.id.change_card)
    void onChangeCardClick() {
        // Setting the flag first makes the card list title read Select card, and makes a pick only
        // update the card labels.
        changeCardFlag = true;
        foodPartialPaymentPresenter.loadCreditCards();
    }

    @OnClick(R.id.linear_layout_new_card)
    void onNewCardClick() {
        // Builds the same id -1 placeholder that the card list offers. createPayment reads id -1
        // as a new card, sends the save consent and turns recurring off. Whether the card list
        // still opens depends on the checks in onContinueTextClick.
        creditCard = new CreditCard();
        creditCard.setId(-1L);
        creditCard.setTitle(getString(R.string.use_another_card));
        creditCard.setMaskedCardNumber(getString(R.string.hassle_free_payment));
        onContinueTextClick();
    }


    @Override
    public void onGetCreditCardsSuccess(GetCreditCardsResponse response) {
        // A null response skips the sheet. In the change-card flow it shows a no-items error; in
        // the Continue flow it moves on to confirmation.
        if (response != null) {
            ArrayList<CreditCard> cards = new ArrayList<>();
            if (response.getCreditCardsList() != null && !response.getCreditCardsList().isEmpty()) {
                cards = new ArrayList<>(response.getCreditCardsList());
            }
            // The use-another-card placeholder is added last, and only when the payment info
            // allows adding a card.
            if (paymentInfoResponse != null && paymentInfoResponse.isAddCardAllowed()) {
                CreditCard creditCard = new CreditCard();
                creditCard.setId(-1L);
                creditCard.setTitle(getString(R.string.use_another_card));
                creditCard.setMaskedCardNumber(getString(R.string.hassle_free_payment));
                cards.add(creditCard);
            }
            String title = getString(R.string.select_card);
            if (!changeCardFlag) {
                title = getString(R.string.pay_remaining_points_from);
            }

            // The sheet gets its own list copy, and this activity is registered to hear card list
            // changes.
            selectCardBottomFragment = SelectCardBottomFragment.newInstance(new ArrayList<CreditCard>(cards), title, false);
            selectCardBottomFragment.setCardsUpdatedListener(this);
            // The show call is skipped if the sheet is already added; the IllegalStateException
            // thrown after state save is caught and printed.
            try {
                if (!selectCardBottomFragment.isAdded()) {
                    selectCardBottomFragment.show(getSupportFragmentManager(), selectCardBottomFragment.getClass().getSimpleName());
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            if (changeCardFlag) {
                showErrorDialog(getString(R.string.no_items_to_display));
            } else {
                showConfirmationDialog();
            }
        }
    }

    @Override
    public void onGetCreditCardsFailure(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    @Override
    public void selectCreditCard(CreditCard creditCard, int position, boolean isSaveCardChecked) {
        // The save-card choice is stored before the sheet is dismissed, because createPayment
        // reads it for new cards.
        this.isSaveCardChecked = isSaveCardChecked;
        if (selectCardBottomFragment != null) {
            selectCardBottomFragment.dismissAllowingStateLoss();
        }
        this.creditCard = creditCard;

        // Only the continue flow proceeds to confirmation; the change-card flow just shows the
        // picked card in the card row.
        if (changeCardFlag) {
            creditTitle.setText(creditCard.getTitle());
            creditSubtitle.setText(creditCard.getMaskedCardNumber());
        } else {
            showConfirmationDialog();
        }
    }

    @Override
    public void onCreditCardsUpdated(ArrayList<CreditCard> creditCards) {
        // Keeps the cached payment info card list in step with the sheet's changes; nothing
        // happens before payment info has loaded.
        if (paymentInfoResponse != null) {
            paymentInfoResponse.setCreditCardsList(creditCards);
        }
    }

    /**
     * Builds the full payment request from the current selection and sends it through the
     * presenter; it runs again for each OTP submission and resend.
     */
    private void createPayment() {
        // A rapid repeat tap returns early, so no duplicate request is sent.
        if (preventMultiClick()) {
            return;
        }
        CreatePaymentRequest createPaymentRequest = new CreatePaymentRequest();
        // With a saved card in use and no explicit choice, the last-used card id is charged.
        if (isRecurring&& creditCard==null) {
            createPaymentRequest.setCreditCardId(paymentInfoResponse.getLastUsedCardId());
        }
        // An explicit choice overrides the default. The id -1 placeholder sends save consent and
        // turns recurring off; any other card turns recurring on and sends its id. Either way the
        // isRecurring field keeps the new value.
        if (creditCard != null) {
            if (creditCard.getId() == -1) {
                createPaymentRequest.setCustomerCardConsent(isSaveCardChecked);
                isRecurring = false;
            } else {
                isRecurring = true;
                createPaymentRequest.setCreditCardId(creditCard.getId());
            }
        }
        createPaymentRequest.setRecurring(isRecurring);
        SelectedPaymentOption selectedPaymentOptionObj = new SelectedPaymentOption();
        if (SharedPreferencesManager.getInstance().getAppLanguage() != null && !SharedPreferencesManager.getInstance().getAppLanguage().isEmpty()) {
            createPaymentRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
        }
        if (SharedPreferencesManager.getInstance().getMsisdn() != null && !SharedPreferencesManager.getInstance().getMsisdn().isEmpty()) {
            createPaymentRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        }
        if (!TextUtils.isEmpty(promoId)) {
            createPaymentRequest.setPromoCode(promoId);
        }
        if (!TextUtils.isEmpty(inlineItemCode)) {
            createPaymentRequest.setInlineItemCode(inlineItemCode);
        }

        createPaymentRequest.setOtp(otp);
        SelectedPaymentItem selectedPaymentItem = new SelectedPaymentItem();
        selectedPaymentItem.setSelectedItem("foodPlatform");
        selectedPaymentItem.setOrderType(orderType);
        createPaymentRequest.setSelectedPaymentItem(selectedPaymentItem);
        // Defaults to the full total; the points branches below overwrite it, while the card-only
        // branch keeps this value.
        selectedPaymentOptionObj.setPointsAEDValue(ValidationHelper.formatTwoDecimals(totalAEDAmount));
        // Free delivery is claimed only for DELIVERY orders that also carry the free-subscription
        // flag.
        selectedPaymentOptionObj.setFreeDelivery(orderType.equalsIgnoreCase("DELIVERY") && isFreeSubscriptionDelivery);
        if (deliveryTip > 0)
            selectedPaymentOptionObj.setDeliveryTip(deliveryTip);
        // Exactly one of these three branches runs, chosen by whether the points and card shares
        // are positive. If both are 0, no payment type is set.
        if (selectedPointsValue > 0 && selectedAEDValue > 0) {
            // Example: a total of 30 with points worth 18 leaves a card share of 12, so this
            // branch sends points AED 18.00 and dirham 12.00.
            selectedPaymentOptionObj.setConversionRate(String.valueOf(aedFactor));
            if (selectedCashVoucher == null) {
                selectedPaymentOptionObj.setPaymentType("partialPointsCC");
            } else {
                selectedPaymentOptionObj.setCashVoucherCode(selectedCashVoucher.getVoucherCode());
                selectedPaymentOptionObj.setCashVoucherDirhamValue(ValidationHelper.formatTwoDecimals(selectedCashVoucher.getVoucherRemainingBal()));
                selectedPaymentOptionObj.setPaymentType("cashVoucherPartialPointsCC");
            }
            // Points are rounded up, so 499.2 selected points are sent as 500.
            selectedPaymentOptionObj.setPointsValue(String.valueOf((int) Math.ceil(selectedPointsValue)));
            selectedPaymentOptionObj.setPointsAEDValue(ValidationHelper.formatTwoDecimals(totalAEDAmount - selectedAEDValue));
            selectedPaymentOptionObj.setDirhamValue(ValidationHelper.formatTwoDecimals(selectedAEDValue));
        }
        if (selectedPointsValue > 0 && selectedAEDValue == 0) {
            selectedPaymentOptionObj.setConversionRate(String.valueOf(aedFactor));
            if (selectedCashVoucher == null) {
                selectedPaymentOptionObj.setPaymentType("fullPoints");
            } else {
                selectedPaymentOptionObj.setCashVoucherCode(selectedCashVoucher.getVoucherCode());
                selectedPaymentOptionObj.setCashVoucherDirhamValue(ValidationHelper.formatTwoDecimals(selectedCashVoucher.getVoucherRemainingBal()));
                selectedPaymentOptionObj.setPaymentType("cashVoucherFullPoints");
            }
            selectedPaymentOptionObj.setPointsValue(String.valueOf((int) Math.ceil(selectedPointsValue)));
            selectedPaymentOptionObj.setPointsAEDValue(ValidationHelper.formatTwoDecimals(totalAEDAmount - selectedAEDValue));
        }
        if (selectedPointsValue == 0 && selectedAEDValue > 0) {
            // Card-only payment sends no points value or conversion rate.
            if(selectedCashVoucher== null) {
                selectedPaymentOptionObj.setPaymentType("fullCreditCard");
                selectedPaymentOptionObj.setDirhamValue(ValidationHelper.formatTwoDecimals(selectedAEDValue));
            }else{
                selectedPaymentOptionObj.setPaymentType("cashVoucherFullCreditCard");
                // In the card-only voucher case, the dirham value sent is the card share, which is
                // already net of the voucher balance.
                double dirhamValue = selectedAEDValue;
                selectedPaymentOptionObj.setCashVoucherCode(selectedCashVoucher.getVoucherCode());
                selectedPaymentOptionObj.setCashVoucherDirhamValue(ValidationHelper.formatTwoDecimals(selectedCashVoucher.getVoucherRemainingBal()));
                selectedPaymentOptionObj.setDirhamValue(ValidationHelper.formatTwoDecimals(dirhamValue));
            }
        }
        createPaymentRequest.setSelectedPaymentOption(selectedPaymentOptionObj);
        createPaymentRequest.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
        // The address id is sent only when the cart has a loyalty address.
        if (cartDetails.getLoyaltyAddress() != null) {
            createPaymentRequest.setAddressId(cartDetails.getLoyaltyAddress().getAddressId());
        }
        createPaymentRequest.setRestaurantId(restaurantId);
        createPaymentRequest.setOrderInstructionList(cookingInstructions);
        if (deliveryInstructionsList != null && deliveryInstructionsList.size() > 0)
            createPaymentRequest.setDeliveryInstructionList(deliveryInstructionsList);
        // The recipient is sent only when both name and number exist, matching the flag sent in
        // loadPaymentInfo.
        if (!TextUtils.isEmpty(recipientName) && !TextUtils.isEmpty(recipientNumber)) {
            createPaymentRequest.setRecipientName(recipientName);
            createPaymentRequest.setRecipientNumber(recipientNumber);
        }
        logEvent("FD_createPayment", new Bundle());
        createPaymentRequest.setCartId(cartId);
        createPaymentRequest.setMambaClickSource(mambaClickSource);
        // The result comes back through onCreatePaymentSuccess or onCreatePaymentFailure.
        foodPartialPaymentPresenter.createPayment(createPaymentRequest);
    }

    @Override
    public void onCreatePaymentSuccess(CreatePaymentResponse response) {
        // Stored first so the gateway launch and the later result handling can read it.
        createPaymentResponse = response;
        // A non-null amount-exceeded text means an OTP check is needed. The dialog opens only when
        // no OTP attempt is active; proceedToPayment clears that state for each new attempt.
        if (response.getAmountExceeded() != null) {
            if (otpInputLayout == null && otpCodeDialog == null) {
                showRedeemWithPointsVerification(response.getAmountExceeded());
            }

        } else {
            // A reply with no message during an OTP attempt closes the OTP dialog before the
            // status is handled.
            if (response.getResponseMessage() == null && otpInputLayout != null) {
                if (otpCodeDialog != null) {
                    otpCodeDialog.dismiss();
                }
            }

            // Status 1 leads to the virtual restaurant sheet, to the card gateway when a redirect
            // URL is present, or else straight to order tracking with the order id.
            if (response.getPaymentStatus() == 1) {
                if (response.getVirtualRestaurantPaymentInfo() != null) {
                    showVirtualRestaurantDetails(response.getVirtualRestaurantPaymentInfo());
                } else if (response.getEpgRedirectUrl() != null) {
                    openPaymentActivity();
                } else {
                    logEvent("FD_payment_successful", new Bundle());
                    String paymentType = mambaPaymentMethod != null ? mambaPaymentMethod.getPaymentDescription() : null;
                    boolean isVoucher = !TextUtils.isEmpty(promoId);
                    FenraNexHelper.logMambaPayment(paymentType, isVoucher, "", response.getPaymentStatus() == 1, cartDetails.getTotalItems(), cartDetails.getTotalAmount());
                    Intent intent = new Intent(this, OrderTrackingV2Activity.class);
                    intent.putExtra("order_number", response.getOrderId());
                    intent.putExtra("is_coming_from_payment", true);
                    intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
                    startActivity(intent);
                }
            } else if (response.getPaymentStatus() == -1) {
                logEvent("FD_payment_failure", new Bundle());
                openFoodPaymentSummary(false, "");
            } else {
                showErrorDialog(getGenericErrorMessage());
            }
        }
    }

    /**
     * Shows the VAT note only for vatable orders with a non-empty description. For orders that are
     * not vatable the view's visibility is left as it is.
     */
    private void handleVirtualRestaurantVat(boolean isVatable, String vatDesc) {
        if (isVatable) {
            if (vatDesc != null && vatDesc.length() > 0) {
                tvVatInfo.setVisibility(View.VISIBLE);
                tvVatInfo.setText(vatDesc);
            } else {
                tvVatInfo.setVisibility(View.GONE);
            }
        }
    }

    private void openPaymentActivity() {
        Intent intent = new Intent(this, EpgPaymentActivity.class);
        Bundle bundle = new Bundle();
        if (createPaymentResponse.getTransactionNo() != null) {
            // The gateway's own transaction id is preferred, with the transaction number as
            // fallback; both are used only when a transaction number exists.
            String transactionId = createPaymentResponse.getEpgTransactionId() != null ? createPaymentResponse.getEpgTransactionId() : String.valueOf(createPaymentResponse.getTransactionNo());
            intent.putExtra("EXTRA_PAYMENT_TRANSACTION_ID_KEY", transactionId);
            bundle.putString("transaction_no", transactionId);
        }
        if (createPaymentResponse.getEpgRedirectUrl() != null) {
            intent.putExtra("EXTRA_PAYMENT_EPG_URL", createPaymentResponse.getEpgRedirectUrl());
        }
        intent.putExtra("payment_from_food", true);
        intent.putExtra("MAMBA_CLICK_SOURCE", mambaClickSource);
        // The result comes back in onActivityResult under request code 120.
        startActivityForResult(intent, 120);
    }

    /**
     * Success goes to order tracking with the given order id; failure shows a one-button
     * payment-failed dialog instead.
     */
    private void openFoodPaymentSummary(boolean paymentSuccess, String orderId) {
        if (paymentSuccess) {
            Intent intent = new Intent(this, OrderTrackingV2Activity.class);
            intent.putExtra("order_number", orderId);
            intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
            intent.putExtra("is_coming_from_payment", true);
            startActivity(intent);
        } else {
            CustomDialogModel dialogModel = new CustomDialogModel(this);
            dialogModel.hideTitle();
            dialogModel.setMessage(getString(R.string.paymentFailed));
            dialogModel.setHideNegativeButton(true);
            dialogModel.setType("INTRO_ERROR_DIALOG");
            dialogModel.show();
        }
    }

    @Override
    public void onCreatePaymentFailure(String errorMessage) {
        // During an OTP attempt the error is shown under the OTP field so the user can retry the
        // code; otherwise it fills the screen's error description.
        if (otpInputLayout != null) {
            otpInputLayout.setError(errorMessage);
        } else {
            textviewErrorDescription.setText(errorMessage);
            otpInputLayout = null;
        }
    }

    @Override
    public void onGetPaymentInfoSuccess(PaymentInfoResponse paymentInfoResponse) {
        LL_totalLayout.setVisibility(View.VISIBLE);
        this.paymentInfoResponse = paymentInfoResponse;
        // The VAT note depends only on the intent extras, but it is shown once the totals become
        // visible.
        handleVirtualRestaurantVat(isVatable, vatDesc);
        if (paymentInfoResponse.getPaymentRanges() != null) {
            totalPoints = PointsCalculator.calculatePointsValue(totalAEDAmount, paymentInfoResponse.getPaymentRanges(), paymentInfoResponse.getOverlapSlabs(), true);
        }
        tvTotalAmount.setText(String.format("%s %s", ValidationHelper.formatTwoDecimals(Double.valueOf(totalAEDAmount)), getString(R.string.aed)));
        // Example: a total of 30 needing 599.4 points reads as 30.00 AED or 600 pts, because the
        // point count is rounded up.
        amountDue.setText(String.format("%s %s %s %s %s", ValidationHelper.formatTwoDecimals(Double.valueOf(totalAEDAmount)), getString(R.string.aed), getString(R.string.or), (int) Math.ceil(totalPoints), getString(R.string.pts)));
        availablePoints.setText(String.format("%s: %s", getString(R.string.availablePoints), ValidationHelper.formatNumber(Integer.valueOf((int) paymentInfoResponse.getUserAvailablePoints()))));
        this.userAvailablePoints = (int)paymentInfoResponse.getUserAvailablePoints();
        // With no points the seek bar is zeroed and disabled, so the later setProgress(100) is
        // skipped.
        if (paymentInfoResponse.getUserAvailablePoints() <= 0) {
            paymentInfoResponse.setUserAvailablePoints(0);
            userAvailablePoints = 0;
            seekBar.setProgress(0);
            seekBar.setEnabled(false);
        }
        // Example: if the total needs 600 points and the user has 400, the cap and the selection
        // become 400 and the card pays the rest. With 800 available, the cap is 600 and the card
        // share is 0.
        if (paymentInfoResponse.getPaymentRanges() != null && !paymentInfoResponse.getPaymentRanges().isEmpty()) {
            if (totalPoints > userAvailablePoints) {
                maxPointsValue = userAvailablePoints;
                selectedPointsValue = maxPointsValue;
                selectedAEDValue = totalAEDAmount - PointsCalculator.calculateAEDValue(maxPointsValue, paymentInfoResponse.getPaymentRanges(), paymentInfoResponse.getOverlapSlabs(), true, true);
            } else {
                maxPointsValue = totalPoints;
                selectedPointsValue = maxPointsValue;
                selectedAEDValue = 0;
            }
            if (seekBar.isEnabled()) {
                // The selection starts at the cap, so the slider starts at 100 percent to match.
                seekBar.setProgress(100);
            }
            setPaymentValues();
        }
        creditTitle.setText(getString(R.string.last_used_card));
        creditSubtitle.setText(paymentInfoResponse.getLastUsedCardNum());
        // A non-empty last-used card number means a saved card will be charged by default.
        isRecurring = paymentInfoResponse.getLastUsedCardNum() != null && !paymentInfoResponse.getLastUsedCardNum().isEmpty();
        cardLayout.setVisibility(isRecurring && selectedPointsValue != totalPoints ? View.VISIBLE : View.GONE);
        if(paymentInfoResponse.getUserAvailablePoints()>0){
            setSeekBarInitialValue();
        }
    }

    @Override
    public void onGetPaymentInfoFailure(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    private void setSeekBarInitialValue() {
        if (this.paymentInfoResponse.getUserAvailablePoints() > 0) {
            if ((int) this.paymentInfoResponse.getUserAvailablePoints() == 0) {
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

    private void setPaymentValues() {
        // The factor depends on the current card share, so it is refreshed on every change.
        aedFactor = PointsCalculator.getAEDFactor(paymentInfoResponse.getPaymentRanges(), selectedAEDValue);
        // Shows the dirham amount covered by points, which is the total minus the card share.
        pointsValue.setText(String.format("%s %s", ValidationHelper.formatTwoDecimals(Double.valueOf(totalAEDAmount - selectedAEDValue)), getString(R.string.aed)));
        // The listener is detached so this programmatic setText does not call valueChanged again;
        // the cursor is then moved to the end.
        valueEditText.removeTextChangedListener(watcher);
        valueEditText.setText(ValidationHelper.formatNumber(Integer.valueOf((int) Math.ceil(selectedPointsValue))));
        valueEditText.setSelection(valueEditText.getText().length());
        valueEditText.addTextChangedListener(watcher);
        aedAmount.setText(String.format("%s %s", ValidationHelper.formatTwoDecimals(Double.valueOf(selectedAEDValue)), getString(R.string.aed)));
        // Each row is hidden when its share is exactly 0.
        pointsLayout.setVisibility(selectedPointsValue == 0 ? View.GONE : View.VISIBLE);
        aedLayout.setVisibility(selectedAEDValue == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Turns the typed point count into a new split; the watcher calls this only after it has
     * detached itself.
     */
    public void valueChanged() {
        try {
            double point;
            // Parses comma-formatted text such as 1,200; empty text counts as 0 points.
            if (!valueEditText.getText().toString().trim().isEmpty())
                point = ValidationHelper.getDoubleFromCommaFormattedString(valueEditText.getText().toString());
            else
                point = 0;
            if (point <= maxPointsValue) {
                selectedPointsValue = point;
            } else {
                selectedPointsValue = maxPointsValue;
                valueEditText.removeTextChangedListener(watcher);
                valueEditText.setText(String.valueOf((int) Math.ceil(maxPointsValue)));
                valueEditText.setSelection(valueEditText.getText().length());
                valueEditText.addTextChangedListener(watcher);
            }
            selectedAEDValue = totalAEDAmount - PointsCalculator.calculateAEDValue(selectedPointsValue, paymentInfoResponse.getPaymentRanges(), paymentInfoResponse.getOverlapSlabs(), true, true);
            if (selectedAEDValue < 0) {
                selectedAEDValue = 0;
            }
            setPaymentValues();
            // Example: 100 of 400 points sets progress 25. With a cap of 0 the division gives NaN,
            // and the int cast makes that 0.
            seekBar.setProgress((int) (selectedPointsValue / maxPointsValue * 100));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.continue_text)
    void onContinueTextClick() {
        // The card list opens only when no saved card is in use, the card must pay part of the
        // total, and there is no last-used card. Every other case goes straight to confirmation.
        if (!isRecurring && selectedAEDValue > 0 && (paymentInfoResponse.getLastUsedCardNum() == null || paymentInfoResponse.getLastUsedCardNum().isEmpty())) {
            changeCardFlag = false;
            foodPartialPaymentPresenter.loadCreditCards();
        } else {
            AdjustHelper.trackEvent("gyf028");
            showConfirmationDialog();
        }
    }

    private void showConfirmationDialog() {
        // Card-only payments skip the confirmation dialog and submit at once.
        if (selectedPointsValue == 0) {
            proceedToPayment();
        } else {
            FragmentManager fm = getSupportFragmentManager();
            final WarningDialogFragment warningDialogFragment = WarningDialogFragment.newInstance();
            // Cancelling just closes the dialog and leaves the selection as it was.
            warningDialogFragment.onNegative(negativeClickView -> warningDialogFragment.dismissAllowingStateLoss());
            warningDialogFragment.onPositive(positiveClickView -> {
                warningDialogFragment.dismissAllowingStateLoss();
                proceedToPayment();
            });
            warningDialogFragment.setTitle(getString(R.string.confirm_transaction));
            warningDialogFragment.setPositiveText(getString(R.string.continueS));
            if (selectedAEDValue == 0) {
                // Both message templates come from stored preferences; placeholders are replaced
                // with the rounded-up point count and, for split payments, the dirham amount.
                warningDialogFragment.setMessage(SharedPreferencesManager.getInstance().getFullPointsPaymentTrxnConfirmationMessage().replace("{{%pointsValue%}}", String.valueOf((int) Math.ceil(selectedPointsValue))));
            } else if (selectedPointsValue == 0) {
                warningDialogFragment.setMessage(String.format(getString(R.string.redeemAmountConfirmMessage), (ValidationHelper.formatTwoDecimals(Double.valueOf(selectedAEDValue)) + " " + getString(R.string.aed))));
            } else {
                warningDialogFragment.setMessage(SharedPreferencesManager.getInstance().getPartialPointsPaymentTrxnConfirmationMessage().replace("{{%pointsValue%}}", String.valueOf((int) Math.ceil(selectedPointsValue))).replace("{{%dirhamValue%}}", ValidationHelper.formatTwoDecimals(Double.valueOf(selectedAEDValue))));
            }
            // The dialog is not shown on a dying activity, and a state-loss exception during show
            // is caught.
            if (!isDestroyed() && !isFinishing()) {
                try {
                    warningDialogFragment.show(fm, warningDialogFragment.getClass().getSimpleName());
                }catch (IllegalStateException e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Clears any previous OTP attempt, so the request goes out without a code and a new
     * verification dialog can open if one is required.
     */
    private void proceedToPayment() {
        otpInputLayout = null;
        otpCodeDialog = null;
        otp = null;
        createPayment();
    }

    /**
     * The dialog type tag is the one onPositive checks in order to treat the button press as an
     * OTP submission.
     */
    private void showRedeemWithPointsVerification(String dialogInfo) {
        CustomDialogModel dialogModel = new CustomDialogModel(this);
        dialogModel.setTitle(getString(R.string.verificationRequired));
        dialogModel.setMessage(dialogInfo);
        dialogModel.setType("REDEEM_VERIFY_DIALOG");
        dialogModel.setDismissOnPositive(true);
        dialogModel.setPositiveText(getString(R.string.verify));
        dialogModel.showInputLayout(getString(R.string.enter_one_time_password));
        dialogModel.showResendCode();
        dialogModel.hideNegativeButton();
        dialogModel.show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routes through the dispatcher so the registered back callback handles the home
            // button too.
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns a reload_payment_info flag so the caller can refresh before the user retries.
     */
    private void onBackButtonPressed() {
        Intent intent = new Intent();
        intent.putExtra("reload_payment_info", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the presenter after teardown; nothing happens if injection never ran.
        if (foodPartialPaymentPresenter != null) {
            foodPartialPaymentPresenter.dispose();
        }
    }

    @Override
    public void onPositive(Dialog dialog, View view, String clickEventTag) {
        super.onPositive(dialog, view, clickEventTag);
        // Keeps the dialog and its input layout so later replies can close the dialog or show an
        // error under the field, clears the old error, and resubmits with the typed code.
        if ("REDEEM_VERIFY_DIALOG".equalsIgnoreCase(clickEventTag)) {
            otpCodeDialog = dialog;
            EditText promoCode = dialog.findViewById(R.id.promoCode);
            otpInputLayout = dialog.findViewById(R.id.inputLayout);
            otp = promoCode.getText().toString();
            otpInputLayout.setError(null);
            createPayment();
        }
    }

    @Override
    public void onResend(Dialog dialog, View view, String clickEventTag) {
        super.onResend(dialog, view, clickEventTag);
        // Resubmits with no code and keeps the dialog reference, so a further amount-exceeded
        // reply does not open a second dialog.
        otpCodeDialog = dialog;
        otp = null;
        createPayment();

    }

    /**
     * Required by the interface; it does nothing here.
     */
    @Override
    public void onReviewClick() {

    }

    @Override
    public void onLifeTimeSubscriptionFailed(String errorMsg) {
        // Delegates to the base handler with this order's restaurant and order type.
        onLifeTimeSubsFailed(errorMsg, restaurantId, orderType);
    }

    @Override
    public void onCartItemOutOfStockOrPriceChange(CartStatusDetails cartStatusDetails) {
        // Opens the price or stock change sheet with the server's title, description and button
        // labels, and registers this activity as its listener.
        PriceHikedBottomSheetFragment priceHikedBottomSheetFragment = PriceHikedBottomSheetFragment.newInstance(
                restaurantId,
                orderType,
                cartStatusDetails.getCartStatusTitle(),
                cartStatusDetails.getCartStatusDescription(),
                cartStatusDetails.getCartStatusRightButton(),
                cartStatusDetails.getCartStatusLeftButton(),
                false,
                personalizationSource);
        priceHikedBottomSheetFragment.setStartedAfterRestaurantDetails(true);
        priceHikedBottomSheetFragment.setListener(this);
        if (!priceHikedBottomSheetFragment.isAdded()) {
            priceHikedBottomSheetFragment.show(getSupportFragmentManager(), priceHikedBottomSheetFragment.getClass().getSimpleName());
        }
    }

    /**
     * Shows the partner sheet, which is set to go to the home screen. It is skipped if the sheet
     * is already added or the activity is closing.
     */
    private void showVirtualRestaurantDetails(VirtualRestaurantDetails virtualRestaurantDetails) {
        SmilesDonationBottomSheetFragment smilesDonationBottomSheetFragment = SmilesDonationBottomSheetFragment.newInstance(virtualRestaurantDetails);
        smilesDonationBottomSheetFragment.setGoToHomeScreen(true);
        if (!smilesDonationBottomSheetFragment.isAdded() && !isDestroyed() && !isFinishing()) {
            smilesDonationBottomSheetFragment.show(getSupportFragmentManager(), smilesDonationBottomSheetFragment.getClass().getSimpleName());
        }
    }
}
