/*
 * Shows the payment methods of one transaction as a list, one row per TransactionMethodList entry
 * inflated from row_transaction_detail. Each row gets the type name as title, the description, a
 * value that is either formatted points or raw text, a unit and icon picked by the type key, and
 * colors picked by the sign of points or amount. A divider separates rows and is hidden under the
 * last one.
 */
package ae.quavivik.smiles.transactions.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.settings.gettransactionshistory.TransactionMethodList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;

public class TransactionDetailsAdapter extends  RecyclerView.Adapter<TransactionDetailsAdapter.ViewHolder> {
    private final List<TransactionMethodList> transactionMethodList;
    private final Context mContext;
    private final int transactionType;


    public TransactionDetailsAdapter(List<TransactionMethodList> transactionMethodList, Context mContext, int transactionType
    ) {
        this.transactionMethodList = transactionMethodList;
        this.mContext = mContext;
        this.transactionType = transactionType;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list rather than failing.
        return transactionMethodList == null? 0: transactionMethodList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final TransactionMethodList rowData = transactionMethodList.get(position);
        // A null entry leaves the holder untouched, so a recycled row keeps whatever it showed
        // before.
        if (rowData != null) {

            if(rowData.getDescription() !=null)
                holder.number.setText(rowData.getDescription());

            // The value string is tried as a whole number of points; if parsing fails, the raw
            // string is shown and points stays 0, so the row takes the amount-based colors below.
            long points = 0L;
            try {
                points = Long.parseLong(rowData.getValue());
                holder.value.setText(ValidationHelper.formatNumber(points));
            }catch (Exception e){
                holder.value.setText(rowData.getValue());
            }

            // Positive points get the secondary color and a plus sign, replacing the text set
            // above; for value "1500" the text becomes "+" followed by
            // ValidationHelper.formatNumber(1500). Zero, negative or unparsable values fall
            // through to the amount check.
            if(points > 0L){
                holder.value.setTextColor(ContextCompat.getColor(mContext, R.color.colorSecondary));
                holder.unit.setTextColor(ContextCompat.getColor(mContext, R.color.colorSecondary));
                holder.value.setText(String.format(Locale.ENGLISH, "+%s", ValidationHelper.formatNumber(points)));
            }else{
                // With no positive points, a positive amount shows in the primary color and
                // anything else, zero included, in pumpkin orange.
                if(rowData.getAmount()>0) {
                    holder.value.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                    holder.unit.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                }else{
                    holder.value.setTextColor(ContextCompat.getColor(mContext, R.color.pumpkinOrange));
                    holder.unit.setTextColor(ContextCompat.getColor(mContext, R.color.pumpkinOrange));
                }
            }

            if (rowData.getType() != null &&  rowData.getType().getValue() != null)
                holder.title.setText(rowData.getType().getValue());

            // Keys 1 to 3 show the AED unit with a card, mobile or bill icon, and key 4 shows
            // points with a rewards icon. Any other key leaves unit and icon as the view already
            // had them.
            if (rowData.getType() != null) {
                switch (rowData.getType().getKey()) {
                    case 1:
                        holder.unit.setText(R.string.aed);
                        holder.paymentIcon.setImageResource(R.drawable.credit);
                        break;
                    case 2:
                        holder.unit.setText(R.string.aed);
                        holder.paymentIcon.setImageResource(R.drawable.mobile);
                        break;
                    case 3:
                        holder.unit.setText(R.string.aed);
                        holder.paymentIcon.setImageResource(R.drawable.icon_bill);
                        break;
                    case 4:
                        holder.unit.setText(R.string.pts);
                        holder.paymentIcon.setImageResource(R.drawable.rewards);
                        break;
                }
            }

            // Only the last position hides its divider, so the list ends without a trailing line.
            holder.viewDivider.setVisibility(position == transactionMethodList.size()-1? View.GONE : View.VISIBLE);

            holder.layout.setOnClickListener(view -> {

            });

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_transaction_detail, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Its fields are package-visible because ButterKnife.bind fills them from outside the class,
     * through the matching binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.paymentIcon)
        ImageView paymentIcon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.value)
        TextView value;
        @BindView(R.id.unit)
        TextView unit;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.view_divider)
        View viewDivider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
