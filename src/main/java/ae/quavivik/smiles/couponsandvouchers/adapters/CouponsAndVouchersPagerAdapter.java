/*
 * Backs the coupons-and-vouchers ViewPager with a fixed array of fragments that are already built.
 * Each page is labelled from the couponsAndVouchersTitles string array, and the same labels go
 * into the TextView used as each custom tab.
 */
package ae.quavivik.smiles.couponsandvouchers.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.couponsandvouchers.CouponsAndVouchersFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class CouponsAndVouchersPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final String[] tabTitles;
    private final CouponsAndVouchersFragment[] couponsAndVouchersFragment;

    public CouponsAndVouchersPagerAdapter(FragmentManager fm, Context context, CouponsAndVouchersFragment[] couponsAndVouchersFragment) {
        super(fm);
        this.context = context;
        this.couponsAndVouchersFragment = couponsAndVouchersFragment;
        // Indexed by page position, so the array needs at least as many entries as there are
        // fragments; otherwise getPageTitle and getTabView throw.
        tabTitles = context.getResources().getStringArray(R.array.couponsAndVouchersTitles);
    }

    @Override
    public int getCount() {
        return couponsAndVouchersFragment.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the pre-built instance. FragmentPagerAdapter calls this only when the manager
        // holds no fragment for the position yet.
        return couponsAndVouchersFragment[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return tabTitles[position];
    }


    public TextView getTabView(int position) {
        // Inflated with no parent, so layout params from the root of custom_tab are not applied.
        final TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.custom_tab, null, false);
        view.setText(tabTitles[position]);
        return view;
    }
}
