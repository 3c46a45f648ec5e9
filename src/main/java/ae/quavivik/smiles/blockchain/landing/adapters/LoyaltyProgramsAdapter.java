/*
 * Renders loyalty programs as rows whose visible controls depend on constructor flags and on each
 * program's data. onBindViewHolder first decides from the program's two conversion directions
 * whether a row is shown; hidden rows keep their position but take zero size. Shown rows are reset
 * and then set up either for add mode, where taps add the program, or for the my-programs mode,
 * with an overflow menu and a refresh button driven by the point update type. Taps go to the
 * listener, which may be null and can be swapped at any time.
 */
package ae.quavivik.smiles.blockchain.landing.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.blockchain.LoyaltyProgram;
import ae.quavivik.smiles.interfaces.OnLoyaltyProgramSelectedListener;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class LoyaltyProgramsAdapter extends RecyclerView.Adapter<LoyaltyProgramsAdapter.ViewHolder> {
    private Context context;
    private List<LoyaltyProgram> loyaltyProgramList;
    private boolean showAddButton;
    private boolean showDeleteButton;
    private boolean showPoints;
    private boolean showSmilesToOthers;
    private boolean showOthersToSmiles;
    private OnLoyaltyProgramSelectedListener onLoyaltyProgramSelectedListener;


    /**
     * showAddButton picks add mode over the delete branch and also decides whether detail taps add
     * or select. showSmilesToOthers and showOthersToSmiles let through rows with an active
     * conversion in that direction.
     */
    public LoyaltyProgramsAdapter(Context context, List<LoyaltyProgram> loyaltyProgramList, boolean showAddButton,
                                  boolean showDeleteButton, boolean showPoints,
                                  boolean showSmilesToOthers, boolean showOthersToSmiles,
                                  OnLoyaltyProgramSelectedListener onLoyaltyProgramSelectedListener) {
        this.context = context;
        this.loyaltyProgramList = loyaltyProgramList;
        this.showAddButton = showAddButton;
        this.showDeleteButton = showDeleteButton;
        this.showPoints = showPoints;
        this.showSmilesToOthers = showSmilesToOthers;
        this.showOthersToSmiles = showOthersToSmiles;
        this.onLoyaltyProgramSelectedListener = onLoyaltyProgramSelectedListener;
    }

    /**
     * Shared by taps on the details area, the logo and the points text: in add mode they add the
     * program, otherwise they select it; without a listener nothing happens.
     */
    private void onDetailsClicked(LoyaltyProgram selectedLoyaltyProgram) {
        if (onLoyaltyProgramSelectedListener != null) {
            if (showAddButton) {
                onLoyaltyProgramSelectedListener.addLoyaltyProgram(selectedLoyaltyProgram);
            } else {
                onLoyaltyProgramSelectedListener.selectLoyaltyProgram(selectedLoyaltyProgram);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the recycler shows no rows instead of failing.
        return loyaltyProgramList == null ? 0 : loyaltyProgramList.size();
    }

    /**
     * Takes effect on the next tap, because the click lambdas read this field when they run.
     */
    public void setOnLoyaltyProgramSelectedListener(OnLoyaltyProgramSelectedListener onLoyaltyProgramSelectedListener) {
        this.onLoyaltyProgramSelectedListener = onLoyaltyProgramSelectedListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LoyaltyProgram loyaltyProgram = loyaltyProgramList.get(position);


        // Rows with neither direction set are always shown; otherwise an allowed, active direction
        // is needed. Example with both flags true: smileToOther present but inactive and
        // otherToSmile null make all three tests false, so the row is hidden.
        if ((loyaltyProgram.getSmileToOther() == null && loyaltyProgram.getOtherToSmile() == null) ||
                (showSmilesToOthers && loyaltyProgram.getSmileToOther() != null && loyaltyProgram.getSmileToOther().isActive()) ||
                (showOthersToSmiles && loyaltyProgram.getOtherToSmile() != null && loyaltyProgram.getOtherToSmile().isActive())) {

            holder.itemView.setVisibility(View.VISIBLE);
            // Restores full-width, wrap-content size, because a recycled view may still carry the
            // zero size set for a hidden row.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // All three action buttons are first reset to gone, since the view may come from a row
            // in another mode; each branch then shows only its own button.
            holder.menuOverflowButton.setVisibility(View.GONE);
            holder.addButton.setVisibility(View.GONE);
            holder.refreshButton.setVisibility(View.GONE);

            // Add mode hides points, number and timestamp. The delete branch runs only when the
            // program allows removal.
            if (showAddButton) {
                //Add OTHER Membership
                holder.addButton.setVisibility(View.VISIBLE);
                holder.pointsAndTimestampLayout.setVisibility(View.GONE);
                holder.subTitle.setVisibility(View.GONE);
                holder.subTitleUnit.setVisibility(View.GONE);
                holder.membershipNumberTextView.setVisibility(View.GONE);
                holder.timestampTextView.setVisibility(View.GONE);
            } else if (showDeleteButton && loyaltyProgram.isRemoveValid()) {
                //My loyalty programs
                holder.menuOverflowButton.setVisibility(View.VISIBLE);

                if (loyaltyProgram.getPointUpdateType() != null) {
                    holder.pointsAndTimestampLayout.setVisibility(View.VISIBLE);
                    // The comparison ignores case. On-demand programs get the refresh button and
                    // show points and timestamp without the description text.
                    if (loyaltyProgram.getPointUpdateType().equalsIgnoreCase("ON-DEMAND") || loyaltyProgram.getPointUpdateType().equalsIgnoreCase("ON-DEMAND-NO-OTP")) {
                        holder.refreshButton.setVisibility(View.VISIBLE);
                        holder.shortDescription.setVisibility(View.GONE);
                        holder.subTitle.setVisibility(View.VISIBLE);
                        holder.subTitleUnit.setVisibility(View.VISIBLE);
                        holder.timestampTextView.setVisibility(View.VISIBLE);
                    } else {
                        holder.refreshButton.setVisibility(View.GONE);
                        // Other update types show their description text; NO-POINT-DISPLAY also
                        // hides points, unit and timestamp.
                        holder.shortDescription.setText(loyaltyProgram.getPointUpdateTypeText());
                        holder.shortDescription.setVisibility(View.VISIBLE);
                        holder.subTitle.setVisibility(loyaltyProgram.getPointUpdateType().equalsIgnoreCase("NO-POINT-DISPLAY") ? View.GONE : View.VISIBLE);
                        holder.subTitleUnit.setVisibility(loyaltyProgram.getPointUpdateType().equalsIgnoreCase("NO-POINT-DISPLAY") ? View.GONE : View.VISIBLE);
                        holder.timestampTextView.setVisibility(loyaltyProgram.getPointUpdateType().equalsIgnoreCase("NO-POINT-DISPLAY") ? View.GONE : View.VISIBLE);
                    }
                }

            }

            // The whole points block follows showPoints. It is set after the branches, so it
            // applies in every mode.
            holder.subTitleLayout.setVisibility(showPoints ? View.VISIBLE : View.GONE);

            if (loyaltyProgram.getTargetLoyaltyProgramCode() != null) {
                // The label is set when a target program code exists; otherwise the title is cleared.
                holder.title.setText(loyaltyProgram.getTargetLoyaltyProgramCodeLabel());
            } else {
                holder.title.setText(null);
            }
            // Both texts are set on every bind, even where the branch above hid them.
            holder.subTitle.setText(ValidationHelper.formatNumber(loyaltyProgram.getPoints()));
            holder.subTitleUnit.setText(loyaltyProgram.getUnit());

            if (loyaltyProgram.getMembershipNo() != null) {
                holder.membershipNumberTextView.setText(loyaltyProgram.getMembershipNo());
                // In add mode the number stays hidden even when present.
                holder.membershipNumberTextView.setVisibility(showAddButton ? View.GONE : View.VISIBLE);
            } else {
                holder.membershipNumberTextView.setVisibility(View.GONE);
            }
            // Runs after the update-type branch, so a missing fetch date hides the timestamp even
            // where that branch made it visible.
            if (loyaltyProgram.getPointsFetchDate() != null) {
                // The date fills the format argument of the as_of_timestamp string resource.
                holder.timestampTextView.setText(context.getString(R.string.as_of_timestamp, loyaltyProgram.getPointsFetchDate()));
            } else {
                holder.timestampTextView.setVisibility(View.GONE);
            }

            if (loyaltyProgram.getLogo() != null && !loyaltyProgram.getLogo().isEmpty()) {
                ImageUtil.loadImage(context, loyaltyProgram.getLogo(), holder.icon);
            } else {
                // Clearing the drawable stops a recycled row from showing the previous program's
                // logo.
                holder.icon.setImageDrawable(null);
            }


            // Listeners are set on every bind, so each one captures the program bound now and not
            // the one a recycled view held. The add button adds directly, whatever the mode.
            holder.addButton.setOnClickListener(v -> {
                if (onLoyaltyProgramSelectedListener != null) {
                    onLoyaltyProgramSelectedListener.addLoyaltyProgram(loyaltyProgram);
                }
            });

            holder.menuOverflowButton.setOnClickListener(v -> {
                if (onLoyaltyProgramSelectedListener != null) {
                    onLoyaltyProgramSelectedListener.overflowButtonPressed(v, loyaltyProgram);
                }
            });

            holder.refreshButton.setOnClickListener(v -> {
                if (onLoyaltyProgramSelectedListener != null) {
                    // The second argument is always null from this row button.
                    onLoyaltyProgramSelectedListener.refreshBalanceForLoyaltyProgram(loyaltyProgram, null);
                }
            });

            // These three areas all go through onDetailsClicked, so their action follows add mode.
            holder.partnerDetailsLayout.setOnClickListener(v -> onDetailsClicked(loyaltyProgram));
            holder.pointsAndTimestampTextLayout.setOnClickListener(v -> onDetailsClicked(loyaltyProgram));
            holder.icon.setOnClickListener(v -> onDetailsClicked(loyaltyProgram));
        } else {
            holder.itemView.setVisibility(View.GONE);
            // Zero-size params make the hidden row take no space while it keeps its adapter
            // position.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for correct layout params but not attached; the RecyclerView
        // attaches the row itself.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_loyalty_program, parent, false);
        return new ViewHolder(rowView);
    }


    /**
     * Holds the row's views. ButterKnife.bind fills the annotated fields when the holder is
     * created, so the fields stay non-private for the binding class to write them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.sub_title_layout)
        LinearLayout subTitleLayout;
        @BindView(R.id.sub_title)
        TextView subTitle;
        @BindView(R.id.sub_title_unit)
        TextView subTitleUnit;
        @BindView(R.id.short_description_text_view)
        TextView shortDescription;
        @BindView(R.id.membership_number)
        TextView membershipNumberTextView;
        @BindView(R.id.timestamp)
        TextView timestampTextView;
        @BindView(R.id.action_add_button)
        AppCompatImageButton addButton;
        @BindView(R.id.action_menu_overflow_button)
        AppCompatImageButton menuOverflowButton;
        @BindView(R.id.action_refresh_button)
        AppCompatImageButton refreshButton;
        @BindView(R.id.points_and_timestamp_layout)
        View pointsAndTimestampLayout;
        @BindView(R.id.points_and_timestamp_text_layout)
        View pointsAndTimestampTextLayout;
        @BindView(R.id.partner_details_layout)
        View partnerDetailsLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
