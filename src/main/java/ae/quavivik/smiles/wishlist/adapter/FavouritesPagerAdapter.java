/*
 * Serves a fixed array of fragments to a ViewPager2, one page per array slot, in array order.
 */
package ae.quavivik.smiles.wishlist.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class FavouritesPagerAdapter extends FragmentStateAdapter {

    private final Fragment[] fragments;

    public FavouritesPagerAdapter(Fragment fragment, Fragment[] fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance, not a new one; position runs from 0 to getItemCount() - 1.
        return fragments[position];
    }

    @Override
    public int getItemCount() {
        return fragments.length;
    }
}
