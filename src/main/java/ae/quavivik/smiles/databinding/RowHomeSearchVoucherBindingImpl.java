/*
 * Binds a voucher search row to three variables: the offer fills the image, partner name, title
 * and type-label tint, and the show-disable flag toggles the lock icon. The language and the offer
 * together produce the type label text. Each setter sets its own bit in mDirtyFlags under a lock,
 * and invalidateAll sets a full-rebind bit. executeBindings clears the flags and uses masks to
 * refresh only the views that depend on changed variables. Because of the masks, changing one
 * variable rewrites only the views that depend on it.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel;
import ae.quavivik.smiles.kt.utility.ImageUtilityKt;
import ae.quavivik.smiles.kt.utility.ViewsUtilityKt;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class RowHomeSearchVoucherBindingImpl extends RowHomeSearchVoucherBinding {

    /**
     * No included layouts are given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views: the card goes to slot 6, the barrier to 7 and the divider to 8. Slot 0 is the
     * root and slots 1 to 5 are the bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view_images, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowHomeSearchVoucherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a 9-slot array for the root, five bound views and three id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowHomeSearchVoucherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order: barrier 7, card 6, divider 8, image 1, lock
        // 5, type label 4, name 2, subheading 3. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Removes the tags mapBindings used to find each bound view.
        this.imageView.setTag(null);
        this.imageViewLock.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewOfferType.setTag(null);
        this.tvFoodName.setTag(null);
        this.tvSubHeading.setTag(null);
        setRootTag(root);
        // Replaces the all-ones default with bit 0x8, which every mask in executeBindings
        // includes, so the first pass writes all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked read paired with the setters' locked writes; any set bit means a pass is still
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
        // Ids 19, 33 and 1 route to the offer, show-disable and language setters, matching the ids
        // each setter passes to notifyPropertyChanged. Other ids return false, and a wrong value
        // type fails the cast.
        if (19 == variableId) {
            setOffer((OfferModel) variable);
        }
        else if (33 == variableId) {
            setShowDisableLayout((Boolean) variable);
        }
        else if (1 == variableId) {
            setAppLanguage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffer(OfferModel Offer) {
        this.mOffer = Offer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setShowDisableLayout(Boolean ShowDisableLayout) {
        this.mShowDisableLayout = ShowDisableLayout;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setAppLanguage(String AppLanguage) {
        this.mAppLanguage = AppLanguage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step keeps a setter call made during this
        // pass from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel offer = mOffer;
        java.lang.Boolean showDisableLayout = mShowDisableLayout;
        java.lang.String appLanguage = mAppLanguage;
        java.lang.String offerPartnerName = null;
        java.lang.String offerImageURL = null;
        int showDisableLayoutViewVisibility = 0;
        java.lang.String offerOfferTypeTintColor = null;
        java.lang.String offerOfferTitle = null;
        java.lang.String offerOfferTypeTitleOrPromoTextAppLanguage = null;

        boolean showDisableLayoutUnboxed = false;
        android.widget.ImageView.ScaleType imageViewScaleType = null;
        boolean imageUrlEmpty = false;

        // Mask 0xa is show-disable or full rebind. safeUnbox turns null into false, so null or
        // false gives GONE and only true gives VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {



                // read safeUnbox(showDisableLayout)
                showDisableLayoutUnboxed = ViewDataBinding.safeUnbox(showDisableLayout);
            if((dirtyFlags & 0xaL) != 0) {
                if(showDisableLayoutUnboxed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read safeUnbox(showDisableLayout) ? View.VISIBLE : View.GONE
                showDisableLayoutViewVisibility = showDisableLayoutUnboxed ? View.VISIBLE : View.GONE;
        }
        // Mask 0x9 is offer or full rebind. An empty or null image URL gives CENTER_INSIDE,
        // otherwise CENTER_CROP; a null offer leaves every read null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (offer != null) {
                    // read offer.partnerName
                    offerPartnerName = offer.getPartnerName();
                    // read offer.imageURL
                    offerImageURL = offer.getImageURL();
                    // read offer.offerTypeTintColor
                    offerOfferTypeTintColor = offer.getOfferTypeTintColor();
                    // read offer.offerTitle
                    offerOfferTitle = offer.getOfferTitle();
                }


                // read TextUtils.isEmpty(offer.imageURL)
                imageUrlEmpty = android.text.TextUtils.isEmpty(offerImageURL);
            if((dirtyFlags & 0x9L) != 0) {
                if(imageUrlEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read TextUtils.isEmpty(offer.imageURL) ? ScaleType.CENTER_INSIDE : ScaleType.CENTER_CROP
                imageViewScaleType = imageUrlEmpty ? android.widget.ImageView.ScaleType.CENTER_INSIDE :
                android.widget.ImageView.ScaleType.CENTER_CROP;
        }
        // Mask 0xd is offer, language or full rebind. For example, only setAppLanguage leaves
        // flags at 0x4: 0x4 & 0xa and 0x4 & 0x9 are 0, but 0x4 & 0xd is 4, so only this label is
        // recomputed. With a null offer the label text stays null.
        if ((dirtyFlags & 0xdL) != 0) {

                if (offer != null) {
                    // read offer.offerTypeTitleOrPromoText(appLanguage)
                    offerOfferTypeTitleOrPromoTextAppLanguage = offer.offerTypeTitleOrPromoText(appLanguage);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.imageViewLock.setVisibility(showDisableLayoutViewVisibility);
        }
        // The image is requested before its scale type is set; the tint color string goes through
        // backgroundTintColor as read, possibly null.
        if ((dirtyFlags & 0x9L) != 0) {

            ImageUtilityKt.loadImage(this.imageView, offerImageURL);
            this.imageView.setScaleType(imageViewScaleType);
            ViewsUtilityKt.backgroundTintColor(this.textViewOfferType, offerOfferTypeTintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFoodName, offerPartnerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubHeading, offerOfferTitle);
        }
        // Uses the same 0xd mask as the computation above, so the label is written exactly when
        // its text was recomputed.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewOfferType, offerOfferTypeTitleOrPromoTextAppLanguage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offer
        flag 1 (0x2L): showDisableLayout
        flag 2 (0x4L): appLanguage
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(offer.imageURL) ? ScaleType.CENTER_INSIDE : ScaleType.CENTER_CROP (false)
        flag 5 (0x20L): TextUtils.isEmpty(offer.imageURL) ? ScaleType.CENTER_INSIDE : ScaleType.CENTER_CROP (true)
        flag 6 (0x40L): safeUnbox(showDisableLayout) ? View.VISIBLE : View.GONE (false)
        flag 7 (0x80L): safeUnbox(showDisableLayout) ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
