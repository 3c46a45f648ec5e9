/*
 * Shows the alternatives for the product in the first list slot as product rows, and keeps the
 * chosen replacement in a session-wide map keyed by that first product's id. The tap handlers set
 * up in MyViewHolder.bind change that map through replaceItem, addItems or removeItems, log a
 * search event when adding, notify the AlternativesListener and redraw rows. onBindViewHolder
 * reads the same map back to mark the chosen row, its quantity and the replacement banner. In list
 * mode one extra trailing slot is bound as a view-more entry. Grid mode has no such slot and also
 * keeps the quantity on the map entry itself.
 */
package com.ixtatro.shoppercore.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.database.tmpDB.SessionManager;
import com.ixtatro.shoppercore.dialogs.ImageDialog;
import com.ixtatro.shoppercore.eventLogging.AlgoliaEvents;
import com.ixtatro.shoppercore.interfaces.AlternativesListener;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.DatabaseManager;
import com.ixtatro.shoppercore.utils.ImageLoader;
import com.ixtatro.shoppercore.utils.StringUtils;
import com.ixtatro.shoppercore.utils.UiUtils;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

/**
 * Nearly every method reads alternatives.get(0) for the map key, so the list must not be empty
 * once rows are bound or clicked.
 */
public class AlternativesProductAdapter extends RecyclerView.Adapter<AlternativesProductAdapter.MyViewHolder> {

    Context context;
    AlternativesListener listener;
    ArrayList<ProductModel> alternatives;
    /**
     * Sent with every add event; setQueryId can change it, and later events then use the new
     * value.
     */
    private String queryId;
    private final boolean isGrid;
    /**
     * When true, tapping a product image does nothing; only the four-argument constructor sets it.
     */
    private boolean doNotShowImageDialog = false;

    /**
     * Delegates with isGrid false, then turns off the image dialog, so this form always gives a
     * list-mode adapter with inert images.
     */
    public AlternativesProductAdapter(Context context, String queryId, ArrayList<ProductModel> alternatives, AlternativesListener listener) {
        this(context, queryId,alternatives, listener, false);
        doNotShowImageDialog = true;
    }

    /**
     * In grid mode this bumps the stored replacement's quantity by one first, so the listener
     * receives the updated entry; in list mode the entry is passed unchanged. The whole list is
     * redrawn afterwards.
     */
    private void addItems(Context context, ProductModel product, View v) {
        if (isGrid){
            if (SessionManager.getInstance().getReplacedItems().get(alternatives.get(0).getId()) != null)
                SessionManager.getInstance().getReplacedItems().get(alternatives.get(0).getId()).setQuantity(SessionManager.getInstance().getReplacedItems().get(alternatives.get(0).getId()).getQuantity() + 1);
        }
        // The event position comes from getPosition, so it is the row index of the product within
        // alternatives, or -1 if its id is absent.
        AlgoliaEvents.Companion.getInstance().addItem(queryId, Integer.toString(product.getId()), getPosition(product));
        listener.addItem(alternatives.get(0),SessionManager.getInstance().getReplacedItems().get(alternatives.get(0).getId()));
        notifyDataSetChanged();
    }

    /**
     * Linear search by id that returns the first match, so duplicate ids resolve to the earlier
     * row; -1 means not found.
     */
    private int getPosition(ProductModel product) {
        for (int i = 0 ; i < alternatives.size() ; i++){
            if(alternatives.get(i).getId() == product.getId())
                return i;
        }

        return -1;
    }

    /**
     * Mirror of addItems without an event: grid mode lowers the stored quantity by one before the
     * listener gets the entry.
     */
    private void removeItems(Context context, ProductModel product, View v) {
        if (isGrid){
            if (SessionManager.getInstance().getReplacedItems().get(alternatives.get(0).getId()) != null){
                SessionManager.getInstance().getReplacedItems().get(alternatives.get(0).getId()).setQuantity(SessionManager.getInstance().getReplacedItems().get(alternatives.get(0).getId()).getQuantity() - 1);
            }
        }
        listener.removeItem(alternatives.get(0),SessionManager.getInstance().getReplacedItems().get(alternatives.get(0).getId()));
        notifyDataSetChanged();
    }

