/*
 * Renders a row of category titles with an extra All entry at position 0 ahead of the given
 * categories and reports taps to a ProductCategoryClickListener. selectedPosition holds the
 * highlighted row in adapter positions, which are category index plus one. A selection change
 * redraws every row so the old and new highlights both update. A category flagged by isPg18 is
 * selected only after a confirmation dialog, unless the preference shows it was already confirmed.
 */
package com.ixtatro.shoppercore.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.application.ShopperCoreData;
import com.ixtatro.shoppercore.interfaces.ProductCategoryClickListener;
import com.ixtatro.shoppercore.model.products.ProductCategory;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.UiUtils;

import java.util.ArrayList;

public class ProductCategoriesTitleAdapter extends RecyclerView.Adapter<ProductCategoriesTitleAdapter.MyViewHolder> {

    private final ArrayList<ProductCategory> productCategories;
    private final ProductCategoryClickListener listener;
    private final Context context;
    /**
     * Starts at 0, so All is highlighted first.
     */
    private int selectedPosition = 0;

    public ProductCategoriesTitleAdapter(Context context, ArrayList<ProductCategory> productCategories, ProductCategoryClickListener listener) {
        this.productCategories = productCategories;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // One extra row for All; an empty list still shows it.
        return productCategories.size() + 1;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holderView, final int position) {
        final ProductCategory productCategory;
        // Position 0 has no category; productCategory stays null and is only read on the non-zero
        // paths.
        if (position == 0) {
            productCategory = null;
        } else {
            // Adapter position 3 maps to productCategories index 2.
            productCategory = productCategories.get(position - 1);
        }
        if (selectedPosition == position) {
            // The selected background comes from a theme attribute resolved to a drawable id.
            holderView.layoutSubCat.setBackground(context.getDrawable(UiUtils.getResIdFromAttribute(context, R.attr.background_view_all_selector)));
            holderView.tvSubCatTitle.setTextColor(context.getResources().getColor(R.color.white, context.getTheme()));
        } else {
            holderView.layoutSubCat.setBackground(ShopperCoreData.getContext().getResources().getDrawable(R.drawable.eg_background_unselected_sub_cat, context.getTheme()));
            holderView.tvSubCatTitle.setTextColor(context.getResources().getColor(UiUtils.getResIdFromAttribute(context, R.attr.newFontColor), context.getTheme()));
        }
        holderView.tvSubCatTitle.setText(position == 0 ? AppUtils.getStringValue(R.string.eg_tab_all) : productCategory.getName());
        // position is captured at bind time; notifyDataSetChanged rebinds every row, so captured
        // positions stay current after a selection change.
        holderView.itemView.setOnClickListener(view -> {
            if (position == 0) {
                // An empty name is passed for the All item, and selectedPosition is reset to 0.
                if (selectedPosition != 0) {
                    selectedPosition = 0;
                    notifyDataSetChanged();
                }
                // Runs even when All is already selected, unlike category taps, which fire only on
                // a change.
                listener.onProductCategoryClick("");
            } else {
                // The selection change and listener call happen only inside the callback given to
                // showPg18Dialog.
                if (!AppPreferences.isPg18Confirmed() && productCategory.isPg18()) {
                    AppUtils.showPg18Dialog(() -> {
                        if (selectedPosition != position) {
                            selectedPosition = position;
                            notifyDataSetChanged();
                            listener.onProductCategoryClick(productCategory.getName());
                        }
                    });
                } else {
                    // Tapping the already selected category does nothing.
                    if (selectedPosition != position) {
                        selectedPosition = position;
                        notifyDataSetChanged();
                        listener.onProductCategoryClick(productCategory.getName());
                    }
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.eg_row_subcategory_title, parent, false);
        return new MyViewHolder(v);
    }

    protected static class MyViewHolder extends RecyclerView.ViewHolder {
        private final View layoutSubCat;
        TextView tvSubCatTitle;

        MyViewHolder(View itemView) {
            super(itemView);
            tvSubCatTitle = itemView.findViewById(R.id.tvSubCatTitle);
            layoutSubCat = itemView.findViewById(R.id.layoutSubCat);
        }
    }
}
