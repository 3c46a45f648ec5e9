/*
 * Shows the user's primary and linked payment accounts in two lists, lets the user pick accounts,
 * and on proceed opens BillPaymentDetailsActivity either as a single prepaid recharge or as a bill
 * payment for the whole selection. onCreateView injects the presenter, binds the views and calls
 * initUI, which either shows the not-eligible message or asks the presenter for the accounts and,
 * when allowed, the card promotion details. The presenter answers through the onGet… callbacks.
 * Each adapter reports its selection back through selectPaymentAccount, tagged "PRIMARY" or
 * "LINKED", which swaps the matching selection list and toggles the proceed button.
 */
package ae.quavivik.smiles.billpayment;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.adjust.AdjustHelper;
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.billpayment.adapters.PaymentAccountsAdapter;
import ae.quavivik.smiles.billpayment.di.component.DaggerBillPaymentFragmentComponent;
import ae.quavivik.smiles.billpayment.di.module.BillPaymentFragmentMvpModule;
import ae.quavivik.smiles.billpayment.mvp.BillPaymentFragmentContract$View;
import ae.quavivik.smiles.billpayment.mvp.BillPaymentFragmentPresenter;
import ae.quavivik.smiles.cbdcreditcard.CBDCreditCardSheetDialog;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper;
import ae.quavivik.smiles.core.models.billpayment.PaymentAccount;
import ae.quavivik.smiles.core.models.billpayment.paymentlinkedaccount.PaymentLinkedAccountResponse;
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse;
import ae.quavivik.smiles.core.models.home.getvideotutorial.GetVideoTutorialResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.interfaces.OnPaymentAccountSelected;
import ae.quavivik.smiles.kt.presentation.billpayment.BillPaymentDetailsActivity;
import ae.quavivik.smiles.ui.videotutorial.fragments.YouTubeVideoPlayerFragment;
import ae.quavivik.smiles.util.ImageUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class BillPaymentFragment extends BaseFragment implements BillPaymentFragmentContract$View, OnPaymentAccountSelected {

    @Inject
    BillPaymentFragmentPresenter billPaymentFragmentPresenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.none_etisalat_layout)
    View noneEtisalatLayout;
    @BindView(R.id.none_etisalat_message)
    TextView noneEtisalatMessage;

    @BindView(R.id.primaryAccountsRecycler)
    RecyclerView primaryAccountsRecycler;
    @BindView(R.id.ll_total)
    LinearLayout ll_total;
    @BindView(R.id.primaryAccountsTitle)
    TextView primaryAccountsTitle;
    @BindView(R.id.linkedAccountsTitle)
    TextView linkedAccountsTitle;
    @BindView(R.id.linkedAccountsRecycler)
    RecyclerView linkedAccountsRecycler;

    @BindView(R.id.proceedButton)
    Button proceedButton;

    @BindView(R.id.cbd_credit_card_layout)
    View cbdCreditCardLayout;
    @BindView(R.id.cbd_credit_card_image)
    ImageView cbdCreditCardImage;
    @BindView(R.id.cbd_credit_card_title)
    TextView cbdCreditCardTitle;
    @BindView(R.id.cbd_credit_card_sub_title)
    TextView cbdCreditCardSubTitle;

    /**
     * Filled from the latest successful account response and replaced on every refresh; the linked
     * list may be null or empty.
     */
    private List<PaymentAccount> linkedAccounts;
    private PaymentAccount primaryAccount;
    /**
     * Taken from the "ACTIVITY_FLAG" argument set by newInstance. When true, the toolbar becomes
     * the action bar and gets a back arrow.
     */
    boolean activityFlag = false;
    /**
     * Set by onGetUserCBDDetailsSuccess, or replaced by the details returned to onActivityResult.
     * It stays null until one of these runs, and until then a banner click does nothing.
     */
    private UserCBDDetailsResponse userCBDDetailsResponse;

    /**
     * Matched in onActivityResult to pick out results carrying updated card details.
     */
    private static final int CBD_ACTION_REQUEST_CODE = 328;

    /**
     * Each list is replaced as a whole with the list reference the adapter passes to
     * selectPaymentAccount. Both are reset to empty in initUI and on every account load, so a
     * selection never outlives a reload.
     */
    private List<PaymentAccount> primarySelectedAccounts = new ArrayList<>();
    private List<PaymentAccount> linkedSelectedAccounts = new ArrayList<>();
    /**
     * Stays null until a response carries recharge values. If a later response has none, the
     * earlier values are kept. It is passed to the details screen as it is, even when null.
     */
    private ArrayList<Integer> rechargeDominationValues;

    /**
     * Logs the bill view for the primary account, or for the first linked account when there is no
     * primary. Nothing is logged when both are absent. Reassigning the parameter leaves the field
     * unchanged.
     */
    private void FenraNexLogBillView(PaymentAccount primaryAccount, List<PaymentAccount> linkedAccounts) {
        if (primaryAccount == null && linkedAccounts != null && linkedAccounts.size() > 0) {
            primaryAccount = linkedAccounts.get(0);
        }
        if (primaryAccount != null) {
            FenraNexHelper.logBillView(SharedPreferencesManager.getInstance().getAccountType(), primaryAccount.getBillAmount(), primaryAccount.getBillDueDate());
        }
    }

    private void initUI() {
        if (getActivity() != null) {
            if (getArguments() != null) {
                activityFlag = getArguments().getBoolean("ACTIVITY_FLAG", false);
            }
            // In activity mode, the back arrow routes through the OnBackPressedDispatcher, so any
            // registered back callbacks still run.
            if (activityFlag) {
                ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
                toolbar.setNavigationIcon(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_new_arrow));
                toolbar.setNavigationOnClickListener(view -> {
                    if (getActivity() != null) {
                        getActivity().getOnBackPressedDispatcher().onBackPressed();
                    }
                });
            } else {
                toolbar.setNavigationIcon(null);
            }
            toolbarTitle.setText(R.string.billPayment);
        }

        // Clears any earlier selection before the lists are rebuilt.
        primarySelectedAccounts = new ArrayList<>();
        linkedSelectedAccounts = new ArrayList<>();

        // When "et_bill_recharge" is flagged as not eligible, the account area is hidden, the
        // message is shown and no accounts are requested.
        if (SharedPreferencesManager.getInstance().checkNonEligibleFeatures("et_bill_recharge")) {
            if (refreshLayout != null) {
                refreshLayout.setVisibility(View.GONE);
            }
            noneEtisalatMessage.setText(SharedPreferencesManager.getInstance().getNotEligibleText());
            noneEtisalatLayout.setVisibility(View.VISIBLE);
        } else {
            noneEtisalatLayout.setVisibility(View.GONE);

            if (refreshLayout != null) {
                refreshLayout.setVisibility(View.VISIBLE);
                // A pull to refresh reloads the accounts, and the success callback rebuilds both
                // adapters and clears the selection.
                refreshLayout.setOnRefreshListener(() -> billPaymentFragmentPresenter.loadLinkedPaymentAccounts());
            }

            primaryAccountsRecycler.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                    RecyclerView.VERTICAL, false);
            primaryAccountsRecycler.setLayoutManager(linearLayoutManager);

            linkedAccountsRecycler.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity(),
                    RecyclerView.VERTICAL, false);
            linkedAccountsRecycler.setLayoutManager(linearLayoutManager2);

            loadSwipeRefresh();

            // Card details are requested only when "cbd_acquisition" is not flagged, so otherwise
            // the banner keeps its layout visibility.
            if(!SharedPreferencesManager.getInstance().checkNonEligibleFeatures("cbd_acquisition")){
                billPaymentFragmentPresenter.loadUserCBDDetails();
            }
            billPaymentFragmentPresenter.loadLinkedPaymentAccounts();
        }
        // These two calls run whether or not the user is eligible.
        billPaymentFragmentPresenter.registerTooltipEvent("bills");
        billPaymentFragmentPresenter.loadVideoTutorial();
    }

    /**
     * The flag travels in the fragment arguments, which the framework keeps when it recreates the
     * fragment.
     */
    public static BillPaymentFragment newInstance(boolean activityFlag) {
        BillPaymentFragment fragment = new BillPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ACTIVITY_FLAG", activityFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void hideProgressDialog() {
        super.hideProgressDialog();
    }

    @Override
    public void logOut() {

    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }

    /**
     * The selection lists are typed as List, so each is copied into an ArrayList, which
     * putParcelableArrayListExtra requires. Both event logs use the same empty bundle.
     */
    private void openPaymentDetails() {
        Bundle bundle = new Bundle();
        logEvent("select_account_for_bill_payments", bundle);
        logEvent("proceed_for_bill_payments", bundle);
        Intent intent = new Intent(getActivity(), BillPaymentDetailsActivity.class);
        intent.putParcelableArrayListExtra("extra_primary_accounts", new ArrayList<>(primarySelectedAccounts));
        intent.putParcelableArrayListExtra("extra_linked_accounts", new ArrayList<>(linkedSelectedAccounts));
        intent.putIntegerArrayListExtra("extra_domination_values", rechargeDominationValues);
        startActivity(intent);
    }

    /**
     * Sends the one account as the primary extra. No linked extra is added, so the details screen
     * receives only this account.
     */
    private void openRecharge(PaymentAccount paymentAccount) {
        Bundle bundle = new Bundle();
        logEvent("select_account_for_recharge", bundle);
        logEvent("proceed_for_recharge", bundle);
        Intent intent = new Intent(getActivity(), BillPaymentDetailsActivity.class);
        ArrayList<PaymentAccount> accounts = new ArrayList<>();
        accounts.add(paymentAccount);
        intent.putParcelableArrayListExtra("extra_primary_accounts", accounts);
        intent.putIntegerArrayListExtra("extra_domination_values", rechargeDominationValues);
        startActivity(intent);
    }

    /**
     * Builds a new adapter from the current linked list each time. An empty or null list only
     * hides the title.
     */
    private void setLinkedAccount() {
        if (linkedAccounts != null && linkedAccounts.size() > 0) {
            linkedAccountsTitle.setVisibility(View.VISIBLE);
            PaymentAccountsAdapter paymentAccountsAdapter = new PaymentAccountsAdapter(linkedAccounts, getActivity(), this, "LINKED");
            linkedAccountsRecycler.setAdapter(paymentAccountsAdapter);
            linkedAccountsRecycler.setNestedScrollingEnabled(false);
        } else {
            linkedAccountsTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps the single primary account in a one-element list. The caller calls this only when the
     * primary account is not null.
     */
    private void setPrimaryAccount() {
        primaryAccountsTitle.setVisibility(View.VISIBLE);
        ArrayList<PaymentAccount> list = new ArrayList<>();
        list.add(primaryAccount);
        PaymentAccountsAdapter paymentAccountsAdapter = new PaymentAccountsAdapter(list, getActivity(), this, "PRIMARY");
        primaryAccountsRecycler.setAdapter(paymentAccountsAdapter);
        primaryAccountsRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CBD_ACTION_REQUEST_CODE) {
            // The stored details are replaced only for RESULT_OK with the extra present. Any other
            // result keeps the previous details.
            if (resultCode == Activity.RESULT_OK && data != null && data.getParcelableExtra("CBD_DETAILS_KEY") != null) {
                userCBDDetailsResponse = data.getParcelableExtra("CBD_DETAILS_KEY");
            }
        }
    }

    /**
     * Injection and binding must both finish before initUI, which uses the presenter and the bound
     * views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill_payment, container, false);
        if (getActivity() != null) {
            AppComponent appComponent = AppControlKt.appControl(getActivity()).getAppComponent();
            DaggerBillPaymentFragmentComponent.builder()
                    .billPaymentFragmentMvpModule(new BillPaymentFragmentMvpModule(this))
                    .appComponent(appComponent).build().injectBillPaymentFragment(this);
        }
        ButterKnife.bind(this, view);

        // The personalization source is handed to the presenter before any load starts.
        billPaymentFragmentPresenter.setPersonalizationSource(personalizationSource);

        if (getArguments() != null) {
            activityFlag = getArguments().getBoolean("ACTIVITY_FLAG", false);
        }

        initUI();

        AdjustHelper.trackEvent("s4lv5a");
        return view;
    }

    /**
     * Disposes the presenter when the fragment is destroyed. The null check covers the case where
     * injection never ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (billPaymentFragmentPresenter != null) {
            billPaymentFragmentPresenter.dispose();
        }
    }

    @Override
    public void onGetPaymentLinkedAccountsFailure(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    @Override
    public void onGetPaymentLinkedAccountsSuccess(PaymentLinkedAccountResponse paymentLinkedAccountResponse) {
        // New selection lists and a disabled button keep the proceed state in step with the
        // adapters built below.
        primarySelectedAccounts = new ArrayList<>();
        linkedSelectedAccounts = new ArrayList<>();
        proceedButton.setEnabled(false);
        // The recharge values are copied only when the response has them.
        if (paymentLinkedAccountResponse.getPrepaidRechargeDomination() != null) {
            rechargeDominationValues = new ArrayList<>(paymentLinkedAccountResponse.getPrepaidRechargeDomination());
        }

        ll_total.setVisibility(View.VISIBLE);
        proceedButton.setVisibility(View.VISIBLE);
        primaryAccount = paymentLinkedAccountResponse.getPrimaryAccount();
        linkedAccounts = paymentLinkedAccountResponse.getLinkedAccounts();
        setLinkedAccount();
        // A response without a primary account hides the primary title instead of building an
        // adapter.
        if (primaryAccount != null) {
            setPrimaryAccount();
        } else {
            primaryAccountsTitle.setVisibility(View.GONE);
        }
        FenraNexLogBillView(primaryAccount, linkedAccounts);
    }

    /**
     * More than one selected account in total always goes to bill payment. A single account whose
     * type equals "prepaid" (ignoring case) goes to recharge; any other single account goes to
     * bill payment. For example, one primary "Prepaid" account opens recharge, while one primary
     * plus one linked prepaid account opens bill payment. With nothing selected, nothing happens.
     */
    @OnClick
    void onProceedButtonClick() {
        if ((primarySelectedAccounts.size() + linkedSelectedAccounts.size()) > 1) {
            openPaymentDetails();
        } else if (!primarySelectedAccounts.isEmpty()) {
            if (primarySelectedAccounts.get(0).getAccountType() != null &&
                    "prepaid".equalsIgnoreCase(primarySelectedAccounts.get(0).getAccountType())) {
                openRecharge(primarySelectedAccounts.get(0));
            } else {
                openPaymentDetails();
            }
        } else if (!linkedSelectedAccounts.isEmpty()) {
            if (linkedSelectedAccounts.get(0).getAccountType() != null &&
                    "prepaid".equalsIgnoreCase(linkedSelectedAccounts.get(0).getAccountType())) {
                openRecharge(linkedSelectedAccounts.get(0));
            } else {
                openPaymentDetails();
            }
        }
    }

    @Override
    public void onloadVideoTutorialFailure(GetVideoTutorialResponse errorMessage) {

    }

    /**
     * The player is added only when the response has a tutorial and the fragment is still added.
     * getChildFragmentManager throws if the fragment is detached.
     */
    @Override
    public void onloadVideoTutorialSuccess(GetVideoTutorialResponse getVideoTutorialResponse) {
        if (getVideoTutorialResponse.getVideoTutorial() != null) {
            YouTubeVideoPlayerFragment fragment = YouTubeVideoPlayerFragment.Companion.newInstance(getVideoTutorialResponse.getVideoTutorial().getThumbnailImageUrl(), getVideoTutorialResponse.getVideoTutorial().getVideoUrl(), null, getVideoTutorialResponse.getVideoTutorial().getWatchKey(), "billPaymentAndRecharge");
            if (isAdded()) {
                getChildFragmentManager().beginTransaction()
                        .setReorderingAllowed(true)
                        .add(R.id.fragment_video_preview_container_view, fragment)
                        .commit();
            }
        }

    }

    /**
     * Any accountsType other than "PRIMARY" or "LINKED" changes no list, but the button is still
     * re-evaluated. The button is enabled when either list is non-empty.
     */
    @Override
    public void selectPaymentAccount(List<PaymentAccount> selectedAccounts, String accountsType) {
        switch (accountsType) {
            case "PRIMARY":
                primarySelectedAccounts = selectedAccounts;
                break;
            case "LINKED":
                linkedSelectedAccounts = selectedAccounts;
                break;
        }
        proceedButton.setEnabled(!primarySelectedAccounts.isEmpty() || !linkedSelectedAccounts.isEmpty());
    }

    @Override
    public void onGetUserCBDDetailsSuccess(UserCBDDetailsResponse userCBDDetailsResponse) {
        // The response is stored even when the banner stays hidden, so a click can still use it.
        this.userCBDDetailsResponse = userCBDDetailsResponse;
        // The banner appears only for users without the card whose permission list enables the
        // bill and recharge page. Each text or icon is set only when present, and the layout is
        // shown even if the card object is null.
        if (!userCBDDetailsResponse.isCbdCardHolder() && userCBDDetailsResponse.getCdbPermissionScreenList() != null
                && userCBDDetailsResponse.getCdbPermissionScreenList().isBillAndRechargePage()) {
            if (userCBDDetailsResponse.getCbdCard() != null) {
                if (userCBDDetailsResponse.getCbdCard().getPromotionalTitle() != null)
                    cbdCreditCardTitle.setText(userCBDDetailsResponse.getCbdCard().getPromotionalTitle());
                if (userCBDDetailsResponse.getCbdCard().getPromotionalDesc() != null)
                    cbdCreditCardSubTitle.setText(userCBDDetailsResponse.getCbdCard().getPromotionalDesc());
                if (userCBDDetailsResponse.getCbdCard().getPromotionalIcon() != null && !userCBDDetailsResponse.getCbdCard().getPromotionalIcon().isEmpty()) {
                    ImageUtil.loadImage(getActivity(), userCBDDetailsResponse.getCbdCard().getPromotionalIcon(), cbdCreditCardImage);
                }
            }
            cbdCreditCardLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetUserCBDDetailsFailure(String errorMessage) {

    }

    /**
     * With a redirection URL, the click logs a personalization event and opens the web page.
     * Without one, it passes a bottom-sheet dialog, holding the details in its arguments, to
     * DeepLinkHelper, which opens either an activity or the sheet.
     */
    @OnClick
    void onCBDCreditCardLayoutClick(){
        if (userCBDDetailsResponse != null) {
            if (!StringUtils.isEmpty(userCBDDetailsResponse.getCbdRedirectionUrl())) {
                billPaymentFragmentPresenter.registerCBDPersonalizationEvent("billAndRechargePage",personalizationSource);
                DeepLinkHelper.openWebPage(getActivity(), userCBDDetailsResponse.getCbdRedirectionUrl());
            } else {
                CBDCreditCardSheetDialog cbdCreditCardSheetDialog = new CBDCreditCardSheetDialog();
                if (userCBDDetailsResponse != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("CBD_DETAILS_KEY", userCBDDetailsResponse);
                    cbdCreditCardSheetDialog.setArguments(bundle);
                }
                DeepLinkHelper.openCBDActivityOrBottomSheet(getActivity(), getChildFragmentManager(), userCBDDetailsResponse, cbdCreditCardSheetDialog);
            }
        }
    }
}
