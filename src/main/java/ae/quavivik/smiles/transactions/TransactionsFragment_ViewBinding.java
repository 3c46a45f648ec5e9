/*
 * Binds the fragment's list and empty-state views from the inflated layout by ID, after the base
 * binding has handled the inherited views. Each lookup fails at bind time if the view is missing
 * or has another type.
 */
package ae.quavivik.smiles.transactions;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

public class TransactionsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TransactionsFragment target;

    public TransactionsFragment_ViewBinding(TransactionsFragment target, View source) {
        super(target, source);
        this.target = target;

        target.transactionsRecycler = Utils.findRequiredViewAsType(source, R.id.transactionsRecycler, "field 'transactionsRecycler'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
    }
}
