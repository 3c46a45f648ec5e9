/*
 * Shows ten placeholder product tiles, each running a shimmer animation, and holds no data of its
 * own.
 */
package com.ixtatro.shoppercore.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;

public class MySkeletonAdapter extends RecyclerView.Adapter<MySkeletonAdapter.MyViewHolder> {

    public MySkeletonAdapter() {

    }

    @Override
    public int getItemCount() {
        // Always ten rows, whatever else the screen holds.
        return 10;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A new shimmer is built and started on every bind. Base and highlight alpha are both 0.5,
        // and the highlight color comes from the shimmerColor resource.
        Shimmer.Builder<Shimmer.ColorHighlightBuilder> builder = new Shimmer.ColorHighlightBuilder();

        ShimmerFrameLayout shimmerFrameLayout = holder.itemView.findViewById(R.id.shimmer_view_container);

        builder.setBaseAlpha(0.5f)
                .setClipToChildren(true)
                .setHighlightAlpha(0.5f)
                .setHighlightColor(AppUtils.getColorValue(R.color.shimmerColor))
                .setShape(0);
        shimmerFrameLayout.setShimmer(builder.build());

        shimmerFrameLayout.startShimmer();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Just inflating a layout from the XML.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.eg_skeleton_product_item, parent, false);
        return new MyViewHolder(v);
    }

    /**
     * Keeps no view references, so each bind looks up the shimmer container by id.
     */
    protected static class MyViewHolder extends RecyclerView.ViewHolder {

        MyViewHolder(View itemView) {
            super(itemView);
        }

    }

}
