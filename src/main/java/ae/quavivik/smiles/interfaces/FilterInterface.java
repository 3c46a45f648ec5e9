/*
 * Callbacks for an offer filter screen. They toggle one sub-category type by its category position
 * and item position, reset the filters, or apply the sub-categories together with a nested list of
 * selected item indices.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategory;
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategoryType;

import java.util.ArrayList;
import java.util.List;

public interface FilterInterface {

    public void selectFilter(SubCategory category, SubCategoryType categoryType, int categoryPosition, int itemPosition);

    public void unSelectFilter(SubCategory category, SubCategoryType categoryType, int categoryPosition, int itemPosition);

    void reset();

    void applyFilter(List<SubCategory> subCategories, ArrayList<ArrayList<Integer>> selectedItems);
}
