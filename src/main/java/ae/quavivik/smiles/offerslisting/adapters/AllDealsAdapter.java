/*
 * Fills a RecyclerView with offer rows from a list of OfferModel items and routes row taps to the
 * matching screen or callback. onCreateViewHolder inflates one of two row layouts, whose views
 * ViewHolder binds. onBindViewHolder sets the headers, images, badge, price or restaurant details,
 * birthday tag, distance, click handlers and wishlist toggle for one model, and calls freeOffer
 * for rows without a full price. Constructor flags and setter values are shared by every row and
 * are read at bind and click time, so they should be set before rows are bound.
 */
package ae.quavivik.smiles.offerslisting.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel;
import ae.quavivik.smiles.home.NonEtisalatOffersActivity;
import ae.quavivik.smiles.interfaces.PromoOfferSelected;
import ae.quavivik.smiles.interfaces.WishListUpdate;
import ae.quavivik.smiles.kt.presentation.offerdetails.OfferDetailsActivity;
import ae.quavivik.smiles.mamba.restaurantdetails.RestaurantDetailsActivity;
import ae.quavivik.smiles.util.ImageUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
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
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sherlockshi.widget.AspectRatioImageView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AllDealsAdapter extends RecyclerView.Adapter<AllDealsAdapter.ViewHolder> {

    /**
     * The list is held as given, not copied, so outside changes show up only after the owner
     * notifies the adapter; a null list gives zero items.
     */
    private final List<OfferModel> offerModels;
    private final Context mContext;
    private String birthDayText;
    private String redeemedText;
    private final boolean lifestyleSubscriberFlag;
    /**
     * When true, badges get the welcome gift background, taps go to promoOfferSelected instead of
     * opening a screen, and the wishlist toggle is hidden.
     */
    private boolean promoFlag;
    private boolean checkNonEligibleFeatures;
    private final boolean showWishListFlag;
    /**
     * Sent to the offer details screen as LISTING_CATEGORY_ID; stays -1 unless assigned.
     */
    private int listingCategoryId = -1;
    /**
     * Number of leading rows treated as featured; 0 turns off both the section titles and the
     * featured marker.
     */
    private int featuredOffersSize;
    /**
     * Passed to the restaurant details screen; "app" is used until setPersonalizationSource
     * replaces it.
     */
    private String personalizationSource = "app";
    private String recommendSource;
    private final boolean useNewOffersList;

    private WishListUpdate wishListUpdate;
    private PromoOfferSelected promoOfferSelected;

    /**
     * Promo variant. It has no wishlist callback and takes its selection callback from the
     * context, so mContext must implement PromoOfferSelected or construction fails with
     * ClassCastException. promoFlag is set after delegation because the shared constructor does
     * not take it.
     */
    public AllDealsAdapter(List<OfferModel> offerModels, Context mContext, boolean promoFlag, boolean useNewOffersList, boolean lifestyleSubscriberFlag) {
        this(offerModels, mContext, null, useNewOffersList, lifestyleSubscriberFlag, true);
        this.promoFlag = promoFlag;
        try {
            promoOfferSelected = (PromoOfferSelected) mContext;
        } catch (ClassCastException e) {
            throw new ClassCastException(this.mContext.toString() + " must implement WishListUpdate");
        }
    }

    /**
     * Regular listing variant. wishListUpdate may be null; the heart then still shows, but tapping
     * it does nothing.
     */
    public AllDealsAdapter(List<OfferModel> offerModels, Context mContext, WishListUpdate wishListUpdate, boolean useNewOffersList, boolean lifestyleSubscriberFlag) {
        this(offerModels, mContext, wishListUpdate, useNewOffersList, lifestyleSubscriberFlag, true);
    }

    /**
     * Shared constructor. Both public constructors pass true for showWishListFlag, so the heart is
     * hidden only by promoFlag or by birthday offers.
     */
    private AllDealsAdapter(List<OfferModel> offerModels, Context mContext, WishListUpdate wishListUpdate, boolean useNewOffersList, boolean lifestyleSubscriberFlag, boolean showWishListFlag) {
        this.offerModels = offerModels;
        this.mContext = mContext;
        this.useNewOffersList = useNewOffersList;
        this.lifestyleSubscriberFlag = lifestyleSubscriberFlag;
        this.showWishListFlag = showWishListFlag;
        this.wishListUpdate = wishListUpdate;
    }

    /**
     * No notify follows, so the new text reaches only rows bound after the call.
     */
    public void setBirthDayText(String birthDayText) {
        this.birthDayText = birthDayText;
    }

    public void setPersonalizationSource(String personalizationSource) {
        this.personalizationSource = personalizationSource;
    }

    public void setRecommendSource(String recommendSource) {
        this.recommendSource = recommendSource;
    }

    public void setRedeemedText(String redeemedText) {
        this.redeemedText = redeemedText;
    }

    @Override
    public AllDealsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts must contain every id the binding requires; only partner_photo,
        // pointsLayout and feature_add_layout may be absent.
        int layout = useNewOffersList ? R.layout.row_all_deals : R.layout.row_all_deals_old;
        View rowView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new AllDealsAdapter.ViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final OfferModel model = offerModels.get(position);
        // A null entry leaves the holder untouched.
        if (model != null) {
            // With featuredOffersSize 3, position 0 shows the featured offers title and position 3
            // shows the more great deals title. Positions 1 and 2 show only the featured marker,
            // and position 4 onward shows neither.
            if (featuredOffersSize > 0) {
                if (holder.getAbsoluteAdapterPosition() == 0) {
                    holder.featuredOffersTitle.setText(R.string.featuredOffers);
                    holder.featuredOffersTitle.setVisibility(View.VISIBLE);
                    holder.featuredImage.setVisibility(View.VISIBLE);
                } else if (holder.getAbsoluteAdapterPosition() == featuredOffersSize) {
                    holder.featuredOffersTitle.setText(R.string.moreGreatDeals);
                    holder.featuredOffersTitle.setVisibility(View.VISIBLE);
                    holder.featuredImage.setVisibility(View.VISIBLE);
                } else if (holder.getAbsoluteAdapterPosition() < featuredOffersSize) {
                    holder.featuredOffersTitle.setVisibility(View.GONE);
                    holder.featuredImage.setVisibility(View.VISIBLE);
                } else {
                    holder.featuredOffersTitle.setVisibility(View.GONE);
                    holder.featuredImage.setVisibility(View.GONE);
                }
            } else {
                holder.featuredOffersTitle.setVisibility(View.GONE);
                holder.featuredImage.setVisibility(View.GONE);
            }


            // A null or empty URL skips loading, and dealPhoto is left as it is.
            if (model.getImageURL() != null && !model.getImageURL().isEmpty()) {
                ImageUtil.loadImage(mContext, model.getImageURL(), holder.dealPhoto);
            }

            // partnerPhoto is null when the inflated layout has no partner_photo; the wrapping
            // layout is shown or hidden together with it.
            if (holder.partnerPhoto != null) {
                if (model.getPartnerImage() != null && !model.getPartnerImage().isEmpty()) {
                    ImageUtil.loadImage(mContext, model.getPartnerImage(), holder.partnerPhoto);
                    holder.partnerPhoto.setVisibility(View.VISIBLE);
                    if (holder.partnerPhotoLayout != null) {
                        holder.partnerPhotoLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.partnerPhoto.setVisibility(View.GONE);
                    if (holder.partnerPhotoLayout != null) {
                        holder.partnerPhotoLayout.setVisibility(View.GONE);
                    }
                }
            }

            if (model.getPartnerName() != null) {
                holder.title.setText(model.getPartnerName());
            }
            if (model.getOfferTitle() != null) {
                holder.subTitle.setText(model.getOfferTitle());
            }
            // The recommendation model, compared ignoring case, picks the row style: "offer" shows
            // the price area and the Get Now button, and "food" shows restaurant details.
            if ("offer".equalsIgnoreCase(model.getRecommendationModel())) {
                if (model.getOfferType() != null) {
                    holder.discount.setVisibility(View.VISIBLE);
                    // For Arabic, the Arabic label is used when present; if it is null the badge
                    // keeps its previous text.
                    if (SharedPreferencesManager.getInstance().getAppLanguage().equalsIgnoreCase("ar")) {
                        if (model.getOfferTypeAr() != null) {
                            holder.discount.setText(model.getOfferTypeAr());
                        }
                    } else {
                        holder.discount.setText(model.getOfferType());
                    }

                    // Promo lists use one background for every type; otherwise the switch below
                    // picks it.
                    if (promoFlag) {
                        holder.discount.setBackgroundResource(R.drawable.welcome_gift_type_back);
                    } else {
                        // The type is trimmed and lowercased first, so " Voucher " matches
                        // "voucher", and that case also replaces the label with the cash voucher
                        // string. Types outside these cases keep the background already on the
                        // view.
                        switch (model.getOfferType().trim().toLowerCase()) {
                            case "voucher":
                                holder.discount.setText(R.string.cash_voucher);
                                if (StringUtils.isEmpty(model.getVoucherPromoText()))
                                    holder.discount.setBackgroundResource(R.drawable.voucher_type_back);
                                else
                                    holder.discount.setBackgroundResource(R.drawable.promo_type_back);
                                break;
                            case "discount":
                            case "etisalat bundle":
                                holder.discount.setBackgroundResource(R.drawable.discount_type_back);
                                break;
                            case "deal voucher":
                                if (StringUtils.isEmpty(model.getVoucherPromoText()))
                                    holder.discount.setBackgroundResource(R.drawable.deal_voucher_type_back);
                                else
                                    holder.discount.setBackgroundResource(R.drawable.promo_type_back);
                                break;
                        }
                    }
                }

                // Placed after the switch so that a voucher promo text overrides both the type
                // label and the cash voucher string.
                if (!StringUtils.isEmpty(model.getVoucherPromoText())) {
                    holder.discount.setText(model.getVoucherPromoText());
                }

                // Both values must parse to nonzero numbers to show the paid layout, e.g. points
                // "500" and dirhams "25". A "0" in either, or a null, goes to freeOffer. A
                // non-numeric string makes parseDouble throw NumberFormatException during binding.
                if (model.getPointsValue() != null && model.getDirhamValue() != null
                        && (Double.parseDouble(model.getPointsValue()) != 0 && Double.parseDouble(model.getDirhamValue()) != 0)) {
                    holder.freeLayout.setVisibility(View.GONE);
                    holder.originalPrice.setVisibility(View.GONE);
                    if (holder.pointsLayout != null) {
                        holder.pointsLayout.setVisibility(View.VISIBLE);
                    }
                    holder.costAEDLayout.setVisibility(View.VISIBLE);
                    holder.costAED.setVisibility(View.VISIBLE);
                    holder.aed.setVisibility(View.VISIBLE);
                } else {
                    freeOffer(holder, model);
                }

                // Restaurant views are hidden here because the same holder may have shown a food
                // row before.
                holder.getNow.setVisibility(View.VISIBLE);
                holder.restaurantRating.setVisibility(View.GONE);
                holder.restaurantDetailsLayout.setVisibility(View.GONE);

            } else if ("food".equalsIgnoreCase(model.getRecommendationModel())) {

                // Food rows show the promotion text as the badge and hide the badge when that text
                // is empty.
                holder.discount.setText(model.getOfferPromotionText());
                holder.discount.setVisibility(StringUtils.isEmpty(model.getOfferPromotionText()) ? View.GONE : View.VISIBLE);

                holder.freeLayout.setVisibility(View.GONE);
                holder.originalPrice.setVisibility(View.GONE);
                if (holder.pointsLayout != null) {
                    holder.pointsLayout.setVisibility(View.GONE);
                }
                holder.costAEDLayout.setVisibility(View.GONE);

                holder.getNow.setVisibility(View.GONE);

                holder.restaurantDetailsLayout.setVisibility(View.VISIBLE);
                // Only a positive rating is shown; 0 or less hides the rating view.
                if (model.getRestaurantRating() > 0) {
                    holder.restaurantRating.setText(String.valueOf(model.getRestaurantRating()));
                    holder.restaurantRating.setVisibility(View.VISIBLE);
                } else {
                    holder.restaurantRating.setVisibility(View.GONE);
                }
                // Each detail and its separator share one condition, so a separator never appears
                // next to a hidden item.
                holder.amountPerPerson.setText(mContext.getString(R.string.aed_amount_per_person, ValidationHelper.formatInteger(model.getAmountPerPerson())));
                holder.amountPerPerson.setVisibility(model.getAmountPerPerson() > 0 ? View.VISIBLE : View.GONE);
                holder.amountPerPersonSeparator.setVisibility(model.getAmountPerPerson() > 0 ? View.VISIBLE : View.GONE);

                holder.minOrder.setText(mContext.getString(R.string.min_order, ValidationHelper.formatInteger(model.getMinimumOrder())));
                // Minimum order applies only to offer type DELIVERY, in any case, with a positive
                // amount. For example, "delivery" with 50 shows it, and "delivery" with 0 hides
                // it.
                holder.minOrder.setVisibility("DELIVERY".equalsIgnoreCase(model.getOfferType()) && model.getMinimumOrder() > 0 ?
                        View.VISIBLE : View.GONE);
                holder.minOrderSeparator.setVisibility("DELIVERY".equalsIgnoreCase(model.getOfferType()) && model.getMinimumOrder() > 0 ?
                        View.VISIBLE : View.GONE);

                holder.liveTracking.setVisibility(model.getLiveTracking() ? View.VISIBLE : View.GONE);
                holder.freeDeliverySeparator.setVisibility(model.getLiveTracking() ? View.VISIBLE : View.GONE);

                // A positive charge is drawn struck through. Otherwise the free delivery text is
                // set and the paint flags are reset to 0, so a strike left by a recycled row does
                // not remain.
                if (model.getDeliveryCharges() > 0) {
                    holder.freeDelivery.setText(mContext.getString(R.string.delivery_fee_new, ValidationHelper.formatInteger(model.getDeliveryCharges())));
                    holder.freeDelivery.setPaintFlags(holder.freeDelivery.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    holder.freeDelivery.setText(mContext.getString(R.string.free_delivery));
                    holder.freeDelivery.setPaintFlags(0);
                }
            }

            // Redeemed birthday offers get the redeemed tag with black text, and other birthday
            // offers get the gift tag with white text. An empty setter text gives an empty tag.
            if (holder.birthDayGiftText != null) {
                if (model.isBirthdayOffer()) {

                    if (model.isRedeemedOffer()) {
                        holder.birthDayGiftText.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.ic_redeemed_tag_whole));
                        holder.birthDayGiftText.setTextColor(ContextCompat.getColor(mContext, R.color.black_new));
                        holder.birthDayGiftText.setText(!StringUtils.isEmpty(redeemedText) ? redeemedText : "");
                    } else {
                        holder.birthDayGiftText.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.ic_gift_tag_whole));
                        holder.birthDayGiftText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        holder.birthDayGiftText.setText(!StringUtils.isEmpty(birthDayText) ? birthDayText : "");
                    }
                    holder.birthDayGiftText.setVisibility(View.VISIBLE);
                } else {
                    holder.birthDayGiftText.setVisibility(View.GONE);
                }
            }

            // Points are set only when nonzero; otherwise the view text is left as is.
            if (model.getPointsValue() != null && Double.parseDouble(model.getPointsValue()) != 0) {
                holder.points.setText(ValidationHelper.formatNumber(Double.parseDouble(model.getPointsValue())));
            }

            // The dirham string is shown as received, while points go through formatNumber.
            if (model.getDirhamValue() != null && Double.parseDouble(model.getDirhamValue()) != 0) {
                holder.costAED.setText(model.getDirhamValue());
            }

            // Distance is in meters. "850" shows as formatTwoDecimals(850) with the meter symbol,
            // while "2500" is divided by 1000 and shows as formatTwoDecimals(2.5) with the
            // kilometer symbol.
            if (model.getMerchantDistance() != null && !model.getMerchantDistance().isEmpty()) {
                holder.distance.setVisibility(View.VISIBLE);
                if (Double.parseDouble(model.getMerchantDistance()) < 1000) {
                    holder.distance.setText(String.format("%s %s", ValidationHelper.formatTwoDecimals(Double.parseDouble(model.getMerchantDistance())), mContext.getString(R.string.meter_symbol)));
                } else {
                    holder.distance.setText(String.format("%s %s", ValidationHelper.formatTwoDecimals(Double.parseDouble(model.getMerchantDistance()) / 1000), mContext.getString(R.string.kilometer_symbol)));
                }
            } else {
                holder.distance.setText("");
                holder.distance.setVisibility(View.GONE);
            }

            // Overrides the featured marker set at the top of the method, deciding from the bind
            // position instead of getAbsoluteAdapterPosition; with featuredOffersSize 3, positions
            // 0 to 2 show it.
            holder.featuredImage.setVisibility(featuredOffersSize > 0 ? (position < featuredOffersSize ? View.VISIBLE : View.GONE) : View.GONE);

            // The first matching branch decides the overlay and the tap action. The order is the
            // ineligible flag, then cinema offers the user is not eligible for, then bundle offers
            // when isEtisalatUser is false, then the normal action.
            if (checkNonEligibleFeatures) {
                holder.disableLayout.setVisibility(View.VISIBLE);
                // Empty listeners replace any listener a recycled holder carried, so taps do
                // nothing while the overlay shows.
                holder.layout.setOnClickListener(view -> {
                });
                holder.getNow.setOnClickListener(view -> {
                });
            } else if (model.getCinemaOfferFlag() && SharedPreferencesManager.getInstance().checkNonEligibleFeatures("cinema")) {
                // Ineligible users are sent to NonEtisalatOffersActivity with the switch title
                // instead of the offer.
                final View.OnClickListener onClickListener = view -> {
                    Intent intent = new Intent(mContext, NonEtisalatOffersActivity.class);
                    intent.putExtra("TITLE_KEY", mContext.getString(R.string.switch_to_etisalat));
                    mContext.startActivity(intent);
                };
                holder.disableLayout.setVisibility(View.VISIBLE);
                holder.layout.setOnClickListener(onClickListener);
                holder.getNow.setOnClickListener(onClickListener);
            } else if (model.getOfferType() != null && model.getOfferType().equalsIgnoreCase("etisalat bundle") &&
                    !SharedPreferencesManager.getInstance().isEtisalatUser()) {
                final View.OnClickListener onClickListener = view -> {
                    Intent intent = new Intent(mContext, NonEtisalatOffersActivity.class);
                    intent.putExtra("TITLE_KEY", mContext.getString(R.string.switch_to_etisalat));
                    mContext.startActivity(intent);
                };
                holder.disableLayout.setVisibility(View.VISIBLE);
                holder.layout.setOnClickListener(onClickListener);
                holder.getNow.setOnClickListener(onClickListener);
            } else {
                // The lambda captures this row's model, so each bind installs a fresh listener
                // tied to the current item.
                final View.OnClickListener onClickListener = view -> {
                    // Promo taps only report the model to the callback; no screen opens.
                    if (promoFlag) {
                        if (promoOfferSelected != null) {
                            promoOfferSelected.onOfferSelected(model);
                        }
                    } else if ("offer".equalsIgnoreCase(model.getRecommendationModel())) {
                        Intent intent = new Intent(mContext, OfferDetailsActivity.class);
                        // Without an offer id, the details screen opens with no OFFER_ID_KEY and
                        // no analytics event is logged.
                        if (model.getOfferId() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("offer_id", model.getOfferId());
                            // The event name joins category and offer id, e.g. category 5 and
                            // offer "42" give "select_5_42".
                            BaseActivity.logEvent(mContext, "select_" + model.getCategoryId() + "_" + model.getOfferId(), bundle);
                            intent.putExtra("OFFER_ID_KEY", model.getOfferId());
                            intent.putExtra("LISTING_CATEGORY_ID", listingCategoryId);
                        }
                        if (recommendSource != null) {
                            intent.putExtra("EXTRA_RECOMMEND_SOURCE", recommendSource);
                        }
                        mContext.startActivity(intent);
                    } else if ("food".equalsIgnoreCase(model.getRecommendationModel())) {
                        Intent intent;
                        // Users barred from the food platform get the same switch screen as
                        // ineligible cinema users.
                        if (SharedPreferencesManager.getInstance().checkNonEligibleFeatures("food_platform")) {
                            intent = getNonEtisalatOffersIntent(mContext);
                        } else {
                            // With an empty getMambaId, the food home screen opens with categoryId
                            // 17. Otherwise the restaurant screen opens, using the offer id as the
                            // restaurant id.
                            if (StringUtils.isEmpty(SharedPreferencesManager.getInstance().getMambaId())) {
                                intent = DeepLinkInitializer.instance.getDeepLinkInitializerInterface().getFoodOrderHomeActivity(mContext);
                                intent.putExtra("categoryId",17);
                            } else {
                                intent = new Intent(mContext, RestaurantDetailsActivity.class);
                                intent.putExtra("RESTAURANT_ID", model.getOfferId());
                                intent.putExtra("extra_order_type", model.getOfferType());
                                intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
                                if (recommendSource != null) {
                                    intent.putExtra("EXTRA_RECOMMEND_SOURCE", recommendSource);
                                }
                                if (model.getRecommendationModelEvent() != null) {
                                    intent.putExtra("RECOMMENDATION_MODEL_EVENT", model.getRecommendationModelEvent());
                                }
                            }
                        }
                        mContext.startActivity(intent);
                    }
                };
                // Clearing the overlay matters because the holder may come from a disabled row.
                holder.disableLayout.setVisibility(View.GONE);
                holder.layout.setOnClickListener(onClickListener);
                holder.getNow.setOnClickListener(onClickListener);
            }

            // The heart shows only when wishlists are on, the list is not a promo list and the
            // offer is not a birthday gift.
            if (showWishListFlag && !promoFlag && !model.isBirthdayOffer()) {
                holder.favouriteCheckedText.setVisibility(View.VISIBLE);
                holder.favouriteCheckedText.setChecked(model.isWishlisted());
                holder.favouriteCheckedText.setOnClickListener(view -> {
                    if (wishListUpdate != null) {
                        // 2 when the item is checked, 1 otherwise
                        int favouriteAction = holder.favouriteCheckedText.isChecked() ? 2 : 1;
                        wishListUpdate.updateWishList(model, favouriteAction, holder.favouriteCheckedText);
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the heart's space, so the row layout does not
                // shift.
                holder.favouriteCheckedText.setVisibility(View.INVISIBLE);
            }

        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return offerModels == null ? 0 : offerModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.deal_photo)
        AspectRatioImageView dealPhoto;
        @BindView(R.id.featuredOffersTitle)
        TextView featuredOffersTitle;
        @BindView(R.id.featuredImage)
        ImageView featuredImage;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.subTitle)
        TextView subTitle;
        @BindView(R.id.distance)
        TextView distance;
        @BindView(R.id.discount)
        TextView discount;
        @BindView(R.id.points)
        TextView points;
        @BindView(R.id.aed)
        TextView aed;
        @BindView(R.id.costAED)
        TextView costAED;
        @BindView(R.id.original_price)
        TextView originalPrice;
        @Nullable
        @BindView(R.id.partner_photo)
        ImageView partnerPhoto;
        @BindView(R.id.getNow)
        Button getNow;
        @BindView(R.id.favouriteCheckedText)
        CheckedTextView favouriteCheckedText;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.costAEDLayout)
        LinearLayout costAEDLayout;
        @Nullable
        @BindView(R.id.pointsLayout)
        LinearLayout pointsLayout;
        @BindView(R.id.free_layout)
        LinearLayout freeLayout;
        @BindView(R.id.disable_layout)
        View disableLayout;
        @BindView(R.id.birth_day_gift_text)
        TextView birthDayGiftText;
        @Nullable
        @BindView(R.id.feature_add_layout)
        View partnerPhotoLayout;
        @BindView(R.id.restaurant_rating_text_view)
        TextView restaurantRating;
        @BindView(R.id.amount_per_person_text_view)
        TextView amountPerPerson;
        @BindView(R.id.min_order_text_view)
        TextView minOrder;
        @BindView(R.id.free_delivery_text_view)
        TextView freeDelivery;
        @BindView(R.id.live_tracking_text_view)
        TextView liveTracking;
        @BindView(R.id.amount_per_person_sep)
        View amountPerPersonSeparator;
        @BindView(R.id.min_order_sep)
        View minOrderSeparator;
        @BindView(R.id.free_delivery_sep)
        View freeDeliverySeparator;
        @BindView(R.id.restaurant_details_layout)
        ConstraintLayout restaurantDetailsLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shows the free layout, except for birthday offers, and hides every price view. The struck
     * original price is added only for lifestyle subscribers on non-birthday offers whose original
     * values are both nonzero.
     */
    private void freeOffer(ViewHolder holder, OfferModel model) {
        holder.freeLayout.setVisibility(model.isBirthdayOffer() ? View.GONE : View.VISIBLE);
        if (holder.pointsLayout != null) {
            holder.pointsLayout.setVisibility(View.GONE);
        }
        holder.costAEDLayout.setVisibility(View.GONE);
        holder.costAED.setVisibility(View.GONE);
        holder.aed.setVisibility(View.GONE);

        if (!model.isBirthdayOffer() && lifestyleSubscriberFlag && (model.getOriginalPointsValue() != 0 &&
                model.getOriginalDirhamValue() != 0)) {
            // For example, original values of 1000 points and 50 dirhams give formatNumber(1000),
            // the pts string, the or string, formatTwoDecimals(50) and the aed string, joined by
            // spaces.
            holder.originalPrice
                    .setText(String.format("%s %s %s %s %s", ValidationHelper.formatNumber(model.getOriginalPointsValue()),
                            mContext.getString(R.string.pts),
                            mContext.getString(R.string.or),
                            ValidationHelper.formatTwoDecimals(model.getOriginalDirhamValue()),
                            mContext.getString(R.string.aed)));
            // The span covers the whole text, so the full original price appears struck through.
            Spannable spannable = new SpannableString(holder.originalPrice.getText());
            spannable.setSpan(new StrikethroughSpan(), 0, holder.originalPrice.getText().length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            holder.originalPrice.setText(spannable);
            holder.originalPrice.setVisibility(View.VISIBLE);
        } else {
            holder.originalPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the switch screen intent for the food branch, matching the intent the cinema and
     * bundle branches start.
     */
    private Intent getNonEtisalatOffersIntent(Context mContext) {
        Intent intent = new Intent(mContext, NonEtisalatOffersActivity.class);
        intent.putExtra("TITLE_KEY", mContext.getString(R.string.switch_to_etisalat));
        return intent;
    }
}
