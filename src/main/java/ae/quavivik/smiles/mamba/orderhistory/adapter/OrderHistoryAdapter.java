/*
 * Shows an order history list in a RecyclerView, where each entry is an order row, a divider, a
 * header or a trailing progress row, chosen by the entry's data type. getItemViewType maps each
 * entry to a view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills only order rows through setOrderHistoryView. The list field is shared by binding, click
 * handling, updateList, addInList and the progress indicator methods, and each of those methods
 * notifies the RecyclerView after it changes the list. Clicks on a row or on its track button are
 * passed to the listener with the Order at that position.
 */
package ae.quavivik.smiles.mamba.orderhistory.adapter;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.mamba.orderhistory.BaseOrderListData;
import ae.quavivik.smiles.core.models.mamba.orderhistory.Order;
import ae.quavivik.smiles.core.models.mamba.orderhistory.OrderItem;
import ae.quavivik.smiles.util.OrderUtil;
import ae.quavivik.smiles.util.Util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final OrderHistoryAdapterListener listener;
    /**
     * The constructor stores the caller's list by reference, so addInList and the progress methods
     * also change that list. updateList replaces it with a copy.
     */
    private ArrayList<BaseOrderListData> list;

    public OrderHistoryAdapter(
            Context context,
            ArrayList<BaseOrderListData> orderHistoryList,
            OrderHistoryAdapterListener listener
    ) {
        this.context = context;
        this.list = orderHistoryList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        // The numbers match getItemViewType. Any type other than 1, 2 or 4, which in practice is
        // 3, gets the header layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_history, parent, false);

            return new OrdersHistoryViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_history_status_divider, parent, false);

            // Divider, progress and header rows show fixed layouts, so they use empty anonymous
            // holders and are never bound.
            return new RecyclerView.ViewHolder(view) {

            };
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_page_progress_order_history, parent, false);

            return new RecyclerView.ViewHolder(view) {
            };
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_header_order_history, parent, false);

            return new RecyclerView.ViewHolder(view) {
            };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            // The holder's absolute position is used rather than the position argument when
            // looking up the Order.
            setOrderHistoryView((OrdersHistoryViewHolder) holder, holder.getAbsoluteAdapterPosition());
        }
    }

    // View types: 1 = order row, 2 = divider, 3 = header, 4 = progress indicator
    @Override
    public int getItemViewType(int position) {
        // Order entries have no special data type, so every entry that is not a header, divider or
        // progress indicator is treated as an order row.
        if (list.get(position).getDataType() == BaseOrderListData.TYPE_ROW_HEADER)
            return 3;
        else if (list.get(position).getDataType() == BaseOrderListData.TYPE_ROW_DIVIDER)
            return 2;
        else if (list.get(position).getDataType() == BaseOrderListData.TYPE_PROGRESS_INDICATOR)
            return 4;
        else
            return 1;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public int getListSize() {
        return list == null ? 0 : list.size();
    }

    public void updateList(ArrayList<BaseOrderListData> data) {
        // The incoming list is copied, so later changes to the caller's list do not reach the
        // adapter without another update.
        this.list = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    private void setOrderHistoryView(
            OrdersHistoryViewHolder holder,
            int position
    ) {
        // The cast depends on getItemViewType having returned 1 for this entry.
        Order order = (Order) list.get(position);

        OrderItem firstOrderItem = null;
        OrderItem secondOrderItem = null;
        // Only the first two items are shown. With three items, firstOrderItem is index 0 and
        // secondOrderItem is index 1. With one item, only the first is set. With null or empty
        // items, both stay null and both lines are hidden.
        if (order.getItems() != null && order.getItems().size() >= 1) {
            firstOrderItem = order.getItems().get(0);
        }
        if (order.getItems() != null && order.getItems().size() > 1) {
            secondOrderItem = order.getItems().get(1);
        }

        // Current orders get a light grey background and past orders get white.
        holder.bgView.setBackgroundColor(ContextCompat.getColor(context, order.isCurrentOrder() ? R.color.lightSimiGrey : R.color.white));

        // The points label shows at most one thing, in this order: the virtual order title, then
        // the refund notice, then earned points, which are shown only for past orders. Each branch
        // sets its own text and visibility because holders are reused between rows.
        if (order.isVirtualRestaurantIncluded()) {
            holder.tvPoints.setVisibility(View.VISIBLE);
            holder.tvPoints.setText(order.getVirtualOrderTitle());
            Util.applyHorizontalGradient(holder.tvPoints, Color.parseColor("#e8c167"), Color.parseColor("#d87f00"));

        } else if (order.getRefunds()) {
            holder.tvPoints.setVisibility(View.VISIBLE);
            holder.tvPoints.setText(R.string.refund_initiated);
            holder.tvPoints.setTextColor(ContextCompat.getColor(context, R.color.new_green));
        } else if (order.getEarnPoints() > 0 && !order.isCurrentOrder()) {
            holder.tvPoints.setVisibility(View.VISIBLE);
            holder.tvPoints.setTextColor(ContextCompat.getColor(context, R.color.orange_one));
            // The x_pts string is used as the format pattern with the earned points as its
            // argument. For example, 40 points fills its placeholder with 40.
            holder.tvPoints.setText(String.format(context.getString(R.string.x_pts), order.getEarnPoints()));
        } else {
            holder.tvPoints.setVisibility(View.GONE);
        }

        if (firstOrderItem != null && !TextUtils.isEmpty(firstOrderItem.getItemName())) {
            holder.tvFirstOrderItem.setVisibility(View.VISIBLE);
            // Produces text such as "Burger × 2" from the item name and quantity, formatted with
            // the default locale.
            holder.tvFirstOrderItem.setText(String.format(Locale.getDefault(), "%s × %d", firstOrderItem.getItemName(), firstOrderItem.getQuantity()));
        } else {
            holder.tvFirstOrderItem.setVisibility(View.GONE);
        }

        if (secondOrderItem != null && !TextUtils.isEmpty(secondOrderItem.getItemName())) {
            holder.tvSecOrderItem.setVisibility(View.VISIBLE);
            holder.tvSecOrderItem.setText(String.format(Locale.getDefault(), "%s × %d", secondOrderItem.getItemName(), secondOrderItem.getQuantity()));

        } else {
            holder.tvSecOrderItem.setVisibility(View.GONE);
        }

        // Only current orders show the tvReOrder view, which is labelled track order. The view's
        // click is still reported through onReOrderClicked.
        if (order.isCurrentOrder()) {
            holder.tvReOrder.setAlpha(1);
            holder.tvReOrder.setText(context.getString(R.string.track_order));
            holder.tvReOrder.setVisibility(View.VISIBLE);
        } else {
            holder.tvReOrder.setVisibility(View.GONE);
        }

        holder.tvDate.setText(order.getDate());
        holder.tvRestaurantName.setText(order.getRestaurantName());
        holder.tvOrderStatus.setText(order.getOrderDescription());
        // OrderUtil maps the order status to both the badge background and the dot's text colour,
        // so the badge and the dot follow the same status.
        Drawable bg = OrderUtil.getStatusBgColor(order.getOrderStatus(), context);
        holder.tvOrderStatus.setBackground(bg);

        holder.dotStatus.setTextColor(OrderUtil.getStatusTextColor(order.getOrderStatus(), context));

        // The total is formatted by ValidationHelper and then placed into the aed_amount string
        // pattern.
        holder.tvAmount.setText(String.format(context.getString(R.string.aed_amount), ValidationHelper.formatNumber(order.getTotalPrice())));

    }

    public void addInList(List<Order> newDataList, boolean isShowCurrentOrders) {
        // A divider is added before a batch of current orders only when the batch is not empty, so
        // an empty batch adds nothing visible.
        if (isShowCurrentOrders && newDataList.size() > 0) {
            BaseOrderListData divider = new BaseOrderListData();
            divider.setDataType(BaseOrderListData.TYPE_ROW_DIVIDER);
            list.add(divider);
        }
        list.addAll(newDataList);
        // The whole list is redrawn, not only the appended range.
        notifyDataSetChanged();
    }

    public void addProgressIndicator() {
        // Adds the indicator only to a non-empty list whose last entry is not already an
        // indicator. This keeps at most one indicator at the end of the list.
        if (list != null && list.size() > 0 && list.get(list.size() - 1).getDataType() != BaseOrderListData.TYPE_PROGRESS_INDICATOR) {
            BaseOrderListData progressIndicator = new BaseOrderListData();
            progressIndicator.setDataType(BaseOrderListData.TYPE_PROGRESS_INDICATOR);
            list.add(progressIndicator);
            notifyItemInserted(list.size() - 1);
        }
    }

    public void removeProgressIndicator() {
        if (list != null && list.size() > 0 && list.get(list.size() - 1).getDataType() == BaseOrderListData.TYPE_PROGRESS_INDICATOR) {
            list.remove(list.size() - 1);
            // After the removal, list.size() equals the former last index. For example, a size of
            // 5 removes index 4, leaves 4 entries and reports index 4 as removed.
            notifyItemRemoved(list.size());
        }
    }

    /**
     * Receives the Order behind a clicked order row or a clicked track button.
     */
    public interface OrderHistoryAdapterListener {
        void onReOrderClicked(Order order);

        void onOrderRowClicked(Order order);
    }

    /**
     * Holder for order rows. Its views are filled by the ButterKnife binding, and both the row and
     * its track button report clicks to onClick.
     */
    public class OrdersHistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_order_name)
        TextView tvRestaurantName;
        @BindView(R.id.tv_firstorder_item)
        TextView tvFirstOrderItem;
        @BindView(R.id.tv_secondorder_item)
        TextView tvSecOrderItem;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_points)
        TextView tvPoints;
        @BindView(R.id.tv_reorder)
        TextView tvReOrder;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.parent)
        ConstraintLayout bgView;
        @BindView(R.id.cardview)
        CardView cardView;
        @BindView(R.id.tv_dot_status)
        TextView dotStatus;

        public OrdersHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row, through its root view, and the track button share one handler, which
            // tells them apart by view id.
            bgView.setOnClickListener(this::onClick);
            tvReOrder.setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View view) {
            // With no listener, or on a row that is no longer placed (NO_POSITION until the next
            // layout), clicks are ignored.
            if (listener == null || getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The entry is read again at click time, so the click acts on whatever entry now sits
            // at this position. The instanceof checks below ignore entries that are not orders.
            BaseOrderListData baseOrderListData = list.get(getAbsoluteAdapterPosition());

            int id = view.getId();
            if (id == R.id.parent) {
                if (baseOrderListData instanceof Order)
                    listener.onOrderRowClicked((Order) baseOrderListData);
            } else if (id == R.id.tv_reorder) {
                if (baseOrderListData instanceof Order)
                    listener.onReOrderClicked((Order) baseOrderListData);
            }
        }
    }

    /**
     * Has no bound views. Its constructor passes null to the base ViewHolder.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        protected HeaderViewHolder() {
            super(null);
        }
    }
}
