/*
 * Shows a list of cash vouchers for a food order, then either returns the chosen voucher to the
 * caller or, when that voucher's remaining balance covers the whole total, pays for the order with
 * it here. onCreate reads the order details from the launching Intent and injects the presenter.
 * It then fills the list from a voucher list passed in the Intent, or asks the presenter for
 * VOUCHER promotions. Picking a covering voucher sets a one-shot flag, and the next adapter
 * refresh opens a confirmation sheet. onPlaceOrderClick builds the payment request, and the
 * presenter's payment callbacks lead either to order tracking or to a failure dialog.
 */
package ae.quavivik.smiles.mamba.payment;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.adjust.AdjustHelper;
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper;
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer;
import ae.quavivik.smiles.core.models.mamba.cart.CartDetails;
import ae.quavivik.smiles.core.models.mamba.promocode.ApplyPromoCodeResponse;
import ae.quavivik.smiles.core.models.mamba.promocode.PromoVoucher;
import ae.quavivik.smiles.core.models.mamba.promocode.RestaurantPromoResponse;
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest;
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse;
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentItem;
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentOption;
import ae.quavivik.smiles.core.models.payment.paymentinfo.MambaPaymentMethod;
import ae.quavivik.smiles.customviews.ClearableEditText;
import ae.quavivik.smiles.customviews.CustomDialogModel;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.foodorder.ordertrackingv2.OrderTrackingV2Activity;
import ae.quavivik.smiles.interfaces.ApplyOrCopyCodeTextListener;
import ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.VoucherActivity;
import ae.quavivik.smiles.mamba.MambaBaseActivity;
import ae.quavivik.smiles.mamba.restaurantdetails.adapters.RestaurantOfferListAdapter;
import ae.quavivik.smiles.mamba.restaurantdetails.di.component.DaggerRestaurantOfferSheetComponent;
import ae.quavivik.smiles.mamba.restaurantdetails.di.component.RestaurantOfferSheetComponent;
import ae.quavivik.smiles.mamba.restaurantdetails.di.module.RestaurantOfferMvpModule;
import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantOfferContract$View;
import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantOfferPresenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The presenter, the voucher list adapter and the cover-total sheet all call back into this one
 * instance through the three interfaces it implements.
 */
public final class CashVouchersActivity extends MambaBaseActivity implements RestaurantOfferContract$View, ApplyOrCopyCodeTextListener, CashVoucherCoverTotalBottomSheet.OnProceedPaymentClick {

