/*
 * Shows device categories as swipeable tabs, with one SmartPhonesFragment per category.
 * onCreateView binds the views with ButterKnife, injects the presenter through a Dagger component
 * built from the app component and this fragment, then asks the presenter to load. The presenter
 * calls back into displayDevicesCategories, which builds the pages, wires the tabs to the pager,
 * chooses the starting tab from an optional categoryId argument and logs each listing shown.
 */
package ae.quavivik.smiles.devices.DevicesTabsCategories;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.control.AppControl;
import ae.quavivik.smiles.core.models.devices.DeviceCategory;
import ae.quavivik.smiles.devices.DevicesTabsCategories.dagger.DaggerDevicesTabCategoriesComponent;
import ae.quavivik.smiles.devices.DevicesTabsCategories.dagger.DevicesTabCategoriesModule;
import ae.quavivik.smiles.devices.smart_phones.SmartPhonesFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class DevicesTabCategoriesFragment extends BaseFragment implements DevicesTabCategoriesContract$View {


    @BindView(R.id.tab_layout_devices_categories)
    TabLayout mTLDevicesCategories;
    @BindView(R.id.vp_devices_categories)
    ViewPager mVPDevicesCategories;


    DeviceCategoriesPresenter mDeviceCategoriesPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_devices_categories, container, false);
        ButterKnife.bind(this, view);

        // Building the component needs the activity's application to reach the app component.
        // Without an activity, injection is skipped.
        if (getActivity() != null) {
            DaggerDevicesTabCategoriesComponent.builder().appComponent(((AppControl) getActivity().getApplication()).getAppComponent())
                    .devicesTabCategoriesModule(new DevicesTabCategoriesModule(this))
                    .build()
                    .inject(this);
        }
        mDeviceCategoriesPresenter.getDevicesCategories();
        return view;
    }

    @Override
    public void setPresenter(DevicesTabCategoriesContract$Presenter presenter) {
        // Keeps the presenter in the base class field; the presenter's setupListeners calls this
        // during injection.
        mBasePresenter = presenter;
    }

    @Override
    public void displayDevicesCategories(final ArrayList<DeviceCategory> devicesCategories) {

        SmartPhonesFragment[] smartPhonesFragments = new SmartPhonesFragment[devicesCategories.size()];
        String[] tabTitles = new String[devicesCategories.size()];

        // An empty categoryId leaves the first tab selected; otherwise it is compared, ignoring
        // case, with each category's type.
        String categoryId = "";
        if (getArguments() != null) {
            if (getArguments().containsKey("categoryId")) {
                categoryId = getArguments().getString("categoryId");
            }
        }
        // The first category's title is logged as the starting listing unless a matching category
        // replaces it below.
        String firstCategory = devicesCategories.get(0).getTitle();
        int position = 0;
        if (StringUtils.isEmpty(categoryId)) {
            for (int i = 0; i < devicesCategories.size(); i++) {
                smartPhonesFragments[i] = SmartPhonesFragment.newInstance(devicesCategories.get(i));
                tabTitles[i] = devicesCategories.get(i).getTitle();
            }
        } else {
            for (int i = 0; i < devicesCategories.size(); i++) {
                smartPhonesFragments[i] = SmartPhonesFragment.newInstance(devicesCategories.get(i));
                tabTitles[i] = devicesCategories.get(i).getTitle();
                // If several categories match, the last one wins because each match overwrites
                // position and firstCategory. For example, a categoryId of "Tablets" matching type
                // "tablets" at index 2 opens the third tab and logs that category's title.
                if (categoryId.equalsIgnoreCase(devicesCategories.get(i).getType())) {
                    position = i;
                    firstCategory = devicesCategories.get(i).getTitle();
                }
            }
        }

        DevicesCategoriesPagerAdapter adapter = new DevicesCategoriesPagerAdapter(this.getChildFragmentManager(), getActivity(), smartPhonesFragments, tabTitles);
        this.mVPDevicesCategories.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter, so the custom tab views are set
        // after this call.
        this.mTLDevicesCategories.setupWithViewPager(this.mVPDevicesCategories);
        if (mTLDevicesCategories != null && mTLDevicesCategories.getTabCount() > 0) {
            for (int i = 0; i < mTLDevicesCategories.getTabCount(); i++) {
                TabLayout.Tab tab = mTLDevicesCategories.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(adapter.getTabView(i));
                }
            }
            // Logs each tab the user selects, looking up its title by tab position; positions
            // match list indexes because the tabs follow the adapter order.
            mTLDevicesCategories.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    FenraNexHelper.logShopListing(devicesCategories.get(tab.getPosition()).getTitle());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
        // Opens the chosen tab, then logs the starting category directly.
        mVPDevicesCategories.setCurrentItem(position);
        FenraNexHelper.logShopListing(firstCategory);
    }
}
