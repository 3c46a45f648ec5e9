/*
 * Loads the user's badges through the presenter and shows them as two sections in a three-column
 * grid. Unlocked badges (status 2) come first, then locked and in-progress ones (status 1 and 3)
 * ordered by progress. onCreateView injects the presenter, binds the views and starts the first
 * load; pull-to-refresh repeats the same load. The success callback builds a new adapter each
 * time, while failure or an empty list swaps the grid for the empty layout. A sharing reward from
 * the response is kept in a field and handed to the adapter, and badge counts go to an analytics
 * helper.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.gamification.getbadgelist.Badge;
import ae.quavivik.smiles.core.models.gamification.getbadgelist.BadgeCategory;
import ae.quavivik.smiles.core.models.gamification.getbadgelist.GetBadgeListResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.home.adapters.MarginDecoration;
import ae.quavivik.smiles.playwin.adapters.BadgesAdapter;
import ae.quavivik.smiles.playwin.di.component.DaggerBadgesComponent;
import ae.quavivik.smiles.playwin.di.module.BadgesMvpModule;
import ae.quavivik.smiles.playwin.mvp.BadgesContract;
import ae.quavivik.smiles.playwin.mvp.BadgesPresenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class BadgesFragment extends BaseFragment implements BadgesContract.View {
    @Inject
    BadgesPresenter badgesPresenter;

    @Override
    public void logOut() {

    }

    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;
    @BindView(R.id.badgesRecycler)
    RecyclerView badgesRecycler;
    private BadgesAdapter badgesAdapter;
    /**
     * Only replaced when a response carries a non-empty value, so a later reload without one keeps
     * the earlier value.
     */
    private String sharingReward = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_padges, container, false);

        // The component needs the activity's app component, so injection only happens while the
        // fragment is attached to an activity.
        if (getActivity() != null) {
            AppComponent appComponent = AppControlKt.appControl(getActivity()).getAppComponent();
            DaggerBadgesComponent
                    .builder()
                    .badgesMvpModule(new BadgesMvpModule(this))
                    .appComponent(appComponent)
                    .build()
                    .injectBadgesFragment(this);
        }
        // Views are bound before initUI, which uses them straight away.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    private void initUI() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this::setGetBadgeList);
        }

        badgesRecycler.addItemDecoration(new MarginDecoration(Objects.requireNonNull(getActivity())));
        badgesRecycler.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // The lookup reads badgesAdapter at layout time; the adapter is attached before the
        // recycler lays out any item, so the field is set by then. A header returns 3 and fills a
        // row, and each badge returns 1, giving three badges per row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Category headers (view type 0) span the full row
                return badgesAdapter.getItemViewType(position) == 0 ? 3 : 1;
            }
        });
        badgesRecycler.setLayoutManager(gridLayoutManager);
        setGetBadgeList();
    }

    private void setGetBadgeList() {
        // Both views are hidden while loading, and the callbacks then decide which one to show; a
        // response with a null badge list leaves both hidden.
        badgesRecycler.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        badgesPresenter.getBadgeList();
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
    public void onGetBadgeListSuccess(GetBadgeListResponse body) {
        if (body.getBadges() != null) {
            List<Badge> badgeList = body.getBadges();

            if (body.getSharingReward() != null && !body.getSharingReward().isEmpty()) {
                sharingReward = body.getSharingReward();
            }

            if (badgeList != null && !badgeList.isEmpty()) {

                List<BadgeCategory> badgeCategoryList = new ArrayList<>();
                BadgeCategory unlockedBadgeCategory = new BadgeCategory();
                unlockedBadgeCategory.setTitle(getString(R.string.unlocked_badges));
                BadgeCategory lockedBadgeCategory = new BadgeCategory();
                lockedBadgeCategory.setTitle(getString(R.string.locked_badges));

                List<Badge> unlockedBadges = new ArrayList<>();
                List<Badge> lockedBadges = new ArrayList<>();

                for (Badge badge : badgeList
                ) {
                    // Badges with a status other than 1, 2 or 3 appear in neither section.
                    switch (badge.getStatus()) {
                        case 2:
                            unlockedBadges.add(badge);
                            break;

                        case 1:
                        case 3:
                            lockedBadges.add(badge);
                            break;
                    }
                }

                // Sorts by current progress, highest first: progress 2, 5, 0 becomes 5, 2, 0.
                // Collections.sort is stable, so equal progress keeps response order; unlocked
                // badges are left unsorted.
                Collections.sort(lockedBadges, (o1, o2) -> Integer.compare(o2.getCurrentProgress(), o1.getCurrentProgress()));

                if (!unlockedBadges.isEmpty()) {
                    unlockedBadgeCategory.setBadges(unlockedBadges);
                }

                if (!lockedBadges.isEmpty()) {
                    lockedBadgeCategory.setBadges(lockedBadges);
                }

                // A section is added only when it has badges, so no empty header appears, and
                // unlocked always comes before locked.
                if (!unlockedBadges.isEmpty()) {
                    badgeCategoryList.add(unlockedBadgeCategory);
                }

                if (!lockedBadges.isEmpty()) {
                    badgeCategoryList.add(lockedBadgeCategory);
                }

                badgesRecycler.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                badgesAdapter = new BadgesAdapter(badgeCategoryList, getActivity(), sharingReward);
                // All sections start expanded; this is done before the adapter is attached.
                badgesAdapter.expandAllParents();
                badgesRecycler.setAdapter(badgesAdapter);

                // Reports the unlocked and locked badge counts alongside fixed values.
                FenraNexHelper.logPlayAndWin(1, false, 0, 0, 0, unlockedBadges.size(), lockedBadges.size(), 0, 0);
            } else {
                badgesRecycler.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onGetBadgeListFailure(String errorBody) {
        // The error body is not used; any failure shows the empty layout.
        badgesRecycler.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (badgesPresenter != null) {
            badgesPresenter.dispose();
        }
    }
}
