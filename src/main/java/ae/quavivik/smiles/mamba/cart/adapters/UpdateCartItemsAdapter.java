/*
 * Shows each ChoiceCartDetail of a cart as one row with its name, quantity, prices, savings,
 * points, ingredient line and one egg, veg or non-veg icon. The plus and minus icons change the
 * quantity in place. onCreateViewHolder inflates row_cart_list_item and the holder binds its
 * views, then onBindViewHolder fills them from the list entry at that position. The buttons edit
 * the list passed to the constructor. After every tap the whole list goes to the listener's
 * onChoicesUpdated, and every row is redrawn.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class UpdateCartItemsAdapter extends RecyclerView.Adapter<UpdateCartItemsAdapter.UpdateCartItemsViewHolder> {

    /**
     * Holder for one row. ButterKnife.bind fills the annotated fields from itemView when the
     * holder is created, so the views are ready before onBindViewHolder runs.
     */
    public static class UpdateCartItemsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_minus)
        AppCompatImageView iv_plus, iv_minus;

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

        public UpdateCartItemsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Backing list, shared with the listener on every quantity change. getItemCount treats a null
     * list as empty.
     */
    private List<ChoiceCartDetail> choiceCartDetails;
    /**
     * Used to resolve the formatted string resources while binding rows.
     */
    private Context mContext;
    /**
     * Called after every plus or minus tap with the whole list.
     */
    private OnCartDetailsUpdateListener listener;

    public UpdateCartItemsAdapter(Context mContext, List<ChoiceCartDetail> choiceCartDetails, OnCartDetailsUpdateListener listener) {
        this.mContext = mContext;
        this.choiceCartDetails = choiceCartDetails;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return choiceCartDetails == null ? 0 : choiceCartDetails.size();
    }

    @Override
    public void onBindViewHolder(@NonNull UpdateCartItemsViewHolder updateCartItemsViewHolder, int i) {
        ChoiceCartDetail choiceCartDetail = choiceCartDetails.get(i);

        updateCartItemsViewHolder.tv_title.setText(choiceCartDetail.getChoiceName());
        updateCartItemsViewHolder.tv_quantity.setText(String.valueOf(choiceCartDetail.getQuantity()));
        // The price is first formatted to two decimals, then placed into the cart_aed_amount
        // string resource.
        updateCartItemsViewHolder.tv_amount.setText(mContext.getString(R.string.cart_aed_amount, ValidationHelper.formatTwoDecimals(choiceCartDetail.getChoicePrice())));

        updateCartItemsViewHolder.tv_actual_amount.setText(mContext.getString(R.string.cart_aed_amount, ValidationHelper.formatTwoDecimals(choiceCartDetail.getActualChoicePrice())));
        // The strike-through flag is ORed onto the existing paint flags, so other flags are kept.
        // Setting it on every bind has no further effect.
        updateCartItemsViewHolder.tv_actual_amount.setPaintFlags(updateCartItemsViewHolder.tv_actual_amount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The struck-through price appears only for a real discount. An actual price of 20.00
        // against a price of 15.00 shows it. Actual 15.00 against 15.00 hides it, and so does an
        // actual price of 0.
        updateCartItemsViewHolder.tv_actual_amount.setVisibility(choiceCartDetail.getActualChoicePrice() > 0 && choiceCartDetail.getActualChoicePrice() != choiceCartDetail.getChoicePrice() ? VISIBLE : GONE);

        updateCartItemsViewHolder.tv_points.setText(mContext.getString(R.string.or_data_points, String.valueOf(choiceCartDetail.getActualChoicePoints())));
        // Points show only when they exceed 0, so 0 hides this line.
        updateCartItemsViewHolder.tv_points.setVisibility(choiceCartDetail.getActualChoicePoints() > 0 ? VISIBLE : GONE);

        updateCartItemsViewHolder.tv_save_amount.setText(mContext.getString(R.string.cart_you_save_aed_amount, ValidationHelper.formatTwoDecimals(choiceCartDetail.getSaveAmount())));
        // A save amount of 0 or less hides the savings line.
        updateCartItemsViewHolder.tv_save_amount.setVisibility(choiceCartDetail.getSaveAmount() > 0 ? VISIBLE : GONE);

        // The row total is the actual price times the quantity. For example, 12.50 × 3 gives
        // 37.50.
        updateCartItemsViewHolder.tv_total_amount_item.setText(mContext.getString(R.string.cart_aed_amount, ValidationHelper.formatTwoDecimals(choiceCartDetail.getActualChoicePrice() * choiceCartDetail.getQuantity())));
        // The total appears only when more than one unit is in the cart.
        updateCartItemsViewHolder.tv_total_amount_item.setVisibility(choiceCartDetail.getQuantity() > 1 ? VISIBLE : GONE);

        // Only a null choices line hides the ingredients row. A non-null empty line still shows
        // the row, with no text.
        if (choiceCartDetail.getChoicesLine() != null) {
            updateCartItemsViewHolder.tv_ingredients.setText(choiceCartDetail.getChoicesLine());
            updateCartItemsViewHolder.tv_ingredients.setVisibility(VISIBLE);
        } else
            updateCartItemsViewHolder.tv_ingredients.setVisibility(GONE);


        // Reset recycled indicator icons so only one is shown
        updateCartItemsViewHolder.egg_image_view.setVisibility(GONE);
        updateCartItemsViewHolder.veg_image_view.setVisibility(GONE);
        updateCartItemsViewHolder.non_veg_image_view.setVisibility(GONE);
        // Egg wins over veg, and an item that is neither egg nor veg gets the non-veg icon, so
        // exactly one icon is visible.
        if (choiceCartDetail.isEggIncluded()) {
            updateCartItemsViewHolder.egg_image_view.setVisibility(VISIBLE);
        } else if (choiceCartDetail.isVeg()) {
            updateCartItemsViewHolder.veg_image_view.setVisibility(VISIBLE);
        } else {
            updateCartItemsViewHolder.non_veg_image_view.setVisibility(VISIBLE);
        }

        // The listener keeps the position i and the item from this bind. The quantity text updates
        // at once, then notifyDataSetChanged rebinds every row from the list, which also refreshes
        // the totals and visibility.
        updateCartItemsViewHolder.iv_plus.setOnClickListener(view -> {
            choiceCartDetails.get(i).setQuantity(choiceCartDetail.getQuantity() + 1);
            updateCartItemsViewHolder.tv_quantity.setText(String.valueOf(choiceCartDetail.getQuantity()));
            listener.onChoicesUpdated(choiceCartDetails);
            notifyDataSetChanged();
        });

        updateCartItemsViewHolder.iv_minus.setOnClickListener(view -> {
            // Quantity never goes below 0. A tap at 0 changes nothing but still notifies the
            // listener and redraws, so 1 becomes 0 and then stays 0.
            if (choiceCartDetail.getQuantity() > 0) {
                choiceCartDetails.get(i).setQuantity(choiceCartDetail.getQuantity() - 1);
                updateCartItemsViewHolder.tv_quantity.setText(String.valueOf(choiceCartDetail.getQuantity()));
            }
            listener.onChoicesUpdated(choiceCartDetails);
            notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public UpdateCartItemsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new UpdateCartItemsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_cart_list_item, viewGroup, false));
    }
}
