/*
 * A full-screen product detail popup where the user picks a quantity and adds the product to the
 * basket. The constructor derives the image URLs and the starting quantity; onCreate binds the
 * product, sets the initial button state through changeButtons and wires listeners in setListener.
 * The quantity field is shared by the plus and minus buttons, changeButtons and the add-to-cart
 * handler. That handler writes the quantity back to the product, optionally to BasketManager, and
 * logs one cart event per unit of change. Closing by cross, back key or add-to-cart runs an exit
 * animation that dismisses the dialog when it ends.
 */
package com.ixtatro.shoppercore.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixtatro.shoppercore.DeepLinkData;
import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.database.BasketManager;
import com.ixtatro.shoppercore.databinding.EgLayoutImageDialogBinding;
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory;
import com.ixtatro.shoppercore.eventLogging.EventTracker;
import com.ixtatro.shoppercore.eventLogging.ProductAction;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.utils.ImageLoader;
import com.google.android.material.snackbar.Snackbar;

public class ImageDialog extends Dialog {

    public interface AddToCartListener {
        void onAddedToCart(ProductModel product, int addedProductCount);
    }

    private final ProductModel product;
    private EgLayoutImageDialogBinding binding;

    /**
     * Starts at the product's quantity, or 1 when that is 0; the minus button only lowers it while
     * it is above 1.
     */
    private int quantity = 1;
    private String imgUrl, imgUrlLarge;
    private AddToCartListener addToCartListener;
    private boolean addItems = true;

    /**
     * True while the exit animation runs, so a second close request cannot start another exit
     * animation.
     */
    private boolean isAnimating = false;


    public ImageDialog(Context context, ProductModel product, boolean addItems, AddToCartListener listener) {
        super(context);
        this.product = product;
        // init runs before the listener and addItems are assigned; it reads only the product.
        init(product);
        addToCartListener = listener;
        this.addItems = addItems;
    }

    public static void show(Context context, ProductModel product, AddToCartListener listener) {
        new ImageDialog(context, product, true, listener).show();
    }

    public static void show(Context context, ProductModel product, boolean addItems, AddToCartListener listener) {
        new ImageDialog(context, product, addItems, listener).show();
    }

    private void init(ProductModel product) {
        imgUrl = product.getImageUrl();
        // Large image path, e.g. .../medium/p.jpg becomes .../original/p.jpg; a URL without
        // /medium/ stays unchanged.
        imgUrlLarge = imgUrl.replace("/medium/", "/original/");

        quantity = product.getQuantity() == 0 ? 1 : product.getQuantity();
    }

    private void updateItemCountUI(boolean isAdd) {
        if (isAdd) {
            quantity++;
        } else if (quantity > 1) {
            quantity--;
        }

        changeButtons();
    }

    /**
     * Needs binding, so it can only run from onCreate onward.
     */
    private void changeButtons() {
        if (quantity > 1) {
            binding.removeItemButton.setImageResource(R.drawable.eg_ic_remove_product);
        } else {
            binding.removeItemButton.setImageResource(R.drawable.eg_ic_remove_product_disabled);
        }
        binding.itemQuantityTextView.setText(String.valueOf(quantity));

        int promoItemLimit = product.getPromoItemLimit();
        ProductModel.LimitExceedModel limitExceedModel = product.getLimitExceedModel();

        // The plus button is disabled only when the quantity equals the promo limit exactly. With
        // limit 5, going from 4 to 5 disables it and shows the snackbar below.
        boolean isEnable = promoItemLimit != quantity;
        binding.addItemButton.setEnabled(isEnable);

        // Add-to-cart is enabled for limit type 3, or for type 2 with a non-zero limit; every
        // other type disables it.
        boolean isEnableButton = (limitExceedModel.getLimitType() == 3)
                || (limitExceedModel.getLimitType() == 2 && limitExceedModel.getLimit() != 0);
        binding.addToCartButton.setEnabled(isEnableButton);

        // Uses the inventory-limit text when the promo limit equals the available stock, otherwise
        // the generic limit text, with the limit as the format argument. This also fires on the
        // first call from onCreate if the starting quantity is already at the limit.
        if (promoItemLimit == quantity) {
            Snackbar snackbar =
                    Snackbar.make(
                            binding.getRoot(),
                            getContext()
                                    .getString(
                                            promoItemLimit == product.getAvailableQuantity()
                                                    ? R.string.eg_product_has_inventory_limit: R.string.eg_product_has_limit,
                                            promoItemLimit),
                            Snackbar.LENGTH_LONG);
            snackbar.setBackgroundTint(getContext().getResources().getColor(R.color.green_500));
            snackbar.show();
        }
    }

