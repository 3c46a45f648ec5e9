/*
 * Screen for paying a food order by cash on delivery: it reads the cart, instructions, recipient
 * and promo data from the launching intent, shows the total including any restaurant extra charge,
 * and lets the user optionally pick a change amount from a three-column grid. The continue footer
 * is enabled or greyed through setFooterVisibility, driven by the change checkbox and the grid
 * selection. Pressing it builds a CreatePaymentRequest and hands it to the injected CODPresenter,
 * which reports back through onCreatePaymentSuccess or onCreatePaymentFailure. On success the
 * screen opens order tracking and finishes; several other exits return flags to the caller through
 * the activity result.
 */
package ae.quavivik.smiles.mamba.payment;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.adjust.AdjustHelper;
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.interfaces.PriceHikedListener;
import ae.quavivik.smiles.core.models.mamba.cart.CartDetails;
import ae.quavivik.smiles.core.models.mamba.inlinecartitem.CartStatusDetails;
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest;
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse;
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentItem;
import ae.quavivik.smiles.core.models.payment.createpayment.SelectedPaymentOption;
import ae.quavivik.smiles.core.models.payment.paymentinfo.MambaPaymentMethod;
import ae.quavivik.smiles.customviews.CustomDialogModel;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.foodorder.ordertrackingv2.OrderTrackingV2Activity;
import ae.quavivik.smiles.mamba.MambaBaseActivity;
import ae.quavivik.smiles.mamba.landingpage.adapters.DynamicMarginDecoration;
import ae.quavivik.smiles.mamba.payment.adapters.CODAdapter;
import ae.quavivik.smiles.mamba.payment.di.component.DaggerCODComponent;
import ae.quavivik.smiles.mamba.payment.di.module.CODMvpModule;
import ae.quavivik.smiles.mamba.payment.mvp.CODContract$View;
import ae.quavivik.smiles.mamba.payment.mvp.CODPresenter;
import ae.quavivik.smiles.mamba.restaurantdetails.PriceHikedBottomSheetFragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import java.util.ArrayList;

import javax.inject.Inject;

