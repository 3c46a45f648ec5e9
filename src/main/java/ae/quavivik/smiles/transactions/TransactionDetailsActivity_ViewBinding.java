/*
 * Assigns TransactionDetailsActivity's @BindView fields by looking up each id in the given root
 * view, after the base class binding has run.
 */
package ae.quavivik.smiles.transactions;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

public class TransactionDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TransactionDetailsActivity target;

  /**
   * Runs super first so the fields bound in the base class are set too. Each
   * findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
   * the view has the wrong type. The quoted field name is used in that error message.
   */
  public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.transactionDate = Utils.findRequiredViewAsType(source, R.id.transactionDate, "field 'transactionDate'", TextView.class);
    target.confirmationNumber = Utils.findRequiredViewAsType(source, R.id.confirmationNumber, "field 'confirmationNumber'", TextView.class);
    target.totalAmountPaid = Utils.findRequiredViewAsType(source, R.id.totalAmountPaid, "field 'totalAmountPaid'", TextView.class);
    target.billsRecycler = Utils.findRequiredViewAsType(source, R.id.billsRecycler, "field 'billsRecycler'", RecyclerView.class);
    target.transactionsRecycler = Utils.findRequiredViewAsType(source, R.id.transactionsRecycler, "field 'transactionsRecycler'", RecyclerView.class);
    target.earningTransactionsRecycler = Utils.findRequiredViewAsType(source, R.id.points_earned_recycler, "field 'earningTransactionsRecycler'", RecyclerView.class);
    target.ll_totalPaid = Utils.findRequiredViewAsType(source, R.id.ll_total_paid, "field 'll_totalPaid'", LinearLayout.class);
    target.pointsEarnedLayout = Utils.findRequiredViewAsType(source, R.id.points_earned_layout, "field 'pointsEarnedLayout'", LinearLayout.class);
  }
}
