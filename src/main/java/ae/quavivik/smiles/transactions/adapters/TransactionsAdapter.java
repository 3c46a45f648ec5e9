/*
 * Shows transactions as rows with a title, account number, value, formatted date and type icon.
 * The main type given to the constructor decides whether a row prefers points or an amount.
 * setAmount and setPoints write the value text and its colour. Tapping a row opens the details
 * screen for that transaction, and the divider is hidden under the last row.
 */
package ae.quavivik.smiles.transactions.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.settings.gettransactionshistory.Transaction;
import ae.quavivik.smiles.transactions.TransactionDetailsActivity;
import ae.quavivik.smiles.utils.DateValidator;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.ViewHolder> {
    private List<Transaction> transactionsList;
    private Context mContext;
    /**
     * Compared case-insensitively with "redemptionPoints" on every bind, so it must be non-null.
     */
    private String mainTransactionType;

    public TransactionsAdapter(List<Transaction> transactionsList, String type, Context mContext) {
        this.transactionsList = transactionsList;
        this.mContext = mContext;
        this.mainTransactionType = type;
    }

    @Override
    public int getItemCount() {
        return transactionsList == null ? 0 : transactionsList.size();
    }

    @Override
    public TransactionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_transaction, parent, false);

        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.paymentIcon)
        ImageView paymentIcon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.value)
        TextView value;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.divider)
        LinearLayout divider;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shows the amount with two decimals followed by the aed string, always in the primary colour
     * whatever the sign.
     */
    public void setAmount(double amount, TransactionsAdapter.ViewHolder holder) {
        holder.value.setText(String.format(Locale.ENGLISH, "%s %s", ValidationHelper.formatTwoDecimals(amount), mContext.getString(R.string.aed)));
        holder.value.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
    }

    /**
     * Points are followed by the pts string and coloured by sign: for example, 0 or -50 points
     * show in orange and 120 in the secondary colour.
     */
    public void setPoints(long points, TransactionsAdapter.ViewHolder holder) {
        holder.value.setText(String.format(Locale.ENGLISH, "%s %s", ValidationHelper.formatNumber(points), mContext.getString(R.string.pts)));
        if (points <= 0) {
            // zero or negative points
            holder.value.setTextColor(ContextCompat.getColor(mContext, R.color.pumpkinOrange));
        } else {
            holder.value.setTextColor(ContextCompat.getColor(mContext, R.color.colorSecondary));
        }
    }

    @Override
    public void onBindViewHolder(TransactionsAdapter.ViewHolder holder, int position) {
        final Transaction item = transactionsList.get(position);
        if (item != null) {
            holder.title.setText(item.getTransactionDetails());
            holder.number.setText(item.getAccountNo());
            // On the redemption-points list, any nonzero point count wins, positive or negative,
            // and the amount appears only when points are 0. On other lists, an amount above 0.0
            // wins, and anything else falls back to points. For example, amount 0 with points 0
            // shows "0 pts" in orange.
            if (mainTransactionType.equalsIgnoreCase("redemptionPoints")) {
                if (item.getPoints() != 0) {
                    setPoints(item.getPoints(), holder);
                } else {
                    setAmount(item.getAmount(), holder);
                }
            } else {
                if (item.getAmount() > 0.0) {
                    setAmount(item.getAmount(), holder);
                } else {
                    setPoints(item.getPoints(), holder);
                }
            }
            // The date is formatted for the app language. A null or empty date clears the text so
            // that a recycled row keeps no earlier date.
            if (!StringUtils.isEmpty(item.getTransactionDate())) {
                holder.date.setText(DateValidator.getInstance().formatTransactionHistoryDate(item.getTransactionDate(), SharedPreferencesManager.getInstance().getAppLanguage()));
            } else {
                holder.date.setText("");
            }
            // A missing type counts as key 0. Keys 0, 1, 6 and any unlisted key all use the
            // rewards icon.
            switch (item.getTransactionType() != null ? item.getTransactionType().getKey() : 0) {
                case 0:
                case 1:
                case 6:
                    holder.paymentIcon.setImageResource(R.drawable.rewards);
                    break;
                case 2:
                    holder.paymentIcon.setImageResource(R.drawable.redemption);
                    break;
                case 3:
                    holder.paymentIcon.setImageResource(R.drawable.expired_points);
                    break;
                case 4:
                    holder.paymentIcon.setImageResource(R.drawable.badge);
                    break;
                case 5:
                    holder.paymentIcon.setImageResource(R.drawable.credit);
                    break;
                default:
                    holder.paymentIcon.setImageResource(R.drawable.rewards);
                    break;
            }
            // The listener captures this bind's item, so the details screen gets the transaction
            // shown in the row under the TRANSACTION_KEY extra. putExtra with an object needs
            // Transaction to be Serializable or Parcelable.
            holder.layout.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, TransactionDetailsActivity.class);
                intent.putExtra("TRANSACTION_KEY", item);
                mContext.startActivity(intent);
            });
            // Only the last position hides its divider: with 5 items, position 4 is GONE and
            // positions 0 to 3 are VISIBLE. Both branches set visibility because holders are
            // reused.
            holder.divider.setVisibility(position == (transactionsList.size() - 1) ? View.GONE : View.VISIBLE);
        }
    }
}
