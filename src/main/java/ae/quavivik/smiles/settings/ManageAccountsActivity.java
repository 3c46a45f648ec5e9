/*
 * Runs the linked-accounts settings screen, with two tabbed pages: permissions and primary
 * account. Both pages are filled from one list that the presenter loads. onCreate builds the
 * injection graph and binds views, then initUI creates both pages, wires the pager and tabs, and
 * asks the presenter for accounts. Results come back through the contract callbacks. Granting
 * permission, removing permission and changing the primary number each wait for a confirming
 * dialog before calling the presenter. The powerUser and selectedAccounts fields carry state from
 * those dialogs into the later success and failure callbacks.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.deeplink.helper.ProcessorUtils;
import ae.quavivik.smiles.core.models.settings.linkedaccounts.AccountModel;
import ae.quavivik.smiles.core.models.settings.linkedaccounts.LinkedAccountResponse;
import ae.quavivik.smiles.customviews.CustomDialogModel;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.interfaces.OnAccountPermissionChanged;
import ae.quavivik.smiles.interfaces.OnAccountSelect;
import ae.quavivik.smiles.login.WarningDialogFragment;
import ae.quavivik.smiles.settings.adapters.ManageAccountsPageAdapter;
import ae.quavivik.smiles.settings.di.component.DaggerManageAccountsComponent;
import ae.quavivik.smiles.settings.di.module.ManageAccountsMvpModule;
import ae.quavivik.smiles.settings.mvp.ManageAccountsContract;
import ae.quavivik.smiles.settings.mvp.ManageAccountsPresenter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Besides the presenter contract, the activity is the callback target for the pages' permission
 * toggles (addAccountPermission, removeAccountPermission) and account selection (onSelectAccount).
 */
