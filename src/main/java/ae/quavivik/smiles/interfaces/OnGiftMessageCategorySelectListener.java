/*
 * Single-method callback through which a chosen GiftCustomizationBackgroundItem is passed to the
 * implementer.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.vouchers.giftcustomisebackground.GiftCustomizationBackgroundItem;

public interface OnGiftMessageCategorySelectListener {
    void onGiftMessageCategorySelected(GiftCustomizationBackgroundItem item);
}
