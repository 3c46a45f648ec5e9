/*
 * Backs a ViewPager with a fixed array of SmartPhonesFragment pages and builds a custom label for
 * each tab. The fragment and title arrays are parallel, so index i of one belongs with index i of
 * the other, and the page count comes from the fragment array.
 */
package ae.quavivik.smiles.devices.DevicesTabsCategories;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.devices.smart_phones.SmartPhonesFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class DevicesCategoriesPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final SmartPhonesFragment[] smartPhonesFragments;
    private final String[] tabTitles;

    public DevicesCategoriesPagerAdapter(FragmentManager fm, Context context, SmartPhonesFragment[] smartPhonesFragments, String[] tabTitles) {
        super(fm);
        this.context = context;
        this.smartPhonesFragments = smartPhonesFragments;
        this.tabTitles = tabTitles;
    }


    @Override
    public int getCount() {
        return smartPhonesFragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        return smartPhonesFragments[position];
    }


    public TextView getTabView(int position) {
        // Inflates custom_tab with no parent, so the view stays detached until the tab takes it.
        // The layout's root must be a TextView for the cast to succeed.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.custom_tab, null, false);
        tv.setText(tabTitles[position]);
        return tv;
    }
}
