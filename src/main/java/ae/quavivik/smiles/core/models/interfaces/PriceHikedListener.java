/*
 * Two click callbacks for a price-increase prompt: go back to the menu, or review.
 */
package ae.quavivik.smiles.core.models.interfaces;

public interface PriceHikedListener {

    void onBackToMenuClick();

    void onReviewClick();
}
