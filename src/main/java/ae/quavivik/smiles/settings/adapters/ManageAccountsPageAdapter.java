/*
 * Feeds a fixed set of fragments and tab titles to a ViewPager, and builds a TextView for each tab
 * from the custom_tab layout. The two arrays are matched by position.
 */
package ae.quavivik.smiles.settings.adapters;

import ae.quavivik.smiles.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ManageAccountsPageAdapter extends FragmentPagerAdapter {

    private final Fragment[] fragments;
    private final String[] tabTitles;
    private final Context context;

    public ManageAccountsPageAdapter(FragmentManager fm, Context context, Fragment[] fragments, String[] tabTitles) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.tabTitles = tabTitles;
    }

    @Override
    public int getCount() {
        // The count comes from tabTitles, so fragments must have at least as many entries or
        // getItem fails.
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // The same fragment instances are returned each time instead of new ones.
        return fragments[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    public TextView getTabView(int position) {
        // The custom_tab layout's root must be a TextView for this cast to work. It is inflated
        // without a parent, so the tab container applies its own layout parameters.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.custom_tab, null, false);
        tv.setText(tabTitles[position]);
        return tv;
    }
}
