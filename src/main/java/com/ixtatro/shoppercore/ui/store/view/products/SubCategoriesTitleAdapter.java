/*
 * Lists sub-category titles as horizontal-style chips in a RecyclerView, highlighting one selected
 * row and reporting taps to a StoreSubCategoryClickListener. The selected index is the only
 * mutable state: bind paints each row from it, and a tap updates it, redraws all rows and then
 * notifies the listener. A sub-category marked pg18 first needs the user to confirm a dialog
 * unless that confirmation is already stored in preferences. The unselected style also depends on
 * the current store-page A/B test variant.
 */
package com.ixtatro.shoppercore.ui.store.view.products;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.ShopperInitializer;
import com.ixtatro.shoppercore.application.ShopperCoreData;
import com.ixtatro.shoppercore.data.ABTestStorePageVariants;
import com.ixtatro.shoppercore.data.remote.ABTestManager;
import com.ixtatro.shoppercore.interfaces.StoreSubCategoryClickListener;
import com.ixtatro.shoppercore.ui.store.model.entity.local.RetailerSubCategories;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.UiUtils;

import java.util.ArrayList;

public class SubCategoriesTitleAdapter extends RecyclerView.Adapter<SubCategoriesTitleAdapter.MyViewHolder> {

    private final ArrayList<RetailerSubCategories> listSubCategories;
    private final StoreSubCategoryClickListener listener;
    private final Context context;
    /**
     * Index of the highlighted row; starts at the first entry.
     */
    private int selectedPosition=0;


    public SubCategoriesTitleAdapter(Context context,ArrayList<RetailerSubCategories> subCategoriesArrayList,
                                     StoreSubCategoryClickListener listener) {
        this.listSubCategories=subCategoriesArrayList;
        this.listener=listener;
        this.context=context;

    }

    @Override
    public int getItemCount() {
        return listSubCategories.size();
    }

    /**
     * Does not redraw, so the caller must notify the adapter for the highlight to move.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition=position;

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        final RetailerSubCategories categories = listSubCategories.get(position);
        if (selectedPosition==position) {
            ShopperInitializer.Companion.initializeShopper().isSmiles();
            holder.layoutSubCat.setBackground(context.getDrawable(R.drawable.eg_background_slot_selected));

            holder.tvSubCatTitle.setTextColor(context.getResources()
                    .getColor(R.color.white, context.getTheme()));

        } else {
            // The default unselected drawable is set first and then replaced with the A/B test
            // drawable for any variant other than "Baseline".
            holder.layoutSubCat.setBackground(ShopperCoreData.getContext().getResources().getDrawable(R.drawable.eg_background_unselected_sub_cat,context.getTheme()));
            if(!"Baseline".equals(ABTestManager.Companion.getInstance().getStoreVariant(ABTestStorePageVariants.Companion.getVariant()))){
                holder.layoutSubCat.setBackground(ShopperCoreData.getContext().getResources().getDrawable(R.drawable.eg_background_unselected_sub_cat_ab_test,context.getTheme()));
            }
            // Unselected text takes its color from the theme attribute newFontColor, so it follows
            // the active theme.
            holder.tvSubCatTitle.setTextColor(context.getResources()
                    .getColor(UiUtils.getResIdFromAttribute(context,
                            R.attr.newFontColor), context.getTheme()));



        }
        holder.tvSubCatTitle.setText(categories.getSubCategoryName());
        holder.itemView.setOnClickListener(v -> {
            // For an age-gated sub-category without a stored confirmation, selection happens only
            // inside the dialog's callback, so cancelling the dialog leaves the selection
            // unchanged.
            if (!AppPreferences.isPg18Confirmed() && categories.isPg18()) {
                AppUtils.showPg18Dialog(() -> {
                    // Tapping the row that is already selected does nothing, so the listener never
                    // hears about repeated taps.
                    if (selectedPosition != position) {
                        selectedPosition=position;
                        // Rebinds every row, which clears the old highlight as well as drawing the
                        // new one; the listener is told afterwards.
                        notifyDataSetChanged();
                        listener.onSubCatClicked(position);
                    }
                });
            } else if (selectedPosition != position) {
                selectedPosition=position;
                notifyDataSetChanged();
                listener.onSubCatClicked(position);
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.eg_row_subcategory_title, parent, false);
        return new MyViewHolder(itemView);
    }

    protected static class MyViewHolder extends RecyclerView.ViewHolder{
        private final View layoutSubCat;
        TextView tvSubCatTitle;

        MyViewHolder(View itemView) {
            super(itemView);
            tvSubCatTitle=itemView.findViewById(R.id.tvSubCatTitle);
            layoutSubCat=itemView.findViewById(R.id.layoutSubCat);

        }

    }
}
