/*
 * Shows one out-of-stock order item and the substitutes offered for it as a list whose first row
 * is the missing item and whose other rows are its substitutions. The adapter reads the item from
 * the out-of-stock list held by SessionManager, drops null substitutions, and then binds every row
 * through one view holder and one layout. Tapping add, plus or minus changes the substitution's
 * quantity and the item's selected substitution after a short animation. It then rebinds every row
 * and tells the SubstitutionListener, so the item object is state shared with the screen that owns
 * the listener.
 */
package com.ixtatro.shoppercore.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.DeepLinkData;
import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.database.tmpDB.SessionManager;
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory;
import com.ixtatro.shoppercore.eventLogging.EventTracker;
import com.ixtatro.shoppercore.eventLogging.ProductAction;
import com.ixtatro.shoppercore.interfaces.GeneralCallback;
import com.ixtatro.shoppercore.interfaces.SubstitutionListener;
import com.ixtatro.shoppercore.model.orders.orderHistory.OrderPositions;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.model.substitutables.receivableObjects.OrderSubstitution;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.ImageLoader;
import com.ixtatro.shoppercore.utils.UiUtils;

import java.util.ArrayList;

/**
 * Row 0 is the out-of-stock item; row n (n ≥ 1) shows substitution n - 1, or the no-substitution
 * layout when there are none.
 */
public class SuggestedProductsAdapter extends RecyclerView.Adapter<SuggestedProductsAdapter.SuggestedProductViewHolder> {
    private final SubstitutionListener listener;
    /**
     * The same object held in SessionManager's out-of-stock list, so quantity and selection
     * changes made here are seen by other code that reads that list.
     */
    private final OrderPositions outOfStockItem;
    private final Context context;
    private final String retailerId;
    /**
     * When true, the plus button is capped by each substitution's available quantity and the flag
     * is passed on to the promotion and limit-message helpers.
     */
    private boolean isInventoryControlled;
    /**
     * Index into SessionManager's out-of-stock list, not a row position; it is what the delete
     * click reports to the listener.
     */
    private final int outOfStockItemPosition;


    public SuggestedProductsAdapter(Context context, boolean isInventoryControlled, int outOfStockItemPosition, String retailerId, SubstitutionListener listener) {
        this.outOfStockItemPosition = outOfStockItemPosition;
        // The position must index an existing entry of the session list, or the lookup fails
        // before any field is set.
        this.outOfStockItem = SessionManager.getInstance().getOutOfStockItems().get(outOfStockItemPosition);
        // Nulls are removed in place from the item's own list so that a bound row never gets a
        // null substitution at position - 1.
        this.removeIfNull(outOfStockItem.getOrderSubstitutions());
        this.retailerId = retailerId;
        this.listener = listener;
        this.context = context;
        this.isInventoryControlled = isInventoryControlled;
    }

    /**
     * Walks backwards so a removal only shifts entries already checked, e.g. [a, null, null, b]:
     * i=3 keeps b, i=2 and i=1 remove, leaving [a, b]; a forward walk would skip the second null.
     * A null list is left as it is.
     */
    private void removeIfNull(ArrayList<OrderSubstitution> orderSubs) {
        if (orderSubs != null) {
            for (int i = orderSubs.size() - 1; i >= 0; i--) {
                if (orderSubs.get(i) == null) {
                    orderSubs.remove(i);
                }
            }
        }
    }

    private void updateSubstitution(OrderSubstitution orderSubstitution, GeneralCallback generalCallback) {
    }

    /**
     * One header row plus one row per substitution, e.g. 3 substitutions give 4 rows; a null or
     * empty list gives 2, so row 1 can show the no-substitution layout.
     */
    @Override
    public int getItemCount() {
        if ((outOfStockItem.getOrderSubstitutions() != null) && !outOfStockItem.getOrderSubstitutions().isEmpty())
            return outOfStockItem.getOrderSubstitutions().size() + 1;
        else return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestedProductViewHolder holder, int position) {
        holder.bindViews(position);
    }

