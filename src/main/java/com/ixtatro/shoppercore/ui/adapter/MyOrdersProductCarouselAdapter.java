/*
 * Fills a horizontal strip of product tiles for one order, one tile per OrderPositions entry. Each
 * tile shows the ordered amount and a promotion icon. It shows an out-of-stock overlay when the
 * product is not in the shop and a percentage-off tag when a promotional price is set. The product
 * image loads with a placeholder.
 */
package com.ixtatro.shoppercore.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.model.orders.orderHistory.OrderPositions;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.ImageLoader;

import java.util.List;

public class MyOrdersProductCarouselAdapter extends RecyclerView.Adapter<MyOrdersProductCarouselAdapter.MyOrdersProductCarouselViewHolder> {

    /**
     * Stored as passed in, not copied.
     */
    private final List<OrderPositions> positions;

    public MyOrdersProductCarouselAdapter(List<OrderPositions> positions) {
        this.positions = positions;
    }

    @Override
    public int getItemCount() {
        return positions.size();
    }

    @NonNull
    @Override
    public MyOrdersProductCarouselViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the parent's context, so the adapter needs no Context of its own.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eg_row_product_image, parent, false);
        return new MyOrdersProductCarouselViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyOrdersProductCarouselAdapter.MyOrdersProductCarouselViewHolder myProductsCarouselViewHolder, int position) {
        OrderPositions position1 = positions.get(position);
        // The amount gets an x prefix; for example, amount 2 shows "x2".
        myProductsCarouselViewHolder.tvQuantity.setText("x" + position1.getAmount());
        if(position1.isPromotion()){
           AppUtils.loadPromotionImage(myProductsCarouselViewHolder.ivPromotion);
        }else{
            myProductsCarouselViewHolder.ivPromotion.setVisibility(View.GONE);
        }
        // The overlay is set in both cases, so a reused tile does not keep the previous product's
        // stock state.
        if(position1.isInShop())myProductsCarouselViewHolder.layoutOutOfStock.setVisibility(View.GONE);
        else myProductsCarouselViewHolder.layoutOutOfStock.setVisibility(View.VISIBLE);
        // The tag is visible only for a promotional price above 0, and its text is written only in
        // that case.
        myProductsCarouselViewHolder.tvPercentageOff.setVisibility(position1.getPromotionalPrice() > 0 ? View.VISIBLE : View.GONE);
       if (position1.getPromotionalPrice() > 0){ myProductsCarouselViewHolder.tvPercentageOff.setText(position1.getPercentageOff());   }
        // The position is fetched from the list again for its image, with eg_product_placeholder
        // passed as the placeholder.
        ImageLoader.getInstance().load(positions.get(position).getProductImage(), myProductsCarouselViewHolder.ivProductImage, false, false, R.drawable.eg_product_placeholder);
    }

    public static class MyOrdersProductCarouselViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivProductImage;
        private final ImageView ivPromotion;
        private final ConstraintLayout layoutOutOfStock;
        private final TextView tvQuantity;
        private final TextView tvPercentageOff;

        public MyOrdersProductCarouselViewHolder(@NonNull View itemView) {
            super(itemView);
            ivProductImage = itemView.findViewById(R.id.ivProduct);
            layoutOutOfStock = itemView.findViewById(R.id.layoutOutOfStock);
            tvQuantity = itemView.findViewById(R.id.tvQuantity);
            tvPercentageOff= itemView.findViewById(R.id.tvPercentageOff);
            ivPromotion = itemView.findViewById(R.id.ivPromotion);
        }
    }
}
