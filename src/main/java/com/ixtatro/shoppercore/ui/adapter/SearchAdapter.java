/*
 * Drives a RecyclerView of search results that mixes product rows with banner, sponsored-product
 * and "search other stores" rows, all held in one list of Objects. getItemViewType maps each entry
 * to a numeric type, and onCreateViewHolder inflates the same row layout for every type.
 * onBindViewHolder then hands the holder to a type-specific bind method that reshapes that row.
 * Product rows merge basket quantities, log view and impression events, and drive an inline
 * quantity stepper whose taps go to the hosting fragment as OnItemClickListener. The shared fields
 * positionToUpdate and changingProductId tell the listener which row was tapped and decide which
 * row shows its expanded stepper.
 */
package com.ixtatro.shoppercore.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.application.ShopperCoreData;
import com.ixtatro.shoppercore.database.BasketManager;
import com.ixtatro.shoppercore.dialogs.ImageDialog;
import com.ixtatro.shoppercore.dialogs.WarningDialogYesNo;
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory;
import com.ixtatro.shoppercore.eventLogging.TopSortEvents;
import com.ixtatro.shoppercore.interfaces.DialogCallYesNo;
import com.ixtatro.shoppercore.interfaces.OnItemClickListener;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.topsort.response.TopSortWinnerModel;
import com.ixtatro.shoppercore.ui.custom.BannerSliderView;
import com.ixtatro.shoppercore.ui.custom.TopSortProductBanner;
import com.ixtatro.shoppercore.ui.custom.TopSortThinBanner;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.BannerLocations;
import com.ixtatro.shoppercore.utils.DatabaseManager;
import com.ixtatro.shoppercore.utils.FontActivity;
import com.ixtatro.shoppercore.utils.ImageLoader;
import com.ixtatro.shoppercore.utils.StringUtils;
import com.ixtatro.shoppercore.utils.UiUtils;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set to the tapped row's position just before each add, remove or container tap reaches the
     * listener, so the fragment can read which row to refresh; it stays -1 until the first such
     * tap.
     */
    public int positionToUpdate = -1;
    private final Context context;
    private final ArrayList<Object> productData;
    private final OnItemClickListener onItemClickListener;
    private String searchKey;
    private final FontActivity fontActivity;
    /**
     * Brand-search mode reports events under the brand deep-link source, skips basket merging,
     * relabels the add button and sends add taps straight to the listener instead of through the
     * stepper flow.
     */
    public boolean isBrandSearch = false;
    /**
     * Id of the product whose quantity stepper is expanded, or -1 for none; bindItemRow compares
     * every row against this single value, so only rows with this id show the stepper after a full
     * refresh.
     */
    private int changingProductId = -1;
    private HashMap<String,Boolean> isSponsored;

    /**
     * Shortcut for ordinary store search, with brand-search mode off.
     */
    public SearchAdapter(Context context, Fragment fragment,String key, ArrayList<Object> productDatas, HashMap<String,Boolean> isSponsored){
        this(context, fragment, key, productDatas, false, isSponsored);
    }

    public SearchAdapter(Context context, Fragment fragment,String key, ArrayList<Object> productDatas, boolean isBrandSearch, HashMap<String,Boolean> isSponsored) {
        this.productData = productDatas;
        this.context = context;
        // The fragment must implement OnItemClickListener, otherwise this cast throws
        // ClassCastException while the adapter is being built.
        this.onItemClickListener = ((OnItemClickListener) fragment);
        // A null or empty key becomes "", so the banner slider never receives a null keyword.
        this.searchKey = (TextUtils.isEmpty(key)) ? "" : key;
        this.isBrandSearch = isBrandSearch;
        fontActivity = new FontActivity();
        this.isSponsored=isSponsored;
    }

    @Override
    public int getItemCount() {
        return productData.size();
    }

    /**
     * Products are type 1 and TopSortWinnerModel entries use their own banner type. Any other
     * entry must print as an integer: an Integer 3 or the string "3" gives the other-stores
     * button, while a non-numeric entry throws NumberFormatException. Positions past the end give
     * -1.
     */
    public int getItemViewType(int position) {
        if (position >= productData.size()) return -1;

        if (productData.get(position) instanceof ProductModel) {
            return 1;
        } else if (productData.get(position) instanceof TopSortWinnerModel) {
            return ((TopSortWinnerModel) productData.get(position)).getBannerType();
        } else {
            return Integer.parseInt(productData.get(position).toString());
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Only types 1 to 5 are bound; any other type, including -1, leaves the inflated row
        // untouched.
        if (holder.getItemViewType() == 1) {
            final MyViewHolder viewHolder = (MyViewHolder) holder;
            final ProductModel item = (ProductModel) productData.get(position);
            // Stores the row position on the model itself, so it travels with the item to the
            // listener and the event loggers.
            item.setProductPosition(position);

            // Logged on every bind, so scrolling a row back into view logs it again. Brand search
            // reports "BrandDeepLink" with "Global", and store search reports "Search" with
            // "Store".
            EventLoggerFactory.INSTANCE.productViewed(item, isBrandSearch ? "BrandDeepLink" : "Search", position, isBrandSearch ? "Global" : "Store","");

            if (!isBrandSearch) {
                // Only store search merges basket state: when the basket holds this product, its
                // quantity and available quantity overwrite the search result's values, so the row
                // reflects what is already in the cart.
                ProductModel basketItem = BasketManager.getProductById(item.getId());
                if (basketItem !=null ) {
                    item.setQuantity(basketItem.getQuantity());
                    item.setAvailableQuantity(basketItem.getAvailableQuantity());
                }
            }

            final String productName = item.getName();

            viewHolder.txtProductName.setText(productName);
            viewHolder.tvAddToCart.setContentDescription(productName + " add-to-cart");
            viewHolder.imgAdd.setContentDescription(productName + " add-item");

            viewHolder.txtCurrency.setText(context.getString(R.string.eg_currency_aed_with_left_space));
            // In Arabic the currency text moves to the separate txtCurrencyArabic view and the
            // default one is hidden; both use the same string.
            if (AppUtils.isArabic()) {
                viewHolder.txtCurrency.setVisibility(View.GONE);
                viewHolder.txtCurrencyArabic.setVisibility(View.VISIBLE);
                viewHolder.txtCurrencyArabic.setText(context.getString(R.string.eg_currency_aed_with_left_space));
            }

            // Unpublished items show the out-of-stock overlay, whose tap is wired in bindItemRow.
            viewHolder.clOutOfStock.setVisibility(item.isPublishAvailable() ? View.GONE : View.VISIBLE);

            final double price = item.getFullItemPrice();
            viewHolder.txtPrice.setText(String.valueOf(AppUtils.twoDecimalDouble(price)));

            // INVISIBLE rather than GONE keeps the size row's space, so cards with and without a
            // size unit keep the same layout.
            if (TextUtils.isEmpty(item.getSizeUnit()))
                viewHolder.llSizeUnit.setVisibility(View.INVISIBLE);
            else {
                viewHolder.llSizeUnit.setVisibility(View.VISIBLE);
                viewHolder.txtSize.setText(item.getSizeUnit());
            }

            viewHolder.txtSponsored.setVisibility(item.isSponsored() ? View.VISIBLE : View.GONE);

            // Sponsored products send an "impressions" event every time they are bound, not only
            // the first time.
            if (item.isSponsored()) {
                TopSortEvents.Companion.getInstance().productEvent(item, "impressions");
            }

            if (item.isPromotion()) {
                AppUtils.loadPromotionImage(viewHolder.imgPromotion);
            } else {
                viewHolder.imgPromotion.setVisibility(View.INVISIBLE);
            }

            // In brand search the add button goes straight to the listener and none of
            // bindItemRow's stepper listeners are attached. In store search, bindItemRow wires the
            // full stepper flow and chooses which of the add button, count badge and stepper are
            // visible.
            if (isBrandSearch)
                viewHolder.tvAddToCart.setOnClickListener(v -> onItemClickListener.onItemClick(item, viewHolder.tvAddToCart));
            else
                viewHolder.bindItemRow(item, position);

            UiUtils.INSTANCE.setPromotionLayout(item, (ViewGroup) viewHolder.itemView, !isBrandSearch);

            // Runs after bindItemRow, so it overrides those choices. With a positive quantity the
            // card is tinted and both the stepper and the badge show the count, and a count of 1
            // turns the minus button into a delete icon. With quantity 0 the stepper is hidden and
            // the add button shown, even if changingProductId matches.
            if (item.getQuantity() > 0) {
                viewHolder.txtQty.setText(StringUtils.toString(item.getQuantity()));
                viewHolder.flProductView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.selected_product_footer_background));
                viewHolder.txtCount.setText(StringUtils.toString(item.getQuantity()));

                if (item.getQuantity() == 1) {
                    viewHolder.imgSub.setImageResource(R.drawable.eg_ic_delete_black_item);
                } else {
                    viewHolder.imgSub.setImageResource(R.drawable.eg_ic_product_minus);
                }

            } else {

                viewHolder.rlQty.setSelected(false);
                viewHolder.flProductView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                viewHolder.txtQty.setText("0");

                viewHolder.rlQty.setVisibility(View.GONE);
                viewHolder.tvAddToCart.setVisibility(View.VISIBLE);

            }

            ImageLoader.getInstance().load(item.getImageUrl(), viewHolder.imgProduct);
            // Image taps open the product dialog only in store search; when the dialog reports a
            // quantity change, the row at the position captured in this bind is rebound.
            viewHolder.imgProduct.setOnClickListener(v -> {
                if (!isBrandSearch)
                    ImageDialog.show(context, item, (productModel, quantity) -> notifyItemChanged(position));
            });


        } else if (holder.getItemViewType() == 2) {
            MyViewHolder myViewHolder=(MyViewHolder) holder;
            // Type 2 rows host a banner slider; the position decides which banner location is
            // requested.
            myViewHolder.bindBanner(position);
        } else if (holder.getItemViewType() == 4) {
            MyViewHolder myViewHolder=(MyViewHolder) holder;
            // The adapter position is passed into the method's bannerType parameter.
            myViewHolder.bindProductBanner((TopSortWinnerModel) productData.get(position), position);
        } else if (holder.getItemViewType() == 5) {
            MyViewHolder myViewHolder=(MyViewHolder) holder;
            myViewHolder.bindThinProductBanner((TopSortWinnerModel) productData.get(position), position);
        } else if (holder.getItemViewType() == 3) {
            final MyViewHolder myViewHolder=(MyViewHolder) holder;
            // Type 3 turns the row into the "search other stores" button.
            myViewHolder.bindSearchOtherStoresButton();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Every view type inflates the product row. RecyclerView reuses a holder only for the view
        // type it was created with, so the banner bind methods can strip or rebuild the row
        // without affecting product rows.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.eg_row_product, parent, false);

        return new MyViewHolder(itemView);

    }


    /**
     * Caches every view of the shared row. Product binding uses them directly, while the other
     * bind methods cast itemView to LinearLayout, so the row layout's root must be a LinearLayout.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtProductName, txtSize, txtCurrency, txtCurrencyArabic, txtPrice, txtQty,txtCount, txtSponsored;
        private final ImageView imgProduct, imgAdd, imgSub, imgPromotion;
        private final ConstraintLayout rlQty;
        private final ConstraintLayout llContainer;
        private final MaterialCardView flProductView;
        private final ConstraintLayout clOutOfStock;
        private final TextView tvAddToCart;
        private final ConstraintLayout clAddToCartCount;
        private final View limitedStock;
        private final LinearLayout llSizeUnit;

        MyViewHolder(@NonNull View view) {
            super(view);

            imgProduct = view.findViewById(R.id.imgProduct);
            imgSub = view.findViewById(R.id.imgSub);
            imgAdd = view.findViewById(R.id.imgAdd);
            imgPromotion = view.findViewById(R.id.ivPromotion);
            txtProductName = view.findViewById(R.id.txtProductName);
            txtSize = view.findViewById(R.id.txtSize);
            llSizeUnit = view.findViewById(R.id.llSizeUnit);
            txtPrice = view.findViewById(R.id.txtPrice);
            txtCurrency = view.findViewById(R.id.txtCurrency);
            txtCurrencyArabic = view.findViewById(R.id.txtCurrencyArabic);
            txtQty = view.findViewById(R.id.txtQty);
            txtSponsored = view.findViewById(R.id.tvSponsored);
            rlQty = view.findViewById(R.id.clQty);
            llContainer = view.findViewById(R.id.llContainer);
            clOutOfStock = view.findViewById(R.id.clItemNotAvail);
            flProductView= view.findViewById(R.id.flProductView);
            tvAddToCart= view.findViewById(R.id.tvAddToCart);
            limitedStock = view.findViewById(R.id.tvLimitedStock);
            txtCount = view.findViewById(R.id.tvAddToCartCount);
            clAddToCartCount = view.findViewById(R.id.clAddToCartCount);



            // isBrandSearch is read when a holder is created, so setting the public field
            // afterwards leaves existing holders with the old button label.
            if(isBrandSearch){
                tvAddToCart.setText(R.string.eg_add_from_store);
            }

            fontActivity.getFontOpenSansBold(context, this.txtProductName);
            fontActivity.getFontOpenSansSemiBold(context, this.txtPrice);
            fontActivity.getFontOpenSansSemiBold(context, this.txtCurrency);
            // Forces the card width to WRAP_CONTENT for every holder, overriding the width given
            // in the layout.
            ViewGroup.LayoutParams params= flProductView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            flProductView.setLayoutParams(params);
        }

        /**
         * Hides the product card and replaces any earlier view carrying the bannerView id with the
         * inflated button layout. Giving the new layout that id lets a later rebind find and
         * remove it, so repeated binds don't stack buttons.
         */
        private void bindSearchOtherStoresButton() {
            LinearLayout llTopSort=(LinearLayout) itemView;
            llTopSort.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            itemView.findViewById(R.id.flProductView).setVisibility(View.GONE);
            View bannerSliderView = itemView.findViewById(R.id.bannerView);

            if (bannerSliderView != null) {
                llTopSort.removeView(bannerSliderView);
            }
            View otherStoresLayout = LayoutInflater.from(context).inflate(R.layout.eg_layout_search_other_stores_button, llTopSort, false);
            otherStoresLayout.setId(R.id.bannerView);
            otherStoresLayout.setVisibility(View.VISIBLE);
            llTopSort.addView(otherStoresLayout);
            // There is no product behind this row, so the tap passes a fresh empty ProductModel
            // along with the button view.
            otherStoresLayout.findViewById(R.id.btnSearchOtherStores).setOnClickListener((v) -> onItemClickListener.onItemClick(new ProductModel(),v));
        }

        private void bindBanner(int bannerPos) {
            LinearLayout llProducts=(LinearLayout) itemView;
            llProducts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            itemView.findViewById(R.id.flProductView).setVisibility(View.GONE);
            BannerSliderView bannerSliderView = itemView.findViewById(R.id.bannerView);

            // Same remove-then-add pattern: a slider left by an earlier bind is removed before a
            // new one is built, so a rebind doesn't add a second slider.
            if (bannerSliderView != null) {
                llProducts.removeView(bannerSliderView);
            }
            bannerSliderView = new BannerSliderView(context);
            ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins((int)context.getResources().getDimension(R.dimen.dp_6),(int)context.getResources().getDimension(R.dimen.dp_12),(int)context.getResources().getDimension(R.dimen.dp_6),(int)context.getResources().getDimension(R.dimen.dp_12));
            bannerSliderView.setId(R.id.bannerView);
            bannerSliderView.setLayoutParams(params);
            // The slider starts GONE, and nothing in this adapter makes it visible.
            bannerSliderView.setVisibility(View.GONE);
            llProducts.addView(bannerSliderView);
            // Position 0 requests the SEARCH_TIRE location and any other position SEARCH_TIRE_2;
            // the selected retailer id becomes a String by concatenation with "".
            bannerSliderView.setSearchKeyWord(DatabaseManager.getSelectedRetailerId()+ "",bannerPos == 0 ? BannerLocations.INSTANCE.getSEARCH_TIRE() : BannerLocations.INSTANCE.getSEARCH_TIRE_2(),
                    SearchAdapter.this.searchKey,context);
        }

        /**
         * Clears everything in the row, including the product card, and adds a newly built
         * sponsored-product banner filled from the winner model; bannerType receives the adapter
         * position.
         */
        private void bindProductBanner(final TopSortWinnerModel topSortWinnerModel, int bannerType) {
            LinearLayout llTopSort=(LinearLayout) itemView;
            llTopSort.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            TopSortProductBanner topSortProductBanner=new TopSortProductBanner(context);
            topSortProductBanner.getBanners(topSortWinnerModel,bannerType);
            llTopSort.removeAllViews();
            llTopSort.addView(topSortProductBanner);
        }

        /**
         * Same as bindProductBanner but builds the thin banner variant.
         */
        private void bindThinProductBanner(final TopSortWinnerModel topSortWinnerModel, int bannerType) {
            LinearLayout llTopSort=(LinearLayout) itemView;
            llTopSort.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            TopSortThinBanner topSortProductBanner=new TopSortThinBanner(context);
            topSortProductBanner.getBanners(topSortWinnerModel,bannerType);
            llTopSort.removeAllViews();
            llTopSort.addView(topSortProductBanner);
        }

        /**
         * Wires store-search product taps. The row whose id matches changingProductId shows only
         * the stepper; other rows show the count badge when the quantity is above 0, or the add
         * button otherwise.
         */
        private void bindItemRow(final ProductModel item, int position) {

            LinearLayout llProducts=(LinearLayout) itemView;
            // A row still carrying a banner or button view hides it and shows the product card
            // again.
            View bannerSliderView = llProducts.findViewById(R.id.bannerView);
            if (bannerSliderView!=null) {
                bannerSliderView.setVisibility(View.GONE);
                llProducts.findViewById(R.id.flProductView).setVisibility(View.VISIBLE);
            }


            if (changingProductId == item.id) {
                rlQty.setVisibility(View.VISIBLE);
                clAddToCartCount.setVisibility(View.GONE);
                tvAddToCart.setVisibility(View.GONE);
            } else {
                if (item.getQuantity() > 0) {
                    clAddToCartCount.setVisibility(View.VISIBLE);
                    tvAddToCart.setVisibility(View.GONE);
                } else {
                    clAddToCartCount.setVisibility(View.GONE);
                    tvAddToCart.setVisibility(View.VISIBLE);
                }
                rlQty.setVisibility(View.GONE);
            }

            // adding more is only allowed for limit type 3
            imgAdd.setEnabled(item.getLimitExceedModel().getLimitType() == 3);
            // The icon follows the enabled state set above: the normal plus when enabled, the gray
            // plus when not.
            if (imgAdd.isEnabled()) {
                imgAdd.setImageResource(R.drawable.eg_ic_product_plus);
            } else {
                imgAdd.setImageResource(R.drawable.eg_ic_plus_gray);
            }

            // Tapping the row container counts as adding from search; positionToUpdate is set
            // first so the listener sees this row.
            llContainer.setOnClickListener((v) -> {

                ShopperCoreData.getInstance().sendTracking("add_item_to_cart_from_search");
                positionToUpdate = position;
                onItemClickListener.onItemClick(item, v);
            });

            imgAdd.setOnClickListener((v) -> {
                // The displayed count rises at once, for example "2" becomes "3", before the
                // listener is called in the animation callback. If the model still holds 1, the
                // delete icon switches back to minus, since the count is leaving 1.
                txtQty.setText("" + (Integer.parseInt(txtQty.getText().toString()) + 1));
                if (item.getQuantity() == 1) {
                    imgSub.setImageResource(R.drawable.eg_ic_product_minus);
                    imgSub.startAnimation(AppUtils.getAnimation(null));
                }
                txtQty.startAnimation(AppUtils.getAnimation(() -> {
                    ShopperCoreData.getInstance().sendTracking("add_item_to_cart_from_search");
                    positionToUpdate = position;
                    onItemClickListener.onItemClick(item, v);
                    AppUtils.showLimitExceedMessage(item);
                }));
            });

            // A badge tap expands this row's stepper and records its id. notifyDataSetChanged then
            // rebinds every row, so any other expanded stepper collapses back to its badge or add
            // button.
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
                public void onClick(View v) {
                    if (isBrandSearch) {
                        onItemClickListener.onItemClick(item, tvAddToCart);
                    } else {
                        ArrayList<ProductModel> itemsInBasket = BasketManager.getAllBasket();
                        // A guest whose basket already holds items from a retailer other than the
                        // selected one must first confirm clearing it. The first basket item's
                        // retailer stands for the whole basket.
                        if (!AppPreferences.isLogin() && !AppUtils.isEmpty(itemsInBasket) && itemsInBasket.get(0).getRetailerId() != (DatabaseManager.getSelectedRetailerId())) {
                            new WarningDialogYesNo(context, new DialogCallYesNo() {

                                @Override
                                public void dialogAccept() {
                                    ShopperCoreData.getInstance().sendTracking("clear_active_grocery_basket");
                                    BasketManager.clearItems();
                                    // After clearing, onClick runs again so the age check and the
                                    // add still apply.
                                    onClick(v);
                                }

                                @Override
                                public void dialogDeny() {

                                }
                            }, AppUtils.getStringValue(R.string.eg_dialog_title_alert),
                                    AppUtils.getStringValue(R.string.eg_message_different_store_basket), false,
                                    AppUtils.getStringValue(R.string.eg_btn_clear),
                                    AppUtils.getStringValue(R.string.eg_btn_cancel)).show();
                        } else if (!AppPreferences.isPg18Confirmed() && item.isProductPg18()) {
                            // After the age dialog's callback, onClick runs again and rechecks
                            // isPg18Confirmed before adding.
                            AppUtils.showPg18Dialog(() -> onClick(v));
                        } else {
                            // The stepper appears at once showing 1. After the animation, the
                            // listener gets imgAdd as the tapped view, the same view a plus tap
                            // passes. This row becomes the expanded one and every row is rebound.
                            tvAddToCart.setVisibility(View.GONE);
                            rlQty.setVisibility(View.VISIBLE);


                            txtQty.setText("1");
                            rlQty.startAnimation(AppUtils.getAnimation(() -> {
                                ShopperCoreData.getInstance().sendTracking("add_item_to_cart_from_search");
                                positionToUpdate = position;
                                onItemClickListener.onItemClick(item, imgAdd);
                                changingProductId = item.id;

                                AppUtils.showLimitExceedMessage(item);
                                notifyDataSetChanged();
                            }));
                        }
                    }
                }
            });

            imgSub.setOnClickListener((v) -> {

                // One animation, used by both branches, whose callback tracks the removal and
                // passes the minus button to the listener.
                final Animation animation = AppUtils.getAnimation(()
                        -> {

                    ShopperCoreData.getInstance().sendTracking("remove_item_to_cart_from_search");
                    positionToUpdate = position;
                    onItemClickListener.onItemClick(item, v);
                });


                // The model's quantity when the tap arrives picks the branch. At 1 the item is
                // leaving the cart, so the display drops to 0, the stepper collapses to the add
                // button and changingProductId resets to -1.
                if (item.getQuantity() == 1) {

                    txtQty.setText("" + (Integer.parseInt(txtQty.getText().toString()) - 1));
                    tvAddToCart.startAnimation(animation);
                    rlQty.setVisibility(View.GONE);
                    tvAddToCart.setVisibility(View.VISIBLE);
                    clAddToCartCount.setVisibility(View.GONE);
                    changingProductId = -1;
                } else {

                    txtQty.setText("" + (Integer.parseInt(txtQty.getText().toString()) - 1));

                    // At 2 the count is about to become 1, so the icon switches to delete before
                    // the next tap.
                    if (item.getQuantity() == 2) {
                        imgSub.setImageResource(R.drawable.eg_ic_delete_item);
                        imgSub.startAnimation(AppUtils.getAnimation(null));
                    }

                    txtQty.startAnimation(animation);
                    changingProductId = item.productId;
                }
            });

            // A tap on the out-of-stock overlay goes to the listener with the overlay as the view.
            clOutOfStock.setOnClickListener((v) -> onItemClickListener.onItemClick(item, v));
        }
    }
}
