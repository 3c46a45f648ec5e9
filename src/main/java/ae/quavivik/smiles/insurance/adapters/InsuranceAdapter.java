/*
 * Shows insurance details as a two-level list. Each InsuranceDetailItem is a title row, and its
 * InsuranceDetailDescItem children are icon-and-description rows shown beneath it. The
 * expandable-list base class calls the create and bind methods. Binding a parent sets its title,
 * styles it to match its current expanded state and attaches a click listener. That listener
 * restyles the row and then toggles it. The Context given to the constructor is used both to load
 * child icons and, through getAdapterContext, to look up title colours.
 */
package ae.quavivik.smiles.insurance.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.settings.insurance.InsuranceDetailDescItem;
import ae.quavivik.smiles.core.models.settings.insurance.InsuranceDetailItem;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;

import java.util.List;

public class InsuranceAdapter extends ExpandableRecyclerAdapter<InsuranceDetailItem, InsuranceDetailDescItem, InsuranceAdapter.SectionTitleViewHolder, InsuranceAdapter.ExpandedSectionViewHolder> {
    /**
     * Set once in the constructor. It supplies colours in styleTitle and is passed to ImageUtil
     * when child icons load.
     */
    private Context mContext;

    public InsuranceAdapter(Context context, List<InsuranceDetailItem> parentList) {
        super(parentList);
        mContext = context;
    }

    //viewholder for openable table
    public class SectionTitleViewHolder extends ParentViewHolder {

        @BindView(R.id.textview_insurance_section_title)
        TextView textviewInsuranceSectionTitle;
        @BindView(R.id.view_divider)
        View viewDivider;

        /**
         * The whole row view is kept so that onBindParentViewHolder can put the click listener on
         * it, not only on the title text.
         */
        View parentView;

        public SectionTitleViewHolder(View itemView) {
            super(itemView);
            this.parentView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * isExpanded still reports the state from before the click. Styling therefore runs first
         * with the new state, then the row collapses or expands. A click on a collapsed row styles
         * it open and expands it.
         */
        class OnParentClickListener implements View.OnClickListener {
            @Override
            public void onClick(View view) {
                if (isExpanded()) {
                    styleTitle(false);
                    collapseView();
                } else {
                    styleTitle(true);
                    expandView();
                }
            }
        }

        /** Styles the title row open or closed; the divider is shown only while the section is open. */
        void styleTitle(boolean open) {
            // Inner holders reach the adapter's private context through the static accessor on the
            // enclosing instance.
            Context context = InsuranceAdapter.getAdapterContext(getOuter());
            if (open) {
                textviewInsuranceSectionTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                textviewInsuranceSectionTitle.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                viewDivider.setVisibility(View.VISIBLE);
                textviewInsuranceSectionTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
            } else {
                textviewInsuranceSectionTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGreyTwo));
                textviewInsuranceSectionTitle.setTextColor(ContextCompat.getColor(context, R.color.darkGrey));
                textviewInsuranceSectionTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down_grey, 0);
                viewDivider.setVisibility(View.GONE);
            }
        }

        /**
         * Returns the enclosing adapter so that styleTitle can pass it to getAdapterContext.
         */
        final InsuranceAdapter getOuter() {
            return InsuranceAdapter.this;
        }
    }

    /**
     * Child row holder whose icon and description fields are filled by ButterKnife.bind against
     * the inflated row.
     */
    public class ExpandedSectionViewHolder extends ChildViewHolder {

        @BindView(R.id.imageview_insurance_section_icon)
        ImageView imageViewInsuranceSectionIcon;

        @BindView(R.id.textview_insurance_section_description)
        TextView textviewInsuranceSectionDescription;


        public ExpandedSectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //this method defines how expandable view should look
    @Override
    public void onBindChildViewHolder(ExpandedSectionViewHolder childViewHolder, int parentPosition, int childPosition, InsuranceDetailDescItem child) {

        // Only a non-empty logo URL is loaded. Otherwise the drawable is cleared so that a reused
        // row does not keep the icon of an earlier child.
        if (!TextUtils.isEmpty(child.getLogoUrl())) {
            ImageUtil.loadImage(mContext, child.getLogoUrl(), childViewHolder.imageViewInsuranceSectionIcon);
        } else {
            childViewHolder.imageViewInsuranceSectionIcon.setImageDrawable(null);
        }

        childViewHolder.textviewInsuranceSectionDescription.setText(child.getDescription());

    }

    //this method will assign data to individual parent views
    @Override
    public void onBindParentViewHolder(SectionTitleViewHolder parentViewHolder, int parentPosition, InsuranceDetailItem parent) {

        // A null or empty title clears the text view.
        if (!TextUtils.isEmpty(parent.getTitle())) {
            parentViewHolder.textviewInsuranceSectionTitle.setText(parent.getTitle());
        } else {
            parentViewHolder.textviewInsuranceSectionTitle.setText(null);
        }
        // Restyling from isExpanded on every bind stops a reused title row from showing the open
        // or closed look of a section it displayed before.
        parentViewHolder.styleTitle(parentViewHolder.isExpanded());
        // Each bind creates a new listener, which replaces any listener set on this row by an
        // earlier bind.
        parentViewHolder.parentView.setOnClickListener(parentViewHolder.new OnParentClickListener());

    }

    @Override
    public ExpandedSectionViewHolder onCreateChildViewHolder(ViewGroup parent, int childViewType) {
        // Passing the parent with attachToRoot false applies its layout params. RecyclerView adds
        // the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_insurance_expaned, parent, false);
        return new ExpandedSectionViewHolder(view);
    }

    @Override
    public SectionTitleViewHolder onCreateParentViewHolder(ViewGroup parent, int parentViewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_insurance_title, parent, false);
        return new SectionTitleViewHolder(view);
    }

    /**
     * Static accessor that lets the inner holders read the private context.
     */
    static Context getAdapterContext(InsuranceAdapter insuranceAdapter) {
        return insuranceAdapter.mContext;
    }
}
