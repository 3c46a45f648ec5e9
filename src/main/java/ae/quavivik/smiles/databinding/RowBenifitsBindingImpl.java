/*
 * Binds one TierLevelsItem to a tier-benefit row. setItem stores the item and raises bit 0x1; a
 * later executeBindings then reads every item property, replaces null or empty strings with "",
 * and writes the results to the text views, the image and the background. Either bit 0x1 (item
 * changed) or bit 0x2 (everything, set by invalidateAll) triggers this work. Each string property
 * also sets one of two result bits recording whether it was empty. The non-empty background-color
 * bit 0x100000 decides whether the color string is parsed. All 13 views are placed by their layout
 * tags, none by id.
 */
package ae.quavivik.smiles.databinding;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowBenifitsBindingImpl extends RowBenifitsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id, so mapBindings places all 13 views through their layout
        // tags.
        sViewsWithIds = null;
    }

    public RowBenifitsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, one for each view passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RowBenifitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root FrameLayout, which becomes layout. The other arguments follow the
        // superclass parameter order, for example backLayout is slot 11 and title is slot 12.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Each view's tag, which mapBindings used to place it, is cleared once the view is stored.
        this.backLayout.setTag(null);
        this.bonusTitle.setTag(null);
        this.bonusValue.setTag(null);
        this.ivBenefit.setTag(null);
        this.layout.setTag(null);
        this.title.setTag(null);
        this.tvEarnedAmount.setTag(null);
        this.tvEarnedText.setTag(null);
        this.tvEarnedUnit.setTag(null);
        this.tvOperator.setTag(null);
        this.tvSpentAmount.setTag(null);
        this.tvSpentText.setTag(null);
        this.tvSpentUnit.setTag(null);
        // setRootTag stores this binding on the root so the root can later be mapped back to it.
        setRootTag(root);
        // Forces a first pass. If setItem has not been called by the time it runs, item is null
        // and every text is set to "".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: flag 1 (0x2) stands for all properties and replaces
                // whatever was pending.
                mDirtyFlags = 0x2L;
        }
        // Only schedules the pass; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after any setItem or
        // invalidateAll.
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
        // 15 is the same id that setItem passes to notifyPropertyChanged. A value of any other
        // type throws ClassCastException on this cast.
        if (15 == variableId) {
            setItem((ae.quavivik.smiles.core.models.settings.getaboutsmiles.TierLevelsItem) variable);
        }
        else {
            // Other ids are refused with false, and nothing changes.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ae.quavivik.smiles.core.models.settings.getaboutsmiles.TierLevelsItem Item) {
        // The item is stored before the flag is raised, so any pass that sees bit 0x1 reads this
        // item.
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 (rebind all) alongside the item bit.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 15 are notified, and then requestRebind schedules executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is not observed as a field (the count passed is 0), so changes inside it never
        // trigger a rebind; only setItem does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setItem that arrives mid-pass raises
        // bits for a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBgColor = null;
        java.lang.String itemImageUrl = null;
        // Read once into a local so the whole pass uses the same item, even if setItem runs
        // meanwhile.
        ae.quavivik.smiles.core.models.settings.getaboutsmiles.TierLevelsItem item = mItem;
        java.lang.String itemEarnedAmount = null;
        java.lang.String itemSpentUnit = null;
        java.lang.String itemOperator = null;
        boolean itemSpentTextIsEmpty = false;
        java.lang.String itemBonusTitle = null;
        java.lang.String itemBonusValue = null;
        java.lang.String itemEarnedText = null;
        java.lang.String itemSpentText = null;
        boolean itemBgColorIsEmpty = false;
        boolean itemEarnedUnitIsEmpty = false;
        java.lang.String itemTitle = null;
        java.lang.String itemEarnedUnit = null;
        boolean itemBonusTitleIsEmpty = false;
        boolean itemEarnedTextIsEmpty = false;
        java.lang.String itemSpentAmount = null;
        boolean itemTitleIsEmpty = false;
        boolean itemEarnedAmountIsEmpty = false;
        boolean itemOperatorIsEmpty = false;
        boolean itemSpentUnitIsEmpty = false;
        boolean itemBonusValueIsEmpty = false;
        boolean itemSpentAmountIsEmpty = false;

        // Only bit 0x1 (item) or bit 0x2 (all) leads to reading the item; with neither set, no
        // view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every property stays null, and TextUtils.isEmpty(null) is true,
                // so each text below becomes "" and the color becomes 0.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.bgColor
                    itemBgColor = item.getBgColor();
                    // read item.spentUnit
                    itemSpentUnit = item.getSpentUnit();
                    // read item.operator
                    itemOperator = item.getOperator();
                    // read item.spentText
                    itemSpentText = item.getSpentText();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.earnedText
                    itemEarnedText = item.getEarnedText();
                    // read item.bonusValue
                    itemBonusValue = item.getBonusValue();
                    // read item.earnedUnit
                    itemEarnedUnit = item.getEarnedUnit();
                    // read item.bonusTitle
                    itemBonusTitle = item.getBonusTitle();
                    // read item.earnedAmount
                    itemEarnedAmount = item.getEarnedAmount();
                    // read item.spentAmount
                    itemSpentAmount = item.getSpentAmount();
                }


                // read TextUtils.isEmpty(item.bgColor)
                itemBgColorIsEmpty = android.text.TextUtils.isEmpty(itemBgColor);
                // read TextUtils.isEmpty(item.spentUnit)
                itemSpentUnitIsEmpty = android.text.TextUtils.isEmpty(itemSpentUnit);
                // read TextUtils.isEmpty(item.operator)
                itemOperatorIsEmpty = android.text.TextUtils.isEmpty(itemOperator);
                // read TextUtils.isEmpty(item.spentText)
                itemSpentTextIsEmpty = android.text.TextUtils.isEmpty(itemSpentText);
                // read TextUtils.isEmpty(item.title)
                itemTitleIsEmpty = android.text.TextUtils.isEmpty(itemTitle);
                // read TextUtils.isEmpty(item.earnedText)
                itemEarnedTextIsEmpty = android.text.TextUtils.isEmpty(itemEarnedText);
                // read TextUtils.isEmpty(item.bonusValue)
                itemBonusValueIsEmpty = android.text.TextUtils.isEmpty(itemBonusValue);
                // read TextUtils.isEmpty(item.earnedUnit)
                itemEarnedUnitIsEmpty = android.text.TextUtils.isEmpty(itemEarnedUnit);
                // read TextUtils.isEmpty(item.bonusTitle)
                itemBonusTitleIsEmpty = android.text.TextUtils.isEmpty(itemBonusTitle);
                // read TextUtils.isEmpty(item.earnedAmount)
                itemEarnedAmountIsEmpty = android.text.TextUtils.isEmpty(itemEarnedAmount);
                // read TextUtils.isEmpty(item.spentAmount)
                itemSpentAmountIsEmpty = android.text.TextUtils.isEmpty(itemSpentAmount);
            // Each property sets one bit of a pair according to its emptiness: the higher bit when
            // empty, the lower bit when not. For example, a title of "" sets 0x8 and "Gold" sets
            // 0x4. Of these bits only 0x100000 is read later.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemBgColorIsEmpty) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSpentUnitIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemOperatorIsEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSpentTextIsEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTitleIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemEarnedTextIsEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemBonusValueIsEmpty) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemEarnedUnitIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemBonusTitleIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemEarnedAmountIsEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSpentAmountIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        java.lang.String itemSpentUnitItemSpentUnitString = null;
        java.lang.String itemEarnedAmountItemEarnedAmountString = null;
        java.lang.String itemBonusTitleItemBonusTitleString = null;
        java.lang.String itemEarnedTextItemEarnedTextString = null;
        java.lang.String itemSpentAmountItemSpentAmountString = null;
        java.lang.String itemOperatorItemOperatorString = null;
        java.lang.String itemSpentTextItemSpentTextString = null;
        java.lang.String itemTitleItemTitleString = null;
        java.lang.String itemEarnedUnitItemEarnedUnitString = null;
        java.lang.String itemBonusValueItemBonusValueString = null;
        int itemBgColorInt = 0;

        // Same guard as the read block, so these values are computed only from a fresh read.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null or empty value becomes "", while a value such as "10" passes through
                // unchanged.
                itemSpentUnitItemSpentUnitString = itemSpentUnitIsEmpty ? "" : itemSpentUnit;
                itemEarnedAmountItemEarnedAmountString = itemEarnedAmountIsEmpty ? "" : itemEarnedAmount;
                itemBonusTitleItemBonusTitleString = itemBonusTitleIsEmpty ? "" : itemBonusTitle;
                itemEarnedTextItemEarnedTextString = itemEarnedTextIsEmpty ? "" : itemEarnedText;
                itemSpentAmountItemSpentAmountString = itemSpentAmountIsEmpty ? "" : itemSpentAmount;
                itemOperatorItemOperatorString = itemOperatorIsEmpty ? "" : itemOperator;
                itemSpentTextItemSpentTextString = itemSpentTextIsEmpty ? "" : itemSpentText;
                itemTitleItemTitleString = itemTitleIsEmpty ? "" : itemTitle;
                itemEarnedUnitItemEarnedUnitString = itemEarnedUnitIsEmpty ? "" : itemEarnedUnit;
                itemBonusValueItemBonusValueString = itemBonusValueIsEmpty ? "" : itemBonusValue;
        }
        // the color is parsed only when the item has one
        int itemBgColorParsed = (dirtyFlags & 0x100000L) != 0 ? Color.parseColor(itemBgColor) : 0;
        // For a bgColor of "#FF0000" the non-empty bit is set, parseColor returns 0xFFFF0000, and
        // that value is used. A string parseColor cannot read, such as "red-ish", throws
        // IllegalArgumentException before any view is updated.
        if ((dirtyFlags & 0x3L) != 0) {
                // an empty color leaves a transparent background
                itemBgColorInt = itemBgColorIsEmpty ? 0 : itemBgColorParsed;
        }
        // All 13 views, background included, are rewritten together on every qualifying pass; no
        // per-property flag limits these writes.
        if ((dirtyFlags & 0x3L) != 0) {

            // convertColorToDrawable wraps the int in a ColorDrawable, and 0 gives a fully
            // transparent one.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(itemBgColorInt));
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // rebinding the same item costs little.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bonusTitle, itemBonusTitleItemBonusTitleString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bonusValue, itemBonusValueItemBonusValueString);
            // The image url is passed as read, possibly null, to the loadImage helper; only the
            // texts are normalized to "".
            ae.quavivik.smiles.kt.utility.ImageUtilityKt.loadImage(this.ivBenefit, itemImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitleItemTitleString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarnedAmount, itemEarnedAmountItemEarnedAmountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarnedText, itemEarnedTextItemEarnedTextString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEarnedUnit, itemEarnedUnitItemEarnedUnitString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOperator, itemOperatorItemOperatorString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpentAmount, itemSpentAmountItemSpentAmountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpentText, itemSpentTextItemSpentTextString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpentUnit, itemSpentUnitItemSpentUnitString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): {@link androidx.databinding.library.baseAdapters.BR#all}
    flag mapping end*/
}
