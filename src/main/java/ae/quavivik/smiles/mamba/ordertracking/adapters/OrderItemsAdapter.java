/*
 * Shows ordered items in a RecyclerView, one row per item, with each row inflated from a fixed
 * layout. Each row's views are looked up once, when its holder is created. The constructor copies
 * the given list, so later changes to the caller's list do not reach the rows, and a null list
 * gives zero rows. For each position the adapter picks a diet icon and writes the name and
 * quantity. It then chooses a discounted or a plain price layout, shows a saving only when it is
 * positive, and lists donation choices one per line, followed by any instruction.
 */
package ae.quavivik.smiles.mamba.ordertracking.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderItemDetails;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public final class OrderItemsAdapter extends RecyclerView.Adapter<OrderItemsAdapter.OrderItemViewHolder> {
    private final Context mContext;
    /**
     * Null when the constructor received a null list; otherwise a private copy of it.
     */
    private List<OrderItemDetails> orderItemDetails;

    public OrderItemsAdapter(Context context, List<OrderItemDetails> items) {
        this.mContext = context;
        if (items != null)
            this.orderItemDetails = new ArrayList<>(items);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound in that case.
        return orderItemDetails == null ? 0 : orderItemDetails.size();
    }

    @Override
    public void onBindViewHolder(OrderItemViewHolder holder, int position) {
        OrderItemDetails item = orderItemDetails.get(position);
        // A null entry skips all of the binding below.
        if (item != null) {
            // Egg takes precedence over veg, so an item flagged as both shows the egg icon. An
            // item with neither flag gets the non-veg icon.
            if (item.isEggIncluded()) {
                holder.iconIv.setImageResource(R.drawable.ic_egg);
            } else if (item.isVeg()) {
                holder.iconIv.setImageResource(R.drawable.ic_veg);
            } else {
                holder.iconIv.setImageResource(R.drawable.ic_non_veg);
            }
            holder.orderQtTv.setText(String.format(Locale.getDefault(), "%s  x %s", item.getItemName(), item.getQuantity()));
            // The discounted layout applies only when the discount price is positive and differs
            // from the price. For example, price 20 with discount 15 shows 15.0 as current and
            // 20.0 struck through, while a discount of 0 or 20 falls through to the plain layout.
            if (item.getDiscountPrice() > 0 && item.getDiscountPrice() != item.getPrice()) {
                holder.currentPriceTv.setText(mContext.getString(R.string.amount_aed, String.valueOf((float) item.getDiscountPrice())));
                holder.oldPriceTv.setText(mContext.getString(R.string.amount_aed, String.valueOf((float) item.getPrice())));
                // ORing keeps the view's other paint flags and adds strike-through on top of them.
                holder.oldPriceTv.setPaintFlags(holder.oldPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.oldPriceTv.setVisibility(View.VISIBLE);
                // In this branch the points line uses the discount points and is hidden when they
                // are zero. The text is set even while hidden.
                holder.pointsTv.setVisibility(item.getDiscountPoints() == 0 ? View.GONE : View.VISIBLE);
                holder.pointsTv.setText(mContext.getString(R.string.or_data_points, String.valueOf(item.getDiscountPoints())));
            } else {
                // Without a usable discount, the points line uses the item's actual choice points
                // instead.
                holder.pointsTv.setVisibility(item.getActualChoicePoints() == 0 ? View.GONE : View.VISIBLE);
                holder.pointsTv.setText(mContext.getString(R.string.or_data_points, String.valueOf(item.getActualChoicePoints())));
                holder.currentPriceTv.setText(mContext.getString(R.string.amount_aed, String.valueOf((float) item.getPrice())));
                holder.oldPriceTv.setVisibility(View.GONE);
            }

            // The text is always set, and visibility alone decides whether the saving shows. A
            // zero or negative saving stays hidden.
            holder.savedPriceTv.setText(mContext.getString(R.string.save_aed_placeholder, ValidationHelper.formatTwoDecimals(item.getSaveAmount())));
            holder.savedPriceTv.setVisibility(item.getSaveAmount() > 0 ? View.VISIBLE : View.GONE);

            //Donation choices, one per line, followed by the instruction
            if (item.getChoicesName() != null && item.getChoicesName().size() > 0) {
                holder.textViewDonationChoices.setVisibility(View.VISIBLE);
                // Visibility follows the choices list, but the text comes from the separate choice
                // name string. A non-empty list with an empty name shows an empty view.
                if (StringUtils.isNotEmpty(item.getChoiceName())) {
                    // Each comma-space becomes a line break, so "Rice, Water" turns into two
                    // lines. replaceAll treats the pattern as a regex, but ", " contains no
                    // special characters.
                    String donationChoicesList=item.getChoiceName().replaceAll(", ", "\n");
                    if(StringUtils.isNotEmpty(item.getInstruction())){
                        // The instruction goes on its own line after the last choice, and only
                        // when it is non-empty.
                        donationChoicesList=donationChoicesList+"\n"+item.getInstruction();
                    }
                    holder.textViewDonationChoices.setText(donationChoicesList);
                } else {
                    // Clears text that a recycled row may still hold from a previous item.
                    holder.textViewDonationChoices.setText("");
                }
            } else {
                holder.textViewDonationChoices.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public OrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        return new OrderItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_summary_item_qty, parent, false));
    }

    /**
     * The fields are package-private so that the generated binding class in the same package can
     * assign them. ButterKnife.bind fills them once per inflated row.
     */
    public static class OrderItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iconIv)
        ImageView iconIv;
        @BindView(R.id.orderQtTv)
        TextView orderQtTv;
        @BindView(R.id.amountDetailLayout)
        LinearLayout amountDetailLayout;
        @BindView(R.id.oldPriceTv)
        TextView oldPriceTv;
        @BindView(R.id.currentPriceTv)
        TextView currentPriceTv;
        @BindView(R.id.pointsTv)
        TextView pointsTv;
        @BindView(R.id.savedPriceTv)
        TextView savedPriceTv;
        @BindView(R.id.text_view_donation_choices)
        TextView textViewDonationChoices;


        public OrderItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
