/*
 * Supplies a ViewPager with a fixed set of PartnersFragment pages and matching tab titles. Both
 * arrays are indexed by position, and tabTitles alone sets the page count, so the fragment array
 * must be at least as long. getItem returns the instance passed in rather than creating a new one.
 */
package ae.quavivik.smiles.partners.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.partners.PartnersFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class PartnersPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final PartnersFragment[] partnersFragment;
    private final String[] tabTitles;

    public PartnersPagerAdapter(FragmentManager fm, Context context, PartnersFragment[] partnersFragment, String[] title) {
        super(fm);
        this.context = context;
        this.partnersFragment = partnersFragment;
        this.tabTitles = title;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return partnersFragment[position];
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }


    public TextView getTabView(int position) {
        // Each call inflates a new view. The cast requires the root of custom_tab to be a
        // TextView, and the null parent means no parent layout params are applied.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.custom_tab, null, false);
        tv.setText(tabTitles[position]);
        return tv;
    }
}
