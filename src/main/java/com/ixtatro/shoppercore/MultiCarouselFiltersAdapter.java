/*
 * RecyclerView adapter for a horizontal row of filter titles, of which exactly one is highlighted
 * by selectedPosition. Binding paints the selected row with the selected background and white
 * text, and every other row with the unselected background and a theme-resolved font colour. A tap
 * on an unselected row moves the selection, rebinds all rows so the old highlight is cleared, and
 * then reports the new index to the listener. Taps on the row already selected do nothing, so the
 * listener hears only real changes.
 */
package com.ixtatro.shoppercore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.application.ShopperCoreData;
import com.ixtatro.shoppercore.interfaces.MultiCarouselFilterClickListener;
import com.ixtatro.shoppercore.model.CustomLandingFilterModel;
import com.ixtatro.shoppercore.utils.UiUtils;

import java.util.ArrayList;

public class MultiCarouselFiltersAdapter extends RecyclerView.Adapter<MultiCarouselFiltersAdapter.MyViewHolder> {

  private final ArrayList<CustomLandingFilterModel> list;
  /**
   * Starts at 0, so the first filter is highlighted before any tap, and only a click changes it.
   */
  private int selectedPosition;
  private final MultiCarouselFilterClickListener listener;
  private final Context context;

  public MultiCarouselFiltersAdapter(Context context, ArrayList<CustomLandingFilterModel> list, MultiCarouselFilterClickListener listener) {
    this.list = list;
    selectedPosition = 0;
    this.listener = listener;
    this.context = context;
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  @NonNull
  @Override
  public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.eg_row_subcategory_title, parent, false);
    return new MyViewHolder(v);
  }

  @Override
  public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

    CustomLandingFilterModel model = list.get(position);
    // Both branches set background and colour, as a recycled holder may still carry the other
    // state.
    if (selectedPosition == position) {
      // The selected background is the same whether or not the shopper is in Smiles mode
      ShopperInitializer.Companion.initializeShopper().isSmiles();
      holder.getLayoutSubCat().setBackground(context.getDrawable(R.drawable.eg_background_slot_selected));

      holder.tvSubCatTitle.setTextColor(context.getResources().getColor(R.color.white, context.getTheme()));
    } else {
      holder.getLayoutSubCat().setBackground(ShopperCoreData.getContext().getResources().getDrawable(R.drawable.eg_background_unselected_sub_cat, context.getTheme()));
      // The colour comes from the theme attribute newFontColor, so it follows whichever theme the
      // context uses.
      holder.tvSubCatTitle.setTextColor(context.getResources().getColor(UiUtils.getResIdFromAttribute(context, R.attr.newFontColor), context.getTheme()));
    }
    holder.tvSubCatTitle.setText(model.getNameToDisplay());

    // The lambda captures the position bound here; for example, with 0 selected, tapping row 2
    // sets selectedPosition to 2 and passes 2 to the listener.
    holder.itemView.setOnClickListener(view -> {
      if (selectedPosition != position) {
        selectedPosition = position;
        // A full refresh is needed because the previously selected row, not just this one, must be
        // repainted.
        notifyDataSetChanged();
        listener.onFilterClicked(position);
      }
    });
  }

  protected static class MyViewHolder extends RecyclerView.ViewHolder {
    TextView tvSubCatTitle;
    private final View layoutSubCat;
    MyViewHolder(@NonNull View itemView) {
      super(itemView);
      tvSubCatTitle = itemView.findViewById(R.id.tvSubCatTitle);
      layoutSubCat = itemView.findViewById(R.id.layoutSubCat);

    }

    public View getLayoutSubCat() {
      return layoutSubCat;
    }

  }
}
