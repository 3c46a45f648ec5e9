/*
 * Shows the cart entries that are available as editable rows, one per ChoiceCartDetail, with
 * price, discount, points, savings, line total, ingredients, cooking instructions and a diet icon.
 * The caller's list is copied once in the constructor. onCreateViewHolder inflates a row and its
 * holder, and onBindViewHolder fills it for one position and wires the plus and minus buttons.
 * Those buttons never change data here; they report the requested new quantity to
 * OnCartDetailsUpdateListener. Entries that are not available stay in the list but are collapsed
 * to zero size, so positions match the full list.
 */
package ae.quavivik.smiles.mamba.cart.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.mamba.cart.ChoiceCartDetail;
import ae.quavivik.smiles.interfaces.OnCartDetailsUpdateListener;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CartDetailsItemAdapter extends RecyclerView.Adapter<CartDetailsItemAdapter.CartDetailsItemViewHolder> {

    private final Context mContext;
    private List<ChoiceCartDetail> choiceCartDetails;
    private final OnCartDetailsUpdateListener listener;
    /**
     * When true, the per-line total label is always hidden, whatever the quantity.
     */
    private final boolean isVirtualRestaurant;
    /**
     * Read inside the minus click handler at click time, so a later setFromCartPage call also
     * affects rows that are already bound. It is false until set.
     */
    private boolean isFromCartPage;
    /**
     * When true, every row is greyed out and both quantity buttons are disabled, overriding all
     * limit checks. Only the constructor assigns it.
     */
    private boolean disableEditing;

    public CartDetailsItemAdapter(Context context, List<ChoiceCartDetail> details, OnCartDetailsUpdateListener listener, boolean isVirtualRestaurant, boolean disableEditing) {
        this.mContext = context;
        // Copies the caller's list, so later additions or removals on that list do not reach this
        // adapter. A null list throws NullPointerException here.
        this.choiceCartDetails = new ArrayList<>(details);
        this.listener = listener;
        this.isVirtualRestaurant = isVirtualRestaurant;
        this.disableEditing = disableEditing;
    }

    /**
     * Disables the text views as well as both buttons and swaps in the grey icons.
     * enablePlusMinusButtons touches only the buttons, so the text views are not re-enabled by
     * this adapter.
     */
    private void disableAllItems(CartDetailsItemViewHolder holder) {
        holder.tv_title.setEnabled(false);
        holder.tv_quantity.setEnabled(false);
        holder.tv_amount.setEnabled(false);
        holder.tv_actual_amount.setEnabled(false);
        holder.tv_points.setEnabled(false);
        holder.tv_save_amount.setEnabled(false);
        holder.tv_total_amount_item.setEnabled(false);
        holder.tv_ingredients.setEnabled(false);
        holder.tvCookingInstructions.setEnabled(false);
        holder.iv_plus.setEnabled(false);
        holder.iv_plus.setImageResource(R.drawable.ic_plus_grey);
        holder.iv_minus.setEnabled(false);
        holder.iv_minus.setImageResource(R.drawable.ic_minus_grey);
    }

    /**
     * Used both when no maximum limit applies and when the quantity lies strictly between the
     * limits.
     */
    private void enablePlusMinusButtons(ImageView btnPlus, ImageView btnMinus) {
        btnPlus.setEnabled(true);
        btnMinus.setEnabled(true);
        btnPlus.setImageResource(R.drawable.ic_plus);
        btnMinus.setImageResource(R.drawable.ic_minus);
    }

    @Override
    public int getItemCount() {
        return choiceCartDetails == null ? 0 : choiceCartDetails.size();
    }

    public void setFromCartPage(boolean fromCartPage) {
        isFromCartPage = fromCartPage;
    }

    @Override
    public void onBindViewHolder(@NonNull CartDetailsItemViewHolder holder, int position) {
        final ChoiceCartDetail detail = choiceCartDetails.get(position);
        // holder.itemView here is the bound ConstraintLayout field, which hides
        // RecyclerView.ViewHolder.itemView. Unavailable entries get GONE plus zero-size layout
        // params, so they take no space while getItemCount still counts them. Both branches must
        // set visibility and size every time because holders are recycled between available and
        // unavailable entries.
        if (detail.isAvailable()) {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        } else {
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }

        holder.tv_title.setText(detail.getChoiceName());
        holder.tv_quantity.setText(String.valueOf(detail.getQuantity()));

        // Showing discount amount price and actual amount price
        if (detail.getDiscountPrice() > 0 && detail.getDiscountPrice() != detail.getChoicePrice()) {
            // Discounted branch, taken only when the discount is positive and differs from the
            // choice price. Example: discount 8.5 and choice price 10 give a main amount of 8.50
            // and a struck-through 10.00. A discount of 0, or a discount of 10 against a price of
            // 10, takes the else branch and shows only 10.00.
            holder.tv_amount.setText(mContext.getString(R.string.cart_aed_amount, ValidationHelper.formatTwoDecimals(Double.valueOf(detail.getDiscountPrice()))));
            holder.tv_actual_amount.setText(mContext.getString(R.string.cart_aed_amount, ValidationHelper.formatTwoDecimals(Double.valueOf(detail.getChoicePrice()))));
            // OR-ing keeps the view's other paint flags. The else branch does not clear the flag;
            // it hides the label instead.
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
        // Savings of zero or less hide the label. The text is still formatted first.
        holder.tv_save_amount.setVisibility(detail.getSaveAmount() > 0 ? View.VISIBLE : View.GONE);

        holder.tv_total_amount_item.setText(mContext.getString(R.string.cart_aed_amount, ValidationHelper.formatTwoDecimals(Double.valueOf(detail.getTotalActualPrice()))));
        // The line total shows only for a quantity of 2 or more, and only when the restaurant is
        // not virtual.
        holder.tv_total_amount_item.setVisibility(detail.getQuantity() > 1 && !isVirtualRestaurant ? View.VISIBLE : View.GONE);

        // Any non-null value is shown, including an empty string.
        if (detail.getChoiceIdsValue() != null) {
            holder.tv_ingredients.setText(detail.getChoiceIdsValue());
            holder.tv_ingredients.setVisibility(View.VISIBLE);
        } else
            holder.tv_ingredients.setVisibility(View.GONE);

        // StringUtils.isBlank is true for null, empty and whitespace-only text, so whitespace-only
        // instructions are hidden as well.
        if (TextUtils.isEmpty(detail.getCookingInstruction()) || StringUtils.isBlank(detail.getCookingInstruction()))
            holder.tvCookingInstructions.setVisibility(View.GONE);
        else {
            holder.tvCookingInstructions.setVisibility(View.VISIBLE);
            holder.tvCookingInstructions.setText(detail.getCookingInstruction());
        }

        // Enable or disable plus and minus buttons
        if (disableEditing) {
            // Read-only mode wins over every limit check below.
            disableAllItems(holder);
        } else if (detail.getMaxLimit() > 0) {
            // Limits apply only when maxLimit is positive. Example with min 1 and max 3: quantity
            // 1 takes this branch, with plus on and minus off. Quantity 3 disables plus and keeps
            // minus, and quantity 2 enables both. If min equals max, canAdd is false and both
            // buttons end up disabled.
            if (detail.getQuantity() == detail.getMinLimit()) {
                boolean canAdd = detail.getQuantity() < detail.getMaxLimit();
                holder.iv_plus.setEnabled(canAdd);
                holder.iv_plus.setImageResource(canAdd ? R.drawable.ic_plus : R.drawable.ic_plus_grey);
                holder.iv_minus.setEnabled(false);
                holder.iv_minus.setImageResource(R.drawable.ic_minus_grey);
            } else if (detail.getQuantity() >= detail.getMaxLimit()) {
                holder.iv_plus.setEnabled(false);
                holder.iv_plus.setImageResource(R.drawable.ic_plus_grey);
                holder.iv_minus.setEnabled(true);
                holder.iv_minus.setImageResource(R.drawable.ic_minus);
            } else {
                enablePlusMinusButtons(holder.iv_plus, holder.iv_minus);
            }
        } else {
            // A maxLimit of 0 or less means there is no cap, so both buttons stay active, even at
            // quantity 0.
            enablePlusMinusButtons(holder.iv_plus, holder.iv_minus);
        }

        // Add veg, non veg or egg icon
        holder.egg_image_view.setVisibility(View.GONE);
        holder.veg_image_view.setVisibility(View.GONE);
        holder.non_veg_image_view.setVisibility(View.GONE);
        // The three resets above are needed because a recycled holder may still show another
        // entry's icon. Egg is checked first, so an entry that is both veg and egg shows only the
        // egg icon; everything else gets the non-veg icon.
        if (detail.isEggIncluded()) {
            holder.egg_image_view.setVisibility(View.VISIBLE);
        } else if (detail.isVeg()) {
            holder.veg_image_view.setVisibility(View.VISIBLE);
        } else {
            holder.non_veg_image_view.setVisibility(View.VISIBLE);
        }

        // The quantity is read at click time from the detail captured when this row was bound. The
        // listener receives the requested value, for example 3 when the quantity is 2.
        holder.iv_plus.setOnClickListener(v -> listener.onItemAdded(detail, detail.getQuantity() + 1, false));
        holder.iv_minus.setOnClickListener(v -> {
            // On the cart page, pressing minus on the only entry at quantity 1 calls
            // onLastItemRemoved instead of reducing the quantity to 0. The size check counts every
            // entry in the list, including collapsed unavailable ones. At quantity 0 a press does
            // nothing.
            if (isFromCartPage && choiceCartDetails.size() == 1 && detail.getQuantity() == 1)
                listener.onLastItemRemoved(detail);
            else if (detail.getQuantity() > 0)
                listener.onItemRemoved(detail, detail.getQuantity() - 1, false);
        });

        // Both branches set visibility explicitly so a recycled row never keeps the previous
        // entry's state.
        if (detail.isBucketDiscountExcluded()) {
            holder.tvNotApplicablePromo.setVisibility(View.VISIBLE);
        } else {
            holder.tvNotApplicablePromo.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public CartDetailsItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the root layout's params are resolved against it.
        return new CartDetailsItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_cart_list_item, parent, false));
    }

    /**
     * The itemView declared here hides the inherited ViewHolder.itemView. Code that sees this
     * holder type therefore gets the ConstraintLayout with id cart_avail_items_layout.
     */
    public static class CartDetailsItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cart_avail_items_layout)
        ConstraintLayout itemView;
        @BindView(R.id.tv_title)
        AppCompatTextView tv_title;
        @BindView(R.id.tv_quantity)
        AppCompatTextView tv_quantity;
        @BindView(R.id.tv_amount)
        AppCompatTextView tv_amount;
        @BindView(R.id.tv_actual_amount)
        AppCompatTextView tv_actual_amount;
        @BindView(R.id.tv_points)
        AppCompatTextView tv_points;
        @BindView(R.id.tv_save_amount)
        AppCompatTextView tv_save_amount;
        @BindView(R.id.tv_total_amount_item)
        AppCompatTextView tv_total_amount_item;
        @BindView(R.id.tv_ingredients)
        AppCompatTextView tv_ingredients;
        @BindView(R.id.iv_plus)
        AppCompatImageView iv_plus;
        @BindView(R.id.iv_minus)
        AppCompatImageView iv_minus;
        @BindView(R.id.veg_image_view)
        AppCompatImageView veg_image_view;
        @BindView(R.id.tv_cooking_instructions)
        AppCompatTextView tvCookingInstructions;
        @BindView(R.id.tv_not_applicable_promo)
        AppCompatTextView tvNotApplicablePromo;
        @BindView(R.id.non_veg_image_view)
        AppCompatImageView non_veg_image_view;
        @BindView(R.id.egg_image_view)
        AppCompatImageView egg_image_view;

        public CartDetailsItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind runs the matching binding class, which fills every annotated field.
            // Any id missing from the inflated row makes construction throw.
            ButterKnife.bind(this, itemView);
        }
    }
}
