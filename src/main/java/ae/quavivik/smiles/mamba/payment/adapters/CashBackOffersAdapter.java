/*
 * Lists cashback offers as cards with a title, a description, an optional bank image, detail lines
 * and a view-detail link. onBindViewHolder fills a recycled holder from the CashBackOffer at its
 * position. For each detail string it inflates one row_cashback_item_detail view into the holder's
 * LinearLayout. The link shows only when the offer has a non-empty external URL. When tapped, the
 * holder looks up the offer at its current position and passes that URL to the
 * CashBackOfferListener. Holders share the adapter's list and listener.
 */
package ae.quavivik.smiles.mamba.payment.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.mamba.cashback.CashBackOffer;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class CashBackOffersAdapter extends RecyclerView.Adapter<CashBackOffersAdapter.ViewHolder> {

    private List<CashBackOffer> offerList;
    private Context context;
    private CashBackOfferListener listener;



    public CashBackOffersAdapter(List<CashBackOffer> offerList, Context context, CashBackOfferListener listener) {
        this.offerList = offerList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached.
        return offerList == null ? 0 : offerList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        CashBackOffer offerItem = offerList.get(position);
        viewHolder.tvOfferTitle.setText(offerItem.getTitle());
        viewHolder.tvOfferDesc.setText(offerItem.getDescription());
        // This is only the default; the external-URL check at the end of the method sets the final
        // visibility.
        viewHolder.tvViewDetail.setVisibility(View.VISIBLE);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // recycled holders still carry the previous offer's detail rows
        viewHolder.layout_items_description.removeAllViews();
        // Each detail string becomes its own view, so an offer with three details adds three rows.
        // getItemDetails must not return null, or the loop throws.
        for (String detail : offerItem.getItemDetails()){
            // With a null root, the inflated layout's own root layout params are not used. addView
            // then gives the view the LinearLayout's default params.
            View view = inflater.inflate(R.layout.row_cashback_item_detail, null);

            TextView tvDetail = view.findViewById(R.id.tv_detail);
            tvDetail.setText(detail);
            viewHolder.layout_items_description.addView(view);

        }


        // Both null and empty URLs hide the image. Setting GONE also stops a recycled holder from
        // showing the previous offer's image.
        if(offerItem.getImageUrl() != null && !offerItem.getImageUrl().isEmpty()){
            viewHolder.imgBank.setVisibility(View.VISIBLE);
            ImageUtil.loadImage(context, offerItem.getImageUrl(), viewHolder.imgBank);
        }else{
            viewHolder.imgBank.setVisibility(View.GONE);
        }

        // Example: an offer whose external URL is "" hides the link, so onClick cannot fire for
        // it.
        if(offerItem.getExternalUrl() != null && !offerItem.getExternalUrl().isEmpty()){
            viewHolder.tvViewDetail.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tvViewDetail.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_cashback_payment, parent, false);
        return new ViewHolder(view);
    }

    public interface CashBackOfferListener{
        void onViewDetailClick(String url);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_bank)
        ImageView imgBank;
        @BindView(R.id.layout_items_description)
        LinearLayout layout_items_description;
        @BindView(R.id.tv_offer_title)
        TextView tvOfferTitle;
        @BindView(R.id.tv_offer_desc)
        TextView tvOfferDesc;
        @BindView(R.id.tv_view_detail)
        TextView tvViewDetail;
        @BindView(R.id.divider)
        View view_divider;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Clicks go through onClick, so the URL is resolved from the holder's position at tap
            // time rather than fixed when the row was bound.
            tvViewDetail.setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View view) {
            // Nothing happens without a listener or with an empty list. Otherwise the offer is
            // read at the holder's absolute adapter position.
            if(listener != null && offerList != null && offerList.size() > 0)
            listener.onViewDetailClick(offerList.get(getAbsoluteAdapterPosition()).getExternalUrl());
        }
    }

}