    /**
     * ButterKnife.bind in onCreate fills these fields. Several of them belong to promo-code, tab
     * and offer features that initUI hides on this screen.
     */
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.view_top_border)
    View viewTopBorder;

    @BindView(R.id.text_view_offer_and_voucher)
    TextView textViewOfferAndVoucher;

    @BindView(R.id.et_enter_promo_code)
    ClearableEditText etEnterPromoCode;

    @BindView(R.id.tv_promo_code_error)
    TextView tvPromoCodeError;

    @BindView(R.id.divider1)
    View divider1;

    @BindView(R.id.card_view_smiles_offer)
    CardView cardViewSmilesOffer;

    @BindView(R.id.image_view_smiles_offer)
    ImageView imageViewSmilesOffer;

    @BindView(R.id.text_view_subscribe_to_smiles_title)
    TextView textViewSubscribeToSmilesTitle;

    @BindView(R.id.text_view_subscribe_to_smiles_desc)
    TextView textViewSubscribeToSmilesDesc;

    @BindView(R.id.divider2)
    View divider2;

    @BindView(R.id.view_offer_bg)
    View viewOfferBg;

    @BindView(R.id.view_bogo)
    TextView viewVogo;

    @BindView(R.id.imageview_cancel_offer)
    ImageView imageviewCancelOffer;

    @BindView(R.id.categories_tabs)
    TabLayout categoriesTabs;

    @BindView(R.id.viewpager_offers)
    ViewPager2 viewpagerOffers;

    @BindView(R.id.group_bogo)
    Group groupBogo;

    @BindView(R.id.textView_apply_promo_code)
    TextView textViewApplyPromoCode;

    @BindView(R.id.recyclerview_offer)
    RecyclerView recyclerviewOffer;


    /**
     * Set by injectCashVouchersActivity in onCreate and null before it, so every presenter call
     * must come after injection.
     */
    @Inject
    RestaurantOfferPresenter restaurantOfferPresenter;

    private ArrayList<String> deliveryInstructionsList;
    private String mambaClickSource;
    private MambaPaymentMethod mambaPaymentMethod;
    private String recipientName;
    private String recipientNumber;
    /**
     * One-shot flag. onApplyOrCopyCodeClick sets it for a covering voucher, and the adapter
     * observer reads it and clears it on the next onChanged.
     */
    private boolean openConfirmationMessage;
    /**
     * Starts as the Intent's "voucher" extra. It is either returned as the result or its code is
     * sent as the payment voucher.
     */
    private PromoVoucher selectedCashVoucher;


    private String restaurantId;
    private CartDetails cartDetails;
    private String promoId;
    /**
     * Order total from TOTAL_AED, defaulting to 0.0. It is compared with a voucher's remaining
     * balance and sent as the voucher dirham value.
     */
    private double totalAmount;
    /**
     * The empty default is overwritten in onCreate by the ORDER_INSTRUCTIONS_LIST extra, which is
     * null when that extra is absent.
     */
    private String cookingInstructions = "";
    /**
     * Affects the request only when orderType is DELIVERY.
     */
    private boolean isFreeSubscriptionDelivery = false;
    /**
     * Replaced with a new instance on every setData call.
     */
    RestaurantOfferListAdapter restaurantOfferListAdapter;
    private String orderType;


    /**
     * The component is built first, but the presenter exists only after
     * injectCashVouchersActivity. That is why setPersonalizationSource and getPromotions come
     * after it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_sheet_restuarant_offer);
        ButterKnife.bind(this);

        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        RestaurantOfferSheetComponent restaurantOfferSheetComponent = DaggerRestaurantOfferSheetComponent.builder().restaurantOfferMvpModule(new RestaurantOfferMvpModule(CashVouchersActivity.this)).appComponent(appComponent).build();
        restaurantId = getIntent().getStringExtra("RESTAURANT_ID");
        totalAmount = getIntent().getDoubleExtra("TOTAL_AED", 0.0);
        selectedCashVoucher = getIntent().getParcelableExtra("voucher");
        if (getIntent().hasExtra("MAMBA_CLICK_SOURCE")) {
            mambaClickSource = getIntent().getStringExtra("MAMBA_CLICK_SOURCE");
        }
        restaurantOfferSheetComponent.injectCashVouchersActivity(CashVouchersActivity.this);
        restaurantOfferPresenter.setPersonalizationSource(personalizationSource);

        promoId = getIntent().getStringExtra("OFFER_ID_KEY");
        orderType = getIntent().getStringExtra("extra_order_type");
        cookingInstructions = getIntent().getStringExtra("ORDER_INSTRUCTIONS_LIST");
        deliveryInstructionsList = getIntent().getStringArrayListExtra("DELIVERY_INSTRUCTIONS_LIST");
        cartDetails = getIntent().getParcelableExtra("CART_DETAILS");
        recipientName = getIntent().getStringExtra("recipient_name");
        recipientNumber = getIntent().getStringExtra("recipient_number");
        mambaPaymentMethod = getIntent().getParcelableExtra("MAMBA_PAYMENT_METHOD");
        isFreeSubscriptionDelivery = getIntent().getBooleanExtra("IS_FREE_DELIVERY", false);

        // A passed-in list skips the network request. Otherwise the presenter loads this
        // restaurant's VOUCHER promotions for the order type and answers through
        // onRestaurantOfferSuccess.
        if (getIntent().hasExtra("VouchersList")) {
            setData(getIntent().getParcelableArrayListExtra("VouchersList"));

        } else {
            restaurantOfferPresenter.getPromotions(restaurantId, "VOUCHER", orderType);
        }
        initUI();

    }

    /**
     * Reduces the layout to a plain voucher list: only the app bar and the recycler view stay
     * visible. The promo-code field is shown and then hidden again, so it ends up GONE.
     */
    private void initUI() {
        initToolBar();
        setNewBackArrow();
        // The error button comes from the base class and is null-checked before its text is
        // changed to return-to-cart.
        if (buttonMambaError != null) {
            buttonMambaError.setText(R.string.return_to_cart);
        }
        etEnterPromoCode.setVisibility(View.VISIBLE);
        appBarLayout.setVisibility(View.VISIBLE);
        tvPromoCodeError.setVisibility(View.GONE);
        recyclerviewOffer.setVisibility(View.VISIBLE);
        textViewApplyPromoCode.setVisibility(View.GONE);
        viewpagerOffers.setVisibility(View.GONE);
        categoriesTabs.setVisibility(View.GONE);
        viewTopBorder.setVisibility(View.GONE);
        textViewOfferAndVoucher.setVisibility(View.GONE);
        etEnterPromoCode.setVisibility(View.GONE);
        divider1.setVisibility(View.GONE);

    }


    @Override
    public String getGenericErrorMessage() {
        return getString(R.string.oopsSomethingWentWrong);
    }

    @Override
    public void disableSwipeRefresh() {
        throw new NullPointerException();
    }

    @Override
    public void loadSwipeRefresh() {
        throw new NullPointerException();
    }

    @Override
    public void cancelSwipeRefresh() {
        throw new NullPointerException();
    }

    /**
     * Sends the same VOUCHER promotions request as onCreate, even when the list first came from
     * the Intent.
     */
    @Override
    protected void onMambaRetryClick() {
        restaurantOfferPresenter.getPromotions(restaurantId, "VOUCHER", orderType);
    }

    /**
     * Disposes the presenter before the base logout; the null check lets this run before injection
     * has happened.
     */
    @Override
    public void logOut() {
        if (restaurantOfferPresenter != null)
            restaurantOfferPresenter.dispose();
        logout();
    }

    /**
     * Only the first offer's vouchers are shown. An empty offers list shows an empty voucher
     * list.
     */
    @Override
    public void onRestaurantOfferSuccess(RestaurantPromoResponse restaurantPromoResponse) {

        // The BOGO group is hidden before the list is filled, for both the empty and the non-empty
        // result.
        groupBogo.setVisibility(View.GONE);
        if (restaurantPromoResponse.getOffers().isEmpty()) {
            setData(new ArrayList<>());
            return;
        }
        setData(restaurantPromoResponse.getOffers().get(0).getPromoVouchers());


    }

    /**
     * Builds a fresh adapter, marks the currently selected voucher and turns on voucher code
     * display. The observer fires on notifyDataSetChanged from onApplyOrCopyCodeClick,
     * onRemoveCashVoucher and onRemoveClick. It opens the sheet only while openConfirmationMessage
     * is set.
     */
    private void setData(ArrayList<PromoVoucher> arrayList) {
        restaurantOfferListAdapter = new RestaurantOfferListAdapter(this, arrayList, true, this);
        restaurantOfferListAdapter.setSelectedCashVoucher(selectedCashVoucher);
        restaurantOfferListAdapter.setShowVoucherCode();
        recyclerviewOffer.setAdapter(restaurantOfferListAdapter);
        restaurantOfferListAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Ask for confirmation once when the selected voucher covers the whole total
                if (openConfirmationMessage) {
                    CashVoucherCoverTotalBottomSheet bottomSheet = CashVoucherCoverTotalBottomSheet.newInstance();
                    if (!bottomSheet.isAdded()) {
                        // Skips showing the sheet's fragment while the activity is finishing or
                        // already destroyed.
                        if (!isDestroyed() && !isFinishing()) {
                            bottomSheet.show(getSupportFragmentManager(), CashVoucherCoverTotalBottomSheet.class.getSimpleName());
                        }
                    }
                }
                // Cleared on every change, whether or not the sheet was shown, so later refreshes
                // from removals do not reopen it.
                openConfirmationMessage = false;

            }
        });


    }

    @Override
    public void onRestaurantOfferFailure(String message) {
    }

    /**
     * Opens the voucher detail screen with one-item id and code lists and index 0. A null voucher
     * still opens it, with empty lists.
     */
    @Override
    public void onCashVoucherViewDetailClick(PromoVoucher promoVoucher) {
        Intent intent = new Intent(this, VoucherActivity.class);
        ArrayList<String> voucherList = new ArrayList<>();
        ArrayList<String> voucherCodesList = new ArrayList<>();
        if (promoVoucher != null) {
            voucherList.add(promoVoucher.getVoucherId());
            voucherCodesList.add(promoVoucher.getVoucherCode());
        }
        intent.putExtra("payment_from_food", true);
        intent.putStringArrayListExtra("VOUCHER_IDS_LIST_KEY", voucherList);
        intent.putStringArrayListExtra("VOUCHER_CODES_LIST_KEY", voucherCodesList);
        intent.putExtra("SELECTED_VOUCHER_INDEX_KEY", 0);
        intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
        startActivity(intent);
    }

    /**
     * Clears only the field; the adapter keeps its own selection until setSelectedCashVoucher is
     * called again.
     */
    @Override
    public void onRemoveCashVoucher() {
        selectedCashVoucher = null;
        restaurantOfferListAdapter.notifyDataSetChanged();
    }

    /**
     * Status 1 means paid and goes to order tracking with the returned order id. Status -1 passes
     * an empty id, which makes openFoodPaymentSummary show the failure dialog. Any other status
     * shows the generic error.
     */
    @Override
    public void onCreatePaymentSuccess(CreatePaymentResponse response) {

        if (response.getPaymentStatus() == 1) {
            logEvent("FD_payment_successful", new Bundle());
            // The promo flag is true whenever promoId is non-empty. The method description is null
            // when no payment method was passed.
            FenraNexHelper.logMambaPayment(mambaPaymentMethod != null ? mambaPaymentMethod.getPaymentDescription() : null, !TextUtils.isEmpty(promoId), "", response.getPaymentStatus() == 1, cartDetails.getTotalItems(), cartDetails.getTotalAmount());
            openFoodPaymentSummary(response.getOrderId());
        } else if (response.getPaymentStatus() == -1) {
            logEvent("FD_payment_failure", new Bundle());
            FenraNexHelper.logMambaPayment(mambaPaymentMethod != null ? mambaPaymentMethod.getPaymentDescription() : null, !TextUtils.isEmpty(promoId), "", response.getPaymentStatus() == 1, cartDetails.getTotalItems(), cartDetails.getTotalAmount());
            openFoodPaymentSummary("");
        } else {
            showErrorDialog(getGenericErrorMessage());
        }




    }

    @Override
    public void onCreatePaymentFailure(String message) {
        logEvent("FD_payment_failure", new Bundle());
        // The presenter has already shown the error layout; its description takes the message.
        if (!TextUtils.isEmpty(message)) textviewErrorDescription.setText(message);
    }

    /**
     * A null or empty order id counts as failure and shows a one-button error dialog instead of
     * navigating.
     */
    private void openFoodPaymentSummary(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            CustomDialogModel customDialogModel = new CustomDialogModel(this);
            customDialogModel.hideTitle();
            customDialogModel.setMessage(getString(R.string.paymentFailed));
            customDialogModel.setHideNegativeButton(true);
            customDialogModel.setType("INTRO_ERROR_DIALOG");
            customDialogModel.show();
        } else {
            Intent intent = new Intent(this, OrderTrackingV2Activity.class);
            intent.putExtra("order_number", orderId);
            intent.putExtra("is_coming_from_payment", true);
            intent.putExtra("RECOMMENDATION_MODEL_EVENT", personalizationSource);
            startActivity(intent);
        }
    }

    @Override
    public void onLifeTimeSubscriptionFailed(String mesage) {
        onLifeTimeSubsFailed(mesage, restaurantId, orderType);
    }

    /**
     * Example: with totalAmount 45.0, a voucher with 50.0 remaining sets the flag and refreshes
     * the list, which opens the confirmation sheet. A voucher with 30.0 remaining is returned as
     * the "voucher" extra with RESULT_OK, and the screen closes. An equal balance counts as
     * covering.
     */
    @Override
    public void onApplyOrCopyCodeClick(PromoVoucher promoVoucher) {


        // The field is updated before either branch, so onPlaceOrderClick later uses this
        // voucher's code.
        selectedCashVoucher = promoVoucher;
        if (promoVoucher.getVoucherRemainingBal() >= totalAmount) {
            openConfirmationMessage = true;
            restaurantOfferListAdapter.setSelectedCashVoucher(selectedCashVoucher);
            restaurantOfferListAdapter.notifyDataSetChanged();
        } else {
            Intent intent = new Intent();
            intent.putExtra("voucher", selectedCashVoucher);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }


    }

    /**
     * The toolbar home button goes through the back dispatcher, and super still runs; its return
     * value is passed on.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                this.getOnBackPressedDispatcher().onBackPressed();
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a cashVoucher payment for the whole order and sends it through the presenter. The
     * result arrives in onCreatePaymentSuccess or onCreatePaymentFailure.
     */
    @Override
    public void onPlaceOrderClick() {

        // Returns early when the base class reports a repeated click, so only one payment request
        // is sent per burst of taps.
        if (preventMultiClick()) {
            return;
        }
        AdjustHelper.trackEvent("gyf028");
        CreatePaymentRequest request = new CreatePaymentRequest();
        request.setRecurring(false);
        SelectedPaymentOption paymentOption = new SelectedPaymentOption();
        // Free delivery is set only when the order type equals DELIVERY, ignoring case, and the
        // IS_FREE_DELIVERY extra was true.
        paymentOption.setFreeDelivery(orderType.equalsIgnoreCase("DELIVERY") && isFreeSubscriptionDelivery);
        // Language and MSISDN are set only when stored and non-empty; otherwise the request leaves
        // them unset.
        if (SharedPreferencesManager.getInstance().getAppLanguage() != null && !SharedPreferencesManager.getInstance().getAppLanguage().isEmpty()) {
            request.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
        }
        if (SharedPreferencesManager.getInstance().getMsisdn() != null && !SharedPreferencesManager.getInstance().getMsisdn().isEmpty()) {
            request.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        }
        if (!TextUtils.isEmpty(promoId)) {
            request.setPromoCode(promoId);
        }
        request.setOtp(null);
        request.setMambaClickSource(mambaClickSource);
        SelectedPaymentItem paymentItem = new SelectedPaymentItem();
        paymentItem.setSelectedItem("foodPlatform");
        paymentItem.setOrderType(orderType);
        request.setSelectedPaymentItem(paymentItem);

        // The voucher code is omitted when no voucher is selected.
        paymentOption.setPaymentType("cashVoucher");
        if (selectedCashVoucher != null) {
            paymentOption.setCashVoucherCode(selectedCashVoucher.getVoucherCode());
        }
        // The dirham value is always the full order total as text; for example, 45.0 is sent as
        // "45.0".
        paymentOption.setCashVoucherDirhamValue(String.valueOf(totalAmount));
        request.setSelectedPaymentItem(paymentItem);
        request.setSelectedPaymentOption(paymentOption);
        request.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
        // Address, delivery instructions and recipient are added only when present. The recipient
        // needs both a name and a number.
        if (cartDetails.getLoyaltyAddress() != null) {
            request.setAddressId(cartDetails.getLoyaltyAddress().getAddressId());
        }
        request.setRestaurantId(restaurantId);
        request.setOrderInstructionList(cookingInstructions);
        if (deliveryInstructionsList != null && deliveryInstructionsList.size() > 0) {
            request.setDeliveryInstructionList(deliveryInstructionsList);
        }
        if (!TextUtils.isEmpty(recipientName) && !TextUtils.isEmpty(recipientNumber)) {
            request.setRecipientName(recipientName);
            request.setRecipientNumber(recipientNumber);
        }
        logEvent("FD_createPayment", new Bundle());
        restaurantOfferPresenter.createPayment(request);


    }


    /**
     * Returns the applied promo id to the caller as OFFER_ID_KEY and closes the screen.
     */
    @Override
    public void onApplyPromoCodeSuccess(ApplyPromoCodeResponse applyPromoCodeResponse) {
        Intent intent = new Intent();
        intent.putExtra("OFFER_ID_KEY", applyPromoCodeResponse.getPromoId());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * An inline error restyles the code field with a red stroke and shows the error text below it.
     * Any other error shows the message in a dialog.
     */
    @Override
    public void onApplyPromoCodeFailure(String message, boolean isInlineError) {
        if (isInlineError) {

            etEnterPromoCode.setClearIconVisible(true);
            textViewApplyPromoCode.setVisibility(View.GONE);
            etEnterPromoCode.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey_with_red_stroke));
            tvPromoCodeError.setVisibility(View.VISIBLE);
        } else {
            showErrorDialog(message);
        }
    }


    @Override
    public void onOfferViewDetailClick(PromoVoucher mOfferDetail) {
        // An offer of type ALL with subtype BOGO opens the subscription screen and waits for its
        // result. Any other offer opens its external URL.
        if ("ALL".equalsIgnoreCase(mOfferDetail.getOfferType()) && "BOGO".equalsIgnoreCase(mOfferDetail.getOfferSubType())) {
            Intent intent = DeepLinkInitializer.instance.getDeepLinkInitializerInterface().getSmileSubscriptionActivity(this);
            intent.putExtra("foodPlatform", true);
            intent.putExtra("payment_from_food", true);
            intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
            startActivityForResult(intent, 1931);
        } else {
            DeepLinkHelper.openWebPage(this, mOfferDetail.getExternalUrl());

        }
    }


    /**
     * Clears only the adapter's highlight. selectedCashVoucher keeps its value, so a later payment
     * still uses it.
     */
    @Override
    public void onRemoveClick() {
        restaurantOfferListAdapter.setSelectedCashVoucher(null);
        restaurantOfferListAdapter.notifyDataSetChanged();
    }
}
