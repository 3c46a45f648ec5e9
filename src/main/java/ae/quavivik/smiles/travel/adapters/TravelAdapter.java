/*
 * Drives an expandable travel list: each Section header shows a title and icon and expands or
 * collapses its children on tap, and each SectionDatum child shows a partner name or image, a
 * description and, when getConvertPoints() is true, a points conversion form. The form's three
 * inputs (membership number, points to redeem, converted miles) each have a TextWatcher that calls
 * validateEtihadNumber, validatePoints or validateEtihadMiles. These validators share adapter-wide
 * state rather than per-holder state: the isDataValid flags, membershipID, pointsToRedeemValue and
 * redeemedEtihadPointsValue, which the convert button passes to the hosting OnPointsConversion.
 * The points and miles fields fill in each other, so each validator detaches the other field's
 * watcher while writing to it. The context must implement both OnPointsConversion and
 * DeepLinkInterface.
 */
package ae.quavivik.smiles.travel.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.adjust.AdjustHelper;
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper;
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.settings.gettravelsection.Section;
import ae.quavivik.smiles.core.models.settings.gettravelsection.SectionDatum;
import ae.quavivik.smiles.interfaces.OnPointsConversion;
import ae.quavivik.smiles.kt.presentation.termsandconditions.TermsConditionsActivity;
import ae.quavivik.smiles.util.ImageUtil;
import ae.quavivik.smiles.util.Util;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public class TravelAdapter extends ExpandableRecyclerAdapter<Section, SectionDatum, TravelAdapter.SectionTitleViewHolder, TravelAdapter.ExpandedSectionViewHolder> {

    /**
     * Used for string lookups, image loading, dp conversion and starting the terms activity,
     * besides being the host cast to both callback interfaces.
     */
    private Context mContext;
    /**
     * Passed to DeepLinkHelper when a partner row is tapped; null until setPersonalizationSourcee
     * is called.
     */
    private String personalizationSourcee;
    /**
     * Receives the membership number and both amounts when the convert button is tapped.
     */
    private final OnPointsConversion onPointsConversion;
    private DeepLinkInterface deepLinkInterface;
    /**
     * Balance shown in the form and compared against pointsToRedeemValue; 0 until
     * setUserAvailablePoints runs.
     */
    private long userAvailablePoints;
    /**
     * Last amounts written by a passing validation; when input later becomes empty or too small
     * these keep their old values, and only the disabled button stops them being sent.
     */
    private long pointsToRedeemValue;
    private long redeemedEtihadPointsValue;
    /**
     * Overwritten on every validateEtihadNumber call, including when the number is invalid.
     */
    private String membershipID;
    /**
     * Index 0 is the membership number, 1 the points amount (minimum and balance), 2 the miles
     * amount (minimum); the convert button is enabled only when all three are true, and one array
     * serves every bound child.
     */
    private boolean[] isDataValid = new boolean[3];

    /**
     * For a non-null context, both casts fail at construction with a ClassCastException if the
     * host lacks either interface, so a misconfigured screen fails on creation rather than on
     * first tap.
     */
    public TravelAdapter(Context context, List<Section> sectionList) {
        super(sectionList);
        this.mContext = context;
        try {
            onPointsConversion = (OnPointsConversion) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnPointsConversion");
        }
        try {
            deepLinkInterface = (DeepLinkInterface) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement TravelUrlInterface");
        }
    }

    /**
     * Converts typed miles into points: the minimum miles is getMinSmilesPoints() /
     * getConversionRate(), e.g. minimum 1000 and rate 2 give 500; entering 600 passes and writes
     * 1200 into the points field, which is then checked against the balance.
     */
    private void validateEtihadMiles(ExpandedSectionViewHolder holder, SectionDatum sectionDatum) {
        String etihadMiles = holder.redeemedEtihadPoints.getText().toString().trim();
        try {
            if (etihadMiles.isEmpty()) {
                isDataValid[2] = false;
            } else if (Long.parseLong(etihadMiles) < sectionDatum.getMinSmilesPoints() / sectionDatum.getConversionRate()) {
                // While the user is typing into a field that was already invalid, the error text
                // is held back so it does not flash on each keystroke; it is shown when the field
                // lacks focus or the value has just gone from valid to invalid.
                if (holder.redeemedEtihadPoints.hasFocus() && !isDataValid[2]) {
                    // don't propagate error to fast
                } else {
                    holder.redeemedEtihadPointsLayout.setError(String.format(mContext.getString(R.string.redeemed_etihad_points_error), sectionDatum.getMinSmilesPoints() / sectionDatum.getConversionRate()));
                }
                isDataValid[2] = false;
            } else {
                holder.redeemedEtihadPointsLayout.setError(null);
                // The watcher on the points field is detached during setText; otherwise
                // validatePoints would run, write back into this miles field and start the two
                // fields updating each other.
                redeemedEtihadPointsValue = Long.parseLong(etihadMiles);
                pointsToRedeemValue = redeemedEtihadPointsValue * sectionDatum.getConversionRate();
                holder.pointsToRedeem.removeTextChangedListener(holder.pointsToRedeemWatcher);
                holder.pointsToRedeem.setText(String.valueOf(pointsToRedeemValue));
                holder.pointsToRedeem.addTextChangedListener(holder.pointsToRedeemWatcher);
                // Both amount flags are set together because the two fields now agree; the balance
                // check below may clear flag 1 again.
                isDataValid[1] = true;
                isDataValid[2] = true;
                if (pointsToRedeemValue > userAvailablePoints) {
                    holder.pointsToRedeemLayout.setError(mContext.getString(R.string.insufficientRewardPoints));
                    isDataValid[1] = false;
                } else {
                    holder.pointsToRedeemLayout.setError(null);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Once both amounts pass, a number that has not yet passed is rechecked so its error can
        // appear now that the field may no longer have focus.
        if (isDataValid[1] && isDataValid[2]) {
            if (!isDataValid[0]) {
                validateEtihadNumber(holder);
            }
        }
        holder.convertButton.setEnabled(isDataValid[0] && isDataValid[1] && isDataValid[2]);
    }

    /**
     * Accepts exactly 12 characters whose first is not '0', e.g. "123456789012" passes and
     * "012345678901" fails; an empty value fails the length test first, so charAt(0) is never
     * reached on an empty string.
     */
    private void validateEtihadNumber(ExpandedSectionViewHolder holder) {
        membershipID = holder.etihadNumber.getText().toString().trim();
        if (membershipID.length() != 12 || membershipID.charAt(0) == '0') {
            // Same focus rule as the amount validators: no error while typing into a number that
            // was already invalid.
            if (holder.etihadNumber.hasFocus() && !isDataValid[0]) {
                // don't propagate error to fast
            } else {
                holder.etihadNumberLayout.setError(mContext.getString(R.string.invalid_membership_id));
            }
            isDataValid[0] = false;
        } else {
            holder.etihadNumberLayout.setError(null);
            isDataValid[0] = true;
        }
        holder.convertButton.setEnabled(isDataValid[0] && isDataValid[1] && isDataValid[2]);
    }

    /**
     * Mirror of validateEtihadMiles starting from points: the minimum is getMinSmilesPoints()
     * itself and miles are points / getConversionRate(), e.g. 1200 points at rate 2 give 600
     * miles.
     */
    private void validatePoints(ExpandedSectionViewHolder holder, SectionDatum sectionDatum) {
        try {
            String etihadMiles = holder.pointsToRedeem.getText().toString().trim();
            if (etihadMiles.isEmpty()) {
                isDataValid[1] = false;
            } else if (Long.parseLong(etihadMiles) < sectionDatum.getMinSmilesPoints()) {

                if (holder.pointsToRedeem.hasFocus() && !isDataValid[1]) {
                    // don't propagate error to fast
                } else {
                    holder.pointsToRedeemLayout.setError(String.format(mContext.getString(R.string.points_to_redeem_error), sectionDatum.getMinSmilesPoints()));
                }
                isDataValid[1] = false;
            } else {
                holder.pointsToRedeemLayout.setError(null);
                pointsToRedeemValue = Long.parseLong(etihadMiles);
                redeemedEtihadPointsValue = pointsToRedeemValue / sectionDatum.getConversionRate();
                // The miles watcher is detached during setText so validateEtihadMiles does not run
                // and write back into the points field.
                holder.redeemedEtihadPoints.removeTextChangedListener(holder.redeemedEtihadPointsWatcher);
                holder.redeemedEtihadPoints.setText(String.valueOf(redeemedEtihadPointsValue));
                holder.redeemedEtihadPoints.addTextChangedListener(holder.redeemedEtihadPointsWatcher);
                isDataValid[1] = true;
                isDataValid[2] = true;
                // Checked after the minimum, so an amount above the minimum but over the balance
                // still fails flag 1 with the insufficient-points error.
                if (pointsToRedeemValue > userAvailablePoints) {
                    holder.pointsToRedeemLayout.setError(mContext.getString(R.string.insufficientRewardPoints));
                    isDataValid[1] = false;
                } else {
                    holder.pointsToRedeemLayout.setError(null);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (isDataValid[1] && isDataValid[2]) {
            if (!isDataValid[0]) {
                validateEtihadNumber(holder);
            }
        }
        holder.convertButton.setEnabled(isDataValid[0] && isDataValid[1] && isDataValid[2]);
    }

    /**
     * Header row for one Section; tapping its container toggles the section's children.
     */
    class SectionTitleViewHolder extends ParentViewHolder {
        ImageView icon;
        TextView titleTextView;
        ImageView arrowImageView;
        ViewGroup parentContainer;

        SectionTitleViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            titleTextView = (TextView) itemView.findViewById(R.id.title);
            arrowImageView = itemView.findViewById(R.id.iv_arrow);
            parentContainer = itemView.findViewById(R.id.rl_parent_travel_container);
        }

        /**
         * Swaps the arrow before calling collapseView or expandView, so the icon reflects the
         * state the section is moving to.
         */
        class OnParentClickListener implements View.OnClickListener {
            @Override
            public void onClick(View view) {
                if (isExpanded()) {
                    arrowImageView.setImageResource(R.drawable.arrow_down_green);
                    collapseView();
                } else {
                    arrowImageView.setImageResource(R.drawable.arrow_up);
                    expandView();
                }
            }
        }
    }

    /**
     * Child row for one SectionDatum; it keeps the datum bound last and its three watchers so a
     * recycled holder can reuse them across binds.
     */
    class ExpandedSectionViewHolder extends ChildViewHolder {
        LinearLayout partnerLayout;
        TextView clickHere;
        ImageView partnerImage;
        TextView title;
        TextView description;
        LinearLayout convertPointsLayout;
        TextView points;
        TextView convertRate;
        TextInputLayout etihadNumberLayout;
        EditText etihadNumber;
        TextInputLayout pointsToRedeemLayout;
        EditText pointsToRedeem;
        TextInputLayout redeemedEtihadPointsLayout;
        EditText redeemedEtihadPoints;
        TextView termsAndConditions;
        Button convertButton;
        LinearLayout separator;
        /**
         * Read by the points and miles watchers when they fire, so a recycled holder validates
         * against the section it was bound to last.
         */
        SectionDatum boundSectionDatum;
        TextWatcher etihadNumberWatcher;
        TextWatcher pointsToRedeemWatcher;
        TextWatcher redeemedEtihadPointsWatcher;

        ExpandedSectionViewHolder(View itemView) {
            super(itemView);
            partnerLayout = itemView.findViewById(R.id.partner_layout);
            clickHere = itemView.findViewById(R.id.click_here);
            // Underlines the whole "click here" text once at creation; the text is not changed at
            // bind time.
            SpannableString content = new SpannableString(mContext.getString(R.string.click_here));
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            clickHere.setText(content);
            partnerImage = itemView.findViewById(R.id.partner_image);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            convertPointsLayout = itemView.findViewById(R.id.convert_points_layout);
            points = itemView.findViewById(R.id.points);
            convertRate = itemView.findViewById(R.id.convert_rate);
            etihadNumberLayout = itemView.findViewById(R.id.etihad_number_layout);
            etihadNumber = itemView.findViewById(R.id.etihad_number);
            pointsToRedeemLayout = itemView.findViewById(R.id.points_to_redeem_layout);
            pointsToRedeem = itemView.findViewById(R.id.points_to_redeem);
            redeemedEtihadPointsLayout = itemView.findViewById(R.id.redeemed_etihad_points_layout);
            redeemedEtihadPoints = itemView.findViewById(R.id.redeemed_etihad_points);
            termsAndConditions = itemView.findViewById(R.id.termsAndConditions);
            convertButton = itemView.findViewById(R.id.convert_button);
            separator = itemView.findViewById(R.id.separator);
        }
    }

    public void setPersonalizationSourcee(String personalizationSourcee) {
        this.personalizationSourcee = personalizationSourcee;
    }

    /**
     * Stores the balance only; rows already on screen show the new value after their next bind.
     */
    public void setUserAvailablePoints(long userAvailablePoints) {
        this.userAvailablePoints = userAvailablePoints;
    }

    @Override
    public TravelAdapter.ExpandedSectionViewHolder onCreateChildViewHolder(ViewGroup parentViewGroup, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.row_travel_expanded, parentViewGroup, false);
        return new TravelAdapter.ExpandedSectionViewHolder(view);
    }

    @Override
    public TravelAdapter.SectionTitleViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        View view = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.row_travel_title, parentViewGroup, false);
        return new TravelAdapter.SectionTitleViewHolder(view);
    }

    @Override
    public void onBindParentViewHolder(final SectionTitleViewHolder sectionTitleViewHolder, final int parentPosition, final Section information) {
        // Title and icon are set only when present, so a recycled header with an empty title or
        // image keeps what it showed before.
        if (information.getTitle() != null && !information.getTitle().isEmpty()) {
            sectionTitleViewHolder.titleTextView.setText(information.getTitle());
        }
        if (information.getSectionImage() != null && !information.getSectionImage().isEmpty()) {
            ImageUtil.loadImage(mContext, information.getSectionImage(), sectionTitleViewHolder.icon);
        }
        // A new listener is made on each bind; as an inner-class instance it toggles the holder it
        // was created for.
        sectionTitleViewHolder.parentContainer.setOnClickListener(sectionTitleViewHolder.new OnParentClickListener());
    }

    @Override
    public void onBindChildViewHolder(ExpandedSectionViewHolder expandedSectionViewHolder, int part, int partPoition, SectionDatum sectionDatum) {
        if (sectionDatum.getName() != null && !sectionDatum.getName().isEmpty()) {
            // A name that starts with "http" after trimming and lowercasing is treated as an image
            // URL: the text title is hidden and the image loaded instead.
            if (sectionDatum.getName().trim().toLowerCase().startsWith("http")) {
                expandedSectionViewHolder.title.setVisibility(View.GONE);
                if (sectionDatum.getConvertPoints()) {
                    // The cast requires the image's parent to be a LinearLayout; convert sections
                    // get an 85x85 dp image, others an 85x17 dp one.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) expandedSectionViewHolder.partnerImage.getLayoutParams();
                    layoutParams.width = (int) Util.convertDpToPixel(85, mContext);
                    layoutParams.height = (int) Util.convertDpToPixel(85, mContext);
                    expandedSectionViewHolder.partnerImage.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) expandedSectionViewHolder.partnerImage.getLayoutParams();
                    layoutParams.width = (int) Util.convertDpToPixel(85, mContext);
                    layoutParams.height = (int) Util.convertDpToPixel(17, mContext);
                    expandedSectionViewHolder.partnerImage.setLayoutParams(layoutParams);
                }
                expandedSectionViewHolder.partnerImage.setVisibility(View.VISIBLE);
                ImageUtil.loadImage(mContext, sectionDatum.getName(), expandedSectionViewHolder.partnerImage);
            } else {
                expandedSectionViewHolder.title.setText(sectionDatum.getName());
                expandedSectionViewHolder.title.setVisibility(View.VISIBLE);
                expandedSectionViewHolder.partnerImage.setVisibility(View.GONE);
            }
        }
        if (sectionDatum.getDescription() != null && !sectionDatum.getDescription().isEmpty()) {
            expandedSectionViewHolder.description.setVisibility(View.VISIBLE);
            // The "click here" link appears only for sections without the conversion form.
            expandedSectionViewHolder.clickHere.setVisibility(sectionDatum.getConvertPoints() ? View.GONE : View.VISIBLE);
            expandedSectionViewHolder.description.setText(sectionDatum.getDescription());
        } else {
            expandedSectionViewHolder.description.setVisibility(View.GONE);
            expandedSectionViewHolder.clickHere.setVisibility(View.GONE);
        }
        // Tapping the partner area records an analytics event, then routes the datum's value
        // through DeepLinkHelper with the current personalization source.
        expandedSectionViewHolder.partnerLayout.setOnClickListener(v -> {
            AdjustHelper.trackEvent("b7vypc");
            DeepLinkHelper.handleURLSchema(sectionDatum.getValue(), mContext, deepLinkInterface, false, personalizationSourcee, null);
        });
        if (sectionDatum.getConvertPoints()) {
            expandedSectionViewHolder.convertPointsLayout.setVisibility(View.VISIBLE);
            expandedSectionViewHolder.separator.setVisibility(View.GONE);
            expandedSectionViewHolder.points.setText(ValidationHelper.formatNumber(userAvailablePoints));
            // Format arguments are the conversion rate, the literal 1 and the formatted minimum
            // points.
            expandedSectionViewHolder.convertRate.setText(String.format(mContext.getString(R.string.conversion_rate_message), sectionDatum.getConversionRate(), 1, ValidationHelper.formatNumber(sectionDatum.getMinSmilesPoints())));
            // One watcher per holder: the previous one is removed before a new one is added.
            expandedSectionViewHolder.boundSectionDatum = sectionDatum;
            expandedSectionViewHolder.etihadNumber.removeTextChangedListener(expandedSectionViewHolder.etihadNumberWatcher);
            expandedSectionViewHolder.etihadNumberWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    validateEtihadNumber(expandedSectionViewHolder);
                }
            };
            expandedSectionViewHolder.etihadNumber.addTextChangedListener(expandedSectionViewHolder.etihadNumberWatcher);
            // Only one instance of each watcher exists per holder, and it reads the section bound
            // last. The validate methods remove and re-add these same fields, so they must not be
            // replaced per bind.
            if (expandedSectionViewHolder.pointsToRedeemWatcher == null) {
                expandedSectionViewHolder.pointsToRedeemWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        validatePoints(expandedSectionViewHolder, expandedSectionViewHolder.boundSectionDatum);
                    }
                };
            }
            // Removing before adding keeps the watcher attached exactly once, whether this holder
            // is new or being rebound.
            expandedSectionViewHolder.pointsToRedeem.removeTextChangedListener(expandedSectionViewHolder.pointsToRedeemWatcher);
            expandedSectionViewHolder.pointsToRedeem.addTextChangedListener(expandedSectionViewHolder.pointsToRedeemWatcher);
            if (expandedSectionViewHolder.redeemedEtihadPointsWatcher == null) {
                expandedSectionViewHolder.redeemedEtihadPointsWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        validateEtihadMiles(expandedSectionViewHolder, expandedSectionViewHolder.boundSectionDatum);
                    }
                };
            }
            // Same remove-then-add step for the miles watcher, so each edit runs
            // validateEtihadMiles once.
            expandedSectionViewHolder.redeemedEtihadPoints.removeTextChangedListener(expandedSectionViewHolder.redeemedEtihadPointsWatcher);
            expandedSectionViewHolder.redeemedEtihadPoints.addTextChangedListener(expandedSectionViewHolder.redeemedEtihadPointsWatcher);

            expandedSectionViewHolder.termsAndConditions.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, TermsConditionsActivity.class);
                // The terms text travels to TermsConditionsActivity under the
                // "TERMS_CONDITION_TAG" extra.
                intent.putExtra("TERMS_CONDITION_TAG", sectionDatum.getTermsAndConditions());
                mContext.startActivity(intent);
            });

            // Sends the adapter-wide values from the most recent validation, not values read from
            // this row's fields at tap time.
            expandedSectionViewHolder.convertButton.setOnClickListener(v -> {
                if (onPointsConversion != null) {
                    onPointsConversion.convertPoints(membershipID, pointsToRedeemValue, redeemedEtihadPointsValue);
                }
            });
        } else {
            // Sections without conversion hide the form and show a separator instead.
            expandedSectionViewHolder.convertPointsLayout.setVisibility(View.GONE);
            expandedSectionViewHolder.separator.setVisibility(View.VISIBLE);
        }
    }
}
