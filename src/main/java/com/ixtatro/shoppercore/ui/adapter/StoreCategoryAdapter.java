/*
 * Shows retailer types as tiles, each with a name, a background color and either a Lottie
 * animation loaded from a URL or a static image. Tapping a tile reports its position and
 * RetailerType to the OnItemClick listener. Both the view type and the item id equal the position,
 * so holders are only reused at the same position and ids follow positions, not items.
 */
package com.ixtatro.shoppercore.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.interfaces.OnItemClick;
import com.ixtatro.shoppercore.model.retailer.RetailerType;
import com.ixtatro.shoppercore.utils.ImageLoader;

import java.util.List;

public class StoreCategoryAdapter extends RecyclerView.Adapter<StoreCategoryAdapter.StoreCategoryViewHolder> {


    private final Context context;
    private final List<RetailerType> retailerTypes;
    private final OnItemClick onItemClick;

    public StoreCategoryAdapter(List<RetailerType> retailerTypes, Context context, OnItemClick onItemClick) {
        this.retailerTypes = retailerTypes;
        this.context = context;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return retailerTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, so a change in list order gives a type a different id.
        return position;
    }

    @Override
    public void onBindViewHolder(StoreCategoryViewHolder holder, int position) {
        holder.bindView(position);
        // The click uses the position captured at bind time to look up the clicked type.
        holder.itemView.setOnClickListener((View view) -> {
            onItemClick.onItemClick(position, retailerTypes.get(position));
        });
    }

    @Override
    public StoreCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.eg_row_home_tile, parent, false);
        return new StoreCategoryViewHolder(itemView);
    }

    public class StoreCategoryViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvTitle;
        private final ImageView ivCategory;
        private final CardView parentCard;
        private final LottieAnimationView lvCategory;

        public StoreCategoryViewHolder(View itemView) {
            super(itemView);
            ivCategory = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            parentCard = itemView.findViewById(R.id.parentCard);
            lvCategory = itemView.findViewById(R.id.ivLottieIcon);
        }

        public void bindView(int position) {
            RetailerType retailerType = retailerTypes.get(position);

            // With no Lottie URL, any running animation and its drawable are cleared before the
            // static image is loaded, so only the image shows.
            if (TextUtils.isEmpty(retailerType.getLottieUrl())) {
                lvCategory.cancelAnimation();
                lvCategory.setImageDrawable(null);
                ImageLoader.getInstance().load(retailerTypes.get(position).getImageUrl(), ivCategory);
            } else {
                // Setting a listener replaces Lottie's default failure handling, so a failed
                // animation download does not surface as an error.
                lvCategory.setFailureListener(error -> {
                    // Animation load failures are ignored
                });
                lvCategory.setAnimationFromUrl(retailerType.getLottieUrl());
            }
            // An empty color falls back to white; a non-empty value must be a string
            // Color.parseColor accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
            parentCard.setCardBackgroundColor(Color.parseColor(TextUtils.isEmpty(retailerType.getBackgroundColor()) ? "#FFFFFF" : retailerType.getBackgroundColor()));
            tvTitle.setText(retailerType.getName());
        }
    }


}
