/*
 * Binds the fragment's recycler field and its three click handlers to views in the inflated root,
 * after the base class binding has done its own work. Each click passes through a debouncing
 * listener, so several taps in quick succession call the handler only once. Each handler starts
 * one of the add, convert or history screens.
 */
package ae.quavivik.smiles.blockchain.landing;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class MembershipListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MembershipListFragment target;

    private View addButtonView;
    private View convertButtonView;
    private View viewTransactionsView;

    public MembershipListFragment_ViewBinding(MembershipListFragment target, View source) {
        super(target, source);
        this.target = target;

        // The required-view lookups throw when the id is missing from the layout; the quoted text
        // names the field or method in that error.
        target.programsRecycler = Utils.findRequiredViewAsType(source, R.id.programsRecycler, "field 'programsRecycler'", SuperRecyclerView.class);
        addButtonView = Utils.findRequiredView(source, R.id.add_button, "method 'onAddButtonClicked'");
        // The listener calls the handler through the target passed to the constructor.
        addButtonView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View doClick) {
                target.onAddButtonClicked();
            }
        });
        convertButtonView = Utils.findRequiredView(source, R.id.convert_button, "method 'onConvertButtonClicked'");
        convertButtonView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View doClick) {
                target.onConvertButtonClicked();
            }
        });
        viewTransactionsView = Utils.findRequiredView(source, R.id.view_transactions_layout, "method 'onViewTransactionsClicked'");
        viewTransactionsView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View doClick) {
                target.onViewTransactionsClicked();
            }
        });

    }
}
