/*
 * Single-method callback delivering a selected AdModel to the implementer.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.home.getads.AdModel;

public interface OnPromotionalBannerSelectListener {
    void selectBanner(AdModel ad);
}