    /**
     * Every row uses the same layout; bindViews shows or hides its sections by position, so the
     * view type is not used.
     */
    @NonNull
    @Override
    public SuggestedProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eg_row_product, parent, false);
        return new SuggestedProductViewHolder(view);
    }

    /**
     * Holds the views of one row and binds either the header form or the substitution form,
     * depending on the position it is given.
     */
    class SuggestedProductViewHolder extends RecyclerView.ViewHolder {
        private TextView txtQty, tvOutOfStock, txtProductName, txtSize, tvAddToCart, txtCurrency, tvShopInStore;
        private ImageView imgProduct, ivPromotion, ivOutOfStock, ivDelete, imgAdd, imgSub;
        TextView txtActualPrice, txtPrice, txtPromoPrice;
        private ConstraintLayout layoutChooseReplacements, llContainerParent, clAddToCartCount;
        private ConstraintLayout rlQty;
        private View clOutOfStock;
        private View layoutNoSubAvailable;
        private Drawable imgAddDrawable;

        SuggestedProductViewHolder(View itemView) {
            super(itemView);
            initViews();
        }

        /**
         * Holders are recycled between the header and substitution rows, so each branch sets the
         * visibility, enabled state and images it relies on, rather than trusting what an earlier
         * bind left behind.
         */
        void bindViews(int position) {
            clOutOfStock.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            txtCurrency.setText(context.getString(R.string.eg_currency_aed_with_left_space));
            // The header row has no quantity, add-to-cart or shop-in-store controls; only the
            // delete button and the choose-replacement bar are active.
            if (position == 0) {
                rlQty.setVisibility(View.GONE);
                tvAddToCart.setVisibility(View.GONE);
                tvShopInStore.setVisibility(View.GONE);
                clAddToCartCount.setVisibility(View.GONE);
                UiUtils.INSTANCE.setPromotionLayout(new ProductModel(outOfStockItem), (ViewGroup) itemView);
                // The bar colour, text and icon show whether a replacement has been chosen:
                // primary colour when one is selected, primary-dark otherwise.
                if (outOfStockItem.getSelectedSubstitution() != null) {
                    layoutChooseReplacements.setBackgroundColor(context.getResources().getColor(UiUtils.getResIdFromAttribute(context, R.attr.colorPrimary),context.getTheme()));
                    tvOutOfStock.setText(R.string.eg_replacement_selected);
                    ivOutOfStock.setImageResource(R.drawable.eg_ic_replacement_selected);
                } else {
                    layoutChooseReplacements.setBackgroundColor(context.getResources().getColor(UiUtils.getResIdFromAttribute(context,R.attr.colorPrimaryDark),context.getTheme()));
                    tvOutOfStock.setText(R.string.eg_choose_replacement);
                    ivOutOfStock.setImageResource(R.drawable.eg_ic_arrow_right_in_circle);
                }

                txtProductName.setText(outOfStockItem.getProductName());
                txtSize.setText(outOfStockItem.getSizeUnit());
                txtPrice.setText(outOfStockItem.getItemPrice() + "");

                ImageLoader.getInstance().load(outOfStockItem.getProductImage(), imgProduct);


                if (outOfStockItem.isPromotion()) {
                    AppUtils.loadPromotionImage(ivPromotion);
                } else {
                    ivPromotion.setVisibility(View.GONE);
                }

                // Reports the session-list index, not the row position, so the listener can find
                // the item in the shared list.
                ivDelete.setOnClickListener(v -> listener.deleteSubstitution(outOfStockItemPosition));
            } else {
                // Row 1 with no substitutions falls to the else branch and shows only the
                // no-substitution layout.
                if ((outOfStockItem.getOrderSubstitutions() != null) && !outOfStockItem.getOrderSubstitutions().isEmpty()) {
                    layoutNoSubAvailable.setVisibility(View.INVISIBLE);
                    llContainerParent.setVisibility(View.VISIBLE);
                    OrderSubstitution orderSubstitution = outOfStockItem.getOrderSubstitutions().get(position - 1);
                    // Reset first because a recycled holder may still show the gray, disabled plus
                    // from another row.
                    imgAdd.setEnabled(true);
                    imgAdd.setImageDrawable(imgAddDrawable);
                    // The stock cap is skipped when the available quantity is -1. For example,
                    // with 3 available and a quantity of 3 the plus is grayed and disabled; at
                    // quantity 2 it stays active.
                    if (isInventoryControlled && orderSubstitution.getAvailableQuantity() != -1) {
                        if (orderSubstitution.availableQuantity <= orderSubstitution.getQuantity()) {
                            imgAdd.setEnabled(false);
                            imgAdd.setImageResource(R.drawable.eg_ic_plus_gray);
                        }
                    }

                    // The selected substitution is found by matching ids, and only it gets the
                    // bordered background.
                    if (outOfStockItem.getSelectedSubstitution() != null && orderSubstitution.getId().equals(outOfStockItem.getSelectedSubstitution().getId())) {
                        llContainerParent.setBackground(context.getDrawable(UiUtils.getResIdFromAttribute(context,R.attr.background_white_curved_bg_with_border)));
                    } else {
                        // Any substitution that is not the selected one has its quantity set back
                        // to zero on bind, so after a new selection and rebind only the selected
                        // row keeps a count.
                        llContainerParent.setBackground(context.getResources().getDrawable(R.drawable.eg_background_white_rounded_without_border));
                        orderSubstitution.setQuantity(0);
                    }

                    UiUtils.INSTANCE.setPromotionLayout(orderSubstitution.getProductModel(), (ViewGroup) itemView, isInventoryControlled);

                    ivPromotion.setVisibility(orderSubstitution.isPromotion() ? View.VISIBLE : View.GONE);

                    txtProductName.setText(orderSubstitution.getName());
                    txtSize.setText(orderSubstitution.getSizeUnit());
                    txtPrice.setText(orderSubstitution.getPrice() + "");

                    ImageLoader.getInstance().load(orderSubstitution.getImageUrl(), imgProduct);

                    // A substitution that is not selected, or is selected with quantity 0, shows
                    // the add-to-cart button; otherwise the quantity stepper shows instead.
                    if (outOfStockItem.getSelectedSubstitution() == null || !orderSubstitution.getId().equals(outOfStockItem.getSelectedSubstitution().getId())) {
                        rlQty.setVisibility(View.GONE);
                        tvAddToCart.setVisibility(View.VISIBLE);
                    } else {
                        if (outOfStockItem.getSelectedSubstitution().getQuantity() == 0) {
                            rlQty.setVisibility(View.GONE);
                            tvAddToCart.setVisibility(View.VISIBLE);
                        } else {
                            // At quantity 1 the minus shows a delete icon, because the next tap
                            // brings the quantity to zero and removes the selection.
                            if (outOfStockItem.getSelectedSubstitution().getQuantity() == 1) {
                                rlQty.setVisibility(View.VISIBLE);
                                tvAddToCart.setVisibility(View.GONE);
                                imgSub.setImageResource(R.drawable.eg_ic_delete_black_item);
                            } else {
                                rlQty.setVisibility(View.VISIBLE);
                                tvAddToCart.setVisibility(View.GONE);
                                imgSub.setImageResource(R.drawable.eg_ic_product_minus);
                            }

                        }
                        txtQty.setText(outOfStockItem.getSelectedSubstitution().getQuantity() + "");
                    }

                    // The add button and row container are disabled when the substitution has the
                    // item's own product id and a price of 0, and enabled in every other case.
                    if (orderSubstitution.getId() == outOfStockItem.getProductId() && orderSubstitution.getPrice() == 0) {
                        tvAddToCart.setEnabled(false);
                        llContainerParent.setEnabled(false);
                    } else {
                        tvAddToCart.setEnabled(true);
                        llContainerParent.setEnabled(true);
                    }

                    // The shown number rises at once, while the model changes only when the
                    // animation ends. For example, "2" becomes "3", then the quantity goes 2 to 3,
                    // the substitution is made the selection and every row is rebound. The text
                    // must hold an integer for the parse to work.
                    imgAdd.setOnClickListener(v -> {
                        txtQty.setText((Integer.parseInt(txtQty.getText().toString()) + 1) + "");
                        // Checked before the increment: going from 1 to 2 swaps the delete icon
                        // back to a minus.
                        if (outOfStockItem.getSelectedSubstitution().getQuantity() == 1) {
                            imgSub.setImageResource(R.drawable.eg_ic_minus);
                            imgSub.startAnimation(AppUtils.getAnimation(null));
                        }
                        txtQty.startAnimation(AppUtils.getAnimation(() -> {
                            orderSubstitution.setQuantity(orderSubstitution.getQuantity() + 1);
                            outOfStockItem.setSelectedSubstitution(orderSubstitution);
                            AppUtils.showLimitExceedMessage(orderSubstitution.getProductModel(), isInventoryControlled);
                            notifyDataSetChanged();
                            listener.updateSubstitutions();
                            updateSubstitution(orderSubstitution, null);
                        }));


                    });

                    // For a product flagged PG-18, when the PG-18 confirmation preference is not
                    // set, the same select steps run only inside the dialog's callback; otherwise
                    // they run straight away.
                    tvAddToCart.setOnClickListener(v -> {
                        if (!AppPreferences.isPg18Confirmed() && orderSubstitution.getProductModel().isProductPg18()) {
                            AppUtils.showPg18Dialog(() -> {
                                tvAddToCart.setVisibility(View.GONE);
                                rlQty.setVisibility(View.VISIBLE);
                                txtQty.setText("1");
                                rlQty.startAnimation(AppUtils.getAnimation(() -> {
                                    // Selecting sets the quantity to 1 and makes this the item's
                                    // selection; the rebind that follows zeroes any previously
                                    // selected substitution through the non-selected branch above.
                                    orderSubstitution.setQuantity(1);
                                    AppUtils.showLimitExceedMessage(orderSubstitution.getProductModel(), isInventoryControlled);
                                    EventLoggerFactory.INSTANCE.substitutionSelected(orderSubstitution.getProductModel());
                                    EventTracker.Companion.getInstance().itemReplaced(outOfStockItem, orderSubstitution.getProductModel());
                                    outOfStockItem.setSelectedSubstitution(orderSubstitution);
                                    notifyDataSetChanged();
                                    listener.updateSubstitutions();
                                    updateSubstitution(orderSubstitution, null);
                                }));
                            });
                        } else {
                            tvAddToCart.setVisibility(View.GONE);
                            rlQty.setVisibility(View.VISIBLE);
                            txtQty.setText("1");
                            rlQty.startAnimation(AppUtils.getAnimation(() -> {
                                orderSubstitution.setQuantity(1);
                                AppUtils.showLimitExceedMessage(orderSubstitution.getProductModel(), isInventoryControlled);
                                EventLoggerFactory.INSTANCE.substitutionSelected(orderSubstitution.getProductModel());
                                EventTracker.Companion.getInstance().itemReplaced(outOfStockItem, orderSubstitution.getProductModel());
                                outOfStockItem.setSelectedSubstitution(orderSubstitution);
                                notifyDataSetChanged();
                                listener.updateSubstitutions();
                                updateSubstitution(orderSubstitution, null);
                            }));
                        }
                    });

                    imgSub.setOnClickListener(v -> {
                        // The model update is built once here and started on whichever view the
                        // branch below animates, so it runs after either animation.
                        Animation animationListener = AppUtils.getAnimation(() -> {
                            // Reaching zero clears the selection through removeSubstitution; any
                            // other count keeps this substitution selected with its new quantity.
                            orderSubstitution.setQuantity(orderSubstitution.getQuantity() - 1);
                            if (orderSubstitution.getQuantity() == 0) {
                                removeSubstitution(orderSubstitution.getProductModel());
                            } else {
                                outOfStockItem.setSelectedSubstitution(orderSubstitution);

                            }
                            notifyDataSetChanged();
                            listener.updateSubstitutions();
                            updateSubstitution(orderSubstitution, null);
                        });

                        // A selected quantity of 1 (or no selection) means this tap reaches zero,
                        // so the stepper is swapped back to the add button before the model
                        // changes.
                        if (outOfStockItem.getSelectedSubstitution() == null || outOfStockItem.getSelectedSubstitution().getQuantity() == 1) {
                            tvAddToCart.setVisibility(View.VISIBLE);
                            rlQty.setVisibility(View.GONE);
                            tvAddToCart.startAnimation(animationListener);
                        } else {
                            txtQty.setText((Integer.parseInt(txtQty.getText().toString()) - 1) + "");
                            // Going from 2 to 1 switches the minus to the delete icon, because the
                            // next tap will remove it.
                            if (outOfStockItem.getSelectedSubstitution().getQuantity() == 2) {
                                imgSub.setImageResource(R.drawable.eg_ic_delete_item);
                                imgSub.startAnimation(AppUtils.getAnimation(null));
                            }
                            txtQty.startAnimation(animationListener);
                        }
                    });
                } else {
                    llContainerParent.setVisibility(View.INVISIBLE);
                    layoutNoSubAvailable.setVisibility(View.VISIBLE);
                }

            }
        }

        /**
         * Runs once from the constructor; the fields it sets are reused for every later bind of
         * this holder.
         */
        void initViews() {
            imgProduct = itemView.findViewById(R.id.imgProduct);
            ivPromotion = itemView.findViewById(R.id.ivPromotion);
            layoutChooseReplacements = itemView.findViewById(R.id.layoutChooseReplacements);
            txtQty = itemView.findViewById(R.id.txtQty);
            ivOutOfStock = itemView.findViewById(R.id.ivOutOfStock);
            tvOutOfStock = itemView.findViewById(R.id.tvOutOfStock);
            ivDelete = itemView.findViewById(R.id.ivDelete);
            txtSize = itemView.findViewById(R.id.txtSize);
            txtProductName = itemView.findViewById(R.id.txtProductName);
            txtPrice = itemView.findViewById(R.id.txtPrice);
            txtPromoPrice = itemView.findViewById(R.id.txtPromoPrice);
            txtActualPrice = itemView.findViewById(R.id.txtActualPrice);
            txtCurrency = itemView.findViewById(R.id.txtCurrency);
            txtCurrency = itemView.findViewById(R.id.txtCurrency);
            clOutOfStock = itemView.findViewById(R.id.clItemNotAvail);
            layoutNoSubAvailable = itemView.findViewById(R.id.layoutNoSubAvailable);
            llContainerParent = itemView.findViewById(R.id.llContainerParent);
            rlQty = itemView.findViewById(R.id.clQty);
            tvAddToCart = itemView.findViewById(R.id.tvAddToCart);
            imgAdd = itemView.findViewById(R.id.imgAdd);
            // The plus button's default drawable is kept so that bindViews can restore it after
            // the gray icon has been applied.
            imgAddDrawable = imgAdd.getDrawable();
            imgSub = itemView.findViewById(R.id.imgSub);
            clAddToCartCount = itemView.findViewById(R.id.clAddToCartCount);
            tvShopInStore = itemView.findViewById(R.id.tvShopInStore);
        }

        /**
         * Sets the product's quantity to zero, logs a cart removal with quantity 0 and the Removed
         * action, and clears the item's selection. After the rebind the header goes back to the
         * choose-replacement state and every row shows add-to-cart.
         */
        void removeSubstitution(ProductModel product) {
            product.setQuantity(0);
            EventLoggerFactory.INSTANCE.removeFromCart(product);
            EventTracker.Companion.getInstance().cartUpdated(product, null, retailerId, 0, null, ProductAction.Removed.INSTANCE,
                    DeepLinkData.INSTANCE.getDeepLink());
            outOfStockItem.setSelectedSubstitution(null);
        }
    }
}
