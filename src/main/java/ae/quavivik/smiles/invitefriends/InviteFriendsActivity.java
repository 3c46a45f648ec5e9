/*
 * Shows the user's referral code and an invite title and message, then lets the user share the
 * referral message through the system share chooser. onCreate sets the screen name, binds views,
 * builds an InviteFriendsComponent from the app component and injects the presenter, then fills
 * the UI from SharedPreferencesManager and logs an event. A tap on the invite button opens the
 * chooser with request code 1234, and onActivityResult matches that code to log the invite and,
 * when gamification is on, send a register-event request through the presenter. The presenter is
 * disposed in onDestroy.
 */
package ae.quavivik.smiles.invitefriends;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventRequest;
import ae.quavivik.smiles.core.models.home.getconfiginfoitems.ConfigInfoModel;
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.AdditionalInfo;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.invitefriends.di.component.DaggerInviteFriendsComponent;
import ae.quavivik.smiles.invitefriends.di.component.InviteFriendsComponent;
import ae.quavivik.smiles.invitefriends.di.module.InviteFriendsMvpModule;
import ae.quavivik.smiles.invitefriends.mvp.InviteFriendsContract;
import ae.quavivik.smiles.invitefriends.mvp.InviteFriendsPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import javax.inject.Inject;

public class InviteFriendsActivity extends BaseActivity implements InviteFriendsContract.View {

    InviteFriendsComponent inviteFriendsComponent;

    @Inject
    InviteFriendsPresenter inviteFriendsPresenter;

    @BindView(R.id.tv_invitecode)
    TextView inviteCodeTV;

    @BindView(R.id.inviteFriendTitleTV)
    TextView inviteFriendTitleTV;

    @BindView(R.id.inviteFriendMsgTV)
    TextView inviteFriendMsgTV;

    @OnClick(R.id.inviteButton)
    void onInviteButtonClick() {
        InviteFriendsActivity.this.logEvent("invite_friend_to_select_channel", new Bundle());
        shareLocal(SharedPreferencesManager.getInstance().getReferralCodeMsg());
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
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already set while the base class's
        // creation runs.
        this.screenName = "invite_friend_screen";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        // Must run before initUI, because the bound TextViews stay null until ButterKnife assigns
        // them.
        ButterKnife.bind(this);

        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();

        inviteFriendsComponent = DaggerInviteFriendsComponent
                .builder()
                .inviteFriendsMvpModule(new InviteFriendsMvpModule(InviteFriendsActivity.this))
                .appComponent(appComponent)
                .build();

        // Injection has to come before the next line, which is the first use of the injected
        // presenter.
        inviteFriendsComponent.injectInviteFriendsActivity(InviteFriendsActivity.this);

        // personalizationSource is an inherited field and is handed to the presenter before any UI
        // work.
        inviteFriendsPresenter.setPersonalizationSource(personalizationSource);
        initUI();
        InviteFriendsActivity.this.logEvent("invite_friend", new Bundle());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The presenter can still be null here if onCreate stopped before injection, so it is only
        // disposed when set.
        if (inviteFriendsPresenter != null) {
            inviteFriendsPresenter.dispose();
        }
    }

    private void initUI() {

        initToolBar();
        setToolBarTitle(R.string.invite_friends);
        // With no stored referral code, the code view keeps whatever text the layout gives it.
        if (SharedPreferencesManager.getInstance().getReferralCode() != null) {
            inviteCodeTV.setText(SharedPreferencesManager.getInstance().getReferralCode());
        }


        ConfigInfoModel configInfo = SharedPreferencesManager.getInstance().getConfigItemInfo();

        if (configInfo != null) {

            // A null or empty config title falls back to the string resource; the description
            // below follows the same rule.
            if (configInfo.getTitle() == null || configInfo.getTitle().isEmpty()) {
                inviteFriendTitleTV.setText(R.string.invite_friends_header);
            } else {
                inviteFriendTitleTV.setText(configInfo.getTitle());
            }

            if (configInfo.getDescription() == null || configInfo.getDescription().isEmpty()) {
                inviteFriendMsgTV.setText(R.string.invite_friends_msg);
            } else {
                // Turns each two-character backslash-n sequence from the config into a real line
                // break, so "Earn\nmore" shows as two lines.
                inviteFriendMsgTV.setText(configInfo.getDescription().replace("\\n", "\n"));
            }
        } else {
            inviteFriendTitleTV.setText(R.string.invite_friends_header);
            inviteFriendMsgTV.setText(R.string.invite_friends_msg);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home finishes the activity, but the base handler is still called and its result
                // returned.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void markNotificationRead(String notificationId) {
        super.markNotificationRead(notificationId);
        // The base class handles the notification first, then the same id goes to the presenter.
        inviteFriendsPresenter.markNotificationRead(notificationId);
    }


    @Override
    public void logOut() {
    }

    /**
     * Sends msg as plain text through a chooser titled with R.string.share; request code 1234 is
     * what onActivityResult checks for.
     */
    private void shareLocal(String msg) {

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        sendIntent.putExtra("exit_on_sent", true);
        startActivityForResult(Intent.createChooser(sendIntent, getString(R.string.share)), 1234);
    }

    /**
     * Builds a request with event type 7 and one AdditionalInfo entry named "shareType" with the
     * value "85", then hands it to the presenter.
     */
    private void onRegisterEvent() {
        RegisterEventRequest requestClass = new RegisterEventRequest();
        requestClass.setEventType(7);
        ArrayList<AdditionalInfo> additionalInfos = new ArrayList<>();
        AdditionalInfo infoShareTypr = new AdditionalInfo();
        infoShareTypr.setName("shareType");
        infoShareTypr.setValue(String.valueOf(85));
        additionalInfos.add(infoShareTypr);

        requestClass.setAdditionalInfo(additionalInfos);
        requestClass.setEventType(7);
        this.inviteFriendsPresenter.registerEvent(requestClass);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, not resultCode, so this runs on any return from the
        // chooser.
        if (requestCode == 1234) {
            FenraNexHelper.logInviteFriends(true);
            if(SharedPreferencesManager.getInstance().isGamificationEnabled()) {
                onRegisterEvent();
            }
        }
    }

    @Override
    public void onRegisterEventFailure(String message) {

    }

    @Override
    public void onRegisterEventSuccess() {

    }
}
