/*
 * Shows the user's linked accounts in two lists, primary and linked, with a header holding the
 * user's name, picture and points. onCreate builds the injection component, injects the presenter,
 * binds the views, then asks for rewards points. onResume asks for the account list, and the
 * presenter answers through the LinkedAccountsContract.View callbacks. onGetLinkedAccountsSuccess
 * picks a path by account count, and mangeAccountState records in hasLinkedAccounts whether the
 * manage button opens ManageAccountsActivity. Removing a permission runs in order:
 * removeAccountPermission stores the account, a confirmation dialog sends the update, and the
 * success dialog's positive button reloads the list.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.home.rewardspoints.RewardsPointsResponse;
import ae.quavivik.smiles.core.models.settings.linkedaccounts.AccountModel;
import ae.quavivik.smiles.core.models.settings.linkedaccounts.LinkedAccountResponse;
import ae.quavivik.smiles.customviews.CustomDialogModel;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.interfaces.OnAccountPermissionChanged;
import ae.quavivik.smiles.interfaces.OnEarnPointsListener;
import ae.quavivik.smiles.login.WarningDialogFragment;
import ae.quavivik.smiles.settings.adapters.AccountsAdapter;
import ae.quavivik.smiles.settings.di.component.DaggerLinkedAccountsComponent;
import ae.quavivik.smiles.settings.di.component.LinkedAccountsComponent;
import ae.quavivik.smiles.settings.di.module.LinkedAccountsMvpModule;
import ae.quavivik.smiles.settings.mvp.LinkedAccountsContract;
import ae.quavivik.smiles.settings.mvp.LinkedAccountsPresenter;
import ae.quavivik.smiles.util.ImageUtil;
import ae.quavivik.smiles.utils.DateValidator;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

public class LinkedAccountsActivity extends BaseActivity implements OnAccountPermissionChanged, OnEarnPointsListener, LinkedAccountsContract.View {

    @BindView(R.id.noLinkedAccountsLayout)
    LinearLayout noLinkedAccountsLayout;
    @BindView(R.id.linkedAccountsLayout)
    LinearLayout linkedAccountsLayout;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.superIcon)
    ImageView superIcon;
    @BindView(R.id.txt_points)
    TextView txtPoints;
    @BindView(R.id.total_points_layout)
    View totalPointsLayout;
    @BindView(R.id.expirePoints)
    TextView expirePoints;
    @BindView(R.id.primaryAccountsRecycler)
    RecyclerView primaryAccountsRecycler;
    @BindView(R.id.youNowCanLinkText)
    TextView youNowCanLinkText;
    @BindView(R.id.primaryAccountTitle)
    TextView primaryAccountTitle;
    @BindView(R.id.linkMoreButton)
    Button linkMoreButton;
    @BindView(R.id.separator)
    LinearLayout separator;
    @BindView(R.id.givePermissionButton)
    Button givePermissionButton;
    @BindView(R.id.linkedAccountsRecycler)
    RecyclerView linkedAccountsRecycler;
    /**
     * Set by the component in onCreate; onDestroy disposes it only when it is non-null.
     */
    LinkedAccountsPresenter linkedAccountsPresenter;
    /**
     * Written by removeAccountPermission and read by removePermission after the user confirms, so
     * it must be set before the dialog's positive button can run.
     */
    private AccountModel mAccountModel;
    /**
     * hasLinkedAccounts decides what the manage button does. profilePicLoaded keeps the tier image
     * from replacing a loaded profile picture; the shown code only ever sets it to true.
     */
    private boolean hasLinkedAccounts, profilePicLoaded;
    LinkedAccountsComponent linkedAccountsComponent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linked_accounts);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        linkedAccountsComponent = DaggerLinkedAccountsComponent.builder().linkedAccountsMvpModule(new LinkedAccountsMvpModule(this)).appComponent(appComponent).build();
        // Injection must come before the next line, because linkedAccountsPresenter stays null
        // until the component sets it.
        linkedAccountsComponent.injectLinkedAccountsActivity(this);
        linkedAccountsPresenter.setPersonalizationSource(personalizationSource);
        // Views are bound before initUI, which reads them, and before loadRewardsPoints, whose
        // callback writes into them.
        ButterKnife.bind(this);
        initUI();
        // Only the points are requested here; the account list is requested by onResume, which
        // follows onCreate and also runs each time the screen returns.
        linkedAccountsPresenter.loadRewardsPoints();
    }

    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.linkedAccounts);
        // The points header and the primary title stay hidden until an account response chooses a
        // layout.
        primaryAccountTitle.setVisibility(View.GONE);
        totalPointsLayout.setVisibility(View.GONE);
        primaryAccountsRecycler.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        primaryAccountsRecycler.setLayoutManager(mLayoutManager);
        // refreshLayout comes from the base class and is checked for null; a pull reloads only the
        // accounts, not the points.
        if (refreshLayout != null)
            refreshLayout.setOnRefreshListener(() -> linkedAccountsPresenter.loadLinkedAccounts());
        loadSwipeRefresh();
    }

    @OnClick(R.id.givePermissionButton)
    void onGivePermissionButtonClick() {
        // hasLinkedAccounts is false until loadLinkedAccounts runs, and again after
        // onNoLinkedAccounts, so in those states a click does nothing.
        if (hasLinkedAccounts)
            startActivity(new Intent(this, ManageAccountsActivity.class));
    }

    /**
     * Called only when the response holds two or more accounts. It stores true in shared
     * preferences, switches to the accounts layout, then splits the accounts into two lists.
     */
    private void loadLinkedAccounts(LinkedAccountResponse response) {
        SharedPreferencesManager.getInstance().setHasLinkedAccounts(true);
        Bundle linkedAccountBundle = new Bundle();
        logEvent("linking_Aleardy_linked_accounts", linkedAccountBundle);
        mangeAccountState(true);
        ArrayList<AccountModel> primaryList = new ArrayList<>();
        ArrayList<AccountModel> secondaryList = new ArrayList<>();
        // Accounts with authority "Y" are primary, the rest are linked
        for (int i = 0; i < response.getAccounts().size(); i++) {
            // A null authority, or any value other than "Y" in any case, counts as linked. For
            // example, authorities "y", "N" and null give one primary row and two linked rows.
            if (response.getAccounts().get(i).getAccountAuthority() != null && response.getAccounts().get(i).getAccountAuthority().equalsIgnoreCase("Y"))
                primaryList.add(response.getAccounts().get(i));
            else
                secondaryList.add(response.getAccounts().get(i));
        }
        // The activity fills both listener arguments, since it implements both listener
        // interfaces.
        AccountsAdapter accountsAdapter = new AccountsAdapter(primaryList, this, this);
        primaryAccountsRecycler.setAdapter(accountsAdapter);
        // A new layout manager and new adapters are built on every load, so each reload replaces
        // the lists' contents.
        linkedAccountsRecycler.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linkedAccountsRecycler.setLayoutManager(mLayoutManager);
        AccountsAdapter accountsAdapter2 = new AccountsAdapter(secondaryList, this, this);
        linkedAccountsRecycler.setAdapter(accountsAdapter2);
        // Nested scrolling is turned off on both lists so they scroll with the enclosing layout.
        primaryAccountsRecycler.setNestedScrollingEnabled(false);
        linkedAccountsRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * The true branch leaves linkMoreButton, separator and givePermissionButton as they are. Once
     * the false branch or onSingleAccount hides linkMoreButton and separator, they stay hidden for
     * this activity. givePermissionButton is shown again by onGetLinkedAccountsSuccess before
     * either branch runs.
     */
    private void mangeAccountState(boolean hasLinkedAccounts) {
        this.hasLinkedAccounts = hasLinkedAccounts;
        if (hasLinkedAccounts) {
            totalPointsLayout.setVisibility(View.VISIBLE);
            primaryAccountTitle.setVisibility(View.VISIBLE);
            linkedAccountsLayout.setVisibility(View.VISIBLE);
            noLinkedAccountsLayout.setVisibility(View.GONE);
            // The same button reads "manage" here and "link now" in the other branch; the click
            // handler checks hasLinkedAccounts, not the label.
            givePermissionButton.setText(R.string.manage_accounts);
        } else {
            totalPointsLayout.setVisibility(View.GONE);
            primaryAccountTitle.setVisibility(View.GONE);
            linkedAccountsLayout.setVisibility(View.GONE);
            noLinkedAccountsLayout.setVisibility(View.VISIBLE);
            givePermissionButton.setText(R.string.linkNow);
            linkMoreButton.setVisibility(View.GONE);
            separator.setVisibility(View.GONE);
            givePermissionButton.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.linkMoreButton)
    void linkNow() {
        // Accounts linked on that screen show up through onResume's reload when the user returns.
        startActivity(new Intent(this, LinkedAccountWebViewActivity.class));
        Bundle linkedAccountBundle = new Bundle();
        logEvent("link_now", linkedAccountBundle);
    }

    /**
     * Reached for a null account list, an empty one, or a single account with authority "Y". It
     * stores false and switches to the no-accounts layout.
     */
    private void onNoLinkedAccounts() {
        SharedPreferencesManager.getInstance().setHasLinkedAccounts(false);
        mangeAccountState(false);
        Bundle linkedAccountBundle = new Bundle();
        logEvent("linking_no_linked_accounts", linkedAccountBundle);
    }

    /**
     * A lone account with authority "Y" counts as no linked accounts. Otherwise, only a non-empty
     * message changes the screen: the message goes into youNowCanLinkText under an account-info
     * title, and the link, separator and manage buttons are hidden. With no message, nothing
     * changes except the button the caller just showed, and hasLinkedAccounts keeps its earlier
     * value.
     */
    private void onSingleAccount(LinkedAccountResponse response) {
        if (response.getAccounts().get(0).getAccountAuthority() != null && response.getAccounts().get(0).getAccountAuthority().equalsIgnoreCase("Y"))
            onNoLinkedAccounts();
        else if (response.getAccounts().get(0).getMessage() != null && !response.getAccounts().get(0).getMessage().isEmpty()) {
            totalPointsLayout.setVisibility(View.VISIBLE);
            youNowCanLinkText.setText(response.getAccounts().get(0).getMessage());
            primaryAccountTitle.setText(R.string.account_info);
            primaryAccountTitle.setVisibility(View.VISIBLE);
            noLinkedAccountsLayout.setVisibility(View.VISIBLE);
            linkedAccountsLayout.setVisibility(View.GONE);
            linkMoreButton.setVisibility(View.GONE);
            separator.setVisibility(View.GONE);
            givePermissionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetLinkedAccountsSuccess(LinkedAccountResponse response) {
        // The button is shown before branching, and the no-accounts and message paths hide it
        // again. For example, three accounts go to loadLinkedAccounts, one goes to
        // onSingleAccount, and zero or null go to onNoLinkedAccounts.
        givePermissionButton.setVisibility(View.VISIBLE);
        if (response.getAccounts() != null) {
            if (response.getAccounts().size() > 1)
                loadLinkedAccounts(response);
            else if (response.getAccounts().size() == 1)
                onSingleAccount(response);
            else onNoLinkedAccounts();
        } else onNoLinkedAccounts();
    }

    @Override
    public void onGetLinkedAccountsFailure(String msg) {
        // A failed load leaves whatever layout the screen had before.
        showErrorDialog(msg);
    }

    @Override
    public void onGetRewardsPointsSuccess(RewardsPointsResponse rewardsPointsResponse) {
        // A non-empty profile URL marks the picture as loaded before loading starts, so the tier
        // fallback below is skipped.
        if (rewardsPointsResponse.getProfilePicUrl() != null && !rewardsPointsResponse.getProfilePicUrl().isEmpty()) {
            profilePicLoaded = true;
            ImageUtil.loadImage(this, rewardsPointsResponse.getProfilePicUrl(), superIcon);
        }
        // The name is saved to shared preferences as well as shown; a null or empty name leaves
        // the earlier text.
        if (rewardsPointsResponse.getName() != null && !rewardsPointsResponse.getName().isEmpty()) {
            SharedPreferencesManager.getInstance().setUserName(rewardsPointsResponse.getName());
            userName.setText(rewardsPointsResponse.getName());
        }
        // Tier image is the fallback when there is no profile picture
        if (!profilePicLoaded && rewardsPointsResponse.getTierImageUrl() != null && !rewardsPointsResponse.getTierImageUrl().isEmpty())
            ImageUtil.loadImage(this, rewardsPointsResponse.getTierImageUrl(), superIcon);

        // Any non-negative total is shown, so 0 is displayed; a negative total leaves the old
        // text.
        if (rewardsPointsResponse.getTotalPoints() >= 0)
            txtPoints.setText(ValidationHelper.formatNumber(rewardsPointsResponse.getTotalPoints()));
        // The expiry line is written only when more than zero points expire and the date is
        // non-empty. The date is formatted for the stored app language and placed with the
        // formatted count into the expirePoints string. With 0 points to expire, the earlier text
        // stays.
        if (rewardsPointsResponse.getPointsToExpire() > 0 && rewardsPointsResponse.getNextExpiryDate() != null && !rewardsPointsResponse.getNextExpiryDate().isEmpty())
            expirePoints.setText(String.format(getString(R.string.expirePoints), ValidationHelper.formatNumber(rewardsPointsResponse.getPointsToExpire()), DateValidator.getInstance().formatRewardsPointsDate(rewardsPointsResponse.getNextExpiryDate(), SharedPreferencesManager.getInstance().getAppLanguage())));
    }

    @Override
    public void onGetRewardsPointsFailure(String msg) {
    }

    @Override
    public void onPositive(Dialog dialog, View view, String type) {
        // Only the type that onUpdateLinkedAccountSuccess sets, compared with case ignored,
        // triggers a reload; other dialog types are ignored.
        if ("SUCCESSFULLY_ADDED_DIALOG".equalsIgnoreCase(type)) {
            loadSwipeRefresh();
            linkedAccountsPresenter.loadLinkedAccounts();
        }
    }

    @Override
    public void onNegative(Dialog dialog, View view, String type) {

    }

    /**
     * Sends the stored account's number with false as the second argument, then logs two events. A
     * null mAccountModel here would throw.
     */
    private void removePermission() {
        linkedAccountsPresenter.updateLinkedAccount(mAccountModel.getAccountNumber(), false);
        Bundle linkedAccountBundle = new Bundle();
        logEvent("select_remove_premission", linkedAccountBundle);
        logEvent("linking_remove_permission", new Bundle());
    }

    @Override
    public void removeAccountPermission(AccountModel accountModel) {
        Bundle linkedAccountBundle = new Bundle();
        logEvent("linking_remove_premission_confirmation_pop_up", linkedAccountBundle);
        mAccountModel = accountModel;
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final WarningDialogFragment warningDialogFragment = WarningDialogFragment.newInstance();
        // dismissAllowingStateLoss does not throw if the activity's state has already been saved,
        // unlike dismiss.
        warningDialogFragment.onNegative(view -> warningDialogFragment.dismissAllowingStateLoss());
        warningDialogFragment.onPositive(view -> {
            warningDialogFragment.dismissAllowingStateLoss();
            removePermission();
        });
        warningDialogFragment.setTitle(getString(R.string.removePermission));
        warningDialogFragment.setMessage(String.format(getString(R.string.removePermissionConfirmMessage), accountModel.getMemberName()));
        // No dialog is shown on a finishing or destroyed activity. If show throws
        // IllegalStateException, for example after state is saved, the trace is printed and no
        // dialog appears.
        if (!isDestroyed() && !isFinishing()) {
            try {
                warningDialogFragment.show(fragmentManager, warningDialogFragment.getClass().getSimpleName());
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addAccountPermission(AccountModel accountModel) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button finishes the activity, and every item still goes on to the
        // base handler.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUpdateLinkedAccountSuccess() {
        Bundle linkedAccountBundle = new Bundle();
        logEvent("success_remove_premission", linkedAccountBundle);
        CustomDialogModel customDialogModel = new CustomDialogModel(this);
        customDialogModel.setMessage(getString(R.string.successfullyRemoved));
        // This type string must match the check in onPositive. With no cancel and no negative
        // button, the positive button is the only way out, and it reloads the list.
        customDialogModel.setType("SUCCESSFULLY_ADDED_DIALOG");
        customDialogModel.setCancelable(false);
        customDialogModel.hideTitle();
        customDialogModel.hideNegativeButton();
        customDialogModel.show();
    }

    @Override
    public void onUpdateLinkedAccountFailure(String msg) {
        Bundle linkedAccountBundle = new Bundle();
        logEvent("fail_remove_premission", linkedAccountBundle);
        showErrorDialog(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on first start and on every return to the foreground.
        linkedAccountsPresenter.loadLinkedAccounts();
    }

    @Override
    public void onUpdateAccountStatusSuccess() {
        // Both the list and the points are requested again, each answered through its own success
        // or failure callback.
        linkedAccountsPresenter.loadLinkedAccounts();
        linkedAccountsPresenter.loadRewardsPoints();
    }

    @Override
    public void onUpdateAccountStatusFailure(String msg) {
        showErrorDialog(msg);
    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void cancelSwipeRefresh() {
        super.cancelSwipeRefresh();
    }

    @Override
    public void loadSwipeRefresh() {
        super.loadSwipeRefresh();
    }

    @Override
    public void markNotificationRead(String notificationsId) {
        // Marks the notification in the base class first, then passes the same id to the
        // presenter.
        super.markNotificationRead(notificationsId);
        linkedAccountsPresenter.markNotificationRead(notificationsId);
    }

    @Override
    public void earnPoints(AccountModel accountModel) {
        // Passes only the account number; the rest of the model is not used.
        linkedAccountsPresenter.updateAccountStatus(accountModel.getAccountNumber());
    }

    @Override
    public void logOut() {
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before injection has set the presenter.
        super.onDestroy();
        if (linkedAccountsPresenter != null)
            linkedAccountsPresenter.dispose();
    }
}
