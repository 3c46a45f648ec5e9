/*
 * Adapts a list of CbdCardDetailsList entries to rows in a RecyclerView. onCreateViewHolder
 * inflates row_cbd_credit_card_benefit, and the ViewHolder binds its three views through
 * ButterKnife. onBindViewHolder then copies one entry's title, description and icon into those
 * views. A null list gives zero rows rather than an error.
 */
package ae.quavivik.smiles.cbdcreditcard.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.CbdCardDetailsList;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class CBDCreditCardBenefitsAdapter extends RecyclerView.Adapter<CBDCreditCardBenefitsAdapter.ViewHolder> {
    /**
     * Stored as passed, without a copy; null is allowed and counts as empty.
     */
    private final List<CbdCardDetailsList> cbdCardDetailsLists;
    /**
     * Used only for image loading; rows are inflated with the parent's context instead.
     */
    private final Context context;

    public CBDCreditCardBenefitsAdapter(Context context, List<CbdCardDetailsList> cbdCardDetailsLists) {
        this.context = context;
        this.cbdCardDetailsLists = cbdCardDetailsLists;
    }

    @Override
    public int getItemCount() {
        return cbdCardDetailsLists == null ? 0 : cbdCardDetailsLists.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItemCount reports the list size, so position stays in range, but entries themselves
        // may be null.
        CbdCardDetailsList cbdCardDetailsList = cbdCardDetailsLists.get(position);
        // Null entries and null fields clear the row's views, and an empty icon URL is
        // not loaded.
        if (cbdCardDetailsList != null) {
            if (cbdCardDetailsList.getTitle() != null)
                holder.title.setText(cbdCardDetailsList.getTitle());
            else
                holder.title.setText("");
            if (cbdCardDetailsList.getDesc() != null)
                holder.subTitle.setText(cbdCardDetailsList.getDesc());
            else
                holder.subTitle.setText("");
            // The else branches matter because holders are recycled: without them, a row with no
            // icon would keep the image of a row shown earlier.
            if (cbdCardDetailsList.getIcon() != null && !cbdCardDetailsList.getIcon().isEmpty())
                ImageUtil.loadImage(context, cbdCardDetailsList.getIcon(), holder.icon);
            else
                holder.icon.setImageDrawable(null);
        } else {
            holder.title.setText("");
            holder.subTitle.setText("");
            holder.icon.setImageDrawable(null);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while passing the
        // parent still lets the row's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cbd_credit_card_benefit, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Declared as an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.sub_title)
        TextView subTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
