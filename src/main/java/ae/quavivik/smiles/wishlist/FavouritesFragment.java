/*
 * Shows the favourites screen as two swipeable tabs, the wish list and favourite restaurants.
 * newInstance stores a flag in the arguments; onCreateView inflates and binds the views, injects
 * the presenter through its component, then initUI sets up the toolbar and the pager. When the
 * flag is true the toolbar becomes the activity's action bar with a back arrow; otherwise it has
 * no navigation icon.
 */
package ae.quavivik.smiles.wishlist;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.favoritetab.FavouriteRestaurantFragment;
import ae.quavivik.smiles.util.Util;
import ae.quavivik.smiles.wishlist.adapter.FavouritesPagerAdapter;
import ae.quavivik.smiles.wishlist.di.component.DaggerFavouritesFragmentComponent;
import ae.quavivik.smiles.wishlist.di.module.FavouritesFragmentMvpModule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ui.view2.SmilesViewOne;

public class FavouritesFragment extends BaseFragment implements SmilesViewOne {
    FavouritesFragmentPresenter favouritesFragmentPresenter;
    /**
     * Read from the ACTIVITY_FLAG argument in initUI; stays false when no arguments were set.
     */
    boolean activityFlag = false;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tab_view_pager)
    ViewPager2 tabViewPager;
    @BindView(R.id.favourites_tab)
    TabLayout favouritesTab;

    public FavouritesFragment() {
    }

    private void initUI() {
        if (null != getActivity()) {
            if (null != getArguments()) {
                activityFlag = getArguments().getBoolean("ACTIVITY_FLAG", false);
            }
            // With the flag set, the toolbar becomes the activity's support action bar and its
            // arrow triggers the activity's back handling.
            if (activityFlag) {
                ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
                toolbar.setNavigationIcon(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_new_arrow));
                toolbar.setNavigationOnClickListener(v -> {
                    if (null != getActivity()) {
                        getActivity().getOnBackPressedDispatcher().onBackPressed();
                    }
                });
            } else {
                toolbar.setNavigationIcon(null);
                // Without a navigation icon the title gets 16 dp of end padding, truncated to
                // whole pixels by the int cast.
                int dpPadding = (int) Util.convertDpToPixel(16, getActivity());
                toolbarTitle.setPaddingRelative(0, 0, dpPadding, 0);
            }
            toolbarTitle.setText(R.string.favorites);
        }

        final String[] tabTitles = getResources().getStringArray(R.array.favourites_tabs);
        // Tab order follows this array: position 0 is the wish list and position 1 the
        // restaurants, so tabTitles needs at least two entries for the mediator below.
        final Fragment[] typeArray = {new WishListFragment(),new FavouriteRestaurantFragment()};

        FavouritesPagerAdapter popularPagerAdapter = new FavouritesPagerAdapter(this, typeArray);
        // The pager saves no view state, so after recreation it starts from this new adapter
        // rather than a restored page.
        tabViewPager.setSaveEnabled(false);
        // Set an adapter to view pager
        tabViewPager.setOffscreenPageLimit(popularPagerAdapter.getItemCount());
        tabViewPager.setAdapter(popularPagerAdapter);
        // Attach in view pager a tab layout
        for (String tabTitle : tabTitles) {
            favouritesTab.addTab(favouritesTab.newTab().setText(tabTitle));
        }

        // attach links tab selection and paging, naming each tab from tabTitles by adapter
        // position.
        new TabLayoutMediator(favouritesTab, tabViewPager,
                (tab, position) -> tab.setText(tabTitles[position])
        ).attach();
    }

    /**
     * The flag goes into the arguments bundle rather than a field, so it survives fragment
     * recreation.
     */
    public static FavouritesFragment newInstance(boolean activityFlag) {
        FavouritesFragment favouritesFragment = new FavouritesFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ACTIVITY_FLAG", activityFlag);
        favouritesFragment.setArguments(bundle);
        return favouritesFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.favourites_fragment, container, false);
        // Binding must precede initUI, which uses the toolbar, title, pager and tab fields.
        ButterKnife.bind(this, rootView);
        if (null != getActivity()) {
            AppComponent appComponent = AppControlKt.appControl(getActivity()).getAppComponent();
            // Builds a fresh component on each view creation and fills favouritesFragmentPresenter
            // with this fragment as its view.
            DaggerFavouritesFragmentComponent.builder().favouritesFragmentMvpModule(new FavouritesFragmentMvpModule(this))
                    .appComponent(appComponent).build().injectFavouritesFragment(this);
            favouritesFragmentPresenter.setPersonalizationSource(personalizationSource);
        }
        initUI();
        favouritesFragmentPresenter.registerTooltipEvent("favorites");
        return rootView;
    }

    @Override
    public void logOut() {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
