/*
 * Binds a list of one brand's products to RecyclerView rows and lets the shopper add, step up,
 * step down or remove each product in the basket. Each bind reads the product's quantity from
 * BasketManager, copies it onto the list model, then shows one of three controls: an add-to-cart
 * label, a quantity badge or a plus/minus stepper. Click handlers update the row's views at once
 * and defer the basket change to the end of a short animation, after which addItem or removeItem
 * updates BasketManager and rebinds the row. A SessionManager value records which product is being
 * edited, so only that row shows the stepper. The item field is shared: every bind, add and remove
 * overwrites it.
 */
package com.ixtatro.shoppercore.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.database.BasketManager;
import com.ixtatro.shoppercore.database.tmpDB.SessionManager;
import com.ixtatro.shoppercore.dialogs.ErrorBasketAdd;
import com.ixtatro.shoppercore.dialogs.ImageDialog;
import com.ixtatro.shoppercore.interfaces.GeneralCallback;
import com.ixtatro.shoppercore.interfaces.HandleCallback;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.model.products.brandProducts.BrandProducts;
import com.ixtatro.shoppercore.ui.activity.AlternateProductActivity;
import com.ixtatro.shoppercore.ui.activity.BaseActivity;
import com.ixtatro.shoppercore.ui.common.BaseFragment;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.DatabaseManager;
import com.ixtatro.shoppercore.utils.ImageLoader;
import com.ixtatro.shoppercore.utils.StringUtils;
import com.ixtatro.shoppercore.utils.UiUtils;

import java.util.ArrayList;

/**
 * Implements ErrorBasketAdd.MyOnClickListener so that button presses in that dialog come back
 * through onButtonClick.
 */
public class ChildProductsAdapter extends RecyclerView.Adapter<ChildProductsAdapter.VHRecycler> implements ErrorBasketAdd.MyOnClickListener {

    private final Context mContext;
    private final BaseFragment mFragment;
    private final ArrayList<ProductModel> listProducts;
    private GeneralCallback generalCallback;
    private ErrorBasketAdd errorBasketAdd;
    /**
     * Product most recently bound or resolved from a holder position; onButtonClick acts on
     * whatever this holds at that moment.
     */
    private ProductModel item;
    private BrandProducts mBrandProducts;
    private final HandleCallback mCallback;
    private final int category_id;
    private final int retailerId;
    private final int subCategoryId;
    /**
     * Index of this brand in the enclosing list, passed to SessionManager and into the brand
     * bundle.
     */
    private final int brandPosition;

    /**
     * strRetailerId must be a decimal integer string, since Integer.parseInt throws
     * NumberFormatException for null or non-numeric text.
     */
    ChildProductsAdapter(Context context, BaseFragment fragment, ArrayList<ProductModel> listProducts, BrandProducts mBrandProducts, int category_id, int subCategoryId, int position, String strRetailerId, HandleCallback callback, GeneralCallback generalCallback) {
        this.listProducts = listProducts;
        mFragment = fragment;
        mContext = context;
        this.mBrandProducts = mBrandProducts;
        mCallback = callback;
        this.category_id = category_id;
        this.retailerId = Integer.parseInt(strRetailerId);
        this.subCategoryId = subCategoryId;
        this.brandPosition = position;
        this.generalCallback = generalCallback;
    }