    private void setListener() {

        binding.removeItemButton.setOnClickListener(view -> updateItemCountUI(false));

        binding.addItemButton.setOnClickListener(v -> updateItemCountUI(true));

        binding.addToCartButton.setOnClickListener(view -> {
            // Computed before setQuantity overwrites the product's old quantity. Old 2 and new 5
            // give 3, so three Added events follow. Old 4 and new 1 give -3, so three Removed
            // events follow, and no change logs nothing.
            int difference = quantity - product.getQuantity();

            // Starts the exit animation; the dismiss itself happens when the animation ends, so
            // the rest of this handler still runs first.
            revealShow(false);

            product.setQuantity(quantity);
            if (addItems) BasketManager.addItem(product, quantity);
            // The listener gets the full new quantity, not the difference.
            if (addToCartListener != null) addToCartListener.onAddedToCart(product, quantity);

            boolean added = difference > 0;
            for (int i = 0; i < (Math.abs(difference)); i++) {
                EventLoggerFactory.INSTANCE.addToCart(
                        product,
                        added,
                        false,
                        null,
                        true);
                EventTracker.Companion.getInstance().cartUpdated(
                        product,
                        null,
                        Integer.toString(product.retailerId),
                        0,
                        "",
                        added ? ProductAction.Added.INSTANCE : ProductAction.Removed.INSTANCE,
                        DeepLinkData.INSTANCE.getDeepLink()
                );
            }

        });

        // Loads the medium image first. Once it is ready, a second load of the large URL is posted
        // to the main thread with the medium drawable as its placeholder, so the smaller image
        // stays visible until the larger one arrives. Returning false lets Glide put each result
        // into the view as usual.
        ImageLoader.getInstance().getRequestManager(getContext())
                .load(imgUrl)
                .placeholder(R.drawable.eg_product_placeholder)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        new Handler(getContext().getMainLooper()).post(() -> ImageLoader
                                .getInstance()
                                .getRequestManager(getContext())
                                .load(imgUrlLarge)
                                .placeholder(resource)
                                .into(binding.productImageView));
                        return false;
                    }
                }).into(binding.productImageView);

        binding.ivCross.setOnClickListener(view -> revealShow(false));

        setOnShowListener(dialogInterface -> revealShow(true));

        // Back is consumed and routed to the cross button, so the dialog closes through the exit
        // animation instead of the default immediate cancel.
        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {

                binding.ivCross.performClick();
                return true;
            } else {
                return false;
            }
        });

    }

    /**
     * Performing show/hide animation
     **/
    private void revealShow(boolean isShow) {
        if (isShow) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.eg_enter_from_bottom);
            binding.cardParent.startAnimation(animation);
        } else if (!isAnimating) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.eg_exit_to_bottom);
            binding.cardParent.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isAnimating = false;
                    dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding = EgLayoutImageDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        EventTracker.Companion.getInstance().sendScreen("Product Detail Screen");

        ColorDrawable color = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable insetDrawable = new InsetDrawable(color, 0);
        getWindow().setBackgroundDrawable(insetDrawable);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.setProduct(product);


        // The crossed-out full price shows only for a promotion whose price differs from the full
        // price; the percent-off label shows for any promotion.
        boolean isVisible = product.hasPromotionObject() && product.getPromoPrice() != product.getFullItemPrice();
        binding.productPriceCrossedTextView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.productPercentOffTextView.setVisibility(!product.hasPromotionObject() ? View.GONE : View.VISIBLE);
        // Sets the initial minus, plus and add-to-cart state for the starting quantity before
        // listeners are attached.
        changeButtons();

        setListener();

        EventLoggerFactory.INSTANCE.viewItem(product);
    }

}
