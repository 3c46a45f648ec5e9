/*
 * Binds one food search result row to a FoodItem: it copies the item's title and category into two
 * text views and loads its image URL into the image view. The setter and invalidateAll record what
 * changed as bits in mDirtyFlags under a lock, then ask for a rebind. executeBindings later takes
 * and clears those bits and refreshes only the views whose bits are set. The constructor must find
 * the views and call invalidateAll, so that the first pass fills every bound view even if no item
 * is ever set.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.kt.utility.ImageUtilityKt;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class RowHomeFoodSearchBindingImpl extends RowHomeFoodSearchBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the views that have an id but no binding expression, placed in slots 4 and 5. They
     * follow the root in slot 0 and the three bound views in slots 1 to 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardview_img_bg, 4);
        sViewsWithIds.put(R.id.tvOrderNow, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowHomeFoodSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns an array of 6 views indexed as above;
        // the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowHomeFoodSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: card is slot
        // 4, image slot 1, title slot 2, tvOrderNow slot 5, subheading slot 3. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clearing these tags removes the markers mapBindings used to locate the bound views.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFoodName.setTag(null);
        this.tvSubHeading.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the full-rebind bit, so the
        // first pass writes every bound view.
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, which is inside the 0x3 mask that executeBindings checks, so the next
     * pass refreshes all views whether or not an item was set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setter uses; any set bit means a pass is still
        // due.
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
        // Only id 16 is accepted, the same id setItemFood reports through notifyPropertyChanged.
        // Other ids return false and leave the binding unchanged, and a value that is not a
        // FoodItem fails the cast.
        if (16 == variableId) {
            setItemFood((ae.quavivik.smiles.core.models.search.homesearchfood.FoodItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, marks bit 0x1 and schedules a rebind, so the views change on a later pass
     * rather than inside this call. Null is accepted and blanks the texts on that pass.
     */
    @Override
    public void setItemFood(ae.quavivik.smiles.core.models.search.homesearchfood.FoodItem ItemFood) {
        this.mItemFood = ItemFood;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ae.quavivik.smiles.core.models.search.homesearchfood.FoodItem itemFood = mItemFood;
        java.lang.String itemFoodCategory = null;
        java.lang.String itemFoodTitle = null;
        java.lang.String itemFoodImageUrl = null;
        boolean itemFoodImageUrlEmpty = false;
        android.widget.ImageView.ScaleType imageViewScaleType = null;

        // Mask 0x3 covers the item bit and the full-rebind bit. With a null item every read stays
        // null, TextUtils.isEmpty(null) is true, and the image gets CENTER_INSIDE; a non-empty URL
        // gives CENTER_CROP.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemFood != null) {
                    // read itemFood.imageUrl
                    itemFoodImageUrl = itemFood.getImageUrl();
                    // read itemFood.category
                    itemFoodCategory = itemFood.getCategory();
                    // read itemFood.title
                    itemFoodTitle = itemFood.getTitle();
                }


                // read TextUtils.isEmpty(itemFood.imageUrl)
                itemFoodImageUrlEmpty = android.text.TextUtils.isEmpty(itemFoodImageUrl);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemFoodImageUrlEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(itemFood.imageUrl) ? ScaleType.CENTER_INSIDE : ScaleType.CENTER_CROP
                imageViewScaleType = itemFoodImageUrlEmpty ? android.widget.ImageView.ScaleType.CENTER_INSIDE :
                android.widget.ImageView.ScaleType.CENTER_CROP;
        }
        // The scale type is applied before loadImage gets the same URL, which may be null or
        // empty. Title and category go to the two text views as read, null when there is no item.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageView.setScaleType(imageViewScaleType);
            ImageUtilityKt.loadImage(this.imageView, itemFoodImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFoodName, itemFoodTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubHeading, itemFoodCategory);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemFood
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(itemFood.imageUrl) ? ScaleType.CENTER_INSIDE : ScaleType.CENTER_CROP (false)
        flag 3 (0x8L): TextUtils.isEmpty(itemFood.imageUrl) ? ScaleType.CENTER_INSIDE : ScaleType.CENTER_CROP (true)
    flag mapping end*/
}
