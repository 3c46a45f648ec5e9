/*
 * Renders a product into the image dialog's text views. setProduct stores the model, raises flag
 * 0x1 and requests a rebind, while invalidateAll raises 0x2. When executeBindings runs, it takes
 * and clears the flags under the lock. If either bit is set, it reads the name, size unit,
 * struck-through price, percentage off, currency and promo price from the product and writes them
 * to six text views. A missing currency falls back to a string resource.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatro.shoppercore.BR;
import com.ixtatro.shoppercore.R;

public class EgLayoutImageDialogBindingImpl extends EgLayoutImageDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with no bound value are registered by id, in slots 7 to 14. Slots 0 to 6 hold
        // the card root and the six text views that receive values, and mapBindings locates those
        // through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCross, 7);
        sViewsWithIds.put(R.id.productImageView, 8);
        sViewsWithIds.put(R.id.promotionTagView, 9);
        sViewsWithIds.put(R.id.bottomBar, 10);
        sViewsWithIds.put(R.id.removeItemButton, 11);
        sViewsWithIds.put(R.id.itemQuantityTextView, 12);
        sViewsWithIds.put(R.id.addItemButton, 13);
        sViewsWithIds.put(R.id.addToCartButton, 14);
    }

    public EgLayoutImageDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private EgLayoutImageDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root card, so cardParent and the root view are the same object.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.Button) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tags on the card and the six bound text views now that mapBindings has
        // read them.
        this.cardParent.setTag(null);
        this.productNameTextView.setTag(null);
        this.productPercentOffTextView.setTag(null);
        this.productPriceCrossedTextView.setTag(null);
        this.productPriceCurrencyTextView.setTag(null);
        this.productPromoPriceTextView.setTag(null);
        this.tvProductUnit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; it replaces any pending 0x1, but executeBindings
                // treats both alike through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.product is the only id accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.product == variableId) {
            setProduct((com.ixtatro.shoppercore.model.products.ProductModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.ixtatro.shoppercore.model.products.ProductModel Product) {
        // The field is written before the flag and the rebind request, so the rebind reads the new
        // model.
        this.mProduct = Product;
        synchronized(this) {
            // OR keeps any bit already pending: a setProduct after invalidateAll leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setProduct arriving during the reads
        // below sets a fresh bit and queues another pass, so that update is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatro.shoppercore.model.products.ProductModel product = mProduct;
        float productPromoPriceProduct = 0f;
        java.lang.String productGetPercentageOffProductBoolean = null;
        java.lang.String productSizeUnit = null;
        android.text.SpannableString productGetPriceWithCurrencyStrikeThrough = null;
        java.lang.String productCurrency = null;
        java.lang.String productName = null;
        java.lang.String twoDecimalFloatProductGetPromoPrice = null;
        java.lang.String productPriceCurrencyTextViewAndroidStringEgCurrencyAed = null;

        // Mask 0x3 covers both flags. After setProduct alone dirtyFlags is 0x1, and after
        // invalidateAll it is 0x2; either is non-zero, so the product is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null product every local keeps its default: the texts and currency stay
                // null and the promo price stays 0f.
                if (product != null) {
                    // read product.getName()
                    productName = product.getName();
                    // read product.getSizeUnit()
                    productSizeUnit = product.getSizeUnit();
                    // read product.getPriceWithCurrencyStrikeThrough()
                    productGetPriceWithCurrencyStrikeThrough = product.getPriceWithCurrencyStrikeThrough();
                    // read product.getPercentageOff(false)
                    productGetPercentageOffProductBoolean = product.getPercentageOff(false);
                    // read product.currency
                    productCurrency = product.currency;
                    // read product.getPromoPrice()
                    productPromoPriceProduct = product.getPromoPrice();
                }


                // read (product.currency) == (null)
                java.lang.Boolean productCurrencyJavaLangObjectNull = (productCurrency) == (null);
                // read com.ixtatro.shoppercore.utils.AppUtils.twoDecimalFloat(product.getPromoPrice())
                twoDecimalFloatProductGetPromoPrice = com.ixtatro.shoppercore.utils.AppUtils.twoDecimalFloat(productPromoPriceProduct);
            if((dirtyFlags & 0x3L) != 0) {
                if(productCurrencyJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (product.currency) == (null) ? productPriceCurrencyTextView.getResources().getString(R.string.eg_currency_aed) : product.currency
                productPriceCurrencyTextViewAndroidStringEgCurrencyAed = ((productCurrencyJavaLangObjectNull) ? (productPriceCurrencyTextView.getResources().getString(R.string.eg_currency_aed)) : (productCurrency));
        }
        // Same mask as the read step, so the views are written only in a pass that re-read the
        // product; otherwise they keep their previous text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameTextView, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productPercentOffTextView, productGetPercentageOffProductBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productPriceCrossedTextView, productGetPriceWithCurrencyStrikeThrough);
            // Shows product.currency when it is set. When it is null, including when product
            // itself is null, the eg_currency_aed string from this view's resources is shown
            // instead.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productPriceCurrencyTextView, productPriceCurrencyTextViewAndroidStringEgCurrencyAed);
            // The promo price is formatted through AppUtils.twoDecimalFloat; with a null product
            // it is called with 0f.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productPromoPriceTextView, twoDecimalFloatProductGetPromoPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductUnit, productSizeUnit);
    }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
        flag 2 (0x4L): product.currency != null
        flag 3 (0x8L): product.currency == null
        flag mapping end*/
}
