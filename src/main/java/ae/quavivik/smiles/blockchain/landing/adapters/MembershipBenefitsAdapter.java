/*
 * Shows a list of membership benefits in a RecyclerView, one row per MembershipBenefitDetails with
 * an icon, a title and a description. onCreateViewHolder inflates the row layout and the
 * ViewHolder binds its three views through ButterKnife. onBindViewHolder then copies the item at
 * the given position into those views, loading the icon through ImageUtil with the context kept
 * from the constructor. The list is held by reference and never copied, so a later change to it
 * only appears once the adapter is notified.
 */
package ae.quavivik.smiles.blockchain.landing.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.blockchain.MembershipBenefitDetails;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class MembershipBenefitsAdapter extends RecyclerView.Adapter<MembershipBenefitsAdapter.ViewHolder> {
    /**
     * Passed to ImageUtil.loadImage for every icon; row inflation uses the parent's context
     * instead.
     */
    private Context context;

    private List<MembershipBenefitDetails> membershipBenefitDetailsList;

    public MembershipBenefitsAdapter(Context context, List<MembershipBenefitDetails> membershipBenefitDetailsList) {
        this.context = context;
        this.membershipBenefitDetailsList = membershipBenefitDetailsList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never calls get on it.
        return membershipBenefitDetailsList == null ? 0 : membershipBenefitDetailsList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        MembershipBenefitDetails membershipBenefitDetails = membershipBenefitDetailsList.get(i);
        // A null element leaves the recycled row's views exactly as they were last bound.
        if (membershipBenefitDetails != null) {
            if (membershipBenefitDetails.getTitle() != null)
                viewHolder.title.setText(membershipBenefitDetails.getTitle());

            if (membershipBenefitDetails.getDesc() != null)
                viewHolder.subTitle.setText(membershipBenefitDetails.getDesc());
            // Both a null and an empty icon string take the else branch, which clears the image so
            // the row shows no icon at all.
            if (membershipBenefitDetails.getIcon() != null
                    && !membershipBenefitDetails.getIcon().isEmpty()) {
                ImageUtil.loadImage(context, membershipBenefitDetails.getIcon(), viewHolder.icon);
            } else {
                viewHolder.icon.setImageDrawable(null);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row view itself; the parent
        // is still passed so the row's layout params are resolved.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_blockchain_landing_page_benefit, viewGroup, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.sub_title)
        TextView subTitle;


        public ViewHolder(View view) {
            super(view);
            // Fills icon, title and subTitle from the view, so they are non-null by the time
            // onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }

    }


}