public class CODActivity extends MambaBaseActivity
        implements CODContract$View,
        SwipeRefreshLayout.OnRefreshListener,
        CODAdapter.ChangeSelectedListener,
        PriceHikedListener {

    @Inject
    CODPresenter codPresenter;
    @BindView(R.id.cod_change_recycler_view)
    RecyclerView codChangeRecyclerView;
    @BindView(R.id.chbx_change)
    CheckBox chbxChange;
    @BindView(R.id.bottom_view)
    View footerBg;
    @BindView(R.id.continue_button)
    TextView tvContinue;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_vat_included)
    TextView tvVatIncluded;
    @BindView(R.id.tv_items_count)
    TextView tvItemsCount;
    @BindView(R.id.tv_subtitle)
    TextView tvExtraCharges;
    /**
     * Change amounts offered in the grid; initUI replaces it with the presenter's prepared list,
     * and the adapter is built from that list.
     */
    private ArrayList<String> listCurrencyChange;
    private CartDetails cartDetails = null;
    /**
     * Last change amount picked in the grid; it stays empty until a pick is made, which keeps the
     * footer disabled while the change checkbox is ticked.
     */
    private String selectedChange = "";
    private String cookingInstructions = "", orderType = "", categoryName = "", paymentDescription = "";
    private ArrayList<String> deliveryInstructionsList;
    private CreatePaymentResponse createPaymentResponse;
    private boolean isFreeSubscriptionDelivery = false;
    private String recipientName, recipientNumber;
    private String promoId;
    /**
     * Only read for the payment description passed to the payment analytics calls; a null value is
     * handled there by passing null.
     */
    private MambaPaymentMethod mambaPaymentMethod;
    private String cartId;
    /**
     * Restaurant surcharge from the intent; it is added to the footer total and its label is shown
     * only when it is above zero.
     */
    private double extraCharges = 0.0;
    /**
     * Optional click source from the intent, copied into the payment request; it stays null when
     * the extra is absent.
     */
    private String mambaClickSource;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks the required
        // views up in it.
        setContentView(R.layout.activity_cod);
        if (getIntent().hasExtra("MAMBA_CLICK_SOURCE")) {
            mambaClickSource = getIntent().getStringExtra("MAMBA_CLICK_SOURCE");
        }
        ButterKnife.bind(this);

        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        // Dagger injection fills codPresenter; it has to run before initUI, which calls the
        // presenter to prepare the change list.
        DaggerCODComponent.builder()
                .cODMvpModule(new CODMvpModule(this))
                .appComponent(appComponent)
                .build()
                .injectCODActivity(this);
        // personalizationSource comes from the base activity and reaches the presenter before any
        // request is made.
        codPresenter.setPersonalizationSource(personalizationSource);

        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is disposed when the screen is destroyed; the null check skips this when
        // no presenter was injected.
        if (codPresenter != null) {
            codPresenter.dispose();
        }
    }

    private void initUI() {
        initToolBar();
        if (toolbar != null) {
            toolbar.setNavigationIcon(AppCompatResources.getDrawable(this, R.drawable.ic_new_arrow));
        }
        // Defaults to 0 when the extra is missing, so no surcharge is added to the total or shown.
        extraCharges = getIntent().getDoubleExtra("extra_restaurant_charges", 0d);
        if (getIntent().getParcelableExtra("extra_card_details") != null) {
            cartDetails = getIntent().getParcelableExtra("extra_card_details");
            // The footer total is the restaurant grand total plus the surcharge. For example, a
            // grand total of 40 with extra charges of 5 gives 45, which is formatted to two
            // decimals and followed by the AED string.
            double totalAmount = (cartDetails.getRestaurant().getGrandTotal());
            if (extraCharges > 0) {
                totalAmount += extraCharges;
            }
            tvTotalAmount.setText(String.format("%s %s", ValidationHelper.formatTwoDecimals(totalAmount), getString(R.string.aed)));
        }

        if (getIntent().getParcelableArrayListExtra("extra_change_list") != null) {
            listCurrencyChange = getIntent().getStringArrayListExtra("extra_change_list");
        }

        if (buttonMambaError != null) {
            buttonMambaError.setText(R.string.return_to_cart);
        }

        // These extras may be null when not sent; createPayment sends the delivery list and the
        // recipient only when they are present.
        deliveryInstructionsList = getIntent().getStringArrayListExtra("extra_delivery_instruction");
        cookingInstructions = getIntent().getStringExtra("extra_cooking_instruction");
        orderType = getIntent().getStringExtra("extra_order_type");
        categoryName = getIntent().getStringExtra("extra_category_name");
        paymentDescription = getIntent().getStringExtra("extra_payment_description");
        isFreeSubscriptionDelivery = getIntent().getBooleanExtra("IS_FREE_DELIVERY", false);

        tvItemsCount.setText(R.string.total);
        promoId = getIntent().getStringExtra("OFFER_ID_KEY");
        cartId = getIntent().getStringExtra("CART_ID_KEY");

        recipientName = getIntent().getStringExtra("recipient_name");
        recipientNumber = getIntent().getStringExtra("recipient_number");

        mambaPaymentMethod = getIntent().getParcelableExtra("MAMBA_PAYMENT_METHOD");

        // The presenter builds the final change options from the intent list and the cart's total
        // amount, using 0 when there is no cart.
        listCurrencyChange = codPresenter.prepareChangeList(listCurrencyChange, cartDetails != null ? cartDetails.getTotalAmount() : 0d);
        codChangeRecyclerView.setHasFixedSize(true);
        codChangeRecyclerView.addItemDecoration(new DynamicMarginDecoration(this, R.dimen.x_6));
        // Three columns, so the change amounts are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        codChangeRecyclerView.setLayoutManager(gridLayoutManager);
        // The adapter reports a tapped amount through changeSelected.
        CODAdapter codAdapter = new CODAdapter(this, listCurrencyChange, this::changeSelected);
        codChangeRecyclerView.setAdapter(codAdapter);

        tvExtraCharges.setVisibility(extraCharges > 0 ? View.VISIBLE : View.GONE);
        // The label text comes from a string resource with the surcharge as its argument; it is
        // set even when the label is hidden.
        tvExtraCharges.setText(getApplicationContext().getString(R.string.cod_additional_charge, extraCharges));
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onReviewClick() {

    }

    @Override
    public void logOut() {
        // The presenter is disposed before the base class logout runs.
        if (codPresenter != null) {
            codPresenter.dispose();
        }
        super.logout();
    }

    @Override
    public void changeSelected(String change) {
        // Any pick enables the footer, because a selected amount is what the ticked change option
        // requires.
        setFooterVisibility(true);
        selectedChange = change;
    }

    @OnCheckedChanged(R.id.chbx_change)
    public void onCheckChanged() {
        // The grid is visible only while the checkbox is ticked.
        codChangeRecyclerView.setVisibility(chbxChange.isChecked() ? View.VISIBLE : View.GONE);
        // Ticked with an amount picked enables the footer, ticked with nothing picked disables it,
        // and unticked enables it because no change is requested. For example, ticking before any
        // tap leaves selectedChange empty, so the footer stays greyed.
        if (chbxChange.isChecked() && selectedChange.length() > 0) {
            setFooterVisibility(true);
        } else {
            setFooterVisibility(!chbxChange.isChecked());
        }
    }

    /**
     * Text colours switch between white and the details colour, the continue text's enabled flag
     * is set, and the footer background swaps to its disabled drawable; onContinueButtonClick
     * reads that enabled flag.
     */
    private void setFooterVisibility(boolean footerVisibility) {
        tvItemsCount.setTextColor(ContextCompat.getColor(this, footerVisibility ? R.color.white : R.color.details_color));
        tvTotalAmount.setTextColor(ContextCompat.getColor(this, footerVisibility ? R.color.white : R.color.details_color));
        tvVatIncluded.setTextColor(ContextCompat.getColor(this, footerVisibility ? R.color.white : R.color.details_color));
        tvContinue.setEnabled(footerVisibility);
        footerBg.setBackgroundResource(footerVisibility ? R.drawable.button_rounded_back : R.drawable.button_rounded_back_disabled);
    }

    @OnClick(R.id.bottom_view)
    void onContinueButtonClick() {
        // The whole footer is the click target, so the disabled state is enforced here by checking
        // the continue text's enabled flag.
        if (tvContinue.isEnabled()) {
            AdjustHelper.trackEvent("gyf028");
            createPayment();
        }
    }

    @Override
    protected void onMambaRetryClick() {
        // The error button is labelled return to cart, so retry hands the caller a return_to_cart
        // flag with RESULT_OK and closes the screen.
        Intent replyIntent = new Intent();
        replyIntent.putExtra("return_to_cart", true);
        setResult(RESULT_OK, replyIntent);
        finish();
    }

    private void createPayment() {
        // Repeated taps are dropped when the base class's preventMultiClick reports true.
        if (preventMultiClick()) {
            return;
        }
        CreatePaymentRequest createPaymentRequest = new CreatePaymentRequest();
        createPaymentRequest.setRecurring(false);
        createPaymentRequest.setMambaClickSource(mambaClickSource);
        SelectedPaymentOption paymentOption = new SelectedPaymentOption();

        // Free delivery is flagged only for a DELIVERY order, compared ignoring case, when the
        // intent's free-subscription flag is set; orderType must be non-null here.
        paymentOption.setFreeDelivery(orderType.equalsIgnoreCase("DELIVERY") && isFreeSubscriptionDelivery);

        paymentOption.setPaymentType(paymentDescription);
        // The option's dirham value is the restaurant grand total alone, without the surcharge
        // that the footer total adds. cartDetails must be non-null from this point on.
        paymentOption.setDirhamValue(ValidationHelper.formatTwoDecimals(cartDetails.getRestaurant().getGrandTotal()));

        // Language and msisdn are copied only when they are stored and non-empty; otherwise the
        // request leaves them unset.
        if (SharedPreferencesManager.getInstance().getAppLanguage() != null && !SharedPreferencesManager.getInstance().getAppLanguage().isEmpty()) {
            createPaymentRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
        }
        if (SharedPreferencesManager.getInstance().getMsisdn() != null && !SharedPreferencesManager.getInstance().getMsisdn().isEmpty()) {
            createPaymentRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        }

        SelectedPaymentItem selectedPaymentItem = new SelectedPaymentItem();
        selectedPaymentItem.setSelectedItem("foodPlatform");
        selectedPaymentItem.setOrderType(orderType);
        createPaymentRequest.setSelectedPaymentItem(selectedPaymentItem);

        // The change amount is sent only while the checkbox is ticked, so a pick made before
        // unticking is not sent.
        if (chbxChange.isChecked()) {
            createPaymentRequest.setCodChangeAmount(selectedChange);
        }
        if (!TextUtils.isEmpty(promoId)) {
            createPaymentRequest.setPromoCode(promoId);
        }

        createPaymentRequest.setSelectedPaymentItem(selectedPaymentItem);
        createPaymentRequest.setSelectedPaymentOption(paymentOption);
        createPaymentRequest.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
        // The address id is set only when the cart carries a loyalty address.
        if (cartDetails.getLoyaltyAddress() != null) {
            createPaymentRequest.setAddressId(cartDetails.getLoyaltyAddress().getAddressId());
        }
        createPaymentRequest.setRestaurantId(cartDetails.getRestaurant().getRestaurantId());
        createPaymentRequest.setOrderInstructionList(cookingInstructions);

        if (deliveryInstructionsList != null && deliveryInstructionsList.size() > 0)
            createPaymentRequest.setDeliveryInstructionList(deliveryInstructionsList);

        // Recipient details go together: both name and number must be non-empty, or neither is
        // sent.
        if (!TextUtils.isEmpty(recipientName) && !TextUtils.isEmpty(recipientNumber)) {
            createPaymentRequest.setRecipientName(recipientName);
            createPaymentRequest.setRecipientNumber(recipientNumber);
        }
        createPaymentRequest.setCartId(cartId);
        logEvent("FD_createPayment", new Bundle());
        // The presenter performs the call and answers through one of the two payment callbacks.
        codPresenter.createPayment(createPaymentRequest);
    }

    @Override
    public void onCreatePaymentSuccess(CreatePaymentResponse createPaymentResponse) {
        // The response is kept in a field. The status decides the outcome: 1 opens order tracking,
        // -1 shows the payment-failed dialog, and any other value shows the generic error dialog.
        this.createPaymentResponse = createPaymentResponse;
        if (createPaymentResponse.getPaymentStatus() == 1) {
            logEvent("FD_payment_successful", new Bundle());
            // The success argument is computed from the status, so it is true in this branch and
            // false in the -1 branch below.
            FenraNexHelper.logMambaPayment(mambaPaymentMethod != null ? mambaPaymentMethod.getPaymentDescription() : null,
                    !TextUtils.isEmpty(promoId),
                    "",
                    createPaymentResponse.getPaymentStatus() == 1,
                    cartDetails.getTotalItems(),
                    cartDetails.getTotalAmount());
            openFoodPaymentSummary(true, createPaymentResponse.getOrderId());
            // This runs after openFoodPaymentSummary has called finish; finish does not stop the
            // method, so the events are still logged.
            logPaymentMethodEvent();
        } else if (createPaymentResponse.getPaymentStatus() == -1) {
            logEvent("FD_payment_failure", new Bundle());
            FenraNexHelper.logMambaPayment(mambaPaymentMethod != null ? mambaPaymentMethod.getPaymentDescription() : null,
                    !TextUtils.isEmpty(promoId),
                    "",
                    createPaymentResponse.getPaymentStatus() == 1,
                    cartDetails.getTotalItems(),
                    cartDetails.getTotalAmount());
            openFoodPaymentSummary(false, "");
        } else {
            showErrorDialog(getGenericErrorMessage());
        }
    }

    @Override
    public void onCreatePaymentFailure(String errorMessage) {
        // Only a failure event is logged here; when the message is empty, the description keeps
        // its current text.
        logEvent("FD_payment_failure", new Bundle());
        // The presenter has already shown the error layout; its description takes the message.
        if (!TextUtils.isEmpty(errorMessage)) textviewErrorDescription.setText(errorMessage);
    }

    @Override
    public void loadSwipeRefresh() {
        throw null;
    }

    @Override
    public void cancelSwipeRefresh() {
        throw null;
    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void onCartItemOutOfStockOrPriceChange(CartStatusDetails cartStatuseDetails) {

        // Shows a stock or price change sheet built from the cart status texts and this screen's
        // restaurant and order type; registering this activity as the listener routes the sheet's
        // callbacks back here.
        PriceHikedBottomSheetFragment bottomSheetFragment = PriceHikedBottomSheetFragment.newInstance(cartDetails.getRestaurant().getRestaurantId(),
                orderType,
                cartStatuseDetails.getCartStatusTitle(),
                cartStatuseDetails.getCartStatusDescription(),
                cartStatuseDetails.getCartStatusRightButton(),
                cartStatuseDetails.getCartStatusLeftButton(),
                false,
                personalizationSource);
        bottomSheetFragment.setStartedAfterRestaurantDetails(true);
        bottomSheetFragment.setListener(this);
        if (!bottomSheetFragment.isAdded())
            bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getClass().getSimpleName());

    }

    private void openFoodPaymentSummary(boolean success, String orderNumber) {
        // On success the result is set to RESULT_OK without data, order tracking is started with
        // the order number, and this screen finishes. On failure a dialog with no negative button
        // is shown and the user stays on this screen.
        if (success) {
            Intent intent = new Intent(this, OrderTrackingV2Activity.class);
            intent.putExtra("order_number", orderNumber);
            intent.putExtra("is_coming_from_payment", true);
            intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
            setResult(RESULT_OK);
            startActivity(intent);
            finish();
        } else {
            CustomDialogModel paymentFailedDialog = new CustomDialogModel(this);
            paymentFailedDialog.hideTitle();
            paymentFailedDialog.setMessage(getString(R.string.paymentFailed));
            paymentFailedDialog.setHideNegativeButton(true);
            paymentFailedDialog.setType("INTRO_ERROR_DIALOG");
            paymentFailedDialog.show();
        }
    }

    private void logPaymentMethodEvent() {
        Bundle logEventBundle = new Bundle();
        // The event name is built from the category and restaurant name; for example, category
        // Pizza and restaurant Roma give FD_Pizza_Roma_paymentsucessful. Both events share the
        // same empty bundle.
        logEvent("FD_" + categoryName + "_" + cartDetails.getRestaurant().getRestaurantName() + "_paymentsucessful", logEventBundle);
        logEvent("FD_paymentmethod_" + "cashOnDelivery", logEventBundle);
    }

    @Override
    public void onBackToMenuClick() {
        // Returns RESULT_OK with a return_to_menu flag for the caller, then closes the screen.
        Intent replyIntent = new Intent();
        replyIntent.putExtra("return_to_menu", true);
        setResult(RESULT_OK, replyIntent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to request code 22 is forwarded: this screen reports RESULT_OK
        // without data and closes, and other results are ignored.
        if (requestCode == 22 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes the screen without setting a result; the item is still
        // passed on to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
