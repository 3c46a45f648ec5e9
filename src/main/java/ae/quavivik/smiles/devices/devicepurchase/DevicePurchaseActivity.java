/*
 * Shows a device's specifications and lets the user pick a billing account and a payment plan,
 * then opens either the smart pay setup screen or the order summary screen. onCreate reads the
 * availability extra, injects the presenter and binds the views, and initUI then hands the
 * selected device to the presenter and asks it for specifications. The view callbacks fill the
 * accounts, plans and specifications, and the availability callbacks switch payment options and
 * error text on or off. The selected plan, the device count, the availability flags and
 * limitationConfig are shared state, and enableOrDisableProceedButton recomputes the proceed
 * button from them after each change. Proceeding may first send an order validation request
 * through the presenter.
 */
package ae.quavivik.smiles.devices.devicepurchase;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControl;
import ae.quavivik.smiles.core.models.billpayment.PaymentAccount;
import ae.quavivik.smiles.core.models.billpayment.paymentlinkedaccount.PaymentLinkedAccountResponse;
import ae.quavivik.smiles.core.models.devices.Device;
import ae.quavivik.smiles.core.models.devices.DeviceCheckAvailabilityResponse;
import ae.quavivik.smiles.core.models.devices.DevicePaymentOption;
import ae.quavivik.smiles.core.models.devices.SkuCoreProperties;
import ae.quavivik.smiles.core.models.devices.SkuDetail;
import ae.quavivik.smiles.core.models.devices.getdeviceandskudetail.LimitationConfig;
import ae.quavivik.smiles.core.models.devices.validatedeviceorder.ValidateDeviceOrderRequest;
import ae.quavivik.smiles.core.models.devices.validatedeviceorder.ValidateDeviceOrderResponse;
import ae.quavivik.smiles.devices.devicepurchase.dagger.DaggerDevicePurchaseComponent;
import ae.quavivik.smiles.devices.devicepurchase.dagger.DevicePurchaseModule;
import ae.quavivik.smiles.devices.order_summary_screen_devices.OrderSummaryDevicesDetailsActivity;
import ae.quavivik.smiles.devices.sharing_policy.DataSharingPolicyActivity;
import ae.quavivik.smiles.devices.smartpay_setup.SmartPaySetupActivity;
import ae.quavivik.smiles.interfaces.OnItemSelectedListener;
import ae.quavivik.smiles.kt.presentation.devices.DevicesLimitActivity;
import ae.quavivik.smiles.util.ImageUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the presenter's view and as the selection listener passed as this to the accounts and
 * payment plan adapters.
 */
public class DevicePurchaseActivity extends BaseActivity implements DevicePurchaseContract$View, OnAccountSelect, OnPaymentPlanSelect {

    @BindView(R.id.tv_account_number)
    TextView accountNumber;
    /**
     * Changed only by onArrowClick and tells it whether the accounts panel is open, so the next
     * tap closes it.
     */
    private boolean accountsExpanded;

    @BindView(R.id.view_overlay)
    View mOverlay;

    @BindView(R.id.layout_accounts)
    LinearLayout accountsLayout;

    @BindView(R.id.accounts_recycler)
    RecyclerView accountsRecycler;

    @BindView(R.id.paymentPlanRecyclerView)
    RecyclerView paymentRecycler;

    @BindView(R.id.specificationsRecycler)
    RecyclerView specificationsRecycler;

