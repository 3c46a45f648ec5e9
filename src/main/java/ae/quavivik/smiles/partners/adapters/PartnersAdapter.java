/*
 * Renders partner rows like AllPartnersAdapter, but the caller chooses the row layout, so one
 * adapter class can back lists with different row designs. onCreateViewHolder inflates
 * layoutResource, and the ViewHolder binds partnerPhoto, name, distance and layout through
 * ButterKnife. onBindViewHolder fills those views from the PartnerModel at the position and sets
 * the tap handler that opens either the offers screen or the details screen.
 */
package ae.quavivik.smiles.partners.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.settings.getpartnerlist.PartnerModel;
import ae.quavivik.smiles.partnerdetails.PartnerDetailsActivity;
import ae.quavivik.smiles.partneroffers.PartnerOffersActivity;
import ae.quavivik.smiles.util.GlideApp;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class PartnersAdapter extends RecyclerView.Adapter<PartnersAdapter.ViewHolder> {

    private Context mContext;
    private List<PartnerModel> partnerList;
    /**
     * Gates the tap handler in onBindViewHolder. It starts true and nothing in this class changes
     * it.
     */
    private boolean clicked = true;
    /**
     * Any layout passed here must contain partnerPhoto, name, distance and layout views of the
     * declared types, or binding fails when the holder is created.
     */
    private int layoutResource;

    public PartnersAdapter(List<PartnerModel> partnerList, Context mContext, int layoutResource) {
        this.partnerList = partnerList;
        this.mContext = mContext;
        this.layoutResource = layoutResource;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return (null == partnerList) ? 0 : partnerList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        PartnerModel model = partnerList.get(position);
        // A null entry skips every update, leaving the recycled row as it was last shown.
        if (model != null) {
            holder.name.setText(model.getPartnerName());
            // In the else branch, INVISIBLE keeps the label's space, so rows without a distance
            // keep the same layout.
            if (model.getPartnerDistance() != null && !model.getPartnerDistance().isEmpty()) {
                holder.distance.setVisibility(View.VISIBLE);
                // Example: "450.5" gives 450.5, below 1000, so "%s %s" joins its two-decimal text
                // with the meter symbol. "12000" gives 12000 / 1000 = 12.0 with the kilometer
                // symbol.
                if (Double.parseDouble(model.getPartnerDistance()) < 1000) {
                    holder.distance.setText(String.format("%s %s", ValidationHelper.formatTwoDecimals(Double.parseDouble(model.getPartnerDistance())), mContext.getString(R.string.meter_symbol)));
                } else
                    holder.distance.setText(String.format("%s %s", ValidationHelper.formatTwoDecimals(Double.parseDouble(model.getPartnerDistance()) / 1000), mContext.getString(R.string.kilometer_symbol)));
            } else holder.distance.setVisibility(View.INVISIBLE);
            if (model.getPartnerImgUrl() != null && !model.getPartnerImgUrl().isEmpty())
                ImageUtil.loadImage(mContext, model.getPartnerImgUrl(), holder.partnerPhoto);
            else {
                // Cancels a load still pending from the row's earlier partner.
                GlideApp.with(mContext).clear(holder.partnerPhoto);
                // Blanks the photo so a recycled row shows no image from its previous partner.
                holder.partnerPhoto.setImageDrawable(null);
            }
            // The lambda captures this bind's model and replaces any earlier listener. Offers go
            // to PartnerOffersActivity with the code and an optional name; otherwise
            // PartnerDetailsActivity gets the code only.
            if (clicked)
                holder.layout.setOnClickListener(view -> {
                    if (model.getHasOffers()) {
                        Intent intent = new Intent(mContext, PartnerOffersActivity.class);
                        intent.putExtra("PARTNER_CODE", model.getPartnerCode());
                        if (model.getPartnerName() != null)
                            intent.putExtra("PARTNER_NAME", model.getPartnerName());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, PartnerDetailsActivity.class);
                        intent.putExtra("PARTNER_CODE", model.getPartnerCode());
                        mContext.startActivity(intent);
                    }

                });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the caller's layout; attachToRoot is false because RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResource, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.partnerPhoto)
        ImageView partnerPhoto;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.distance)
        TextView distance;
        @BindView(R.id.layout)
        LinearLayout layout;

        public ViewHolder(View view) {
            super(view);
            // Runs PartnersAdapter$ViewHolder_ViewBinding to fill the four fields.
            ButterKnife.bind(this, view);
        }
    }

}
