/*
 * Shows the ads of an AdsRestaurants object as image cards and passes a tapped ad's AdModel to the
 * OnPromotionalBannerSelectListener. RecyclerView inflates row_restaurants_ads in
 * onCreateViewHolder. onBindViewHolder then calls setRecommendedRestaurants, which loads the ad
 * image and sets the card width. The width rule depends on the total ad count, so all rows in one
 * list share the same sizing.
 */
package ae.quavivik.smiles.mamba.landingpage.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.home.getads.AdModel;
import ae.quavivik.smiles.core.models.mamba.AdsRestaurants;
import ae.quavivik.smiles.interfaces.OnPromotionalBannerSelectListener;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class RestaurantsAdsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //model variables
    private AdsRestaurants adsRestaurants;
    private Context mContext;
    private final OnPromotionalBannerSelectListener onPromotionalBannerSelectListener;

    public RestaurantsAdsAdapter(Context mContext, AdsRestaurants adsRestaurants, OnPromotionalBannerSelectListener onPromotionalBannerSelectListener) {
        this.mContext = mContext;
        this.adsRestaurants = adsRestaurants;
        this.onPromotionalBannerSelectListener = onPromotionalBannerSelectListener;
    }

    @Override
    public int getItemCount() {
        // Reads the ad list on each call, with no null fallback, so adsRestaurants and its ad list
        // must be non-null whenever RecyclerView asks for the count.
        return adsRestaurants.getAds().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        setRecommendedRestaurants((RestaurantAdsViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.row_restaurants_ads, parent, false);
        return new RestaurantAdsViewHolder(view);
    }

    void setRecommendedRestaurants(RestaurantAdsViewHolder holder, int position) {
        // Position indexes the same ad list that getItemCount measures, so the two stay consistent
        // only while that list is unchanged between notification and bind.
        AdModel adRestaurant = adsRestaurants.getAds().get(position);
        ImageUtil.loadImage(mContext, adRestaurant.getAdImageUrl(), holder.restaurantImage);
        // With more than one ad, each card gets the fixed x_340dp width; a single ad stretches to
        // MATCH_PARENT. For example, three ads give three fixed-width cards and one ad gives a
        // full-width card. Both branches assign a width, so a recycled card never keeps the other
        // size.
        if(getItemCount()>1)
            holder.cardViewRestaurantAd.getLayoutParams().width = (int)mContext.getResources().getDimension(R.dimen.x_340dp);
        else
            holder.cardViewRestaurantAd.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        // Only the image, not the whole card, carries the click listener. It captures this
        // position's AdModel, so a recycled row reports the ad it currently shows.
        holder.restaurantImage.setOnClickListener(v -> {
            onPromotionalBannerSelectListener.selectBanner(adRestaurant);
        });
    }

    /**
     * Inner class; its fields are package-visible so the binding class can assign them.
     */
    public class RestaurantAdsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.restaurant_image_view)
        AppCompatImageView restaurantImage;
        @BindView(R.id.card_view_restaurant_ad)
        View cardViewRestaurantAd;

        public RestaurantAdsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
