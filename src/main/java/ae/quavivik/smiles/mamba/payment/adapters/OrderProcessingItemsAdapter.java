/*
 * Shows an order's items as rows, each with a diet icon and an "item x quantity" label. The
 * constructor keeps its own copy of the caller's list. Each bind reads one OrderItemDetails, picks
 * the icon from its egg and veg flags, then formats the label.
 */
package ae.quavivik.smiles.mamba.payment.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderItemDetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class OrderProcessingItemsAdapter extends RecyclerView.Adapter<OrderProcessingItemsAdapter.OrderItemViewHolder> {


    private List<OrderItemDetails> orderItemDetails;

    private Context mContext;

    public OrderProcessingItemsAdapter(Context context, List<OrderItemDetails> orderItemDetailsList) {
        this.mContext = context;
        // The copy keeps later changes to the caller's list out of this adapter. It also means a
        // null argument throws here.
        this.orderItemDetails = new ArrayList<>(orderItemDetailsList);
    }

    @Override
    public int getItemCount() {
        return orderItemDetails == null ? 0 : orderItemDetails.size();
    }

    @Override
    public void onBindViewHolder(OrderItemViewHolder orderItemViewHolder, int position) {

        OrderItemDetails mOrderItemDetails = orderItemDetails.get(position);
        // Egg takes precedence over veg. An item flagged both egg-included and veg gets the egg
        // icon. Only items that are neither get the non-veg icon.
        if (mOrderItemDetails.isEggIncluded()) {
            orderItemViewHolder.iconIv.setImageResource(R.drawable.ic_egg);
        } else if (mOrderItemDetails.isVeg()) {
            orderItemViewHolder.iconIv.setImageResource(R.drawable.ic_veg);
        } else {
            orderItemViewHolder.iconIv.setImageResource(R.drawable.ic_non_veg);
        }
        // Example: name "Falafel" with quantity 2 gives "Falafel x 2". %s prints any quantity type
        // through its string form.
        orderItemViewHolder.orderQtTv.setText(String.format(Locale.getDefault(), "%s x %s", mOrderItemDetails.getItemName(), mOrderItemDetails.getQuantity()));
    }

    @Override
    public OrderItemViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new OrderItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_item_qty, parent, false));
    }

    /**
     * As a static class, this holder keeps no reference to the adapter and reads nothing from it.
     */
    public static class OrderItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iconIv)
        ImageView iconIv;

        @BindView(R.id.orderQtTv)
        TextView orderQtTv;

        public OrderItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
