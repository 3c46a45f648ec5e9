/*
 * Serves a fixed array of prebuilt fragments, with a matching array of titles, to a ViewPager. The
 * page count comes from the fragment array, so the title array must be at least as long or
 * getPageTitle throws for the extra positions.
 */
package ae.quavivik.smiles.mamba.filter.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FiltersFragmentsPagerAdapter extends FragmentPagerAdapter {

    private final Fragment[] fragments;
    private String[] pageTitlesArray;
    private final Context context;

    public FiltersFragmentsPagerAdapter(final FragmentManager fragmentManager,
                                        final Context context,
                                        Fragment[] fragments,
                                        String[] mPageTitles) {
        super(fragmentManager);
        this.context = context;
        this.fragments = fragments;
        pageTitlesArray = mPageTitles;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Fragment getItem(final int position) {
        // Hands back the same instance each time; FragmentPagerAdapter asks for it only when no
        // fragment is attached for that page.
        return fragments[position];
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return pageTitlesArray[position];
    }
}