    /**
     * Records the product as the replacement for the first product's id, overwriting any earlier
     * choice, then in grid mode sets its quantity to qty before logging, redrawing and notifying
     * the listener.
     */
    private void replaceItem(Context context , ProductModel product, View v , int qty) {
        SessionManager.getInstance().getReplacedItems().put(alternatives.get(0).getId(),product);
        if (isGrid){
            if (SessionManager.getInstance().getReplacedItems().get(alternatives.get(0).getId()) != null)
                SessionManager.getInstance().getReplacedItems().get(alternatives.get(0).getId()).setQuantity(qty);
        }
        AlgoliaEvents.Companion.getInstance().addItem(queryId, Integer.toString(product.getId()), getPosition(product));
        notifyDataSetChanged();
        listener.replaceItem(alternatives.get(0),SessionManager.getInstance().getReplacedItems().get(alternatives.get(0).getId()));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imgProduct, imgSub, ivDelete, imgAdd , imgPromotion;
        TextView txtProductName, txtPrice, txtPromoPrice, txtActualPrice, txtCurrency, txtPromoCurrency, tvPercentageOff,
                txtAddCart, txtQty, tvAddToCart, txtSize, txtSponsored;
        ConstraintLayout llContainerParent;
        LinearLayout llSizeUnit;
        ConstraintLayout imgMore;
        ConstraintLayout rlQty, llContainer, clAddToCartCount;
        MaterialCardView flProductView;
        View clOutOfStock;
        ConstraintLayout layoutChooseReplacements;
        private TextView tvOutOfStock;
        ImageView ivOutOfStock;


        MyViewHolder(View view) {
            super(view);
            imgProduct = itemView.findViewById(R.id.imgProduct);
            imgSub = itemView.findViewById(R.id.imgSub);
            ivDelete = itemView.findViewById(R.id.ivDelete);
            imgAdd = itemView.findViewById(R.id.imgAdd);
            imgMore = itemView.findViewById(R.id.ivViewMoreArrowParent);
            imgPromotion = itemView.findViewById(R.id.ivPromotion);
            txtProductName = itemView.findViewById(R.id.txtProductName);
            txtSize = itemView.findViewById(R.id.txtSize);
            llSizeUnit = itemView.findViewById(R.id.llSizeUnit);
            txtPrice = itemView.findViewById(R.id.txtPrice);
            txtPromoPrice = itemView.findViewById(R.id.txtPromoPrice);
            txtActualPrice = itemView.findViewById(R.id.txtActualPrice);
            txtCurrency = itemView.findViewById(R.id.txtCurrency);
            txtPromoCurrency = itemView.findViewById(R.id.txtPromoCurrency);
            tvPercentageOff = itemView.findViewById(R.id.txtPercentage);
            txtCurrency = itemView.findViewById(R.id.txtCurrency);
            txtAddCart = itemView.findViewById(R.id.txtAddCart);
            txtQty = itemView.findViewById(R.id.txtQty);
            tvAddToCart = itemView.findViewById(R.id.tvAddToCart);
            txtSponsored = itemView.findViewById(R.id.tvSponsored);
            rlQty = itemView.findViewById(R.id.clQty);
            llContainer = itemView.findViewById(R.id.llContainer);
            llContainerParent = itemView.findViewById(R.id.llContainerParent);
            flProductView = itemView.findViewById(R.id.flProductView);
            clAddToCartCount = itemView.findViewById(R.id.clAddToCartCount);
            // In grid mode the card sizes to its content instead of the width set in the layout.
            if (isGrid){
                ViewGroup.LayoutParams layoutParam = flProductView.getLayoutParams();
                layoutParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                flProductView.setLayoutParams(layoutParam);

                layoutParam = imgProduct.getLayoutParams();
                imgProduct.setLayoutParams(layoutParam);
            }
            clOutOfStock = itemView.findViewById(R.id.clItemNotAvail);
            layoutChooseReplacements = itemView.findViewById(R.id.layoutChooseReplacements);
            tvOutOfStock = itemView.findViewById(R.id.tvOutOfStock);
            ivOutOfStock = itemView.findViewById(R.id.ivOutOfStock);
        }

        /**
         * The handlers capture product and position from this bind, so each acts on the row as it
         * was last bound.
         */
        void bind(ProductModel product, int position) {

            UiUtils.INSTANCE.setPromotionLayout(product, (ViewGroup) itemView);

            imgProduct.setOnClickListener(view -> {
                if (doNotShowImageDialog) return;
                // The dialog callback gets a product and the quantity picked there, and records
                // the choice through replaceItem before refreshing this row.
                ImageDialog.show(context, product, false, (ProductModel products, int qty) -> {
                    SessionManager.getInstance().getReplacedItems().put(alternatives.get(0).getId(),products);
                    replaceItem(context , product,imgAdd,qty);
                    notifyItemChanged(position);
                });
            });

            imgAdd.setOnClickListener(view -> {

                // Parses the count currently shown, which onBindViewHolder and the add-to-cart
                // handler always write as a whole number.
                int quantity = Integer.parseInt(txtQty.getText().toString()) + 1;
                txtQty.setText(quantity + "");
                // A quantity of 1 before this tap means the minus button was showing the delete
                // icon, so it switches back to a minus sign.
                if (product.getQuantity() == 1) {
                    imgSub.setImageResource(R.drawable.eg_ic_minus);
                    imgSub.startAnimation(AppUtils.getAnimation(null));
                }

                // The model update, row refresh and limit message run through the animation
                // callback rather than directly in the click.
                txtQty.startAnimation(AppUtils.getAnimation(() -> {
                    addItems(context, product,view);
                    notifyItemChanged(position);
                    AppUtils.showLimitExceedMessage(product);
                }));
            });

            tvAddToCart.setOnClickListener(view -> {
                // Age-restricted products go through a confirmation dialog first unless it was
                // already confirmed; both paths then show the quantity controls with 1 and record
                // the product as the replacement.
                if (!AppPreferences.isPg18Confirmed() && product.isProductPg18()) {
                    AppUtils.showPg18Dialog(() -> {
                        tvAddToCart.setVisibility(View.GONE);
                        rlQty.setVisibility(View.VISIBLE);
                        txtQty.setText("1");
                        rlQty.startAnimation(AppUtils.getAnimation(() -> {
                            replaceItem(context , product,imgAdd,1);
                        }));
                    });
                } else {
                    tvAddToCart.setVisibility(View.GONE);
                    rlQty.setVisibility(View.VISIBLE);
                    txtQty.setText("1");
                    rlQty.startAnimation(AppUtils.getAnimation(() -> {
                        replaceItem(context , product,imgAdd,1);
                    }));
                }
            });

            // The first branch, taken at quantity 1, removes the item and restores the add-to-cart
            // button. The second only lowers the shown count and removes through the animation
            // callback.
            imgSub.setOnClickListener(view -> {
                if (product.getQuantity() == 1) {

                    tvAddToCart.setVisibility(View.VISIBLE);
                    rlQty.setVisibility(View.GONE);
                    tvAddToCart.startAnimation(AppUtils.getAnimation(null));
                    removeItems(context, product,view);
                    notifyItemChanged(position);
                } else {
                    // getAnimation runs its callback at once, so the item is removed here only.
                    Animation listener = AppUtils.getAnimation(() -> removeItems(context, product,view));
                    int quantity = Integer.parseInt(txtQty.getText().toString()) - 1;
                    txtQty.setText(quantity + "");
                    // At quantity 2 the next count will be 1, so the minus button turns into the
                    // delete icon, matching onBindViewHolder.
                    if (product.getQuantity() == 2) {
                        imgSub.setImageResource(R.drawable.eg_ic_delete_item);
                        imgSub.startAnimation(AppUtils.getAnimation(null));
                    }
                    txtQty.startAnimation(listener);
                }
            });

            imgMore.setOnClickListener(view -> {
                // Always reports the first product, whatever row this is, since it is the one
                // whose alternatives are being chosen.
                listener.viewMoreClicked(alternatives.get(0));
            });

            ivDelete.setOnClickListener(view -> {
                // Stores null under the first product's id, which every null check in this adapter
                // reads as no replacement chosen.
                SessionManager.getInstance().getReplacedItems().put(alternatives.get(0).getId(),null);
                listener.deleteItem(alternatives.get(0));
            });

        }
    }

