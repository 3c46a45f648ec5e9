/*
 * Shows partners as RecyclerView rows with a name, a photo and a distance label, and opens a
 * partner screen on tap. onCreateViewHolder inflates row_all_partner, and the ViewHolder binds its
 * four views through ButterKnife. onBindViewHolder then fills those views from the PartnerModel at
 * the bound position. The list and context from the constructor are held by reference. The context
 * is used for image loading, string lookup and starting activities.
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

public class AllPartnersAdapter extends RecyclerView.Adapter<AllPartnersAdapter.ViewHolder> {
    private List<PartnerModel> partnerModels;
    private Context mContext;
    /**
     * Serves as both the meters-versus-kilometers threshold and the divisor: a distance below 1000
     * is shown in meters, otherwise it is divided by 1000 and shown in kilometers.
     */
    private int metersPerKilometer = 1000;

    public AllPartnersAdapter(List<PartnerModel> partnerModels, Context mContext) {
        this.partnerModels = partnerModels;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before data is supplied.
        return partnerModels == null ? 0 : partnerModels.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PartnerModel partnerModel = partnerModels.get(position);
        // A null entry skips every update, so the recycled row keeps whatever it last showed.
        if (partnerModel != null) {
            if (partnerModel.getPartnerName() != null)
                holder.partenerTitle.setText(partnerModel.getPartnerName());
            else
                holder.partenerTitle.setText("");
            if (partnerModel.getPartnerImgUrl() != null && !partnerModel.getPartnerImgUrl().isEmpty())
                ImageUtil.loadImage(mContext, partnerModel.getPartnerImgUrl(), holder.partenerPhoto);
            else {
                // Cancels a load still pending from the row's earlier partner.
                GlideApp.with(mContext).clear(holder.partenerPhoto);
                // Blanks the photo so the recycled row doesn't keep the previous partner's image.
                holder.partenerPhoto.setImageDrawable(null);
            }
            // In the else branch, INVISIBLE rather than GONE keeps the label's space, so rows with
            // and without a distance line up the same way.
            if (partnerModel.getPartnerDistance() != null && !partnerModel.getPartnerDistance().isEmpty()) {
                holder.distance.setVisibility(View.VISIBLE);
                // Example: "850" parses to 850.0, which is below 1000, so 850.0 is formatted with
                // the meter symbol. "2500" gives 2500.0 / 1000 = 2.5 with the kilometer symbol.
                // Exactly "1000" takes the kilometer branch as 1.0.
                if (Double.parseDouble(partnerModel.getPartnerDistance()) < metersPerKilometer)
                    holder.distance.setText(ValidationHelper.formatTwoDecimals(Double.parseDouble(partnerModel.getPartnerDistance())) + " " + mContext.getString(R.string.meter_symbol));
                else
                    holder.distance.setText(ValidationHelper.formatTwoDecimals(Double.parseDouble(partnerModel.getPartnerDistance()) / metersPerKilometer) + " " + mContext.getString(R.string.kilometer_symbol));
            } else
                holder.distance.setVisibility(View.INVISIBLE);
            // A new listener is set on every bind, replacing the one left by the holder's earlier
            // partner and capturing this row's partnerModel.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Partners with offers open PartnerOffersActivity with PARTNER_CODE and, when
                    // present, PARTNER_NAME. All others open PartnerDetailsActivity with the code
                    // alone.
                    if (partnerModel.getHasOffers()) {
                        Intent intent = new Intent(mContext, PartnerOffersActivity.class);
                        intent.putExtra("PARTNER_CODE", partnerModel.getPartnerCode());
                        if(partnerModel.getPartnerName() != null)
                            intent.putExtra("PARTNER_NAME", partnerModel.getPartnerName());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, PartnerDetailsActivity.class);
                        intent.putExtra("PARTNER_CODE", partnerModel.getPartnerCode());
                        mContext.startActivity(intent);
                    }

                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent supplies the layout params, while RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_all_partner, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.partnerPhoto)
        ImageView partenerPhoto;
        @BindView(R.id.name)
        TextView partenerTitle;
        @BindView(R.id.distance)
        TextView distance;
        @BindView(R.id.layout)
        LinearLayout layout;

        public ViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields through AllPartnersAdapter$ViewHolder_ViewBinding,
            // so R.id.name ends up in partenerTitle.
            ButterKnife.bind(this, view);
        }
    }

}
