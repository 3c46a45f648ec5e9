/*
 * Shows the choices of a cart entry as RecyclerView rows, each with a name, a quantity, a price
 * (with the struck-through full price when discounted), one food-type icon and plus/minus buttons.
 * onCreateViewHolder inflates a row, the holder binds its views and hides the fields this adapter
 * never fills, and onBindViewHolder fills the rest and wires the buttons. The adapter never
 * changes a quantity itself: taps are forwarded to the listener as +1 or -1 for that row's entry,
 * and the listener is left to update the cart.
 */
package ae.quavivik.smiles.mamba.cart.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.mamba.cart.ChoiceCartDetail;
import ae.quavivik.smiles.interfaces.OnCartDetailsUpdateListener;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class InlineItemDetailsAdapter extends RecyclerView.Adapter<InlineItemDetailsAdapter.CartDetailsItemViewHolder> {

    private final Context mContext;
    /**
     * Receives every plus and minus tap. Click handlers call it directly, so it must not be null.
     */
    private final OnCartDetailsUpdateListener listener;
    private List<ChoiceCartDetail> choiceCartDetails;
    private boolean isFromCartPage;
    private final boolean isVirtualRestaurant;

    public InlineItemDetailsAdapter(Context mContext, List<ChoiceCartDetail> choiceCartDetails, OnCartDetailsUpdateListener listener, boolean isVirtualRestaurant) {
        this.mContext = mContext;
        // Copied so later changes to the caller's list do not alter the rows. The ArrayList
        // constructor needs a non-null list.
        this.choiceCartDetails = new ArrayList<>(choiceCartDetails);
        this.listener = listener;
        this.isVirtualRestaurant = isVirtualRestaurant;
    }


    @Override
    public int getItemCount() {
        return choiceCartDetails == null ? 0 : choiceCartDetails.size();
    }

    public void setFromCartPage(boolean fromCartPage) {
        isFromCartPage = fromCartPage;
    }

    @Override
    public void onBindViewHolder(CartDetailsItemViewHolder holder, int position) {
        ChoiceCartDetail choiceCartDetail = choiceCartDetails.get(position);

        holder.tv_title.setText(choiceCartDetail.getChoiceName());
        holder.tv_quantity.setText(String.valueOf(choiceCartDetail.getQuantity()));

        // Takes the discount branch only when a positive discount price differs from the choice
        // price. Example: choice 20 and discount 15 shows 15.00 as the amount, with 20.00 struck
        // through beside it. A discount of 0, or of exactly 20, shows just 20.00.
        if (choiceCartDetail.getDiscountPrice() > 0 && choiceCartDetail.getDiscountPrice() != (choiceCartDetail.getChoicePrice())) {
            holder.tv_amount.setText(mContext.getString(R.string.cart_aed_amount, ValidationHelper.formatTwoDecimals(choiceCartDetail.getDiscountPrice())));
            holder.tv_actual_amount.setText(mContext.getString(R.string.cart_aed_amount, ValidationHelper.formatTwoDecimals(choiceCartDetail.getChoicePrice())));
            // ORing the flag into the current flags keeps any other paint flags the view already
            // has.
            holder.tv_actual_amount.setPaintFlags(holder.tv_actual_amount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_actual_amount.setVisibility(View.VISIBLE);
        } else {
            holder.tv_actual_amount.setVisibility(View.GONE);
            holder.tv_amount.setText(mContext.getString(R.string.cart_aed_amount, ValidationHelper.formatTwoDecimals(choiceCartDetail.getChoicePrice())));
        }

        // The min check runs first, so when min equals max and quantity sits at both, minus is
        // disabled and plus follows the max limit (a max of 0 or less sets no limit here).
        if (choiceCartDetail.getQuantity() == choiceCartDetail.getMinLimit()) {
            // Example: min 1, max 3, quantity 1 gives canAdd true, so plus stays active while
            // minus is disabled. With min 1, max 1 and quantity 1, plus is disabled as well.
            boolean canAdd = choiceCartDetail.getMaxLimit() <= 0 || choiceCartDetail.getQuantity() < choiceCartDetail.getMaxLimit();
            holder.iv_plus.setEnabled(canAdd);
            holder.iv_plus.setBackgroundResource(canAdd ? R.drawable.bg_rounded_add_or_remove : R.drawable.bg_disable_rounded_add_or_remove);
            holder.iv_plus.setImageResource(canAdd ? R.drawable.ic_plus : R.drawable.ic_plus_grey);

            holder.iv_minus.setEnabled(false);
            holder.iv_minus.setImageResource(R.drawable.ic_minus_grey);
            holder.iv_minus.setBackgroundResource(R.drawable.bg_disable_rounded_add_or_remove);
        } else if (choiceCartDetail.getQuantity() >= choiceCartDetail.getMaxLimit()) {
            holder.iv_plus.setEnabled(false);
            holder.iv_plus.setImageResource(R.drawable.ic_plus_grey);
            holder.iv_plus.setBackgroundResource(R.drawable.bg_disable_rounded_add_or_remove);

            holder.iv_minus.setEnabled(true);
            holder.iv_minus.setImageResource(R.drawable.ic_minus);
            holder.iv_minus.setBackgroundResource(R.drawable.bg_rounded_add_or_remove);
        } else {
            holder.iv_plus.setEnabled(true);
            holder.iv_minus.setEnabled(true);
            holder.iv_plus.setImageResource(R.drawable.ic_plus);
            holder.iv_minus.setImageResource(R.drawable.ic_minus);

            holder.iv_plus.setBackgroundResource(R.drawable.bg_rounded_add_or_remove);
            holder.iv_minus.setBackgroundResource(R.drawable.bg_rounded_add_or_remove);
        }

        // Reset food-type icons so a recycled holder shows only one of them
        holder.egg_image_view.setVisibility(View.GONE);
        holder.veg_image_view.setVisibility(View.GONE);
        holder.non_veg_image_view.setVisibility(View.GONE);

        // Only one icon is shown: egg outranks veg, and non-veg is the fallback when neither flag
        // is set.
        if (choiceCartDetail.isEggIncluded()) {
            holder.egg_image_view.setVisibility(View.VISIBLE);
        } else if (choiceCartDetail.isVeg()) {
            holder.veg_image_view.setVisibility(View.VISIBLE);
        } else {
            holder.non_veg_image_view.setVisibility(View.VISIBLE);
        }

        // Set on every bind so a recycled holder forwards the entry of its current position rather
        // than a previously bound one.
        holder.iv_plus.setOnClickListener(v -> listener.onItemAdded(choiceCartDetail,1,true));

        holder.iv_minus.setOnClickListener(v -> {
            // Reads the quantity at tap time from the captured entry and forwards -1 only while it
            // is above 0.
            if (choiceCartDetail.getQuantity() > 0) {
                listener.onItemRemoved(choiceCartDetail, -1,true);
            }
        });


    }

    @Override
    public CartDetailsItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so the row gets its layout params, but attachToRoot is false
        // because RecyclerView adds rows itself.
        return new CartDetailsItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_inline_cart_list_item, parent, false));
    }

    public static class CartDetailsItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_plus)
        AppCompatImageView iv_plus;
        @BindView(R.id.iv_minus)
        AppCompatImageView iv_minus;

        @BindView(R.id.veg_image_view)
        AppCompatImageView veg_image_view;
        @BindView(R.id.non_veg_image_view)
        AppCompatImageView non_veg_image_view;
        @BindView(R.id.egg_image_view)
        AppCompatImageView egg_image_view;
        @BindView(R.id.tv_title)
        AppCompatTextView tv_title;
        @BindView(R.id.tv_quantity)
        AppCompatTextView tv_quantity;
        @BindView(R.id.tv_amount)
        AppCompatTextView tv_amount;
        @BindView(R.id.tv_actual_amount)
        AppCompatTextView tv_actual_amount;
        @BindView(R.id.tv_total_amount_item)
        AppCompatTextView tv_total_amount_item;
        @BindView(R.id.tv_save_amount)
        AppCompatTextView tv_save_amount;
        @BindView(R.id.tv_ingredients)
        AppCompatTextView tv_ingredients;
        @BindView(R.id.tv_points)
        AppCompatTextView tv_points;

        @BindView(R.id.tv_cooking_instructions)
        AppCompatTextView tvCookingInstructions;


        public CartDetailsItemViewHolder(View itemView) {
            super(itemView);
            // Must run before the visibility calls below, since every bound field stays null until
            // the binding fills it.
            ButterKnife.bind(this, itemView);

            // These views are never set in onBindViewHolder, so hiding them once here keeps them
            // hidden for every row the holder is reused for.
            tv_ingredients.setVisibility(View.GONE);
            tv_points.setVisibility(View.GONE);
            tv_save_amount.setVisibility(View.GONE);
            tv_total_amount_item.setVisibility(View.GONE);

            tvCookingInstructions.setVisibility(View.GONE);
        }
    }
}
