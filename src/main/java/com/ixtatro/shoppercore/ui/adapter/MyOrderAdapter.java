/*
 * Binds a list of past orders to order-history rows, one row per order. Each holder looks up its
 * views once in initViews. On each bind, bindViews fills them from an Orders object and wires
 * three click paths (details, choose replacements, edit) to the shared OrderClickListener. The
 * address text, collector rows, background and buttons switch on whether the order is a delivery
 * and on its status id. Each row also hosts a nested horizontal carousel of the order's product
 * images.
 */
package com.ixtatro.shoppercore.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.interfaces.OrderClickListener;
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders;
import com.ixtatro.shoppercore.ui.custom.OrderCardView;

import java.util.ArrayList;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.MyOrderViewHolder> {

    /**
     * Stored as passed in, not copied, so RecyclerView sees changes to the caller's list only
     * after the adapter is notified.
     */
    private final ArrayList<Orders> orders;
    /**
     * The activity passed to the constructor; it is used for inflation, for the carousel's layout
     * manager and for drawable lookups.
     */
    private final Context context;
    /**
     * May be null; every click handler checks it before calling.
     */
    private final OrderClickListener orderClickListener;

    public MyOrderAdapter(Activity activity, ArrayList<Orders> orders, OrderClickListener orderClickListener) {
        this.context = activity;
        this.orders = orders;
        this.orderClickListener = orderClickListener;

    }

    /**
     * Ids equal adapter positions, so they carry nothing beyond the row index.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder at the position it
     * was created for. onCreateViewHolder ignores the type and inflates the same layout for all of
     * them.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @NonNull
    @Override
    public MyOrderAdapter.MyOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.eg_layout_my_orders_item, parent, false);
        return new MyOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyOrderAdapter.MyOrderViewHolder holder, int position) {
        // The holder does all the binding; the adapter only hands it the order at this position.
        holder.bindViews(orders.get(position));
    }

    class MyOrderViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout layoutDetails;
        TextView tvOrderNo;
        TextView text_retailer_address, text_retailer_address_to;
        TextView tvAddressTitle;
        TextView tvCollector;
        TextView tvCollectorCar;
        LinearLayout layoutCollector;
        LinearLayout layoutCollectorCar;
        RecyclerView rvProductImages;
        TextView btnEditOrder;
        TextView btnChooseReplacements;
        View parent;
        LinearLayout llViewMore;
        OrderCardView orderCardView;

        MyOrderViewHolder(@NonNull View itemView) {
            super(itemView);
            initViews();
        }

        /**
         * Runs on every bind, and each visibility it touches is set in both branches, so a reused
         * holder never keeps buttons or collector rows from an earlier order.
         */
        private void bindViews(Orders orders) {
            // Shared by the details area and the view-more row, so both report the same order
            // click.
            View.OnClickListener clickListener = (view) -> {
                if (orderClickListener != null)
                    orderClickListener.onOrderClicked(orders);
            };
            btnChooseReplacements.setOnClickListener((view) -> {
                if (orderClickListener != null)
                    orderClickListener.onChooseReplacementClicked(orders);
            });
            btnEditOrder.setOnClickListener((view -> {
                if (orderClickListener != null)
                    orderClickListener.onEditOrderClicked(orders);
            }));
            layoutDetails.setOnClickListener(clickListener);
            llViewMore.setOnClickListener(clickListener);
            tvOrderNo.setText(String.valueOf(orders.getOrderId()));
            text_retailer_address.setText(orders.getRetailerCompanyName());
            // The additional address is preferred, with the address name as fallback when it is
            // null or empty. For example, additional "" and name "Home" gives "Home". A collection
            // order replaces this value below.
            String addressTitle = TextUtils.isEmpty(orders.getAdditionalAddress()) ? orders.getAddressName() : orders.getAdditionalAddress();
            int addressTitleId = R.string.eg_delivery_address;
            // Collection orders get the collection-point title, both collector rows and the
            // collection position's details in place of the address. Delivery orders keep the
            // delivery title and hide the collector rows.
            if (!orders.isDelivery()) {
                addressTitleId = R.string.eg_collection_point;
                layoutCollectorCar.setVisibility(View.VISIBLE);
                layoutCollector.setVisibility(View.VISIBLE);
                tvCollector.setText(orders.getCollectorModel().getSpannedValue());
                tvCollectorCar.setText(orders.getCollectorCarModel().getSpannedValue());
                addressTitle = orders.getCollectionPosition().details;
            } else {
                layoutCollectorCar.setVisibility(View.GONE);
                layoutCollector.setVisibility(View.GONE);
            }
            // Set after the branch so the title resource matches whichever case was taken.
            tvAddressTitle.setText(addressTitleId);
            text_retailer_address_to.setText(addressTitle);

            orderCardView.setOrder(orders);

            // A new carousel adapter is made on each bind for this order's positions. The
            // horizontal layout manager was set once in initViews.
            rvProductImages.setAdapter(new MyOrdersProductCarouselAdapter(orders.getOrderPositions()));
            // Status 6 gets the substitution background, shows the replacements button and hides
            // edit. Any other status uses the default background and hides replacements, and the
            // edit button shows only for status 0.
            if (orders.getStatusId() == 6) {
                parent.setBackground(context.getResources().getDrawable(R.drawable.eg_background_substitution_order));
                btnChooseReplacements.setVisibility(View.VISIBLE);
                btnEditOrder.setVisibility(View.GONE);
            } else {
                parent.setBackground(context.getResources().getDrawable(R.drawable.eg_background_search_view));
                btnChooseReplacements.setVisibility(View.GONE);
                if (orders.getStatusId() == 0)
                    btnEditOrder.setVisibility(View.VISIBLE);
                else
                    btnEditOrder.setVisibility(View.GONE);
            }
        }

        /**
         * Called once from the constructor. The carousel gets its layout manager here, so later
         * binds only swap its adapter.
         */
        private void initViews() {
            layoutDetails = itemView.findViewById(R.id.layoutDetails);
            parent = itemView.findViewById(R.id.parent);
            btnChooseReplacements = itemView.findViewById(R.id.btnChooseReplacements);
            btnEditOrder = itemView.findViewById(R.id.btnEditOrder);
            tvOrderNo = itemView.findViewById(R.id.tvOrderNo);
            text_retailer_address = itemView.findViewById(R.id.text_retailer_address);
            text_retailer_address_to = itemView.findViewById(R.id.text_retailer_address_to);
            tvAddressTitle = itemView.findViewById(R.id.tvTo);
            tvCollector = itemView.findViewById(R.id.tvCollector);
            tvCollectorCar = itemView.findViewById(R.id.tvCollectorCar);
            rvProductImages = itemView.findViewById(R.id.rvProductImages);
            rvProductImages.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            llViewMore = itemView.findViewById(R.id.llViewMore);
            layoutCollector = itemView.findViewById(R.id.layoutCollector);
            layoutCollectorCar = itemView.findViewById(R.id.layoutCollectorCar);
            orderCardView = itemView.findViewById(R.id.orderCardView);

        }
    }
}
