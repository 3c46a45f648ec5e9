/*
 * Runs the payment step of a food order, from showing the payment methods to routing the result.
 * onCreate reads the cart, promo, card and delivery extras from the launching intent and asks the
 * injected presenter for payment info. onGetPaymentInfoSuccess then reshapes the returned methods
 * and hands them to PaymentTypesAdapter. A tap on a method (onPaymentTypeClick) does one of these:
 * asks for confirmation, opens the card sheet, starts the wallet status check, or hands off to the
 * partial-payment, cash-on-delivery or voucher screens. Paths that pay here end in createPayment,
 * which builds one CreatePaymentRequest from the shared fields. Replies then lead to an OTP
 * dialog, the hosted card page, a wallet step, order tracking or the base error view.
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
import ae.quavivik.smiles.core.models.mamba.cart.CartSummaryResponse;
import ae.quavivik.smiles.core.models.mamba.cart.VirtualRestaurantDetails;
import ae.quavivik.smiles.core.models.mamba.cashback.CashBackOffer;
import ae.quavivik.smiles.core.models.mamba.inlinecartitem.CartStatusDetails;
import ae.quavivik.smiles.core.models.mamba.promocode.PromoVoucher;
import ae.quavivik.smiles.core.models.mamba.validateorder.ValidateOrderRequest;
import ae.quavivik.smiles.core.models.mamba.validateorder.ValidateOrderResponse;
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest;
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse;
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentItem;
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentOption;
import ae.quavivik.smiles.core.models.payment.paymentinfo.MambaPaymentMethod;
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse;
import ae.quavivik.smiles.core.models.payment.paymentinfo.SubPaymentMethod;
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard;
import ae.quavivik.smiles.customviews.CustomDialogModel;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.foodorder.ordertrackingv2.OrderTrackingV2Activity;
import ae.quavivik.smiles.interfaces.CardSelectInterface;
import ae.quavivik.smiles.interfaces.CardsUpdatedListener;
import ae.quavivik.smiles.interfaces.PaymentTypeSelectionInterface;
import ae.quavivik.smiles.login.WarningDialogFragment;
import ae.quavivik.smiles.mamba.MambaBaseActivity;
import ae.quavivik.smiles.mamba.cart.SmilesDonationBottomSheetFragment;
import ae.quavivik.smiles.mamba.payment.adapters.PaymentTypesAdapter;
import ae.quavivik.smiles.mamba.payment.di.component.DaggerFoodPaymentComponent;
import ae.quavivik.smiles.mamba.payment.di.module.FoodPaymentMvpModule;
import ae.quavivik.smiles.mamba.payment.mvp.FoodPaymentContract$View;
import ae.quavivik.smiles.mamba.payment.mvp.FoodPaymentPresenter;
import ae.quavivik.smiles.mamba.restaurantdetails.PriceHikedBottomSheetFragment;
import ae.quavivik.smiles.payment.samsungpay.SPayCustomSheetResult;
import ae.quavivik.smiles.payment.samsungpay.SamsungPayHelper;
import ae.quavivik.smiles.util.ImageUtil;
import ae.quavivik.smiles.utils.PointsCalculator;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.internal.StringUtil;

/**
 * Serves as the presenter's view and as the callback target of the adapter, the card sheet and the
 * price-change sheet, so results from all of them land on the fields below.
 */
