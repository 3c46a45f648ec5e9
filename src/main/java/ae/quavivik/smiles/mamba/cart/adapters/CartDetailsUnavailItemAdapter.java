/*
 * Shows the cart entries that are not available as read-only rows, with a struck-through name,
 * price, points, savings and ingredients, and no quantity controls or listener. It copies the same
 * kind of detail list as CartDetailsItemAdapter but uses the opposite availability test,
 * collapsing available entries. That lets the two adapters share one list, each showing its own
 * half. Holders are created in onCreateViewHolder, get their views through ButterKnife, and are
 * filled in onBindViewHolder.
 */
package ae.quavivik.smiles.mamba.cart.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.mamba.cart.ChoiceCartDetail;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class CartDetailsUnavailItemAdapter extends RecyclerView.Adapter<CartDetailsUnavailItemAdapter.CartDetailsItemViewHolder> {

    private final Context mContext;
    private List<ChoiceCartDetail> choiceCartDetails;

    public CartDetailsUnavailItemAdapter(Context context, List<ChoiceCartDetail> details) {
        this.mContext = context;
        // Copies the list, so later changes to the caller's list are not seen here. A null list
        // throws at this point.
        this.choiceCartDetails = new ArrayList<>(details);
    }

    @Override
    public int getItemCount() {
        return choiceCartDetails == null ? 0 : choiceCartDetails.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CartDetailsItemViewHolder holder, int position) {
        final ChoiceCartDetail detail = choiceCartDetails.get(position);
        // Available entries are collapsed to zero size but are still counted by getItemCount, so a
        // position is always an index into the full list. Both branches reset visibility and size
        // because holders are recycled.
        if (!detail.isAvailable()) {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        } else {
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }

        holder.tv_title.setText(detail.getChoiceName());
        // Every title in this list gets the strike-through. OR-ing keeps the view's other paint
        // flags, and the flag is never cleared.
        holder.tv_title.setPaintFlags(holder.tv_title.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Showing discount amount price and actual amount price
        if (detail.getDiscountPrice() > 0 && detail.getDiscountPrice() != detail.getChoicePrice()) {
            // Same rule as the available-item list: a positive discount that differs from the
            // choice price becomes the main amount, with the choice price struck through beside
            // it. Otherwise only the choice price appears.
            holder.tv_amount.setText(mContext.getString(R.string.cart_aed_amount, ValidationHelper.formatTwoDecimals(Double.valueOf(detail.getDiscountPrice()))));
            holder.tv_actual_amount.setText(mContext.getString(R.string.cart_aed_amount, ValidationHelper.formatTwoDecimals(Double.valueOf(detail.getChoicePrice()))));
            holder.tv_actual_amount.setPaintFlags(holder.tv_actual_amount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_actual_amount.setVisibility(View.VISIBLE);
        } else {
            holder.tv_actual_amount.setVisibility(View.GONE);
            holder.tv_amount.setText(mContext.getString(R.string.cart_aed_amount, ValidationHelper.formatTwoDecimals(Double.valueOf(detail.getChoicePrice()))));
        }

        holder.tv_points.setText(mContext.getString(R.string.or_data_points, String.valueOf(detail.getActualChoicePoints())));
        // A value of 0 hides the points label.
        holder.tv_points.setVisibility(detail.getActualChoicePoints() > 0 ? View.VISIBLE : View.GONE);

        holder.tv_save_amount.setText(mContext.getString(R.string.cart_save_aed_amount, ValidationHelper.formatTwoDecimals(Double.valueOf(detail.getSaveAmount()))));
        // Savings of zero or less hide the label.
        holder.tv_save_amount.setVisibility(detail.getSaveAmount() > 0 ? View.VISIBLE : View.GONE);

        // Shown for any non-null value, empty text included.
        if (detail.getChoiceIdsValue() != null) {
            holder.tv_ingredients.setText(detail.getChoiceIdsValue());
            holder.tv_ingredients.setVisibility(View.VISIBLE);
        } else
            holder.tv_ingredients.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public CartDetailsItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the unavailable-row layout without attaching it; RecyclerView attaches the row
        // itself.
        return new CartDetailsItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_cart_unavail_list_item, parent, false));
    }

    public static class CartDetailsItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * This itemView hides ViewHolder.itemView, so holder.itemView in onBindViewHolder is this
         * bound ConstraintLayout.
         */
        @BindView(R.id.cart_unavail_items_layout)
        ConstraintLayout itemView;
        @BindView(R.id.tv_title)
        AppCompatTextView tv_title;
        @BindView(R.id.tv_amount)
        AppCompatTextView tv_amount;
        @BindView(R.id.tv_actual_amount)
        AppCompatTextView tv_actual_amount;
        @BindView(R.id.tv_points)
        AppCompatTextView tv_points;
        @BindView(R.id.tv_save_amount)
        AppCompatTextView tv_save_amount;
        @BindView(R.id.tv_ingredients)
        AppCompatTextView tv_ingredients;
        @BindView(R.id.veg_image_view)
        AppCompatImageView veg_image_view;

        public CartDetailsItemViewHolder(View itemView) {
            super(itemView);
            // Runs the matching binding class. Any id absent from the inflated layout makes this
            // constructor throw.
            ButterKnife.bind(this, itemView);
        }
    }
}
