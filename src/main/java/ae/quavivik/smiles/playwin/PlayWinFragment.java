/*
 * Builds the play-and-win tab screen inside its host activity. onCreateView reads a scratch card
 * and a tab index from the fragment arguments, or from the activity's intent extras when there are
 * no arguments. It then injects the presenter when an activity is attached, binds views and calls
 * initUI. initUI either shows only a not-eligible message or, for eligible users, copies
 * notification extras to open one of two dialogs, sets up three tabs (raffle, badges, puzzle) and
 * selects any requested one while logging it. Event registration goes through the presenter, and a
 * registered event named special raffle reloads the raffle tab.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.gamification.playdailyscratchcard.ScratchCard;
import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventRequest;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.playwin.di.component.DaggerPlayWinFragmentComponent;
import ae.quavivik.smiles.playwin.di.module.PlayWinFragmentMvpModule;
import ae.quavivik.smiles.playwin.mvp.PlayWinFragmentContract;
import ae.quavivik.smiles.playwin.mvp.PlayWinFragmentPresenter;
import ae.quavivik.smiles.playwin.puzzle.PuzzleFragment;
import ae.quavivik.smiles.settings.adapters.ManageAccountsPageAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

public class PlayWinFragment extends GamificationSummaryFragment implements PlayWinFragmentContract.View {

    /**
     * Injected in onCreateView only when getActivity() is non-null; otherwise it stays null.
     */
    PlayWinFragmentPresenter        playWinFragmentPresenter;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager pager;
    @BindView(R.id.total_layout)
    LinearLayout totalLayout;
    /**
     * Same object as page 0 of the pager, kept so eventRegistered can reload it.
     */
    private RaffleFragment raffleFragment;
    @BindView(R.id.none_etisalat_layout)
    View noneEtisalatLayout;
    @BindView(R.id.none_etisalat_message)
    TextView noneEtisalatMessage;

    private ScratchCard scratchCard;
    /**
     * -1 means no tab was requested, from either the arguments or the intent.
     */
    private int tabIndex = -1;

    /**
     * Notification payload copied from the intent in initUI; the dialog builders and the share
     * click handler read these fields later.
     */
    private String imageUrl, title, description, rewards, shareRewardsAmount, shareRewardsType, sharingText, eventShareProperties;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_play_win, container, false);

        // Any arguments bundle takes priority: the intent is then not read even if the bundle
        // lacks both keys, which leaves scratchCard null and tabIndex -1.
        if (getArguments() != null) {
            scratchCard = getArguments().getParcelable("SCRATCH_CARD_KEY");
            tabIndex = getArguments().getInt("TAB_INDEX_KEY", -1);
        } else if(getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
                scratchCard = getActivity().getIntent().getExtras().getParcelable("SCRATCH_CARD_KEY");
                tabIndex = getActivity().getIntent().getExtras().getInt("TAB_INDEX_KEY", -1);
        }
        if(getActivity() != null) {
            AppComponent appComponent = AppControlKt.appControl(getActivity()).getAppComponent();
            DaggerPlayWinFragmentComponent.builder()
                    .playWinFragmentMvpModule(new PlayWinFragmentMvpModule(this))
                    .appComponent(appComponent)
                    .build()
                    .injectPlayWinFragment(this);
        }
        // Binding comes after injection and before initUI, which touches the views.
        ButterKnife.bind(this, view);
        initUI();

        return view;
    }
    private void initUI() {
        // When true, only the not-eligible message is shown; no tabs, pager or notification
        // dialogs are set up.
        boolean redirectedWhileNotEligibleForGamification = SharedPreferencesManager.getInstance().checkNonEligibleFeatures("gamification");
        if(redirectedWhileNotEligibleForGamification) {
            totalLayout.setVisibility(View.GONE);
            noneEtisalatMessage.setText(SharedPreferencesManager.getInstance().getNotEligibleText());
            noneEtisalatLayout.setVisibility(View.VISIBLE);
        } else {
            noneEtisalatLayout.setVisibility(View.GONE);
            totalLayout.setVisibility(View.VISIBLE);
            if(getActivity() != null && getActivity().getIntent() != null) {
                int notificationId = getActivity().getIntent().getIntExtra("NOTIFICATION_ID", -1);
                // Because the id is removed from the activity's intent, a later rebuild of this
                // view from that same intent opens no dialog; the other extras stay.
                getActivity().getIntent().removeExtra("NOTIFICATION_ID");
                int notificationType = getActivity().getIntent().getIntExtra("NOTIFICATION_TYPE_KEY", -1);
                imageUrl = getActivity().getIntent().getStringExtra("IMAGE_URL_KEY");
                title = getActivity().getIntent().getStringExtra("TITLE_KEY");
                description = getActivity().getIntent().getStringExtra("DESCRIPTION_KEY");
                rewards = getActivity().getIntent().getStringExtra("REWARD_KEY");
                shareRewardsAmount = getActivity().getIntent().getStringExtra("SHARE_REWARDS_AMOUNT_KEY");
                shareRewardsType = getActivity().getIntent().getStringExtra("SHARE_REWARDS_TYPE_KEY");
                sharingText = getActivity().getIntent().getStringExtra("SHARING_TEXT_KEY");
                eventShareProperties = getActivity().getIntent().getStringExtra("EVENT_SHARE_PROPERTIES_KEY");

                // A dialog opens only when a notification id was present: type 13 shows the
                // profile dialog, types 14 to 16 the share dialog, and anything else none.
                if(notificationId != -1){
                    switch (notificationType){
                        case 13:
                            showProfileUpdatedDialog();
                            break;
                        case 14:
                        case 15:
                        case 16:
                            showNotificationShareDialog();
                            break;
                        default:
                            break;
                    }
                }
            }


            // Array order fixes tab positions: 0 is the raffle tab, which scratchCard selects, and
            // 2 is the puzzle tab, which onActivityResult selects.
            Fragment[] fragments = {new RaffleFragment(), new BadgesFragment(), new PuzzleFragment()};
            raffleFragment = (RaffleFragment) fragments[0];
            String[] fragmentTitles = getResources().getStringArray(R.array.playWinTitles);
            ManageAccountsPageAdapter adapter = new ManageAccountsPageAdapter(getChildFragmentManager(), getActivity(), fragments, fragmentTitles);
            // A limit equal to the page count keeps all three pages' fragments around instead of
            // destroying distant ones as the user moves.
            pager.setOffscreenPageLimit(adapter.getCount());
            pager.setAdapter(adapter);
            // Creates one tab per adapter page; the loop below swaps each tab's view for the
            // adapter's custom view.
            tabLayout.setupWithViewPager(pager);

            if (tabLayout.getTabCount() > 0) {
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab != null)
                        tab.setCustomView(adapter.getTabView(i));
                }
            }

            // Added after the tabs are set up, so only selections made from here on are logged.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Logs the pager's current item, not the tab argument; the other arguments are
                    // fixed false and zeros.
                    FenraNexHelper.logPlayAndWin(pager.getCurrentItem(), false, 0, 0, 0, 0, 0, 0, 0);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // If both a scratch card and a tab index are present, the tab index is applied second
            // and ends up selected.
            if (scratchCard != null) {
                pager.setCurrentItem(0, true);
                FenraNexHelper.logPlayAndWin(0, false, 0, 0, 0, 0, 0, 0, 0);
            }
            if (tabIndex != -1) {
                pager.setCurrentItem(tabIndex, true);
                FenraNexHelper.logPlayAndWin(tabIndex, false, 0, 0, 0, 0, 0, 0, 0);
            }
        }
    }

    /**
     * Reads the payload fields set in initUI, so it runs only from there, after they are copied.
     */
    private void showNotificationShareDialog(){
        FragmentManager fm = getChildFragmentManager();
        NotificationShareDialogFragment dialogFragment = NotificationShareDialogFragment.newInstance(imageUrl, title,
                description, rewards, shareRewardsAmount, shareRewardsType, sharingText);
        // The dialog is dismissed before sharing starts. A null, empty or non-integer amount is passed as 0.
        dialogFragment.onPositive(v -> {
            dialogFragment.dismiss();
            if(shareRewardsAmount != null && !shareRewardsAmount.isEmpty())
                openShareActivity(true, parseShareAmount(shareRewardsAmount), shareRewardsType, sharingText, eventShareProperties, "notification", imageUrl, false);
            else
                openShareActivity(true, 0, shareRewardsType, sharingText, eventShareProperties, "notification", imageUrl, false);

        });
        dialogFragment.onNegative(v -> {
            dialogFragment.dismiss();
        });
        // Showing is skipped when the fragment is detached or its activity is finishing or
        // destroyed, so no transaction is committed on an activity going away; the dialog is then
        // never shown.
        if(isAdded() && getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing())
            dialogFragment.show(fm, dialogFragment.getClass().getSimpleName());
    }

    /**
     * Example: "50" gives 50, while "50.5", "abc", null or a value beyond int range gives 0.
     */
    private static int parseShareAmount(String amount) {
        try {
            return Integer.parseInt(amount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Only the image, title and description go to this dialog, and its one handler just closes it.
     */
    private void showProfileUpdatedDialog(){
        FragmentManager fm = getChildFragmentManager();
        ProfileUpdatedDialogFragment dialogFragment = ProfileUpdatedDialogFragment.newInstance(imageUrl, title,
                description);
        dialogFragment.onPositive(v -> {
            dialogFragment.dismiss();
        });
        if(isAdded() && getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing())
            dialogFragment.show(fm, dialogFragment.getClass().getSimpleName());
    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        super.hideProgressDialog();
    }

    @Override
    public void logOut() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check covers a fragment created without an activity, where injection was skipped.
        if(playWinFragmentPresenter != null){
            playWinFragmentPresenter.dispose();
        }
    }

    @Override
    public void registerEvent(RegisterEventRequest registerEventRequest) {
        // Needs the presenter injected in onCreateView.
        playWinFragmentPresenter.registerEvent(registerEventRequest);
    }

    @Override
    public void eventRegistered(String name) {
        // Compared ignoring case, so "Special Raffle" also matches; a null or different name does
        // nothing.
        if (name != null && name.equalsIgnoreCase("special raffle")){
            if (raffleFragment != null)
                raffleFragment.loadRaffleDetails();
        }
    }

    @Override
    public void onRegisterEventFailure(String message) {
        super.onRegisterEventFailure(message);
    }

    @Override
    public void onRegisterEventSuccess() {
        super.onRegisterEventSuccess();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 187 with RESULT_OK reacts, moving to index 2, the puzzle tab; the
        // pager check covers a result arriving with no bound view.
        if (requestCode == 187 && resultCode == Activity.RESULT_OK)
            if (pager != null)
                pager.setCurrentItem(2, true);
    }
}
