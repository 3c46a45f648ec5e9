/*
 * Shows badges grouped under category headers in an expandable list, where each BadgeCategory is a
 * parent row and its Badge items are child rows, inflated and bound through the two view holders
 * below. The constructor's listener re-expands a group as soon as it collapses, and the header
 * title consumes its touches, so groups stay open. Tapping a badge row opens BadgeDetailsActivity
 * with that badge and the sharing reward string, started for a result through the hosting
 * activity.
 */
package ae.quavivik.smiles.playwin.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.core.models.gamification.getbadgelist.Badge;
import ae.quavivik.smiles.core.models.gamification.getbadgelist.BadgeCategory;
import ae.quavivik.smiles.playwin.BadgeDetailsActivity;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;

import java.util.List;

public class BadgesAdapter extends ExpandableRecyclerAdapter<BadgeCategory, Badge, BadgesAdapter.BadgeCategoryViewHolder, BadgesAdapter.BadgeViewHolder> {

    private final Context mContext;
    /**
     * Passed unchanged to each badge details screen as the SHARING_KEY extra.
     */
    private String sharingReward;


    public BadgesAdapter(@NonNull List<BadgeCategory> parentList, Context mContext, String sharingReward) {
        super(parentList);
        this.mContext = mContext;
        this.sharingReward = sharingReward;
        // Collapsing a parent immediately calls expandParent for the same position, so a collapse
        // is undone at once, while expanding needs no extra work.
        setExpandCollapseListener(new ExpandCollapseListener() {
                    @Override
                    public void onParentExpanded(int parentPosition) {

                    }

                    @Override
                    public void onParentCollapsed(int parentPosition) {
                        expandParent(parentPosition);
                    }
                });

    }

    @Override
    public BadgeCategoryViewHolder onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType) {
        // The inflated header is not attached here because the list attaches rows itself.
        View parentView = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.row_badge_parent_header, parentViewGroup, false);
        return new BadgeCategoryViewHolder(parentView);
    }

    @Override
    public BadgeViewHolder onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType) {
        View childView = LayoutInflater.from(childViewGroup.getContext()).inflate(R.layout.row_badge_child, childViewGroup, false);
        return new BadgeViewHolder(childView);
    }

    @Override
    public void onBindParentViewHolder(@NonNull BadgeCategoryViewHolder parentViewHolder, int parentPosition, @NonNull BadgeCategory parent) {
        // Binding needs only the category, since the header shows nothing but its title.
        parentViewHolder.bind(parent);

    }


    @Override
    public void onBindChildViewHolder(@NonNull BadgeViewHolder childViewHolder, int parentPosition, int childPosition, @NonNull Badge child) {
        childViewHolder.bind(child);
    }


    public class BadgeCategoryViewHolder extends ParentViewHolder {

        private TextView title;

        public BadgeCategoryViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.title);

        }

        public void bind(BadgeCategory data) {

            if (data.getTitle() != null) {
                title.setText(data.getTitle());
            }
            // Returning true consumes every touch on the title, so touches there do not reach the
            // row's own handling.
            title.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    public class BadgeViewHolder extends ChildViewHolder {

        public TextView title;
        public ImageView badgeIcon;
        public ProgressBar progressBar;
        public LinearLayout layout;


        public BadgeViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.title);
            badgeIcon = (ImageView) itemView.findViewById(R.id.badge_icon);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
            layout = itemView.findViewById(R.id.layout);

        }

        public void bind(Badge data) {

            if (data.getTitle() != null && !data.getTitle().isEmpty()) {
                title.setText(data.getTitle());
            }


            // With no image URL the drawable is cleared, so a recycled row does not keep the
            // previous badge's icon.
            if (data.getImage() != null && !data.getImage().isEmpty()) {
                ImageUtil.loadImage(mContext, data.getImage(), badgeIcon);
            } else {
                badgeIcon.setImageDrawable(null);
            }


            // Only status 3 shows the bar, scaled by the badge's own numbers, so total 10 with
            // current progress 4 fills four tenths of it; any other status removes the bar from
            // the layout.
            if (data.getStatus() == 3) {
                progressBar.setMax(data.getTotal());
                progressBar.setProgress(data.getCurrentProgress());
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }


            // The listener captures the badge passed to this bind, so rebinding a recycled row
            // replaces it with the new badge.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The context must be a BaseActivity, because the launch below casts it to one
                    // to start the details screen for result with request code 187.
                    Intent intent = new Intent(mContext, BadgeDetailsActivity.class);
                    intent.putExtra("BADGE_KEY", data);
                    intent.putExtra("SHARING_KEY", sharingReward);
                    ((BaseActivity) mContext).startActivityForResult(intent, 187);
                }
            });
        }


    }
}
