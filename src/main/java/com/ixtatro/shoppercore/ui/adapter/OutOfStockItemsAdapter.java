/*
 * Lists out-of-stock order positions and gives each row its own horizontal list of suggested
 * products. The list is taken from the SessionManager singleton when the adapter is built. Each
 * bind creates a SuggestedProductsAdapter with the row's position, the retailer id, the inventory
 * flag and the substitution listener. This adapter passes those values on unchanged.
 */
package com.ixtatro.shoppercore.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.database.tmpDB.SessionManager;
import com.ixtatro.shoppercore.interfaces.SubstitutionListener;
import com.ixtatro.shoppercore.model.orders.orderHistory.OrderPositions;

import java.util.List;

public class OutOfStockItemsAdapter extends RecyclerView.Adapter<OutOfStockItemsAdapter.OutOfStockItemsViewHolder> {

    private final Context context;
    private final SubstitutionListener listener;
    private final String retailerId;
    private final List<OrderPositions> listOutOfStockItems;
    private boolean isInventoryControlled;

    public OutOfStockItemsAdapter(Context context, boolean isInventoryControlled, String retailerId, SubstitutionListener listener) {
        // Taken from the session once, at construction, and used here only for the row count; rows
        // never read its entries directly.
        this.listOutOfStockItems = SessionManager.getInstance().getOutOfStockItems();
        this.listener = listener;
        this.retailerId = retailerId;
        this.context = context;
        this.isInventoryControlled = isInventoryControlled;
    }

    @Override
    public int getItemCount() {
        return listOutOfStockItems.size();
    }

    @NonNull
    @Override
    public OutOfStockItemsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eg_row_out_of_stock_items, parent, false);
        return new OutOfStockItemsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OutOfStockItemsAdapter.OutOfStockItemsViewHolder holder, int position) {
        // Needs no position argument because the holder reads its own binding position.
        holder.bindViews();
    }

    protected class OutOfStockItemsViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView rvSuggestedProducts;

        OutOfStockItemsViewHolder(@NonNull View itemView) {
            super(itemView);
            initViews();
        }

        private void bindViews() {
            rvSuggestedProducts.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // Each bind creates a new layout manager and a new inner adapter. The binding position
            // is the only per-row value the inner adapter receives.
            rvSuggestedProducts.setAdapter(new SuggestedProductsAdapter(context, isInventoryControlled, getBindingAdapterPosition(), retailerId, listener));
        }

        private void initViews() {
            rvSuggestedProducts = itemView.findViewById(R.id.rvSuggestedProducts);
        }
    }
}
