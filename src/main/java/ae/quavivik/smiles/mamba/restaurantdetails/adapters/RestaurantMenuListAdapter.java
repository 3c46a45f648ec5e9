/*
 * Shows a restaurant's menu as one scrolling list that mixes category header rows with food item
 * rows, and lets the user change each item's cart quantity. getItemViewType maps each list entry
 * to a row kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in
 * prices, badges, diet icon and availability. The cart buttons change the quantity stored on the
 * model itself and report changes to the OnCartUpdateListener given at construction. Image taps go
 * to an optional MenuImageClickedListener. setData replaces the whole list.
 */
package ae.quavivik.smiles.mamba.restaurantdetails.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.mamba.RestaurantMenuModel;
import ae.quavivik.smiles.customviews.ReadMoreTextView;
import ae.quavivik.smiles.interfaces.MenuImageClickedListener;
import ae.quavivik.smiles.interfaces.OnCartUpdateListener;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

public class RestaurantMenuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * String entries become header rows and RestaurantMenuModel entries become item rows. An entry
     * of any other type gets the header view type and then fails the String cast in
     * onBindViewHolder.
     */
    private final List menu = new ArrayList<>();
    private final String menuCategoryName;
    private final Context mContext;
    private MenuImageClickedListener imgClickListener;
    private final OnCartUpdateListener listener;
    /**
     * Holds the time of the last accepted plus click, in elapsedRealtime milliseconds. It is
     * shared by every row, so the one-second guard spans the whole list.
     */
    private long mLastClickTime = 0;

    /**
     * The entries are copied into the adapter's own list, so later adds or removals on the
     * caller's list are not seen here. The model objects are shared, so quantity changes made here
     * are visible to the caller.
     */
    public RestaurantMenuListAdapter(final List restaurantMenu, final String menuCat, final Context context, final OnCartUpdateListener listener) {
        menu.addAll(restaurantMenu);
        mContext = context;
        menuCategoryName = menuCat;
        this.listener = listener;
    }

    /**
     * Returns true to reject a click that comes within one second of the last accepted one; only
     * accepted clicks move the timestamp. Example: with 5000 ms stored, a click at 5600 gives 600
     * < 1000 and is rejected, leaving 5000; a click at 6100 gives 1100, is accepted and stores
     * 6100.
     */
    private boolean preventMultiClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    @Override
    public int getItemCount() {
        return menu == null ? 0 : menu.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // An item with an image, or any BOGO item, gets type 0. An item without an image that is
        // not BOGO gets type 1. Any other entry gets type 3 and is treated as a header.
        if (menu.get(position) instanceof RestaurantMenuModel) {
            if (((RestaurantMenuModel) menu.get(position)).isImageNotAvailable() && !((RestaurantMenuModel) menu.get(position)).isBogo()) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 3;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Item rows are recycled, so most states below are set in both directions rather than only
        // when their condition holds.
        if (holder instanceof RestaurantMenuViewHolder) {
            final RestaurantMenuModel restaurantMenuModel = (RestaurantMenuModel) menu.get(position);
            final RestaurantMenuListAdapter.RestaurantMenuViewHolder viewHolder = (RestaurantMenuListAdapter.RestaurantMenuViewHolder) holder;

            final AppCompatImageView restaurantMenuItemImage = viewHolder.restaurantMenuItemImage;

            // The image view is optional in the binding. Rows whose layout lacks it skip the image
            // load, the click handlers and the enlarged-flag reset.
            if (restaurantMenuItemImage != null) {

                ImageUtil.loadFoodImage(mContext, restaurantMenuModel.getImageUrl(), viewHolder.restaurantMenuItemImage, new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        try {
                            // On failure the placeholder drawable is set directly. Any exception
                            // or error from doing so is printed and swallowed, so a failed image
                            // cannot stop the bind.
                            viewHolder.restaurantMenuItemImage.setImageResource(R.drawable.placeholder_resturant_2);
                        } catch (Exception | Error exception) {
                            exception.printStackTrace();
                        }
                        // Returning false in both callbacks lets Glide go on with its normal
                        // handling of the target instead of treating the event as consumed.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });

                // Both the whole row and the image report the item's image URL. The listener field
                // is read at click time, so a listener set after binding still takes effect.
                viewHolder.rootView.setOnClickListener(v -> {
                    if (imgClickListener != null) {
                        imgClickListener.onMenuImageClicked(restaurantMenuModel.getImageUrl());
                    }
                });

                viewHolder.restaurantMenuItemImage.setOnClickListener(v -> {
                    if (imgClickListener != null) {
                        imgClickListener.onMenuImageClicked(restaurantMenuModel.getImageUrl());
                    }
                });
                // The flag is reset on every bind of a row with an image, so the model starts out
                // not enlarged each time it is shown.
                restaurantMenuModel.setImageEnlarged(false);
            }

            // A rating of zero or below hides the rating label.
            if(restaurantMenuModel.getItemRating() > 0)
            {
                viewHolder.tvItemRating.setText(String.valueOf(restaurantMenuModel.getItemRating()));
                viewHolder.tvItemRating.setVisibility(View.VISIBLE);
            }
            else
            {
                viewHolder.tvItemRating.setVisibility(View.GONE);
            }
            if (viewHolder.textViewBogo != null)
                viewHolder.textViewBogo.setVisibility(restaurantMenuModel.isBogo() ? View.VISIBLE : View.GONE);
            viewHolder.restaurantMenuItemName.setText(restaurantMenuModel.getItemName());
            if (TextUtils.isEmpty(restaurantMenuModel.getCuisines())) {
                // INVISIBLE rather than GONE keeps the category line's space, so the row layout
                // does not shift when cuisines are missing.
                viewHolder.restaurantMenuItemCategory.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.restaurantMenuItemCategory.setVisibility(View.VISIBLE);
                viewHolder.restaurantMenuItemCategory.setText(mContext.getString(R.string.in_placeholder, restaurantMenuModel.getCuisines()));
            }

            // set background color
            viewHolder.rootView.setBackgroundColor(restaurantMenuModel.isExclusiveItem() ? ContextCompat.getColor(mContext, R.color.bg_special_item) : ContextCompat.getColor(mContext, R.color.white));

            // set save tip
            viewHolder.saveAmount.setBackgroundResource(restaurantMenuModel.isExclusiveItem() ? R.drawable.tip_rounded_orange : R.drawable.button_rounded_white);
            // Exclusive items get white text and x_8/x_4 padding on the saving tip. Other items
            // get explicit zero padding, so a recycled exclusive row does not keep its padding.
            viewHolder.saveAmount.setTextColor(restaurantMenuModel.isExclusiveItem() ? ContextCompat.getColor(mContext, R.color.white) : ContextCompat.getColor(mContext, R.color.bg_save_special_item));
            if (restaurantMenuModel.isExclusiveItem()) {
                viewHolder.saveAmount.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.x_8),
                        mContext.getResources().getDimensionPixelSize(R.dimen.x_4),
                        mContext.getResources().getDimensionPixelSize(R.dimen.x_8),
                        mContext.getResources().getDimensionPixelSize(R.dimen.x_4));
            } else {
                viewHolder.saveAmount.setPadding(0, 0, 0, 0);
            }

            // set margin
            viewHolder.topWhiteMargin.setVisibility(restaurantMenuModel.isExclusiveItem() ? View.GONE : View.VISIBLE);
            // Exclusive rows drop both white margins, letting their tinted background run edge to
            // edge; other rows show them.
            viewHolder.bottomWhiteMargin.setVisibility(restaurantMenuModel.isExclusiveItem() ? View.GONE : View.VISIBLE);

            // set exclusive items description
            viewHolder.rlExclusiveItemDesc.setVisibility(restaurantMenuModel.isExclusiveItem() ? View.VISIBLE : View.GONE);
            viewHolder.tvExclusiveItemDesc.setText(restaurantMenuModel.getExclusiveItemDescription());

            viewHolder.actualPrice.setText(mContext.getString(R.string.aed_amount, ValidationHelper.getDecimalIntValue(restaurantMenuModel.getDiscountPrice())));
            viewHolder.actualPoints.setText(mContext.getString(R.string.or_data_points, String.valueOf(restaurantMenuModel.getDiscountPoints())));
            viewHolder.oldPrice.setText(mContext.getString(R.string.aed_amount, ValidationHelper.getDecimalIntValue(restaurantMenuModel.getActualPrice())));
            // OR-ing adds strike-through while keeping the paint flags already set on the view.
            viewHolder.oldPrice.setPaintFlags(viewHolder.oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.groupOldprice.setVisibility(restaurantMenuModel.getActualPrice() > 0 ? View.VISIBLE : View.GONE);
            // The saving is the actual price minus the discount price; for an actual price of 30
            // and a discount price of 22, the value 8 is formatted. The old price and the saving
            // appear only when the actual price is above zero.
            viewHolder.saveAmount.setText(mContext.getString(R.string.save_aed_placeholder, ValidationHelper.getDecimalIntValue(restaurantMenuModel.getActualPrice() - restaurantMenuModel.getDiscountPrice())));
            viewHolder.saveAmount.setVisibility(restaurantMenuModel.getActualPrice() > 0 ? View.VISIBLE : View.GONE);

            // Egg takes precedence over veg, so an item flagged as both shows the egg icon.
            if (restaurantMenuModel.isEggIncluded()) {
                viewHolder.vegImage.setImageResource(R.drawable.ic_egg);
            } else if (restaurantMenuModel.isVeg()) {
                viewHolder.vegImage.setImageResource(R.drawable.ic_veg);

            } else {
                viewHolder.vegImage.setImageResource(R.drawable.ic_non_veg);
            }
            //Disable plus selection when max condition reaches
            if (SharedPreferencesManager.getInstance().isRamadanFlag()) {
                // This is reached only when the preference flag is set, and a max limit of 0 means
                // no limit. When the flag is off, the plus button keeps whatever background and
                // enabled state it had before.
                if (restaurantMenuModel.getMaxLimit() != 0 && restaurantMenuModel.getCartQuantity() >= restaurantMenuModel.getMaxLimit()) {
                    viewHolder.ivPlus.setBackgroundResource(R.drawable.bg_disable_rounded_add_or_remove);
                    viewHolder.ivPlus.setEnabled(false);
                } else {
                    viewHolder.ivPlus.setBackgroundResource(R.drawable.bg_rounded_add_or_remove);
                    viewHolder.ivPlus.setEnabled(true);
                }
            }

            if (restaurantMenuModel.getCartQuantity() > 0) {
                viewHolder.showQuantity(true);
                viewHolder.tvQuantity.setText(String.valueOf(restaurantMenuModel.getCartQuantity()));
                if (viewHolder.ivPlus != null) {
                    // The plus handler reads the model at click time. With max limit 3 and
                    // quantity 2 it sets 3 and reports 3; a further click finds 3 + 1 > 3 and does
                    // nothing. A click rejected by the one-second guard changes nothing.
                    viewHolder.ivPlus.setOnClickListener(view -> {
                        if (preventMultiClick()) return;
                        if (restaurantMenuModel.getMaxLimit() != 0 && restaurantMenuModel.getCartQuantity() + 1 > restaurantMenuModel.getMaxLimit())
                            return;
                        restaurantMenuModel.setCartQuantity(restaurantMenuModel.getCartQuantity() + 1);
                        listener.onItemAdded(restaurantMenuModel, restaurantMenuModel.getCartQuantity());
                    });
                }

                if (viewHolder.ivMinus != null) {
                    // The quantity never drops below zero, but the listener is told of every press
                    // along with the resulting count. Going from 1 gives 0, and a press at 0
                    // reports 0 again.
                    viewHolder.ivMinus.setOnClickListener(view -> {
                        if (restaurantMenuModel.getCartQuantity() > 0) {
                            restaurantMenuModel.setCartQuantity(restaurantMenuModel.getCartQuantity() - 1);
                        }
                        listener.onItemRemoved(restaurantMenuModel, restaurantMenuModel.getCartQuantity());
                    });
                }
            } else {
                viewHolder.showQuantity(false);
                viewHolder.tvAdd.setOnClickListener(v -> {
                    // Here the listener decides first and receives the count before the increase.
                    // Only when it returns true is the quantity raised and the quantity text
                    // refreshed.
                    if (listener.onItemAdded(restaurantMenuModel, restaurantMenuModel.getCartQuantity())) {
                        restaurantMenuModel.setCartQuantity(restaurantMenuModel.getCartQuantity() + 1);
                        viewHolder.tvQuantity.setText(String.valueOf(restaurantMenuModel.getCartQuantity()));
                    }
                });
            }

            viewHolder.textViewSpicy.setVisibility(restaurantMenuModel.isSpicy() ? View.VISIBLE : View.GONE);

            // This block runs last, so its state wins. An available item gets full opacity and a
            // working add button or stepper from showQuantity. An unavailable item gets the
            // out-of-stock label, a disabled add button and half opacity, overriding the earlier
            // showQuantity call.
            if (restaurantMenuModel.isItemAvailable()) {

                viewHolder.textViewSpicy.setVisibility(
                        restaurantMenuModel.isSpicy() ? View.VISIBLE : View.GONE);
                viewHolder.textviewOutOfStock.setVisibility(View.GONE);
                if (TextUtils.isEmpty(restaurantMenuModel.getItemDescription())) {
                    viewHolder.expandableTextView.setVisibility(View.GONE);
                } else {
                    viewHolder.expandableTextView.setVisibility(View.VISIBLE);
                    viewHolder.expandableTextView.setText(restaurantMenuModel.getItemDescription(), TextView.BufferType.NORMAL);
                }
                viewHolder.showQuantity(restaurantMenuModel.getCartQuantity() > 0);
            } else {
                viewHolder.expandableTextView.setVisibility(View.GONE);
                viewHolder.textViewSpicy.setVisibility(View.GONE);
                viewHolder.textviewOutOfStock.setVisibility(View.VISIBLE);
                viewHolder.disableAdd();
            }

        } else if (holder instanceof MenuHeaderViewHolder) {
            // Header entries are bound as plain strings, which become the header text.
            String menuCategory = (String) menu.get(position);
            ((MenuHeaderViewHolder) holder).headerTextView.setText(menuCategory);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 3 gets the header layout. Type 0 gets the item layout with an image, and any other
        // type, including 1, gets the no-image item layout.
        if (viewType == 3) {
            return new MenuHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu_list_header, parent, false));
        } else {
            return new RestaurantMenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType == 0 ?
                    R.layout.row_restaurant_menu_list_item : R.layout.row_restaurant_menu_list_no_image_item, parent, false));
        }
    }

    /**
     * Replaces every entry and redraws the whole list. The items must not be null, since addAll
     * reads them.
     */
    public void setData(@NonNull List items) {
        this.menu.clear();
        menu.addAll(items);
        notifyDataSetChanged();
    }

    public void setImgClickListener(MenuImageClickedListener imgClickListener) {
        this.imgClickListener = imgClickListener;
    }

    /**
     * This holder holds a category header row with a single text view.
     */
    public static class MenuHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header_text_view)
        TextView headerTextView;

        public MenuHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView field and throws here when the required header
            // view is missing.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class RestaurantMenuViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.restaurant_menu_item_image_view)
        AppCompatImageView restaurantMenuItemImage;
        @BindView(R.id.expandableTextView)
        ReadMoreTextView expandableTextView;
        @BindView(R.id.restaurant_menu_item_name)
        TextView restaurantMenuItemName;
        @BindView(R.id.actualprice_text_view)
        TextView actualPrice;
        @BindView(R.id.actualpoints_text_view)
        TextView actualPoints;
        @BindView(R.id.oldprice_text_view)
        TextView oldPrice;
        @BindView(R.id.save_text_view)
        TextView saveAmount;
        @Nullable
        @BindView(R.id.textview_bogo)
        TextView textViewBogo;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.tv_quantity)
        TextView tvQuantity;
        @BindView(R.id.tv_total_amount_item)
        TextView tvTotalAmountItem;
        @BindView(R.id.iv_minus)
        AppCompatImageView ivMinus;
        @BindView(R.id.iv_plus)
        AppCompatImageView ivPlus;
        @BindView(R.id.ll_quantity)
        Group llQuantity;
        @BindView(R.id.restaurant_menu_category_text_view)
        TextView restaurantMenuItemCategory;
        @BindView(R.id.veg_image_view)
        AppCompatImageView vegImage;
        @BindView(R.id.button_toggle)
        Button readMoreToggle;
        @BindView(R.id.group_oldprice)
        Group groupOldprice;
        @BindView(R.id.textview_spicy)
        TextView textViewSpicy;
        @BindView(R.id.textview_out_of_stock)
        TextView textviewOutOfStock;
        @BindView(R.id.rootview)
        LinearLayout rootView;
        @BindView(R.id.tv_item_rating)
        TextView tvItemRating;
        @BindView(R.id.rlExclusiveItemDesc)
        RelativeLayout rlExclusiveItemDesc;
        @BindView(R.id.tv_special_item_desc)
        TextView tvExclusiveItemDesc;
        @BindView(R.id.top_white_margin)
        View topWhiteMargin;
        @BindView(R.id.bottom_white_margin)
        View bottomWhiteMargin;

        public RestaurantMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Leaves the add button visible but disabled, hides the quantity stepper and dims the row
         * to half opacity.
         */
        public void disableAdd() {
            llQuantity.setVisibility(View.GONE);
            tvAdd.setEnabled(false);
            tvAdd.setVisibility(View.VISIBLE);
            setAlpha(0.5f);
        }

        /**
         * keep is unboxed, so passing null throws. True shows the stepper; false shows an enabled
         * add button. Either way the row returns to full opacity, undoing disableAdd.
         */
        public void showQuantity(Boolean keep) {
            if (keep) {
                llQuantity.setVisibility(View.VISIBLE);
                tvAdd.setVisibility(View.GONE);
            } else {
                llQuantity.setVisibility(View.GONE);
                tvAdd.setEnabled(true);
                tvAdd.setVisibility(View.VISIBLE);
            }
            setAlpha(1);
        }

        @OnClick(R.id.button_toggle)
        public void onReadMoreButtonPressed() {
        }

        /**
         * Sets one opacity on the row's content views, skipping the optional image when it is
         * absent.
         */
        public void setAlpha(float alpha) {
            if (restaurantMenuItemImage != null)
                restaurantMenuItemImage.setAlpha(alpha);
            expandableTextView.setAlpha(alpha);
            restaurantMenuItemName.setAlpha(alpha);
            oldPrice.setAlpha(alpha);
            actualPrice.setAlpha(alpha);
            actualPoints.setAlpha(alpha);
            saveAmount.setAlpha(alpha);
            tvAdd.setAlpha(alpha);
            tvQuantity.setAlpha(alpha);
            ivMinus.setAlpha(alpha);
            ivPlus.setAlpha(alpha);
            llQuantity.setAlpha(alpha);
            restaurantMenuItemCategory.setAlpha(alpha);
            vegImage.setAlpha(alpha);
            readMoreToggle.setAlpha(alpha);
        }
    }
}