public class ManageAccountsActivity extends BaseActivity implements ManageAccountsContract.View,
        OnAccountPermissionChanged, OnAccountSelect {

    @Inject
    ManageAccountsPresenter manageAccountsPresenter;

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;

    /**
     * This is the account whose permission change is waiting for confirmation. The dialog's
     * positive action reads this field at click time, not the method parameter.
     */
    private AccountModel mAccountModel;
    /**
     * Holds the latest selection reported through onSelectAccount. Only its first element is ever
     * used as the new primary account.
     */
    private List<AccountModel> selectedAccounts;
    /**
     * Set to true when a grant is confirmed and false when a removal is confirmed.
     * onUpdateLinkedAccountSuccess and onUpdateLinkedAccountFailure read it to pick the event and
     * message. Before any confirmation it is false, so those callbacks would report a removal.
     */
    private boolean powerUser;

    /**
     * Both page instances are kept so that loadLinkedAccounts can push the filtered list into them
     * and onSelectAccount can update the primary page's button.
     */
    private AccountsPermissionFragment accountsPermissionFragment;
    private PrimaryAccountFragment primaryAccountFragment;

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void cancelSwipeRefresh() {
        throw null;
    }

    @Override
    public void loadSwipeRefresh() {
        throw null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_accounts);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        // Injection must come before initUI, because initUI calls the presenter. ButterKnife.bind
        // must also come first, because initUI uses pager and tabLayout.
        DaggerManageAccountsComponent.builder()
                .manageAccountsMvpModule(new ManageAccountsMvpModule(this))
                .appComponent(appComponent)
                .build()
                .injectManageAccountsActivity(this);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.manage_accounts);
        Fragment[] fragments;
        // The titles array is handed to the adapter together with the fragments array, ordered
        // permissions page then primary page.
        String[] titles = getResources().getStringArray(R.array.manageAccountsTitles);
        accountsPermissionFragment = new AccountsPermissionFragment();
        primaryAccountFragment = new PrimaryAccountFragment();
        fragments = new Fragment[]{accountsPermissionFragment, primaryAccountFragment};
        ManageAccountsPageAdapter manageAccountsPageAdapter = new ManageAccountsPageAdapter(this.getSupportFragmentManager(), this,
                fragments, titles);
        // The offscreen limit equals the page count (2 here), so ViewPager keeps both pages alive.
        // Filled lists and the button state are not torn down when switching tabs.
        pager.setOffscreenPageLimit(manageAccountsPageAdapter.getCount());
        pager.setAdapter(manageAccountsPageAdapter);

        // setupWithViewPager creates one tab per adapter page. The loop then replaces each tab's
        // default view with the adapter's custom view. getTabAt can return null, hence the check.
        tabLayout.setupWithViewPager(pager);
        if (tabLayout.getTabCount() > 0) {
            for (int x = 0; x < tabLayout.getTabCount(); x++) {
                TabLayout.Tab tab = tabLayout.getTabAt(x);
                if (tab != null) {
                    tab.setCustomView(manageAccountsPageAdapter.getTabView(x));
                }
            }
        }
        // The request is made only after both fragments exist, so the success callback has pages
        // to fill.
        manageAccountsPresenter.loadLinkedAccounts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released together with the activity. The null check covers the case
        // where the field was never injected.
        if (manageAccountsPresenter != null) {
            manageAccountsPresenter.dispose();
        }
    }

    @Override
    public void onGetLinkedAccountsSuccess(LinkedAccountResponse response) {
        // A list needs more than one entry to count as linked accounts. For example, size 1 or a
        // null list goes to onNoLinkedAccounts, which does nothing, so both pages keep whatever
        // they showed before.
        if (response.getAccounts() != null) {
            if (response.getAccounts().size() > 1)
                loadLinkedAccounts(response.getAccounts());
            else
                onNoLinkedAccounts();
        } else
            onNoLinkedAccounts();
    }

    // Keeps accounts without authority "Y"; eLife numbers are only kept when eLife primary accounts are enabled
    private void loadLinkedAccounts(List<AccountModel> accountModelsList) {
        ArrayList<AccountModel> accountModels = new ArrayList<>();
        boolean isELifePrimaryAccountEnabled = SharedPreferencesManager.getInstance().isELifePrimaryAccountEnabled();
        // Comparisons ignore case, so both "Y" and "y" exclude an account, and a null authority is
        // dropped in both branches. With the flag off, a null number type is dropped too. For
        // example, authority "N" with type "ELI" is kept only when the flag is on.
        if (isELifePrimaryAccountEnabled) {
            for (int i = 0; i < accountModelsList.size(); i++) {
                if (accountModelsList.get(i).getAccountAuthority() != null &&
                        !accountModelsList.get(i).getAccountAuthority().equalsIgnoreCase("Y")) {
                    accountModels.add(accountModelsList.get(i));
                }
            }
        } else {
            for (int i = 0; i < accountModelsList.size(); i++) {
                if (accountModelsList.get(i).getAccountAuthority() != null &&
                        !accountModelsList.get(i).getAccountAuthority().equalsIgnoreCase("Y") &&
                        accountModelsList.get(i).getNumberType() != null &&
                        !accountModelsList.get(i).getNumberType().equalsIgnoreCase("ELI")) {
                    accountModels.add(accountModelsList.get(i));
                }
            }
        }
        // Both pages receive the same list instance.
        accountsPermissionFragment.fillFilteredAccount(accountModels);
        primaryAccountFragment.fillFilteredAccount(accountModels);
    }


    private void onNoLinkedAccounts() {

    }

    @Override
    public void onGetLinkedAccountsFailure(String message) {
        showErrorDialog(message);
    }

    @Override
    public void logOut() {

    }

    @Override
    public void onLogOutSuccess() {
        SharedPreferencesManager.getInstance().logout();
        FenraNexHelper.logEventLogout();
        ProcessorUtils.gotoHomeActivity(this, true);
    }

    @Override
    public void onLogOutFailure(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onNegative(Dialog dialog, View v, String dialogType) {

    }

    @Override
    public void onPositive(Dialog dialog, View v, String dialogType) {
        // SUCCESSFULLY_ADDED_DIALOG is shown after both a grant and a removal, and its OK reloads
        // the list. HOME_LOG_OUT_DIALOG is shown after a primary change that returned a message,
        // and its OK starts logout. onLogOutSuccess then clears preferences, logs the event and
        // returns to home.
        if ("SUCCESSFULLY_ADDED_DIALOG".equalsIgnoreCase(dialogType)) {
            manageAccountsPresenter.loadLinkedAccounts();
        } else if ("HOME_LOG_OUT_DIALOG".equalsIgnoreCase(dialogType)) {
            showProgressDialog();
            manageAccountsPresenter.logout();
        }
    }

    @Override
    public void addAccountPermission(AccountModel accountModel) {
        // Two analytics events are sent with the same empty bundle before the confirmation
        // appears.
        mAccountModel = accountModel;
        Bundle bundle = new Bundle();
        logEvent("choose_account", bundle);
        logEvent("linking_confirmation_pop_up", bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        WarningDialogFragment warningDialogFragment = WarningDialogFragment.newInstance();
        warningDialogFragment.onNegative(v -> warningDialogFragment.dismissAllowingStateLoss());
        warningDialogFragment.onPositive(v -> {
            warningDialogFragment.dismissAllowingStateLoss();
            logEvent("give_premission", new Bundle());
            // powerUser is set before the request is sent, so the update callbacks report a grant.
            this.powerUser = true;
            manageAccountsPresenter.updateLinkedAccount(mAccountModel.getAccountNumber(), this.powerUser);
        });
        warningDialogFragment.setTitle(getString(R.string.givePermission));
        warningDialogFragment.setMessage(getString(R.string.sharePointsMessage));
        // The dialog is shown only while the activity is alive. An IllegalStateException from
        // show, for example after state was saved, is printed and the dialog is simply not shown.
        if (!isDestroyed() && !isFinishing()) {
            try {
                warningDialogFragment.show(fragmentManager, warningDialogFragment.getClass().getSimpleName());
            } catch (java.lang.IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void removeAccountPermission(AccountModel accountModel) {
        this.mAccountModel = accountModel;
        Bundle bundle = new Bundle();
        logEvent("linking_remove_premission_confirmation_pop_up", bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        WarningDialogFragment warningDialogFragment = WarningDialogFragment.newInstance();
        warningDialogFragment.onNegative(v -> warningDialogFragment.dismissAllowingStateLoss());
        warningDialogFragment.onPositive(v -> {
            warningDialogFragment.dismissAllowingStateLoss();
            Bundle bundle1 = new Bundle();
            logEvent("select_remove_premission", bundle1);
            logEvent("linking_remove_permission", bundle1);
            // powerUser is set to false before the request, so the update callbacks report a
            // removal.
            this.powerUser = false;
            manageAccountsPresenter.updateLinkedAccount(mAccountModel.getAccountNumber(), this.powerUser);
        });
        warningDialogFragment.setTitle(getString(R.string.removePermission));
        // The confirmation text is built by substituting the account's member name into the format
        // string.
        warningDialogFragment.setMessage(String.format(getString(R.string.removePermissionConfirmMessage), accountModel.getMemberName()));
        if (!isDestroyed() && !isFinishing()) {
            try {
                warningDialogFragment.show(fragmentManager, warningDialogFragment.getClass().getSimpleName());
            } catch (java.lang.IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Not part of any interface. PrimaryAccountFragment calls it through a cast when its button is
     * clicked.
     */
    public void makePrimary() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        WarningDialogFragment warningDialogFragment = WarningDialogFragment.newInstance();
        warningDialogFragment.onNegative(v -> warningDialogFragment.dismissAllowingStateLoss());
        warningDialogFragment.onPositive(v -> {
            warningDialogFragment.dismissAllowingStateLoss();

            // The dialog is only dismissed here. If nothing has been selected, changPrimaryNumber
            // does nothing.
            changPrimaryNumber();

        });
        warningDialogFragment.setTitle(getString(R.string.changePrimaryNumber));
        warningDialogFragment.setMessage(getString(R.string.changePrimaryNumberMessage));
        if (!isDestroyed() && !isFinishing()) {
            try {
                warningDialogFragment.show(fragmentManager, warningDialogFragment.getClass().getSimpleName());
            } catch (java.lang.IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUpdateLinkedAccountSuccess() {
        Bundle bundle = new Bundle();
        // The same powerUser flag chooses both the analytics event and the dialog text below.
        if (powerUser)
            logEvent("success_linking", bundle);
        else
            logEvent("success_remove_premission", bundle);
        CustomDialogModel customDialogModel = new CustomDialogModel(this);
        customDialogModel.setMessage(powerUser ? getString(R.string.successfullyAdded) : getString(R.string.successfullyRemoved));
        // This type routes the dialog's OK to onPositive, which reloads the linked accounts.
        customDialogModel.setType("SUCCESSFULLY_ADDED_DIALOG");
        customDialogModel.setCancelable(false);
        customDialogModel.hideTitle();
        customDialogModel.hideNegativeButton();
        customDialogModel.show();
    }

    @Override
    public void onUpdateLinkedAccountFailure(String message) {
        Bundle bundle = new Bundle();
        if (powerUser)
            logEvent("failed_linking", bundle);
        else
            logEvent("fail_remove_premission", bundle);
        showErrorDialog(message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button finishes the activity, and the item is still passed to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelectAccount(List<AccountModel> linkedAccountSelectedList) {
        // The selection is stored for changPrimaryNumber. The primary page's button is enabled
        // only when the list is non-null and non-empty.
        selectedAccounts = linkedAccountSelectedList;
        if (primaryAccountFragment != null)
            primaryAccountFragment.selectAccount(linkedAccountSelectedList);
    }

    private void changPrimaryNumber() {
        if (selectedAccounts != null && !selectedAccounts.isEmpty()) {
            Bundle bundle = new Bundle();
            logEvent("make_primary", bundle);
            // Only the first selected account is used. For example, a selection of [A, B] makes A
            // primary.
            manageAccountsPresenter.setPrimaryAccount(selectedAccounts.get(0).getAccountNumber());
        }
    }

    private void showPrimaryAccountSuccess(String message) {
        CustomDialogModel customDialogModel = new CustomDialogModel(this);
        customDialogModel.setMessage(message);
        customDialogModel.setPositiveText(getString(R.string.ok));
        customDialogModel.hideNegativeButton();
        customDialogModel.hideTitle();
        customDialogModel.setCancelable(false);
        // This type makes the OK button call presenter logout through onPositive.
        customDialogModel.setType("HOME_LOG_OUT_DIALOG");
        customDialogModel.show();
    }

    @Override
    public void onSetPrimaryAccountSuccess(String message) {
        logEvent("make_primary_success", new Bundle());
        // An empty or null message triggers logout straight away, with no dialog. Any other
        // message is shown first, and logout waits for the user's OK.
        if (StringUtils.isEmpty(message)) {
            manageAccountsPresenter.logout();
        } else {
            hideProgressDialog();
            showPrimaryAccountSuccess(message);
        }
    }

    @Override
    public void onSetPrimaryAccountFailure(String message) {
        logEvent("make_primary_failure", new Bundle());
        showErrorDialog(message);
    }
}