    @Override
    public void onButtonClick(int id) {
        errorBasketAdd.dismiss();
        BasketManager.clearItems();
        if (id == R.id.txtAddCart) {
            addItem(item, mBrandProducts.getBrandName());

        } else if (id == R.id.llContainer) {
            addItem(item, mBrandProducts.getBrandName());
        } else if (id == R.id.imgAdd) {
            addItem(item, mBrandProducts.getBrandName());
        } else if (id == R.id.imgProduct) {
            addItem(item, mBrandProducts.getBrandName());
        } else if (id == R.id.imgSub) {
            addItem(item, mBrandProducts.getBrandName());
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give 0 rows.
        return listProducts != null && listProducts.size() > 0 ? listProducts.size() : 0;
    }

    @Override
    public void onBindViewHolder(final VHRecycler holder, final int position) {


        item = listProducts.get(position);
        // A null result means the product is not in the basket, so the model's quantity is reset
        // to 0 rather than keeping a count from an earlier bind.
        ProductModel product = BasketManager.getProductById(item.getId());

        if (product != null) {
            item.setQuantity(product.getQuantity());
            item.setAvailableQuantity(product.availableQuantity);
        } else {
            item.setQuantity(0);
        }

        String productName = item.getName();
        String productImage = item.getImageUrl();

        // INVISIBLE, not GONE, so the size block keeps its layout space when there is no size
        // unit.
        if (TextUtils.isEmpty(item.getSizeUnit())) {
            holder.llSizeUnit.setVisibility(View.INVISIBLE);
        } else {
            holder.llSizeUnit.setVisibility(View.VISIBLE);
            holder.txtSize.setText(item.getSizeUnit());
        }

        holder.tvProductName.setText(productName);
        holder.tvPrice.setText(AppUtils.twoDecimalFloat(item.getFullItemPrice()));
        holder.tvCurrency.setText(AppUtils.getStringValue(R.string.eg_currency_aed_with_right_space));
        holder.ivPromotion.setVisibility(item.isPromotion() ? View.VISIBLE : View.INVISIBLE);
        holder.tvSponsered.setVisibility(item.isSponsored() ? View.VISIBLE : View.INVISIBLE);

        // The brand container ends up GONE in both branches. Only the first row also loads the
        // brand banner and attaches a listener that packs brand, category, retailer and position
        // data into a bundle for the HandleCallback.
        if (position == 0) {
            holder.flContainerBrand.setVisibility(View.GONE);
            ImageLoader.getInstance().load(mBrandProducts.getBrandImageUrl(), holder.ivBanner);
            holder.flContainerBrand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseActivity.instance.isFromBrandDetail = true;
                    AppUtils.hideKeyboard((Activity) mContext);
                    Bundle bundle = new Bundle();
                    bundle.putInt("brandId", mBrandProducts.getBrandId());
                    bundle.putString("brandName", mBrandProducts.getBrandName());
                    bundle.putString("brandSlug", mBrandProducts.getBrandSlug());
                    // The image URL comes from the brand object of the first product in the
                    // brand's product list.
                    bundle.putString("imageUrl",
                            mBrandProducts.getBrandProducts().get(0)
                                    .getProductBrand()
                                    .getImageUrl());
                    bundle.putBoolean("isShowBrand", true);
                    bundle.putString("category_id", "" + category_id);
                    bundle.putString("retailer_id", "" + retailerId);
                    bundle.putInt("sub_category_id", subCategoryId);
                    bundle.putInt("brandPosition", brandPosition);
                    // Hands code 28 and the bundle to the callback owner, which decides what to
                    // open.
                    mCallback.onHandle(28, bundle);
                }
            });
        } else {
            holder.flContainerBrand.setVisibility(View.GONE);
        }

        // The card is highlighted only when the basket holds this product for the currently
        // selected retailer with a quantity above zero.
        if (product != null && product.getRetailerId() == DatabaseManager.getSelectedRetailerId() && product.getQuantity() > 0) {
            holder.flProductView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.selected_product_footer_background));
            holder.tvQty.setText(StringUtils.toString(Integer.valueOf(product.getQuantity())));
            holder.tvAddToCartCount.setText(StringUtils.toString(Integer.valueOf(product.getQuantity())));
            // At quantity 1 the minus button shows a delete icon, since one more tap removes the
            // product.
            if (product.getQuantity() == 1) {
                holder.imgSub.setImageResource(R.drawable.eg_ic_delete_black_item);
            } else {
                holder.imgSub.setImageResource(R.drawable.eg_ic_product_minus);
            }

            // Only the product recorded as being edited shows the stepper. Other products in the
            // basket show the count badge instead.
            if (SessionManager.getInstance().getBrandAdapterProductAdding() == product.id) {
                holder.rlQty.setVisibility(View.VISIBLE);
                holder.clAddToCartCount.setVisibility(View.GONE);
            } else {
                holder.rlQty.setVisibility(View.GONE);
                holder.clAddToCartCount.setVisibility(View.VISIBLE);
            }
            holder.tvAddToCart.setVisibility(View.GONE);
        } else {
            // Not in the basket, or held for another retailer: white card, count "0", and only the
            // add-to-cart label visible.
            holder.flProductView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.tvQty.setText("0");
            holder.rlQty.setVisibility(View.GONE);
            holder.clAddToCartCount.setVisibility(View.GONE);
            holder.tvAddToCart.setVisibility(View.VISIBLE);
        }

        UiUtils.INSTANCE.setPromotionLayout(item, (ViewGroup) holder.itemView);
        ImageLoader.getInstance().load(productImage, holder.imgProduct, false, false, R.drawable.eg_product_placeholder);

        // The dialog's callback rebinds the row at the position captured when this row was bound.
        holder.imgProduct.setOnClickListener(v -> ImageDialog.show(holder.imgProduct.getContext(), listProducts.get(position), ((model, dialogPosition) -> notifyItemChanged(position))));

        holder.tvAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For an age-restricted product that the user has not yet confirmed, the dialog
                // gets a callback that re-enters this same handler. The add path runs only once
                // isPg18Confirmed returns true.
                if(!AppPreferences.isPg18Confirmed() && listProducts.get(position).isProductPg18()){
                    AppUtils.showPg18Dialog(() -> onClick(view));
                }
                else {
                    // Shows the stepper with "1" before the basket changes. notifyDataSetChanged
                    // rebinds every row, so a row that was previously being edited falls back to
                    // its badge. The basket add itself runs when the stepper animation ends.
                    holder.tvAddToCart.setVisibility(View.GONE);
                    holder.clAddToCartCount.setVisibility(View.GONE);
                    holder.rlQty.setVisibility(View.VISIBLE);
                    holder.tvQty.setText("1");

                    SessionManager.getInstance().setBrandAdapterProductAdding(listProducts.get(position).id, brandPosition);
                    ChildProductsAdapter.this.notifyDataSetChanged();
                    generalCallback.actionCompleted();
                    holder.rlQty.startAnimation(AppUtils.getAnimation(() -> addItemsInBasket(holder, holder.imgAdd)));
                }
            }
        });

        // Tapping the badge only opens the stepper for this product; the basket is not changed.
        holder.clAddToCartCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.rlQty.setVisibility(View.VISIBLE);
                holder.tvAddToCart.setVisibility(View.GONE);
                holder.clAddToCartCount.setVisibility(View.GONE);
                SessionManager.getInstance().setBrandAdapterProductAdding(listProducts.get(position).id, brandPosition);
                // Disables plus when a stock cap or promotion limit is reached. Example:
                // availableQuantity 5 and quantity 5 disables it. -1 means no stock cap and a
                // limit of 0 means no promotion limit, so availableQuantity -1 with limit 0 keeps
                // it enabled.
                if (listProducts.get(position).availableQuantity != -1 && listProducts.get(position).availableQuantity <= listProducts.get(position).quantity ||
                        listProducts.get(position).getPromotion() != null && listProducts.get(position).getPromotion().limit.intValue() != 0 && listProducts.get(position).promotion.limit.intValue() <= listProducts.get(position).quantity) {
                    holder.imgAdd.setEnabled(false);
                    holder.imgAdd.setImageResource(R.drawable.eg_ic_plus_gray);
                }
                ChildProductsAdapter.this.notifyDataSetChanged();
                generalCallback.actionCompleted();

            }
        });


        holder.imgAdd.setOnClickListener(v -> {
                    // Increments the displayed count immediately. The real add happens in the
                    // animation's end callback through addItemsInBasket.
                    holder.tvQty.setText(String.valueOf(Integer.parseInt(holder.tvQty.getText().toString()) + 1));
                    // A quantity of 1 from the last bind means the count is becoming 2, so the
                    // delete icon turns back into a minus.
                    if (listProducts.get(position).getQuantity() == 1) {
                        holder.imgSub.setImageResource(R.drawable.eg_ic_product_minus);
                        holder.imgSub.startAnimation(AppUtils.getAnimation(null));
                    }
                    SessionManager.getInstance().setBrandAdapterProductAdding(listProducts.get(position).id, brandPosition);
                    holder.tvQty.startAnimation(AppUtils.getAnimation(() -> addItemsInBasket(holder, v)));
                    // This check runs before the deferred add, so it compares against the quantity
                    // copied in at the last bind.
                    if (listProducts.get(position).availableQuantity != -1 && listProducts.get(position).availableQuantity <= listProducts.get(position).quantity ||
                            listProducts.get(position).getPromotion() != null && listProducts.get(position).getPromotion().limit.intValue() != 0 && listProducts.get(position).promotion.limit.intValue() <= listProducts.get(position).quantity) {
                        holder.imgAdd.setEnabled(false);
                        holder.imgAdd.setImageResource(R.drawable.eg_ic_plus_gray);
                    }
                }
        );
        holder.imgSub.setOnClickListener(v -> {
                    SessionManager.getInstance().setBrandAdapterProductAdding(listProducts.get(position).id, brandPosition);
                    // The animation is built once so that either branch below removes one unit
                    // from the basket when it ends.
                    Animation animation = AppUtils.getAnimation(() -> removeItem(v, holder));

                    // Removing the last unit brings the add-to-cart label back in place of the
                    // stepper.
                    if (listProducts.get(position).getQuantity() == 1) {
                        holder.tvAddToCart.setVisibility(View.VISIBLE);
                        holder.rlQty.setVisibility(View.GONE);
                        holder.tvAddToCart.startAnimation(animation);

                    } else {
                        holder.tvQty.setText(String.valueOf(Integer.parseInt(holder.tvQty.getText().toString()) - 1));
                        // Going from 2 to 1 swaps the minus for the delete icon, matching the bind
                        // rule for quantity 1.
                        if (listProducts.get(position).getQuantity() == 2) {
                            holder.imgSub.setImageResource(R.drawable.eg_ic_delete_black_item);
                            holder.imgSub.startAnimation(AppUtils.getAnimation(null));
                        }
                        holder.tvQty.startAnimation(animation);
                    }

                }
        );

        // Tapping the row body adds one unit directly, with no animation.
        holder.llContainer.setOnClickListener(v -> addItemsInBasket(holder, v));
        // The overlay shows when the product is not publish-available, and tapping it opens the
        // alternate-products screen for this product.
        holder.clOutOfStock.setVisibility(item.isPublishAvailable() ? View.GONE : View.VISIBLE);
        holder.clOutOfStock.setOnClickListener(view -> {
            Intent intent = AlternateProductActivity.newInstance(mFragment.getActivity(), listProducts.get(position));
            mFragment.startActivity(intent);
        });

        // Sets the plus button's state on both branches because recycled holders can carry a
        // disabled button from another product.
        if (item.availableQuantity != -1 && item.availableQuantity <= item.quantity ||
                item.getPromotion() != null && item.getPromotion().limit.intValue() != 0 && item.promotion.limit.intValue() <= item.quantity) {
            holder.imgAdd.setEnabled(false);
            holder.imgAdd.setImageResource(R.drawable.eg_ic_plus_gray);
        } else {
            holder.imgAdd.setEnabled(true);
            holder.imgAdd.setImageResource(R.drawable.eg_ic_product_plus);
        }
    }

    @Override
    public VHRecycler onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.eg_row_child_brand_products, parent, false);
        return new VHRecycler(v);
    }

    private void removeItem(View view, VHRecycler holder) {
        AppUtils.hideKeyboard((Activity) mContext);
        // -1 is RecyclerView.NO_POSITION, returned for a holder no longer bound to a row. The
        // current adapter position is used rather than the one captured at bind time.
        if (holder.getAdapterPosition() > -1) {
            item = listProducts.get(holder.getAdapterPosition());
            removeItem(item, mBrandProducts.getBrandName());
        }
    }

    private void removeItem(ProductModel item, String brandName) {
        BasketManager.removeItem(item);
        // Rebinding the row makes onBindViewHolder read the new basket quantity and redraw the
        // controls.
        notifyItemChanged(listProducts.indexOf(item));
    }

    private void addItem(ProductModel item, String brandName) {
        BasketManager.addItem(item);
        notifyItemChanged(listProducts.indexOf(item));
    }

    private void addItemsInBasket(VHRecycler holder, View v) {
        // Same NO_POSITION guard as removeItem, using the holder's current position.
        if (holder.getPosition() > -1) {
            item = listProducts.get(holder.getPosition());
            addItem(item, mBrandProducts.getBrandName());

        }
    }


    /**
     * Caches the row's views once per holder. Several field names differ from their layout ids:
     * rlQty is clQty, clOutOfStock is clItemNotAvail and flContainerBrand is llContainerBrand.
     */
    protected static class VHRecycler extends RecyclerView.ViewHolder {

        private ConstraintLayout rlQty, llContainer, clAddToCartCount;
        private RelativeLayout rlFooter;
        private ConstraintLayout clOutOfStock;
        private LinearLayout llSizeUnit;
        private ImageView imgAdd, imgSub;
        private CardView flContainerBrand;
        private CardView flProductView;
        private TextView tvQty, tvAddToCart, tvProductName, txtSize, tvAddToCartCount, tvPrice;
        private TextView tvCurrency;
        private ImageView ivBanner, imgProduct, ivPromotion;
        private TextView tvSponsered;


        VHRecycler(View v) {

            super(v);

            rlQty = v.findViewById(R.id.clQty);
            llContainer = v.findViewById(R.id.llContainer);
            rlFooter = v.findViewById(R.id.rlFooter);
            clOutOfStock = v.findViewById(R.id.clItemNotAvail);
            llSizeUnit = v.findViewById(R.id.llSizeUnit);
            imgAdd = v.findViewById(R.id.imgAdd);
            imgSub = v.findViewById(R.id.imgSub);
            flContainerBrand = v.findViewById(R.id.llContainerBrand);
            flProductView = v.findViewById(R.id.flProductView);
            tvQty = v.findViewById(R.id.txtQty);
            tvAddToCart = v.findViewById(R.id.tvAddToCart);
            clAddToCartCount = v.findViewById(R.id.clAddToCartCount);
            tvProductName = v.findViewById(R.id.txtProductName);
            txtSize = v.findViewById(R.id.txtSize);
            tvAddToCartCount = v.findViewById(R.id.tvAddToCartCount);
            tvPrice = v.findViewById(R.id.txtPrice);
            tvCurrency = v.findViewById(R.id.txtCurrency);
            ivBanner = v.findViewById(R.id.ivBanner);
            imgProduct = v.findViewById(R.id.imgProduct);
            ivPromotion = v.findViewById(R.id.ivPromotion);
            tvSponsered = v.findViewById(R.id.tvSponsored);
        }


    }
}
