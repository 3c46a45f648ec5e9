/*
 * Binds a RewardItemsDetails to the reward row, which shows a brand image and a title text.
 * setRewardDetail stores the value and sets dirty bit 0x1, invalidateAll sets bit 0x2, and either
 * one makes executeBindings read the title, choose an image URL and push both into the views. The
 * image URL is the reward image unless that is empty, in which case the reward icon is used. Bits
 * 0x4 and 0x8 record which branch was taken within one binding pass.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RowSpinRewardBindingImpl extends RowSpinRewardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only card_img is found through this id map, at slot 3; slots 0 to 2, which hold the root,
     * the brand image and the title text, are filled by mapBindings without an entry here, as the
     * casts below show.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_img, 3);
    }

    public RowSpinRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowSpinRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The three views filled outside the id map have their tags cleared once they are in the
        // array.
        this.constraintLayout.setTag(null);
        this.imgBrand.setTag(null);
        this.tv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, separate from the 0x1 set by setRewardDetail;
                // executeBindings tests 0x3, so either bit rebinds both views.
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
        // 32 is the variable id for rewardDetail, the same id setRewardDetail passes to
        // notifyPropertyChanged. Any other id returns false and stores nothing, and a value of
        // another type under id 32 fails the cast with ClassCastException.
        if (32 == variableId) {
            setRewardDetail((ae.quavivik.smiles.core.models.gamification.playspinthewheel.RewardItemsDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardDetail(@Nullable ae.quavivik.smiles.core.models.gamification.playspinthewheel.RewardItemsDetails RewardDetail) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the new value.
        this.mRewardDetail = RewardDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 32 are notified, then a rebind is scheduled; the views change on
        // the next binding pass, not inside this call.
        notifyPropertyChanged(32);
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
        // Flags are copied and cleared under the lock, so a setRewardDetail that arrives mid-pass
        // sets its bit again and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ae.quavivik.smiles.core.models.gamification.playspinthewheel.RewardItemsDetails rewardDetail = mRewardDetail;
        java.lang.String rewardDetailRewardTitle = null;
        java.lang.String rewardDetailRewardImg = null;
        boolean rewardImgEmpty = false;
        java.lang.String rewardDetailRewardIcon = null;
        java.lang.String brandImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null reward leaves title and image null; TextUtils.isEmpty(null) is true, so
                // the icon branch is taken.
                if (rewardDetail != null) {
                    // read rewardDetail.rewardTitle
                    rewardDetailRewardTitle = rewardDetail.getRewardTitle();
                    // read rewardDetail.rewardImg
                    rewardDetailRewardImg = rewardDetail.getRewardImg();
                }


                // read android.text.TextUtils.isEmpty(rewardDetail.rewardImg)
                rewardImgEmpty = android.text.TextUtils.isEmpty(rewardDetailRewardImg);
            if((dirtyFlags & 0x3L) != 0) {
                if(rewardImgEmpty) {
                        // 0x8 marks the empty-image branch and tells the next block to read the
                        // icon; 0x4 marks the other branch and is not tested again.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // The icon is read only when the image is empty. Example: a null rewardImg with a
                // non-null rewardIcon gives rewardImgEmpty true, bit 0x8, and brandImageUrl equal
                // to the icon. With a null reward both stay null and brandImageUrl is null.
                if (rewardDetail != null) {
                    // read rewardDetail.rewardIcon
                    rewardDetailRewardIcon = rewardDetail.getRewardIcon();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read android.text.TextUtils.isEmpty(rewardDetail.rewardImg) ? rewardDetail.rewardIcon : rewardDetail.rewardImg
                brandImageUrl = rewardImgEmpty ? rewardDetailRewardIcon : rewardDetailRewardImg;
        }
        // Both views are written on each pass with bit 0x1 or 0x2 set, even if only one value
        // changed; loadImage and setText receive null when the reward or its fields are null.
        if ((dirtyFlags & 0x3L) != 0) {

            ae.quavivik.smiles.kt.utility.ImageUtilityKt.loadImage(this.imgBrand, brandImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, rewardDetailRewardTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
