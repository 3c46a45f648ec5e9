/*
 * Binds one grocery search row to a Retailer: the retailer name and delivery type go into the two
 * text views, and the photo URL is loaded into the image view. setRetailer and invalidateAll set
 * bits in mDirtyFlags under a lock and request a rebind. executeBindings then clears the bits and
 * rewrites the views when the retailer or full-rebind bit is set. The constructor has to map the
 * views and invalidate, so that the first pass writes every bound view even with no retailer.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.kt.utility.ImageUtilityKt;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.model.Retailer;

public class RowHomeGroceriesSearchBindingImpl extends RowHomeGroceriesSearchBinding {

    /**
     * No included layouts are passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views without expressions: the card lands in slot 4 and tvOrderNow in slot 5, after
     * the root (slot 0) and the bound views (slots 1 to 3).
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardview_img_bg, 4);
        sViewsWithIds.put(R.id.tvOrderNow, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowHomeGroceriesSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for a 6-slot array of the views found in the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowHomeGroceriesSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order matches the parent's parameters, so slots are taken out of order: 4, 1,
        // 2, 5, 3. The 0 declares no observed fields.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Drops the tags mapBindings relied on to find these bound views.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFoodName.setTag(null);
        this.tvSubHeading.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones field default with bit 0x2, so the first pass refreshes
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked read matching the setter's locked write; nonzero flags mean a pass is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 31 is the only one accepted, and setRetailer passes the same id to
        // notifyPropertyChanged. Any other id returns false, and a non-Retailer value fails the
        // cast.
        if (31 == variableId) {
            setRetailer((Retailer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRetailer(Retailer Retailer) {
        this.mRetailer = Retailer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setRetailer call during this pass leaves
        // its bit for a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Retailer retailer = mRetailer;
        java.lang.String retailerDeliveryType = null;
        java.lang.String retailerPhotoUrl = null;
        java.lang.String retailerRetailerName = null;
        boolean retailerPhotoUrlEmpty = false;
        android.widget.ImageView.ScaleType imageViewScaleType = null;

        // Runs for a retailer change (0x1) or a full rebind (0x2). For example, a retailer with an
        // empty photo URL makes TextUtils.isEmpty true, so the image gets CENTER_INSIDE; a
        // non-empty URL gives CENTER_CROP, and a null retailer also gives CENTER_INSIDE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (retailer != null) {
                    // read Retailer.deliveryType
                    retailerDeliveryType = retailer.getDeliveryType();
                    // read Retailer.photoUrl
                    retailerPhotoUrl = retailer.getPhotoUrl();
                    // read Retailer.retailerName
                    retailerRetailerName = retailer.getRetailerName();
                }


                // read TextUtils.isEmpty(Retailer.photoUrl)
                retailerPhotoUrlEmpty = android.text.TextUtils.isEmpty(retailerPhotoUrl);
            if((dirtyFlags & 0x3L) != 0) {
                if(retailerPhotoUrlEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(Retailer.photoUrl) ? ScaleType.CENTER_INSIDE : ScaleType.CENTER_CROP
                imageViewScaleType = retailerPhotoUrlEmpty ? android.widget.ImageView.ScaleType.CENTER_INSIDE :
                android.widget.ImageView.ScaleType.CENTER_CROP;
        }
        // The scale type is set before loadImage receives the URL. Name and delivery type are
        // written as read, including null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageView.setScaleType(imageViewScaleType);
            ImageUtilityKt.loadImage(this.imageView, retailerPhotoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFoodName, retailerRetailerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubHeading, retailerDeliveryType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Retailer
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(Retailer.photoUrl) ? ScaleType.CENTER_INSIDE : ScaleType.CENTER_CROP (false)
        flag 3 (0x8L): TextUtils.isEmpty(Retailer.photoUrl) ? ScaleType.CENTER_INSIDE : ScaleType.CENTER_CROP (true)
    flag mapping end*/
}
