/*
 * Callback that receives the background details item chosen for customizing a gift voucher.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.vouchers.giftcustomisebackground.BackgroundDetailsItem;

public interface OnCustomizeBackgroundSelectListener {
    void onCustomizeBackgroundSelected(BackgroundDetailsItem backgroundDetailsItem);
}
