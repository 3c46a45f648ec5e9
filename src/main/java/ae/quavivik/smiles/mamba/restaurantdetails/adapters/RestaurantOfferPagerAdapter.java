/*
 * Serves a fixed array of ready-made RestaurantOffersFragment instances to a ViewPager2: the page
 * count is the array length and each page is the element at its position.
 */
package ae.quavivik.smiles.mamba.restaurantdetails.adapters;

import ae.quavivik.smiles.mamba.restaurantdetails.RestaurantOffersFragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class RestaurantOfferPagerAdapter extends FragmentStateAdapter {

    private final RestaurantOffersFragment[] restaurantOffersFragments;

    public RestaurantOfferPagerAdapter(FragmentActivity fragmentActivity, RestaurantOffersFragment[] restaurantOffersFragments) {
        super(fragmentActivity);
        this.restaurantOffersFragments = restaurantOffersFragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Positions run from zero to one less than the array length, as reported by getItemCount.
        return restaurantOffersFragments[position];
    }

    @Override
    public int getItemCount() {
        return restaurantOffersFragments.length;
    }
}
