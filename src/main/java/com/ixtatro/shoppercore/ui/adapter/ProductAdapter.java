/*
 * Shows products as cards in a RecyclerView and turns taps on each card into basket add and remove
 * requests. onBindViewHolder copies the basket quantity for the adapter's retailer into each list
 * item, fills name, price, currency, promotion and size, and then calls MyViewHolder.bind to pick
 * the cart control and set its click handlers. The handlers update the on-screen count at once,
 * then go through addItems or removeItems, which log tracking and pass the product and the tapped
 * view to the OnItemClickListener. changingProductId is shared by all holders and marks the
 * product whose quantity stepper is open. The type value adds behaviours: type 2 appends a "view
 * more" row, and type 3 drops a product from the list when it is added.
 */
package com.ixtatro.shoppercore.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.application.ShopperCoreData;
import com.ixtatro.shoppercore.bus.BusProvider;
import com.ixtatro.shoppercore.bus.event.OnCartUpdate;
import com.ixtatro.shoppercore.data.ABTestStorePageVariants;
import com.ixtatro.shoppercore.data.remote.ABTestManager;
import com.ixtatro.shoppercore.database.BasketManager;
import com.ixtatro.shoppercore.dialogs.ImageDialog;
import com.ixtatro.shoppercore.dialogs.WarningDialogYesNo;
import com.ixtatro.shoppercore.eventLogging.AlgoliaEvents;
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory;
import com.ixtatro.shoppercore.eventLogging.TopSortEvents;
import com.ixtatro.shoppercore.interfaces.DialogCallYesNo;
import com.ixtatro.shoppercore.interfaces.OnItemClickListener;
import com.ixtatro.shoppercore.internal.ServiceHelper;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.ui.custom.StoreSearchesView;
import com.ixtatro.shoppercore.ui.store.view.products.AllProductsFragmentNew;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.DatabaseManager;
import com.ixtatro.shoppercore.utils.ImageLoader;
import com.ixtatro.shoppercore.utils.StringUtils;
import com.ixtatro.shoppercore.utils.UiUtils;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.MyViewHolder> {

    /**
     * The adapter reads this list by position and, for type 3, removes from it directly, so
     * positions given to the notify calls always index into this list.
     */
    public ArrayList<ProductModel> listProductData;
    private final Context context;
    private final OnItemClickListener onItemClickListener;
    private final String className;
    private final boolean isGrid;
    /**
     * Sent with the Algolia add events that addItems fires for types 2 and 4; stays empty until
     * setQueryId is called.
     */
    private String queryId = "";
    /**
     * Optional; when set, its dialog is shown at the start of every add-to-cart tap.
     */
    private ServiceHelper serviceHelper;
    /**
     * Type 4 is also checked, in addItems, where it enables the Algolia add event just as type 2
     * does.
     */
    private final int type;  // 1 -> normal list view,  2 -> list view with view more card , 3 -> item removed from list when added to cart
    /**
     * Basket rows are looked up by product id together with this retailer id.
     */
    private final int retailerId;
    /**
     * Id of the product whose quantity stepper is open, or -1 for none. bind shows the stepper
     * only when a card's product matches this id and its quantity is nonzero.
     */
    private int changingProductId = -1;

    /**
     * Uses the currently selected retailer and type 1 (plain list).
     */
    public ProductAdapter(Context context, OnItemClickListener onItemClickListener,
                          ArrayList<ProductModel> listProductData,
                          String className, boolean isGrid) {
        this(context, DatabaseManager.getSelectedRetailerId(), onItemClickListener, listProductData, className, isGrid, 1);
    }

    /**
     * Same as the main constructor, with retailerId and type given at the end.
     */
    public ProductAdapter(Context context, OnItemClickListener onItemClickListener,
                          ArrayList<ProductModel> listProductData,
                          String className, boolean isGrid, int retailerId, int type) {
        this(context, retailerId, onItemClickListener, listProductData, className, isGrid, type);
    }

    public ProductAdapter(Context context, int retailerId, OnItemClickListener onItemClickListener,
                          ArrayList<ProductModel> listProductData,
                          String className, boolean isGrid, int type) {
        this.listProductData = listProductData;
        this.context = context;
        this.className = className;
        this.onItemClickListener = onItemClickListener;
        this.isGrid = isGrid;
        this.type = type;
        this.retailerId = retailerId;
        // Called only here, so the logger sees the list as it is at construction.
        EventLoggerFactory.INSTANCE.limitedStockItems(listProductData);
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public void setServiceHelper(ServiceHelper serviceHelper) {
        this.serviceHelper = serviceHelper;
    }

    /**
     * Caches the row's views and applies layout choices that are fixed when the holder is created:
     * the A/B store variant, grid mode and the host class name.
     */
    protected class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imgProduct;
        private final ImageView imgSub;
        private final ImageView imgAdd;
        private final ConstraintLayout imgMore;
        private final ImageView imgPromotion;
        private final TextView txtProductName;
        private final TextView txtSize;
        private final LinearLayout llSizeUnit;
        private final TextView txtPrice;
        private final TextView txtCurrency;
        private final TextView txtCurrencyArabic;
        private final TextView tvAddToCart;
        private final TextView txtAddCart;
        private final TextView tvShopInStore;
        private final TextView txtSponsored;
        private final TextView txtQty;
        private final ConstraintLayout rlQty;
        private final ConstraintLayout llContainer;
        private final ConstraintLayout llContainerParent;
        private final MaterialCardView flProductView;
        private final View promoView;
        private final View limitedStock;
        private final View clOutOfStock;
        /**
         * Saved before any tint is applied, so that cards without basket items can be given back
         * their own background on rebind.
         */
        private final ColorStateList defaultCardBackground;
        private final TextView txtCount;
        private final ConstraintLayout clAddToCartCount;
        private final boolean hidePriceView;

        MyViewHolder(View itemView) {
            super(itemView);

            imgProduct = itemView.findViewById(R.id.imgProduct);
            imgSub = itemView.findViewById(R.id.imgSub);
            imgAdd = itemView.findViewById(R.id.imgAdd);
            imgMore = itemView.findViewById(R.id.ivViewMoreArrowParent);
            imgPromotion = itemView.findViewById(R.id.ivPromotion);
            txtProductName = itemView.findViewById(R.id.txtProductName);
            txtSize = itemView.findViewById(R.id.txtSize);
            llSizeUnit = itemView.findViewById(R.id.llSizeUnit);
            txtPrice = itemView.findViewById(R.id.txtPrice);
            txtCurrency = itemView.findViewById(R.id.txtCurrency);
            txtCurrencyArabic = itemView.findViewById(R.id.txtCurrencyArabic);
            txtAddCart = itemView.findViewById(R.id.txtAddCart);
            txtQty = itemView.findViewById(R.id.txtQty);
            tvAddToCart = itemView.findViewById(R.id.tvAddToCart);
            tvShopInStore = itemView.findViewById(R.id.tvShopInStore);
            txtSponsored = itemView.findViewById(R.id.tvSponsored);
            rlQty = itemView.findViewById(R.id.clQty);
            llContainer = itemView.findViewById(R.id.llContainer);
            llContainerParent = itemView.findViewById(R.id.llContainerParent);
            flProductView = itemView.findViewById(R.id.flProductView);
            defaultCardBackground = flProductView.getCardBackgroundColor();
            promoView = itemView.findViewById(R.id.promoView);
            limitedStock = itemView.findViewById(R.id.tvLimitedStock);
            txtCount = itemView.findViewById(R.id.tvAddToCartCount);
            clAddToCartCount = itemView.findViewById(R.id.clAddToCartCount);
            // The "Vertical Categories" store variant makes the quantity text 14sp.
            if ("Vertical Categories".equals(ABTestManager.Companion.getInstance().getStoreVariant(ABTestStorePageVariants.Companion.getVariant()))) {
                txtQty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            }

            // In grid mode the card's width wraps its content.
            if (isGrid) {
                ViewGroup.LayoutParams layoutParams = flProductView.getLayoutParams();
                layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                flProductView.setLayoutParams(layoutParams);
            }

            // The search view and two store variants draw a 1px separator-coloured outline; all
            // other hosts get a flat card with no elevation.
            if (className.equals(StoreSearchesView.class.getSimpleName()) || "Bottom Sheet Categories".equals(ABTestManager.Companion.getInstance().getStoreVariant(ABTestStorePageVariants.Companion.getVariant()))
                    || "Horizontal Categories".equals(ABTestManager.Companion.getInstance().getStoreVariant(ABTestStorePageVariants.Companion.getVariant()))
            ) {
                flProductView.setStrokeColor(ContextCompat.getColor(context, R.color.separator_color));
                flProductView.setStrokeWidth(1);
            } else {
                flProductView.setCardElevation(0);
            }
            clOutOfStock = itemView.findViewById(R.id.clItemNotAvail);

            // Used only to block the image dialog; prices still show for types 2 and 3.
            hidePriceView = type == 2 || type == 3;
        }

        /**
         * Chooses one of three controls: the add button, the count badge, or the quantity stepper
         * (rlQty).
         */
        void bind(ProductModel item, int pos) {

            // Example: product 7 with quantity 3 shows the stepper if changingProductId is 7 and
            // the badge if it is -1. A quantity of 0 always shows the add button, whatever the id.
            if (changingProductId != item.id || item.quantity == 0) {
                if (item.getQuantity() > 0) {

                    clAddToCartCount.setVisibility(View.VISIBLE);
                    tvAddToCart.setVisibility(View.GONE);
                } else {
                    clAddToCartCount.setVisibility(View.GONE);
                    tvAddToCart.setVisibility(View.VISIBLE);
                }
                rlQty.setVisibility(View.GONE);
            } else {
                rlQty.setVisibility(View.VISIBLE);
                clAddToCartCount.setVisibility(View.GONE);
                tvAddToCart.setVisibility(View.GONE);
            }

            // Tapping the image opens ImageDialog, except for types 2 and 3 and in the search
            // view; the dialog callback rebinds this position.
            imgProduct.setOnClickListener((v) -> {
                if (!hidePriceView && !className.equals(StoreSearchesView.class.getSimpleName()))
                    ImageDialog.show(context, item, (file, position) -> notifyItemChanged(pos));
            });

            llContainer.setOnClickListener((v) -> addItems(context, item, v));
            llContainerParent.setOnClickListener((v) -> addItems(context, item, v));
            txtAddCart.setOnClickListener((v) -> addItems(context, item, v));

            // Raises the shown count at once. addItems is passed as the animation helper's
            // callback, so the real add reaches the listener from there.
            imgAdd.setOnClickListener(v -> {

                txtQty.setText((Integer.parseInt(txtQty.getText().toString()) + 1) + "");
                // item.quantity is still the value from the last bind, so 1 here means the count
                // is going from 1 to 2.
                if (item.getQuantity() == 1) {
                    imgSub.startAnimation(AppUtils.getAnimation(null));
                }
                txtQty.startAnimation(AppUtils.getAnimation(() -> addItems(context, item, v)));

                changingProductId = item.id;

                // Greys out plus once the basket quantity from the last bind reaches the stock or
                // the promotion limit. Example: availableQuantity 3 and quantity 3 disables it. An
                // availableQuantity of -1 or a promotion limit of 0 skips that part of the check.
                if ((item.availableQuantity != -1 && item.availableQuantity <= item.quantity) || (item.getPromotion() != null && item.getPromotion().limit != 0 && item.getPromotion().limit <= item.quantity)) {
                    imgAdd.setEnabled(false);
                    imgAdd.setImageResource(R.drawable.eg_ic_plus_gray);
                }

            });

            // Holders are reused, so every bind sets plus to enabled or disabled again under the
            // same limit rule.
            if ((item.availableQuantity != -1 && item.availableQuantity <= item.quantity) || (item.getPromotion() != null && item.getPromotion().limit != 0 && item.getPromotion().limit <= item.quantity)) {

                imgAdd.setEnabled(false);
                imgAdd.setImageResource(R.drawable.eg_ic_plus_gray);

            } else {
                imgAdd.setEnabled(true);
                imgAdd.setImageResource(R.drawable.eg_ic_product_plus);
            }


            // Tapping the count badge opens the stepper for this product. Rebinding every row
            // closes the stepper on any other card, since its id no longer matches.
            clAddToCartCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rlQty.setVisibility(View.VISIBLE);
                    tvAddToCart.setVisibility(View.GONE);
                    clAddToCartCount.setVisibility(View.GONE);
                    changingProductId = item.id;
                    notifyDataSetChanged();
                }
            });

            tvAddToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    if (serviceHelper != null && context != null) serviceHelper.showDialog(context);

                    // Type 3 finds the row by id rather than by the bound position, removes it,
                    // and keeps the button disabled for 500 ms.
                    if (type == 3) {
                        int currentPos = ProductAdapter.this.getPosition(item);
                        if (currentPos != -1) {
                            listProductData.remove(currentPos);
                            notifyItemRemoved(currentPos);
                        }
                        tvAddToCart.setEnabled(false);
                        new Handler(Looper.getMainLooper()).postDelayed(() -> tvAddToCart.setEnabled(true), 500);
                    }

                    Log.d("Time_Check_DB", "" + System.currentTimeMillis());

                    // The first basket product gives the retailer that the current basket belongs
                    // to.
                    final ProductModel firstProduct = BasketManager.getFirstProduct();

                    Log.d("Time_Check_DB", "" + System.currentTimeMillis());


                    // A user who is not logged in and whose basket is from another retailer must
                    // first agree to clear it. On accept the basket is emptied, a cart update is
                    // posted, and onClick runs again over the empty basket. For type 3 that second
                    // run finds the item already gone, getPosition returns -1, and nothing more is
                    // removed.
                    if (!AppPreferences.isLogin() && firstProduct != null &&
                            firstProduct.getRetailerId() != DatabaseManager.getSelectedRetailerId()) {


                        WarningDialogYesNo warningDialog = new WarningDialogYesNo(context, new DialogCallYesNo() {
                            @Override
                            public void dialogAccept() {
                                ShopperCoreData.getInstance().sendTracking("clear_active_grocery_basket");
                                BasketManager.clearItems();
                                BusProvider.getInstance().getEventBus().post(new OnCartUpdate(false));

                                onClick(v);
                            }

                            @Override
                            public void dialogDeny() {

                            }
                        }, AppUtils.getStringValue(R.string.eg_dialog_title_alert),
                                AppUtils.getStringValue(R.string.eg_message_different_store_basket),
                                false, AppUtils.getStringValue(R.string.eg_btn_clear), AppUtils.getStringValue(R.string.eg_btn_cancel));
                        warningDialog.show();
                        return;
                    } else if (!AppPreferences.isPg18Confirmed() && item.isProductPg18()) {
                        AppUtils.showPg18Dialog(() -> onClick(v));
                        return;
                    } else {


                        // Switches the card to the stepper showing 1 (type 3 keeps it hidden
                        // because the row is gone). The add is sent with imgAdd as the source
                        // view, the same view a plus tap sends.
                        tvAddToCart.setVisibility(View.GONE);
                        if (type != 3) {

                            rlQty.setVisibility(View.VISIBLE);
                        }
                        clAddToCartCount.setVisibility(View.GONE);
                        txtQty.setText("1");
                        addItems(context, item, imgAdd);

                        changingProductId = item.id;

                        // quantity is still the value before this add, so the limit check matches
                        // the one used on plus taps.
                        if ((item.availableQuantity != -1 && item.availableQuantity <= item.quantity) || (item.getPromotion() != null && item.getPromotion().limit != 0 && item.getPromotion().limit <= item.quantity)) {
                            imgAdd.setEnabled(false);
                            imgAdd.setImageResource(R.drawable.eg_ic_plus_gray);
                        }
                    }

                }
            });

            // Shop-in-store taps only go to the listener.
            tvShopInStore.setOnClickListener((v) -> {
                onItemClickListener.onItemClick(item, v);
            });

            // item.quantity is still the value from the last bind. It is 0 right after a first add
            // made from this card, and then a minus tap goes back to the add button and closes the
            // stepper. Otherwise the shown count drops by one, and going from 2 to 1 switches the
            // icon to delete.
            imgSub.setOnClickListener((v) -> {

                Animation animation = AppUtils.getAnimation(() -> removeItems(context, item, v));
                if (item.getQuantity() == 0) {
                    txtQty.setText((Integer.parseInt(txtQty.getText().toString()) - 1) + "");
                    tvAddToCart.startAnimation(animation);
                    rlQty.setVisibility(View.GONE);
                    tvAddToCart.setVisibility(View.VISIBLE);
                    clAddToCartCount.setVisibility(View.GONE);
                    changingProductId = -1;
                } else {
                    txtQty.setText((Integer.parseInt(txtQty.getText().toString()) - 1) + "");

                    if (item.getQuantity() == 2) {
                        imgSub.setImageResource(R.drawable.eg_ic_delete_item);
                        imgSub.startAnimation(AppUtils.getAnimation(null));
                    }

                    txtQty.startAnimation(animation);
                    changingProductId = item.id;
                }
            });

            // Taps on the unavailable overlay go to the listener.
            clOutOfStock.setOnClickListener((v) -> {
                onItemClickListener.onItemClick(item, v);
            });

            // On the type 2 "view more" row this reports the first product in the list, the one
            // that row was bound with.
            imgMore.setOnClickListener(view -> {
                onItemClickListener.onItemClick(item, view);
            });

        }
    }

    /**
     * The stable id is just the position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position is its own view type, so a holder is only reused for the same position it was
     * created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        // All view types inflate the same row layout.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.eg_row_product, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Example: type 2 with 5 products gives 6 rows, and position 5 is the "view more" card. It
        // is bound with the first product only to set up its listeners.
        if (type == 2 && position == listProductData.size()) {
            holder.imgMore.setVisibility(View.VISIBLE);
            holder.flProductView.setVisibility(View.GONE);
            holder.bind(listProductData.get(0), position);
            return;
        }

        holder.imgMore.setVisibility(View.GONE);
        holder.flProductView.setVisibility(View.VISIBLE);

        // Copies the basket quantity and available stock into the list item, so bind and the limit
        // checks work from basket state. A product not in the basket gets quantity 0.
        ProductModel local = BasketManager.getProductByIdAndRetailer(listProductData.get(position).getId(), retailerId);
        ProductModel item = listProductData.get(position);

        if (local != null) {
            item.setQuantity(local.getQuantity());
            item.setAvailableQuantity(local.availableQuantity);
        } else {
            item.setQuantity(0);
        }

        String name = listProductData.get(position).getName();
        holder.txtProductName.setText(name);
        // Accessibility labels are built from the product name.
        holder.tvAddToCart.setContentDescription(name + " add-to-cart");
        holder.imgAdd.setContentDescription(name + " add-item");

        View root = holder.clOutOfStock;
        // Products that are not available for publishing show the overlay, and its taps go to the
        // listener.
        root.setVisibility(item.isPublishAvailable() ? View.GONE : View.VISIBLE);
        holder.txtPrice.setText(AppUtils.twoDecimalFloat(item.getFullItemPrice()));

        String currency = item.currency;
        // Falls back to the AED currency string when the product has none.
        if (currency == null) currency = context.getString(R.string.eg_currency_aed);
        holder.txtCurrency.setText(currency);
        // In Arabic the currency moves to its own label, and the default label is hidden.
        if (AppUtils.isArabic()) {
            holder.txtCurrency.setVisibility(View.GONE);
            holder.txtCurrencyArabic.setVisibility(View.VISIBLE);
            holder.txtCurrencyArabic.setText(currency);
        }

        // Each bind of a sponsored row sends an impression event, including rebinds after
        // scrolling back.
        holder.txtSponsored.setVisibility(!item.isSponsored() ? View.GONE : View.VISIBLE);
        if (item.isSponsored()) {
            TopSortEvents.Companion.getInstance().productEvent(item, "impressions");
        }

        if (item.isPromotion()) {
            AppUtils.loadPromotionImage(holder.imgPromotion);
        } else {
            holder.imgPromotion.setVisibility(View.GONE);
        }
        UiUtils.INSTANCE.setPromotionLayout(item, (ViewGroup) holder.itemView);

        // INVISIBLE keeps the row's space when there is no size unit.
        if (TextUtils.isEmpty(item.getSizeUnit())) {
            holder.llSizeUnit.setVisibility(View.INVISIBLE);
        } else {
            holder.llSizeUnit.setVisibility(View.VISIBLE);
            // Only these two hosts put the unit weight directly in front of the size unit, with no
            // space, and only when the weight is positive.
            if (TextUtils.equals(className, "BasketCarousel") || TextUtils.equals(className, "CommonProductFragment")) {
                if (item.getUnitWeight() > 0) {
                    holder.txtSize.setText(item.getUnitWeight() + item.getSizeUnit());
                } else {
                    holder.txtSize.setText(item.getSizeUnit());
                }
            } else
                holder.txtSize.setText(item.getSizeUnit());
        }

        holder.bind(item, position);

        // A product is highlighted when its basket row has a positive quantity and its retailer is
        // the selected one or this adapter's. The stepper and badge then show that quantity, and
        // at quantity 1 minus shows the delete icon.
        ProductModel pro = BasketManager.getProductByIdAndRetailer(listProductData.get(position).getId(), retailerId);

        if (pro != null && (pro.getRetailerId() == DatabaseManager.getSelectedRetailerId() ||
                pro.getRetailerId() == retailerId) && pro.getQuantity() > 0) {

            holder.flProductView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.selected_product_footer_background));
            holder.txtQty.setText(StringUtils.toString(pro.getQuantity()));
            holder.txtCount.setText(StringUtils.toString(pro.getQuantity()));

            if (pro.getQuantity() == 1) {
                holder.imgSub.setImageResource(R.drawable.eg_ic_delete_black_item);
            } else {
                holder.imgSub.setImageResource(R.drawable.eg_ic_product_minus);
            }
        } else {
            // Rows without basket items get back the saved background and the plain minus icon.
            holder.flProductView.setCardBackgroundColor(holder.defaultCardBackground);
            holder.imgSub.setImageResource(R.drawable.eg_ic_product_minus);
        }

        // Loads the product image into the row, with a placeholder.
        ImageLoader.getInstance()
                .load(listProductData.get(position).getImageUrl(),
                        holder.imgProduct, false, false, R.drawable.eg_product_placeholder);
    }

    @Override
    public int getItemCount() {
        return listProductData.size() + (type == 2 ? 1 : 0);// view more card
    }

    /**
     * Tracking is sent only when a context is given. The Algolia position is one-based: index 0 is
     * sent as 1, and a product not in the list is sent as 0. The listener performs the actual add,
     * and the limit message is checked after it.
     */
    private void addItems(Context context, ProductModel product, View v) {

        if (context != null) {
            if (className.equals(AllProductsFragmentNew.class.getSimpleName()))
                ShopperCoreData.getInstance().sendTracking("add_item_to_cart_from_all");
            else
                ShopperCoreData.getInstance().sendTracking("add_item_to_cart_sub_categories");
        }

        if (type == 2 || type == 4) {
            AlgoliaEvents.Companion.getInstance().addItem(queryId, Integer.toString(product.getId()), getPosition(product) + 1);
        }

        onItemClickListener.onItemClick(product, v);

        AppUtils.showLimitExceedMessage(product);

    }

    /**
     * Linear search by product id that returns the first match, or -1.
     */
    private int getPosition(ProductModel product) {
        for (int i = 0; i < listProductData.size(); i++) {
            if (listProductData.get(i).getId() == product.getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Mirrors addItems for removal, with no Algolia event and no limit message.
     */
    private void removeItems(Context context, ProductModel product, View v) {

        if (context != null) {
            if (className.equals(AllProductsFragmentNew.class.getSimpleName()))
                ShopperCoreData.getInstance().sendTracking("remove_item_to_cart_from_all");
            else
                ShopperCoreData.getInstance().sendTracking("remove_item_to_cart_sub_categories");
        }

        onItemClickListener.onItemClick(product, v);
    }

}
