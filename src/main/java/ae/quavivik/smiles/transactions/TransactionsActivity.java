/*
 * Shows the user's transaction history as one tab per transaction category, above a header that
 * summarises reward tier progress, available and expiring points, and lifetime savings. onCreate
 * builds the Dagger component, takes the presenter from it, and asks for the history filters and a
 * video tutorial. The presenter answers through the View callbacks. A successful filters response
 * creates one TransactionsFragment per category and wires the tabs to the pager. The sort bottom
 * sheet, the filter screen result and tab changes all write the shared selected* fields or a sort
 * type into the current page's fragment, then clear and reload that fragment's list.
 */
package ae.quavivik.smiles.transactions;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.home.getvideotutorial.GetVideoTutorialResponse;
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest;
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategory;
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategoryType;
import ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters.GetTransactionHistoryFiltersResponse;
import ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters.TransactionCategory;
import ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters.TransactionTypeFilter;
import ae.quavivik.smiles.core.models.settings.gettransactionshistory.UserRewardDetail;
import ae.quavivik.smiles.core.models.settings.linkedaccounts.AccountModel;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.interfaces.FilterInterface;
import ae.quavivik.smiles.interfaces.OnSortSelect;
import ae.quavivik.smiles.kt.presentation.lifetimesavings.LifeSavingActivity;
import ae.quavivik.smiles.kt.utility.TierUtilityKt;
import ae.quavivik.smiles.transactions.adapters.TransactionsPagerAdapter;
import ae.quavivik.smiles.transactions.di.component.DaggerTransactionsComponent;
import ae.quavivik.smiles.transactions.di.component.TransactionsComponent;
import ae.quavivik.smiles.transactions.di.module.TransactionsMvpModule;
import ae.quavivik.smiles.transactions.mvp.TransactionsContract;
import ae.quavivik.smiles.transactions.mvp.TransactionsPresenter;
import ae.quavivik.smiles.ui.videotutorial.fragments.YouTubeVideoPlayerFragment;
import ae.quavivik.smiles.utils.DateValidator;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's View contract, so presenter results arrive here, and OnSortSelect, so
 * the sort sheet reports the chosen option through selectSort.
 */
