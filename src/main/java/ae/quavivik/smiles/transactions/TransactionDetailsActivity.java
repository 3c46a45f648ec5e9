/*
 * Shows one transaction passed in the starting Intent under "TRANSACTION_KEY". onCreate reads the
 * transaction, binds the views with ButterKnife, and then calls initUI. initUI sets up the three
 * lists, fills the title, date and confirmation number, and then fills each list from the
 * transaction. Every fill step checks for a null transaction, so a missing extra leaves the screen
 * empty instead of crashing.
 */
package ae.quavivik.smiles.transactions;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.billpayment.adapters.AmountPaidAdapter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.billpayment.AmountPaid;
import ae.quavivik.smiles.core.models.settings.gettransactionshistory.Transaction;
import ae.quavivik.smiles.transactions.adapters.TransactionDetailsAdapter;
import ae.quavivik.smiles.utils.DateValidator;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class TransactionDetailsActivity extends BaseActivity {

    @BindView(R.id.transactionDate)
    TextView transactionDate;
    @BindView(R.id.confirmationNumber)
    TextView confirmationNumber;
    @BindView(R.id.totalAmountPaid)
    TextView totalAmountPaid;
    @BindView(R.id.billsRecycler)
    RecyclerView billsRecycler;
    @BindView(R.id.transactionsRecycler)
    RecyclerView transactionsRecycler;
    @BindView(R.id.points_earned_recycler)
    RecyclerView earningTransactionsRecycler;

    @BindView(R.id.ll_total_paid)
    LinearLayout ll_totalPaid;

    @BindView(R.id.points_earned_layout)
    LinearLayout pointsEarnedLayout;

    /**
     * Null when the Intent has no "TRANSACTION_KEY" extra; all readers below check for that.
     */
    private Transaction transaction;

    /**
     * Shows exactly one row. Its title is the transaction details, and its value is points or
     * money depending on the amount.
     */
    private void fillBillsPaid() {
        if (transaction != null) {
            ArrayList<AmountPaid> items = new ArrayList<>();
            AmountPaid amountPaid = new AmountPaid();
            amountPaid.setTitle(transaction.getTransactionDetails());
            amountPaid.setSubTitle(null);
            // An amount of exactly 0 marks a points-only transaction. For example, amount 0 with
            // points 150 shows "150" with the points unit; any other amount shows the formatted
            // amount in AED.
            if(transaction.getAmount() == 0) {
                amountPaid.setValue(String.valueOf(transaction.getPoints()));
                amountPaid.setUnit(this.getString(R.string.points));
            }else{
                amountPaid.setValue(ValidationHelper.formatTwoDecimals(transaction.getAmount()));
                amountPaid.setUnit(this.getString(R.string.aed));
            }
            // An icon of 0 means no drawable resource is given for this row.
            amountPaid.setIcon(0);
            items.add(amountPaid);
            AmountPaidAdapter amountPaidAdapter = new AmountPaidAdapter(items, this);
            billsRecycler.setAdapter(amountPaidAdapter);
        }
    }

    private void fillEarningTransactions() {
        if (transaction != null) {
            // Hidden first so the section only shows when there are earning methods; a null or
            // empty list leaves it hidden.
            pointsEarnedLayout.setVisibility(View.GONE);

            if (transaction.getEarningTransactionMethodList() != null && !transaction.getEarningTransactionMethodList().isEmpty()) {
                pointsEarnedLayout.setVisibility(View.VISIBLE);
                TransactionDetailsAdapter transactionDetailsAdapter = new TransactionDetailsAdapter(transaction.getEarningTransactionMethodList(), this ,transactionTypeKey());
                earningTransactionsRecycler.setAdapter(transactionDetailsAdapter);
            }

        }
    }

    /**
     * Falls back to 0 when the transaction has no type; the adapters receive this key. Call it
     * only after checking that the transaction is not null.
     */
    private int transactionTypeKey() {
        return transaction.getTransactionType() != null ? transaction.getTransactionType().getKey() : 0;
    }

    private void fillTransactions() {
        if (transaction != null) {
            // A null or empty method list leaves transactionsRecycler with no adapter, so it shows
            // nothing.
            if (transaction.getTransactionMethodList() != null && !transaction.getTransactionMethodList().isEmpty()) {
                TransactionDetailsAdapter transactionDetailsAdapter = new TransactionDetailsAdapter(transaction.getTransactionMethodList(),this, transactionTypeKey());
                transactionsRecycler.setAdapter(transactionDetailsAdapter);
            }
        }
    }

    private void initUI() {
        initToolBar();
        setNewBackArrow();
        // This screen is static, so pull-to-refresh is turned off.
        disableSwipeRefresh();

        // Each list gets a vertical LinearLayoutManager before the fill methods set its adapter,
        // because a RecyclerView without a layout manager shows no items.
        billsRecycler.setHasFixedSize(true);
        LinearLayoutManager billsPaidLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        billsRecycler.setLayoutManager(billsPaidLayout);

        transactionsRecycler.setHasFixedSize(true);
        LinearLayoutManager transactionsLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        transactionsRecycler.setLayoutManager(transactionsLayout);

        earningTransactionsRecycler.setHasFixedSize(true);
        LinearLayoutManager earningTransactionsLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        earningTransactionsRecycler.setLayoutManager(earningTransactionsLayout);

        if (transaction != null) {
            // The toolbar title changes only when the type has a non-empty value; otherwise the
            // default title stays.
            if (transaction.getTransactionType() != null && transaction.getTransactionType().getValue() != null && !transaction.getTransactionType().getValue().isEmpty()) {
                setToolBarTitle(transaction.getTransactionType().getValue());
            }

            if (transaction.getTransactionDate() != null && !transaction.getTransactionDate().isEmpty()) {
                // The raw date string is reformatted for the current app language.
                transactionDate.setText(DateValidator.getInstance().formatRewardsPointsDate(transaction.getTransactionDate(), SharedPreferencesManager.getInstance().getAppLanguage()));
            }

            if (transaction.getConfirmationNumber() != null && !transaction.getConfirmationNumber().isEmpty()) {
                // The confirmationNumber string resource is a format string; the number fills its
                // placeholder.
                confirmationNumber.setText(String.format(getString(R.string.confirmationNumber), transaction.getConfirmationNumber()));
            }
        }

        // Runs after the null checks above, and each fill method checks the transaction again
        // itself.
        fillBillsPaid();
        fillTransactions();
        fillEarningTransactions();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks up the bound views in this
        // layout. initUI then needs both the bound views and the transaction.
        setContentView(R.layout.activity_transaction_details);
        transaction = getIntent().getParcelableExtra("TRANSACTION_KEY");
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar back arrow closes the screen; the event still goes to super afterwards.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
