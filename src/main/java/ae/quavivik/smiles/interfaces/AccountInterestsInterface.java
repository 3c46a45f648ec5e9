/*
 * Callbacks for selecting or clearing one interest within a category. Each passes both models plus
 * the category's position and the item's position within that category.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.settings.getinterests.CategoryInterest;
import ae.quavivik.smiles.core.models.settings.getinterests.Interest;

public interface AccountInterestsInterface {

    public void selectInterest(CategoryInterest categoryInterest, Interest interest, int categoryPosition, int itemPosition);

    public void unSelectInterest(CategoryInterest categoryInterest, Interest interest, int categoryPosition, int itemPosition);
}
