/*
 * RecyclerView adapter that shows one row per landing component model, each row holding its own
 * product list view. The adapter inflates the row layout, caches the product view in a holder, and
 * on bind passes that position's whole model to the view, which does the product rendering itself.
 */
package com.ixtatro.shoppercore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.model.CustomLandingComponentModel;
import com.ixtatro.shoppercore.ui.custom.ViewProductList;

import java.util.ArrayList;

public class MultiCarouselFilterProductsAdapter extends RecyclerView.Adapter<MultiCarouselFilterProductsAdapter.MyViewHolder> {

  /**
   * Held by reference, not copied, so the caller's later changes reach the screen only after it
   * calls a notify method.
   */
  private final ArrayList<CustomLandingComponentModel> list;

  public MultiCarouselFilterProductsAdapter(ArrayList<CustomLandingComponentModel> list) {
    this.list = list;
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  @NonNull
  @Override
  public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {
    // attachToRoot is false because the RecyclerView adds the row to the parent itself.
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.eg_multi_carousel_products_item, parent, false);
    return new MyViewHolder(v);
  }

  @Override
  public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
    CustomLandingComponentModel model = list.get(position);
    // The same holder is reused for different positions, so each bind must push the current model
    // again.
    holder.getProductsView().setCustomLandingProducts(model);
  }

  protected static class MyViewHolder extends RecyclerView.ViewHolder {
    private final ViewProductList productsView;

    MyViewHolder(@NonNull View itemView) {
      super(itemView);
      // Looked up once per holder so that binding never searches the view tree.
      productsView = itemView.findViewById(R.id.productsView);

    }

    public ViewProductList getProductsView() {
      return productsView;
    }

  }
}
