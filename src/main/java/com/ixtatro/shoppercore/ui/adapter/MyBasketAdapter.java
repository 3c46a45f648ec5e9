/*
 * Renders basket products, one row per product, with image, name, unit, unit price, quantity and
 * line total, and hides rows whose product is not published. Plus, minus and cross taps hand the
 * row's quantity and total views plus the product to an IMyBasket callback; plus and minus then
 * locate the product again by id and ask the adapter to rebind that row. The plus button is
 * enabled only for one limit type, and the subtract button switches between a minus icon and a
 * delete icon depending on the quantity.
 */
package com.ixtatro.shoppercore.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.application.ShopperCoreData;
import com.ixtatro.shoppercore.interfaces.IMyBasket;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.ui.activity.AlternateProductActivity;
import com.ixtatro.shoppercore.ui.custom.ViewAlternativeProductList;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.FontActivity;
import com.ixtatro.shoppercore.utils.ImageLoader;
import com.ixtatro.shoppercore.utils.LogUtil;
import com.ixtatro.shoppercore.utils.UiUtils;

import java.util.List;

public class MyBasketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final IMyBasket callbacks;
    private final FontActivity fontActivity;
    private final List<ProductModel> listProductModel;

    public MyBasketAdapter(Context context, List<ProductModel> listProductModel, IMyBasket callbacks) {
        this.context = context;
        this.listProductModel = listProductModel;
        this.callbacks = callbacks;
        this.fontActivity = new FontActivity();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.eg_item_my_basket, parent, false);
        return new BasketItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final BasketItemViewHolder itemViewHolder = (BasketItemViewHolder) holder;

        ProductModel model = listProductModel.get(holder.getBindingAdapterPosition());
        LogUtil.longDebug("Basket","Adatper " + model.getName());
        boolean publishAvailable = model.isPublishAvailable();

        // An unpublished product hides both the inner root view and, below, the whole item view;
        // its texts and listeners are then not rebound.
        itemViewHolder.productRootView.setVisibility(publishAvailable ? View.VISIBLE : View.GONE);
        if(model.isPromotion()) AppUtils.loadPromotionImage(itemViewHolder.ivPromotion);
        else itemViewHolder.ivPromotion.setVisibility(View.GONE);
        // The plus button is enabled only when the limit type is 3, and its icon below follows
        // that enabled state: primary plus when enabled, grey plus otherwise.
        itemViewHolder.ivAdd.setEnabled((model.getLimitExceedModel().getLimitType() == 3));

        if (itemViewHolder.ivAdd.isEnabled()) {
            itemViewHolder.ivAdd.setImageResource(R.drawable.eg_ic_plus_primary);
        } else {
            itemViewHolder.ivAdd.setImageResource(R.drawable.eg_ic_plus_basket_gray);
        }

        if (publishAvailable) {
            holder.itemView.setVisibility(View.VISIBLE);
            itemViewHolder.setItemData(model);
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
        // The promotion layout is applied to every row, published or not.
        UiUtils.INSTANCE.setPromotionLayout(model, (ViewGroup) itemViewHolder.itemView);
    }

    @Override
    public int getItemCount() {
        return listProductModel.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so a product's id changes when it moves in the list.
        return position;
    }
    /**
     * Linear scan comparing ids with ==; returns the first matching index, or -1 if no product in
     * the list has that id. The plus and minus handlers use it to find which row to rebind after
     * the callback.
     */
    public int getItemPosition(ProductModel model) {
        for (int i=0;i<listProductModel.size();i++){
            if(listProductModel.get(i).getId()==model.getId()){
                return i;
            }

        }
        return -1;
    }


    private class BasketItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvProductName, tvUnitPrice, tvQuantity, tvQty, tvUnit, tvTotal, tvTotalTitle, tvQuantityTitle, tvPercentageOff;
        ImageView ivAdd, ivSubtract, imgProduct, ivCross, ivPromotion;
        ViewAlternativeProductList viewAlternativeProductList;
        View itemNotAvail, productRootView, promoView;
        BasketItemViewHolder(View itemView) {
            super(itemView);
            imgProduct = itemView.findViewById(R.id.iv_product);
            ivPromotion = itemView.findViewById(R.id.ivPromotion);
            ivAdd = itemView.findViewById(R.id.iv_add);
            ivSubtract = itemView.findViewById(R.id.iv_subtract);
            ivCross = itemView.findViewById(R.id.ivCross);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvUnit = itemView.findViewById(R.id.tv_unit);
            tvUnitPrice = itemView.findViewById(R.id.tv_unit_price);
            tvQuantityTitle = itemView.findViewById(R.id.tv_quantity_title);
            tvQuantity = itemView.findViewById(R.id.tv_quantity);
            tvQty = itemView.findViewById(R.id.tv_qty);
            tvTotalTitle = itemView.findViewById(R.id.tv_total_title);
            tvTotal = itemView.findViewById(R.id.tv_total);
            itemNotAvail = itemView.findViewById(R.id.clItemNotAvail);
            productRootView = itemView.findViewById(R.id.productRootView);
            viewAlternativeProductList = itemView.findViewById(R.id.viewAlternateProductList);
            promoView = itemView.findViewById(R.id.promoView);
            tvPercentageOff = itemView.findViewById(R.id.tvPercentageOff);
            fontActivity.getFontOpenSansSemiBold(context,tvTotal);

        }

        void setItemData(final ProductModel model) {
            tvProductName.setText(model.getName());
            tvUnit.setText(model.getSizeUnit());



            ImageLoader.getInstance().load(model.getImageUrl(), imgProduct, false, false, R.drawable.eg_product_placeholder);
            final int quantity = model.getQuantity();
            // Line total is quantity times full unit price, e.g. quantity 3 at 2.5 gives 7.5,
            // passed through twoDecimalDouble; the unit price shows the currency text before the
            // amount, the total after it.
            final float unitPrice = model.getFullItemPrice();
            tvUnitPrice.setText(context.getString(R.string.eg_currency_aed_with_right_space) + AppUtils.twoDecimalDouble(unitPrice));
            tvQuantity.setText(String.valueOf(quantity));
            tvQty.setText(String.valueOf(quantity));
            float tempQuantity=quantity*unitPrice;
            tvTotal.setText(AppUtils.twoDecimalDouble(tempQuantity) + context.getString(R.string.eg_currency_aed_with_left_space));
            // A single unit shows the delete icon on the subtract button, any other quantity shows
            // minus.
            if (quantity == 1) {
                ivSubtract.setImageResource(R.drawable.eg_ic_delete_product_cart);
            } else {
                ivSubtract.setImageResource(R.drawable.eg_ic_minus);
            }
            // The model's quantity is read at tap time, not the value captured at bind. If it is
            // 1, the subtract icon is switched back to minus before the callback runs; after the
            // callback the limit-exceeded check in AppUtils is called and the row is rebound.
            ivAdd.setOnClickListener(view -> {
                AppUtils.disableView(view);
                if (model.getQuantity() == 1) {
                    ivSubtract.setImageResource(R.drawable.eg_ic_minus);
                }
                ShopperCoreData.getInstance().sendTracking("increase_quantity_at_my_basket_screen");
                callbacks.addProduct(tvQty, tvQuantity,
                        tvTotal, model);
                AppUtils.showLimitExceedMessage(model);
                notifyItemChanged(getItemPosition(model));
            });

            ivSubtract.setOnClickListener(view -> {
                AppUtils.disableView(view);
                // At quantity 2 the subtract icon becomes the delete icon ahead of the callback,
                // matching the single-unit icon chosen at bind.
                if (model.getQuantity() == 2) {
                    ivSubtract.setImageResource(R.drawable.eg_ic_delete_product_cart);
                }
                ShopperCoreData.getInstance().sendTracking("decrease_quantity_at_my_basket_screen");
                callbacks.subtractProduct(tvQty, tvQuantity,
                        tvTotal, model);
                notifyItemChanged(getItemPosition(model));
            });

            if (model.isPublishAvailable()) {
                itemNotAvail.setVisibility(View.GONE);
            } else {
                itemNotAvail.setVisibility(View.VISIBLE);
            }
            // Tapping the not-available panel opens the alternate product screen for this product
            // through an Intent built by AlternateProductActivity.
            itemNotAvail.setOnClickListener(view -> {
                Intent intentAlternateProduct = AlternateProductActivity.newInstanceForBasket(context, model);
                context.startActivity(intentAlternateProduct);
            });

            // The cross sets the quantity to 1 and reuses the subtract callback, so it takes the
            // same path as subtracting from a single unit; unlike plus and minus, no row rebind is
            // requested here.
            ivCross.setOnClickListener(view -> {
                model.setQuantity(1);
                callbacks.subtractProduct(tvQty, tvQuantity, tvTotal, model);
            });
        }
    }
}
