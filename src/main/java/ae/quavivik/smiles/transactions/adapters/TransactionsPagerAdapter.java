/*
 * Supplies the tab pages of the transactions screen from two parallel arrays. getItem returns the
 * prebuilt fragment at a position, and getPageTitle returns the title at the same index.
 */
package ae.quavivik.smiles.transactions.adapters;

import ae.quavivik.smiles.transactions.TransactionsFragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TransactionsPagerAdapter extends FragmentPagerAdapter {

    private final String[] tabTitles;
    private final Context context;
    private final TransactionsFragment[] transactionsFragments;

    public TransactionsPagerAdapter(FragmentManager fm, Context context, TransactionsFragment[] fragments, String[] tabTitles) {
        super(fm);
        this.context = context;
        this.transactionsFragments = fragments;
        this.tabTitles = tabTitles;
    }

    @Override
    public int getCount() {
        // The page count follows the titles array, so the fragment array needs at least as many
        // entries or getItem throws ArrayIndexOutOfBoundsException.
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return transactionsFragments[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

}