    @BindView(R.id.arrow)
    ImageView arrow;

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.tv_number)
    TextView number;

    @BindView(R.id.tv_error)
    TextView errorView;
    @BindView(R.id.limitation_text)
    TextView limitationText;

    @BindView(R.id.device_image)
    ImageView deviceImage;

    @BindView(R.id.proceed_btn)
    Button btnProceed;

    @BindView(R.id.cb_data_sharing)
    CheckBox cbDataSharing;

    @BindView(R.id.tv_data_sharing)
    TextView tvDataSharing;

    @BindView(R.id.ll_data_sharing)
    LinearLayout llDataSharingTerms;
    @BindView(R.id.scrollview_ll)
    NestedScrollView scrollviewLl;

    /**
     * Stays null unless the starting intent carries IS_DEVICE_AVAILABLE, and is handed to the
     * presenter on every account selection.
     */
    DeviceCheckAvailabilityResponse deviceCheckAvailabilityResponse;

    @Inject
    DevicePurchasePresenter presenter;

    /**
     * Set from the plan selection; it is sent only for one-time plans, while any other plan always
     * sends one device.
     */
    private int noOfDevices = 1;
    /**
     * One-time payment starts as available and smart pay as unavailable until the availability
     * callbacks report otherwise.
     */
    private boolean mIsOneTimePaymentAvailable = true;
    private boolean mIsSmartPayAvailable = false;
    /**
     * Holds -1 until the plans adapter reports a tap; only a position above 0 together with
     * checked terms enables proceed through the terms branch.
     */
    private int currentSelectedPosition = -1;

    private PaymentPlansAdapter paymentPlansAdapter;
    private DevicePaymentOption selectedPaymentPlan;
    /**
     * Keys are stock types and values are quantities, scanned by getStandAloneStockType.
     */
    private SparseIntArray standAloneQuantities;
    private int smartPayStockType;
    private int standAloneStockType;
    private Device mDevice;

    @BindView(R.id.layout_terms)
    LinearLayout mLLTerms;

    @BindView(R.id.checkbox_terms)
    CheckBox mCBTermsAndConditions;
    /**
     * True when only one account can be shown, which makes onArrowClick do nothing.
     */
    private boolean isOnAccount = false;
    private boolean hasSmartPaymentPlans = false;
    private PaymentAccount mAccount;

    /**
     * Taken from the current SKU in initUI; when null there is no quantity cap and no purchase
     * block.
     */
    private LimitationConfig limitationConfig;
    // The data sharing policy screen reports acceptance through its result code
    ActivityResultLauncher<Intent> devicePurchaseActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                cbDataSharing.setChecked(result.getResultCode() == Activity.RESULT_OK);
                enableOrDisableProceedButton();
            });

    /**
     * Joins both parts with one space and colours each part separately; for "Agree" and "Terms"
     * the result "Agree Terms" is dark grey over indices 0 to 5, the space at index 5 gets no
     * span, and indices 6 to 11 get the primary colour.
     */
    private SpannableStringBuilder generateSpannableText(String text, String spannableSubText) {
        SpannableString ss =
                new SpannableString(String.format("%s %s", text, spannableSubText));
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.darkGrey)), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), text.length() + 1, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return new SpannableStringBuilder(ss);
    }

    @Override
    public void displayAccounts(PaymentLinkedAccountResponse response) {
        // The list holds one account, the primary one when present, otherwise the first linked
        // one.
        if (response.getLinkedAccounts() != null && !response.getLinkedAccounts().isEmpty()) {
            List<PaymentAccount> accounts = new ArrayList<>();
            if (response.getPrimaryAccount() != null)
                accounts.add(response.getPrimaryAccount());
            else
                accounts.add(response.getLinkedAccounts().get(0));
            AccountsAdapter adapter = new AccountsAdapter(this, accounts);
            accountsRecycler.setAdapter(adapter);
            // Passes notUserSelection as true so the initial selection does not toggle the
            // accounts panel.
            selectAccount(accounts.get(0), 0, true);
            // With a single entry the arrow is hidden and isOnAccount blocks expansion.
            if (accounts.size() > 1) {
                isOnAccount = false;
                arrow.setVisibility(View.VISIBLE);
            } else {
                isOnAccount = true;
                arrow.setVisibility(View.GONE);
            }
        } else {
            // Without linked accounts only a primary account is selected; with neither, no account
            // is set and no availability check runs.
            if (response.getPrimaryAccount() != null) {
                selectAccount(response.getPrimaryAccount(), 0, true);
                isOnAccount = true;
                arrow.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void displayPaymentPlans(ArrayList<DevicePaymentOption> paymentOptions) {
        // The adapter starts with no selection (-1), and each tap stores its position and
        // recomputes the proceed button.
        paymentPlansAdapter = new PaymentPlansAdapter(this, paymentOptions, -1, new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                currentSelectedPosition = position;
                enableOrDisableProceedButton();
            }
        });
        if (paymentOptions != null && paymentOptions.size() > 0) {
            // Preselects the first option with a count of 1 so a plan exists before any
            // availability callback reads selectedPaymentPlan.
            selectPaymentPlan(paymentOptions.get(0), 1, 0);
            paymentPlansAdapter.setSelectedIndex(0);
        }
        // Applies the quantity cap before the adapter is attached.
        setDeviceMaxQuantity();
        paymentRecycler.setAdapter(paymentPlansAdapter);

        // More than one option is treated as offering smart pay plans, which the eligibility
        // callback uses to decide whether to show errors.
        if (paymentOptions != null && paymentOptions.size() > 1) {
            hasSmartPaymentPlans = true;
        }
    }


    /**
     * Neither payment type available gives false. Otherwise checked terms plus a tapped plan
     * position above 0 give true; failing that, it is true only when the selected plan is one-time
     * and one-time stock exists. Drop-shipped devices also need the data sharing box checked, and
     * a limitation config must allow purchase. Example: a one-time plan with stock, no drop
     * shipping and no config enables proceed whether or not the terms box is checked.
     */
    void enableOrDisableProceedButton() {
        boolean enabled;
        if (mIsSmartPayAvailable || mIsOneTimePaymentAvailable) {
            if (mCBTermsAndConditions.isChecked() && currentSelectedPosition > 0) {
                enabled = true;
            } else {
                enabled = selectedPaymentPlan != null && selectedPaymentPlan.getDuration() != null && selectedPaymentPlan.getDuration().equals(getString(R.string.one_time)) && mIsOneTimePaymentAvailable;

            }
        } else {
            enabled = false;
        }

        // mDevice is assigned in initUI only when the SELECTED_DEVICE extra is present.
        if (mDevice.getDropShippingFlag())
            enabled = enabled & cbDataSharing.isChecked();
        if (limitationConfig != null) {
            enabled = enabled && limitationConfig.isPurchaseAllowed();
        }


        btnProceed.setEnabled(enabled);
    }

    /**
     * Sets the device on the presenter before asking for specifications and SKU details, since
     * both read that device.
     */
    public void initUI() {
        initToolBar();
        setToolBarTitle(R.string.device_purchase);
        accountsRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        accountsRecycler.setLayoutManager(layoutManager);

        specificationsRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        paymentRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        if (getIntent().hasExtra("SELECTED_DEVICE")) {
            mDevice = getIntent().getParcelableExtra("SELECTED_DEVICE");
            getPresenter().setSelectedDevice(getIntent().getParcelableExtra("SELECTED_DEVICE"));
        }
        getPresenter().getDeviceSpecifications();


        limitationConfig = getPresenter().getCurrentSkuDetails().getLimitationConfig();
        if (limitationConfig != null) {
            if (limitationConfig.getWarningDescMsg() != null && !limitationConfig.getWarningDescMsg().isEmpty()) {
                // The yellow warning banner appears only when a non-empty warning message is
                // configured.
                limitationText.setBackgroundColor(getResources().getColor(R.color.yellow));
                limitationText.setText(limitationConfig.getWarningDescMsg());
                limitationText.setVisibility(View.VISIBLE);
            }

            // Blocks proceed at once; enableOrDisableProceedButton keeps it blocked on later
            // recomputes.
            if (!limitationConfig.isPurchaseAllowed())
                btnProceed.setEnabled(false);
        }
    }

    @Override
    public void isOneTimePaymentAvailable(SparseIntArray standAloneQuantities, int availabileQuantity) {
        this.standAloneQuantities = standAloneQuantities;
        // The first key, which is the lowest stock type because SparseIntArray keeps keys
        // ascending, is the default until a plan selection recomputes it.
        standAloneStockType = standAloneQuantities.keyAt(0);
        paymentRecycler.setVisibility(View.VISIBLE);
        // A quantity of 0 marks one-time as unavailable and clears the adapter's selection.
        mIsOneTimePaymentAvailable = availabileQuantity > 0;
        enableOrDisableProceedButton();

        if (!mIsOneTimePaymentAvailable)
            paymentPlansAdapter.setSelectedIndex(-1);

        paymentPlansAdapter.setOneTimePAymentAvailable(mIsOneTimePaymentAvailable);
        paymentPlansAdapter.setDeviceAvailabileQuantity(availabileQuantity);
        paymentPlansAdapter.notifyDataSetChanged();

    }

    /**
     * Terms show only when smart pay is available and enabled and a plan other than one-time is
     * selected; the error shows when smart pay is enabled but unavailable.
     */
    @Override
    public void isSmartPayAvailable(int availabileQuantity, int stockType, boolean isAvailable) {
        this.smartPayStockType = stockType;
        mIsSmartPayAvailable = isAvailable;
        enableOrDisableProceedButton();


        paymentRecycler.setVisibility(View.VISIBLE);
        paymentPlansAdapter.setSmartPayAvailable(isAvailable);
        setDeviceMaxQuantity();
        // Reattaching the adapter rebinds every row with the new availability and cap.
        paymentRecycler.setAdapter(paymentPlansAdapter);
        if (isAvailable && presenter.isSmartPayEnabled() && selectedPaymentPlan != null && !selectedPaymentPlan.getDuration().equals(getString(R.string.one_time))) {
            mLLTerms.setVisibility(View.VISIBLE);

        } else {
            mLLTerms.setVisibility(View.GONE);
        }

        if (!isAvailable && presenter.isSmartPayEnabled()) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(R.string.message_paysmart_not_availabile);
        } else {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * When the user is ineligible and smart pay plans exist, having no one-time stock disables
     * proceed and shows the not-available text; otherwise the not-eligible text shows if smart pay
     * is enabled.
     */
    @Override
    public void isUserEligibleForSmartPay(int availabileQuantity, boolean isEligible, String errorMessage) {
        paymentRecycler.setVisibility(View.VISIBLE);
        if (isEligible && presenter.isSmartPayEnabled() && selectedPaymentPlan != null && !selectedPaymentPlan.getDuration().equals(getString(R.string.one_time))) {
            mLLTerms.setVisibility(View.VISIBLE);

        } else {
            mLLTerms.setVisibility(View.GONE);
        }

        if (paymentPlansAdapter != null) {
            paymentPlansAdapter.setSmartPayAvailable(isEligible);
            paymentPlansAdapter.notifyDataSetChanged();
        }

        if (!isEligible && hasSmartPaymentPlans) {
            if (!mIsOneTimePaymentAvailable) {
                btnProceed.setEnabled(false);
                errorView.setVisibility(View.VISIBLE);
                errorView.setText(R.string.message_paysmart_not_availabile);
            } else {
                if (presenter.isSmartPayEnabled()) {
                    errorView.setVisibility(View.VISIBLE);
                    errorView.setText(R.string.message_paysmart_not_eligibile);
                }
            }
            // A server message replaces the chosen text but does not change the view's visibility.
            if (errorMessage != null)
                errorView.setText(errorMessage);
        } else {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the accounts panel and the arrow icon together; returns early while only one account
     * exists.
     */
    @OnClick
    void onArrowClick() {
        if (isOnAccount) return;

        if (accountsExpanded) {
            arrow.setImageResource(R.drawable.arrow_down_grey);
            accountsExpanded = false;
            accountsLayout.setVisibility(View.GONE);
        } else {
            arrow.setImageResource(R.drawable.arrow_up);
            accountsExpanded = true;
            accountsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_purchase);
        // Reads the availability response before injection so it is ready for the first account
        // selection.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("IS_DEVICE_AVAILABLE")) {
            if (getIntent().getExtras().containsKey("IS_DEVICE_AVAILABLE"))
                deviceCheckAvailabilityResponse = getIntent().getExtras().getParcelable("IS_DEVICE_AVAILABLE");
        }
        // The module receives this view and the categoryId extra, so the starting intent must
        // carry extras.
        DaggerDevicePurchaseComponent.builder()
                .appComponent(((AppControl) getApplication()).getAppComponent())
                .devicePurchaseModule(new DevicePurchaseModule(this, getIntent().getExtras().getString("categoryId")))
                .build()
                .inject(this);
        // Views are bound before initUI, which reads them.
        ButterKnife.bind(this);

        initUI();

    }

    @OnClick
    void onDataSharingCheckBoxClick() {
        enableOrDisableProceedButton();
    }

    /**
     * The policy screen's result code sets the checkbox through the launcher callback.
     */
    @OnClick
    void onDataSharingClick() {
        Intent intent = new Intent(this, DataSharingPolicyActivity.class);
        devicePurchaseActivityResultLauncher.launch(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Tapping the overlay toggles the panel the same way the arrow does.
     */
    @OnClick
    void onOverLayClick() {
        onArrowClick();
    }

    /**
     * Sends a validation request first only when the limitation config asks for it; otherwise
     * continues straight to payment.
     */
    @OnClick
    void onProceedClick() {
        if (limitationConfig != null && limitationConfig.isValidateOrderReq()) {
            validateDeviceOrder();
        } else
            proceedToPayment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks the presenter for resources each time the screen returns to the foreground.
        presenter.getResources();
    }

    @OnClick
    void onTermsAndConditionsLabelClick() {
        Intent intent = new Intent(this, TermsAndConditionsActivity.class);
        intent.putExtra("devices_terms_and_conditions", "devices_terms_and_conditions");
        startActivity(intent);
    }

    @OnClick
    void onTermsClick() {
        enableOrDisableProceedButton();
    }

    /**
     * Builds the request from the presenter's current SKU and device, the product_id extra and the
     * adapter's selected count; preorderable is sent as the text "true" or "false".
     */
    private void validateDeviceOrder() {
        ValidateDeviceOrderRequest request = new ValidateDeviceOrderRequest();
        request.setSkuId(getPresenter().getCurrentSkuDetails().getSkuId());
        request.setDeviceCategory(getPresenter().getDevice().getCategoryId());
        request.setProductId(getIntent().getExtras().getString("product_id"));
        request.setPreorderable(String.valueOf(getPresenter().getDevice().isPreorderable()));
        request.setDemandId(getPresenter().getCurrentSkuDetails().getDemandId());
        request.setSicCode(getPresenter().getCurrentSkuDetails().getSicCode());
        request.setQuantity(paymentPlansAdapter.getSelectedDeviceCount());

        presenter.validateDeviceOrder(request);
    }

    @Override
    public void onValidateDeviceOrderResult(ValidateDeviceOrderResponse deviceOrderResponse) {
        Intent intent;
        // An ineligible order closes this screen and opens the limit screen with the returned
        // title and message.
        if (deviceOrderResponse.getEligible()) {
            proceedToPayment();
        } else {
            intent = new Intent(this, DevicesLimitActivity.class);
            intent.putExtra("title", deviceOrderResponse.getErrorTitle());
            intent.putExtra("desc", deviceOrderResponse.getErrorMsg());
            finish();
            startActivity(intent);
        }
    }

    /**
     * Does nothing when no plan is selected; a smart pay plan leads to setup, any other plan to
     * the order summary, and the analytics event records noOfDevices for one-time plans and 1
     * otherwise.
     */
    private void proceedToPayment() {
        if (selectedPaymentPlan != null) {
            if (selectedPaymentPlan.getPayTypeDesc().equals(getString(R.string.smart_pay)))
                startNextActivity(SmartPaySetupActivity.class);
            else
                startNextActivity(OrderSummaryDevicesDetailsActivity.class);
            FenraNexHelper.logBuyNow(selectedPaymentPlan.getPayTypeDesc().equals(getString(R.string.smart_pay)) ? "SmartPay" : "OneTime",
                    selectedPaymentPlan.getDuration().equals(getString(R.string.one_time)) ? noOfDevices : 1,
                    presenter.getDevice().getProductId(), presenter.getDevice().getBrand());
        }

    }

    /**
     * The devices_uuid extra is logged and forwarded only when present. A one-time plan sends
     * noOfDevices, the plain currency unit and the stand-alone stock type; any other plan sends 1,
     * a per-month unit and the smart pay stock type.
     */
    private void startNextActivity(Class<? extends Activity> activity) {
        Intent nextIntent = new Intent(this, activity);
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("devices_uuid")) {
            presenter.logBuyDevices(noOfDevices, selectedPaymentPlan.getDuration(), getIntent().getExtras().getString("devices_uuid"));
            nextIntent.putExtra("devices_uuid", getIntent().getExtras().getString("devices_uuid"));
        }
        nextIntent.putExtra("account", mAccount);
        nextIntent.putExtra("device_name", getIntent().getExtras().getString("device_name"));
        nextIntent.putExtra("product_id", getPresenter().getDevice().getProductId());
        nextIntent.putExtra("SELECTED_DEVICE", getPresenter().getDevice());
        nextIntent.putExtra("categoryId", getIntent().getExtras().getString("categoryId"));
        nextIntent.putExtra("categoryId", getIntent().getExtras().getString("categoryId"));
        String priceUnit;
        if (selectedPaymentPlan.getDuration().equals(getString(R.string.one_time))) {
            nextIntent.putExtra("NO_OF_DEVICES", noOfDevices);
            priceUnit = getString(R.string.aed);
            nextIntent.putExtra("stock_type", standAloneStockType);
        } else {
            nextIntent.putExtra("NO_OF_DEVICES", 1);
            priceUnit = getString(R.string.aed) + "/" + getString(R.string.month);
            nextIntent.putExtra("stock_type", smartPayStockType);
        }
        // The price unit is written onto the plan before the plan is put into the intent, so the
        // next screen receives it.
        selectedPaymentPlan.setPriceUnit(priceUnit);

        nextIntent.putExtra("SELECTED_PAYMENT_OPTION", selectedPaymentPlan);
        startActivity(nextIntent);
    }

    /**
     * Returns the first stock type whose quantity covers noOfDevices, else the first key, and 1
     * when no quantities exist. Example: entries 10 to 1 and 20 to 5 with noOfDevices 3 give 20;
     * with noOfDevices 6 they give 10.
     */
    private int getStandAloneStockType() {
        if (standAloneQuantities != null) {
            for (int i = 0; i < standAloneQuantities.size(); i++) {
                if (noOfDevices <= standAloneQuantities.valueAt(i))
                    return standAloneQuantities.keyAt(i);
            }

            return standAloneQuantities.keyAt(0);
        } else

            return 1;
    }

    private DevicePurchasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Hides the plans until availability callbacks show them again, and keeps the account for the
     * next screen's intent; a user's tap also closes the panel.
     */
    @Override
    public void selectAccount(PaymentAccount account, int position, boolean notUserSelection) {
        paymentRecycler.setVisibility(View.GONE);
        number.setText(account.getAccountNumber());
        presenter.checkAvailability(deviceCheckAvailabilityResponse, account);
        mAccount = account;
        if (!notUserSelection)
            onArrowClick();
    }

    /**
     * A one-time plan hides the terms and recomputes the stand-alone stock type for the new count;
     * any other plan shows them.
     */
    @Override
    public void selectPaymentPlan(DevicePaymentOption paymentPlan, int deviceCount, int stockType) {
        selectedPaymentPlan = paymentPlan;
        noOfDevices = deviceCount;
        if (paymentPlan.getDuration().equals(getString(R.string.one_time))) {
            mLLTerms.setVisibility(View.GONE);
            standAloneStockType = getStandAloneStockType();
        } else
            mLLTerms.setVisibility(View.VISIBLE);

        enableOrDisableProceedButton();

    }

    /**
     * Does nothing until both the limitation config and the adapter exist.
     */
    void setDeviceMaxQuantity() {
        if (limitationConfig != null && paymentPlansAdapter != null)
            paymentPlansAdapter.setMax(limitationConfig.getMaximumQuantity());
    }

    @Override
    public void setPresenter(DevicePurchaseContract$Presenter basePresenter) {
        mBasePresenter = basePresenter;
    }

    @Override
    public void showProgressbar() {
        super.showProgressDialog();
    }

    @Override
    public void dismissProgress() {
        super.hideProgressDialog();
    }

    /**
     * Builds parallel title and value lists: brand, model, then each SKU core property in order,
     * skipping an empty brand or model.
     */
    @Override
    public void displaySpecifications(Device device) {
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();
        if (device.getBrand() != null && !device.getBrand().isEmpty()) {
            titles.add(getString(R.string.brand));
            values.add(device.getBrand());
        }
        if (device.getName() != null && !device.getName().isEmpty()) {
            titles.add(getString(R.string.model));
            values.add(device.getName());
        }
        if (device.getSelectedSkuDetail() != null && device.getSelectedSkuDetail().getSkuCoreProperties() != null)
            for (SkuCoreProperties skuCoreProperties : device.getSelectedSkuDetail().getSkuCoreProperties()) {
                titles.add(skuCoreProperties.getDisplayText());
                values.add(skuCoreProperties.getValue());
            }

        // Loads the first image only when it is a non-empty string.
        if (device.getImages() != null && !device.getImages().isEmpty() && !StringUtils.isEmpty(device.getImages().get(0)))
            ImageUtil.loadImage(this, device.getImages().get(0), deviceImage);

        DeviceSpecificationsAdapter adapter = new DeviceSpecificationsAdapter(this, titles, values);
        specificationsRecycler.setAdapter(adapter);
        // For drop-shipped devices, the data sharing row becomes visible with its checkbox cleared
        // and a clickable, coloured terms suffix.
        if (device.getDropShippingFlag()) {
            tvDataSharing.setMovementMethod(LinkMovementMethod.getInstance());
            tvDataSharing.setText(generateSpannableText(tvDataSharing.getText().toString(), getString(R.string.terms_conditions)));
            cbDataSharing.setChecked(false);
            llDataSharingTerms.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the first image the SKU's image collection yields, and leaves the current image when
     * there are none.
     */
    @Override
    public void updateDeviceImage(SkuDetail skuDetail) {
        if (skuDetail != null && skuDetail.getImages() != null && skuDetail.getImages().size() > 0)
            ImageUtil.loadImage(this, skuDetail.getImages().iterator().next(), deviceImage);
    }
}
