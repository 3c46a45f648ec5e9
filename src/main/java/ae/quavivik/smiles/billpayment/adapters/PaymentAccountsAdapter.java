/*
 * Lists PaymentAccount entries in a RecyclerView and lets the user pick several of them.
 * onBindViewHolder fills each row's name, its type-number line, and either the prepaid available
 * credit or the bill amount and due date. It then ties the row's tick mark to selectedAccounts.
 * Each tap adds or removes that account and reports the whole selection, with the adapter's
 * accountType, to onPaymentAccountSelected.
 */
package ae.quavivik.smiles.billpayment.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.billpayment.PaymentAccount;
import ae.quavivik.smiles.interfaces.OnPaymentAccountSelected;
import ae.quavivik.smiles.utils.DateValidator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class PaymentAccountsAdapter extends RecyclerView.Adapter<PaymentAccountsAdapter.ViewHolder> {

    private final List<PaymentAccount> accountsList;
    private final Context mContext;
    private final OnPaymentAccountSelected onPaymentAccountSelected;
    private final String accountType;
    /**
     * The selection survives rebinds, so recycled rows show the right tick again. contains and
     * remove use PaymentAccount.equals, so accounts that compare equal share one selection state.
     */
    private final List<PaymentAccount> selectedAccounts = new ArrayList<>();

    public PaymentAccountsAdapter(List<PaymentAccount> accountsList, Context mContext, OnPaymentAccountSelected onPaymentAccountSelected, String accountType) {
        this.accountsList = accountsList;
        this.mContext = mContext;
        this.accountType = accountType;
        this.onPaymentAccountSelected = onPaymentAccountSelected;
    }

    @Override
    public int getItemCount() {
        return accountsList == null ? 0 : accountsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final PaymentAccount paymentAccount = accountsList.get(position);
        if (paymentAccount != null) {
            if (paymentAccount.getAccountName() != null)
                holder.name.setText(paymentAccount.getAccountName());
            else
                holder.name.setText("");
            // A missing type shows a single space and a missing number shows an empty string. For
            // example, type X with a null number gives "X - ".
            holder.number.setText(String.format("%s - %s",
                    paymentAccount.getAccountType() != null ? paymentAccount.getAccountType() : " ",
                    paymentAccount.getAccountNumber() != null ? paymentAccount.getAccountNumber() : ""));


            // Matches prepaid without regard to case. Such rows hide value and aed and show the
            // available credit in dueDate. Every other type, null included, shows the bill amount.
            if (paymentAccount.getAccountType() != null && paymentAccount.getAccountType().equalsIgnoreCase("prepaid")) {
                holder.value.setVisibility(View.GONE);
                holder.aed.setVisibility(View.GONE);
                holder.dueDate.setVisibility(View.VISIBLE);
                holder.dueDate.setText(String.format("%s %s %s", mContext.getString(R.string.availableCredit), mContext.getString(R.string.aed), ValidationHelper.formatTwoDecimals(paymentAccount.getPrepaidAvailableCredit())));

            } else {
                // Both branches set the visibility of every view they toggle, so a recycled row
                // never keeps the other branch's state.
                holder.value.setVisibility(View.VISIBLE);
                holder.aed.setVisibility(View.VISIBLE);
                holder.value.setText(ValidationHelper.formatTwoDecimals(paymentAccount.getBillAmount()));
                if (paymentAccount.getBillDueDate() != null && !paymentAccount.getBillDueDate().isEmpty()) {
                    holder.dueDate.setVisibility(View.VISIBLE);
                    // DateValidator reformats the due date using the app language taken from
                    // SharedPreferencesManager.
                    holder.dueDate.setText(String.format("%s %s %s %s", paymentAccount.getBillAmount(),
                            mContext.getString(R.string.aed), mContext.getString(R.string.due_on), DateValidator.getInstance().formatRewardsPointsDate(paymentAccount.getBillDueDate(), SharedPreferencesManager.getInstance().getAppLanguage())));
                } else {
                    holder.dueDate.setVisibility(View.GONE);

                }
            }

            // The tick is restored from selectedAccounts on every bind, because a recycled holder
            // still carries the previous row's check state.
            holder.checkedText.setChecked(selectedAccounts.contains(paymentAccount));
            holder.layout.setOnClickListener(v -> {
                // The check state is read before it is toggled, and that read decides between add
                // and remove. The list update and the toggle must stay together, or the tick and
                // selectedAccounts drift apart.
                if (holder.checkedText.isChecked()) {
                    selectedAccounts.remove(paymentAccount);
                } else {
                    selectedAccounts.add(paymentAccount);
                }
                holder.checkedText.setChecked(!holder.checkedText.isChecked());
                if (onPaymentAccountSelected != null) {
                    // Passes the live selectedAccounts list, not a copy, so the receiver shares
                    // the list that later taps keep changing.
                    onPaymentAccountSelected.selectPaymentAccount(selectedAccounts, accountType);
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_account, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Inner row class whose annotated fields ButterKnife fills in the constructor.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout)
        View layout;
        @BindView(R.id.checkedText)
        CheckedTextView checkedText;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.value)
        TextView value;
        @BindView(R.id.aed)
        TextView aed;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.dueDate)
        TextView dueDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