public class FoodPaymentActivity extends MambaBaseActivity
        implements FoodPaymentContract$View, PaymentTypeSelectionInterface,
        CardSelectInterface, CardsUpdatedListener, PriceHikedListener {

    /**
     * Set by the component built in onCreate; no presenter call may run before that injection.
     */
    @Inject
    FoodPaymentPresenter paymentPresenter;
    @BindView(R.id.paymentMethodsRecyclerView)
    RecyclerView paymentMethodsRecyclerView;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.footerView)
    ViewGroup footerView;
    @BindView(R.id.group_cashback_offers)
    Group group_cashback_offers;
    @BindView(R.id.tvOfferTitle)
    TextView tvOfferTitle;
    @BindView(R.id.tvNumOfMoreOffers)
    TextView tvNumOfMoreOffers;
    @BindView(R.id.img_bank_logo)
    ImageView imgBankLogo;
    @BindView(R.id.tv_vat_info)
    TextView tvVatInfo;
    /**
     * These two are set when the user submits or resends the verification dialog. While both are
     * null, an amount-exceeded reply opens a new dialog. proceedToPayment clears them so a fresh
     * attempt starts without a dialog.
     */
    private TextInputLayout otpInputLayout;
    private Dialog otpCodeDialog;
    private ArrayList<String> deliveryInstructionsList;
    private String orderType;
    private SubPaymentMethod subPaymentMethod;
    private MambaPaymentMethod mambaPaymentMethod;
    /**
     * Sent with every create-payment request; null until typed into the verification dialog, and
     * cleared again by proceedToPayment and onResend.
     */
    private String otp;
    /**
     * Dirhams to charge: the restaurant grand total, minus the remaining balance of a selected
     * cash voucher.
     */
    private double totalAEDAmount;
    /**
     * Points equivalent of totalAEDAmount from PointsCalculator; it is shown and sent rounded up,
     * so 119.2 becomes 120.
     */
    private double totalPoints;
    private String promoId;
    private PaymentInfoResponse paymentInfoResponse;
    /**
     * Kept after createPayment so the wallet step in onSamsungPaymentUpdate can add transaction
     * data to the same request and send it again.
     */
    private CreatePaymentRequest createPaymentRequest;
    private CreatePaymentResponse createPaymentResponse;
    private double aedFactor;
    private CartDetails cartDetails;
    private String restaurantId;
    private String promoDesc;
    private String cartId;
    private boolean isRecipientChange;
    private String recipientName;
    private String recipientNumber;
    private String categoryName;
    private String mambaClickSource;
    private PromoVoucher selectedCashVoucher;
    private String cookingInstructions = "";
    private double extraCharges = 0;
    private int earnPoints = 0;
    private int deliveryTip = 0;
    /**
     * Set when payment info lists sub-method 5; from then on a tap on the points method (1) opens
     * the partial-payment screen instead of the confirmation dialog.
     */
    private boolean partialPaymentEnabled;
    /**
     * True when paying with a stored card id. createPayment recomputes it whenever a card is
     * selected; the card sheet path resets it to false.
     */
    private boolean isRecurring = false;
    private boolean isVatable = false;
    private boolean isEligibleBogo = false;
    private String vatDesc = "";
    /**
     * Marks that the wallet status check was started by tapping method 9, so
     * onSamsungPayStatusUpdate ignores status updates that arrive without that tap.
     */
    private boolean selectSPayMethodAfterStatusCheck = false;
    private boolean isFreeSubscriptionDelivery = false;
    private String inlineItemCode = "";
    /**
     * Save-card consent for a newly entered card; selectCreditCard sets it from the sheet, and
     * each create-payment reply resets it to true.
     */
    private boolean isSaveCardChecked = true;
    private boolean hideCODPayment;
    private String couponType;
    /**
     * Card chosen in the sheet or passed in by the caller. Id -1 is the getNewCreditCard
     * placeholder for entering a new card.
     */
    private CreditCard creditCard;
    /**
     * Method names to hide when payment info is reloaded; filterCODMethodIfRequired creates it on
     * first use and adds cash on delivery when needed.
     */
    private ArrayList<String> hidePaymentMethods = null;
    private SelectCardBottomFragment selectCardBottomFragment;
    private AppCompatTextView tvBogoToast;
    private View bogoToastLayout;
    /**
     * Limits the eligibility toast to one showing per activity instance, even though payment info
     * can load several times.
     */
    private boolean bogoToastShown = false;
    /**
     * Registered in onCreate so that system back hands the promo, coupon type and card back to the
     * caller instead of just finishing.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackButtonPressed();
        }
    };

    private void createPayment() {
        // Drops repeated taps. Without this guard a double tap could send two create-payment
        // requests.
        if (preventMultiClick()) return;


        createPaymentRequest = new CreatePaymentRequest();

        // A recurring payment with no card chosen on this screen reuses the last used card id from
        // payment info. This reads paymentInfoResponse, so it assumes payment info has loaded.
        if (isRecurring && creditCard == null) {
            createPaymentRequest.setCreditCardId(paymentInfoResponse.getLastUsedCardId());
        }

        // Id -1 is the "use another card" placeholder: the request is not recurring, carries no
        // card id, and only carries the save-card consent. Any other id is a stored card, sent as
        // a recurring payment with that id.
        if (creditCard != null) {
            if (creditCard.getId() == -1) {
                isRecurring = false;
                createPaymentRequest.setCustomerCardConsent(isSaveCardChecked);
            } else {
                isRecurring = true;
                createPaymentRequest.setCreditCardId(creditCard.getId());
            }
        }

        createPaymentRequest.setRecurring(isRecurring);


        SelectedPaymentOption selectedPaymentOption = new SelectedPaymentOption();

        // The tip is added only when positive, so a zero tip leaves the field unset rather than
        // sending 0.
        if (deliveryTip > 0) selectedPaymentOption.setDeliveryTip(deliveryTip);

        // Free delivery is flagged only for orders whose type equals "DELIVERY", ignoring case,
        // and only when the subscription free-delivery extra was set.
        selectedPaymentOption.setFreeDelivery(orderType.equalsIgnoreCase("DELIVERY") && isFreeSubscriptionDelivery);

        // Language and phone number are copied only when stored and non-empty; otherwise the
        // request leaves them unset.
        if (SharedPreferencesManager.getInstance().getAppLanguage() != null && !SharedPreferencesManager.getInstance().getAppLanguage().isEmpty())
            createPaymentRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());

        if (SharedPreferencesManager.getInstance().getMsisdn() != null && !SharedPreferencesManager.getInstance().getMsisdn().isEmpty())
            createPaymentRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());

        if (!TextUtils.isEmpty(promoId)) createPaymentRequest.setPromoCode(promoId);

        if (!TextUtils.isEmpty(inlineItemCode)) createPaymentRequest.setInlineItemCode(inlineItemCode);

        // Null on a first attempt; it holds the code from the verification dialog when onPositive
        // calls this method.
        createPaymentRequest.setOtp(otp);

        SelectedPaymentItem item = new SelectedPaymentItem();
        item.setSelectedItem("foodPlatform");
        item.setOrderType(orderType);

        createPaymentRequest.setSelectedPaymentItem(item);

        // The payment type comes from the selected sub-method. With none selected, a BIN coupon
        // still goes through as a full card payment for totalAEDAmount.
        if (subPaymentMethod != null) {

            selectedPaymentOption.setPaymentType(subPaymentMethod.getDescription());

            // For method 1, the full-points path, the request carries the conversion rate, the
            // points rounded up and the dirham value. For example, totalPoints 119.2 and
            // totalAEDAmount 30 give pointsValue "120" and pointsAEDValue from
            // formatTwoDecimals(30).
            if (subPaymentMethod.getPaymentMethodId() == 1) {
                selectedPaymentOption.setConversionRate(String.valueOf(aedFactor));
                selectedPaymentOption.setPointsValue(String.valueOf ((int) Math.ceil(totalPoints)));
                selectedPaymentOption.setPointsAEDValue(ValidationHelper.formatTwoDecimals(totalAEDAmount));
            }

            // A selected cash voucher overrides the payment type to cashVoucherFullCreditCard. The
            // voucher's code and remaining balance go with the request, and totalAEDAmount, which
            // already excludes that balance, is the dirham value.
            if (selectedCashVoucher != null) {

                selectedPaymentOption.setCashVoucherDirhamValue(ValidationHelper.formatTwoDecimals(
                        selectedCashVoucher.getVoucherRemainingBal()));
                selectedPaymentOption.setCashVoucherCode(selectedCashVoucher.getVoucherCode());
                selectedPaymentOption.setDirhamValue(ValidationHelper.formatTwoDecimals(totalAEDAmount));

                selectedPaymentOption.setPaymentType("cashVoucherFullCreditCard");
            }

            selectedPaymentOption.setDirhamValue(ValidationHelper.formatTwoDecimals(totalAEDAmount));

        } else if ("BIN".equalsIgnoreCase(couponType)) {
            selectedPaymentOption.setPaymentType("fullCreditCard");
            selectedPaymentOption.setDirhamValue(ValidationHelper.formatTwoDecimals(totalAEDAmount));
        }


        // The request takes the order item and the assembled payment option, plus the account type
        // stored in preferences.
        createPaymentRequest.setSelectedPaymentItem(item);
        createPaymentRequest.setSelectedPaymentOption(selectedPaymentOption);
        createPaymentRequest.setAccountType(SharedPreferencesManager.getInstance().getAccountType());

        // The delivery address id is sent only when the cart carries a loyalty address.
        if (cartDetails.getLoyaltyAddress() != null) {
            createPaymentRequest.setAddressId(cartDetails.getLoyaltyAddress().getAddressId());
        }

        createPaymentRequest.setRestaurantId(restaurantId);
        createPaymentRequest.setOrderInstructionList(cookingInstructions);

        if (deliveryInstructionsList != null && deliveryInstructionsList.size() > 0) {
            createPaymentRequest.setDeliveryInstructionList(deliveryInstructionsList);
        }

        // Recipient details are sent only as a pair; if either the name or the number is empty,
        // both are left out.
        if (!TextUtils.isEmpty(recipientName) && !TextUtils.isEmpty(recipientNumber)) {
            createPaymentRequest.setRecipientName(recipientName);
            createPaymentRequest.setRecipientNumber(recipientNumber);
        }

        createPaymentRequest.setCartId(cartId);
        logEvent("FD_createPayment", new Bundle());
        createPaymentRequest.setMambaClickSource(mambaClickSource);
        // Analytics and the click source are attached just before the presenter sends the request.
        paymentPresenter.createPayment(createPaymentRequest);
    }

    /**
     * Turns a sub-method that already names a card into a CreditCard and pays with it through
     * selectCreditCard. It passes isChecked true, so the save-card consent stays on.
     */
    private void getCreditCardAndCreatePayment(final SubPaymentMethod subPaymentMethod) {
        CreditCard creditCard = new CreditCard();
        creditCard.setId(subPaymentMethod.getCreditCartId());
        creditCard.setMaskedCardNumber(subPaymentMethod.getSubTitle());
        creditCard.setTitle(subPaymentMethod.getTitle());

        selectCreditCard(creditCard, 0, true);
    }

    /**
     * Shows the VAT note when the order is vatable and has a description, and hides it when
     * vatable without one. For non-vatable orders the layout's own visibility is left untouched.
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

    /**
     * The BOGO toast view is inflated once here and reused by showBOGOToast. When the base
     * activity has an error button, it is relabelled to return to the cart, which matches
     * onMambaRetryClick finishing this screen.
     */
    private void initUI() {
        initToolBar();
        setNewBackArrow();
        bogoToastLayout = getLayoutInflater().inflate(R.layout.toast_layout_eligible_for_bogo, null);
        tvBogoToast = bogoToastLayout.findViewById(R.id.tv_eligible_for_bogo);
        if (buttonMambaError != null) buttonMambaError.setText(R.string.return_to_cart);
        paymentMethodsRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        paymentMethodsRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Maps the sub-method id to an analytics name: 1 points, 2 card, 3 add to bill, 4 deduct from
     * balance, and any other id card. It logs a category-and-restaurant success event and a
     * per-method event; id 3, for instance, logs FD_paymentmethod_addToBill. It needs
     * subPaymentMethod and the cart's restaurant to be set.
     */
    private void logPaymentMethodEvent() {
        Bundle params = new Bundle();

        String paymentMethodName;
        switch (subPaymentMethod.getPaymentMethodId()) {
            case 1:
                paymentMethodName = "fullPoints";
                break;
            case 2:
                paymentMethodName = "fullCreditCard";
                break;
            case 3:
                paymentMethodName = "addToBill";
                break;
            case 4:
                paymentMethodName = "deductFromBalance";
                break;

            default:
                paymentMethodName = "fullCreditCard";
        }

        logEvent("FD_" + categoryName + "_"
                + cartDetails.getRestaurant().getRestaurantName() + "_paymentsucessful", params);

        logEvent("FD_paymentmethod_" + paymentMethodName, params);
    }

    /**
     * Returns RESULT_OK with the promo id, coupon type and card, so the caller can keep what was
     * chosen here.
     */
    private void onBackButtonPressed() {
        Intent data = new Intent();
        data.putExtra("OFFER_ID_KEY", promoId);
        data.putExtra("couponType", couponType);
        data.putExtra("EXTRA_CARD_DETAILS", creditCard);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Opens the cash-on-delivery screen with the cart, the instructions, the change options from
     * payment info and the selected method. It uses request code 22, and an OK result from it
     * finishes this screen in onActivityResult.
     */
    private void openCODActivity() {
        Intent intent = new Intent(this, CODActivity.class);
        if (cartDetails != null) {
            intent.putExtra("extra_card_details", cartDetails);
        }
        if (!TextUtils.isEmpty(promoId)) {
            intent.putExtra("OFFER_ID_KEY", promoId);
        }
        ArrayList<String> codList = new ArrayList<>(paymentInfoResponse.getCodChangeList());
        intent.putStringArrayListExtra("extra_change_list", codList);
        intent.putExtra("extra_cooking_instruction", cookingInstructions);
        intent.putExtra("extra_delivery_instruction", deliveryInstructionsList);
        intent.putExtra("extra_order_type", orderType);
        intent.putExtra("extra_category_name", categoryName);
        intent.putExtra("extra_payment_description", subPaymentMethod.getDescription());
        intent.putExtra("extra_restaurant_charges", extraCharges);
        intent.putExtra("IS_FREE_DELIVERY", isFreeSubscriptionDelivery);
        intent.putExtra("recipient_name", recipientName);
        intent.putExtra("recipient_number", recipientNumber);
        intent.putExtra("MAMBA_PAYMENT_METHOD", mambaPaymentMethod);

        intent.putExtra("CART_ID_KEY", cartId);
        intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
        intent.putExtra("MAMBA_CLICK_SOURCE", mambaClickSource);

        startActivityForResult(intent, 22);
    }

    /**
     * Opens the partial-payment screen with request code 1218, forwarding the cart, voucher, VAT
     * and recipient state. The tip is added only when positive, so the receiver's default applies
     * otherwise. The hide list is taken from the original intent, not from the field.
     */
    private void openFoodPartialPaymentActivity() {
        Intent intent = new Intent(this, FoodPartialPaymentActivity.class);
        if (cartDetails != null) {
            intent.putExtra("CART_DETAILS", cartDetails);
        }
        if (!TextUtils.isEmpty(promoId)) {
            intent.putExtra("OFFER_ID_KEY", promoId);
        }
        intent.putExtra("voucher", selectedCashVoucher);
        intent.putExtra("extra_order_type", orderType);
        intent.putExtra("ORDER_INSTRUCTIONS_LIST", cookingInstructions);
        intent.putExtra("DELIVERY_INSTRUCTIONS_LIST", deliveryInstructionsList);
        intent.putExtra("extra_is_vatable", isVatable);
        intent.putExtra("extra_vat_description", vatDesc);
        if (deliveryTip > 0) {
            intent.putExtra("delivery_tip_intent", deliveryTip);
        }
        intent.putExtra("CART_ID_KEY", cartId);
        intent.putExtra("recipient_name", recipientName);
        intent.putExtra("recipient_number", recipientNumber);
        intent.putExtra("MAMBA_PAYMENT_METHOD", mambaPaymentMethod);
        intent.putExtra("IS_FREE_DELIVERY", isFreeSubscriptionDelivery);
        intent.putExtra("INLINE_ITEM_CODE", inlineItemCode);
        intent.putExtra("is_virtual_restaurant", getIntent().getBooleanExtra("is_virtual_restaurant", false));
        if (getIntent().hasExtra("hide_payment_options")) {
            intent.putExtra("hide_payment_options",
                    getIntent().getStringArrayListExtra("hide_payment_options"));
        }
        intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
        intent.putExtra("MAMBA_CLICK_SOURCE", mambaClickSource);
        startActivityForResult(intent, 1218);
    }

    /**
     * On success, opens order tracking keyed by the order number. On failure, shows a one-button
     * error popup with no title. paymentFailed uses the failure branch, and the hosted-page result
     * uses either branch.
     */
    private void openFoodPaymentSummary(boolean isPaymentSuccessful, String orderNumber) {
        if (isPaymentSuccessful) {
            Intent intent  = new Intent(this, OrderTrackingV2Activity.class);
            intent.putExtra("order_number", orderNumber);
            intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
            intent.putExtra("is_coming_from_payment", true);

            startActivity(intent);

        } else {
            CustomDialogModel errorPopup = new CustomDialogModel(this);
            errorPopup.hideTitle();
            errorPopup.setMessage(getString(R.string.paymentFailed));
            errorPopup.setHideNegativeButton(true);
            errorPopup.setType("INTRO_ERROR_DIALOG");
            errorPopup.show();
        }
    }

    /**
     * Opens the hosted card page with request code 120, and onActivityResult reads its outcome.
     * The transaction id prefers the EPG transaction id. For example, a null EPG id and
     * transactionNo 5012 give "5012". The redirect URL is added only when present.
     */
    private void openPaymentActivity() {
        Intent intent = new Intent(this, EpgPaymentActivity.class);
        Bundle bundle = new Bundle();

        if (createPaymentResponse.getTransactionNo() != null) {
            String transactionId = createPaymentResponse.getEpgTransactionId() != null
                    ? createPaymentResponse.getEpgTransactionId() : String.valueOf(createPaymentResponse.getTransactionNo());
            intent.putExtra("EXTRA_PAYMENT_TRANSACTION_ID_KEY", transactionId);
            bundle.putString("transaction_no", transactionId);
        }
        if (createPaymentResponse.getEpgRedirectUrl() != null) {
            intent.putExtra("EXTRA_PAYMENT_EPG_URL", createPaymentResponse.getEpgRedirectUrl());
        }

        intent.putExtra("payment_from_food", true);
        startActivityForResult(intent, 120);
    }

    /**
     * Builds the sheet's card list from a copy of the saved cards, then appends the new-card
     * placeholder when adding is allowed. The list stays null when there are no saved cards and
     * adding is not allowed. Without payment info, it skips the sheet and pays directly.
     */
    private void openSelectCardBottomSheet() {
        if (paymentInfoResponse != null) {
            ArrayList<CreditCard> creditCardArrayList = null;
            if (paymentInfoResponse.getCreditCardsList() != null && !paymentInfoResponse.getCreditCardsList().isEmpty()) {
                creditCardArrayList = new ArrayList<>(paymentInfoResponse.getCreditCardsList());
            }

            if (paymentInfoResponse.isAddCardAllowed()) {
                if (creditCardArrayList == null) creditCardArrayList = new ArrayList<>();
                creditCardArrayList.add(getNewCreditCard());
            }

            openSelectCardSheet(creditCardArrayList, getString(R.string.select_card), false);

        } else {
            // trackEvent
            AdjustHelper.trackEvent("gyf028");
            createPayment();
        }
    }

    /**
     * Card-list edits in the sheet are written back through onCreditCardsUpdated. If show throws
     * IllegalStateException, for example after the state is saved, the trace is printed and the
     * sheet is not shown.
     */
    private void openSelectCardSheet(ArrayList<CreditCard> creditCardArrayList, String selectCard, boolean selectCardWithoutCVV) {
        selectCardBottomFragment = SelectCardBottomFragment.newInstance(creditCardArrayList, selectCard,
                selectCardWithoutCVV);
        selectCardBottomFragment.setCardsUpdatedListener(this::onCreditCardsUpdated);

        try {
            if (!selectCardBottomFragment.isAdded()) {
                selectCardBottomFragment.show(getSupportFragmentManager(), selectCardBottomFragment.getClass().getSimpleName());
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the failure with the server message, switches the base view to the payment error state,
     * then shows the failure popup.
     */
    private void paymentFailed(CreatePaymentResponse createPaymentResponse) {
        FenraNexHelper.logMambaPayment(mambaPaymentMethod != null
                        ? mambaPaymentMethod.getPaymentDescription() : null, !TextUtils.isEmpty(promoId),
                createPaymentResponse.getResponseMessage(), createPaymentResponse.getPaymentStatus() == 1,
                cartDetails.getTotalItems(), cartDetails.getTotalAmount());

        onMambaError(MambaError.PAYMENT);

        openFoodPaymentSummary(false, "");
    }

    /**
     * Picks the follow-up for a paid order. A virtual restaurant gets its detail sheet; a redirect
     * URL opens the hosted card page; otherwise the order is done, so tracking opens and the
     * success analytics are logged.
     */
    private void paymentSucceeded(CreatePaymentResponse createPaymentResponse) {
        onMambaError(MambaError.NONE);

        if (createPaymentResponse.getVirtualRestaurantPaymentInfo() != null) {
            showVirtualRestaurantDetails(createPaymentResponse.getVirtualRestaurantPaymentInfo());
        } else if (createPaymentResponse.getEpgRedirectUrl() != null) {
            openPaymentActivity();
        } else {
            logEvent("FD_payment_successful", new Bundle());
            openFoodPaymentSummary(createPaymentResponse.getOrderId(), createPaymentResponse.getOrderNumber());
            logPaymentMethodEvent();
            FenraNexHelper.logMambaPayment(mambaPaymentMethod != null
                            ? mambaPaymentMethod.getPaymentDescription() : null,
                    !TextUtils.isEmpty(promoId), "",
                    createPaymentResponse.getPaymentStatus() == 1,
                    cartDetails.getTotalItems(), cartDetails.getTotalAmount());
        }
    }

    /**
     * Clears the verification state before paying, so a stale code is not resent and an
     * amount-exceeded reply can open a fresh dialog.
     */
    private void proceedToPayment() {
        // trackEvent
        AdjustHelper.trackEvent("gyf028");
        otpInputLayout = null;
        otpCodeDialog = null;
        otp = null;
        createPayment();
    }

    /**
     * Removes the entries at the given original positions. The counter advances even after a
     * removal, so the positions keep referring to the list as it was: [A,B,C,D] with indexes [1,3]
     * becomes [A,C]. A null list is returned as is.
     */
    private List<SubPaymentMethod> removeIndexes(List<SubPaymentMethod> list, ArrayList<Integer> indexes) {
        if (list != null) {
            Iterator<SubPaymentMethod> iterator = list.iterator();

            int counter = 0;
            while (iterator.hasNext()) {
                iterator.next();
                if (indexes.contains(counter)) {
                    iterator.remove();
                }
                counter++;
            }
        }
        return list;
    }

    /**
     * Shows the prebuilt toast view at the bottom, stretched across the width and lifted 350
     * pixels.
     */
    private void showBOGOToast() {
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 350);
        toast.setDuration(Toast.LENGTH_SHORT);
        tvBogoToast.setText(getString(R.string.order_eligible_for_bogo));
        toast.setView(bogoToastLayout);
        toast.show();
    }

    /**
     * Asks for confirmation before a non-card payment, and Continue leads to proceedToPayment. The
     * message depends on the method id: 1 shows points, while 2, 3 and 4 show the dirham amount
     * with their own text. Other ids get no message. Nothing is shown when no sub-method is
     * selected.
     */
    private void showConfirmationDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        WarningDialogFragment dialog = WarningDialogFragment.newInstance();
        dialog.onNegative(view -> dialog.dismissAllowingStateLoss());
        dialog.onPositive(view -> {
            dialog.dismissAllowingStateLoss();
            proceedToPayment();
        });
        dialog.setTitle(getString(R.string.confirm_transaction));
        dialog.setPositiveText(getString(R.string.continueS));

        if (this.subPaymentMethod != null) {
            switch (subPaymentMethod.getPaymentMethodId()) {
                case 1:
                    // The message comes from preferences, with the placeholder replaced by the
                    // points rounded up; 119.2 points are shown as 120.
                    dialog.setMessage(SharedPreferencesManager.getInstance().getFullPointsPaymentTrxnConfirmationMessage().replace(
                            "{{%pointsValue%}}", String.valueOf((int) Math.ceil(totalPoints))));
                    break;
                case 2:
                    dialog.setMessage(String.format(getString(R.string.redeemAmountConfirmMessage),
                            String.format("%s %s", ValidationHelper.formatTwoDecimals(totalAEDAmount), getString(R.string.aed))));
                    break;
                case 3:
                    dialog.setMessage(String.format(getString(R.string.redeemConfirmMessage_add_amount),
                            String.format("%s %s", ValidationHelper.formatTwoDecimals(totalAEDAmount), getString(R.string.aed))));
                    break;
                case 4:
                    dialog.setMessage(String.format(getString(R.string.redeemConfirmMessage_deduce_balance), String.format("%s %s", ValidationHelper.formatTwoDecimals(totalAEDAmount), getString(R.string.aed))));
                    break;
            }

            // Shown only while the activity is alive. An IllegalStateException from a late show is
            // printed instead of crashing.
            if (!isDestroyed() && !isFinishing()) {
                try {
                    dialog.show(fragmentManager, dialog.getClass().getSimpleName());
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The dialog type REDEEM_VERIFY_DIALOG ties this dialog to onPositive, which reads the typed
     * code, and to onResend, which asks again without a code.
     */
    private void showRedeemWithPointsVerification(String message) {
        CustomDialogModel customDialogModel = new CustomDialogModel(this);
        customDialogModel.setTitle(getString(R.string.verificationRequired));
        customDialogModel.setMessage(message);
        customDialogModel.setType("REDEEM_VERIFY_DIALOG");
        customDialogModel.setDismissOnPositive(true);
        customDialogModel.setPositiveText(getString(R.string.verify));
        customDialogModel.showInputLayout(getString(R.string.enter_one_time_password));
        customDialogModel.showResendCode();
        customDialogModel.hideNegativeButton();
        customDialogModel.show();
    }

    /**
     * The sheet is told to go to the home screen when closed, and it opens only while the activity
     * is alive.
     */
    private void showVirtualRestaurantDetails(VirtualRestaurantDetails virtualRestaurantDetails) {
        SmilesDonationBottomSheetFragment dialogFragment = SmilesDonationBottomSheetFragment.newInstance(virtualRestaurantDetails);
        dialogFragment.setGoToHomeScreen(true);
        if (!dialogFragment.isAdded() && !isDestroyed() && !isFinishing()) {
            dialogFragment.show(getSupportFragmentManager(), dialogFragment.getClass().getSimpleName());
        }
    }

    /**
     * Pushes the voucher to the adapter and recomputes the amount. For example, a grand total of
     * 50.00 and a remaining balance of 20.00 give 30.00, and 50.00 again once the voucher is
     * removed.
     */
    private void updateCashVoucher() {
        if (paymentMethodsRecyclerView.getAdapter() != null
                && paymentMethodsRecyclerView.getAdapter() instanceof PaymentTypesAdapter) {
            PaymentTypesAdapter paymentTypesAdapter = (PaymentTypesAdapter) paymentMethodsRecyclerView.getAdapter();
            paymentTypesAdapter.setCashVoucherApplied(selectedCashVoucher);
            paymentTypesAdapter.notifyDataSetChanged();
        }

        if (selectedCashVoucher != null) {
            totalAEDAmount = cartDetails.getRestaurant().getGrandTotal() - selectedCashVoucher.getVoucherRemainingBal();
        } else {
            totalAEDAmount = cartDetails.getRestaurant().getGrandTotal();
        }

        // Points and the total label are refreshed only when payment info has non-empty ranges;
        // otherwise the label keeps its earlier text while totalAEDAmount has already changed.
        if (paymentInfoResponse != null && paymentInfoResponse.getPaymentRanges() != null && !paymentInfoResponse.getPaymentRanges().isEmpty()) {
            totalPoints = PointsCalculator.calculatePointsValue(totalAEDAmount, paymentInfoResponse.getPaymentRanges(), paymentInfoResponse.getOverlapSlabs(), true);

            tvTotalAmount.setText(String.format("%s %s %s %s %s", ValidationHelper.formatTwoDecimals(totalAEDAmount),
                    getString(R.string.aed), getString(R.string.or), (int) Math.ceil(totalPoints), getString(R.string.pts)));
        }
    }

    /**
     * The view contract requires these three callbacks; this screen does nothing in them.
     */
    @Override
    public void disableSwipeRefresh() {

    }

    @Override
    public void cancelSwipeRefresh() {

    }

    @Override
    public void loadSwipeRefresh() {

    }

    /**
     * Shows a message sheet unless it is already added or the activity is going away.
     */
    public void displayMessageBottomSheet(String title, String message) {
        DisplayMessageBottomSheet dialogFragment =
                DisplayMessageBottomSheet.newInstance(title, message);
        if (!dialogFragment.isAdded() && !isDestroyed() && !isFinishing()) {
            dialogFragment.show(getSupportFragmentManager(), dialogFragment.getClass().getSimpleName());
        }
    }

    /**
     * Returns the hide list, creating it when null, and adds "cashOnDelivery" once when cash on
     * delivery is disabled or delivery is free by subscription. For example, null with
     * hideCODPayment true gives ["cashOnDelivery"]. A list passed in is changed in place.
     */
    public ArrayList<String> filterCODMethodIfRequired(ArrayList<String> hidePaymentMethods) {
        if (hidePaymentMethods == null) {
            hidePaymentMethods = new ArrayList<>();
        }

        if (hideCODPayment || isFreeSubscriptionDelivery) {
            if (!hidePaymentMethods.contains("cashOnDelivery")) {
                hidePaymentMethods.add("cashOnDelivery");
            }
        }

        return hidePaymentMethods;
    }

    /**
     * Builds the placeholder card with id -1, which createPayment treats as "enter a new card".
     */
    public CreditCard getNewCreditCard() {
        CreditCard creditCard = new CreditCard();
        creditCard.setId(-1);
        creditCard.setTitle(getString(R.string.use_another_card));
        creditCard.setMaskedCardNumber(getString(R.string.hassle_free_payment));
        return creditCard;
    }

    /**
     * Shows the first offer's title, plus a count of the rest when there are more: three offers
     * show the first title and 2 more. The bank logo appears only with a non-empty image URL. An
     * empty or null list hides the whole group.
     */
    public void loadCashBackOfferView(List<CashBackOffer> cashBackOfferList) {
        if (cashBackOfferList != null && cashBackOfferList.size() > 0) {
            group_cashback_offers.setVisibility(View.VISIBLE);
            tvNumOfMoreOffers.setVisibility(View.GONE);

            CashBackOffer cashBackOffer = cashBackOfferList.get(0);
            tvOfferTitle.setText(cashBackOffer.getTitle());

            if (cashBackOfferList.size() > 1) {
                tvNumOfMoreOffers.setVisibility(View.VISIBLE);
                tvNumOfMoreOffers.setText(String.format(getString(R.string.x_more), cashBackOfferList.size() - 1));
            }

            if (cashBackOffer.getImageUrl() != null && !cashBackOffer.getImageUrl().isEmpty()) {
                imgBankLogo.setVisibility(View.VISIBLE);
                ImageUtil.loadImage(getApplicationContext(),
                        cashBackOffer.getImageUrl(), imgBankLogo);
            } else {
                imgBankLogo.setVisibility(View.GONE);
            }
        } else {
            group_cashback_offers.setVisibility(View.GONE);
        }
    }

    /**
     * Disposes the presenter before the base logout, so pending calls do not call back into a
     * logged-out screen.
     */
    @Override
    public void logOut() {
        if (paymentPresenter != null) paymentPresenter.dispose();
        super.logout();
    }

    /**
     * Handles results from the screens this one starts: 1218 partial payment, 22 cash on delivery,
     * 120 hosted card page and 2331 vouchers.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) return;
        // A request to return to the menu wins over every request code and is passed further up.
        if (data != null && data.getBooleanExtra("return_to_menu", false)) {
            onBackToMenuClick();
            return;
        }

        // Partial payment can either send the user back to the cart or ask for fresh payment info.
        // With non-null data the method returns here; a null result falls through without matching
        // any later case.
        if (requestCode == 1218) {
            if (data != null) {
                if (data.getBooleanExtra("return_to_cart", false)) {
                    finish();
                } else {
                    if (data.getBooleanExtra("reload_payment_info", false)) {
                        hidePaymentMethods = filterCODMethodIfRequired(hidePaymentMethods);
                        paymentPresenter.loadPaymentInfo(orderType, restaurantId, isRecipientChange,
                                hideCODPayment, hidePaymentMethods, false, couponType, mambaClickSource);
                    }
                }
                return;
            }
        }

        // A result with code 110 goes straight to payment, clearing the verification state first.
        if (requestCode == 110) {
            proceedToPayment();
            return;
        }

        if (requestCode == 22) {
            finish();
        } else if (requestCode == 120) {

            // The hosted page's outcome is in EPG_RESULT_KEY; a missing intent is ignored.
            if (data == null) return;

            boolean isPaymentSuccessful = data.getBooleanExtra("EPG_RESULT_KEY", false);
            if (!isPaymentSuccessful) {
                logEvent("FD_payment_failure", new Bundle());
                String epgErrorMessage = data.getStringExtra("epg_error_key");
                String epgErrorTitle = data.getStringExtra("epg_error_title_key");
                CartStatusDetails cartStatusDetails = data.getParcelableExtra("cartStatusDetails");
                FenraNexHelper.logMambaPayment(mambaPaymentMethod != null
                                ? mambaPaymentMethod.getPaymentDescription() : null, !TextUtils.isEmpty(promoId),
                        StringUtils.isEmpty(epgErrorMessage) ? "" : epgErrorMessage, createPaymentResponse != null
                                && createPaymentResponse.getPaymentStatus() == 1,
                        cartDetails.getTotalItems(), cartDetails.getTotalAmount());
                // Failure handling runs in this order: a cart status code opens the out-of-stock
                // or price-change sheet, then a non-blank error message shows the payment error
                // with that text and any title, and otherwise a generic error is shown.
                if (cartStatusDetails != null && !StringUtils.isEmpty(cartStatusDetails.getCartStatusCode())) {
                    onCartItemOutOfStockOrPriceChange(cartStatusDetails);
                } else if (epgErrorMessage != null && !epgErrorMessage.isEmpty() && !StringUtil.isBlank(epgErrorMessage)) {
                    onMambaError(MambaError.PAYMENT);
                    textviewErrorDescription.setText(epgErrorMessage);
                    if (!StringUtil.isBlank(epgErrorTitle)) {
                        textViewErrorTitle.setText(epgErrorTitle);
                    }
                } else {
                    onMambaError(MambaError.OTHER);
                    textviewErrorDescription.setText(getString(R.string.oopsSomethingWentWrong));
                }
            } else {
                logEvent("FD_payment_successful", new Bundle());
                FenraNexHelper.logMambaPayment(mambaPaymentMethod != null
                                ? mambaPaymentMethod.getPaymentDescription() : null, !TextUtils.isEmpty(promoId), "",
                        createPaymentResponse != null && createPaymentResponse.getPaymentStatus() == 1,
                        cartDetails.getTotalItems(), cartDetails.getTotalAmount());
                // A virtual restaurant shows partner details instead of tracking, but only when
                // the title, description and image extras are all present; the redirect URL may be
                // missing.
                if (getIntent().getBooleanExtra("is_virtual_restaurant", false) &&
                        data.hasExtra("EPG_PAYMENT_TITLE") && data.hasExtra("EPG_PAYMENT_DESC") &&
                        data.hasExtra("EPG_PAYMENT_IMG")) {
                    VirtualRestaurantDetails details = new VirtualRestaurantDetails();
                    details.setPartnerTitle(data.getStringExtra("EPG_PAYMENT_TITLE"));
                    details.setPartnerSubTitle(data.getStringExtra("EPG_PAYMENT_DESC"));
                    details.setPartnerImageURL(data.getStringExtra("EPG_PAYMENT_IMG"));
                    details.setPartnerRedirectionURL(data.getStringExtra("EPG_PAYMENT_EXT_URL"));
                    showVirtualRestaurantDetails(details);
                } else {
                    openFoodPaymentSummary(isPaymentSuccessful, data.getStringExtra("order_number"));
                }
            }
        } else if (requestCode == 2331 && data != null && data.hasExtra("voucher")) {
            // The voucher picked on the voucher screen replaces the current one, and the totals
            // are recomputed.
            selectedCashVoucher = data.getParcelableExtra("voucher");
            updateCashVoucher();
        }
    }

    /**
     * Passes return_to_menu up through this screen's result, so callers further back can react in
     * their own onActivityResult.
     */
    @Override
    public void onBackToMenuClick() {
        Intent data = new Intent();
        data.putExtra("return_to_menu", true);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The tap target is the "more offers" label, which is visible only when there is more than one
     * offer. The sheet lists every cash-back offer from payment info.
     */
    @OnClick(R.id.tvNumOfMoreOffers)
    public void onBankOffersClick() {
        if (!isDestroyed() && !isFinishing()) {
            DialogFragment dialogFragment = CashBackOffersBottomSheetFragment.newInstance(paymentInfoResponse.getCashBackOffers());
            dialogFragment.show(getSupportFragmentManager(), dialogFragment.getClass().getSimpleName());
        }
    }

    /**
     * Opens the price-change sheet with the status texts and buttons, and registers this activity
     * as its listener.
     */
    @Override
    public void onCartItemOutOfStockOrPriceChange(CartStatusDetails cartStatusDetails) {
        PriceHikedBottomSheetFragment bottomSheetFragment = PriceHikedBottomSheetFragment.newInstance(
                restaurantId, orderType,
                cartStatusDetails.getCartStatusTitle(),
                cartStatusDetails.getCartStatusDescription(),
                cartStatusDetails.getCartStatusRightButton(),
                cartStatusDetails.getCartStatusLeftButton(),
                false, personalizationSource);
        bottomSheetFragment.setStartedAfterRestaurantDetails(true);
        bottomSheetFragment.setListener(this);
        if (!bottomSheetFragment.isAdded()) {
            bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getClass().getSimpleName());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_payment);
        ButterKnife.bind(this);
        // The component must be built and injected before the presenter calls below.
        AppComponent appComponent = AppControlKt.appControl(FoodPaymentActivity.this).getAppComponent();
        DaggerFoodPaymentComponent.builder()
                .foodPaymentMvpModule(new FoodPaymentMvpModule(this))
                .appComponent(appComponent)
                .build()
                .injectPaymentActivity(this);

        paymentPresenter.setPersonalizationSource(personalizationSource);
        paymentPresenter.initSamsungPayHelper(getApplicationContext());

        // This local list is separate from the field of the same name, so the field is not set
        // during onCreate.
        ArrayList<String> hidePaymentMethods = null;
        if (getIntent() != null) {
            orderType = getIntent().getStringExtra("extra_order_type");
            categoryName = getIntent().getStringExtra("CATEGORY_NAME");
            cookingInstructions = getIntent().getStringExtra("ORDER_INSTRUCTIONS_LIST");
            deliveryInstructionsList = getIntent().getStringArrayListExtra("DELIVERY_INSTRUCTIONS_LIST");
            cartDetails = getIntent().getParcelableExtra("CART_DETAILS");
            // Defaults to -1 when the caller sent no delivery charges; the value goes unchanged to
            // the adapter and the cash-on-delivery screen.
            extraCharges = getIntent().getDoubleExtra("extra_delivery_charges", -1);
            promoId = getIntent().getStringExtra("OFFER_ID_KEY");
            promoDesc = getIntent().getStringExtra("promoDesc");
            cartId = getIntent().getStringExtra("CART_ID_KEY");
            recipientName = getIntent().getStringExtra("recipient_name");
            isRecipientChange = getIntent().getBooleanExtra("IS_RECEIPENT_CHANGED", false);
            recipientNumber = getIntent().getStringExtra("recipient_number");
            deliveryTip = getIntent().getIntExtra("delivery_tip_intent", 0);
            earnPoints = getIntent().getIntExtra("EARN_POINTS", 0);
            isFreeSubscriptionDelivery = getIntent().getBooleanExtra("IS_FREE_DELIVERY", false);
            // Cash on delivery is hidden when the caller asks for it or when the restaurant is
            // virtual.
            hideCODPayment = getIntent().getBooleanExtra("extra_hide_cod", false)
                    || getIntent().getBooleanExtra("is_virtual_restaurant", false);

            // The amount and restaurant id are taken only when the cart has a restaurant;
            // otherwise they stay 0 and null.
            if (cartDetails != null && cartDetails.getRestaurant() != null) {
                totalAEDAmount = cartDetails.getRestaurant().getGrandTotal();
                restaurantId = cartDetails.getRestaurant().getRestaurantId();
            }
            isVatable = getIntent().getBooleanExtra("extra_is_vatable", false);
            vatDesc = getIntent().getStringExtra("extra_vat_description");
            inlineItemCode = getIntent().getStringExtra("INLINE_ITEM_CODE");
            hidePaymentMethods = getIntent().getStringArrayListExtra("hide_payment_options");
            isEligibleBogo = getIntent().getBooleanExtra("EXTRA_IS_ELIGIBLE_BOGO", false);
            couponType = getIntent().getStringExtra("couponType");
            creditCard = getIntent().getParcelableExtra("EXTRA_CARD_DETAILS");
            // The click source is set, and passed to the presenter, only when the caller supplied
            // it.
            if (getIntent().hasExtra("MAMBA_CLICK_SOURCE")) {
                mambaClickSource = getIntent().getStringExtra("MAMBA_CLICK_SOURCE");
                paymentPresenter.setMambaClickSource(mambaClickSource);
            }
        }
        initUI();

        hidePaymentMethods = filterCODMethodIfRequired(hidePaymentMethods);
        // First payment-info load. The sixth argument is true here and false on the later reloads.
        paymentPresenter.loadPaymentInfo(orderType, restaurantId, isRecipientChange,
                hideCODPayment, hidePaymentMethods, true, couponType, mambaClickSource);

        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        logEvent("food_order_payment_screen", new Bundle());
    }

    /**
     * Logs the failure every time, but an empty message stops here, leaving the error text as it
     * was.
     */
    @Override
    public void onCreatePaymentFailure(String message) {
        logEvent("FD_payment_failure", new Bundle());

        if (TextUtils.isEmpty(message)) return;

        FenraNexHelper.logMambaPayment(mambaPaymentMethod != null
                        ? mambaPaymentMethod.getPaymentDescription() : null, !TextUtils.isEmpty(promoId),
                message, false, cartDetails.getTotalItems(), cartDetails.getTotalAmount());

        textviewErrorDescription.setText(message);
    }

    /**
     * Stores the reply for later steps. An amount-exceeded reply asks for verification and stops.
     * Otherwise a payment status of 1 proceeds, -1 fails, and any other value clears the error
     * state.
     */
    @Override
    public void onCreatePaymentSuccess(CreatePaymentResponse response) {
        createPaymentResponse = response;
        isSaveCardChecked = true;

        // The verification dialog opens only when none is open yet, so a resend or a wrong code
        // reuses the open dialog.
        if (response.getAmountExceeded() != null) {
            if (otpInputLayout == null && otpCodeDialog == null) {
                showRedeemWithPointsVerification(response.getAmountExceeded());
            }

            return;
        }

        // A reply without a message after the code was entered closes the verification dialog.
        if (response.getResponseMessage() == null && otpInputLayout != null && otpCodeDialog != null) {
            otpCodeDialog.dismiss();
        }

        if (response.getPaymentStatus() == 1) {
            // The wallet method (9) still has to run the in-app wallet payment for this amount and
            // transaction number before the order is done.
            if (subPaymentMethod.getPaymentMethodId() == 9) {
                paymentPresenter.makeInAppSamsungPayment(totalAEDAmount, response.getTransactionNo());
            } else {
                paymentSucceeded(response);
            }
        } else if (response.getPaymentStatus() == -1) {
            paymentFailed(response);
        } else {
            onMambaError(MambaError.NONE);
        }
    }

    /**
     * Keeps payment info's card list in step with cards added or removed in the sheet, so the next
     * sheet shows them.
     */
    @Override
    public void onCreditCardsUpdated(ArrayList<CreditCard> creditCardArrayList) {
        if (paymentInfoResponse != null) {
            paymentInfoResponse.setCreditCardsList(creditCardArrayList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (paymentPresenter != null) paymentPresenter.dispose();
    }

    @Override
    public void onGetCartSummaryFailure(String message) {

    }

    /**
     * After a promo is removed, the new grand total and earn points replace the old ones, and
     * payment info is reloaded so amounts and subtitles match.
     */
    @Override
    public void onGetCartSummarySuccess(CartSummaryResponse response) {
        cartDetails.getRestaurant().setGrandTotal(response.getGrandTotal());
        totalAEDAmount = response.getGrandTotal();
        earnPoints = response.getTotalPoints();

        hidePaymentMethods = filterCODMethodIfRequired(hidePaymentMethods);
        paymentPresenter.loadPaymentInfo(orderType, restaurantId, isRecipientChange,
                hideCODPayment, hidePaymentMethods, false, couponType, mambaClickSource);
    }

    @Override
    public void onGetPaymentInfoFailure(String message) {

    }

    /**
     * Shows the footer, the VAT note and the cash-back offers, computes points, then prepares each
     * method group before building the adapter.
     */
    @Override
    public void onGetPaymentInfoSuccess(PaymentInfoResponse response) {
        footerView.setVisibility(View.VISIBLE);
        paymentInfoResponse = response;
        handleVirtualRestaurantVat(isVatable, vatDesc);
        loadCashBackOfferView(response.getCashBackOffers());

        // Without ranges, totalPoints keeps its previous value, 0 on first load, and the label
        // below shows it.
        if (response.getPaymentRanges() != null) {
            totalPoints = PointsCalculator.calculatePointsValue(totalAEDAmount,
                    response.getPaymentRanges(), response.getOverlapSlabs(), true);
        }

        // The label reads amount, currency, "or", points rounded up, and the points unit, each
        // taken from resources.
        tvTotalAmount.setText(String.format("%s %s %s %s %s", ValidationHelper.formatTwoDecimals(totalAEDAmount),
                getString(R.string.aed), getString(R.string.or), (int) Math.ceil(totalPoints), getString(R.string.pts)));

        List<MambaPaymentMethod> paymentMethods = response.getPaymentMethods();
        if (paymentMethods != null && !paymentMethods.isEmpty()) {
            for (int i = 0; i < paymentMethods.size(); i++) {
                if (paymentMethods.get(i) != null) {

                    // tag for getting last used credit card and add it in the list

                    if (paymentMethods.get(i).getPaymentType() != null &&
                            paymentMethods.get(i).getPaymentType().equalsIgnoreCase("online")) {
                        paymentMethods.get(i).setPaymentDescription(getString(R.string.once_you_complete_the_first_payment));
                        SubPaymentMethod subPaymentMethod = response.getUsedCardSubPaymentMethod();
                        if (subPaymentMethod != null) {
                            if (SharedPreferencesManager.getInstance().isLastUsedCreditCardDisplayEnabled()) {
                                paymentMethods.get(i).getPaymentMethod().add(0, subPaymentMethod);
                            }
                        }
                    }

                    // Each sub-method is checked by id. Removals are only collected here and
                    // applied after the loop, so the indexes stay valid while iterating.
                    if (paymentMethods.get(i).getPaymentMethod() != null && !paymentMethods.get(i).getPaymentMethod().isEmpty()) {
                        ArrayList<Integer> itemsToRemove = new ArrayList<>();

                        for (int j = 0; j < paymentMethods.get(i).getPaymentMethod().size(); j++) {
                            if (paymentMethods.get(i).getPaymentMethod().get(j) != null) {
                                switch (paymentMethods.get(i).getPaymentMethod().get(j).getPaymentMethodId()) {
                                    case 1:
                                        // With no available points, the points method stays listed
                                        // but disabled with an error. The subtitle always shows
                                        // the balance, and the unit is added only when the balance
                                        // is positive.
                                        if (response.getUserAvailablePoints() <= 0) {

                                            paymentMethods.get(i).getPaymentMethod().get(j).
                                                    setErrorMessage(getString(R.string.use_different_payment_method));

                                            paymentMethods.get(i).getPaymentMethod().get(j).setEnabled(false);
                                        }
                                        paymentMethods.get(i).getPaymentMethod().get(j).
                                                setSubTitle(String.format("%s: %s %s", getString(R.string.availablePoints),
                                                ValidationHelper.formatNumber(response.getUserAvailablePoints()),
                                                response.getUserAvailablePoints() > 0 ? getString(R.string.pts).toUpperCase() : ""));
                                        break;
                                    // Method 5 is not listed itself; it turns on the
                                    // partial-payment path for the points method.
                                    case 5:
                                        itemsToRemove.add(j);
                                        partialPaymentEnabled = true;
                                        break;
                                    // Card entries show the points to earn when positive. A card
                                    // passed in by the caller overwrites the entry's id, title and
                                    // icon, so paying goes straight to that card.
                                    case -1:
                                    case 2:
                                        if (earnPoints > 0) {
                                            paymentMethods.get(i).getPaymentMethod().get(j).
                                                    setSubTitle(getString(R.string.earn_x_point, earnPoints));
                                        }

                                        // set card details only if user has selected previously
                                        if (creditCard != null) {
                                            paymentMethods.get(i).getPaymentMethod().get(j).setCreditCartId(creditCard.getId());
                                            paymentMethods.get(i).getPaymentMethod().get(j).setTitle(creditCard.getDescription());
                                            paymentMethods.get(i).getPaymentMethod().get(j).setIconUrl(creditCard.getCardImg());
                                        }

                                        break;
                                    // Method 8 is always removed from the list.
                                    case 8:
                                        itemsToRemove.add(j);
                                        break;
                                    // The wallet method is removed when the presenter reports the
                                    // device does not support it.
                                    case 9:
                                        if (!paymentPresenter.isSamsungPaySupported()) {
                                            itemsToRemove.add(j);
                                        }
                                        break;
                                    // Vouchers are listed only when the offer count is positive;
                                    // the subtitle uses the plural form for the number of active
                                    // vouchers, or is left as is when that list is null.
                                    case 10:
                                        if (response.getMambaOfferConut() > 0) {
                                            if (response.getMambaActiveOffers() != null) {
                                                paymentMethods.get(i).getPaymentMethod().get(j).setSubTitle(getResources()
                                                        .getQuantityString(R.plurals.active_voucher,
                                                                response.getMambaActiveOffers().size(), response.getMambaActiveOffers().size()));
                                            }
                                        } else {
                                            itemsToRemove.add(j);
                                        }
                                        break;
                                }
                            }
                        }

                        if (itemsToRemove.size() > 0) {
                            paymentMethods.get(i).setPaymentMethod(removeIndexes(paymentMethods.get(i).getPaymentMethod(), itemsToRemove));
                        }
                    }
                }
            }
            // The adapter is built only when there are methods; otherwise the list keeps any
            // earlier adapter.
            PaymentTypesAdapter paymentTypesAdapter = new PaymentTypesAdapter(this,
                    this, paymentMethods, extraCharges, promoDesc, "BIN".equalsIgnoreCase(couponType));
            paymentMethodsRecyclerView.setAdapter(paymentTypesAdapter);
        }

        // The eligibility toast appears on the first load that reaches here, and not again.
        if (isEligibleBogo && !bogoToastShown) {
            bogoToastShown = true;
            showBOGOToast();
        }
    }

    @Override
    public void onLifeTimeSubscriptionFailed(String errorMessage) {
        // Passes the failure to the base activity together with this order's restaurant and type.
        onLifeTimeSubsFailed(errorMessage, restaurantId, orderType);
    }

    @Override
    protected void onMambaRetryClick() {
        // Retrying from the error view closes this screen, which is why the error button is
        // labelled to return to the cart.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home button finishes without setting the result extras that system back
        // returns.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Stores the chosen method for later steps, then routes by sub-method id. Ids not listed in
     * the switch do nothing.
     */
    @Override
    public void onPaymentTypeClick(MambaPaymentMethod mambaPaymentMethod, SubPaymentMethod subPaymentMethod) {
        this.mambaPaymentMethod = mambaPaymentMethod;
        this.subPaymentMethod = subPaymentMethod;

        switch (subPaymentMethod.getPaymentMethodId()) {
            case -1:
                AdjustHelper.trackEvent("gyf028");
                getCreditCardAndCreatePayment(subPaymentMethod);
                break;
            case 1:
                if (partialPaymentEnabled) {
                    openFoodPartialPaymentActivity();
                } else {
                    showConfirmationDialog();
                }
                break;
            case 2:
                // A sub-method that already carries a card id pays with that card. Otherwise the
                // chosen card and recurring flag are cleared, and the card sheet opens.
                if (subPaymentMethod.getCreditCartId() != 0) {
                    getCreditCardAndCreatePayment(subPaymentMethod);
                } else {
                    creditCard = null;
                    isRecurring = false;
                    openSelectCardBottomSheet();
                }
                break;
            case 3:
            case 4:
                showConfirmationDialog();
                break;
            // Cash on delivery is first validated with the server; onValidateOrderSuccess or
            // onValidateOrderFailure continues from there.
            case 7:
                ValidateOrderRequest request = new ValidateOrderRequest();
                request.setRestaurantId(restaurantId);
                request.setPaymentMethod("cashOnDelivery");
                paymentPresenter.validateOrder(request);
                break;
            case 9:
                // The flag makes onSamsungPayStatusUpdate continue to payment once the status
                // arrives.
                selectSPayMethodAfterStatusCheck = true;
                paymentPresenter.checkSamsungPayStatus();
                break;
            case 10:
                // The voucher screen gets the undiscounted grand total, the current voucher and
                // the order state, and its result returns under request code 2331.
                Intent intent = new Intent(this, CashVouchersActivity.class);
                intent.putExtra("RESTAURANT_ID", restaurantId);
                intent.putExtra("TOTAL_AED", cartDetails.getRestaurant().getGrandTotal());
                intent.putExtra("OFFER_ID_KEY", promoId);
                intent.putExtra("INLINE_ITEM_CODE", inlineItemCode);
                intent.putExtra("CART_DETAILS", cartDetails);
                intent.putExtra("ORDER_INSTRUCTIONS_LIST", cookingInstructions);
                intent.putExtra("DELIVERY_INSTRUCTIONS_LIST", deliveryInstructionsList);
                intent.putExtra("extra_order_type", orderType);
                if (paymentInfoResponse.getMambaActiveOffers() != null) {
                    intent.putExtra("VouchersList", paymentInfoResponse.getMambaActiveOffers());
                }
                intent.putExtra("voucher", selectedCashVoucher);
                intent.putExtra("recipient_name", recipientName);
                intent.putExtra("recipient_number", recipientNumber);
                intent.putExtra("MAMBA_PAYMENT_METHOD", mambaPaymentMethod);
                intent.putExtra("IS_FREE_DELIVERY", isFreeSubscriptionDelivery);
                intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
                intent.putExtra("MAMBA_CLICK_SOURCE", mambaClickSource);
                startActivityForResult(intent, 2331);
                break;
        }
    }

    @Override
    public void onPositive(Dialog dialog, View view, String eventType) {
        super.onPositive(dialog, view, eventType);
        // Only the verification dialog is handled. Its dialog, input layout and typed code are
        // stored, the old error is cleared, and the payment is sent again with the code.
        if ("REDEEM_VERIFY_DIALOG".equalsIgnoreCase(eventType)) {
            this.otpCodeDialog = dialog;
            EditText editTextPromoCode = dialog.findViewById(R.id.promoCode);
            otpInputLayout = dialog.findViewById(R.id.inputLayout);
            otp = editTextPromoCode.getText().toString();
            otpInputLayout.setError(null);
            createPayment();
        }
    }

    @Override
    public void onRemoveCashVoucherClick() {
        // Dropping the voucher restores the full grand total through updateCashVoucher.
        selectedCashVoucher = null;
        updateCashVoucher();
    }

    @Override
    public void onRemovePromoClick() {
        // Removing the promo also drops the coupon type and the card tied to it, then asks for a
        // new cart summary with the recalculated total.
        couponType = null;
        creditCard = null;
        promoId = null;
        paymentPresenter.getCartSummary(orderType, restaurantId);
    }

    @Override
    public void onResend(Dialog dialog, View view, String eventType) {
        super.onResend(dialog, view, eventType);
        // Keeps the open dialog and sends the payment again without a code. Because otpCodeDialog
        // is set, the amount-exceeded reply does not open a second dialog.
        this.otpCodeDialog = dialog;
        this.otp = null;

        createPayment();
    }

    @Override
    public void onReviewClick() {

    }

    @Override
    public void onSPayGeneralFailure(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onSamsungPayStatusUpdate(boolean success, int status, Bundle bundle) {
        // Acts only after a wallet tap. On success the flag is cleared, and the code either pays
        // or asks the presenter to prompt the user to make the wallet ready. On failure the flag
        // stays set and the status message is shown.
        if (selectSPayMethodAfterStatusCheck) {
            if (success) {
                selectSPayMethodAfterStatusCheck = false;
                if (paymentPresenter.isSamsungPayReady()) {
                    createPayment();
                } else {
                    paymentPresenter.actionRequiredToMakeSPayReady();
                }
            } else {
                showErrorDialog(SamsungPayHelper.Companion.getOnFailStatusMessage(status, bundle));
            }
        }
    }

    @Override
    public void onSamsungPaymentFailure(String message) {
        // Shows the payment error with the message and logs the failure.
        onMambaError(MambaError.PAYMENT);
        textviewErrorDescription.setText(message);
        FenraNexHelper.logMambaPayment(mambaPaymentMethod != null
                        ? mambaPaymentMethod.getPaymentDescription() : null, !TextUtils.isEmpty(promoId),
                message, false, cartDetails.getTotalItems(), cartDetails.getTotalAmount());
    }

    @Override
    public void onSamsungPaymentUpdate(SPayCustomSheetResult result) {
        // With wallet credentials, the earlier request gets the transaction number and EPG order
        // id from the last create-payment reply plus the payload, and is sent as a wallet payment.
        // This needs createPayment to have run first.
        if (result.getPaymentCredentialJson() != null) {
            createPaymentRequest.setTransactionId(createPaymentResponse.getTransactionNo());
            createPaymentRequest.setEpgOrderId(createPaymentResponse.getEpgOrderId());
            createPaymentRequest.setWalletPayload(result.getPaymentCredentialJson());
            createPaymentRequest.setMambaClickSource(mambaClickSource);
            paymentPresenter.walletPayment(createPaymentRequest);
        }
    }

    @Override
    public void onValidateOrderFailure(String msg, String code) {
        // Code "2" shows the order-limit sheet and code "3" the cash-on-delivery limit sheet. Any
        // other code shows an error dialog with an empty message.
        if (("2").equals(code)) {
            displayMessageBottomSheet(getApplicationContext().getString(R.string.order_limit_reach_title), getApplicationContext().getString(R.string.order_limit_reach_message));
        } else if ("3".equals(code)) {
            displayMessageBottomSheet(getApplicationContext().getString(R.string.cash_on_delivery_reach_title), getApplicationContext().getString(R.string.cash_on_delivery_reach_message));
        } else {
            showErrorDialog("");
        }
    }

    @Override
    public void onValidateOrderSuccess(ValidateOrderResponse response) {
        // Only a valid cart opens the cash-on-delivery screen.
        if (response.isCartValid()) {
            openCODActivity();
        } else {
            showErrorDialog(getString(R.string.oopsSomethingWentWrong));
        }
    }

    @Override
    public void onWalletPaymentFailure(String title, String description) {
        // An empty description stops after logging the failure event, so the error view is not
        // shown.
        logEvent("FD_payment_failure", new Bundle());

        if (TextUtils.isEmpty(description)) return;

        FenraNexHelper.logMambaPayment(mambaPaymentMethod != null
                        ? mambaPaymentMethod.getPaymentDescription() : null,
                !TextUtils.isEmpty(promoId), description, false, cartDetails.getTotalItems(),
                cartDetails.getTotalAmount());
        onMambaError(MambaError.PAYMENT);

        textviewErrorDescription.setText(description);
        // The title replaces the default error title only when not blank.
        if (!StringUtil.isBlank(title)) {
            textViewErrorTitle.setText(title);
        }
    }

    @Override
    public void onWalletPaymentSuccess(CreatePaymentResponse response) {
        // Uses the same status rules as onCreatePaymentSuccess: 1 succeeds, -1 fails, anything
        // else clears the error state.
        createPaymentResponse = response;

        if (response.getPaymentStatus() == 1) {
            paymentSucceeded(response);
        } else if (response.getPaymentStatus() == -1) {
            paymentFailed(response);
        } else {
            onMambaError(MambaError.NONE);
        }
    }

    /**
     * Called by the card sheet and by getCreditCardAndCreatePayment. It stores the save-card
     * choice and the card, closes the sheet if one was created, and pays at once.
     */
    @Override
    public void selectCreditCard(CreditCard creditCard, int position, boolean isChecked) {
        isSaveCardChecked = isChecked;

        if (selectCardBottomFragment != null) {
            selectCardBottomFragment.dismissAllowingStateLoss();
        }

        this.creditCard = creditCard;

        // trackEvent
        AdjustHelper.trackEvent("gyf028");
        createPayment();
    }

    @Override
    public void showDialogActivateSamsungPay() {
        // Continue asks the presenter to activate the wallet, and Cancel just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.samsung_pay_activate);
        builder.setPositiveButton(R.string.continueS,
                (dialog, which) -> paymentPresenter.activateSamsungPay());
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
        });
        builder.create().show();
    }

    @Override
    public void showDialogUpdateSamsungPay() {
        // Continue asks the presenter to update the wallet, and Cancel just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.samsung_pay_update);
        builder.setPositiveButton(R.string.continueS,
                (dialog, which) -> paymentPresenter.updateSamsungPay());
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
        });
        builder.create().show();
    }

    /**
     * Used for orders completed without a redirect. The order id goes under "order_number" and the
     * order number under "extra_order_num", unlike the boolean overload, which puts the order
     * number under "order_number".
     */
    private void openFoodPaymentSummary(String orderId, String orderNumber) {
        Intent intent  = new Intent(this, OrderTrackingV2Activity.class);
        intent.putExtra("order_number", orderId);
        intent.putExtra("extra_order_num", orderNumber);
        intent.putExtra("is_coming_from_payment", true);
        intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);

        startActivity(intent);
    }
}