@AndroidEntryPoint
public class TransactionsActivity extends Hilt_TransactionsActivity implements TransactionsContract.View, OnSortSelect,
        FilterInterface, UserRewardListener {

    /**
     * Not bound by ButterKnife; it is looked up in fillTransactionCategories, so it stays null
     * until the filters response arrives.
     */
    private TabLayout tabLayout;
    @BindView(R.id.transactions_pager)
    ViewPager pager;
    @BindView(R.id.filterContainer)
    LinearLayout filterContainer;
    @BindView(R.id.linearLayoutSort)
    LinearLayout linearLayoutSort;
    @BindView(R.id.sortButton)
    AppCompatTextView sortButton;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.amount_unit)
    AppCompatTextView amountUnit;
    @BindView(R.id.points)
    TextView points;
    @BindView(R.id.medal_right)
    AppCompatImageView medalRight;
    @BindView(R.id.medal_left)
    AppCompatImageView medalLeft;
    @BindView(R.id.medal_title_right)
    AppCompatTextView medalRightTitle;
    @BindView(R.id.medal_title_left)
    AppCompatTextView medalLeftTitle;
    @BindView(R.id.next_level)
    TextView nextLevel;
    @BindView(R.id.tier_layout)
    View tierLayout;
    @BindView(R.id.expire_points)
    TextView expirePoints;
    @BindView(R.id.tier_progress_bar)
    ProgressBar tierProgressBar;

    @BindView(R.id.total_saving_title)
    AppCompatTextView totalSavingTitle;

    @BindView(R.id.next_arrow)
    AppCompatTextView nextArrow;

    private TransactionsPagerAdapter pagerAdapter;
    /**
     * Holds one fragment per category, indexed like the tabs and pager pages. It is null until the
     * filters response is handled, which is why the sort and filter handlers check it before
     * indexing.
     */
    private TransactionsFragment[] transactionsFragments;
    private List<AccountModel> accounts;
    private List<TransactionTypeFilter> transactionTypes;
    private List<TransactionCategory> recentActivities;
    /**
     * This field and the three below hold the current filter selections. They are sent to the
     * filter screen, overwritten by its result, reset on tab change, and pushed into a fragment by
     * applyFilter.
     */
    private ArrayList<String> selectedLinkedAccount;
    private String selectedRecentActivity;
    private String selectedTransactionType;
    private String selectedOfferType;
    TransactionsPresenter transactionsPresenter;
    private List<TransactionCategory> transactionCategories;
    private String profilePicUrl;
    private UserRewardDetail userRewardDetailResponse;
    /**
     * Created once, when the field is initialised, and reused for every sort click; selectSort
     * dismisses it after a choice.
     */
    private final TransactionSortByBottomFragment sortByBottomFragment =
            TransactionSortByBottomFragment.newInstance(R.array.transactionsSortArray);
    TransactionsComponent transactionsComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already set while the base class's
        // onCreate runs.
        screenName = "transactions_screen";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactions);
        // Must follow setContentView, because the bound views only exist once the layout is
        // inflated.
        ButterKnife.bind(this);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        // The module receives this activity as the view, and the app component supplies shared
        // dependencies to the presenter.
        transactionsComponent = DaggerTransactionsComponent.builder()
                .transactionsMvpModule(new TransactionsMvpModule(this))
                .appComponent(appComponent)
                .build();
        transactionsPresenter = transactionsComponent.injectTransactionPresenter();
        initUI();
        // Both loads need the presenter injected just above; their results come back through
        // onGetTransactionHistoryFiltersSuccess and onloadVideoTutorialSuccess.
        transactionsPresenter.loadTransactionHistoryFilters();
        transactionsPresenter.loadVideoTutorial();

        // Kept only so it can be forwarded to LifeSavingActivity when the savings area is tapped.
        profilePicUrl = getIntent().getStringExtra("PROFILE_PIC_EXTRA");
        registerPersonalizationEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running when the presenter was never assigned.
        if (transactionsPresenter != null) {
            transactionsPresenter.dispose();
        }
    }

    @Override
    public void applyFilter(List<SubCategory> list, ArrayList<ArrayList<Integer>> arrayListArrayList) {

    }

    @Override
    public void selectFilter(SubCategory subCategory, SubCategoryType subCategoryType, int subCategoryTypeValue,
                             int filterSelectedSize) {

    }

    @Override
    public void unSelectFilter(SubCategory subCategory, SubCategoryType subCategoryType, int subCategoryTypeValue,
                               int filterSelectedSize) {

    }

    /**
     * Maps sort index 0, 1 and 2 to the date, point and dirham sort types and labels the button
     * with the matching entry of the same string array. Any other index leaves the label and sort
     * type unchanged but is still stored and triggers a reload.
     */
    @Override
    public void selectSort(String sortValue, int sortIndex) {
        if (sortByBottomFragment != null) {
            sortByBottomFragment.dismissAllowingStateLoss();
        }

        switch (sortIndex) {
            case 0:
                if (transactionsFragments != null) {
                    sortButton.setText(String.format(getString(R.string.sort_by_placeholder),
                            getResources().getStringArray(R.array.transactionsSortArray)[0]));
                    // Only the fragment on the visible pager page is re-sorted; other tabs keep
                    // their own sort type.
                    transactionsFragments[pager.getCurrentItem()].setSortingType("SORT_TYPE_DATE");
                }
                break;
            case 1:
                if (transactionsFragments != null) {
                    sortButton.setText(String.format(getString(R.string.sort_by_placeholder),
                            getResources().getStringArray(R.array.transactionsSortArray)[1]));
                    transactionsFragments[pager.getCurrentItem()].setSortingType("SORT_TYPE_POINT");
                }
                break;
            case 2:
                if (transactionsFragments != null) {
                    sortButton.setText(String.format(getString(R.string.sort_by_placeholder),
                            getResources().getStringArray(R.array.transactionsSortArray)[2]));
                    transactionsFragments[pager.getCurrentItem()].setSortingType("SORT_TYPE_DIRHAM");
                }
                break;
            default:
        }
        // The index is stored so the sheet can preselect it next time. The list is cleared before
        // loadTransactionsHistory, so the reload starts from an empty list.
        if (transactionsFragments != null) {
            transactionsFragments[pager.getCurrentItem()].setSelectedIndex(sortIndex);
            transactionsFragments[pager.getCurrentItem()].clearList();
            transactionsFragments[pager.getCurrentItem()].loadTransactionsHistory();
        }
    }

    /**
     * Called by a fragment when its API call finishes. Only the fragment on the visible page
     * changes the sort row, and a true isHideSort makes the row visible.
     */
    public void onFragmentAPICallFinished(int position, boolean isHideSort) {
        if (position == pager.getCurrentItem()) {
            linearLayoutSort.setVisibility(isHideSort ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Builds the page titles and fragments as parallel arrays from transactionCategories. With an
     * empty category list both arrays have length zero: no tabs are added and the pager gets no
     * adapter, but transactionsFragments is non-null.
     */
    private void fillTransactionCategories() {

        String[] PAGE_TITLES = new String[transactionCategories.size()];
        transactionsFragments = new TransactionsFragment[transactionCategories.size()];
        tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        if (transactionsFragments.length > 0) {
            for (int i = 0; i < transactionsFragments.length; i++) {
                PAGE_TITLES[i] = transactionCategories.get(i).getName();
                // Each fragment receives its category value and its page index i.
                transactionsFragments[i] = TransactionsFragment.newInstance(transactionCategories.get(i).getValue(), i);
                tabLayout.addTab(tabLayout.newTab().setText(PAGE_TITLES[i]));
            }
            pagerAdapter = new TransactionsPagerAdapter(getSupportFragmentManager(),
                    this, transactionsFragments, PAGE_TITLES);
            // The offscreen limit equals the page count, so every fragment stays alive and keeps
            // its list and sort state when the user switches tabs. With 3 categories the limit is
            // 3.
            pager.setOffscreenPageLimit(pagerAdapter.getCount());
            pager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(pager);
            // The default label is sort entry 0, matching the date sort that selectSort assigns to
            // index 0.
            sortButton.setText(String.format(getString(R.string.sort_by_placeholder),
                    getResources().getStringArray(R.array.transactionsSortArray)[0]));
            // On every tab change the filter selections are reset to their defaults: the tab's
            // category value as transaction type, no linked accounts, the first recent activity
            // and an empty offer type. The new tab's fragment is then reloaded with them.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    selectedTransactionType = transactionCategories.get(tab.getPosition()).getValue();
                    selectedLinkedAccount = new ArrayList<>();
                    // recentActivities is assigned in onGetTransactionHistoryFiltersSuccess before
                    // this listener is created.
                    selectedRecentActivity = recentActivities.get(0).getValue();
                    selectedOfferType = "";
                    sortButton.setText(String.format(getString(R.string.sort_by_placeholder),
                            getString(R.string.date)));
                    applyFilter(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }


    }

    private void initUI() {
        initToolBar();
        setNewBackArrow();
        setToolBarTitle(R.string.transactions);
    }

    /**
     * Reports the "home_transactions" event with the personalizationSource field and the stored
     * account type.
     */
    private void registerPersonalizationEvent() {
        RegisterPersonalizationEventRequest registerPersonalizationEventRequest =
                new RegisterPersonalizationEventRequest();
        registerPersonalizationEventRequest.setEventName("home_transactions");
        registerPersonalizationEventRequest.setSource(personalizationSource);
        registerPersonalizationEventRequest.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
        transactionsPresenter.registerPersonalizationEvent(registerPersonalizationEventRequest);
    }

    @Override
    public void setUserRewardDetail(UserRewardDetail userRewardDetail) {
        if (userRewardDetail != null) {
            this.userRewardDetailResponse = userRewardDetail;
            if (tierLayout.getVisibility() == View.GONE) {
                tierLayout.setVisibility(View.VISIBLE);

            }
            // The expiry line is written only when an expiry date is present and non-empty;
            // otherwise the text keeps its previous value.
            if (userRewardDetail.getExpiryDate() != null && !userRewardDetail.getExpiryDate().isEmpty()) {
                expirePoints.setText(String.format(getString(R.string.expirePoints),
                        ValidationHelper.formatNumber(userRewardDetail.getPointsToExpire()),
                        DateValidator.getInstance()
                                .formatRewardsPointsDate(userRewardDetail.getExpiryDate(),
                                        SharedPreferencesManager.getInstance().getAppLanguage())));

            }

            // The threshold must be non-zero, which keeps the division below from dividing by zero;
            // otherwise the bar keeps its previous progress. With 250 points remaining of a 1000
            // threshold, progress is 100 - 25000 / 1000 = 75, using integer division.
            if (userRewardDetail.getNextTierPointsthreshold() != 0) {
                tierProgressBar.setProgress(100 - (userRewardDetail.getNextTierRemainingPoints() * 100)
                        / userRewardDetail.getNextTierPointsthreshold());
            }

            // The progress drawable follows the tier gradient, and scaleY 3f thickens the bar on
            // screen.
            points.setText(ValidationHelper.formatNumber(userRewardDetail.getRewardsPointsAvailable()));
            tierProgressBar.setProgressDrawable(AppCompatResources.getDrawable(this,
                    TierUtilityKt.getTierGradientBackgroundResource(userRewardDetail.getRewardsTier())));
            tierProgressBar.setScaleY(3f);
            nextLevel.setText(String.format(getString(R.string.nextLevel),
                    ValidationHelper.formatNumber(userRewardDetail.getNextTierRemainingPoints())));
            // The cast to int drops the fractional part before formatting, so savings of 12.9
            // display as 12.
            amount.setText(ValidationHelper.formatNumber((int) userRewardDetail.getLifetimeSavings()));

            setMedalView(userRewardDetail.getRewardsTier());

            // Tier 1 hides the next-level text and the right medal, matching setMedalView, which
            // fills only the left medal for that tier. INVISIBLE keeps their layout space, so the
            // header does not shift.
            if (userRewardDetail.getRewardsTier() == 1) {
                nextLevel.setVisibility(View.INVISIBLE);
                medalRight.setVisibility(View.INVISIBLE);
                medalRightTitle.setVisibility(View.INVISIBLE);
            } else {
                nextLevel.setVisibility(View.VISIBLE);
                medalRight.setVisibility(View.VISIBLE);
                medalRightTitle.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onUserRewardDetailAPIFailed() {
        // Hides the whole tier header; a later successful setUserRewardDetail makes it visible
        // again.
        tierLayout.setVisibility(View.GONE);

    }

    @Override
    public void loadSwipeRefresh() {
        throw new NullPointerException();
    }

    @Override
    public void disableSwipeRefresh() {
        throw new NullPointerException();
    }

    @Override
    public void cancelSwipeRefresh() {
        throw new NullPointerException();
    }

    @Override
    public void logOut() {

    }

    @Override
    public void reset() {

    }

    /**
     * Each extra is added only when it is available, so LifeSavingActivity may receive neither,
     * one or both.
     */
    @OnClick({R.id.amount, R.id.totalSavingTitle, R.id.amountUnit, R.id.next})
    void startLifeSavingActivity() {
        Intent lifeSavingActivity = new Intent(this, LifeSavingActivity.class);
        if (profilePicUrl != null && !profilePicUrl.isEmpty()) {
            lifeSavingActivity.putExtra("PROFILE_PIC_EXTRA", profilePicUrl);
        }
        if (userRewardDetailResponse != null) {
            lifeSavingActivity.putExtra("SAVINGS_EXTRA",
                    userRewardDetailResponse.getLifetimeSavings());
        }
        startActivity(lifeSavingActivity);
    }

    /**
     * Opens the filter screen with the current selections and the visible tab's category value.
     * The bounds check skips the click before the categories load or when the pager index is out
     * of range. Request code 111 is the one onActivityResult checks.
     */
    @OnClick(R.id.filter_layout)
    void onFilterClick() {
        if (transactionCategories != null && pager.getCurrentItem() < transactionCategories.size()) {
            Intent filterActivityIntent = new Intent(this, TransactionsFilterActivity.class);
            filterActivityIntent.putExtra("SELECTED_TRANSACTION_TAB_KEY",
                    transactionCategories.get(pager.getCurrentItem()).getValue());
            filterActivityIntent.putStringArrayListExtra("LINKED_ACCOUNTS_KEY", selectedLinkedAccount);
            filterActivityIntent.putExtra("RECENT_ACTIVITIES_KEY", selectedRecentActivity);
            filterActivityIntent.putExtra("TRANSACTION_TYPE_KEY", selectedTransactionType);
            filterActivityIntent.putExtra("SELECTED_OFFER_TYPE_KEY", selectedOfferType);
            startActivityForResult(filterActivityIntent, 111);
        }
    }


    @OnClick(R.id.sort_layout)
    void onSortClick() {
        // The sheet opens only when the visible fragment holds more than one transaction, since
        // sorting fewer changes nothing. It is preselected with that fragment's stored index.
        if (transactionsFragments != null && pager.getCurrentItem() < transactionsFragments.length
                && transactionsFragments[pager.getCurrentItem()].getAllTransactions().size() > 1) {
            sortByBottomFragment.setSelectedIndex(transactionsFragments[pager.getCurrentItem()].getSelectedIndex());
            // The isAdded check stops a fast second tap from showing the same fragment instance
            // twice.
            if (!sortByBottomFragment.isAdded()) {
                sortByBottomFragment.show(getSupportFragmentManager(),
                        sortByBottomFragment.getClass().getSimpleName());
            }
        }
    }

    @Override
    public void onGetTransactionHistoryFiltersSuccess(GetTransactionHistoryFiltersResponse getTransactionHistoryFiltersResponse) {
        // The response can arrive after the activity has started closing; returning here avoids
        // touching views and fragments then.
        if (isDestroyed() || isFinishing()) {
            return;
        }

        // A response without categories is ignored, leaving transactionsFragments null, so the
        // sort and filter buttons do nothing.
        if (getTransactionHistoryFiltersResponse != null &&
                getTransactionHistoryFiltersResponse.getTransactionCategories() != null) {
            recentActivities = getTransactionHistoryFiltersResponse.getRecentActivities();
            // The first recent activity is the default selection, the same default onTabSelected
            // restores.
            selectedRecentActivity = recentActivities.get(0).getValue();
            transactionTypes = getTransactionHistoryFiltersResponse.getTransactionTypes();
            accounts = getTransactionHistoryFiltersResponse.getAccounts();
            selectedLinkedAccount = new ArrayList<>();
            transactionCategories = getTransactionHistoryFiltersResponse.getTransactionCategories();
            fillTransactionCategories();
        }
    }

    @Override
    public void onloadVideoTutorialSuccess(GetVideoTutorialResponse getVideoTutorialResponse) {
        // The player fragment is added only when the response carries a tutorial; otherwise the
        // preview container stays empty.
        if (getVideoTutorialResponse.getVideoTutorial() != null) {
            YouTubeVideoPlayerFragment fragment = YouTubeVideoPlayerFragment.Companion.newInstance(
                    getVideoTutorialResponse.getVideoTutorial().getThumbnailImageUrl(),
                    getVideoTutorialResponse.getVideoTutorial().getVideoUrl(),
                    null,
                    getVideoTutorialResponse.getVideoTutorial().getWatchKey(),
                    "transactionsListing");
            getSupportFragmentManager().beginTransaction()
                    .setReorderingAllowed(true)
                    .add(R.id.fragment_video_preview_container_view, fragment)
                    .commit();
        }
    }

    @Override
    public void onloadVideoTutorialFailure(GetVideoTutorialResponse getVideoTutorialResponse) {

    }


    /**
     * Reacts only to the filter screen's request code 111 with RESULT_OK and data. Each selection
     * is replaced only when its extra is present, so a missing key keeps the previous value, and
     * the visible page is then reloaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == RESULT_OK && data != null) {
            if (data.getStringArrayListExtra("LINKED_ACCOUNTS_KEY") != null) {
                selectedLinkedAccount = data.getStringArrayListExtra("LINKED_ACCOUNTS_KEY");
            }
            if (data.getStringExtra("RECENT_ACTIVITIES_KEY") != null) {
                selectedRecentActivity = data.getStringExtra("RECENT_ACTIVITIES_KEY");
            }
            if (data.getStringExtra("TRANSACTION_TYPE_KEY") != null) {
                selectedTransactionType = data.getStringExtra("TRANSACTION_TYPE_KEY");
            }
            if (data.getStringExtra("SELECTED_OFFER_TYPE_KEY") != null) {
                selectedOfferType = data.getStringExtra("SELECTED_OFFER_TYPE_KEY");
            }
            applyFilter(pager.getCurrentItem());
        }
    }

    /**
     * Pushes every stored selection into the fragment at selectedPosition, then clears and reloads
     * its list. The caller must pass a valid page index.
     */
    public void applyFilter(int selectedPosition) {
        if (transactionsFragments != null) {
            transactionsFragments[selectedPosition].setSelectedAccountNumbers(selectedLinkedAccount);
            transactionsFragments[selectedPosition].setTransactionType(selectedTransactionType);
            // The recent activity value is sent as an int. A non-numeric or null selection makes
            // parseInt throw NumberFormatException, leaving 0; for example "30" becomes 30 and
            // "abc" becomes 0.
            int recentActivityValue = 0;
            try {
                recentActivityValue = Integer.parseInt(selectedRecentActivity);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            transactionsFragments[selectedPosition].setRecentActivityValue(recentActivityValue);
            transactionsFragments[selectedPosition].setOfferType(selectedOfferType);
            transactionsFragments[selectedPosition].clearList();
            transactionsFragments[selectedPosition].loadTransactionsHistory();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the activity; the item is still passed to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void markNotificationRead(String notificationId) {
        super.markNotificationRead(notificationId);
        // The base class handles the notification first, then the presenter is told as well.
        transactionsPresenter.markNotificationRead(notificationId);
    }

    /**
     * The left medal shows the current tier title, and the right medal shows the title for
     * rewardsTier - 1. Tier 1 sets only the left gold medal. Tier 2 puts gold on the right with
     * the tier 1 title and silver on the left. Any other tier, such as 3, puts silver on the right
     * with the tier 2 title and bronze on the left.
     */
    private void setMedalView(int rewardsTier) {
        if (rewardsTier == 1) {
            medalLeft.setImageDrawable(ContextCompat.getDrawable(this,
                    R.drawable.ic_gold_medal));
            medalLeftTitle.setText(TierUtilityKt.getTierStringResource(rewardsTier));
        } else if (rewardsTier == 2) {
            medalRight.setImageDrawable(ContextCompat.getDrawable(this,
                    R.drawable.ic_gold_medal));
            medalRightTitle.setText(TierUtilityKt.getTierStringResource(rewardsTier - 1));
            medalLeft.setImageDrawable(ContextCompat.getDrawable(this,
                    R.drawable.ic_silver_medal));
            medalLeftTitle.setText(TierUtilityKt.getTierStringResource(rewardsTier));
        } else {
            medalRight.setImageDrawable(ContextCompat.getDrawable(this,
                    R.drawable.ic_silver_medal));
            medalRightTitle.setText(TierUtilityKt.getTierStringResource(rewardsTier - 1));
            medalLeft.setImageDrawable(ContextCompat.getDrawable(this,
                    R.drawable.ic_bronze_medal));
            medalLeftTitle.setText(TierUtilityKt.getTierStringResource(rewardsTier));
        }
    }

    @Override
    public void onGetTransactionHistoryFiltersFailure(String errorMessage) {
        // No tabs are built on failure, so transactionsFragments stays null and the sort and
        // filter buttons do nothing.
        showErrorDialog(errorMessage);
    }
}