    /**
     * If the first product already carries a replacement, it is copied into the session map at
     * once, so getReplacedItem returns it before any row is bound.
     */
    public AlternativesProductAdapter(Context context, String queryId, ArrayList<ProductModel> alternatives, AlternativesListener listener, boolean isGrid) {
        this.alternatives = alternatives;
        if (!alternatives.isEmpty()  && alternatives.get(0).getReplacedProduct() != null){
            SessionManager.getInstance().getReplacedItems().put(alternatives.get(0).getId(),alternatives.get(0).getReplacedProduct());
        }
        this.context = context;
        this.listener = listener;
        this.queryId = queryId;
        this.isGrid = isGrid;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Only reachable in list mode, where getItemCount adds one slot: it shows the view-more
        // control, hides the product card and binds the first product so the click handlers still
        // have a product.
        if (position == alternatives.size()) {
            holder.imgMore.setVisibility(View.VISIBLE);
            holder.flProductView.setVisibility(View.GONE);
            holder.bind(alternatives.get(0), position);
            return;
        }

        holder.imgMore.setVisibility(View.GONE);
        holder.flProductView.setVisibility(View.VISIBLE);

        ProductModel product = alternatives.get(position);

        // The map entry is used only for the row whose product it is. With alternatives A(id 10)
        // and B(id 20) and the map holding 10 to B with quantity 2, row 1 gets B's entry and row 0
        // gets null.
        ProductModel productDB = SessionManager.getInstance().getReplacedItems().get(alternatives.get(0).getId()) != null && product.getId()  == SessionManager.getInstance().getReplacedItems().get(alternatives.get(0).getId()).getId() ? SessionManager.getInstance().getReplacedItems().get(alternatives.get(0).getId()) : null;

        // A matching row takes the stored quantity. Other rows are reset to 0, except row 0, which
        // keeps its own quantity.
        if (productDB != null)
            product.setQuantity(productDB.getQuantity());
        else if (position != 0)
            product.setQuantity(0);

        String title = alternatives.get(position).getName();
        holder.txtProductName.setText(title);
        // Re-applies the first product's own replacement on every bind, so a value it carries
        // overrides any choice made in the map since.
        if (alternatives.get(0).getReplacedProduct() != null){
            SessionManager.getInstance().getReplacedItems().put(alternatives.get(0).getId(), alternatives.get(0).getReplacedProduct());
        }
        // The banner reflects whether any replacement is chosen for the first product, not whether
        // this row is the chosen one.
        if (SessionManager.getInstance().getReplacedItems().get(alternatives.get(0).getId()) != null){
            holder.layoutChooseReplacements.setBackgroundColor(context.getResources().getColor(UiUtils.getResIdFromAttribute(context, R.attr.colorPrimary), context.getTheme()));
            holder.tvOutOfStock.setText(R.string.eg_replacement_selected);
            holder.ivOutOfStock.setImageResource(R.drawable.eg_ic_replacement_selected);
        } else{
            holder.layoutChooseReplacements.setBackgroundColor(context.getResources().getColor(UiUtils.getResIdFromAttribute(context,
                    R.attr.colorPrimaryDark), context.getTheme()));

            holder.tvOutOfStock.setText(R.string.eg_choose_replacement);
            holder.ivOutOfStock.setImageResource(R.drawable.eg_ic_arrow_right_in_circle);
        }

        // Rows whose product is not published as available show the unavailable overlay.
        holder.clOutOfStock.setVisibility(product.isPublishAvailable() ? View.GONE : View.VISIBLE);

        holder.txtPrice.setText(AppUtils.twoDecimalFloat(product.getFullItemPrice()));

        String currency = product.currency;

        holder.txtCurrency.setText(currency);

        holder.txtSponsored.setVisibility(product.isSponsored() ? View.VISIBLE : View.GONE);

        if (product.isPromotion()) {
            AppUtils.loadPromotionImage(holder.imgPromotion);
        } else {
            holder.imgPromotion.setVisibility(View.GONE);
        }
        // Only the row holding the stored replacement gets the bordered background; all others get
        // the plain rounded one.
        if (SessionManager.getInstance().getReplacedItems().get(alternatives.get(0).getId()) != null && product.getId() == SessionManager.getInstance().getReplacedItems().get(alternatives.get(0).getId()).getId())
            holder.llContainerParent.setBackground(context.getDrawable(UiUtils.getResIdFromAttribute(context, R.attr.background_white_curved_bg_with_border)));
        else
            holder.llContainerParent.setBackground(context.getResources().getDrawable(R.drawable.eg_background_white_rounded_without_border));
        // INVISIBLE rather than GONE keeps the size row's space, so rows without a size keep the
        // same layout.
        if (TextUtils.isEmpty(product.getSizeUnit())) {
            holder.llSizeUnit.setVisibility(View.INVISIBLE);
        } else {
            holder.llSizeUnit.setVisibility(View.VISIBLE);
            holder.txtSize.setText(product.getSizeUnit());
        }
        // Handlers are attached before the quantity controls below are set, and they read those
        // views only when tapped.
        holder.bind(product, position);

        // the replacement chosen for this row, if any
        ProductModel selectedProduct = SessionManager.getInstance().getReplacedItems().get(alternatives.get(0).getId()) != null && product.getId() == SessionManager.getInstance().getReplacedItems().get(alternatives.get(0).getId()).getId() ? SessionManager.getInstance().getReplacedItems().get(alternatives.get(0).getId()) : null;
        // A row counts as selected only if it is the stored replacement, belongs to the selected
        // retailer and has a positive quantity; otherwise it shows the add-to-cart button and a
        // count of 0.
        if (selectedProduct != null && selectedProduct.getRetailerId() == DatabaseManager.getSelectedRetailerId() && selectedProduct.getQuantity() > 0) {
            holder.flProductView.setCardBackgroundColor(context.getResources().getColor(UiUtils.getResIdFromAttribute(context, R.attr.colorPrimary), context.getTheme()));

            holder.txtQty.setText(StringUtils.toString(selectedProduct.getQuantity()));

            // At quantity 1 the minus button shows a delete icon, because one more tap removes the
            // item.
            if (selectedProduct.getQuantity() == 1)
                holder.imgSub.setImageResource(R.drawable.eg_ic_delete_black_item);
            else
                holder.imgSub.setImageResource(R.drawable.eg_ic_product_minus);

            holder.tvAddToCart.setVisibility(View.GONE);
            holder.rlQty.setVisibility(View.VISIBLE);
            holder.clAddToCartCount.setVisibility(View.GONE);
        } else {
            holder.flProductView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.txtQty.setText("0");

            holder.tvAddToCart.setVisibility(View.VISIBLE);
            holder.rlQty.setVisibility(View.GONE);
            holder.clAddToCartCount.setVisibility(View.GONE);
        }

        // Falls back to the placeholder drawable while the image loads or if it cannot be loaded.
        ImageLoader.getInstance().load(alternatives.get(position).getImageUrl(), holder.imgProduct, false, false, R.drawable.eg_product_placeholder);
    }

    @Override
    public int getItemCount() {
        // With three alternatives, list mode reports 4 items, the last being the view-more slot,
        // while grid mode reports 3.
        return isGrid ? alternatives.size() : alternatives.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView never reuses one row's holder at
        // another position.
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.eg_row_product, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Reads the live session entry, so it reflects choices made after construction, and returns
     * null when none is chosen or after deletion.
     */
    public ProductModel getReplacedItem() {
        return SessionManager.getInstance().getReplacedItems().get(alternatives.get(0).getId());
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }
}
