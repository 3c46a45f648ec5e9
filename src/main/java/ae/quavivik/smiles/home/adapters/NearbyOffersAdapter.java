/*
 * Shows a list of offers as RecyclerView rows and fills each row from an OfferModel when it is
 * bound. A row shows title lines, a distance, an offer-type badge, a price in points and dirhams
 * or a free label, images, a wish-list toggle and a click action. The context passed in must
 * implement WishListUpdate, and also OnOtherOfferSelect when the other-offer flag is set. The
 * constructor casts it and fails at once if it does not. Depending on the offer and the stored
 * user settings, a click goes to the selection callback, opens the offer details screen, sends the
 * user to NonEtisalatOffersActivity, or does nothing.
 */
package ae.quavivik.smiles.home.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel;
import ae.quavivik.smiles.home.NonEtisalatOffersActivity;
import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventRequest;
import ae.quavivik.smiles.core.models.payment.earnbonuspoints.EarnBonusPointsRequest;
import ae.quavivik.smiles.core.models.settings.updatewishlist.UpdateWishListRequest;
import ae.quavivik.smiles.interfaces.OnOtherOfferSelect;
import ae.quavivik.smiles.interfaces.WishListUpdate;
import ae.quavivik.smiles.kt.presentation.offerdetails.OfferDetailsActivity;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NearbyOffersAdapter extends RecyclerView.Adapter<NearbyOffersAdapter.ViewHolder> {

    /**
     * Held by reference, not copied. A null list gives an item count of zero.
     */
    private final List<OfferModel> uMOffers;
    private final Context mContext;
    /**
     * Set only when otherOfferFlag is true, which is also the only case in which the click
     * listener calls it.
     */
    private OnOtherOfferSelect onOtherOfferSelect;
    private final WishListUpdate wishListUpdate;
    private final boolean otherOfferFlag;
    private final boolean lifestyleSubscriberFlag;
    private final boolean useNewOffersList;
    /**
     * When true, rows show the offer title and description instead of the partner name and title,
     * and the wish-list toggle is hidden. The flag is also passed to the details screen.
     */
    private boolean dealOfTheDay;
    /**
     * Forwarded to the selection callback and added as an intent extra. Listeners read this field
     * when clicked, so a later setRecommendSource call also applies to rows already bound.
     */
    private String recommendSource;
    /**
     * When true, rows that reach the third click branch are shown with the disable overlay, and
     * their clicks do nothing.
     */
    private boolean checkNonEligibleFeatures;


    public NearbyOffersAdapter(List<OfferModel> uMOffers, Context context, boolean otherOfferFlag,
                               boolean dealOfTheDay, boolean useNewOffersList, boolean lifestyleSubscriberFlag) {
        this.uMOffers = uMOffers;
        this.mContext = context;
        this.otherOfferFlag = otherOfferFlag;
        this.useNewOffersList = useNewOffersList;
        this.lifestyleSubscriberFlag = lifestyleSubscriberFlag;
        // The cast is needed only when selection goes back to the caller. A failed cast is
        // rethrown with a message that names the context.
        if (otherOfferFlag) {
            try {
                onOtherOfferSelect = (OnOtherOfferSelect) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(this.mContext.toString()
                        + " must implement OnOtherOfferSelect");
            }
        }
        // Required whatever the flags are. The field is final, so it must be assigned here or the
        // constructor throws.
        try {
            wishListUpdate = (WishListUpdate) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(this.mContext.toString() + " must implement WishListUpdate");

        }
        this.dealOfTheDay = dealOfTheDay;
    }

    @Override
    public int getItemCount() {
        return uMOffers == null ? 0 : uMOffers.size();
    }

    public void setRecommendSource(String recommendSource) {
        this.recommendSource = recommendSource;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // A null entry leaves the row's views untouched.
        final OfferModel offer = uMOffers.get(position);
        if (offer != null) {
            if (dealOfTheDay) {
                if (offer.getOfferTitle() != null)
                    holder.title.setText(offer.getOfferTitle());
                if (offer.getOfferDescription() != null)
                    holder.subTitle.setText(offer.getOfferDescription());
            } else {
                if (offer.getPartnerName() != null)
                    holder.title.setText(offer.getPartnerName());
                if (offer.getOfferTitle() != null)
                    holder.subTitle.setText(offer.getOfferTitle());
            }
            // The distance string is parsed as a number. A non-numeric value makes parseDouble
            // throw NumberFormatException out of this method.
            if (offer.getMerchantDistance() != null && !offer.getMerchantDistance().isEmpty()) {

                holder.distance.setVisibility(View.VISIBLE);
                // Values under 1000 stay in meters, and larger ones are divided by 1000 and shown
                // in kilometers. For example, "850" is formatted from 850 with the meter symbol,
                // and "2500" from 2.5 with the kilometer symbol.
                if (Double.parseDouble(offer.getMerchantDistance()) < 1000) {
                    holder.distance.setText(String.format("%s %s", ValidationHelper.formatTwoDecimals(Double.parseDouble(offer.getMerchantDistance())), mContext.getString(R.string.meter_symbol)));
                } else {
                    holder.distance.setText(String.format("%s %s", ValidationHelper.formatTwoDecimals(Double.parseDouble(offer.getMerchantDistance()) / 1000), mContext.getString(R.string.kilometer_symbol)));
                }
            } else {
                holder.distance.setVisibility(View.GONE);
            }

            if (offer.getOfferType() != null) {
                holder.discount.setVisibility(View.VISIBLE);
                // When the stored language is Arabic, the Arabic type text is used if present.
                // When it is null, the badge keeps its previous text.
                if (SharedPreferencesManager.getInstance().getAppLanguage() != null &&
                        SharedPreferencesManager.getInstance().getAppLanguage().equalsIgnoreCase("ar")) {
                    if (offer.getOfferTypeAr() != null)
                        holder.discount.setText(offer.getOfferTypeAr());
                } else {
                    holder.discount.setText(offer.getOfferType());
                }

                // The type is trimmed and lowercased before matching, so "Deal Voucher " selects
                // the first case. Unknown types leave the badge background unchanged.
                switch (offer.getOfferType().trim().toLowerCase()) {
                    case "deal voucher":
                        if (StringUtils.isEmpty(offer.getVoucherPromoText())) {
                            holder.discount.setBackgroundResource(R.drawable.deal_voucher_type_back);
                        } else {
                            holder.discount.setBackgroundResource(R.drawable.promo_type_back);
                        }
                        break;
                    case "discount":
                    case "etisalat bundle":
                        holder.discount.setBackgroundResource(R.drawable.discount_type_back);
                        break;
                    case "voucher":
                        // Plain vouchers replace the type text set above with a fixed string
                        // resource.
                        holder.discount.setText(R.string.cash_voucher);
                        if (StringUtils.isEmpty(offer.getVoucherPromoText())) {
                            holder.discount.setBackgroundResource(R.drawable.voucher_type_back);
                        } else {
                            holder.discount.setBackgroundResource(R.drawable.promo_type_back);
                        }
                        break;
                    default:
                        break;

                }

            }
            // This runs after the type handling, so a non-empty promo text wins over any badge
            // text set above, even when the offer type is null.
            if(!StringUtils.isEmpty(offer.getVoucherPromoText())){
                holder.discount.setText(offer.getVoucherPromoText());
            }


            // Points and dirhams are shown together only when both strings are present and both
            // parse to non-zero. Anything else goes to the free layout; for example, points "500"
            // with dirhams "0" does.
            if ((offer.getPointsValue() != null && !offer.getPointsValue().isEmpty()) && offer.getDirhamValue() != null && !offer.getDirhamValue().isEmpty()) {
                if (Double.parseDouble(offer.getPointsValue()) != 0 && Double.parseDouble(offer.getDirhamValue()) != 0) {
                    holder.freeLayout.setVisibility(View.GONE);
                    holder.pointsLayout.setVisibility(View.VISIBLE);
                    holder.or.setVisibility(View.VISIBLE);
                    holder.costAED.setVisibility(View.VISIBLE);
                    holder.aed.setVisibility(View.VISIBLE);
                } else {
                    freeOffer(holder, offer);
                }
            } else {
                freeOffer(holder, offer);
            }

            // The price labels are filled apart from the visibility choice above, and each only
            // for a non-zero value.
            if (offer.getPointsValue() != null && !offer.getPointsValue().isEmpty() && Double.parseDouble(offer.getPointsValue()) != 0) {
                holder.points.setText(ValidationHelper.formatNumber(Double.parseDouble(offer.getPointsValue())));
            }
            if (offer.getDirhamValue() != null && !offer.getDirhamValue().isEmpty() && Double.parseDouble(offer.getDirhamValue()) != 0) {
                String costAED = offer.getDirhamValue();
                // Only a trailing ".00" or ".0" is removed: "25.00" becomes "25", whereas
                // "25.05" is kept as it is.
                costAED = costAED.replaceAll("\\.00$", "");
                costAED = costAED.replaceAll("\\.0$", "");
                holder.costAED.setText(costAED);
            }
            // Images are loaded only for non-empty URLs.
            if (offer.getImageURL() != null && !offer.getImageURL().isEmpty()) {
                ImageUtil.loadImage(mContext, offer.getImageURL(), holder.dealPhoto);
            }

            // The partner photo can be absent from the inflated row, so it is null-checked. Its
            // surrounding layout is null-checked too and shown or hidden along with the photo.
            if (holder.partnerPhoto != null) {
                if (offer.getPartnerImage() != null && !offer.getPartnerImage().isEmpty()) {
                    ImageUtil.loadImage(mContext, offer.getPartnerImage(), holder.partnerPhoto);
                    holder.partnerPhoto.setVisibility(View.VISIBLE);
                    if (holder.partnerPhotoLayout != null)
                        holder.partnerPhotoLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.partnerPhoto.setVisibility(View.GONE);
                    if (holder.partnerPhotoLayout != null)
                        holder.partnerPhotoLayout.setVisibility(View.GONE);
                }
            }

            // Click handling has four cases, checked in order: a cinema offer when cinema is a
            // non-eligible feature, an etisalat bundle offer for a non-Etisalat user, the
            // checkNonEligibleFeatures flag, and the normal case. The first two open
            // NonEtisalatOffersActivity, and all but the last show the disable overlay.
            View.OnClickListener listener;
            // Every branch gives the row and the Get Now button the same listener, which replaces
            // any listener left from a previous binding.
            if (offer.getCinemaOfferFlag() && SharedPreferencesManager.getInstance().checkNonEligibleFeatures("cinema")) {
                listener = v -> {
                    Intent intent = new Intent(mContext, NonEtisalatOffersActivity.class);
                    intent.putExtra("TITLE_KEY", mContext.getString(R.string.switch_to_etisalat));
                    mContext.startActivity(intent);
                };
                holder.disableLayout.setVisibility(View.VISIBLE);
                holder.layout.setOnClickListener(listener);
                holder.getNow.setOnClickListener(listener);
            } else if (offer.getOfferType() != null && offer.getOfferType().equalsIgnoreCase("etisalat bundle") && !SharedPreferencesManager.getInstance().isEtisalatUser()) {
                listener = v -> {
                    Intent intent = new Intent(mContext, NonEtisalatOffersActivity.class);
                    intent.putExtra("TITLE_KEY", mContext.getString(R.string.switch_to_etisalat));
                    mContext.startActivity(intent);
                };
                holder.disableLayout.setVisibility(View.VISIBLE);
                holder.layout.setOnClickListener(listener);
                holder.getNow.setOnClickListener(listener);
            } else if (checkNonEligibleFeatures) {
                holder.disableLayout.setVisibility(View.VISIBLE);
                holder.layout.setOnClickListener(v -> {
                });
                holder.getNow.setOnClickListener(v -> {
                });
            } else {
                listener = v -> {
                    // In selection mode, offers without an id are ignored. In the other mode, the
                    // details screen still opens, just without the id extra.
                    if (otherOfferFlag) {
                        if (offer.getOfferId() != null) {
                            // The adapter position is read at click time, so it reflects any moves
                            // since the row was bound.
                            onOtherOfferSelect.selectOtherOffer(offer, holder.getAbsoluteAdapterPosition(), recommendSource);
                        }
                    } else {
                        Intent intent = new Intent(mContext, OfferDetailsActivity.class);
                        if (offer.getOfferId() != null)
                            intent.putExtra("OFFER_ID_KEY", offer.getOfferId());
                        intent.putExtra("DEAL_OF_DAY_KEY", dealOfTheDay);
                        if (recommendSource != null)
                            intent.putExtra("EXTRA_RECOMMEND_SOURCE", recommendSource);
                        if (offer.getRecommendationModel() != null)
                            intent.putExtra("RECOMMENDATION_MODEL_EVENT", offer.getRecommendationModel());
                        mContext.startActivity(intent);
                    }

                };
                // The overlay is hidden here because a recycled row may have had it shown for a
                // disabled offer.
                holder.disableLayout.setVisibility(View.GONE);
                holder.layout.setOnClickListener(listener);
                holder.getNow.setOnClickListener(listener);

            }

            if (dealOfTheDay) {
                holder.favouriteCheckedText.setVisibility(View.INVISIBLE);
            } else {
                // The toggle's checked state comes from the model on every bind, so recycled rows
                // do not keep another offer's state.
                holder.favouriteCheckedText.setChecked(offer.isWishlisted());
                holder.favouriteCheckedText.setVisibility(View.VISIBLE);

                holder.favouriteCheckedText.setOnClickListener(view -> {
                    if (wishListUpdate != null) {
                        // The state is read at click time: 2 when the toggle is checked, 1 when
                        // not. The callback also receives the toggle view itself.
                        int wishListState = (holder.favouriteCheckedText.isChecked()) ? 2 : 1;
                        wishListUpdate.updateWishList(offer, wishListState, holder.favouriteCheckedText);
                    }
                });
            }

        }
    }


    /**
     * Switches the row to the free layout by hiding the points, the "or" separator and the dirham
     * price. For lifestyle subscribers it also shows the original price, struck through.
     */
    private void freeOffer(ViewHolder holder, OfferModel offer) {
        holder.freeLayout.setVisibility(View.VISIBLE);
        holder.pointsLayout.setVisibility(View.GONE);
        holder.or.setVisibility(View.GONE);
        holder.costAED.setVisibility(View.GONE);
        holder.aed.setVisibility(View.GONE);

        // The original price shows only when both original values are non-zero. For 500 points and
        // 25 dirhams, the text is the formatted points, the pts label, the or label, the
        // two-decimal dirhams and the AED label, joined by single spaces.
        if (lifestyleSubscriberFlag && (offer.getOriginalPointsValue() != 0 && offer.getOriginalDirhamValue() != 0)) {
            holder.originalPrice.setText(String.format("%s %s %s %s %s", ValidationHelper.formatNumber(offer.getOriginalPointsValue()), mContext.getString(R.string.pts), mContext.getString(R.string.or), ValidationHelper.formatTwoDecimals(offer.getOriginalDirhamValue()), mContext.getString(R.string.aed)));
            Spannable spanned = new SpannableString(holder.originalPrice.getText());
            // The strikethrough covers the whole text, from index 0 to its length.
            spanned.setSpan(new StrikethroughSpan(), 0, holder.originalPrice.getText().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.originalPrice.setText(spanned);
            holder.originalPrice.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the view still takes up its space in the row.
            holder.originalPrice.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public NearbyOffersAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The useNewOffersList flag picks one of two row layouts. The row is inflated without
        // attaching it to the parent, because RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).
                inflate(useNewOffersList ? R.layout.row_nearby_offer : R.layout.row_nearby_offer_old, viewGroup, false);
        return new ViewHolder(itemView);

    }

    /**
     * A non-static inner class whose view fields are filled by ButterKnife.bind in the
     * constructor, which uses the generated binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.deal_photo)
        ImageView dealPhoto;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.subTitle)
        TextView subTitle;
        /**
         * Nullable because the inflated layout may lack this view, in which case binding leaves
         * the field null.
         */
        @Nullable
        @BindView(R.id.partner_photo)
        ImageView partnerPhoto;
        @Nullable
        @BindView(R.id.feature_add_layout)
        View partnerPhotoLayout;
        @BindView(R.id.distance)
        TextView distance;
        @BindView(R.id.discount)
        TextView discount;
        @BindView(R.id.favouriteCheckedText)
        CheckedTextView favouriteCheckedText;
        @BindView(R.id.pointsLayout)
        LinearLayout pointsLayout;
        @BindView(R.id.points)
        TextView points;
        @BindView(R.id.pts)
        TextView pts;
        @BindView(R.id.free_layout)
        LinearLayout freeLayout;
        @BindView(R.id.original_price)
        TextView originalPrice;
        @BindView(R.id.costAEDLayout)
        LinearLayout costAEDLayout;
        @BindView(R.id.or)
        TextView or;
        @BindView(R.id.costAED)
        TextView costAED;
        @BindView(R.id.aed)
        TextView aed;
        @BindView(R.id.getNow)
        Button getNow;
        @BindView(R.id.disable_layout)
        View disableLayout;


        /**
         * Binding happens once per holder, so the lookups are not repeated on each bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /** The requests a screen listing recommended offers sends for them: events, wish list and bonus points. */
    public interface RecommendedOffersActionListener {
        void registerEvent(RegisterEventRequest registerEventRequest);

        void callUpdateWishList(UpdateWishListRequest updateWishListRequest);

        void earnBonusPoints(EarnBonusPointsRequest earnBonusPointsRequest);
    }
}
