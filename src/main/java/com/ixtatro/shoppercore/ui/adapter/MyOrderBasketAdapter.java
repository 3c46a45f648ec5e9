/*
 * Shows the products of one order as read-only basket rows, one per OrderPositions entry. Each
 * holder hides the plus, minus and tv_qty views when created. onBindViewHolder sets the promotion
 * icon, fills name, unit, image, prices and counts, and applies the shared promotion layout
 * through a ProductModel built from the position. It then hides the limited-stock label.
 */
package com.ixtatro.shoppercore.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.model.orders.orderHistory.OrderPositions;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.ImageLoader;
import com.ixtatro.shoppercore.utils.LogUtil;
import com.ixtatro.shoppercore.utils.UiUtils;

import java.util.List;

public class MyOrderBasketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflation and for the currency and item-count strings.
     */
    private final Context context;
    private final List<OrderPositions> listProductModel;

    public MyOrderBasketAdapter(Context context, List<OrderPositions> orderPositions) {
        this.context = context;
        this.listProductModel = orderPositions;
    }

    /**
     * Ids equal adapter positions.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return listProductModel.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.eg_item_my_basket, parent, false);
        return new BasketItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates BasketItemViewHolder, so this cast holds for every
        // row.
        BasketItemViewHolder basketHolder = (BasketItemViewHolder) holder;
        // Reads the holder's binding adapter position rather than the position argument.
        OrderPositions product = listProductModel.get(holder.getBindingAdapterPosition());
        LogUtil.longDebug("Basket", "Adatper " + product.getProductName());
        // Promotion positions get the promotion image loaded into ivPromotion; all others hide it.
        if(product.isPromotion()){
            AppUtils.loadPromotionImage(basketHolder.ivPromotion);
        }else{
            basketHolder.ivPromotion.setVisibility(View.GONE);
        }
        basketHolder.setItemData(product);
        // The promotion layout is applied to the whole row from a ProductModel wrapped around this
        // order position.
        UiUtils.INSTANCE.setPromotionLayout(new ProductModel(product),(ViewGroup) basketHolder.itemView);
        // Hidden on every bind, after the promotion layout step, so basket rows never show the
        // limited-stock label.
        holder.itemView.findViewById(R.id.tvLimitedStock).setVisibility(View.GONE);

    }

    private class BasketItemViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imgProduct;
        private final TextView tvProductName;
        private final TextView tvUnit;
        private final TextView tvUnitPrice;
        private final TextView tvQuantity;
        private final TextView tvProductQuantity;
        private final TextView tvTotal;
        private final ImageView ivPromotion;

        /**
         * The plus, minus and tv_qty views are hidden and tvProductQuantity is shown here, once
         * per holder, so a row shows counts but offers no control to change them.
         */
        BasketItemViewHolder(@NonNull View itemView) {
            super(itemView);
            imgProduct = itemView.findViewById(R.id.iv_product);
            ivPromotion = itemView.findViewById(R.id.ivPromotion);
            ImageView ivPlus = itemView.findViewById(R.id.iv_add);
            ImageView ivMinus = itemView.findViewById(R.id.iv_subtract);

            ivPlus.setVisibility(View.GONE);
            ivMinus.setVisibility(View.GONE);

            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvUnit = itemView.findViewById(R.id.tv_unit);
            tvUnitPrice = itemView.findViewById(R.id.tv_unit_price);
            tvQuantity = itemView.findViewById(R.id.tv_quantity);
            tvProductQuantity = itemView.findViewById(R.id.tvProductQuantity);
            tvProductQuantity.setVisibility(View.VISIBLE);
            TextView tvQty = itemView.findViewById(R.id.tv_qty);
            tvQty.setVisibility(View.GONE);
            tvTotal = itemView.findViewById(R.id.tv_total);
        }

        private void setItemData(OrderPositions product) {

            tvProductName.setText(product.getProductName());
            // Weight and size unit are concatenated with no separator between them.
            tvUnit.setText(product.getActualUnitWeight() + product.getSizeUnit());
            ImageLoader.getInstance().load(product.getProductImage(), imgProduct, false, false, R.drawable.eg_product_placeholder);
            int amount = product.getAmount();
            double price = product.getPrice();
            // The line total is amount times unit price, with the int amount widened to double.
            // For example, amount 3 at price 2.5 gives 7.5.
            double total = amount * price;
            // The unit price puts the currency string before the number, while the total below
            // puts it after.
            tvUnitPrice.setText(context.getString(R.string.eg_currency_aed_with_right_space) + AppUtils.twoDecimalDouble(price));
            tvQuantity.setText(String.valueOf(amount));
            // The singular item string is used only when amount is exactly 1; 0, 2 or more take
            // the plural string. For example, amount 4 gives "(4" + plural + ")".
            tvProductQuantity.setText("(" + amount + (amount==1 ? context.getResources().getString(R.string.eg_item_title) : context.getResources().getString(R.string.eg_basket_items)) + ")");
            tvTotal.setText(AppUtils.twoDecimalDouble(total) + context.getString(R.string.eg_currency_aed_with_left_space));

        }
    }


}
