/*
 * Shows a list of restaurant rows and reports a tapped row to the OnRestaurantSelectListener. Each
 * row has a cover image, a logo, a name, a rating with its count, up to two cuisines and an offer
 * tag. RecyclerView calls onCreateViewHolder to inflate a row, whose holder binds its views
 * through ButterKnife. It then calls onBindViewHolder for each position, which hands off to
 * setDiscoverNewPlacesDetails. The list is stored by reference, not copied, so changes to it
 * appear only after the adapter is notified.
 */
package ae.quavivik.smiles.mamba.landingpage.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.mamba.RestaurantModel;
import ae.quavivik.smiles.interfaces.OnRestaurantSelectListener;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.norvevik.g.utils.StringUtils;

public class NewPlacesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //model variables
    private List<RestaurantModel> newPlaces;
    private Context mContext;
    private final OnRestaurantSelectListener onRestaurantSelectListener;

    public NewPlacesListAdapter(List<RestaurantModel> newPlaces, Context mContext, OnRestaurantSelectListener onRestaurantSelectListener) {
        this.mContext = mContext;
        this.newPlaces = newPlaces;
        this.onRestaurantSelectListener = onRestaurantSelectListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter built with null shows no rows instead of
        // failing.
        return newPlaces == null ? 0 : newPlaces.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder ignores viewType and creates only this holder
        // type.
        setDiscoverNewPlacesDetails((DiscoverNewPlacesViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params resolve against it.
        View view = layoutInflater.inflate(R.layout.row_restaurant_vertical_list_item, parent, false);
        return new DiscoverNewPlacesViewHolder(view);
    }

    private void setDiscoverNewPlacesDetails(DiscoverNewPlacesViewHolder holder, int position) {
        RestaurantModel newPlace = newPlaces.get(position);

        //params - context, url, holder.imageView
        ImageUtil.loadImage(mContext, newPlace.getImageUrl(), holder.restaurantImage);
        ImageUtil.loadImage(mContext, newPlace.getIconUrl(), holder.restaurantLogo);

        holder.restaurantName.setText(newPlace.getRestaurantName());

        // Holders are recycled, so the count is blanked first; without this, a row with no rating
        // or zero count would keep the previous restaurant's count text.
        holder.ratingCount.setText("");
        // A rating of zero or below hides the rating with INVISIBLE, which keeps its space in the
        // row, unlike the GONE used for the cuisine line. The count is filled only when both
        // rating and count are positive, e.g. rating 4.5 with count 0 shows 4.5 and an empty
        // count.
        if (newPlace.getRestaurantRating() > 0) {
            holder.restaurantRating.setVisibility(View.VISIBLE);
            if (newPlace.getRatingCount() > 0)
                holder.ratingCount.setText(String.format(mContext.getString(R.string.ratings_count), String.valueOf(newPlace.getRatingCount())));
            holder.restaurantRating.setText(String.valueOf(newPlace.getRestaurantRating()));
        } else {
            holder.restaurantRating.setVisibility(View.INVISIBLE);

        }

        // A null or empty cuisine list hides the line. One cuisine is shown alone, and two or more
        // show only the first two joined by a comma, e.g. Indian, Chinese, Thai gives "Indian,
        // Chinese".
        if (newPlace.getCuisines() != null && !newPlace.getCuisines().isEmpty()) {
            if (newPlace.getCuisines().size() == 1)
                holder.restaurantType.setText(newPlace.getCuisines().get(0));
            else
                holder.restaurantType.setText(StringUtils.arrayToDelimitedString(newPlace.getCuisines().subList(0, 2).toArray(), ", "));
            holder.restaurantType.setVisibility(View.VISIBLE);
        } else {
            holder.restaurantType.setVisibility(View.GONE);
        }
        // The buy-one-get-one text takes precedence over any offer discount text, and with neither
        // the tag is hidden. Every branch sets visibility because a recycled holder may still
        // carry the last row's state.
        if (newPlace.isBogo()) {
            holder.tag.setText(R.string.mamba_buy1_get1);
            holder.tag.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(newPlace.getOfferDiscountText())) {
            holder.tag.setText(newPlace.getOfferDiscountText());
            holder.tag.setVisibility(View.VISIBLE);
        } else
            holder.tag.setVisibility(View.GONE);

        // The listener is replaced on every bind and captures this position's model, so a recycled
        // row reports the restaurant it currently shows.
        holder.itemView.setOnClickListener(view -> {
            onRestaurantSelectListener.selectRestaurant(newPlace);
        });
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; its fields are package-visible
     * so the binding class can assign them.
     */
    public class DiscoverNewPlacesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.restaurant_image_view)
        AppCompatImageView restaurantImage;
        @BindView(R.id.restaurant_logo)
        AppCompatImageView restaurantLogo;
        @BindView(R.id.restaurant_name_text_view)
        TextView restaurantName;
        @BindView(R.id.restaurant_rating_text_view)
        TextView restaurantRating;
        @BindView(R.id.restaurant_type_text_view)
        TextView restaurantType;
        @BindView(R.id.restaurant_discount_text_view)
        TextView tag;
        @BindView(R.id.rating_count_text_view)
        TextView ratingCount;


        public DiscoverNewPlacesViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
